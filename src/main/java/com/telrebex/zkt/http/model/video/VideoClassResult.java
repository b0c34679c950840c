/*
 * Binds the EmptyResult payload type to one VideoClassBean.
 */
package com.telrebex.zkt.http.model.video;

import com.telrebex.zkt.http.EmptyResult;

public class VideoClassResult extends EmptyResult<VideoClassBean> {

}
