/*
 * Gson model of one specialty row inside AdviceCollege.kbcList, mapping each kbc-prefixed JSON key
 * to a public String field.
 */
package com.telrebex.zkt.http.model.college.advice;

import com.google.gson.annotations.SerializedName;

public class AdviceCollegeSpecialty {
    @SerializedName("kbcMsid")
    public String kbcMsid;
    @SerializedName("kbcCnto")
    public String kbcCnto;  //动态SQL
    @SerializedName("kbcJhnf")
    public String kbcJhnf;  //计划年份
    @SerializedName("kbcKbdn")
    public String kbcKbdn;
    @SerializedName("kbcMafn")
    public String kbcMafn;
    @SerializedName("kbcMbcd")
    public String kbcMbcd;  //专业代码
    @SerializedName("kbcMbcn")
    public String kbcMbcn;  //专业名称
    @SerializedName("kbcMony")
    public String kbcMony;
    /**
     * Score, enrolment count and years arrive as Strings, so sorting or arithmetic needs parsing
     * first. A field is null when its key is missing or null in the JSON.
     */
    @SerializedName("kbcZdfs")
    public String kbcZdfs;  //最低分数
    @SerializedName("kbcZsrs")
    public String kbcZsrs;  //招生人数
    @SerializedName("kbcYear")
    public String kbcYear;  //学制（年）
    @SerializedName("kbcZypc")
    public String kbcZypc;  //专业批次
    @SerializedName("kbcZypcText")
    public String kbcZypcText;  //专业批次

}
