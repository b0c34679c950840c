package com.telrebex.zkt.http.model.news;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 新闻类型 bean
 */
public class NewTypesBean {
    /** 列表 */
    @SerializedName("resultList")
    public List<NewTypeModel> resultList;
}
