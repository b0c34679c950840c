/*
 * Parent level of a two-level tree: three String fields plus the mbbList of FindSpecialtyType
 * children.
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindSpecialtyTypeParent {
    @SerializedName("mbaMlmc")
    public String mbaMlmc;
    @SerializedName("mbaMldm")
    public String mbaMldm;
    @SerializedName("mbaMsid")
    public String mbaMsid;
    /**
     * Gson leaves this null, not empty, when "mbbList" is missing, so check before iterating.
     */
    @SerializedName("mbbList")
    public List<FindSpecialtyType> mbbList;
}
