/*
 * Payload wrapper whose province key holds the list of ProvinceModel entries.
 */
package com.telrebex.zkt.http.model.college.condition;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceBean {

    @SerializedName("province")
    public List<ProvinceModel> province;

}
