/*
 * Leaf row of the plan tree under CollegePlanModel.majorList. All five fields are text, maeJhrs
 * and maeMony included.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

public class CollegePlanInfo {

    @SerializedName("maeYear")
    public String maeYear;
    @SerializedName("maeJhrs")
    public String maeJhrs;
    @SerializedName("maeMony")
    public String maeMony;
    @SerializedName("maeMbcn")
    public String maeMbcn;
    @SerializedName("maeMbcd")
    public String maeMbcd;

}
