/*
 * Mutable holder of eleven String values and one BigDecimal, with the same fields as
 * YanshengZhibiiaoJisuanBtVO except biaotiId. The number zhi is converted from and to text in its
 * accessors, while every other accessor stores or returns its value as given. Package-access
 * fields let same-package code reach them without the accessors.
 */
package com.ralritra.quota.entity.VO;

import java.math.BigDecimal;

public class YanshengZhibiiaoJisuanVO {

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
     * Returns BigDecimal.toString() of zhi through concatenation: "2.500" set earlier comes back
     * as "2.500", "-3E-2" comes back as "-0.03", and a zhi never set returns the four-letter text
     * null.
     */
    public String getZhi() {
        return zhi +"";
    }

    /**
     * Parsing throws NumberFormatException for text that is not a decimal number and
     * NullPointerException for null, so callers must pass numeric text; on failure the previous
     * zhi stays.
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
