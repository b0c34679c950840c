/*
 * Pins EmptyResult's payload to a list of Province trees.
 */
package com.telrebex.zkt.http.model.area;

import com.telrebex.zkt.http.EmptyResult;

import java.util.List;

public class AreaResult extends EmptyResult<List<Province>> {
}
