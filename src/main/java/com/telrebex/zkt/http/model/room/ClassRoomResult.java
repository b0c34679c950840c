/*
 * Fixes EmptyResult's type parameter to ClassRoomBean as one concrete class.
 */
package com.telrebex.zkt.http.model.room;

import com.telrebex.zkt.http.EmptyResult;

public class ClassRoomResult extends EmptyResult<ClassRoomBean> {
}
