package com.telrebex.zkt.http.model.specialty;

import android.text.TextUtils;

import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

/**
 * One text row of the specialty introduction, built by hand (not parsed from JSON). The group tag
 * is the section title that SpecialtyDecoration draws above the first row of each group; an empty
 * tag shows no title.
 */
public class SpecialtyInfoModel implements ISuspensionInterface {

    private int type;
    private String title;
    private String des;
    private String groupTag;

    public SpecialtyInfoModel(int type, String title, String des, String groupTag) {
        this.type = type;
        this.title = title;
        this.des = des;
        this.groupTag = groupTag;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    @Override
    public boolean isShowSuspension() {
        // A null tag and an empty tag both mean no title. groupTitle also skips every row for
        // which this returns false.
        return !TextUtils.isEmpty(groupTag);
    }

    @Override
    public String getSuspensionTag() {
        // This may return null; groupTitle checks for that before comparing tags.
        return groupTag;
    }
}
