/*
 * Gson payload whose resultList reuses the home package's VideoModel rather than a type from this
 * package.
 */
package com.telrebex.zkt.http.model.video;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.home.VideoModel;

import java.util.List;

public class VideoRecordBean {

    @SerializedName("resultList")
    public List<VideoModel> resultList;

}
