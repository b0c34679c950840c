/*
 * Payload of a haeSclx String and a resultList of SpecialtyModel entries. The haeSclx key also
 * appears in FollowCollegeBean and FollowVideoBean.
 */
package com.telrebex.zkt.http.model.follow;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

import java.util.List;

public class FollowSpecialtyBean {

    @SerializedName("haeSclx")
    public String haeSclx;
    @SerializedName("resultList")
    public List<SpecialtyModel> resultList;
}
