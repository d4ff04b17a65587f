/*
 * Plain holder for six String fields with snake_case names and matching accessors; no value is
 * checked or converted, and null is accepted.
 */
package com.ralritra.quota.entity.VO;

public class MokuaijinduVO {

	private String wenjian_id;//文件ID
	private String yiji_mk;//一级模块名称
	private String yijji_mk_bm;//一级模块编码
	private String erji_mk;//二级模块名称
	private String erji_mk_bm;//二级模块编码
	private String jiance_zt;//检测状态

	public String getWenjian_id() {
		return wenjian_id;
	}

	public void setWenjian_id(String wenjian_id) {
		this.wenjian_id = wenjian_id;
	}

	public String getYiji_mk() {
		return yiji_mk;
	}

	public void setYiji_mk(String yiji_mk) {
		this.yiji_mk = yiji_mk;
	}

	/**
	 * The accessor spelling matches the field, so name-based mapping must use yijji_mk_bm exactly
	 * as written.
	 */
	public String getYijji_mk_bm() {
		return yijji_mk_bm;
	}

	public void setYijji_mk_bm(String yijji_mk_bm) {
		this.yijji_mk_bm = yijji_mk_bm;
	}

	public String getErji_mk() {
		return erji_mk;
	}

	public void setErji_mk(String erji_mk) {
		this.erji_mk = erji_mk;
	}

	public String getErji_mk_bm() {
		return erji_mk_bm;
	}

	public void setErji_mk_bm(String erji_mk_bm) {
		this.erji_mk_bm = erji_mk_bm;
	}

	public String getJiance_zt() {
		return jiance_zt;
	}

	public void setJiance_zt(String jiance_zt) {
		this.jiance_zt = jiance_zt;
	}
}
