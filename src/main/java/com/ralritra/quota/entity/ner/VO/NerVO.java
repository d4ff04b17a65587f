/*
 * Holds one record of identifiers, names, codes, nine Zuobiao strings, further text fields and
 * five extension slots, plus a single BigDecimal value, all behind plain getters and setters. Only
 * the value is converted: setZhi parses a string into a BigDecimal and getZhi renders it back as
 * text, so through the accessors it travels only as a String. toString writes a JSON-shaped string
 * from a fixed subset of the fields. No method reads another field or needs a prior call, and
 * every field starts as null.
 */
package com.ralritra.quota.entity.ner.VO;

import java.math.BigDecimal;

/**
 * @Desc NER识别的相关指标关键字VO
 */
public class NerVO {
    /**
     * Fields carry no access modifier, so classes in this package can read and write them
     * directly; only zhi has a setter that does more than assign, and direct field access skips
     * it.
     */
    String guid;
    String xiangmuId;
    String wenjianId;
    String gongsiMc;
    String gongsiLx;
    String gongsiLxMc;
    String baogaoLx;
    String baogaoLxBm;
    String duanluoId;
    String juziId;
    String baogaoRq;
    String zbZhuti;
    String ztDuixiang;
    String xiushiCi;
    String ziduanMc;
    String ziduanBm;
    String xiandingciMc;
    String xiandingciBm;
    String xiandingciDbfs;
    String xiandingciDbfsBm;
    String duibiBgr;
    String duibiFs;
    String duibiFsBm;
    /**
     * The one numeric field; every other field is kept as a String, so no number or date format is
     * checked for any of them.
     */
    BigDecimal zhi;
    String danwei;
    String ysDanwei;
    /**
     * qujian and qujianSx are stored as text beside the numeric value; nothing in this class links
     * them to zhi or checks them.
     */
    String qujian;
    String qujianSx;
    /**
     * The nine Zuobiao strings are stored and returned as given; this class never parses or
     * compares them.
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
    /**
     * indate and modifyTime are plain strings, so whatever format the caller passes is kept
     * unchanged, and nothing here orders or compares them.
     */
    String indate;
    String modifyTime;
    String markId;
    /**
     * The five extendId slots are independent strings with no meaning assigned in this class, and
     * toString prints none of them.
     */
    String extendId1;
    String extendId2;
    String extendId3;
    String extendId4;
    String extendId5;

    /**
     * Declared after the other fields, with their accessors placed first in y, x, base order;
     * toString does not print these three.
     */
    String ysziduanMc;
    String ysziduanMcy;
    String ysziduanMcx;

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

    public String getYsziduanMc() {
        return ysziduanMc;
    }

    public void setYsziduanMc(String ysziduanMc) {
        this.ysziduanMc = ysziduanMc;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getXiangmuId() {
        return xiangmuId;
    }

    public void setXiangmuId(String xiangmuId) {
        this.xiangmuId = xiangmuId;
    }

    public String getWenjianId() {
        return wenjianId;
    }

    public void setWenjianId(String wenjianId) {
        this.wenjianId = wenjianId;
    }

    public String getGongsiMc() {
        return gongsiMc;
    }

    public void setGongsiMc(String gongsiMc) {
        this.gongsiMc = gongsiMc;
    }

    public String getGongsiLx() {
        return gongsiLx;
    }

    public void setGongsiLx(String gongsiLx) {
        this.gongsiLx = gongsiLx;
    }

    public String getGongsiLxMc() {
        return gongsiLxMc;
    }

    public void setGongsiLxMc(String gongsiLxMc) {
        this.gongsiLxMc = gongsiLxMc;
    }

    public String getBaogaoLx() {
        return baogaoLx;
    }

    public void setBaogaoLx(String baogaoLx) {
        this.baogaoLx = baogaoLx;
    }

    public String getBaogaoLxBm() {
        return baogaoLxBm;
    }

    public void setBaogaoLxBm(String baogaoLxBm) {
        this.baogaoLxBm = baogaoLxBm;
    }

    public String getDuanluoId() {
        return duanluoId;
    }

    public void setDuanluoId(String duanluoId) {
        this.duanluoId = duanluoId;
    }

    public String getJuziId() {
        return juziId;
    }

    public void setJuziId(String juziId) {
        this.juziId = juziId;
    }

    public String getBaogaoRq() {
        return baogaoRq;
    }

    public void setBaogaoRq(String baogaoRq) {
        this.baogaoRq = baogaoRq;
    }

    public String getZbZhuti() {
        return zbZhuti;
    }

    public void setZbZhuti(String zbZhuti) {
        this.zbZhuti = zbZhuti;
    }

    public String getZtDuixiang() {
        return ztDuixiang;
    }

    public void setZtDuixiang(String ztDuixiang) {
        this.ztDuixiang = ztDuixiang;
    }

    public String getXiushiCi() {
        return xiushiCi;
    }

    public void setXiushiCi(String xiushiCi) {
        this.xiushiCi = xiushiCi;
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

    public String getXiandingciMc() {
        return xiandingciMc;
    }

    public void setXiandingciMc(String xiandingciMc) {
        this.xiandingciMc = xiandingciMc;
    }

    public String getXiandingciBm() {
        return xiandingciBm;
    }

    public void setXiandingciBm(String xiandingciBm) {
        this.xiandingciBm = xiandingciBm;
    }

    public String getXiandingciDbfs() {
        return xiandingciDbfs;
    }

    public void setXiandingciDbfs(String xiandingciDbfs) {
        this.xiandingciDbfs = xiandingciDbfs;
    }

    public String getXiandingciDbfsBm() {
        return xiandingciDbfsBm;
    }

    public void setXiandingciDbfsBm(String xiandingciDbfsBm) {
        this.xiandingciDbfsBm = xiandingciDbfsBm;
    }

    public String getDuibiBgr() {
        return duibiBgr;
    }

    public void setDuibiBgr(String duibiBgr) {
        this.duibiBgr = duibiBgr;
    }

    public String getDuibiFs() {
        return duibiFs;
    }

    public void setDuibiFs(String duibiFs) {
        this.duibiFs = duibiFs;
    }

    public String getDuibiFsBm() {
        return duibiFsBm;
    }

    public void setDuibiFsBm(String duibiFsBm) {
        this.duibiFsBm = duibiFsBm;
    }

    /**
     * Concatenation calls String.valueOf, so an unset value gives the text null and never throws;
     * the scale from parsing survives, so a value parsed from 0.10 comes back as 0.10.
     */
    public String getZhi() {
        return zhi + "";
    }

    /**
     * The BigDecimal string constructor accepts forms such as -1.5 or 2E3 and throws
     * NumberFormatException otherwise, or NullPointerException on null; on failure the field keeps
     * its previous value. There is no BigDecimal overload, so a caller holding a number must pass
     * its text.
     */
    public void setZhi(String zhi) {
        this.zhi = new BigDecimal(zhi);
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

    public String getQujian() {
        return qujian;
    }

    public void setQujian(String qujian) {
        this.qujian = qujian;
    }

    public String getQujianSx() {
        return qujianSx;
    }

    public void setQujianSx(String qujianSx) {
        this.qujianSx = qujianSx;
    }

    public String getRqZuobiao() {
        return rqZuobiao;
    }

    public void setRqZuobiao(String rqZuobiao) {
        this.rqZuobiao = rqZuobiao;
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

    public void setZhiZuobiao(String zhiZuobiao) {
        this.zhiZuobiao = zhiZuobiao;
    }

    public String getQjZuobiao() {
        return qjZuobiao;
    }

    public void setQjZuobiao(String qjZuobiao) {
        this.qjZuobiao = qjZuobiao;
    }

    public String getIndate() {
        return indate;
    }

    public void setIndate(String indate) {
        this.indate = indate;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public String getMarkId() {
        return markId;
    }

    public void setMarkId(String markId) {
        this.markId = markId;
    }

    public String getExtendId1() {
        return extendId1;
    }

    public void setExtendId1(String extendId1) {
        this.extendId1 = extendId1;
    }

    public String getExtendId2() {
        return extendId2;
    }

    public void setExtendId2(String extendId2) {
        this.extendId2 = extendId2;
    }

    public String getExtendId3() {
        return extendId3;
    }

    public void setExtendId3(String extendId3) {
        this.extendId3 = extendId3;
    }

    public String getExtendId4() {
        return extendId4;
    }

    public void setExtendId4(String extendId4) {
        this.extendId4 = extendId4;
    }

    public String getExtendId5() {
        return extendId5;
    }

    public void setExtendId5(String extendId5) {
        this.extendId5 = extendId5;
    }

    /**
     * Builds a JSON-shaped string by concatenation, quoting every value including zhi and escaping
     * nothing, so unset fields print as "null" in quotes. It covers 16 fields; guid, xiangmuId,
     * wenjianId, gongsiMc, duibiFs, indate, modifyTime, markId, the extension slots and others are
     * left out, so two records that differ only in those fields print the same text.
     */
    @Override
    public String toString() {
        return "{" +
                "\"ziduanBm\":\"" + ziduanBm + '\"' +
                ", \"ziduanMc\":\"" + ziduanMc + '\"' +
                ", \"juziId\":\"" + juziId + '\"' +
                ", \"danwei\":\"" + danwei + '\"' +
                ", \"baogaoRq\":\"" + baogaoRq + '\"' +
                ", \"baogaoLxBm\":\"" + baogaoLxBm + '\"' +
                ", \"rqZuobiao\":\"" + rqZuobiao + '\"' +
                ", \"ztZuobiao\":\"" + ztZuobiao + '\"' +
                ", \"dxZuobiao\":\"" + dxZuobiao + '\"' +
                ", \"xscZuobiao\":\"" + xscZuobiao + '\"' +
                ", \"zbZuobiao\":\"" + zbZuobiao + '\"' +
                ", \"xdcZuobiao\":\"" + xdcZuobiao + '\"' +
                ", \"sxZuobiao\":\"" + sxZuobiao + '\"' +
                ", \"zhiZuobiao\":\"" + zhiZuobiao + '\"' +
                ", \"qjZuobiao\":\"" + qjZuobiao + '\"' +
                ", \"zhi\":\"" + zhi + '\"' +
                '}';
    }
}
