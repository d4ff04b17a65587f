package com.ralritra.quota.service;

import com.ralritra.quota.common.bean.KeyValueVO;
import com.ralritra.quota.common.bean.KeyValueWBGJVO;
import com.ralritra.quota.entity.VO.CaiWuYxAndSj;
import com.ralritra.quota.entity.VO.CwCaiwuShujuVO;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.DateLxbmMcbmVO;
import com.ralritra.quota.entity.VO.DuowenjianjiaoyanJGVO;
import com.ralritra.quota.entity.VO.DwjdbFbValueVO;
import com.ralritra.quota.entity.VO.DwjdbSjValueVO;
import com.ralritra.quota.entity.VO.GongsiLxVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.TableKeysRuleKbVO;
import com.ralritra.quota.entity.VO.TableKeysRuleVO;
import com.ralritra.quota.entity.VO.WenbenPaixu;
import com.ralritra.quota.entity.VO.WenjianneirongVO;
import com.ralritra.quota.entity.VO.WenjianxinxiVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.entity.VO.YanshengZhibiiaoJisuanBtVO;
import com.ralritra.quota.entity.VO.YanshengZhibiiaoJisuanVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWBGJJSVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWbgjjsBtVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Service counterpart of CheckCaiwuShujuMapper, and most query methods share names and parameter
 * maps with it. Each check method takes one rule (guize) and returns the result rows produced for
 * that rule.
 */
public interface CheckCaiwuShujuService {

    /**
     * Returns the affected row count of the insert.
     */
    int insert(CwCaiwuShujuVO cwCaiwuShujuVO);

    /**
     * 批量插入测试结果
     *
     * @param results
     */
    void insertResults(List<CwJiaoyanJieguoVO> results);

    /**
     * 查找date列表
     *
     * @param paramQuery
     * @return
     */
    List<String> findDateListByDocId(Map<String, Object> paramQuery);

    /**
     * 查询日期/类型/报表名称
     *
     * @param paramQuery
     * @return
     */
    List<DateLxbmMcbmVO> findDateLxBmMcBmByDocId(Map<String, Object> paramQuery);

    /**
     * 复表 查询日期/类型/报表名称
     *
     * @param paramQuery
     * @return
     */
    List<DateLxbmMcbmVO> findFbDateLxBmMcBmByDocId(Map<String, Object> paramQuery);

    List<DateLxbmMcbmVO> findFbDateLxBmMcBmByDocIdHj(Map<String, Object> paramQuery);

    /**
     * 查询日期/类型/报表名称
     *
     * @param paramQuery
     * @return
     */
    List<DateLxbmMcbmVO> findFbDateLxBmByDocId(Map<String, Object> paramQuery);

    /**
     * 查询规则
     *
     * @param paramQuery
     * @return
     */
    List<GuizeXinxiVO> findRulesByDocIdKpmg(Map<String, Object> paramQuery);

    /**
     * 查询规则
     *
     * @param paramQuery
     * @return
     */
    List<GuizeXinxiVO> findRules(Map<String, Object> paramQuery);

    /**
     * 查询key键,规则
     *
     * @param paramQuery
     * @return
     */
    List<TableKeysRuleVO> findTableKeysRule(Map<String, Object> paramQuery);

    /**
     * 查询key键,规则
     *
     * @param paramQuery
     * @return
     */
    List<TableKeysRuleKbVO> findTableKeysRuleKb(Map<String, Object> paramQuery);


    /**
     * 根据规则key键判断
     *
     * @param paramQuery
     * @return
     */
    List<KeyValueVO> findValueByTbRqAndKeys(Map<String, Object> paramQuery);

    /**
     * 计算值
     *
     * @param paramQuery
     * @return
     */
    KeyValueVO getValueByTbRqAndKeys(Map<String, Object> paramQuery);

    /**
     * Void return, so this gives no signal of how many rows were written.
     */
    void insertResult(Map<String, Object> paramQuery);

    /**
     * 根据规则key键分析，计算规则
     *
     * @param paramQuery
     * @return
     */
    TableKeysRuleVO getKeyByRuleWBGJ(Map<String, Object> paramQuery);

    /**
     * 根据表格及key，获取计算结果值
     *
     * @param paramQuery
     * @return
     */
    List<KeyValueWBGJVO> findValuesByKeyWBGJ(Map<String, Object> paramQuery);

    /**
     * 获取延申指标计算
     *
     * @param paramQuery
     * @return
     */
    YanshengZhibiiaoJisuanVO getZbJsWBGJJS(Map<String, Object> paramQuery);

    /**
     * 获取延申指标计算列表
     *
     * @param paramQuery
     * @return
     */
    List<YanshengZhibiiaoJisuanBtVO> getZbJsWBGJJSList(Map<String, Object> paramQuery);

    /**
     * 获取wbgjjs的值
     *
     * @param paramQuery
     * @return
     */
    ZhibiaoMcAndValueWBGJJSVO getZhiByMcWBGJJS(Map<String, Object> paramQuery);

    /**
     * 获取复表基础的指标值
     *
     * @param paramQuery
     * @return
     */
    ZhibiaoMcAndValueWBGJJSVO getZhiByXYMcBNGJFBJS(Map<String, Object> paramQuery);

    /**
     * 获取复表明细的指标值
     *
     * @param paramQuery
     * @return
     */
    List<ZhibiaoMcAndValueWbgjjsBtVO> getZhiByXYMcBNGJFBJSList(Map<String, Object> paramQuery);

    List<ZhibiaoMcAndValueWbgjjsBtVO> getZhiByXYMcBNGJFBJSListHj(Map<String, Object> paramQuery);

    /**
     * 获取复表基础的指标值
     *
     * @param paramQuery
     * @return
     */
    ZhibiaoMcAndValueWBGJJSVO getZhiByXYBMBNGJFBJS(Map<String, Object> paramQuery);

    /**
     * 根据文档查询规则
     *
     * @param paramQuery
     * @return
     */
    List<GuizeXinxiVO> findRulesByDocId(Map<String, Object> paramQuery);

    /**
     * 根据文档查询规则
     *
     * @param paramQuery
     * @return
     */
    List<GuizeXinxiVO> findRulesByDocIdAndGuizeIdSxs(Map<String, Object> paramQuery);

    /**
     * 根据文件id查询项目公司
     * @param paramQuery
     * @return
     */
    XiangmuGongsiVO getGsXmByDocId(Map<String, Object> paramQuery);

    /**
     * 查询kb规则日期/类型/报表名称
     * @param paramQuery
     * @return
     */
    List<DateLxbmMcbmVO> findKBGJRqLxMcBm(Map<String, Object> paramQuery);

    Map<String,String> getBaogaoMcByBms(String baogaoMcBms);
    /**
     * Returns a single value, or null when nothing matches.
     */
    String getBaogaoMcByBm(String baogaoMcBms);

    List<GuizeXinxiVO> findRulesByZiduanBm(Map<String, Object> paramQuery);

    /**
     * 文本规则--和文
     * @param docId
     * @param guize
     * @return
     */
    List<CwJiaoyanJieguoVO> checkBngj(String docId, GuizeXinxiVO guize, DateLxbmMcbmVO dateLxBmMcbm, XiangmuGongsiVO gongsi);

    /**
     * 文本规则--均文
     * @param docId
     * @param guize
     * @return
     */
    List<CwJiaoyanJieguoVO> checkWbgj(String docId, GuizeXinxiVO guize, DateLxbmMcbmVO dateLxBmMcbm, XiangmuGongsiVO gongsi);

    /**
     *文本规则推导计算规则
     * @param docId
     * @param guize
     * @param dateLxBm
     * @return
     */
    List<CwJiaoyanJieguoVO> checkWbgjjs(String docId, GuizeXinxiVO guize, DateLxbmMcbmVO dateLxBm, XiangmuGongsiVO gongsi);

    /**
     *复表规则推导计算规则
     * @param docId
     * @param guize
     * @param dateLxBm
     * @return
     */
    List<CwJiaoyanJieguoVO> checkBngjjs(String docId, GuizeXinxiVO guize, DateLxbmMcbmVO dateLxBm, XiangmuGongsiVO gongsi);

    /**
     *复表规则推导计算规则
     * @param docId
     * @param guize
     * @param dateLxBm
     * @return
     */
    List<CwJiaoyanJieguoVO> checkBngjfbjs(String docId, GuizeXinxiVO guize, DateLxbmMcbmVO dateLxBm, XiangmuGongsiVO gongsi);

    /**
     *基础库规则--和表
     * @param docId
     * @param guize
     * @param dateLxBmMcbm
     * @return
     */
    List<CwJiaoyanJieguoVO> checkBngjdb(String docId, GuizeXinxiVO guize, DateLxbmMcbmVO dateLxBmMcbm, XiangmuGongsiVO gongsi);

    /**
     *kb规则
     * @param docId
     * @param guize
     * @param dateLxBmMcbm
     * @return
     */
    List<CwJiaoyanJieguoVO> checkKbgj(String docId, GuizeXinxiVO guize, DateLxbmMcbmVO dateLxBmMcbm, XiangmuGongsiVO gongsi);

    /**
     *kb规则，推导计算
     * @param docId
     * @param guize
     * @param dateLxBmMcbm
     * @return
     */
    List<CwJiaoyanJieguoVO> checkKbgjjs(String docId, GuizeXinxiVO guize, DateLxbmMcbmVO dateLxBmMcbm, XiangmuGongsiVO gongsi);


    /**
     *文本和kb规则推导计算规则
     * @param docId
     * @param guize
     * @param dateLxBmMcbm
     * @return
     */
    List<CwJiaoyanJieguoVO> checkWbkbjs(String docId, GuizeXinxiVO guize, DateLxbmMcbmVO dateLxBmMcbm, XiangmuGongsiVO gongsi);

    /**
     *文本和kb、基础--表表之和
     * @param docId
     * @param guize
     * @param dateLxBmMcbm
     * @return
     */
    List<CwJiaoyanJieguoVO> checkWbkbdb(String docId, GuizeXinxiVO guize, DateLxbmMcbmVO dateLxBmMcbm, XiangmuGongsiVO gongsi);

    /**
     * 文本规则--和文
     * @param docId
     * @param guize
     * @return
     */
    List<CwJiaoyanJieguoVO> checkBngjhj(String docId, GuizeXinxiVO guize, XiangmuGongsiVO gongsi);

    void deleteOneQuotaResult(Map<String, Object> paramQuery);

    void insertResultDwjdb(Map<String, Object> paramQuery);

    List<DwjdbFbValueVO> findFbValuesByWenjianId(Map<String, Object> paramQuery);
    List<DwjdbSjValueVO> findFbValuesByParams(Map<String, Object> paramQuery);
    /**
     * Returns the row count from the mapper's batch insert.
     */
    int insertDwjdbFbResults(List<DwjdbFbValueVO> values);

    /**
     * 查询指标中公司类型
     *
     * @param paramQuery
     * @return
     */
    List<GongsiLxVO> findGongsiLxByDocId(Map<String, Object> paramQuery);

    /**
     *findRulesByDocIdAndGongsiLx
     *
     * @param paramQuery
     * @return
     */
    List<GuizeXinxiVO> findRulesByDocIdAndGongsiLx(Map<String, Object> paramQuery);

    /**
     *查询通用规则
     * @param paramQuery
     * @return
     */
    List<GuizeXinxiVO> getTygzeByDocId(Map<String, Object> paramQuery);

    /**
     *查询延申指标规则
     * @param paramQuery
     * @return
     */
    List<GuizeXinxiVO> getYanShengByDocId(Map<String, Object> paramQuery);

    /**
     *通用规则校验
     * @param docId
     * @param guize
     * @param gongsi
     * @return
     */
    List<CwJiaoyanJieguoVO> checkTygz(String docId, GuizeXinxiVO guize, XiangmuGongsiVO gongsi);
// 复表和文本和kb规则的共同校验
    List<CwJiaoyanJieguoVO> checkTygzTYWBKBGJ(String docId, GuizeXinxiVO guize,XiangmuGongsiVO gongsi);

    void insertResultDwjdbCwBz(Map<String, Object> paramQuery);
    void insertResultDwjdbFbBz(Map<String, Object> paramQuery);

    String getLxBmsByIds(Map<String, Object> paramQuery);

    List<String> findDateById(Map<String, Object> paramQuery);

    void deleteDwjdbRq(Map<String, Object> paramQuery);

    //查询文件基本信息
    WenjianxinxiVO getWenjianXX(Map<String, Object> paramQuery);

    //获取所有动态查询文件
    List<WenjianneirongVO> getWenjianNR(Map<String, Object> paramQuery);
    //将比对结果记录入库
    void saveDuowenjianjiaoyanJieguo(@Param("InfoJiaoyanJGList") List<DuowenjianjiaoyanJGVO> infoJiaoyanJGList);

    /**
     * The mapper binds this argument as wenjianId. The result can be null, and unboxing it to int
     * would throw NullPointerException.
     */
    Integer getcaiwuSjCount(String wenjian1);

    /**
     * The argument is a second file id, yet the mapper binds it under wenjianId like the other
     * counts. A null result must not be unboxed.
     */
    Integer getcaiwuYxCount(String wenjianId2);

    /**
     * Same null rule as the other counts; check before unboxing.
     */
    Integer getcaiwuNrCount(String wenjian1);

    /**
     * The mapper binds the three arguments as wenjianId, danyuangeId and biaoti_id, in that order.
     */
    WenbenPaixu getPaixuInfo(String docId, String byQty, List<String> biaotibList);

    int addResult(DuowenjianjiaoyanJGVO result);

    List<CaiWuYxAndSj> getcaiwuYixing(String wenjianId1, String wenjianId2);

    /**
     * Spelled getcaiwuShuju in the mapper. Both take the file 1 id and then the file 2 id; they
     * are the same type, so swapped arguments compile silently.
     */
    List<CaiWuYxAndSj> getCaiwuShuju(String wenjianId1, String wenjianId2);

    List<CwJiaoyanJieguoVO> checkBngjhjV2(String docId, GuizeXinxiVO guize, XiangmuGongsiVO gongsi);

    /**
     * The mapper binds these as wenjianId, juziId and zhiZuobiao, in that order. All three are
     * Strings, so a swap still compiles.
     */
    String findNerCaiwuShujuByjuziId(String wenjianId, String juziId, String zhiZuobiao);
}
