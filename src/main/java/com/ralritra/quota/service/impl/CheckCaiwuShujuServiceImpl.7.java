package com.ralritra.quota.service.impl;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.ralritra.quota.common.bean.TvCvNameWBGJVO;
import com.ralritra.quota.common.utils.IdWorker;
import com.ralritra.quota.common.utils.UnifiedUnit;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.GlSjGuidVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.mapper.CheckCaiwuShujuMapper;
import com.ralritra.quota.mapper.CheckNerMapper;
import com.ralritra.quota.service.CheckCaiwuShujuService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class CheckCaiwuShujuServiceImpl implements CheckCaiwuShujuService {
    @Autowired
    CheckCaiwuShujuMapper mapper;

    @Autowired
    CheckNerMapper checkNerMapper;
    /**
     * num must be non-null, because it is unboxed for the comparison. Zero takes the negation
     * branch and still returns 0.
     */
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
     * For each linked pair of cells recorded for this file and rule, loads the left and right cell
     * rows and builds one result record. Pairs whose data cannot be loaded produce no record, so
     * the list can be shorter than the pair list. The output follows the mapper's order.
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkTygzTYWBKBGJ(String id, GuizeXinxiVO ruleVO, XiangmuGongsiVO xmgs) {

        List<CwJiaoyanJieguoVO> resltList = new ArrayList<>();
        CwJiaoyanJieguoVO cwJiaoyanJieguoVO=null;
        Map<String,Object> params=new HashMap<>();
        params.put("wenjianId", id);
        params.put("guizeidSx", ruleVO.getGuizeIdSx());
        //查询一致性关联表 取出关联关系

        List<GlSjGuidVO> glSjGuids = mapper.getGlSjGuid(params);
        // A missing or empty relation list returns an empty list, never null, so callers can
        // iterate without a check.
        if(glSjGuids==null||glSjGuids.size()==0){
            return resltList;
        }
        for (GlSjGuidVO glSjGuid : glSjGuids) {
            Map<String,Object> paramsL=new HashMap<>();
            Map<String,Object> paramsR=new HashMap<>();
            paramsL.put("wenjianId",id);
            paramsL.put("guizeidSx",ruleVO.getGuizeIdSx());
            paramsL.put("guid",glSjGuid.getGlsjGuid());
            // The guid is sent under both keys, so the table query can match on either name.
            paramsL.put("danyuangeId",glSjGuid.getGlsjGuid());
            paramsR.put("wenjianId",id);
            paramsR.put("guizeidSx",ruleVO.getGuizeIdSx());
            // The right-hand lookup uses the second guid of the pair, with the same file and rule
            // keys as the left.
            paramsR.put("guid",glSjGuid.getGlsjGuidt());
            paramsR.put("danyuangeId",glSjGuid.getGlsjGuidt());
            String glsjGuidTable = glSjGuid.getGlsjGuidTable();
            String glsjGuidtTable = glSjGuid.getGlsjGuidtTable();
            // Only the left table name is tested here. A pair with no left table name produces no
            // record, and the right table name is passed on as it is.
            if(glsjGuidTable!=null){
                  Map<String, Object>  glsjGuidMap = getListByTableName(glsjGuidTable, paramsL);
                  Map<String, Object>  glsjGuidMapR = getListByTableName(glsjGuidtTable, paramsR);
                // Both sides must load. If either lookup returns null, the pair is dropped
                // silently rather than reported with one side missing.
                if(glsjGuidMap == null || glsjGuidMapR == null){
                    continue;
                }
                TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
                TvCvNameWBGJVO tvcvNameVoR = new TvCvNameWBGJVO();
                // Every absent column becomes the literal string "NULL", not null. fastjson leaves
                // null properties out of its output by default, so the placeholder keeps each key
                // in the JSON written below.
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
                // A missing ZHI reaches the unit conversion as the string "NULL". The value is
                // scaled by the left cell's unit.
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
                // The right cell gets the left cell's unit, not its own YS_DANWEI. Both values are
                // therefore converted with the same unit and can be compared directly.
                tvcvNameVoR.setDanwei(danwei);

                // Spaces are stripped from the right side's report date only. The left side's date
                // is kept exactly as read.
                tvcvNameVoR.setBaogaoRq(glsjGuidMapR.get("BAOGAO_RQ") == null ? "NULL" : glsjGuidMapR.get("BAOGAO_RQ").toString().replace(" ",""));
                tvcvNameVoR.setBaogaoLxBm(glsjGuidMapR.get("BAOGAO_LX_BM") == null ? "NULL" : glsjGuidMapR.get("BAOGAO_LX_BM").toString());
                tvcvNameVoR.setRqZuobiao(glsjGuidMapR.get("RQ_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("RQ_ZUOBIAO").toString());
                tvcvNameVoR.setZtZuobiao(glsjGuidMapR.get("ZT_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("ZT_ZUOBIAO").toString());
                tvcvNameVoR.setDxZuobiao(glsjGuidMapR.get("DX_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("DX_ZUOBIAO").toString());
                tvcvNameVoR.setQjZuobiao(glsjGuidMapR.get("QJ_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("QJ_ZUOBIAO").toString());
                // This is the right cell's value, scaled by the left unit taken above.
                tvcvNameVoR.setZhi(UnifiedUnit.jisuanZhiByUnit(glsjGuidMapR.get("ZHI") == null ? "NULL" : glsjGuidMapR.get("ZHI").toString(),danwei));
                tvcvNameVoR.setDanyuangeId(glsjGuidMapR.get("DANYUANGE_ID") == null ? "NULL" : glsjGuidMapR.get("DANYUANGE_ID").toString());
                tvcvNameVoR.setZbZuobiao(glsjGuidMapR.get("ZB_ZUOBIAO") == null ? "NULL" : glsjGuidMapR.get("ZB_ZUOBIAO").toString());


                cwJiaoyanJieguoVO = new CwJiaoyanJieguoVO();
                // A missing sentence id defaults to "0", not the "NULL" placeholder used for the
                // other fields.
                cwJiaoyanJieguoVO.setJuziId(glSjGuid.getJUZI_ID() == null ? "0" : glSjGuid.getJUZI_ID() );
                cwJiaoyanJieguoVO.setZiduanmc(glSjGuid.getZiduanMc());
                cwJiaoyanJieguoVO.setJieguobianma(glSjGuid.getJieguobianma());
                cwJiaoyanJieguoVO.setBaogaoLx(glSjGuid.getBaoGaoLx() == null ? "NULL" : glSjGuid.getBaoGaoLx());
                cwJiaoyanJieguoVO.setBaogaoLxBm(glSjGuid.getBaoGaoLxBm() == null ? "NULL" : glSjGuid.getBaoGaoLxBm());
                // The report name and code come from the left cell row, not from the relation
                // record.
                cwJiaoyanJieguoVO.setBaogaoMc(glsjGuidMap.get("BAOGAO_MC") == null ? "NULL" : glsjGuidMap.get("BAOGAO_MC").toString());
                cwJiaoyanJieguoVO.setBaogaoMcBm(glsjGuidMap.get("BAOGAO_MC_BM") == null ? "NULL" : glsjGuidMap.get("BAOGAO_MC_BM").toString());
                // The computed value and the difference are scaled by the same left unit as both
                // cell values. This keeps them in the scale shown for the cells.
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
                // The unit and the original unit are both set to the left cell's unit.
                cwJiaoyanJieguoVO.setDanwei(danwei);
                cwJiaoyanJieguoVO.setYsdanwei(danwei);
                cwJiaoyanJieguoVO.setDanyuangeid(glSjGuid.getDanyuangeid());
                cwJiaoyanJieguoVO.setBaogaoRq(glSjGuid.getBAOGAO_RQ());
                // Same left-cell value as stored in the left snapshot, with the same "NULL"
                // fallback.
                cwJiaoyanJieguoVO.setZhi(UnifiedUnit.jisuanZhiByUnit(glsjGuidMap.get("ZHI") == null ? "NULL" : glsjGuidMap.get("ZHI").toString(),  danwei));

                cwJiaoyanJieguoVO.setQiancaozuo(glSjGuid.getQiancaozuo());
                cwJiaoyanJieguoVO.setHoucaozuo(glSjGuid.getHoucaozuo());
                // The left cell is stored as a single JSON object. The right cell goes into
                // ziduanZl as a one-element JSON array.
                cwJiaoyanJieguoVO.setZiduan(JSONObject.toJSONString(tvcvNameVo));
                List<Object> list=new ArrayList<>();
                list.add(tvcvNameVoR);
                cwJiaoyanJieguoVO.setZiduanZl(JSONObject.toJSONString(list));
                // Each record gets a fresh id, so running the check twice yields distinct records
                // for the same pair.
                cwJiaoyanJieguoVO.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString());
                cwJiaoyanJieguoVO.setWenjianId(id);
                cwJiaoyanJieguoVO.setGongsiId(xmgs.getGongsiId());
                cwJiaoyanJieguoVO.setXiangmuId(xmgs.getXiangmuId());
                cwJiaoyanJieguoVO.setGuizeId(ruleVO.getGuizeId());
                // The report period and company name fall back to "NULL" like the cell fields. The
                // other relation fields are copied even when null.
                cwJiaoyanJieguoVO.setBaogaoqi(glSjGuid.getBAOGAO_QI()==null?"NULL":glSjGuid.getBAOGAO_QI()  );
                cwJiaoyanJieguoVO.setGuizeIdSx(ruleVO.getGuizeIdSx());
                cwJiaoyanJieguoVO.setGongsiMc(glSjGuid.getGongsimc()==null?"NULL":glSjGuid.getGongsimc());

                Map<String, Object> map1 = new HashMap<>();
                map1.put("guizeIdSx",ruleVO.getGuizeIdSx());
                map1.put("guizeId",ruleVO.getGuizeId());
                String guizeMcGj = checkNerMapper.getGuizeMcByGuizeIdAndSx(map1)+","+ruleVO.getZiduanMc();
                // The left ZIDUAN_MC is read straight from the row without the "NULL" fallback. If
                // the column is absent, Java string concatenation writes "null" in lower case into
                // the name and the formula text.
                cwJiaoyanJieguoVO.setGuizeMc(glsjGuidMap.get("ZIDUAN_MC")+"+"+ruleVO.getGuizeMc());
                cwJiaoyanJieguoVO.setGongshiMs(glsjGuidMap.get("ZIDUAN_MC")+"+"+ruleVO.getGongshiMs());
                resltList.add(cwJiaoyanJieguoVO);
            }
        }
        return resltList;
    }


}
