/*
 * Fixes EmptyResult's type parameter to a List of MySpecialtyModel directly, not to
 * MySpecialtyListBean.
 */
package com.telrebex.zkt.http.model.specialty;

import com.telrebex.zkt.http.EmptyResult;

import java.util.List;

public class MySpecialtyListResult extends EmptyResult<List<MySpecialtyModel>> {
}
