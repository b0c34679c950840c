package com.telrebex.zkt.http.model.report;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Bean: 填报，志愿总览，根据志愿编码获取的返回结果
 */
public class ReportResult {
    /** 200 成功， 其他，失败 */
    @SerializedName("code")
    public String code;
    /** 错误信息 */
    @SerializedName("msg")
    public String msg;
    /** 返回数据 */
    @SerializedName("data")
    public List<ReportModle> data;
}
