/*
 * Fixes EmptyResult's type parameter to ScoreLinesBean as one concrete class.
 */
package com.telrebex.zkt.http.model.score;

import com.telrebex.zkt.http.EmptyResult;

public class ScoreLinesResult extends EmptyResult<ScoreLinesBean> {
}
