/*
 * Gson model of String fields plus a list under haaYxdyArray, read alongside the separate haaYxdy
 * string.
 */
package com.telrebex.zkt.http.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserSupInfo {

    @SerializedName("haaSuxe")
    public String haaSuxe;
    @SerializedName("haaYuwn")
    public String haaYuwn;
    @SerializedName("haaWyyz")
    public String haaWyyz;
    @SerializedName("haaZohe")
    public String haaZohe;
    @SerializedName("haaWaiy")
    public String haaWaiy;
    @SerializedName("haaZwhz")
    public String haaZwhz;
    @SerializedName("haaWyks")
    public String haaWyks;
    @SerializedName("haaYxdy")
    public String haaYxdy;
    /**
     * haaYgfs also appears on UserInfo. The two are decoded separately, and nothing here keeps
     * them in step.
     */
    @SerializedName("haaYgfs")
    public String haaYgfs;
    @SerializedName("haaTzy1")
    public String haaTzy1;
    @SerializedName("haaTzy2")
    public String haaTzy2;
    @SerializedName("haaTzy3")
    public String haaTzy3;
    @SerializedName("haaTzy4")
    public String haaTzy4;
    @SerializedName("haaTzy5")
    public String haaTzy5;
    @SerializedName("haaTzy6")
    public String haaTzy6;
    @SerializedName("haaTeyy")
    public String haaTeyy;
    @SerializedName("haaTjbw")
    public String haaTjbw;
    @SerializedName("haaXffw")
    public String haaXffw;
    @SerializedName("haaXsjf")
    public String haaXsjf;
    @SerializedName("haaYxdyArray")
    public List<HaaYxdyArray> haaYxdyArray;

    /**
     * Declares no fields, so Gson skips every key inside each array element. The list length still
     * matches the JSON array, but no element data survives decoding.
     */
    @SuppressWarnings("unused")
    public static class HaaYxdyArray {
    }
}
