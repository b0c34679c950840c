/*
 * Gson model of one child in a FindSpecialtyTypeParent's mbbList, with three String fields.
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

public class FindSpecialtyType {
    @SerializedName("mbbMsid")
    public String mbbMsid;
    @SerializedName("mbbXkdm")
    public String mbbXkdm;
    @SerializedName("mbbXkmc")
    public String mbbXkmc;
}
