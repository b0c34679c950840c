package com.telrebex.zkt.http.model.pay;

import com.telrebex.zkt.http.EmptyResult;

/**
 * 订单 result
 */
public class OrderResult extends EmptyResult<OrderBean> {
}
