/*
 * Declares the MyBatis mapper for financial-data checks. Each method runs the mapped statement
 * whose id is this interface's fully qualified name plus the method name. Most methods take a
 * Map<String, Object> whose keys the statement reads by name, and a key the caller leaves out is
 * bound as null. The queries read dates, report types and names, rules, key rules and indicator
 * values. The write methods store check results into several result tables or delete them.
 */
package com.ralritra.quota.mapper;

import com.ralritra.quota.common.bean.KeyValueVO;
import com.ralritra.quota.common.bean.KeyValueWBGJVO;
import com.ralritra.quota.entity.VO.CaiWuYxAndSj;
import com.ralritra.quota.entity.VO.CwCaiwuShujuVO;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.DateLxbmMcbmVO;
import com.ralritra.quota.entity.VO.DuowenjianjiaoyanJGVO;
import com.ralritra.quota.entity.VO.DwjdbFbValueVO;
import com.ralritra.quota.entity.VO.DwjdbSjValueVO;
import com.ralritra.quota.entity.VO.GlSjGuidVO;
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
 * MyBatis builds the implementation of this interface at runtime. Statement ids are the method
 * names, so two overloads with the same name would share one statement. Names that differ only in
 * letter case, such as getKeyByRuleWBGJ and getKeyByRuleWbgj, are separate statements.
 */
public interface CheckCaiwuShujuMapper {

    /**
     * An int return on an insert receives the row count that the driver reports, not a generated
     * key.
     */
    int insert(CwCaiwuShujuVO cwCaiwuShujuVO);
    /**
     *
     * 插入计算结果
     *
     * @param results
     */
    void insertResults(List<CwJiaoyanJieguoVO> results);

    /**
     * 获取date列表
     *
     * @param paramMap
     * @return
     */
    List<String> findDateListByDocId(Map<String, Object> paramMap);

    /**
     *查询日期/类型/报表名称
     * @param paramMap
     * @return
     */
    List<DateLxbmMcbmVO> findDateLxBmMcBmByDocId(Map<String, Object> paramMap);

    /**
     * 复表 查询日期/类型/报表名称
     * @param paramMap
     * @return
     */
    List<DateLxbmMcbmVO> findFbDateLxBmMcBmByDocId(Map<String, Object> paramMap);

    /**
     * This returns the same type as findFbDateLxBmMcBmByDocId but runs its own statement, so the
     * two queries can differ in filters or grouping.
     */
    List<DateLxbmMcbmVO> findFbDateLxBmMcBmByDocIdHj(Map<String, Object> paramMap);

    /**
     *查询日期/类型/报表名称
     * @param paramMap
     * @return
     */
    List<DateLxbmMcbmVO> findFbDateLxBmByDocId(Map<String, Object> paramMap);

    /**
     * 查询规则
     * @param paramMap
     * @return
     */
    List<GuizeXinxiVO> findRulesByDocIdKpmg(Map<String, Object> paramMap);

    /**
     * 查询规则
     *
     * @param paramMap
     * @return
     */
    List<GuizeXinxiVO> findRules(Map<String, Object> paramMap);

    /**
     * 查询key键，规则——wbgj，bngj，bngjhj使用
     *
     * @param paramMap
     * @return
     */
    List<TableKeysRuleVO> findTableKeysRule(Map<String, Object> paramMap);

    /**
     * 查询key键,wbkbgj使用
     *
     * @param paramMap
     * @return
     */
    List<TableKeysRuleKbVO> findTableKeysRuleKb(Map<String, Object> paramMap);

    /**
     * wbgj，bngj，bngjhj使用
     * @param paramMap
     * @return
     */
    List<KeyValueVO> findValueByTbRqAndKeys(Map<String, Object> paramMap);

    /**
     * 计算值value
     *
     * @param paramMap
     * @return
     */
    KeyValueVO getValueByTbRqAndKeys(Map<String, Object> paramMap);

    /**
     * 插入计算结果
     *
     * @param paramMap
     */
    void insertResult(Map<String, Object> paramMap);

    /**
     * A single-object return gives null when no row matches, and MyBatis throws
     * TooManyResultsException when more than one row comes back.
     */
    TableKeysRuleVO getKeyByRuleWBGJ(Map<String, Object> paramMap);

    /**
     * A List return is empty, not null, when no row matches, so callers can iterate without a null
     * check.
     */
    List<KeyValueWBGJVO> findValuesByKeyWBGJ(Map<String, Object> paramMap);

    /**
     * 获取延申指标计算
     * @param paramMap
     * @return
     */
    YanshengZhibiiaoJisuanVO getZbJsWBGJJS(Map<String, Object> paramMap);

    /**
     * 获取延申指标计算列表
     * @param paramMap
     * @return
     */
    List<YanshengZhibiiaoJisuanBtVO> getZbJsWBGJJSList(Map<String, Object> paramMap);

    /**
     * 获取wbgjjs的值
     *
     * @param paramMap
     * @return
     */
    ZhibiaoMcAndValueWBGJJSVO getZhiByMcWBGJJS(Map<String, Object> paramMap);

    /**
     * 获取复表基础的指标值
     *
     * @param paramMap
     * @return
     */
    ZhibiaoMcAndValueWBGJJSVO getZhiByXYMcBNGJFBJS(Map<String, Object> paramMap);

    /**
     * 获取复表明细的指标值
     * @param paramMap
     * @return
     */
    List<ZhibiaoMcAndValueWbgjjsBtVO> getZhiByXYMcBNGJFBJSList(Map<String, Object> paramMap);
    /**
     * This differs from getZhiByXyMcBngjfbjsListHj only in letter case, so the two methods are
     * bound to different statements.
     */
    List<ZhibiaoMcAndValueWbgjjsBtVO> getZhiByXYMcBNGJFBJSListHj(Map<String, Object> paramMap);

    /**
     * 根据文件id跟指标名称获取匹配行列明细数据
     * @param paramMap
     * @return
     */
    List<ZhibiaoMcAndValueWbgjjsBtVO> findFbByDocIdAndZdHj(Map<String, Object> paramMap);

    /**
     * 获取复表基础的指标值
     *
     * @param paramMap
     * @return
     */
    ZhibiaoMcAndValueWBGJJSVO getZhiByXYBMBNGJFBJS(Map<String, Object> paramMap);

    /**
     * 查询规则
     *
     * @param paramMap
     * @return
     */
    List<GuizeXinxiVO> findRulesByDocId(Map<String, Object> paramMap);

    /**
     * 根据文件id和规则id 查询 规则
     *
     * @param paramMap
     * @return
     */
    List<GuizeXinxiVO> findRulesByDocIdAndGuizeIdSxs(Map<String, Object> paramMap);

    /**
     * 根据文件id查询项目公司
     *
     * @param paramMap
     * @return
     */
    XiangmuGongsiVO getGsXmByDocId(Map<String, Object> paramMap);

    /**
     *查询kb规则日期/类型/报表名称
     * @param paramMap
     * @return
     */
    List<DateLxbmMcbmVO> findKBGJRqLxMcBm(Map<String, Object> paramMap);

    Map<String,String> getBaogaoMcByBms(@Param("baogaoMcBms") String baogaoMcBms);

    /**
     * This uses the same parameter name as getBaogaoMcByBms but returns a single String column,
     * which is null when no row matches.
     */
    String getBaogaoMcByBm(@Param("baogaoMcBms") String baogaoMcBms);

    /**
     *查询规则--字段不相等（bngj，bngjhj使用）
     * @param paramMap
     * @return
     */
    List<GuizeXinxiVO> findRulesByZiduanBm(Map<String, Object> paramMap);

    /**
     * The void return discards the deleted-row count, so callers cannot tell whether anything was
     * removed.
     */
    void deleteOneQuotaResult(Map<String, Object> paramMap);

    /**
     * The void return discards the affected-row count, so a statement that writes nothing does not
     * raise an error here.
     */
    void insertResultDwjdb(Map<String, Object> paramMap);

    /**
     * An empty list means no rows matched the map's criteria.
     */
    List<DwjdbFbValueVO> findFbValuesByWenjianId(Map<String, Object> paramMap);

    /**
     * This takes the same kind of map as findFbValuesByWenjianId but returns DwjdbSjValueVO rows
     * instead of DwjdbFbValueVO.
     */
    List<DwjdbSjValueVO> findFbValuesByParams(Map<String, Object> paramMap);

    int insertDwjdbFbResults(List<DwjdbFbValueVO> results);
    /**
     * 获取wbgjjs的值
     *
     * @param paramMap
     * @return
     */
    ZhibiaoMcAndValueWBGJJSVO getJsZhiByFb(Map<String, Object> paramMap);

    /**
     * This returns the same type as getJsZhiByFb but reads through its own statement. It gives
     * null on no match and throws when several rows match.
     */
    ZhibiaoMcAndValueWBGJJSVO getJsZhiByCw(Map<String, Object> paramMap);

    /**
     * 查询指标中公司类型
     *
     * @param paramMap
     * @return
     */
    List<GongsiLxVO> findGongsiLxByDocId(Map<String, Object> paramMap);

    /**
     * 根据文档查询规则--根据公司类型
     *
     * @param paramMap
     * @return
     */
    List<GuizeXinxiVO> findRulesByDocIdAndGongsiLx(Map<String, Object> paramMap);

    /**
     * 查询通用规则
     *
     * @param paramMap
     * @return
     */
    List<GuizeXinxiVO> getTygzeByDocId(Map<String, Object> paramMap);

    /**
     * 延申指标计算
     *
     * @param paramMap
     * @return
     */
    List<GuizeXinxiVO> getYanShengByDocId(Map<String, Object> paramMap);

    /**
     * 插入计算结果到dwjdb 财务表
     *
     * @param paramMap
     */
    void insertResultDwjdbCwBz(Map<String, Object> paramMap);

    /**
     * 插入计算结果到dwjdb 复表
     *
     * @param paramMap
     */
    void insertResultDwjdbFbBz(Map<String, Object> paramMap);

    /**
     * This returns one String column, and an empty result gives null rather than an empty string.
     */
    String getLxBmsByIds(Map<String, Object> paramMap);

    /**
     * Each element is one value of the selected column, so an empty list means no matching row.
     */
    List<String> findDateById(Map<String, Object> paramMap);

    /**
     * 删除dwjdb结果别表
     *
     * @param paramMap
     */
    void deleteDwjdbRq(Map<String, Object> paramMap);

    //段位置
    String getduanweizhi(Map<String, Object> paramMap);

    //获取文件信息
    WenjianxinxiVO getWenjianXX(Map<String, Object> paramMap);

    //获取动态查询文件内容
    List<WenjianneirongVO> getWenjianNR(Map<String, Object> paramMap);

    /**
     * The statement must refer to the list by the exact name InfoJiaoyanJGList, including the
     * capital I, because parameter names are case-sensitive.
     */
    void saveDuowenjianjiaoyanJieguo(@Param("InfoJiaoyanJGList")List<DuowenjianjiaoyanJGVO> infoJiaoyanJGList);

    //查询文件1实际有多少财务数据
    Integer getcaiwuSjCount(@Param("wenjianId") String wenjianId);
    //查询文件2实际有多少财务意象
    Integer getcaiwuYxCount(@Param("wenjianId")  String wenjianId2);
    //查询文件1或文件2，实际显示有多少财务内容
    Integer getcaiwuNrCount(@Param("wenjianId")  String wenjianId);
    //获取多文件财务表中关于文件2有无意象字段
    List<CaiWuYxAndSj> getcaiwuYixing(@Param("wenjianId1")String wenjianId1, @Param("wenjianId2")String wenjianId2);
    //获取多文件财务表中关于文件1，文件2都有的字段数据
    List<CaiWuYxAndSj> getcaiwuShuju(@Param("wenjianId1")String wenjianId1, @Param("wenjianId2")String wenjianId2);
    //获取最新版本
    WenbenPaixu getPaixuInfo(@Param("wenjianId") String wenjianId, @Param("danyuangeId") String danyuangeId, @Param("biaoti_id")List<String> biaoti_ID_zuixin);
    //添加基准文件的结果集
    int addResult(DuowenjianjiaoyanJGVO result);

//获取公式的所有字段
    List<GlSjGuidVO> getGlSjGuid(Map<String,Object> queryMap);
    //获取文本表的所有数据（包含公式字段）
    Map<String, Object> getCwSjWb(Map<String, Object> queryMap);
    //获取复表的所有数据（包含公式字段）
    Map<String, Object> getCwFb(Map<String, Object> queryMap);
    //获取数据表的所有数据（包含公式字段）
    Map<String, Object> getCwSj(Map<String, Object> queryMap);
    //获取文本表的所有数据（不包含公式字段）
    Map<String, Object> getCwSjWbGj(Map<String, Object> queryMap);
    //获取复表的所有数据（不包含公式字段）
    Map<String, Object> getCwFbGj(Map<String, Object> queryMap);
    //获取数据表的所有数据（不包含公式字段）
    Map<String, Object> getCwSjGj(Map<String, Object> queryMap);
    //获取拼接字段
    List<Map<String, Object>> getConcat(Map<String, Object> queryMap);

    /**
     * Unlike most methods here, the parameter map is typed Map<String, String>, so every value the
     * caller puts in must be a String.
     */
    String getDanweiByBiaoTiIdAndDanYuanGeId(Map<String, String> queryMap);

    /**
     * This takes the same kind of map and returns the same element type as getGlSjGuid, but runs
     * its own statement.
     */
    List<GlSjGuidVO> getYsSjGuid(Map<String,Object> queryMap);

    /**
     * This is separate from getKeyByRuleWBGJ because the names differ in case. It returns null on
     * no match and throws on several rows.
     */
    TableKeysRuleVO getKeyByRuleWbgj(Map<String, Object> paramMap);

    /**
     * This is the case-different counterpart of getZhiByXYMcBNGJFBJSListHj and is bound to its own
     * statement.
     */
    List<ZhibiaoMcAndValueWbgjjsBtVO>  getZhiByXyMcBngjfbjsListHj(Map<String, Object> paramMap);

    String findNerCaiwuShujuByjuziId(@Param("wenjianId") String wenjianId, @Param("juziId") String juziId, @Param("zhiZuobiao") String zhiZuobiao);
}
