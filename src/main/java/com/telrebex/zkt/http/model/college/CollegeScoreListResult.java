/*
 * Pins EmptyResult's payload to CollegeScoreBean, which inherits CollegeListBean's fields.
 */
package com.telrebex.zkt.http.model.college;

import com.telrebex.zkt.http.EmptyResult;

public class CollegeScoreListResult extends EmptyResult<CollegeScoreBean> {

}
