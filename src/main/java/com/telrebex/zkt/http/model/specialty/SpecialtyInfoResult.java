/*
 * Fixes EmptyResult's type parameter to SpecialtyInfoBean as one concrete class.
 */
package com.telrebex.zkt.http.model.specialty;

import com.telrebex.zkt.http.EmptyResult;

public class SpecialtyInfoResult extends EmptyResult<SpecialtyInfoBean> {
}
