/*
 * Plain holder pairing the text fields gongsiLx and gongsiLxMc, which are read and written
 * directly without checks.
 */
package com.ralritra.quota.entity.VO;

public class GongsiLxVO {

	private String gongsiLx;
	private String gongsiLxMc;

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
	
	
}
