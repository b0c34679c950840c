/*
 * Gson model of one option inside EvaluateModel.optList, with four JSON keys mapped to public
 * String fields.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.google.gson.annotations.SerializedName;

public class OptionModel {

    @SerializedName("mdcMsid")
    public String mdcMsid;
    @SerializedName("mdcXxgj")
    public String mdcXxgj;
    @SerializedName("mdcXxmc")
    public String mdcXxmc;
    @SerializedName("mdcXxdf")
    public String mdcXxdf;
}
