/*
 * Concrete EmptyResult subtype whose type argument, EvaluationsBean, stays readable by reflection.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.telrebex.zkt.http.EmptyResult;

public class EvaluationsResult extends EmptyResult<EvaluationsBean> {
}
