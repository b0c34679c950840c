/*
 * Gson model of one MySpecialtyListResult entry, with four String fields; it shares the "mbcZymc"
 * key with SpecialtyWrapModel.
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

public class MySpecialtyModel {
    @SerializedName("hafKey1")
    public String hafKey1;
    @SerializedName("mbcZymc")
    public String mbcZymc;
    @SerializedName("hafHypc")
    public String hafHypc;
    @SerializedName("hafMbci")
    public String hafMbci;
}
