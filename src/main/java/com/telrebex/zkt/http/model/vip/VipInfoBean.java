/*
 * Gson payload combining one VipInfoModel with two VipSpecialtyModel lists under the keys bkzy and
 * zkzy, declared as concrete ArrayList types.
 */
package com.telrebex.zkt.http.model.vip;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VipInfoBean {

    @SerializedName("haaSupInfo")
    public VipInfoModel haaSupInfo;
    @SerializedName("bkzy")
    public ArrayList<VipSpecialtyModel> bkzy;
    @SerializedName("zkzy")
    public ArrayList<VipSpecialtyModel> zkzy;
}
