/*
 * Mutable holder of eight String values and one Date, each reached only through its own public
 * getter and setter. Nothing here validates, copies or links the values, so any consistency
 * between them, such as between jiance_lx and jiance_lx_bm, is left to the callers that fill it.
 */
package com.ralritra.quota.entity.VO;

import java.util.Date;

public class WenjianJianceJiluVO {
    private String jiance_id;   //检测ID
    private String wenjian_id;  //检测文件ID
    private String wenjian_id2; //关联文件ID
    private String yonghu_id;  //检测人员ID
    private String jiance_lx;  //检测类型
    private String jiance_lx_bm; //检测类型CODE
    /**
     * jiance_sj is plain text while modify_time is a Date, so nothing here parses or checks the
     * format of that text.
     */
    private String jiance_sj;  //检测时间
    private String jiance_zt;  //检测状态
    private Date modify_time;  //修改时间

    public String getJiance_id() {
        return jiance_id;
    }

    public void setJiance_id(String jiance_id) {
        this.jiance_id = jiance_id;
    }

    public String getWenjian_id() {
        return wenjian_id;
    }

    public void setWenjian_id(String wenjian_id) {
        this.wenjian_id = wenjian_id;
    }

    public String getWenjian_id2() {
        return wenjian_id2;
    }

    public void setWenjian_id2(String wenjian_id2) {
        this.wenjian_id2 = wenjian_id2;
    }

    public String getYonghu_id() {
        return yonghu_id;
    }

    public void setYonghu_id(String yonghu_id) {
        this.yonghu_id = yonghu_id;
    }

    public String getJiance_lx() {
        return jiance_lx;
    }

    public void setJiance_lx(String jiance_lx) {
        this.jiance_lx = jiance_lx;
    }

    public String getJiance_lx_bm() {
        return jiance_lx_bm;
    }

    public void setJiance_lx_bm(String jiance_lx_bm) {
        this.jiance_lx_bm = jiance_lx_bm;
    }

    public String getJiance_sj() {
        return jiance_sj;
    }

    public void setJiance_sj(String jiance_sj) {
        this.jiance_sj = jiance_sj;
    }

    public String getJiance_zt() {
        return jiance_zt;
    }

    public void setJiance_zt(String jiance_zt) {
        this.jiance_zt = jiance_zt;
    }

    /**
     * The same Date object is handed out and taken in without copying, so changing it through a
     * returned reference also changes the value held here.
     */
    public Date getModify_time() {
        return modify_time;
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }
}
