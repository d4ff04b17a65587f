/*
 * Each row carries one result with its rule, report and field context. shifouhulue holds the code
 * stored by /quota/neglectResult, such as 9000570006 in the tests.
 */
package com.ralritra.quota.entity.query.VO;

import lombok.Data;

/**
 * 被忽略或标记的校验结果
 */
@Data
public class CheckInfoHlBjVO {

    private String jiaoyanJlBm;
    private String guizeId;
    private String guizeIdSx;
    private String guizeMc;
    private String baogaoRq;
    private String baogaoMcBm;
    private String baogaoMc;
    private String ziduanmc;
    private String zhi;
    private String jisuanzhi;
    private String chazhi;
    private String jieguomiaoshu;
    private String shifouhulue;

}
