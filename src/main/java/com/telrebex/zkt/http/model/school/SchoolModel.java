/*
 * Gson model of one school entry, with five String fields mapped to the same-named JSON keys.
 * Because it implements Serializable, any field added here must be serializable too.
 */
package com.telrebex.zkt.http.model.school;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchoolModel implements Serializable{

    @SerializedName("saaGanm")
    public String saaGanm;
    @SerializedName("saaMsid")
    public String saaMsid;
    @SerializedName("saaPaai")
    public String saaPaai;
    @SerializedName("saaPabi")
    public String saaPabi;
    @SerializedName("saaPaci")
    public String saaPaci;
}
