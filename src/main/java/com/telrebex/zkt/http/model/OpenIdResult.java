/*
 * Flat Gson model that carries both its token fields and errcode/errmsg itself, unlike the
 * EmptyResult subclasses here. Absent ints read as 0, so an errcode of 0 and a missing errcode
 * look the same.
 */
package com.telrebex.zkt.http.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class OpenIdResult {

    @SerializedName("access_token")
    public String access_token;
    @SerializedName("expires_in")
    public int expires_in;
    @SerializedName("refresh_token")
    public String refresh_token;
    @SerializedName("openid")
    public String openid;
    @SerializedName("scope")
    public String scope;
    @SerializedName("unionid")
    public String unionid;
    @SerializedName("errcode")
    public int errcode;
    @SerializedName("errmsg")
    public String errmsg;
}
