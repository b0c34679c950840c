package com.telrebex.zkt.http.model.pay;

import com.telrebex.zkt.http.EmptyResult;

import java.util.List;

/**
 * 支付的 result
 */
public class PayResult extends EmptyResult<List<PayBean>> {
}
