/*
 * Two-string Gson model read from the kbaMsid and iniDisp keys.
 */
package com.telrebex.zkt.http.model.advice;

import com.google.gson.annotations.SerializedName;

public class AdviceCreate {

    @SerializedName("kbaMsid")
    public String kbaMsid;

    @SerializedName("iniDisp")
    public String iniDisp;
}
