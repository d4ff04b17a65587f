/*
 * Describes one value: report date and codes, field code and name, optional X and Y codes and
 * names for a grid cell, the BigDecimal value and its unit.
 */
package com.ralritra.quota.entity.query.VO;

import java.math.BigDecimal;
import lombok.Data;

/**
 * 校验所涉表格数据：主表或附表的指标值
 */
@Data
public class TableInfoVO {

    private String baogaoRq;
    private String baogaoLxBm;
    private String baogaoMcBm;
    private String baogaoMc;
    private String ziduanBm;
    private String ziduanMc;
    private String ziduanBmX;
    private String ziduanMcX;
    private String ziduanBmY;
    private String ziduanMcY;
    private BigDecimal zhi;
    private String danwei;

}
