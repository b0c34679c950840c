package com.telrebex.zkt.http;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: code "0000" is success, msg the message, data the payload.
 */
public class EmptyResult<T> {
    /**
     * A string, so success is compared as the text "0000", not as a number.
     */
    @SerializedName("code")
    public String code;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public T data;
}
