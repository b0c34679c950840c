/*
 * Two-String payload, used directly by SaveEvaluateResult and nested under
 * NewSaveEvaluateBean.results.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.google.gson.annotations.SerializedName;

public class SaveEvaluateBean {

    @SerializedName("mddCsck")
    public String mddCsck;
    @SerializedName("mdaCpsm")
    public String mdaCpsm;

}
