package com.telrebex.zkt.http.model.limited;

import com.telrebex.zkt.http.EmptyResult;

/**
 * 限制 专业 result
 */
public class LimitedResult extends EmptyResult<LimitedBean> {
}
