package com.telrebex.zkt.http.model.pc;

import com.telrebex.zkt.http.EmptyResult;

/**
 * 批次 result
 */
public class PCResult extends EmptyResult<PCBean> {
}
