/*
 * Adds resultList and id to the three fields inherited from CollegeListBean.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegeScoreBean extends CollegeListBean {

    /**
     * Gson throws if a subclass repeats a parent's serialized name, so these keys must stay
     * distinct from univList and the others.
     */
    @SerializedName("resultList")
    public List<CollegeModel> resultList;

    @SerializedName("id")
    public String id;
}
