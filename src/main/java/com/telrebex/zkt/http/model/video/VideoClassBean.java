/*
 * Gson payload combining a follow count, a follow flag and the list of VideoClassModel entries.
 */
package com.telrebex.zkt.http.model.video;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoClassBean {

    @SerializedName("followCount")
    public int followCount;
    @SerializedName("isFollow")
    public boolean isFollow;
    @SerializedName("resultList")
    public List<VideoClassModel> resultList;

}
