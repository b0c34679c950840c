/*
 * Gson model of one record entry, with three JSON keys each bound to a public String field.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.google.gson.annotations.SerializedName;

public class EvaluateRecord {

    @SerializedName("daaMsid")
    public String daaMsid;
    @SerializedName("daaCpmc")
    public String daaCpmc;
    @SerializedName("daaIndt")
    public String daaIndt;

}
