/*
 * Binds the EmptyResult payload type to one VideoRecordBean.
 */
package com.telrebex.zkt.http.model.video;

import com.telrebex.zkt.http.EmptyResult;

public class VideoRecordResult extends EmptyResult<VideoRecordBean> {
}
