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
import com.ralritra.quota.entity.VO.TableKeysRuleVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.entity.VO.YanshengZhibiiaoJisuanVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWBGJJSVO;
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
 * Every public method runs in a Spring transaction.
 */
@Service
@Transactional
public class CheckCaiwuShujuServiceImpl implements CheckCaiwuShujuService {

	/**
	 * 注入mapper
	 */
	@Autowired
	CheckCaiwuShujuMapper mapper;

	/**
	 * Checks a value written in the report text against the value computed from the
	 * derived-indicator formula. Returns at most one result.
	 */
	@Override
	public List<CwJiaoyanJieguoVO> checkWbgjjs(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO,
			XiangmuGongsiVO xmgs) {
		String date = dlmVO.getBaogaoRq();
		String baogaoLxBm = dlmVO.getBaogaoLxBm();
		String baogaoMcBm = dlmVO.getBaogaoMcBm();
		String baogaoLx = dlmVO.getBaogaoLx();
		String baogaoMc = dlmVO.getBaogaoMc();
		String gongsiMc = dlmVO.getGongsiMc();
		String gongsiLx = xmgs.getGongsiLx();
		String gongsiLxMc = xmgs.getGongsiLxMc();
		List<CwJiaoyanJieguoVO> list = new ArrayList<>();

		Map<String, Object> trkMap = new HashMap<>();
		Map<String, Object> keyMap = new HashMap<>();
		keyMap.put("ruleId", ruleVO.getGuizeId());
		// 查规则与表字段关系
		List<TableKeysRuleVO> tkrList = findTableKeysRule(keyMap);
		// 指标名称
		TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
		// Stays "0" unless a row from the text table is read.
		String juziId = "0";
		for (TableKeysRuleVO vo : tkrList) {
			trkMap.put("tableName", vo.getTableName());
			trkMap.put("dateStr", date);
			trkMap.put("keys", vo.getKeys());
			trkMap.put("docId", id);
			trkMap.put("baogaoLxBm", baogaoLxBm);
			trkMap.put("baogaoMcBm", baogaoMcBm);
			trkMap.put("gongsiMc", gongsiMc);
			trkMap.put("gongsiLx", gongsiLx);
			// Text-table rows are queried without the report-name code. Line 69 resets it on each
			// pass.
			if ("INFO_CW_CAIWU_SHUJU_WENBEN".equals(vo.getTableName())) {
				trkMap.put("baogaoMcBm", "");
			}
			List<KeyValueVO> kvTempList = findValueByTbRqAndKeys(trkMap);
			// With several rows, the last one wins, including the juziId used later for the unit
			// lookup.
			for (KeyValueVO kv : kvTempList) {
				if ("INFO_CW_CAIWU_SHUJU_WENBEN".equals(vo.getTableName())) {
					juziId = kv.getJuziId();
					tvcvNameVo.setContentValue(kv.getZhi());// 文本值
					tvcvNameVo.setZiduanMc(kv.getZiduanMc());
					tvcvNameVo.setZiduanBm(kv.getZiduanBm());
					tvcvNameVo.setZuobiao(kv.getZuobiao());// 坐标
					tvcvNameVo.setZhiZuobiao(kv.getZhiZuobiao());// 值坐标
					tvcvNameVo.setRqZuobiao(kv.getRqZuobiao());
					tvcvNameVo.setBaogaoRq(kv.getBaogaoRq());
					tvcvNameVo.setJuziId(juziId);
					tvcvNameVo.setBaogaoLxBm(baogaoLxBm);
					tvcvNameVo.setBaogaoMcBm(baogaoMcBm);
				}
				if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {
					tvcvNameVo.setTableValue(kv.getZhi());
				}
			}
		}
		// A result is built only when both the text value and the computed value were found;
		// otherwise the list is empty.
		if (tvcvNameVo != null && tvcvNameVo.getContentValue() != null && tvcvNameVo.getTableValue() != null) {
			// 获取单位
			Map<String, Object> danweiMap = new HashMap<>();
			danweiMap.put("wenjianId", id);
			danweiMap.put("juziId", juziId);
			danweiMap.put("zhi", tvcvNameVo.getContentValue());
			String duanweizhi = mapper.getduanweizhi(danweiMap);
			// 计算公式里的 指标名称和值
			List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<>();
			Set<String> baogaoqiSet = new LinkedHashSet<>();
			for (TableKeysRuleVO vo : tkrList) {
				if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {
					// 验算指标计算表
					YanshengZhibiiaoJisuanVO jisuanBean = getZbJsWBGJJS(trkMap);
					if (jisuanBean != null) {
						String gs = jisuanBean.getJisuangongshi();
						// Operands are split on α, ~, *, ÷ and =. Empty segments are skipped but
						// still advance j, so listOperator.get(j - 1) stays aligned with the
						// operator before segment j.
						String regex = "[α]|[~]|[*]|[÷]|[=]";
						String[] gsValueArray = gs.split(regex);
						List<String> listOperator = RegexUtil.getOperatorKh(gs);
						for (int j = 0; j < gsValueArray.length; j++) {
							String str = gsValueArray[j];
							if (str != null && str.trim().length() > 0) {
								String strBiaotiId = null;
								// A brace at position 0 is not taken as a title ID, and a segment
								// without braces queries with a null biaotiId.
								if (str.indexOf("{") > 0 && str.indexOf("}") > 0) {
									strBiaotiId = str.substring(str.indexOf("{") + 1, str.indexOf("}"));
								}
								// An operand splits on "_" into at least five parts. For
								// "A_d_L_M_F", dateStr is d, baogaoLxBm is L, baogaoMcBm is M and
								// ziduanMc is F. Fewer parts throw ArrayIndexOutOfBoundsException.
								String[] keyInfo = str.split("_");
								Map<String, Object> mcMap = new HashMap<>();
								mcMap.put("docId", id);
								mcMap.put("dateStr", keyInfo[1]);
								// LinkedHashSet keeps first-seen order without duplicates. Line
								// 176 turns {"a","b"} into "a, b".
								baogaoqiSet.add(keyInfo[1]);
								mcMap.put("ziduanMc", keyInfo[4]);
								mcMap.put("baogaoLxBm", keyInfo[2]);
								mcMap.put("baogaoMcBm", keyInfo[3]);
								// 添加标题ID条件
								mcMap.put("biaotiId", strBiaotiId);
								mcMap.put("gongsiMc", gongsiMc);
								mcMap.put("gongsiLx", gongsiLx);
								ZhibiaoMcAndValueWBGJJSVO mcAndValue = new ZhibiaoMcAndValueWBGJJSVO();
								mcAndValue = mapper.getZhiByMcWBGJJS(mcMap);
								if (mcAndValue != null) {
									ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
									// Brackets and operators are set on a copy, not on the bean
									// the mapper returned.
									BeanUtils.copyProperties(mcAndValue, mcAndValue1);
									tvcvNameVo.setDanwei(duanweizhi);
									tvcvNameVo.setYsdanwei(duanweizhi);
									// A bracket is marked only on the first or last operand. For a
									// one-operand formula wrapped in parentheses, ")" replaces
									// "(".
									if (j == 0) {
										if ("(".equals(String.valueOf(gs.charAt(0)))) {
											mcAndValue1.setKuohao("(");
										}
									}
									if (j == gsValueArray.length - 1) {
										if (")".equals(String.valueOf(gs.charAt(gs.length() - 1)))) {
											mcAndValue1.setKuohao(")");
										}
									}
									if (j != 0) {// 第一组没有操作符
										mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j - 1)));
									}
									mcValueList.add(mcAndValue1);
								}
							}
						}
					}
				}
			}
			CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
			String jlBm = IdWorker.getInstance().nextId().toString();
			result.setJiaoyanJlBm(jlBm);// 校验结果表主键
			result.setWenjianId(id);// 来源文件
			result.setGongsiId(xmgs.getGongsiId());
			result.setGongsiLx(gongsiLx);
			result.setGongsiLxMc(gongsiLxMc);
			result.setXiangmuId(xmgs.getXiangmuId());
			result.setGuizeIdSx(ruleVO.getGuizeIdSx());
			result.setGuizeId(ruleVO.getGuizeId());
			result.setBaogaoLxBm(baogaoLxBm);
			result.setBaogaoMcBm(baogaoMcBm);
			result.setBaogaoLx(baogaoLx);
			result.setBaogaoMc(baogaoMc);
			result.setJuziId(juziId);
			result.setBaogaoqi(date);
			result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
			// 1、值进行单位统一，考虑精度
			tvcvNameVo.setTableValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getTableValue(), tvcvNameVo.getYsdanwei()));
			tvcvNameVo
					.setContentValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getContentValue(), tvcvNameVo.getYsdanwei()));
			result.setZiduan(JSON.toJSONString(tvcvNameVo));// 字段名称和表字段值JSON
			result.setZiduanZl(mcValueList.toString());

			result.setGongsiMc(gongsiMc);
			// 1、根据统一后的值进行单位大单位转换，考虑精度位数
			String unit = UnifiedUnit.getBigUnit(tvcvNameVo.getYsdanwei(), "");
			result.setDanwei(unit);
			// Both branches below overwrite this value.
			result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
			result.setJieguoLx(ruleVO.getJieguoLx());
			result.setJieguoLxBm(ruleVO.getJieguoLxBm());

			// This result type uses checkWBGj and its own difference value. All other types use
			// checkWBGj2.
			if ("9000580002002".equals(ruleVO.getJieguoLxBm())) {
				result.setChazhi(KvFilter.checkWBGjValue(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
				if (KvFilter.checkWBGj(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())) {
					result.setJieguobianma("9000570001");
					result.setJieguomiaoshu("正确");
				} else {
					result.setJieguobianma("9000570002");
					result.setJieguomiaoshu("错误");
				}
			} else {
				// 2、 判断精确度
				result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
				if (KvFilter.checkWBGj2(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())) {
					result.setJieguobianma("9000570001");
					result.setJieguomiaoshu("正确");
				} else {
					result.setJieguobianma("9000570002");
					result.setJieguomiaoshu("错误");
				}
			}
			if (result != null && result.getJiaoyanJlBm() != null) {
				list.add(result);
			}
		}
		return list;
	}

	/**
	 * Checks a value in the financial data table against the value computed from the
	 * derived-indicator formula. Returns at most one result.
	 */
	@Override
	public List<CwJiaoyanJieguoVO> checkBngjjs(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO,
			XiangmuGongsiVO xmgs) {
		String date = dlmVO.getBaogaoRq();
		String baogaoLxBm = dlmVO.getBaogaoLxBm();
		String baogaoMcBm = dlmVO.getBaogaoMcBm();
		String baogaoLx = dlmVO.getBaogaoLx();
		String baogaoMc = dlmVO.getBaogaoMc();
		String gongsiMc = dlmVO.getGongsiMc();
		String gongsiLx = xmgs.getGongsiLx();
		String gongsiLxMc = xmgs.getGongsiLxMc();
		List<CwJiaoyanJieguoVO> list = new ArrayList<>();

		Map<String, Object> trkMap = new HashMap<>();
		Map<String, Object> keyMap = new HashMap<>();
		keyMap.put("ruleId", ruleVO.getGuizeId());
		// 查规则与表字段关系
		List<TableKeysRuleVO> tkrList = findTableKeysRule(keyMap);
		// 指标名称
		TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
		String juziId = "0";
		String biaotiId = "";
		// Values are read only when the rule maps to exactly two tables; otherwise no values are
		// set and an empty list is returned.
		if (tkrList.size() == 2) {
			for (TableKeysRuleVO vo : tkrList) {
				trkMap.put("tableName", vo.getTableName());
				trkMap.put("dateStr", date);
				trkMap.put("keys", vo.getKeys());
				trkMap.put("docId", id);
				trkMap.put("baogaoLxBm", baogaoLxBm);
				trkMap.put("baogaoMcBm", baogaoMcBm);
				trkMap.put("gongsiMc", gongsiMc);
				trkMap.put("gongsiLx", gongsiLx);

				List<KeyValueVO> kvTempList = findValueByTbRqAndKeys(trkMap);
				if (kvTempList != null) {
					for (KeyValueVO kv : kvTempList) {
						if ("INFO_CW_CAIWU_SHUJU".equals(vo.getTableName())) {
							tvcvNameVo.setZiduanMc(kv.getZiduanMc());
							tvcvNameVo.setZiduanBm(kv.getZiduanBm());
							tvcvNameVo.setBaogaoRq(kv.getBaogaoRq());
							tvcvNameVo.setBaogaoMcBm(kv.getBaogaoMcBm());
							tvcvNameVo.setBaogaoLxBm(kv.getBaogaoLxBm());
							tvcvNameVo.setBaogaoRq(kv.getBaogaoRq());
							tvcvNameVo.setDanyuangeId(kv.getDanyuangeId());

							String unit = kv.getYsDanwei();
							tvcvNameVo.setDanwei(unit);
							// The content value is normalised as soon as it is read. The table
							// value is normalised after the loop with this same unit, so it does
							// not matter which table comes first.
							tvcvNameVo.setContentValue(UnifiedUnit.jisuanZhiByUnit(kv.getZhi(), unit));
							biaotiId = kv.getBiaotiId();
						}
						if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {
							tvcvNameVo.setTableValue(kv.getZhi());
						}
					}
				}
			}
		}

		if (tvcvNameVo != null && tvcvNameVo.getContentValue() != null && tvcvNameVo.getTableValue() != null) {

			// 计算公式里的 指标名称和值
			List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<>();
			Set<String> baogaoqiSet = new LinkedHashSet<>();
			for (TableKeysRuleVO vo : tkrList) {
				if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {
					// 验算指标计算表
					YanshengZhibiiaoJisuanVO jisuanBean = getZbJsWBGJJS(trkMap);

					if (jisuanBean != null) {
						String gs = jisuanBean.getJisuangongshi();
						String regex = "[α]|[~]|[*]|[÷]|[=]";
						String[] gsValueArray = gs.split(regex);
						List<String> listOperator = RegexUtil.getOperatorKh(gs);
						for (int j = 0; j < gsValueArray.length; j++) {
							String str = gsValueArray[j];
							if (str != null && str.trim().length() > 0) {

								// Each operand segment must contain {…}; without braces indexOf
								// returns -1 and substring throws.
								String strBiaotiId = str.substring(str.indexOf("{") + 1, str.indexOf("}"));
								String[] keyInfo = str.split("_");
								Map<String, Object> mcMap = new HashMap<>();
								mcMap.put("docId", id);
								mcMap.put("dateStr", keyInfo[1]);
								baogaoqiSet.add(keyInfo[1]);
								mcMap.put("ziduanMc", keyInfo[4]);
								mcMap.put("baogaoLxBm", keyInfo[2]);
								mcMap.put("baogaoMcBm", keyInfo[3]);
								// 添加标题ID条件
								mcMap.put("biaotiId", strBiaotiId);
								mcMap.put("gongsiMc", gongsiMc);
								mcMap.put("gongsiLx", gongsiLx);
								// Limits the operand lookup to these two data-type codes, passed
								// as one comma-separated string.
								mcMap.put("shujuTzBm", "900074003,900074004");

								ZhibiaoMcAndValueWBGJJSVO mcAndValue = new ZhibiaoMcAndValueWBGJJSVO();

								// The report-name code of the operand picks which mapper query
								// supplies its value.
								if ("9000150015".equals(keyInfo[3]) || "9000150016".equals(keyInfo[3])
										|| "9000150017".equals(keyInfo[3])) {
									mcAndValue = mapper.getJsZhiByCw(mcMap);
								} else {
									mcAndValue = mapper.getJsZhiByFb(mcMap);
								}
								if (mcAndValue != null) {
									// Each operand is normalised to its own unit before it is
									// copied.
									mcAndValue.setZhi(
											UnifiedUnit.jisuanZhiByUnit(mcAndValue.getZhi(), mcAndValue.getYsDanwei()));

									ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
									BeanUtils.copyProperties(mcAndValue, mcAndValue1);
									if (j == 0) {
										if ("(".equals(String.valueOf(gs.charAt(0)))) {
											mcAndValue1.setKuohao("(");
										}
									}
									if (j == gsValueArray.length - 1) {
										if (")".equals(String.valueOf(gs.charAt(gs.length() - 1)))) {
											mcAndValue1.setKuohao(")");
										}
									}
									if (j != 0) {// 第一组没有操作符
										mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j - 1)));
									}

									getImpairment(mcAndValue1);

									mcValueList.add(mcAndValue1);
								}

							}
						}
					}
				}
			}
			CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
			String jlBm = IdWorker.getInstance().nextId().toString();
			result.setJiaoyanJlBm(jlBm);// 校验结果表主键
			result.setWenjianId(id);// 来源文件
			result.setGongsiId(xmgs.getGongsiId());
			result.setGongsiLx(gongsiLx);
			result.setGongsiLxMc(gongsiLxMc);
			result.setXiangmuId(xmgs.getXiangmuId());
			result.setGuizeIdSx(ruleVO.getGuizeIdSx());
			result.setGuizeId(ruleVO.getGuizeId());
			result.setBaogaoLxBm(baogaoLxBm);
			result.setBaogaoMcBm(baogaoMcBm);
			result.setBaogaoLx(baogaoLx);
			result.setBaogaoMc(baogaoMc);
			result.setJuziId(juziId);
			result.setBaogaoqi(date);
			result.setBiaotiId(biaotiId);
			result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
			// 1、值进行单位统一，考虑精度
			tvcvNameVo.setTableValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getTableValue(), tvcvNameVo.getDanwei()));

			result.setZiduan(JSON.toJSONString(tvcvNameVo));// 字段名称和表字段值JSON
			result.setZiduanZl(mcValueList.toString());

			result.setGongsiMc(gongsiMc);
			// The unit recorded is the raw unit of the financial-data row, not a converted larger
			// unit.
			String bigUnit =  tvcvNameVo.getDanwei();
			result.setDanwei(bigUnit);
			result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
			result.setDanwei(bigUnit);
			result.setJieguoLx(ruleVO.getJieguoLx());
			result.setJieguoLxBm(ruleVO.getJieguoLxBm());

			// 2、 判断精确度

			if (KvFilter.checkWBGj(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())) {
				result.setJieguobianma("9000570001");
				result.setJieguomiaoshu("正确");
			} else {
				result.setJieguobianma("9000570002");
				result.setJieguomiaoshu("错误");
			}
			if (result != null && result.getJiaoyanJlBm() != null) {
				list.add(result);
			}
		}
		return list;
	}

}
