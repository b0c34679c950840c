/*
 * Fixes EmptyResult's type parameter to SearchListBean as one concrete class.
 */
package com.telrebex.zkt.http.model.search;

import com.telrebex.zkt.http.EmptyResult;

public class SearchListResult extends EmptyResult<SearchListBean> {
}
