/*
 * Binds the EmptyResult payload type to a list of Version entries.
 */
package com.telrebex.zkt.http.model.version;

import com.telrebex.zkt.http.EmptyResult;

import java.util.List;

public class VersionResult extends EmptyResult<List<Version>> {
}
