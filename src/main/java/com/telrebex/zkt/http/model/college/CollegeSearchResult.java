/*
 * Concrete subclass that fixes EmptyResult's type argument to CollegeSearchBean.
 */
package com.telrebex.zkt.http.model.college;

import com.telrebex.zkt.http.EmptyResult;

public class CollegeSearchResult extends EmptyResult<CollegeSearchBean> {
}
