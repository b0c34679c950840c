/*
 * Payload wrapper whose resultList key holds EvaluateRecord entries.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluateRecordBean {

    @SerializedName("resultList")
    public List<EvaluateRecord> resultList;
}
