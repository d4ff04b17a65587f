package com.ralritra.quota.service.impl;
import com.alibaba.fastjson.JSON;
import com.ralritra.quota.common.bean.KeyValueVO;
import com.ralritra.quota.common.bean.TvCvNameWBGJVO;
import com.ralritra.quota.common.beanfilter.KvFilter;
import com.ralritra.quota.common.utils.BigDecimalUtil;
import com.ralritra.quota.common.utils.IdWorker;
import com.ralritra.quota.common.utils.RegexUtil;
import com.ralritra.quota.common.utils.StringUtil;
import com.ralritra.quota.common.utils.UnifiedUnit;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.DateLxbmMcbmVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.TableKeysRuleKbVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.entity.VO.YanshengZhibiiaoJisuanBtVO;
import com.ralritra.quota.entity.VO.YanshengZhibiiaoJisuanVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWBGJJSVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWbgjjsBtVO;
import com.ralritra.quota.mapper.CheckCaiwuShujuMapper;
import com.ralritra.quota.service.CheckCaiwuShujuService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method here runs in one transaction per call, and a runtime exception from a mapper
 * call rolls back the whole check.
 */
@Transactional
@Service
public class CheckCaiwuShujuServiceImpl implements CheckCaiwuShujuService {

    @Autowired
    CheckCaiwuShujuMapper mapper;

    /**
     * f8文本跨表检验：和算表检验
     * @param id
     * @param ruleVO
     * @param dlmVO
     * @param xmgs
     * @return 结果vo
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkWbkbjs(String id, GuizeXinxiVO ruleVO,DateLxbmMcbmVO dlmVO,XiangmuGongsiVO xmgs) {
        // Builds one result per calculation row whose value is not blank, and only when a text
        // value was found. With no text value the list comes back empty.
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
        // This set lives outside the row loop, so each row's result also carries the report name
        // codes of all earlier rows, not only its own.
        Set<String> baogaoMcBmSet= new LinkedHashSet<>();
        List<YanshengZhibiiaoJisuanBtVO> jisuanBeanList =null;
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanList =null;
        KeyValueVO wbVO =null;

        // The same parameter map is reused for each table, so every key is rewritten on each pass.
        // baogaoMcBm is put back to the report's own code here before it is blanked below.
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
                // Both lookups run with an empty report name code rather than the report's own
                // one.
                map.put("baogaoMcBm", "");
                wbVO= this.getValueByTbRqAndKeys(map);
            }

            if("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())){
                map.put("baogaoMcBm", "");
                jisuanBeanList = this.getZbJsWBGJJSList(map);
            }
        }
        for (int i = 0; i < jisuanBeanList.size(); i++) {
            Set<String> biaotiIdSet= new LinkedHashSet<>();
            String  biaotiId ="";
            biaotiId =jisuanBeanList.get(i).getBiaotiId();
            biaotiIdSet.add(biaotiId);
            TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
            YanshengZhibiiaoJisuanBtVO jisuanBean =jisuanBeanList.get(i);
            if(jisuanBean!=null && jisuanBean.getZhi()!=null && jisuanBean.getZhi().toString().trim().length()>0){
                tvcvNameVo.setTableValue(jisuanBean.getZhi().toString());
            }
                if(wbVO!=null){
                    // juziId comes from the single text value, so every result in the list shares
                    // it.
                    juziId=wbVO.getJuziId();
                    String unit = UnifiedUnit.getBigUnit(tvcvNameVo.getYsdanwei(),"");
                    tvcvNameVo.setContentValue(UnifiedUnit.jisuanZhiByUnit(wbVO.getZhi(),unit));
                    tvcvNameVo.setZiduanMc(wbVO.getYsziduanMcx());
                    tvcvNameVo.setZiduanBm(wbVO.getZiduanBm());
                    tvcvNameVo.setZuobiao(wbVO.getZuobiao());
                    tvcvNameVo.setZhiZuobiao(wbVO.getZhiZuobiao());
                    tvcvNameVo.setRqZuobiao(wbVO.getRqZuobiao());
                    tvcvNameVo.setBaogaoRq(wbVO.getBaogaoRq());
                    tvcvNameVo.setJuziId(wbVO.getJuziId());
                    tvcvNameVo.setBaogaoLxBm(baogaoLxBm);
                }
                // Rows whose value was null or blank leave tableValue null and produce no result.
                if(tvcvNameVo!=null && tvcvNameVo.getContentValue()!=null && tvcvNameVo.getTableValue()!=null){
                    List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<>();
                    Set<String> baogaoqiSet = new LinkedHashSet<>();
                    if(jisuanBean!=null){
                        String gs = jisuanBean.getJisuangongshi();
                        // Formula operands are separated by α, ~, *, ÷ and =. The separators
                        // themselves are read back separately by getOperatorKh.
                        String regex = "[\\α]|[\\~]|[\\*]|[\\÷]|[\\=]";
                        //分割
                        String[] gsValueArray = gs.split(regex);
                        //得到运算符
                        List<String> listOperator = RegexUtil.getOperatorKh(gs);


                        for (int j = 0; j < gsValueArray.length; j++) {
                            String str = gsValueArray[j];
                            // Each operand must hold a {...} pair. The text between the braces is
                            // the title id passed to the value lookup.
                            String strBiaotiId = str.substring(str.indexOf("{") + 1, str.indexOf("}"));
                            // Operand layout by "_" parts: [1] report date, [2] report type code,
                            // [3] report name code, [4] first field name, optional [5] second
                            // field name. At least five parts are needed. Example: "a_d_t_n_f"
                            // gives date d, type t, name code n, field f and an empty second
                            // field.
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
                            // Repeated dates collapse into one entry, and the set keeps
                            // first-insertion order.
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
                            // These three report name codes are looked up through getJsZhiByCw
                            // with ziduanMc also set. All other codes go through getJsZhiByFb.
                            if("9000150015".equals(keyInfo[3]) || "9000150016".equals(keyInfo[3]) || "9000150017".equals(keyInfo[3])) {
                                mcMap.put("ziduanMc", mx);
                                mcAndValue = mapper.getJsZhiByCw(mcMap);
                            } else {
                                mcAndValue = mapper.getJsZhiByFb(mcMap);
                            }



                            // An operand with no stored value is left out of mcValueList, but j
                            // still counts it, so each operator stays tied to its place in the
                            // formula.
                            if(mcAndValue!=null){
                                ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
                                BeanUtils.copyProperties(mcAndValue, mcAndValue1);
                                tvcvNameVo.setDanwei(mcAndValue.getDanwei());
                                // Only the first operand can carry an opening bracket, and only
                                // the last a closing one. This happens only when the formula
                                // itself starts or ends with that bracket. Brackets inside the
                                // formula are not marked here.
                                if(j == 0 && "(".equals(String.valueOf(gs.charAt(0)))) {
                                    mcAndValue1.setKuohao("(");
                                }
                                if(j == gsValueArray.length-1 && ")".equals(String.valueOf(gs.charAt(gs.length()-1)))) {
                                    mcAndValue1.setKuohao(")");
                                }
                                // The operator before operand j is entry j-1, so getOperatorKh
                                // must return one operator per separator, in formula order.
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
                    // Set text "[a, b]" becomes "a,b" for the name lookup. The report date text
                    // below keeps the space and gives "a, b".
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
                    // Both values were converted with the same unit just above, so the ratio and
                    // the check compare them on one scale.
                    result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
                    result.setJieguoLx(ruleVO.getJieguoLx());
                    result.setJieguoLxBm(ruleVO.getJieguoLxBm());
                    result.setBiaotiId(biaotiIdSet.toString().replace("[", "").replace("]", "").replace(" ", ""));
                    // checkWBGj decides pass or fail from the two converted values and the rule's
                    // absCe value. A pass gives code 9000570001 and a fail gives 9000570002.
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
     * f8文本跨表检验：多表检验
     * @param id
     * @param ruleVO
     * @param dlmVO
     * @param xmgs
     * @return 检验结果vo
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkWbkbdb(String id, GuizeXinxiVO ruleVO,DateLxbmMcbmVO dlmVO,XiangmuGongsiVO xmgs) {
        // Builds at most one result from one text value and one calculation row. Nothing is
        // returned unless both values are present.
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

            // Tables are applied in tkrList order. If the calculation table comes after the text
            // table, its field name replaces the text field name in ziduanMc.
            if("INFO_CW_CAIWU_SHUJU_WENBEN".equals(vo.getTableName())){
                map.put("baogaoMcBm", "");
                KeyValueVO wbVO= this.getValueByTbRqAndKeys(map);
                if(wbVO!=null){
                    juziId=wbVO.getJuziId();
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
                    // Blank pieces, such as the one a leading separator leaves, are skipped here.
                    // j still advances, so the operator index keeps its place.
                    if(str!=null && str.trim().length()>0){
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
                        // Unlike the row check, this adds the report name code to the set even
                        // when it is blank.
                        baogaoMcBmSet.add(keyInfo[3]);
                        ZhibiaoMcAndValueWBGJJSVO mcAndValue = null;
                        if("9000150015".equals(keyInfo[3]) || "9000150016".equals(keyInfo[3]) || "9000150017".equals(keyInfo[3])) {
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
            // Here the raw ysdanwei is stored as the unit, where the row check stores getBigUnit
            // of it.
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

}
