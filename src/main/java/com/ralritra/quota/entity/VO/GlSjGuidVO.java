/*
 * Flat, mutable bean of String fields that carries one related-data record between layers:
 * identifiers, field names and codes, the *zuobiao values, units, report and company descriptors,
 * result codes, formula text and the left/right report links. It holds no logic; each accessor
 * only reads or assigns its own field. Every value, numeric ones such as zhi and chazhi included,
 * is stored as text, so parsing and formatting are left to callers. No serialVersionUID is
 * declared, so Java serialization derives the id from the class structure, and changing the
 * members changes that id.
 */
package com.ralritra.quota.entity.VO;

import java.io.Serializable;

public class GlSjGuidVO implements Serializable {
	/**
	 * Upper-case fields such as JUZI_ID keep their spelling in the accessors. Under JavaBeans
	 * naming, getJUZI_ID maps to the property JUZI_ID because its first two letters are capitals,
	 * so any mapper keyed on that name must use it unchanged.
	 */
	private String JUZI_ID;
	/**
	 * GL_SJ_GUID is separate from glsjGuid and glsjGuidt below; each is set and read on its own,
	 * and nothing copies one into another.
	 */
	private String GL_SJ_GUID;

	private String ziduanMc;
	private String ziduanBm;
	private String ziduanMcBmY;//Y轴主键
	private String xuhao;
	/**
	 * BIAOTI_ID, biaotiId and biaotiIdF are three independent fields with the distinct JavaBeans
	 * properties BIAOTI_ID, biaotiId and biaotiIdF, so setting one never changes the others.
	 */
	private String BIAOTI_ID;
	private String biaotiIdF; // 处理成FID
	// sx 字段值
	private String rqzuobiao;// 行qi
	private String ztzuobiao;// tc
	private String dxzuobiao;// tc
	private String zbzuobiao;// 重要性
	private String xsczuobiao;// 现手差值
	private String xdczuobiao;// 现点差值
	private String sxzuobiao;// 上行值
	private String zhizuobiao;// 数据金额
	
	private String DANWEI;//数据单位
	private String ysdanwei;//原始单位
	private String danyuangeid;//单元格id

	private String BAOGAO_RQ;
	private String BAOGAO_QI;
	private String qiancaozuo;
	private String houcaozuo;
	/**
	 * Fields such as BaoGaoLx start with a capital, but getBaoGaoLx maps to the property baoGaoLx,
	 * so mapping by field and mapping by accessor see different names. The neighbouring baogaoMc
	 * uses a lower-case b, so its property differs in case from the baoGao prefix of the others.
	 */
	private String BaoGaoLx;
	private String BaoGaoLxBm;
	private String baogaoMc;
	private String BaoGaoMcBm;

	private String gongsiId;
	private String xiangmuId;
	private String shifouhulue;
	private String GS_ZUOCE;
	private String gsyouceYunSu;
	private String jisuanchazhi;
	/**
	 * zhi here is plain text, unlike the BigDecimal-backed zhi in DwjdbFbValueVO, so any string,
	 * including null, is accepted without parsing.
	 */
	private String zhi;
	/**
	 * chazhi and jisuanchazhi are kept separately; nothing in this class derives one from the
	 * other or from zhi.
	 */
	private String chazhi;

	private String jieguolxbm;
	private String jieguolx;
	private String jieguobianma;
	private String jieguomiaoshu;
	private String gongsimc;
	private String gongsilx;
	private String gongsilxmc;
	private String biaotiId;
	private String markId;
	private String extendId1;//附件类型(扩展)
	private String extendId2;
	private String extendId3;
	private String extendId4;
	private String extendId5;
	
	private String gongshi;
	/**
	 * GUID is independent of GL_SJ_GUID, glsjGuid and glsjGuidt; each must be filled by the caller
	 * that needs it.
	 */
	private String GUID;
	private String glsjGuid;// 左报表sj_guid(详查底稿)(右边则是其他)
	private String glsjGuidt;// 右报表sj_guid(详查底稿)(左边则是其他)
	private String glsjGuidTable;// 左报表字段对应的reportid
	private String glsjGuidtTable;// 右报表字段对应的reportid
	private String jisuanzhi;// 计算值(底稿预览)
	
	/**
	 * Getters return the stored reference as is and setters accept null without checks, so any
	 * field that was never set reads as null.
	 */
	public String getGsyouceYunSu() {
		return gsyouceYunSu;
	}

	public void setGsyouceYunSu(String gsyouceYunSu) {
		this.gsyouceYunSu = gsyouceYunSu;
	}

	public String getGS_ZUOCE() {
		return GS_ZUOCE;
	}

	/**
	 * The parameter is spelled gS_ZUOCE, so the unqualified assignment reaches the field. Renaming
	 * the parameter to match the field would make it assign to itself. The same holds for the
	 * other setters written without this.
	 */
	public void setGS_ZUOCE(String gS_ZUOCE) {
		GS_ZUOCE = gS_ZUOCE;
	}

	public String getShifouhulue() {
		return shifouhulue;
	}

	public void setShifouhulue(String shifouhulue) {
		this.shifouhulue = shifouhulue;
	}

	public String getXiangmuId() {
		return xiangmuId;
	}

	public void setXiangmuId(String xiangmuId) {
		this.xiangmuId = xiangmuId;
	}

	public String getGongsiId() {
		return gongsiId;
	}

	public void setGongsiId(String gongsiId) {
		this.gongsiId = gongsiId;
	}

	public String getBaogaoMc() {
		return baogaoMc;
	}

	public void setBaogaoMc(String baogaoMc) {
		this.baogaoMc = baogaoMc;
	}

	public String getJisuanchazhi() {
		return jisuanchazhi;
	}

	public void setJisuanchazhi(String jisuanchazhi) {
		this.jisuanchazhi = jisuanchazhi;
	}

	public String getJisuanzhi() {
		return jisuanzhi;
	}

	public void setJisuanzhi(String jisuanzhi) {
		this.jisuanzhi = jisuanzhi;
	}

	public String getGL_SJ_GUID() {
		return GL_SJ_GUID;
	}

	public void setGL_SJ_GUID(String gL_SJ_GUID) {
		GL_SJ_GUID = gL_SJ_GUID;
	}

	public String getBaoGaoLxBm() {
		return BaoGaoLxBm;
	}

	public void setBaoGaoLxBm(String baoGaoLxBm) {
		BaoGaoLxBm = baoGaoLxBm;
	}

	public String getBaoGaoMcBm() {
		return BaoGaoMcBm;
	}

	public void setBaoGaoMcBm(String baoGaoMcBm) {
		BaoGaoMcBm = baoGaoMcBm;
	}

	public String getChazhi() {
		return chazhi;
	}

	public void setChazhi(String chazhi) {
		this.chazhi = chazhi;
	}

	public String getJieguolxbm() {
		return jieguolxbm;
	}

	public void setJieguolxbm(String jieguolxbm) {
		this.jieguolxbm = jieguolxbm;
	}

	public String getJieguolx() {
		return jieguolx;
	}

	public void setJieguolx(String jieguolx) {
		this.jieguolx = jieguolx;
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

	public String getGongsimc() {
		return gongsimc;
	}

	public void setGongsimc(String gongsimc) {
		this.gongsimc = gongsimc;
	}

	public String getGongsilx() {
		return gongsilx;
	}

	public void setGongsilx(String gongsilx) {
		this.gongsilx = gongsilx;
	}

	public String getGongsilxmc() {
		return gongsilxmc;
	}

	public void setGongsilxmc(String gongsilxmc) {
		this.gongsilxmc = gongsilxmc;
	}

	public String getBiaotiId() {
		return biaotiId;
	}

	public void setBiaotiId(String biaotiId) {
		this.biaotiId = biaotiId;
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

	public String getGongshi() {
		return gongshi;
	}

	public void setGongshi(String gongshi) {
		this.gongshi = gongshi;
	}

	public String getBaoGaoLx() {
		return BaoGaoLx;
	}

	public void setBaoGaoLx(String baoGaoLx) {
		BaoGaoLx = baoGaoLx;
	}

	public String getGUID() {
		return GUID;
	}

	public void setGUID(String gUID) {
		GUID = gUID;
	}

	public String getGlsjGuid() {
		return glsjGuid;
	}

	public void setGlsjGuid(String glsjGuid) {
		this.glsjGuid = glsjGuid;
	}

	public String getGlsjGuidt() {
		return glsjGuidt;
	}

	public void setGlsjGuidt(String glsjGuidt) {
		this.glsjGuidt = glsjGuidt;
	}

	public String getGlsjGuidTable() {
		return glsjGuidTable;
	}

	public void setGlsjGuidTable(String glsjGuidTable) {
		this.glsjGuidTable = glsjGuidTable;
	}

	public String getGlsjGuidtTable() {
		return glsjGuidtTable;
	}

	public void setGlsjGuidtTable(String glsjGuidtTable) {
		this.glsjGuidtTable = glsjGuidtTable;
	}

	public String getJUZI_ID() {
		return JUZI_ID;
	}

	public void setJUZI_ID(String jUZI_ID) {
		JUZI_ID = jUZI_ID;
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

	public String getZiduanMcBmY() {
		return ziduanMcBmY;
	}

	public void setZiduanMcBmY(String ziduanMcBmY) {
		this.ziduanMcBmY = ziduanMcBmY;
	}

	public String getXuhao() {
		return xuhao;
	}

	public void setXuhao(String xuhao) {
		this.xuhao = xuhao;
	}

	public String getBIAOTI_ID() {
		return BIAOTI_ID;
	}

	public void setBIAOTI_ID(String bIAOTI_ID) {
		BIAOTI_ID = bIAOTI_ID;
	}

	public String getBiaotiIdF() {
		return biaotiIdF;
	}

	public void setBiaotiIdF(String biaotiIdF) {
		this.biaotiIdF = biaotiIdF;
	}

	public String getRqzuobiao() {
		return rqzuobiao;
	}

	public void setRqzuobiao(String rqzuobiao) {
		this.rqzuobiao = rqzuobiao;
	}

	public String getZtzuobiao() {
		return ztzuobiao;
	}

	public void setZtzuobiao(String ztzuobiao) {
		this.ztzuobiao = ztzuobiao;
	}

	public String getDxzuobiao() {
		return dxzuobiao;
	}

	public void setDxzuobiao(String dxzuobiao) {
		this.dxzuobiao = dxzuobiao;
	}

	public String getXsczuobiao() {
		return xsczuobiao;
	}

	public void setXsczuobiao(String xsczuobiao) {
		this.xsczuobiao = xsczuobiao;
	}

	public String getXdczuobiao() {
		return xdczuobiao;
	}

	public void setXdczuobiao(String xdczuobiao) {
		this.xdczuobiao = xdczuobiao;
	}

	public String getSxzuobiao() {
		return sxzuobiao;
	}

	public void setSxzuobiao(String sxzuobiao) {
		this.sxzuobiao = sxzuobiao;
	}

	/**
	 * zhizuobiao is a separate field from zhi; setting one leaves the other unchanged.
	 */
	public String getZhizuobiao() {
		return zhizuobiao;
	}

	public void setZhizuobiao(String zhizuobiao) {
		this.zhizuobiao = zhizuobiao;
	}

	public String getDANWEI() {
		return DANWEI;
	}

	public void setDANWEI(String dANWEI) {
		DANWEI = dANWEI;
	}

	public String getYsdanwei() {
		return ysdanwei;
	}

	public void setYsdanwei(String ysdanwei) {
		this.ysdanwei = ysdanwei;
	}

	public String getDanyuangeid() {
		return danyuangeid;
	}

	public void setDanyuangeid(String danyuangeid) {
		this.danyuangeid = danyuangeid;
	}
	/**
	 * BAOGAO_RQ and BAOGAO_QI are kept as plain text with no format check or conversion.
	 */
	public String getBAOGAO_RQ() {
		return BAOGAO_RQ;
	}

	public void setBAOGAO_RQ(String bAOGAO_RQ) {
		BAOGAO_RQ = bAOGAO_RQ;
	}

	public String getBAOGAO_QI() {
		return BAOGAO_QI;
	}

	public void setBAOGAO_QI(String bAOGAO_QI) {
		BAOGAO_QI = bAOGAO_QI;
	}

	public String getZhi() {
		return zhi;
	}

	public void setZhi(String zhi) {
		this.zhi = zhi;
	}

	public String getZbzuobiao() {
		return zbzuobiao;
	}

	public void setZbzuobiao(String zbzuobiao) {
		this.zbzuobiao = zbzuobiao;
	}
	/**
	 * qiancaozuo and houcaozuo are set independently, and nothing in this class applies them to
	 * any other value.
	 */
	public String getQiancaozuo() {
		return qiancaozuo;
	}

	public void setQiancaozuo(String qiancaozuo) {
		this.qiancaozuo = qiancaozuo;
	}

	public String getHoucaozuo() {
		return houcaozuo;
	}

	public void setHoucaozuo(String houcaozuo) {
		this.houcaozuo = houcaozuo;
	}

}
