/*
 * Common type for college rows; getCollegeModel returns 0 for groups and 1 for types.
 */
package com.telrebex.zkt.model;

public interface CollegeBase {

    int getCollegeModel();
}
