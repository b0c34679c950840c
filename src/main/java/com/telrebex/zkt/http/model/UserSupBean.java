/*
 * Wraps one UserSupInfo under haaSupInfo, which is null if the key is absent.
 */
package com.telrebex.zkt.http.model;

import com.google.gson.annotations.SerializedName;

public class UserSupBean {

    @SerializedName("haaSupInfo")
    public UserSupInfo haaSupInfo;
}
