/*
 * Holds one CollegeExplainModel list under resultList, which is null when that key is missing.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegeExplainBean {

    @SerializedName("resultList")
    public List<CollegeExplainModel> resultList;

}
