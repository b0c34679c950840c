/*
 * Gson model for the two lists of Advice entries read from the yxList and zyList keys.
 */
package com.telrebex.zkt.http.advice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdviceList {
    @SerializedName("yxList")
    public List<Advice> yxList;
    @SerializedName("zyList")
    public List<Advice> zyList;
}
