/*
 * Holds one row of code and name strings (typeDm, fxDm, fxMc, typeMc and others), a modification
 * Date, a markId and two extension ids, as a serializable bean. Every String setter trims its
 * argument and passes null through unchanged, so stored text never starts or ends with whitespace.
 * The Date setter keeps the caller's reference as given.
 */
package com.ralritra.quota.entity;

import java.io.Serializable;
import java.util.Date;

public class SsexiyuCodeExplain implements Serializable {
    private String typeDm;

    private String fxDm;

    private String fxMc;

    private String typeMc;

    private String levelJb;

    private String typeJc;

    private String shifouYx;

    private String extendId1;

    private String extendId2;

    private Date modifyDate;

    private String markId;

    /**
     * A fixed serialVersionUID stops Java serialization from rejecting bytes written before a
     * field was added or removed on version grounds alone; changing the value makes previously
     * serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    public String getTypeDm() {
        return typeDm;
    }

    public void setTypeDm(String typeDm) {
        // Trimming example: "  A1 " is stored as "A1", while a blank "   " becomes the empty
        // string, not null, so a blank input and a null input stay distinguishable.
        this.typeDm = typeDm == null ? null : typeDm.trim();
    }

    public String getFxDm() {
        return fxDm;
    }

    public void setFxDm(String fxDm) {
        this.fxDm = fxDm == null ? null : fxDm.trim();
    }

    public String getFxMc() {
        return fxMc;
    }

    public void setFxMc(String fxMc) {
        this.fxMc = fxMc == null ? null : fxMc.trim();
    }

    public String getTypeMc() {
        return typeMc;
    }

    public void setTypeMc(String typeMc) {
        this.typeMc = typeMc == null ? null : typeMc.trim();
    }

    public String getLevelJb() {
        return levelJb;
    }

    public void setLevelJb(String levelJb) {
        this.levelJb = levelJb == null ? null : levelJb.trim();
    }

    public String getTypeJc() {
        return typeJc;
    }

    public void setTypeJc(String typeJc) {
        this.typeJc = typeJc == null ? null : typeJc.trim();
    }

    public String getShifouYx() {
        return shifouYx;
    }

    public void setShifouYx(String shifouYx) {
        this.shifouYx = shifouYx == null ? null : shifouYx.trim();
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

    public Date getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(Date modifyDate) {
        // Date is mutable and is stored by reference, so later changes the caller makes to that
        // same object show through getModifyDate.
        this.modifyDate = modifyDate;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId == null ? null : markId.trim();
    }
}
