/*
 * Runs three kinds of balance-linkage checks on one document's indicator data over GET endpoints
 * and stores what the checks return. Each endpoint builds a query map from the document id and a
 * check-type code. It asks CheckCaiwuShujuService for the document's project and company, its data
 * groups and its rules, and returns early with a status code when one of these is missing.
 * Otherwise it pairs rules with data groups, picks a service check by each rule's guizeIdSx, and
 * collects every returned result into one list for insertResults. Any exception turns the response
 * into FAIL_CODE.
 */
package com.ralritra.quota.controller;

import com.ralritra.quota.common.result.ResponseParam;
import com.ralritra.quota.common.utils.CodeConstant;
import com.ralritra.quota.common.utils.Constant;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.DateLxbmMcbmVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.service.CheckCaiwuShujuService;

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

/**
 * @Description 勾稽检测测试控制器
 */
@RestController
public class TestQuotaCheckController {

    /**
     * Shared by all three endpoints for start and end markers, missing-data notices and elapsed
     * time.
     */
    private static final Logger logger = LoggerFactory.getLogger(TestQuotaCheckController.class);


    /**
     * Field-injected service that does every lookup, every rule check and the final insert; the
     * controller keeps no other state of its own.
     */
    @Autowired
    private CheckCaiwuShujuService checkCaiwuShujuService;

    /**
     * @param id 文档ID
     * @return ResponseParam
     * @Method checkBngjByDocId
     * @Description 根据文档id检测指标数据
     */
    @ApiOperation(value = "执行表内勾稽检测", notes = "根据文档id检测指标数据")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "query")
    @RequestMapping(value = "/checkBngjByDocId", method = RequestMethod.GET,produces = "application/json")
    public ResponseParam checkBngjByDocId(String id,String guizeId,String guizeIdSx) {
        ResponseParam response=new ResponseParam();

        logger.info("BNGJ-START:"+id);
        // 开始时间
        long startTime = System.currentTimeMillis();
        // Success is the default outcome, overwritten only by an early-return branch or by the
        // exception handler below.
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        //检测状态
        String ret = Constant.SUCESS_CODE;
        // Everything from the lookups to the insert runs inside this try, so a failing service
        // call is reported as FAIL_CODE instead of propagating; the early returns inside it skip
        // the END and TIME log lines after the catch.
        try{
            // Collects the results of every check call for this request; it is local, so
            // concurrent requests never share it.
            List<CwJiaoyanJieguoVO> list = new ArrayList<>();
            Map<String,Object> map = new HashMap<>();
            // One map carries the document id and the check-type code and is passed unchanged to
            // every lookup below.
            map.put("docId", id);
            //9000580001005001001 表内勾稽
            map.put("jianceLxBm",CodeConstant.Code.INTABLECODE);
            //根据文档ID查询所属公司和项目
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);

            //根据文档ID查询报表指标数据信息
            List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
            //根据文档ID查询附表指标数据信息
            List<DateLxbmMcbmVO> dateListFb = checkCaiwuShujuService.findFbDateLxBmMcBmByDocId(map);
            //根据文档ID查询该文档所需的指定规则信息
            List<GuizeXinxiVO> ruleList = new ArrayList<>();
            // When the request names a rule id, the document's configured rules are bypassed and
            // one rule is built from the request, with the request's guizeIdSx, a zero tolerance
            // and a fixed formula string; without a rule id the configured rules are loaded
            // instead.
            if (guizeId!=null){
                GuizeXinxiVO vo = new GuizeXinxiVO();
                vo.setGuizeId(guizeId);
                vo.setGuizeIdSx(guizeIdSx);
                vo.setAbsCe("0.0000");
                vo.setJisuanGs("9000560007=9000560104+9000560105");
                ruleList.add(vo);
            }else {
                ruleList = checkCaiwuShujuService.findRulesByDocIdAndGuizeIdSxs(map);
            }
            // All lookups have already run by here; the checks go in this order, so a missing
            // project or company (204) wins over missing rules (202) and over missing data.
            if (xmgs==null){
                logger.info("项目公司信息不存在");
                response.setCode("204");
                response.setMsg("项目公司信息不存在");
                return response;
            }
            if (ruleList==null||ruleList.size()<=0){
                logger.info("该文件对应规则信息不存在");
                response.setCode("202");
                response.setMsg("该文件对应规则信息不存在");
                return response;
            }
            // Missing report data is not an error: the code stays success and only the message
            // changes, so callers must read msg to tell this case from a finished check.
            if (dateList==null||dateList.size()<=0){
                logger.info("指标数据信息不存在");
                response.setCode(Constant.SUCESS_CODE);
                response.setMsg("指标数据信息不存在");
                return response;
            }

            //循环遍历所有规则
            if(xmgs!=null&&ruleList!=null&&ruleList.size()>0){
                // Each rule is checked against the report data groups or the attached-table
                // groups, chosen by its guizeIdSx; a null or unhandled value selects no check.
                // Example: one BNGJ rule, one BNGJDB rule, three report groups and two attached
                // groups give three checkBngj calls and two checkBngjdb calls.
                for(GuizeXinxiVO ruleVO:ruleList){
                    if("BNGJ".equals(ruleVO.getGuizeIdSx())||"BNGJJS".equals(ruleVO.getGuizeIdSx())){
                        for(DateLxbmMcbmVO dlmVo:dateList){
                            if("BNGJ".equals(ruleVO.getGuizeIdSx())){
                                list.addAll(checkCaiwuShujuService.checkBngj(id,ruleVO,dlmVo,xmgs));
                            }
                            if("BNGJJS".equals(ruleVO.getGuizeIdSx())){
                                list.addAll(checkCaiwuShujuService.checkBngjjs(id,ruleVO,dlmVo,xmgs));
                            }
                        }
                    }


                    if("BNGJDB".equals(ruleVO.getGuizeIdSx())||"BNGJFBJS".equals(ruleVO.getGuizeIdSx())){
                        // dateListFb was not gated above: an empty list just yields no results,
                        // and a null one throws inside the try and ends in FAIL_CODE.
                        for(DateLxbmMcbmVO dlmVo:dateListFb){
                            if("BNGJDB".equals(ruleVO.getGuizeIdSx())){
                                list.addAll(checkCaiwuShujuService.checkBngjdb(id,ruleVO,dlmVo,xmgs));
                            }
                            if("BNGJFBJS".equals(ruleVO.getGuizeIdSx())){
                                list.addAll(checkCaiwuShujuService.checkBngjfbjs(id,ruleVO,dlmVo,xmgs));
                            }
                        }
                    }
                }

                logger.info("所有的子线程都结束了！");

                //检测结果入库
                if(list != null && list.size()>0 ){
                    // Spring controllers are singletons by default, so locking on this makes the
                    // inserts of concurrent requests to this controller run one at a time.
                    synchronized(this) {
                        list.add(null);
                        list.add(null);
                        // Drops every null entry, including any null a check call returned and the
                        // two added just above, so insertResults receives only result objects.
                        list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                        checkCaiwuShujuService.insertResults(list);
                    }
                }
            }
            // Elapsed seconds come from float division by 1000.00f; for example 2350 ms is logged
            // as 2.35.
            logger.info("执行耗时0 : "+(System.currentTimeMillis()-startTime)/ 1000.00f+" 秒 ");
        } catch (Exception e) {
            // ret only feeds the END log line; the response itself carries the failure code and
            // message.
            ret=Constant.FAIL_CODE;
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            e.printStackTrace();
            logger.error("failed!", e);
        }
        logger.info("BNGJ-END:" + ret + id);
        logger.info("TIME : " + ((System.currentTimeMillis() - startTime) / 1000.00f) + " s");
        String time = ((System.currentTimeMillis() - startTime) / 1000.00f) + " s ";
        return response;

    }

    /**
     * @param id 文档ID
     * @return ResponseParam
     * @Method checkWbgjByDocId
     * @Description 根据文档id检测指标数据
     */
    @ApiOperation(value = "执行文表勾稽检测", notes = "根据文档id检测指标数据")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "query")
    @RequestMapping(value = "/checkWbgjByDocId", method = RequestMethod.GET,produces = "application/json")
    public ResponseParam checkWbgjByDocId(String id,String guizeId,String guizeIdSx) {
        // Same flow as the in-table endpoint, but for text-to-table rules: report data groups
        // serve WBGJ and WBGJJS, while the cross-table data groups serve WBKBJS and WBKBDB.
        ResponseParam response=new ResponseParam();

        logger.info("WBGJ-START:"+id);
        // 开始时间
        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        //检测状态
        String ret = Constant.SUCESS_CODE;
        try{
            List<CwJiaoyanJieguoVO> list = new ArrayList<>();
            Map<String,Object> map = new HashMap<>();
            // The same map feeds the project, report-data, cross-table-data and rule lookups.
            map.put("docId", id);
            //9000580001005001001表内勾稽 ,9000580001005001002文表勾稽，9000580001005001003跨表勾稽
            map.put("jianceLxBm","9000580001005001002");
            //根据文档ID查询所属公司和项目
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);

            //根据文档ID查询报表指标数据信息
            List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
            //根据文档ID查询《跨表勾稽检测》的指标数据
            List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);
            //根据文档ID查询该文档所需的指定规则信息
            List<GuizeXinxiVO> ruleList = new ArrayList<>();
            // A request rule id replaces the configured rules with one built rule, exactly as in
            // the in-table endpoint.
            if (guizeId!=null){
                GuizeXinxiVO vo = new GuizeXinxiVO();
                vo.setGuizeId(guizeId);
                vo.setGuizeIdSx(guizeIdSx);
                vo.setAbsCe("0.0000");
                vo.setJisuanGs("9000560007=9000560104+9000560105");
                ruleList.add(vo);
            }else {
                ruleList = checkCaiwuShujuService.findRulesByDocIdAndGuizeIdSxs(map);
            }


            if (xmgs==null){
                logger.info("项目公司信息不存在");
                response.setCode("204");
                response.setMsg("项目公司信息不存在");
                return response;
            }
            if (ruleList==null||ruleList.size()<=0){
                logger.info("该文件对应规则信息不存在");
                response.setCode("202");
                response.setMsg("该文件对应规则信息不存在");
                return response;
            }
            // Only the report data list gates the run; an empty cross-table list is not checked
            // and just leaves WBKB rules without results.
            if (dateList==null||dateList.size()<=0){
                logger.info("指标数据信息不存在");
                response.setCode(Constant.SUCESS_CODE);
                response.setMsg("指标数据信息不存在");
                return response;
            }

            //循环遍历所有规则
            if(xmgs!=null&&ruleList!=null&&ruleList.size()>0){
                for(GuizeXinxiVO ruleVO:ruleList){
                    if("WBGJ".equals(ruleVO.getGuizeIdSx())||"WBGJJS".equals(ruleVO.getGuizeIdSx())){
                        for(DateLxbmMcbmVO dlmVo:dateList){
                            if("WBGJ".equals(ruleVO.getGuizeIdSx())){
                                list.addAll(checkCaiwuShujuService.checkWbgj(id,ruleVO,dlmVo,xmgs));
                            }
                            if("WBGJJS".equals(ruleVO.getGuizeIdSx())){
                                list.addAll(checkCaiwuShujuService.checkWbgjjs(id,ruleVO,dlmVo,xmgs));
                            }
                        }
                    }


                    // WBKB rule types iterate the cross-table data groups, not the report data
                    // groups.
                    if("WBKBJS".equals(ruleVO.getGuizeIdSx())||"WBKBDB".equals(ruleVO.getGuizeIdSx())){
                        for(DateLxbmMcbmVO dlmVo:dateListKb){
                            if("WBKBJS".equals(ruleVO.getGuizeIdSx())){
                                list.addAll(checkCaiwuShujuService.checkWbkbjs(id,ruleVO,dlmVo,xmgs));
                            }
                            if("WBKBDB".equals(ruleVO.getGuizeIdSx())){
                                list.addAll(checkCaiwuShujuService.checkWbkbdb(id,ruleVO,dlmVo,xmgs));
                            }
                        }
                    }
                }

                logger.info("所有的子线程都结束了！");

                //检测结果入库
                if(list != null && list.size()>0 ){
                    // This endpoint does no null filtering before the insert, so the list goes to
                    // insertResults exactly as the checks filled it.
                    synchronized(this) {
                        checkCaiwuShujuService.insertResults(list);
                    }
                }
            }
            logger.info("执行耗时0 : "+(System.currentTimeMillis()-startTime)/ 1000.00f+" 秒 ");
        } catch (Exception e) {
            ret=Constant.FAIL_CODE;
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            e.printStackTrace();
            logger.error("failed!", e);
        }
        logger.info("WBGJ-END" + ret + id);
        logger.info("TIME : " + ((System.currentTimeMillis() - startTime) / 1000.00f) + " s");
        String time = ((System.currentTimeMillis() - startTime) / 1000.00f) + " s ";
        return response;

    }

    /**
     * @param id 文档ID
     * @return ResponseParam
     * @Method checkKbgjByDocId
     * @Description 根据文档id检测指标数据
     */
    @ApiOperation(value = "执行跨表勾稽检测", notes = "根据文档id检测指标数据")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "query")
    @RequestMapping(value = "/checkKbgjByDocId", method = RequestMethod.GET,produces = "application/json")
    public ResponseParam checkKbgjByDocId(String id,String guizeId,String guizeIdSx) {
        // Cross-table check driven only by the request's rule: no configured rules are loaded, and
        // only the cross-table data groups are read.
        ResponseParam response=new ResponseParam();

        logger.info("KBGJ-START:"+id);
        // 开始时间
        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        //检测状态
        String ret = Constant.SUCESS_CODE;
        try{
            List<CwJiaoyanJieguoVO> list = new ArrayList<>();
            Map<String,Object> map = new HashMap<>();
            map.put("docId", id);
            //9000580001005001001表内勾稽 ,9000580001005001002文表勾稽，9000580001005001003跨表勾稽
            map.put("jianceLxBm",CodeConstant.Code.CROSSTABLECODE);
            //根据文档ID查询所属公司和项目
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);

            //根据文档ID查询《跨表勾稽检测》的指标数据
            List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);
            //使用请求中指定的规则
            List<GuizeXinxiVO> ruleList = new ArrayList<>();
            // The rule carries only the request's id and guizeIdSx, with no tolerance or formula,
            // so ruleList always holds exactly one entry, even when both parameters are null.
            GuizeXinxiVO vo = new GuizeXinxiVO();
            vo.setGuizeId(guizeId);
            vo.setGuizeIdSx(guizeIdSx);
            ruleList.add(vo);


            if (xmgs==null){
                logger.info("项目公司信息不存在");
                response.setCode("204");
                response.setMsg("项目公司信息不存在");
                return response;
            }
            if (ruleList==null||ruleList.size()<=0){
                logger.info("该文件对应规则信息不存在");
                response.setCode("202");
                response.setMsg("该文件对应规则信息不存在");
                return response;
            }
            // The cross-table list is the gate here, since it is the only data this endpoint
            // reads.
            if (dateListKb==null||dateListKb.size()<=0){
                logger.info("指标数据信息不存在");
                response.setCode(Constant.SUCESS_CODE);
                response.setMsg("指标数据信息不存在");
                return response;
            }

            //循环遍历所有规则
            if(xmgs!=null&&ruleList!=null&&ruleList.size()>0){

                // Data groups form the outer loop and rules the inner one. With the single rule,
                // the call count equals the number of groups: five groups and guizeIdSx KBGJ give
                // five checkKbgj calls. Any other guizeIdSx yields an empty list, so nothing is
                // inserted and success is returned.
                for(DateLxbmMcbmVO dlmVo:dateListKb){
                    for(GuizeXinxiVO ruleVO:ruleList){
                        if("KBGJ".equals(ruleVO.getGuizeIdSx())){
                            // Logs the rule id before each KBGJ call, once per data group.
                            logger.info("===="+ruleVO.getGuizeId());
                            list.addAll(checkCaiwuShujuService.checkKbgj(id,ruleVO,dlmVo,xmgs));
                        }
                        if("KBGJJS".equals(ruleVO.getGuizeIdSx())){
                            list.addAll(checkCaiwuShujuService.checkKbgjjs(id,ruleVO,dlmVo,xmgs));
                        }
                    }
                }
                logger.info("所有的子线程都结束了！");

                //检测结果入库
                if(list != null && list.size()>0 ){
                    synchronized(this) {
                        checkCaiwuShujuService.insertResults(list);
                    }
                }
            }
            logger.info("执行耗时0 : "+(System.currentTimeMillis()-startTime)/ 1000.00f+" 秒 ");
        } catch (Exception e) {
            ret=Constant.FAIL_CODE;
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            e.printStackTrace();
            logger.error("failed!", e);
        }
        // The early returns above skip this end marker and the timing line.
        logger.info("KBGJ-END" + ret + id);
        logger.info("TIME : " + ((System.currentTimeMillis() - startTime) / 1000.00f) + " s ");

        String time = ((System.currentTimeMillis() - startTime) / 1000.00f) + " s";
        return response;
    }

}
