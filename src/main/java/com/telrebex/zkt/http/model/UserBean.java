/*
 * Holds an access token, two UserInfo objects under separate keys and a UserRecord list. Each part
 * can be null independently of the others.
 */
package com.telrebex.zkt.http.model;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.video.UserRecord;

import java.util.List;

public class UserBean {

    @SerializedName("accessToken")
    public String accessToken;
    @SerializedName("userInfo")
    public UserInfo userInfo;
    @SerializedName("wcxx")
    public List<UserRecord> wcxx;

    /**
     * Decoded with the same UserInfo shape as userInfo, but from its own key, so the two objects
     * are never linked.
     */
    @SerializedName("haaInfo")
    public UserInfo haaInfo;
}
