package com.telrebex.zkt.http.model.home;

import com.telrebex.zkt.http.EmptyResult;

/**
 * 首页基本信息 result
 */
public class HomeResult extends EmptyResult<HomeInfoBean> {
}
