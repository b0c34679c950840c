/*
 * Concrete EmptyResult subtype whose type argument, AdviceCollegeList, stays readable by
 * reflection.
 */
package com.telrebex.zkt.http.model.college.advice;

import com.telrebex.zkt.http.EmptyResult;

public class AdviceCollegeResult extends EmptyResult<AdviceCollegeList> {
}
