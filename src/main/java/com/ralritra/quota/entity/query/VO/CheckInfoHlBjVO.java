package com.ralritra.quota.entity.query.VO;

import lombok.Data;

/**
 * 被忽略或标记的校验结果
 */
@Data
public class CheckInfoHlBjVO {

    private String jiaoyanJlBm;

}
