/*
 * Fixes EmptyResult's type parameter to a List of SchoolModel, with no wrapper bean around it.
 */
package com.telrebex.zkt.http.model.school;

import com.telrebex.zkt.http.EmptyResult;

import java.util.List;

public class SchoolResult extends EmptyResult<List<SchoolModel>> {
}
