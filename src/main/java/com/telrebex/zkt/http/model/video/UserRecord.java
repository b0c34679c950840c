/*
 * Gson model with two fields kept as strings, so callers must parse them before any numeric
 * comparison.
 */
package com.telrebex.zkt.http.model.video;

import com.google.gson.annotations.SerializedName;

public class UserRecord {
    /**
     * mfdPawe : 播放位置
     * mfdZsnf : 总时间
     */

    @SerializedName("mfdPawe")
    public String mfdPawe;
    @SerializedName("mfdZsnf")
    public String mfdZsnf;

}
