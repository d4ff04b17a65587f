package com.ralritra.quota.mapper;

import com.ralritra.quota.entity.VO.MokuaijinduVO;
import com.ralritra.quota.entity.VO.WenjianJianceJiluVO;
import com.ralritra.quota.entity.query.VO.CheckInfoHlBjVO;
import com.ralritra.quota.entity.query.VO.CheckInfoVO;
import com.ralritra.quota.entity.query.VO.JiaoyanJieguoVO;
import com.ralritra.quota.entity.query.VO.TableInfoVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Single-object returns such as getCheckInfoByDocId are null when nothing matches and throw on
 * several rows. List returns are empty, not null, when nothing matches.
 */
public interface QueryCaiwuShujuMapper {

    /**
     * 获得所有日期
     *
     * @param params
     * @return
     */
    List<String> findDateListByDocId(Map<String, Object> params);

    List<JiaoyanJieguoVO> findResultListByDocIdAndSx(Map<String, Object> params);

    /**
     * 根据日期，解决tab页签查询结果
     *
     * @param params
     * @return
     */
    List<JiaoyanJieguoVO> findResults(Map<String, Object> params);

    List<JiaoyanJieguoVO> findFbResults(Map<String, Object> params);

    List<TableInfoVO> findTableValues(Map<String, Object> params);

    List<TableInfoVO> findTableValuesFB(Map<String, Object> params);

    /**
     * 更新校验结果表，主要更新规则
     *
     * @param params
     * @return
     */
    void updateResult(Map<String, Object> params);

    /**
     * 根据文件id获取项目公司信息
     * @param params
     * @return
     */
    CheckInfoVO getCheckInfoByDocId(Map<String, Object> params);

    /**
     * 查询文档被校验的录入的数据值
     * @param paramQuery
     * @return
     */
    List<CheckInfoHlBjVO> findCheckInfoHlBj(Map<String, Object> paramQuery);

    /**
     * 修主数据被校验的录入的数据值(基础数据库)
     * @param paramQuery
     * @return
     */
    public void updateQuotaShuju(Map<String, Object> paramQuery);

    /**
     * 修主数据被校验的录入的数据值(文本校验库)
     * @param paramQuery
     * @return
     */
    public void updateQuotaWenBen(Map<String, Object> paramQuery);

    /**
     * 修主数据被校验的录入的数据值(复表校验库)
     * @param paramQuery
     * @return
     */
    public void updateQuotaFuBiao(Map<String, Object> paramQuery);

    /**
     * Binds the id as docId. The void return discards the delete count, so callers cannot tell
     * whether anything was removed.
     */
    public void deleteJisuan(@Param("docId") String docId);

    /**
     * Uses the same docId binding as deleteJisuan but runs its own statement. Deleting one does
     * not delete the other.
     */
    public void deleteAllResult(@Param("docId") String docId);

    /**
     * 获取财务数据检测记录详情
     *
     * @param enterpriseMap
     * @return
     */
    List<WenjianJianceJiluVO> queryJIancejilu(Map enterpriseMap);

    /**
     * 更新财务数据检测记录
     *
     * @param enterpriseMap
     * @return
     */
    void updatejianceJilu(Map enterpriseMap);

    /**
     * 获取模块检测项目进度详情
     *
     * @param enterpriseMap
     * @return
     */
    List<MokuaijinduVO> queryJIancejindu(Map enterpriseMap);

    /**
     * 更新模块检测项目进度
     *
     * @param enterpriseMap
     * @return
     */
    void updatejianceJindu(Map enterpriseMap);

}
