/*
 * callSuper = true makes equality and hashCode compare the inherited tableName and keys as well.
 */
package com.ralritra.quota.entity.VO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 跨表规则对应的表名、key键与报告名称
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class TableKeysRuleKbVO extends TableKeysRuleVO {

    private String baogaoMcBm;

    private String baogaoMc;

}
