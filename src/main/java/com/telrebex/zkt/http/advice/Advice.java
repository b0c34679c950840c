/*
 * Gson model for one advice entry. Each public string field is filled from the JSON key named in
 * its @SerializedName, so renaming a Java field leaves the mapping unchanged. Several keys come in
 * pairs with a Text variant, such as kbaTjlx and kbaTjlxText.
 */
package com.telrebex.zkt.http.advice;

import com.google.gson.annotations.SerializedName;

public class Advice {
    @SerializedName("kbaHaai")
    public String kbaHaai;
    @SerializedName("kbaIndt")
    public String kbaIndt;
    @SerializedName("kbaMsid")
    public String kbaMsid;
    @SerializedName("kbaTjlx")
    public String kbaTjlx;
    @SerializedName("kbaTjlxText")
    public String kbaTjlxText;
    @SerializedName("kbaZyfs")
    public String kbaZyfs;
    @SerializedName("kbaZykl")
    public String kbaZykl;
    @SerializedName("kbaZyklText")
    public String kbaZyklText;
    @SerializedName("kbaZymc")
    public String kbaZymc;
    @SerializedName("kbaZypc")
    public String kbaZypc;
    @SerializedName("kbaZypcText")
    public String kbaZypcText;
}
