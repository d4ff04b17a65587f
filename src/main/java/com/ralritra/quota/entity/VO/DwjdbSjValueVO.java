/*
 * Pairs one numeric zhi with a biaotiId; zhi is parsed on set and turned back into text on get,
 * just as in DwjdbFbValueVO.
 */
package com.ralritra.quota.entity.VO;

import java.math.BigDecimal;

public class DwjdbSjValueVO {
	BigDecimal zhi;
	String biaotiId;
	public String getZhi() {
		return zhi+"";
	}
	public void setZhi(String zhi) {
		this.zhi = new BigDecimal(zhi);
	}
	public String getBiaotiId() {
		return biaotiId;
	}
	public void setBiaotiId(String biaotiId) {
		this.biaotiId = biaotiId;
	}
	
}
