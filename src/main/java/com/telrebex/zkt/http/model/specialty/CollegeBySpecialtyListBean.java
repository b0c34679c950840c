/*
 * Gson model of colleges linked to a specialty: the CollegeModel list from "resultList" and the
 * count from "total".
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.college.CollegeModel;

import java.util.List;

public class CollegeBySpecialtyListBean {

    @SerializedName("resultList")
    public List<CollegeModel> resultList;
    /**
     * Primitive int, so Gson leaves it 0 when "total" is absent.
     */
    @SerializedName("total")
    public int total;
}
