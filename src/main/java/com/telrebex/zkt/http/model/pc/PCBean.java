package com.telrebex.zkt.http.model.pc;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 批次 bean
 */
public class PCBean {
    /** 年份 */
    @SerializedName("kaaYear")
    public String kaaYear;

    /** 批次列表 */
    @SerializedName("list")
    public List<PCModel> list;
}
