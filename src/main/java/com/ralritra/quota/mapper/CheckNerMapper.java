package com.ralritra.quota.mapper;

import com.ralritra.quota.entity.ner.VO.NerKeyValueVO;
import com.ralritra.quota.entity.ner.VO.NerVO;

import java.util.List;
import java.util.Map;

/**
 * Each findNerListG method is a separate statement whose placeholders come from the map keys.
 * getCwValueByMap and getNerValueByMap return one row or null, and throw if their statement
 * matches several rows.
 */
public interface CheckNerMapper {

    /**
     *查询业务类型为G1的命名实体识别
     * @param paramMap
     * @return
     */
    List<NerVO> findNerListG1(Map<String, Object> paramMap);
    /**
     *查询业务类型为G2的命名实体识别
     * @param paramMap
     * @return
     */
    List<NerVO> findNerListG2(Map<String, Object> paramMap);
    /**
     *查询业务类型为G3的命名实体识别
     * @param paramMap
     * @return
     */
    List<NerVO> findNerListG3(Map<String, Object> paramMap);
    /**
     *查询业务类型为G4的命名实体识别
     * @param paramMap
     * @return
     */
    List<NerVO> findNerListG4(Map<String, Object> paramMap);
    /**
     *查询业务类型为G5的命名实体识别
     * @param paramMap
     * @return
     */
    List<NerVO> findNerListG5(Map<String, Object> paramMap);
    /**
     * 返回财务数据对应value值
     * @param paramMap
     * @return
     */
    NerKeyValueVO getCwValueByMap(Map<String, Object> paramMap);

    /**
     * 返回NER对应value值
     * @param paramMap
     * @return
     */
    NerKeyValueVO getNerValueByMap(Map<String, Object> paramMap);
    /**
     * @param paramMap
     * @return String类型(带编号的校验名称)
     */
    String getGuizeMcByGuizeIdAndSx(Map<String, Object> paramMap);

}
