/*
 * Serializable bean that pairs a guizeId with five shiyong* strings, insert and modify dates, a
 * markId and five extension strings. All twelve String setters trim and pass null through, and the
 * two Date setters keep the caller's object. Nothing is checked or derived, so whatever is needed
 * to decide applicability from these fields happens outside this class.
 */
package com.ralritra.quota.entity;

import java.io.Serializable;
import java.util.Date;

public class SsexiyuCwGuizeShiyong implements Serializable {
    private String guizeId;

    private String shiyongfaxingSc;

    private String shiyongfaxingBk;

    private String shiyongzhengquanLx;

    private String shiyonggongsiLx;

    private String shiyongwendangLx;

    private Date indate;

    private Date modifyTime;

    private String markId;

    private String extendId1;

    private String extendId2;

    private String extendId3;

    private String extendId4;

    private String extendId5;

    /**
     * Fixed serialVersionUID: keep it, or previously serialized instances can no longer be
     * deserialized.
     */
    private static final long serialVersionUID = 1L;

    public String getGuizeId() {
        return guizeId;
    }

    public void setGuizeId(String guizeId) {
        // Trim example: " G1 " is stored as "G1", so it equals a guizeId set as "G1" elsewhere in
        // this document's beans.
        this.guizeId = guizeId == null ? null : guizeId.trim();
    }

    public String getShiyongfaxingSc() {
        return shiyongfaxingSc;
    }

    public void setShiyongfaxingSc(String shiyongfaxingSc) {
        // Because null is not converted, an unset shiyong field and one set to blank stay distinct
        // after trimming: null versus "".
        this.shiyongfaxingSc = shiyongfaxingSc == null ? null : shiyongfaxingSc.trim();
    }

    public String getShiyongfaxingBk() {
        return shiyongfaxingBk;
    }

    public void setShiyongfaxingBk(String shiyongfaxingBk) {
        this.shiyongfaxingBk = shiyongfaxingBk == null ? null : shiyongfaxingBk.trim();
    }

    public String getShiyongzhengquanLx() {
        return shiyongzhengquanLx;
    }

    public void setShiyongzhengquanLx(String shiyongzhengquanLx) {
        this.shiyongzhengquanLx = shiyongzhengquanLx == null ? null : shiyongzhengquanLx.trim();
    }

    public String getShiyonggongsiLx() {
        return shiyonggongsiLx;
    }

    public void setShiyonggongsiLx(String shiyonggongsiLx) {
        this.shiyonggongsiLx = shiyonggongsiLx == null ? null : shiyonggongsiLx.trim();
    }

    public String getShiyongwendangLx() {
        return shiyongwendangLx;
    }

    public void setShiyongwendangLx(String shiyongwendangLx) {
        this.shiyongwendangLx = shiyongwendangLx == null ? null : shiyongwendangLx.trim();
    }

    public Date getIndate() {
        return indate;
    }

    public void setIndate(Date indate) {
        // The Date is stored by reference; mutating the caller's object afterwards changes indate
        // here as well.
        this.indate = indate;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
        // Same by-reference rule as indate; nothing sets modifyTime automatically, so it stays
        // null until a caller sets it.
        this.modifyTime = modifyTime;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId == null ? null : markId.trim();
    }

    public String getExtendId1() {
        return extendId1;
    }

    public void setExtendId1(String extendId1) {
        this.extendId1 = extendId1 == null ? null : extendId1.trim();
    }

    public String getExtendId2() {
        return extendId2;
    }

    public void setExtendId2(String extendId2) {
        this.extendId2 = extendId2 == null ? null : extendId2.trim();
    }

    public String getExtendId3() {
        return extendId3;
    }

    public void setExtendId3(String extendId3) {
        this.extendId3 = extendId3 == null ? null : extendId3.trim();
    }

    public String getExtendId4() {
        return extendId4;
    }

    public void setExtendId4(String extendId4) {
        this.extendId4 = extendId4 == null ? null : extendId4.trim();
    }

    public String getExtendId5() {
        return extendId5;
    }

    public void setExtendId5(String extendId5) {
        this.extendId5 = extendId5 == null ? null : extendId5.trim();
    }
}
