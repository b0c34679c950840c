/*
 * Payload splitting recommended colleges into two AdviceCollege lists, keyed bkList and zkList.
 */
package com.telrebex.zkt.http.model.college.advice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdviceCollegeList {
    @SerializedName("bkList")
    public List<AdviceCollege> bkList;
    @SerializedName("zkList")
    public List<AdviceCollege> zkList;
}
