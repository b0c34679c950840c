/*
 * Gson fills one video entry of the home page's video list from JSON. Every value is kept as a
 * String, including the count, date and duration, so callers must parse numbers themselves.
 */
package com.telrebex.zkt.http.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * 视频 Model
 */
public class VideoModel {
    @SerializedName("meaMsid")
    public String meaMsid;  //多媒体编号
    @SerializedName("meaKcfl")
    public String meaKcfl;  //课程分类
    @SerializedName("meaName")
    public String meaName;  //名称
    @SerializedName("meaVips")
    public String meaVips;  //VIP识别
    @SerializedName("meaSpjs")
    public String meaSpjs;  //视频介绍
    @SerializedName("meaSlph")
    public String meaSlph;  //竖屏图片
    @SerializedName("meaSpth")
    public String meaSpth;  //视频图标
    @SerializedName("meaLlsl")
    public String meaLlsl;  //浏览数量
    @SerializedName("meaUpdt")
    public String meaUpdt;  //上架日期
    /**
     * Unlike the other keys, this one has no "mea" prefix, so the field name must stay exactly
     * "period" to match the JSON.
     */
    @SerializedName("period")
    public String period;   //返回视频时长
}
