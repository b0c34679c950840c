/*
 * Gson-mapped holder for one imgUrl string, which stays null when the key is absent.
 */
package com.telrebex.zkt.http.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class FileUploadBean {

    @SerializedName("imgUrl")
    public String imgUrl;
}
