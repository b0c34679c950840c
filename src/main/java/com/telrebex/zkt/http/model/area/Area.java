/*
 * Leaf of the Province, City, Area tree. For AreaData it returns pacDqnm as the label and pacMsid
 * as the id, while pacQhdm is never exposed through the interface.
 */
package com.telrebex.zkt.http.model.area;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Area implements AreaData, Serializable {

    @SerializedName("pacQhdm")
    public String pacQhdm;

    @SerializedName("pacMsid")
    public String pacMsid;

    @SerializedName("pacDqnm")
    public String pacDqnm;

    @Override
    public String getLabel() {
        return pacDqnm;
    }

    @Override
    public String getId() {
        return pacMsid;
    }
}
