/*
 * Carries one BigDecimal value alongside string identifiers, nine Zuobiao strings and further text
 * attributes, exposed through plain getters and setters with no validation. Only the value is
 * converted: setZhi parses text into a BigDecimal and getZhi turns it back into text, so through
 * the accessors it is exchanged only as a String. toString assembles a JSON-shaped string by
 * concatenation. Calls can come in any order, and unset fields stay null.
 */
package com.ralritra.quota.entity.ner.VO;

import java.math.BigDecimal;

/**
 * @Desc NER识别的相关指标关键字VO
 */
public class NerKeyValueVO {
    /**
     * No field has an access modifier, so code in the same package can assign them directly, which
     * for zhi skips the parsing done in setZhi.
     */
    String ziduanBm;
    String ziduanMc;
    BigDecimal zhi;
    String tableName;
    String juziId;

    /**
     * The nine Zuobiao fields are opaque strings here; nothing in this class parses or checks
     * them.
     */
    String rqZuobiao;
    String ztZuobiao;
    String dxZuobiao;
    String xscZuobiao;
    String zbZuobiao;
    String xdcZuobiao;
    String sxZuobiao;
    String zhiZuobiao;
    String qjZuobiao;

    public String getQjZuobiao() {
        return qjZuobiao;
    }

    public void setQjZuobiao(String qjZuobiao) {
        this.qjZuobiao = qjZuobiao;
    }

    String biaotiId;
    String danwei;
    String ysDanwei;
    String baogaoRq;
    String baogaoMcBm;
    String baogaoMc;
    String baogaoLxBm;
    String danyuangeId;
    String operator;
    String kuohao;
    String tb;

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
     * Goes through String.valueOf: an unset value becomes the text null rather than an exception,
     * and the scale chosen at parse time is kept, so 3.0 reads back as 3.0, not 3.
     */
    public String getZhi() {
        return zhi + "";
    }

    /**
     * The only accessor that sets the value; the BigDecimal string constructor throws
     * NumberFormatException on text that is not a decimal number and NullPointerException on null,
     * and the previous value survives either failure.
     */
    public void setZhi(String zhi) {
        this.zhi = new BigDecimal(zhi);
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getJuziId() {
        return juziId;
    }

    public void setJuziId(String juziId) {
        this.juziId = juziId;
    }

    public void setZhiZuobiao(String zhiZuobiao) {
        this.zhiZuobiao = zhiZuobiao;
    }

    public String getRqZuobiao() {
        return rqZuobiao;
    }

    public void setRqZuobiao(String rqZuobiao) {
        this.rqZuobiao = rqZuobiao;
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

    public String getBaogaoRq() {
        return baogaoRq;
    }

    public void setBaogaoRq(String baogaoRq) {
        this.baogaoRq = baogaoRq;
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

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getKuohao() {
        return kuohao;
    }

    public void setKuohao(String kuohao) {
        this.kuohao = kuohao;
    }

    public String getTb() {
        return tb;
    }

    public void setTb(String tb) {
        this.tb = tb;
    }

    public String getZtZuobiao() {
        return ztZuobiao;
    }

    public void setZtZuobiao(String ztZuobiao) {
        this.ztZuobiao = ztZuobiao;
    }

    public String getDxZuobiao() {
        return dxZuobiao;
    }

    public void setDxZuobiao(String dxZuobiao) {
        this.dxZuobiao = dxZuobiao;
    }

    public String getXscZuobiao() {
        return xscZuobiao;
    }

    public void setXscZuobiao(String xscZuobiao) {
        this.xscZuobiao = xscZuobiao;
    }

    public String getZbZuobiao() {
        return zbZuobiao;
    }

    public void setZbZuobiao(String zbZuobiao) {
        this.zbZuobiao = zbZuobiao;
    }

    public String getXdcZuobiao() {
        return xdcZuobiao;
    }

    public void setXdcZuobiao(String xdcZuobiao) {
        this.xdcZuobiao = xdcZuobiao;
    }

    public String getSxZuobiao() {
        return sxZuobiao;
    }

    public void setSxZuobiao(String sxZuobiao) {
        this.sxZuobiao = sxZuobiao;
    }

    public String getZhiZuobiao() {
        return zhiZuobiao;
    }

    /**
     * Quotes every value, zhi included, and concatenates without escaping, so an unset field
     * prints as "null" in quotes. Every field except baogaoMc is printed, in an order that differs
     * from the declaration order.
     */
    @Override
    public String toString() {
        return "{" +
                "\"ziduanBm\":\"" + ziduanBm + '\"' +
                ", \"ziduanMc\":\"" + ziduanMc + '\"' +
                ", \"tableName\":\"" + tableName + '\"' +
                ", \"juziId\":\"" + juziId + '\"' +
                ", \"danwei\":\"" + danwei + '\"' +
                ", \"ysDanwei\":\"" + ysDanwei + '\"' +
                ", \"baogaoRq\":\"" + baogaoRq + '\"' +
                ", \"baogaoMcBm\":\"" + baogaoMcBm + '\"' +
                ", \"baogaoLxBm\":\"" + baogaoLxBm + '\"' +
                ", \"danyuangeId\":\"" + danyuangeId + '\"' +
                ", \"biaotiId\":\"" + biaotiId + '\"' +
                ", \"rqZuobiao\":\"" + rqZuobiao + '\"' +
                ", \"ztZuobiao\":\"" + ztZuobiao + '\"' +
                ", \"dxZuobiao\":\"" + dxZuobiao + '\"' +
                ", \"xscZuobiao\":\"" + xscZuobiao + '\"' +
                ", \"zbZuobiao\":\"" + zbZuobiao + '\"' +
                ", \"xdcZuobiao\":\"" + xdcZuobiao + '\"' +
                ", \"sxZuobiao\":\"" + sxZuobiao + '\"' +
                ", \"zhiZuobiao\":\"" + zhiZuobiao + '\"' +
                ", \"qjZuobiao\":\"" + qjZuobiao + '\"' +
                ", \"operator\":\"" + operator + '\"' +
                ", \"kuohao\":\"" + kuohao + '\"' +
                ", \"tb\":\"" + tb + '\"' +
                ", \"zhi\":\"" + zhi + '\"' +
                '}';
    }
}
