/*
 * Runs rule checks on one document's data for three GET endpoints and stores the results. Each
 * endpoint looks up the document's date rows and rule lists through CheckCaiwuShujuService,
 * returns early with a status code when a required piece is absent, and passes the collected
 * CwJiaoyanJieguoVO results to insertResults. checkByDocId and checkByDocIdKpmg spread the checks
 * over fixed thread pools in two phases. Each phase ends by waiting for its pool to terminate and
 * then doing one batch insert. checkByDocIdTest runs only the KBGJ checks, in a plain loop. One
 * query map is changed between lookups, so the order of those calls decides which filter each
 * lookup sees.
 */
package com.ralritra.quota.controller;

import com.ralritra.quota.common.result.ResponseParam;
import com.ralritra.quota.common.utils.Constant;
import com.ralritra.quota.entity.VO.CwJiaoyanJieguoVO;
import com.ralritra.quota.entity.VO.DateLxbmMcbmVO;
import com.ralritra.quota.entity.VO.GuizeXinxiVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.service.CheckCaiwuShujuService;

import io.swagger.annotations.ApiImplicitParam;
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
 * <p>
 * 校验控制器类
 * </p>
 *
 */
@RestController
public class CheckController {
	private static final Logger logger = LoggerFactory.getLogger(CheckController.class);
	/**
	 * Single service bean used for every lookup, check and insert; the worker threads call its
	 * check methods from several threads at once.
	 */
	@Autowired
	private CheckCaiwuShujuService checkCaiwuShujuService;

	/**
	 * Reports status in the returned ResponseParam: 204, 202 or 203 when project info, rules or
	 * date rows are missing, and the failure code when anything throws. Otherwise it returns the
	 * success code, with the elapsed time as the message. Phase one checks ruleList on 24 threads
	 * and phase two checks the KB rule lists on 12. Each phase inserts its results as one batch
	 * before the next phase starts.
	 */
	@ApiOperation(value = "执行检测", notes = "根据文档id检测指标数据")
	@ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "path")
	@RequestMapping(value = "/checkByDocId", method = RequestMethod.GET, produces = "application/json")
	public ResponseParam checkByDocId(String id) {
		   ResponseParam response = new ResponseParam();
		long startTime = System.currentTimeMillis(); 
		response.setCode(Constant.SUCESS_CODE);
		response.setMsg("校验成功");
		String ret = Constant.SUCESS_CODE;
		try {
			// filled concurrently by the worker threads
			List<CwJiaoyanJieguoVO> list = Collections.synchronizedList(new ArrayList<CwJiaoyanJieguoVO>());
			// Kept apart from list so that each phase's insert covers only that phase's own
			// results.
			List<CwJiaoyanJieguoVO> listKb = Collections.synchronizedList(new ArrayList<CwJiaoyanJieguoVO>());
			// Holds the futures of both pools; they are read only after both pools have
			// terminated, to rethrow task failures.
			List<Future<?>> futures = new ArrayList<>();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("docId", id);
			// 获取项目公司信息
			XiangmuGongsiVO xmgs = this.checkCaiwuShujuService.getGsXmByDocId(map);

			List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService
					.findDateLxBmMcBmByDocId(map);
			List<DateLxbmMcbmVO> dateListFb = checkCaiwuShujuService
					.findFbDateLxBmMcBmByDocId(map);
			List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);

			// Fetched while the map holds only docId, so this list is not narrowed by guizeIdSx;
			// moving it below the puts would filter it by the last code set.
			List<GuizeXinxiVO> ruleList = checkCaiwuShujuService
					.findRulesByDocId(map);

			// Each put replaces the previous guizeIdSx, so each following query sees only the code
			// set just before it.
			map.put("guizeIdSx", "KBGJ");
			List<GuizeXinxiVO> ruleListKb = checkCaiwuShujuService
					.findRulesByDocId(map);
			map.put("guizeIdSx", "KBGJJS");
			List<GuizeXinxiVO> ruleListKbgjjs = checkCaiwuShujuService
					.findRulesByDocId(map);
			map.put("guizeIdSx", "WBKBJS");
			List<GuizeXinxiVO> ruleListWBKBJS = checkCaiwuShujuService
					.findRulesByDocId(map);
			// These checks come after all lookups, so every query runs even when the request then
			// returns early; the KB lists are not checked and may be empty.
			if (xmgs == null) {
				logger.info("项目公司信息不存在");
				response.setCode("204");
				response.setMsg("项目公司信息不存在");
				return response;
			}
			if (ruleList == null || ruleList.size() <= 0) {
				logger.info("该文件对应规则信息不存在");
				response.setCode("202");
				response.setMsg("该文件对应规则信息不存在");
				return response;
			}
			if (dateList == null || dateList.size() <= 0) {
				logger.info("指标数据信息不存在");
				response.setCode("203");
				response.setMsg("指标数据信息不存在");
				return response;
			}
			if (xmgs != null && ruleList != null && ruleList.size() > 0) {
				// One task per rule, so at most 24 rules are checked at once and the remaining
				// tasks wait in the queue.
				ExecutorService pool = Executors.newFixedThreadPool(24);
				for (final GuizeXinxiVO ruleVO : ruleList) {
					futures.add(pool.submit(new Runnable() {
						@Override
						public void run() {
							// Dispatches on the rule's guizeIdSx: four codes run against dateList,
							// two run against dateListFb, and a rule with any other code adds
							// nothing. For example, a BNGJ rule with 5 date rows makes 5 checkBngj
							// calls.
							if ("BNGJ".equals(ruleVO.getGuizeIdSx())
									|| "WBGJ".equals(ruleVO.getGuizeIdSx())
									|| "WBGJJS".equals(ruleVO.getGuizeIdSx())
									|| "BNGJJS".equals(ruleVO.getGuizeIdSx())) {
								for (DateLxbmMcbmVO dlmVo : dateList) {
									if ("BNGJ".equals(ruleVO.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkBngj(id, ruleVO, dlmVo,
														xmgs));
									if ("WBGJ".equals(ruleVO.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkWbgj(id, ruleVO, dlmVo,
														xmgs));
									if ("WBGJJS".equals(ruleVO.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkWbgjjs(id, ruleVO, dlmVo,
														xmgs));
									if ("BNGJJS".equals(ruleVO.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkBngjjs(id, ruleVO, dlmVo,
														xmgs));

								}
							}
							if ("BNGJDB".equals(ruleVO.getGuizeIdSx())
									|| "BNGJFBJS".equals(ruleVO
											.getGuizeIdSx())) {
								for (DateLxbmMcbmVO dlmVo : dateListFb) {
									if ("BNGJDB".equals(ruleVO.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkBngjdb(id, ruleVO, dlmVo,
														xmgs));
									if ("BNGJFBJS".equals(ruleVO
											.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkBngjfbjs(id, ruleVO,
														dlmVo, xmgs));
								}
							}

						}

					}));
				}
				// shutdown accepts no new tasks but lets the queued ones finish, which is what
				// allows isTerminated to become true.
				pool.shutdown();
				// Polls once a second, so this phase may end up to about a second after its last
				// task. A task that throws skips its remaining date rows, but the results it
				// already added are still inserted here.
				while (true) {
					if (pool.isTerminated()) {
						if (list != null && list.size() > 0) {
							System.out.println(list.size() + ";list="
									+ list.toString());
							checkCaiwuShujuService.insertResults(list);
						}
						break;
					} else {
						Thread.sleep(1000);
					}
				}
			}

			// Phase two depends on ruleListKb alone: when no KBGJ rule exists, the KBGJJS and
			// WBKBJS rules are not checked either.
			if (xmgs != null && ruleListKb != null && ruleListKb.size() > 0) {
				ExecutorService poolKb = Executors.newFixedThreadPool(12);
				// Tasks are split per date row here rather than per rule. Each task runs every
				// rule of the three KB lists against its one row; for example, 3 rows and 2+1+1
				// rules give 3 tasks of 4 checks each.
				for (final DateLxbmMcbmVO dlmVo : dateListKb) {
					futures.add(poolKb.submit(new Runnable() {
						@Override
						public void run() {
							for (GuizeXinxiVO ruleVO : ruleListKb)
								listKb.addAll(checkCaiwuShujuService.checkKbgj(
										id, ruleVO, dlmVo, xmgs));
							for (GuizeXinxiVO ruleVO : ruleListKbgjjs)
								listKb.addAll(checkCaiwuShujuService.checkKbgjjs(
										id, ruleVO, dlmVo, xmgs));
							for (GuizeXinxiVO ruleVO : ruleListWBKBJS)
								listKb.addAll(checkCaiwuShujuService.checkWbkbjs(
										id, ruleVO, dlmVo, xmgs));
						}

					}));
				}
				poolKb.shutdown();
				// Spins without sleeping until all KB tasks end, keeping the request thread busy
				// the whole time.
				while (!poolKb.isTerminated()) {
				}
				if (listKb != null && listKb.size() > 0) {
					System.out.println(listKb.size() + "listKb="	+ listKb.toString());
					 checkCaiwuShujuService.insertResults(listKb);
				}
			}
			// A task that threw ends the request in the 500 path, after the other results are stored.
			for (Future<?> future : futures) {
				// Every task has already finished, so get does not block; the first failed task in
				// submission order rethrows its exception wrapped in ExecutionException.
				future.get();
			}
		} catch (Exception e) {
			// Also reached by an InterruptedException from the sleep above and by any lookup or
			// insert failure; results inserted before the failure are not removed by this code.
			ret = Constant.FAIL_CODE;
			response.setCode(Constant.FAIL_CODE);
			response.setMsg("程序异常，执行失败");
			e.printStackTrace();
			logger.error("failed!", e);
		}
		
		
		String time = (System.currentTimeMillis() - startTime) / 1000.0F + " 秒 ";
		// On success the status text becomes the elapsed seconds; the 500 message and early
		// returns keep theirs. For example, 2500 ms becomes "2.5 秒 ".
		if (Constant.SUCESS_CODE.equals(ret)) {
			response.setMsg(time);
		}
		
		
		return response;
	}

	/**
	 * Variant that returns only the status code string: "1" on success, "0" on failure, or "204",
	 * "202" or "203" on the early returns. It selects rules by comma-separated id lists through
	 * findRulesByDocIdKpmg and runs only checkKbgj in phase two.
	 */
	@ApiOperation(value = "执行检测", notes = "根据文档id检测指标数据")
	@ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "query")
	@RequestMapping(value = "/checkByDocIdKpmg", method = RequestMethod.GET, produces = "application/json")
	public String checkByDocIdKpmg(String id) {
		ResponseParam response = new ResponseParam();
		logger.info("进来了:" + id);
		long startTime = System.currentTimeMillis();
		response.setCode("1");
		response.setMsg("校验成功");
		String ret = Constant.SUCESS_CODE;
		try {
			// filled concurrently by the worker threads
			List<CwJiaoyanJieguoVO> list = Collections.synchronizedList(new ArrayList<CwJiaoyanJieguoVO>());
			List<CwJiaoyanJieguoVO> listKb = Collections.synchronizedList(new ArrayList<CwJiaoyanJieguoVO>());
			List<Future<?>> futures = new ArrayList<>();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("docId", id);
			// 获取项目公司信息
			XiangmuGongsiVO xmgs = new XiangmuGongsiVO();
			// Every check in this method receives these fixed ids instead of ones looked up for
			// the document.
			xmgs.setGongsiId("1");
			xmgs.setXiangmuId("1");
			List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService
					.findDateLxBmMcBmByDocId(map);
			List<DateLxbmMcbmVO> dateListFb = checkCaiwuShujuService
					.findFbDateLxBmMcBmByDocId(map);
			List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService
					.findKBGJRqLxMcBm(map);
			// The id list is passed to the query as one string; the put further down replaces it
			// with the two KB rule ids.
			map.put("guizeIdSxs",
					"10000,10001,10002,10003,10004,10005,10006,10007,10008,10009,10010,10011,10012,10013,10014,10015,10071,10082,10085,10088,10090,10261,10239,10240,10242,10243,10244,10245,10253,10598,10608,10609,10610,10611,10612,10613,10614,10615,10616,10617,10618,10619,10620,10621,10622,10623,10624,10625");

			List<GuizeXinxiVO> ruleList = checkCaiwuShujuService
					.findRulesByDocIdKpmg(map);
			map.put("guizeIdSxs", "10165,10173");
			List<GuizeXinxiVO> ruleListKb = checkCaiwuShujuService
					.findRulesByDocIdKpmg(map);
			if (xmgs == null) {
				logger.info("项目公司信息不存在");
				response.setCode("204");
				response.setMsg("项目公司信息不存在");
				return response.getCode();
			}
			if (ruleList == null || ruleList.size() <= 0) {
				logger.info("该文件对应规则信息不存在");
				response.setCode("202");
				response.setMsg("该文件对应规则信息不存在");
				return response.getCode();
			}
			if (dateList == null || dateList.size() <= 0) {
				logger.info("指标数据信息不存在");
				response.setCode("203");
				response.setMsg("指标数据信息不存在");
				return response.getCode();
			}
			if (xmgs != null && ruleList != null && ruleList.size() > 0) {
				// Six threads here, against 24 in checkByDocId; the per-rule dispatch inside the
				// task is the same.
				ExecutorService pool = Executors.newFixedThreadPool(6);
				for (final GuizeXinxiVO ruleVO : ruleList) {
					futures.add(pool.submit(new Runnable() {
						@Override
						public void run() {
							if ("BNGJ".equals(ruleVO.getGuizeIdSx())
									|| "WBGJ".equals(ruleVO.getGuizeIdSx())
									|| "WBGJJS".equals(ruleVO.getGuizeIdSx())
									|| "BNGJJS".equals(ruleVO.getGuizeIdSx())) {
								for (DateLxbmMcbmVO dlmVo : dateList) {
									if ("BNGJ".equals(ruleVO.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkBngj(id, ruleVO, dlmVo,
														xmgs));
									if ("WBGJ".equals(ruleVO.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkWbgj(id, ruleVO, dlmVo,
														xmgs));
									if ("WBGJJS".equals(ruleVO.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkWbgjjs(id, ruleVO, dlmVo,
														xmgs));
									if ("BNGJJS".equals(ruleVO.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkBngjjs(id, ruleVO, dlmVo,
														xmgs));

								}
							}

							if ("BNGJDB".equals(ruleVO.getGuizeIdSx())
									|| "BNGJFBJS".equals(ruleVO
											.getGuizeIdSx())) {
								for (DateLxbmMcbmVO dlmVo : dateListFb) {
									if ("BNGJDB".equals(ruleVO.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkBngjdb(id, ruleVO, dlmVo,
														xmgs));
									if ("BNGJFBJS".equals(ruleVO
											.getGuizeIdSx()))
										list.addAll(checkCaiwuShujuService
												.checkBngjfbjs(id, ruleVO,
														dlmVo, xmgs));
								}
							}

						}

					}));
				}

				pool.shutdown();
				// Spins without sleeping until every rule task has ended; only then is list
				// complete for the insert.
				while (true) {

					if (pool.isTerminated())
						break;
				}
				System.out.println("所有的子线程都结束了！");
				if (list != null && list.size() > 0) {
					System.out.println(list.size() + "list=" + list.toString());
					checkCaiwuShujuService.insertResults(list);
				}
			}
			// Logs the time from request start to the end of phase one.
			logger.info("执行耗时0 : " + (System.currentTimeMillis() - startTime)
					/ 1000.0F + " 秒 ");
			if (xmgs != null && ruleListKb != null && ruleListKb.size() > 0) {
				ExecutorService poolKb = Executors.newFixedThreadPool(10);
				// Tasks are split per rule here, the reverse of checkByDocId: each KBGJ rule's
				// task walks all of dateListKb, so 2 rules give 2 tasks.
				for (final GuizeXinxiVO ruleVO : ruleListKb) {
					futures.add(poolKb.submit(new Runnable() {
						@Override
						public void run() {
							for (DateLxbmMcbmVO dlmVo : dateListKb)
								listKb.addAll(checkCaiwuShujuService.checkKbgj(
										id, ruleVO, dlmVo, xmgs));
						}

					}));
				}
				poolKb.shutdown();
				while (true) {
					if (poolKb.isTerminated())
						break;
				}
				System.out.println("所有的子线程都结束了！");
				if (listKb != null && listKb.size() > 0) {
					System.out.println(listKb.size() + "listKb="
							+ listKb.toString());
					checkCaiwuShujuService.insertResults(listKb);
				}
			}
			for (Future<?> future : futures) {
				future.get();
			}
		} catch (Exception e) {
			ret = Constant.FAIL_CODE;
			// The caller receives "0", since only the code is returned; the message set here never
			// leaves the method.
			response.setCode("0");
			response.setMsg("程序异常，执行失败");
			e.printStackTrace();
			logger.error("failed!", e);
		}
		logger.info("出去了" + ret + id);
		logger.info("执行耗时 : " + (System.currentTimeMillis() - startTime) / 1000.0F
				+ " 秒 ");
		return response.getCode();
	}

	/**
	 * Runs sequentially on the request thread. It tests only project info and rules, not dateList,
	 * and runs checkKbgj for each KBGJ rule against each KB date row. Unlike checkByDocId, the
	 * success message stays "校验成功", and the elapsed time goes only to the log.
	 */
	@ApiOperation(value = "自测执行检测", notes = "根据文档id检测指标数据")
	@ApiImplicitParam(name = "id", value = "文档ID", required = true, dataType = "String", paramType = "path")
	@RequestMapping(value = "/checkByDocIdTest", method = RequestMethod.GET, produces = "application/json")
	public ResponseParam checkByDocIdTest(String id) {
		ResponseParam response = new ResponseParam();
		logger.info("进来了:" + id);
		long startTime = System.currentTimeMillis();
		response.setCode(Constant.SUCESS_CODE);
		response.setMsg("校验成功");
		String ret = Constant.SUCESS_CODE;
		try {
			// Plain lists are enough because nothing in this method runs on another thread.
			List<CwJiaoyanJieguoVO> list = new ArrayList<CwJiaoyanJieguoVO>();
			List<CwJiaoyanJieguoVO> listKb = new ArrayList<CwJiaoyanJieguoVO>();
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("docId", id);
			// 获取项目公司信息
			XiangmuGongsiVO xmgs = this.checkCaiwuShujuService.getGsXmByDocId(map);

			List<DateLxbmMcbmVO> dateListKb = checkCaiwuShujuService.findKBGJRqLxMcBm(map);
			List<DateLxbmMcbmVO> dateList = checkCaiwuShujuService.findDateLxBmMcBmByDocId(map);
			List<DateLxbmMcbmVO> dateListFb = checkCaiwuShujuService.findFbDateLxBmMcBmByDocId(map);
			List<GuizeXinxiVO> ruleList = checkCaiwuShujuService.findRulesByDocId(map);
			// The filters are set in a different order from checkByDocId, but each query still
			// sees the code put just before it, so each list matches its name.
			map.put("guizeIdSx", "KBGJJS");
			List<GuizeXinxiVO> ruleListKbgjjs = checkCaiwuShujuService.findRulesByDocId(map);
			map.put("guizeIdSx", "WBKBJS");
			List<GuizeXinxiVO> ruleListWBKBJS = checkCaiwuShujuService.findRulesByDocId(map);
			map.put("guizeIdSx", "KBGJ");
			List<GuizeXinxiVO> ruleListKb = checkCaiwuShujuService.findRulesByDocId(map);

			if (xmgs == null) {
				logger.info("项目公司信息不存在");
				response.setCode("204");
				response.setMsg("项目公司信息不存在");
				return response;
			}
			if (ruleList == null || ruleList.size() <= 0) {
				logger.info("该文件对应规则信息不存在");
				response.setCode("202");
				response.setMsg("该文件对应规则信息不存在");
				return response;
			}
			logger.info("执行耗时0 : " + (System.currentTimeMillis() - startTime)
					/ 1000.0F + " 秒 ");
			// Only KBGJ checks run in this block. ruleListKbgjjs and ruleListWBKBJS are fetched but
			// not checked here.
			if (xmgs != null && ruleListKb != null && ruleListKb.size() > 0) {
					   listKb.clear();
					   // Rule-major nested loop: 2 rules and 3 date rows make 6 checkKbgj calls.
					   // The if below lies outside both unbraced loops, so it runs once and
					   // inserts all the results together.
					   for (GuizeXinxiVO ruleVO : ruleListKb)
							for (DateLxbmMcbmVO dlmVo : dateListKb) 
								listKb.addAll(checkCaiwuShujuService.checkKbgj(id, ruleVO, dlmVo, xmgs));
								 
							if (listKb != null && listKb.size() > 0) {
								System.out.println(listKb.size() + "listKb="	+ listKb.toString());
								 checkCaiwuShujuService.insertResults(listKb);
							}
				
				
			} 
		} catch (Exception e) {
			// Any lookup, check or insert failure lands here and replaces the success status with
			// the failure code and message.
			ret = Constant.FAIL_CODE;
			response.setCode(Constant.FAIL_CODE);
			response.setMsg("程序异常，执行失败");
			e.printStackTrace();
			logger.error("failed!", e);
		}
		logger.info("出去了" + ret + id);
		logger.info("执行耗时 : " + (System.currentTimeMillis() - startTime) / 1000.0F + " 秒 ");
		return response;
	}

}
