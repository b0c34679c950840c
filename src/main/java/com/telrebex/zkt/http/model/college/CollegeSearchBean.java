/*
 * Uses the same three keys as CollegeListBean but declares them separately instead of inheriting
 * them, so a change to one class does not reach the other.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegeSearchBean {

    @SerializedName("univList")
    public List<CollegeModel> univList;
    @SerializedName("maeZsnf")
    public String maeZsnf;
    @SerializedName("madZsnf")
    public String madZsnf;

}
