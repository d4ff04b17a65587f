/*
 * Serializable bean for one numeric value row, identified by wenjianId with baogaoLxBm and
 * baogaoMcBm codes, a baogaoRq date and an ordinal xuhao, plus a field code and name, insert and
 * modify dates, a markId and five extension strings. String setters trim and let null through. The
 * Integer, BigDecimal and Date setters store the given object untouched, so no number is rounded,
 * rescaled or defaulted. Rows are filled by setter calls in any order; with no constructor logic
 * and no required-field check, anything not set stays null.
 */
package com.ralritra.quota.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class SsexiyuCwCaiwuShuju implements Serializable {
    private String wenjianId;

    private String baogaoLxBm;

    private String baogaoMcBm;

    private Date baogaoRq;

    private Integer xuhao;

    private String baogaoLx;

    private String baogaoMc;

    private String ziduanMc;

    private String ziduanBm;

    private BigDecimal zhi;

    private Date indate;

    private Date modifyTime;

    private String markId;

    private String extendId1;

    private String extendId2;

    private String extendId3;

    private String extendId4;

    private String extendId5;

    /**
     * The fixed serialVersionUID keeps serialized instances readable across field changes;
     * altering it breaks reading bytes written with the old value.
     */
    private static final long serialVersionUID = 1L;

    public String getWenjianId() {
        return wenjianId;
    }

    public void setWenjianId(String wenjianId) {
        // Trim example: " F001 " is stored as "F001"; null stays null, so callers must still
        // null-check the getter.
        this.wenjianId = wenjianId == null ? null : wenjianId.trim();
    }

    public String getBaogaoLxBm() {
        return baogaoLxBm;
    }

    public void setBaogaoLxBm(String baogaoLxBm) {
        this.baogaoLxBm = baogaoLxBm == null ? null : baogaoLxBm.trim();
    }

    public String getBaogaoMcBm() {
        return baogaoMcBm;
    }

    public void setBaogaoMcBm(String baogaoMcBm) {
        this.baogaoMcBm = baogaoMcBm == null ? null : baogaoMcBm.trim();
    }

    public Date getBaogaoRq() {
        return baogaoRq;
    }

    public void setBaogaoRq(Date baogaoRq) {
        // The Date is kept by reference, not copied, so mutating the caller's object also changes
        // this row's baogaoRq.
        this.baogaoRq = baogaoRq;
    }

    public Integer getXuhao() {
        return xuhao;
    }

    public void setXuhao(Integer xuhao) {
        // Integer allows null, unlike int, so an unset xuhao reads back as null and unboxing it
        // into an int throws NullPointerException.
        this.xuhao = xuhao;
    }

    public String getBaogaoLx() {
        return baogaoLx;
    }

    public void setBaogaoLx(String baogaoLx) {
        this.baogaoLx = baogaoLx == null ? null : baogaoLx.trim();
    }

    public String getBaogaoMc() {
        return baogaoMc;
    }

    public void setBaogaoMc(String baogaoMc) {
        this.baogaoMc = baogaoMc == null ? null : baogaoMc.trim();
    }

    public String getZiduanMc() {
        return ziduanMc;
    }

    public void setZiduanMc(String ziduanMc) {
        this.ziduanMc = ziduanMc == null ? null : ziduanMc.trim();
    }

    public String getZiduanBm() {
        return ziduanBm;
    }

    public void setZiduanBm(String ziduanBm) {
        this.ziduanBm = ziduanBm == null ? null : ziduanBm.trim();
    }

    public BigDecimal getZhi() {
        return zhi;
    }

    public void setZhi(BigDecimal zhi) {
        // BigDecimal keeps the scale it was given: 1.50 and 1.5 are stored as set, and equals
        // treats them as different while compareTo returns 0, so compare values with compareTo.
        this.zhi = zhi;
    }

    public Date getIndate() {
        return indate;
    }

    public void setIndate(Date indate) {
        this.indate = indate;
    }

    public Date getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Date modifyTime) {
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
