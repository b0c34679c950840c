/*
 * Specialty list item that adds two String fields to SpecialtyWrapModel and answers
 * ISuspensionInterface from two plain public fields.
 */
package com.telrebex.zkt.http.model.specialty;

import com.google.gson.annotations.SerializedName;
import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

public class SpecialtyModel extends SpecialtyWrapModel implements ISuspensionInterface {

    @SerializedName("mbcZyxw")
    public String mbcZyxw;
    @SerializedName("mbcZyxz")
    public String mbcZyxz;
    public boolean showSuspension;
    /**
     * 悬停显示用
     */
    public int size;

    @Override
    public boolean isShowSuspension() {
        return showSuspension;
    }

    @Override
    public String getSuspensionTag() {
        // With size 12 this yields "含12个专业"; size left at 0 yields "含0个专业".
        return "含" + size + "个专业";
    }
}
