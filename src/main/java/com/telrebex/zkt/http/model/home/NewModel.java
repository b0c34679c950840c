/*
 * Gson maps each listed JSON key onto a public String field. This one shape serves the home
 * headline and news lists and the items of NewsBean's resultList. A key missing from the JSON
 * leaves its field null.
 */
package com.telrebex.zkt.http.model.home;

import com.google.gson.annotations.SerializedName;

/**
 * 实体类：知识库-知识库 下的两种新闻，分别为头条和新闻，复用该类
 */

public class NewModel {
    /** 主键 **/
    @SerializedName("eaaMsid")
    public String eaaMsid;
    /**
     * These fields, through eaaZxdz, use the same JSON keys as HeadLineModel, where each one is
     * described.
     */
    @SerializedName("eaaZxzz")
    public String eaaZxzz;
    @SerializedName("eaaZxlx")
    public String eaaZxlx;
    @SerializedName("eaaZxbt")
    public String eaaZxbt;
    @SerializedName("eaaZxnr")
    public String eaaZxnr;
    @SerializedName("eaaZxrd")
    public String eaaZxrd;
    @SerializedName("eaaUpdt")
    public String eaaUpdt;
    @SerializedName("eaaZxdz")
    public String eaaZxdz;
    /** 新闻图片 **/
    @SerializedName("eaaImgp")
    public String eaaImgp;
    /**
     * Like eaaImgp, this key is absent from HeadLineModel.
     */
    @SerializedName("eaaNrgy")
    public String eaaNrgy; //内容概要

}
