/*
 * Search-hit specialty that always shows its header with the fixed tag "专业", so the inherited
 * showSuspension and size are ignored.
 */
package com.telrebex.zkt.http.model.search;

import com.telrebex.zkt.http.model.specialty.SpecialtyModel;

public class SpecialtySearchModel extends SpecialtyModel {

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return "专业";
    }
}
