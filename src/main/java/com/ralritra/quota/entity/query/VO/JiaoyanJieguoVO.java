package com.ralritra.quota.entity.query.VO;

import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;

/**
 * 校验结果表记录
 */
public class JiaoyanJieguoVO extends CwJiaoyanJieguoVO {
}
