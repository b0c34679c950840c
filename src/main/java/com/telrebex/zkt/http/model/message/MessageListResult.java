package com.telrebex.zkt.http.model.message;

import com.telrebex.zkt.http.EmptyResult;

/**
 * 消息列表 result
 */
public class MessageListResult extends EmptyResult<MessageListBean> {
}
