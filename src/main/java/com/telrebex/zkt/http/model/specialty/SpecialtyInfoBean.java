/*
 * Gson model of a full specialty detail response: mostly String fields named after their JSON
 * keys, plus the nested meaInfo object and the otherList of SpecialtyWrapModel entries.
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so the whole bean can be passed between screens; MeaInfo and SpecialtyWrapModel,
 * held by meaInfo and otherList, are Serializable too.
 */
public class SpecialtyInfoBean implements Serializable {

    @SerializedName("mbcZycc")
    public String mbcZycc;
    @SerializedName("mbcRzzy")
    public String mbcRzzy;
    @SerializedName("mbcMbai")
    public String mbcMbai;
    /**
     * Null when the JSON has no "meaInfo" object, so check before reading its fields.
     */
    @SerializedName("meaInfo")
    public MeaInfo meaInfo;
    @SerializedName("mbcZydm")
    public String mbcZydm;
    /**
     * Each entry carries only mbcMsid and mbcZymc; the list is null when "otherList" is missing.
     */
    @SerializedName("otherList")
    public List<SpecialtyWrapModel> otherList;
    @SerializedName("mbcZsnl")
    public String mbcZsnl;
    /**
     * Primitive boolean, so a missing "isFollow" key reads as false rather than null.
     */
    @SerializedName("isFollow")
    public boolean isFollow;
    @SerializedName("mbcZgkc")
    public String mbcZgkc;
    @SerializedName("mbcMeai")
    public String mbcMeai;
    @SerializedName("mbcMbbi")
    public String mbcMbbi;
    @SerializedName("mbcJyfx")
    public String mbcJyfx;
    @SerializedName("mbcMsid")
    public String mbcMsid;
    @SerializedName("mbcDyzy")
    public String mbcDyzy;
    @SerializedName("mbcJxbk")
    public String mbcJxbk;
    @SerializedName("mbcCshy")
    public String mbcCshy;
    @SerializedName("mbcGkxk")
    public String mbcGkxk;
    @SerializedName("mbcPymb")
    public String mbcPymb;
    /**
     * A String, not a number, so parse it before any arithmetic; null when absent.
     */
    @SerializedName("followCount")
    public String followCount;
    @SerializedName("mbcZylb")
    public String mbcZylb;
    @SerializedName("mbcZyjs")
    public String mbcZyjs;
    @SerializedName("mbcZyxw")
    public String mbcZyxw;
    @SerializedName("mbcZyxz")
    public String mbcZyxz;
    @SerializedName("mbcPyyq")
    public String mbcPyyq;
    @SerializedName("mbcZymc")
    public String mbcZymc;
}
