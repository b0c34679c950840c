/*
 * Concrete EmptyResult subtype whose type argument, SaveEvaluateBean, stays readable by
 * reflection.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.telrebex.zkt.http.EmptyResult;

public class SaveEvaluateResult extends EmptyResult<SaveEvaluateBean> {
}
