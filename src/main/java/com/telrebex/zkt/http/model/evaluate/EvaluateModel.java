/*
 * Gson model of one evaluate entry: four String keys, plus optList parsed from a nested array into
 * OptionModel entries.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EvaluateModel {

    @SerializedName("mdbMsid")
    public String mdbMsid;
    @SerializedName("mdbWtid")
    public String mdbWtid;
    @SerializedName("mdbWtmc")
    public String mdbWtmc;
    @SerializedName("mdbMdai")
    public String mdbMdai;
    @SerializedName("optList")
    public List<OptionModel> optList;

}
