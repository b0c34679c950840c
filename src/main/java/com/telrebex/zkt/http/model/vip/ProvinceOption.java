/*
 * Gson model for one option whose JSON keys are upper-case, PAAMSID and PAANAME.
 */
package com.telrebex.zkt.http.model.vip;

import com.google.gson.annotations.SerializedName;

public class ProvinceOption {

    @SerializedName("PAAMSID")
    public String PAAMSID;
    @SerializedName("PAANAME")
    public String PAANAME;

}
