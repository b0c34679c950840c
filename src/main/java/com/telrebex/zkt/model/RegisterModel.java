/*
 * Mutable holder of eleven string fields, each behind a plain getter and setter with no checks, so
 * every value stays null until it is set and any string, including an empty one, is accepted.
 */
package com.telrebex.zkt.model;

public class RegisterModel {

    /**
     * These fields carry no SerializedName annotations, so if this object is given to Gson the
     * JSON keys are exactly these field names, and renaming a field changes its key; haaLgid uses
     * the same name as the JSON key mapped in ReplyModel.
     */
    private String haaLgid;
    private String haaPass;
    private String haaPaai;
    private String haaPabi;
    private String haaPaci;
    private String haaSaai;
    private String haaGznm;
    private String haaGknf;
    /**
     * haaYgfs matches the JSON key of the same name in VipInfoModel.
     */
    private String haaYgfs;
    private String haaHypc;
    private String haaHykl;

    public String getHaaLgid() {
        return haaLgid;
    }

    public void setHaaLgid(String haaLgid) {
        this.haaLgid = haaLgid;
    }

    public String getHaaPass() {
        return haaPass;
    }

    public void setHaaPass(String haaPass) {
        this.haaPass = haaPass;
    }

    public String getHaaPaai() {
        return haaPaai;
    }

    public void setHaaPaai(String haaPaai) {
        this.haaPaai = haaPaai;
    }

    public String getHaaPabi() {
        return haaPabi;
    }

    public void setHaaPabi(String haaPabi) {
        this.haaPabi = haaPabi;
    }

    public String getHaaPaci() {
        return haaPaci;
    }

    public void setHaaPaci(String haaPaci) {
        this.haaPaci = haaPaci;
    }

    public String getHaaSaai() {
        return haaSaai;
    }

    public void setHaaSaai(String haaSaai) {
        this.haaSaai = haaSaai;
    }

    public String getHaaGznm() {
        return haaGznm;
    }

    public void setHaaGznm(String haaGznm) {
        this.haaGznm = haaGznm;
    }

    public String getHaaGknf() {
        return haaGknf;
    }

    public void setHaaGknf(String haaGknf) {
        this.haaGknf = haaGknf;
    }

    public String getHaaYgfs() {
        return haaYgfs;
    }

    public void setHaaYgfs(String haaYgfs) {
        this.haaYgfs = haaYgfs;
    }

    public String getHaaHypc() {
        return haaHypc;
    }

    public void setHaaHypc(String haaHypc) {
        this.haaHypc = haaHypc;
    }

    public String getHaaHykl() {
        return haaHykl;
    }

    public void setHaaHykl(String haaHykl) {
        this.haaHykl = haaHykl;
    }
}
