/*
 * Gson fills this Serializable bean from JSON; start and end stay strings, so callers must parse
 * them before using them as numbers.
 */
package com.telrebex.zkt.http.model.score;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 一分一段：一个分数段
 */
public class ScoreModel implements Serializable {
    @SerializedName("id")
    public String id;

    /** 分数段起点 */
    @SerializedName("start")
    public String start;

    /** 分数段终点 */
    @SerializedName("end")
    public String end;
}
