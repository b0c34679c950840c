/*
 * Gson model wrapping the MySpecialtyModel list read from "resultList".
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MySpecialtyListBean {

    @SerializedName("resultList")
    public List<MySpecialtyModel> resultList;
}
