package com.ralritra.quota.entity.query.VO;

import lombok.Data;

/**
 * 校验所涉表格数据
 */
@Data
public class TableInfoVO {

    private String ziduanMc;

    private String ziduanBm;

    private String zhi;

}
