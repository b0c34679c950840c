/*
 * Holds an id and name pair, the items of NewTypesBean's resultList.
 */
package com.telrebex.zkt.http.model.news;

import com.google.gson.annotations.SerializedName;

/**
 * 新闻列表 Model
 */
public class NewTypeModel {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}
