/*
 * Gson model of one evaluation entry, with seven JSON keys each bound to a public String field of
 * the same name. A key missing from the JSON leaves its field null.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.google.gson.annotations.SerializedName;

public class EvaluationModel {

    @SerializedName("mdaMsid")
    public String mdaMsid;
    @SerializedName("mdaName")
    public String mdaName;
    @SerializedName("mdaImg1")
    public String mdaImg1;
    @SerializedName("mdaTxt1")
    public String mdaTxt1;
    @SerializedName("mdaImg2")
    public String mdaImg2;
    @SerializedName("mdaTxt2")
    public String mdaTxt2;
    @SerializedName("mdaCpjs")
    public String mdaCpjs;

}
