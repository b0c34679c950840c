/*
 * Payload wrapper whose resultList key holds EvaluateModel entries.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluateBean {

    @SerializedName("resultList")
    public List<EvaluateModel> resultList;
}
