/*
 * Binds the EmptyResult payload type to one VideoIsLikeBean.
 */
package com.telrebex.zkt.http.model.video;

import com.telrebex.zkt.http.EmptyResult;

public class VideoIsLikeResult extends EmptyResult<VideoIsLikeBean> {
}
