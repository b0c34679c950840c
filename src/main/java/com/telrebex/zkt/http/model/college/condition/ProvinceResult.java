/*
 * Concrete EmptyResult subtype whose type argument, ProvinceBean, stays readable by reflection.
 */
package com.telrebex.zkt.http.model.college.condition;

import com.telrebex.zkt.http.EmptyResult;

public class ProvinceResult extends EmptyResult<ProvinceBean> {
}
