/*
 * Concrete EmptyResult subtype whose type argument, NewSaveEvaluateBean, stays readable by
 * reflection.
 */
package com.telrebex.zkt.http.model.evaluate;

import com.telrebex.zkt.http.EmptyResult;

public class NewSaveEvaluateResult extends EmptyResult<NewSaveEvaluateBean> {
}
