package com.telrebex.zkt.http.model.news;

import com.telrebex.zkt.http.EmptyResult;

/**
 * 新闻列表 result
 */
public class NewsResult extends EmptyResult<NewsBean> {
}
