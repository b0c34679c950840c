/*
 * Concrete EmptyResult subclass that pins its payload type to UserBean.
 */
package com.telrebex.zkt.http.model;

import com.telrebex.zkt.http.EmptyResult;

public class UserResult extends EmptyResult<UserBean> {
}
