/*
 * Gson model for one selectable option, used as the element type of four of the lists in
 * VipOptions.
 */
package com.telrebex.zkt.http.model.vip;

import com.google.gson.annotations.SerializedName;

public class SingleOption {

    @SerializedName("iniDisp")
    public String iniDisp;
    @SerializedName("iniKey2")
    public String iniKey2;
    @SerializedName("iniName")
    public String iniName;

}
