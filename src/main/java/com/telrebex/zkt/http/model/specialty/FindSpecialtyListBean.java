/*
 * Holds two trees, "col" and "und", of FindSpecialtyTypeParent nodes whose mbbList holds
 * FindSpecialtyType children.
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindSpecialtyListBean {

    @SerializedName("col")
    public List<FindSpecialtyTypeParent> col;
    @SerializedName("und")
    public List<FindSpecialtyTypeParent> und;
}
