package com.ralritra.quota.service.impl;
import com.alibaba.fastjson.JSON;
import com.ralritra.quota.common.bean.KeyValueVO;
import com.ralritra.quota.common.bean.KeyValueWBGJVO;
import com.ralritra.quota.common.bean.TvCvNameWBGJVO;
import com.ralritra.quota.common.beanfilter.KvFilter;
import com.ralritra.quota.common.rule.DroolsType;
import com.ralritra.quota.common.utils.BigDecimalUtil;
import com.ralritra.quota.common.utils.IdWorker;
import com.ralritra.quota.common.utils.UnifiedUnit;
import com.ralritra.quota.entity.VO.CwCaiwuShujuVO;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.DateLxbmMcbmVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.TableKeysRuleKbVO;
import com.ralritra.quota.entity.VO.TableKeysRuleVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.entity.VO.YanshengZhibiiaoJisuanBtVO;
import com.ralritra.quota.entity.VO.YanshengZhibiiaoJisuanVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWBGJJSVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWbgjjsBtVO;
import com.ralritra.quota.mapper.CheckCaiwuShujuMapper;
import com.ralritra.quota.mapper.CheckNerMapper;
import com.ralritra.quota.service.CheckCaiwuShujuService;
import com.ralritra.quota.slaverMapper.CaiwuJuziNeirongMapper;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CheckCaiwuShujuServiceImpl implements CheckCaiwuShujuService {

    private static final Logger logger = LoggerFactory.getLogger(CheckCaiwuShujuServiceImpl.class);

    @Value("${goujilx.bngihj.baogaobm}")
    private String baogaoBm;

    @Value("${goujilx.bngihj.ziduanmc}")
    private String ziduanMc;

    @Value("${goujilx.bngihj.tableNameCode}")
    private String tableNameCode;

    @Value("{goujilx.bngihj.reduceTableNameCode}")
    private String reduceTableNameCode;

    @Autowired
    CheckCaiwuShujuMapper mapper;

    @Autowired
    CheckNerMapper checkNerMapper;
    @Autowired
    CaiwuJuziNeirongMapper caiwuJuziNeirongMapper;

    @Autowired
    CheckCaiwuShujuMapper checkCaiwuShujuMapper;


    // 查询文档对应的日期列表
    @Override
    public java.util.List<String> findDateListByDocId(java.util.Map<String, Object> map) {
        return mapper.findDateListByDocId(map);
    }

    @Override
    public List<DateLxbmMcbmVO> findDateLxBmMcBmByDocId(Map<String, Object> map) {
        return mapper.findDateLxBmMcBmByDocId(map);
    }

    @Override
    public List<DateLxbmMcbmVO> findFbDateLxBmMcBmByDocId(Map<String, Object> map) {
        return mapper.findFbDateLxBmMcBmByDocId(map);
    }

    @Override
    public List<DateLxbmMcbmVO> findFbDateLxBmByDocId(Map<String, Object> map) {
        return mapper.findFbDateLxBmByDocId(map);
    }

    @Override
    public List<DateLxbmMcbmVO> findFbDateLxBmMcBmByDocIdHj(Map<String, Object> map) {
        return mapper.findFbDateLxBmMcBmByDocIdHj(map);
    }


    @Override
    public List<GuizeXinxiVO> findRules(java.util.Map<String, Object> map) {
        return mapper.findRules(map);
    }

    @Override
    public List<TableKeysRuleVO> findTableKeysRule(java.util.Map<String, Object> map) {
        return mapper.findTableKeysRule(map);
    }

    @Override
    public List<TableKeysRuleKbVO> findTableKeysRuleKb(java.util.Map<String, Object> map) {
        return mapper.findTableKeysRuleKb(map);
    }

    @Override
    public List<KeyValueVO> findValueByTbRqAndKeys(java.util.Map<String, Object> map) {
        return mapper.findValueByTbRqAndKeys(map);
    }

    @Override
    public KeyValueVO getValueByTbRqAndKeys(java.util.Map<String, Object> map) {
        return mapper.getValueByTbRqAndKeys(map);
    }

    @Override
    public void insertResult(java.util.Map<String, Object> map) {
        mapper.insertResult(map);
    }


    @Override
    public int insert(CwCaiwuShujuVO record) {
        return 0;
    }

    @Override
    public TableKeysRuleVO getKeyByRuleWBGJ(java.util.Map<String, Object> map) {
        return mapper.getKeyByRuleWBGJ(map);
    }

    @Override
    public List<KeyValueWBGJVO> findValuesByKeyWBGJ(java.util.Map<String, Object> map) {
        return mapper.findValuesByKeyWBGJ(map);
    }

    @Override
    public void insertResults(java.util.List<CwJiaoyanJieguoVO> list) {
        mapper.insertResults(list);
    }


    @Override
    public YanshengZhibiiaoJisuanVO getZbJsWBGJJS(java.util.Map<String, Object> map) {
        return mapper.getZbJsWBGJJS(map);
    }

    @Override
    public List<YanshengZhibiiaoJisuanBtVO> getZbJsWBGJJSList(java.util.Map<String, Object> map) {
        return mapper.getZbJsWBGJJSList(map);
    }


    @Override
    public ZhibiaoMcAndValueWBGJJSVO getZhiByMcWBGJJS(java.util.Map<String, Object> map) {
        return mapper.getZhiByMcWBGJJS(map);
    }

    @Override
    public ZhibiaoMcAndValueWBGJJSVO getZhiByXYBMBNGJFBJS(java.util.Map<String, Object> map) {
        return mapper.getZhiByXYBMBNGJFBJS(map);
    }

    @Override
    public ZhibiaoMcAndValueWBGJJSVO getZhiByXYMcBNGJFBJS(java.util.Map<String, Object> map) {
        return mapper.getZhiByXYMcBNGJFBJS(map);
    }

    @Override
    public List<ZhibiaoMcAndValueWbgjjsBtVO> getZhiByXYMcBNGJFBJSList(Map<String, Object> map) {
        return mapper.getZhiByXYMcBNGJFBJSList(map);
    }

    @Override
    public List<ZhibiaoMcAndValueWbgjjsBtVO> getZhiByXYMcBNGJFBJSListHj(java.util.Map<String, Object> map) {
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
        return mapper.getGsXmByDocId(map);
    }


    @Override
    public List<DateLxbmMcbmVO> findKBGJRqLxMcBm(Map<String, Object> map) {
        return mapper.findFbDateLxBmByDocId(map);
    }


    @Override
    public Map<String, String> getBaogaoMcByBms(String baogaoMcBm) {
        return mapper.getBaogaoMcByBms(baogaoMcBm);
    }

    @Override
    public String getBaogaoMcByBm(String baogaoMcBm) {
        return mapper.getBaogaoMcByBm(baogaoMcBm);
    }

    @Override
    public java.util.List<GuizeXinxiVO> findRulesByZiduanBm(java.util.Map<String, Object> map) {
        return mapper.findRulesByZiduanBm(map);
    }

    @Override
    public String findNerCaiwuShujuByjuziId(String wenjianId, String juziId, String zhiZuobiao) {
        return mapper.findNerCaiwuShujuByjuziId(wenjianId, juziId, zhiZuobiao);
    }

    @Override
    public void deleteOneQuotaResult(java.util.Map<String, Object> map) {
        mapper.deleteOneQuotaResult(map);
    }


    /**
     * 按规则查询表内数值（最多3个）并用规则公式校验，生成校验结果
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkBngj(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO,
                                             XiangmuGongsiVO xmgs) {
        // ruleVO, dlmVO and xmgs are dereferenced at once, so none may be null.
        String date = dlmVO.getBaogaoRq();
        String baogaoLxBm = dlmVO.getBaogaoLxBm();
        String baogaoMcBm = dlmVO.getBaogaoMcBm();
        String baogaoLx = dlmVO.getBaogaoLx();
        String baogaoMc = dlmVO.getBaogaoMc();
        String gongsiMc = dlmVO.getGongsiMc();
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        Map<String, Object> maptkr = new HashMap<>();
        Map<String, Object> trkMap = new HashMap<>();
        maptkr.put("ruleId", ruleVO.getGuizeId());
        // Every table and key set linked to the rule is queried, and all values go into one list
        // in the order the rule rows are returned.
        List<TableKeysRuleVO> tkrList = findTableKeysRule(maptkr);
        List<KeyValueVO> kvlist = new ArrayList<KeyValueVO>();
        for (TableKeysRuleVO vo : tkrList) {
            // trkMap is reused for every table, and each key is written again on every pass.
            // Because baogaoMcBm is put again each time, the blanking below affects only the
            // INFO_CW_CAIWU_SHUJU_WENBEN query, not the tables after it.
            trkMap.put("tableName", vo.getTableName());
            trkMap.put("dateStr", date);
            trkMap.put("keys", vo.getKeys());
            trkMap.put("docId", id);
            trkMap.put("baogaoLxBm", baogaoLxBm);
            trkMap.put("baogaoMcBm", baogaoMcBm);
            trkMap.put("gongsiMc", gongsiMc);
            trkMap.put("gongsiLx", gongsiLx);
            // For the text table the report name code is replaced by an empty string instead of
            // the report's own code.
            if ("INFO_CW_CAIWU_SHUJU_WENBEN".equals(vo.getTableName())) {
                trkMap.put("baogaoMcBm", "");
            }
            kvlist.addAll(findValueByTbRqAndKeys(trkMap));
        }
        // A result is built only when the combined lookups return between one and three values.
        // Zero or more than three values give an empty list and no record.
        if (kvlist != null && kvlist.size() > 0 && kvlist.size() <= 3) {
            // This rewrites zhi in place with the unit-adjusted value, so KvFilter and the
            // ZiduanZl text both see adjusted values, not the raw ones.
            for (KeyValueVO vo : kvlist) {
                vo.setZhi(UnifiedUnit.jisuanZhiByUnit(vo.getZhi(), vo.getYsDanwei()));
            }
            // The filter receives the adjusted values together with the rule's sequence id,
            // formula and absCe tolerance, and returns the field text, result code, message,
            // computed value and difference.
            DroolsType droolBean = KvFilter.filterKv(kvlist,
                                                     ruleVO.getGuizeIdSx(),
                                                     ruleVO.getJisuanGs(),
                                                     ruleVO.getAbsCe());
            CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
            result.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString());
            result.setWenjianId(id);
            result.setGongsiId(xmgs.getGongsiId());
            result.setGongsiLx(gongsiLx);
            result.setGongsiLxMc(gongsiLxMc);
            result.setXiangmuId(xmgs.getXiangmuId());
            result.setGuizeIdSx(ruleVO.getGuizeIdSx());
            result.setGuizeId(ruleVO.getGuizeId());
            result.setZiduan(droolBean.getKvn());
            // Records the whole value list as text so every input behind the verdict is kept with
            // the result.
            result.setZiduanZl(kvlist.toString());
            // The report period and the report date are both filled from the same baogaoRq.
            result.setBaogaoqi(date);
            result.setBaogaoRq(date);
            result.setBaogaoLxBm(baogaoLxBm);
            result.setBaogaoMcBm(baogaoMcBm);
            // The title id, field name and unit are taken only from the first value. The unit is
            // the original ysDanwei, while jisuanzhi comes from the adjusted values.
            result.setBiaotiId(kvlist.get(0).getBiaotiId());
            result.setBaogaoLx(baogaoLx);
            result.setBaogaoMc(baogaoMc);
            result.setJieguobianma(droolBean.getResultCode());
            result.setJieguomiaoshu(droolBean.getResultMessage());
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
        // Holds at most one result.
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
        // With no key configured for the rule, nothing is queried and an empty list is returned.
        TableKeysRuleVO key = getKeyByRuleWBGJ(keyMap);

        if (key != null) {

            Map<String, Object> tabMap = new HashMap<>();
            // The table side always reads INFO_CW_CAIWU_SHUJU, whatever table the rule's keys were
            // defined on.
            tabMap.put("tableName", "INFO_CW_CAIWU_SHUJU");
            tabMap.put("dateStr", date);
            tabMap.put("keys", key.getKeys());
            tabMap.put("docId", id);
            tabMap.put("baogaoLxBm", baogaoLxBm);
            tabMap.put("baogaoMcBm", baogaoMcBm);
            tabMap.put("gongsiMc", gongsiMc);
            tabMap.put("gongsiLx", gongsiLx);

            List<KeyValueVO> tabKVList = findValueByTbRqAndKeys(tabMap);
            if (tabKVList != null && tabKVList.size() > 0) {
                // Only the first table row is compared, even when the query returns several.
                KeyValueVO tabKV = tabKVList.get(0);
                // Unlike the table query, this map has no tableName or baogaoMcBm, so text values
                // are looked up by date, keys, report type, document and company only.
                Map<String, Object> wbMap = new HashMap<>();
                wbMap.put("dateStr", date);
                wbMap.put("keys", key.getKeys());
                wbMap.put("baogaoLxBm", baogaoLxBm);
                wbMap.put("docId", id);
                wbMap.put("gongsiMc", gongsiMc);
                wbMap.put("gongsiLx", gongsiLx);
                List<KeyValueWBGJVO> wbValueList = findValuesByKeyWBGJ(wbMap);
                // Produces one result per text value, each compared against the same table row. No
                // text values means an empty list.
                for (KeyValueWBGJVO wbjgVo : wbValueList) {
                    TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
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
                    // Each comparison gets its own id, so results from one text value never share
                    // a record id.
                    String jlBm = IdWorker.getInstance().nextId().toString();
                    result.setJiaoyanJlBm(jlBm);
                    result.setWenjianId(id);
                    result.setGongsiId(xmgs.getGongsiId());
                    result.setGongsiLx(gongsiLx);
                    result.setGongsiLxMc(gongsiLxMc);
                    result.setXiangmuId(xmgs.getXiangmuId());
                    result.setGuizeIdSx(ruleVO.getGuizeIdSx());
                    result.setGuizeId(ruleVO.getGuizeId());
                    // The sentence id of the text value is kept here, while checkBngj always uses
                    // "0".
                    result.setJuziId(wbjgVo.getJuziId());
                    result.setBaogaoqi(date);
                    result.setBaogaoRq(date);
                    result.setBaogaoLxBm(baogaoLxBm);
                    result.setBaogaoMcBm(baogaoMcBm);
                    result.setBaogaoLx(baogaoLx);
                    result.setBaogaoMc(baogaoMc);
                    // The compared pair, with its coordinates, sentence id and cell id, is stored
                    // as JSON in ziduan.
                    result.setZiduan(JSON.toJSONString(tvcvNameVo));
                    result.setGongsiMc(gongsiMc);
                    // Reads the unit from the same first row as tabKV.
                    String unit = tabKVList.get(0).getYsDanwei();
                    result.setDanwei(unit);
                    // Both the text value and the table value are converted from 元 into the table
                    // row's unit before divAbs, so chazhi is expressed in the same unit as danwei.
                    String wbjgZhi = UnifiedUnit.unitConverter(wbjgVo.getZhi(), "元", unit);
                    String tabZhi = UnifiedUnit.unitConverter(tabKV.getZhi(), "元", unit);

                    result.setChazhi(BigDecimalUtil.divAbs(wbjgZhi, tabZhi));
                    result.setJieguoLx(ruleVO.getJieguoLx());
                    result.setJieguoLxBm(ruleVO.getJieguoLxBm());
                    // Pass or fail is decided by KvFilter.checkWBGj on the raw zhi values of both
                    // sides with the rule's absCe tolerance, not on the converted values or on
                    // chazhi. The result code and message pair is set from that boolean alone.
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


}
