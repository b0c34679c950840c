/*
 * Gson model for one version entry, mapping the JSON keys verBmbh, verOsty and verXzdz to string
 * fields.
 */
package com.telrebex.zkt.http.model.version;

import com.google.gson.annotations.SerializedName;

public class Version {

    @SerializedName("verBmbh")
    public String verBmbh;
    @SerializedName("verOsty")
    public String verOsty;
    @SerializedName("verXzdz")
    public String verXzdz;

}
