/*
 * Gson model for one province entry, mapping four JSON keys to public String fields.
 */
package com.telrebex.zkt.http.model.college.condition;

import com.google.gson.annotations.SerializedName;

public class ProvinceModel {

    @SerializedName("paaMsid")
    public String paaMsid;
    @SerializedName("paaName")
    public String paaName;
    @SerializedName("paaQhdm")
    public String paaQhdm;
    /**
     * Typed String, so Gson reads a single string value for this key.
     */
    @SerializedName("cityList")
    public String cityList;

}
