/*
 * Labelled group row with an id; reports kind 0, which CollegeType overrides to 1.
 */
package com.telrebex.zkt.model;

public class CollegeGroup implements CollegeBase {

    public String label;

    public int groupId;

    public CollegeGroup(String label, int groupId) {
        this.label = label;
        this.groupId = groupId;
    }

    @Override
    public int getCollegeModel() {
        return 0;
    }
}
