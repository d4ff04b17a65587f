package com.ralritra.quota.service.impl;
import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralritra.quota.common.bean.KeyValueVO;
import com.ralritra.quota.common.bean.KeyValueWBGJVO;
import com.ralritra.quota.common.bean.TvCvNameFbVO;
import com.ralritra.quota.common.bean.TvCvNameWBGJVO;
import com.ralritra.quota.common.beanfilter.KvFilter;
import com.ralritra.quota.common.rule.DroolsType;
import com.ralritra.quota.common.utils.BigDecimalUtil;
import com.ralritra.quota.common.utils.CodeConstant;
import com.ralritra.quota.common.utils.Constant;
import com.ralritra.quota.common.utils.IdWorker;
import com.ralritra.quota.common.utils.RegexUtil;
import com.ralritra.quota.common.utils.StringUtil;
import com.ralritra.quota.common.utils.UnifiedUnit;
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
import com.ralritra.quota.mapper.CheckCaiwuShujuMapper;
import com.ralritra.quota.mapper.CheckNerMapper;
import com.ralritra.quota.service.CheckCaiwuShujuService;
import com.ralritra.quota.slaverMapper.CaiwuJuziNeirongMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * 财务数据规则校验
 * Every public method here runs in one transaction per call, and a runtime exception from a mapper
 * call rolls back the whole check.
 */
@Service
@Transactional
public class CheckCaiwuShujuServiceImpl implements CheckCaiwuShujuService {

    private static final Logger logger = LoggerFactory.getLogger(CheckCaiwuShujuServiceImpl.class);

    /**
     * Comma-separated report name codes from configuration. getBaogaoBMAndMc splits this list and
     * rejects a total row whose report name code is one of the entries, so checkBngjhj drops
     * results for those reports. The placeholder has no default, so the property must be present
     * for the bean to be created.
     */
    @Value("${goujilx.bngihj.baogaobm}")
    private String baogaoBm;

    /**
     * Comma-separated names used by getBaogaoMc. That method re-reads this value's ISO-8859-1
     * bytes as UTF-8 before splitting, which turns UTF-8 text that was read as Latin-1 back into
     * its characters. A summing candidate whose cross-axis name contains one of the entries is
     * left out of a total.
     */
    @Value("${goujilx.bngihj.ziduanmc}")
    private String ziduanMc;

    /**
     * Comma-separated report name codes checked by getBaogaoBmAndMc. checkBngjhjV2 keeps a result
     * only when the total row's report name code is not in this list.
     */
    @Value("${goujilx.bngihj.tableNameCode}")
    private String tableNameCode;

    /**
     * Comma-separated report name codes for getReduceTableNameCode. The trailing colon gives the
     * placeholder an empty default, so the bean is created even when the property is absent. For a
     * total whose report code is listed here, impairment-coded items are added instead of
     * subtracted.
     */
    @Value("${goujilx.bngihj.reduceTableNameCode:}")
    private String reduceTableNameCode;

    /**
     * 注入mapper
     */
    @Autowired
    CheckCaiwuShujuMapper mapper;

    @Autowired
    CheckNerMapper checkNerMapper;
    /**
     * Separate mapper from the slaverMapper package; getWenjianNR is the one method here that
     * reads through it instead of through mapper.
     */
    @Autowired
    CaiwuJuziNeirongMapper caiwuJuziNeirongMapper;


    // 查询文档对应的日期列表
    @Override
    public List<String> findDateListByDocId(Map<String, Object> map) {
        // Returns the mapper's list unchanged. No defaults are added to the map, so callers must
        // supply every key the query reads.
        return mapper.findDateListByDocId(map);
    }

    @Override
    public List<DateLxbmMcbmVO> findDateLxBmMcBmByDocId(Map<String, Object> map) {
        // Returns the same descriptor type that the check methods take as dlmVO: date, report type
        // and name codes, names and company name.
        return mapper.findDateLxBmMcBmByDocId(map);
    }

    @Override
    public List<DateLxbmMcbmVO> findFbDateLxBmMcBmByDocId(Map<String, Object> map) {
        // Schedule-table variant of the descriptor lookup. It shares its result type with
        // findFbDateLxBmByDocId and findFbDateLxBmMcBmByDocIdHj.
        return mapper.findFbDateLxBmMcBmByDocId(map);
    }

    @Override
    public List<DateLxbmMcbmVO> findFbDateLxBmByDocId(Map<String, Object> map) {
        // Also reached through findKBGJRqLxMcBm, which forwards to this same mapper query.
        return mapper.findFbDateLxBmByDocId(map);
    }

    @Override
    public List<DateLxbmMcbmVO> findFbDateLxBmMcBmByDocIdHj(Map<String, Object> map) {
        return mapper.findFbDateLxBmMcBmByDocIdHj(map);
    }


    @Override
    public List<GuizeXinxiVO> findRules(Map<String, Object> map) {
        // The returned rule rows carry the fields the checks read: guizeId, guizeIdSx, jisuanGs,
        // absCe, and the result type and code.
        return mapper.findRules(map);
    }

    @Override
    public List<TableKeysRuleVO> findTableKeysRule(Map<String, Object> map) {
        // Queried with the single key ruleId; each returned row names a table and the keys to read
        // from it. Used by checkBngj, checkWbgjjs, checkBngjjs and checkBngjdb.
        return mapper.findTableKeysRule(map);
    }

    @Override
    public List<TableKeysRuleKbVO> findTableKeysRuleKb(Map<String, Object> map) {
        // Same ruleId lookup, but its rows also carry a report name code and name. Used by
        // checkBngjfbjs, checkKbgj, checkKbgjjs, checkWbkbjs and checkWbkbdb.
        return mapper.findTableKeysRuleKb(map);
    }

    @Override
    public List<KeyValueVO> findValueByTbRqAndKeys(Map<String, Object> map) {
        // Multi-row value lookup. The checks send tableName, dateStr, keys, docId, baogaoLxBm,
        // baogaoMcBm, gongsiMc and gongsiLx; only checkKbgj adds gongsiLxMc.
        return mapper.findValueByTbRqAndKeys(map);
    }

    @Override
    public KeyValueVO getValueByTbRqAndKeys(Map<String, Object> map) {
        // Single-row form of the value lookup, used by checkWbkbjs and checkWbkbdb for the text
        // table. A null return leaves the text side empty, and those checks then build no record.
        return mapper.getValueByTbRqAndKeys(map);
    }

    @Override
    public void insertResult(Map<String, Object> map) {
        mapper.insertResult(map);
    }


    @Override
    public int insert(CwCaiwuShujuVO record) {
        return 0;
    }

    @Override
    public TableKeysRuleVO getKeyByRuleWBGJ(Map<String, Object> map) {
        // Returns the single key row of a rule, for checkWbgj and checkBngjhj. checkBngjhjV2 calls
        // the differently named mapper method getKeyByRuleWbgj instead.
        return mapper.getKeyByRuleWBGJ(map);
    }

    @Override
    public List<KeyValueWBGJVO> findValuesByKeyWBGJ(Map<String, Object> map) {
        // Text-side values for checkWbgj; that caller sends no tableName or baogaoMcBm in the map.
        return mapper.findValuesByKeyWBGJ(map);
    }

    @Override
    public void insertResults(List<CwJiaoyanJieguoVO> list) {
        // Bulk insert for the records the check methods return; none of those methods writes its
        // records itself.
        mapper.insertResults(list);
    }


    @Override
    public YanshengZhibiiaoJisuanVO getZbJsWBGJJS(Map<String, Object> map) {
        // Single calc row with its formula, read by checkWbgjjs, checkBngjjs and checkWbkbdb.
        return mapper.getZbJsWBGJJS(map);
    }

    @Override
    public List<YanshengZhibiiaoJisuanBtVO> getZbJsWBGJJSList(Map<String, Object> map) {
        // List form of the calc lookup. checkBngjfbjs, checkBngjdb, checkKbgjjs and checkWbkbjs
        // iterate over it and build at most one record per calc row.
        return mapper.getZbJsWBGJJSList(map);
    }


    @Override
    public ZhibiaoMcAndValueWBGJJSVO getZhiByMcWBGJJS(Map<String, Object> map) {
        // The same mapper query that checkWbgjjs calls directly for each formula term.
        return mapper.getZhiByMcWBGJJS(map);
    }

    @Override
    public ZhibiaoMcAndValueWBGJJSVO getZhiByXYBMBNGJFBJS(Map<String, Object> map) {
        return mapper.getZhiByXYBMBNGJFBJS(map);
    }

    @Override
    public ZhibiaoMcAndValueWBGJJSVO getZhiByXYMcBNGJFBJS(Map<String, Object> map) {
        return mapper.getZhiByXYMcBNGJFBJS(map);
    }

    @Override
    public List<ZhibiaoMcAndValueWbgjjsBtVO> getZhiByXYMcBNGJFBJSList(Map<String, Object> map) {
        // Schedule values selected by X and Y codes. checkBngjfbjs, checkKbgj and checkKbgjjs put
        // ziduanBmX and ziduanBmY into the map, and the first two also put ziduanMcY.
        return mapper.getZhiByXYMcBNGJFBJSList(map);
    }

    @Override
    public List<ZhibiaoMcAndValueWbgjjsBtVO> getZhiByXYMcBNGJFBJSListHj(Map<String, Object> map) {
        // Used by checkBngjhj to fetch the candidates for one total. checkBngjhjV2 calls the
        // mapper method getZhiByXyMcBngjfbjsListHj directly instead.
        return mapper.getZhiByXYMcBNGJFBJSListHj(map);
    }


    @Override
    public List<GuizeXinxiVO> findRulesByDocIdKpmg(Map<String, Object> map) {
        return mapper.findRulesByDocIdKpmg(map);
    }

    @Override
    public List<GuizeXinxiVO> findRulesByDocId(Map<String, Object> map) {
        return mapper.findRulesByDocId(map);
    }

    @Override
    public List<GuizeXinxiVO> findRulesByDocIdAndGuizeIdSxs(Map<String, Object> map) {
        return mapper.findRulesByDocIdAndGuizeIdSxs(map);
    }

    @Override
    public XiangmuGongsiVO getGsXmByDocId(Map<String, Object> map) {
        // Returns the company and project data that the checks receive as xmgs.
        return mapper.getGsXmByDocId(map);
    }


    @Override
    public List<DateLxbmMcbmVO> findKBGJRqLxMcBm(Map<String, Object> map) {
        // Forwards to the mapper's findFbDateLxBmByDocId, so for the same map it returns the same
        // list as findFbDateLxBmByDocId above.
        return mapper.findFbDateLxBmByDocId(map);
    }


    @Override
    public Map<String, String> getBaogaoMcByBms(String baogaoMcBm) {
        // Takes report name codes joined by commas without spaces. Callers read the keys "mcbm"
        // and "mc" from the returned map.
        return mapper.getBaogaoMcByBms(baogaoMcBm);
    }

    @Override
    public String getBaogaoMcByBm(String baogaoMcBm) {
        return mapper.getBaogaoMcByBm(baogaoMcBm);
    }

    @Override
    public List<GuizeXinxiVO> findRulesByZiduanBm(Map<String, Object> map) {
        return mapper.findRulesByZiduanBm(map);
    }

    @Override
    public String findNerCaiwuShujuByjuziId(String wenjianId, String juziId, String zhiZuobiao) {
        return mapper.findNerCaiwuShujuByjuziId(wenjianId, juziId, zhiZuobiao);
    }

    @Override
    public void deleteOneQuotaResult(Map<String, Object> map) {
        mapper.deleteOneQuotaResult(map);
    }


    /**
     * 按规则查询表内数值（最多3个）并用规则公式校验，生成校验结果
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkBngj(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO,
                                             XiangmuGongsiVO xmgs) {
        // Report date, type and name come from dlmVO, and company type from xmgs. Both arguments
        // are dereferenced at once, so neither may be null.
        String date = dlmVO.getBaogaoRq();
        String baogaoLxBm = dlmVO.getBaogaoLxBm();
        String baogaoMcBm = dlmVO.getBaogaoMcBm();
        String baogaoLx = dlmVO.getBaogaoLx();
        String baogaoMc = dlmVO.getBaogaoMc();
        String gongsiMc = dlmVO.getGongsiMc();
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        // trkMap is created once and refilled for each rule row. Its keys are overwritten on each
        // iteration, never cleared.
        Map<String, Object> maptkr = new HashMap<>();
        Map<String, Object> trkMap = new HashMap<>();
        maptkr.put("ruleId", ruleVO.getGuizeId());
        List<TableKeysRuleVO> tkrList = findTableKeysRule(maptkr);
        List<KeyValueVO> kvlist = new ArrayList<KeyValueVO>();
        for (TableKeysRuleVO vo : tkrList) {
            trkMap.put("tableName", vo.getTableName());
            trkMap.put("dateStr", date);
            trkMap.put("keys", vo.getKeys());
            trkMap.put("docId", id);
            trkMap.put("baogaoLxBm", baogaoLxBm);
            // The period's report name code is put back for every row, so the blank value set for
            // the text table below does not carry over to a later row.
            trkMap.put("baogaoMcBm", baogaoMcBm);
            trkMap.put("gongsiMc", gongsiMc);
            trkMap.put("gongsiLx", gongsiLx);
            // For the text table, the report name code is sent as an empty string instead of the
            // period's code.
            if ("INFO_CW_CAIWU_SHUJU_WENBEN".equals(vo.getTableName())) {
                trkMap.put("baogaoMcBm", "");
            }
            // Values from all rule rows are pooled into one list, in the order the rule rows came
            // back. That order decides which value is first.
            kvlist.addAll(findValueByTbRqAndKeys(trkMap));
        }
        // A record is built only for one to three pooled values. With none, or with four or more,
        // the method returns an empty list.
        if (kvlist != null && kvlist.size() > 0 && kvlist.size() <= 3) {
            for (KeyValueVO vo : kvlist) {
                // Each value is rescaled in place by its own original unit. The ziduanZl text
                // built from kvlist below therefore shows the rescaled numbers.
                vo.setZhi(UnifiedUnit.jisuanZhiByUnit(vo.getZhi(), vo.getYsDanwei()));
            }
            // KvFilter.filterKv evaluates the rule's formula on the values, using the rule's order
            // id and tolerance absCe. Its result bean supplies the field name, result code,
            // message, computed value and difference copied into the record.
            DroolsType droolBean = KvFilter.filterKv(kvlist,
                                                     ruleVO.getGuizeIdSx(),
                                                     ruleVO.getJisuanGs(),
                                                     ruleVO.getAbsCe());
            CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
            // Each record gets a fresh id from the IdWorker singleton, and that id is the key of
            // the result row.
            result.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString());
            result.setWenjianId(id);
            result.setGongsiId(xmgs.getGongsiId());
            result.setGongsiLx(gongsiLx);
            result.setGongsiLxMc(gongsiLxMc);
            result.setXiangmuId(xmgs.getXiangmuId());
            result.setGuizeIdSx(ruleVO.getGuizeIdSx());
            result.setGuizeId(ruleVO.getGuizeId());
            result.setZiduan(droolBean.getKvn());
            result.setZiduanZl(kvlist.toString());
            result.setBaogaoqi(date);
            result.setBaogaoRq(date);
            result.setBaogaoLxBm(baogaoLxBm);
            result.setBaogaoMcBm(baogaoMcBm);
            // Title id, original field name and unit are all taken from the first pooled value.
            result.setBiaotiId(kvlist.get(0).getBiaotiId());
            result.setBaogaoLx(baogaoLx);
            result.setBaogaoMc(baogaoMc);
            result.setJieguobianma(droolBean.getResultCode());
            result.setJieguomiaoshu(droolBean.getResultMessage());
            // Table-based records carry sentence id "0" because no text sentence is involved.
            result.setJuziId("0");
            result.setZiduanmc(kvlist.get(0).getYsziduanMc());
            String unit = kvlist.get(0).getYsDanwei();
            result.setJisuanzhi(droolBean.getJisuanzhi());
            result.setDanwei(unit);
            result.setChazhi(droolBean.getChazhi());
            result.setGongsiMc(gongsiMc);
            result.setJieguoLx(ruleVO.getJieguoLx());
            result.setJieguoLxBm(ruleVO.getJieguoLxBm());
            if (result != null && result.getJiaoyanJlBm() != null) {
                list.add(result);
            }
        }
        return list;
    }

    /**
     * 外部：查询规则对应的key，获得表格值与文本值，逐条比对验算
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkWbgj(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO,
                                             XiangmuGongsiVO xmgs) {
        String date = dlmVO.getBaogaoRq();
        String baogaoLxBm = dlmVO.getBaogaoLxBm();
        String baogaoMcBm = dlmVO.getBaogaoMcBm();
        String baogaoLx = dlmVO.getBaogaoLx();
        String baogaoMc = dlmVO.getBaogaoMc();
        String gongsiMc = dlmVO.getGongsiMc();
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        Map<String, Object> keyMap = new HashMap<>();
        keyMap.put("ruleId", ruleVO.getGuizeId());
        // The rule must map to one key row. Without it no lookup runs and the list stays empty.
        TableKeysRuleVO key = getKeyByRuleWBGJ(keyMap);

        if (key != null) {

            Map<String, Object> tabMap = new HashMap<>();
            // The table side is always read from INFO_CW_CAIWU_SHUJU, using the period's report
            // name code.
            tabMap.put("tableName", "INFO_CW_CAIWU_SHUJU");
            tabMap.put("dateStr", date);
            tabMap.put("keys", key.getKeys());
            tabMap.put("docId", id);
            tabMap.put("baogaoLxBm", baogaoLxBm);
            tabMap.put("baogaoMcBm", baogaoMcBm);
            tabMap.put("gongsiMc", gongsiMc);
            tabMap.put("gongsiLx", gongsiLx);

            List<KeyValueVO> tabKVList = findValueByTbRqAndKeys(tabMap);
            // Only the first table value is compared; any further rows from the same lookup are
            // ignored.
            if (tabKVList != null && tabKVList.size() > 0) {
                KeyValueVO tabKV = tabKVList.get(0);
                // The text lookup leaves out tableName and baogaoMcBm, so it is narrowed only by
                // date, keys, report type, document and company.
                Map<String, Object> wbMap = new HashMap<>();
                wbMap.put("dateStr", date);
                wbMap.put("keys", key.getKeys());
                wbMap.put("baogaoLxBm", baogaoLxBm);
                wbMap.put("docId", id);
                wbMap.put("gongsiMc", gongsiMc);
                wbMap.put("gongsiLx", gongsiLx);
                List<KeyValueWBGJVO> wbValueList = findValuesByKeyWBGJ(wbMap);
                // One record per text occurrence. A table value with three matching text values
                // gives three records, each compared against the same table value.
                for (KeyValueWBGJVO wbjgVo : wbValueList) {
                    TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
                    tvcvNameVo.setYsdanwei(tabKV.getYsDanwei());
                    // Both the table value and the text value are rescaled by the table row's
                    // original unit, so the text figure is read in the table's unit.
                    tvcvNameVo.setTableValue(UnifiedUnit.jisuanZhiByUnit(tabKV.getZhi(), tvcvNameVo.getYsdanwei()));
                    tvcvNameVo.setDanwei(tvcvNameVo.getYsdanwei());

                    tvcvNameVo.setContentValue(UnifiedUnit.jisuanZhiByUnit(wbjgVo.getZhi(), tvcvNameVo.getYsdanwei()));

                    tvcvNameVo.setZiduanMc(tabKV.getYsziduanMc());
                    tvcvNameVo.setZiduanBm(tabKV.getZiduanBm());
                    tvcvNameVo.setZuobiao(wbjgVo.getZuobiao());
                    tvcvNameVo.setZhiZuobiao(wbjgVo.getZhiZuobiao());
                    tvcvNameVo.setRqZuobiao(wbjgVo.getRqZuobiao());
                    tvcvNameVo.setBaogaoRq(wbjgVo.getBaogaoRq());
                    tvcvNameVo.setJuziId(wbjgVo.getJuziId());
                    tvcvNameVo.setDanyuangeId(tabKV.getDanyuangeId());
                    tvcvNameVo.setBaogaoLxBm(baogaoLxBm);
                    CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
                    String jlBm = IdWorker.getInstance().nextId().toString();
                    result.setJiaoyanJlBm(jlBm);
                    result.setWenjianId(id);
                    result.setGongsiId(xmgs.getGongsiId());
                    result.setGongsiLx(gongsiLx);
                    result.setGongsiLxMc(gongsiLxMc);
                    result.setXiangmuId(xmgs.getXiangmuId());
                    result.setGuizeIdSx(ruleVO.getGuizeIdSx());
                    result.setGuizeId(ruleVO.getGuizeId());
                    // The text occurrence's sentence id goes into the record, so the result points
                    // at that sentence.
                    result.setJuziId(wbjgVo.getJuziId());
                    result.setBaogaoqi(date);
                    result.setBaogaoRq(date);
                    result.setBaogaoLxBm(baogaoLxBm);
                    result.setBaogaoMcBm(baogaoMcBm);
                    result.setBaogaoLx(baogaoLx);
                    result.setBaogaoMc(baogaoMc);
                    // ziduan holds the JSON of the pair built above: table and text values
                    // together with their positions.
                    result.setZiduan(JSON.toJSONString(tvcvNameVo));
                    result.setGongsiMc(gongsiMc);
                    String unit = tabKVList.get(0).getYsDanwei();
                    result.setDanwei(unit);
                    // For the difference, both raw values are converted from 元 to the table unit.
                    // chazhi is BigDecimalUtil.divAbs of the text value and the table value, in
                    // that order.
                    String wbjgZhi = UnifiedUnit.unitConverter(wbjgVo.getZhi(), "元", unit);
                    String tabZhi = UnifiedUnit.unitConverter(tabKV.getZhi(), "元", unit);

                    result.setChazhi(BigDecimalUtil.divAbs(wbjgZhi, tabZhi));
                    result.setJieguoLx(ruleVO.getJieguoLx());
                    result.setJieguoLxBm(ruleVO.getJieguoLxBm());
                    // The verdict compares the raw, unconverted text and table values within the
                    // rule's tolerance absCe. 9000570001 marks a pass and 9000570002 a failure.
                    if (KvFilter.checkWBGj(wbjgVo.getZhi(), tabKV.getZhi(), ruleVO.getAbsCe())) {
                        result.setJieguobianma("9000570001");
                        result.setJieguomiaoshu("正确");
                    } else {
                        result.setJieguobianma("9000570002");
                        result.setJieguomiaoshu("错误");
                    }
                    if (result != null && result.getJiaoyanJlBm() != null) {
                        list.add(result);
                    }
                }
            }
        }
        return list;
    }


	/**
	 * Compares a text value against a calc-table value and records the calc row's formula operands
	 * for display. At most one record is returned.
	 */
	@Override
	public List<CwJiaoyanJieguoVO> checkWbgjjs(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO,
			XiangmuGongsiVO xmgs) {
		String date = dlmVO.getBaogaoRq();
		String baogaoLxBm = dlmVO.getBaogaoLxBm();
		String baogaoMcBm = dlmVO.getBaogaoMcBm();
		String baogaoLx = dlmVO.getBaogaoLx();
		String baogaoMc = dlmVO.getBaogaoMc();
		String gongsiMc = dlmVO.getGongsiMc();
		String gongsiLx = xmgs.getGongsiLx();
		String gongsiLxMc = xmgs.getGongsiLxMc();
		List<CwJiaoyanJieguoVO> list = new ArrayList<>();

		// trkMap keeps the last rule row's entries after the first loop, and the calc-row lookup
		// below reuses it. The order of the rule rows therefore decides which tableName and keys
		// that lookup sees.
		Map<String, Object> trkMap = new HashMap<>();
		Map<String, Object> keyMap = new HashMap<>();
		keyMap.put("ruleId", ruleVO.getGuizeId());
		// 查规则与表字段关系
		List<TableKeysRuleVO> tkrList = findTableKeysRule(keyMap);
		// 指标名称
		TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
		// Stays "0" when no text row is found. It is also the sentence id sent to the unit lookup.
		String juziId = "0";
		for (TableKeysRuleVO vo : tkrList) {
			trkMap.put("tableName", vo.getTableName());
			trkMap.put("dateStr", date);
			trkMap.put("keys", vo.getKeys());
			trkMap.put("docId", id);
			trkMap.put("baogaoLxBm", baogaoLxBm);
			trkMap.put("baogaoMcBm", baogaoMcBm);
			trkMap.put("gongsiMc", gongsiMc);
			trkMap.put("gongsiLx", gongsiLx);
			if ("INFO_CW_CAIWU_SHUJU_WENBEN".equals(vo.getTableName())) {
				// Text rows are looked up without a report name code.
				trkMap.put("baogaoMcBm", "");
			}
			List<KeyValueVO> kvTempList = findValueByTbRqAndKeys(trkMap);
			// When several rows come back, later rows overwrite earlier ones, so the last text row
			// and the last calc row supply the compared values.
			for (KeyValueVO kv : kvTempList) {
				if ("INFO_CW_CAIWU_SHUJU_WENBEN".equals(vo.getTableName())) {
					juziId = kv.getJuziId();
					tvcvNameVo.setContentValue(kv.getZhi());// 文本值
					tvcvNameVo.setZiduanMc(kv.getZiduanMc());
					tvcvNameVo.setZiduanBm(kv.getZiduanBm());
					tvcvNameVo.setZuobiao(kv.getZuobiao());// 坐标
					tvcvNameVo.setZhiZuobiao(kv.getZhiZuobiao());// 值坐标
					tvcvNameVo.setRqZuobiao(kv.getRqZuobiao());
					tvcvNameVo.setBaogaoRq(kv.getBaogaoRq());
					tvcvNameVo.setJuziId(juziId);
					tvcvNameVo.setBaogaoLxBm(baogaoLxBm);
					tvcvNameVo.setBaogaoMcBm(baogaoMcBm);
				}
				if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {
					// The calc value is stored unscaled here and is rescaled only once the unit is
					// known.
					tvcvNameVo.setTableValue(kv.getZhi());
				}
			}
		}
		// A record needs both a text value and a calc value. If either is missing, the method
		// returns an empty list.
		if (tvcvNameVo != null && tvcvNameVo.getContentValue() != null && tvcvNameVo.getTableValue() != null) {
			// 获取单位
			Map<String, Object> danweiMap = new HashMap<>();
			danweiMap.put("wenjianId", id);
			danweiMap.put("juziId", juziId);
			danweiMap.put("zhi", tvcvNameVo.getContentValue());
			// The unit is looked up from the document, the sentence and the raw text value. It is
			// copied into both unit fields only when at least one formula term finds a row.
			String duanweizhi = mapper.getduanweizhi(danweiMap);
			// 计算公式里的 指标名称和值
			List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<>();
			Set<String> baogaoqiSet = new LinkedHashSet<>();
			for (TableKeysRuleVO vo : tkrList) {
				// The calc row fetched here provides the formula whose operands are shown in the
				// record.
				if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {
					// 验算指标计算表
					YanshengZhibiiaoJisuanVO jisuanBean = getZbJsWBGJJS(trkMap);
					if (jisuanBean != null) {
						String gs = jisuanBean.getJisuangongshi();
						// Splitting on α, ~, *, ÷ and = cuts the formula into terms.
						// RegexUtil.getOperatorKh returns the operators separately, so term j is
						// paired with operator j-1.
						String regex = "[α]|[~]|[*]|[÷]|[=]";
						String[] gsValueArray = gs.split(regex);
						List<String> listOperator = RegexUtil.getOperatorKh(gs);
						for (int j = 0; j < gsValueArray.length; j++) {
							String str = gsValueArray[j];
							if (str != null && str.trim().length() > 0) {
								String strBiaotiId = null;
								if (str.indexOf("{") > 0 && str.indexOf("}") > 0) {
									strBiaotiId = str.substring(str.indexOf("{") + 1, str.indexOf("}"));
								}
								// Terms are underscore-separated. For example
								// "{7}_2021_LX_MC_Name" yields the date at index 1, the report
								// type code at 2, the report name code at 3 and the field name at
								// 4. A term with fewer than five parts throws
								// ArrayIndexOutOfBoundsException.
								String[] keyInfo = str.split("_");
								Map<String, Object> mcMap = new HashMap<>();
								mcMap.put("docId", id);
								mcMap.put("dateStr", keyInfo[1]);
								// Dates are collected in insertion order without duplicates, and
								// later become the record's baogaoRq.
								baogaoqiSet.add(keyInfo[1]);
								mcMap.put("ziduanMc", keyInfo[4]);
								mcMap.put("baogaoLxBm", keyInfo[2]);
								mcMap.put("baogaoMcBm", keyInfo[3]);
								// 添加标题ID条件
								mcMap.put("biaotiId", strBiaotiId);
								mcMap.put("gongsiMc", gongsiMc);
								mcMap.put("gongsiLx", gongsiLx);
								ZhibiaoMcAndValueWBGJJSVO mcAndValue = new ZhibiaoMcAndValueWBGJJSVO();
								// A term with no matching row is left out of the displayed list.
								// Later terms still take their operator by index, so each keeps
								// its own operator.
								mcAndValue = mapper.getZhiByMcWBGJJS(mcMap);
								if (mcAndValue != null) {
									ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
									// The mapper result is copied into a fresh object before the
									// display fields are set on it.
									BeanUtils.copyProperties(mcAndValue, mcAndValue1);
									tvcvNameVo.setDanwei(duanweizhi);
									tvcvNameVo.setYsdanwei(duanweizhi);
									// Brackets are marked only at the ends: the first term gets
									// "(" if the formula starts with it, and the last term ")" if
									// the formula ends with it. Inner brackets are not recorded.
									if (j == 0) {
										if ("(".equals(String.valueOf(gs.charAt(0)))) {
											mcAndValue1.setKuohao("(");
										}
									}
									if (j == gsValueArray.length - 1) {
										if (")".equals(String.valueOf(gs.charAt(gs.length() - 1)))) {
											mcAndValue1.setKuohao(")");
										}
									}
									// Term 0 has no operator. For j above 0, getOperatorKh must
									// return at least j operators, or get throws
									// IndexOutOfBoundsException.
									if (j != 0) {// 第一组没有操作符
										mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j - 1)));
									}
									mcValueList.add(mcAndValue1);
								}
							}
						}
					}
				}
			}
			CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
			String jlBm = IdWorker.getInstance().nextId().toString();
			result.setJiaoyanJlBm(jlBm);// 校验结果表主键
			result.setWenjianId(id);// 来源文件
			result.setGongsiId(xmgs.getGongsiId());
			result.setGongsiLx(gongsiLx);
			result.setGongsiLxMc(gongsiLxMc);
			result.setXiangmuId(xmgs.getXiangmuId());
			result.setGuizeIdSx(ruleVO.getGuizeIdSx());
			result.setGuizeId(ruleVO.getGuizeId());
			result.setBaogaoLxBm(baogaoLxBm);
			result.setBaogaoMcBm(baogaoMcBm);
			result.setBaogaoLx(baogaoLx);
			result.setBaogaoMc(baogaoMc);
			result.setJuziId(juziId);
			result.setBaogaoqi(date);
			// Dates are joined without brackets. For example, the set [2020-12-31, 2021-12-31]
			// becomes "2020-12-31, 2021-12-31".
			result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
			// 1、值进行单位统一，考虑精度
			tvcvNameVo.setTableValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getTableValue(), tvcvNameVo.getYsdanwei()));
			tvcvNameVo
					.setContentValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getContentValue(), tvcvNameVo.getYsdanwei()));
			result.setZiduan(JSON.toJSONString(tvcvNameVo));// 字段名称和表字段值JSON
			result.setZiduanZl(mcValueList.toString());

			result.setGongsiMc(gongsiMc);
			// 1、根据统一后的值进行单位大单位转换，考虑精度位数
			String unit = UnifiedUnit.getBigUnit(tvcvNameVo.getYsdanwei(), "");
			result.setDanwei(unit);
			result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
			result.setJieguoLx(ruleVO.getJieguoLx());
			result.setJieguoLxBm(ruleVO.getJieguoLxBm());

			// For result type Constant.Web.DUIYING_NUM_BM, the difference comes from
			// checkWBGjValue and the verdict from checkWBGj. Other result types use divAbs and
			// checkWBGj2. Both verdict calls take the rule's tolerance absCe.
			if (Constant.Web.DUIYING_NUM_BM.equals(ruleVO.getJieguoLxBm())) {
				result.setChazhi(KvFilter.checkWBGjValue(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
				if (KvFilter.checkWBGj(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())) {
					result.setJieguobianma("9000570001");
					result.setJieguomiaoshu("正确");
				} else {
					result.setJieguobianma("9000570002");
					result.setJieguomiaoshu("错误");
				}
			} else {
				// 2、 判断精确度
				result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
				if (KvFilter.checkWBGj2(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())) {
					result.setJieguobianma("9000570001");
					result.setJieguomiaoshu("正确");
				} else {
					result.setJieguobianma("9000570002");
					result.setJieguomiaoshu("错误");
				}
			}
			if (result != null && result.getJiaoyanJlBm() != null) {
				list.add(result);
			}
		}
		return list;
	}

	/**
	 * Compares a data-table value with a calc-table value and lists the formula operands, each
	 * with its operator adjusted by getImpairment. At most one record is returned.
	 */
	@Override
	public List<CwJiaoyanJieguoVO> checkBngjjs(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO,
			XiangmuGongsiVO xmgs) {
		String date = dlmVO.getBaogaoRq();
		String baogaoLxBm = dlmVO.getBaogaoLxBm();
		String baogaoMcBm = dlmVO.getBaogaoMcBm();
		String baogaoLx = dlmVO.getBaogaoLx();
		String baogaoMc = dlmVO.getBaogaoMc();
		String gongsiMc = dlmVO.getGongsiMc();
		String gongsiLx = xmgs.getGongsiLx();
		String gongsiLxMc = xmgs.getGongsiLxMc();
		List<CwJiaoyanJieguoVO> list = new ArrayList<>();

		Map<String, Object> trkMap = new HashMap<>();
		Map<String, Object> keyMap = new HashMap<>();
		keyMap.put("ruleId", ruleVO.getGuizeId());
		// 查规则与表字段关系
		List<TableKeysRuleVO> tkrList = findTableKeysRule(keyMap);
		// 指标名称
		TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
		String juziId = "0";
		String biaotiId = "";
		// Exactly two rule rows are required. With any other count no values are read, and the
		// list comes back empty.
		if (tkrList.size() == 2) {
			for (TableKeysRuleVO vo : tkrList) {
				trkMap.put("tableName", vo.getTableName());
				trkMap.put("dateStr", date);
				trkMap.put("keys", vo.getKeys());
				trkMap.put("docId", id);
				trkMap.put("baogaoLxBm", baogaoLxBm);
				trkMap.put("baogaoMcBm", baogaoMcBm);
				trkMap.put("gongsiMc", gongsiMc);
				trkMap.put("gongsiLx", gongsiLx);

				// A null list from the lookup is skipped in the same way as an empty one.
				List<KeyValueVO> kvTempList = findValueByTbRqAndKeys(trkMap);
				if (kvTempList != null) {
					for (KeyValueVO kv : kvTempList) {
						// The data-table row supplies the content side, rescaled by its own
						// original unit. It also supplies names, codes and the title id kept for
						// the record.
						if ("INFO_CW_CAIWU_SHUJU".equals(vo.getTableName())) {
							tvcvNameVo.setZiduanMc(kv.getZiduanMc());
							tvcvNameVo.setZiduanBm(kv.getZiduanBm());
							tvcvNameVo.setBaogaoRq(kv.getBaogaoRq());
							tvcvNameVo.setBaogaoMcBm(kv.getBaogaoMcBm());
							tvcvNameVo.setBaogaoLxBm(kv.getBaogaoLxBm());
							tvcvNameVo.setBaogaoRq(kv.getBaogaoRq());
							tvcvNameVo.setDanyuangeId(kv.getDanyuangeId());

							String unit = kv.getYsDanwei();
							tvcvNameVo.setDanwei(unit);
							tvcvNameVo.setContentValue(UnifiedUnit.jisuanZhiByUnit(kv.getZhi(), unit));
							biaotiId = kv.getBiaotiId();
						}
						if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {
							// The calc-table row supplies the table side, still unscaled. It is
							// rescaled with the data row's unit before the comparison.
							tvcvNameVo.setTableValue(kv.getZhi());
						}
					}
				}
			}
		}

		if (tvcvNameVo != null && tvcvNameVo.getContentValue() != null && tvcvNameVo.getTableValue() != null) {

			// 计算公式里的 指标名称和值
			List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<>();
			Set<String> baogaoqiSet = new LinkedHashSet<>();
			for (TableKeysRuleVO vo : tkrList) {
				// As in checkWbgjjs, the calc lookup here reuses trkMap as the loop above left it,
				// so it carries the last rule row's tableName and keys.
				if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {
					// 验算指标计算表
					YanshengZhibiiaoJisuanVO jisuanBean = getZbJsWBGJJS(trkMap);

					if (jisuanBean != null) {
						String gs = jisuanBean.getJisuangongshi();
						String regex = "[α]|[~]|[*]|[÷]|[=]";
						String[] gsValueArray = gs.split(regex);
						List<String> listOperator = RegexUtil.getOperatorKh(gs);
						for (int j = 0; j < gsValueArray.length; j++) {
							String str = gsValueArray[j];
							if (str != null && str.trim().length() > 0) {

								// Each non-blank term must contain a closing brace. Without one,
								// indexOf returns -1 and substring throws
								// StringIndexOutOfBoundsException.
								String strBiaotiId = str.substring(str.indexOf("{") + 1, str.indexOf("}"));
								String[] keyInfo = str.split("_");
								Map<String, Object> mcMap = new HashMap<>();
								mcMap.put("docId", id);
								mcMap.put("dateStr", keyInfo[1]);
								baogaoqiSet.add(keyInfo[1]);
								mcMap.put("ziduanMc", keyInfo[4]);
								mcMap.put("baogaoLxBm", keyInfo[2]);
								mcMap.put("baogaoMcBm", keyInfo[3]);
								// 添加标题ID条件
								mcMap.put("biaotiId", strBiaotiId);
								mcMap.put("gongsiMc", gongsiMc);
								mcMap.put("gongsiLx", gongsiLx);
								// A fixed data adjustment type filter is sent with each operand
								// lookup.
								mcMap.put("shujuTzBm", "900074003,900074004");

								ZhibiaoMcAndValueWBGJJSVO mcAndValue = new ZhibiaoMcAndValueWBGJJSVO();

								// Terms whose report name code equals ASSETS_TABLE_CODE,
								// PROFIT_TABLE_CODE or CASH_FLOW_TABLE_CODE are read through
								// getJsZhiByCw; all other terms are read through getJsZhiByFb.
								if (Constant.Quota.ASSETS_TABLE_CODE.equals(keyInfo[3]) || Constant.Quota.PROFIT_TABLE_CODE.equals(keyInfo[3])
										|| Constant.Quota.CASH_FLOW_TABLE_CODE.equals(keyInfo[3])) {
									mcAndValue = mapper.getJsZhiByCw(mcMap);
								} else {
									mcAndValue = mapper.getJsZhiByFb(mcMap);
								}
								if (mcAndValue != null) {
									// The operand value is rescaled by its own original unit
									// before the copy, so the copy carries the display value.
									mcAndValue.setZhi(
											UnifiedUnit.jisuanZhiByUnit(mcAndValue.getZhi(), mcAndValue.getYsDanwei()));

									ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
									BeanUtils.copyProperties(mcAndValue, mcAndValue1);
									if (j == 0) {
										if ("(".equals(String.valueOf(gs.charAt(0)))) {
											mcAndValue1.setKuohao("(");
										}
									}
									if (j == gsValueArray.length - 1) {
										if (")".equals(String.valueOf(gs.charAt(gs.length() - 1)))) {
											mcAndValue1.setKuohao(")");
										}
									}
									if (j != 0) {// 第一组没有操作符
										mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j - 1)));
									}

									// getImpairment flips the displayed operator according to the
									// operand's adjustment codes. For example, a "+" term carrying
									// an impairment code is shown with "-".
									getImpairment(mcAndValue1);

									mcValueList.add(mcAndValue1);
								}

							}
						}
					}
				}
			}
			CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
			String jlBm = IdWorker.getInstance().nextId().toString();
			result.setJiaoyanJlBm(jlBm);// 校验结果表主键
			result.setWenjianId(id);// 来源文件
			result.setGongsiId(xmgs.getGongsiId());
			result.setGongsiLx(gongsiLx);
			result.setGongsiLxMc(gongsiLxMc);
			result.setXiangmuId(xmgs.getXiangmuId());
			result.setGuizeIdSx(ruleVO.getGuizeIdSx());
			result.setGuizeId(ruleVO.getGuizeId());
			result.setBaogaoLxBm(baogaoLxBm);
			result.setBaogaoMcBm(baogaoMcBm);
			result.setBaogaoLx(baogaoLx);
			result.setBaogaoMc(baogaoMc);
			result.setJuziId(juziId);
			result.setBaogaoqi(date);
			result.setBiaotiId(biaotiId);
			result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
			// 1、值进行单位统一，考虑精度
			tvcvNameVo.setTableValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getTableValue(), tvcvNameVo.getDanwei()));

			result.setZiduan(JSON.toJSONString(tvcvNameVo));// 字段名称和表字段值JSON
			result.setZiduanZl(mcValueList.toString());

			result.setGongsiMc(gongsiMc);
			// The record's unit is the data row's original unit, as stored in danwei.
			String bigUnit =  tvcvNameVo.getDanwei();
			result.setDanwei(bigUnit);
			result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
			result.setDanwei(bigUnit);
			result.setJieguoLx(ruleVO.getJieguoLx());
			// The verdict below uses KvFilter.checkWBGj with the rule's tolerance. Unlike
			// checkWbgjjs, there is no separate branch by result type.
			result.setJieguoLxBm(ruleVO.getJieguoLxBm());

			// 2、 判断精确度

			if (KvFilter.checkWBGj(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())) {
				result.setJieguobianma("9000570001");
				result.setJieguomiaoshu("正确");
			} else {
				result.setJieguobianma("9000570002");
				result.setJieguomiaoshu("错误");
			}
			if (result != null && result.getJiaoyanJlBm() != null) {
				list.add(result);
			}
		}
		return list;
	}

    /**
     * 本年归集分布检查
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkBngjfbjs(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO, XiangmuGongsiVO xmgs) {
        String date = dlmVO.getBaogaoRq(); // 报告期
        String baogaoLxBm = dlmVO.getBaogaoLxBm(); // 报告类型编码如年报等，必须
        String baogaoMcBm = dlmVO.getBaogaoMcBm(); // 报告名称编码如非审计模拟报表等，非必须
        String baogaoLx = dlmVO.getBaogaoLx(); // 报告类型名称如年报等，必须
        String baogaoMc = dlmVO.getBaogaoMc(); // 报告名称如非审计模拟报表等，非必须
        String gongsiMc = dlmVO.getGongsiMc();
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        // 结果list
        List<CwJiaoyanJieguoVO> list = new ArrayList<CwJiaoyanJieguoVO>();

        // 根据对应关系查询对应表字段关系sql的条件
        Map<String, Object> trkMap = new HashMap<String, Object>();
        Map<String, Object> keyMap = new HashMap<String, Object>();
        keyMap.put("ruleId", ruleVO.getGuizeId());
        // Rule rows with report names. Two are expected: one for the calc table and one for the
        // schedule table.
        List<TableKeysRuleKbVO> tkrList = findTableKeysRuleKb(keyMap);// 查询对应表
        String juziId = "0";

        // Starts empty rather than null, so without a calc row the comparison loop below does not
        // run.
        List<YanshengZhibiiaoJisuanBtVO> jisuanBeanList = new ArrayList<YanshengZhibiiaoJisuanBtVO>();
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanList = null;
        Map<String, ZhibiaoMcAndValueWbgjjsBtVO> fbMap = new HashMap<String, ZhibiaoMcAndValueWbgjjsBtVO>();
        if (tkrList.size() == 2) {
            for (TableKeysRuleKbVO vo : tkrList) {
                trkMap.put("tableName", vo.getTableName()); // 表名
                trkMap.put("dateStr", date); // 报告期
                trkMap.put("keys", vo.getKeys());// 字段开头前缀
                trkMap.put("docId", id);
                trkMap.put("baogaoLxBm", baogaoLxBm);// 报告类型编码如年报等
                trkMap.put("baogaoMcBm", baogaoMcBm);// 报告名称编码如非审计模拟等
                trkMap.put("gongsiMc", gongsiMc);
                trkMap.put("gongsiLx", gongsiLx);
                // Calc rows are read with a blank report name code; each row carries its own title
                // id and formula.
                if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {
                    // 本年归集分布检查延伸指标计算表数据
                    trkMap.put("baogaoMcBm", "");
                    jisuanBeanList = getZbJsWBGJJSList(trkMap);
                }
                // The schedule rule row's own report name code replaces the period's code. That
                // code and name then go into every record this call builds.
                if ("INFO_CW_CAIWU_FUBIAO".equals(vo.getTableName())) {
                    // 财务附表数据
                    trkMap.put("baogaoMcBm", vo.getBaogaoMcBm());
                    baogaoMcBm = vo.getBaogaoMcBm();
                    baogaoMc = vo.getBaogaoMc();
                    // keys holds the X code and an optional Y code joined by "_". "A01_B02" gives
                    // X "A01" and Y "B02", while "A01" alone leaves Y empty.
                    String[] xyArray = vo.getKeys().split("_");
                    String x = xyArray[0];
                    String y = "";
                    if (xyArray.length > 1) {
                        y = xyArray[1].trim();
                    }
                    trkMap.put("ziduanBmX", x);
                    trkMap.put("gongsiMc", gongsiMc);
                    trkMap.put("gongsiLx", gongsiLx);
                    String ziduanMcY = "";
                    // ziduanMcY is "je" only when no Y code was given; the query then takes the
                    // amount columns named in MONEY_MSG. Otherwise it is empty and the Y code goes
                    // in ziduanBmY.
                    if (y == null || y.trim().length() <= 0) {
                        ziduanMcY = "je";
                    }
                    trkMap.put("ziduanMcY", ziduanMcY);
                    trkMap.put("ziduanBmY", y);
                    trkMap.put("gongsiMc", gongsiMc);

                    fbBeanList = getZhiByXYMcBNGJFBJSList(trkMap);
                    if (fbBeanList.size() > 0) {
                        for (ZhibiaoMcAndValueWbgjjsBtVO fb : fbBeanList) {
                            // Schedule rows are indexed by title id so calc rows can be matched to
                            // them. When two rows share a title id, the later one replaces the
                            // earlier.
                            fbMap.put(fb.getBiaotiId(), fb);
                        }
                    }
                }
            }
        }
        // At most one record per calc row. It needs a non-blank calc value and a schedule row with
        // the same title id.
        for (int i = 0; i < jisuanBeanList.size(); i++) {
            // 本年归集发生额计算公式计算结果
            String biaotiId = "";
            TvCvNameFbVO tvcvNameVo = new TvCvNameFbVO();
            YanshengZhibiiaoJisuanBtVO jisuanBean = jisuanBeanList.get(i);
            if (jisuanBean != null && jisuanBean.getZhi() != null && jisuanBean.getZhi().trim().length() > 0) {
                tvcvNameVo.setTableValue(jisuanBean.getZhi());
            }
            if (jisuanBean != null && !fbMap.isEmpty() && fbMap.get(jisuanBean.getBiaotiId()) != null) {
                tvcvNameVo.setContentValue(fbMap.get(jisuanBean.getBiaotiId()).getZhi());
                tvcvNameVo.setZiduanMc(fbMap.get(jisuanBean.getBiaotiId()).getZiduanMc());
                tvcvNameVo.setZiduanMcX(fbMap.get(jisuanBean.getBiaotiId()).getZiduanMcX());
                tvcvNameVo.setZiduanMcY(fbMap.get(jisuanBean.getBiaotiId()).getZiduanMcY());
                tvcvNameVo.setZiduanBm(fbMap.get(jisuanBean.getBiaotiId()).getZiduanBm());
                tvcvNameVo.setZiduanBmX(fbMap.get(jisuanBean.getBiaotiId()).getZiduanBmX());
                tvcvNameVo.setZiduanBmY(fbMap.get(jisuanBean.getBiaotiId()).getZiduanBmY());
                // The display unit is the larger of the schedule row's original unit and an empty
                // unit, as UnifiedUnit.getBigUnit decides.
                String unit = UnifiedUnit.getBigUnit(fbMap.get(jisuanBean.getBiaotiId()).getYsDanwei(), "");
                tvcvNameVo.setDanwei(unit);
                tvcvNameVo.setBaogaoRq(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoRq());
                tvcvNameVo.setBaogaoMcBm(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoMcBm());
                tvcvNameVo.setBaogaoLxBm(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoLxBm());
                tvcvNameVo.setDanyuangeId(fbMap.get(jisuanBean.getBiaotiId()).getDanyuangeId());
                // The title id is recorded only for schedule rows outside the three main
                // statements; for those three it stays empty.
                if (!Constant.Quota.ASSETS_TABLE_CODE.equals(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoMcBm())
                        && !Constant.Quota.PROFIT_TABLE_CODE.equals(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoMcBm())
                        && !Constant.Quota.CASH_FLOW_TABLE_CODE.equals(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoMcBm())) {// 这几类报告不记录标题id
                    biaotiId = fbMap.get(jisuanBean.getBiaotiId()).getBiaotiId();
                }
            }


            if (tvcvNameVo != null && tvcvNameVo.getContentValue() != null
                    && tvcvNameVo.getTableValue() != null) {
                List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<ZhibiaoMcAndValueWBGJJSVO>();
                Set<String> baogaoqiSet = new LinkedHashSet<String>();
                if (jisuanBean != null) {// 本年归集发生额计算公式计算成功
                    String gs = jisuanBean.getJisuangongshi();// 本年归集发生额计算公式{指标id}_日期_报告期类型编码_报告期名称编码_大字段_小字段|{}
                    // Same operator split as the other formula checks. The escaped character
                    // classes match the same characters.
                    String regex = "[\\α]|[\\~]|[\\*]|[\\÷]|[\\=]";
                    String[] gsValueArray = gs.split(regex);// 公式分割
                    List<String> listOperator = RegexUtil.getOperatorKh(gs);// 公式中的运算符
                    for (int j = 0; j < gsValueArray.length; j++) {
                        String str = gsValueArray[j];
                        if (str != null && str.trim().length() > 0) {
                            // Non-blank terms must hold a closing brace, because substring with an
                            // end index of -1 throws.
                            String strBiaotiId = str.substring(str.indexOf("{") + 1, str.indexOf("}"));// 指标id
                            String[] keyInfo = str.split("_");
                            Map<String, Object> mcMap = new HashMap<String, Object>();
                            mcMap.put("docId", id); // 用于选择附件信息
                            mcMap.put("dateStr", keyInfo[1]); // 当前数据日期
                            baogaoqiSet.add(keyInfo[1]);
                            String mx = keyInfo[4].trim();
                            String my = "";
                            // An optional sixth part is the Y name. The literal "None" counts as
                            // no Y name.
                            if (keyInfo.length > 5) {
                                my = keyInfo[5].trim();
                                if ("None".equals(my)) {
                                    my = "";
                                }
                            }
                            mcMap.put("ziduanMcX", mx);
                            mcMap.put("ziduanMcY", my);
                            mcMap.put("baogaoLxBm", keyInfo[2]);
                            mcMap.put("baogaoMcBm", keyInfo[3]);
                            mcMap.put("biaotiId", strBiaotiId);
                            mcMap.put("gongsiLx", gongsiLx);
                            mcMap.put("shujuTzBm", "900074003,900074004");
                            // 获取指标名称及对应的值
                            ZhibiaoMcAndValueWBGJJSVO mcAndValue = new ZhibiaoMcAndValueWBGJJSVO();
                            // Schedule terms go to getJsZhiByFb with X and Y names. Main-statement
                            // terms also get ziduanMc and go to getJsZhiByCw.
                            if (!Constant.Quota.ASSETS_TABLE_CODE.equals(keyInfo[3]) && !Constant.Quota.PROFIT_TABLE_CODE.equals(keyInfo[3])
                                    && !Constant.Quota.CASH_FLOW_TABLE_CODE.equals(keyInfo[3])) {
                                mcAndValue = mapper.getJsZhiByFb(mcMap);
                            } else {
                                mcMap.put("ziduanMc", mx);
                                mcAndValue = mapper.getJsZhiByCw(mcMap);
                            }
                            if (mcAndValue != null) {
                                // 根据单位解决数值显示问题
                                mcAndValue.setZhi(UnifiedUnit.jisuanZhiByUnit(mcAndValue.getZhi(), mcAndValue.getYsDanwei()));
                                ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
                                BeanUtils.copyProperties(mcAndValue, mcAndValue1);

                                if (j == 0 && "(".equals(String.valueOf(gs.charAt(0)))) { // 设置起始括号
                                    mcAndValue1.setKuohao("(");
                                }
                                if (j == gsValueArray.length - 1 && ")".equals(String.valueOf(gs.charAt(gs.length() - 1)))) {// 设置结束括号
                                    mcAndValue1.setKuohao(")");
                                }
                                if (j != 0) {// 设置四则运算符
                                    mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j - 1)));
                                }
                                getImpairment(mcAndValue1);
                                mcValueList.add(mcAndValue1);
                            }
                        }
                    }
                }

                CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
                String jlBm = IdWorker.getInstance().nextId().toString();
                result.setJiaoyanJlBm(jlBm); // 检查结果id，有jlBm非空证明检查成功
                result.setWenjianId(id);// 文件id
                result.setGongsiId(xmgs.getGongsiId());// 公司id
                result.setGongsiLx(gongsiLx);
                result.setGongsiLxMc(gongsiLxMc);
                result.setXiangmuId(xmgs.getXiangmuId());// 项目id

                result.setGuizeIdSx(ruleVO.getGuizeIdSx());
                result.setGuizeId(ruleVO.getGuizeId());
                result.setBaogaoLxBm(baogaoLxBm);// 报告期类型编码
                result.setBaogaoMcBm(baogaoMcBm);
                result.setBaogaoLx(baogaoLx);
                result.setBaogaoMc(baogaoMc);
                result.setJuziId(juziId);
                result.setBaogaoqi(date);// 报告期
                result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
                // Both compared values are rescaled by the display unit before the difference and
                // the verdict are computed.
                tvcvNameVo.setContentValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getContentValue(), tvcvNameVo.getDanwei()));// 指标对比单位统一化
                tvcvNameVo.setTableValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getTableValue(), tvcvNameVo.getDanwei()));// 指标对比单位统一化
                result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
                result.setZiduan(JSON.toJSONString(tvcvNameVo));// 报告期-平台填报与对照关系中 相关字段的内容
                result.setZiduanZl(mcValueList.toString()); // 详情内容
                result.setGongsiMc(gongsiMc); // 公司名称
                result.setBiaotiId(biaotiId); // 标题id
                // This lookup cannot return null here. Reaching this point requires the content
                // value, and that value is set only when the title id matched a schedule row.
                String unit = UnifiedUnit.getBigUnit(fbMap.get(jisuanBean.getBiaotiId()).getYsDanwei(), "");
                result.setDanwei(unit); // 单位
                result.setJieguoLx(ruleVO.getJieguoLx()); // 结果类别
                result.setJieguoLxBm(ruleVO.getJieguoLxBm()); // 结果类型编码
                if (KvFilter.checkWBGj(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())) {
                    result.setJieguobianma("9000570001");// 核心结果结论：校验正确编码
                    result.setJieguomiaoshu("正确"); // 文本描述
                } else {
                    result.setJieguobianma("9000570002");// 核心结果结论：校验异常编码
                    result.setJieguomiaoshu("错误"); // 文本描述
                }
                if (result != null && result.getJiaoyanJlBm() != null) {
                    list.add(result);
                }
            }

        }
        return list;
    }
    /**
     * 本年归集发生额
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkBngjdb(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO, XiangmuGongsiVO xmgs) {
        String date = dlmVO.getBaogaoRq(); // 报告期
        String baogaoLxBm = dlmVO.getBaogaoLxBm(); // 报告类型编码如年报等，必须
        String baogaoMcBm = dlmVO.getBaogaoMcBm(); // 报告名称编码如非审计模拟报表等，非必须
        String baogaoLx = dlmVO.getBaogaoLx(); // 报告类型名称如年报等，必须
        String baogaoMc = dlmVO.getBaogaoMc(); // 报告名称如非审计模拟报表等，非必须
        String gongsiMc = dlmVO.getGongsiMc();
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        // 结果list
        List<CwJiaoyanJieguoVO> list = new ArrayList<CwJiaoyanJieguoVO>();

        // 根据对应关系查询对应表字段关系sql的条件
        Map<String, Object> trkMap = new HashMap<String, Object>();
        Map<String, Object> keyMap = new HashMap<String, Object>();
        keyMap.put("ruleId", ruleVO.getGuizeId());
        List<TableKeysRuleVO> tkrList = findTableKeysRule(keyMap);// 查询对应表
        String juziId = "0";

        List<YanshengZhibiiaoJisuanBtVO> jisuanBeanList = null;
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanList = null;
        // Exactly one rule row naming the calc table is required. Otherwise jisuanBeanList stays
        // null and the method returns an empty list.
        if (tkrList != null && tkrList.size() == 1) {
            trkMap.put("tableName", tkrList.get(0).getTableName()); // 表名
            trkMap.put("dateStr", date); // 报告期
            trkMap.put("keys", tkrList.get(0).getKeys());// 字段开头前缀
            trkMap.put("docId", id);
            trkMap.put("baogaoLxBm", baogaoLxBm);// 报告类型编码如年报等
            trkMap.put("baogaoMcBm", baogaoMcBm);// 报告名称编码如非审计模拟等
            trkMap.put("gongsiMc", gongsiMc);
            trkMap.put("gongsiLx", gongsiLx);
            if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(tkrList.get(0).getTableName())) { // 按表名判断数据来源
                // 延伸指标计算表数据
                trkMap.put("baogaoMcBm", "");
                jisuanBeanList = getZbJsWBGJJSList(trkMap);
            }
        }
        if (jisuanBeanList != null) {
            for (int i = 0; i < jisuanBeanList.size(); i++) {
                // 本年归集发生额计算公式计算结果
                Set<String> biaotiIdSet = new LinkedHashSet<String>();
                // Each record carries the title id of its own calc row.
                String biaotiId = jisuanBeanList.get(i).getBiaotiId();
                biaotiIdSet.add(biaotiId);
                TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
                YanshengZhibiiaoJisuanBtVO jisuanBean = jisuanBeanList.get(i);

                if (jisuanBean != null && jisuanBean.getZhi() != null
                        && jisuanBean.getZhi().toString().trim().length() > 0) {
                    tvcvNameVo.setTableValue(jisuanBean.getZhi().toString());// 对照填写表中值zhi
                    // The comparison base is the rule's absCe value itself. Each calc value is
                    // therefore checked against a configured figure, not against another table.
                    tvcvNameVo.setContentValue(ruleVO.getAbsCe());// 规则库中的有设置值
                    tvcvNameVo.setZiduanMc(jisuanBean.getZiduanMc()); // 字段名称
                    tvcvNameVo.setBaogaoRq(jisuanBean.getBaogaoRq());
                    tvcvNameVo.setBaogaoMcBm(jisuanBean.getBaogaoMcBm());
                    tvcvNameVo.setBaogaoLxBm(jisuanBean.getBaogaoLxBm());
                }

                if (tvcvNameVo != null && tvcvNameVo.getContentValue() != null
                        && tvcvNameVo.getTableValue() != null) {
                    List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<ZhibiaoMcAndValueWBGJJSVO>();
                    Set<String> baogaoqiSet = new LinkedHashSet<String>();
                    if (jisuanBean != null) {// 本年归集发生额计算公式计算成功
                        String gs = jisuanBean.getJisuangongshi();// 本年归集发生额计算公式{指标id}_日期_报告期类型编码_报告期名称编码_大字段_小字段|{}
                        String regex = "[\\α]|[\\~]|[\\*]|[\\÷]|[\\=]";
                        String[] gsValueArray = gs.split(regex);// 公式分割
                        List<String> listOperator = RegexUtil.getOperatorKh(gs);// 公式中的运算符
                        for (int j = 0; j < gsValueArray.length; j++) {
                            String str = gsValueArray[j];
                            if (str != null && str.trim().length() > 0) {
                                String strBiaotiId = str.substring(str.indexOf("{") + 1, str.indexOf("}"));// 指标id
                                String[] keyInfo = str.split("_");
                                Map<String, Object> mcMap = new HashMap<String, Object>();
                                mcMap.put("docId", id); // 用于选择附件信息
                                mcMap.put("dateStr", keyInfo[1]); // 当前数据日期
                                baogaoqiSet.add(keyInfo[1]);
                                if (keyInfo[3] != null && keyInfo[3].trim().length() > 0) {
                                    // baogaoMcBm is overwritten by each term's report name code.
                                    // The last non-blank one reaches the record, and the change
                                    // carries into later calc rows.
                                    baogaoMcBm = keyInfo[3];
                                }
                                String mx = keyInfo[4].trim();
                                String my = "";
                                if (keyInfo.length > 5) {
                                    my = keyInfo[5].trim();
                                }
                                mcMap.put("ziduanMcX", mx);
                                mcMap.put("ziduanMcY", my);
                                mcMap.put("baogaoLxBm", keyInfo[2]);
                                mcMap.put("baogaoMcBm", keyInfo[3]);
                                mcMap.put("biaotiId", strBiaotiId);
                                mcMap.put("gongsiLx", gongsiLx);
                                mcMap.put("shujuTzBm", "900074003,900074004");
                                // 获取指标名称及对应的值
                                ZhibiaoMcAndValueWBGJJSVO mcAndValue = null;
                                if (!Constant.Quota.ASSETS_TABLE_CODE.equals(keyInfo[3]) && !Constant.Quota.PROFIT_TABLE_CODE.equals(keyInfo[3])
                                        && !Constant.Quota.CASH_FLOW_TABLE_CODE.equals(keyInfo[3])) {
                                    mcAndValue = mapper.getJsZhiByFb(mcMap);
                                } else {
                                    mcMap.put("ziduanMc", mx);
                                    mcAndValue = mapper.getJsZhiByCw(mcMap);
                                }
                                if (mcAndValue != null) {
                                    ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
                                    BeanUtils.copyProperties(mcAndValue, mcAndValue1);
                                    // The pair's unit follows the last operand found.
                                    tvcvNameVo.setDanwei(mcAndValue.getDanwei());

                                    if (j == 0 && "(".equals(String.valueOf(gs.charAt(0)))) { // 设置起始括号
                                        mcAndValue1.setKuohao("(");
                                    }
                                    if (j == gsValueArray.length - 1 && ")".equals(String.valueOf(gs.charAt(gs.length() - 1)))) {// 设置结束括号
                                        mcAndValue1.setKuohao(")");
                                    }
                                    if (j != 0) {// 设置四则运算符
                                        mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j - 1)));
                                    }
                                    getImpairment(mcAndValue1);
                                    mcValueList.add(mcAndValue1);
                                }
                            }
                        }
                    }
                    CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
                    String jlBm = IdWorker.getInstance().nextId().toString();
                    result.setJiaoyanJlBm(jlBm); // 检查结果id，有jlBm非空证明检查成功
                    result.setWenjianId(id);// 文件id
                    result.setGongsiId(xmgs.getGongsiId());// 公司id
                    result.setGongsiLx(gongsiLx);
                    result.setGongsiLxMc(gongsiLxMc);
                    result.setXiangmuId(xmgs.getXiangmuId());// 项目id
                    result.setGuizeIdSx(ruleVO.getGuizeIdSx());// 规则顺序id
                    result.setGuizeId(ruleVO.getGuizeId()); // 规则id
                    result.setBaogaoLxBm(baogaoLxBm);// 报告期类型编码
                    result.setBaogaoMcBm(baogaoMcBm);
                    result.setBaogaoLx(baogaoLx);
                    result.setBaogaoMc(baogaoMc);
                    result.setJuziId(juziId); // 检查句子id
                    result.setBaogaoqi(date);// 报告期
                    result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
                    // Difference between the calc value and the configured figure, computed by
                    // BigDecimalUtil.divAbs.
                    result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));// 被检查的值与基准值的差值
                    result.setZiduan(JSON.toJSONString(tvcvNameVo));// 报告期-平台填报与对照关系中 相关字段的内容
                    result.setZiduanZl(mcValueList.toString()); // 详情内容
                    result.setGongsiMc(gongsiMc); // 公司名称
                    // With no operand row the unit comes from the calc row side alone.
                    String unit = UnifiedUnit.getBigUnit(mcValueList.isEmpty() ? null : mcValueList.get(0).getYsDanwei(), tvcvNameVo.getYsdanwei());
                    result.setDanwei(unit); // 单位
                    result.setJieguoLx(ruleVO.getJieguoLx()); // 结果类别
                    result.setJieguoLxBm(ruleVO.getJieguoLxBm()); // 结果类型编码
                    // The single title id is joined without brackets or spaces.
                    result.setBiaotiId(biaotiIdSet.toString().replace("[", "").replace("]", "").replace(" ", "")); // 标题id

                    // The verdict uses KvFilter.absCompare on the two values and does not pass the
                    // tolerance.
                    if (KvFilter.absCompare(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue())) {
                        result.setJieguobianma("9000570001");// 核心结果结论：校验正确编码
                        result.setJieguomiaoshu("正确"); // 文本描述
                    } else {
                        result.setJieguobianma("9000570002");// 核心结果结论：校验异常编码
                        result.setJieguomiaoshu("错误"); // 文本描述
                    }
                    if (result != null && result.getJiaoyanJlBm() != null) {
                        list.add(result);
                    }
                }

            }
        }
        return list;
    }
    /**
     * 校验规则-跨表格
     * @param id	数据标识
     * @param ruleVO	规则库中规则信息
     * @param dlmVO	报告日期、报告类型、报告名称、公司名称信息
     * @param xmgs	公司/项目信息
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkKbgj(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO, XiangmuGongsiVO xmgs) {
        //报告日期
        String date = dlmVO.getBaogaoRq();

        String baogaoLxBm = dlmVO.getBaogaoLxBm();
        String baogaoLx = dlmVO.getBaogaoLx();
        String baogaoMcBm = dlmVO.getBaogaoMcBm();
        String baogaoMc = dlmVO.getBaogaoMc();
        String gongsiMc = dlmVO.getGongsiMc();
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        //存储每次校验后的结果
        List<CwJiaoyanJieguoVO> list = new ArrayList<CwJiaoyanJieguoVO>();

        Map<String, Object> trkMap = new HashMap<String, Object>();
        Map<String, Object> keyMap = new HashMap<String, Object>();
        keyMap.put("ruleId", ruleVO.getGuizeId());

        List<TableKeysRuleKbVO> tkrList = findTableKeysRuleKb(keyMap); //规则库中查询到的表名、键

        List<KeyValueVO> kvList = null;							   //定义个存放value值的集合
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanList = null;//定义个存放value值的集合
        String juziId = "0";                                       //具体的某一条 语句的标识
        Set<String> baogaoMcBmSet = new LinkedHashSet<String>();   //使用过的报告名称标识(去除重复过的)集合
        Set<String> baogaoMcSet = new LinkedHashSet<String>();     //使用过的报告名称(去除重复过的)集合


        if(tkrList.size()==2) {													//对于跨表格的一般是两个表，大于2或小于1的都不正常

            for(TableKeysRuleKbVO vo:tkrList) {
                trkMap.put("tableName", vo.getTableName());		//表名
                trkMap.put("dateStr", date);						//时间节点
                trkMap.put("keys", vo.getKeys());					//表字段
                trkMap.put("docId", id); 						//数据标识
                trkMap.put("baogaoLxBm", baogaoLxBm); 			//报告类型
                trkMap.put("gongsiMc", gongsiMc); 				//公司名称
                trkMap.put("gongsiLx", gongsiLx); 				//公司类型
                // Only this check also sends the company type name.
                trkMap.put("gongsiLxMc", gongsiLxMc); 			//公司类型名称
                // The report codes and names of both rule rows are collected for the report name
                // lookup done when records are built.
                baogaoMcBmSet.add(vo.getBaogaoMcBm());
                baogaoMcSet.add(vo.getBaogaoMc());

                if("INFO_CW_CAIWU_SHUJU".equals(vo.getTableName())) {	//该表名对应财务数据表的key_value数据
                    trkMap.put("baogaoMcBm", vo.getBaogaoMcBm());						//报告名称标识
                    // The data-table side. Its row count decides below whether any comparison
                    // runs.
                    kvList = findValueByTbRqAndKeys(trkMap);					//每条具体规则中的表名的键及值
                }

                if("INFO_CW_CAIWU_FUBIAO".equals(vo.getTableName())) {	//若该表名对应"报告名称标识"中"财务数据附表"的key_value数据
                    trkMap.put("baogaoMcBm", vo.getBaogaoMcBm());
                    // keys holds the X code and an optional Y code joined by "_".
                    String xy = vo.getKeys();
                    String[] xyArray = xy.split("_");
                    String x = xyArray[0];
                    String y = "";
                    if(xyArray.length>1)y = xyArray[1].trim();
                    trkMap.put("ziduanBmX", x);

                    //y为空时默认取“金额”
                    String ziduanMcY = "";
                    // Without a Y code "je" makes the query take the amount columns named in
                    // MONEY_MSG. With a Y code the name is sent empty and the code is used instead.
                    if(y==null||y.trim().length()<=0) {
                        ziduanMcY = "je";
                    }

                    trkMap.put("ziduanMcY", ziduanMcY);
                    trkMap.put("ziduanBmY", y);
                    trkMap.put("gongsiMc", gongsiMc);
                    fbBeanList = getZhiByXYMcBNGJFBJSList(trkMap);
                }
            }
        }
        // The data side must return exactly one value, and each schedule row is compared with it.
        // One data value and four schedule rows give up to four records.
        if(kvList!=null&&kvList.size()==1&&fbBeanList!=null) {//----kvlist为一个值，对应指标库中的一个区间
            for(int i=0;i<fbBeanList.size();i++) {
                ZhibiaoMcAndValueWBGJJSVO xyvo = new ZhibiaoMcAndValueWBGJJSVO();
                Set<String> biaotiIdSet = new LinkedHashSet<String>();
                String biaotiId = fbBeanList.get(i).getBiaotiId();
                biaotiIdSet.add(biaotiId);
                // Both sides are expressed in the larger of the two original units, and that unit
                // goes into the record.
                String unit = UnifiedUnit.getBigUnit(fbBeanList.get(i).getYsDanwei(), kvList.get(0).getYsDanwei());    //计算两个单位中较大的单位，做数据基准值的单位

                TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();														//----kvlist只有一个的校验规则
                tvcvNameVo.setTableValue(UnifiedUnit.jisuanZhiByUnit(kvList.get(0).getZhi(), unit));														//从value值的集合中取值,并转成基准单位
                tvcvNameVo.setZiduanMc(kvList.get(0).getZiduanMc());
                tvcvNameVo.setZiduanBm(kvList.get(0).getZiduanBm());
                tvcvNameVo.setDanwei(unit);
                tvcvNameVo.setBaogaoRq(kvList.get(0).getBaogaoRq());
                tvcvNameVo.setBaogaoMcBm(kvList.get(0).getBaogaoMcBm());
                tvcvNameVo.setBaogaoLxBm(kvList.get(0).getBaogaoLxBm());
                tvcvNameVo.setBaogaoRq(kvList.get(0).getBaogaoRq());
                tvcvNameVo.setDanyuangeId(kvList.get(0).getDanyuangeId());
                // A null schedule row leaves the content value unset, so no record is built for
                // it.
                if(fbBeanList.get(i)!=null) {
                    tvcvNameVo.setContentValue(UnifiedUnit.jisuanZhiByUnit(fbBeanList.get(i).getZhi(),unit));

                    xyvo.setZiduanMc(fbBeanList.get(i).getZiduanMc());//附标字段名称
                    xyvo.setZiduanMcX(fbBeanList.get(i).getZiduanMcX());//附标X列名称
                    xyvo.setZiduanMcY(fbBeanList.get(i).getZiduanMcY());//附表Y行名称
                    xyvo.setZiduanBm(fbBeanList.get(i).getZiduanBm());
                    xyvo.setZiduanBmX(fbBeanList.get(i).getZiduanBmX());
                    xyvo.setZiduanBmY(fbBeanList.get(i).getZiduanBmY());
                    xyvo.setBaogaoMcBm(fbBeanList.get(i).getBaogaoMcBm());
                    xyvo.setBaogaoLxBm(fbBeanList.get(i).getBaogaoLxBm());
                    xyvo.setBaogaoRq(fbBeanList.get(i).getBaogaoRq());
                    xyvo.setBiaotiId(fbBeanList.get(i).getBiaotiId());	//标题编码
                    xyvo.setDanwei(unit);
                    xyvo.setYsDanwei(fbBeanList.get(i).getYsDanwei());
                    xyvo.setZhi(UnifiedUnit.jisuanZhiByUnit(fbBeanList.get(i).getZhi(),unit));
                    xyvo.setDanyuangeId(fbBeanList.get(i).getDanyuangeId());
                }

                if(tvcvNameVo!=null&&tvcvNameVo.getContentValue()!=null&&tvcvNameVo.getTableValue()!=null) {
                    CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();

                    String jlBm = IdWorker.getInstance().nextId().toString();
                    result.setJiaoyanJlBm(jlBm);
                    result.setWenjianId(id);
                    result.setGongsiId(xmgs.getGongsiId());
                    result.setGongsiLx(gongsiLx);
                    result.setGongsiLxMc(gongsiLxMc);
                    result.setXiangmuId(xmgs.getXiangmuId());
                    result.setGuizeIdSx(ruleVO.getGuizeIdSx());
                    result.setGuizeId(ruleVO.getGuizeId());
                    result.setBaogaoLxBm(baogaoLxBm);
                    result.setBaogaoLx(baogaoLx);

                    // The collected codes are joined without spaces: a set holding A and B becomes
                    // "A,B". The lookup returns the combined code and name under "mcbm" and "mc".
                    Map<String, String> map = getBaogaoMcByBms(baogaoMcBmSet.toString().replace("[", "").replace("]", "").replace(" ", ""));
                    result.setBaogaoMcBm(map.get("mcbm"));
                    result.setBaogaoMc(map.get("mc"));
                    result.setJuziId(juziId);
                    result.setBaogaoqi(date);
                    result.setBaogaoRq(date);
                    // This check uses BigDecimalUtil.divAbs2 for the difference and
                    // KvFilter.checkWBGj3 for the verdict.
                    result.setChazhi(BigDecimalUtil.divAbs2(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
                    result.setZiduan(JSON.toJSONString(tvcvNameVo));
                    // The detail field holds the schedule VO's toString output, not JSON.
                    result.setZiduanZl(xyvo.toString());
                    result.setGongsiMc(gongsiMc);
                    result.setDanwei(unit);
                    result.setJieguoLx(ruleVO.getJieguoLx());
                    result.setJieguoLxBm(ruleVO.getJieguoLxBm());
                    result.setBiaotiId(biaotiIdSet.toString().replace("[", "").replace("]", "").replace(" ", ""));
                    if(KvFilter.checkWBGj3(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())){
                        result.setJieguobianma("9000570001");
                        result.setJieguomiaoshu("正确");
                    }else{
                        result.setJieguobianma("9000570002");
                        result.setJieguomiaoshu("错误");
                    }
                    if(result!=null&&result.getJiaoyanJlBm()!=null) {
                        list.add(result);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 校验规则-跨表格加减计算
     * @param id	数据标识
     * @param ruleVO	规则库中规则信息
     * @param dlmVO	报告日期、报告类型、报告名称、公司名称信息
     * @param xmgs	公司/项目信息
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkKbgjjs(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO, XiangmuGongsiVO xmgs) {
        //报告日期
        String date = dlmVO.getBaogaoRq();

        String baogaoLxBm = dlmVO.getBaogaoLxBm();
        String baogaoLx = dlmVO.getBaogaoLx();
        String baogaoMcBm = dlmVO.getBaogaoMcBm();
        String baogaoMc = dlmVO.getBaogaoMc();
        String gongsiMc = dlmVO.getGongsiMc();
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        //存储每次校验后的结果
        List<CwJiaoyanJieguoVO> list = new ArrayList<CwJiaoyanJieguoVO>();

        Map<String, Object> trkMap = new HashMap<String, Object>();
        Map<String, Object> keyMap = new HashMap<String, Object>();
        keyMap.put("ruleId", ruleVO.getGuizeId());

        List<TableKeysRuleKbVO> tkrList = findTableKeysRuleKb(keyMap); //规则库中查询到的表名、键
        ZhibiaoMcAndValueWBGJJSVO xyvo = new ZhibiaoMcAndValueWBGJJSVO();
        String juziId = "0";                                       //具体的某一条 语句的标识
        Set<String> baogaoMcBmSet = new LinkedHashSet<String>();   //使用过的报告名称标识(去除重复过的)集合
        Set<String> baogaoMcSet = new LinkedHashSet<String>();     //使用过的报告名称(去除重复过的)集合
        List<YanshengZhibiiaoJisuanBtVO> jisuanBeanList = null;	//定义计算,公式的值集合

        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanList = null;
        if(tkrList.size()==2) {													//对于跨表格的一般是两个表，大于2或小于1的都不正常

            for(TableKeysRuleKbVO vo:tkrList) {
                trkMap.put("tableName", vo.getTableName());		//表名
                trkMap.put("dateStr", date);						//时间节点
                trkMap.put("keys", vo.getKeys());					//表字段
                trkMap.put("docId", id); 						//数据标识
                trkMap.put("baogaoLxBm", baogaoLxBm); 			//报告类型
                trkMap.put("gongsiMc", gongsiMc); 				//公司名称
                trkMap.put("gongsiLx", gongsiLx); 				//公司类型
                // Only non-blank report codes and names are added to the sets.
                if(vo.getBaogaoMcBm()!=null&&vo.getBaogaoMcBm().trim().length()>0) {
                    baogaoMcBmSet.add(vo.getBaogaoMcBm());
                }
                if(vo.getBaogaoMc()!=null&&vo.getBaogaoMc().trim().length()>0) {
                    baogaoMcSet.add(vo.getBaogaoMc());
                }

                if("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {	//该表名对应衍生指标计算表
                    // Calc rows are read with a blank report name code.
                    trkMap.put("baogaoMcBm", "");														//去除报告名称标识
                    //查询指标库中计算后的值及对应计算公式信息，存储在jisuanBeanList
                    jisuanBeanList = getZbJsWBGJJSList(trkMap);
                }

                if("INFO_CW_CAIWU_FUBIAO".equals(vo.getTableName())) {	//若该表名对应"报告名称标识"中"财务数据附表"的key_value数据
                    trkMap.put("baogaoMcBm", vo.getBaogaoMcBm());
                    String xy = vo.getKeys();
                    String[] xyArray = xy.split("_");
                    String x = xyArray[0];
                    String y = "";
                    if(xyArray.length>1)y = xyArray[1].trim();
                    trkMap.put("ziduanBmX", x);
                    // Unlike checkKbgj, no ziduanMcY default is sent; only the X and Y codes
                    // narrow the schedule lookup.
                    trkMap.put("ziduanBmY", y);
                    trkMap.put("gongsiMc", gongsiMc);
                    fbBeanList = getZhiByXYMcBNGJFBJSList(trkMap);
                }
            }


        }

        //计算公式有值时才做校验
        if(jisuanBeanList!=null&&jisuanBeanList.size()>0&&fbBeanList!=null) {
            // Each schedule row is compared with the first calc row. With three schedule rows, the
            // same calc value is checked three times.
            for(int i=0;i<fbBeanList.size();i++) {
                Set<String> biaotiIdSet = new LinkedHashSet<String>();
                YanshengZhibiiaoJisuanBtVO jisuanBean = jisuanBeanList.get(0);
                System.out.println(jisuanBean);
                String biaotiId = jisuanBean.getBiaotiId();
                // The calc row's title id is added to the set only for reports outside the three
                // main statements.
                if(Constant.Quota.ASSETS_TABLE_CODE.equals(jisuanBean.getBaogaoMcBm())
                        ||Constant.Quota.PROFIT_TABLE_CODE.equals(jisuanBean.getBaogaoMcBm())
                        ||Constant.Quota.CASH_FLOW_TABLE_CODE.equals(jisuanBean.getBaogaoMcBm())) {	//现金流量表
                    ;//现金流量表不记录标题标识
                }else {
                    biaotiIdSet.add(biaotiId);
                }

                TvCvNameFbVO tvcvNameVo = new TvCvNameFbVO();             //封装对应附表中的值和名称，是一个对象
                if(jisuanBean!=null&&jisuanBean.getZhi()!=null&&jisuanBean.getZhi().toString().trim().length()>0) {
                    // Both values pass through UnifiedUnit.jisuanTwoUnit before they are stored.
                    tvcvNameVo.setTableValue(UnifiedUnit.jisuanTwoUnit(jisuanBean.getZhi().toString()));//从value值的集合中取值,并转成基准单位
                }
                tvcvNameVo.setContentValue(UnifiedUnit.jisuanTwoUnit(fbBeanList.get(i).getZhi()));
                tvcvNameVo.setZiduanMc(fbBeanList.get(i).getZiduanMc());
                tvcvNameVo.setZiduanMcX(fbBeanList.get(i).getZiduanMcX());
                tvcvNameVo.setZiduanMcY(fbBeanList.get(i).getZiduanMcY());
                tvcvNameVo.setZiduanBm(fbBeanList.get(i).getZiduanBm());
                tvcvNameVo.setZiduanBmX(fbBeanList.get(i).getZiduanBmX());
                tvcvNameVo.setZiduanBmY(fbBeanList.get(i).getZiduanBmY());
                tvcvNameVo.setDanwei(fbBeanList.get(i).getYsDanwei());
                tvcvNameVo.setBaogaoRq(fbBeanList.get(i).getBaogaoRq());
                tvcvNameVo.setBaogaoMcBm(fbBeanList.get(i).getBaogaoMcBm());
                tvcvNameVo.setBaogaoLxBm(fbBeanList.get(i).getBaogaoLxBm());
                tvcvNameVo.setDanyuangeId(fbBeanList.get(i).getDanyuangeId());

                if(Constant.Quota.ASSETS_TABLE_CODE.equals(fbBeanList.get(i).getBaogaoMcBm())
                        ||Constant.Quota.PROFIT_TABLE_CODE.equals(fbBeanList.get(i).getBaogaoMcBm())
                        ||Constant.Quota.CASH_FLOW_TABLE_CODE.equals(fbBeanList.get(i).getBaogaoMcBm())) {	//现金流量表
                    ;//现金流量表不取附表的标题标识
                }else {
                    // For schedule rows outside the main statements, the record's title id becomes
                    // the schedule row's title id.
                    biaotiId = fbBeanList.get(i).getBiaotiId();
                }

                if(tvcvNameVo!=null&&tvcvNameVo.getContentValue()!=null&&tvcvNameVo.getTableValue()!=null) {

                    List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<ZhibiaoMcAndValueWBGJJSVO>();
                    Set<String> baogaoqiSet = new LinkedHashSet<String>();

                    if(jisuanBean!=null) {
                        String gs = jisuanBean.getJisuangongshi();		//获取gs----规则计算公式
                        //正则表达式，按运算符号分割公式
                        String regex = "[\\α]|[\\~]|[\\*]|[\\÷]|[\\=]";//α、~、*、÷、= 为公式中的运算变形符号
                        String[] gsValueArray = gs.split(regex);		//按照一定的规则来区分字符串
                        List<String> listOperator = RegexUtil.getOperatorKh(gs);	//提取目标字符串中的运算符
                        for(int j=0;j<gsValueArray.length;j++) {
                            String str = gsValueArray[j];
                            if(str!=null&&str.trim().length()>0) {
                                String strBiaotiId = "";
                                if(str.indexOf("{")!=-1||str.indexOf("}")!=-1) {
                                    strBiaotiId = str.substring(str.indexOf("{")+1, str.indexOf("}"));
                                }
                                String[] keyInfo = str.split("_");		//公式中各项按"_"分割：第2个为时期，第3个为报告类型标识，第4个为报告名称标识，第5个为X，第6个为Y
                                //将数组的各个元素存储在不同的变量中
                                String mx = keyInfo[4].trim().replace(")", "");                     //位于公式的第5个元素，故为X列标题
                                String my = "";
                                if(keyInfo.length>5) {                                                           //（此处以防有数组越界的错误）求出Y行标题
                                    my = keyInfo[5].trim();
                                }

                                if(keyInfo[3]!=null&&keyInfo[3].trim().length()>0) {
                                    baogaoMcBmSet.add(keyInfo[3]);			//位于公式的第4个元素，故为报告名称标识
                                }
                                if(keyInfo[1]!=null&&keyInfo[1].trim().length()>0) {
                                    baogaoqiSet.add(keyInfo[1]);
                                }

                                Map<String, Object> mcMap = new HashMap<String, Object>();
                                mcMap.put("docId", id);
                                mcMap.put("dateStr", keyInfo[1]);			//位于公式的第2个元素，故为时期
                                mcMap.put("gongsiLx", gongsiLx);
                                if(keyInfo[1]!=null&&keyInfo[1].trim().length()>0) {
                                    baogaoqiSet.add(keyInfo[1]);
                                }
                                if(keyInfo[3]!=null&&keyInfo[3].trim().length()>0) {
                                    baogaoMcBm = keyInfo[3];
                                }
                                mcMap.put("ziduanMcX", mx);
                                mcMap.put("ziduanMcY", my);
                                mcMap.put("baogaoLxBm", keyInfo[2]);		//位于公式的第3个元素，故为报告类型标识
                                mcMap.put("baogaoMcBm", keyInfo[3]);
                                mcMap.put("biaotiId", strBiaotiId);		//公式项中{}内的标题标识，没有时为“”
                                ZhibiaoMcAndValueWBGJJSVO mcAndValue = null;
                                if(Constant.Quota.ASSETS_TABLE_CODE.equals(keyInfo[3])
                                        ||Constant.Quota.PROFIT_TABLE_CODE.equals(keyInfo[3])
                                        ||Constant.Quota.CASH_FLOW_TABLE_CODE.equals(keyInfo[3])) {	//现金流量表
                                    mcMap.put("ziduanMc", mx);
                                    mcAndValue = mapper.getJsZhiByCw(mcMap);
                                }else {
                                    mcAndValue= mapper.getJsZhiByFb(mcMap);
                                }
                                //将mcMap中所对应的计算好的值都放在ZhibiaoMcAndValueWBGJJSVO对象mcAndValue中
                                if(mcAndValue!=null) {
                                    ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
                                    BeanUtils.copyProperties(mcAndValue, mcAndValue1);
                                    if(j==0&&"(".equals(String.valueOf(gs.charAt(0)))) {
                                        mcAndValue1.setKuohao("(");
                                    }
                                    if(j==gsValueArray.length-1&&")".equals(String.valueOf(gs.charAt(gs.length()-1)))) {
                                        mcAndValue1.setKuohao(")");
                                    }
                                    if(j!=0) {
                                        mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j-1)));
                                    }
                                    mcValueList.add(mcAndValue1);
                                }
                            }
                        }
                    }
                    CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
                    ZhibiaoMcAndValueWBGJJSVO AndValueVo = new ZhibiaoMcAndValueWBGJJSVO();

                    String jlBm = IdWorker.getInstance().nextId().toString();
                    result.setJiaoyanJlBm(jlBm);
                    result.setWenjianId(id);
                    result.setGongsiId(xmgs.getGongsiId());
                    result.setGongsiLx(gongsiLx);
                    result.setGongsiLxMc(gongsiLxMc);
                    result.setXiangmuId(xmgs.getXiangmuId());
                    result.setGuizeIdSx(ruleVO.getGuizeIdSx());
                    result.setGuizeId(ruleVO.getGuizeId());
                    result.setBaogaoLxBm(baogaoLxBm);
                    result.setBaogaoLx(baogaoLx);

                    // The set holds the rule rows' codes plus each term's report code.
                    Map<String, String> map = getBaogaoMcByBms(baogaoMcBmSet.toString().replace("[", "").replace("]", "").replace(" ", ""));
                    result.setBaogaoMcBm(map.get("mcbm"));//存储以多个报告标题标识
                    result.setBaogaoMc(map.get("mc"));

                    result.setJuziId(juziId);
                    result.setBaogaoqi(date);
                    result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
                    result.setZiduan(JSON.toJSONString(tvcvNameVo));
                    result.setZiduanZl(mcValueList.toString());

                    result.setGongsiMc(gongsiMc);
                    // The record's unit is the schedule row's original unit.
                    String unint = tvcvNameVo.getDanwei();
                    result.setDanwei(unint);
                    result.setJieguoLx(ruleVO.getJieguoLx());
                    result.setJieguoLxBm(ruleVO.getJieguoLxBm());
                    result.setBiaotiId(biaotiId);

                    // For Constant.Web.DUIYING_NUM_BM, the difference comes from checkWBGjValue on
                    // jisuanTwoUnit values and the verdict from checkWBGj. Otherwise
                    // checkWBGjValue2 and checkWBGj2 are used. Either difference is rescaled to
                    // the record's unit.
                    if(Constant.Web.DUIYING_NUM_BM.equals(ruleVO.getJieguoLxBm())) {
                        result.setChazhi(UnifiedUnit.jisuanZhiByUnit(KvFilter.checkWBGjValue(UnifiedUnit.jisuanTwoUnit(tvcvNameVo.getTableValue()), UnifiedUnit.jisuanTwoUnit(tvcvNameVo.getContentValue())),unint));
                        if(KvFilter.checkWBGj(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())){
                            result.setJieguobianma("9000570001");
                            result.setJieguomiaoshu("正确");
                        }else{
                            result.setJieguobianma("9000570002");
                            result.setJieguomiaoshu("错误");
                        }
                    }else {
                        result.setChazhi(UnifiedUnit.jisuanZhiByUnit(KvFilter.checkWBGjValue2(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()),unint));
                        if(KvFilter.checkWBGj2(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())){
                            result.setJieguobianma("9000570001");
                            result.setJieguomiaoshu("正确");
                        }else{
                            result.setJieguobianma("9000570002");
                            result.setJieguomiaoshu("错误");
                        }
                    }

                    if(result!=null&&result.getJiaoyanJlBm()!=null) {
                        list.add(result);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 文本跨表检验：和算表检验
     * @param id
     * @param ruleVO
     * @param dlmVO
     * @param xmgs
     * @return 结果vo
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkWbkbjs(String id, GuizeXinxiVO ruleVO,DateLxbmMcbmVO dlmVO,XiangmuGongsiVO xmgs) {
        String date = dlmVO.getBaogaoRq();//日期
        String baogaoLxBm = dlmVO.getBaogaoLxBm();//报告类型编码
        String baogaoMcBm = dlmVO.getBaogaoMcBm();//报告名称编码
        String baogaoLx = dlmVO.getBaogaoLx();
        String baogaoMc= dlmVO.getBaogaoMc();
        String gongsiMc= dlmVO.getGongsiMc();
        String gongsiLx= xmgs.getGongsiLx();
        String gongsiLxMc= xmgs.getGongsiLxMc();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> km = new HashMap<>();
        km.put("ruleId", ruleVO.getGuizeId());
        List<TableKeysRuleKbVO> tkrList = findTableKeysRuleKb(km);
        String juziId="0";
        Set<String> baogaoMcBmSet= new LinkedHashSet<>();
        List<YanshengZhibiiaoJisuanBtVO> jisuanBeanList =null;
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanList =null;
        KeyValueVO wbVO =null;

        // No row count is checked. The text row and the calc list come from whichever rule rows
        // name those tables, and later rows overwrite earlier ones.
        for (TableKeysRuleKbVO vo : tkrList) {
            map.put("tableName", vo.getTableName());
            map.put("dateStr", date);
            map.put("keys", vo.getKeys());
            map.put("docId", id);
            map.put("baogaoLxBm", baogaoLxBm);
            map.put("baogaoMcBm", baogaoMcBm);
            map.put("gongsiMc", gongsiMc);
            map.put("gongsiLx", gongsiLx);

            if("INFO_CW_CAIWU_SHUJU_WENBEN".equals(vo.getTableName())){
                map.put("baogaoMcBm", "");
                wbVO= this.getValueByTbRqAndKeys(map);
            }

            if("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())){
                map.put("baogaoMcBm", "");
                jisuanBeanList = this.getZbJsWBGJJSList(map);
            }
        }
        // The null check in the loop condition covers a rule that has no calc row.
        for (int i = 0; jisuanBeanList != null && i < jisuanBeanList.size(); i++) {
            Set<String> biaotiIdSet= new LinkedHashSet<>();
            String  biaotiId ="";
            biaotiId =jisuanBeanList.get(i).getBiaotiId();
            biaotiIdSet.add(biaotiId);
            TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
            YanshengZhibiiaoJisuanBtVO jisuanBean =jisuanBeanList.get(i);
            if(jisuanBean!=null && jisuanBean.getZhi()!=null && jisuanBean.getZhi().toString().trim().length()>0){
                tvcvNameVo.setTableValue(jisuanBean.getZhi().toString());
            }
                // The same text value is compared with every calc row.
                if(wbVO!=null){
                    juziId=wbVO.getJuziId();
                    String unit = UnifiedUnit.getBigUnit(tvcvNameVo.getYsdanwei(),"");
                    tvcvNameVo.setContentValue(UnifiedUnit.jisuanZhiByUnit(wbVO.getZhi(),unit));
                    // The field name comes from the text row's original X name.
                    tvcvNameVo.setZiduanMc(wbVO.getYsziduanMcx());
                    tvcvNameVo.setZiduanBm(wbVO.getZiduanBm());
                    tvcvNameVo.setZuobiao(wbVO.getZuobiao());
                    tvcvNameVo.setZhiZuobiao(wbVO.getZhiZuobiao());
                    tvcvNameVo.setRqZuobiao(wbVO.getRqZuobiao());
                    tvcvNameVo.setBaogaoRq(wbVO.getBaogaoRq());
                    tvcvNameVo.setJuziId(wbVO.getJuziId());
                    tvcvNameVo.setBaogaoLxBm(baogaoLxBm);
                }
                if(tvcvNameVo!=null && tvcvNameVo.getContentValue()!=null && tvcvNameVo.getTableValue()!=null){
                    List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<>();
                    Set<String> baogaoqiSet = new LinkedHashSet<>();
                    if(jisuanBean!=null){
                        String gs = jisuanBean.getJisuangongshi();
                        String regex = "[\\α]|[\\~]|[\\*]|[\\÷]|[\\=]";
                        //分割
                        String[] gsValueArray = gs.split(regex);
                        //得到运算符
                        List<String> listOperator = RegexUtil.getOperatorKh(gs);


                        for (int j = 0; j < gsValueArray.length; j++) {
                            String str = gsValueArray[j];
                            // Blank terms are skipped, such as the empty first piece that split
                            // produces when the formula starts with a split character.
                            if (str.trim().length() <= 0) {
                                continue;
                            }
                            // Non-blank terms must hold a closing brace, or substring throws.
                            String strBiaotiId = str.substring(str.indexOf("{") + 1, str.indexOf("}"));
                            String[] keyInfo = str.split("_");
                            String mx = keyInfo[4].trim();//财务字段名称1
                            String my = "";
                            if (keyInfo.length > 5)
                                my = keyInfo[5].trim();//财务字段名称2
                            if(keyInfo[3]!=null && keyInfo[3].trim().length()>0){
                                baogaoMcBmSet.add(keyInfo[3]);
                            }
                            if(keyInfo[1]!=null && keyInfo[1].trim().length()>0){
                                baogaoqiSet.add(keyInfo[1]);
                            }

                            //获取算表值及匹配表和值
                            Map<String, Object> mcMap = new HashMap<>();

                            mcMap.put("docId", id);
                            mcMap.put("dateStr", keyInfo[1]);
                            baogaoqiSet.add(keyInfo[1]);
                            if(keyInfo[3]!=null && keyInfo[3].trim().length()>0){
                                baogaoMcBm=keyInfo[3];
                            }
                            mcMap.put("ziduanMcX", mx);//匹配x字段名称
                            mcMap.put("ziduanMcY", my);//匹配y字段名称
                            mcMap.put("baogaoLxBm", keyInfo[2]);
                            mcMap.put("baogaoMcBm", keyInfo[3]);
                            mcMap.put("biaotiId", strBiaotiId);
                            mcMap.put("gongsiLx", gongsiLx);
                            ZhibiaoMcAndValueWBGJJSVO mcAndValue = null;
                            if(Constant.Quota.ASSETS_TABLE_CODE.equals(keyInfo[3]) || Constant.Quota.PROFIT_TABLE_CODE.equals(keyInfo[3]) || Constant.Quota.CASH_FLOW_TABLE_CODE.equals(keyInfo[3])) {
                                mcMap.put("ziduanMc", mx);
                                mcAndValue = mapper.getJsZhiByCw(mcMap);
                            } else {
                                mcAndValue = mapper.getJsZhiByFb(mcMap);
                            }



                            if(mcAndValue!=null){
                                ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
                                BeanUtils.copyProperties(mcAndValue, mcAndValue1);
                                // The pair's unit follows the last operand found.
                                tvcvNameVo.setDanwei(mcAndValue.getDanwei());
                                if(j == 0 && "(".equals(String.valueOf(gs.charAt(0)))) {
                                    mcAndValue1.setKuohao("(");
                                }
                                if(j == gsValueArray.length-1 && ")".equals(String.valueOf(gs.charAt(gs.length()-1)))) {
                                    mcAndValue1.setKuohao(")");
                                }
                                if(j != 0)
                                    mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j-1)));
                                mcValueList.add(mcAndValue1);
                            }
                        }
                    }

                    CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
                    String  jlBm = IdWorker.getInstance().nextId().toString();
                    result.setJiaoyanJlBm(jlBm);
                    result.setWenjianId(id);
                    result.setGongsiId(xmgs.getGongsiId());
                    result.setGongsiLx(gongsiLx);
                    result.setGongsiLxMc(gongsiLxMc);
                    result.setXiangmuId(xmgs.getXiangmuId());
                    result.setGuizeIdSx(ruleVO.getGuizeIdSx());
                    result.setGuizeId(ruleVO.getGuizeId());
                    result.setBaogaoLxBm(baogaoLxBm);
                    // The code set is created once per call, so the gathered codes grow across
                    // calc rows. A later record lists codes from earlier formulas too.
                    Map<String, String> m =this.getBaogaoMcByBms(baogaoMcBmSet.toString().replace("[", "").replace("]", "").replace(" ", ""));
                    result.setBaogaoMcBm(m.get("mcbm"));
                    result.setBaogaoMc(m.get("mc"));
                    result.setBaogaoLx(baogaoLx);
                    result.setJuziId(juziId);
                    result.setBaogaoqi(date);
                    result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
                    //计算单位转换
                    tvcvNameVo.setContentValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getContentValue(),tvcvNameVo.getYsdanwei()));
                    tvcvNameVo.setTableValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getTableValue(),tvcvNameVo.getYsdanwei()));
                    result.setZiduan(JSON.toJSONString(tvcvNameVo));
                    result.setZiduanZl(mcValueList.toString());
                    result.setGongsiMc(gongsiMc);
                    String unit = UnifiedUnit.getBigUnit(tvcvNameVo.getYsdanwei(),"");
                    result.setDanwei(unit);
                    // The difference is BigDecimalUtil.divAbs of the rescaled calc value and text
                    // value.
                    result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
                    result.setJieguoLx(ruleVO.getJieguoLx());
                    result.setJieguoLxBm(ruleVO.getJieguoLxBm());
                    result.setBiaotiId(biaotiIdSet.toString().replace("[", "").replace("]", "").replace(" ", ""));
                    if (KvFilter.checkWBGj(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())) {//结果判断
                        result.setJieguobianma("9000570001");
                        result.setJieguomiaoshu("\u6b63\u786e");
                    } else {
                        result.setJieguobianma("9000570002");
                        result.setJieguomiaoshu("\u9519\u8bef");
                    }

                    if(result!=null && result.getJiaoyanJlBm()!=null){
                        list.add(result);
                    }
                }
        }
        return list;
    }

    /**
     * 文本跨表检验：多表检验
     * @param id
     * @param ruleVO
     * @param dlmVO
     * @param xmgs
     * @return 检验结果vo
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkWbkbdb(String id, GuizeXinxiVO ruleVO,DateLxbmMcbmVO dlmVO,XiangmuGongsiVO xmgs) {
        String date = dlmVO.getBaogaoRq();//日期
        String baogaoLxBm = dlmVO.getBaogaoLxBm();//报告类型编码
        String baogaoMcBm = dlmVO.getBaogaoMcBm();//报告名称编码
        String baogaoLx = dlmVO.getBaogaoLx();
        String baogaoMc= dlmVO.getBaogaoMc();
        String gongsiMc= dlmVO.getGongsiMc();
        String gongsiLx= xmgs.getGongsiLx();
        String gongsiLxMc= xmgs.getGongsiLxMc();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> km = new HashMap<>();
        km.put("ruleId", ruleVO.getGuizeId());
        List<TableKeysRuleKbVO> tkrList = findTableKeysRuleKb(km);
        // One pair is filled across both rule rows, so at most one record comes back.
        TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
        String juziId="0";
        Set<String> baogaoMcBmSet= new LinkedHashSet<>();
        YanshengZhibiiaoJisuanVO jisuanBean =null;

        for (TableKeysRuleKbVO vo : tkrList) {
            map.put("tableName", vo.getTableName());
            map.put("dateStr", date);
            map.put("keys", vo.getKeys());
            map.put("docId", id);
            map.put("baogaoLxBm", baogaoLxBm);
            map.put("baogaoMcBm", baogaoMcBm);
            map.put("gongsiMc", gongsiMc);
            map.put("gongsiLx", gongsiLx);

            if("INFO_CW_CAIWU_SHUJU_WENBEN".equals(vo.getTableName())){
                map.put("baogaoMcBm", "");
                KeyValueVO wbVO= this.getValueByTbRqAndKeys(map);
                if(wbVO!=null){
                    juziId=wbVO.getJuziId();
                    // The text value is stored raw and is rescaled once the unit is known.
                    tvcvNameVo.setContentValue(wbVO.getZhi());
                    tvcvNameVo.setZiduanMc(wbVO.getYsziduanMc());
                    tvcvNameVo.setZiduanBm(wbVO.getZiduanBm());
                    tvcvNameVo.setZuobiao(wbVO.getZuobiao());
                    tvcvNameVo.setZhiZuobiao(wbVO.getZhiZuobiao());
                    tvcvNameVo.setRqZuobiao(wbVO.getRqZuobiao());
                    tvcvNameVo.setBaogaoRq(wbVO.getBaogaoRq());
                    tvcvNameVo.setJuziId(wbVO.getJuziId());
                    tvcvNameVo.setBaogaoLxBm(baogaoLxBm);
                }
            }

            if("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())){
                map.put("baogaoMcBm", "");
                jisuanBean = this.getZbJsWBGJJS(map);
                if(jisuanBean!=null){
                    tvcvNameVo.setTableValue(jisuanBean.getZhi());
                    // When the calc row comes after the text row, its field name replaces the text
                    // row's field name.
                    tvcvNameVo.setZiduanMc(jisuanBean.getZiduanMc());
                }
            }


        }
        if(tvcvNameVo!=null && tvcvNameVo.getContentValue()!=null && tvcvNameVo.getTableValue()!=null){
            List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<>();
            Set<String> baogaoqiSet = new LinkedHashSet<>();
            if(jisuanBean!=null){
                String gs = jisuanBean.getJisuangongshi();
                String regex = "[\\α]|[\\~]|[\\*]|[\\÷]|[\\=]";
                //分割
                String[] gsValueArray = gs.split(regex);
                //得到运算符
                List<String> listOperator = RegexUtil.getOperatorKh(gs);


                for (int j = 0; j < gsValueArray.length; j++) {
                    String str = gsValueArray[j];
                    if(str!=null && str.trim().length()>0){
                        // No title id is parsed here, so terms need no braces and no biaotiId is
                        // sent with the operand lookup.
                        String[] keyInfo = str.split("_");
                        String mx = keyInfo[4].trim();//财务字段名称1
                        String my = "";
                        if (keyInfo.length > 5)
                            my = keyInfo[5].trim();//财务字段名称2

                        //获取算表值及匹配表和值
                        Map<String, Object> mcMap = new HashMap<>();

                        mcMap.put("docId", id);
                        mcMap.put("dateStr", keyInfo[1]);
                        baogaoqiSet.add(keyInfo[1]);
                        if(keyInfo[3]!=null && keyInfo[3].trim().length()>0){
                            baogaoMcBm=keyInfo[3];
                        }
                        mcMap.put("ziduanMcX", mx);//匹配x字段名称
                        mcMap.put("ziduanMcY", my);//匹配y字段名称
                        mcMap.put("baogaoLxBm", keyInfo[2]);
                        mcMap.put("baogaoMcBm", keyInfo[3]);
                        mcMap.put("gongsiLx", gongsiLx);
                        baogaoMcBmSet.add(keyInfo[3]);
                        ZhibiaoMcAndValueWBGJJSVO mcAndValue = null;
                        if(Constant.Quota.ASSETS_TABLE_CODE.equals(keyInfo[3]) || Constant.Quota.PROFIT_TABLE_CODE.equals(keyInfo[3]) || Constant.Quota.CASH_FLOW_TABLE_CODE.equals(keyInfo[3])) {
                            mcMap.put("ziduanMc", mx);
                            mcAndValue = mapper.getJsZhiByCw(mcMap);
                        } else {
                            mcAndValue = mapper.getJsZhiByFb(mcMap);
                        }

                        if(mcAndValue!=null){
                            ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
                            BeanUtils.copyProperties(mcAndValue, mcAndValue1);
                            tvcvNameVo.setDanwei(mcAndValue.getDanwei());
                            if(j == 0 && "(".equals(String.valueOf(gs.charAt(0)))) {
                                mcAndValue1.setKuohao("(");
                            }
                            if(j == gsValueArray.length-1 && ")".equals(String.valueOf(gs.charAt(gs.length()-1)))) {
                                mcAndValue1.setKuohao(")");
                            }
                            if(j != 0)
                                mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j-1)));
                            mcValueList.add(mcAndValue1);
                        }
                    }
                }
            }

            CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();

            String  jlBm = IdWorker.getInstance().nextId().toString();
            result.setJiaoyanJlBm(jlBm);
            result.setWenjianId(id);
            result.setGongsiId(xmgs.getGongsiId());
            result.setGongsiLx(gongsiLx);
            result.setGongsiLxMc(gongsiLxMc);
            result.setXiangmuId(xmgs.getXiangmuId());
            result.setGuizeIdSx(ruleVO.getGuizeIdSx());
            result.setGuizeId(ruleVO.getGuizeId());
            result.setBaogaoLxBm(baogaoLxBm);
            Map<String, String> m =this.getBaogaoMcByBms(baogaoMcBmSet.toString().replace("[", "").replace("]", "").replace(" ", ""));
            result.setBaogaoMcBm(m.get("mcbm"));
            result.setBaogaoMc(m.get("mc"));
            result.setBaogaoLx(baogaoLx);
            result.setJuziId(juziId);
            result.setBaogaoqi(date);
            result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
            //计算单位转换
            tvcvNameVo.setTableValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getTableValue(),tvcvNameVo.getYsdanwei()));
            tvcvNameVo.setContentValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getContentValue(),tvcvNameVo.getYsdanwei()));
            result.setZiduan(JSON.toJSONString(tvcvNameVo));
            result.setZiduanZl(mcValueList.toString());
            result.setGongsiMc(gongsiMc);
            // The record's unit is the pair's original unit, taken as is.
            result.setDanwei(tvcvNameVo.getYsdanwei());
            result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
            result.setJieguoLx(ruleVO.getJieguoLx());
            result.setJieguoLxBm(ruleVO.getJieguoLxBm());
            if (KvFilter.checkWBGj(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())) {//结果判断
                result.setJieguobianma("9000570001");
                result.setJieguomiaoshu("\u6b63\u786e");
            } else {
                result.setJieguobianma("9000570002");
                result.setJieguomiaoshu("\u9519\u8bef");
            }

            if(result!=null && result.getJiaoyanJlBm()!=null){
                list.add(result);
            }
        }
        return list;
    }

    /**
     * Builds records from stored cell associations for the document and rule order id. Each record
     * carries the left and right cell details and the verdict read from the association row.
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkTygz(String id, GuizeXinxiVO guizeXinxiVO, XiangmuGongsiVO xmgs) {
        List<CwJiaoyanJieguoVO> resultList = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("wenjianId",id);
        params.put("guizeidSx", guizeXinxiVO.getGuizeIdSx());
        // Association rows for the document and rule order id. Without any, the method returns an
        // empty list.
        List<GlSjGuidVO> glSjGuidVOS  = mapper.getGlSjGuid(params);
        if (glSjGuidVOS == null || glSjGuidVOS.size() == 0){
            return resultList;
        }
        for (GlSjGuidVO vo : glSjGuidVOS) {
            Map<String, Object> paramsl = new HashMap<>();
            Map<String, Object> paramsr = new HashMap<>();
            paramsl.put("wenjianId",id);
            paramsl.put("guizeidSx", guizeXinxiVO.getGuizeIdSx());
            // The left cell's guid is sent both as guid and as danyuangeId; the right side does
            // the same with the second guid.
            paramsl.put("guid", vo.getGlsjGuid());
            paramsl.put("danyuangeId", vo.getGlsjGuid());
            paramsr.put("wenjianId",id);
            paramsr.put("guizeidSx", guizeXinxiVO.getGuizeIdSx());
            paramsr.put("guid", vo.getGlsjGuidt());
            paramsr.put("danyuangeId", vo.getGlsjGuidt());
            String glsj_guid_table = vo.getGlsjGuidTable();
            String glsj_guidt_table = vo.getGlsjGuidtTable();
            //进行当前处理条件的判断-----------------------进行判断是否进行表的判断
            if (glsj_guid_table == null ) {
                continue;
            }
            //得到左右两边单元格的信息
            Map<String, Object> glsj_guid_map =   getListByTableName(glsj_guid_table,paramsl);
            // getListByTableName returns null for table names outside its three cases, and the
            // check below skips such pairs.
            Map<String, Object> glsj_guidt_map =   getListByTableName(glsj_guidt_table,paramsr);

            Object ziduanBmL = glsj_guid_map == null ? null : glsj_guid_map.get("ZIDUAN_BM");
            Object ziduanBmR = glsj_guidt_map == null ? null : glsj_guidt_map.get("ZIDUAN_BM");

            // Pairs missing either cell, or missing ZIDUAN_BM on either side, produce no record.
            if (glsj_guid_map == null || glsj_guidt_map == null || ziduanBmL == null || ziduanBmR == null ) {
                continue;
            }
            // Both cells are rescaled to the larger of their two original units, and that unit
            // goes into both JSON parts and into the record.
            TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
            TvCvNameWBGJVO tvcvNameVoR = new TvCvNameWBGJVO();
            //获取左右两边统一的单位
            String bigDw = UnifiedUnit.getBigUnit( glsj_guid_map.get("YS_DANWEI") == null ? null :  glsj_guid_map.get("YS_DANWEI").toString(),
                    glsj_guidt_map.get("YS_DANWEI") == null ? null : glsj_guidt_map.get("YS_DANWEI").toString());

            // Missing columns become the literal string "NULL" in the JSON, not a JSON null.
            tvcvNameVo.setJuziId(glsj_guid_map.get("JUZI_ID") == null ? "NULL" :  glsj_guid_map.get("JUZI_ID").toString());
            tvcvNameVo.setZiduanBm(glsj_guid_map.get("ZIDUAN_BM") == null ? "NULL" :  glsj_guid_map.get("ZIDUAN_BM").toString());
            tvcvNameVo.setZiduanMc(glsj_guid_map.get("ZIDUAN_MC") == null ? "NULL" :  glsj_guid_map.get("ZIDUAN_MC").toString());
            tvcvNameVo.setYsziduanMcy(glsj_guid_map.get("YS_ZIDUAN_MC_Y") == null ? "NULL" :  glsj_guid_map.get("YS_ZIDUAN_MC_Y").toString());
            tvcvNameVo.setYsziduanMcx(glsj_guid_map.get("YS_ZIDUAN_MC_X") == null ? "NULL" :  glsj_guid_map.get("YS_ZIDUAN_MC_X").toString());
            tvcvNameVo.setYsziduanMc(glsj_guid_map.get("YS_ZIDUAN_MC") == null ? "NULL" :  glsj_guid_map.get("YS_ZIDUAN_MC").toString());
            tvcvNameVo.setZiduanmcy(glsj_guid_map.get("YS_ZIDUAN_MC_Y") == null ? "NULL" :  glsj_guid_map.get("YS_ZIDUAN_MC_Y").toString());
            tvcvNameVo.setXuhao( glsj_guid_map.get("XUHAO") == null ? "NULL" :  glsj_guid_map.get("XUHAO").toString());
            tvcvNameVo.setXuhaoy(glsj_guid_map.get("XUHAO_Y") == null ? "NULL" :  glsj_guid_map.get("XUHAO_Y").toString());
            tvcvNameVo.setXuhaox(glsj_guid_map.get("XUHAO_X") == null ? "NULL" :  glsj_guid_map.get("XUHAO_X").toString());
            tvcvNameVo.setBiaotiid(glsj_guid_map.get("BIAOTI_ID") == null ? "NULL" :  glsj_guid_map.get("BIAOTI_ID").toString());
            tvcvNameVo.setBiaotiidf(glsj_guid_map.get("BIAOTI_ID") == null ? "NULL" :  glsj_guid_map.get("BIAOTI_ID").toString());
            tvcvNameVo.setXscZuobiao(glsj_guid_map.get("XSC_ZUOBIAO") == null ? "NULL" :  glsj_guid_map.get("XSC_ZUOBIAO").toString());
            tvcvNameVo.setZtZuobiao(glsj_guid_map.get("ZT_ZUOBIAO") == null ? "NULL" :  glsj_guid_map.get("ZT_ZUOBIAO").toString());
            tvcvNameVo.setDxZuobiao(glsj_guid_map.get("DX_ZUOBIAO") == null ? "NULL" :  glsj_guid_map.get("DX_ZUOBIAO").toString());
            tvcvNameVo.setZhiZuobiao(glsj_guid_map.get("ZHI_ZUOBIAO") == null ? "NULL" :  glsj_guid_map.get("ZHI_ZUOBIAO").toString());
            tvcvNameVo.setDanwei(bigDw);
            tvcvNameVo.setBaogaoRq( glsj_guid_map.get("BAOGAO_RQ") == null ? "NULL" :  glsj_guid_map.get("BAOGAO_RQ").toString());
            tvcvNameVo.setBaogaoLxBm(glsj_guid_map.get("BAOGAO_LX_BM") == null ? "NULL" :  glsj_guid_map.get("BAOGAO_LX_BM").toString());
            tvcvNameVo.setRqZuobiao(glsj_guid_map.get("RQ_ZUOBIAO") == null ? "NULL" :  glsj_guid_map.get("RQ_ZUOBIAO").toString());
            tvcvNameVo.setZtZuobiao(glsj_guid_map.get("ZT_ZUOBIAO") == null ? "NULL" :  glsj_guid_map.get("ZT_ZUOBIAO").toString());
            tvcvNameVo.setDxZuobiao(glsj_guid_map.get("DX_ZUOBIAO") == null ? "NULL" :  glsj_guid_map.get("DX_ZUOBIAO").toString());
            tvcvNameVo.setQjZuobiao(glsj_guid_map.get("QJ_ZUOBIAO") == null ? "NULL" :  glsj_guid_map.get("QJ_ZUOBIAO").toString());
            tvcvNameVo.setZhi(UnifiedUnit.jisuanZhiByUnit(glsj_guid_map.get("ZHI") == null ? "NULL" :  glsj_guid_map.get("ZHI").toString(),bigDw));//设置单位与另一表相同
            tvcvNameVo.setBaogaoMc(glsj_guid_map.get("BAOGAO_MC") == null ? "NULL" :  glsj_guid_map.get("BAOGAO_MC").toString());
            tvcvNameVo.setBaogaoMcBm(glsj_guid_map.get("BAOGAO_MC_BM") == null ? "NULL" :  glsj_guid_map.get("BAOGAO_MC_BM").toString());
            tvcvNameVo.setDanyuangeId(glsj_guid_map.get("DANYUANGE_ID") == null ? "NULL" :  glsj_guid_map.get("DANYUANGE_ID").toString());
            tvcvNameVo.setZbZuobiao(glsj_guid_map.get("ZB_ZUOBIAO") == null ? "NULL" :  glsj_guid_map.get("ZB_ZUOBIAO").toString());


            tvcvNameVoR.setJuziId(glsj_guidt_map.get("JUZI_ID") == null ? "NULL" :  glsj_guidt_map.get("JUZI_ID").toString());
            tvcvNameVoR.setZiduanBm(glsj_guidt_map.get("ZIDUAN_BM") == null ? "NULL" :  glsj_guidt_map.get("ZIDUAN_BM").toString());
            tvcvNameVoR.setZiduanMc(glsj_guidt_map.get("ZIDUAN_MC") == null ? "NULL" :  glsj_guidt_map.get("ZIDUAN_MC").toString());
            tvcvNameVoR.setYsziduanMcy(glsj_guidt_map.get("YS_ZIDUAN_MC_Y") == null ? "NULL" :  glsj_guidt_map.get("YS_ZIDUAN_MC_Y").toString());
            tvcvNameVoR.setYsziduanMcx(glsj_guidt_map.get("YS_ZIDUAN_MC_X") == null ? "NULL" :  glsj_guidt_map.get("YS_ZIDUAN_MC_X").toString());
            tvcvNameVoR.setYsziduanMc(glsj_guidt_map.get("YS_ZIDUAN_MC") == null ? "NULL" :  glsj_guidt_map.get("YS_ZIDUAN_MC").toString());
            tvcvNameVoR.setZiduanmcy(glsj_guidt_map.get("YS_ZIDUAN_MC_Y") == null ? "NULL" :  glsj_guidt_map.get("YS_ZIDUAN_MC_Y").toString());
            tvcvNameVoR.setXuhao( glsj_guidt_map.get("XUHAO") == null ? "NULL" :  glsj_guidt_map.get("XUHAO").toString());
            tvcvNameVoR.setXuhaoy(glsj_guidt_map.get("XUHAO_Y") == null ? "NULL" :  glsj_guidt_map.get("XUHAO_Y").toString());
            tvcvNameVoR.setXuhaox(glsj_guidt_map.get("XUHAO_X") == null ? "NULL" :  glsj_guidt_map.get("XUHAO_X").toString());
            tvcvNameVoR.setBiaotiid(glsj_guidt_map.get("BIAOTI_ID") == null ? "NULL" :  glsj_guidt_map.get("BIAOTI_ID").toString());
            tvcvNameVoR.setBiaotiidf(glsj_guidt_map.get("BIAOTI_ID") == null ? "NULL" :  glsj_guidt_map.get("BIAOTI_ID").toString());
            tvcvNameVoR.setXscZuobiao(glsj_guidt_map.get("XSC_ZUOBIAO") == null ? "NULL" :  glsj_guidt_map.get("XSC_ZUOBIAO").toString());
            tvcvNameVoR.setZtZuobiao(glsj_guidt_map.get("ZT_ZUOBIAO") == null ? "NULL" :  glsj_guidt_map.get("ZT_ZUOBIAO").toString());
            tvcvNameVoR.setDxZuobiao(glsj_guidt_map.get("DX_ZUOBIAO") == null ? "NULL" :  glsj_guidt_map.get("DX_ZUOBIAO").toString());
            tvcvNameVoR.setZhiZuobiao(glsj_guidt_map.get("ZHI_ZUOBIAO") == null ? "NULL" :  glsj_guidt_map.get("ZHI_ZUOBIAO").toString());
            tvcvNameVoR.setBaogaoMc(glsj_guidt_map.get("BAOGAO_MC") == null ? "NULL" :  glsj_guidt_map.get("BAOGAO_MC").toString());
            tvcvNameVoR.setBaogaoMcBm(glsj_guidt_map.get("BAOGAO_MC_BM") == null ? "NULL" :  glsj_guidt_map.get("BAOGAO_MC_BM").toString());
            tvcvNameVoR.setDanwei(bigDw);//设置单位与另一表相同
            tvcvNameVoR.setBaogaoRq( glsj_guidt_map.get("BAOGAO_RQ") == null ? "NULL" : glsj_guidt_map.get("BAOGAO_RQ").toString().replace(" ",""));
            tvcvNameVoR.setBaogaoLxBm(glsj_guidt_map.get("BAOGAO_LX_BM") == null ? "NULL" :  glsj_guidt_map.get("BAOGAO_LX_BM").toString());
            tvcvNameVoR.setRqZuobiao(glsj_guidt_map.get("RQ_ZUOBIAO") == null ? "NULL" :  glsj_guidt_map.get("RQ_ZUOBIAO").toString());
            tvcvNameVoR.setZtZuobiao(glsj_guidt_map.get("ZT_ZUOBIAO") == null ? "NULL" :  glsj_guidt_map.get("ZT_ZUOBIAO").toString());
            tvcvNameVoR.setDxZuobiao(glsj_guidt_map.get("DX_ZUOBIAO") == null ? "NULL" :  glsj_guidt_map.get("DX_ZUOBIAO").toString());
            tvcvNameVoR.setQjZuobiao(glsj_guidt_map.get("QJ_ZUOBIAO") == null ? "NULL" :  glsj_guidt_map.get("QJ_ZUOBIAO").toString());
            tvcvNameVoR.setZhi(UnifiedUnit.jisuanZhiByUnit(glsj_guidt_map.get("ZHI") == null ? "NULL" :  glsj_guidt_map.get("ZHI").toString(), bigDw));//设置单位与另一表相同
            tvcvNameVoR.setDanyuangeId(glsj_guidt_map.get("DANYUANGE_ID") == null ? "NULL" :  glsj_guidt_map.get("DANYUANGE_ID").toString());
            tvcvNameVoR.setZbZuobiao(glsj_guidt_map.get("ZB_ZUOBIAO") == null ? "NULL" :  glsj_guidt_map.get("ZB_ZUOBIAO").toString());

            // 此处才正真进行简略返回vo的数据封装
            CwJiaoyanJieguoVO jieguoVo = new CwJiaoyanJieguoVO();
            // The sentence id comes from the left cell, or "0" when that cell has none.
            jieguoVo.setJuziId(glsj_guid_map.get("JUZI_ID") == null ?  "0" : glsj_guid_map.get("JUZI_ID").toString());  //读取当前左边的单元格的句子id
            jieguoVo.setZiduanmc(vo.getZiduanMc());
            // Verdict fields are copied from the association row; this method does no comparison
            // of its own.
            jieguoVo.setJieguobianma(vo.getJieguobianma());
            jieguoVo.setBaogaoLx(vo.getBaoGaoLx() ==  null ? "NULL" : vo.getBaoGaoLx());
            jieguoVo.setBaogaoLxBm(vo.getBaoGaoLxBm() == null ? "NULL" : vo.getBaoGaoLxBm());
            jieguoVo.setBaogaoMc(vo.getBaogaoMc());
            jieguoVo.setBaogaoMcBm(vo.getBaoGaoMcBm());
            jieguoVo.setJieguoLx(vo.getJieguolx());
            jieguoVo.setJieguoLxBm(vo.getJieguolxbm());
            jieguoVo.setJieguomiaoshu(vo.getJieguomiaoshu());
            jieguoVo.setGongsiLx(vo.getGongsilx());
            jieguoVo.setGongsiLxMc(vo.getGongsilxmc());
            jieguoVo.setBiaotiId(vo.getBiaotiId());
	        jieguoVo.setZiduanbm(vo.getZiduanBm());
            jieguoVo.setZiduanmcbmy(vo.getZiduanMcBmY());
            jieguoVo.setXuhao(vo.getXuhao());
            jieguoVo.setBiaotiidf(vo.getBiaotiIdF());
            jieguoVo.setDxzuobiao(vo.getDxzuobiao());
            jieguoVo.setRqzuobiao(vo.getRqzuobiao());
            jieguoVo.setZtzuobiao(vo.getZtzuobiao());
            jieguoVo.setXsczuobiao(vo.getXsczuobiao());
            jieguoVo.setZbzuobiao(vo.getZbzuobiao());
            jieguoVo.setXdczuobiao(vo.getXdczuobiao());
            jieguoVo.setSxzuobiao(vo.getSxzuobiao());
            jieguoVo.setZhizuobiao(vo.getZhizuobiao());
            jieguoVo.setDanwei(bigDw);
            jieguoVo.setYsdanwei(bigDw);
            jieguoVo.setDanyuangeid(vo.getDanyuangeid());
            jieguoVo.setBaogaoRq(vo.getBAOGAO_RQ());

            /**-------------------------专为单元格做的单位设置-------------------------------*/
            jieguoVo.setZhi(UnifiedUnit.jisuanZhiByUnit(glsj_guid_map.get("ZHI") == null ? "NULL" :  glsj_guid_map.get("ZHI").toString(),bigDw));//设置单位与表左边相同
            // The computed value and the difference from the association row are rescaled to the
            // shared unit.
            jieguoVo.setJisuanzhi(UnifiedUnit.jisuanZhiByUnit(vo.getJisuanzhi(),bigDw));
            // 设置差值
            jieguoVo.setChazhi(UnifiedUnit.jisuanZhiByUnit(vo.getChazhi(),bigDw));

            jieguoVo.setQiancaozuo(vo.getQiancaozuo());
            jieguoVo.setHoucaozuo(vo.getHoucaozuo());

            // ziduan holds the left cell as JSON, and ziduanZl holds a one-element JSON array with
            // the right cell.
            jieguoVo.setZiduan(JSONObject.toJSONString(tvcvNameVo));//左表的信息
            List<Object> list = new ArrayList<>();
            list.add(tvcvNameVoR);
            jieguoVo.setZiduanZl(JSONObject.toJSONString(list));//右表的字段信息放到列表中
            jieguoVo.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString());
            jieguoVo.setWenjianId(id);
            jieguoVo.setGongsiId(xmgs.getGongsiId());
            jieguoVo.setXiangmuId(xmgs.getXiangmuId());
            jieguoVo.setGuizeId(guizeXinxiVO.getGuizeId());

            jieguoVo.setBaogaoqi(vo.getBAOGAO_QI() == null ? "NULL" : vo.getBAOGAO_QI());
            jieguoVo.setGuizeIdSx(guizeXinxiVO.getGuizeIdSx());
            jieguoVo.setGongsiMc(vo.getGongsimc() == null ? "NULL" : vo.getGongsimc());

            Map<String,Object> guizeParams = new HashMap<>();
            guizeParams.put("guizeIdSx", guizeXinxiVO.getGuizeIdSx());
            guizeParams.put("guizeId", guizeXinxiVO.getGuizeId());

            String guizeMc = checkNerMapper.getGuizeMcByGuizeIdAndSx(guizeParams);
            String guizeMcStrh = guizeMc + "," + guizeXinxiVO.getZiduanMc();
            // Rule name and formula text are prefixed with the left cell's field name and "+", for
            // example "Cash+RuleName".
            jieguoVo.setGuizeMc(glsj_guid_map.get("ZIDUAN_MC") + "+" + guizeXinxiVO.getGuizeMc());
            jieguoVo.setGongshiMs(glsj_guid_map.get("ZIDUAN_MC") + "+" + guizeXinxiVO.getGongshiMs());
            resultList.add(jieguoVo);
        }
        return resultList;
    }


    public Integer abs(Integer num){
        return num>0?num:-num;
    }
    // Picks the unit for one or two comma-separated guids
    private String getDanWei(String glsjguid) {
        if(!StringUtils.isEmpty(glsjguid)){
            String[] glsjguids = glsjguid.split(",");
            if(glsjguids.length==1)
                return getDanWeiMax(glsjguids[0]);

            String danWeiMax = getDanWeiMax(glsjguids[0]);
            String danWeiMax1 = getDanWeiMax(glsjguids[1]);
            if(danWeiMax.equals("NULL")){
                if(danWeiMax1.equals("NULL")) return "NULL";
                return danWeiMax1;
            }
            else {
                if(danWeiMax1.equals("NULL")) return danWeiMax;
                else {
                    if(danWeiMax.equals("亿元")) return danWeiMax;
                    if(danWeiMax.equals("千万元")){
                        if(danWeiMax1.equals("亿元")) return danWeiMax1;
                        return danWeiMax;
                    }
                    if(danWeiMax.equals("百万元")){
                        if(danWeiMax1.equals("千万元")) return danWeiMax1;
                        return danWeiMax;
                    }
                    if(danWeiMax.equals("万元")){
                        if(danWeiMax1.equals("百万元")) return danWeiMax1;
                        return danWeiMax;
                    }
                    if(danWeiMax.equals("千元")){
                        if(danWeiMax1.equals("万元")) return danWeiMax1;
                        return danWeiMax;
                    }
                   if(danWeiMax1.equals("千元")) return danWeiMax1;
                    return "元";
                }
            }
        }else{
            return "NULL";
        }
    }
    /**
     * Same association-based records as checkTygz, but the left cell's own unit is used for both
     * sides and for the record.
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkTygzTYWBKBGJ(String id, GuizeXinxiVO ruleVO, XiangmuGongsiVO xmgs) {

        List<CwJiaoyanJieguoVO> resultList = new ArrayList<>();
        CwJiaoyanJieguoVO cwJiaoyanJieguoVO=null;
        Map<String,Object> params=new HashMap<>();
        params.put("wenjianId", id);
        params.put("guizeidSx", ruleVO.getGuizeIdSx());
        //查询一致性关联表 取出关联关系

        List<GlSjGuidVO> glSjGuids = mapper.getGlSjGuid(params);
        // Same association lookup as checkTygz; no rows gives an empty list.
        if(glSjGuids==null||glSjGuids.size()==0){
            return resultList;
        }
        for (GlSjGuidVO glSjGuid : glSjGuids) {
            Map<String,Object> paramsL=new HashMap<>();
            Map<String,Object> paramsR=new HashMap<>();
            paramsL.put("wenjianId",id);
            paramsL.put("guizeidSx",ruleVO.getGuizeIdSx());
            paramsL.put("guid",glSjGuid.getGlsjGuid());
            paramsL.put("danyuangeId",glSjGuid.getGlsjGuid());
            paramsR.put("wenjianId",id);
            paramsR.put("guizeidSx",ruleVO.getGuizeIdSx());
            paramsR.put("guid",glSjGuid.getGlsjGuidt());
            paramsR.put("danyuangeId",glSjGuid.getGlsjGuidt());
            String glsjGuidTable = glSjGuid.getGlsjGuidTable();
            String glsjGuidtTable = glSjGuid.getGlsjGuidtTable();
            // Rows without a left table name are skipped.
            if(glsjGuidTable!=null){
                  Map<String, Object>  glsjGuidMap = getListByTableName(glsjGuidTable, paramsL);
                  Map<String, Object>  glsjGuidMapR = getListByTableName(glsjGuidtTable, paramsR);
                // Unlike checkTygz, a missing ZIDUAN_BM does not skip the pair; only a missing
                // cell does.
                if(glsjGuidMap == null || glsjGuidMapR == null){
                    continue;
                }
                TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
                TvCvNameWBGJVO tvcvNameVoR = new TvCvNameWBGJVO();
                tvcvNameVo.setJuziId(glsjGuidMap.get("JUZI_ID") == null ? "NULL" : glsjGuidMap.get("JUZI_ID").toString());
                tvcvNameVo.setZiduanBm(glsjGuidMap.get("ZIDUAN_BM") == null ? "NULL" : glsjGuidMap.get("ZIDUAN_BM").toString());
                tvcvNameVo.setZiduanMc(glsjGuidMap.get("ZIDUAN_MC") == null ? "NULL" : glsjGuidMap.get("ZIDUAN_MC").toString());
                tvcvNameVo.setYsziduanMcy(glsjGuidMap.get("YS_ZIDUAN_MC_Y") == null ? "NULL" : glsjGuidMap.get("YS_ZIDUAN_MC_Y").toString());
                tvcvNameVo.setYsziduanMcx(glsjGuidMap.get("YS_ZIDUAN_MC_X") == null ? "NULL" : glsjGuidMap.get("YS_ZIDUAN_MC_X").toString());
                tvcvNameVo.setYsziduanMc(glsjGuidMap.get("YS_ZIDUAN_MC") == null ? "NULL" : glsjGuidMap.get("YS_ZIDUAN_MC").toString());
                tvcvNameVo.setXuhao(glsjGuidMap.get("XUHAO") == null ? "NULL" : glsjGuidMap.get("XUHAO").toString());
                tvcvNameVo.setXuhaoy(glsjGuidMap.get("XUHAO_Y") == null ? "NULL" : glsjGuidMap.get("XUHAO_Y").toString());
                tvcvNameVo.setXuhaox(glsjGuidMap.get("XUHAO_X") == null ? "NULL" : glsjGuidMap.get("XUHAO_X").toString());

                tvcvNameVo.setBiaotiid(glsjGuidMap.get("BIAOTI_ID") == null ? "NULL" : glsjGuidMap.get("BIAOTI_ID").toString());
                tvcvNameVo.setBiaotiidf(glsjGuidMap.get("BIAOTI_ID") == null ? "NULL" : glsjGuidMap.get("BIAOTI_ID").toString());
                tvcvNameVo.setXscZuobiao(glsjGuidMap.get("XSC_ZUOBIAO") == null ? "NULL" : glsjGuidMap.get("XSC_ZUOBIAO").toString());
                tvcvNameVo.setZtZuobiao(glsjGuidMap.get("ZT_ZUOBIAO") == null ? "NULL" : glsjGuidMap.get("ZT_ZUOBIAO").toString());
                tvcvNameVo.setDxZuobiao(glsjGuidMap.get("DX_ZUOBIAO") == null ? "NULL" : glsjGuidMap.get("DX_ZUOBIAO").toString());
                tvcvNameVo.setZhiZuobiao(glsjGuidMap.get("ZHI_ZUOBIAO") == null ? "NULL" : glsjGuidMap.get("ZHI_ZUOBIAO").toString());

                tvcvNameVo.setBaogaoMc(glsjGuidMap.get("BAOGAO_MC") == null ? "NULL" : glsjGuidMap.get("BAOGAO_MC").toString());
                tvcvNameVo.setBaogaoMcBm(glsjGuidMap.get("BAOGAO_MC_BM") == null ? "NULL" : glsjGuidMap.get("BAOGAO_MC_BM").toString());
                // the left cell's unit is used for both sides and the result
                String danwei = glsjGuidMap.get("YS_DANWEI") == null ? "NULL" : glsjGuidMap.get("YS_DANWEI").toString();
                tvcvNameVo.setDanwei(danwei);

                tvcvNameVo.setBaogaoRq(glsjGuidMap.get("BAOGAO_RQ") == null ? "NULL" : glsjGuidMap.get("BAOGAO_RQ").toString());
                tvcvNameVo.setBaogaoLxBm(glsjGuidMap.get("BAOGAO_LX_BM") == null ? "NULL" : glsjGuidMap.get("BAOGAO_LX_BM").toString());
                tvcvNameVo.setRqZuobiao(glsjGuidMap.get("RQ_ZUOBIAO") == null ? "NULL" : glsjGuidMap.get("RQ_ZUOBIAO").toString());
                tvcvNameVo.setZtZuobiao(glsjGuidMap.get("ZT_ZUOBIAO") == null ? "NULL" : glsjGuidMap.get("ZT_ZUOBIAO").toString());
                tvcvNameVo.setDxZuobiao(glsjGuidMap.get("DX_ZUOBIAO") == null ? "NULL" : glsjGuidMap.get("DX_ZUOBIAO").toString());
                tvcvNameVo.setQjZuobiao(glsjGuidMap.get("QJ_ZUOBIAO") == null ? "NULL" : glsjGuidMap.get("QJ_ZUOBIAO").toString());
                tvcvNameVo.setZhi(UnifiedUnit.jisuanZhiByUnit(glsjGuidMap.get("ZHI") == null ? "NULL" : glsjGuidMap.get("ZHI").toString(),danwei));
                tvcvNameVo.setDanyuangeId(glsjGuidMap.get("DANYUANGE_ID") == null ? "NULL" : glsjGuidMap.get("DANYUANGE_ID").toString());
                tvcvNameVo.setZbZuobiao(glsjGuidMap.get("ZB_ZUOBIAO") == null ? "NULL" : glsjGuidMap.get("ZB_ZUOBIAO").toString());

                tvcvNameVoR.setJuziId(glsjGuidMapR.get("JUZI_ID") == null ? "NULL" : glsjGuidMapR.get("JUZI_ID").toString());
                tvcvNameVoR.setZiduanBm(glsjGuidMapR.get("ZIDUAN_BM") == null ? "NULL" : glsjGuidMapR.get("ZIDUAN_BM").toString());
                tvcvNameVoR.setZiduanMc(glsjGuidMapR.get("ZIDUAN_MC") == null ? "NULL" : glsjGuidMapR.get("ZIDUAN_MC").toString());
                tvcvNameVoR.setYsziduanMcy(glsjGuidMapR.get("YS_ZIDUAN_MC_Y") == null ? "NULL" : glsjGuidMapR.get("YS_ZIDUAN_MC_Y").toString());
                tvcvNameVoR.setYsziduanMcx(glsjGuidMapR.get("YS_ZIDUAN_MC_X") == null ? "NULL" : glsjGuidMapR.get("YS_ZIDUAN_MC_X").toString());
                tvcvNameVoR.setYsziduanMc(glsjGuidMapR.get("YS_ZIDUAN_MC") == null ? "NULL" : glsjGuidMapR.get("YS_ZIDUAN_MC").toString());
                tvcvNameVoR.setXuhao(glsjGuidMapR.get("XUHAO") == null ? "NULL" : glsjGuidMapR.get("XUHAO").toString());
                tvcvNameVoR.setXuhaoy(glsjGuidMapR.get("XUHAO_Y") == null ? "NULL" : glsjGuidMapR.get("XUHAO_Y").toString());
                tvcvNameVoR.setXuhaox(glsjGuidMapR.get("XUHAO_X") == null ? "NULL" : glsjGuidMapR.get("XUHAO_X").toString());

                tvcvNameVoR.setBiaotiid(glsjGuidMapR.get("BIAOTI_ID") == null ? "NULL" : glsjGuidMapR.get("BIAOTI_ID").toString());
                tvcvNameVoR.setBiaotiidf(glsjGuidMapR.get("BIAOTI_ID") == null ? "NULL" : glsjGuidMapR.get("BIAOTI_ID").toString());
                tvcvNameVoR.setXscZuobiao(glsjGuidMapR.get("XSC_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("XSC_ZUOBIAO").toString());
                tvcvNameVoR.setZtZuobiao(glsjGuidMapR.get("ZT_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("ZT_ZUOBIAO").toString());
                tvcvNameVoR.setDxZuobiao(glsjGuidMapR.get("DX_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("DX_ZUOBIAO").toString());
                tvcvNameVoR.setZhiZuobiao(glsjGuidMapR.get("ZHI_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("ZHI_ZUOBIAO").toString());

                tvcvNameVoR.setBaogaoMc(glsjGuidMapR.get("BAOGAO_MC") == null ? "NULL" : glsjGuidMapR.get("BAOGAO_MC").toString());
                tvcvNameVoR.setBaogaoMcBm(glsjGuidMapR.get("BAOGAO_MC_BM") == null ? "NULL" : glsjGuidMapR.get("BAOGAO_MC_BM").toString());
                tvcvNameVoR.setDanwei(danwei);

                tvcvNameVoR.setBaogaoRq(glsjGuidMapR.get("BAOGAO_RQ") == null ? "NULL" : glsjGuidMapR.get("BAOGAO_RQ").toString().replace(" ",""));
                tvcvNameVoR.setBaogaoLxBm(glsjGuidMapR.get("BAOGAO_LX_BM") == null ? "NULL" : glsjGuidMapR.get("BAOGAO_LX_BM").toString());
                tvcvNameVoR.setRqZuobiao(glsjGuidMapR.get("RQ_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("RQ_ZUOBIAO").toString());
                tvcvNameVoR.setZtZuobiao(glsjGuidMapR.get("ZT_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("ZT_ZUOBIAO").toString());
                tvcvNameVoR.setDxZuobiao(glsjGuidMapR.get("DX_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("DX_ZUOBIAO").toString());
                tvcvNameVoR.setQjZuobiao(glsjGuidMapR.get("QJ_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("QJ_ZUOBIAO").toString());
                tvcvNameVoR.setZhi(UnifiedUnit.jisuanZhiByUnit(glsjGuidMapR.get("ZHI") == null ? "NULL" : glsjGuidMapR.get("ZHI").toString(),danwei));
                tvcvNameVoR.setDanyuangeId(glsjGuidMapR.get("DANYUANGE_ID") == null ? "NULL" : glsjGuidMapR.get("DANYUANGE_ID").toString());
                tvcvNameVoR.setZbZuobiao(glsjGuidMapR.get("ZB_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("ZB_ZUOBIAO").toString());


                cwJiaoyanJieguoVO = new CwJiaoyanJieguoVO();
                // Here the sentence id comes from the association row, whereas checkTygz takes the
                // left cell's.
                cwJiaoyanJieguoVO.setJuziId(glSjGuid.getJUZI_ID() == null ? "0" : glSjGuid.getJUZI_ID() );
                cwJiaoyanJieguoVO.setZiduanmc(glSjGuid.getZiduanMc());
                cwJiaoyanJieguoVO.setJieguobianma(glSjGuid.getJieguobianma());
                cwJiaoyanJieguoVO.setBaogaoLx(glSjGuid.getBaoGaoLx() == null ? "NULL" : glSjGuid.getBaoGaoLx());
                cwJiaoyanJieguoVO.setBaogaoLxBm(glSjGuid.getBaoGaoLxBm() == null ? "NULL" : glSjGuid.getBaoGaoLxBm());
                // Report name and code come from the left cell, not from the association row.
                cwJiaoyanJieguoVO.setBaogaoMc(glsjGuidMap.get("BAOGAO_MC") == null ? "NULL" : glsjGuidMap.get("BAOGAO_MC").toString());
                cwJiaoyanJieguoVO.setBaogaoMcBm(glsjGuidMap.get("BAOGAO_MC_BM") == null ? "NULL" : glsjGuidMap.get("BAOGAO_MC_BM").toString());
                cwJiaoyanJieguoVO.setJisuanzhi(UnifiedUnit.jisuanZhiByUnit(glSjGuid.getJisuanzhi(),  danwei));
                cwJiaoyanJieguoVO.setChazhi(UnifiedUnit.jisuanZhiByUnit(glSjGuid.getChazhi(),  danwei));
                cwJiaoyanJieguoVO.setJieguoLx(glSjGuid.getJieguolx());
                cwJiaoyanJieguoVO.setJieguoLxBm(glSjGuid.getJieguolxbm());
                cwJiaoyanJieguoVO.setJieguomiaoshu(glSjGuid.getJieguomiaoshu());
                cwJiaoyanJieguoVO.setGongsiLx(glSjGuid.getGongsilx());
                cwJiaoyanJieguoVO.setGongsiLxMc(glSjGuid.getGongsilxmc());
                cwJiaoyanJieguoVO.setBiaotiId(glSjGuid.getBiaotiId());
                cwJiaoyanJieguoVO.setZiduanbm(glSjGuid.getZiduanBm());
                cwJiaoyanJieguoVO.setZiduanmcbmy(glSjGuid.getZiduanMcBmY());
                cwJiaoyanJieguoVO.setXuhao(glSjGuid.getXuhao());
                cwJiaoyanJieguoVO.setBiaotiid(glSjGuid.getBIAOTI_ID());
                cwJiaoyanJieguoVO.setBiaotiidf(glSjGuid.getBiaotiIdF());
                cwJiaoyanJieguoVO.setDxzuobiao(glSjGuid.getDxzuobiao());
                cwJiaoyanJieguoVO.setRqzuobiao(glSjGuid.getRqzuobiao());
                cwJiaoyanJieguoVO.setZtzuobiao(glSjGuid.getZtzuobiao());
                cwJiaoyanJieguoVO.setXsczuobiao(glSjGuid.getXsczuobiao());
                cwJiaoyanJieguoVO.setZbzuobiao(glSjGuid.getZbzuobiao());
                cwJiaoyanJieguoVO.setXdczuobiao(glSjGuid.getXdczuobiao());
                cwJiaoyanJieguoVO.setSxzuobiao(glSjGuid.getSxzuobiao());
                cwJiaoyanJieguoVO.setZhizuobiao(glSjGuid.getZhizuobiao());
                cwJiaoyanJieguoVO.setDanwei(danwei);
                cwJiaoyanJieguoVO.setYsdanwei(danwei);
                cwJiaoyanJieguoVO.setDanyuangeid(glSjGuid.getDanyuangeid());
                cwJiaoyanJieguoVO.setBaogaoRq(glSjGuid.getBAOGAO_RQ());
                // The displayed value is the left cell's value, rescaled to the left cell's unit.
                cwJiaoyanJieguoVO.setZhi(UnifiedUnit.jisuanZhiByUnit(glsjGuidMap.get("ZHI") == null ? "NULL" : glsjGuidMap.get("ZHI").toString(),  danwei));

                cwJiaoyanJieguoVO.setQiancaozuo(glSjGuid.getQiancaozuo());
                cwJiaoyanJieguoVO.setHoucaozuo(glSjGuid.getHoucaozuo());
                cwJiaoyanJieguoVO.setZiduan(JSONObject.toJSONString(tvcvNameVo));
                List<Object> list=new ArrayList<>();
                list.add(tvcvNameVoR);
                cwJiaoyanJieguoVO.setZiduanZl(JSONObject.toJSONString(list));
                cwJiaoyanJieguoVO.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString());
                cwJiaoyanJieguoVO.setWenjianId(id);
                cwJiaoyanJieguoVO.setGongsiId(xmgs.getGongsiId());
                cwJiaoyanJieguoVO.setXiangmuId(xmgs.getXiangmuId());
                cwJiaoyanJieguoVO.setGuizeId(ruleVO.getGuizeId());
                cwJiaoyanJieguoVO.setBaogaoqi(glSjGuid.getBAOGAO_QI()==null?"NULL":glSjGuid.getBAOGAO_QI()  );
                cwJiaoyanJieguoVO.setGuizeIdSx(ruleVO.getGuizeIdSx());
                cwJiaoyanJieguoVO.setGongsiMc(glSjGuid.getGongsimc()==null?"NULL":glSjGuid.getGongsimc());

                Map<String, Object> map1 = new HashMap<>();
                map1.put("guizeIdSx",ruleVO.getGuizeIdSx());
                map1.put("guizeId",ruleVO.getGuizeId());
                String guizeMcGj = checkNerMapper.getGuizeMcByGuizeIdAndSx(map1)+","+ruleVO.getZiduanMc();
                // Named as in checkTygz: the left field name, then "+", then the rule's own name
                // or formula text.
                cwJiaoyanJieguoVO.setGuizeMc(glsjGuidMap.get("ZIDUAN_MC")+"+"+ruleVO.getGuizeMc());
                cwJiaoyanJieguoVO.setGongshiMs(glsjGuidMap.get("ZIDUAN_MC")+"+"+ruleVO.getGongshiMs());
                resultList.add(cwJiaoyanJieguoVO);
            }
        }
        return resultList;
    }



    private String getDanWeiMax(String glSjGuid) {
        String[] glSjGuids = glSjGuid.split("~");
        if (glSjGuids.length != 3) return "NULL";
        Map<String, String> params = new HashMap<>();
        params.put("tableName", glSjGuids[0]);
        params.put("biaoTiId", glSjGuids[1]);
        params.put("danYuanGeId", glSjGuids[2]);
        String danwei = mapper.getDanweiByBiaoTiIdAndDanYuanGeId(params);
        if (danwei == null) return "NULL";
        if (danwei.contains("亿元")) return "亿元";
        if (danwei.contains("千万元")) return "千万元";
        if (danwei.contains("百万元")) return "百万元";
        if (danwei.contains("万元")) return "万元";
        if (danwei.contains("千元")) return "千元";
        if (danwei.contains("元")) return "元";
        return "NULL";
    }

    /**
     * Maps the three table names to their cell lookups and returns null for any other name.
     * tableName must not be null, because a switch on a null String throws NullPointerException.
     */
    private Map<String, Object> getListByTableName(String tableName, Map<String, Object> params) {
        Map<String, Object> result = null;
        switch (tableName) {
            case "INFO_NER_CAIWU_SHUJU_WENBEN":
                result = mapper.getCwSjWb(params);
                break;
            case "INFO_CW_CAIWU_FUBIAO":
                result = mapper.getCwFb(params);
                break;
            case "INFO_CW_CAIWU_SHUJU":
                result = mapper.getCwSj(params);
                break;
            default:
                break;
        }
        return result;
    }

    private Map<String, Object> getListByTableNameGJ(String tableName, Map<String, Object> params) {
        Map<String, Object> result = null;
        switch (tableName) {
            case "INFO_NER_CAIWU_SHUJU_WENBEN":
                result = mapper.getCwSjWbGj(params);
                break;
            case "INFO_CW_CAIWU_FUBIAO":
                result = mapper.getCwFbGj(params);
                break;
            case "INFO_CW_CAIWU_SHUJU":
                result = mapper.getCwSjGj(params);
                break;
            default:
                break;

        }
        return result;
    }


    /*
     * 本年归集合计校验：合计值与同一行（或列）中排在其前面的各项（减项取负）之和比较。
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkBngjhj(String id, GuizeXinxiVO ruleVO, XiangmuGongsiVO xmgs) {
        // Company type and name come from xmgs. Each total found for the rule's key code is
        // checked against the sum of the items before it.
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ruleId", ruleVO.getGuizeId());
        // The rule must map to a key row, because getKeys is called on the result without a null
        // check.
        TableKeysRuleVO key = getKeyByRuleWBGJ(map);
        Map<String, Object> trkMap = new HashMap<String, Object>();
        trkMap.put("docId", id);
        trkMap.put("gongsiLx", gongsiLx);
        // keys is the X code and an optional Y code joined by "_". The X code compares along
        // xuhaoX with xuhaoY fixed, and the Y code does the reverse.
        String[] xyArray = key.getKeys().split("_");
        String x = xyArray[0];
        String y = "";
        if (xyArray.length > 1) {
            y = xyArray[1].trim();
        }
        // Only non-blank codes are sent to the total lookup.
        if (x != null && x.trim().length() > 0) {
            trkMap.put("ziduanBmX", x);
        }
        if (y != null && y.trim().length() > 0) {
            trkMap.put("ziduanBmY", y);
        }
        // 根据文档ID获取所有合计项数据.
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanListKey = mapper.findFbByDocIdAndZdHj(trkMap);
        // Each returned row is a total whose items are gathered and summed inside this loop.
        for (ZhibiaoMcAndValueWbgjjsBtVO keyVO : fbBeanListKey) {
            trkMap.put("dateStr", keyVO.getBaogaoRq());
            trkMap.put("baogaoLxBm", keyVO.getBaogaoLxBm());
            trkMap.put("baogaoMcBm", keyVO.getBaogaoMcBm());
            trkMap.put("gongsiLx", xmgs.getGongsiLx());
            trkMap.put("gongsiMc", xmgs.getGongsiLxMc());
            trkMap.put("biaotiId", keyVO.getBiaotiId());
            // The codes are cleared so that the candidate lookup is narrowed by title id and the
            // total's sequence number instead of by code.
            trkMap.put("ziduanBmX", null);
            trkMap.put("ziduanBmY", null);
            if (x != null && x.trim().length() > 0) {
                // In X mode, candidates share the total's xuhaoY; in Y mode, they share its
                // xuhaoX.
                trkMap.put("xuhaoY", keyVO.getXuhaoY());
            }
            if (y != null && y.trim().length() > 0) {
                trkMap.put("xuhaoX", keyVO.getXuhaoX());
            }
            List<ZhibiaoMcAndValueWbgjjsBtVO> incrList = getZhiByXYMcBNGJFBJSListHj(trkMap);
            List<ZhibiaoMcAndValueWbgjjsBtVO> keyHjList = new ArrayList<>();
            StringBuilder sbZhi = new StringBuilder();
            List<ZhibiaoMcAndValueWbgjjsBtVO> incrList2 = new ArrayList<>();
            // In X mode, a candidate is added when its X code differs from the total's, its Y name
            // holds no configured name, its xuhaoX is smaller and its xuhaoY equal. A name
            // containing "减：" or "减:" is subtracted. For example, items 100, 50, a "减：" item of
            // 20, and 10 give a sum of 140.
            for (ZhibiaoMcAndValueWbgjjsBtVO vo : incrList) {
                if (x != null && x.trim().length() > 0) {
                    if (!x.equals(vo.getZiduanBmX()) && !getBaogaoMc(vo.getZiduanMcY())) {
                        // Sequence numbers are parsed with Integer.parseInt, so a non-numeric
                        // value throws NumberFormatException and aborts the check.
                        if ((Integer.parseInt(keyVO.getXuhaoX()) > Integer.parseInt(vo.getXuhaoX())) && keyVO.getXuhaoY().equals(vo.getXuhaoY())) {
                            if (vo.getZiduanMcX() != null && (vo.getZiduanMcX().contains("减：") || vo.getZiduanMcX().contains("减:"))) {
                                sbZhi.append("-" + vo.getZhi() + ",");
                                vo.setOperator("-");
                            } else {
                                sbZhi.append(vo.getZhi() + ",");
                                vo.setOperator("+");
                            }
                            // The raw value goes into the sum string first; only the displayed
                            // value is then rescaled by the unit.
                            vo.setZhi(UnifiedUnit.jisuanZhiByUnit(vo.getZhi(), vo.getDanwei()));
                            incrList2.add(vo);
                        }
                    } else {
                        keyHjList.add(vo);
                    }
                }
                // Y mode mirrors X mode with the axes swapped. When both codes are set, a
                // candidate is tested in both directions.
                if (y != null && y.trim().length() > 0) {
                    if (!y.equals(vo.getZiduanBmY()) && !getBaogaoMc(vo.getZiduanMcX())) {
                        if ((Integer.parseInt(keyVO.getXuhaoY()) > Integer.parseInt(vo.getXuhaoY())) && keyVO.getXuhaoX().equals(vo.getXuhaoX())) {
                            if (vo.getZiduanMcY() != null && (vo.getZiduanMcY().contains("减：") || vo.getZiduanMcY().contains("减:"))) {
                                sbZhi.append("-" + vo.getZhi() + ",");
                                vo.setOperator("-");
                            } else {
                                sbZhi.append(vo.getZhi() + ",");
                                vo.setOperator("+");
                            }
                            vo.setZhi(UnifiedUnit.jisuanZhiByUnit(vo.getZhi(), vo.getDanwei()));
                            incrList2.add(vo);
                        }
                    } else {
                        keyHjList.add(vo);
                    }
                }
            }
            // A total with fewer than two addends is not checked.
            if (incrList2 == null || incrList2.size() <= 1) {
                continue;
            }
            // The first addend's operator is blanked so the displayed expression starts without a
            // sign.
            incrList2.get(0).setOperator("");
            // String.split drops the trailing empty string, so "100,50,-20,10," yields four values
            // to add.
            String incrValue = BigDecimalUtil.addMore(sbZhi.toString().split(","));
            CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
            String jlBm = IdWorker.getInstance().nextId().toString();
            result.setJiaoyanJlBm(jlBm);
            result.setWenjianId(id);
            result.setGongsiId(xmgs.getGongsiId());
            result.setGongsiLx(gongsiLx);
            result.setGongsiLxMc(gongsiLxMc);
            result.setXiangmuId(xmgs.getXiangmuId());
            result.setGuizeIdSx(ruleVO.getGuizeIdSx());
            result.setGuizeId(ruleVO.getGuizeId());
            result.setBiaotiId(keyVO.getBiaotiId());
            result.setBaogaoLxBm(keyVO.getBaogaoLxBm());
            result.setBaogaoMcBm(keyVO.getBaogaoMcBm());
            result.setBaogaoLx(keyVO.getBaogaoLx());
            result.setBaogaoMc(keyVO.getBaogaoMc());
            result.setJuziId("0");
            result.setBaogaoqi(keyVO.getBaogaoRq());
            result.setBaogaoRq(keyVO.getBaogaoRq());
            // 取第一个加项与查询结果第一项的原始单位中较大的单位作为结果的单位
            String unit = UnifiedUnit.getBigUnit(incrList2.get(0).getYsDanwei(), incrList.get(0).getYsDanwei());
            result.setZhi(UnifiedUnit.jisuanZhiByUnit(keyVO.getZhi(), unit));
            // The difference is checkWBGjValue of the sum against the total, rescaled to the
            // record's unit.
            result.setChazhi(UnifiedUnit.jisuanZhiByUnit(KvFilter.checkWBGjValue(incrValue, keyVO.getZhi()), unit));
            result.setJisuanzhi(UnifiedUnit.jisuanZhiByUnit(incrValue, unit));
            // The verdict is taken on the raw sum and the raw total, within the rule's tolerance.
            if (KvFilter.checkWBGj(incrValue, keyVO.getZhi(), ruleVO.getAbsCe())) {
                result.setJieguobianma("9000570001");
                result.setJieguomiaoshu("正确");
            } else {
                result.setJieguobianma("9000570002");
                result.setJieguomiaoshu("错误");
            }
            List<ZhibiaoMcAndValueWbgjjsBtVO> keyList = new ArrayList<>();
            // The total is rescaled in place only after the comparison, for display.
            keyVO.setZhi(UnifiedUnit.jisuanZhiByUnit(keyVO.getZhi(), unit));
            keyList.add(keyVO);
            result.setZiduan(keyList.toString());
            result.setZiduanZl(incrList2.toString());
            result.setGongsiMc(xmgs.getGongsiLxMc());
            result.setDanwei(unit);
            result.setJieguoLx(ruleVO.getJieguoLx());
            result.setJieguoLxBm(ruleVO.getJieguoLxBm());
            // Totals whose report name code is listed in baogaoBm are dropped here.
            if (result != null && result.getJiaoyanJlBm() != null && getBaogaoBMAndMc(result, keyVO)) {
                list.add(result);
            }
        }
        return list;
    }

    /**
     * Checks each total against the items before it. Summing bounds come from getSumResult, the
     * deferred income tax filter can skip a total, and disclosureValueReduce can negate the sum.
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkBngjhjV2(String id, GuizeXinxiVO ruleVO, XiangmuGongsiVO xmgs) {
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>(16);
        map.put("ruleId", ruleVO.getGuizeId());
        // Uses the mapper's getKeyByRuleWbgj and returns an empty list when the rule has no key
        // row.
        TableKeysRuleVO key = mapper.getKeyByRuleWbgj(map);
        if (Objects.isNull(key)) {
            return list;
        }
        Map<String, Object> trkMap = new HashMap<>(16);
        trkMap.put("docId", id);
        String[] xyArray = key.getKeys().split("_");
        String x = xyArray[0];
        String y = "";
        if (xyArray.length > 1) {
            y = xyArray[1].trim();
        }
        // Both codes are sent, even when the Y code is empty.
        trkMap.put("ziduanBmX", x);
        trkMap.put("ziduanBmY", y);
        // 根据文档ID获取所有合计项数据.
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanListKey = mapper.findFbByDocIdAndZdHj(trkMap);
        if (CollectionUtils.isEmpty(fbBeanListKey)) {
            return list;
        }
        for (ZhibiaoMcAndValueWbgjjsBtVO keyVO : fbBeanListKey) {
            trkMap.put("dateStr", keyVO.getBaogaoRq());
            trkMap.put("baogaoLxBm", keyVO.getBaogaoLxBm());
            trkMap.put("baogaoMcBm", keyVO.getBaogaoMcBm());
            trkMap.put("gongsiMc", xmgs.getGongsiLxMc());
            trkMap.put("biaotiId", keyVO.getBiaotiId());
            // Cleared as in checkBngjhj, so candidates are found by title id and sequence number.
            trkMap.put("ziduanBmX", null);
            trkMap.put("ziduanBmY", null);
            trkMap.put("shujuTzBm", "900074003,900074004");
            StringBuilder sbZhi = new StringBuilder();

            // getSumResult fills sbZhi with signed raw values and returns the addends, holding
            // their display values and operators.
            List<ZhibiaoMcAndValueWbgjjsBtVO> incrList2 = getSumResult(x, y, trkMap, keyVO, sbZhi);
            // The deferred income tax filter may empty the list, and an empty list skips the
            // total.
            List<ZhibiaoMcAndValueWbgjjsBtVO> incrList3 = bngjhjDeferredIncomeTax(incrList2,ruleVO.getGuizeId());
            // Unlike checkBngjhj, a single addend is enough for a check. The sum may then be
            // negated by disclosureValueReduce when the total is marked for reduction.
            if (incrList3.size() > 0) {
                String incrValue = BigDecimalUtil.addMore(String.valueOf(sbZhi).split(","));
                // 披露值扣减
                incrValue = disclosureValueReduce(x, y, keyVO, incrValue, incrList3);
                incrList3.get(0).setOperator("");
                CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
                String jlBm = IdWorker.getInstance().nextId().toString();
                result.setJiaoyanJlBm(jlBm);
                result.setWenjianId(id);
                result.setGongsiLx(gongsiLx);
                result.setGongsiId(xmgs.getGongsiId());
                result.setGongsiLxMc(gongsiLxMc);
                result.setGuizeIdSx(ruleVO.getGuizeIdSx());
                result.setXiangmuId(xmgs.getXiangmuId());
                result.setBiaotiId(keyVO.getBiaotiId());
                result.setGuizeId(ruleVO.getGuizeId());
                result.setBaogaoLxBm(keyVO.getBaogaoLxBm());
                result.setBaogaoMcBm(keyVO.getBaogaoMcBm());
                result.setBaogaoMc(keyVO.getBaogaoMc());
                result.setBaogaoLx(keyVO.getBaogaoLx());
                result.setJuziId("0");
                result.setBaogaoqi(keyVO.getBaogaoRq());
                result.setBaogaoRq(keyVO.getBaogaoRq());
                // The unit is the first addend's original unit; both the total and the sum are
                // rescaled to it.
                String unit = incrList3.get(0).getYsDanwei();
                keyVO.setZhi(UnifiedUnit.jisuanZhiByUnit(String.valueOf(keyVO.getZhi()), unit));
                result.setZhi(String.valueOf(keyVO.getZhi()));
                incrValue = UnifiedUnit.jisuanZhiByUnit(incrValue, unit);
                // Difference and verdict use the KvFilter variants checkWbgjValue and checkWbgj.
                result.setChazhi(KvFilter.checkWbgjValue(incrValue, String.valueOf(keyVO.getZhi())));
                result.setJisuanzhi(incrValue);
                result.setZiduan(JSON.toJSONString(keyVO));
                result.setZiduanZl(JSON.toJSONString(incrList3));
                result.setGongsiMc(xmgs.getGongsiLxMc());
                result.setDanwei(unit);
                result.setJieguoLx(ruleVO.getJieguoLx());
                result.setJieguoLxBm(ruleVO.getJieguoLxBm());
                if (KvFilter.checkWbgj(incrValue, String.valueOf(keyVO.getZhi()), ruleVO.getAbsCe())) {
                    result.setJieguobianma("9000570001");
                    result.setJieguomiaoshu("正确");
                } else {
                    result.setJieguobianma("9000570002");
                    result.setJieguomiaoshu("错误");
                }
                // Totals whose report name code is listed in tableNameCode are dropped.
                if (getBaogaoBmAndMc(keyVO)) {
                    list.add(result);
                }
            }
        }
        return list;
    }

    /**
     * Returns false when the total's report name code is one of the tableNameCode entries. The
     * code must not be null, since equals is called on it.
     */
    private boolean getBaogaoBmAndMc(ZhibiaoMcAndValueWbgjjsBtVO zhibiaoMcAndValueWbgjjsBtVO) {
        String[] baogaoBms = tableNameCode.split(",");
        for (String bgBm : baogaoBms) {
            if (zhibiaoMcAndValueWbgjjsBtVO.getBaogaoMcBm().equals(bgBm)) {
                return false;
            }
        }
        return true;
    }

    /**
     * When isReduce holds, negates the sum as text: "140" becomes "-140" and "-140" becomes "140".
     * Every addend is then shown with "+". Otherwise the sum is returned unchanged.
     */
    private String disclosureValueReduce(String x, String y, ZhibiaoMcAndValueWbgjjsBtVO keyVO, String incrValue, List<ZhibiaoMcAndValueWbgjjsBtVO> incrList) {
        String str = null;
        if (isReduce(x, y, keyVO)) {
            // Removing "-" characters works as a negation for a plain decimal that carries a
            // single leading sign.
            if (incrValue.contains("-")) {
                str = incrValue.replace("-", "");
            } else {
                str = "-" + incrValue;
            }
            for (ZhibiaoMcAndValueWbgjjsBtVO mcValue : incrList) {
                mcValue.setOperator("+");
            }
        }
        return org.apache.commons.lang3.StringUtils.isNotBlank(str) ? str : incrValue;
    }

    /**
     * The X and Y directions each test the total's own X or Y adjustment code together with its
     * expense type code. A match in either direction is enough.
     */
    private boolean isReduce(String x, String y, ZhibiaoMcAndValueWbgjjsBtVO keyVO) {
        if (x != null && x.trim().length() > 0) {
            // 纵向：数据调整类型为 900074004 或 900074002 且支出项类型为 900076001 时扣减
            if ((CodeConstant.Code.IMPAIRMENT_AMONG.equals(keyVO.getShujuTzBmx()) || CodeConstant.Code.IMPAIRMENT.equals(keyVO.getShujuTzBmx())) && CodeConstant.Code.POSITIVE_NUMBER.equals(keyVO.getZhichuxiangLxBm())) {
                return true;
            }
        }
        if (y != null && y.trim().length() > 0) {
            // 横向：数据调整类型为 900074004 或 900074002 且支出项类型为 900076001 时扣减
            if ((CodeConstant.Code.IMPAIRMENT_AMONG.equals(keyVO.getShujuTzBmy()) || CodeConstant.Code.IMPAIRMENT.equals(keyVO.getShujuTzBmy())) && CodeConstant.Code.POSITIVE_NUMBER.equals(keyVO.getZhichuxiangLxBm())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Works in two passes: first it finds a lower sequence bound, then it sums candidates above
     * that bound and before the total. For example, a TOTALCODE total at xuhaoX 10 with another
     * TOTALCODE row at 4 gives bound 4, so only rows 5 to 9 can be added.
     */
    private List<ZhibiaoMcAndValueWbgjjsBtVO> getSumResult(String x, String y, Map<String, Object> trkMap, ZhibiaoMcAndValueWbgjjsBtVO keyVO, StringBuilder sbZhi) {
        if (x.trim().length() > 0) {
            trkMap.put("xuhaoY", keyVO.getXuhaoY());
        }
        if (y.trim().length() > 0) {
            trkMap.put("xuhaoX", keyVO.getXuhaoX());
        }
        // A total whose unit is "%" is fetched with result type code 1; any other total uses 2.
        String str = "%";
        if (str.equals(keyVO.getDanwei())) {
            trkMap.put("resultTypeCode", 1);
        } else {
            trkMap.put("resultTypeCode", 2);
        }
        List<ZhibiaoMcAndValueWbgjjsBtVO> incrList = mapper.getZhiByXyMcBngjfbjsListHj(trkMap);
        List<ZhibiaoMcAndValueWbgjjsBtVO> incrList2 = new ArrayList<>();
        // -1 means no bound, so when no earlier total or balance row is found, any non-negative
        // sequence number passes.
        Integer sortMinx = -1;
        Integer sortMiny = -1;
        if (!CollectionUtils.isEmpty(incrList)) {
            for (ZhibiaoMcAndValueWbgjjsBtVO incrVo : incrList) {
                // 确定纵向、横向求和的序号下界
                sortMinx = getSortMinx(x, sortMinx, keyVO, incrVo);
                sortMiny = getSortMiny(y, sortMiny, keyVO, incrVo);
            }
            // Both directions are tried for each candidate; a direction whose code is blank is
            // skipped inside its helper.
            for (ZhibiaoMcAndValueWbgjjsBtVO vo : incrList) {
                longitudinalSum(x, vo, keyVO, sortMinx, sbZhi, incrList2);
                transverseSum(y, vo, keyVO, sortMiny, sbZhi, incrList2);
            }
        }
        return incrList2;
    }

    /**
     * @description 横向求和
     */
    private void transverseSum(String y, ZhibiaoMcAndValueWbgjjsBtVO vo, ZhibiaoMcAndValueWbgjjsBtVO keyVO, Integer sortMiny, StringBuilder sbZhi, List<ZhibiaoMcAndValueWbgjjsBtVO> incrList2) {
        // In Y mode, a candidate is added when it passes isSumy, comes before the total in xuhaoY,
        // shares its xuhaoX and lies above the bound.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(y) && isSumy(y, vo)) {
            if ((Integer.parseInt(keyVO.getXuhaoY()) > Integer.parseInt(vo.getXuhaoY())) && keyVO.getXuhaoX().equals(vo.getXuhaoX()) && Integer.parseInt(vo.getXuhaoY()) > sortMiny) {
                // The candidate is subtracted when its Y name is not blank, its Y adjustment code
                // is IMPAIRMENT, and the total's report code is not in reduceTableNameCode.
                if (org.apache.commons.lang3.StringUtils.isNotBlank(vo.getZiduanMcY()) && CodeConstant.Code.IMPAIRMENT.equals(vo.getShujuTzBmy()) && getReduceTableNameCode(keyVO.getBaogaoMcBm())) {
                    sbZhi.append("-" + vo.getZhi() + ",");
                    vo.setOperator("-");
                } else {
                    sbZhi.append(vo.getZhi() + ",");
                    vo.setOperator("+");
                }
                // The raw value has already gone into sbZhi; the addend's stored value is then
                // replaced by its rescaled BigDecimal for display.
                vo.setZhi(new BigDecimal(UnifiedUnit.jisuanZhiByUnit(String.valueOf(vo.getZhi()), vo.getDanwei())));
                incrList2.add(vo);
            }
        }
    }

    /**
     * @param baogaoBmMc
     * @return boolean
     * @description 报表名称编码不在扣减配置中时返回 true
     */
    private boolean getReduceTableNameCode(String baogaoBmMc) {
        String[] baogaoBms = reduceTableNameCode.split(",");
        for (String bgBm : baogaoBms) {
            if (bgBm.equals(baogaoBmMc)) {
                return false;
            }
        }
        return true;
    }

    private boolean isSumy(String y, ZhibiaoMcAndValueWbgjjsBtVO vo) {
        // Excludes the total's own Y code, the SUBTOTALCODE and FINAL_BALANCE rows, and rows whose
        // X name contains a configured name.
        return !y.equals(vo.getZiduanBmY()) && !CodeConstant.Code.SUBTOTALCODE.equals(vo.getZiduanBmY()) && !CodeConstant.Code.FINAL_BALANCE.equals(vo.getZiduanBmY()) && !getBaogaoMc(vo.getZiduanMcX());
    }

    private boolean isSumx(String x, ZhibiaoMcAndValueWbgjjsBtVO vo) {
        // Mirror of isSumy for X mode: excludes the total's X code, subtotal and final balance
        // rows, and rows whose Y name contains a configured name.
        return !x.equals(vo.getZiduanBmX()) && !CodeConstant.Code.SUBTOTALCODE.equals(vo.getZiduanBmX()) && !CodeConstant.Code.FINAL_BALANCE.equals(vo.getZiduanBmX()) && !getBaogaoMc(vo.getZiduanMcY());
    }



    private void longitudinalSum(String x, ZhibiaoMcAndValueWbgjjsBtVO vo, ZhibiaoMcAndValueWbgjjsBtVO keyVO, Integer sortMinx, StringBuilder sbZhi, List<ZhibiaoMcAndValueWbgjjsBtVO> incrList2) {
        // X mode uses the same rules as transverseSum with the axes swapped. Subtraction again
        // needs a non-blank name, the IMPAIRMENT code on the X side, and a report code outside
        // reduceTableNameCode.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(x) && isSumx(x, vo) && Integer.parseInt(keyVO.getXuhaoX()) > Integer.parseInt(vo.getXuhaoX()) && keyVO.getXuhaoY().equals(vo.getXuhaoY()) && Integer.parseInt(vo.getXuhaoX()) > sortMinx) {
            //减
            if (org.apache.commons.lang3.StringUtils.isNotBlank(vo.getZiduanMcX()) && CodeConstant.Code.IMPAIRMENT.equals(vo.getShujuTzBmx()) && getReduceTableNameCode(keyVO.getBaogaoMcBm())) {
                sbZhi.append("-" + vo.getZhi() + ",");
                vo.setOperator("-");
            } else {
                sbZhi.append(vo.getZhi() + ",");
                vo.setOperator("+");
            }
            // 校验时需要统一单位
            vo.setZhi(new BigDecimal(UnifiedUnit.jisuanZhiByUnit(String.valueOf(vo.getZhi()), vo.getDanwei())));
            incrList2.add(vo);
        }
    }

    private Integer getSortMiny(String y, Integer sortMiny, ZhibiaoMcAndValueWbgjjsBtVO keyVO, ZhibiaoMcAndValueWbgjjsBtVO incrVo) {
        // Only candidates that come before the total in xuhaoY and share its xuhaoX can raise the
        // bound.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(y) && Integer.parseInt(keyVO.getXuhaoY()) > Integer.parseInt(incrVo.getXuhaoY())
                && keyVO.getXuhaoX().equals(incrVo.getXuhaoX())) {
            return handleSortMiny(sortMiny, keyVO, incrVo);
        }
        return sortMiny;
    }

    /**
     * 按 Y 方向字段编码取得坐标下限：
     * 9000560359、9000561106 取匹配项中最大的坐标；
     * 9000560340 遇到 9000560339 时取其坐标减 1，否则取最大的坐标
     */
    private Integer handleSortMiny(Integer sortMiny, ZhibiaoMcAndValueWbgjjsBtVO keyVO, ZhibiaoMcAndValueWbgjjsBtVO incrVo) {
        if (CodeConstant.Code.TOTALCODE.equals(keyVO.getZiduanBmY())) {
            if (CodeConstant.Code.TOTALCODE.equals(incrVo.getZiduanBmY())
                    || CodeConstant.Code.FINAL_BALANCE.equals(incrVo.getZiduanBmY())) {
                // The bound only grows, so the matching row closest below the total sets it.
                if (sortMiny < Integer.parseInt(incrVo.getXuhaoY())) {
                    sortMiny = Integer.parseInt(incrVo.getXuhaoY());
                }
            }
        } else if (CodeConstant.Code.SUBTOTALCODE.equals(keyVO.getZiduanBmY())) {
            if (CodeConstant.Code.TOTALCODE.equals(incrVo.getZiduanBmY())
                    || CodeConstant.Code.SUBTOTALCODE.equals(incrVo.getZiduanBmY())
                    || CodeConstant.Code.INITIAL_AMOUNT.equals(incrVo.getZiduanBmY())) {
                if (sortMiny < Integer.parseInt(incrVo.getXuhaoY())) {
                    sortMiny = Integer.parseInt(incrVo.getXuhaoY());
                }
            }
        } else if (CodeConstant.Code.FINAL_BALANCE.equals(keyVO.getZiduanBmY())) {
            if (CodeConstant.Code.FINAL_BALANCE.equals(incrVo.getZiduanBmY())
                    || CodeConstant.Code.INITIAL_AMOUNT.equals(incrVo.getZiduanBmY())) {
                if (sortMiny < Integer.parseInt(incrVo.getXuhaoY())) {
                    // For a FINAL_BALANCE total, an INITIAL_AMOUNT row at 3 gives bound 2, so row
                    // 3 itself can be added. A FINAL_BALANCE row at 3 gives bound 3, so only later
                    // rows can be added.
                    if (CodeConstant.Code.INITIAL_AMOUNT.equals(incrVo.getZiduanBmY())) {
                        sortMiny = Integer.parseInt(incrVo.getXuhaoY()) - 1;
                    } else {
                        sortMiny = Integer.parseInt(incrVo.getXuhaoY());
                    }
                }
            }
        }
        return sortMiny;
    }

    private Integer getSortMinx(String x, Integer sortMinx, ZhibiaoMcAndValueWbgjjsBtVO keyVO, ZhibiaoMcAndValueWbgjjsBtVO incrVo) {
        // Only candidates that come before the total in xuhaoX and share its xuhaoY can raise the
        // bound.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(x) && Integer.parseInt(keyVO.getXuhaoX()) > Integer.parseInt(incrVo.getXuhaoX()) && keyVO.getXuhaoY().equals(incrVo.getXuhaoY())) {
            return handleSortMinx(sortMinx, keyVO, incrVo);
        }
        return sortMinx;
    }

    /**
     * 按 X 方向字段编码取得坐标下限：
     * 9000560359、9000561106 取匹配项中最大的坐标；
     * 9000560340 遇到 9000560339 时取其坐标减 1，否则取最大的坐标
     */
    private Integer handleSortMinx(Integer sortMinx, ZhibiaoMcAndValueWbgjjsBtVO keyVO, ZhibiaoMcAndValueWbgjjsBtVO incrVo) {
        if (CodeConstant.Code.TOTALCODE.equals(keyVO.getZiduanBmX())) {
            if (CodeConstant.Code.TOTALCODE.equals(incrVo.getZiduanBmX())
                    || CodeConstant.Code.FINAL_BALANCE.equals(incrVo.getZiduanBmX())) {
                if (sortMinx < Integer.parseInt(incrVo.getXuhaoX())) {
                    sortMinx = Integer.parseInt(incrVo.getXuhaoX());
                }
            }
        } else if (CodeConstant.Code.SUBTOTALCODE.equals(keyVO.getZiduanBmX())) {
            if (CodeConstant.Code.TOTALCODE.equals(incrVo.getZiduanBmX())
                    || CodeConstant.Code.SUBTOTALCODE.equals(incrVo.getZiduanBmX())
                    || CodeConstant.Code.INITIAL_AMOUNT.equals(incrVo.getZiduanBmX())) {
                if (sortMinx < Integer.parseInt(incrVo.getXuhaoX())) {
                    sortMinx = Integer.parseInt(incrVo.getXuhaoX());
                }
            }
        } else if (CodeConstant.Code.FINAL_BALANCE.equals(keyVO.getZiduanBmX())) {
            if (CodeConstant.Code.FINAL_BALANCE.equals(incrVo.getZiduanBmX())
                    || CodeConstant.Code.INITIAL_AMOUNT.equals(incrVo.getZiduanBmX())) {
                if (sortMinx < Integer.parseInt(incrVo.getXuhaoX())) {
                    // As on the Y side, an INITIAL_AMOUNT row sets the bound one below its own
                    // position, so that row stays inside the sum.
                    if (CodeConstant.Code.INITIAL_AMOUNT.equals(incrVo.getZiduanBmX())) {
                        sortMinx = Integer.parseInt(incrVo.getXuhaoX()) - 1;
                    } else {
                        sortMinx = Integer.parseInt(incrVo.getXuhaoX());
                    }
                }
            }
        }
        return sortMinx;
    }

    /**
     * 报表编码、字段名称与规则均命中递延所得税的配置时无需校验，返回空列表
     */
    public List<ZhibiaoMcAndValueWbgjjsBtVO> bngjhjDeferredIncomeTax(List<ZhibiaoMcAndValueWbgjjsBtVO> list, String guizeId) {
        // A null or empty input gives a new empty list.
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        for (ZhibiaoMcAndValueWbgjjsBtVO vo : list) {
            String getBaogaoMcBm = vo.getBaogaoMcBm();
            // ziduanMcY must be non-null on each row, since replaceAll is called on it. Spaces are
            // removed before the name match.
            String ziduanMcy = vo.getZiduanMcY().replaceAll(" ", "");
            if (CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_BAOGAOBM_1.equals(getBaogaoMcBm) ||
                    CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_BAOGAOBM_2.equals(getBaogaoMcBm) ||
                    CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_BAOGAOBM_3.equals(getBaogaoMcBm)) {
                if ((ziduanMcy.indexOf(CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_YS_ZIDUAN_MC_Y_1) != -1
                        || ziduanMcy.indexOf(CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_YS_ZIDUAN_MC_Y_2) != -1)
                        && CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_GUIZE_ID.equals(guizeId)) {
                    // A single matching row discards the whole list, so the total is not checked.
                    return new ArrayList<>();
                }
            }
        }
        return list;
    }

    /**
     * 报表编码在配置的编码列表中时无需校验，返回 false
     */
    public boolean getBaogaoBMAndMc(CwJiaoyanJieguoVO result, ZhibiaoMcAndValueWbgjjsBtVO zhibiaoMcAndValueWbgjjsBtVO) {
        // 报表编码
        String[] baogaoBms = baogaoBm.split(",");
        // Splits baogaoBm on commas and compares each entry with the row's report name code, which
        // must be non-null.
        for (String bgBm : baogaoBms) {
            if (zhibiaoMcAndValueWbgjjsBtVO.getBaogaoMcBm().equals(bgBm)) {
                return false;
            }
        }

        return true;
    }

    /**
     * 名称包含配置的任一名称时无需校验，返回 true
     */
    public boolean getBaogaoMc(String result) {
        // 报表名称
        String baogaomc = null;
        try {
            // Re-reads the configured names' ISO-8859-1 bytes as UTF-8 before splitting them.
            baogaomc = new String(ziduanMc.getBytes("ISO-8859-1"), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] baogaoMCs = baogaomc.split(",");
        for (String bgMc : baogaoMCs) {
            // Substring match: with entries "A,B", any name containing A or B returns true. A null
            // name returns false.
            if (result != null && result.contains(bgMc)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void insertResultDwjdb(Map<String, Object> map) {
        mapper.insertResultDwjdb(map);
    }

    @Override
    public List<DwjdbFbValueVO> findFbValuesByWenjianId(Map<String, Object> map) {
        return mapper.findFbValuesByWenjianId(map);
    }

    @Override
    public List<DwjdbSjValueVO> findFbValuesByParams(Map<String, Object> map) {
        return mapper.findFbValuesByParams(map);
    }

    @Override
    public int insertDwjdbFbResults(List<DwjdbFbValueVO> list) {
        return mapper.insertDwjdbFbResults(list);
    }

    @Override
    public List<GongsiLxVO> findGongsiLxByDocId(Map<String, Object> map) {
        return mapper.findGongsiLxByDocId(map);
    }

    @Override
    public List<GuizeXinxiVO> getTygzeByDocId(Map<String, Object> map) {
        return mapper.getTygzeByDocId(map);
    }

    @Override
    public List<GuizeXinxiVO> getYanShengByDocId(Map<String, Object> map) {
        return mapper.getYanShengByDocId(map);
    }

    @Override
    public List<GuizeXinxiVO> findRulesByDocIdAndGongsiLx(Map<String, Object> map) {
        return mapper.findRulesByDocIdAndGongsiLx(map);
    }

    @Override
    public void insertResultDwjdbCwBz(Map<String, Object> map) {
        mapper.insertResultDwjdbCwBz(map);
    }

    @Override
    public void insertResultDwjdbFbBz(Map<String, Object> map) {
        mapper.insertResultDwjdbFbBz(map);

    }

    @Override
    public String getLxBmsByIds(Map<String, Object> map) {
        return mapper.getLxBmsByIds(map);

    }

    @Override
    public List<String> findDateById(Map<String, Object> map) {
        return mapper.findDateById(map);
    }

    @Override
    public void deleteDwjdbRq(Map<String, Object> map) {
        mapper.deleteDwjdbRq(map);
    }

    @Override
    public WenjianxinxiVO getWenjianXX(Map<String, Object> map) {
        return mapper.getWenjianXX(map);
    }

    @Override
    public List<WenjianneirongVO> getWenjianNR(Map<String, Object> map) {
        // Reads file contents through caiwuJuziNeirongMapper instead of the main mapper.
        return caiwuJuziNeirongMapper.getWenjianNR(map);
    }

    @Override
    public void saveDuowenjianjiaoyanJieguo(List<DuowenjianjiaoyanJGVO> infoJiaoyanJGList) {
        // An empty list skips the mapper call. The list itself must not be null, since size() is
        // called on it.
        if(infoJiaoyanJGList.size() > 0){
            mapper.saveDuowenjianjiaoyanJieguo(infoJiaoyanJGList);
        }
    }

    @Override
    public Integer getcaiwuSjCount(String wenjianId) {
        return mapper.getcaiwuSjCount(wenjianId);
    }

    @Override
    public Integer getcaiwuYxCount(String wenjianId) {
        return mapper.getcaiwuYxCount(wenjianId);
    }

    @Override
    public Integer getcaiwuNrCount(String wenjianId){
        return mapper.getcaiwuNrCount(wenjianId);
    }

    @Override
    public List<CaiWuYxAndSj> getcaiwuYixing(String wenjianId1, String wenjianId2) {
        // Passes both file ids to the mapper in the order given.
        return mapper.getcaiwuYixing(wenjianId1, wenjianId2);
    }

    @Override
    public List<CaiWuYxAndSj> getCaiwuShuju(String wenjianId1, String wenjianId2) {
        // Delegates to the mapper method getcaiwuShuju, whose name differs in case from this
        // method's.
        return mapper.getcaiwuShuju(wenjianId1, wenjianId2);
    }

    @Override
    public WenbenPaixu getPaixuInfo(String wenjianId, String danyuangeId, List<String> biaoti_id) {
        return mapper.getPaixuInfo(wenjianId, danyuangeId, biaoti_id);
    }

    @Override
    public int addResult(DuowenjianjiaoyanJGVO entity) {
        return mapper.addResult(entity);
    }

    /**
     * 数据类型编码为 900074004 或 900074002 时翻转运算符
     *
     * @param mcAndValue 待处理的指标
     */
    private static void getImpairment(ZhibiaoMcAndValueWBGJJSVO mcAndValue) {
        // 按指标本身的数据类型编码翻转
        if (CodeConstant.Code.IMPAIRMENT_AMONG.equals(mcAndValue.getShujuTzBm()) || CodeConstant.Code.IMPAIRMENT.equals(mcAndValue.getShujuTzBm())) {
            // First flip, by the term's own adjustment code. A null operator, as on the first
            // term, is not "-" and so becomes "-".
            if ("-".equals(mcAndValue.getOperator())) {
                mcAndValue.setOperator("+");
            } else {
                mcAndValue.setOperator("-");
            }
        }
        // 按 X、Y 方向的数据类型编码再次翻转
        if (CodeConstant.Code.IMPAIRMENT_AMONG.equals(mcAndValue.getShujuTzBmx()) || CodeConstant.Code.IMPAIRMENT.equals(mcAndValue.getShujuTzBmx())
                || CodeConstant.Code.IMPAIRMENT_AMONG.equals(mcAndValue.getShujuTzBmy()) || CodeConstant.Code.IMPAIRMENT.equals(mcAndValue.getShujuTzBmy())) {
            // Second flip, by the X or Y adjustment code. A "+" term with impairment codes at both
            // levels flips twice and ends as "+".
            if ("-".equals(mcAndValue.getOperator())) {
                mcAndValue.setOperator("+");
            } else {
                mcAndValue.setOperator("-");
            }
        }
    }
}
