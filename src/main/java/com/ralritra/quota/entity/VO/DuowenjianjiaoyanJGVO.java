/*
 * Holds one record of String values. Most come in pairs suffixed 1 and 2 for the two sides being
 * compared, plus single values shared by both. Fields use snake_case, and the accessors keep the
 * underscores, so under JavaBeans naming the properties are wenjian_id1, piluzhi_zb2 and so on.
 * Nothing is computed or checked: each setter stores what it is given, null included, and the two
 * sides of a pair are never compared or kept in step here. The class is not Serializable and has
 * no toString.
 */
package com.ralritra.quota.entity.VO;

/**
 * 多文件数值校验结果表
 */

public class DuowenjianjiaoyanJGVO {
    //校验记录编码
    private String jiaoyan_jl_bm;

    //文件1的ID
    private String wenjian_id1;

    //文件2的ID
    private String wenjian_id2;

    //文件1的类型
    private String wenjian_lx1;

    //文件2的类型
    private String wenjian_lx2;

    //文件1的类型编码
    private String wenjian_lx_bm1;

    //文件2的类型编码
    private String wenjian_lx_bm2;

    //结果描述
    private String jieguo_ms;

    //结果类型
    private String jieguo_lx;

    //结果类型编码
    private String jieguo_lx_bm;

    //对比类型
    private String duibi_lx;

    //对比类型编码
    private String duibi_lx_bm;

    //文件1的数据所在段落ID
    private String duanluo_bm1;

    //文件2的数据所在段落ID
    private String duanluo_bm2;

    //文件1的数据所在句子位置值
    private String pianyi_zhi1;

    //文件2的数据所在句子位置值
    private String pianyi_zhi2;

    //文件1的句子Id
    private String juzi_bm1;

    //文件2的句子Id
    private String juzi_bm2;

    //是否忽略
    private String sf_hulue;

    //单元格编码1
    private String danyuange_bm1;

    //单元格编码2
    private String danyuange_bm2;

    //规则编码
    private String guize_bm;

    //规则描述
    private String guize_mc;

    //披露值坐标1
    private String piluzhi_zb1;

    //披露值坐标2
    private String piluzhi_zb2;

    /**
     * The piluzhi_zb accessors come first though their fields are declared last. Each ...1
     * accessor and its ...2 twin touch different fields, so setting one side leaves the other null
     * until it is set.
     */
    public String getPiluzhi_zb1() {
        return piluzhi_zb1;
    }

    public void setPiluzhi_zb1(String piluzhi_zb1) {
        this.piluzhi_zb1 = piluzhi_zb1;
    }

    public String getPiluzhi_zb2() {
        return piluzhi_zb2;
    }

    public void setPiluzhi_zb2(String piluzhi_zb2) {
        this.piluzhi_zb2 = piluzhi_zb2;
    }

    /**
     * guize_bm and guize_mc are separate fields. Storing one does not look up or fill in the
     * other.
     */
    public String getGuize_bm() {
        return guize_bm;
    }

    public void setGuize_bm(String guize_bm) {
        this.guize_bm = guize_bm;
    }

    public String getGuize_mc() {
        return guize_mc;
    }

    public void setGuize_mc(String guize_mc) {
        this.guize_mc = guize_mc;
    }

    public String getDanyuange_bm1() {
        return danyuange_bm1;
    }

    public void setDanyuange_bm1(String danyuange_bm1) {
        this.danyuange_bm1 = danyuange_bm1;
    }

    public String getDanyuange_bm2() {
        return danyuange_bm2;
    }

    public void setDanyuange_bm2(String danyuange_bm2) {
        this.danyuange_bm2 = danyuange_bm2;
    }

    /**
     * jiaoyan_jl_bm is stored as given. Nothing here generates it or checks that it is unique.
     */
    public String getJiaoyan_jl_bm() {
        return jiaoyan_jl_bm;
    }

    public void setJiaoyan_jl_bm(String jiaoyan_jl_bm) {
        this.jiaoyan_jl_bm = jiaoyan_jl_bm;
    }

    public String getWenjian_id1() {
        return wenjian_id1;
    }

    public void setWenjian_id1(String wenjian_id1) {
        this.wenjian_id1 = wenjian_id1;
    }

    public String getWenjian_id2() {
        return wenjian_id2;
    }

    public void setWenjian_id2(String wenjian_id2) {
        this.wenjian_id2 = wenjian_id2;
    }

    public String getWenjian_lx1() {
        return wenjian_lx1;
    }

    public void setWenjian_lx1(String wenjian_lx1) {
        this.wenjian_lx1 = wenjian_lx1;
    }

    public String getWenjian_lx2() {
        return wenjian_lx2;
    }

    public void setWenjian_lx2(String wenjian_lx2) {
        this.wenjian_lx2 = wenjian_lx2;
    }

    /**
     * wenjian_lx and wenjian_lx_bm are held separately for each side. A caller that changes one
     * must set the other itself if the two are meant to match.
     */
    public String getWenjian_lx_bm1() {
        return wenjian_lx_bm1;
    }

    public void setWenjian_lx_bm1(String wenjian_lx_bm1) {
        this.wenjian_lx_bm1 = wenjian_lx_bm1;
    }

    public String getWenjian_lx_bm2() {
        return wenjian_lx_bm2;
    }

    public void setWenjian_lx_bm2(String wenjian_lx_bm2) {
        this.wenjian_lx_bm2 = wenjian_lx_bm2;
    }

    public String getJieguo_ms() {
        return jieguo_ms;
    }

    public void setJieguo_ms(String jieguo_ms) {
        this.jieguo_ms = jieguo_ms;
    }

    public String getJieguo_lx() {
        return jieguo_lx;
    }

    public void setJieguo_lx(String jieguo_lx) {
        this.jieguo_lx = jieguo_lx;
    }

    /**
     * jieguo_lx and jieguo_lx_bm, like duibi_lx and duibi_lx_bm below, are independent fields.
     * Setting the code does not update its description.
     */
    public String getJieguo_lx_bm() {
        return jieguo_lx_bm;
    }

    public void setJieguo_lx_bm(String jieguo_lx_bm) {
        this.jieguo_lx_bm = jieguo_lx_bm;
    }

    public String getDuibi_lx() {
        return duibi_lx;
    }

    public void setDuibi_lx(String duibi_lx) {
        this.duibi_lx = duibi_lx;
    }

    public String getDuibi_lx_bm() {
        return duibi_lx_bm;
    }

    public void setDuibi_lx_bm(String duibi_lx_bm) {
        this.duibi_lx_bm = duibi_lx_bm;
    }

    public String getDuanluo_bm1() {
        return duanluo_bm1;
    }

    public void setDuanluo_bm1(String duanluo_bm1) {
        this.duanluo_bm1 = duanluo_bm1;
    }

    public String getDuanluo_bm2() {
        return duanluo_bm2;
    }

    public void setDuanluo_bm2(String duanluo_bm2) {
        this.duanluo_bm2 = duanluo_bm2;
    }

    /**
     * pianyi_zhi values are kept as text, not numbers. A caller sorting them as strings gets
     * string order, where "10" comes before "9".
     */
    public String getPianyi_zhi1() {
        return pianyi_zhi1;
    }

    public void setPianyi_zhi1(String pianyi_zhi1) {
        this.pianyi_zhi1 = pianyi_zhi1;
    }

    public String getPianyi_zhi2() {
        return pianyi_zhi2;
    }

    public void setPianyi_zhi2(String pianyi_zhi2) {
        this.pianyi_zhi2 = pianyi_zhi2;
    }

    public String getJuzi_bm1() {
        return juzi_bm1;
    }

    public void setJuzi_bm1(String juzi_bm1) {
        this.juzi_bm1 = juzi_bm1;
    }

    public String getJuzi_bm2() {
        return juzi_bm2;
    }

    public void setJuzi_bm2(String juzi_bm2) {
        this.juzi_bm2 = juzi_bm2;
    }

    /**
     * sf_hulue is a String, not a boolean, so it can hold any text or null. Callers decide which
     * values count as ignored.
     */
    public String getSf_hulue() {
        return sf_hulue;
    }

    public void setSf_hulue(String sf_hulue) {
        this.sf_hulue = sf_hulue;
    }
}
