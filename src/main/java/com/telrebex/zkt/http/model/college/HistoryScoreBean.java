/*
 * Header for a HistoryScore list: univId, univName, univCode, degree and artSci. The rows
 * themselves sit under results, which is null if that key is absent.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HistoryScoreBean {

    @SerializedName("univId")
    public String univId;
    @SerializedName("univName")
    public String univName;
    @SerializedName("univCode")
    public String univCode;
    @SerializedName("results")
    public List<HistoryScore> results;

    @SerializedName("degree")
    public String degree;
    @SerializedName("artSci")
    public String artSci;
}
