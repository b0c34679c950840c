/*
 * Gson model of one detail payload: a long run of maa-prefixed strings, a follow count and flag,
 * one nested VideoModel and a CollegeTypeModel list.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;
import com.telrebex.zkt.http.model.home.VideoModel;

import java.util.List;

@SuppressWarnings("unused")
public class CollegeDetailBean {

    @SerializedName("maaTsyl")
    public String maaTsyl;
    @SerializedName("maaXxgk")
    public String maaXxgk;
    @SerializedName("maaXtey")
    public String maaXtey;
    @SerializedName("maaTsyb")
    public String maaTsyb;
    @SerializedName("maaZktf")
    public String maaZktf;
    @SerializedName("maaVaru")
    public String maaVaru;
    @SerializedName("maaMeai")
    public String maaMeai;
    @SerializedName("maaXkyl")
    public String maaXkyl;
    @SerializedName("maaTjbw")
    public String maaTjbw;
    @SerializedName("maaBxxz")
    public String maaBxxz;
    @SerializedName("maaZdxk")
    public String maaZdxk;
    @SerializedName("maaBktf")
    public String maaBktf;
    @SerializedName("maaZswz")
    public String maaZswz;
    @SerializedName("maaSsdq")
    public String maaSsdq;
    @SerializedName("maaYlxk")
    public String maaYlxk;
    @SerializedName("maaBsds")
    public String maaBsds;
    @SerializedName("maaSsds")
    public String maaSsds;
    @SerializedName("maaTeyy")
    public String maaTeyy;
    @SerializedName("maaName")
    public String maaName;
    @SerializedName("maaLogo")
    public String maaLogo;
    @SerializedName("maaMsid")
    public String maaMsid;
    @SerializedName("maaSfzy")
    public String maaSfzy;
    @SerializedName("maaCjsj")
    public String maaCjsj;
    @SerializedName("maaGfwz")
    public String maaGfwz;
    @SerializedName("maaYxdm")
    public String maaYxdm;
    @SerializedName("maaYxlb")
    public String maaYxlb;
    @SerializedName("maaBxcc")
    public String maaBxcc;
    @SerializedName("maaLxdh")
    public String maaLxdh;
    @SerializedName("maaXxdz")
    public String maaXxdz;
    @SerializedName("maaZdsy")
    public String maaZdsy;

    /**
     * The key is spelled followConut, so the annotation must keep that spelling for the value to
     * be read. The count arrives as text and must be parsed before any arithmetic.
     */
    @SerializedName("followConut")
    public String followConut;
    /**
     * Defaults to false when the key is missing, so it cannot be told apart from an explicit
     * false.
     */
    @SerializedName("isFollow")
    public boolean isFollow;

    /**
     * A single nested VideoModel object, null when the key is absent.
     */
    @SerializedName("meaInfo")
    public VideoModel meaInfo;
    /**
     * Null, not empty, when mbeList is missing, so iterate only after a null check.
     */
    @SerializedName("mbeList")
    public List<CollegeTypeModel> mbeList;


}
