/*
 * Pins EmptyResult's payload to a bare CollegeModel list, with no wrapping bean.
 */
package com.telrebex.zkt.http.model.college;

import com.telrebex.zkt.http.EmptyResult;

import java.util.List;

public class MineCollegeListResult extends EmptyResult<List<CollegeModel>> {

}
