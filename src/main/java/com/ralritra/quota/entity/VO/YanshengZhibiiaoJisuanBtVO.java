/*
 * Mutable holder of twelve String values and one BigDecimal, where the number is accepted and
 * returned as text: setZhi parses the string into zhi and getZhi turns it back into a string. The
 * other accessors pass values through unchanged. The fields have package access, so classes in the
 * same package can also read or write them directly, bypassing that conversion.
 */
package com.ralritra.quota.entity.VO;

import java.math.BigDecimal;

public class YanshengZhibiiaoJisuanBtVO {

    String wenjianId;
    String baogaoLxBm;
    String baogaoLx;
    String baogaoMcBm;
    String baogaoMc;
    String baogaoRq;
    String ziduanBm;
    String ziduanMc;
    BigDecimal zhi;
    String jisuangongshi;
    String jisuangongshiZw;
    String indate;

    public String getBiaotiId() {
        return biaotiId;
    }

    public void setBiaotiId(String biaotiId) {
        this.biaotiId = biaotiId;
    }

    String biaotiId;

    public String getWenjianId() {
        return wenjianId;
    }

    public void setWenjianId(String wenjianId) {
        this.wenjianId = wenjianId;
    }

    public String getBaogaoLxBm() {
        return baogaoLxBm;
    }

    public void setBaogaoLxBm(String baogaoLxBm) {
        this.baogaoLxBm = baogaoLxBm;
    }

    public String getBaogaoLx() {
        return baogaoLx;
    }

    public void setBaogaoLx(String baogaoLx) {
        this.baogaoLx = baogaoLx;
    }

    public String getBaogaoMcBm() {
        return baogaoMcBm;
    }

    public void setBaogaoMcBm(String baogaoMcBm) {
        this.baogaoMcBm = baogaoMcBm;
    }

    public String getBaogaoMc() {
        return baogaoMc;
    }

    public void setBaogaoMc(String baogaoMc) {
        this.baogaoMc = baogaoMc;
    }

    public String getBaogaoRq() {
        return baogaoRq;
    }

    public void setBaogaoRq(String baogaoRq) {
        this.baogaoRq = baogaoRq;
    }

    public String getZiduanBm() {
        return ziduanBm;
    }

    public void setZiduanBm(String ziduanBm) {
        this.ziduanBm = ziduanBm;
    }

    public String getZiduanMc() {
        return ziduanMc;
    }

    public void setZiduanMc(String ziduanMc) {
        this.ziduanMc = ziduanMc;
    }

    /**
     * Concatenation yields BigDecimal.toString(), so setZhi("1.50") comes back as "1.50" with its
     * scale kept, a value parsed from "1E+3" comes back as "1E+3", and an unset zhi gives the text
     * null.
     */
    public String  getZhi() {
        return zhi +"";
    }

    /**
     * new BigDecimal rejects null with a NullPointerException and blank or non-numeric text,
     * including text with surrounding spaces, with a NumberFormatException, leaving zhi unchanged.
     */
    public void setZhi(String zhi) {
        this.zhi = new BigDecimal(zhi);
    }

    public String getJisuangongshi() {
        return jisuangongshi;
    }

    public void setJisuangongshi(String jisuangongshi) {
        this.jisuangongshi = jisuangongshi;
    }

    public String getJisuangongshiZw() {
        return jisuangongshiZw;
    }

    public void setJisuangongshiZw(String jisuangongshiZw) {
        this.jisuangongshiZw = jisuangongshiZw;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }
}
