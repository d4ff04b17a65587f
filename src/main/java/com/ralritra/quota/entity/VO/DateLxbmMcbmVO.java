/*
 * Groups seven String values with get/set pairs that store and return them unchanged. The fields
 * have no access modifier, so other classes in this package can read and write them directly,
 * bypassing the setters.
 */
package com.ralritra.quota.entity.VO;

/**
 * Each field name also occurs in CwJiaoyanJieguoVO, so a property-by-name copy between the two
 * would carry over all seven. Unlike that class it is not Serializable, and without a toString
 * printing an instance shows only the class name and a hash code.
 */
public class DateLxbmMcbmVO {
    String baogaoRq;
    String baogaoLxBm;
    String baogaoMcBm;
    String baogaoLx;
    String baogaoMc;
    String gongsiMc;
    String biaotiId;

    public String getBaogaoRq() {
        return baogaoRq;
    }

    public void setBaogaoRq(String baogaoRq) {
        this.baogaoRq = baogaoRq;
    }

    public String getBaogaoLxBm() {
        return baogaoLxBm;
    }

    public void setBaogaoLxBm(String baogaoLxBm) {
        this.baogaoLxBm = baogaoLxBm;
    }

    public String getBaogaoMcBm() {
        return baogaoMcBm;
    }

    public void setBaogaoMcBm(String baogaoMcBm) {
        this.baogaoMcBm = baogaoMcBm;
    }

    public String getBaogaoLx() {
        return baogaoLx;
    }

    public void setBaogaoLx(String baogaoLx) {
        this.baogaoLx = baogaoLx;
    }

    public String getBaogaoMc() {
        return baogaoMc;
    }

    public void setBaogaoMc(String baogaoMc) {
        this.baogaoMc = baogaoMc;
    }

    public String getGongsiMc() {
        return gongsiMc;
    }

    public void setGongsiMc(String gongsiMc) {
        this.gongsiMc = gongsiMc;
    }

    public String getBiaotiId() {
        return biaotiId;
    }

    public void setBiaotiId(String biaotiId) {
        this.biaotiId = biaotiId;
    }
}
