/*
 * Concrete EmptyResult subtype whose type argument, FollowVideoBean, stays readable by reflection.
 */
package com.telrebex.zkt.http.model.follow;

import com.telrebex.zkt.http.EmptyResult;

public class FollowVideoResult extends EmptyResult<FollowVideoBean> {
}
