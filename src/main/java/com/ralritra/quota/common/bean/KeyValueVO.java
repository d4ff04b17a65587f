/*
 * Carries one record's fields as plain strings plus a numeric zhi held as a BigDecimal, with a
 * getter and setter for each. KvFilter reads ziduanBm and getZhi to fill its lookup map, tests
 * shujuTzBm to decide whether a value's sign is flipped, writes operator as "+" or "-", and uses
 * toString to build the kvn text of a check result. zhi crosses the API as text in both
 * directions, and a second setter also accepts a BigDecimal directly.
 */
package com.ralritra.quota.common.bean;

import java.math.BigDecimal;

/**
 * excel校验字段bean
 */
public class KeyValueVO {
    String ziduanBm;
    String ziduanMc;
    /**
     * The only non-String field; because setZhi(String) parses into it, bad numeric text fails
     * when it is set rather than when it is read.
     */
    BigDecimal zhi;
    String tableName;
    String juziId;
    String zuobiao;
    String zhiZuobiao;
    String rqZuobiao;
    String biaotiId;//表头id
    String danwei;
    String ysDanwei;
    String baogaoRq;
    String baogaoMcBm;
    String baogaoLxBm;
    String danyuangeId;
    String ysziduanMc;
    String ysziduanMcx;
    String ysziduanMcy;
    /**
     * KvFilter.getKeyValueData compares this with CodeConstant.Code.IMPAIRMENT and
     * IMPAIRMENT_AMONG; either match sends the record through setVoOperator, which stores its
     * value with the sign flipped.
     */
    private String shujuTzBm;//数据调整
    /**
     * KvFilter sets this to "+" or "-" only for records whose ziduanBm is among the rule's summed
     * terms after the first; otherwise it keeps whatever was set before.
     */
    private String operator;//判断是否相加减
    private String kuohao;//括号类型
    private String gongsiMc;//公式名称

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

    public String getYsziduanMc() {
        return ysziduanMc;
    }

    public void setYsziduanMc(String ysziduanMc) {
        this.ysziduanMc = ysziduanMc;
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
     * A null zhi yields null. BigDecimal.toString can return exponent form, e.g. "1E+3".
     */
    public String getZhi() {
        return zhi == null ? null : zhi + "";
    }

    /**
     * Parses with the BigDecimal constructor, so null throws NullPointerException and text such as
     * "1,000" throws NumberFormatException. Because of the BigDecimal overload, a bare
     * setZhi(null) does not compile; the null must be typed.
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

    public String getShujuTzBm() {
        return shujuTzBm;
    }

    public String getOperator() {
        return operator;
    }

    public String getKuohao() {
        return kuohao;
    }

    public String getGongsiMc() {
        return gongsiMc;
    }

    /**
     * This stores the value as given. Passing null makes getZhi return null.
     */
    public void setZhi(BigDecimal zhi) {
        this.zhi = zhi;
    }

    public void setShujuTzBm(String shujuTzBm) {
        this.shujuTzBm = shujuTzBm;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setKuohao(String kuohao) {
        this.kuohao = kuohao;
    }

    public void setGongsiMc(String gongsiMc) {
        this.gongsiMc = gongsiMc;
    }

    @Override
	public String toString() {
		// Builds JSON-shaped text from eleven fields in a fixed order, leaving out zuobiao,
		// operator and the other remaining fields; a null value appears as the quoted word null.
		// KvFilter.filterKvBNGJ stores list.toString(), which joins these strings.
		return "{\"ziduanBm\":\"" + ziduanBm + "\", \"ziduanMc\":\"" + ziduanMc + "\", \"tableName\":\"" + tableName
                + "\", \"juziId\":\"" + juziId + "\", \"danwei\":\"" + danwei + "\", \"ysDanwei\":\"" + ysDanwei + "\", \"baogaoRq\":\""
                + baogaoRq + "\", \"baogaoMcBm\":\"" + baogaoMcBm + "\", \"baogaoLxBm\":\"" + baogaoLxBm
                + "\", \"danyuangeId\":\"" + danyuangeId + "\", \"zhi\":\"" + zhi + "\"}";
	}
}
