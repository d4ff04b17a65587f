/*
 * Runs rule checks over the financial data extracted from a document, and compares the data of two
 * files, behind HTTP GET endpoints. checkALLByDocId loads the document's company types and runs
 * checkBngj, checkWbgj, checkKbgj and checkYansheng in that order for each type, stopping after
 * the first stage in which any type returns 0. Each stage fills a query map, loads the
 * project-company record and date/code rows, spreads rule checks over a 12-thread pool, waits for
 * them, drops null results and inserts the rest. checkDwjdb builds a match library, runs
 * MultifileThreadUtil, updates status records, then compareYixing and compareShuju save rows in
 * batches of 50.
 */
package com.ralritra.quota.controller;

import com.alibaba.fastjson.JSON;
import com.ralritra.quota.common.result.ResponseParam;
import com.ralritra.quota.common.utils.CodeConstant;
import com.ralritra.quota.common.utils.Constant;
import com.ralritra.quota.entity.ServiceResult;
import com.ralritra.quota.entity.VO.CaiWuYxAndSj;
import com.ralritra.quota.entity.VO.CaiwuShuju;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.DateLxbmMcbmVO;
import com.ralritra.quota.entity.VO.DuowenjianjiaoyanJGVO;
import com.ralritra.quota.entity.VO.GongsiLxVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.MokuaijinduVO;
import com.ralritra.quota.entity.VO.WenbenPaixu;
import com.ralritra.quota.entity.VO.WenjianJianceJiluVO;
import com.ralritra.quota.entity.VO.WenjianneirongVO;
import com.ralritra.quota.entity.VO.WenjianxinxiVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.entity.util.HttpUtil;
import com.ralritra.quota.service.CheckCaiwuShujuService;
import com.ralritra.quota.service.CheckNerService;
import com.ralritra.quota.service.QueryCaiwuShujuService;
import com.ralritra.quota.util.MultifileThreadUtil;

import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class QuotaCheckController {

    private static final Logger logger = LoggerFactory.getLogger(QuotaCheckController.class);

    /**
     * Provides the document lookups, per-rule checks and result inserts of all four stages, plus
     * the file lookups, paragraph lookups and batch saves used by the two-file comparison.
     */
    @Autowired
    private CheckCaiwuShujuService checkCaiwuShujuService;

    /**
     * Used by checkWbgj for the four findNerList calls made before its rules run, and by
     * checkYansheng for the rule codes starting with WBGJNER.
     */
    @Autowired
    private CheckNerService checkNerService;

    /**
     * Used only inside checkDwjdb, to find the detection records and progress rows of a file pair
     * and set their status to FIN or ERR.
     */
    @Autowired
    private QueryCaiwuShujuService queryCaiwuShujuService;

    /**
     * Not read by this class itself; checkDwjdb hands it to the MultifileThreadUtil it runs.
     */
    @Value("${tableExtraction.python.http.proces.pathByPipei.biduiPath}")
    private String biduiPath;

    /**
     * checkDwjdb appends the first file id straight onto this value to form the GET URL, so the
     * value must end exactly where the id belongs.
     */
    @Value("${tableExtraction.python.http.proces.pathByPipei.createSolrBasePath}")
    private String createSolrBasePath;

    /**
     * How many times checkDwjdb submits the one shared MultifileThreadUtil to its 5-thread pool;
     * submissions beyond 5 wait in the pool's queue until a thread is free.
     */
    @Value("${multi.document.thread.num}")
    private Integer threadNum;

    /**
     * Checks only that the document has a project-company record and date/code rows and reports
     * which one is missing; a document that has both gets the default success response. Any
     * exception from the lookups becomes FAIL_CODE with a failure message.
     */
    @ApiOperation(value = "根据文档id所需勾稽规则接口", notes = "根据文档id检测指标数据")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "id", value = "wenjianID", required = true, dataType = "Long", paramType = "query"),
            @ApiImplicitParam(name = "typeGj", value = "检测类型", required = true, dataType = "String", paramType = "query")

    })
    @RequestMapping(value = "/checkByIdAndTypeGj", method = RequestMethod.GET, produces = "application/json")
    public ResponseParam checkByIdAndType(String id, String typeGj) {

        ResponseParam response = new ResponseParam();

        logger.info("START:" + id);
        logger.info("START-typeGj:" + typeGj);

        long startTime = System.currentTimeMillis();
        // The response starts as success and each early exit overwrites it, so reaching the end
        // without an exception means success.
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        // ret only feeds the END log line; the caller sees the response object alone.
        String ret = Constant.SUCESS_CODE;

        try {

            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            //根据文档ID查询公司项目表
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);

            //根据文档ID查询指标日期、类型编码和名称编码，用于获取指标数据
            List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);

            // Both lookups have already run before this test, so a missing project record still
            // costs the date query. A missing project answers "204", while missing date rows
            // answer the success code with a message, so callers must read msg to tell an empty
            // document from a checked one.
            if (xmgs == null) {
                logger.info("项目公司信息不存在");
                response.setCode("204");
                response.setMsg("项目公司信息不存在");

                return response;
            }
            if (dateList == null || dateList.size() <= 0) {
                logger.info("指标数据信息不存在");
                response.setCode(Constant.SUCESS_CODE);
                response.setMsg("指标数据信息不存在");
                return response;
            }
            //========================表内勾稽===============================

            if ("BNGJ".equals(CodeConstant.Code.INTABLECODE)) {
            }

            //========================文表勾稽===============================

            if ("WBGJ".equals("9000580001005001002")) {
            }

            //========================跨表勾稽===============================

             if ("KBGJ".equals(CodeConstant.Code.CROSSTABLECODE)) {
            }

        } catch (Exception e) {
            // Only this catch sets FAIL_CODE; the stack trace goes to both standard error and the
            // logger.
            ret = Constant.FAIL_CODE;
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            e.printStackTrace();
            logger.error("failed!", e);
        }

        logger.info("END:" + ret + id);
        // Milliseconds divided by 1000F give seconds with a fraction, e.g. 2345 ms is logged as
        // 2.345 s.
        logger.info("TIME : " + (System.currentTimeMillis() - startTime) / 1000F + " s");

        return response;
    }


    /**
     * The lookups below sit outside any try, so an exception there leaves this method instead of
     * turning into FAIL_CODE. The stage methods catch their own exceptions and report them as a 0
     * return.
     */
    @ApiOperation(value = "执行所有检测", notes = "根据文档id检测指标数据")
    @ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "query")
    @RequestMapping(value = "/checkALLByDocId", method = RequestMethod.GET, produces = "application/json")
    public ResponseParam checkALLByDocId(String id) {

        ResponseParam response = new ResponseParam();

        logger.info("BNGJ-START:" + id);

        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        String ret = Constant.SUCESS_CODE;

        Map<String, Object> map = new HashMap<>();
        map.put("docId", id);
        //获取公司类型，按公司类型逐一执行检测
        List<GongsiLxVO> gsLxList = checkCaiwuShujuService.findGongsiLxByDocId(map);
        //根据文档ID查询公司项目表
        XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);


        //根据文档ID查询指标日期、类型编码和名称编码，用于获取指标数据
        List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);

        // Company types are fetched first but tested last, so the answer order is: no project
        // record gives "204", then no date rows gives the success code with a message, then no
        // company type gives "205".
        if (xmgs == null) {
            logger.info("项目公司信息不存在");
            response.setCode("204");
            response.setMsg("项目公司信息不存在");

            return response;
        }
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


        //========================表内勾稽===============================
        int i = 0;
        // Each stage returns 1 per company type that completed and 0 per type that failed, so the
        // sum equals the list size only when all types succeeded. With three types and one failure
        // the sum is 2, 2 < 3, and the request ends here. The loop does not break early, so the
        // stage still runs for every type before the test.
        for (GongsiLxVO vo : gsLxList) {
            i += this.checkBngj(id, vo);
        }

        // A failed stage keeps the later stages from running at all; results that earlier stages
        // and the other company types already inserted stay stored.
        if (i < gsLxList.size()) {
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            logger.info(id + ":表内勾稽异常结束 :" + "执行耗时: " + (System.currentTimeMillis() - startTime) / 1000F + " 秒 ");

            return response;
        }

        //========================文表勾稽===============================
        i = 0;
        for (GongsiLxVO vo : gsLxList) {
            i += this.checkWbgj(id, vo);
        }

        if (i < gsLxList.size()) {
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            logger.info(id + ":文表勾稽异常结束 :" + "执行耗时: " + (System.currentTimeMillis() - startTime) / 1000F + " 秒 ");

            return response;
        }

        //========================跨表勾稽===============================
        i = 0;
        for (GongsiLxVO vo : gsLxList) {
            i += this.checkKbgj(id, vo);
        }

        if (i < gsLxList.size()) {
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            logger.info(id + ":跨表勾稽异常结束 :" + "执行耗时: " + (System.currentTimeMillis() - startTime) / 1000F + " 秒 ");

            return response;
        }
        //========================衍生指标===============================
        i = 0;
        for (GongsiLxVO vo : gsLxList) {
            i += this.checkYansheng(id, vo);
        }

        if (i < gsLxList.size()) {
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            logger.info(id + ":衍生指标异常结束 :" + "执行耗时: " + (System.currentTimeMillis() - startTime) / 1000F + " 秒 ");

            return response;
        }


        // Reached only when all four stages returned 1 for every company type; the response still
        // holds the success code set at the start.
        logger.info(id + ":规则校验执行耗时: " + (System.currentTimeMillis() - startTime) / 1000F + " 秒 ");

        return response;
    }

    /**
     * Returns 1 when the stage completes, including when there is no project or no rule and
     * nothing is inserted. Returns 0 when a rule task or the stage itself throws.
     */
    public int checkBngj(String id, GongsiLxVO gslx) {

        long startTime = System.currentTimeMillis();
        // Results from all rule tasks collect here; the list is synchronized because up to 12 pool
        // threads call addAll on it at the same time.
        List<CwJiaoyanJieguoVO> list = Collections.synchronizedList(new ArrayList<>());

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            // The same id goes under both docId and wenjianId, so service queries keyed by either
            // name find the document.
            map.put("wenjianId", id);
            map.put("jianceLxBm", CodeConstant.Code.INTABLECODE);
            // A missing company type is replaced by a local placeholder whose fields are the
            // string "NULL"; the caller's object is untouched, and the later log lines can read
            // gslx without a null check.
            if (gslx == null || gslx.getGongsiLx()==null) {
                gslx = new GongsiLxVO();
                gslx.setGongsiLx("NULL");
                gslx.setGongsiLxMc("NULL");
            }
            // Here gslx goes into the map before getGsXmByDocId runs, while checkWbgj and
            // checkYansheng add it only after that call.
            map.put("gslx", gslx.getGongsiLx());

            //根据文档ID查询公司项目表
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
            // xmgs is one object shared by every task of this stage, so the company type is
            // written into it before the pool starts and the tasks only read it.
            if (xmgs != null && gslx != null) {
                xmgs.setGongsiLx(gslx.getGongsiLx());
                xmgs.setGongsiLxMc(gslx.getGongsiLxMc());
            }
            //根据文档ID查询指标日期、类型编码和名称编码，用于获取指标数据,主表数据
            List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);

            //根据文档ID查询指标日期、类型编码和名称编码，用于获取指标数据,附表数据
            List<DateLxbmMcbmVO> dateListFb = checkCaiwuShujuService.findFbDateLxBmMcBmByDocId(map);

            //========================表内勾稽===============================
            List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.getTygzeByDocId(map);
            if (xmgs != null && ruleList != null && ruleList.size() > 0) {
                List<Future<?>> futures = new ArrayList<>();
                // A new pool is made on each call, so each company type gets its own 12 threads;
                // tasks beyond 12 wait in the pool's queue.
                ExecutorService pool = Executors.newFixedThreadPool(12);
                for (GuizeXinxiVO ruleVO : ruleList) {

                    // One task per rule; the rule code from getGuizeIdSx picks which service check
                    // runs, and a code matched by none of the tests below makes the task add
                    // nothing.
                    futures.add(pool.submit(new Runnable() {
                        @Override
                        public void run() {

                            // Each date row yields one service call, e.g. a BNGJ rule with 4 date
                            // rows makes 4 checkBngj calls. A null dateList throws inside the
                            // task, which surfaces at future.get and makes the stage return 0.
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

                            // BNGJHJ enters this loop too, but neither inner test matches it, so
                            // it only walks dateListFb; its real work is the single call below.
                            if ("BNGJDB".equals(ruleVO.getGuizeIdSx()) || "BNGJFBJS".equals(ruleVO.getGuizeIdSx())
                                    || "BNGJHJ".equals(ruleVO.getGuizeIdSx())) {
                                for (DateLxbmMcbmVO dlmVo : dateListFb) {
                                    if ("BNGJDB".equals(ruleVO.getGuizeIdSx())) {
                                        list.addAll(checkCaiwuShujuService.checkBngjdb(id, ruleVO, dlmVo, xmgs));
                                    }
                                    if ("BNGJFBJS".equals(ruleVO.getGuizeIdSx())) {
                                        list.addAll(checkCaiwuShujuService.checkBngjfbjs(id, ruleVO, dlmVo, xmgs));
                                    }
                                }
                            }
                            // Runs once per BNGJHJ rule, not once per date row, and passes no date
                            // row.
                            if ("BNGJHJ".equals(ruleVO.getGuizeIdSx())) {//V2主表与附表一起检测加总问题。
                                list.addAll(checkCaiwuShujuService.checkBngjhjV2(id, ruleVO, xmgs));
                            }
                        }
                    }));

                }

                // shutdown lets queued tasks finish while refusing new ones; the loop then spins
                // without sleeping or timeout until all have ended, so this thread waits as long
                // as the slowest rule check.
                pool.shutdown();
                while (true) {
                    if (pool.isTerminated()) {
                        break;
                    }
                }
                logger.info(gslx.getGongsiLx() + ":所有的子线程都结束了！" + list.size());

                if (list != null && list.size() > 0) {
                    // Locks on this controller, so this removal and insert cannot overlap with the
                    // insert blocks of checkWbgj and checkYansheng, which lock the same object.
                    synchronized (this) {
                        // Service checks may return null elements; they are dropped here, after
                        // every task ended, so no thread is adding while the list is filtered.
                        list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                        checkCaiwuShujuService.insertResults(list);
                    }
                }
                // A task that threw makes the stage return 0, after the other results are stored.
                for (Future<?> future : futures) {
                    future.get();
                }
            }
        } catch (Exception e) {
            // A failure in the lookups, the pool, the insert or a task (wrapped by future.get in
            // ExecutionException) is logged and reported as 0, which checkALLByDocId counts as a
            // failed company type.
            logger.error("failed!", e);
            return 0;
        }

        // gslx is non-null here because a null one was replaced at the start.
        logger.info(gslx.getGongsiLx() + ":BNGJ-TIME: " + (System.currentTimeMillis() - startTime) / 1000F + " s ");

        return 1;
    }

    /**
     * Same stage pattern as checkBngj, but with its own jianceLxBm code, both the main and the
     * cross-table date rows, and NER lookups run before the rules. Returns 1 on completion,
     * including when there is no project or no rule, and 0 when a task or the stage itself throws.
     */
    public int checkWbgj(String id, GongsiLxVO gslx) {

        long startTime = System.currentTimeMillis();
        List<CwJiaoyanJieguoVO> list = Collections.synchronizedList(new ArrayList<>());

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            map.put("wenjianId", id);
            map.put("jianceLxBm", "9000580001005001002");
            if (gslx == null || gslx.getGongsiLx()==null) {
                gslx = new GongsiLxVO();
                gslx.setGongsiLx("NULL");
                gslx.setGongsiLxMc("NULL");
            }

            //根据文档ID查询公司项目表
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
            // gslx is added only after getGsXmByDocId has run with the map, so that call sees no
            // gslx key.
            map.put("gslx", gslx.getGongsiLx());
            if (xmgs != null && gslx != null) {
                xmgs.setGongsiLx(gslx.getGongsiLx());
                xmgs.setGongsiLxMc(gslx.getGongsiLxMc());
            }

            //根据文档ID查询指标日期、类型编码和名称编码，用于获取指标数据
            List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
            // Cross-table date rows, walked only by the WBKBJS and WBKBDB tests below.
            List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);


            //========================文表勾稽===============================
            List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.getTygzeByDocId(map);

            /**
             * 获取NER列表
             */
            checkNerService.findNerListG1(map);
            // This call and its three neighbours run one after another on the request thread
            // before any rule task starts; their return values are not kept.
            checkNerService.findNerListG2(map);
            checkNerService.findNerListG3(map);
            checkNerService.findNerListG4(map);

            if (xmgs != null && ruleList != null && ruleList.size() > 0) {
                List<Future<?>> futures = new ArrayList<>();
                ExecutorService pool = Executors.newFixedThreadPool(12);
                for (GuizeXinxiVO ruleVO : ruleList) {

                    futures.add(pool.submit(new Runnable() {
                        @Override
                        public void run() {

                            // WBGJJS rules enter this loop but only WBGJ calls a service, so a
                            // WBGJJS rule just walks dateList here; checkYansheng is where WBGJJS
                            // rows reach checkWbgjjs.
                            if ("WBGJ".equals(ruleVO.getGuizeIdSx()) || "WBGJJS".equals(ruleVO.getGuizeIdSx())) {
                                for (DateLxbmMcbmVO dlmVo : dateList) {

                                    if ("WBGJ".equals(ruleVO.getGuizeIdSx())) {
                                        list.addAll(checkCaiwuShujuService.checkWbgj(id, ruleVO, dlmVo, xmgs));
                                    }

                                }
                            }

                            // Likewise WBKBDB only walks dateListKb here; checkYansheng is where
                            // it calls checkWbkbdb.
                            if ("WBKBJS".equals(ruleVO.getGuizeIdSx()) || "WBKBDB".equals(ruleVO.getGuizeIdSx())) {
                                for (DateLxbmMcbmVO dlmVo : dateListKb) {
                                    if ("WBKBJS".equals(ruleVO.getGuizeIdSx())) {
                                        list.addAll(checkCaiwuShujuService.checkWbkbjs(id, ruleVO, dlmVo, xmgs));
                                    }
                                }
                            }

                            // Filters run inside out: records whose ziduan or ziduanZl text
                            // contains "ziduanBm":"NULL" are dropped first, then filterForZiduan
                            // drops those whose sentence already has NER data.
                            if("WBGJNER".equals(ruleVO.getGuizeIdSx())){
                                list.addAll(filterForZiduan(filterNullForZiduanBm(checkCaiwuShujuService.checkTygz(id, ruleVO, xmgs))));
                            }

                            // TYWFBKBGJ results are stored without any filter.
                            if("TYWFBKBGJ".equals(ruleVO.getGuizeIdSx())){
                                list.addAll(checkCaiwuShujuService.checkTygz(id, ruleVO, xmgs));
                            }
                            // TYWBKBGJ has its own service method and goes through the NULL filter
                            // only.
                            if("TYWBKBGJ".equals(ruleVO.getGuizeIdSx())){
                                list.addAll(filterNullForZiduanBm(checkCaiwuShujuService.checkTygzTYWBKBGJ(id, ruleVO,xmgs)));
                            }
                        }
                    }));
                }

                // Same wait as in checkBngj: no new tasks, then spin until every rule task has
                // ended.
                pool.shutdown();
                while (true) {
                    if (pool.isTerminated()) {
                        break;
                    }
                }
                logger.info(gslx.getGongsiLx() + ":所有的子线程都结束了！" + list.size());
                if (list != null && list.size() > 0) {
                    // Same lock on this controller as the other stages' insert blocks.
                    synchronized (this) {
                        list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                        checkCaiwuShujuService.insertResults(list);
                    }
                }
                // A task that threw makes the stage return 0, after the other results are stored.
                for (Future<?> future : futures) {
                    future.get();
                }
            }
        } catch (Exception e) {
            logger.error("failed!", e);
            return 0;
        }


        logger.info(gslx.getGongsiLx() + ":WBGJ-TIME: " + (System.currentTimeMillis() - startTime) / 1000F + " s ");

        return 1;
    }

    /**
     * Removes, in place from the list passed in, each record whose ziduan or ziduanZl text
     * contains "ziduanBm":"NULL", and returns that same list; null in gives null out. The match is
     * a plain substring test, so a JSON text written with a space after the colon is kept. A
     * record with a null ziduan or ziduanZl throws NullPointerException.
     */
    private List<CwJiaoyanJieguoVO> filterNullForZiduanBm(List<CwJiaoyanJieguoVO> resultList){
        if (resultList == null) {
            return null;
        }
        String filterStr = "\"ziduanBm\":\"NULL\"";
        for (int i = 0; i < resultList.size(); i++) {
            CwJiaoyanJieguoVO checkResultRecord = resultList.get(i);
            String field = checkResultRecord.getZiduan();
            String childField = checkResultRecord.getZiduanZl();
            if(field.contains(filterStr)||childField.contains(filterStr)){
                resultList.remove(checkResultRecord);
                // Stepping i back after a removal keeps the element that shifted into slot i from
                // being skipped: with [A, B] and A matching, A goes, i becomes -1, the loop raises
                // it to 0 and B is checked.
                i--;
            }
        }
        return resultList;
    }
    /**
     * 过滤子字段中两条数据完全相同的结果
     * @param resultList
     * @return
     */
    private List<CwJiaoyanJieguoVO> filterForZiduanZl(List<CwJiaoyanJieguoVO> resultList) {
        // ziduanZl is read as a JSON array of objects; a record is dropped only when it has
        // exactly two entries, both carry all seven keys, and all seven values agree. Two entries
        // with the same biaotiid, biaotiidf, baogaoMcBm, baogaoRq, baogaoLxBm, danyuangeId and zhi
        // are removed, while a different zhi keeps the record. Arrays of one or three entries are
        // kept.
        if (resultList == null) {
            return null;
        }
        for (int i = 0; i < resultList.size(); i++) {
            CwJiaoyanJieguoVO checkResultRecord = resultList.get(i);
            String childField = checkResultRecord.getZiduanZl();
            List<HashMap> list = JSON.parseArray(childField, HashMap.class);
            if(list.size()==2){
                Map map1 = list.get(0);
                Map map2 = list.get(1);
                boolean flag= map1.containsKey("biaotiid")&&map1.containsKey("biaotiidf")&&map1.containsKey("baogaoMcBm")
                        &&map1.containsKey("baogaoRq")&&map1.containsKey("baogaoLxBm")&&map1.containsKey("danyuangeId")
                        &&map1.containsKey("zhi")
                        &&map2.containsKey("biaotiid")&&map2.containsKey("biaotiidf")&&map2.containsKey("baogaoMcBm")
                        &&map2.containsKey("baogaoRq")&&map2.containsKey("baogaoLxBm")
                        &&map2.containsKey("danyuangeId")&&map2.containsKey("zhi");
                if(flag){
                    // Each value is cast to String, so a JSON number under any of these keys
                    // throws ClassCastException, which ends the rule task.
                    String biaotiid1 = (String)map1.get("biaotiid");
                    String biaotiidf1 = (String)map1.get("biaotiidf");
                    String baogaoMcBm1 = (String)map1.get("baogaoMcBm");
                    String baogaoRq1 = (String)map1.get("baogaoRq");
                    String baogaoLxBm1 = (String)map1.get("baogaoLxBm");
                    String danyuangeId1 = (String)map1.get("danyuangeId");
                    String zhi1 = (String)map1.get("zhi");
                    String biaotiid2 = (String)map2.get("biaotiid");
                    String biaotiidf2 = (String)map2.get("biaotiidf");
                    String baogaoMcBm2 = (String)map2.get("baogaoMcBm");
                    String baogaoRq2 = (String)map2.get("baogaoRq");
                    String baogaoLxBm2 = (String)map2.get("baogaoLxBm");
                    String danyuangeId2 = (String)map2.get("danyuangeId");
                    String zhi2 = (String)map2.get("zhi");
                    // The == test lets two nulls count as equal; a null in the first entry with a
                    // non-null second throws at equals, while the reverse just compares unequal.
                    boolean flag2 = (biaotiid1 == biaotiid2 || biaotiid1.equals(biaotiid2))
                            && (biaotiidf1 == biaotiidf2 || biaotiidf1.equals(biaotiidf2))
                            && (baogaoMcBm1 == baogaoMcBm2 || baogaoMcBm1.equals(baogaoMcBm2))
                            && (baogaoRq1 == baogaoRq2 || baogaoRq1.equals(baogaoRq2))
                            && (baogaoLxBm1 == baogaoLxBm2 || baogaoLxBm1.equals(baogaoLxBm2))
                            && (danyuangeId1 == danyuangeId2 || danyuangeId1.equals(danyuangeId2))
                            && (zhi1 == zhi2 || zhi1.equals(zhi2));
                    if(flag2){
                        // Same index step-back as in filterNullForZiduanBm keeps the next record
                        // from being skipped.
                        resultList.remove(checkResultRecord);
                        i--;
                    }

                }

            }

        }
        return resultList;
    }

    /**
     * 过滤字段对应的NER数据已存在的结果
     * @param resultList
     * @return
     */
    private List<CwJiaoyanJieguoVO> filterForZiduan(List<CwJiaoyanJieguoVO> resultList){
        // For each record, ziduan is parsed as a JSON object; text that fails to parse leaves the
        // record in. When the object has juziId and zhiZuobiao, one service lookup per record
        // checks for NER data for that file, sentence and coordinate, and a non-null id drops the
        // record. The list passed in is changed in place and returned.
        if (resultList == null) {
            return null;
        }
        for (int i = 0; i < resultList.size(); i++) {
            CwJiaoyanJieguoVO checkResultRecord = resultList.get(i);
            String wenjianId = checkResultRecord.getWenjianId();
            String field = checkResultRecord.getZiduan();
            // Writes every ziduan to standard output, not to the logger.
            System.out.println(field);
            HashMap map;
            try {
                map = JSON.parseObject(field, HashMap.class);
            }catch (Exception e){
                continue;
            }
            // Records lacking either key are kept without a lookup.
            if(map!=null&&map.containsKey("juziId")&&map.containsKey("zhiZuobiao")){
                String juziId = (String)map.get("juziId");
                String zhiZuobiao = (String)map.get("zhiZuobiao");
                String guid = checkCaiwuShujuService.findNerCaiwuShujuByjuziId(wenjianId, juziId, zhiZuobiao);
                if(guid != null){
                    resultList.remove(checkResultRecord);
                    // Steps back so the record moved into slot i is checked next.
                    i--;
                }
            }
        }
        return resultList;
    }

    /**
     * Unlike the other stages, the TYFBKBGJ and TYZFBKBGJ rules run one by one on the request
     * thread, and pool tasks are made per cross-table date row, each looping over every rule. The
     * result list is a plain ArrayList, touched in the pool only by tasks holding the ruleList
     * lock. Returns 1 on completion, including when there is no project or no rule, and 0 on any
     * exception.
     */
    public int checkKbgj(String id, GongsiLxVO gslx) {

        long startTime = System.currentTimeMillis();
        List<CwJiaoyanJieguoVO> list = new ArrayList<>();

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            map.put("wenjianId", id);
            map.put("jianceLxBm", CodeConstant.Code.CROSSTABLECODE);
            if (gslx == null || gslx.getGongsiLx()==null) {
                gslx = new GongsiLxVO();
                gslx.setGongsiLx("NULL");
                gslx.setGongsiLxMc("NULL");
            }
            map.put("gslx", gslx.getGongsiLx());

            //根据文档ID查询公司项目表
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
            if (xmgs != null && gslx != null) {
                xmgs.setGongsiLx(gslx.getGongsiLx());
                xmgs.setGongsiLxMc(gslx.getGongsiLxMc());
            }

            //查询跨表勾稽的指标日期、类型编码和名称编码，用于获取指标数据
            List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);


            //========================跨表勾稽===============================
            List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.getTygzeByDocId(map);
            if (xmgs != null && ruleList != null && ruleList.size() > 0) {
                // Both rule codes call the same checkTygz; if dateListKb is empty, no task is made
                // and these results are still inserted below.
                for (GuizeXinxiVO ruleVO : ruleList) {
                    if ("TYFBKBGJ".equals(ruleVO.getGuizeIdSx())) {
                        list.addAll(checkCaiwuShujuService.checkTygz(id, ruleVO, xmgs));
                    }
                    if ("TYZFBKBGJ".equals(ruleVO.getGuizeIdSx())) {
                        list.addAll(checkCaiwuShujuService.checkTygz(id, ruleVO, xmgs));
                    }

                }
                List<Future<?>> futures = new ArrayList<>();
                // One task per date row: 3 date rows and 2 KBGJ rules give 3 tasks and 6 checkKbgj
                // calls.
                ExecutorService poolKb = Executors.newFixedThreadPool(12);

                for (DateLxbmMcbmVO dlmVo : dateListKb) {
                    futures.add(poolKb.submit(new Runnable() {
                        @Override
                        public void run() {
                            // Every task locks the same ruleList, so the tasks run their bodies
                            // one at a time even with 12 threads; that lock is also what keeps the
                            // concurrent addAll calls on the plain ArrayList apart.
                            synchronized (ruleList) {
                                for (int i = 0; i < ruleList.size(); i++) {
                                    GuizeXinxiVO ruleVO = ruleList.get(i);
                                    if ("KBGJ".equals(ruleVO.getGuizeIdSx())) {
                                        list.addAll(checkCaiwuShujuService.checkKbgj(id, ruleVO, dlmVo, xmgs));
                                    }

                                }
                            }

                        }
                    }));
                }
                // Waits as in checkBngj until every date-row task has ended.
                poolKb.shutdown();
                while (true) {
                    if (poolKb.isTerminated()) {
                        break;
                    }
                }

                logger.info(gslx.getGongsiLx() + ":所有的子线程都结束了！" + list.size());

                // No lock on this controller here, unlike the other stages' insert blocks.
                if (list != null && list.size() > 0) {
                    list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                    checkCaiwuShujuService.insertResults(list);
                }
                // A task that threw makes the stage return 0, after the other results are stored.
                for (Future<?> future : futures) {
                    future.get();
                }
            }
        } catch (Exception e) {
            logger.error("failed!", e);
            return 0;
        }


        logger.info(gslx.getGongsiLx() + ":KBGJ-TIME: " + (System.currentTimeMillis() - startTime) / 1000F + " s ");

        return 1;
    }


    //========================衍生指标===============================
    public int checkYansheng(String id, GongsiLxVO gslx) {

        // Same stage pattern as checkWbgj, with its own jianceLxBm code and rules from
        // getYanShengByDocId instead of getTygzeByDocId. The four WBGJNER codes call
        // checkNerService.TygzeByDocIdYs once per rule, WBGJJS walks the main date rows, and
        // WBKBDB and KBGJJS walk the cross-table rows. Returns 1 on completion, including with no
        // project or no rule, and 0 when a task or the stage throws.
        long startTime = System.currentTimeMillis();
        List<CwJiaoyanJieguoVO> list = Collections.synchronizedList(new ArrayList<>());

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("docId", id);
            map.put("wenjianId", id);
            map.put("jianceLxBm", "9000580001005002");
            if (gslx == null || gslx.getGongsiLx()==null) {
                gslx = new GongsiLxVO();
                gslx.setGongsiLx("NULL");
                gslx.setGongsiLxMc("NULL");
            }

            //根据文档ID查询公司项目表
            XiangmuGongsiVO xmgs = checkCaiwuShujuService.getGsXmByDocId(map);
            // As in checkWbgj, the gslx key is added after getGsXmByDocId has used the map.
            map.put("gslx", gslx.getGongsiLx());
            if (xmgs != null && gslx != null) {
                xmgs.setGongsiLx(gslx.getGongsiLx());
                xmgs.setGongsiLxMc(gslx.getGongsiLxMc());
            }

            //根据文档ID查询指标日期、类型编码和名称编码，用于获取指标数据
            List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
            List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);


            //========================衍生指标规则===============================
            List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.getYanShengByDocId(map);

            if (xmgs != null && ruleList != null && ruleList.size() > 0) {
                List<Future<?>> futures = new ArrayList<>();
                ExecutorService pool = Executors.newFixedThreadPool(12);
                for (GuizeXinxiVO ruleVO : ruleList) {

                    futures.add(pool.submit(new Runnable() {
                        @Override
                        public void run() {


                            // The only code that also goes through filterForZiduanZl: after
                            // NULL-marked records are dropped, records whose two ziduanZl entries
                            // agree on all seven keys are dropped too.
                            if("WBGJNERJS".equals(ruleVO.getGuizeIdSx())){
                                list.addAll( filterForZiduanZl(filterNullForZiduanBm(checkNerService.TygzeByDocIdYs(id, ruleVO, xmgs))));
                            }
                            // WBGJNERBL, WBGJNERZZB and WBGJNERYSZZB keep every record except
                            // those marked with a NULL ziduanBm.
                            if("WBGJNERBL".equals(ruleVO.getGuizeIdSx())){
                                list.addAll( filterNullForZiduanBm(checkNerService.TygzeByDocIdYs(id, ruleVO, xmgs)));
                            }
                            if("WBGJNERZZB".equals(ruleVO.getGuizeIdSx())){
                                list.addAll( filterNullForZiduanBm(checkNerService.TygzeByDocIdYs(id, ruleVO, xmgs)));
                            }
                            if("WBGJNERYSZZB".equals(ruleVO.getGuizeIdSx())){
                                list.addAll( filterNullForZiduanBm(checkNerService.TygzeByDocIdYs(id, ruleVO, xmgs)));
                            }




                            // One checkWbgjjs call per main date row for each WBGJJS rule.
                            if ("WBGJJS".equals(ruleVO.getGuizeIdSx())) {
                                for (DateLxbmMcbmVO dlmVo : dateList) {

                                    list.addAll(checkCaiwuShujuService.checkWbgjjs(id, ruleVO, dlmVo, xmgs));
                                }
                            }

                            // Each cross-table date row calls checkWbkbdb for a WBKBDB rule or
                            // checkKbgjjs for a KBGJJS rule.
                            if ("WBKBDB".equals(ruleVO.getGuizeIdSx()) || "KBGJJS".equals(ruleVO.getGuizeIdSx())) {
                                for (DateLxbmMcbmVO dlmVo : dateListKb) {

                                    if ("WBKBDB".equals(ruleVO.getGuizeIdSx())) {
                                        list.addAll(checkCaiwuShujuService.checkWbkbdb(id, ruleVO, dlmVo, xmgs));
                                    }
                                    if ("KBGJJS".equals(ruleVO.getGuizeIdSx())) {
                                        list.addAll(checkCaiwuShujuService.checkKbgjjs(id, ruleVO, dlmVo, xmgs));
                                    }

                                }
                            }


                        }
                    }));
                }

                pool.shutdown();
                while (true) {
                    if (pool.isTerminated()) {
                        break;
                    }
                }
                logger.info(gslx.getGongsiLx() + ":所有的子线程都结束了！" + list.size());

                if (list != null && list.size() > 0) {
                    synchronized (this) {
                        list.removeIf(CwJiaoyanJieguoVO -> CwJiaoyanJieguoVO == null);
                        checkCaiwuShujuService.insertResults(list);
                    }
                }
                // A task that threw makes the stage return 0, after the other results are stored.
                for (Future<?> future : futures) {
                    future.get();
                }
            }
        } catch (Exception e) {
            logger.error("failed!", e);
            return 0;
        }

        logger.info(gslx.getGongsiLx() + ":Yansheng-TIME: " + (System.currentTimeMillis() - startTime) / 1000F + " s ");

        return 1;
    }

    /**
     * 多文件对比检测
     *
     * @param wenjianId1
     * @param wenjianId2
     * @return
     */
    @ApiOperation(value = "执行多文件对比检测", notes = "根据两个文件id执行多文件对比检测")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "wenjianId1", value = "招股说明书文件id", required = true, dataType = "String", paramType = "query"),
            @ApiImplicitParam(name = "wenjianId2", value = "审计报告文件id", required = true, dataType = "String", paramType = "query")
    })
    @RequestMapping(value = "/checkDwjdb", method = RequestMethod.GET, produces = "application/json")
    public ResponseParam checkDwjdb(String wenjianId1, String wenjianId2) {
        // Fetches both files' info and contents, asks the match-library service to build a library
        // for file 1, and only on its success code runs the threaded comparison, marks records FIN
        // and runs the two data comparisons; any other code marks them ERR. An exception from any
        // step, including the comparisons, answers FAIL_CODE, but records marked FIN beforehand
        // stay FIN.
        ResponseParam response = new ResponseParam();

        logger.info("wenjianId1:" + wenjianId1 + ";wenjianId2:" + wenjianId2 + ";多文件比对流程开始");

        long startTime = System.currentTimeMillis();
        response.setCode(Constant.SUCESS_CODE);
        response.setMsg("校验成功");
        String ret = Constant.SUCESS_CODE;
        try {

            // One map serves both files: the wenjianid key is overwritten before the second pair
            // of queries.
            Map wenjianMap = new HashMap();

            //查询文件1的信息和内容
            wenjianMap.put("wenjianid", wenjianId1);
            WenjianxinxiVO wenjian1 = checkCaiwuShujuService.getWenjianXX(wenjianMap);
            List<WenjianneirongVO> wenjianId1NeiRong = checkCaiwuShujuService.getWenjianNR(wenjianMap);
            // A null content list throws here, and the request answers FAIL_CODE.
            logger.info("文件内容大小:" + wenjianId1NeiRong.size());

            //查询文件2的信息和内容
            wenjianMap.put("wenjianid", wenjianId2);
            WenjianxinxiVO wenjian2 = checkCaiwuShujuService.getWenjianXX(wenjianMap);
            List<WenjianneirongVO> wenjianId2NeiRong = checkCaiwuShujuService.getWenjianNR(wenjianMap);


            //文文一致性比对
            logger.info("wenjianId1:" + wenjianId1 + ";wenjianId2:" + wenjianId2 + ";文文一致性比对开始");

            List tableMatchList = new ArrayList();

            //为文件1创建匹配库
            logger.info("wenjianId1:" + wenjianId1 + ";wenjianId2:" + wenjianId2 + ";创建匹配库");
            long t = System.currentTimeMillis();
            // Blocking GET to createSolrBasePath plus the id; the log records the body and the
            // elapsed milliseconds.
            String shengc = HttpUtil.sendGet(createSolrBasePath + wenjianId1);
            logger.info("wenjianId1 " +wenjianId1+ ";创建匹配库返回结果:" + shengc + ";耗时:" + (System.currentTimeMillis() - t));
            // Every whitespace character is removed, including any inside JSON string values,
            // before the body is parsed into ServiceResult.
            shengc = shengc.replaceAll("\\s", "");
            ServiceResult shengcResult = JSON.parseObject(shengc, ServiceResult.class);
            String shengcCode = shengcResult.getCode();
            if (Constant.SUCESS_CODE.equals(shengcCode)) {

                logger.info("wenjianId1:" + wenjianId1 + ";wenjianId2:" + wenjianId2 + ";进行多线程多文件检测流程开始");

                long t1 = System.currentTimeMillis();
                // The same MultifileThreadUtil instance is handed to the pool threadNum times, so
                // every submission runs the run method of one object and shares its fields.
                ExecutorService executorService = Executors.newFixedThreadPool(5);
                MultifileThreadUtil multifileThreadUtil = new MultifileThreadUtil();
                multifileThreadUtil.setBiduiPath(biduiPath);
                multifileThreadUtil.setWenjianId2NeiRonglists(wenjianId2NeiRong);
                multifileThreadUtil.setWenjianId2(wenjianId2);
                multifileThreadUtil.setWenjianId1(wenjianId1);
                multifileThreadUtil.setWenjian2(wenjian2);
                multifileThreadUtil.setWenjian1(wenjian1);
                multifileThreadUtil.setCheckCaiwuShujuService(checkCaiwuShujuService);

                for (int i = 0; i < threadNum; i++) {
                    executorService.execute(multifileThreadUtil);
                }

                executorService.shutdown();
                // Polls every 200 ms until every submission has ended, then runs the follow-up
                // steps once and breaks.
                while (true) {
                    if (executorService.isTerminated()) {
                        //更新检测记录进度
                        Map jiancejiluMap = new HashMap();
                        jiancejiluMap.put("wenjian_id", wenjianId1);
                        jiancejiluMap.put("wenjian_id2", wenjianId2);
                        List<WenjianJianceJiluVO> jianceJiluVOS = queryCaiwuShujuService.queryJIancejilu(jiancejiluMap);
                        // Each record found for the pair gets status FIN, keyed by its own
                        // wenjian_id and wenjian_id2.
                        for (int i = 0; i < jianceJiluVOS.size(); i++) {
                            jiancejiluMap.put("jiance_zt", "FIN");
                            jiancejiluMap.put("wenjian_id", jianceJiluVOS.get(i).getWenjian_id());
                            jiancejiluMap.put("wenjian_id2", jianceJiluVOS.get(i).getWenjian_id2());
                            queryCaiwuShujuService.updatejianceJilu(jiancejiluMap);
                        }

                        // The ids are reset because the loop above left the last record's ids in
                        // the map; jiance_zt FIN from that loop, if it ran, also stays in the map
                        // for the progress query.
                        jiancejiluMap.put("wenjian_id", wenjianId1);
                        jiancejiluMap.put("wenjian_id2", wenjianId2);
                        List<MokuaijinduVO> jianceJinduVOS = queryCaiwuShujuService.queryJIancejindu(jiancejiluMap);
                        // Progress rows are updated by their own wenjian_id, while wenjian_id2
                        // keeps the value just set.
                        for (int i = 0; i < jianceJinduVOS.size(); i++) {
                            jiancejiluMap.put("jiance_zt", "FIN");
                            jiancejiluMap.put("wenjian_id", jianceJinduVOS.get(i).getWenjian_id());
                            queryCaiwuShujuService.updatejianceJindu(jiancejiluMap);
                        }

                        long t2 = System.currentTimeMillis();
                        logger.info("文件内容比对耗时:" + (t2 - t1));

                        //文表一致性
                        List<CaiWuYxAndSj> caiWuYixinglist = checkCaiwuShujuService.getcaiwuYixing(wenjianId1, wenjianId2);
                        caiWuYixinglist = formatYxSjList(caiWuYixinglist);
                        long t3 = System.currentTimeMillis();
                        // compareYixing and compareShuju each throw RuntimeException on failure,
                        // which the outer catch turns into FAIL_CODE; compareShuju does not run if
                        // compareYixing failed.
                        this.compareYixing(wenjianId1, wenjianId2, caiWuYixinglist, wenjian1, wenjian2);
                        long t4 = System.currentTimeMillis();
                        logger.info("异性数据比对耗时耗时:" + (t4 - t3));

                        List<CaiWuYxAndSj> caiWuShujulist = checkCaiwuShujuService.getCaiwuShuju(wenjianId1, wenjianId2);
                        caiWuShujulist = formatYxSjList(caiWuShujulist);
                        this.compareShuju(wenjianId1, wenjianId2, caiWuShujulist, wenjian1, wenjian2);
                        long t5 = System.currentTimeMillis();
                        logger.info("数据比对耗时:" + (t5 - t4));

                        break;
                    }
                    Thread.sleep(200);
                }


            } else {
                // The same record and progress updates as the success path, with status ERR
                // instead of FIN and no comparison.
                logger.info("wenjianId1:" + wenjianId1 + ";wenjianId2:" + wenjianId2 + ";创建匹配库异常");
                Map jiancejiluMap = new HashMap();
                jiancejiluMap.put("wenjian_id", wenjianId1);
                jiancejiluMap.put("wenjian_id2", wenjianId2);
                List<WenjianJianceJiluVO> jianceJiluVOS = queryCaiwuShujuService.queryJIancejilu(jiancejiluMap);
                for (int i = 0; i < jianceJiluVOS.size(); i++) {
                    jiancejiluMap.put("jiance_zt", "ERR");
                    jiancejiluMap.put("wenjian_id", jianceJiluVOS.get(i).getWenjian_id());
                    jiancejiluMap.put("wenjian_id2", jianceJiluVOS.get(i).getWenjian_id2());
                    queryCaiwuShujuService.updatejianceJilu(jiancejiluMap);
                }
                jiancejiluMap.put("wenjian_id", wenjianId1);
                jiancejiluMap.put("wenjian_id2", wenjianId2);
                List<MokuaijinduVO> jianceJinduVOS = queryCaiwuShujuService.queryJIancejindu(jiancejiluMap);
                for (int i = 0; i < jianceJinduVOS.size(); i++) {
                    jiancejiluMap.put("jiance_zt", "ERR");
                    jiancejiluMap.put("wenjian_id", jianceJinduVOS.get(i).getWenjian_id());
                    queryCaiwuShujuService.updatejianceJindu(jiancejiluMap);
                }
                logger.info("wenjianId1:" + wenjianId1 + ";wenjianId2:" + wenjianId2 + ";更新所有多文件检测记录状态为err");

            }

        } catch (Exception e) {
            ret = Constant.FAIL_CODE;
            response.setCode(Constant.FAIL_CODE);
            response.setMsg("程序异常，执行失败");
            e.printStackTrace();
            logger.error("wenjianId1:" + wenjianId1 + ";wenjianId2:" + wenjianId2 + ";failed!", e);
        }

        // Total time in milliseconds, unlike the stage logs, which use seconds.
        logger.info("wenjianId1:" + wenjianId1 + ";wenjianId2:" + wenjianId2 + ";多文件对比总耗时: " + (System.currentTimeMillis() - startTime));
        return response;
    }


    /**
     * 文件异性数据对比
     *
     * @param wenjianid1
     * @param wenjianid2
     */
    public void compareYixing(String wenjianid1, String wenjianid2, List<CaiWuYxAndSj> caiWuYixinglist, WenjianxinxiVO wenjian1, WenjianxinxiVO wenjian2) {

        // Builds one result per row. If all eight file-1 fields are null, the row is recorded as
        // missing (12102). If the units match, the values are compared as BigDecimal. If the units
        // differ, neither is "%" and both values are present, formatNumber decides. Any other row
        // is still saved with only its ids and file types set.
        try {
            logger.info("开始比对异性数据");
            // Rows build up here and are flushed every 50, so no single save gets more than 50
            // rows.
            List<DuowenjianjiaoyanJGVO> saveList = new ArrayList<>();

            logger.info("异性对比数据大小:" + caiWuYixinglist.size());
            for (CaiWuYxAndSj caiWuYxAndSj : caiWuYixinglist) {
                DuowenjianjiaoyanJGVO jieguo = new DuowenjianjiaoyanJGVO();
                // Each result row gets a random UUID as its id.
                jieguo.setJiaoyan_jl_bm(UUID.randomUUID().toString());
                jieguo.setWenjian_id1(wenjianid1);
                jieguo.setWenjian_id2(wenjianid2);
                // wenjian1 and wenjian2 are read for every row, so a null file info throws on the
                // first row.
                jieguo.setWenjian_lx1(wenjian1.getWenjian_lx());
                jieguo.setWenjian_lx2(wenjian2.getWenjian_lx());
                jieguo.setWenjian_lx_bm1(wenjian1.getWenjian_lx_bm());
                jieguo.setWenjian_lx_bm2(wenjian2.getWenjian_lx_bm());
                // All eight file-1 fields null means the row carries file-2 data only.
                if (caiWuYxAndSj.getGongsi_mc() == null && caiWuYxAndSj.getBaogao_lx() == null &&
                        caiWuYxAndSj.getBaogao_mc() == null && caiWuYxAndSj.getBaogao_rq() == null &&
                        caiWuYxAndSj.getZiduan_mc_x() == null && caiWuYxAndSj.getZiduan_mc_y() == null &&
                        caiWuYxAndSj.getXuhao_x() == null && caiWuYxAndSj.getXuhao_y() == null) {
                    // Null parts print as "null" inside the message through string concatenation.
                    jieguo.setJieguo_ms(wenjian2.getWenjian_mc() + caiWuYxAndSj.getBaogao_rq2() + caiWuYxAndSj.getBaogao_mc2() + caiWuYxAndSj.getZiduan_mc_x2() + "在" + wenjian1.getWenjian_mc() + "中未查询到对应数据");
                    jieguo.setJieguo_lx_bm("9000570002");
                    jieguo.setJieguo_lx("错误");
                    jieguo.setGuize_mc("多文件一致性检测（缺失）");
                    jieguo.setGuize_bm("12102");
                    List<String> biaotiIdList2 = new ArrayList<>();
                    // formatBiaotiId splits the file-2 title ids, and getPaixuInfo looks up the
                    // paragraph ordering from the file, the cell and those ids; a null biaoti_id2
                    // throws.
                    biaotiIdList2 = formatBiaotiId(caiWuYxAndSj.getBiaoti_id2(), biaotiIdList2);
                    WenbenPaixu paixu = checkCaiwuShujuService.getPaixuInfo(wenjianid2, caiWuYxAndSj.getDanyuange_id2(), biaotiIdList2);
                    // An absent ordering is stored as "" here, while compareShuju stores null.
                    jieguo.setDuanluo_bm2(paixu != null ? paixu.getPaixu_id() : "");
                    jieguo.setDuibi_lx("表格");
                    jieguo.setDuibi_lx_bm("002");
                    jieguo.setDanyuange_bm1(caiWuYxAndSj.getDanyuange_id());
                    jieguo.setDanyuange_bm2(caiWuYxAndSj.getDanyuange_id2());
                    jieguo.setSf_hulue(CodeConstant.Code.WCL_CODE);
                } else {
                    //=======================标准单位一致===========================
                    if (caiWuYxAndSj.getYs_danwei2().equals(caiWuYxAndSj.getYs_danwei())) {

                        if (caiWuYxAndSj.getZhi2() != null && caiWuYxAndSj.getZhi() != null) {
                            // BigDecimal(String) throws NumberFormatException on text such as
                            // "1,000". compareTo ignores scale, so "1.0" and "1.00" compare as 0
                            // and count as a match.
                            BigDecimal zhi1 = new BigDecimal(caiWuYxAndSj.getZhi());
                            BigDecimal zhi2 = new BigDecimal(caiWuYxAndSj.getZhi2());
                            if (zhi1.compareTo(zhi2) == 0) {
                                jieguo.setJieguo_ms("校验正确");
                                jieguo.setJieguo_lx_bm("9000570001");
                                jieguo.setJieguo_lx("正确");


                            } else {
                                jieguo.setJieguo_ms(caiWuYxAndSj.getBaogao_rq() + wenjian1.getWenjian_mc() + caiWuYxAndSj.getBaogao_mc() + caiWuYxAndSj.getZiduan_mc_x() + "与" + wenjian2.getWenjian_mc() + "中披露的内容不一致");
                                jieguo.setJieguo_lx_bm("9000570002");
                                jieguo.setJieguo_lx("错误");
                                jieguo.setGuize_mc("多文件一致性检测（不一致）");
                                jieguo.setGuize_bm("12101");
                                List<String> biaotiIdList = new ArrayList<>();
                                biaotiIdList = formatBiaotiId(caiWuYxAndSj.getBiaoti_id(), biaotiIdList);
                                List<String> biaotiIdList2 = new ArrayList<>();
                                biaotiIdList2 = formatBiaotiId(caiWuYxAndSj.getBiaoti_id2(), biaotiIdList2);
                                WenbenPaixu paixu1 = checkCaiwuShujuService.getPaixuInfo(wenjianid1, caiWuYxAndSj.getDanyuange_id(), biaotiIdList);
                                WenbenPaixu paixu2 = checkCaiwuShujuService.getPaixuInfo(wenjianid2, caiWuYxAndSj.getDanyuange_id2(), biaotiIdList2);
                                jieguo.setDuanluo_bm1(paixu1 != null ? paixu1.getPaixu_id() : "");
                                jieguo.setDuanluo_bm2(paixu2 != null ? paixu2.getPaixu_id() : "");
                                jieguo.setDuibi_lx("表格");
                                jieguo.setDuibi_lx_bm("002");
                                jieguo.setDanyuange_bm1(caiWuYxAndSj.getDanyuange_id());
                                jieguo.setDanyuange_bm2(caiWuYxAndSj.getDanyuange_id2());
                                jieguo.setSf_hulue(CodeConstant.Code.WCL_CODE);
                            }

                        }

                    } else {
                        //======================标准单位不一致=========================
                        //百分比单位或缺值不做换算比较，结果仍保存
                        if (!"%".equals(caiWuYxAndSj.getYs_danwei()) && !"%".equals(caiWuYxAndSj.getYs_danwei2())
                                && caiWuYxAndSj.getZhi() != null && caiWuYxAndSj.getZhi2() != null) {
                            // formatNumber rescales one value to the other's unit before
                            // comparing; e.g. 1.5 in 亿元 against 15000 in 万元 becomes 15000.000
                            // against 15000.00, a match.
                            int num = this.formatNumber(caiWuYxAndSj);
                            if (num == 0) {
                                jieguo.setJieguo_ms("校验正确");
                                jieguo.setJieguo_lx_bm("9000570001");
                                jieguo.setJieguo_lx("正确");


                            } else {
                                jieguo.setJieguo_ms(caiWuYxAndSj.getBaogao_rq() + wenjian1.getWenjian_mc() + caiWuYxAndSj.getBaogao_mc() + caiWuYxAndSj.getZiduan_mc_x() + "与" + wenjian2.getWenjian_mc() + "中披露的内容不一致");
                                jieguo.setJieguo_lx_bm("9000570002");
                                jieguo.setJieguo_lx("错误");
                                jieguo.setGuize_mc("多文件一致性检测（不一致）");
                                jieguo.setGuize_bm("12101");
                                List<String> biaotiIdList = new ArrayList<>();
                                biaotiIdList = formatBiaotiId(caiWuYxAndSj.getBiaoti_id(), biaotiIdList);
                                List<String> biaotiIdList2 = new ArrayList<>();
                                biaotiIdList2 = formatBiaotiId(caiWuYxAndSj.getBiaoti_id2(), biaotiIdList2);
                                WenbenPaixu paixu1 = checkCaiwuShujuService.getPaixuInfo(wenjianid1, caiWuYxAndSj.getDanyuange_id(), biaotiIdList);
                                WenbenPaixu paixu2 = checkCaiwuShujuService.getPaixuInfo(wenjianid2, caiWuYxAndSj.getDanyuange_id2(), biaotiIdList2);
                                jieguo.setDuanluo_bm1(paixu1 != null ? paixu1.getPaixu_id() : "");
                                jieguo.setDuanluo_bm2(paixu2 != null ? paixu2.getPaixu_id() : "");
                                jieguo.setDuibi_lx("表格");
                                jieguo.setDuibi_lx_bm("002");
                                jieguo.setDanyuange_bm1(caiWuYxAndSj.getDanyuange_id());
                                jieguo.setDanyuange_bm2(caiWuYxAndSj.getDanyuange_id2());
                                jieguo.setSf_hulue(CodeConstant.Code.WCL_CODE);
                            }
                        }
                    }
                }
                saveList.add(jieguo);
                // The test runs after each add, so the 50th, 100th and later multiples trigger a
                // save: 120 rows give saves of 50 and 50 here, and 20 after the loop.
                if (saveList.size() % 50 == 0) {
                    checkCaiwuShujuService.saveDuowenjianjiaoyanJieguo(saveList);
                    // A fresh list replaces the saved one instead of clearing it.
                    saveList = new ArrayList<>();
                }
            }
            //保存剩余不足50条的结果
            if (saveList.size() > 0) {
                checkCaiwuShujuService.saveDuowenjianjiaoyanJieguo(saveList);
            }

        } catch (Exception e) {
            // An exception ends the loop. Batches already flushed stay saved, and checkDwjdb
            // answers 500.
            e.printStackTrace();
            // Wraps the cause so checkDwjdb's catch sees it; the remaining rows are not built.
            throw new RuntimeException(e);
        }
        logger.info("异性数据比对结束");
    }


    /**
     * 数据比对
     *
     * @param wenjianid1
     * @param wenjianid2
     * @param caiWuShujulist
     */
    public void compareShuju(String wenjianid1, String wenjianid2, List<CaiWuYxAndSj> caiWuShujulist, WenjianxinxiVO wenjian1, WenjianxinxiVO wenjian2) {
        // Mirrors compareYixing with three differences. The missing check looks at other file-1
        // fields. Absent paragraph codes are null rather than "". Rows with a "%" unit or a
        // missing value on a unit mismatch are skipped instead of saved.
        try {
            logger.info("开始比对数据");
            logger.info("数据对比大小:" + caiWuShujulist.size());
            List<DuowenjianjiaoyanJGVO> saveList = new ArrayList<>();
            for (CaiWuYxAndSj caiWuYxAndSj : caiWuShujulist) {
                DuowenjianjiaoyanJGVO jieguo = new DuowenjianjiaoyanJGVO();
                jieguo.setJiaoyan_jl_bm(UUID.randomUUID().toString());
                jieguo.setWenjian_id1(wenjianid1);
                jieguo.setWenjian_id2(wenjianid2);
                jieguo.setWenjian_lx1(wenjian1.getWenjian_lx());
                jieguo.setWenjian_lx2(wenjian2.getWenjian_lx());
                jieguo.setWenjian_lx_bm1(wenjian1.getWenjian_lx_bm());
                jieguo.setWenjian_lx_bm2(wenjian2.getWenjian_lx_bm());
                // Here missing data means the five file-1 fields baogao_lx_bm, baogao_mc_bm,
                // baogao_rq, ziduan_mc and xuhao are all null; the message uses ziduan_mc2 rather
                // than ziduan_mc_x2.
                if (caiWuYxAndSj.getBaogao_lx_bm() == null && caiWuYxAndSj.getBaogao_mc_bm() == null && caiWuYxAndSj.getBaogao_rq() == null && caiWuYxAndSj.getZiduan_mc() == null && caiWuYxAndSj.getXuhao() == null) {
                    jieguo.setJieguo_ms(caiWuYxAndSj.getBaogao_rq2() + wenjian2.getWenjian_mc() + caiWuYxAndSj.getBaogao_mc2() + caiWuYxAndSj.getZiduan_mc2() + "在" + wenjian1.getWenjian_mc() + "中未查询到对应数据");
                    jieguo.setJieguo_lx_bm("9000570002");
                    jieguo.setJieguo_lx("错误");
                    jieguo.setGuize_mc("多文件一致性检测（缺失)");
                    jieguo.setGuize_bm("12102");
                    List<String> biaotiIdList2 = new ArrayList<>();
                    biaotiIdList2 = formatBiaotiId(caiWuYxAndSj.getBiaoti_id2(), biaotiIdList2);
                    WenbenPaixu paixu = checkCaiwuShujuService.getPaixuInfo(wenjianid2, caiWuYxAndSj.getDanyuange_id2(), biaotiIdList2);
                    // A missing ordering is stored as null, not "".
                    jieguo.setDuanluo_bm2(paixu != null ? paixu.getPaixu_id() : null);
                    jieguo.setSf_hulue(CodeConstant.Code.WCL_CODE);
                    jieguo.setDuibi_lx("表格");
                    jieguo.setDuibi_lx_bm("002");
                    jieguo.setDanyuange_bm1(caiWuYxAndSj.getDanyuange_id());
                    jieguo.setDanyuange_bm2(caiWuYxAndSj.getDanyuange_id2());
                } else {
                    //=======================标准单位一致===========================
                    if (caiWuYxAndSj.getYs_danwei().equals(caiWuYxAndSj.getYs_danwei2())) {

                        // Equal units with a missing value still save a row with only ids and file
                        // types set.
                        if (caiWuYxAndSj.getZhi() != null && caiWuYxAndSj.getZhi2() != null) {
                            BigDecimal zhi1 = new BigDecimal(caiWuYxAndSj.getZhi());
                            BigDecimal zhi2 = new BigDecimal(caiWuYxAndSj.getZhi2());
                            if (zhi1.compareTo(zhi2) == 0) {
                                jieguo.setJieguo_ms("校验正确");
                                jieguo.setJieguo_lx_bm("9000570001");
                                jieguo.setJieguo_lx("正确");


                            } else {
                                jieguo.setJieguo_ms(caiWuYxAndSj.getBaogao_rq() + wenjian1.getWenjian_mc() + caiWuYxAndSj.getBaogao_mc() + caiWuYxAndSj.getZiduan_mc() + "与" + wenjian2.getWenjian_mc() + "中披露的内容不一致");
                                jieguo.setJieguo_lx_bm("9000570002");
                                jieguo.setJieguo_lx("错误");
                                jieguo.setGuize_mc("多文件一致性检测（不一致）");
                                jieguo.setGuize_bm("12101");
                                List<String> biaotiIdList = new ArrayList<>();
                                biaotiIdList = formatBiaotiId(caiWuYxAndSj.getBiaoti_id(), biaotiIdList);
                                List<String> biaotiIdList2 = new ArrayList<>();
                                biaotiIdList2 = formatBiaotiId(caiWuYxAndSj.getBiaoti_id2(), biaotiIdList2);
                                WenbenPaixu paixu1 = checkCaiwuShujuService.getPaixuInfo(wenjianid1, caiWuYxAndSj.getDanyuange_id(), biaotiIdList);
                                WenbenPaixu paixu2 = checkCaiwuShujuService.getPaixuInfo(wenjianid2, caiWuYxAndSj.getDanyuange_id2(), biaotiIdList2);
                                jieguo.setDuanluo_bm1(paixu1 != null ? paixu1.getPaixu_id() : null);
                                jieguo.setDuanluo_bm2(paixu2 != null ? paixu2.getPaixu_id() : null);
                                jieguo.setSf_hulue(CodeConstant.Code.WCL_CODE);
                                jieguo.setDuibi_lx("表格");
                                jieguo.setDuibi_lx_bm("002");
                                jieguo.setDanyuange_bm1(caiWuYxAndSj.getDanyuange_id());
                                jieguo.setDanyuange_bm2(caiWuYxAndSj.getDanyuange_id2());
                            }

                        }

                    } else {
                        //======================标准单位不一致=========================
                        //百分比单位或缺值不做换算比较，跳过该条
                        if ("%".equals(caiWuYxAndSj.getYs_danwei()) || "%".equals(caiWuYxAndSj.getYs_danwei2())
                                || caiWuYxAndSj.getZhi() == null || caiWuYxAndSj.getZhi2() == null) {
                            // continue skips both the add and the batch test, so skipped rows
                            // never count toward the 50.
                            continue;
                        }

                        int num = this.formatNumber(caiWuYxAndSj);
                        if (num == 0) {
                            jieguo.setJieguo_ms("校验正确");
                            jieguo.setJieguo_lx_bm("9000570001");
                            jieguo.setJieguo_lx("正确");


                        } else {
                            jieguo.setJieguo_ms(caiWuYxAndSj.getBaogao_rq() + wenjian1.getWenjian_mc() + caiWuYxAndSj.getBaogao_mc() + caiWuYxAndSj.getZiduan_mc() + "与" + wenjian2.getWenjian_mc() + "中披露的内容不一致");
                            jieguo.setJieguo_lx_bm("9000570002");
                            jieguo.setJieguo_lx("错误");
                            jieguo.setGuize_mc("多文件一致性检测（不一致）");
                            jieguo.setGuize_bm("12101");
                            List<String> biaotiIdList = new ArrayList<>();
                            biaotiIdList = formatBiaotiId(caiWuYxAndSj.getBiaoti_id(), biaotiIdList);
                            List<String> biaotiIdList2 = new ArrayList<>();
                            biaotiIdList2 = formatBiaotiId(caiWuYxAndSj.getBiaoti_id2(), biaotiIdList2);
                            WenbenPaixu paixu1 = checkCaiwuShujuService.getPaixuInfo(wenjianid1, caiWuYxAndSj.getDanyuange_id(), biaotiIdList);
                            WenbenPaixu paixu2 = checkCaiwuShujuService.getPaixuInfo(wenjianid2, caiWuYxAndSj.getDanyuange_id2(), biaotiIdList2);
                            jieguo.setDuanluo_bm1(paixu1 != null ? paixu1.getPaixu_id() : null);
                            jieguo.setDuanluo_bm2(paixu2 != null ? paixu2.getPaixu_id() : null);
                            jieguo.setSf_hulue(CodeConstant.Code.WCL_CODE);
                            jieguo.setDuibi_lx("表格");
                            jieguo.setDuibi_lx_bm("002");
                            jieguo.setDanyuange_bm1(caiWuYxAndSj.getDanyuange_id());
                            jieguo.setDanyuange_bm2(caiWuYxAndSj.getDanyuange_id2());
                        }
                    }
                }
                saveList.add(jieguo);
                // Same batching as compareYixing: a save at every 50th row and one more for the
                // rest.
                if (saveList.size() % 50 == 0) {
                    checkCaiwuShujuService.saveDuowenjianjiaoyanJieguo(saveList);
                    saveList = new ArrayList<>();
                }
            }
            //保存剩余不足50条的结果
            if (saveList.size() > 0) {
                checkCaiwuShujuService.saveDuowenjianjiaoyanJieguo(saveList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        logger.info("数据比对结束");
    }

    /**
     * Splits on "-" and keeps the text before the first "_" of each piece, appending to the list
     * passed in and returning it: "a_1-b_2" gives [a, b], and a piece with no "_" is kept whole. A
     * null biaotiId throws NullPointerException.
     */
    private List<String> formatBiaotiId(String biaotiId, List<String> biaotiIdList) {
        String[] biaotiIds = biaotiId.split("-");
        for (String part : biaotiIds) {
            biaotiIdList.add(part.split("_")[0]);
        }
        return biaotiIdList;
    }

    /**
     * Rewrites both sides of each row in place and returns the same list: report-type names 合并调整前
     * and 母公司调整前 become 合并报表 and 母公司报表, codes 9000150011 and 9000150012 become 9000150007, and
     * 9000150013 becomes 9000150008. Values not listed are left as they are, and a null list
     * throws.
     */
    public List<CaiWuYxAndSj> formatYxSjList(List<CaiWuYxAndSj> list) {
        for (int i = 0; i < list.size(); i++) {
            //格式化baogaoLx
            if ("合并报表".equals(list.get(i).getBaogao_lx()) ||
                    "合并调整前".equals(list.get(i).getBaogao_lx())) {
                // Writing a value that already equals the target leaves it unchanged, so each test
                // can include the target itself.
                list.get(i).setBaogao_lx("合并报表");
            }
            if ("合并报表".equals(list.get(i).getBaogao_lx2()) ||
                    "合并调整前".equals(list.get(i).getBaogao_lx2())) {
                list.get(i).setBaogao_lx2("合并报表");
            }

            //格式化baogaoLxBm
            if ("9000150007".equals(list.get(i).getBaogao_lx_bm()) ||
                    "9000150012".equals(list.get(i).getBaogao_lx_bm()) ||
                    "9000150011".equals(list.get(i).getBaogao_lx_bm())) {
                list.get(i).setBaogao_lx_bm("9000150007");
            }
            if ("9000150007".equals(list.get(i).getBaogao_lx_bm2()) ||
                    "9000150012".equals(list.get(i).getBaogao_lx_bm2()) ||
                    "9000150011".equals(list.get(i).getBaogao_lx_bm2())) {
                list.get(i).setBaogao_lx_bm2("9000150007");
            }


            //格式化baogaoLx
            if ("母公司调整前".equals(list.get(i).getBaogao_lx()) ||
                    "母公司报表".equals(list.get(i).getBaogao_lx())) {
                list.get(i).setBaogao_lx("母公司报表");
            }
            if ("母公司报表".equals(list.get(i).getBaogao_lx2()) ||
                    "母公司调整前".equals(list.get(i).getBaogao_lx2())) {
                list.get(i).setBaogao_lx2("母公司报表");
            }

            //格式化baogaoLxBm
            if ("9000150008".equals(list.get(i).getBaogao_lx_bm())
                    || "9000150013".equals(list.get(i).getBaogao_lx_bm())
            ) {
                list.get(i).setBaogao_lx_bm("9000150008");
            }
            if ("9000150008".equals(list.get(i).getBaogao_lx_bm2())
                    || "9000150013".equals(list.get(i).getBaogao_lx_bm2())
            ) {
                list.get(i).setBaogao_lx_bm2("9000150008");
            }

        }
        return list;

    }

    /**
     * Callers use only whether the result is 0 (a match) or not (a mismatch). The value in the
     * larger unit is multiplied by the ratio of the two units. Any unit other than the four named
     * falls into the else branches. A null or non-numeric zhi or zhi2 throws.
     */
    public int formatNumber(CaiWuYxAndSj yxSj) {
        // new BigDecimal on a String throws for null or non-numeric text, so both values are
        // parsed before any unit is looked at.
        BigDecimal abd = new BigDecimal(yxSj.getZhi());
        BigDecimal bbd = new BigDecimal(yxSj.getZhi2());
        if ("亿元".equals(yxSj.getYs_danwei())) {
            if ("千元".equals(yxSj.getYs_danwei2())) {
                // The multiplier, not the product, is set to two decimals, so abd stays at full
                // precision while bbd is rounded: 1.23456 亿元 against 123456.004 千元 becomes
                // 123456.0000000 against 123456.00, which compares as 0.
                abd = abd.multiply(new BigDecimal(100000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("百万元".equals(yxSj.getYs_danwei2())) {
                abd = abd.multiply(new BigDecimal(100).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("万元".equals(yxSj.getYs_danwei2())) {
                abd = abd.multiply(new BigDecimal(10000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                // Any file-2 unit other than the three named is treated as the base unit, so the
                // 亿元 value is multiplied by 100000000: 0.5 against 50000000 is a match.
                abd = abd.multiply(new BigDecimal(100000000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        } else if ("千元".equals(yxSj.getYs_danwei())) {
            if ("亿元".equals(yxSj.getYs_danwei2())) {
                // Here bbd is scaled up and the product rounded, e.g. 250000 千元 against 2.5 亿元:
                // 2.5 × 100000 = 250000.0, rounded to 250000.00, a match.
                return abd.compareTo(bbd.multiply(new BigDecimal(100000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("百万元".equals(yxSj.getYs_danwei2())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("万元".equals(yxSj.getYs_danwei2())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(10)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                abd = abd.multiply(new BigDecimal(1000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        } else if ("百万元".equals(yxSj.getYs_danwei())) {
            if ("亿元".equals(yxSj.getYs_danwei2())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("千元".equals(yxSj.getYs_danwei2())) {
                abd = abd.multiply(new BigDecimal(1000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("万元".equals(yxSj.getYs_danwei2())) {
                abd = abd.multiply(new BigDecimal(100).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                abd = abd.multiply(new BigDecimal(1000000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        } else if ("万元".equals(yxSj.getYs_danwei())) {
            if ("亿元".equals(yxSj.getYs_danwei2())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("千元".equals(yxSj.getYs_danwei2())) {
                abd = abd.multiply(new BigDecimal(10).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("百万元".equals(yxSj.getYs_danwei2())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                abd = abd.multiply(new BigDecimal(10000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        } else {
            if ("亿元".equals(yxSj.getYs_danwei2())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(100000000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("千元".equals(yxSj.getYs_danwei2())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(1000).setScale(2, BigDecimal.ROUND_HALF_UP)));
            } else if ("百万元".equals(yxSj.getYs_danwei2())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(1000000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                return abd.compareTo(bbd.multiply(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        }

    }

    /**
     * Same unit table as the other overload, but reads BigDecimal values directly from two
     * CaiwuShuju objects with their own units, so nothing is parsed; a null zhi on either side
     * throws at multiply or compareTo. E.g. 3 百万元 against 300 万元 gives 3 × 100.00 = 300.00 against
     * 300.00, a match.
     */
    public int formatNumber(CaiwuShuju shujuA, CaiwuShuju shujuB) {
        BigDecimal abd = shujuA.getZhi();
        BigDecimal bbd = shujuB.getZhi();
        if ("亿元".equals(shujuA.getYs_danwei())) {
            if ("千元".equals(shujuB.getYs_danwei())) {
                abd = abd.multiply(new BigDecimal(100000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("百万元".equals(shujuB.getYs_danwei())) {
                abd = abd.multiply(new BigDecimal(100).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("万元".equals(shujuB.getYs_danwei())) {
                abd = abd.multiply(new BigDecimal(10000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                abd = abd.multiply(new BigDecimal(100000000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        } else if ("千元".equals(shujuA.getYs_danwei())) {
            if ("亿元".equals(shujuB.getYs_danwei())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(100000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("百万元".equals(shujuB.getYs_danwei())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("万元".equals(shujuB.getYs_danwei())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(10)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                abd = abd.multiply(new BigDecimal(1000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        } else if ("百万元".equals(shujuA.getYs_danwei())) {
            if ("亿元".equals(shujuB.getYs_danwei())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("千元".equals(shujuB.getYs_danwei())) {
                abd = abd.multiply(new BigDecimal(1000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("万元".equals(shujuB.getYs_danwei())) {
                abd = abd.multiply(new BigDecimal(100).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                abd = abd.multiply(new BigDecimal(1000000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        } else if ("万元".equals(shujuA.getYs_danwei())) {
            if ("亿元".equals(shujuB.getYs_danwei())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("千元".equals(shujuB.getYs_danwei())) {
                abd = abd.multiply(new BigDecimal(10).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("百万元".equals(shujuB.getYs_danwei())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                abd = abd.multiply(new BigDecimal(10000).setScale(2, BigDecimal.ROUND_HALF_UP));
                return abd.compareTo(bbd.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        } else {
            // As in the first overload, a shujuA unit outside the four leaves its value unscaled,
            // and shujuB in 亿元 is multiplied by 100000000 before rounding to two decimals.
            if ("亿元".equals(shujuB.getYs_danwei())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(100000000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else if ("千元".equals(shujuB.getYs_danwei())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(1000).setScale(2, BigDecimal.ROUND_HALF_UP)));
            } else if ("百万元".equals(shujuB.getYs_danwei())) {
                return abd.compareTo(bbd.multiply(new BigDecimal(1000000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            } else {
                return abd.compareTo(bbd.multiply(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        }

    }
}
