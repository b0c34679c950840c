/*
 * Payload nesting a SaveEvaluateBean under results, beside a top-level mdaMsid String.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.google.gson.annotations.SerializedName;

public class NewSaveEvaluateBean {

    @SerializedName("results")
    public SaveEvaluateBean results;
    @SerializedName("mdaMsid")
    public String mdaMsid;

}
