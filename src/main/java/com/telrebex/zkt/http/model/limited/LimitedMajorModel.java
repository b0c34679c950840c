package com.telrebex.zkt.http.model.limited;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import java.util.List;

/**
 * 限制专业 Model
 */
public class LimitedMajorModel {
    /** 字段值 */
    @SerializedName("iniKey2")
    public String iniKey2;
    /** 字段显示值 */
    @SerializedName("iniDisp")
    public String iniDisp;
    /** 专业列表 */
    @SerializedName("mbcList")
    public List<SpecialtyModel> mbcList;
}
