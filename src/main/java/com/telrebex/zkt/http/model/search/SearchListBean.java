/*
 * Search result split into specialty hits from "majorList" and college hits from "univList", each
 * typed as its fixed-tag search subclass.
 */
package com.telrebex.zkt.http.model.search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchListBean {

    @SerializedName("majorList")
    public List<SpecialtySearchModel> majorList;
    @SerializedName("univList")
    public List<CollegeSearchModel> univList;
}
