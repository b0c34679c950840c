/*
 * Gson model for one specialty entry, marked Serializable so instances can pass through Java
 * serialization.
 */
package com.telrebex.zkt.http.model.vip;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VipSpecialtyModel implements Serializable {

    /**
     * The only numeric field; Gson rejects a non-numeric JSON value here with a parse error.
     */
    @SerializedName("hafKey1")
    public int hafKey1;
    @SerializedName("hafMbci")
    public String hafMbci;
    @SerializedName("hafMsid")
    public String hafMsid;
    @SerializedName("hafYhxz")
    public String hafYhxz;
    @SerializedName("hafZyyx")
    public String hafZyyx;
    @SerializedName("mbcZymc")
    public String mbcZymc;

}
