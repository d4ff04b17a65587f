package com.ralritra.quota.service;

import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.entity.ner.VO.NerVO;

import java.util.List;
import java.util.Map;

/**
 * NER-based checks. The five findNerList methods mirror the mapper's G1 to G5 statements one to
 * one. The check methods take a document id, one NER entry, one rule and the project company, and
 * return the result rows for that rule. TygzeByDocIdYs is the one check that takes no NER entry.
 */
public interface CheckNerService {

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
     * 字段校验
     *
     * @param docId
     * @param ner
     * @param guize
     * @param gongsi
     * @return
     */
    List<CwJiaoyanJieguoVO> ziduanJS(String docId, NerVO ner, GuizeXinxiVO guize, XiangmuGongsiVO gongsi);
    /**
     * 文本校验:命名实体识别
     *
     * @param docId
     * @param ner
     * @param guize
     * @param gongsi
     * @return
     */
    List<CwJiaoyanJieguoVO> WBGJNERBL(String docId, NerVO ner, GuizeXinxiVO guize, XiangmuGongsiVO gongsi);
    /**
     * 跨表校验(通用)
     *
     * @param docId
     * @param guize
     * @return
     */
    List<CwJiaoyanJieguoVO> TygzeByDocIdYs(String docId, GuizeXinxiVO guize, XiangmuGongsiVO gongsi);
    /**
     * 计算校验
     *
     * @param docId
     * @param ner
     * @param guize
     * @param gongsi
     * @return
     */
    List<CwJiaoyanJieguoVO> WBGJNERJS(String docId, NerVO ner, GuizeXinxiVO guize, XiangmuGongsiVO gongsi);
    /**
     * 文本校验:命名实体识别与Y_表匹配_指标编号
     *
     * @param docId
     * @param ner
     * @param guize
     * @param gongsi
     * @return
     */
    List<CwJiaoyanJieguoVO> WBGJNERZZB(String docId, NerVO ner, GuizeXinxiVO guize, XiangmuGongsiVO gongsi);
    /**
     *文本校验:命名实体识别与Y_表匹配_延申指标编号
     *
     * @param docId
     * @param ner
     * @param guize
     * @param gongsi
     * @return
     */
    List<CwJiaoyanJieguoVO> WBGJNERYSZZB(String docId, NerVO ner, GuizeXinxiVO guize, XiangmuGongsiVO gongsi);
    /**
     * 文本校验:命名实体识别
     *
     * @param docId
     * @param ner
     * @param guize
     * @param gongsi
     * @return
     */
    List<CwJiaoyanJieguoVO> WBGJNER(String docId, NerVO ner, GuizeXinxiVO guize, XiangmuGongsiVO gongsi);

}
