/*
 * Base specialty with the two shared String fields; being Serializable, it makes SpecialtyModel
 * Serializable too.
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecialtyWrapModel implements Serializable {
    @SerializedName("mbcMsid")
    public String mbcMsid;
    @SerializedName("mbcZymc")
    public String mbcZymc;
}
