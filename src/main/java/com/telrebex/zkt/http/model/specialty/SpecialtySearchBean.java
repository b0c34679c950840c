/*
 * Gson model wrapping the SpecialtyModel list read from "resultList".
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialtySearchBean {

    @SerializedName("resultList")
    public List<SpecialtyModel> resultList;
}
