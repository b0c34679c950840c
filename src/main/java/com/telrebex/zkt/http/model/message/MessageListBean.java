package com.telrebex.zkt.http.model.message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 消息列表 bean
 */
public class MessageListBean {
    /** 消息列表 */
    @SerializedName("resultList")
    public List<MessageModel> resultList;
}
