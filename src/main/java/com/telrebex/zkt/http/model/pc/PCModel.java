package com.telrebex.zkt.http.model.pc;

import com.google.gson.annotations.SerializedName;

/**
 * 批次 model
 */
public class PCModel {
    /** 编码 */
    @SerializedName("kaaBkpc")
    public String kaaBkpc;
    /** 名称 */
    @SerializedName("iniDisp")
    public String iniDisp;
    /** 理 科 分 数 线 code */
    @SerializedName("kaaLkfs")
    public String kaaLkfs;
    /** 文 科 分 数 线 code */
    @SerializedName("kaaWkfs")
    public String kaaWkfs;
}
