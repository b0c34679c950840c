/*
 * Six mac-prefixed strings, each bound by its exact JSON key. Any key the payload omits leaves its
 * field null rather than empty.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CollegeExplainModel {

    @SerializedName("macMaai")
    public String macMaai;
    @SerializedName("macZcsj")
    public String macZcsj;
    @SerializedName("macMsid")
    public String macMsid;
    @SerializedName("macName")
    public String macName;
    @SerializedName("macZcmc")
    public String macZcmc;
    @SerializedName("macZcdz")
    public String macZcdz;
}
