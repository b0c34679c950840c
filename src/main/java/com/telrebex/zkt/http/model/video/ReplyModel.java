/*
 * Gson model for one comment reply, with each JSON key mapped to a same-named string field, plus
 * the sticky-header hooks a list uses to group these items.
 */
package com.telrebex.zkt.http.model.video;

import com.google.gson.annotations.SerializedName;
import com.mcxtzhang.indexlib.suspension.ISuspensionInterface;

public class ReplyModel implements ISuspensionInterface {

    @SerializedName("meeHaai")
    public String meeHaai;
    @SerializedName("haaName")
    public String haaName;
    @SerializedName("meeMsid")
    public String meeMsid;
    @SerializedName("meeMeai")
    public String meeMeai;
    @SerializedName("meePlnr")
    public String meePlnr;
    @SerializedName("meeUpdt")
    public String meeUpdt;

    @SerializedName("haaHead")
    public String haaHead;
    @SerializedName("haaLgid")
    public String haaLgid;
    @SerializedName("haaQldq")
    public String haaQldq;
    @SerializedName("haaQlks")
    public String haaQlks;
    @SerializedName("status")
    public String status;

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    /**
     * Every instance returns the same constant, so all replies share one header, labelled comment
     * list.
     */
    @Override
    public String getSuspensionTag() {
        return "评论列表";
    }
}
