/*
 * Gson payload of option lists: ssgl holds ProvinceOption entries and the other four hold
 * SingleOption entries, and any absent key leaves its list null.
 */
package com.telrebex.zkt.http.model.vip;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VipOptions {

    @SerializedName("ssgl")
    public List<ProvinceOption> ssgl;
    @SerializedName("wyks")
    public List<SingleOption> wyks;
    @SerializedName("wyyz")
    public List<SingleOption> wyyz;
    @SerializedName("xffw")
    public List<SingleOption> xffw;
    @SerializedName("xxjf")
    public List<SingleOption> xxjf;
}
