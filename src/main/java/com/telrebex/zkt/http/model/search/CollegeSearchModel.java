/*
 * Search-hit college: a CollegeModel whose suspension methods always ask for a header and always
 * give the fixed tag "院校".
 */
package com.telrebex.zkt.http.model.search;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;
import com.telrebex.zkt.http.model.college.CollegeModel;

public class CollegeSearchModel extends CollegeModel implements ISuspensionInterface{

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return "院校";
    }
}
