/*
 * Holds one chosen LimitedMajorModel together with the full list of LimitedModel entries.
 */
package com.telrebex.zkt.http.model.limited;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LimitedBean {
    /** 选择的宣传语 */
    @SerializedName("tjsxInfo")
    public LimitedMajorModel tjsxInfo;
    /** 选择所有的宣传语 */
    @SerializedName("tjsxList")
    public List<LimitedModel> tjsxList;
}
