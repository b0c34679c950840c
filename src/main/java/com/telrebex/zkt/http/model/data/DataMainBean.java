/*
 * Payload of three lists: scrollbar holds NewModel entries, while image and news both hold
 * ImageModel entries.
 */
package com.telrebex.zkt.http.model.data;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.home.ImageModel;
import com.telrebex.zkt.http.model.home.NewModel;

import java.util.List;

public class DataMainBean {

    @SerializedName("scrollbar")
    public List<NewModel> scrollbar;
    @SerializedName("image")
    public List<ImageModel> image;
    @SerializedName("news")
    public List<ImageModel> news;
}
