/*
 * A holder for seven String fields and a BigDecimal zhi behind getters and setters, where zhi is
 * converted to and from text at the boundary.
 */
package com.ralritra.quota.common.bean;

import java.math.BigDecimal;

/**
 * 文表勾稽校验字段的bean
 */
public class KeyValueWBGJVO {
    String ziduanBm;
    String ziduanMc;
    BigDecimal zhi;
    String juziId;
    String zuobiao;
    String zhiZuobiao;
    String rqZuobiao;
    String baogaoRq;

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

    public String getZhi() {
        // Unlike KeyValueVO.getZhi, a null zhi comes back as the string "null" rather than null,
        // because string concatenation renders null that way.
        return zhi+"";
    }

    public void setZhi(String zhi) {
        // Parses with the BigDecimal constructor, so null throws NullPointerException and
        // non-numeric text throws NumberFormatException; this class has no BigDecimal overload.
        this.zhi = new BigDecimal(zhi);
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

    public String getBaogaoRq() {
        return baogaoRq;
    }

    public void setBaogaoRq(String baogaoRq) {
        this.baogaoRq = baogaoRq;
    }
}
