/*
 * Holds maeZsnf, madZsnf and a CollegeModel list. CollegeScoreBean extends this class and inherits
 * all three keys.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegeListBean {

    @SerializedName("maeZsnf")
    public String maeZsnf;
    @SerializedName("madZsnf")
    public String madZsnf;
    @SerializedName("univList")
    public List<CollegeModel> univList;
}
