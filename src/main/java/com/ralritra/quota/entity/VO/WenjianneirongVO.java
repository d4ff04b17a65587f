/*
 * Mutable holder of five String values and two Dates with one getter and setter pair per field and
 * no other logic; every field starts as null through the implicit no-argument constructor.
 */
package com.ralritra.quota.entity.VO;

import java.util.Date;

public class WenjianneirongVO {
    private   String  wenjian_id;
    private   String  juzi_id;
    private   String  juzi_nr;
    private   Date    indate;
    private   Date    modify_time;
    private   String  mark_id;

    public String getDuanluo_id() {
        return duanluo_id;
    }

    public void setDuanluo_id(String duanluo_id) {
        this.duanluo_id = duanluo_id;
    }

    public String getPian_yi() {
        return pian_yi;
    }

    public void setPian_yi(String pian_yi) {
        this.pian_yi = pian_yi;
    }

    /**
     * Though declared after their accessors, these two are ordinary instance fields, since Java
     * resolves field names regardless of where in the class they appear.
     */
    private String duanluo_id;
    private  String  pian_yi;

    public String getWenjian_id() {
        return wenjian_id;
    }

    public void setWenjian_id(String wenjian_id) {
        this.wenjian_id = wenjian_id;
    }

    public String getJuzi_id() {
        return juzi_id;
    }

    public void setJuzi_id(String juzi_id) {
        this.juzi_id = juzi_id;
    }

    public String getJuzi_nr() {
        return juzi_nr;
    }

    public void setJuzi_nr(String juzi_nr) {
        this.juzi_nr = juzi_nr;
    }

    /**
     * Dates are stored and returned by reference, not copied, so a caller that mutates one also
     * changes this holder.
     */
    public Date getIndate() {
        return indate;
    }

    public void setIndate(Date indate) {
        this.indate = indate;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }

    public String getMark_id() {
        return mark_id;
    }

    public void setMark_id(String mark_id) {
        this.mark_id = mark_id;
    }
}
