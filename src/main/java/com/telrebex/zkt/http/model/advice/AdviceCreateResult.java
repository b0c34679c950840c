/*
 * Concrete EmptyResult subclass that fixes its payload type to AdviceCreate.
 */
package com.telrebex.zkt.http.model.advice;

import com.telrebex.zkt.http.EmptyResult;

public class AdviceCreateResult extends EmptyResult<AdviceCreate> {
}
