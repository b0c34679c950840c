/*
 * Fixes EmptyResult's type parameter to SpecialtyListBean as one concrete class.
 */
package com.telrebex.zkt.http.model.specialty;

import com.telrebex.zkt.http.EmptyResult;

public class SpecialtyListResult extends EmptyResult<SpecialtyListBean> {
}
