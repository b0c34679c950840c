/*
 * Group row extended with a drawable resource and a type id, so it is told apart by
 * getCollegeModel returning 1, not by instanceof CollegeGroup.
 */
package com.telrebex.zkt.model;

import android.support.annotation.DrawableRes;

public class CollegeType extends CollegeGroup {

    public int imageRes;
    public int typeId;

    public CollegeType(String label, int groupId, @DrawableRes int imageRes, int typeId) {
        super(label, groupId);
        this.imageRes = imageRes;
        this.typeId = typeId;
    }

    @Override
    public int getCollegeModel() {
        return 1;
    }
}
