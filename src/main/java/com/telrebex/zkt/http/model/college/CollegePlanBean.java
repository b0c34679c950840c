/*
 * Holds maeZsnf and a list of CollegePlanModel, each of which groups CollegePlanInfo rows.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegePlanBean {

    @SerializedName("maeZsnf")
    public String maeZsnf;
    @SerializedName("maeList")
    public List<CollegePlanModel> maeList;

}
