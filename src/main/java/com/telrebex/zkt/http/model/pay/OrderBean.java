/*
 * Gson fills these public string fields from the JSON keys named in the annotations.
 */
package com.telrebex.zkt.http.model.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 订单：微信支付 PayReq 所需的字段
 */
public class OrderBean {
    @SerializedName("appid")
    public String appid;

    @SerializedName("partnerid")
    public String partnerid;

    @SerializedName("prepayid")
    public String prepayid;

    /**
     * The field cannot be named package, because that is a Java keyword.
     */
    @SerializedName("package")
    public String mpackage;

    @SerializedName("noncestr")
    public String noncestr;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("sign")
    public String sign;
}
