/*
 * Concrete EmptyResult subtype whose type argument, EvaluateBean, stays readable by reflection.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.telrebex.zkt.http.EmptyResult;

public class EvaluateResult extends EmptyResult<EvaluateBean> {
}
