/*
 * Fixes EmptyResult's type parameter to SpecialtyListBean2 as one concrete class.
 */
package com.telrebex.zkt.http.model.specialty;

import com.telrebex.zkt.http.EmptyResult;

public class SpecialtyListResult2 extends EmptyResult<SpecialtyListBean2> {
}
