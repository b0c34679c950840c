/*
 * Gson maps the single JSON key hafKey1 onto this one field.
 */
package com.telrebex.zkt.http.model.report;

import com.google.gson.annotations.SerializedName;

public class ReportKeyModel {
    @SerializedName("hafKey1")
    public String hafKey1;   //志愿编码
}
