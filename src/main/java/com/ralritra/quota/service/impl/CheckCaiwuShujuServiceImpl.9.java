package com.ralritra.quota.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.ralritra.quota.common.utils.CodeConstant;
import com.ralritra.quota.common.utils.UnifiedUnit;
import com.ralritra.quota.entity.VO.CaiWuYxAndSj;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.DuowenjianjiaoyanJGVO;
import com.ralritra.quota.entity.VO.DwjdbFbValueVO;
import com.ralritra.quota.entity.VO.DwjdbSjValueVO;
import com.ralritra.quota.entity.VO.GongsiLxVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.WenbenPaixu;
import com.ralritra.quota.entity.VO.WenjianxinxiVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWBGJJSVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWbgjjsBtVO;
import com.ralritra.quota.mapper.CheckCaiwuShujuMapper;
import com.ralritra.quota.service.CheckCaiwuShujuService;
import com.ralritra.quota.slaverMapper.CaiwuJuziNeirongMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Every public method runs in a Spring transaction, so mapper writes made within one call roll
 * back together on a runtime exception.
 */
@Service
@Transactional
public class CheckCaiwuShujuServiceImpl implements CheckCaiwuShujuService {

    /**
     * Comma-separated report codes that getBaogaoBMAndMc exempts from checking.
     */
    @Value("${goujilx.bngihj.baogaobm}")
    private String baogaoBm;

    /**
     * Comma-separated names that getBaogaoMc re-decodes from ISO-8859-1 to UTF-8 before matching.
     */
    @Value("${goujilx.bngihj.ziduanmc}")
    private String ziduanMc;

    @Autowired
    CheckCaiwuShujuMapper mapper;

    @Autowired
    CaiwuJuziNeirongMapper caiwuJuziNeirongMapper;

    private void longitudinalSum(String x, ZhibiaoMcAndValueWbgjjsBtVO vo, ZhibiaoMcAndValueWbgjjsBtVO keyVO, Integer sortMinx, StringBuilder sbZhi, List<ZhibiaoMcAndValueWbgjjsBtVO> incrList2) {
        // Every term of a row sum must lie in the key's row (same Y index), left of the key, and
        // strictly right of sortMinx. Non-numeric indices throw NumberFormatException.
        if (org.apache.commons.lang3.StringUtils.isNotBlank(x) && isSumx(x, vo) && Integer.parseInt(keyVO.getXuhaoX()) > Integer.parseInt(vo.getXuhaoX()) && keyVO.getXuhaoY().equals(vo.getXuhaoY()) && Integer.parseInt(vo.getXuhaoX()) > sortMinx) {
            //减
            if (org.apache.commons.lang3.StringUtils.isNotBlank(vo.getZiduanMcX()) && "900074002".equals(vo.getShujuTzBmx()) && getReduceTableNameCode(keyVO.getBaogaoMcBm())) {
                sbZhi.append("-" + vo.getZhi() + ",");
                vo.setOperator("-");
            } else {
                sbZhi.append(vo.getZhi() + ",");
                vo.setOperator("+");
            }
            // 校验时需要统一单位
            vo.setZhi(new BigDecimal(UnifiedUnit.jisuanZhiByUnit(String.valueOf(vo.getZhi()), vo.getDanwei())));
            // sbZhi was appended before setZhi, so it keeps the raw value while the list entry
            // carries the unit-converted value.
            incrList2.add(vo);
        }
    }

    private Integer getSortMiny(String y, Integer sortMiny, ZhibiaoMcAndValueWbgjjsBtVO keyVO, ZhibiaoMcAndValueWbgjjsBtVO incrVo) {
        // The bound only moves for items above the key in the same column. Otherwise the incoming
        // value is returned as is.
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
        if ("9000560359".equals(keyVO.getZiduanBmY())) {
            if ("9000560359".equals(incrVo.getZiduanBmY())
                    || "9000560340".equals(incrVo.getZiduanBmY())) {
                if (sortMiny < Integer.parseInt(incrVo.getXuhaoY())) {
                    sortMiny = Integer.parseInt(incrVo.getXuhaoY());
                }
            }
        } else if ("9000561106".equals(keyVO.getZiduanBmY())) {
            if ("9000560359".equals(incrVo.getZiduanBmY())
                    || "9000561106".equals(incrVo.getZiduanBmY())
                    || "9000560339".equals(incrVo.getZiduanBmY())) {
                if (sortMiny < Integer.parseInt(incrVo.getXuhaoY())) {
                    sortMiny = Integer.parseInt(incrVo.getXuhaoY());
                }
            }
        } else if ("9000560340".equals(keyVO.getZiduanBmY())) {
            if ("9000560340".equals(incrVo.getZiduanBmY())
                    || "9000560339".equals(incrVo.getZiduanBmY())) {
                if (sortMiny < Integer.parseInt(incrVo.getXuhaoY())) {
                    if ("9000560339".equals(incrVo.getZiduanBmY())) {
                        // Subtracting 1 keeps the 9000560339 row itself inside the sum, because
                        // longitudinalSum-style checks use a strict greater-than. For example,
                        // index 5 gives a bound of 4, and 5 > 4 passes.
                        sortMiny = Integer.parseInt(incrVo.getXuhaoY()) - 1;
                    } else {
                        sortMiny = Integer.parseInt(incrVo.getXuhaoY());
                    }
                }
            }
        }
        // Key codes other than the three listed leave the bound unchanged.
        return sortMiny;
    }

    private Integer getSortMinx(String x, Integer sortMinx, ZhibiaoMcAndValueWbgjjsBtVO keyVO, ZhibiaoMcAndValueWbgjjsBtVO incrVo) {
        // The bound only moves for items left of the key in the same row. Otherwise the incoming
        // value is returned as is.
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
        if ("9000560359".equals(keyVO.getZiduanBmX())) {
            if ("9000560359".equals(incrVo.getZiduanBmX())
                    || "9000560340".equals(incrVo.getZiduanBmX())) {
                if (sortMinx < Integer.parseInt(incrVo.getXuhaoX())) {
                    sortMinx = Integer.parseInt(incrVo.getXuhaoX());
                }
            }
        } else if ("9000561106".equals(keyVO.getZiduanBmX())) {
            if ("9000560359".equals(incrVo.getZiduanBmX())
                    || "9000561106".equals(incrVo.getZiduanBmX())
                    || "9000560339".equals(incrVo.getZiduanBmX())) {
                if (sortMinx < Integer.parseInt(incrVo.getXuhaoX())) {
                    sortMinx = Integer.parseInt(incrVo.getXuhaoX());
                }
            }
        } else if ("9000560340".equals(keyVO.getZiduanBmX())) {
            if ("9000560340".equals(incrVo.getZiduanBmX())
                    || "9000560339".equals(incrVo.getZiduanBmX())) {
                if (sortMinx < Integer.parseInt(incrVo.getXuhaoX())) {
                    if ("9000560339".equals(incrVo.getZiduanBmX())) {
                        // Subtracting 1 keeps the 9000560339 column itself inside the sum, because
                        // longitudinalSum uses a strict greater-than. For example, index 7 gives a
                        // bound of 6, and 7 > 6 passes.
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
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        for (ZhibiaoMcAndValueWbgjjsBtVO vo : list) {
            String getBaogaoMcBm = vo.getBaogaoMcBm();
            // Spaces are removed so the name match ignores spacing in the extracted field name.
            String ziduanMcy = vo.getZiduanMcY().replaceAll(" ", "");
            if (CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_BAOGAOBM_1.equals(getBaogaoMcBm) ||
                    CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_BAOGAOBM_2.equals(getBaogaoMcBm) ||
                    CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_BAOGAOBM_3.equals(getBaogaoMcBm)) {
                if ((ziduanMcy.indexOf(CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_YS_ZIDUAN_MC_Y_1) != -1
                        || ziduanMcy.indexOf(CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_YS_ZIDUAN_MC_Y_2) != -1)
                        && CodeConstant.Code.BNGJHJ_DEFERRED_INCOME_TAX_GUIZE_ID.equals(guizeId)) {
                    // A single matching item discards the whole list, not just that item.
                    return new ArrayList<>();
                }
            }
        }
        // The same list instance is returned when nothing matches.
        return list;
    }

    /**
     * 报表编码在配置的编码列表中时无需校验，返回 false
     */
    public boolean getBaogaoBMAndMc(CwJiaoyanJieguoVO result, ZhibiaoMcAndValueWbgjjsBtVO zhibiaoMcAndValueWbgjjsBtVO) {
        // 报表编码
        String[] baogaoBms = baogaoBm.split(",");
        // Entries from the property are compared exactly, without trimming, so spaces around
        // commas become part of a code.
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
            // The property text is reinterpreted byte for byte as UTF-8, so non-ASCII names read
            // from the properties file compare correctly.
            baogaomc = new String(ziduanMc.getBytes("ISO-8859-1"), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String[] baogaoMCs = baogaomc.split(",");
        for (String bgMc : baogaoMCs) {
            // A null name never matches.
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
    public List<WenjianxinxiVO> getWenjianNR(Map<String, Object> map) {
        return caiwuJuziNeirongMapper.getWenjianNR(map);
    }

    @Override
    public void saveDuowenjianjiaoyanJieguo(List<DuowenjianjiaoyanJGVO> InfoJiaoyanJGList) {
        // The batch insert is only issued when there is at least one row.
        if(InfoJiaoyanJGList.size() > 0){
            mapper.saveDuowenjianjiaoyanJieguo(InfoJiaoyanJGList);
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
        return mapper.getcaiwuYixing(wenjianId1, wenjianId2);
    }

    @Override
    public List<CaiWuYxAndSj> getCaiwuShuju(String wenjianId1, String wenjianId2) {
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
        if ("900074004".equals(mcAndValue.getShujuTzBm()) || "900074002".equals(mcAndValue.getShujuTzBm())) {
            // Any operator other than "-", including null, becomes "-".
            if ("-".equals(mcAndValue.getOperator())) {
                mcAndValue.setOperator("+");
            } else {
                mcAndValue.setOperator("-");
            }
        }
        // 按 X、Y 方向的数据类型编码再次翻转
        if ("900074004".equals(mcAndValue.getShujuTzBmx()) || "900074002".equals(mcAndValue.getShujuTzBmx())
                || "900074004".equals(mcAndValue.getShujuTzBmy()) || "900074002".equals(mcAndValue.getShujuTzBmy())) {
            if ("-".equals(mcAndValue.getOperator())) {
                mcAndValue.setOperator("+");
            } else {
                mcAndValue.setOperator("-");
            }
        }
    }
}
