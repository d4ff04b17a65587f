package com.ralritra.quota.service.impl;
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

/**
 * Every public method runs in one transaction, so all mapper queries made during a check share it.
 */
@Service
@Transactional
public class CheckCaiwuShujuServiceImpl implements CheckCaiwuShujuService{

    @Autowired
    CheckCaiwuShujuMapper mapper;

    @Autowired
    CheckNerMapper checkNerMapper;


    /**
     * Builds one check result per linked cell pair found for the file and the rule's guizeIdSx.
     * Each result holds both cells' details, their shared unit and values converted to it. Returns
     * an empty list, never null, when nothing matches.
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkTygz(String id, GuizeXinxiVO guizeXinxiVO, XiangmuGongsiVO pBVO) {
        List<CwJiaoyanJieguoVO> resltList = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        params.put("wenjianId",id);
        params.put("guizeidSx", guizeXinxiVO.getGuizeIdSx());
        List<GlSjGuidVO> glSjGuidVOS  = mapper.getGlSjGuid(params);
        // No linked pairs for this file and rule yields an empty result rather than null.
        if (glSjGuidVOS == null || glSjGuidVOS.size() == 0){
            return resltList;
        }
        for (GlSjGuidVO vo : glSjGuidVOS) {
            Map<String, Object> paramsl = new HashMap<>();
            Map<String, Object> paramsr = new HashMap<>();
            paramsl.put("wenjianId",id);
            paramsl.put("guizeidSx", guizeXinxiVO.getGuizeIdSx());
            paramsl.put("guid", vo.getGlsjGuid());
            // The same id is put under both "guid" and "danyuangeId", so the lookup can match on
            // either key name.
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
            Map<String, Object> glsj_guidt_map =   getListByTableName(glsj_guidt_table,paramsr);

            Object ziduanBmL = glsj_guid_map.get("ZIDUAN_BM");
            Object ziduanBmR = glsj_guidt_map.get("ZIDUAN_BM");

            // A pair is skipped, producing no result row, when either cell has no field code.
            if (glsj_guid_map == null || glsj_guidt_map == null || ziduanBmL == null || ziduanBmR == null ) {
                continue;
            }
            TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
            TvCvNameWBGJVO tvcvNameVoR = new TvCvNameWBGJVO();
            //获取左右两边统一的单位
            String bigDw = UnifiedUnit.getBigUnit( glsj_guid_map.get("YS_DANWEI") == null ? null :  glsj_guid_map.get("YS_DANWEI").toString(),
                    glsj_guidt_map.get("YS_DANWEI") == null ? null : glsj_guidt_map.get("YS_DANWEI").toString());

            // Absent columns are stored as the text "NULL", not Java null, so the serialized JSON
            // always carries every key; code reading these fields must test for that string.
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
            // Both title id fields take the same BIAOTI_ID column.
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
            // A missing value reaches the unit conversion as the string "NULL", not as null.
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
            // Spaces are stripped from the right cell's report date, while the left cell's date is
            // kept as read.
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
            // A missing sentence id defaults to "0" here, unlike the "NULL" placeholder used for
            // the cell snapshots.
            jieguoVo.setJuziId(glsj_guid_map.get("JUZI_ID") == null ?  "0" : glsj_guid_map.get("JUZI_ID").toString());  //读取当前左边的单元格的句子id
            jieguoVo.setZiduanmc(vo.getZiduanMc());
            jieguoVo.setJieguobianma(vo.getJieguobianma());
            jieguoVo.setBaogaoLx(vo.getBaoGaoLx() ==  null ? "NULL" : vo.getBaoGaoLx());
            jieguoVo.setBaogaoLxBm(vo.getBaoGaoLxBm() == null ? "NULL" : vo.getBaoGaoLxBm());
            jieguoVo.setBaogaoMc(vo.getBaogaoMc());
            jieguoVo.setBaogaoMcBm(vo.getBaoGaoMcBm());
            jieguoVo.setJieguoLx(vo.getJieguolx());
            jieguoVo.setJieguoLxBm(vo.getJieguolxbm());
            jieguoVo.setJieguomiaoshu(vo.getJieguomiaoshu());
            jieguoVo.setGongsiLx(vo.getGongsilx());
            jieguoVo.setGongsiLx(vo.getGongsilxmc());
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
            // Both unit fields carry the shared unit, not the cells' original units.
            jieguoVo.setYsdanwei(bigDw);
            jieguoVo.setDanyuangeid(vo.getDanyuangeid());
            jieguoVo.setBaogaoRq(vo.getBAOGAO_RQ());

            /**-------------------------专为单元格做的单位设置-------------------------------*/
            jieguoVo.setZhi(UnifiedUnit.jisuanZhiByUnit(glsj_guid_map.get("ZHI") == null ? "NULL" :  glsj_guid_map.get("ZHI").toString(),bigDw));//设置单位与表左边相同
            jieguoVo.setJisuanzhi(UnifiedUnit.jisuanZhiByUnit(vo.getJisuanzhi(),bigDw));
            // 设置差值
            jieguoVo.setChazhi(UnifiedUnit.jisuanZhiByUnit(vo.getChazhi(),bigDw));

            jieguoVo.setQiancaozuo(vo.getQiancaozuo());
            jieguoVo.setHoucaozuo(vo.getHoucaozuo());

            // The left cell is stored as a single JSON object, while the right cell is wrapped in
            // a one-element list, so ziduanZl is always a JSON array.
            jieguoVo.setZiduan(JSONObject.toJSONString(tvcvNameVo));//左表的信息
            List<Object> list = new ArrayList<>();
            list.add(tvcvNameVoR);
            jieguoVo.setZiduanZl(JSONObject.toJSONString(list));//右表的字段信息放到列表中
            // Every result row gets a fresh id from the shared IdWorker instance, so repeated
            // checks of the same file never reuse a record code.
            jieguoVo.setJiaoyanJlBm(IdWorker.getInstance().nextId().toString());
            jieguoVo.setWenjianId(id);
            jieguoVo.setGongsiId(pBVO.getGongsiId());
            jieguoVo.setXiangmuId(pBVO.getXiangmuId());
            jieguoVo.setGuizeId(guizeXinxiVO.getGuizeId());

            // Report period and company name fall back to "NULL" like the cell fields, while most
            // other copied fields keep whatever the pair row holds, null included.
            jieguoVo.setBaogaoqi(vo.getBAOGAO_QI() == null ? "NULL" : vo.getBAOGAO_QI());
            jieguoVo.setGuizeIdSx(guizeXinxiVO.getGuizeIdSx());
            jieguoVo.setGongsiMc(vo.getGongsimc() == null ? "NULL" : vo.getGongsimc());

            Map<String,Object> guizeParams = new HashMap<>();
            guizeParams.put("guizeIdSx", guizeXinxiVO.getGuizeIdSx());
            guizeParams.put("guizeId", guizeXinxiVO.getGuizeId());

            String guizeMc = checkNerMapper.getGuizeMcByGuizeIdAndSx(guizeParams);
            String guizeMcStrh = guizeMc + "," + guizeXinxiVO.getZiduanMc();
            // Rule name and formula text are prefixed with the left cell's field name and a "+";
            // if ZIDUAN_MC is absent, Java string concatenation writes "null" in its place.
            jieguoVo.setGuizeMc(glsj_guid_map.get("ZIDUAN_MC") + "+" + guizeXinxiVO.getGuizeMc());
            jieguoVo.setGongshiMs(glsj_guid_map.get("ZIDUAN_MC") + "+" + guizeXinxiVO.getGongshiMs());
            resltList.add(jieguoVo);
        }
        return resltList;
    }


}
