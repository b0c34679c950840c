/*
 * Concrete EmptyResult subclass whose payload type is CollegeDetailBean.
 */
package com.telrebex.zkt.http.model.college;

import com.telrebex.zkt.http.EmptyResult;

public class CollegeDetailResult extends EmptyResult<CollegeDetailBean> {
}
