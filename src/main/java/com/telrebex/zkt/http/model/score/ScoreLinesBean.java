/*
 * Gson model wrapping the ScoreModel list from "resultList"; ScoreModel sits in this same package.
 */
package com.telrebex.zkt.http.model.score;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScoreLinesBean {
    @SerializedName("resultList")
    public List<ScoreModel> resultList;
}
