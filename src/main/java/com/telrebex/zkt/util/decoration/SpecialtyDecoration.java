package com.telrebex.zkt.util.decoration;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.telrebex.zkt.http.model.specialty.SpecialtyInfoModel;

import java.util.List;

/**
 * Group titles for the specialty introduction: the rows of the list are grouped by their group tag
 * ("专业介绍", "课程要求"), and the tag is drawn above the first row of each group. The list is the
 * adapter's body, which starts at row 0; rows after it (the footer) get no title.
 */
public class SpecialtyDecoration extends GroupTitleDecoration {

    private final List<SpecialtyInfoModel> data;

    /**
     * @param titleHeight height of a title bar in px
     */
    public SpecialtyDecoration(Context context, List<SpecialtyInfoModel> data, int titleHeight) {
        super(context, titleHeight);
        this.data = data;
    }

    @Override
    protected String getTitle(RecyclerView parent, int position) {
        // The adapter position is used directly as the list index, which holds only while the body
        // starts at row 0. Positions past the end of the list return null.
        return groupTitle(data, position);
    }

    /**
     * These overrides narrow the return type so that chained calls keep the SpecialtyDecoration
     * type.
     */
    @Override
    public SpecialtyDecoration setColorTitleBg(int color) {
        super.setColorTitleBg(color);
        return this;
    }

    @Override
    public SpecialtyDecoration setColorTitleFont(int color) {
        super.setColorTitleFont(color);
        return this;
    }

    @Override
    public SpecialtyDecoration setTitleFontSize(int px) {
        super.setTitleFontSize(px);
        return this;
    }
}
