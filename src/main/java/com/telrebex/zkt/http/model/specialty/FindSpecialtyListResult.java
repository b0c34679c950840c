/*
 * Fixes EmptyResult's type parameter to FindSpecialtyListBean as one concrete class.
 */
package com.telrebex.zkt.http.model.specialty;

import com.telrebex.zkt.http.EmptyResult;

public class FindSpecialtyListResult extends EmptyResult<FindSpecialtyListBean> {
}
