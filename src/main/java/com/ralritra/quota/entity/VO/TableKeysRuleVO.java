/*
 * Both fields are plain strings; Lombok generates accessors and equality.
 */
package com.ralritra.quota.entity.VO;

import lombok.Data;

/**
 * 规则对应的表名与key键
 */
@Data
public class TableKeysRuleVO {

    private String tableName;

    private String keys;

}
