/*
 * Holds one filled-in entry as five Gson-mapped String fields, with a plain getter and setter for
 * each. It is the element type of ReportResult's data list and of the lists stored in
 * SerializableMap. Being Serializable lets those lists go through Java serialization along with
 * the map.
 */
package com.telrebex.zkt.http.model.report;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/* *
 * 填报 Model
 * */
public class ReportModle implements Serializable {

    /** 行业编码 */
    @SerializedName("hafHypc")
    public String hafHypc;
    /** 志愿编码 */
    @SerializedName("hafKey1")
    public String hafKey1;
    /** 专业 编码 */
    @SerializedName("hafMbci")
    public String hafMbci;
    /** 专业名称 */
    @SerializedName("mbcZymc")
    public String mbcZymc;
    /** 警校名称 */
    @SerializedName("iniDisp")
    public String iniDisp;

    public String getHafHypc() {
        return hafHypc;
    }

    public void setHafHypc(String hafHypc) {
        this.hafHypc = hafHypc;
    }

    public String getHafKey1() {
        return hafKey1;
    }

    public void setHafKey1(String hafKey1) {
        this.hafKey1 = hafKey1;
    }

    public String getHafMbci() {
        return hafMbci;
    }

    public void setHafMbci(String hafMbci) {
        this.hafMbci = hafMbci;
    }

    public String getMbcZymc() {
        return mbcZymc;
    }

    public void setMbcZymc(String mbcZymc) {
        this.mbcZymc = mbcZymc;
    }

    public String getIniDisp() {
        return iniDisp;
    }

    public void setIniDisp(String iniDisp) {
        this.iniDisp = iniDisp;
    }

    /**
     * Each field is printed in single quotes; a null field shows as 'null', so the output does not
     * distinguish null from the text "null".
     */
    @Override
    public String toString() {
        return "ReportModle{" +
                "hafHypc='" + hafHypc + '\'' +
                ", hafKey1='" + hafKey1 + '\'' +
                ", hafMbci='" + hafMbci + '\'' +
                ", mbcZymc='" + mbcZymc + '\'' +
                ", iniDisp='" + iniDisp + '\'' +
                '}';
    }
}
