/*
 * Mutable holder of nine String values and two Dates, each exposed by a public getter and setter
 * that store or return the value unchanged. There is no constructor beyond the implicit one, so an
 * instance starts with every field null.
 */
package com.ralritra.quota.entity.VO;

import java.util.Date;

public class WenjianxinxiVO {

    private String    wenjian_id;
    private String    yonghu_id;
    private String    xiangmu_id;
    private String    wenjian_mc;
    /**
     * wenjian_lx and wenjian_lx_bm are set independently; nothing here ties one to the other.
     */
    private String    wenjian_lx;
    private String    wenjian_lx_bm;
    private String    wenjian_lj;
    private String    wenjian_qw;
    /**
     * shifou_sc is a String rather than a boolean, so its setter accepts any text and nothing here
     * restricts it to a fixed set of values.
     */
    private String    shifou_sc;
    private Date      indate;
    private Date      modify_time;

    public String getWenjian_id() {
        return wenjian_id;
    }

    public void setWenjian_id(String wenjian_id) {
        this.wenjian_id = wenjian_id;
    }

    public String getYonghu_id() {
        return yonghu_id;
    }

    public void setYonghu_id(String yonghu_id) {
        this.yonghu_id = yonghu_id;
    }

    public String getXiangmu_id() {
        return xiangmu_id;
    }

    public void setXiangmu_id(String xiangmu_id) {
        this.xiangmu_id = xiangmu_id;
    }

    public String getWenjian_mc() {
        return wenjian_mc;
    }

    public void setWenjian_mc(String wenjian_mc) {
        this.wenjian_mc = wenjian_mc;
    }

    public String getWenjian_lx() {
        return wenjian_lx;
    }

    public void setWenjian_lx(String wenjian_lx) {
        this.wenjian_lx = wenjian_lx;
    }

    public String getWenjian_lx_bm() {
        return wenjian_lx_bm;
    }

    public void setWenjian_lx_bm(String wenjian_lx_bm) {
        this.wenjian_lx_bm = wenjian_lx_bm;
    }

    public String getWenjian_lj() {
        return wenjian_lj;
    }

    public void setWenjian_lj(String wenjian_lj) {
        this.wenjian_lj = wenjian_lj;
    }

    public String getWenjian_qw() {
        return wenjian_qw;
    }

    public void setWenjian_qw(String wenjian_qw) {
        this.wenjian_qw = wenjian_qw;
    }

    public String getShifou_sc() {
        return shifou_sc;
    }

    public void setShifou_sc(String shifou_sc) {
        this.shifou_sc = shifou_sc;
    }

    /**
     * Both Date accessors pass the caller's object through without copying, so later mutation of
     * that Date is seen here.
     */
    public Date getIndate() {
        return indate;
    }

    public void setIndate(Date indate) {
        this.indate = indate;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }
}
