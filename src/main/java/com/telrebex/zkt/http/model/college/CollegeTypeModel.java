/*
 * Holds three strings. isExist is text rather than a boolean, so callers compare its value as a
 * String.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

public class CollegeTypeModel {

    @SerializedName("mbeMbci")
    public String mbeMbci;
    @SerializedName("mbeMbcn")
    public String mbeMbcn;
    @SerializedName("isExist")
    public String isExist;

}
