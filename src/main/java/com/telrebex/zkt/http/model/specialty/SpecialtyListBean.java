/*
 * Gson model of one specialty category: String fields, the shared MeaInfo detail, and the
 * SpecialtyModel entries from "mbcList".
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialtyListBean {

    @SerializedName("mbbMbai")
    public String mbbMbai;
    @SerializedName("meaInfo")
    public MeaInfo meaInfo;
    @SerializedName("mbbMsid")
    public String mbbMsid;
    @SerializedName("mbbXkdm")
    public String mbbXkdm;
    @SerializedName("mbbXkmc")
    public String mbbXkmc;
    @SerializedName("mbbMeai")
    public String mbbMeai;
    /**
     * Null when "mbcList" is missing; each SpecialtyModel starts with showSuspension false and
     * size 0.
     */
    @SerializedName("mbcList")
    public List<SpecialtyModel> mbcList;
}
