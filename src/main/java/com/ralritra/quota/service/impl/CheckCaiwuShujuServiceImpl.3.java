package com.ralritra.quota.service.impl;
import com.alibaba.fastjson.JSON;
import com.ralritra.quota.common.bean.TvCvNameFbVO;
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
import com.ralritra.quota.entity.VO.TableKeysRuleKbVO;
import com.ralritra.quota.entity.VO.TableKeysRuleVO;
import com.ralritra.quota.entity.VO.XiangmuGongsiVO;
import com.ralritra.quota.entity.VO.YanshengZhibiiaoJisuanBtVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWBGJJSVO;
import com.ralritra.quota.entity.VO.ZhibiaoMcAndValueWbgjjsBtVO;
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
 * 财务数据规则校验
 */
@Service
@Transactional
public class CheckCaiwuShujuServiceImpl implements CheckCaiwuShujuService {
    @Autowired
    CheckCaiwuShujuMapper mapper;

    /**
     * 本年归集分布检查
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkBngjfbjs(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO, XiangmuGongsiVO xmgs) {
        // Joins each calc row to the fubiao row with the same biaotiId, compares their values, and
        // returns one result per matched pair.
        String date = dlmVO.getBaogaoRq(); // 报告期
        String baogaoLxBm = dlmVO.getBaogaoLxBm(); // 报告类型编码如年报等，必须
        String baogaoMcBm = dlmVO.getBaogaoMcBm(); // 报告名称编码如非审计模拟报表等，非必须
        String baogaoLx = dlmVO.getBaogaoLx(); // 报告类型名称如年报等，必须
        String baogaoMc = dlmVO.getBaogaoMc(); // 报告名称如非审计模拟报表等，非必须
        String gongsiMc = dlmVO.getGongsiMc();
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        // 结果list
        List<CwJiaoyanJieguoVO> list = new ArrayList<CwJiaoyanJieguoVO>();

        // 根据对应关系查询对应表字段关系sql的条件
        Map<String, Object> trkMap = new HashMap<String, Object>();
        Map<String, Object> keyMap = new HashMap<String, Object>();
        keyMap.put("ruleId", ruleVO.getGuizeId());
        List<TableKeysRuleKbVO> tkrList = findTableKeysRuleKb(keyMap);// 查询对应表
        String juziId = "0";

        // This starts empty rather than null, so the loop below runs zero times when no calc rows
        // are read.
        List<YanshengZhibiiaoJisuanBtVO> jisuanBeanList = new ArrayList<YanshengZhibiiaoJisuanBtVO>();
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanList = null;
        Map<String, ZhibiaoMcAndValueWbgjjsBtVO> fbMap = new HashMap<String, ZhibiaoMcAndValueWbgjjsBtVO>();
        // Both tables are read only when the rule maps to exactly two table-key rows. Any other
        // count leaves jisuanBeanList empty, and the method returns an empty list.
        if (tkrList.size() == 2) {
            // trkMap is shared by both rows, so keys put for one table (such as ziduanBmX) are
            // still present when the other table is queried. The row order decides which keys each
            // query sees.
            for (TableKeysRuleKbVO vo : tkrList) {
                trkMap.put("tableName", vo.getTableName()); // 表名
                trkMap.put("dateStr", date); // 报告期
                trkMap.put("keys", vo.getKeys());// 字段开头前缀
                trkMap.put("docId", id);
                trkMap.put("baogaoLxBm", baogaoLxBm);// 报告类型编码如年报等
                trkMap.put("baogaoMcBm", baogaoMcBm);// 报告名称编码如非审计模拟等
                trkMap.put("gongsiMc", gongsiMc);
                trkMap.put("gongsiLx", gongsiLx);
                if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {
                    // 本年归集分布检查延伸指标计算表数据
                    trkMap.put("baogaoMcBm", "");
                    jisuanBeanList = getZbJsWBGJJSList(trkMap);
                }
                if ("INFO_CW_CAIWU_FUBIAO".equals(vo.getTableName())) {
                    // 财务附表数据
                    trkMap.put("baogaoMcBm", vo.getBaogaoMcBm());
                    // The report-name code and name from the fubiao row replace the ones from
                    // dlmVO, and every result records them.
                    baogaoMcBm = vo.getBaogaoMcBm();
                    baogaoMc = vo.getBaogaoMc();
                    // keys holds the X code and an optional Y code joined by "_". "A_B" gives x
                    // "A" and y "B"; "A" gives x "A" and y "".
                    String[] xyArray = vo.getKeys().split("_");
                    String x = xyArray[0];
                    String y = "";
                    if (xyArray.length > 1) {
                        y = xyArray[1].trim();
                    }
                    trkMap.put("ziduanBmX", x);
                    trkMap.put("gongsiMc", gongsiMc);
                    trkMap.put("gongsiLx", gongsiLx);
                    String ziduanMcY = "";
                    // ziduanMcY is "je" only when no Y code was given. Otherwise it is empty and
                    // the Y code goes in ziduanBmY.
                    if (y == null || y.trim().length() <= 0) {
                        ziduanMcY = "je";
                    }
                    trkMap.put("ziduanMcY", ziduanMcY);
                    trkMap.put("ziduanBmY", y);
                    trkMap.put("gongsiMc", gongsiMc);

                    fbBeanList = getZhiByXYMcBNGJFBJSList(trkMap);
                    if (fbBeanList.size() > 0) {
                        for (ZhibiaoMcAndValueWbgjjsBtVO fb : fbBeanList) {
                            // Fubiao rows are joined to the calc rows by biaotiId; when biaotiIds
                            // repeat, the last row wins.
                            fbMap.put(fb.getBiaotiId(), fb);
                        }
                    }
                }
            }
        }
        for (int i = 0; i < jisuanBeanList.size(); i++) {
            // 本年归集发生额计算公式计算结果
            String biaotiId = "";
            TvCvNameFbVO tvcvNameVo = new TvCvNameFbVO();
            YanshengZhibiiaoJisuanBtVO jisuanBean = jisuanBeanList.get(i);
            if (jisuanBean != null && jisuanBean.getZhi() != null && jisuanBean.getZhi().trim().length() > 0) {
                tvcvNameVo.setTableValue(jisuanBean.getZhi());
            }
            if (jisuanBean != null && !fbMap.isEmpty() && fbMap.get(jisuanBean.getBiaotiId()) != null) {
                tvcvNameVo.setContentValue(fbMap.get(jisuanBean.getBiaotiId()).getZhi());
                tvcvNameVo.setZiduanMc(fbMap.get(jisuanBean.getBiaotiId()).getZiduanMc());
                tvcvNameVo.setZiduanMcX(fbMap.get(jisuanBean.getBiaotiId()).getZiduanMcX());
                tvcvNameVo.setZiduanMcY(fbMap.get(jisuanBean.getBiaotiId()).getZiduanMcY());
                tvcvNameVo.setZiduanBm(fbMap.get(jisuanBean.getBiaotiId()).getZiduanBm());
                tvcvNameVo.setZiduanBmX(fbMap.get(jisuanBean.getBiaotiId()).getZiduanBmX());
                tvcvNameVo.setZiduanBmY(fbMap.get(jisuanBean.getBiaotiId()).getZiduanBmY());
                String unit = UnifiedUnit.getBigUnit(fbMap.get(jisuanBean.getBiaotiId()).getYsDanwei(), "");
                tvcvNameVo.setDanwei(unit);
                tvcvNameVo.setBaogaoRq(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoRq());
                tvcvNameVo.setBaogaoMcBm(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoMcBm());
                tvcvNameVo.setBaogaoLxBm(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoLxBm());
                tvcvNameVo.setDanyuangeId(fbMap.get(jisuanBean.getBiaotiId()).getDanyuangeId());
                // For these three report-name codes, the result's biaotiId stays empty.
                if (!"9000150015".equals(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoMcBm())
                        && !"9000150016".equals(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoMcBm())
                        && !"9000150017".equals(fbMap.get(jisuanBean.getBiaotiId()).getBaogaoMcBm())) {// 这几类报告不记录标题id
                    biaotiId = fbMap.get(jisuanBean.getBiaotiId()).getBiaotiId();
                }
            }


            // A result is built only when the calc row has a non-blank value and a fubiao row with
            // a value matched its biaotiId. tvcvNameVo itself is never null.
            if (tvcvNameVo != null && tvcvNameVo.getContentValue() != null
                    && tvcvNameVo.getTableValue() != null) {
                List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<ZhibiaoMcAndValueWBGJJSVO>();
                Set<String> baogaoqiSet = new LinkedHashSet<String>();
                if (jisuanBean != null) {// 本年归集发生额计算公式计算成功
                    String gs = jisuanBean.getJisuangongshi();// 本年归集发生额计算公式{指标id}_日期_报告期类型编码_报告期名称编码_大字段_小字段|{}
                    String regex = "[\\α]|[\\~]|[\\*]|[\\÷]|[\\=]";
                    String[] gsValueArray = gs.split(regex);// 公式分割
                    List<String> listOperator = RegexUtil.getOperatorKh(gs);// 公式中的运算符
                    for (int j = 0; j < gsValueArray.length; j++) {
                        String str = gsValueArray[j];
                        if (str != null && str.trim().length() > 0) {
                            // The operand must hold "{" before "}", otherwise substring throws.
                            // The text between them is the indicator id, even when a leading "("
                            // precedes the brace.
                            String strBiaotiId = str.substring(str.indexOf("{") + 1, str.indexOf("}"));// 指标id
                            // Each operand splits on "_" into {id}, date, report-type code,
                            // report-name code, X field and an optional Y field. For
                            // "{7}_D_L_M_X_Y", keyInfo[1] is "D", keyInfo[3] is "M" and keyInfo[5]
                            // is "Y". An operand with fewer than five parts throws
                            // ArrayIndexOutOfBoundsException at keyInfo[4].
                            String[] keyInfo = str.split("_");
                            Map<String, Object> mcMap = new HashMap<String, Object>();
                            mcMap.put("docId", id); // 用于选择附件信息
                            mcMap.put("dateStr", keyInfo[1]); // 当前数据日期
                            baogaoqiSet.add(keyInfo[1]);
                            String mx = keyInfo[4].trim();
                            String my = "";
                            if (keyInfo.length > 5) {
                                my = keyInfo[5].trim();
                                // A Y field of "None" is treated as no Y field.
                                if ("None".equals(my)) {
                                    my = "";
                                }
                            }
                            mcMap.put("ziduanMcX", mx);
                            mcMap.put("ziduanMcY", my);
                            mcMap.put("baogaoLxBm", keyInfo[2]);
                            mcMap.put("baogaoMcBm", keyInfo[3]);
                            mcMap.put("biaotiId", strBiaotiId);
                            mcMap.put("gongsiLx", gongsiLx);
                            mcMap.put("shujuTzBm", "900074003,900074004");
                            // 获取指标名称及对应的值
                            ZhibiaoMcAndValueWBGJJSVO mcAndValue = new ZhibiaoMcAndValueWBGJJSVO();
                            // Operands whose report-name code is one of these three are read
                            // through getJsZhiByCw, with ziduanMc set to the X field. All other
                            // operands are read through getJsZhiByFb.
                            if (!"9000150015".equals(keyInfo[3]) && !"9000150016".equals(keyInfo[3])
                                    && !"9000150017".equals(keyInfo[3])) {
                                mcAndValue = mapper.getJsZhiByFb(mcMap);
                            } else {
                                mcMap.put("ziduanMc", mx);
                                mcAndValue = mapper.getJsZhiByCw(mcMap);
                            }
                            if (mcAndValue != null) {
                                // 根据单位解决数值显示问题
                                mcAndValue.setZhi(UnifiedUnit.jisuanZhiByUnit(mcAndValue.getZhi(), mcAndValue.getYsDanwei()));
                                ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
                                BeanUtils.copyProperties(mcAndValue, mcAndValue1);

                                // Only the first operand can carry "(" and only the last can carry
                                // ")". In a one-operand formula wrapped in both, ")" overwrites
                                // "(".
                                if (j == 0 && "(".equals(String.valueOf(gs.charAt(0)))) { // 设置起始括号
                                    mcAndValue1.setKuohao("(");
                                }
                                if (j == gsValueArray.length - 1 && ")".equals(String.valueOf(gs.charAt(gs.length() - 1)))) {// 设置结束括号
                                    mcAndValue1.setKuohao(")");
                                }
                                if (j != 0) {// 设置四则运算符
                                    // Operators come from the whole formula, and operands with no
                                    // mapper row are skipped. Operand j therefore always takes
                                    // operator j-1, so the pairing follows position in the
                                    // formula, not position in mcValueList.
                                    mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j - 1)));
                                }
                                getImpairment(mcAndValue1);
                                mcValueList.add(mcAndValue1);
                            }
                        }
                    }
                }

                CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
                // Each result gets its own id from IdWorker.
                String jlBm = IdWorker.getInstance().nextId().toString();
                result.setJiaoyanJlBm(jlBm); // 检查结果id，有jlBm非空证明检查成功
                result.setWenjianId(id);// 文件id
                result.setGongsiId(xmgs.getGongsiId());// 公司id
                result.setGongsiLx(gongsiLx);
                result.setGongsiLxMc(gongsiLxMc);
                result.setXiangmuId(xmgs.getXiangmuId());// 项目id

                result.setGuizeIdSx(ruleVO.getGuizeIdSx());
                result.setGuizeId(ruleVO.getGuizeId());
                result.setBaogaoLxBm(baogaoLxBm);// 报告期类型编码
                result.setBaogaoMcBm(baogaoMcBm);
                result.setBaogaoLx(baogaoLx);
                result.setBaogaoMc(baogaoMc);
                result.setJuziId(juziId);
                result.setBaogaoqi(date);// 报告期
                // This holds the distinct operand dates in first-seen order. LinkedHashSet prints
                // "[D1, D2]", so the stored value is "D1, D2".
                result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
                // Both values go through the same unit before divAbs and before the JSON at
                // setZiduan, so chazhi and the stored fields use the normalized values.
                tvcvNameVo.setContentValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getContentValue(), tvcvNameVo.getDanwei()));// 指标对比单位统一化
                tvcvNameVo.setTableValue(UnifiedUnit.jisuanZhiByUnit(tvcvNameVo.getTableValue(), tvcvNameVo.getDanwei()));// 指标对比单位统一化
                result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
                result.setZiduan(JSON.toJSONString(tvcvNameVo));// 报告期-平台填报与对照关系中 相关字段的内容
                result.setZiduanZl(mcValueList.toString()); // 详情内容
                result.setGongsiMc(gongsiMc); // 公司名称
                result.setBiaotiId(biaotiId); // 标题id
                // fbMap always has an entry for this biaotiId here, because contentValue can only
                // be non-null after the join at the top of the loop found one.
                String unit = UnifiedUnit.getBigUnit(fbMap.get(jisuanBean.getBiaotiId()).getYsDanwei(), "");
                result.setDanwei(unit); // 单位
                result.setJieguoLx(ruleVO.getJieguoLx()); // 结果类别
                result.setJieguoLxBm(ruleVO.getJieguoLxBm()); // 结果类型编码
                // The outcome code depends on KvFilter.checkWBGj, given the normalized values and
                // the rule's absCe.
                if (KvFilter.checkWBGj(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())) {
                    result.setJieguobianma("9000570001");// 核心结果结论：校验正确编码
                    result.setJieguomiaoshu("正确"); // 文本描述
                } else {
                    result.setJieguobianma("9000570002");// 核心结果结论：校验异常编码
                    result.setJieguomiaoshu("错误"); // 文本描述
                }
                // jlBm is always set above, so every result built here is added.
                if (result != null && result.getJiaoyanJlBm() != null) {
                    list.add(result);
                }
            }

        }
        return list;
    }
    /**
     * 本年归集发生额
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkBngjdb(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO, XiangmuGongsiVO xmgs) {
        // Checks each calc row that has a value against the rule's absCe and returns one result
        // per such row.
        String date = dlmVO.getBaogaoRq(); // 报告期
        String baogaoLxBm = dlmVO.getBaogaoLxBm(); // 报告类型编码如年报等，必须
        String baogaoMcBm = dlmVO.getBaogaoMcBm(); // 报告名称编码如非审计模拟报表等，非必须
        String baogaoLx = dlmVO.getBaogaoLx(); // 报告类型名称如年报等，必须
        String baogaoMc = dlmVO.getBaogaoMc(); // 报告名称如非审计模拟报表等，非必须
        String gongsiMc = dlmVO.getGongsiMc();
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        // 结果list
        List<CwJiaoyanJieguoVO> list = new ArrayList<CwJiaoyanJieguoVO>();

        // 根据对应关系查询对应表字段关系sql的条件
        Map<String, Object> trkMap = new HashMap<String, Object>();
        Map<String, Object> keyMap = new HashMap<String, Object>();
        keyMap.put("ruleId", ruleVO.getGuizeId());
        List<TableKeysRuleVO> tkrList = findTableKeysRule(keyMap);// 查询对应表
        String juziId = "0";

        List<YanshengZhibiiaoJisuanBtVO> jisuanBeanList = null;
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanList = null;
        // Rows are produced only for a rule mapped to exactly one table-key row that names the
        // calc table. Otherwise jisuanBeanList stays null and an empty list is returned.
        if (tkrList != null && tkrList.size() == 1) {
            trkMap.put("tableName", tkrList.get(0).getTableName()); // 表名
            trkMap.put("dateStr", date); // 报告期
            trkMap.put("keys", tkrList.get(0).getKeys());// 字段开头前缀
            trkMap.put("docId", id);
            trkMap.put("baogaoLxBm", baogaoLxBm);// 报告类型编码如年报等
            trkMap.put("baogaoMcBm", baogaoMcBm);// 报告名称编码如非审计模拟等
            trkMap.put("gongsiMc", gongsiMc);
            trkMap.put("gongsiLx", gongsiLx);
            if ("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(tkrList.get(0).getTableName())) { // 按表名判断数据来源
                // 延伸指标计算表数据
                trkMap.put("baogaoMcBm", "");
                jisuanBeanList = getZbJsWBGJJSList(trkMap);
            }
        }
        if (jisuanBeanList != null) {
            for (int i = 0; i < jisuanBeanList.size(); i++) {
                // 本年归集发生额计算公式计算结果
                Set<String> biaotiIdSet = new LinkedHashSet<String>();
                // The set only ever holds this row's biaotiId and is printed without brackets or
                // spaces.
                String biaotiId = jisuanBeanList.get(i).getBiaotiId();
                biaotiIdSet.add(biaotiId);
                TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();
                YanshengZhibiiaoJisuanBtVO jisuanBean = jisuanBeanList.get(i);

                if (jisuanBean != null && jisuanBean.getZhi() != null
                        && jisuanBean.getZhi().toString().trim().length() > 0) {
                    tvcvNameVo.setTableValue(jisuanBean.getZhi().toString());// 对照填写表中值zhi
                    // The rule's absCe is the value compared against. When it is null, no result
                    // is produced for any row.
                    tvcvNameVo.setContentValue(ruleVO.getAbsCe());// 规则库中的有设置值
                    tvcvNameVo.setZiduanMc(jisuanBean.getZiduanMc()); // 字段名称
                    tvcvNameVo.setBaogaoRq(jisuanBean.getBaogaoRq());
                    tvcvNameVo.setBaogaoMcBm(jisuanBean.getBaogaoMcBm());
                    tvcvNameVo.setBaogaoLxBm(jisuanBean.getBaogaoLxBm());
                }

                if (tvcvNameVo != null && tvcvNameVo.getContentValue() != null
                        && tvcvNameVo.getTableValue() != null) {
                    List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<ZhibiaoMcAndValueWBGJJSVO>();
                    Set<String> baogaoqiSet = new LinkedHashSet<String>();
                    if (jisuanBean != null) {// 本年归集发生额计算公式计算成功
                        String gs = jisuanBean.getJisuangongshi();// 本年归集发生额计算公式{指标id}_日期_报告期类型编码_报告期名称编码_大字段_小字段|{}
                        String regex = "[\\α]|[\\~]|[\\*]|[\\÷]|[\\=]";
                        String[] gsValueArray = gs.split(regex);// 公式分割
                        List<String> listOperator = RegexUtil.getOperatorKh(gs);// 公式中的运算符
                        for (int j = 0; j < gsValueArray.length; j++) {
                            String str = gsValueArray[j];
                            if (str != null && str.trim().length() > 0) {
                                String strBiaotiId = str.substring(str.indexOf("{") + 1, str.indexOf("}"));// 指标id
                                String[] keyInfo = str.split("_");
                                Map<String, Object> mcMap = new HashMap<String, Object>();
                                mcMap.put("docId", id); // 用于选择附件信息
                                mcMap.put("dateStr", keyInfo[1]); // 当前数据日期
                                baogaoqiSet.add(keyInfo[1]);
                                if (keyInfo[3] != null && keyInfo[3].trim().length() > 0) {
                                    // baogaoMcBm is a method-level variable, so the result records
                                    // the last non-blank report-name code among the operands. That
                                    // value also carries over into later rows of jisuanBeanList.
                                    baogaoMcBm = keyInfo[3];
                                }
                                String mx = keyInfo[4].trim();
                                String my = "";
                                if (keyInfo.length > 5) {
                                    my = keyInfo[5].trim();
                                }
                                mcMap.put("ziduanMcX", mx);
                                mcMap.put("ziduanMcY", my);
                                mcMap.put("baogaoLxBm", keyInfo[2]);
                                mcMap.put("baogaoMcBm", keyInfo[3]);
                                mcMap.put("biaotiId", strBiaotiId);
                                mcMap.put("gongsiLx", gongsiLx);
                                mcMap.put("shujuTzBm", "900074003,900074004");
                                // 获取指标名称及对应的值
                                ZhibiaoMcAndValueWBGJJSVO mcAndValue = null;
                                if (!"9000150015".equals(keyInfo[3]) && !"9000150016".equals(keyInfo[3])
                                        && !"9000150017".equals(keyInfo[3])) {
                                    mcAndValue = mapper.getJsZhiByFb(mcMap);
                                } else {
                                    mcMap.put("ziduanMc", mx);
                                    mcAndValue = mapper.getJsZhiByCw(mcMap);
                                }
                                if (mcAndValue != null) {
                                    ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
                                    BeanUtils.copyProperties(mcAndValue, mcAndValue1);
                                    // danwei ends up as the unit of the last operand that returned
                                    // a row.
                                    tvcvNameVo.setDanwei(mcAndValue.getDanwei());

                                    if (j == 0 && "(".equals(String.valueOf(gs.charAt(0)))) { // 设置起始括号
                                        mcAndValue1.setKuohao("(");
                                    }
                                    if (j == gsValueArray.length - 1 && ")".equals(String.valueOf(gs.charAt(gs.length() - 1)))) {// 设置结束括号
                                        mcAndValue1.setKuohao(")");
                                    }
                                    if (j != 0) {// 设置四则运算符
                                        mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j - 1)));
                                    }
                                    getImpairment(mcAndValue1);
                                    mcValueList.add(mcAndValue1);
                                }
                            }
                        }
                    }
                    CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
                    String jlBm = IdWorker.getInstance().nextId().toString();
                    result.setJiaoyanJlBm(jlBm); // 检查结果id，有jlBm非空证明检查成功
                    result.setWenjianId(id);// 文件id
                    result.setGongsiId(xmgs.getGongsiId());// 公司id
                    result.setGongsiLx(gongsiLx);
                    result.setGongsiLxMc(gongsiLxMc);
                    result.setXiangmuId(xmgs.getXiangmuId());// 项目id
                    result.setGuizeIdSx(ruleVO.getGuizeIdSx());// 规则顺序id
                    result.setGuizeId(ruleVO.getGuizeId()); // 规则id
                    result.setBaogaoLxBm(baogaoLxBm);// 报告期类型编码
                    result.setBaogaoMcBm(baogaoMcBm);
                    result.setBaogaoLx(baogaoLx);
                    result.setBaogaoMc(baogaoMc);
                    result.setJuziId(juziId); // 检查句子id
                    result.setBaogaoqi(date);// 报告期
                    result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
                    // chazhi compares the calc value directly with absCe.
                    result.setChazhi(BigDecimalUtil.divAbs(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));// 被检查的值与基准值的差值
                    result.setZiduan(JSON.toJSONString(tvcvNameVo));// 报告期-平台填报与对照关系中 相关字段的内容
                    result.setZiduanZl(mcValueList.toString()); // 详情内容
                    result.setGongsiMc(gongsiMc); // 公司名称
                    // At least one operand must have returned a mapper row; with an empty
                    // mcValueList, get(0) throws IndexOutOfBoundsException.
                    String unit = UnifiedUnit.getBigUnit(mcValueList.get(0).getYsDanwei(), tvcvNameVo.getYsdanwei());
                    result.setDanwei(unit); // 单位
                    result.setJieguoLx(ruleVO.getJieguoLx()); // 结果类别
                    result.setJieguoLxBm(ruleVO.getJieguoLxBm()); // 结果类型编码
                    result.setBiaotiId(biaotiIdSet.toString().replace("[", "").replace("]", "").replace(" ", "")); // 标题id

                    // Pass or fail is decided by KvFilter.absCompare on the calc value and absCe.
                    if (KvFilter.absCompare(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue())) {
                        result.setJieguobianma("9000570001");// 核心结果结论：校验正确编码
                        result.setJieguomiaoshu("正确"); // 文本描述
                    } else {
                        result.setJieguobianma("9000570002");// 核心结果结论：校验异常编码
                        result.setJieguomiaoshu("错误"); // 文本描述
                    }
                    if (result != null && result.getJiaoyanJlBm() != null) {
                        list.add(result);
                    }
                }

            }
        }
        return list;
    }
}
