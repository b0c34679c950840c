package com.telrebex.zkt.http.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * 广告 Model
 * 广告页
 */
public class AdModel {
    /** 广告编号 */
    @SerializedName("eabMsid")
    public String eabMsid;
    /** 横屏图片 */
    @SerializedName("eabHlph")
    public String eabHlph;
    /** 全路径名 */
    @SerializedName("eabPath")
    public String eabPath;
    /** 竖屏图片 */
    @SerializedName("eabSlph")
    public String eabSlph;
}
