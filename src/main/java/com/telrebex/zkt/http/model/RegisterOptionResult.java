/*
 * Fixes EmptyResult's type argument to RegisterOption through a concrete subclass.
 */
package com.telrebex.zkt.http.model;

import com.telrebex.zkt.http.EmptyResult;

public class RegisterOptionResult extends EmptyResult<RegisterOption> {
}
