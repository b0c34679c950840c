/*
 * Common id-and-label view shared by Province, City and Area.
 */
package com.telrebex.zkt.http.model.area;

public interface AreaData {

    String getId();

    String getLabel();
}
