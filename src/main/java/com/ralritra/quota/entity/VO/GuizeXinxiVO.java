/*
 * Serializable holder for one record of twenty String fields and two Date fields. Eleven of the
 * String setters trim surrounding whitespace from non-null input, while the other nine store the
 * text as given. Anyone adding or renaming a field must choose which of these behaviours it gets.
 */
package com.ralritra.quota.entity.VO;

import java.io.Serializable;
import java.util.Date;

public class GuizeXinxiVO implements Serializable {

	/**
	 * Fixed at 1L, so the serialization id does not follow changes to the class structure.
	 */
	private static final long serialVersionUID = 1L;

	private String guizeId;
	private String juziId;
	private String gongsiMc;
	private String baogaoLxBm;
	/**
	 * The field is spelled ZiduanMc with a capital Z, but getZiduanMc/setZiduanMc map to the
	 * property ziduanMc, so reflection on fields and on properties sees different names.
	 */
	private String ZiduanMc;
	private String guizeLj;
	/**
	 * guizeIdSx is stored untrimmed, unlike guizeId, so padded input stays padded here but is
	 * stripped in guizeId.
	 */
	private String guizeIdSx;
	private String guizeMc;
	private String jisuanGs;
	private String gongshiMs;
	private String jianceLxBm;
	private String absCe;

	/**
	 * Both dates are stored and returned by reference with no copy, so later changes to that Date
	 * object also change what this object holds.
	 */
	private Date indate;
	private Date modifyTime;

	private String markId;
	private String extendId1;
	private String extendId2;
	private String extendId3;
	private String extendId4;
	private String extendId5;
	
	//结果类型 和 结果编码
	private String jieguoLx;
	private String jieguoLxBm;
	

	public String getGongsiMc() {
		return gongsiMc;
	}

	public void setGongsiMc(String gongsiMc) {
		this.gongsiMc = gongsiMc;
	}

	public String getBaogaoLxBm() {
		return baogaoLxBm;
	}

	public void setBaogaoLxBm(String baogaoLxBm) {
		this.baogaoLxBm = baogaoLxBm;
	}

	public String getZiduanMc() {
		return ZiduanMc;
	}

	public void setZiduanMc(String ziduanMc) {
		ZiduanMc = ziduanMc;
	}

	public String getJuziId() {
		return juziId;
	}

	public void setJuziId(String juziId) {
		this.juziId = juziId;
	}

	public String getGuizeId() {
		return guizeId;
	}

	public void setGuizeId(String guizeId) {
		// Null stays null; otherwise trim removes leading and trailing characters up to U+0020, so
		// " R01 " is stored as "R01". The other trimming setters follow the same pattern.
		this.guizeId = guizeId == null ? null : guizeId.trim();
	}

	public String getGuizeLj() {
		return guizeLj;
	}

	public void setGuizeLj(String guizeLj) {
		this.guizeLj = guizeLj == null ? null : guizeLj.trim();
	}

	public String getGuizeIdSx() {
		return guizeIdSx;
	}

	public void setGuizeIdSx(String guizeIdSx) {
		this.guizeIdSx = guizeIdSx;
	}

	public String getGuizeMc() {
		return guizeMc;
	}

	public void setGuizeMc(String guizeMc) {
		this.guizeMc = guizeMc == null ? null : guizeMc.trim();
	}

	public String getJisuanGs() {
		return jisuanGs;
	}

	public void setJisuanGs(String jisuanGs) {
		this.jisuanGs = jisuanGs == null ? null : jisuanGs.trim();
	}

	public String getGongshiMs() {
		return gongshiMs;
	}

	public void setGongshiMs(String gongshiMs) {
		this.gongshiMs = gongshiMs == null ? null : gongshiMs.trim();
	}

	public String getJianceLxBm() {
		return jianceLxBm;
	}

	public void setJianceLxBm(String jianceLxBm) {
		this.jianceLxBm = jianceLxBm;
	}

	public String getAbsCe() {
		return absCe;
	}

	public void setAbsCe(String absCe) {
		this.absCe = absCe;
	}

	public Date getIndate() {
		return indate;
	}

	public void setIndate(Date indate) {
		this.indate = indate;
	}

	public Date getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(Date modifyTime) {
		this.modifyTime = modifyTime;
	}

	public String getMarkId() {
		return markId;
	}

	public void setMarkId(String markId) {
		this.markId = markId == null ? null : markId.trim();
	}

	public String getExtendId1() {
		return extendId1;
	}

	public void setExtendId1(String extendId1) {
		this.extendId1 = extendId1 == null ? null : extendId1.trim();
	}

	public String getExtendId2() {
		return extendId2;
	}

	public void setExtendId2(String extendId2) {
		this.extendId2 = extendId2 == null ? null : extendId2.trim();
	}

	public String getExtendId3() {
		return extendId3;
	}

	public void setExtendId3(String extendId3) {
		this.extendId3 = extendId3 == null ? null : extendId3.trim();
	}

	public String getExtendId4() {
		return extendId4;
	}

	public void setExtendId4(String extendId4) {
		this.extendId4 = extendId4 == null ? null : extendId4.trim();
	}

	public String getExtendId5() {
		return extendId5;
	}

	public void setExtendId5(String extendId5) {
		this.extendId5 = extendId5 == null ? null : extendId5.trim();
	}

	/**
	 * For the jieguoLx pair, both getters are declared before their setters, and both setters
	 * store the input without trimming.
	 */
	public String getJieguoLx() {
		return jieguoLx;
	}

	public String getJieguoLxBm() {
		return jieguoLxBm;
	}

	public void setJieguoLx(String jieguoLx) {
		this.jieguoLx = jieguoLx;
	}

	public void setJieguoLxBm(String jieguoLxBm) {
		this.jieguoLxBm = jieguoLxBm;
	}

	
}
