package com.telrebex.zkt.http.model.message;

import com.telrebex.zkt.http.EmptyResult;

/**
 * 消息详情 result
 */
public class MessageDetailResult extends EmptyResult<MessageDetailModel> {
}
