/*
 * Concrete EmptyResult subtype whose type argument, FollowSpecialtyBean, stays readable by
 * reflection.
 */
package com.telrebex.zkt.http.model.follow;

import com.telrebex.zkt.http.EmptyResult;

public class FollowSpecialtyResult extends EmptyResult<FollowSpecialtyBean> {
}
