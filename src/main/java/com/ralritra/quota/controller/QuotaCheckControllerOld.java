/*
 * Runs rule-based checks on a document's data and stores the results, exposed as GET endpoints
 * under /quota, with all data access going through CheckCaiwuShujuService. Each batch check reads
 * a company/project record, one or two lists of date/report rows and a rule list for a document
 * id, then submits tasks to a new fixed pool of 12 threads. Those tasks append results to a
 * synchronized list. The caller spins until the pool terminates, drops null entries, inserts the
 * list in one call and then reads each Future so worker failures surface. checkByIdAndType runs
 * checkBngj, checkWbgj and checkKbgj one after another on the request thread; reCheckOne deletes
 * and recomputes one field without a pool; checkDwjdb compares values between two files. Apart
 * from the injected service and the logger, the controller holds no fields, so all per-request
 * state lives in locals.
 */
package com.ralritra.quota.controller;

import com.ralritra.quota.common.result.ResponseParam;
import com.ralritra.quota.common.utils.BigDecimalUtil;
import com.ralritra.quota.common.utils.CodeConstant;
import com.ralritra.quota.common.utils.Constant;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.DateLxbmMcbmVO;
import com.ralritra.quota.entity.VO.DwjdbFbValueVO;
import com.ralritra.quota.entity.VO.DwjdbSjValueVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.service.CheckCaiwuShujuService;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each handler starts its ResponseParam at Constant.SUCESS_CODE with a success message and
 * overwrites it only on an early return or in its catch block, so a request that fails inside a
 * worker still reports through that same object.
 */
@RestController
@RequestMapping(value = "/quota")
public class QuotaCheckControllerOld {

    /**
     * Used from request threads and also from pool worker threads, as in the KBGJ task in
     * checkKbgjByDocId.
     */
    private static final Logger logger = LoggerFactory.getLogger(QuotaCheckControllerOld.class);

    /**
     * A single controller instance serves all requests, so this service is called by up to 12
     * worker threads per request, and by several requests at once.
     */
    @Autowired
    private CheckCaiwuShujuService checkCaiwuShujuService;

    /**
     * typeGj is matched by substring, not split: "WBGJ,KBGJ" runs checkWbgj and then checkKbgj.
     * The order is always BNGJ, WBGJ, KBGJ whatever order the string lists them in.
     */
    @ApiOperation(value = "根据文档id所需勾稽规则接口", notes = "根据文档id检测指标数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "wenjianID", required = true, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "typeGj", value = "检测类型", required = true, dataType = "String", paramType = "query")
    })
    @RequestMapping(value = {"/checkByIdAndTypeGj"}, method = {RequestMethod.GET}, produces = {"application/json"})
    public ResponseParam checkByIdAndType(String id, String typeGj) {
        // The response stays at the success code unless an early-exit branch or the catch block
        // changes it.
        ResponseParam response = new ResponseParam();
        // id and typeGj are logged before any validation, so a null value shows up here as the
        // text "null".
        logger.info("START:" + id);
        logger.info("START-typeGj:" + typeGj);
        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        String ret = Constant.SUCESS_CODE;
        try {
            // Only docId is set here, unlike the per-type methods, which also add jianceLxBm.
            // These two lookups serve only as a precondition gate; each helper repeats them with
            // its own map.
            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
            List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
            // Branch precedence matters. A missing company/project record returns "204" before the
            // date list is examined. An empty date list returns the success code with a different
            // message, so a caller can tell it apart from a real run only by msg.
            if (xmgs == null) {
                logger.info("项目公司信息不存在");
                response.setCode("204");
                response.setMsg("项目公司信息不存在");
                return response;
            } else if (dateList == null || dateList.size() <= 0) {
                logger.info("指标数据信息不存在");
                response.setCode(Constant.SUCESS_CODE);
                response.setMsg("指标数据信息不存在");
                return response;
            } else {
                // Substring matching means a value such as "BNGJJS" also contains "BNGJ" and
                // triggers checkBngj. A null typeGj throws here and ends in the catch block with
                // FAIL_CODE.
                if (typeGj.contains("BNGJ")) {
                    // Each helper builds, drains and inserts from its own pool before returning.
                    // If one throws, the later ones do not run, but anything an earlier helper
                    // already inserted stays.
                    checkBngj(id);
                }
                if (typeGj.contains("WBGJ")) {
                    checkWbgj(id);
                }
                if (typeGj.contains("KBGJ")) {
                    checkKbgj(id);
                }
            }

        } catch (Exception e) {
            // ret mirrors the response code only for the END log line below.
            ret = Constant.FAIL_CODE;
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            e.printStackTrace();
            logger.error("failed!", e);
        }
        logger.info("END:" + ret + id);
        // Elapsed milliseconds are cast to float before dividing, so 1500 ms logs as "1.5 s"
        // rather than being truncated to 1.
        logger.info("TIME : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " s");
        return response;
    }

    /**
     * Endpoint form of checkBngj: it adds response codes for the three precondition failures, and
     * it catches exceptions instead of propagating them.
     */
    @ApiOperation(value = "执行表内勾稽检测", notes = "根据文档id检测指标数据")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "query")
    @RequestMapping(value = {"/checkBngjByDocId"}, method = {RequestMethod.GET}, produces = {"application/json"})
    public ResponseParam checkBngjByDocId(String id) {
        ResponseParam response = new ResponseParam();
        logger.info("BNGJ-START:" + id);
        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        String ret = Constant.SUCESS_CODE;
        try {
            // Workers call addAll on this list concurrently, so it is wrapped. The wrapper locks
            // each addAll call as a whole, so one service result list is appended as a block.
            List<CwJiaoyanJieguoVO> list = Collections.synchronizedList(new ArrayList<>());
            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            // The same map, now including jianceLxBm from CodeConstant.Code.INTABLECODE, is passed
            // to all four lookups below.
            map.put("jianceLxBm", CodeConstant.Code.INTABLECODE);
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
            List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
            // This second list drives only the BNGJDB and BNGJFBJS rules. It is not part of the
            // empty-data gate below, which looks at dateList alone.
            List<DateLxbmMcbmVO> dateListFb = checkCaiwuShujuService.findFbDateLxBmMcBmByDocId(map);
            List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.findRulesByDocIdAndGuizeIdSxs(map);
            // Check order: the company/project record first, then rules ("202"), then the primary
            // date list (success code). So with both rules and dates missing, the caller sees
            // "202".
            if (xmgs == null) {
                logger.info("项目公司信息不存在");
                response.setCode("204");
                response.setMsg("项目公司信息不存在");
                return response;
            } else if (ruleList == null || ruleList.size() <= 0) {
                logger.info("该文件对应规则信息不存在");
                response.setCode("202");
                response.setMsg("该文件对应规则信息不存在");
                return response;
            } else if (dateList == null || dateList.size() <= 0) {
                logger.info("指标数据信息不存在");
                response.setCode(Constant.SUCESS_CODE);
                response.setMsg("指标数据信息不存在");
                return response;
            } else {
                // Everything below runs only when all three gates above have passed.
                if (xmgs != null && ruleList != null && ruleList.size() > 0) {
                    List<Future<?>> futures = new ArrayList<>();
                    // One task is submitted per rule. With 30 rules, 12 run at a time and the
                    // other 18 wait in the pool's queue.
                    ExecutorService pool = Executors.newFixedThreadPool(12);
                    for (GuizeXinxiVO ruleVO : ruleList) {
                        // ruleVO, dateList, dateListFb, id and xmgs are effectively-final locals
                        // captured by the anonymous Runnable. Each task reads them and only writes
                        // to the shared synchronized list.
                        futures.add(pool.submit(new Runnable() {
                            @Override
                            public void run() {
                                // A rule's guizeIdSx picks both the date list and the service
                                // method. A BNGJ rule with 5 rows in dateList makes 5 checkBngj
                                // calls; a rule whose value matches none of the four submits a
                                // task that does nothing.
                                if ("BNGJ".equals(ruleVO.getGuizeIdSx()) || "BNGJJS".equals(ruleVO.getGuizeIdSx())) {
                                    for (DateLxbmMcbmVO dlmVo : dateList) {
                                        if ("BNGJ".equals(ruleVO.getGuizeIdSx())) {
                                            list.addAll(checkCaiwuShujuService.checkBngj(id, ruleVO, dlmVo, xmgs));
                                        }
                                        if ("BNGJJS".equals(ruleVO.getGuizeIdSx())) {
                                            list.addAll(checkCaiwuShujuService.checkBngjjs(id, ruleVO, dlmVo, xmgs));
                                        }
                                    }
                                }
                                // This is a separate if, not an else, but the two value sets do
                                // not overlap, so each rule takes at most one of the two loops.
                                if ("BNGJDB".equals(ruleVO.getGuizeIdSx()) || "BNGJFBJS".equals(ruleVO.getGuizeIdSx())) {
                                    for (DateLxbmMcbmVO dlmVo : dateListFb) {
                                        if ("BNGJDB".equals(ruleVO.getGuizeIdSx())) {
                                            list.addAll(checkCaiwuShujuService.checkBngjdb(id, ruleVO, dlmVo, xmgs));
                                        }
                                        if ("BNGJFBJS".equals(ruleVO.getGuizeIdSx())) {
                                            list.addAll(checkCaiwuShujuService.checkBngjfbjs(id, ruleVO, dlmVo, xmgs));
                                        }
                                    }
                                }
                            }
                        }));
                    }
                    // shutdown stops new submissions. The empty loop below then spins until every
                    // queued and running task has finished, so the insert sees the complete result
                    // list.
                    pool.shutdown();
                    //等待子线程结束，再继续执行下面的代码
                    while (!pool.isTerminated()) {

                    }
                    logger.info("所有的子线程都结束了！");
                    // When the workers produced no results, no insert is attempted.
                    if (list != null && list.size() > 0) {
                        // The lock is the controller singleton, so this insert never overlaps with
                        // the insert in any other method of this class, from any request. removeIf
                        // clears null elements that service methods may have put into their
                        // returned lists.
                        synchronized (this) {
                            list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                            checkCaiwuShujuService.insertResults(list);
                        }
                    }
                    // get rethrows a worker's exception wrapped in ExecutionException, which turns
                    // the response into FAIL_CODE. Because this runs after the insert, results
                    // from the tasks that succeeded have already been stored by then.
                    for (Future<?> future : futures) {
                        future.get();
                    }
                }
                // This figure is taken before the catch and END logging, so it can be slightly
                // lower than the TIME line below.
                logger.info("执行耗时0 : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " 秒 ");
            }
        } catch (Exception e) {
            ret = Constant.FAIL_CODE;
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            e.printStackTrace();
            logger.error("failed!", e);
        }
        logger.info("BNGJ-END:" + ret + id);
        logger.info("TIME : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " s");
        String time = (float) (System.currentTimeMillis() - startTime) / 1000 + " s ";
        return response;
    }

    /**
     * Same structure as checkBngjByDocId. What differs is the jianceLxBm value, the second date
     * list (findKBGJRqLxMcBm) and the four WB rule values handled.
     */
    @ApiOperation(value = "执行文表勾稽检测", notes = "根据文档id检测指标数据")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "query")
    @RequestMapping(value = {"/checkWbgjByDocId"}, method = {RequestMethod.GET}, produces = {"application/json"})
    public ResponseParam checkWbgjByDocId(String id) {
        ResponseParam response = new ResponseParam();
        logger.info("WBGJ-START:" + id);
        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        String ret = Constant.SUCESS_CODE;
        try {
            List<CwJiaoyanJieguoVO> list = Collections.synchronizedList(new ArrayList<>());
            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            // A literal is used here, where the other types use CodeConstant. checkWbgj repeats
            // the same literal, so the two must change together.
            map.put("jianceLxBm", "9000580001005001002");
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
            List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
            // This list feeds only the WBKBJS and WBKBDB rules. It is not part of the empty-data
            // gate below.
            List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);
            List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.findRulesByDocIdAndGuizeIdSxs(map);
            if (xmgs == null) {
                logger.info("项目公司信息不存在");
                response.setCode("204");
                response.setMsg("项目公司信息不存在");
                return response;
            } else if (ruleList == null || ruleList.size() <= 0) {
                logger.info("该文件对应规则信息不存在");
                response.setCode("202");
                response.setMsg("该文件对应规则信息不存在");
                return response;
            } else if (dateList == null || dateList.size() <= 0) {
                logger.info("指标数据信息不存在");
                response.setCode(Constant.SUCESS_CODE);
                response.setMsg("指标数据信息不存在");
                return response;
            } else {
                if (xmgs != null && ruleList != null && ruleList.size() > 0) {
                    List<Future<?>> futures = new ArrayList<>();
                    ExecutorService pool = Executors.newFixedThreadPool(12);
                    for (GuizeXinxiVO ruleVO : ruleList) {
                        futures.add(pool.submit(new Runnable() {
                            @Override
                            public void run() {
                                // WBGJ and WBGJJS rules run once for each row of dateList.
                                if ("WBGJ".equals(ruleVO.getGuizeIdSx()) || "WBGJJS".equals(ruleVO.getGuizeIdSx())) {
                                    for (DateLxbmMcbmVO dlmVo : dateList) {
                                        if ("WBGJ".equals(ruleVO.getGuizeIdSx())) {
                                            list.addAll(checkCaiwuShujuService.checkWbgj(id, ruleVO, dlmVo, xmgs));
                                        }
                                        if ("WBGJJS".equals(ruleVO.getGuizeIdSx())) {
                                            list.addAll(checkCaiwuShujuService.checkWbgjjs(id, ruleVO, dlmVo, xmgs));
                                        }
                                    }
                                }
                                // WBKBJS and WBKBDB rules run once for each row of dateListKb,
                                // which comes from the cross-table date lookup.
                                if ("WBKBJS".equals(ruleVO.getGuizeIdSx()) || "WBKBDB".equals(ruleVO.getGuizeIdSx())) {
                                    for (DateLxbmMcbmVO dlmVo : dateListKb) {
                                        if ("WBKBJS".equals(ruleVO.getGuizeIdSx())) {
                                            list.addAll(checkCaiwuShujuService.checkWbkbjs(id, ruleVO, dlmVo, xmgs));
                                        }
                                        if ("WBKBDB".equals(ruleVO.getGuizeIdSx())) {
                                            list.addAll(checkCaiwuShujuService.checkWbkbdb(id, ruleVO, dlmVo, xmgs));
                                        }
                                    }
                                }
                            }
                        }));
                    }
                    // This method waits, inserts and reads futures in the same order as the BNGJ
                    // endpoint, with the same consequences.
                    pool.shutdown();
                    //等待子线程结束，再继续执行下面的代码
                    while (!pool.isTerminated()) {

                    }
                    logger.info("所有的子线程都结束了！");
                    if (list != null && list.size() > 0) {
                        synchronized (this) {
                            list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                            checkCaiwuShujuService.insertResults(list);
                        }
                    }
                    for (Future<?> future : futures) {
                        future.get();
                    }
                }
                logger.info("执行耗时0 : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " 秒 ");
            }
        } catch (Exception e) {
            ret = Constant.FAIL_CODE;
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            e.printStackTrace();
            logger.error("failed!", e);
        }
        logger.info("WBGJ-END" + ret + id);
        logger.info("TIME : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " s");
        String time = (float) (System.currentTimeMillis() - startTime) / 1000 + " s ";
        return response;
    }

    /**
     * Unlike the other two types, tasks here are per date row, and each task loops over all rules.
     * With 3 rows and 10 rules, 3 tasks each make up to 10 service calls, and only the KBGJ and
     * KBGJJS rules do any work.
     */
    @ApiOperation(value = "执行跨表勾稽检测", notes = "根据文档id检测指标数据")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "query")
    @RequestMapping(value = {"/checkKbgjByDocId"}, method = {RequestMethod.GET}, produces = {"application/json"})
    public ResponseParam checkKbgjByDocId(String id) {
        ResponseParam response = new ResponseParam();
        logger.info("KBGJ-START:" + id);
        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        String ret = Constant.SUCESS_CODE;
        try {
            List<CwJiaoyanJieguoVO> list = Collections.synchronizedList(new ArrayList<>());
            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            // jianceLxBm is taken from CodeConstant.Code.CROSSTABLECODE. This method has no
            // primary dateList, only the KBGJ date list.
            map.put("jianceLxBm", CodeConstant.Code.CROSSTABLECODE);
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
            List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);
            List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.findRulesByDocIdAndGuizeIdSxs(map);
            if (xmgs == null) {
                logger.info("项目公司信息不存在");
                response.setCode("204");
                response.setMsg("项目公司信息不存在");
                return response;
            } else if (ruleList == null || ruleList.size() <= 0) {
                logger.info("该文件对应规则信息不存在");
                response.setCode("202");
                response.setMsg("该文件对应规则信息不存在");
                return response;
            } else if (dateListKb == null || dateListKb.size() <= 0) {
                logger.info("指标数据信息不存在");
                response.setCode(Constant.SUCESS_CODE);
                response.setMsg("指标数据信息不存在");
                return response;
            } else {
                if (xmgs != null && ruleList != null && ruleList.size() > 0) {
                    List<Future<?>> futures = new ArrayList<>();
                    ExecutorService poolKb = Executors.newFixedThreadPool(12);
                    // Parallelism is bounded by the number of date rows: with 4 rows, at most 4 of
                    // the 12 threads are busy.
                    for (DateLxbmMcbmVO dlmVo : dateListKb) {
                        futures.add(poolKb.submit(new Runnable() {
                            @Override
                            public void run() {
                                for (GuizeXinxiVO ruleVO : ruleList) {
                                    if ("KBGJ".equals(ruleVO.getGuizeIdSx())) {
                                        // Logs each KBGJ rule id from worker threads, so lines
                                        // from different rows interleave in the log.
                                        logger.info("====" + ruleVO.getGuizeId());
                                        list.addAll(checkCaiwuShujuService.checkKbgj(id, ruleVO, dlmVo, xmgs));
                                    }
                                    if ("KBGJJS".equals(ruleVO.getGuizeIdSx())) {
                                        list.addAll(checkCaiwuShujuService.checkKbgjjs(id, ruleVO, dlmVo, xmgs));
                                    }
                                }
                            }
                        }));
                    }
                    // This method waits, inserts and reads futures in the same order as the other
                    // batch endpoints.
                    poolKb.shutdown();
                    //等待子线程结束，再继续执行下面的代码
                    while (!poolKb.isTerminated()) {

                    }
                    logger.info("所有的子线程都结束了！");
                    if (list != null && list.size() > 0) {
                        synchronized (this) {
                            list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                            checkCaiwuShujuService.insertResults(list);
                        }
                    }
                    for (Future<?> future : futures) {
                        future.get();
                    }
                }
                logger.info("执行耗时0 : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " 秒 ");
            }
        } catch (Exception e) {
            ret = Constant.FAIL_CODE;
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            e.printStackTrace();
            logger.error("failed!", e);
        }

        logger.info("KBGJ-END" + ret + id);
        logger.info("TIME : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " s ");
        String time = (float) (System.currentTimeMillis() - startTime) / 1000 + " s";
        return response;
    }

    /**
     * Recomputes results for one field on one report row, sequentially on the request thread.
     * Existing results are deleted first, the matching rules are loaded, each rule is run against
     * a row built from the parameters, and the new results are inserted.
     */
    @ApiOperation(value = "刷新单个指标结果", notes = "刷新单个指标结果")
    @RequestMapping(value = {"/reCheckOne"}, method = {RequestMethod.GET}, produces = {"application/json"})
    public ResponseParam reCheckOne(String docId, String ziduanBm, String ziduanBmX, String ziduanBmY, String baogaoLxBm, String baogaoMcBm, String baogaoRq, String typeGj, String gongsiId, String xiangmuId) {
        ResponseParam response = new ResponseParam();
        logger.info("recheckone-start:" + docId);
        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        String ret = Constant.SUCESS_CODE;
        try {
            List<CwJiaoyanJieguoVO> list = new ArrayList<>();
            // When ziduanBmX is non-blank, the ziduanBm parameter is replaced by X + "_" + Y. For
            // example, X="A1", Y="B2" gives "A1_B2", and X="A1" with a blank Y gives "A1_". When X
            // is blank, ziduanBm is used as passed.
            StringBuilder ziduanBmStr = new StringBuilder("");
            if (ziduanBmX != null && ziduanBmX.trim().length() > 0) {
                ziduanBmStr.append(ziduanBmX).append("_");
                if (ziduanBmY != null && ziduanBmY.trim().length() > 0) {
                    ziduanBmStr.append(ziduanBmY);
                }
                ziduanBm = ziduanBmStr.toString();
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("ziduanBm", ziduanBm);

            StringBuilder typeGjStr = new StringBuilder("");   //查询的
            // Each comma-separated type is wrapped in single quotes with inner quotes doubled,
            // then joined by commas: "BNGJ,WBGJ" becomes 'BNGJ','WBGJ'. A null typeGj throws here.
            // A value made only of commas splits to an empty array, so deleteCharAt(-1) throws,
            // and both cases end in the catch block.
            String[] typeGjArry = typeGj.split(",");
            for (String str : typeGjArry) {
                typeGjStr.append("'").append(str.replace("'", "''")).append("'").append(",");
            }
            // This removes the trailing comma that the loop appends after the last element.
            typeGjStr.deleteCharAt(typeGjStr.length() - 1);
            // The StringBuilder itself, not its String, is stored as the value.
            map.put("typeGj", typeGjStr);

            // Removal is keyed by document, company, project, report date and the resolved field
            // code. It runs before the rules are even loaded, so a failure after this point leaves
            // the field with no results at all.
            Map<String, Object> mapDel = new HashMap<>();
            mapDel.put("docId", docId);
            mapDel.put("gongsiId", gongsiId);
            mapDel.put("xiangmuId", xiangmuId);
            mapDel.put("baogaoqi", baogaoRq);
            mapDel.put("ziduanBm", ziduanBm);
            checkCaiwuShujuService.deleteOneQuotaResult(mapDel);

            // Rules are selected by field code and the quoted type list only, not by document.
            List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.findRulesByZiduanBm(map);
            // The report row is assembled from request parameters rather than read from a
            // document. Only its display names are resolved, each through the same getBaogaoMcByBm
            // lookup.
            DateLxbmMcbmVO dlmVo = new DateLxbmMcbmVO();
            dlmVo.setBaogaoLxBm(baogaoLxBm);
            String baogaoLx = checkCaiwuShujuService.getBaogaoMcByBm(baogaoLxBm);
            dlmVo.setBaogaoLx(baogaoLx);
            dlmVo.setBaogaoMcBm(baogaoMcBm);
            String baogaoMc = checkCaiwuShujuService.getBaogaoMcByBm(baogaoMcBm);
            dlmVo.setBaogaoMc(baogaoMc);
            dlmVo.setBaogaoRq(baogaoRq);
            // Only the two ids are set on this record, so any service check that reads other
            // fields of it gets their defaults.
            XiangmuGongsiVO xmgs = new XiangmuGongsiVO();
            xmgs.setGongsiId(gongsiId);
            xmgs.setXiangmuId(xiangmuId);
            // Nine guizeIdSx values are handled, each against this one row. Any other value adds
            // nothing, and each if is independent, so a rule runs at most one check.
            for (GuizeXinxiVO ruleVO : ruleList) {
                if ("BNGJ".equals(ruleVO.getGuizeIdSx())) {
                    list.addAll(checkCaiwuShujuService.checkBngj(docId, ruleVO, dlmVo, xmgs));
                }
                if ("BNGJJS".equals(ruleVO.getGuizeIdSx())) {
                    list.addAll(checkCaiwuShujuService.checkBngjjs(docId, ruleVO, dlmVo, xmgs));
                }
                if ("BNGJDB".equals(ruleVO.getGuizeIdSx())) {
                    list.addAll(checkCaiwuShujuService.checkBngjdb(docId, ruleVO, dlmVo, xmgs));
                }
                if ("BNGJFBJS".equals(ruleVO.getGuizeIdSx())) {
                    list.addAll(checkCaiwuShujuService.checkBngjfbjs(docId, ruleVO, dlmVo, xmgs));
                }
                if ("WBGJ".equals(ruleVO.getGuizeIdSx())) {
                    list.addAll(checkCaiwuShujuService.checkWbgj(docId, ruleVO, dlmVo, xmgs));
                }
                if ("WBGJJS".equals(ruleVO.getGuizeIdSx())) {
                    list.addAll(checkCaiwuShujuService.checkWbgjjs(docId, ruleVO, dlmVo, xmgs));
                }
                if ("WBKBJS".equals(ruleVO.getGuizeIdSx())) {
                    list.addAll(checkCaiwuShujuService.checkWbkbjs(docId, ruleVO, dlmVo, xmgs));
                }
                if ("KBGJ".equals(ruleVO.getGuizeIdSx())) {
                    list.addAll(checkCaiwuShujuService.checkKbgj(docId, ruleVO, dlmVo, xmgs));
                }
                if ("KBGJJS".equals(ruleVO.getGuizeIdSx())) {
                    list.addAll(checkCaiwuShujuService.checkKbgjjs(docId, ruleVO, dlmVo, xmgs));
                }
            }
            // A plain ArrayList is enough because only the request thread writes to it. The lock
            // on this still orders this insert against the batch methods' inserts. The full list
            // is logged first.
            if (list != null && list.size() > 0) {
                logger.info(list.size() + "list=" + list.toString());
                synchronized (this) {
                    list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                    checkCaiwuShujuService.insertResults(list);
                }
            }
        } catch (Exception e) {
            ret = Constant.FAIL_CODE;
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            e.printStackTrace();
            logger.error("failed!", e);
        }
        logger.info("reCheckOne-end" + ret + docId);
        logger.info("TIME : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " s ");
        String time = (float) (System.currentTimeMillis() - startTime) / 1000 + " s ";
        // On success the message is replaced by the elapsed time, for example "0.85 s ". Failures
        // keep their error message.
        if (Constant.SUCESS_CODE.equals(ret)) {
            response.setMsg(time);
        }
        return response;
    }

    /**
     * Has no request mapping; checkByIdAndType calls it. It repeats the checkBngjByDocId pipeline
     * without a response object. A missing company record or empty rules makes it log the time and
     * return without doing anything, and an empty dateList just makes the BNGJ and BNGJJS tasks
     * loop zero times.
     */
    public void checkBngj(String id) throws Exception {
        long startTime = System.currentTimeMillis();
        List<CwJiaoyanJieguoVO> list = Collections.synchronizedList(new ArrayList<>());
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        map.put("jianceLxBm", CodeConstant.Code.INTABLECODE);
        XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
        List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
        List<DateLxbmMcbmVO> dateListFb = checkCaiwuShujuService.findFbDateLxBmMcBmByDocId(map);
        List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.findRulesByDocIdAndGuizeIdSxs(map);
        // The only gate; no date-list emptiness check is made before submitting tasks.
        if (xmgs != null && ruleList != null && ruleList.size() > 0) {
            List<Future<?>> futures = new ArrayList<>();
            // A new pool is created on each call, so checkByIdAndType creates up to three pools in
            // sequence.
            ExecutorService pool = Executors.newFixedThreadPool(12);
            for (GuizeXinxiVO ruleVO : ruleList) {
                futures.add(pool.submit(new Runnable() {
                    @Override
                    public void run() {
                        if ("BNGJ".equals(ruleVO.getGuizeIdSx()) || "BNGJJS".equals(ruleVO.getGuizeIdSx())) {
                            for (DateLxbmMcbmVO dlmVo : dateList) {
                                if ("BNGJ".equals(ruleVO.getGuizeIdSx())) {
                                    list.addAll(checkCaiwuShujuService.checkBngj(id, ruleVO, dlmVo, xmgs));
                                }
                                if ("BNGJJS".equals(ruleVO.getGuizeIdSx())) {
                                    list.addAll(checkCaiwuShujuService.checkBngjjs(id, ruleVO, dlmVo, xmgs));
                                }
                            }
                        }
                        if ("BNGJDB".equals(ruleVO.getGuizeIdSx()) || "BNGJFBJS".equals(ruleVO.getGuizeIdSx())) {
                            for (DateLxbmMcbmVO dlmVo : dateListFb) {
                                if ("BNGJDB".equals(ruleVO.getGuizeIdSx())) {
                                    list.addAll(checkCaiwuShujuService.checkBngjdb(id, ruleVO, dlmVo, xmgs));
                                }
                                if ("BNGJFBJS".equals(ruleVO.getGuizeIdSx())) {
                                    list.addAll(checkCaiwuShujuService.checkBngjfbjs(id, ruleVO, dlmVo, xmgs));
                                }
                            }
                        }
                    }
                }));
            }
            // After termination, results are inserted under the controller lock. Futures are read
            // afterwards, so a worker failure propagates to the caller as ExecutionException even
            // though the partial results are already stored.
            pool.shutdown();
            //等待子线程结束，再继续执行下面的代码
            while (!pool.isTerminated()) {

            }
            logger.info("所有的子线程都结束了！");
            if (list != null && list.size() > 0) {
                synchronized (this) {
                    list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                    checkCaiwuShujuService.insertResults(list);
                }
            }
            for (Future<?> future : futures) {
                future.get();
            }
        }
        logger.info("BNGJ-TIME : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " s ");

    }

    /**
     * Same as checkBngj, but for the WB rules. It uses the literal jianceLxBm shared with
     * checkWbgjByDocId, and the KBGJ date list drives WBKBJS and WBKBDB.
     */
    public void checkWbgj(String id) throws Exception {
        long startTime = System.currentTimeMillis();
        List<CwJiaoyanJieguoVO> list = Collections.synchronizedList(new ArrayList<>());
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        map.put("jianceLxBm", "9000580001005001002");
        XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
        List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
        List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);
        List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.findRulesByDocIdAndGuizeIdSxs(map);
        if (xmgs != null && ruleList != null && ruleList.size() > 0) {
            List<Future<?>> futures = new ArrayList<>();
            ExecutorService pool = Executors.newFixedThreadPool(12);
            for (GuizeXinxiVO ruleVO : ruleList) {
                futures.add(pool.submit(new Runnable() {
                    @Override
                    public void run() {
                        // WBGJ and WBGJJS rules iterate over dateList.
                        if ("WBGJ".equals(ruleVO.getGuizeIdSx()) || "WBGJJS".equals(ruleVO.getGuizeIdSx())) {
                            for (DateLxbmMcbmVO dlmVo : dateList) {
                                if ("WBGJ".equals(ruleVO.getGuizeIdSx())) {
                                    list.addAll(checkCaiwuShujuService.checkWbgj(id, ruleVO, dlmVo, xmgs));
                                }
                                if ("WBGJJS".equals(ruleVO.getGuizeIdSx())) {
                                    list.addAll(checkCaiwuShujuService.checkWbgjjs(id, ruleVO, dlmVo, xmgs));
                                }
                            }
                        }
                        // WBKBJS and WBKBDB rules iterate over dateListKb.
                        if ("WBKBJS".equals(ruleVO.getGuizeIdSx()) || "WBKBDB".equals(ruleVO.getGuizeIdSx())) {
                            for (DateLxbmMcbmVO dlmVo : dateListKb) {
                                if ("WBKBJS".equals(ruleVO.getGuizeIdSx())) {
                                    list.addAll(checkCaiwuShujuService.checkWbkbjs(id, ruleVO, dlmVo, xmgs));
                                }
                                if ("WBKBDB".equals(ruleVO.getGuizeIdSx())) {
                                    list.addAll(checkCaiwuShujuService.checkWbkbdb(id, ruleVO, dlmVo, xmgs));
                                }
                            }
                        }
                    }
                }));
            }
            // This method waits, inserts and reads futures in the same order as checkBngj.
            pool.shutdown();
            //等待子线程结束，再继续执行下面的代码
            while (!pool.isTerminated()) {

            }
            logger.info("所有的子线程都结束了！");
            if (list != null && list.size() > 0) {
                synchronized (this) {
                    list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                    checkCaiwuShujuService.insertResults(list);
                }
            }
            for (Future<?> future : futures) {
                future.get();
            }
        }
        logger.info("WBGJ-TIME : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " s ");

    }

    /**
     * Same as checkBngj for the KB rules, with one task per KBGJ date row. An empty dateListKb
     * submits no tasks, so nothing is inserted.
     */
    public void checkKbgj(String id) throws Exception {
        long startTime = System.currentTimeMillis();
        List<CwJiaoyanJieguoVO> list = Collections.synchronizedList(new ArrayList<>());
        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        map.put("jianceLxBm", CodeConstant.Code.CROSSTABLECODE);
        XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
        List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);
        List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.findRulesByDocIdAndGuizeIdSxs(map);
        if (xmgs != null && ruleList != null && ruleList.size() > 0) {
            List<Future<?>> futures = new ArrayList<>();
            ExecutorService poolKb = Executors.newFixedThreadPool(12);
            for (DateLxbmMcbmVO dlmVo : dateListKb) {
                futures.add(poolKb.submit(new Runnable() {
                    @Override
                    public void run() {
                        // Every task walks the whole rule list for its own row, and only KBGJ and
                        // KBGJJS rules call the service.
                        for (GuizeXinxiVO ruleVO : ruleList) {
                            if ("KBGJ".equals(ruleVO.getGuizeIdSx())) {
                                list.addAll(checkCaiwuShujuService.checkKbgj(id, ruleVO, dlmVo, xmgs));
                            }
                            if ("KBGJJS".equals(ruleVO.getGuizeIdSx())) {
                                list.addAll(checkCaiwuShujuService.checkKbgjjs(id, ruleVO, dlmVo, xmgs));
                            }
                        }
                    }
                }));
            }
            // This method waits, inserts and reads futures in the same order as checkBngj.
            poolKb.shutdown();
            //等待子线程结束，再继续执行下面的代码
            while (!poolKb.isTerminated()) {

            }
            logger.info("所有的子线程都结束了！");
            if (list != null && list.size() > 0) {
                synchronized (this) {
                    list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                    checkCaiwuShujuService.insertResults(list);
                }
            }
            for (Future<?> future : futures) {
                future.get();
            }
        }
        logger.info("KBGJ-TIME : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " s ");

    }

    /**
     * Compares every value row of wenjianId1 against rows of wenjianId2 located by the same report
     * and field coordinates. Only rows with no equal counterpart are stored: mismatches and rows
     * with no counterpart, each with its own result code and difference.
     */
    @ApiOperation(value = "执行多文件对比检测", notes = "根据两个文件id执行多文件对比检测")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "wenjianId1", value = "招股说明书文件id", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "wenjianId2", value = "审计报告文件id", required = true, dataType = "String", paramType = "query")
    })
    @RequestMapping(value = {"/checkDwjdb"}, method = {RequestMethod.GET}, produces = {"application/json"})
    public ResponseParam checkDwjdb(String wenjianId1, String wenjianId2) {
        ResponseParam response = new ResponseParam();
        logger.info("DWJDB-START:" + wenjianId1 + "-" + wenjianId2);
        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        String ret = Constant.SUCESS_CODE;
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("wenjianId1", wenjianId1);
            map.put("wenjianId2", wenjianId2);
            // This service call receives both ids and runs before any comparison, so it happens
            // even when the comparison later throws.
            checkCaiwuShujuService.insertResultDwjdb(map);
            List<DwjdbFbValueVO> list = new ArrayList<>();
            // 获取被对比id的所有数据
            List<DwjdbFbValueVO> listZg = checkCaiwuShujuService.findFbValuesByWenjianId(map);
            // 循环对比 (有些指标值包含不止1个)
            for (DwjdbFbValueVO vo : listZg) {
                // The map is reused across rows. Each iteration overwrites the nine coordinate
                // keys, so every lookup combines both file ids with the current row's report and
                // field coordinates.
                vo.setWenjianId2(wenjianId2);
                map.put("baogaoLxBm", vo.getBaogaoLxBm());
                map.put("baogaoMcBm", vo.getBaogaoMcBm());
                map.put("baogaoRq", vo.getBaogaoRq());
                map.put("xuhaoX", vo.getXuhaoX());
                map.put("xuhaoY", vo.getXuhaoY());
                map.put("ziduanBmX", vo.getZiduanBmX());
                map.put("ziduanBmY", vo.getZiduanBmY());
                map.put("ziduanMcX", vo.getZiduanMcX());
                map.put("ziduanMcY", vo.getZiduanMcY());
                // Several counterpart rows may come back for one coordinate set, which the loop
                // below handles.
                List<DwjdbSjValueVO> listSj = checkCaiwuShujuService.findFbValuesByParams(map);
                if (listSj != null && listSj.size() > 0) {
                    for (DwjdbSjValueVO sjVo : listSj) {
                        // The first equal counterpart removes the row, in case an earlier mismatch
                        // added it, and stops the scan. Counterparts [5, 3] for a row valued 3:
                        // the 5 adds the row, then the 3 removes it. If every counterpart differs,
                        // the row is added once, and its chazhi and biaotiId2 come from the last
                        // counterpart scanned.
                        if (vo.getZhi() != null && sjVo.getZhi() != null && vo.getZhi().equals(sjVo.getZhi())) {
                            // remove and contains rely on DwjdbFbValueVO's equals, and vo is the
                            // same object instance each time.
                            list.remove(vo);
                            break;
                        } else {
                            vo.setJieguobianma("9000570002");
                            // The difference comes from BigDecimalUtil.divAbs applied to this
                            // row's value and the counterpart's value.
                            vo.setChazhi(BigDecimalUtil.divAbs(vo.getZhi(), sjVo.getZhi()));
                            vo.setBiaotiId2(sjVo.getBiaotiId());
                            if (!list.contains(vo)) {
                                list.add(vo);
                            }
                        }
                    }
                } else {
                    // With no counterpart rows, the row is stored with a different result code,
                    // and chazhi is set to its own value.
                    vo.setJieguobianma("9000570003");
                    vo.setChazhi(vo.getZhi());
                    list.add(vo);
                }
            }
            // Nulls are dropped and the differences are stored in one batch, only when at least
            // one row differs or lacks a counterpart.
            if (list.size() > 0) {
                list.removeIf(DwjdbFbValueVO -> DwjdbFbValueVO == null);
                checkCaiwuShujuService.insertDwjdbFbResults(list);
            }
        } catch (Exception e) {
            ret = Constant.FAIL_CODE;
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            e.printStackTrace();
            logger.error("failed!", e);
        }
        // Both ids appear in the END log line, with the result code prefixed.
        logger.info("DWJDB-END" + ret + ":" + wenjianId1 + "-" + wenjianId2);
        logger.info("TIME : " + (float) (System.currentTimeMillis() - startTime) / 1000 + " s");
        return response;
    }

}
