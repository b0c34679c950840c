/*
 * Gson model with a single total field, kept as a string, not a number.
 */
package com.telrebex.zkt.http.model.video;

import com.google.gson.annotations.SerializedName;

public class LikeBean {

    @SerializedName("total")
    public String total;

}
