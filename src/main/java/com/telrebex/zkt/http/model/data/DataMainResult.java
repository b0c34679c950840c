/*
 * Concrete EmptyResult subtype whose type argument, DataMainBean, stays readable by reflection.
 */
package com.telrebex.zkt.http.model.data;

import com.telrebex.zkt.http.EmptyResult;

public class DataMainResult extends EmptyResult<DataMainBean> {
}
