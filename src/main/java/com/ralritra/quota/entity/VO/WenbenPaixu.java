/*
 * Plain holder for eight String fields with snake_case accessors, so the JavaBeans property names
 * keep their underscores (xiangmu_id, text_json). No value is validated or converted, and null is
 * accepted everywhere.
 */
package com.ralritra.quota.entity.VO;

public class WenbenPaixu {
    private String xiangmu_id;//项目ID
    private String wenjian_id;//文件ID
    private String lei_xing;//类型
    /**
     * text_json is kept as a raw string; nothing here parses it, so malformed content is stored
     * and returned unchanged.
     */
    private String text_json;//文件内容
    /**
     * paixu_id is text, so String comparison orders it by characters: "10" sorts before "9" unless
     * callers convert it to a number first.
     */
    private String paixu_id;//排序id
    private String mulu_id;//目录ID
    private String mulu_xq;//目录详情
    private String biaoti_id;//标题id

    public String getXiangmu_id() {
        return xiangmu_id;
    }

    public void setXiangmu_id(String xiangmu_id) {
        this.xiangmu_id = xiangmu_id;
    }

    public String getWenjian_id() {
        return wenjian_id;
    }

    public void setWenjian_id(String wenjian_id) {
        this.wenjian_id = wenjian_id;
    }

    public String getLei_xing() {
        return lei_xing;
    }

    public void setLei_xing(String lei_xing) {
        this.lei_xing = lei_xing;
    }

    public String getText_json() {
        return text_json;
    }

    public void setText_json(String text_json) {
        this.text_json = text_json;
    }

    public String getPaixu_id() {
        return paixu_id;
    }

    public void setPaixu_id(String paixu_id) {
        this.paixu_id = paixu_id;
    }

    public String getMulu_id() {
        return mulu_id;
    }

    public void setMulu_id(String mulu_id) {
        this.mulu_id = mulu_id;
    }

    public String getMulu_xq() {
        return mulu_xq;
    }

    public void setMulu_xq(String mulu_xq) {
        this.mulu_xq = mulu_xq;
    }

    public String getBiaoti_id() {
        return biaoti_id;
    }

    public void setBiaoti_id(String biaoti_id) {
        this.biaoti_id = biaoti_id;
    }
}
