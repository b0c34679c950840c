/*
 * Groups the CollegeScoreInfo rows in lineList under a univName and univCode pair.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegeScoreModel {

    @SerializedName("univName")
    public String univName;
    @SerializedName("univCode")
    public String univCode;
    @SerializedName("lineList")
    public List<CollegeScoreInfo> lineList;

}
