/*
 * Carries one BigDecimal value and a set of string attributes through plain getters and setters,
 * with no logic beyond converting the value. The value crosses the accessors as text: getZhi
 * renders it by concatenation and setZhi(String) parses it, while a second setZhi overload stores
 * a BigDecimal as given. toString builds a JSON-shaped string from a subset of the fields. No
 * method needs another to be called first, and every field starts as null.
 */
package com.ralritra.quota.entity.VO;

import java.math.BigDecimal;

public class ZhibiaoMcAndValueWbgjjsBtVO {
    /**
     * Fields from here to ysziduanMcy have no access modifier, so classes in the same package can
     * read or write them directly and bypass the setters; the four fields further down are private
     * and reachable only through their accessors.
     */
    String ziduanBm;
    String ziduanBmX;
    String ziduanBmY;
    String ziduanMc;
    String ziduanMcX;
    String ziduanMcY;
    /**
     * Held as a BigDecimal rather than text, so setZhi(String) must parse successfully before
     * anything is stored; while unset it stays null.
     */
    BigDecimal zhi;
    String baogaoRq;
    String baogaoMcBm;
    String baogaoMc;
    String danwei;
    String ysDanwei;
    String biaotiId;
    String baogaoLxBm;
    String baogaoLx;

    String danyuangeId;
    String kuohao;
    String operator;
    String xuhaoX;
    String xuhaoY;

    String ysziduanMc;
    String ysziduanMcx;
    String ysziduanMcy;

    private String shujuTzBm;
    private String shujuTzBmx;
    private String shujuTzBmy;
    private String zhichuxiangLxBm;

    public String getYsziduanMc() {
        return ysziduanMc;
    }

    public void setYsziduanMc(String ysziduanMc) {
        this.ysziduanMc = ysziduanMc;
    }

    public String getYsziduanMcx() {
        return ysziduanMcx;
    }

    public void setYsziduanMcx(String ysziduanMcx) {
        this.ysziduanMcx = ysziduanMcx;
    }

    public String getYsziduanMcy() {
        return ysziduanMcy;
    }

    public void setYsziduanMcy(String ysziduanMcy) {
        this.ysziduanMcy = ysziduanMcy;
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
     * Concatenation with an empty string goes through String.valueOf, so an unset value yields the
     * text null instead of throwing, and the scale from parsing is kept: a value parsed from 1E+3
     * comes back as 1E+3.
     */
    public String getZhi() {
        return zhi + "";
    }

    /**
     * The BigDecimal string constructor keeps the scale, so 12.50 reads back as 12.50; non-numeric
     * text throws NumberFormatException and null throws NullPointerException, and in both cases
     * the old value stays in place.
     */
    public void setZhi(String zhi) {
        this.zhi = new BigDecimal(zhi);
    }

    public String getBaogaoRq() {
        return baogaoRq;
    }

    public void setBaogaoRq(String baogaoRq) {
        this.baogaoRq = baogaoRq;
    }

    public String getZiduanBmX() {
        return ziduanBmX;
    }

    public void setZiduanBmX(String ziduanBmX) {
        this.ziduanBmX = ziduanBmX;
    }

    public String getZiduanBmY() {
        return ziduanBmY;
    }

    public void setZiduanBmY(String ziduanBmY) {
        this.ziduanBmY = ziduanBmY;
    }

    public String getZiduanMcX() {
        return ziduanMcX;
    }

    public void setZiduanMcX(String ziduanMcX) {
        this.ziduanMcX = ziduanMcX;
    }

    public String getZiduanMcY() {
        return ziduanMcY;
    }

    public void setZiduanMcY(String ziduanMcY) {
        this.ziduanMcY = ziduanMcY;
    }

    public String getBaogaoMcBm() {
        return baogaoMcBm;
    }

    public void setBaogaoMcBm(String baogaoMcBm) {
        this.baogaoMcBm = baogaoMcBm;
    }

    public String getBiaotiId() {
        return biaotiId;
    }

    public void setBiaotiId(String biaotiId) {
        this.biaotiId = biaotiId;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public String getYsDanwei() {
        return ysDanwei;
    }

    public void setYsDanwei(String ysDanwei) {
        this.ysDanwei = ysDanwei;
    }

    public String getBaogaoLxBm() {
        return baogaoLxBm;
    }

    public void setBaogaoLxBm(String baogaoLxBm) {
        this.baogaoLxBm = baogaoLxBm;
    }

    public String getDanyuangeId() {
        return danyuangeId;
    }

    public void setDanyuangeId(String danyuangeId) {
        this.danyuangeId = danyuangeId;
    }

    public String getKuohao() {
        return kuohao;
    }

    public void setKuohao(String kuohao) {
        this.kuohao = kuohao;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getXuhaoX() {
        return xuhaoX;
    }

    public void setXuhaoX(String xuhaoX) {
        this.xuhaoX = xuhaoX;
    }

    public String getXuhaoY() {
        return xuhaoY;
    }

    public void setXuhaoY(String xuhaoY) {
        this.xuhaoY = xuhaoY;
    }

    public String getBaogaoMc() {
        return baogaoMc;
    }

    public void setBaogaoMc(String baogaoMc) {
        this.baogaoMc = baogaoMc;
    }

    public String getBaogaoLx() {
        return baogaoLx;
    }

    public void setBaogaoLx(String baogaoLx) {
        this.baogaoLx = baogaoLx;
    }

    /**
     * Stores the BigDecimal as given with no parsing, so null is accepted here and makes getZhi
     * return the text null; because this overload and the String one both accept null, a call with
     * a bare null literal is ambiguous and needs a cast.
     */
    public void setZhi(BigDecimal zhi) {
        this.zhi = zhi;
    }

    public String getShujuTzBm() {
        return shujuTzBm;
    }

    public void setShujuTzBm(String shujuTzBm) {
        this.shujuTzBm = shujuTzBm;
    }

    public String getShujuTzBmx() {
        return shujuTzBmx;
    }

    public void setShujuTzBmx(String shujuTzBmx) {
        this.shujuTzBmx = shujuTzBmx;
    }

    public String getShujuTzBmy() {
        return shujuTzBmy;
    }

    public void setShujuTzBmy(String shujuTzBmy) {
        this.shujuTzBmy = shujuTzBmy;
    }

    public String getZhichuxiangLxBm() {
        return zhichuxiangLxBm;
    }

    public void setZhichuxiangLxBm(String zhichuxiangLxBm) {
        this.zhichuxiangLxBm = zhichuxiangLxBm;
    }

    /**
     * Each value, zhi included, is wrapped in double quotes and inserted unescaped, so an unset
     * field prints as "null" in quotes. baogaoMc, baogaoLx, the ysziduan fields, the shujuTz codes
     * and zhichuxiangLxBm are not printed, so a field appears here only if added by hand.
     */
    @Override
    public String toString() {
        return "{" +
                "\"ziduanBm\":\"" + ziduanBm + '\"' +
                ", \"ziduanMc\":\"" + ziduanMc + '\"' +
                ", \"baogaoRq\":\"" + baogaoRq + '\"' +
                ", \"ziduanBmX\":\"" + ziduanBmX + '\"' +
                ", \"ziduanBmY\":\"" + ziduanBmY + '\"' +
                ", \"ziduanMcX\":\"" + ziduanMcX + '\"' +
                ", \"ziduanMcY\":\"" + ziduanMcY + '\"' +
                ", \"baogaoMcBm\":\"" + baogaoMcBm + '\"' +
                ", \"baogaoLxBm\":\"" + baogaoLxBm + '\"' +
                ", \"biaotiId\":\"" + biaotiId + '\"' +
                ", \"danwei\":\"" + danwei + '\"' +
                ", \"ysDanwei\":\"" + ysDanwei + '\"' +
                ", \"danyuangeId\":\"" + danyuangeId + '\"' +
                ", \"operator\":\"" + operator + '\"' +
                ", \"kuohao\":\"" + kuohao + '\"' +
                ", \"xuhaoX\":\"" + xuhaoX + '\"' +
                ", \"xuhaoY\":\"" + xuhaoY + '\"' +
                ", \"zhi\":\"" + zhi + '\"' +
                '}';
    }
}
