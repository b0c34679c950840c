/*
 * Concrete EmptyResult subtype whose type argument, FollowCollegeBean, stays readable by
 * reflection.
 */
package com.telrebex.zkt.http.model.follow;

import com.telrebex.zkt.http.EmptyResult;

public class FollowCollegeResult extends EmptyResult<FollowCollegeBean> {
}
