/*
 * Payload of three String keys plus a list of CollegeModel entries.
 */
package com.telrebex.zkt.http.model.follow;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.college.CollegeModel;

import java.util.List;

public class FollowCollegeBean {

    @SerializedName("haeSclx")
    public String haeSclx;
    @SerializedName("madZsnf")
    public String madZsnf;
    @SerializedName("maeZsnf")
    public String maeZsnf;
    /**
     * The JSON key is resultList although the field is named univList. Only the annotation decides
     * which key is read.
     */
    @SerializedName("resultList")
    public List<CollegeModel> univList;
}
