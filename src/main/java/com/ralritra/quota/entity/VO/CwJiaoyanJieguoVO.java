/*
 * Carries one record of several dozen String values between layers. It has no logic beyond plain
 * get/set pairs and a toString. Callers fill it through setters in any order and read it back
 * through getters. Nothing is computed, checked or defaulted, so each field stays null until set
 * and takes any text, including values that look numeric. A few fields differ from others only in
 * letter case, such as Biaotiid and biaotiId, and those are stored and accessed on their own.
 */
package com.ralritra.quota.entity.VO;

import java.io.Serializable;

/**
 * Java serialization works here because every instance field is a String. A new instance field of
 * a type that is not Serializable would make writing an instance fail with
 * NotSerializableException.
 */
public class CwJiaoyanJieguoVO implements Serializable {
    /*
     * 校验记录编码
     */
    private String jiaoyanJlBm;

    /**
     * Capitalised field whose accessors getZiduanmc and setZiduanmc sit further down. Under
     * JavaBeans naming the property appears as ziduanmc, not in the field's spelling, and toString
     * does not print this field.
     */
    private String Ziduanmc;
    /*
     * 文件ID
     */
    private String wenjianId;

    /*
     * 公司ID
     */
    private String gongsiId;

    /*
     * 项目ID
     */
    private String xiangmuId;

    /*
     * 规则编码
     */
    private String guizeId;

    /*
     * 报告期
     */
    private String baogaoqi;

    /*
     * 规则编码
     */
    private String guizeIdSx;

    //院二级字段名称
    private String ysziduanmc;

    //院的字段名称
    private String ziduanmcx;
    /*
     * 字段
     */
    private String ziduan;

    /*
     * 值
     */
    private String zhi;

    /*
     * 计算值
     */
    private String jisuanzhi;

    /*
     * 差值
     */
    private String chazhi;

    /*
     * 结果编码
     */
    private String jieguobianma;

    /*
     * 结果描述
     */
    private String jieguomiaoshu;

    /*
     * 是否忽略
     */
    private String shifouhulue;

    /*
     * 入库时间
     */
    private String indate;

    /*
     * 修改时间
     */
    private String modifyTime;

    /*
     * 段落标记
     */
    private String markId;

    /*
     * 句子ID
     */
    private String juziId;

    /*
     * 字段值
     */
    private String ziduanZl;

    /*
     * 报告类型编码
     */
    private String baogaoLxBm;

    /*
     * 报告名称编码
     */
    private String baogaoMcBm;

    /*
     * 报告类型
     */
    private String baogaoLx;

    /*
     * 报告名称
     */
    private String baogaoMc;
    /*
     * 报告日期
     */
    private String baogaoRq;

    /*
     * 公司名称
     */
    private String gongsiMc;

    /*
     * 扩展ID1
     */
    private String extendId1;

    /*
     * 扩展ID2
     */
    private String extendId2;

    /*
     * 扩展ID3
     */
    private String extendId3;

    /*
     * 扩展ID4
     */
    private String extendId4;

    /*
     * 扩展ID5
     */
    private String extendId5;

    /*
     * 表题ID
     */
    private String biaotiId;

    /*
     * 公司类型
     */
    private String gongsiLx;

    /*
     * 公司类型名称
     */
    private String gongsiLxMc;

    /*
     * 规则说明
     */
    private String guizeMc;

    /*
     * 公式描述
     */
    private String gongshiMs;

    /*
     * 单位类型
     */
    private String danwei;

    /**
     * The capitalised fields from here through Houcaozuo follow one pattern: each setter assigns
     * without this., because its lowercase parameter cannot shadow the capitalised field. None of
     * them appears in toString.
     */
    private String Ziduanbm;

    private String Ziduanmcbmy;

    private String Xuhao;

    /**
     * Biaotiid and the lowercase biaotiId are two separate fields, with the separate accessor
     * pairs getBiaotiid and getBiaotiId. Setting one leaves the other as it was, and toString
     * prints only biaotiId.
     */
    private String Biaotiid;

    private String Biaotiidf;

    private String Dxzuobiao;

    private String Rqzuobiao;

    private String Ztzuobiao;

    private String Xsczuobiao;

    private String Zbzuobiao;

    private String Xdczuobiao;

    private String Sxzuobiao;

    private String Zhizuobiao;

    /**
     * Danwei is a different field from the lowercase danwei. getDanwei and setDanwei further down
     * read and write the lowercase one.
     */
    private String Danwei;

    private String Ysdanwei;

    private String Danyuangeid;

    private String Qiancaozuo;

    private String Houcaozuo;

    /**
     * jieguoLx and jieguoLxBm, unlike the capitalised fields just above, are printed at the end of
     * toString.
     */
    private String jieguoLx;

    private String jieguoLxBm;

    public String getZiduanmc() {
        return Ziduanmc;
    }

    /**
     * Plain assignment with no trimming or null check. The field differs from the parameter only
     * in case, so renaming the parameter to Ziduanmc would make this a self-assignment that leaves
     * the field unchanged.
     */
    public void setZiduanmc(String ziduanmc) {
        Ziduanmc = ziduanmc;
    }

    /**
     * ysziduanmc and ziduanmcx are lowercase fields with ordinary this.-qualified setters, yet
     * like Ziduanmc they are left out of toString.
     */
    public String getYsziduanmc() {
        return ysziduanmc;
    }

    public void setYsziduanmc(String ysziduanmc) {
        this.ysziduanmc = ysziduanmc;
    }

    public String getZiduanmcx() {
        return ziduanmcx;
    }

    public void setZiduanmcx(String ziduanmcx) {
        this.ziduanmcx = ziduanmcx;
    }

    /**
     * Because this number is fixed, Java serialization treats streams written before fields were
     * added or removed as compatible: missing fields read back as null and unknown ones are
     * dropped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Static, so it belongs to the class rather than to any instance, and it always returns 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getQiancaozuo() {
        return Qiancaozuo;
    }

    public void setQiancaozuo(String qiancaozuo) {
        Qiancaozuo = qiancaozuo;
    }

    public String getHoucaozuo() {
        return Houcaozuo;
    }

    public void setHoucaozuo(String houcaozuo) {
        Houcaozuo = houcaozuo;
    }

    public String getXsczuobiao() {
        return Xsczuobiao;
    }

    public void setXsczuobiao(String xsczuobiao) {
        Xsczuobiao = xsczuobiao;
    }

    public String getZbzuobiao() {
        return Zbzuobiao;
    }

    public void setZbzuobiao(String zbzuobiao) {
        Zbzuobiao = zbzuobiao;
    }

    public String getXdczuobiao() {
        return Xdczuobiao;
    }

    public void setXdczuobiao(String xdczuobiao) {
        Xdczuobiao = xdczuobiao;
    }

    public String getSxzuobiao() {
        return Sxzuobiao;
    }

    public void setSxzuobiao(String sxzuobiao) {
        Sxzuobiao = sxzuobiao;
    }

    public String getZhizuobiao() {
        return Zhizuobiao;
    }

    public void setZhizuobiao(String zhizuobiao) {
        Zhizuobiao = zhizuobiao;
    }

    public String getYsdanwei() {
        return Ysdanwei;
    }

    public void setYsdanwei(String ysdanwei) {
        Ysdanwei = ysdanwei;
    }

    public String getDanyuangeid() {
        return Danyuangeid;
    }

    public void setDanyuangeid(String danyuangeid) {
        Danyuangeid = danyuangeid;
    }

    public String getBiaotiidf() {
        return Biaotiidf;
    }

    public void setBiaotiidf(String biaotiidf) {
        Biaotiidf = biaotiidf;
    }

    public String getDxzuobiao() {
        return Dxzuobiao;
    }

    public void setDxzuobiao(String dxzuobiao) {
        Dxzuobiao = dxzuobiao;
    }

    public String getRqzuobiao() {
        return Rqzuobiao;
    }

    public void setRqzuobiao(String rqzuobiao) {
        Rqzuobiao = rqzuobiao;
    }

    public String getZtzuobiao() {
        return Ztzuobiao;
    }

    public void setZtzuobiao(String ztzuobiao) {
        Ztzuobiao = ztzuobiao;
    }

    public String getZiduanmcbmy() {
        return Ziduanmcbmy;
    }

    public void setZiduanmcbmy(String ziduanmcbmy) {
        Ziduanmcbmy = ziduanmcbmy;
    }

    public String getXuhao() {
        return Xuhao;
    }

    public void setXuhao(String xuhao) {
        Xuhao = xuhao;
    }

    public String getBiaotiid() {
        return Biaotiid;
    }

    public void setBiaotiid(String biaotiid) {
        Biaotiid = biaotiid;
    }

    public String getZiduanbm() {
        return Ziduanbm;
    }

    public void setZiduanbm(String ziduanbm) {
        Ziduanbm = ziduanbm;
    }

    /**
     * First field printed by toString. Like the others it may be null, and nothing here requires
     * it to be set before the object is used.
     */
    public String getJiaoyanJlBm() {
        return jiaoyanJlBm;
    }

    public void setJiaoyanJlBm(String jiaoyanJlBm) {
        this.jiaoyanJlBm = jiaoyanJlBm;
    }

    public String getWenjianId() {
        return wenjianId;
    }

    public void setWenjianId(String wenjianId) {
        this.wenjianId = wenjianId;
    }

    public String getGongsiId() {
        return gongsiId;
    }

    public void setGongsiId(String gongsiId) {
        this.gongsiId = gongsiId;
    }

    public String getXiangmuId() {
        return xiangmuId;
    }

    public void setXiangmuId(String xiangmuId) {
        this.xiangmuId = xiangmuId;
    }

    public String getGuizeId() {
        return guizeId;
    }

    public void setGuizeId(String guizeId) {
        this.guizeId = guizeId;
    }

    public String getZiduanZl() {
        return ziduanZl;
    }

    public void setZiduanZl(String ziduanZl) {
        this.ziduanZl = ziduanZl;
    }

    public String getBaogaoqi() {
        return baogaoqi;
    }

    public void setBaogaoqi(String baogaoqi) {
        this.baogaoqi = baogaoqi;
    }

    public String getGuizeIdSx() {
        return guizeIdSx;
    }

    public void setGuizeIdSx(String guizeIdSx) {
        this.guizeIdSx = guizeIdSx;
    }

    public String getZiduan() {
        return ziduan;
    }

    public void setZiduan(String ziduan) {
        this.ziduan = ziduan;
    }

    /**
     * zhi, jisuanzhi and chazhi are each stored on their own as text. No value here is derived
     * from another, so setting zhi or jisuanzhi leaves chazhi as it was.
     */
    public String getZhi() {
        return zhi;
    }

    public void setZhi(String zhi) {
        this.zhi = zhi;
    }

    public String getJisuanzhi() {
        return jisuanzhi;
    }

    public void setJisuanzhi(String jisuanzhi) {
        this.jisuanzhi = jisuanzhi;
    }

    public String getChazhi() {
        return chazhi;
    }

    public void setChazhi(String chazhi) {
        this.chazhi = chazhi;
    }

    public String getJieguobianma() {
        return jieguobianma;
    }

    public void setJieguobianma(String jieguobianma) {
        this.jieguobianma = jieguobianma;
    }

    public String getJieguomiaoshu() {
        return jieguomiaoshu;
    }

    public void setJieguomiaoshu(String jieguomiaoshu) {
        this.jieguomiaoshu = jieguomiaoshu;
    }

    /**
     * Returns the text as stored, with no conversion to a boolean, so callers compare strings
     * themselves. Its setter sits further down, after the gongsiMc accessors.
     */
    public String getShifouhulue() {
        return shifouhulue;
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

    public String getGongsiMc() {
        return gongsiMc;
    }

    public void setGongsiMc(String gongsiMc) {
        this.gongsiMc = gongsiMc;
    }

    public void setShifouhulue(String shifouhulue) {
        this.shifouhulue = shifouhulue;
    }

    /**
     * indate and modifyTime are held as text with no parsing, so their format is whatever the
     * caller set.
     */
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

    public String getJuziId() {
        return juziId;
    }

    public void setJuziId(String juziId) {
        this.juziId = juziId;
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

    public String getBaogaoRq() {
        return baogaoRq;
    }

    public void setBaogaoRq(String baogaoRq) {
        this.baogaoRq = baogaoRq;
    }

    public String getGuizeMc() {
        return guizeMc;
    }

    public void setGuizeMc(String guizeMc) {
        this.guizeMc = guizeMc;
    }

    public String getGongshiMs() {
        return gongshiMs;
    }

    public void setGongshiMs(String gongshiMs) {
        this.gongshiMs = gongshiMs;
    }

    /**
     * The five extendId slots are independent plain fields. Nothing here orders them or ties one
     * to another.
     */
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

    public String getBiaotiId() {
        return biaotiId;
    }

    public void setBiaotiId(String biaotiId) {
        this.biaotiId = biaotiId;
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

    /**
     * Reads the lowercase danwei, not the capitalised Danwei field declared earlier. toString
     * likewise prints only danwei.
     */
    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public String getJieguoLx() {
        return jieguoLx;
    }

    public void setJieguoLx(String jieguoLx) {
        this.jieguoLx = jieguoLx;
    }

    public String getJieguoLxBm() {
        return jieguoLxBm;
    }

    public void setJieguoLxBm(String jieguoLxBm) {
        this.jieguoLxBm = jieguoLxBm;
    }

    /**
     * Builds one line of name='value' pairs by concatenation. An unset field prints as ='null'
     * after its name, for example zhi='null', which looks the same as a field holding the text
     * null. Values are not escaped, so a value containing a quote makes the output ambiguous.
     */
    @Override
    public String toString() {
        // Only the fields listed here are printed. Ziduanmc, ysziduanmc, ziduanmcx and the
        // capitalised fields are left out, so their values never show in this output.
        return "CwJiaoyanJieguoVO{" +
                "jiaoyanJlBm='" + jiaoyanJlBm + '\'' +
                ", wenjianId='" + wenjianId + '\'' +
                ", gongsiId='" + gongsiId + '\'' +
                ", xiangmuId='" + xiangmuId + '\'' +
                ", guizeId='" + guizeId + '\'' +
                ", baogaoqi='" + baogaoqi + '\'' +
                ", guizeIdSx='" + guizeIdSx + '\'' +
                ", ziduan='" + ziduan + '\'' +
                ", zhi='" + zhi + '\'' +
                ", jisuanzhi='" + jisuanzhi + '\'' +
                ", chazhi='" + chazhi + '\'' +
                ", jieguobianma='" + jieguobianma + '\'' +
                ", jieguomiaoshu='" + jieguomiaoshu + '\'' +
                ", shifouhulue='" + shifouhulue + '\'' +
                ", indate='" + indate + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                ", markId='" + markId + '\'' +
                ", juziId='" + juziId + '\'' +
                ", ziduanZl='" + ziduanZl + '\'' +
                ", baogaoLxBm='" + baogaoLxBm + '\'' +
                ", baogaoMcBm='" + baogaoMcBm + '\'' +
                ", baogaoLx='" + baogaoLx + '\'' +
                ", baogaoMc='" + baogaoMc + '\'' +
                ", baogaoRq='" + baogaoRq + '\'' +
                ", gongsiMc='" + gongsiMc + '\'' +
                ", extendId1='" + extendId1 + '\'' +
                ", extendId2='" + extendId2 + '\'' +
                ", extendId3='" + extendId3 + '\'' +
                ", extendId4='" + extendId4 + '\'' +
                ", extendId5='" + extendId5 + '\'' +
                ", biaotiId='" + biaotiId + '\'' +
                ", gongsiLx='" + gongsiLx + '\'' +
                ", gongsiLxMc='" + gongsiLxMc + '\'' +
                ", danwei='" + danwei + '\'' +
                ", jieguoLx='" + jieguoLx + '\'' +
                ", jieguoLxBm='" + jieguoLxBm + '\'' +
                '}';
    }
}
