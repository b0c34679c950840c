/*
 * Payload of a resultList of VideoModel entries, plus the haeSclx String key shared with the other
 * follow payloads.
 */
package com.telrebex.zkt.http.model.follow;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.home.VideoModel;

import java.util.List;

public class FollowVideoBean {

    @SerializedName("resultList")
    public List<VideoModel> resultList;
    @SerializedName("haeSclx")
    public String haeSclx;

}
