/*
 * Gson model whose fields each bind to one JSON key through SerializedName. Every field is a
 * String except isEffect, which is a boolean. Missing keys leave the Strings null, so any display
 * code needs a null check.
 */
package com.telrebex.zkt.http.model;

import com.google.gson.annotations.SerializedName;

public class UserInfo {

    /**
     * Only the SerializedName strings bind to the payload. Renaming a Java field is harmless, but
     * editing an annotation value stops that key from being read.
     */
    @SerializedName("haaLgid")
    public String haaLgid;
    @SerializedName("haaPaci")
    public String haaPaci;
    @SerializedName("haaPaai")
    public String haaPaai;
    @SerializedName("paaName")
    public String paaName;
    @SerializedName("haaSaai")
    public String haaSaai;
    @SerializedName("saaGanm")
    public String saaGanm;
    @SerializedName("haaPabi")
    public String haaPabi;
    @SerializedName("pabCity")
    public String pabCity;
    @SerializedName("pacDqnm")
    public String pacDqnm;
    @SerializedName("haaWxhm")
    public String haaWxhm;
    @SerializedName("haaName")
    public String haaName;
    @SerializedName("haaTsid")
    public String haaTsid;
    /**
     * Stays false when the key is absent, so a missing value reads the same as an explicit false.
     */
    @SerializedName("isEffect")
    public boolean isEffect;
    @SerializedName("haaUsex")
    public String haaUsex;
    @SerializedName("haaUsexName")
    public String haaUsexName;
    @SerializedName("haaDhhm")
    public String haaDhhm;
    @SerializedName("haaMinz")
    public String haaMinz;
    @SerializedName("haaBswc")
    public String haaBswc;
    @SerializedName("haaGknf")
    public String haaGknf;
    @SerializedName("haaGznm")
    public String haaGznm;
    @SerializedName("haaSycs")
    public String haaSycs;
    @SerializedName("haaYgfs")
    public String haaYgfs;
    @SerializedName("haaQldq")
    public String haaQldq;
    @SerializedName("haaQlks")
    public String haaQlks;
    @SerializedName("haaKlxg")
    public String haaKlxg;
    @SerializedName("haaHead")
    public String haaHead;
    @SerializedName("haaHykl")
    public String haaHykl;
    @SerializedName("haaTslx")
    public String haaTslx;
    @SerializedName("haaHypc")
    public String haaHypc;
    @SerializedName("haaHyklName")
    public String haaHyklName;
    @SerializedName("haaHypcName")
    public String haaHypcName;
    @SerializedName("haaMsid")
    public String haaMsid;
    @SerializedName("haaHyjf")
    public String haaHyjf;
    @SerializedName("haaTokn")
    public String haaTokn;
}
