package com.ralritra.quota.entity.query.VO;

import lombok.Data;

/**
 * 文件对应的项目公司信息
 */
@Data
public class CheckInfoVO {

    private String xiangmuId;

    private String gongsiId;

}
