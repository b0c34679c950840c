package com.telrebex.zkt.http.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * 实体类：头条
 */

public class HeadLineModel {
    /** 主键 **/
    @SerializedName("eaaMsid")
    public String eaaMsid;
    /** 状态 **/
    @SerializedName("eaaZxzz")
    public String eaaZxzz;
    /** 类型 **/
    @SerializedName("eaaZxlx")
    public String eaaZxlx;
    /** 标题 **/
    @SerializedName("eaaZxbt")
    public String eaaZxbt;
    /** 内容 **/
    @SerializedName("eaaZxnr")
    public String eaaZxnr;
    /** 日期 **/
    @SerializedName("eaaZxrd")
    public String eaaZxrd;
    /** 点赞数 **/
    @SerializedName("eaaUpdt")
    public String eaaUpdt;
    /** 地址 **/
    @SerializedName("eaaZxdz")
    public String eaaZxdz;
}
