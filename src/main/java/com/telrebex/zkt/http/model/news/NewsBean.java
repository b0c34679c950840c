package com.telrebex.zkt.http.model.news;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.home.NewModel;

import java.util.List;

/**
 * 新闻列表 bean
 */
public class NewsBean {
    /** 新闻 列表 */
    @SerializedName("resultList")
    public List<NewModel> resultList;
}
