/*
 * Gson model pairing a boolean flag with a total count that arrives as a string.
 */
package com.telrebex.zkt.http.model.video;

import com.google.gson.annotations.SerializedName;

public class VideoIsLikeBean {

    /**
     * mefDzno : 查询当前视频是否被喜欢
     * total : 视频总共喜欢的数量
     */

    @SerializedName("mefDzno")
    public boolean mefDzno;
    @SerializedName("total")
    public String total;

}
