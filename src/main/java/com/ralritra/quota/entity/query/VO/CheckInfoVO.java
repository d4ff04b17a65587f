/*
 * Joins a file id and name to its project id and one company's id, name and type.
 */
package com.ralritra.quota.entity.query.VO;

import lombok.Data;

/**
 * 文件对应的项目公司信息
 */
@Data
public class CheckInfoVO {

    private String wenjianId;
    private String wenjianMc;
    private String xiangmuId;
    private String gongsiId;
    private String gongsiMc;
    private String gongsiLx;
    private String gongsiLxMc;

}
