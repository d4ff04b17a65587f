/*
 * Checks values extracted from a document's text (nerVO) against figures recomputed from looked-up
 * field values, and turns stored link rows into result records. Each WBGJNER* method edits one
 * parameter map between mapper calls, switching the report date or the field name. Most of them
 * query financial results first and fall back to the extracted-text query. Each returns a list
 * with at most one matching or mismatching record, or an empty list when a needed value is
 * missing. TygzeByDocIdYs instead parses each link row's $$-delimited formula and resolves every
 * field code through the table named on its link. Private helpers join dates and sentence IDs and
 * rank units through a static cache shared by every instance.
 */
package com.ralritra.quota.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.ralritra.quota.common.bean.TvCvNameWBGJVO;
import com.ralritra.quota.common.utils.BigDecimalUtil;
import com.ralritra.quota.common.utils.Constant;
import com.ralritra.quota.common.utils.IdWorker;
import com.ralritra.quota.common.utils.UnifiedUnit;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.GlSjGuidVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.entity.ner.VO.NerKeyValueVO;
import com.ralritra.quota.entity.ner.VO.NerVO;
import com.ralritra.quota.mapper.CheckCaiwuShujuMapper;
import com.ralritra.quota.mapper.CheckNerMapper;
import com.ralritra.quota.service.CheckNerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CheckNerServiceImpl implements CheckNerService {

    private static final Logger logger = LoggerFactory.getLogger(CheckNerServiceImpl.class);

    /**
     * Supplies the financial and extracted-text value lookups, the rule-name lookup and the five
     * list queries.
     */
    @Autowired
    CheckNerMapper mapper;
    /**
     * Reads the link rows, the three source tables and the unit text used by TygzeByDocIdYs and
     * the unit helpers.
     */
    @Autowired
    CheckCaiwuShujuMapper caiwuShujuMapper;

    /**
     * Each of the five list queries passes the caller's map unchanged to the mapper method of the
     * same name.
     */
    @Override
    public List<NerVO> findNerListG1(Map<String, Object> map) {
        return mapper.findNerListG1( map);
    }

    @Override
    public List<NerVO> findNerListG2(Map<String, Object> map) {
        return mapper.findNerListG2( map);
    }

    @Override
    public List<NerVO> findNerListG3(Map<String, Object> map) {
        return mapper.findNerListG3( map);
    }

    @Override
    public List<NerVO> findNerListG4(Map<String, Object> map) {
        return mapper.findNerListG4( map);
    }

    @Override
    public List<NerVO> findNerListG5(Map<String, Object> map) {
        return mapper.findNerListG5( map);
    }

    @Override
    public List<CwJiaoyanJieguoVO> ziduanJS(String id, NerVO nerVO, GuizeXinxiVO ruleVO, XiangmuGongsiVO xmgs) {

        return null;
    }

    /**
     * 根据报告期和对比报告期的字段值计算结果 与 NER 抽取值比较
     */
    @Override
    public List<CwJiaoyanJieguoVO> WBGJNERJS(String id, NerVO nerVO, GuizeXinxiVO ruleVO,XiangmuGongsiVO xmgs) {
        // Stays empty unless both period lookups below return a row; otherwise it gets exactly one
        // record.
        List<CwJiaoyanJieguoVO> results = new ArrayList<CwJiaoyanJieguoVO>();
        NerKeyValueVO vc;
        // One map serves all four mapper calls. Later steps overwrite dateStr and may add
        // core-point keys, so the order of these edits decides what each query sees.
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);//  文档 ID
        map.put("dateStr", nerVO.getBaogaoRq());//报告期
        map.put("ziduanMc", nerVO.getZiduanMc());  // 需求 里面的字段名称 文本里面是 公式名称
        map.put("gongsiLx", xmgs.getGongsiLx()); // 公司类型
        map.replace("ysziduanMc",nerVO.getYsziduanMc());  // 原字段名称
        map.put("baogaoLxBm", nerVO.getBaogaoLxBm());   // 报告类型 编码
        // LinkedHashSets keep first-seen order and drop duplicates, so equal dates or report names
        // collapse to a single entry in the joined text.
        Set<String> baogaoMcBmSet = new LinkedHashSet<String>();
        Set<String> baogaoMcSet = new LinkedHashSet<String>();
        Set<String> baogaoRqSet = new LinkedHashSet<String>();
        // When the report date and comparison date are equal, the set holds one entry and baogaoRq
        // shows that date only once.
        baogaoRqSet.add(nerVO.getBaogaoRq());
        baogaoRqSet.add(nerVO.getDuibiBgr());

        boolean flag = false; //如果符合条件 则置为true
        // 核心点论述
        if(nerVO.getZbZhuti()!=null || nerVO.getZtDuixiang() != null || nerVO.getXiushiCi() != null){
            // Any one of the three core-point parts marks the extract as a prose statement. Those
            // parts and the sentence ID join the query, and both lookups below use only the
            // extracted-text query.
            flag = true;
            map.put("zbZhuti", nerVO.getZbZhuti());
            map.put("ztDuixiang", nerVO.getZtDuixiang());
            map.put("xiushiCi", nerVO.getXiushiCi());
            map.put("juziId", nerVO.getJuziId());
        }

        // 首先在财务结果数据中寻找匹配的字段
        NerKeyValueVO vc1 = null;
        // Only a row found by the financial query records its report name and code. A row from the
        // text query adds none, so core-point checks end with empty report-name fields.
        if(!flag) {
            vc = mapper.getCwValueByMap(map);
        } else {
            // 如果是核心点论述 直接倒在文本中查找
            vc = null;
        }
        // 如果未找到 则去 直接文本里面查找
        if (vc == null) {
            // Text-query fallback for the report-date value; a null here as well prevents any
            // result.
            vc = mapper.getNerValueByMap(map);
        } else {
            baogaoMcBmSet.add(vc.getBaogaoMcBm());
            baogaoMcSet.add(vc.getBaogaoMc());
        }
        // 替换报告期字段  后面 最后一项
        map.put("dateStr", nerVO.getDuibiBgr());
        // 首先在财务结果数据中寻找匹配的字段
        if(!flag){
            // Same two-step lookup as above, but dateStr now holds the comparison date, so vc1 is
            // the comparison-period value.
            vc1 = mapper.getCwValueByMap(map);
        } else {
            // 如果是核心点论述 直接倒在文本中查找
            vc1 = null;
        }
        // 如果未找到 则去 直接文本里面查找
        if (vc1 == null) {
            vc1 = mapper.getNerValueByMap(map);
        } else {
            baogaoMcBmSet.add(vc1.getBaogaoMcBm());
            baogaoMcSet.add(vc1.getBaogaoMc());
        }

        boolean flagNer = false;
        // 确保结果集不为空的情况下
        if(vc!=null && vc1 != null && flagNer == false){
            // 这里首先要统一单位
            String unita = UnifiedUnit.getBigUnit(vc.getYsDanwei(),vc1.getYsDanwei());
            // getBigUnit is chained pairwise, first over the two looked-up units and then with the
            // extract's unit, so all three values end up in one unit before comparing.
            String unit = UnifiedUnit.getBigUnit(unita,nerVO.getYsDanwei());
            // 从NER 中提取的 结果 赋值到 校验对象里面
            nerVO.setZhi(UnifiedUnit.unitConverter(nerVO.getZhi(), "元", unit));
            nerVO.setDanwei(unit);
            // vc and vc1 are also changed in place, which is why the ziduanZl text built below
            // shows converted values and the shared unit.
            vc.setZhi(UnifiedUnit.unitConverter(vc.getZhi(), "元", unit));
            vc.setDanwei(unit);
            vc1.setZhi(UnifiedUnit.unitConverter(vc1.getZhi(), "元", unit));
            vc1.setDanwei(unit);

            // The operator only labels vc1 in the formula text stored in ziduanZl; it plays no
            // part in computing divValue.
            vc1.setOperator("-");  //因为是减法
            // 计算校验
            CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
            // The figure derived from the two period values, kept as a string; it is compared with
            // the extract and stored as jisuanzhi.
            String divValue = BigDecimalUtil.div(vc.getZhi(),vc1.getZhi());
            // A compare result of 0 means the computed value equals the extract. Any other result
            // yields the mismatch code and description.
            if(BigDecimalUtil.compare(divValue,nerVO.getZhi())!=0){   // missmatching
                result.setJieguobianma("9000570002");
                result.setJieguomiaoshu("missmatching");
            }else{
                result.setJieguobianma("9000570001");   // matching
                result.setJieguomiaoshu("matching");
            }
            // Each record gets a new ID from the IdWorker singleton, so repeated calls for the
            // same extract produce distinct records.
            result.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString()); // 结果编码
            result.setWenjianId(id);  // 文件id
            result.setGongsiId(xmgs.getGongsiId());  // 公司编码
            result.setGongsiMc(nerVO.getGongsiMc()); // 公司名称
            result.setGongsiLx(xmgs.getGongsiLx());
            result.setGongsiLxMc(xmgs.getGongsiLxMc());
            result.setXiangmuId(xmgs.getXiangmuId());//项目id
            result.setGuizeIdSx(ruleVO.getGuizeIdSx()); //校验规则
            result.setGuizeId(ruleVO.getGuizeId());
            result.setBaogaoLxBm(nerVO.getBaogaoLxBm());
            result.setBaogaoLx(nerVO.getBaogaoLx());
            // Set.toString gives "[a, b]". Stripping the brackets leaves "a, b" with comma-space
            // separators, or an empty string when the set is empty.
            result.setBaogaoMcBm(baogaoMcBmSet.toString().replace("[", "").replace("]",""));
            result.setBaogaoMc(baogaoMcSet.toString().replace("[", "").replace("]",""));
            result.setJuziId(nerVO.getJuziId());
            result.setBaogaoqi(nerVO.getBaogaoRq());
            // For report date 2020-12-31 and comparison date 2019-12-31 this stores "2020-12-31,
            // 2019-12-31", while baogaoqi above keeps only the report date.
            result.setBaogaoRq(baogaoRqSet.toString().replace("[", "").replace("]",""));
            // chazhi is derived from the computed and extracted values by BigDecimalUtil.divAbs,
            // after unit conversion.
            result.setChazhi(BigDecimalUtil.divAbs(divValue,nerVO.getZhi()));
            result.setJisuanzhi(divValue);
            result.setZhi(nerVO.getZhi());  // ner的值
            List<NerVO> ziduanList = new ArrayList<>();
            ziduanList.add(nerVO);
            // ziduan and ziduanZl hold toString renderings of the extract and of the two looked-up
            // rows, in lookup order.
            result.setZiduan(ziduanList.toString());
            List<NerKeyValueVO> nerKvList = new ArrayList<>();
            nerKvList.add(vc);
            nerKvList.add(vc1);
            result.setZiduanZl(nerKvList.toString());
            result.setGongsiMc(nerVO.getGongsiMc());
            result.setDanwei(unit);
            result.setJieguoLx(ruleVO.getJieguoLx());
            result.setJieguoLxBm(ruleVO.getJieguoLxBm());

            // map1 holds only the two rule keys needed by the rule-name query.
            Map<String, Object> map1 = new HashMap<>();
            map1.put("guizeIdSx",ruleVO.getGuizeIdSx());
            map1.put("guizeId",ruleVO.getGuizeId());
            // The stored rule name is the mapper's name for this rule ID and order, then a comma,
            // then the field name, e.g. "<rule>,<field>".
            String guizeMc = mapper.getGuizeMcByGuizeIdAndSx(map1)+","+nerVO.getZiduanMc();  // 规则名称
            result.setGuizeMc(guizeMc);
            // gongshiMs prefixes the rule's formula description with the field name, separated by
            // a comma.
            result.setGongshiMs(nerVO.getZiduanMc()+","+ruleVO.getGongshiMs());
            results.add(result);
        }

        return results;
    }

    /**
     * 根据字段值和限定词字段值计算比例 与 NER 抽取值比较
     */
    @Override
    public List<CwJiaoyanJieguoVO> WBGJNERBL(String id, NerVO nerVO, GuizeXinxiVO ruleVO,XiangmuGongsiVO xmgs) {
        // Ratio check: the field and its qualifier field are both read for the report date. The
        // list gets at most one record.
        List<CwJiaoyanJieguoVO> results = new ArrayList<CwJiaoyanJieguoVO>();
        NerKeyValueVO vc;
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);//  文档 ID
        map.put("dateStr", nerVO.getBaogaoRq());//报告期
        map.put("ziduanMc", nerVO.getZiduanMc());  // 需求 里面的字段名称 文本里面是 公式名称
        map.put("gongsiLx", xmgs.getGongsiLx()); // 公司类型
        map.replace("ziduanMc",nerVO.getZiduanMc());
        map.put("baogaoLxBm", nerVO.getBaogaoLxBm());   // 报告类型 编码
        // No date set is built here because both lookups use the report date; baogaoRq later
        // stores that single date.
        Set<String> baogaoMcBmSet = new LinkedHashSet<String>();
        Set<String> baogaoMcSet = new LinkedHashSet<String>();

        boolean flag = false; //如果符合条件 则置为true
        // 核心点论述
        if(nerVO.getZbZhuti()!=null || nerVO.getZtDuixiang() != null || nerVO.getXiushiCi() != null){
            // Core-point extracts skip the financial query for both the field and the qualifier,
            // as in WBGJNERJS.
            flag = true;
            map.put("zbZhuti", nerVO.getZbZhuti());
            map.put("ztDuixiang", nerVO.getZtDuixiang());
            map.put("xiushiCi", nerVO.getXiushiCi());
            map.put("juziId", nerVO.getJuziId());
        }

        // 首先在财务结果数据中寻找匹配的字段
        NerKeyValueVO vc1 = null;
        if(!flag) {
            vc = mapper.getCwValueByMap(map);
        } else {
            // 如果是核心点论述 直接倒在文本中查找
            vc = null;
        }
        // 如果未找到 则去 直接文本里面查找
        if (vc == null) {
            // Text-query fallback for the main field's value; a null here prevents any result.
            vc = mapper.getNerValueByMap(map);
        } else {
            baogaoMcBmSet.add(vc.getBaogaoMcBm());
            baogaoMcSet.add(vc.getBaogaoMc());
        }
        // 替换为限定词字段名称
        map.put("ziduanMc", nerVO.getXiandingciMc());
        // 首先在财务结果数据中寻找匹配的字段
        if(!flag){
            // ziduanMc now holds the qualifier field name while dateStr is unchanged, so vc1 is
            // the qualifier's value for the same period.
            vc1 = mapper.getCwValueByMap(map);
        } else {
            // 如果是核心点论述 直接倒在文本中查找
            vc1 = null;
        }
        // 如果未找到 则去 直接文本里面查找
        if (vc1 == null) {
            vc1 = mapper.getNerValueByMap(map);
        } else {
            baogaoMcBmSet.add(vc1.getBaogaoMcBm());
            baogaoMcSet.add(vc1.getBaogaoMc());
        }

        boolean flagNer = false;
        // 确保结果集不为空的情况下
        if(vc!=null && vc1 != null && flagNer ==false){
            // No unit conversion happens before this comparison; the "/" operator only labels vc1
            // in the formula text.
            vc1.setOperator("/");  //因为是除法
            // 计算校验
            CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
            // 根据比例表数据计算表达式
            String chuValue = BigDecimalUtil.chu(vc.getZhi(),vc1.getZhi());
            // chuValue is BigDecimalUtil.chu of the field and qualifier values. The extract must
            // compare equal to it (result 0) to count as matching.
            if(BigDecimalUtil.compare(chuValue,nerVO.getZhi())!=0){   // missmatching
                result.setJieguobianma("9000570002");
                result.setJieguomiaoshu("missmatching");
            }else{
                result.setJieguobianma("9000570001");   // matching
                result.setJieguomiaoshu("matching");
            }
            result.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString()); // 结果编码
            result.setWenjianId(id);  // 文件id
            result.setGongsiId(xmgs.getGongsiId());  // 公司编码
            result.setGongsiMc(nerVO.getGongsiMc()); // 公司名称
            result.setGongsiLx(xmgs.getGongsiLx());
            result.setGongsiLxMc(xmgs.getGongsiLxMc());
            result.setXiangmuId(xmgs.getXiangmuId());//项目id
            result.setGuizeIdSx(ruleVO.getGuizeIdSx()); //校验规则
            result.setGuizeId(ruleVO.getGuizeId());
            result.setBaogaoLxBm(nerVO.getBaogaoLxBm());
            result.setBaogaoLx(nerVO.getBaogaoLx());
            result.setBaogaoMcBm(baogaoMcBmSet.toString().replace("[", "").replace("]",""));
            result.setBaogaoMc(baogaoMcSet.toString().replace("[", "").replace("]",""));
            result.setJuziId(nerVO.getJuziId());
            result.setBaogaoqi(nerVO.getBaogaoRq());
            // Only the report date is stored, because both values come from that one period.
            result.setBaogaoRq(nerVO.getBaogaoRq());
            result.setChazhi(BigDecimalUtil.divAbs(chuValue,nerVO.getZhi()));
            result.setJisuanzhi(chuValue);
            result.setZhi(nerVO.getZhi());  // ner的值
            List<NerVO> ziduanList = new ArrayList<>();
            ziduanList.add(nerVO);
            result.setZiduan(ziduanList.toString());
            List<NerKeyValueVO> nerKvList = new ArrayList<>();
            nerKvList.add(vc);
            nerKvList.add(vc1);
            result.setZiduanZl(nerKvList.toString());
            result.setGongsiMc(nerVO.getGongsiMc());
            // The unit is fixed to "%" rather than taken from the looked-up rows.
            result.setDanwei("%");
            result.setJieguoLx(ruleVO.getJieguoLx());
            result.setJieguoLxBm(ruleVO.getJieguoLxBm());

            Map<String, Object> map1 = new HashMap<>();
            map1.put("guizeIdSx",ruleVO.getGuizeIdSx());
            map1.put("guizeId",ruleVO.getGuizeId());
            String guizeMc = mapper.getGuizeMcByGuizeIdAndSx(map1)+","+nerVO.getZiduanMc();  // 规则名称
            result.setGuizeMc(guizeMc);
            result.setGongshiMs(nerVO.getZiduanMc()+","+ruleVO.getGongshiMs());
            results.add(result);
        }

        return results;
    }

    /**
     * 根据报告期和对比报告期的字段值计算增长比例 与 NER 抽取值比较
     */
    @Override
    public List<CwJiaoyanJieguoVO> WBGJNERZZB(String id, NerVO nerVO, GuizeXinxiVO ruleVO,XiangmuGongsiVO xmgs) {
        // Growth check across two periods: the same field is read at the report date and at the
        // comparison date, and the extract is compared with a figure derived from both.
        List<CwJiaoyanJieguoVO> results = new ArrayList<CwJiaoyanJieguoVO>();
        NerKeyValueVO vc;
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);//  文档 ID
        map.put("dateStr", nerVO.getBaogaoRq());//报告期
        map.put("ziduanMc", nerVO.getZiduanMc());  // 需求 里面的字段名称 文本里面是 公式名称
        map.put("gongsiLx", xmgs.getGongsiLx()); // 公司类型
        map.replace("ziduanMc",nerVO.getZiduanMc());
        map.put("baogaoLxBm", nerVO.getBaogaoLxBm());   // 报告类型 编码
        Set<String> baogaoMcBmSet = new LinkedHashSet<String>();
        Set<String> baogaoMcSet = new LinkedHashSet<String>();
        // The joined date text records both periods that fed the calculation, or one date if they
        // are equal.
        Set<String> baogaoRqSet = new LinkedHashSet<String>();
        baogaoRqSet.add(nerVO.getBaogaoRq());
        baogaoRqSet.add(nerVO.getDuibiBgr());
        boolean flag = false; //如果符合条件 则置为true
        // 核心点论述
        if(nerVO.getZbZhuti()!=null || nerVO.getZtDuixiang() != null || nerVO.getXiushiCi() != null){
            flag = true;
            map.put("zbZhuti", nerVO.getZbZhuti());
            map.put("ztDuixiang", nerVO.getZtDuixiang());
            map.put("xiushiCi", nerVO.getXiushiCi());
            map.put("juziId", nerVO.getJuziId());
        }

        // 首先在财务结果数据中寻找匹配的字段
        NerKeyValueVO vc1 = null;
        // As in WBGJNERJS, core-point extracts skip this financial lookup and rely on the text
        // query.
        if(!flag) {
            vc = mapper.getCwValueByMap(map);
        } else {
            // 如果是核心点论述 直接倒在文本中查找
            vc = null;
        }
        // 如果未找到 则去 直接文本里面查找
        if (vc == null) {
            vc = mapper.getNerValueByMap(map);
        } else {
            baogaoMcBmSet.add(vc.getBaogaoMcBm());
            baogaoMcSet.add(vc.getBaogaoMc());
        }
        // 替换报告期字段  后面 最后一项
        map.put("dateStr", nerVO.getDuibiBgr());
        // 首先在财务结果数据中寻找匹配的字段
        if(!flag){
            // dateStr was switched to the comparison date just above, so vc1 is the earlier-period
            // value.
            vc1 = mapper.getCwValueByMap(map);
        } else {
            // 如果是核心点论述 直接倒在文本中查找
            vc1 = null;
        }
        // 如果未找到 则去 直接文本里面查找
        if (vc1 == null) {
            vc1 = mapper.getNerValueByMap(map);
        } else {
            baogaoMcBmSet.add(vc1.getBaogaoMcBm());
            baogaoMcSet.add(vc1.getBaogaoMc());
        }

        boolean flagNer = false;
        // 确保结果集不为空的情况下
        if(vc!=null && vc1 != null && flagNer == false){
            // 计算校验
            CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
            // 根据比例表数据计算表达式
            String jsValue = BigDecimalUtil.chu(BigDecimalUtil.div(vc.getZhi(),vc1.getZhi()),vc1.getZhi());
            // jsValue is chu applied to div(vc, vc1) and vc1, so the comparison-period value is
            // used twice; no unit conversion is done first.
            if(BigDecimalUtil.compare(jsValue,nerVO.getZhi())!=0){   // missmatching
                result.setJieguobianma("9000570002");
                result.setJieguomiaoshu("missmatching");
            }else{
                result.setJieguobianma("9000570001");   // matching
                result.setJieguomiaoshu("matching");
            }
            result.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString()); // 结果编码
            result.setWenjianId(id);  // 文件id
            result.setGongsiId(xmgs.getGongsiId());  // 公司编码
            result.setGongsiMc(nerVO.getGongsiMc()); // 公司名称
            result.setGongsiLx(xmgs.getGongsiLx());
            result.setGongsiLxMc(xmgs.getGongsiLxMc());
            result.setXiangmuId(xmgs.getXiangmuId());//项目id
            result.setGuizeIdSx(ruleVO.getGuizeIdSx()); //校验规则
            result.setGuizeId(ruleVO.getGuizeId());
            result.setBaogaoLxBm(nerVO.getBaogaoLxBm());
            result.setBaogaoLx(nerVO.getBaogaoLx());
            result.setBaogaoMcBm(baogaoMcBmSet.toString().replace("[", "").replace("]",""));
            result.setBaogaoMc(baogaoMcSet.toString().replace("[", "").replace("]",""));
            result.setJuziId(nerVO.getJuziId());
            result.setBaogaoqi(nerVO.getBaogaoRq());
            result.setBaogaoRq(baogaoRqSet.toString().replace("[", "").replace("]",""));
            result.setChazhi(BigDecimalUtil.divAbs(jsValue,nerVO.getZhi()));
            result.setJisuanzhi(jsValue);
            result.setZhi(nerVO.getZhi());  // ner的值
            List<NerVO> ziduanList = new ArrayList<>();
            ziduanList.add(nerVO);
            result.setZiduan(ziduanList.toString());
            List<NerKeyValueVO> zlKvList = new ArrayList<>();
            // The operator and bracket strings set on these entries, in list order, are "(" on vc,
            // "-" on vc1 and ")/" on a second copy of vc1; together they lay out the expression
            // for display.
            vc1.setOperator("-");
            vc.setKuohao("(");
            zlKvList.add(vc);
            vc1.setKuohao("");
            zlKvList.add(vc1);
            // A copy is needed because vc1 appears twice with different decoration; setting ")/"
            // on vc1 itself would overwrite the "-" already stored on it.
            NerKeyValueVO vc11 = new NerKeyValueVO();
            // The copy is made after vc1 was decorated, so vc11 first inherits "-" and an empty
            // bracket, then gets its own operator below.
            BeanUtils.copyProperties(vc1,vc11);
            vc11.setKuohao("");
            vc11.setOperator(")/");
            zlKvList.add(vc11);
            result.setZiduanZl(zlKvList.toString());
            result.setGongsiMc(nerVO.getGongsiMc());
            result.setDanwei("%");
            result.setJieguoLx(ruleVO.getJieguoLx());
            result.setJieguoLxBm(ruleVO.getJieguoLxBm());
            Map<String, Object> map1 = new HashMap<>();
            map1.put("guizeIdSx",ruleVO.getGuizeIdSx());
            map1.put("guizeId",ruleVO.getGuizeId());
            String guizeMc = mapper.getGuizeMcByGuizeIdAndSx(map1)+","+nerVO.getZiduanMc();  // 规则名称
            result.setGuizeMc(guizeMc);
            result.setGongshiMs(nerVO.getZiduanMc()+","+ruleVO.getGongshiMs());
            results.add(result);
        }

        return results;
    }

    /**
     * 根据字段及限定词字段在报告期和对比报告期的值计算 与 NER 抽取值比较
     */
    @Override
    public List<CwJiaoyanJieguoVO> WBGJNERYSZZB(String id, NerVO nerVO, GuizeXinxiVO ruleVO,XiangmuGongsiVO xmgs) {
        // Reads four values: field A and qualifier field B, each at the report date and at the
        // comparison date. The extract is then compared with yszzb of all four.
        List<CwJiaoyanJieguoVO> results = new ArrayList<CwJiaoyanJieguoVO>();
        NerKeyValueVO vcA;
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);//  文档 ID
        map.put("dateStr", nerVO.getBaogaoRq());//报告期
        map.put("ziduanMc", nerVO.getZiduanMc());  // 需求 里面的字段名称 文本里面是 公式名称
        map.put("gongsiLx", xmgs.getGongsiLx()); // 公司类型
        map.replace("ziduanMc",nerVO.getZiduanMc());
        map.put("baogaoLxBm", nerVO.getBaogaoLxBm());   // 报告类型 编码
        Set<String> baogaoMcBmSet = new LinkedHashSet<String>();
        Set<String> baogaoMcSet = new LinkedHashSet<String>();
        Set<String> baogaoRqSet = new LinkedHashSet<String>();
        baogaoRqSet.add(nerVO.getBaogaoRq());
        baogaoRqSet.add(nerVO.getDuibiBgr());

        boolean flag = false; //如果符合条件 则置为true
        // 核心点论述
        if(nerVO.getZbZhuti()!=null || nerVO.getZtDuixiang() != null || nerVO.getXiushiCi() != null){
            flag = true;
            map.put("zbZhuti", nerVO.getZbZhuti());
            map.put("ztDuixiang", nerVO.getZtDuixiang());
            map.put("xiushiCi", nerVO.getXiushiCi());
            map.put("juziId", nerVO.getJuziId());
        }

        // 首先在财务结果数据中寻找匹配的字段
        NerKeyValueVO vcA1 = null;
        // Lookup 1 of 4, field A at the report date. Every lookup here tries the financial query
        // unless the extract is a core-point statement, then falls back to the text query.
        if (!flag) {
            vcA = mapper.getCwValueByMap(map);
        } else {
            // 如果是核心点论述 直接倒在文本中查找
            vcA = null;
        }

        // 如果未找到 则去 直接文本里面查找
        if (vcA == null) {
            vcA = mapper.getNerValueByMap(map);
        } else {
            baogaoMcBmSet.add(vcA.getBaogaoMcBm());
            baogaoMcSet.add(vcA.getBaogaoMc());
        }
        // 替换为对比报告期
        map.put("dateStr", nerVO.getDuibiBgr());
        // 首先在财务结果数据中寻找匹配的字段
        if (!flag) {
            // Lookup 2: dateStr now holds the comparison date, giving A for the earlier period.
            vcA1 = mapper.getCwValueByMap(map);
        } else {
            // 如果是核心点论述 直接倒在文本中查找
            vcA1 = null;
        }

        // 如果未找到 则去 直接文本里面查找
        if (vcA1 == null) {
            vcA1 = mapper.getNerValueByMap(map);
        } else {
            baogaoMcBmSet.add(vcA1.getBaogaoMcBm());
            baogaoMcSet.add(vcA1.getBaogaoMc());
        }
        // 恢复报告期 并替换为限定词字段名称
        map.put("dateStr", nerVO.getBaogaoRq());
        // Both keys must change together here. Without restoring dateStr first, B would be read
        // twice for the comparison date and its report-date value would never be fetched.
        map.put("ziduanMc",nerVO.getXiandingciMc());
        // 首先在财务结果数据中寻找匹配的字段
        NerKeyValueVO vcB = null;
        if(!flag) {
            // Lookup 3: field B at the report date.
            vcB = mapper.getCwValueByMap(map);
        } else {
            // 如果是核心点论述 直接倒在文本中查找
            vcB = null;
        }

        // 如果未找到 则去 直接文本里面查找
        if (vcB == null) {
            vcB = mapper.getNerValueByMap(map);
        } else {
            baogaoMcBmSet.add(vcB.getBaogaoMcBm());
            baogaoMcSet.add(vcB.getBaogaoMc());
        }

        // 替换为对比报告期
        map.put("dateStr", nerVO.getDuibiBgr());
        // 首先在财务结果数据中寻找匹配的字段
        NerKeyValueVO vcB1 = null;
        if(!flag) {
            // Lookup 4: B at the comparison date, after dateStr was switched again just above.
            vcB1 = mapper.getCwValueByMap(map);
        } else {
            // 如果是核心点论述 直接倒在文本中查找
            vcB1 = null;
        }

        // 如果未找到 则去 直接文本里面查找
        if (vcB1 == null) {
            vcB1 = mapper.getNerValueByMap(map);
        } else {
            baogaoMcBmSet.add(vcB1.getBaogaoMcBm());
            baogaoMcSet.add(vcB1.getBaogaoMc());
        }

        boolean flagNer = false;
        // 确保结果集不为空的情况下
        if(vcA!=null && vcA1 != null && vcB != null && vcB1 != null && flagNer == false){
            // 计算校验
            CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
            // 根据比例表数据计算表达式
            String jsValue = BigDecimalUtil.yszzb(vcA.getZhi(),vcA1.getZhi(),vcB.getZhi(),vcB1.getZhi(),nerVO.getXiandingciDbfsBm());
            if(BigDecimalUtil.compare(jsValue,nerVO.getZhi())!=0){   // missmatching
                result.setJieguobianma("9000570002");
                result.setJieguomiaoshu("missmatching");
            }else{
                result.setJieguobianma("9000570001");   // matching
                result.setJieguomiaoshu("matching");
            }
            result.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString()); // 结果编码
            result.setWenjianId(id);  // 文件id
            result.setGongsiId(xmgs.getGongsiId());  // 公司编码
            result.setGongsiMc(nerVO.getGongsiMc()); // 公司名称
            result.setGongsiLx(xmgs.getGongsiLx());
            result.setGongsiLxMc(xmgs.getGongsiLxMc());
            result.setXiangmuId(xmgs.getXiangmuId());//项目id
            result.setGuizeIdSx(ruleVO.getGuizeIdSx()); //校验规则
            result.setGuizeId(ruleVO.getGuizeId());
            result.setBaogaoLxBm(nerVO.getBaogaoLxBm());
            result.setBaogaoLx(nerVO.getBaogaoLx());
            result.setBaogaoMcBm(baogaoMcBmSet.toString().replace("[", "").replace("]",""));
            result.setBaogaoMc(baogaoMcSet.toString().replace("[", "").replace("]",""));
            result.setJuziId(nerVO.getJuziId());
            result.setBaogaoqi(nerVO.getBaogaoRq());
            result.setBaogaoRq(baogaoRqSet.toString().replace("[", "").replace("]",""));
            result.setChazhi(BigDecimalUtil.divAbs(jsValue,nerVO.getZhi()));
            result.setJisuanzhi(jsValue);
            result.setZhi(nerVO.getZhi());  // ner的值
            List<NerVO> ziduanList = new ArrayList<>();
            ziduanList.add(nerVO);
            result.setZiduan(ziduanList.toString());
            // buildYszzbGs changes only the operator and bracket fields of the four rows, in
            // place. This happens after yszzb has already used their values.
            result.setZiduanZl(buildYszzbGs(vcA,vcA1,vcB,vcB1,nerVO.getXiandingciDbfsBm()).toString());
            result.setGongsiMc(nerVO.getGongsiMc());
            result.setDanwei("%");
            result.setJieguoLx(ruleVO.getJieguoLx());
            result.setJieguoLxBm(ruleVO.getJieguoLxBm());
            Map<String, Object> map1 = new HashMap<>();
            map1.put("guizeIdSx",ruleVO.getGuizeIdSx());
            map1.put("guizeId",ruleVO.getGuizeId());
            String guizeMc = mapper.getGuizeMcByGuizeIdAndSx(map1)+","+nerVO.getZiduanMc();  // 规则名称
            result.setGuizeMc(guizeMc);
            result.setGongshiMs(nerVO.getZiduanMc()+","+ruleVO.getGongshiMs());
            results.add(result);
        }

        return results;
    }

    /**
     * Builds the six-entry display list for the yszzb formula. op is "/" for the ratio code, "-"
     * for the numeric code and empty for any other code. In list order the decorations are "[(" on
     * A, op on B, ")-(" on A1, op on B1, ")]/(" on a copy of A1, and op with ")" on a copy of B1.
     * The four passed rows are modified in place, and vcA keeps whatever operator it already had.
     */
    private List<NerKeyValueVO> buildYszzbGs(NerKeyValueVO vcA, NerKeyValueVO vcA1, NerKeyValueVO vcB, NerKeyValueVO vcB1,String xiandingciDbfsBm) {
        String op = "";
        // If the code matches neither constant, op stays empty and the B entries carry no
        // operator.
        if (Constant.Web.DUIYING_RATIO_BM.equals(xiandingciDbfsBm)) {   //固定比较值 : 报告期/(其他被比较期)
            op = "/";
        }
        if (Constant.Web.DUIYING_NUM_BM.equals(xiandingciDbfsBm)) {   //固定比较值 : 报告期-(其他被比较期)
            op = "-";
        }
        List<NerKeyValueVO> list  = new ArrayList<>();
        NerKeyValueVO vcA11 = new NerKeyValueVO();
        NerKeyValueVO vcB11 = new NerKeyValueVO();
        // The copies are taken before vcA1 and vcB1 are decorated below, so they start from the
        // looked-up values and then get their own brackets and operators.
        BeanUtils.copyProperties(vcA1,vcA11);
        BeanUtils.copyProperties(vcB1,vcB11);
        vcA.setKuohao("[(");
        list.add(vcA);
        vcB.setOperator(op);
        vcB.setKuohao("");
        list.add(vcB);
        vcA1.setKuohao("");
        vcA1.setOperator(")-(");
        list.add(vcA1);
        vcB1.setKuohao("");
        vcB1.setOperator(op);
        list.add(vcB1);
        vcA11.setKuohao("");
        vcA11.setOperator(")]/(");
        list.add(vcA11);
        vcB11.setKuohao(")");
        vcB11.setOperator(op);
        list.add(vcB11);
        return list;
    }


    /**
     * 财务数据中的字段值 与 NER 抽取值直接比较
     */
    @Override
    public List<CwJiaoyanJieguoVO> WBGJNER(String id, NerVO nerVO, GuizeXinxiVO ruleVO,XiangmuGongsiVO xmgs) {
        // Direct check: one financial lookup for the report date, with no text-query fallback and
        // no core-point handling. A field missing from the financial data therefore yields an
        // empty list.
        List<CwJiaoyanJieguoVO> results = new ArrayList<CwJiaoyanJieguoVO>();
        NerKeyValueVO vc;
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);//  文档 ID
        map.put("dateStr", nerVO.getBaogaoRq());//报告期
        map.put("ziduanMc", nerVO.getZiduanMc());  // 需求 里面的字段名称 文本里面是 公式名称
        map.put("gongsiLx", xmgs.getGongsiLx()); // 公司类型
        map.replace("ziduanMc", nerVO.getZiduanMc());
        map.put("baogaoLxBm", nerVO.getBaogaoLxBm());   // 报告类型 编码

        // 首先在财务结果数据中寻找匹配的字段
        vc = mapper.getCwValueByMap(map);
        if(vc!=null){
            // The financial row's unit and the extract's unit are reconciled first. As in
            // WBGJNERJS, both objects, including the caller's nerVO, are converted in place.
            String unit = UnifiedUnit.getBigUnit(vc.getYsDanwei(),nerVO.getYsDanwei());
            vc.setZhi(UnifiedUnit.unitConverter(vc.getZhi(), "元", unit));
            vc.setDanwei(unit);
            nerVO.setZhi(UnifiedUnit.unitConverter(nerVO.getZhi(), "元", unit));
            nerVO.setDanwei(unit);
            // 计算校验
            CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
            // The converted values are compared directly; jisuanzhi below is the financial value
            // itself, with no derived figure.
            if (BigDecimalUtil.compare(vc.getZhi(), nerVO.getZhi()) != 0) {   // missmatching
                result.setJieguobianma("9000570002");
                result.setJieguomiaoshu("missmatching");
            } else {
                result.setJieguobianma("9000570001");   // matching
                result.setJieguomiaoshu("matching");
            }
            result.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString()); // 结果编码
            result.setWenjianId(id);  // 文件id
            result.setGongsiId(xmgs.getGongsiId());  // 公司编码
            result.setGongsiMc(nerVO.getGongsiMc()); // 公司名称
            result.setGongsiLx(xmgs.getGongsiLx());
            result.setGongsiLxMc(xmgs.getGongsiLxMc());
            result.setXiangmuId(xmgs.getXiangmuId());//项目id
            result.setGuizeIdSx(ruleVO.getGuizeIdSx()); //校验规则
            result.setGuizeId(ruleVO.getGuizeId());
            result.setBaogaoLxBm(nerVO.getBaogaoLxBm());
            result.setBaogaoLx(nerVO.getBaogaoLx());
            // The report name and code come from the single financial row rather than from joined
            // sets.
            result.setBaogaoMcBm(vc.getBaogaoMcBm());
            result.setBaogaoMc(vc.getBaogaoMc());
            result.setJuziId(nerVO.getJuziId());
            result.setBaogaoqi(nerVO.getBaogaoRq());
            result.setBaogaoRq(nerVO.getBaogaoRq());
            result.setChazhi(BigDecimalUtil.divAbs(vc.getZhi(), nerVO.getZhi()));
            result.setJisuanzhi(vc.getZhi());
            result.setZhi(nerVO.getZhi());  // ner的值
            List<NerVO> ziduanList = new ArrayList<>();
            ziduanList.add(nerVO);
            result.setZiduan(ziduanList.toString());
            List<NerKeyValueVO> nerKvList = new ArrayList<>();
            nerKvList.add(vc);
            result.setZiduanZl(nerKvList.toString());
            result.setGongsiMc(nerVO.getGongsiMc());
            result.setDanwei(unit);
            result.setJieguoLx(ruleVO.getJieguoLx());
            result.setJieguoLxBm(ruleVO.getJieguoLxBm());
            results.add(result);
        }
        return results;
    }

    /**
     * 根据文档编码 及需求维度 查找
     */
    @Override
    public List<CwJiaoyanJieguoVO> TygzeByDocIdYs(String id, GuizeXinxiVO ruleVO,XiangmuGongsiVO xmgs) {
        // Builds one result per link row for this document and rule. Values already stored on the
        // link row and on the rows it points to are copied over, not recomputed.
        List<CwJiaoyanJieguoVO> resultList = new ArrayList<CwJiaoyanJieguoVO>();
        // params is reused for every row: guid is overwritten on each pass, while wenjianId and
        // guizeidSx stay fixed.
        Map<String,Object> params = new HashMap<String,Object>();
        params.put("wenjianId",id);
        params.put("guizeidSx",ruleVO.getGuizeIdSx());
        List<GlSjGuidVO> ysSjGuid = caiwuShujuMapper.getYsSjGuid(params);
        // A null or empty list of link rows gives an empty result list.
        if(ysSjGuid==null || ysSjGuid.size()==0){
            return resultList;
        }
        for (GlSjGuidVO glSjGuidVO : ysSjGuid) {
            String gsyouceYunSu = glSjGuidVO.getGsyouceYunSu();

            // 左侧的map
            params.put("guid",gsyouceYunSu);
            // The left-hand row comes from the text-data query keyed by the link row's
            // gsyouceYunSu GUID, and it can be null.
            Map<String,Object> ziduansjMap = caiwuShujuMapper.getCwSjWb(params);
            TvCvNameWBGJVO tvCvNameVo = new TvCvNameWBGJVO();
            Object zhiduanBm = ziduansjMap == null ? null : ziduansjMap.get("ZIDUAN_BM");
            // Without a row or a ZIDUAN_BM, tvCvNameVo stays unfilled and is still serialized into
            // ziduan below.
            if (ziduansjMap != null && zhiduanBm != null) {
                // Each column falls back to the text "NULL" when absent. Because + binds tighter
                // than ==, this expression yields just the JUZI_ID text.
                tvCvNameVo.setJuziId(ziduansjMap.get("JUZI_ID") == null ? "NULL"
                        : ziduansjMap.get("JUZI_ID").toString() + "," + ziduansjMap.get("JUZI_ID") == null ? "NULL"
                        : ziduansjMap.get("JUZI_ID").toString());
                tvCvNameVo.setZiduanBm(ziduansjMap.get("ZIDUAN_BM") == null ? "NULL" : ziduansjMap.get("ZIDUAN_BM").toString());
                tvCvNameVo.setZiduanMc(ziduansjMap.get("ZIDUAN_MC") == null ? "NULL" : ziduansjMap.get("ZIDUAN_MC").toString());
                tvCvNameVo.setYsziduanMc(ziduansjMap.get("YS_ZIDUAN_MC") == null ? "NULL" : ziduansjMap.get("YS_ZIDUAN_MC").toString());
                tvCvNameVo.setYsziduanMcx(ziduansjMap.get("YS_ZIDUAN_MC_X") == null ? "NULL" : ziduansjMap.get("YS_ZIDUAN_MC_X").toString());
                tvCvNameVo.setYsziduanMcy(ziduansjMap.get("YS_ZIDUAN_MC_Y") == null ? "NULL" : ziduansjMap.get("YS_ZIDUAN_MC_Y").toString());
                tvCvNameVo.setZiduanmcy(ziduansjMap.get("ZIDUAN_MC_Y") == null ? "NULL" : ziduansjMap.get("ZIDUAN_MC_Y").toString());
                tvCvNameVo.setXuhao(ziduansjMap.get("XUHAO") == null ? "NULL" : ziduansjMap.get("XUHAO").toString());
                tvCvNameVo.setXuhaoy(ziduansjMap.get("XUHAO_Y") == null ? "NULL" : ziduansjMap.get("XUHAO_Y").toString());
                tvCvNameVo.setXuhaox(ziduansjMap.get("XUHAO_X") == null ? "NULL" : ziduansjMap.get("XUHAO_X").toString());
                tvCvNameVo.setBiaotiid(ziduansjMap.get("BIAOTI_ID") == null ? "NULL" : ziduansjMap.get("BIAOTI_ID").toString());
                tvCvNameVo.setBiaotiidf(ziduansjMap.get("BIAOTI_ID") == null ? "NULL" : ziduansjMap.get("BIAOTI_ID").toString());
                tvCvNameVo.setXscZuobiao(ziduansjMap.get("XSC_ZUOBIAO") == null ? "NULL" : ziduansjMap.get("XSC_ZUOBIAO").toString());
                tvCvNameVo.setZtZuobiao(ziduansjMap.get("ZT_ZUOBIAO") == null ? "NULL" : ziduansjMap.get("ZT_ZUOBIAO").toString());
                tvCvNameVo.setDxZuobiao(ziduansjMap.get("DX_ZUOBIAO") == null ? "NULL" : ziduansjMap.get("DX_ZUOBIAO").toString());
                tvCvNameVo.setZhiZuobiao(ziduansjMap.get("ZHI_ZUOBIAO") == null ? "NULL" : ziduansjMap.get("ZHI_ZUOBIAO").toString());
                tvCvNameVo.setBaogaoMc(ziduansjMap.get("BAOGAO_MC") == null ? "NULL" : ziduansjMap.get("BAOGAO_MC").toString());
                tvCvNameVo.setBaogaoMcBm(ziduansjMap.get("BAOGAO_MC_BM") == null ? "NULL" : ziduansjMap.get("BAOGAO_MC_BM").toString());

                // The unit text read here is later passed to jisuanZhiByUnit together with the ZHI
                // text.
                String unit = ziduansjMap.get("YS_DANWEI") == null ? "NULL" : ziduansjMap.get("YS_DANWEI").toString(); //数据单位
                tvCvNameVo.setDanwei(unit);

                // Spaces are removed from the date text, e.g. "2020-12-31 " becomes "2020-12-31".
                tvCvNameVo.setBaogaoRq(ziduansjMap.get("BAOGAO_RQ") == null ? "NULL" : ziduansjMap.get("BAOGAO_RQ").toString().replace(" ", ""));
                tvCvNameVo.setBaogaoLxBm(ziduansjMap.get("BAOGAO_LX_BM") == null ? "NULL" : ziduansjMap.get("BAOGAO_LX_BM").toString());
                tvCvNameVo.setRqZuobiao(ziduansjMap.get("RQ_ZUOBIAO") == null ? "NULL" : ziduansjMap.get("RQ_ZUOBIAO").toString());
                tvCvNameVo.setZtZuobiao(ziduansjMap.get("ZT_ZUOBIAO") == null ? "NULL" : ziduansjMap.get("ZT_ZUOBIAO").toString());
                tvCvNameVo.setDxZuobiao(ziduansjMap.get("DX_ZUOBIAO") == null ? "NULL" : ziduansjMap.get("DX_ZUOBIAO").toString());
                tvCvNameVo.setQjZuobiao(ziduansjMap.get("QJ_ZUOBIAO") == null ? "NULL" : ziduansjMap.get("QJ_ZUOBIAO").toString());

                tvCvNameVo.setZhi(UnifiedUnit.jisuanZhiByUnit(ziduansjMap.get("ZHI") == null ? "NULL" : ziduansjMap.get("ZHI").toString(), unit));
                tvCvNameVo.setDanyuangeId(ziduansjMap.get("DANYUANGE_ID") == null ? "NULL" : ziduansjMap.get("DANYUANGE_ID").toString());
                tvCvNameVo.setZbZuobiao(ziduansjMap.get("ZB_ZUOBIAO") == null ? "NULL" : ziduansjMap.get("ZB_ZUOBIAO").toString());

            }

            String gsZuoce = glSjGuidVO.getGS_ZUOCE();
            // Splits the formula into its ordered field codes and a map from code plus position to
            // the operator written before that code.
            Map<String, Object> gszuoceResult = getGszuoce(gsZuoce);
            List<String> gszuoceList = (List<String>) gszuoceResult.get("entList");
            Map<String, String> gszuoceMap = (Map<String, String>) gszuoceResult.get("entMap");

            List<TvCvNameWBGJVO> ziduanZllist = new ArrayList<>();

            // Each code is resolved on its own; a code with no matching link candidate adds
            // nothing to ziduanZllist.
            for (int i = 0; i < gszuoceList.size(); i++) {
                Map<String, Object> param = new HashMap<>();
                param.put("wenjianId", id);
                param.put("concats", gszuoceList.get(i));
                // getConcat returns the candidate link rows for this code within the document.
                List<Map<String, Object>> concatMapList = caiwuShujuMapper.getConcat(param);
                String glSjGuid = glSjGuidVO.getGL_SJ_GUID();
                // 未匹配到关联数据时为 null
                Map<String, Object> concatListMap = null;
                if (concatMapList != null && concatMapList.size() > 0) {
                    if (glSjGuid != null) {
                        // A candidate is kept when its GL_GUID or GL_DANYUANGE_ID occurs as a
                        // substring of the link row's GL_SJ_GUID. Later matches replace earlier
                        // ones, so the last matching candidate wins.
                        for (Map<String, Object> map : concatMapList) {
                            if (map.get("GL_GUID") != null) {
                                if (glSjGuid.contains((String) map.get("GL_GUID"))) {
                                    concatListMap = map;
                                }
                            }
                            if (map.get("GL_DANYUANGE_ID") != null) {
                                if (glSjGuid.contains((String) map.get("GL_DANYUANGE_ID"))) {
                                    concatListMap = map;
                                }
                            }
                        }
                    }
                }
                if (concatListMap != null) {
                    // GL_BIAOMING chooses the source table. For a table name getListByTableName
                    // does not know, it returns null and no entry is added, so ziduanZllist can
                    // end up shorter than gszuoceList.
                    String tableName = concatListMap.get("GL_BIAOMING").toString();
                    Map<String, Object> param2 = new HashMap<>();
                    param2.put("wenjianId", id);
                    param2.put("guid", (String) concatListMap.get("GL_GUID"));
                    // A null cell ID is passed as null; any other value is passed as its string
                    // form.
                    param2.put("danyuangeId", concatListMap.get("GL_DANYUANGE_ID") == null ? concatListMap.get("GL_DANYUANGE_ID") : concatListMap.get("GL_DANYUANGE_ID").toString());
                    Map<String, Object> ziduanZlMap = getListByTableName(tableName, param2);
                    // A null row from a known table's query also adds nothing for this code.
                    if (ziduanZlMap != null) {
                        TvCvNameWBGJVO tvCvNameVoZl = new TvCvNameWBGJVO();
                        tvCvNameVoZl.setJuziId(ziduanZlMap.get("JUZI_ID") == null ? "NULL" : ziduanZlMap.get("JUZI_ID").toString());
                        tvCvNameVoZl.setZiduanBm(ziduanZlMap.get("ZIDUAN_BM") == null ? "NULL" : ziduanZlMap.get("ZIDUAN_BM").toString());

                        tvCvNameVoZl.setZiduanmcy(ziduanZlMap.get("ZIDUAN_MC_Y") == null ? "NULL" : ziduanZlMap.get("ZIDUAN_MC_Y").toString());
                        tvCvNameVoZl.setZiduanMc(ziduanZlMap.get("ZIDUAN_MC") == null ? "NULL" : ziduanZlMap.get("ZIDUAN_MC").toString());
                        tvCvNameVoZl.setYsziduanMcx(ziduanZlMap.get("YS_ZIDUAN_MC_X") == null ? "NULL" : ziduanZlMap.get("YS_ZIDUAN_MC_X").toString());
                        tvCvNameVoZl.setYsziduanMcy(ziduanZlMap.get("YS_ZIDUAN_MC_Y") == null ? "NULL" : ziduanZlMap.get("YS_ZIDUAN_MC_Y").toString());
                        tvCvNameVoZl.setYsziduanMc(ziduanZlMap.get("YS_ZIDUAN_MC") == null ? "NULL" : ziduanZlMap.get("YS_ZIDUAN_MC").toString());
                        tvCvNameVoZl.setXuhao(ziduanZlMap.get("XUHAO") == null ? "NULL" : ziduanZlMap.get("XUHAO").toString());
                        tvCvNameVoZl.setXuhaoy(ziduanZlMap.get("XUHAO_Y") == null ? "NULL" : ziduanZlMap.get("XUHAO_Y").toString());
                        tvCvNameVoZl.setXuhaox(ziduanZlMap.get("XUHAO_X") == null ? "NULL" : ziduanZlMap.get("XUHAO_X").toString());
                        tvCvNameVoZl.setBiaotiid(ziduanZlMap.get("BIAOTI_ID") == null ? "NULL" : ziduanZlMap.get("BIAOTI_ID").toString());
                        tvCvNameVoZl.setBiaotiidf(ziduanZlMap.get("BIAOTI_ID") == null ? "NULL" : ziduanZlMap.get("BIAOTI_ID").toString());
                        tvCvNameVoZl.setXscZuobiao(ziduanZlMap.get("XSC_ZUOBIAO") == null ? "NULL" : ziduanZlMap.get("XSC_ZUOBIAO").toString());
                        tvCvNameVoZl.setZtZuobiao(ziduanZlMap.get("ZT_ZUOBIAO") == null ? "NULL" : ziduanZlMap.get("ZT_ZUOBIAO").toString());
                        tvCvNameVoZl.setDxZuobiao(ziduanZlMap.get("DX_ZUOBIAO") == null ? "NULL" : ziduanZlMap.get("DX_ZUOBIAO").toString());
                        tvCvNameVoZl.setZhiZuobiao(ziduanZlMap.get("ZHI_ZUOBIAO") == null ? "NULL" : ziduanZlMap.get("ZHI_ZUOBIAO").toString());
                        tvCvNameVoZl.setBaogaoMc(ziduanZlMap.get("BAOGAO_MC") == null ? "NULL" : ziduanZlMap.get("BAOGAO_MC").toString());
                        tvCvNameVoZl.setBaogaoMcBm(ziduanZlMap.get("BAOGAO_MC_BM") == null ? "NULL" : ziduanZlMap.get("BAOGAO_MC_BM").toString());

                        String unit = ziduanZlMap.get("YS_DANWEI") == null ? "NULL" : ziduanZlMap.get("YS_DANWEI").toString(); //数据单位
                        tvCvNameVoZl.setDanwei(unit);
                        tvCvNameVoZl.setBaogaoRq(ziduanZlMap.get("BAOGAO_RQ") == null ? "NULL" : ziduanZlMap.get("BAOGAO_RQ").toString().replace(" ", ""));
                        tvCvNameVoZl.setBaogaoLxBm(ziduanZlMap.get("BAOGAO_LX_BM") == null ? "NULL" : ziduanZlMap.get("BAOGAO_LX_BM").toString());
                        tvCvNameVoZl.setRqZuobiao(ziduanZlMap.get("RQ_ZUOBIAO") == null ? "NULL" : ziduanZlMap.get("RQ_ZUOBIAO").toString());
                        tvCvNameVoZl.setZtZuobiao(ziduanZlMap.get("ZT_ZUOBIAO") == null ? "NULL" : ziduanZlMap.get("ZT_ZUOBIAO").toString());
                        tvCvNameVoZl.setDxZuobiao(ziduanZlMap.get("DX_ZUOBIAO") == null ? "NULL" : ziduanZlMap.get("DX_ZUOBIAO").toString());
                        tvCvNameVoZl.setQjZuobiao(ziduanZlMap.get("QJ_ZUOBIAO") == null ? "NULL" : ziduanZlMap.get("QJ_ZUOBIAO").toString());
                        tvCvNameVoZl.setZhi(UnifiedUnit.jisuanZhiByUnit(ziduanZlMap.get("ZHI") == null ? "NULL" : ziduanZlMap.get("ZHI").toString(), unit));
                        tvCvNameVoZl.setDanyuangeId(ziduanZlMap.get("DANYUANGE_ID") == null ? "NULL" : ziduanZlMap.get("DANYUANGE_ID").toString());
                        tvCvNameVoZl.setZbZuobiao(ziduanZlMap.get("ZB_ZUOBIAO") == null ? "NULL" : ziduanZlMap.get("ZB_ZUOBIAO").toString());
                        // The key is the code followed by its position, e.g. "A0" or "B1",
                        // matching how getGszuoce numbered its entries, so a code used twice gets
                        // each of its own operators.
                        tvCvNameVoZl.setOperator(gszuoceMap.get(gszuoceList.get(i) + "" + i));
                        // Only the last entry can get a closing ")": that happens when the formula
                        // opens with "((" and its last operator is "/". Earlier entries get an
                        // empty bracket; in other cases the last entry keeps the bracket a new
                        // TvCvNameWBGJVO starts with.
                        if (i == gszuoceList.size() - 1) {
                            String fristCaoZuoFu = gszuoceMap.get(gszuoceList.get(0) + "" + 0);
                            String lastCaoZuoFu = gszuoceMap.get(gszuoceList.get(gszuoceList.size() - 1) + "" + (gszuoceList.size() - 1));
                            if (fristCaoZuoFu.equals("((") && "/".equals(lastCaoZuoFu)) {
                                tvCvNameVoZl.setKuohao(")");
                            }
                        } else {
                            tvCvNameVoZl.setKuohao("");
                        }
                        ziduanZllist.add(tvCvNameVoZl);
                    }
                }
            }
            CwJiaoyanJieguoVO cwJiaoyanJieguoVO = new CwJiaoyanJieguoVO();
            // The result unit comes from the left-hand row, or is "NULL" when that row or its unit
            // is missing.
            String unit = ziduansjMap == null || ziduansjMap.get("YS_DANWEI") == null ? "NULL" : ziduansjMap.get("YS_DANWEI").toString(); //数据单位
            cwJiaoyanJieguoVO.setBaogaoLx(glSjGuidVO.getBaoGaoLx() == null ? "NULL" : glSjGuidVO.getBaoGaoLx());
            cwJiaoyanJieguoVO.setGongsiId(glSjGuidVO.getGongsiId() == null ? "NULL" : glSjGuidVO.getGongsiId());
            cwJiaoyanJieguoVO.setXiangmuId(glSjGuidVO.getXiangmuId() == null ? "NULL" : glSjGuidVO.getXiangmuId());

            // getJuziId merges the left-hand sentence ID with those of the right-hand rows; an
            // empty merge is stored as "0".
            String juziId = getJuziId(ziduanZllist, tvCvNameVo);
            cwJiaoyanJieguoVO.setJuziId(("".equals(juziId)) ? "0" : juziId);

            cwJiaoyanJieguoVO.setGuizeIdSx(ruleVO.getGuizeIdSx());

            cwJiaoyanJieguoVO.setBaogaoLx(glSjGuidVO.getBaoGaoLx() == null ? "NULL" : glSjGuidVO.getBaoGaoLx());
            cwJiaoyanJieguoVO.setBaogaoLxBm(glSjGuidVO.getBaoGaoLxBm() == null ? "NULL" : glSjGuidVO.getBaoGaoLxBm());
            cwJiaoyanJieguoVO.setBaogaoMc(glSjGuidVO.getBaogaoMc());
            cwJiaoyanJieguoVO.setBaogaoMcBm(glSjGuidVO.getBaoGaoMcBm());

            cwJiaoyanJieguoVO.setZhi(glSjGuidVO.getChazhi());

            // 数据单位
            cwJiaoyanJieguoVO.setJisuanzhi(UnifiedUnit.jisuanZhiByUnit(glSjGuidVO.getJisuanzhi().replace(",", ""), unit));  //计算值
            // danwei is the unit used to scale jisuanzhi and chazhi. jisuanzhi had its commas
            // stripped first, e.g. "1,234.5" becomes "1234.5".
            cwJiaoyanJieguoVO.setDanwei(unit);

            // A missing jisuanchazhi is passed on as the text "NULL".
            cwJiaoyanJieguoVO.setChazhi(UnifiedUnit.jisuanZhiByUnit(glSjGuidVO.getJisuanchazhi() == null ? "NULL" : glSjGuidVO.getJisuanchazhi(), unit));

            cwJiaoyanJieguoVO.setJieguoLx(glSjGuidVO.getJieguolx());
            cwJiaoyanJieguoVO.setJieguoLxBm(glSjGuidVO.getJieguolxbm());
            cwJiaoyanJieguoVO.setBaogaoqi(glSjGuidVO.getBAOGAO_RQ() == null ? "" : glSjGuidVO.getBAOGAO_RQ().replace(" ", ""));

            // For the two-period rules the date text is built from the right-hand rows, so both
            // periods appear. Other rules use the link row's date with spaces removed.
            if ("WBGJNERJS".equals(ruleVO.getGuizeIdSx()) || "WBGJNERZZB".equals(ruleVO.getGuizeIdSx())) {
                cwJiaoyanJieguoVO.setBaogaoRq(getBaogaoRq(ziduanZllist));
            } else {
                cwJiaoyanJieguoVO.setBaogaoRq(glSjGuidVO.getBAOGAO_RQ() == null ? "" : (glSjGuidVO.getBAOGAO_RQ().replace(" ", "")));
            }

            // The match code and description are copied from the link row, not recomputed.
            cwJiaoyanJieguoVO.setJieguobianma(glSjGuidVO.getJieguobianma());
            cwJiaoyanJieguoVO.setJieguomiaoshu(glSjGuidVO.getJieguomiaoshu());
            cwJiaoyanJieguoVO.setGongsiLx(glSjGuidVO.getGongsilx());
            cwJiaoyanJieguoVO.setGongsiLxMc(glSjGuidVO.getGongsilxmc());

            cwJiaoyanJieguoVO.setBiaotiId(glSjGuidVO.getBiaotiId());
            cwJiaoyanJieguoVO.setShifouhulue(glSjGuidVO.getShifouhulue());

            // Unlike the WBGJNER* methods, ziduan and ziduanZl here are fastjson JSON strings
            // rather than toString output.
            cwJiaoyanJieguoVO.setZiduan(JSONObject.toJSONString(tvCvNameVo));
            cwJiaoyanJieguoVO.setZiduanZl(JSONObject.toJSONString(ziduanZllist));
            cwJiaoyanJieguoVO.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString());
            cwJiaoyanJieguoVO.setWenjianId(id);
            // The company and project IDs from xmgs replace the ones set from the link row
            // earlier, and guizeIdSx is set again.
            cwJiaoyanJieguoVO.setGongsiId(xmgs.getGongsiId());
            cwJiaoyanJieguoVO.setXiangmuId(xmgs.getXiangmuId());
            cwJiaoyanJieguoVO.setGuizeId(ruleVO.getGuizeId());
            cwJiaoyanJieguoVO.setGuizeIdSx(ruleVO.getGuizeIdSx());

            cwJiaoyanJieguoVO.setGongsiMc(glSjGuidVO.getGongsimc() == null ? "NULL" : glSjGuidVO.getGongsimc());
            resultList.add(cwJiaoyanJieguoVO);
        }

        return resultList;
    }

    /**
     * Labels a formula text with a short shape string according to the marker patterns it
     * contains. Branches are tried in order and the first match wins. Null or empty text, or text
     * that matches no branch, gives "NULL". Example: "($$A$$-$$B$$)/$$B$$" has no "(($$", so it
     * fails the first branch, but it contains "($$", "$$-$$" and "$$)/$$" and returns "(-)/".
     */
    private String getgsZuoCe(Object gsZuoCe) {
        if (gsZuoCe == null || gsZuoCe.toString().length() == 0) {
            return "NULL";
        } else if (gsZuoCe.toString().indexOf("(($$") != -1 && gsZuoCe.toString().indexOf("$$+$$") != -1 && gsZuoCe.toString().indexOf("$$)-$$") != -1 && gsZuoCe.toString().indexOf("$$/$$") != -1 && gsZuoCe.toString().indexOf("$$)$$") != -1) {
            return "((+)-/)";
        } else if (gsZuoCe.toString().indexOf("($$") != -1 && gsZuoCe.toString().indexOf("$$-$$") != -1 && gsZuoCe.toString().indexOf("$$)/$$") != -1) {
            return "(-)/";
        } else if (gsZuoCe.toString().indexOf("$$/$$") != -1 && gsZuoCe.toString().indexOf("($$") == -1) {
            return "/";
        } else if (gsZuoCe.toString().indexOf("$$-$$") != -1 && gsZuoCe.toString().indexOf("$$/$$") == -1 && gsZuoCe.toString().indexOf("($$") == -1) {
            return "/";
        }
        return "NULL";
    }

    /**
     * 得到公式组成拼接
     *
     * @param gszuoce 左右字段操作符编码数据格式: $$10002D0300001$$+$$10002D0300002$$
     * @return entList 字段编码列表, entMap 字段编码+序号 对应该字段前的操作符
     */

    private Map<String, Object> getGszuoce(String gszuoce) {
        // The len + 2 skip below matches this two-character marker, so the two must stay in step.
        String startAndStopStr = "$$";
        Map<String, Object> result = new HashMap<>();
        List<Integer> gsEntList = new ArrayList<>();
        int startAndStopStrLength = startAndStopStr.length();
        int gsLength = gszuoce.length();
        // First pass records the start index of every "$$"; for "$$A$$+$$B$$" the indices are 0,
        // 3, 6 and 9.
        for (int i = 0; i < gsLength - (startAndStopStrLength - 1); i++) {
            String gsSub = gszuoce.substring(i, i + startAndStopStrLength);
            if (gsSub.equals(startAndStopStr)) {
                gsEntList.add(i);
            }
        }
        int startLen = 0;
        List<String> entList = new ArrayList<>();
        Map<String, String> entMap = new HashMap<>();
        String key = null;
        String value = null;
        // Second pass alternates: text ending at the 1st, 3rd, ... marker is an operator (value),
        // and text ending at the 2nd, 4th, ... marker is a field code (key). For "$$A$$+$$B$$" the
        // empty text before the first marker pairs with A as A0, "+" pairs with B as B1, and
        // entList becomes [A, B].
        for (Integer len : gsEntList) {
            if (value == null) {
                value = gszuoce.substring(startLen, len);
            } else {
                key = gszuoce.substring(startLen, len);
            }
            if (key != null && value != null) {
                // The key suffix is the entry's position in entList, so a repeated code still gets
                // separate entries.
                entMap.put(key + "" + entList.size(), value);
                entList.add(key);
                key = null;
                value = null;
            }
            // Text after the last marker is never read, so a trailing operator or a code without a
            // closing marker is dropped.
            startLen = len + 2;
        }
        result.put("entList", entList);
        result.put("entMap", entMap);
        return result;
    }

    /**
     * Maps one of three table names to the query of the same params; any other name returns null.
     */
    private Map<String, Object> getListByTableName(String tableName, Map<String, Object> params) {
        switch (tableName) {
            case "INFO_NER_CAIWU_SHUJU_WENBEN":
                return caiwuShujuMapper.getCwSjWb(params);
            case "INFO_CW_CAIWU_FUBIAO":
                return caiwuShujuMapper.getCwFb(params);
            case "INFO_CW_CAIWU_SHUJU":
                return caiwuShujuMapper.getCwSj(params);
        }
        return null;
    }

    /**
     * For a comma-separated link GUID list, resolves each of the first two entries to a unit and
     * picks one. Null or empty input gives "NULL", and entries after the second are ignored.
     */
    private String getDanWei(String glsjguid) {
        if (!StringUtils.isEmpty(glsjguid)) {
            String[] glsjguids = glsjguid.split(",");
            if (glsjguids.length == 1) {
                return getDanWeiMax(glsjguids[0]);
            } else {
                String danWeiMax = getDanWeiMax(glsjguids[0]);
                String danWeiMax1 = getDanWeiMax(glsjguids[1]);
                // A "NULL" unit on either side defers to the other; both "NULL" gives "NULL".
                if (danWeiMax.equals("NULL")) {
                    if (danWeiMax1.equals("NULL"))
                        return "NULL";
                    return danWeiMax1;
                }
                if (danWeiMax1.equals("NULL"))
                    return danWeiMax;
                // From here on, the second unit wins only when it is the next larger step above
                // the first, e.g. ("万元", "百万元") gives "百万元"; otherwise the first is kept.
                if (danWeiMax.equals("亿元"))
                    return danWeiMax;
                if (danWeiMax.equals("千万元")) {
                    if (danWeiMax1.equals("亿元"))
                        return danWeiMax1;
                    return danWeiMax;
                }
                if (danWeiMax.equals("百万元")) {
                    if (danWeiMax1.equals("千万元"))
                        return danWeiMax1;
                    return danWeiMax;
                }
                if (danWeiMax.equals("万元")) {
                    if (danWeiMax1.equals("百万元"))
                        return danWeiMax1;
                    return danWeiMax;
                }
                if (danWeiMax.equals("千元")) {
                    if (danWeiMax1.equals("万元"))
                        return danWeiMax1;
                    return danWeiMax;
                }
                // When the first unit is none of the named steps, a second "千元" wins and anything
                // else gives "元".
                if (danWeiMax1.equals("千元"))
                    return danWeiMax1;
                return "元";
            }
        }
        return "NULL";
    }

    /**
     * Resolves one "table~title~cell" entry to a unit name, caching the answer under those three
     * parts joined with commas.
     */
    private String getDanWeiMax(String glSjGuid) {
        String[] glSjGuids = glSjGuid.split("~");
        // An entry that does not split into exactly three parts is taken as "元" without a query.
        if (glSjGuids.length != 3) {
            return "元";
        } else {
            String danweiKey = glSjGuids[0] + "," + glSjGuids[1] + "," + glSjGuids[2];
            // A cached value, including a cached "NULL", is returned without querying.
            String staticDanwei = getStaticDanwei(danweiKey);
            if (staticDanwei != null)
                return staticDanwei;
            Map<String, String> params = new HashMap<>();
            params.put("tableName", glSjGuids[0]);
            params.put("biaoTiId", glSjGuids[1]);
            params.put("danYuanGeId", glSjGuids[2]);
            String danwei = caiwuShujuMapper.getDanweiByBiaoTiIdAndDanYuanGeId(params);
            // A null query result returns "NULL" without caching, so that key is queried again on
            // the next call.
            if (danwei == null)
                return "NULL";
            // Longer units are tested first because shorter names are substrings of them: "千万元"
            // contains "万元", and every name contains "元". So "单位：千万元" must reach the 千万元 branch
            // before the 万元 one.
            if (danwei.contains("亿元")) {
                setStaticDanwei(danweiKey, "亿元");
                return "亿元";
            } else if (danwei.contains("千万元")) {
                setStaticDanwei(danweiKey, "千万元");
                return "千万元";
            } else if (danwei.contains("百万元")) {
                setStaticDanwei(danweiKey, "百万元");
                return "百万元";
            } else if (danwei.contains("万元")) {
                setStaticDanwei(danweiKey, "万元");
                return "万元";
            } else if (danwei.contains("千元")) {
                setStaticDanwei(danweiKey, "千元");
                return "千元";
            } else if (danwei.contains("元")) {
                setStaticDanwei(danweiKey, "元");
                return "元";
            } else {
                setStaticDanwei(danweiKey, "NULL");
                return "NULL";
            }
        }
    }

    /**
     * Joins distinct report dates with commas, in list order. A date that already appears as a
     * substring of the collected text is skipped, and the "NULL" placeholder adds nothing.
     */
    private static String getBaogaoRq(List<TvCvNameWBGJVO> list) {
        // Example: dates "2020-12-31", "2019-12-31", "2020-12-31" give "2020-12-31,2019-12-31",
        // with no space after the comma, unlike the Set-based joins above.
        String baogaoRq = "";
        for (TvCvNameWBGJVO vo : list) {
            if (!baogaoRq.contains(vo.getBaogaoRq())) {
                if (!(baogaoRq == "") && vo.getBaogaoRq() != null && !(vo.getBaogaoRq() == "") && !(vo.getBaogaoRq() == "NULL") && !(vo.getBaogaoRq() == "null")) {
                    baogaoRq = baogaoRq + "," + vo.getBaogaoRq();
                } else if (vo.getBaogaoRq() != null) {
                    String baogaoRq2 = "NULL".equals(vo.getBaogaoRq()) ? "" : vo.getBaogaoRq();
                    baogaoRq = baogaoRq + baogaoRq2;
                }
            }
        }
        return baogaoRq;
    }

    /**
     * Starts from the left-hand row's sentence ID, treating a missing one or "NULL" as empty. It
     * then appends, comma-separated, each right-hand ID not already among the collected IDs.
     */
    private static String getJuziId(List<TvCvNameWBGJVO> list, TvCvNameWBGJVO object) {
        // Example: a missing left-hand ID with right-hand IDs "7" and "9" gives "7,9". A left-hand
        // "5" with "7" and "5" gives "5,7".
        String juziId = object.getJuziId() == null || "NULL".equals(object.getJuziId()) ? "" : object.getJuziId();
        for (TvCvNameWBGJVO vo : list) {
            // Membership is tested against the exact comma-split IDs, so "12" is not blocked by
            // "123", unlike the substring test in getBaogaoRq.
            if (juziId != null && !Arrays.asList(juziId.split(",")).contains(vo.getJuziId())) {
                if (!(juziId == "") && vo.getJuziId() != null && !(vo.getJuziId() == "") && !(vo.getJuziId() == "NULL") && !(vo.getJuziId() == "null")) {
                    juziId = juziId + "," + vo.getJuziId();
                } else if (vo.getJuziId() != null) {
                    String juziId2 = "NULL".equals(vo.getJuziId()) ? "" : vo.getJuziId();
                    juziId = juziId + juziId2;
                }
            }
        }
        return juziId;
    }

    /**
     * Static, so units cached by getDanWeiMax are shared by all instances of this class for the
     * life of the class; nothing here removes entries.
     */
    private static Map<String, String> danweimap = new HashMap<>();

    /**
     * A missing key returns null, which getDanWeiMax treats as not cached.
     */
    private static String getStaticDanwei(String key) {
        return danweimap.get(key);
    }

    private static void setStaticDanwei(String key, String value) {
        danweimap.put(key, value);
    }

}
