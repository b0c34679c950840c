/*
 * Binds the EmptyResult payload type to one VideoCommentsBean.
 */
package com.telrebex.zkt.http.model.video;

import com.telrebex.zkt.http.EmptyResult;

public class VideoCommentsResult extends EmptyResult<VideoCommentsBean> {
}
