/*
 * Groups four SingleOption lists under the keys sex, nation, wlqf and zycc. Each list is decoded
 * on its own and stays null if its key is missing.
 */
package com.telrebex.zkt.http.model;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.vip.SingleOption;

import java.util.List;

public class RegisterOption {

    @SerializedName("sex")
    public List<SingleOption> sex;

    @SerializedName("nation")
    public List<SingleOption> nation;

    @SerializedName("wlqf")
    public List<SingleOption> wlqf;

    @SerializedName("zycc")
    public List<SingleOption> zycc;
}
