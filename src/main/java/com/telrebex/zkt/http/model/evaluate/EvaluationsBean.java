/*
 * Payload wrapper whose resultList key holds EvaluationModel entries.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluationsBean {

    @SerializedName("resultList")
    public List<EvaluationModel> resultList;
}
