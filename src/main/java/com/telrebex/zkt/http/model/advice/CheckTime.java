/*
 * Holds flag and msg, both kept as text; flag is a String, not a boolean.
 */
package com.telrebex.zkt.http.model.advice;

import com.google.gson.annotations.SerializedName;

public class CheckTime {

    @SerializedName("flag")
    public String flag;

    @SerializedName("msg")
    public String msg;
}
