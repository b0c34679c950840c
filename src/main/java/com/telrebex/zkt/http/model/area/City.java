/*
 * Middle level of the area tree. It exposes pabMsid as the id and pabCity as the label, and holds
 * its Area children in distList, which is null when the key is absent.
 */
package com.telrebex.zkt.http.model.area;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class City implements AreaData, Serializable {

    @SerializedName("pabCity")
    public String pabCity;

    @SerializedName("pabMsid")
    public String pabMsid;

    @SerializedName("pabQhdm")
    public String pabQhdm;

    @SerializedName("distList")
    public List<Area> distList;

    @Override
    public String getLabel() {
        return pabCity;
    }

    @Override
    public String getId() {
        return pabMsid;
    }
}
