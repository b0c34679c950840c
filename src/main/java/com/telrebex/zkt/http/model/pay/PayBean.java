package com.telrebex.zkt.http.model.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 支付的 bean
 */
public class PayBean {
    /** 支付宝，微信... */
    @SerializedName("iniName")
    public String iniName;

    /** 说明 */
    @SerializedName("iniDisp")
    public String iniDisp;

    /** 支付的(ALI_APP、WX_APP) */
    @SerializedName("iniKey2")
    public String iniKey2;
}
