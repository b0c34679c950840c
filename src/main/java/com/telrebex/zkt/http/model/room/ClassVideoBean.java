/*
 * Gson model wrapping the VideoModel list read from the JSON key "resultList".
 */
package com.telrebex.zkt.http.model.room;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.home.VideoModel;

import java.util.List;

public class ClassVideoBean {
    @SerializedName("resultList")
    public List<VideoModel> resultList;
}
