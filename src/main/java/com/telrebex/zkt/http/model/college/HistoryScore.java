/*
 * Flat row that spreads three repeated groups across prefixed keys. The one, two and three groups
 * each carry MafZsnf, MafZdwc, MafZdfs and MafLqrs, twelve fields in all, beside six mae-prefixed
 * fields.
 */
package com.telrebex.zkt.http.model.college;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class HistoryScore {

    /**
     * The groups are declared in mixed order, but Gson matches by key rather than position, so
     * reordering fields changes nothing. A group whose keys are missing leaves all four of its
     * fields null.
     */
    @SerializedName("oneMafZdwc")
    public String oneMafZdwc;
    @SerializedName("oneMafZsnf")
    public String oneMafZsnf;
    @SerializedName("threeMafZsnf")
    public String threeMafZsnf;
    @SerializedName("twoMafZdwc")
    public String twoMafZdwc;
    @SerializedName("twoMafLqrs")
    public String twoMafLqrs;
    @SerializedName("threeMafZdfs")
    public String threeMafZdfs;
    @SerializedName("maeMbcn")
    public String maeMbcn;
    @SerializedName("threeMafZdwc")
    public String threeMafZdwc;
    @SerializedName("twoMafZsnf")
    public String twoMafZsnf;
    @SerializedName("oneMafZdfs")
    public String oneMafZdfs;
    @SerializedName("oneMafLqrs")
    public String oneMafLqrs;
    @SerializedName("threeMafLqrs")
    public String threeMafLqrs;
    @SerializedName("twoMafZdfs")
    public String twoMafZdfs;
    @SerializedName("maeJhrs")
    public String maeJhrs;
    @SerializedName("maeMony")
    public String maeMony;
    @SerializedName("maeZsnf")
    public String maeZsnf;
    @SerializedName("maeYear")
    public String maeYear;
    @SerializedName("maeYyxz")
    public String maeYyxz;
}
