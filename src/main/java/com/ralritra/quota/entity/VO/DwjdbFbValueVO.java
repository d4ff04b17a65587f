/*
 * Mutable, serializable holder for one extracted value row. Its string fields are grouped by the
 * source that fills them, and its numeric zhi is kept as a BigDecimal but passes in and out as
 * text through its accessors. Every field is package-private, so classes in this package can read
 * or write them directly, which bypasses the parsing done in setZhi.
 */
package com.ralritra.quota.entity.VO;

import java.io.Serializable;
import java.math.BigDecimal;

public class DwjdbFbValueVO implements Serializable {
	
	/**
	 * Fixed at 1L, so Java serialization keeps this id rather than deriving one from the class
	 * structure; incompatible field changes must therefore be handled by hand.
	 */
	private static final long serialVersionUID = 1L;
	
	//主表预留提取：
	String wenjianId1;
	String wenjianId2;
	//标准完善提取：
	String baogaoLx;
	String baogaoLxBm;
	String baogaoMc;
	String baogaoMcBm;
	String baogaoRq;
	String suoshuBm;
	String xuhaoX;
	String ziduanBmX;
	String ziduanMcX;
	String xuhaoY;
	String ziduanBmY;
	String ziduanMcY;
	
	//明细表提取：
	BigDecimal zhi;
	String biaotiId1;
	String biaotiId2;
	
	//关联表提取：
	String jieguobianma;
	String chazhi;
	public String getWenjianId1() {
		return wenjianId1;
	}
	public void setWenjianId1(String wenjianId1) {
		this.wenjianId1 = wenjianId1;
	}
	public String getWenjianId2() {
		return wenjianId2;
	}
	public void setWenjianId2(String wenjianId2) {
		this.wenjianId2 = wenjianId2;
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
	public String getBaogaoMc() {
		return baogaoMc;
	}
	public void setBaogaoMc(String baogaoMc) {
		this.baogaoMc = baogaoMc;
	}
	public String getBaogaoMcBm() {
		return baogaoMcBm;
	}
	public void setBaogaoMcBm(String baogaoMcBm) {
		this.baogaoMcBm = baogaoMcBm;
	}
	public String getBaogaoRq() {
		return baogaoRq;
	}
	public void setBaogaoRq(String baogaoRq) {
		this.baogaoRq = baogaoRq;
	}
	public String getSuoshuBm() {
		return suoshuBm;
	}
	public void setSuoshuBm(String suoshuBm) {
		this.suoshuBm = suoshuBm;
	}
	public String getXuhaoX() {
		return xuhaoX;
	}
	public void setXuhaoX(String xuhaoX) {
		this.xuhaoX = xuhaoX;
	}
	public String getZiduanBmX() {
		return ziduanBmX;
	}
	public void setZiduanBmX(String ziduanBmX) {
		this.ziduanBmX = ziduanBmX;
	}
	public String getZiduanMcX() {
		return ziduanMcX;
	}
	public void setZiduanMcX(String ziduanMcX) {
		this.ziduanMcX = ziduanMcX;
	}
	public String getXuhaoY() {
		return xuhaoY;
	}
	public void setXuhaoY(String xuhaoY) {
		this.xuhaoY = xuhaoY;
	}
	public String getZiduanBmY() {
		return ziduanBmY;
	}
	public void setZiduanBmY(String ziduanBmY) {
		this.ziduanBmY = ziduanBmY;
	}
	public String getZiduanMcY() {
		return ziduanMcY;
	}
	public void setZiduanMcY(String ziduanMcY) {
		this.ziduanMcY = ziduanMcY;
	}
	/**
	 * The concatenation calls BigDecimal.toString, which keeps the parsed scale (setZhi("1.50")
	 * returns "1.50") and can switch to exponent form (setZhi("0.0000001") returns "1E-7"). Before
	 * any value is set, the result is the text null rather than a null reference.
	 */
	public String getZhi() {
		return zhi+"";
	}
	/**
	 * Parsing uses the BigDecimal string constructor: a null argument throws NullPointerException
	 * and non-numeric text throws NumberFormatException, and either way the previous value stays
	 * in place.
	 */
	public void setZhi(String zhi) {
		this.zhi = new BigDecimal(zhi);
	}
	public String getBiaotiId1() {
		return biaotiId1;
	}
	public void setBiaotiId1(String biaotiId1) {
		this.biaotiId1 = biaotiId1;
	}
	public String getBiaotiId2() {
		return biaotiId2;
	}
	public void setBiaotiId2(String biaotiId2) {
		this.biaotiId2 = biaotiId2;
	}
	public String getJieguobianma() {
		return jieguobianma;
	}
	public void setJieguobianma(String jieguobianma) {
		this.jieguobianma = jieguobianma;
	}
	public String getChazhi() {
		return chazhi;
	}
	public void setChazhi(String chazhi) {
		this.chazhi = chazhi;
	}
	
}
