/*
 * Fields with no 2 counterpart hold a single value only: gongsi_mc, baogao_mc_bm, the three xuhao
 * fields and ziduan_mc_y. Every value, zhi included, is a String, so numeric comparison has to
 * parse it first.
 */
package com.ralritra.quota.entity.VO;

import lombok.Data;

/**
 * 多文件财务数据：文件1与文件2同一字段的值（带2的为文件2）
 */
@Data
public class CaiWuYxAndSj {

    private String gongsi_mc;
    private String baogao_lx;
    private String baogao_lx2;
    private String baogao_lx_bm;
    private String baogao_lx_bm2;
    private String baogao_mc;
    private String baogao_mc2;
    private String baogao_mc_bm;
    private String baogao_rq;
    private String baogao_rq2;
    private String xuhao;
    private String xuhao_x;
    private String xuhao_y;
    private String ziduan_mc;
    private String ziduan_mc2;
    private String ziduan_mc_x;
    private String ziduan_mc_x2;
    private String ziduan_mc_y;
    private String biaoti_id;
    private String biaoti_id2;
    private String danyuange_id;
    private String danyuange_id2;
    private String zhi;
    private String zhi2;
    private String ys_danwei;
    private String ys_danwei2;

}
