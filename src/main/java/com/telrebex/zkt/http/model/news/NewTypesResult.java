package com.telrebex.zkt.http.model.news;

import com.telrebex.zkt.http.EmptyResult;

/**
 * 新闻类型 result
 */
public class NewTypesResult extends EmptyResult<NewTypesBean> {
}
