package com.telrebex.zkt.http.model.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页信息 bean
 */
public class HomeInfoBean {
    /** 广告 */
    @SerializedName("ad")
    public List<AdModel> ad;

    /** 头条 */
    @SerializedName("headline")
    public List<NewModel> headline;

    /** 图标 */
    @SerializedName("image")
    public List<ImageModel> image;

    /** 新闻 */
    @SerializedName("news")
    public List<NewModel> news;

    /** 视频 */
    @SerializedName("video")
    public List<VideoModel> video;
}
