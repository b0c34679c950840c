/*
 * Gson model holding the ImageModel list from "image" and the VideoType list from "videoType".
 */
package com.telrebex.zkt.http.model.room;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.home.ImageModel;

import java.util.List;

public class ClassRoomBean {
    @SerializedName("image")
    public List<ImageModel> image;
    @SerializedName("videoType")
    public List<VideoType> videoType;
}
