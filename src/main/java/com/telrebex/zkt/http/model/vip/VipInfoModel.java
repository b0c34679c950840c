/*
 * Gson model made of string fields, each mapped from the same-named JSON key; only haaYxdyArray is
 * a list.
 */
package com.telrebex.zkt.http.model.vip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipInfoModel {

    @SerializedName("haaSuxe")
    public String haaSuxe;
    @SerializedName("haaTeyy")
    public String haaTeyy;
    @SerializedName("haaTjbw")
    public String haaTjbw;
    @SerializedName("haaWaiy")
    public String haaWaiy;
    @SerializedName("haaWyks")
    public String haaWyks;
    @SerializedName("haaWyyz")
    public String haaWyyz;
    @SerializedName("haaXffw")
    public String haaXffw;
    @SerializedName("haaXsjf")
    public String haaXsjf;
    @SerializedName("haaYgfs")
    public String haaYgfs;
    @SerializedName("haaYuwn")
    public String haaYuwn;
    /**
     * haaYxdyArray and haaYxdy are separate JSON keys, so the list and the single string are
     * parsed independently, and neither is derived from the other here.
     */
    @SerializedName("haaYxdyArray")
    public List<String> haaYxdyArray;
    @SerializedName("haaYxdy")
    public String haaYxdy;
    @SerializedName("haaZohe")
    public String haaZohe;
    @SerializedName("haaZwhz")
    public String haaZwhz;
}
