/*
 * Top of the area tree: getId returns paaMsid, getLabel returns paaName, and cityList holds City
 * entries that in turn hold Area entries. All three levels declare Serializable, so the whole tree
 * can go through Java serialization.
 */
package com.telrebex.zkt.http.model.area;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Province implements AreaData, Serializable {

    @SerializedName("paaName")
    public String paaName;

    @SerializedName("paaMsid")
    public String paaMsid;

    @SerializedName("paaQhdm")
    public String paaQhdm;

    @SerializedName("cityList")
    public List<City> cityList;

    @Override
    public String getLabel() {
        return paaName;
    }

    @Override
    public String getId() {
        return paaMsid;
    }
}
