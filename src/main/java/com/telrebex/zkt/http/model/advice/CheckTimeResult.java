/*
 * Named subclass that fixes EmptyResult's type argument to CheckTime.
 */
package com.telrebex.zkt.http.model.advice;

import com.telrebex.zkt.http.EmptyResult;

public class CheckTimeResult extends EmptyResult<CheckTime> {

}
