/*
 * Gson payload wrapping the resultList array as ReplyModel items; it stays null if the key is
 * absent.
 */
package com.telrebex.zkt.http.model.video;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoCommentsBean {

    @SerializedName("resultList")
    public List<ReplyModel> resultList;

}
