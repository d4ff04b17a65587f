/*
 * zhi is a BigDecimal, so arithmetic on it needs no parsing.
 */
package com.ralritra.quota.entity.VO;

import java.math.BigDecimal;
import lombok.Data;

/**
 * 财务数据的值与原始单位
 */
@Data
public class CaiwuShuju {

    private BigDecimal zhi;

    private String ys_danwei;

}
