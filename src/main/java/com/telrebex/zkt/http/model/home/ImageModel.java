package com.telrebex.zkt.http.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * 图片 Model
 */
public class ImageModel {
    /** 图标编号 */
    @SerializedName("eabMsid")
    public String eabMsid;
    /** 横屏图片路径 */
    @SerializedName("eabHlph")
    public String eabHlph;
    /** 刊登范围 */
    @SerializedName("eabGgfl")
    public String eabGgfl;
    /** 全路径名 */
    @SerializedName("eabPath")
    public String eabPath;
    /** 竖屏图片路径 */
    @SerializedName("eabSlph")
    public String eabSlph;
    /** 图标位置 */
    @SerializedName("eabTzlb")
    public String eabTzlb;
    /** 刊登标识 */
    @SerializedName("eabEaai")
    public String eabEaai;
}
