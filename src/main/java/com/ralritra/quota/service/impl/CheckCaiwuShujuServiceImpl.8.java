package com.ralritra.quota.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.ralritra.quota.common.beanfilter.KvFilter;
import com.ralritra.quota.common.utils.BigDecimalUtil;
import com.ralritra.quota.common.utils.IdWorker;
import com.ralritra.quota.common.utils.UnifiedUnit;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.TableKeysRuleVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWbgjjsBtVO;
import com.ralritra.quota.mapper.CheckCaiwuShujuMapper;
import com.ralritra.quota.service.CheckCaiwuShujuService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

@Service
@Transactional
public class CheckCaiwuShujuServiceImpl implements CheckCaiwuShujuService {

    /**
     * Required property with no default; startup fails without it.
     */
    @Value("${goujilx.bngihj.tableNameCode}")
    private String tableNameCode;

    /**
     * Optional property. Only the codes listed here are excluded from subtraction.
     */
    @Value("${goujilx.bngihj.reduceTableNameCode:}")
    private String reduceTableNameCode;

    @Autowired
    CheckCaiwuShujuMapper mapper;

    @Autowired
    CheckCaiwuShujuMapper checkCaiwuShujuMapper;


    /**
     * Expects exactly three "~"-separated parts (table name, title id, cell id). Any other shape,
     * or a missing unit, returns the literal string "NULL", not a null reference. The order of the
     * checks matters: "万元" is contained in "千万元" and "百万元", and every unit contains "元". Longer
     * units must therefore be tested first, or "千万元" would be reported as "万元".
     */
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
     * Dispatches by table name. Any other name returns null.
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
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("ruleId", ruleVO.getGuizeId());
        TableKeysRuleVO key = getKeyByRuleWBGJ(map);
        Map<String, Object> trkMap = new HashMap<String, Object>();
        trkMap.put("docId", id);
        trkMap.put("gongsiLx", gongsiLx);
        // The rule key has the form "X_Y". With no underscore, y stays empty and only the vertical
        // (x) comparison runs.
        String[] xyArray = key.getKeys().split("_");
        String x = xyArray[0];
        String y = "";
        if (xyArray.length > 1) {
            y = xyArray[1].trim();
        }
        if (x != null && x.trim().length() > 0) {
            trkMap.put("ziduanBmX", x);
        }
        if (y != null && y.trim().length() > 0) {
            trkMap.put("ziduanBmY", y);
        }
        // 根据文档ID获取所有合计项数据.
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanListKey = mapper.findFbByDocIdAndZdHj(trkMap);
        for (ZhibiaoMcAndValueWbgjjsBtVO keyVO : fbBeanListKey) {
            trkMap.put("dateStr", keyVO.getBaogaoRq());
            trkMap.put("baogaoLxBm", keyVO.getBaogaoLxBm());
            trkMap.put("baogaoMcBm", keyVO.getBaogaoMcBm());
            trkMap.put("gongsiLx", xmgs.getGongsiLx());
            trkMap.put("gongsiMc", xmgs.getGongsiLxMc());
            trkMap.put("biaotiId", keyVO.getBiaotiId());
            // trkMap is reused for every total. The field codes are cleared so the per-row query
            // is not narrowed to the total's own field.
            trkMap.put("ziduanBmX", null);
            trkMap.put("ziduanBmY", null);
            if (x != null && x.trim().length() > 0) {
                trkMap.put("xuhaoY", keyVO.getXuhaoY());
            }
            if (y != null && y.trim().length() > 0) {
                trkMap.put("xuhaoX", keyVO.getXuhaoX());
            }
            List<ZhibiaoMcAndValueWbgjjsBtVO> incrList = getZhiByXYMcBNGJFBJSListHj(trkMap);
            List<ZhibiaoMcAndValueWbgjjsBtVO> keyHjList = new ArrayList<>();
            StringBuilder sbZhi = new StringBuilder();
            List<ZhibiaoMcAndValueWbgjjsBtVO> incrList2 = new ArrayList<>();
            for (ZhibiaoMcAndValueWbgjjsBtVO vo : incrList) {
                if (x != null && x.trim().length() > 0) {
                    // Vertical mode: a row counts only if it is not the total's own field, lies
                    // above the total (smaller xuhaoX) and sits in the same column (equal xuhaoY).
                    // Names containing "减" followed by a full-width or half-width colon are
                    // subtracted.
                    if (!x.equals(vo.getZiduanBmX()) && !getBaogaoMc(vo.getZiduanMcY())) {
                        if ((Integer.parseInt(keyVO.getXuhaoX()) > Integer.parseInt(vo.getXuhaoX())) && keyVO.getXuhaoY().equals(vo.getXuhaoY())) {
                            if (vo.getZiduanMcX() != null && (vo.getZiduanMcX().contains("减：") || vo.getZiduanMcX().contains("减:"))) {
                                sbZhi.append("-" + vo.getZhi() + ",");
                                vo.setOperator("-");
                            } else {
                                sbZhi.append(vo.getZhi() + ",");
                                vo.setOperator("+");
                            }
                            // The conversion comes after the append, so the sum uses raw values.
                            // Converted values are used only for the stored term list.
                            vo.setZhi(UnifiedUnit.jisuanZhiByUnit(vo.getZhi(), vo.getDanwei()));
                            incrList2.add(vo);
                        }
                    } else {
                        keyHjList.add(vo);
                    }
                }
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
            // With fewer than two terms there is nothing to compare, so no result is recorded for
            // this total.
            if (incrList2 == null || incrList2.size() <= 1) {
                continue;
            }
            // Only the displayed operator of the first term is cleared. The sum was already taken
            // from sbZhi.
            incrList2.get(0).setOperator("");
            // String.split drops the trailing empty element, so "100,-20," yields the two terms
            // "100" and "-20".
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
            result.setChazhi(UnifiedUnit.jisuanZhiByUnit(KvFilter.checkWBGjValue(incrValue, keyVO.getZhi()), unit));
            result.setJisuanzhi(UnifiedUnit.jisuanZhiByUnit(incrValue, unit));
            if (KvFilter.checkWBGj(incrValue, keyVO.getZhi(), ruleVO.getAbsCe())) {
                result.setJieguobianma("9000570001");
                result.setJieguomiaoshu("正确");
            } else {
                result.setJieguobianma("9000570002");
                result.setJieguomiaoshu("错误");
            }
            List<ZhibiaoMcAndValueWbgjjsBtVO> keyList = new ArrayList<>();
            keyVO.setZhi(UnifiedUnit.jisuanZhiByUnit(keyVO.getZhi(), unit));
            keyList.add(keyVO);
            result.setZiduan(keyList.toString());
            result.setZiduanZl(incrList2.toString());
            result.setGongsiMc(xmgs.getGongsiLxMc());
            result.setDanwei(unit);
            result.setJieguoLx(ruleVO.getJieguoLx());
            result.setJieguoLxBm(ruleVO.getJieguoLxBm());
            if (result != null && result.getJiaoyanJlBm() != null && getBaogaoBMAndMc(result, keyVO)) {
                list.add(result);
            }
        }
        return list;
    }

    @Override
    public List<CwJiaoyanJieguoVO> checkBngjhjV2(String id, GuizeXinxiVO ruleVO, XiangmuGongsiVO xmgs) {
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        Map<String, Object> map = new HashMap<>(16);
        map.put("ruleId", ruleVO.getGuizeId());
        TableKeysRuleVO key = checkCaiwuShujuMapper.getKeyByRuleWbgj(map);
        // When no key rule exists for the rule id, the result is an empty list.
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
        trkMap.put("ziduanBmX", x);
        trkMap.put("ziduanBmY", y);
        // 根据文档ID获取所有合计项数据.
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanListKey = checkCaiwuShujuMapper.findFbByDocIdAndZdHj(trkMap);
        if (CollectionUtils.isEmpty(fbBeanListKey)) {
            return list;
        }
        for (ZhibiaoMcAndValueWbgjjsBtVO keyVO : fbBeanListKey) {
            trkMap.put("dateStr", keyVO.getBaogaoRq());
            trkMap.put("baogaoLxBm", keyVO.getBaogaoLxBm());
            trkMap.put("baogaoMcBm", keyVO.getBaogaoMcBm());
            trkMap.put("gongsiMc", xmgs.getGongsiLxMc());
            trkMap.put("biaotiId", keyVO.getBiaotiId());
            trkMap.put("ziduanBmX", null);
            trkMap.put("ziduanBmY", null);
            // A fixed pair of data-adjustment codes is passed to the per-row query.
            trkMap.put("shujuTzBm", "900074003,900074004");
            StringBuilder sbZhi = new StringBuilder();

            List<ZhibiaoMcAndValueWbgjjsBtVO> incrList2 = getSumResult(x, y, trkMap, keyVO, sbZhi);
            List<ZhibiaoMcAndValueWbgjjsBtVO> incrList3 = bngjhjDeferredIncomeTax(incrList2,ruleVO.getGuizeId());
            // Unlike checkBngjhj, a single term is enough to produce a result.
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
                // The result unit is the original unit of the first term. The total and the sum
                // are both converted to it before the difference is taken.
                String unit = incrList3.get(0).getYsDanwei();
                // keyVO is changed in place, so the JSON stored in ziduan carries the converted
                // value.
                keyVO.setZhi(UnifiedUnit.jisuanZhiByUnit(String.valueOf(keyVO.getZhi()), unit));
                result.setZhi(String.valueOf(keyVO.getZhi()));
                incrValue = UnifiedUnit.jisuanZhiByUnit(incrValue, unit);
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
                // Totals whose report code appears in tableNameCode are computed but never
                // returned.
                if (getBaogaoBmAndMc(keyVO)) {
                    list.add(result);
                }
            }
        }
        return list;
    }

    /**
     * Returns false when the report code is one of the comma-separated tableNameCode entries,
     * otherwise true.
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
     * When isReduce holds, the sum string is negated textually: "120.5" becomes "-120.5" and "-30"
     * becomes "30". Every term's operator is then reset to "+". Otherwise str stays null and
     * incrValue is returned unchanged.
     */
    private String disclosureValueReduce(String x, String y, ZhibiaoMcAndValueWbgjjsBtVO keyVO, String incrValue, List<ZhibiaoMcAndValueWbgjjsBtVO> incrList) {
        String str = null;
        if (isReduce(x, y, keyVO)) {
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
     * The vertical check runs only when x is non-blank and the horizontal check only when y is
     * non-blank. Both also require the total's expense-type code to be 900076001.
     */
    private boolean isReduce(String x, String y, ZhibiaoMcAndValueWbgjjsBtVO keyVO) {
        if (x != null && x.trim().length() > 0) {
            // 纵向：数据调整类型为 900074004 或 900074002 且支出项类型为 900076001 时扣减
            if (("900074004".equals(keyVO.getShujuTzBmx()) || "900074002".equals(keyVO.getShujuTzBmx())) && "900076001".equals(keyVO.getZhichuxiangLxBm())) {
                return true;
            }
        }
        if (y != null && y.trim().length() > 0) {
            // 横向：数据调整类型为 900074004 或 900074002 且支出项类型为 900076001 时扣减
            if (("900074004".equals(keyVO.getShujuTzBmy()) || "900074002".equals(keyVO.getShujuTzBmy())) && "900076001".equals(keyVO.getZhichuxiangLxBm())) {
                return true;
            }
        }
        return false;
    }


    /**
     * x and y must be non-null because both are trimmed. The per-row query is called with
     * resultTypeCode 1 when the total's unit is "%", otherwise 2.
     */
    private List<ZhibiaoMcAndValueWbgjjsBtVO> getSumResult(String x, String y, Map<String, Object> trkMap, ZhibiaoMcAndValueWbgjjsBtVO keyVO, StringBuilder sbZhi) {
        if (x.trim().length() > 0) {
            trkMap.put("xuhaoY", keyVO.getXuhaoY());
        }
        if (y.trim().length() > 0) {
            trkMap.put("xuhaoX", keyVO.getXuhaoX());
        }
        String str = "%";
        if (str.equals(keyVO.getDanwei())) {
            trkMap.put("resultTypeCode", 1);
        } else {
            trkMap.put("resultTypeCode", 2);
        }
        List<ZhibiaoMcAndValueWbgjjsBtVO> incrList = checkCaiwuShujuMapper.getZhiByXyMcBngjfbjsListHj(trkMap);
        List<ZhibiaoMcAndValueWbgjjsBtVO> incrList2 = new ArrayList<>();
        Integer sortMinx = -1;
        Integer sortMiny = -1;
        if (!CollectionUtils.isEmpty(incrList)) {
            // The first pass scans every row to fix the vertical and horizontal lower bounds
            // before any summing. A bound can depend on rows that come later, so it cannot be
            // merged into the second loop. The starting value of -1 accepts every index when no
            // bound is found.
            for (ZhibiaoMcAndValueWbgjjsBtVO incrVo : incrList) {
                // 确定纵向、横向求和的序号下界
                sortMinx = getSortMinx(x, sortMinx, keyVO, incrVo);
                sortMiny = getSortMiny(y, sortMiny, keyVO, incrVo);
            }
            // A row can be added by both the vertical and the horizontal pass, and each pass
            // appends it to sbZhi.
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
        if (org.apache.commons.lang3.StringUtils.isNotBlank(y) && isSumy(y, vo)) {
            // Only rows in the same row (equal xuhaoX) that lie before the total (smaller xuhaoY)
            // and after the lower bound are summed.
            if ((Integer.parseInt(keyVO.getXuhaoY()) > Integer.parseInt(vo.getXuhaoY())) && keyVO.getXuhaoX().equals(vo.getXuhaoX()) && Integer.parseInt(vo.getXuhaoY()) > sortMiny) {
                // A term is subtracted only when its Y adjustment code is 900074002 and the report
                // code is not listed in reduceTableNameCode.
                if (org.apache.commons.lang3.StringUtils.isNotBlank(vo.getZiduanMcY()) && "900074002".equals(vo.getShujuTzBmy()) && getReduceTableNameCode(keyVO.getBaogaoMcBm())) {
                    sbZhi.append("-" + vo.getZhi() + ",");
                    vo.setOperator("-");
                } else {
                    sbZhi.append(vo.getZhi() + ",");
                    vo.setOperator("+");
                }
                // The value is converted only after being appended, so sbZhi holds the raw values.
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

    /**
     * A row is excluded when it is the total's own Y field or one of two fixed field codes, or
     * when getBaogaoMc is true for its X name.
     */
    private boolean isSumy(String y, ZhibiaoMcAndValueWbgjjsBtVO vo) {
        return !y.equals(vo.getZiduanBmY()) && !"9000561106".equals(vo.getZiduanBmY()) && !"9000560340".equals(vo.getZiduanBmY()) && !getBaogaoMc(vo.getZiduanMcX());
    }

    /**
     * Mirror of isSumy for the vertical direction: it tests the X field code and the Y name.
     */
    private boolean isSumx(String x, ZhibiaoMcAndValueWbgjjsBtVO vo) {
        return !x.equals(vo.getZiduanBmX()) && !"9000561106".equals(vo.getZiduanBmX()) && !"9000560340".equals(vo.getZiduanBmX()) && !getBaogaoMc(vo.getZiduanMcY());
    }



}
