/*
 * /quota/findResultListByDocId returns this shape, and each list element is a JiaoyanJieguoVO.
 */
package com.ralritra.quota.entity.VO;

import com.ralritra.quota.entity.query.VO.JiaoyanJieguoVO;
import java.util.List;
import lombok.Data;

/**
 * 表内与文本校验结果
 */
@Data
public class CheckResultVO {

    private List<JiaoyanJieguoVO> bnList;

    private List<JiaoyanJieguoVO> wbList;

}
