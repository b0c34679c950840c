/*
 * Binds the EmptyResult payload type to a single LikeBean object.
 */
package com.telrebex.zkt.http.model.video;

import com.telrebex.zkt.http.EmptyResult;

public class LikeResult extends EmptyResult<LikeBean> {
}
