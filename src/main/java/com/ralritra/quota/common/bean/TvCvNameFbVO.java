/*
 * Holds a table name and a cell value together with groups of descriptive strings, all as plain
 * Strings behind getters and setters, with no validation and no derived values. Unlike KeyValueVO,
 * the cell value is not parsed as a number, so any text, including null, is stored unchanged.
 * toString renders most of the fields as JSON-shaped text.
 */
package com.ralritra.quota.common.bean;

/**
 * 分表单元格 上下结构数据
 */
public class TvCvNameFbVO {
    String tableValue;  // 表名
    String contentValue;// 单元格的值

    /**
     * ziduanMc, ziduanMcX and ziduanMcY are set independently; no setter fills one from another,
     * so a caller must set each variant it needs.
     */
    String ziduanMc;
    String ziduanMcX;
    String ziduanMcY;

    /**
     * The same holds for ziduanBm and its X and Y variants, which are also separate from the Mc
     * group.
     */
    String ziduanBm;
    String ziduanBmX;
    String ziduanBmY;

    String zuobiao;
    String zhiZuobiao;
    String rqZuobiao;

    String danwei;
    String baogaoRq;
    String baogaoMcBm;
    String baogaoLxBm;
    String danyuangeId;
    /**
     * These three fields have accessors but toString does not write them, so they never appear in
     * its output.
     */
    String ysziduanMc;
    String ysziduanMcx;
    String ysziduanMcy;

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

    public String  getTableValue() {
        return tableValue;
    }

    public void setTableValue(String tableValue) {
        this.tableValue = tableValue;
    }

    public String  getContentValue() {
        return contentValue;
    }

    /**
     * Stored as given with no trimming or number check; a caller that needs a number must parse
     * it, whereas KeyValueVO.setZhi does that at set time.
     */
    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
    }

    public String getZiduanMc() {
        return ziduanMc;
    }

    public void setZiduanMc(String ziduanMc) {
        this.ziduanMc = ziduanMc;
    }

    public String getZiduanBm() {
        return ziduanBm;
    }

    public void setZiduanBm(String ziduanBm) {
        this.ziduanBm = ziduanBm;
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

    public String getZuobiao() {
        return zuobiao;
    }

    public void setZuobiao(String zuobiao) {
        this.zuobiao = zuobiao;
    }

    public String getZhiZuobiao() {
        return zhiZuobiao;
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

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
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

    @Override
    public String toString() {
        // Writes sixteen fields in a fixed order, with baogaoRq placed after baogaoLxBm; each
        // value is put inside quotes as it is, so a null appears as the quoted word null.
        return "{\"tableValue\":\"" + tableValue + "\", \"contentValue\":\"" + contentValue
                + "\", \"ziduanMc\":\"" + ziduanMc + "\", \"ziduanMcX\":\"" + ziduanMcX + "\", \"ziduanMcY\":\"" + ziduanMcY
                + "\", \"ziduanBm\":\"" + ziduanBm + "\", \"ziduanBmX\":\"" + ziduanBmX + "\", \"ziduanBmY\":\""
                + ziduanBmY + "\", \"zuobiao\":\"" + zuobiao + "\", \"zhiZuobiao\":\"" + zhiZuobiao + "\", \"rqZuobiao\":\""
                + rqZuobiao + "\", \"danwei\":\"" + danwei + "\", \"baogaoMcBm\":\""
                + baogaoMcBm + "\", \"baogaoLxBm\":\"" + baogaoLxBm + "\", \"baogaoRq\":\"" + baogaoRq
                + "\", \"danyuangeId\":\"" + danyuangeId + "\"}";
    }

}
