/*
 * Pins EmptyResult's payload to a single Province rather than a list.
 */
package com.telrebex.zkt.http.model.area;

import com.telrebex.zkt.http.EmptyResult;

public class LiaoningResult extends EmptyResult<Province> {
}
