/*
 * Gives the EmptyResult response wrapper an AdviceList payload, so a single class can be passed
 * for parsing.
 */
package com.telrebex.zkt.http.advice;

import com.telrebex.zkt.http.EmptyResult;

public class AdviceListResult extends EmptyResult<AdviceList> {
}
