/*
 * Mutable holder of twenty-one String values and one BigDecimal, grouped into a base value with X
 * and Y companions for the ziduan codes and names, their ys names and the shujuTz codes. The
 * number zhi can be set either from text, which is parsed, or directly as a BigDecimal, and is
 * always read back as text. toString renders most fields as a JSON-shaped string built by hand.
 */
package com.ralritra.quota.entity.VO;

import java.math.BigDecimal;

public class ZhibiaoMcAndValueWBGJJSVO {
    String ziduanBm;
    String ziduanBmX;
    String ziduanBmY;
    String ziduanMc;
    String ziduanMcX;
    String ziduanMcY;
    BigDecimal zhi;
    String baogaoRq;
    String baogaoMcBm;
    String baogaoLxBm;
    String biaotiId;

    String operator;
    String danwei;
    String ysDanwei;
    String kuohao;
    String danyuangeId;

    /**
     * These three names and the three shujuTz codes below are left out of toString, so they never
     * show in its output.
     */
    String ysziduanMc;
    String ysziduanMcx;
    String ysziduanMcy;



    /**
     * The ys names use a lower-case x and y suffix, so their bean property names are ysziduanMcx
     * and ysziduanMcy, unlike ziduanMcX and ziduanMcY.
     */
    public String getYsziduanMc() {
        return ysziduanMc;
    }

    public void setYsziduanMc(String ysziduanMc) {
        this.ysziduanMc = ysziduanMc;
    }

    public String getYsziduanMcy() {
        return ysziduanMcy;
    }

    public void setYsziduanMcy(String ysziduanMcy) {
        this.ysziduanMcy = ysziduanMcy;
    }

    public String getYsziduanMcx() {
        return ysziduanMcx;
    }

    public void setYsziduanMcx(String ysziduanMcx) {
        this.ysziduanMcx = ysziduanMcx;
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
     * Concatenation turns zhi into BigDecimal.toString(), or into the text null when zhi is unset
     * or was set to null through the BigDecimal setter.
     */
    public String getZhi() {
        return zhi+"";
    }

    /**
     * Throws NumberFormatException on non-numeric or blank text and NullPointerException on null;
     * zhi then keeps its previous value.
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

    public String getBaogaoLxBm() {
        return baogaoLxBm;
    }

    public void setBaogaoLxBm(String baogaoLxBm) {
        this.baogaoLxBm = baogaoLxBm;
    }

    public String getBiaotiId() {
        return biaotiId;
    }

    public void setBiaotiId(String biaotiId) {
        this.biaotiId = biaotiId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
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

    public String getKuohao() {
        return kuohao;
    }

    public void setKuohao(String kuohao) {
        this.kuohao = kuohao;
    }

    public String getDanyuangeId() {
        return danyuangeId;
    }

    public void setDanyuangeId(String danyuangeId) {
        this.danyuangeId = danyuangeId;
    }

    /**
     * Unlike the fields above, these three are private, so same-package code must go through the
     * accessors.
     */
    private String shujuTzBm;
    private String shujuTzBmx;
    private String shujuTzBmy;

    public String getShujuTzBm() {
        return shujuTzBm;
    }

    public String getShujuTzBmx() {
        return shujuTzBmx;
    }

    public String getShujuTzBmy() {
        return shujuTzBmy;
    }

    /**
     * Overloads the String setter and stores the BigDecimal as given without parsing, so null is
     * accepted here; an argument typed as BigDecimal reaches this overload and one typed as String
     * reaches the parsing one.
     */
    public void setZhi(BigDecimal zhi) {
        this.zhi = zhi;
    }

    public void setShujuTzBm(String shujuTzBm) {
        this.shujuTzBm = shujuTzBm;
    }

    public void setShujuTzBmx(String shujuTzBmx) {
        this.shujuTzBmx = shujuTzBmx;
    }

    public void setShujuTzBmy(String shujuTzBmy) {
        this.shujuTzBmy = shujuTzBmy;
    }

    /**
     * Each value is placed between double quotes without escaping, zhi included; for example
     * ziduanBm "A1", zhi 2.5 and the rest unset give {"ziduanBm":"A1", "ziduanMc":"null", ...
     * "zhi":"2.5"}, so null fields appear as quoted null text.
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
                ", \"operator\":\"" + operator + '\"' +
                ", \"danwei\":\"" + danwei + '\"' +
                ", \"ysDanwei\":\"" + ysDanwei + '\"' +
                ", \"kuohao\":\"" + kuohao + '\"' +
                ", \"danyuangeId\":\"" + danyuangeId + '\"' +
                ", \"zhi\":\"" + zhi +'\"' +
                '}';
    }
}
