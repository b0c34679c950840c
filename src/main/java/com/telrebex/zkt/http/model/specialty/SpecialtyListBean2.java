/*
 * Gson model wrapping a SpecialtyModel list from "resultList", where SpecialtyListBean uses
 * "mbcList".
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialtyListBean2 {

    @SerializedName("resultList")
    public List<SpecialtyModel> resultList;
}
