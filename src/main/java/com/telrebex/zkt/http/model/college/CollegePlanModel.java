/*
 * Middle level of the plan tree: univName and univCode beside a CollegePlanInfo list, which is
 * null if absent.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CollegePlanModel {

    @SerializedName("univName")
    public String univName;
    @SerializedName("univCode")
    public String univCode;
    @SerializedName("majorList")
    public List<CollegePlanInfo> majorList;

}
