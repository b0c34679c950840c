/*
 * Gson maps one entry of MessageListBean's resultList. The keys mix the "fab" and "faa" prefixes,
 * so each SerializedName must match the server's spelling exactly.
 */
package com.telrebex.zkt.http.model.message;

import com.google.gson.annotations.SerializedName;

public class MessageModel {
    /** 主键 */
    @SerializedName("fabHaai")
    public String fabHaai;
    /** 标题 */
    @SerializedName("faaXxbt")
    public String faaXxbt;
    /** 内容 */
    @SerializedName("faaXxsm")
    public String faaXxsm;
    /** 地址 */
    @SerializedName("faaXxdz")
    public String faaXxdz;
    /** 是否已读 0 未读，1 已读 */
    @SerializedName("fabIsre")
    public String fabIsre;
    /** 发送时间 */
    @SerializedName("fabIndt")
    public String fabIndt;
    /** 外键 */
    @SerializedName("fabFaai")
    public String fabFaai;
}
