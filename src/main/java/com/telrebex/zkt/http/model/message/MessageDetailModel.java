package com.telrebex.zkt.http.model.message;

import com.google.gson.annotations.SerializedName;

/**
 * 消息详情 model
 */
public class MessageDetailModel {
    /** 编号 */
    @SerializedName("faaMsid")
    public String faaMsid;
    /** 标题 */
    @SerializedName("faaXxbt")
    public String faaXxbt;
    /** 作者 */
    @SerializedName("faaXxrd")
    public String faaXxrd;
    /** 内容 */
    @SerializedName("faaXxsm")
    public String faaXxsm;
    /** 图片地址 */
    @SerializedName("faaXxdz")
    public String faaXxdz;
    /** 消息类型 */
    @SerializedName("faaXxty")
    public String faaXxty;
    /** 是否删除 */
    @SerializedName("faaDelf")
    public String faaDelf;
    /** 录入日期 */
    @SerializedName("faaIndt")
    public String faaIndt;
    /** 录入用户 */
    @SerializedName("faaInus")
    public String faaInus;
    /** 修改日期 */
    @SerializedName("faaUpdt")
    public String faaUpdt;
    /** 修改用户 */
    @SerializedName("faaUpus")
    public String faaUpus;
    /** 最后日期 */
    @SerializedName("faaLast")
    public String faaLast;
}
