/*
 * Gson model of one video type, with three String fields mapped to the same-named JSON keys.
 */
package com.telrebex.zkt.http.model.room;

import com.google.gson.annotations.SerializedName;

public class VideoType {
    @SerializedName("medMsid")
    public String medMsid;
    @SerializedName("medName")
    public String medName;
    @SerializedName("medSlph")
    public String medSlph;
}
