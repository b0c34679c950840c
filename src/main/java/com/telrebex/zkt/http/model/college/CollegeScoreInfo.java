/*
 * Leaf row under CollegeScoreModel.lineList with seven mad-prefixed String fields. madZsnf shares
 * its key with CollegeListBean, but the two are separate fields in unrelated classes.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

public class CollegeScoreInfo {

    @SerializedName("madZbqf")
    public String madZbqf;
    @SerializedName("madZsnf")
    public String madZsnf;
    @SerializedName("madZgfs")
    public String madZgfs;
    @SerializedName("madZdwc")
    public String madZdwc;
    @SerializedName("madZdfs")
    public String madZdfs;
    @SerializedName("madPjfs")
    public String madPjfs;
    @SerializedName("madLqrs")
    public String madLqrs;

}
