/*
 * Concrete EmptyResult subclass pinning the payload type to CollegeListBean.
 */
package com.telrebex.zkt.http.model.college;

import com.telrebex.zkt.http.EmptyResult;

public class CollegeListResult extends EmptyResult<CollegeListBean> {
}
