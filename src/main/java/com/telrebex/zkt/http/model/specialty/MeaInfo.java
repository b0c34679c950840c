/*
 * Gson model of the nested detail held in the meaInfo field of SpecialtyInfoBean and
 * SpecialtyListBean, with every value as a String. It implements Serializable so that
 * SpecialtyInfoBean, which holds it, can be serialized whole; a non-serializable field added here
 * would break that.
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MeaInfo implements Serializable {
    @SerializedName("period")
    public String period;
    @SerializedName("meaUpdt")
    public String meaUpdt;
    @SerializedName("meaName")
    public String meaName;
    @SerializedName("meaMsid")
    public String meaMsid;
    @SerializedName("meaSlph")
    public String meaSlph;
    @SerializedName("meaSpth")
    public String meaSpth;
    @SerializedName("meaKcfl")
    public String meaKcfl;
    @SerializedName("meaVips")
    public String meaVips;
    @SerializedName("meaSpjs")
    public String meaSpjs;
    @SerializedName("meaLlsl")
    public String meaLlsl;
}
