/*
 * Concrete EmptyResult subclass that pins the payload type to HistoryScoreBean.
 */
package com.telrebex.zkt.http.model.college;

import com.telrebex.zkt.http.EmptyResult;

public class HistoryScoreResult extends EmptyResult<HistoryScoreBean> {
}
