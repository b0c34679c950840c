/*
 * Gson model for one entry of a video list, with string fields from JSON and sticky-header hooks
 * that return the same values for every entry, so the whole list sits under one header.
 */
package com.telrebex.zkt.http.model.video;

import com.google.gson.annotations.SerializedName;
import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

public class VideoClassModel implements ISuspensionInterface {

    @SerializedName("mebLlsl")
    public String mebLlsl;
    @SerializedName("mebMsid")
    public String mebMsid;
    @SerializedName("mebName")
    public String mebName;
    @SerializedName("mebPath")
    public String mebPath;
    @SerializedName("mebSlph")
    public String mebSlph;
    @SerializedName("mebSpth")
    public String mebSpth;
    @SerializedName("mebTime")
    public String mebTime;

    /**
     * Has no SerializedName, but Gson still maps a JSON key named selected; otherwise it defaults
     * to false.
     */
    public boolean selected;

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return "视频列表";
    }

}
