/*
 * Pins EmptyResult's payload to a bare list of CollegeScoreModel.
 */
package com.telrebex.zkt.http.model.college;

import com.telrebex.zkt.http.EmptyResult;

import java.util.List;

public class CollegeScoreResult extends EmptyResult<List<CollegeScoreModel>> {
}
