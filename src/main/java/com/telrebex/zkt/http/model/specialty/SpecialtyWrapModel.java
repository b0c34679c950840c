package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

/**
 * Base type carrying the id and name; SpecialtyModel extends it with more fields.
 */
public class SpecialtyWrapModel {
    @SerializedName("mbcMsid")
    public String mbcMsid;
    @SerializedName("mbcZymc")
    public String mbcZymc;
}
