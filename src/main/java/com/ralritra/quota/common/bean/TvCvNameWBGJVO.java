/*
 * Holds one record as a mutable bean of forty-eight fields: forty-seven free-form Strings and a
 * single BigDecimal, zhi, each reached through a getter and setter. zhi is the only typed value.
 * setZhi(String) parses text into a BigDecimal, setZhi(BigDecimal) stores one as given, and getZhi
 * turns it back into text, so callers read zhi only as a String. equals, hashCode and toString all
 * read every field through its getter, in the same declaration order, so a getter overridden in a
 * subclass changes all three together. No field has a default or a check, so a new instance holds
 * only nulls until its setters run.
 */
package com.ralritra.quota.common.bean;

import java.math.BigDecimal;

/**
* @program: quota
* @description:文本声明全套   报告公司 单元格 时间
*/
public class TvCvNameWBGJVO {


    /**
     * These fields have no access modifier, so any class in com.ralritra.quota.common.bean can read
     * or write them directly. Writing zhi that way skips the parsing in setZhi(String). Every
     * field below, zhi included, takes part in equals, hashCode and toString.
     */
    String tableValue;
    /**
     * tableValue and contentValue carry no description of their own. Like the other String fields,
     * their setters store whatever text is passed, including null or an empty string, with no
     * trimming. Two nulls count as equal in equals, and a null adds 43 in hashCode.
     */
    String contentValue;
    /**
     * 字段名称
     */
    String ziduanMc;
    /**
     * 字段编码
     */
    String ziduanBm;

    /**
     * 单元格坐标
     */
    String zuobiao;
    /**
     * 值坐标  实际存储XXXX行XXXX列
     */
    String zhiZuobiao;
    /**
     * 日期坐标
     */
    String rqZuobiao;
    /**
     * 单位
     */
    String danwei;
    /**
     * 时间
     */
    String baogaoRq;
    /**
     * 数据对象名称编码  运营数据 TYPE2
     */
    String baogaoMcBm;

    /**
     * 类型编码 MID
     */
    String baogaoLxBm;

    /**
     * 单元格id比如 I12不是坐标  前端使用 傀儡坐标
     */
    String danyuangeId;

    /**
     * 对应句 比如 文本里面没有 文本表格有   后计算字段使用
     */
    String juziId;

    /**
     * 文本表格坐标1,2（下标从1开始）  原始数据
     */
    String ztZuobiao;
    /**
     * 段落坐标片数,行数,几行  原始数据
     */
    String dxZuobiao;

    /**
     * 内容坐标片数  原始数据
     */
    String qjZuobiao;
    /**
     * 下标零开始 ZY  值存储  （实际存储用）
     */
    String Ziduanmcy;
    /**
     * 字段名称编码定义  （实际存储用）
     */
    String ziduanmcbmy;

    /**
     * 下标零开始 XH  序号使用
     */
    String Xuhao;

    // 根据标题匹配
    /**
     * 赋值标题的ID  不用管
     */
    String biaotiid;
    /**
     * 标题表格的第几行是ID  不用管
     */
    String biaotiidf;
    /**
     * 坐标坐标日期(行列) 使用
     */
    String rqzuobiao;
    /**
     * 坐标坐标文体(行列)  使用
     */
    String ztzuobiao;
    /**
     * 坐标坐标段落(行列)  使用
     */
    String dxzuobiao;
    /**
     * 文本坐标取值  使用
     */
    String xscZuobiao;
    /**
     * 坐标坐标取值  使用
     */
    String zbZuobiao;
    /**
     * 循环段落数量  不用管
     */
    String xdczuobiao;
    /**
     * 坐标坐标顺序  不用管
     */
    String sxzuobiao;
    /**
     *  运算单位：元，股
     */
    String ysdanwei;
    /**
     *  当前坐标唯一名称
     */
    String danyuangeid;
    /**
     * 运算符 中计算你使用 需要类型转化
     */
    String operator;
    /**
     * 增加括号 计算是否需要括号
     */
    String kuohao;
    /**
     * 当前下标就是y计算 （极端）
     */
    String xuhaoy;
    /**
     * 当前下标就是x计算  （极端）
     */
    String xuhaox;

    /**
     * 第一个括号存放 当前 报告名称  （实际存储用）
     */
    String baogaoMc;


    // 计算第一个 括号的情况
    /**
     *  第一种情况 这里可以放文本表格也可以放文本  ysziduanMc
     */
    String ysziduanMc;

    /**
     * 根据id 的赋值方式  单行文本
     */
    String ysziduanMcx;

    /**
     *  根据id 的赋值方式  单行表格
     */
    String ysziduanMcy;

    /**
     * 报告呀两个括号的 结构  数据的赋值   计算  表格文本根据这个字段取数
     */
    String xiangmuId;

    /**
     * 公司 0 其他 1 主体  （实际存储用）
     */
    String gongsiMc;

    /**
     * 公司类型 名字  （实际存储用）
     */
    String gonglxMc;

    /**
     * 公司类型 编码  （实际存储用）
     */
    String gongsiLxBm;

    /**
     * 公司类型
     * 0 历史A
     * 1 历史B
     * 2 预测
     */
    String gongsiLx;
    /**
     * 报告类型
     * MID Annual
     */
    String baogaoLx;
    /**
     * 主体计算1  计算2段落号码
     */
    String duanluoId;

    /**
     * 主体0    （实际存储用）
     */
    String zbzhuTi;

    /**
     * 主体计算  对象主体值   （实际存储用）
     */
    String ztduixiang;

    /**
     * Returns text, not a BigDecimal, even though the field is numeric. The string concatenation
     * means the result is never null. An unset zhi comes back as the four characters "null", and
     * any caller that parses this result must handle that case.
     */
    public String getZhi() {
        // The text comes from BigDecimal.toString, which keeps the scale and can use exponent
        // form. For example, a value parsed from "1.50" returns "1.50", not "1.5", and one parsed
        // from "1E+3" returns "1E+3", not "1000".
        return zhi + "";
    }

    /**
     * This String overload is the path for raw text. It keeps no copy of the input string: only
     * the parsed number survives, so formatting such as a trailing zero is kept only as far as
     * BigDecimal keeps scale.
     */
    public void setZhi(String zhi) {
        // BigDecimal(String) rejects anything that is not a plain decimal or exponent literal.
        // "12.30" is stored with scale 2, while "", " 5", "1,000" and "abc" each throw
        // NumberFormatException. A null argument throws NullPointerException, so text that may be
        // null or blank has to be filtered before this call. On any exception the previous value
        // of zhi is left unchanged.
        this.zhi = new BigDecimal(zhi);
    }

    /**
     * 值 运算后计算  （实际存储用）
     */

    BigDecimal zhi;

    /**
     * This getter and the accessor pairs that follow share one shape. The getter returns the
     * stored reference, and the setter assigns its argument as given, with no copy, no trim and no
     * null check. A setter called twice keeps only the last value.
     */
    public String getTableValue() {
        return tableValue;
    }

    public void setTableValue(String tableValue) {
        this.tableValue = tableValue;
    }

    public String getContentValue() {
        return contentValue;
    }

    public void setContentValue(String contentValue) {
        this.contentValue = contentValue;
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

    public String getZuobiao() {
        return zuobiao;
    }

    public void setZuobiao(String zuobiao) {
        this.zuobiao = zuobiao;
    }

    /**
     * zhiZuobiao is plain text and is separate from zhi. Setting it neither parses a number nor
     * changes the value that getZhi returns.
     */
    public String getZhiZuobiao() {
        return zhiZuobiao;
    }

    public void setZhiZuobiao(String zhiZuobiao) {
        this.zhiZuobiao = zhiZuobiao;
    }

    /**
     * rqZuobiao and rqzuobiao, which follows further down, differ only in letter case but are two
     * separate fields with their own accessors. Setting one leaves the other untouched, and equals
     * compares both.
     */
    public String getRqZuobiao() {
        return rqZuobiao;
    }

    public void setRqZuobiao(String rqZuobiao) {
        this.rqZuobiao = rqZuobiao;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }

    public String getBaogaoRq() {
        return baogaoRq;
    }

    public void setBaogaoRq(String baogaoRq) {
        this.baogaoRq = baogaoRq;
    }

    public String getBaogaoMcBm() {
        return baogaoMcBm;
    }

    public void setBaogaoMcBm(String baogaoMcBm) {
        this.baogaoMcBm = baogaoMcBm;
    }

    public String getBaogaoLxBm() {
        return baogaoLxBm;
    }

    public void setBaogaoLxBm(String baogaoLxBm) {
        this.baogaoLxBm = baogaoLxBm;
    }

    /**
     * danyuangeId and the later danyuangeid are likewise two distinct fields that differ only in
     * case. A caller that sets one and reads the other gets null back.
     */
    public String getDanyuangeId() {
        return danyuangeId;
    }

    public void setDanyuangeId(String danyuangeId) {
        this.danyuangeId = danyuangeId;
    }

    public String getJuziId() {
        return juziId;
    }

    public void setJuziId(String juziId) {
        this.juziId = juziId;
    }

    /**
     * ztZuobiao here and ztzuobiao further down are independent fields. Both must match for two
     * instances to be equal.
     */
    public String getZtZuobiao() {
        return ztZuobiao;
    }

    public void setZtZuobiao(String ztZuobiao) {
        this.ztZuobiao = ztZuobiao;
    }

    /**
     * dxZuobiao and the later dxzuobiao are separate fields, so choose the accessor by its exact
     * capitalisation.
     */
    public String getDxZuobiao() {
        return dxZuobiao;
    }

    public void setDxZuobiao(String dxZuobiao) {
        this.dxZuobiao = dxZuobiao;
    }

    public String getQjZuobiao() {
        return qjZuobiao;
    }

    public void setQjZuobiao(String qjZuobiao) {
        this.qjZuobiao = qjZuobiao;
    }

    /**
     * This BigDecimal overload stores the reference directly. Passing a null BigDecimal variable
     * clears zhi, after which getZhi returns "null". A bare null literal will not compile here,
     * because setZhi(null) fits both the String and the BigDecimal overload equally. The caller
     * must cast it, for example setZhi((BigDecimal) null).
     */
    public void setZhi(BigDecimal zhi) {
        this.zhi = zhi;
    }

    /**
     * The field is named Ziduanmcy with a capital letter, while the getter and setter use the
     * usual bean casing. Tools that map by field name therefore see a different name from tools
     * that map by accessor.
     */
    public String getZiduanmcy() {
        return Ziduanmcy;
    }

    /**
     * The assignment has no "this." prefix. It still reaches the field only because the parameter
     * is spelled in lowercase, ziduanmcy. If the parameter were renamed to Ziduanmcy, it would
     * shadow the field and the assignment would change nothing.
     */
    public void setZiduanmcy(String ziduanmcy) {
        Ziduanmcy = ziduanmcy;
    }

    public String getZiduanmcbmy() {
        return ziduanmcbmy;
    }

    public void setZiduanmcbmy(String ziduanmcbmy) {
        this.ziduanmcbmy = ziduanmcbmy;
    }

    public String getXuhao() {
        return Xuhao;
    }

    /**
     * The same rule holds here: the capitalised field Xuhao is written without "this.". This works
     * only because the parameter name, xuhao, differs in case.
     */
    public void setXuhao(String xuhao) {
        Xuhao = xuhao;
    }

    public String getBiaotiid() {
        return biaotiid;
    }

    public void setBiaotiid(String biaotiid) {
        this.biaotiid = biaotiid;
    }

    public String getBiaotiidf() {
        return biaotiidf;
    }

    public void setBiaotiidf(String biaotiidf) {
        this.biaotiidf = biaotiidf;
    }

    /**
     * rqzuobiao is the lowercase twin of rqZuobiao above, and the two hold independent values.
     */
    public String getRqzuobiao() {
        return rqzuobiao;
    }

    public void setRqzuobiao(String rqzuobiao) {
        this.rqzuobiao = rqzuobiao;
    }

    /**
     * ztzuobiao is independent of ztZuobiao above. Nothing in this class copies one into the
     * other.
     */
    public String getZtzuobiao() {
        return ztzuobiao;
    }

    public void setZtzuobiao(String ztzuobiao) {
        this.ztzuobiao = ztzuobiao;
    }

    /**
     * dxzuobiao is independent of dxZuobiao above.
     */
    public String getDxzuobiao() {
        return dxzuobiao;
    }

    public void setDxzuobiao(String dxzuobiao) {
        this.dxzuobiao = dxzuobiao;
    }

    public String getXscZuobiao() {
        return xscZuobiao;
    }

    public void setXscZuobiao(String xscZuobiao) {
        this.xscZuobiao = xscZuobiao;
    }

    public String getZbZuobiao() {
        return zbZuobiao;
    }

    public void setZbZuobiao(String zbZuobiao) {
        this.zbZuobiao = zbZuobiao;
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

    public String getYsdanwei() {
        return ysdanwei;
    }

    public void setYsdanwei(String ysdanwei) {
        this.ysdanwei = ysdanwei;
    }

    /**
     * danyuangeid, all lowercase, is the twin of danyuangeId above. They are separate fields with
     * separate accessors.
     */
    public String getDanyuangeid() {
        return danyuangeid;
    }

    public void setDanyuangeid(String danyuangeid) {
        this.danyuangeid = danyuangeid;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getKuohao() {
        return kuohao;
    }

    public void setKuohao(String kuohao) {
        this.kuohao = kuohao;
    }

    public String getXuhaoy() {
        return xuhaoy;
    }

    public void setXuhaoy(String xuhaoy) {
        this.xuhaoy = xuhaoy;
    }

    public String getXuhaox() {
        return xuhaox;
    }

    public void setXuhaox(String xuhaox) {
        this.xuhaox = xuhaox;
    }

    public String getBaogaoMc() {
        return baogaoMc;
    }

    public void setBaogaoMc(String baogaoMc) {
        this.baogaoMc = baogaoMc;
    }

    public String getYsziduanMc() {
        return ysziduanMc;
    }

    public void setYsziduanMc(String ysziduanMc) {
        this.ysziduanMc = ysziduanMc;
    }

    public String getYsziduanMcx() {
        return ysziduanMcx;
    }

    public void setYsziduanMcx(String ysziduanMcx) {
        this.ysziduanMcx = ysziduanMcx;
    }

    public String getYsziduanMcy() {
        return ysziduanMcy;
    }

    public void setYsziduanMcy(String ysziduanMcy) {
        this.ysziduanMcy = ysziduanMcy;
    }

    public String getXiangmuId() {
        return xiangmuId;
    }

    public void setXiangmuId(String xiangmuId) {
        this.xiangmuId = xiangmuId;
    }

    public String getGongsiMc() {
        return gongsiMc;
    }

    public void setGongsiMc(String gongsiMc) {
        this.gongsiMc = gongsiMc;
    }

    public String getGonglxMc() {
        return gonglxMc;
    }

    public void setGonglxMc(String gonglxMc) {
        this.gonglxMc = gonglxMc;
    }

    public String getGongsiLxBm() {
        return gongsiLxBm;
    }

    public void setGongsiLxBm(String gongsiLxBm) {
        this.gongsiLxBm = gongsiLxBm;
    }

    public String getGongsiLx() {
        return gongsiLx;
    }

    /**
     * The setter accepts any text, not only the codes listed on the field. A value outside those
     * codes is stored and compared like any other.
     */
    public void setGongsiLx(String gongsiLx) {
        this.gongsiLx = gongsiLx;
    }

    public String getBaogaoLx() {
        return baogaoLx;
    }

    /**
     * Any string is stored here, whether or not it matches one of the report types named on the
     * field.
     */
    public void setBaogaoLx(String baogaoLx) {
        this.baogaoLx = baogaoLx;
    }

    public String getDuanluoId() {
        return duanluoId;
    }

    public void setDuanluoId(String duanluoId) {
        this.duanluoId = duanluoId;
    }

    public String getZbzhuTi() {
        return zbzhuTi;
    }

    public void setZbzhuTi(String zbzhuTi) {
        this.zbzhuTi = zbzhuTi;
    }

    public String getZtduixiang() {
        return ztduixiang;
    }

    public void setZtduixiang(String ztduixiang) {
        this.ztduixiang = ztduixiang;
    }

    /**
     * Equality covers all forty-eight fields. Each field is read through its getter and compared
     * with a null-safe check, and the method returns false at the first field that differs.
     */
    @Override
    public boolean equals(Object o) {
        // This identity check returns early when an object is compared with itself, so none of the
        // field reads below run in that case.
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without throwing, and
        // so does an object of any unrelated type.
        if (!(o instanceof TvCvNameWBGJVO)) return false;
        // The cast is safe because the instanceof test above has just passed.
        final TvCvNameWBGJVO other = (TvCvNameWBGJVO) o;
        // This step asks the other object, not this one, whether it accepts the comparison. If a
        // subclass overrides canEqual to accept only its own type, then base.equals(sub) and
        // sub.equals(base) both return false, and equality stays symmetric.
        if (!other.canEqual(this)) return false;
        // Reading through getters rather than fields means a subclass that overrides a getter
        // changes what equality compares.
        final Object this$tableValue = this.getTableValue();
        final Object other$tableValue = other.getTableValue();
        // The ternary makes two nulls count as equal and a null against a non-null count as
        // different. This same check is used for every remaining field.
        if (this$tableValue == null ? other$tableValue != null : !this$tableValue.equals(other$tableValue))
            return false;
        final Object this$contentValue = this.getContentValue();
        final Object other$contentValue = other.getContentValue();
        if (this$contentValue == null ? other$contentValue != null : !this$contentValue.equals(other$contentValue))
            return false;
        final Object this$ziduanMc = this.getZiduanMc();
        final Object other$ziduanMc = other.getZiduanMc();
        if (this$ziduanMc == null ? other$ziduanMc != null : !this$ziduanMc.equals(other$ziduanMc)) return false;
        final Object this$ziduanBm = this.getZiduanBm();
        final Object other$ziduanBm = other.getZiduanBm();
        if (this$ziduanBm == null ? other$ziduanBm != null : !this$ziduanBm.equals(other$ziduanBm)) return false;
        final Object this$zuobiao = this.getZuobiao();
        final Object other$zuobiao = other.getZuobiao();
        if (this$zuobiao == null ? other$zuobiao != null : !this$zuobiao.equals(other$zuobiao)) return false;
        final Object this$zhiZuobiao = this.getZhiZuobiao();
        final Object other$zhiZuobiao = other.getZhiZuobiao();
        if (this$zhiZuobiao == null ? other$zhiZuobiao != null : !this$zhiZuobiao.equals(other$zhiZuobiao))
            return false;
        final Object this$rqZuobiao = this.getRqZuobiao();
        final Object other$rqZuobiao = other.getRqZuobiao();
        if (this$rqZuobiao == null ? other$rqZuobiao != null : !this$rqZuobiao.equals(other$rqZuobiao)) return false;
        final Object this$danwei = this.getDanwei();
        final Object other$danwei = other.getDanwei();
        if (this$danwei == null ? other$danwei != null : !this$danwei.equals(other$danwei)) return false;
        final Object this$baogaoRq = this.getBaogaoRq();
        final Object other$baogaoRq = other.getBaogaoRq();
        if (this$baogaoRq == null ? other$baogaoRq != null : !this$baogaoRq.equals(other$baogaoRq)) return false;
        final Object this$baogaoMcBm = this.getBaogaoMcBm();
        final Object other$baogaoMcBm = other.getBaogaoMcBm();
        if (this$baogaoMcBm == null ? other$baogaoMcBm != null : !this$baogaoMcBm.equals(other$baogaoMcBm))
            return false;
        final Object this$baogaoLxBm = this.getBaogaoLxBm();
        final Object other$baogaoLxBm = other.getBaogaoLxBm();
        if (this$baogaoLxBm == null ? other$baogaoLxBm != null : !this$baogaoLxBm.equals(other$baogaoLxBm))
            return false;
        final Object this$danyuangeId = this.getDanyuangeId();
        final Object other$danyuangeId = other.getDanyuangeId();
        if (this$danyuangeId == null ? other$danyuangeId != null : !this$danyuangeId.equals(other$danyuangeId))
            return false;
        final Object this$juziId = this.getJuziId();
        final Object other$juziId = other.getJuziId();
        if (this$juziId == null ? other$juziId != null : !this$juziId.equals(other$juziId)) return false;
        final Object this$ztZuobiao = this.getZtZuobiao();
        final Object other$ztZuobiao = other.getZtZuobiao();
        if (this$ztZuobiao == null ? other$ztZuobiao != null : !this$ztZuobiao.equals(other$ztZuobiao)) return false;
        final Object this$dxZuobiao = this.getDxZuobiao();
        final Object other$dxZuobiao = other.getDxZuobiao();
        if (this$dxZuobiao == null ? other$dxZuobiao != null : !this$dxZuobiao.equals(other$dxZuobiao)) return false;
        final Object this$qjZuobiao = this.getQjZuobiao();
        final Object other$qjZuobiao = other.getQjZuobiao();
        if (this$qjZuobiao == null ? other$qjZuobiao != null : !this$qjZuobiao.equals(other$qjZuobiao)) return false;
        // Because this reads zhi through getZhi, the comparison is between strings, not numbers.
        // Values parsed from "1.0" and "1.00" are numerically equal but give different strings, so
        // the two instances are unequal. Two instances that both have zhi unset compare "null"
        // with "null" and match.
        final Object this$zhi = this.getZhi();
        final Object other$zhi = other.getZhi();
        // getZhi never returns null, so for zhi the outcome depends only on the string equals
        // call.
        if (this$zhi == null ? other$zhi != null : !this$zhi.equals(other$zhi)) return false;
        final Object this$Ziduanmcy = this.getZiduanmcy();
        final Object other$Ziduanmcy = other.getZiduanmcy();
        if (this$Ziduanmcy == null ? other$Ziduanmcy != null : !this$Ziduanmcy.equals(other$Ziduanmcy)) return false;
        final Object this$ziduanmcbmy = this.getZiduanmcbmy();
        final Object other$ziduanmcbmy = other.getZiduanmcbmy();
        if (this$ziduanmcbmy == null ? other$ziduanmcbmy != null : !this$ziduanmcbmy.equals(other$ziduanmcbmy))
            return false;
        final Object this$Xuhao = this.getXuhao();
        final Object other$Xuhao = other.getXuhao();
        if (this$Xuhao == null ? other$Xuhao != null : !this$Xuhao.equals(other$Xuhao)) return false;
        final Object this$biaotiid = this.getBiaotiid();
        final Object other$biaotiid = other.getBiaotiid();
        if (this$biaotiid == null ? other$biaotiid != null : !this$biaotiid.equals(other$biaotiid)) return false;
        final Object this$biaotiidf = this.getBiaotiidf();
        final Object other$biaotiidf = other.getBiaotiidf();
        if (this$biaotiidf == null ? other$biaotiidf != null : !this$biaotiidf.equals(other$biaotiidf)) return false;
        final Object this$rqzuobiao = this.getRqzuobiao();
        final Object other$rqzuobiao = other.getRqzuobiao();
        if (this$rqzuobiao == null ? other$rqzuobiao != null : !this$rqzuobiao.equals(other$rqzuobiao)) return false;
        final Object this$ztzuobiao = this.getZtzuobiao();
        final Object other$ztzuobiao = other.getZtzuobiao();
        if (this$ztzuobiao == null ? other$ztzuobiao != null : !this$ztzuobiao.equals(other$ztzuobiao)) return false;
        final Object this$dxzuobiao = this.getDxzuobiao();
        final Object other$dxzuobiao = other.getDxzuobiao();
        if (this$dxzuobiao == null ? other$dxzuobiao != null : !this$dxzuobiao.equals(other$dxzuobiao)) return false;
        final Object this$xscZuobiao = this.getXscZuobiao();
        final Object other$xscZuobiao = other.getXscZuobiao();
        if (this$xscZuobiao == null ? other$xscZuobiao != null : !this$xscZuobiao.equals(other$xscZuobiao))
            return false;
        final Object this$zbZuobiao = this.getZbZuobiao();
        final Object other$zbZuobiao = other.getZbZuobiao();
        if (this$zbZuobiao == null ? other$zbZuobiao != null : !this$zbZuobiao.equals(other$zbZuobiao)) return false;
        final Object this$xdczuobiao = this.getXdczuobiao();
        final Object other$xdczuobiao = other.getXdczuobiao();
        if (this$xdczuobiao == null ? other$xdczuobiao != null : !this$xdczuobiao.equals(other$xdczuobiao))
            return false;
        final Object this$sxzuobiao = this.getSxzuobiao();
        final Object other$sxzuobiao = other.getSxzuobiao();
        if (this$sxzuobiao == null ? other$sxzuobiao != null : !this$sxzuobiao.equals(other$sxzuobiao)) return false;
        final Object this$ysdanwei = this.getYsdanwei();
        final Object other$ysdanwei = other.getYsdanwei();
        if (this$ysdanwei == null ? other$ysdanwei != null : !this$ysdanwei.equals(other$ysdanwei)) return false;
        final Object this$danyuangeid = this.getDanyuangeid();
        final Object other$danyuangeid = other.getDanyuangeid();
        if (this$danyuangeid == null ? other$danyuangeid != null : !this$danyuangeid.equals(other$danyuangeid))
            return false;
        final Object this$operator = this.getOperator();
        final Object other$operator = other.getOperator();
        if (this$operator == null ? other$operator != null : !this$operator.equals(other$operator)) return false;
        final Object this$kuohao = this.getKuohao();
        final Object other$kuohao = other.getKuohao();
        if (this$kuohao == null ? other$kuohao != null : !this$kuohao.equals(other$kuohao)) return false;
        final Object this$xuhaoy = this.getXuhaoy();
        final Object other$xuhaoy = other.getXuhaoy();
        if (this$xuhaoy == null ? other$xuhaoy != null : !this$xuhaoy.equals(other$xuhaoy)) return false;
        final Object this$xuhaox = this.getXuhaox();
        final Object other$xuhaox = other.getXuhaox();
        if (this$xuhaox == null ? other$xuhaox != null : !this$xuhaox.equals(other$xuhaox)) return false;
        final Object this$baogaoMc = this.getBaogaoMc();
        final Object other$baogaoMc = other.getBaogaoMc();
        if (this$baogaoMc == null ? other$baogaoMc != null : !this$baogaoMc.equals(other$baogaoMc)) return false;
        final Object this$ysziduanMc = this.getYsziduanMc();
        final Object other$ysziduanMc = other.getYsziduanMc();
        if (this$ysziduanMc == null ? other$ysziduanMc != null : !this$ysziduanMc.equals(other$ysziduanMc))
            return false;
        final Object this$ysziduanMcx = this.getYsziduanMcx();
        final Object other$ysziduanMcx = other.getYsziduanMcx();
        if (this$ysziduanMcx == null ? other$ysziduanMcx != null : !this$ysziduanMcx.equals(other$ysziduanMcx))
            return false;
        final Object this$ysziduanMcy = this.getYsziduanMcy();
        final Object other$ysziduanMcy = other.getYsziduanMcy();
        if (this$ysziduanMcy == null ? other$ysziduanMcy != null : !this$ysziduanMcy.equals(other$ysziduanMcy))
            return false;
        final Object this$xiangmuId = this.getXiangmuId();
        final Object other$xiangmuId = other.getXiangmuId();
        if (this$xiangmuId == null ? other$xiangmuId != null : !this$xiangmuId.equals(other$xiangmuId)) return false;
        final Object this$gongsiMc = this.getGongsiMc();
        final Object other$gongsiMc = other.getGongsiMc();
        if (this$gongsiMc == null ? other$gongsiMc != null : !this$gongsiMc.equals(other$gongsiMc)) return false;
        final Object this$gonglxMc = this.getGonglxMc();
        final Object other$gonglxMc = other.getGonglxMc();
        if (this$gonglxMc == null ? other$gonglxMc != null : !this$gonglxMc.equals(other$gonglxMc)) return false;
        final Object this$gongsiLxBm = this.getGongsiLxBm();
        final Object other$gongsiLxBm = other.getGongsiLxBm();
        if (this$gongsiLxBm == null ? other$gongsiLxBm != null : !this$gongsiLxBm.equals(other$gongsiLxBm))
            return false;
        final Object this$gongsiLx = this.getGongsiLx();
        final Object other$gongsiLx = other.getGongsiLx();
        if (this$gongsiLx == null ? other$gongsiLx != null : !this$gongsiLx.equals(other$gongsiLx)) return false;
        final Object this$baogaoLx = this.getBaogaoLx();
        final Object other$baogaoLx = other.getBaogaoLx();
        if (this$baogaoLx == null ? other$baogaoLx != null : !this$baogaoLx.equals(other$baogaoLx)) return false;
        final Object this$duanluoId = this.getDuanluoId();
        final Object other$duanluoId = other.getDuanluoId();
        if (this$duanluoId == null ? other$duanluoId != null : !this$duanluoId.equals(other$duanluoId)) return false;
        final Object this$zbzhuTi = this.getZbzhuTi();
        final Object other$zbzhuTi = other.getZbzhuTi();
        if (this$zbzhuTi == null ? other$zbzhuTi != null : !this$zbzhuTi.equals(other$zbzhuTi)) return false;
        final Object this$ztduixiang = this.getZtduixiang();
        final Object other$ztduixiang = other.getZtduixiang();
        if (this$ztduixiang == null ? other$ztduixiang != null : !this$ztduixiang.equals(other$ztduixiang))
            return false;
        // This line is reached only if every field matched, checked in declaration order.
        return true;
    }

    /**
     * The default accepts any instance of this class or of a subclass. A subclass that adds fields
     * should override canEqual so that a plain instance of this class is rejected at the canEqual
     * step in equals.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof TvCvNameWBGJVO;
    }

    /**
     * The hash is built from the same forty-eight getters that equals uses. Objects that are equal
     * therefore always share a hash, which keeps the class usable as a HashMap key or in a
     * HashSet. Changing a field after insertion changes the hash, and the entry can no longer be
     * found.
     */
    @Override
    public int hashCode() {
        // The multiplier is 59, and a null field adds 43. With every field null, the first step
        // gives 1*59+43 = 102 and the second gives 102*59+43 = 6061. Later steps overflow int and
        // wrap, as Java int arithmetic does, and the result is still fixed for the same field
        // values.
        final int PRIME = 59;
        int result = 1;
        final Object $tableValue = this.getTableValue();
        // Each field folds in as result*59 plus that field's hash. Because of this, swapping the
        // values of two fields almost always changes the result.
        result = result * PRIME + ($tableValue == null ? 43 : $tableValue.hashCode());
        final Object $contentValue = this.getContentValue();
        result = result * PRIME + ($contentValue == null ? 43 : $contentValue.hashCode());
        final Object $ziduanMc = this.getZiduanMc();
        result = result * PRIME + ($ziduanMc == null ? 43 : $ziduanMc.hashCode());
        final Object $ziduanBm = this.getZiduanBm();
        result = result * PRIME + ($ziduanBm == null ? 43 : $ziduanBm.hashCode());
        final Object $zuobiao = this.getZuobiao();
        result = result * PRIME + ($zuobiao == null ? 43 : $zuobiao.hashCode());
        final Object $zhiZuobiao = this.getZhiZuobiao();
        result = result * PRIME + ($zhiZuobiao == null ? 43 : $zhiZuobiao.hashCode());
        final Object $rqZuobiao = this.getRqZuobiao();
        result = result * PRIME + ($rqZuobiao == null ? 43 : $rqZuobiao.hashCode());
        final Object $danwei = this.getDanwei();
        result = result * PRIME + ($danwei == null ? 43 : $danwei.hashCode());
        final Object $baogaoRq = this.getBaogaoRq();
        result = result * PRIME + ($baogaoRq == null ? 43 : $baogaoRq.hashCode());
        final Object $baogaoMcBm = this.getBaogaoMcBm();
        result = result * PRIME + ($baogaoMcBm == null ? 43 : $baogaoMcBm.hashCode());
        final Object $baogaoLxBm = this.getBaogaoLxBm();
        result = result * PRIME + ($baogaoLxBm == null ? 43 : $baogaoLxBm.hashCode());
        final Object $danyuangeId = this.getDanyuangeId();
        result = result * PRIME + ($danyuangeId == null ? 43 : $danyuangeId.hashCode());
        final Object $juziId = this.getJuziId();
        result = result * PRIME + ($juziId == null ? 43 : $juziId.hashCode());
        final Object $ztZuobiao = this.getZtZuobiao();
        result = result * PRIME + ($ztZuobiao == null ? 43 : $ztZuobiao.hashCode());
        final Object $dxZuobiao = this.getDxZuobiao();
        result = result * PRIME + ($dxZuobiao == null ? 43 : $dxZuobiao.hashCode());
        final Object $qjZuobiao = this.getQjZuobiao();
        result = result * PRIME + ($qjZuobiao == null ? 43 : $qjZuobiao.hashCode());
        // zhi is hashed through getZhi, so the string hash is used. This keeps hashCode consistent
        // with equals: "1.0" and "1.00" give different hashes, just as they are unequal. An unset
        // zhi contributes the hash of "null", not 43.
        final Object $zhi = this.getZhi();
        result = result * PRIME + ($zhi == null ? 43 : $zhi.hashCode());
        final Object $Ziduanmcy = this.getZiduanmcy();
        result = result * PRIME + ($Ziduanmcy == null ? 43 : $Ziduanmcy.hashCode());
        final Object $ziduanmcbmy = this.getZiduanmcbmy();
        result = result * PRIME + ($ziduanmcbmy == null ? 43 : $ziduanmcbmy.hashCode());
        final Object $Xuhao = this.getXuhao();
        result = result * PRIME + ($Xuhao == null ? 43 : $Xuhao.hashCode());
        final Object $biaotiid = this.getBiaotiid();
        result = result * PRIME + ($biaotiid == null ? 43 : $biaotiid.hashCode());
        final Object $biaotiidf = this.getBiaotiidf();
        result = result * PRIME + ($biaotiidf == null ? 43 : $biaotiidf.hashCode());
        final Object $rqzuobiao = this.getRqzuobiao();
        result = result * PRIME + ($rqzuobiao == null ? 43 : $rqzuobiao.hashCode());
        final Object $ztzuobiao = this.getZtzuobiao();
        result = result * PRIME + ($ztzuobiao == null ? 43 : $ztzuobiao.hashCode());
        final Object $dxzuobiao = this.getDxzuobiao();
        result = result * PRIME + ($dxzuobiao == null ? 43 : $dxzuobiao.hashCode());
        final Object $xscZuobiao = this.getXscZuobiao();
        result = result * PRIME + ($xscZuobiao == null ? 43 : $xscZuobiao.hashCode());
        final Object $zbZuobiao = this.getZbZuobiao();
        result = result * PRIME + ($zbZuobiao == null ? 43 : $zbZuobiao.hashCode());
        final Object $xdczuobiao = this.getXdczuobiao();
        result = result * PRIME + ($xdczuobiao == null ? 43 : $xdczuobiao.hashCode());
        final Object $sxzuobiao = this.getSxzuobiao();
        result = result * PRIME + ($sxzuobiao == null ? 43 : $sxzuobiao.hashCode());
        final Object $ysdanwei = this.getYsdanwei();
        result = result * PRIME + ($ysdanwei == null ? 43 : $ysdanwei.hashCode());
        final Object $danyuangeid = this.getDanyuangeid();
        result = result * PRIME + ($danyuangeid == null ? 43 : $danyuangeid.hashCode());
        final Object $operator = this.getOperator();
        result = result * PRIME + ($operator == null ? 43 : $operator.hashCode());
        final Object $kuohao = this.getKuohao();
        result = result * PRIME + ($kuohao == null ? 43 : $kuohao.hashCode());
        final Object $xuhaoy = this.getXuhaoy();
        result = result * PRIME + ($xuhaoy == null ? 43 : $xuhaoy.hashCode());
        final Object $xuhaox = this.getXuhaox();
        result = result * PRIME + ($xuhaox == null ? 43 : $xuhaox.hashCode());
        final Object $baogaoMc = this.getBaogaoMc();
        result = result * PRIME + ($baogaoMc == null ? 43 : $baogaoMc.hashCode());
        final Object $ysziduanMc = this.getYsziduanMc();
        result = result * PRIME + ($ysziduanMc == null ? 43 : $ysziduanMc.hashCode());
        final Object $ysziduanMcx = this.getYsziduanMcx();
        result = result * PRIME + ($ysziduanMcx == null ? 43 : $ysziduanMcx.hashCode());
        final Object $ysziduanMcy = this.getYsziduanMcy();
        result = result * PRIME + ($ysziduanMcy == null ? 43 : $ysziduanMcy.hashCode());
        final Object $xiangmuId = this.getXiangmuId();
        result = result * PRIME + ($xiangmuId == null ? 43 : $xiangmuId.hashCode());
        final Object $gongsiMc = this.getGongsiMc();
        result = result * PRIME + ($gongsiMc == null ? 43 : $gongsiMc.hashCode());
        final Object $gonglxMc = this.getGonglxMc();
        result = result * PRIME + ($gonglxMc == null ? 43 : $gonglxMc.hashCode());
        final Object $gongsiLxBm = this.getGongsiLxBm();
        result = result * PRIME + ($gongsiLxBm == null ? 43 : $gongsiLxBm.hashCode());
        final Object $gongsiLx = this.getGongsiLx();
        result = result * PRIME + ($gongsiLx == null ? 43 : $gongsiLx.hashCode());
        final Object $baogaoLx = this.getBaogaoLx();
        result = result * PRIME + ($baogaoLx == null ? 43 : $baogaoLx.hashCode());
        final Object $duanluoId = this.getDuanluoId();
        result = result * PRIME + ($duanluoId == null ? 43 : $duanluoId.hashCode());
        final Object $zbzhuTi = this.getZbzhuTi();
        result = result * PRIME + ($zbzhuTi == null ? 43 : $zbzhuTi.hashCode());
        final Object $ztduixiang = this.getZtduixiang();
        result = result * PRIME + ($ztduixiang == null ? 43 : $ztduixiang.hashCode());
        // The value returned depends only on the current field values, so it stays stable only
        // while none of the setters are called.
        return result;
    }

    /**
     * Output lists every field as name=value in declaration order. Both Ziduanmcy and Xuhao are
     * printed with the capitalised field spelling.
     */
    @Override
    public String toString() {
        // String concatenation prints each unset String field as null. zhi goes through getZhi, so
        // it shows as null when unset and in BigDecimal text form otherwise, for example 1.50 or
        // 1E+3.
        return "TvCvNameWBGJVO(tableValue=" + this.getTableValue() + ", contentValue=" + this.getContentValue() + ", ziduanMc=" + this.getZiduanMc() + ", ziduanBm=" + this.getZiduanBm() + ", zuobiao=" + this.getZuobiao() + ", zhiZuobiao=" + this.getZhiZuobiao() + ", rqZuobiao=" + this.getRqZuobiao() + ", danwei=" + this.getDanwei() + ", baogaoRq=" + this.getBaogaoRq() + ", baogaoMcBm=" + this.getBaogaoMcBm() + ", baogaoLxBm=" + this.getBaogaoLxBm() + ", danyuangeId=" + this.getDanyuangeId() + ", juziId=" + this.getJuziId() + ", ztZuobiao=" + this.getZtZuobiao() + ", dxZuobiao=" + this.getDxZuobiao() + ", qjZuobiao=" + this.getQjZuobiao() + ", zhi=" + this.getZhi() + ", Ziduanmcy=" + this.getZiduanmcy() + ", ziduanmcbmy=" + this.getZiduanmcbmy() + ", Xuhao=" + this.getXuhao() + ", biaotiid=" + this.getBiaotiid() + ", biaotiidf=" + this.getBiaotiidf() + ", rqzuobiao=" + this.getRqzuobiao() + ", ztzuobiao=" + this.getZtzuobiao() + ", dxzuobiao=" + this.getDxzuobiao() + ", xscZuobiao=" + this.getXscZuobiao() + ", zbZuobiao=" + this.getZbZuobiao() + ", xdczuobiao=" + this.getXdczuobiao() + ", sxzuobiao=" + this.getSxzuobiao() + ", ysdanwei=" + this.getYsdanwei() + ", danyuangeid=" + this.getDanyuangeid() + ", operator=" + this.getOperator() + ", kuohao=" + this.getKuohao() + ", xuhaoy=" + this.getXuhaoy() + ", xuhaox=" + this.getXuhaox() + ", baogaoMc=" + this.getBaogaoMc() + ", ysziduanMc=" + this.getYsziduanMc() + ", ysziduanMcx=" + this.getYsziduanMcx() + ", ysziduanMcy=" + this.getYsziduanMcy() + ", xiangmuId=" + this.getXiangmuId() + ", gongsiMc=" + this.getGongsiMc() + ", gonglxMc=" + this.getGonglxMc() + ", gongsiLxBm=" + this.getGongsiLxBm() + ", gongsiLx=" + this.getGongsiLx() + ", baogaoLx=" + this.getBaogaoLx() + ", duanluoId=" + this.getDuanluoId() + ", zbzhuTi=" + this.getZbzhuTi() + ", ztduixiang=" + this.getZtduixiang() + ")";
    }
}
