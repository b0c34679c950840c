/*
 * Fixes EmptyResult's type parameter to ClassVideoBean as one concrete class.
 */
package com.telrebex.zkt.http.model.room;

import com.telrebex.zkt.http.EmptyResult;

public class ClassVideoResult extends EmptyResult<ClassVideoBean> {
}
