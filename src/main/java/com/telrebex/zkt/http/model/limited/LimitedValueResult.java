package com.telrebex.zkt.http.model.limited;

import com.telrebex.zkt.http.EmptyResult;

/**
 * 限制 专业值 result
 */
public class LimitedValueResult extends EmptyResult<LimitedMajorModel> {
}
