/*
 * Exposes three GET endpoints that run consistency checks over a document's financial indicator
 * data: in-table, text-to-table and cross-table. Each endpoint takes a document id and optionally
 * a company type and a single rule. It first confirms that project-company info, dates and company
 * types exist. It then calls the matching per-type method once for each company type. Each
 * per-type method loads that type's dates and rules, dispatches on each rule's guizeIdSx to a
 * service check, and stores the non-null results in one insert. The per-type method returns 1 on
 * success and 0 on failure, and the endpoint sums these to decide the response code.
 */
package com.ralritra.quota.controller;

import com.alibaba.druid.util.StringUtils;
import com.ralritra.quota.common.result.ResponseParam;
import com.ralritra.quota.common.utils.CodeConstant;
import com.ralritra.quota.common.utils.Constant;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.DateLxbmMcbmVO;
import com.ralritra.quota.entity.VO.GongsiLxVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.entity.ner.VO.NerVO;
import com.ralritra.quota.service.CheckCaiwuShujuService;
import com.ralritra.quota.service.CheckNerService;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/testr")
public class TestCheckController {
    private static final Logger logger = LoggerFactory.getLogger(TestCheckController.class);

    /**
     * Supplies every lookup (company info, date lists, rules), every non-NER rule check and the
     * final insert of results.
     */
    @Autowired
    private CheckCaiwuShujuService checkCaiwuShujuService;
    /**
     * Supplies the NER entity groups and the NER-based text-to-table checks used only by
     * checkWbgj.
     */
    @Autowired
    private CheckNerService checkNerService;

    /**
     * Spring binds each unannotated String parameter from the query string by name, so any
     * parameter that is absent arrives as null. The response starts as success and is downgraded
     * only by the early returns or by a failed company type.
     */
    @ApiOperation(value = "执行表内勾稽检测", notes = "根据文档id检测指标数据")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "query")
    @RequestMapping(value = "/checkBngjByDocId", method = RequestMethod.GET, produces = "application/json")
    public ResponseParam checkBngjByDocId(String id, String guizeId, String guizeIdSx, String gongsiLx, String gongsiLxMc) {

        ResponseParam response = new ResponseParam();
        logger.info("BNGJ-START:" + id);
        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        String ret = Constant.SUCESS_CODE;
        // This doc-level map has no company type, so the gate queries below run across the whole
        // document. Each per-type method builds its own map that adds gslx.
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        map.put("jianceLxBm", CodeConstant.Code.INTABLECODE);
        List<GongsiLxVO> gsLxList = new ArrayList<>();
        // isEmpty treats both null and "" as absent here, so an empty gongsiLx falls back to
        // loading every company type of the document. The other two endpoints test only for null.
        if (!StringUtils.isEmpty(gongsiLx)) {
            GongsiLxVO vo = new GongsiLxVO();
            vo.setGongsiLx(gongsiLx);
            vo.setGongsiLxMc(gongsiLxMc);
            gsLxList.add(vo);
        } else {
            gsLxList = checkCaiwuShujuService.findGongsiLxByDocId(map);
        }
        List<GuizeXinxiVO> ruleList = new ArrayList<>();
        // A supplied guizeId replaces rule lookup with one hand-built rule that has fixed absCe
        // and jisuanGs strings. Only guizeId and guizeIdSx come from the caller. Without it the
        // list stays empty, and each per-type call loads its own rules from the service.
        if (guizeId != null) {
            GuizeXinxiVO vo = new GuizeXinxiVO();
            vo.setGuizeId(guizeId);
            vo.setGuizeIdSx(guizeIdSx);
            vo.setAbsCe("0.0000");
            vo.setJisuanGs("9000560007=9000560104+9000560105");
            ruleList.add(vo);
        }
        // These results only gate the run. checkBngj fetches company info and dates again with the
        // company type added to the query map.
        XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
        List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
        if (xmgs == null) {
            logger.info("项目公司信息不存在");
            response.setCode("204");
            response.setMsg("项目公司信息不存在");
            return response;
        }
        // Having no dates is not treated as an error: the code stays the success code and only the
        // message changes. Missing company info returns "204" and missing company types return
        // "205".
        if (dateList == null || dateList.size() <= 0) {
            logger.info("指标数据信息不存在");
            response.setCode(Constant.SUCESS_CODE);
            response.setMsg("指标数据信息不存在");
            return response;
        }
        if (gsLxList == null || gsLxList.size() <= 0) {
            logger.info("公司类型不存在");
            response.setCode("205");
            response.setMsg("公司类型不存在");
            return response;
        }
        // Each checkBngj call returns 1 or 0, so i counts the company types that finished without
        // an exception.
        int i = 0;
        for (GongsiLxVO vo : gsLxList) {
            i = i + checkBngj(id, vo, ruleList);
        }
        // With 3 company types where one throws, i is 2 and 2 < 3, so the whole call reports
        // FAIL_CODE. The results already inserted for the other types are kept, because each type
        // inserts on its own.
        if (i < gsLxList.size()){
           response.setCode(Constant.FAIL_CODE);
           response.setMsg("程序异常，执行失败");
        }
        // Elapsed milliseconds divided by 1000f give seconds as a float. For example, 2500 ms logs
        // as 2.5.
        logger.info("执行耗时0 : " + (System.currentTimeMillis() - startTime) / 1000f + " 秒 ");
        logger.info("BNGJ-END:" + ret + id);
        return response;
    }

    /**
     * Same flow as checkBngjByDocId, with the text-to-table detection code. It checks company
     * types before dates, so when both are missing the caller gets "205" rather than the no-data
     * message.
     */
    @ApiOperation(value = "执行文表勾稽检测", notes = "根据文档id检测指标数据")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "query")
    @RequestMapping(value = "/checkWbgjByDocId", method = RequestMethod.GET, produces = "application/json")
    public ResponseParam checkWbgjByDocId(String id, String guizeId, String guizeIdSx, String gongsiLx, String gongsiLxMc) {

        ResponseParam response = new ResponseParam();
        logger.info("WBGJ-START:" + id);
        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        String ret = Constant.SUCESS_CODE;
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        // This endpoint writes the detection code as a literal instead of a CodeConstant value.
        // checkWbgj must put the same literal into its own map.
        map.put("jianceLxBm", "9000580001005001002");
        List<GongsiLxVO> gsLxList = new ArrayList<>();
        // Only null triggers the lookup. An empty gongsiLx produces a single company type with an
        // empty value.
        if (gongsiLx != null) {
            GongsiLxVO vo = new GongsiLxVO();
            vo.setGongsiLx(gongsiLx);
            vo.setGongsiLxMc(gongsiLxMc);
            gsLxList.add(vo);
        } else {
            gsLxList = checkCaiwuShujuService.findGongsiLxByDocId(map);
        }
        List<GuizeXinxiVO> ruleList = new ArrayList<>();
        if (guizeId != null) {
            GuizeXinxiVO vo = new GuizeXinxiVO();
            vo.setGuizeId(guizeId);
            vo.setGuizeIdSx(guizeIdSx);
            vo.setAbsCe("0.0000");
            vo.setJisuanGs("9000560007=9000560104+9000560105");
            ruleList.add(vo);
        }
        XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
        List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
        if (xmgs == null) {
            logger.info("项目公司信息不存在");
            response.setCode("204");
            response.setMsg("项目公司信息不存在");
            return response;
        }
        if (gsLxList == null || gsLxList.size() <= 0) {
            logger.info("公司类型不存在");
            response.setCode("205");
            response.setMsg("公司类型不存在");
            return response;
        }
        if (dateList == null || dateList.size() <= 0) {
            logger.info("指标数据信息不存在");
            response.setCode(Constant.SUCESS_CODE);
            response.setMsg("指标数据信息不存在");
            return response;
        }
        int i = 0;
        for (GongsiLxVO vo : gsLxList) {
            i = i + checkWbgj(id, vo, ruleList);
        }
        if (i < gsLxList.size()){
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
        }
        logger.info("执行耗时0 : " + (System.currentTimeMillis() - startTime) / 1000f + " 秒 ");
        logger.info("WBGJ-END:" + ret + id);
        return response;
    }

    /**
     * Same flow for cross-table checks. Here the gate on dates uses the cross-table date query,
     * not the in-table date list.
     */
    @ApiOperation(value = "执行跨表勾稽检测", notes = "根据文档id检测指标数据")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "query")
    @RequestMapping(value = "/checkKbgjByDocId", method = RequestMethod.GET, produces = "application/json")
    public ResponseParam checkKbgjByDocId(String id, String guizeId, String guizeIdSx, String gongsiLx, String gongsiLxMc) {

        ResponseParam response = new ResponseParam();
        logger.info("KBGJ-START:" + id);
        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        String ret = Constant.SUCESS_CODE;
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        map.put("jianceLxBm", CodeConstant.Code.CROSSTABLECODE);
        List<GongsiLxVO> gsLxList = new ArrayList<>();
        if (gongsiLx != null) {
            GongsiLxVO vo = new GongsiLxVO();
            vo.setGongsiLx(gongsiLx);
            vo.setGongsiLxMc(gongsiLxMc);
            gsLxList.add(vo);
        } else {
            gsLxList = checkCaiwuShujuService.findGongsiLxByDocId(map);
        }
        List<GuizeXinxiVO> ruleList = new ArrayList<>();
        if (guizeId != null) {
            GuizeXinxiVO vo = new GuizeXinxiVO();
            vo.setGuizeId(guizeId);
            vo.setGuizeIdSx(guizeIdSx);
            vo.setAbsCe("0.0000");
            vo.setJisuanGs("9000560007=9000560104+9000560105");
            ruleList.add(vo);
        }
        XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
        // Uses the same date source that checkKbgj iterates, so passing this gate means the
        // per-type call will have cross-table dates for the document.
        List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);
        if (xmgs == null) {
            logger.info("项目公司信息不存在");
            response.setCode("204");
            response.setMsg("项目公司信息不存在");
            return response;
        }
        if (gsLxList == null || gsLxList.size() <= 0) {
            logger.info("公司类型不存在");
            response.setCode("205");
            response.setMsg("公司类型不存在");
            return response;
        }
        if (dateListKb == null || dateListKb.size() <= 0) {
            logger.info("指标数据信息不存在");
            response.setCode(Constant.SUCESS_CODE);
            response.setMsg("指标数据信息不存在");
            return response;
        }
        int i = 0;
        for (GongsiLxVO vo : gsLxList) {
            i = i + checkKbgj(id, vo, ruleList);
        }
        if (i < gsLxList.size()){
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
        }
        logger.info("执行耗时0 : " + (System.currentTimeMillis() - startTime) / 1000f + " 秒 ");
        logger.info("KBGJ-END:" + ret + id);
        return response;
    }


    /**
     * Runs every in-table rule for one company type and inserts the collected results in one
     * batch. Any exception aborts this type with 0 before its insert, so nothing partial is stored
     * for it.
     */
    public int checkBngj(String id, GongsiLxVO gslx, List<GuizeXinxiVO> ruleList) {
        long startTime = System.currentTimeMillis();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            map.put("jianceLxBm", CodeConstant.Code.INTABLECODE);
            // gslx is dereferenced here first, so a null company type throws, is caught below and
            // counts as a failure.
            map.put("gslx", gslx.getGongsiLx());
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
            // The fetched company object is overwritten with the current type so that the service
            // checks see this type and not the one stored for the document.
            if(xmgs != null && gslx != null){
                xmgs.setGongsiLx(gslx.getGongsiLx());
                xmgs.setGongsiLxMc(gslx.getGongsiLxMc());
            }
            List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
            // Rules with guizeIdSx BNGJDB and BNGJFBJS iterate this second date list instead of
            // dateList.
            List<DateLxbmMcbmVO> dateListFb = checkCaiwuShujuService.findFbDateLxBmMcBmByDocId(map);
            // Reassigning the parameter changes only this call's reference. The endpoint's empty
            // list stays empty, so every company type loads its own rule set.
            if (ruleList == null || ruleList.size() == 0) {
                ruleList = checkCaiwuShujuService.findRulesByDocIdAndGongsiLx(map);
            }
            if (xmgs != null && ruleList != null && ruleList.size() > 0) {
                // Dispatch on guizeIdSx. BNGJ and BNGJJS run once per dateList entry, BNGJDB and
                // BNGJFBJS run once per dateListFb entry, and BNGJHJ runs once with no date. Any
                // other value adds nothing. For example, a BNGJ rule and a BNGJHJ rule with 3
                // dates make 3 checkBngj calls and 1 checkBngjhj call.
                for (GuizeXinxiVO ruleVO : ruleList) {
                    // 执行表内勾稽
                    if ("BNGJ".equals(ruleVO.getGuizeIdSx()) || "BNGJJS".equals(ruleVO.getGuizeIdSx())) {
                        for (DateLxbmMcbmVO dlmVo : dateList) {
                            if ("BNGJ".equals(ruleVO.getGuizeIdSx())) {
                                list.addAll(checkCaiwuShujuService.checkBngj(id, ruleVO, dlmVo, xmgs));
                            }
                            // 执行表内计算
                            if ("BNGJJS".equals(ruleVO.getGuizeIdSx())) {
                                list.addAll(checkCaiwuShujuService.checkBngjjs(id, ruleVO, dlmVo, xmgs));
                            }
                        }
                    }
                    // 执行表内勾稽
                    if ("BNGJDB".equals(ruleVO.getGuizeIdSx()) || "BNGJFBJS".equals(ruleVO.getGuizeIdSx())) {
                        for (DateLxbmMcbmVO dlmVo : dateListFb) {
                            if ("BNGJDB".equals(ruleVO.getGuizeIdSx())) {
                                list.addAll(checkCaiwuShujuService.checkBngjdb(id, ruleVO, dlmVo, xmgs));
                            }
                            // 执行表内计算
                            if ("BNGJFBJS".equals(ruleVO.getGuizeIdSx())) {
                                list.addAll(checkCaiwuShujuService.checkBngjfbjs(id, ruleVO, dlmVo, xmgs));
                            }
                        }
                    }
                    // This check is not inside a date loop, so it runs exactly once per rule.
                    if ("BNGJHJ".equals(ruleVO.getGuizeIdSx())) {
                        list.addAll(checkCaiwuShujuService.checkBngjhj(id, ruleVO, xmgs));
                    }
                }
                logger.info("所有的子线程都结束了！" + list.size());
                // When there are no rules or no company info, or the checks find nothing, no
                // insert happens and the method still returns 1.
                if (list != null && list.size() > 0) {
                    // Spring beans default to singleton scope, so this lock serializes inserts
                    // from concurrent requests handled by this controller instance.
                    synchronized (this) {
                        // Service checks may return null entries. These are dropped before the
                        // insert.
                        list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                        checkCaiwuShujuService.insertResults(list);
                    }
                }
            }
        } catch (Exception e) {
            // The exception is only logged. The caller sees the failure solely through the 0
            // return.
            logger.error("failed!", e);
            return 0;
        }
        logger.info(gslx.getGongsiLx() + ":BNGJ-TIME: " + (System.currentTimeMillis() - startTime) / 1000f + " s ");

        return 1;

    }


    /**
     * Runs the text-to-table rules for one company type. These include date-based checks,
     * cross-table date checks and NER checks that iterate entity groups from checkNerService. All
     * results go into one batch insert, and any exception makes it return 0 with nothing inserted.
     */
    public int checkWbgj(String id, GongsiLxVO gslx, List<GuizeXinxiVO> ruleList) {
        long startTime = System.currentTimeMillis();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            map.put("jianceLxBm", "9000580001005001002");
            // gslx is put into the map only after this call, so the company lookup here uses only
            // docId and the detection code. Every later query sees the company type.
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
            map.put("gslx", gslx.getGongsiLx());
            if(xmgs != null && gslx != null){
                xmgs.setGongsiLx(gslx.getGongsiLx());
                xmgs.setGongsiLxMc(gslx.getGongsiLxMc());
            }
            List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
            // WBKBJS and WBKBDB rules iterate these cross-table dates, not dateList.
            List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);
            if (ruleList == null || ruleList.size() <= 0) {
                ruleList = checkCaiwuShujuService.findRulesByDocIdAndGuizeIdSxs(map);
            }
            checkNerService.findNerListG1(map);
            // Each entity group feeds one NER rule kind: G2 feeds WBGJNERBL, G3 feeds WBGJNERZZB,
            // G4 feeds WBGJNERYSZZB and G5 feeds WBGJNER. These lists are loaded even when no rule
            // of that kind is present.
            List<NerVO> nerListG2 = checkNerService.findNerListG2(map);
            List<NerVO> nerListG3 = checkNerService.findNerListG3(map);
            List<NerVO> nerListG4 = checkNerService.findNerListG4(map);
            List<NerVO> nerListG5 = checkNerService.findNerListG5(map);
            if (xmgs != null && ruleList != null && ruleList.size() > 0) {
                for (GuizeXinxiVO ruleVO : ruleList) {
                    // 执行文表勾稽
                    if ("WBGJ".equals(ruleVO.getGuizeIdSx()) || "WBGJJS".equals(ruleVO.getGuizeIdSx())) {
                        for (DateLxbmMcbmVO dlmVo : dateList) {
                            if ("WBGJ".equals(ruleVO.getGuizeIdSx())) {
                                list.addAll(checkCaiwuShujuService.checkWbgj(id, ruleVO, dlmVo, xmgs));
                            }
                            // 执行文表计算
                            if ("WBGJJS".equals(ruleVO.getGuizeIdSx())) {
                                list.addAll(checkCaiwuShujuService.checkWbgjjs(id, ruleVO, dlmVo, xmgs));
                            }
                        }
                    }

                    // For every cross-table date, each matching branch adds that check's results
                    // for this rule.
                    if ("WBKBJS".equals(ruleVO.getGuizeIdSx()) || "WBKBDB".equals(ruleVO.getGuizeIdSx())) {
                        for (DateLxbmMcbmVO dlmVo : dateListKb) {
                            // 执行文表跨表计算
                            if ("WBKBJS".equals(ruleVO.getGuizeIdSx())) {
                                list.addAll(checkCaiwuShujuService.checkWbkbjs(id, ruleVO, dlmVo, xmgs));
                            }
                            // 执行文表跨表勾稽
                            if ("WBKBDB".equals(ruleVO.getGuizeIdSx())) {
                                list.addAll(checkCaiwuShujuService.checkWbkbdb(id, ruleVO, dlmVo, xmgs));
                            }
                            // 执行跨表统一规则
                            if ("WBGJNER".equals(ruleVO.getGuizeIdSx())) {
                               list.addAll(checkCaiwuShujuService.checkTygz(id, ruleVO, xmgs));
                            }

                        }
                    }

                    // 执行文表NER
                    if ("WBGJNERBL".equals(ruleVO.getGuizeIdSx())) {
                        for (NerVO vo : nerListG2) {
                            list.addAll(checkNerService.WBGJNERBL(id, vo, ruleVO, xmgs));
                        }
                    }
                    // Each NER branch makes one service call per entity in its group. A rule whose
                    // guizeIdSx matches none of the branches adds nothing.
                    if ("WBGJNERZZB".equals(ruleVO.getGuizeIdSx())) {
                        for (NerVO vo : nerListG3) {
                            list.addAll(checkNerService.WBGJNERZZB(id, vo, ruleVO, xmgs));
                        }
                    }
                    if ("WBGJNERYSZZB".equals(ruleVO.getGuizeIdSx())) {
                        for (NerVO vo : nerListG4) {
                            list.addAll(checkNerService.WBGJNERYSZZB(id, vo, ruleVO, xmgs));
                        }
                    }
                    if ("WBGJNER".equals(ruleVO.getGuizeIdSx())) {
                        for (NerVO vo : nerListG5) {
                            list.addAll(checkNerService.WBGJNER(id, vo, ruleVO, xmgs));
                        }
                    }
                }
                logger.info("所有的子线程都结束了！" + list.size());
                if (list != null && list.size() > 0) {
                    synchronized (this) {
                        list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                        checkCaiwuShujuService.insertResults(list);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("failed!", e);
            return 0;
        }
        logger.info(gslx.getGongsiLx() + ":WBGJ-TIME: " + (System.currentTimeMillis() - startTime) / 1000f + " s ");

        return 1;
    }

    /**
     * Runs the cross-table rules for one company type over the cross-table date list. Only KBGJ
     * and KBGJJS rules produce results. All results go into one batch insert, and the method
     * returns 0 on any exception.
     */
    public int checkKbgj(String id, GongsiLxVO gslx, List<GuizeXinxiVO> ruleList) {
        long startTime = System.currentTimeMillis();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            map.put("jianceLxBm", CodeConstant.Code.CROSSTABLECODE);
            map.put("gslx", gslx.getGongsiLx());
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
            if(xmgs != null && gslx != null){
                xmgs.setGongsiLx(gslx.getGongsiLx());
                xmgs.setGongsiLxMc(gslx.getGongsiLxMc());
            }
            List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);
            if (ruleList == null || ruleList.size() <=0) {
                ruleList = checkCaiwuShujuService.findRulesByDocIdAndGuizeIdSxs(map);
            }
            if (xmgs != null && ruleList != null && ruleList.size() > 0) {
                // The date loop is the outer loop here, unlike in checkBngj. For example, 2 dates
                // and the rules KBGJ and KBGJJS make 4 service calls, and their results are
                // grouped by date.
                for (DateLxbmMcbmVO dlmVo : dateListKb) {
                    for (GuizeXinxiVO ruleVO : ruleList) {
                        if ("KBGJ".equals(ruleVO.getGuizeIdSx())) {
                            list.addAll(checkCaiwuShujuService.checkKbgj(id, ruleVO, dlmVo, xmgs));
                        }
                        // 执行跨表计算
                        if ("KBGJJS".equals(ruleVO.getGuizeIdSx())) {
                            list.addAll(checkCaiwuShujuService.checkKbgjjs(id, ruleVO, dlmVo, xmgs));
                        }
                    }

                }
                logger.info("所有的子线程都结束了！" + list.size());
                if (list != null && list.size() > 0) {
                    // This is the same lock on this instance as in the other two methods, so
                    // inserts of all three check kinds are serialized against each other.
                    synchronized (this) {
                        list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                        checkCaiwuShujuService.insertResults(list);
                    }
                }
            }
        } catch (Exception e) {
            logger.error("failed!", e);
            return 0;
        }
        logger.info(gslx.getGongsiLx() + ":KBGJ-TIME: " + (System.currentTimeMillis() - startTime) / 1000f + " s ");

        return 1;
    }

}
