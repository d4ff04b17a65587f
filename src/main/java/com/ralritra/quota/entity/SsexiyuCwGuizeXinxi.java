/*
 * Serializable bean holding one guizeId's descriptive strings (guizeLj, guizeIdSx, guizeMc,
 * jisuanGs, gongshiMs, jianceLxBm, absCe), insert and modify dates, a markId and five extension
 * strings. Most String setters trim and pass null through, but setGuizeIdSx, setJianceLxBm and
 * setAbsCe store their argument exactly as given. Dates are kept by reference, and jisuanGs is
 * held only as text, never evaluated here.
 */
package com.ralritra.quota.entity;

import java.io.Serializable;
import java.util.Date;

public class SsexiyuCwGuizeXinxi implements Serializable {
    private String guizeId;

    private String guizeLj;

    private String guizeIdSx;

    private String guizeMc;

    private String jisuanGs;

    private String gongshiMs;

    private String jianceLxBm;

    private String absCe;

    private Date indate;

    private Date modifyTime;

    private String markId;

    private String extendId1;

    private String extendId2;

    private String extendId3;

    private String extendId4;

    private String extendId5;

    /**
     * Fixed serialVersionUID: changing it breaks reading instances serialized with the old value.
     */
    private static final long serialVersionUID = 1L;

    public String getGuizeId() {
        return guizeId;
    }

    public void setGuizeId(String guizeId) {
        this.guizeId = guizeId == null ? null : guizeId.trim();
    }

    public String getGuizeLj() {
        return guizeLj;
    }

    public void setGuizeLj(String guizeLj) {
        this.guizeLj = guizeLj == null ? null : guizeLj.trim();
    }

    public String getGuizeIdSx() {
        return guizeIdSx;
    }

    public void setGuizeIdSx(String guizeIdSx) {
        // Stored untrimmed: " 3 " stays " 3 " and does not equal "3", unlike guizeId, whose setter
        // trims.
        this.guizeIdSx = guizeIdSx;
    }

    public String getGuizeMc() {
        return guizeMc;
    }

    public void setGuizeMc(String guizeMc) {
        this.guizeMc = guizeMc == null ? null : guizeMc.trim();
    }

    public String getJisuanGs() {
        return jisuanGs;
    }

    public void setJisuanGs(String jisuanGs) {
        // Only the ends are trimmed; inner spaces survive, so "  a + b  " is stored as "a + b".
        this.jisuanGs = jisuanGs == null ? null : jisuanGs.trim();
    }

    public String getGongshiMs() {
        return gongshiMs;
    }

    public void setGongshiMs(String gongshiMs) {
        this.gongshiMs = gongshiMs == null ? null : gongshiMs.trim();
    }

    public String getJianceLxBm() {
        return jianceLxBm;
    }

    public void setJianceLxBm(String jianceLxBm) {
        // Also stored without trimming, so surrounding whitespace in the input is kept.
        this.jianceLxBm = jianceLxBm;
    }

    public String getAbsCe() {
        return absCe;
    }

    public void setAbsCe(String absCe) {
        // Untrimmed as well; a null or blank argument is stored unchanged.
        this.absCe = absCe;
    }

    public Date getIndate() {
        return indate;
    }

    public void setIndate(Date indate) {
        // Kept by reference; later changes to the caller's Date show up in this row.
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
