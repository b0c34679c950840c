package com.telrebex.zkt.http.model.limited;

import com.google.gson.annotations.SerializedName;

/**
 * 限制专业宣传语 Model
 */
public class LimitedModel {
    /** 字段值 */
    @SerializedName("iniKey2")
    public String iniKey2;
    /** 字段显示值 */
    @SerializedName("iniName")
    public String iniName;
}
