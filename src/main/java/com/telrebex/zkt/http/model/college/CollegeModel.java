/*
 * Row model for each entry in the lists of CollegeListBean, CollegeSearchBean, CollegeScoreBean
 * and MineCollegeListResult. All fourteen fields are Strings, so any arithmetic on them needs
 * parsing first.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class CollegeModel {

    @SerializedName("maaName")
    public String maaName;
    @SerializedName("madZdfs")
    public String madZdfs;
    @SerializedName("maaLogo")
    public String maaLogo;
    @SerializedName("maaMsid")
    public String maaMsid;
    @SerializedName("maeJhrs")
    public String maeJhrs;
    @SerializedName("madZdwc")
    public String madZdwc;
    @SerializedName("maaTsyb")
    public String maaTsyb;
    @SerializedName("maaTsyl")
    public String maaTsyl;
    @SerializedName("maaXtey")
    public String maaXtey;
    @SerializedName("maaSfzy")
    public String maaSfzy;
    @SerializedName("maaTjbw")
    public String maaTjbw;
    @SerializedName("maaXkyl")
    public String maaXkyl;
    @SerializedName("maaTeyy")
    public String maaTeyy;
    /**
     * proName exists here but not on CollegeDetailBean, so code shared across the two models
     * cannot rely on it.
     */
    @SerializedName("proName")
    public String proName;

}
