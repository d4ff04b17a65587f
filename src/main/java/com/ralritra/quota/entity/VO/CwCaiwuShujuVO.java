package com.ralritra.quota.entity.VO;

import com.ralritra.quota.entity.SsexiyuCwCaiwuShuju;

/**
 * 财务数据表记录
 */
public class CwCaiwuShujuVO extends SsexiyuCwCaiwuShuju {
}
