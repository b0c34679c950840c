/*
 * Gson model of one recommended college in an advice response. Each annotated JSON key maps to a
 * public String field of the same name, and kbcList nests that college's AdviceCollegeSpecialty
 * rows.
 */
package com.telrebex.zkt.http.model.college.advice;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdviceCollege {
    /**
     * Not annotated, so Gson matches a JSON key named display; the implicit no-arg constructor
     * sets it false when that key is absent.
     */
    public boolean display = false;

    @SerializedName("kbbMsid")
    public String kbbMsid;
    @SerializedName("kbbMaad")
    public String kbbMaad;  //录取难易
    @SerializedName("kbbMaai")
    public String kbbMaai;
    @SerializedName("kbbMaan")
    public String kbbMaan;  //学校名称
    @SerializedName("kbbMadn")
    public String kbbMadn;
    @SerializedName("kbbTjlx")
    public String kbbTjlx;  //推荐类型
    @SerializedName("kbbTjlxText")
    public String kbbTjlxText;  //推荐类型
    @SerializedName("kbbTjly")
    public String kbbTjly;  //推荐理由
    @SerializedName("kbbTjlyText")
    public String kbbTjlyText;  //推荐理由
    @SerializedName("kbbTjts")
    public String kbbTjts;  //推荐提示
    /**
     * Scores and counts are Strings here, so they need parsing before any numeric comparison.
     */
    @SerializedName("kbbZdfs")
    public String kbbZdfs;  //最低分数
    @SerializedName("kbbYxbq")
    public String kbbYxbq;  //院校标签
    @SerializedName("kbbZsrs")
    public String kbbZsrs;  //招生人数
    @SerializedName("kbbZypc")
    public String kbbZypc;  //专业批次
    @SerializedName("kbbZypcText")
    public String kbbZypcText;  //专业批次
    @SerializedName("kbbCnto")
    public String kbbCnto;  //动态SQL
    @SerializedName("kbbJhnf")
    public String kbbJhnf;  //计划年份
    @SerializedName("kbcList")
    public List<AdviceCollegeSpecialty> kbcList;
}
