/*
 * Pins EmptyResult's payload type to UserSupBean via a concrete subclass.
 */
package com.telrebex.zkt.http.model;

import com.telrebex.zkt.http.EmptyResult;

public class UserSupResult extends EmptyResult<UserSupBean> {

}
