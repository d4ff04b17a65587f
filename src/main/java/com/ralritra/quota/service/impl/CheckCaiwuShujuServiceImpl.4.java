package com.ralritra.quota.service.impl;
import com.alibaba.fastjson.JSON;
import com.ralritra.quota.common.bean.KeyValueVO;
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

@Service
@Transactional
public class CheckCaiwuShujuServiceImpl implements CheckCaiwuShujuService{

    @Autowired
    CheckCaiwuShujuMapper mapper;

    /**
     * 校验规则-跨表格
     * @param id	数据标识
     * @param ruleVO	规则库中规则信息
     * @param dlmVO	报告日期、报告类型、报告名称、公司名称信息
     * @param xmgs	公司/项目信息
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkKbgj(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO, XiangmuGongsiVO xmgs) {
        //报告日期
        String date = dlmVO.getBaogaoRq();

        String baogaoLxBm = dlmVO.getBaogaoLxBm();
        String baogaoLx = dlmVO.getBaogaoLx();
        String baogaoMcBm = dlmVO.getBaogaoMcBm();
        String baogaoMc = dlmVO.getBaogaoMc();
        String gongsiMc = dlmVO.getGongsiMc();
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        //存储每次校验后的结果
        List<CwJiaoyanJieguoVO> list = new ArrayList<CwJiaoyanJieguoVO>();

        // One parameter map is shared by every entry in tkrList. Keys put for one entry, such as
        // ziduanBmX, stay in the map when the next entry is queried.
        Map<String, Object> trkMap = new HashMap<String, Object>();
        Map<String, Object> keyMap = new HashMap<String, Object>();
        keyMap.put("ruleId", ruleVO.getGuizeId());

        List<TableKeysRuleKbVO> tkrList = findTableKeysRuleKb(keyMap); //规则库中查询到的表名、键

        List<KeyValueVO> kvList = null;							   //定义个存放value值的集合
        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanList = null;//定义个存放value值的集合
        String juziId = "0";                                       //具体的某一条 语句的标识
        Set<String> baogaoMcBmSet = new LinkedHashSet<String>();   //使用过的报告名称标识(去除重复过的)集合
        Set<String> baogaoMcSet = new LinkedHashSet<String>();     //使用过的报告名称(去除重复过的)集合


        // Only exactly two rule entries are processed. Any other count leaves kvList and
        // fbBeanList null, and the method returns an empty list.
        if(tkrList.size()==2) {													//对于跨表格的一般是两个表，大于2或小于1的都不正常

            for(TableKeysRuleKbVO vo:tkrList) {
                trkMap.put("tableName", vo.getTableName());		//表名
                trkMap.put("dateStr", date);						//时间节点
                trkMap.put("keys", vo.getKeys());					//表字段
                trkMap.put("docId", id); 						//数据标识
                trkMap.put("baogaoLxBm", baogaoLxBm); 			//报告类型
                trkMap.put("gongsiMc", gongsiMc); 				//公司名称
                trkMap.put("gongsiLx", gongsiLx); 				//公司类型
                trkMap.put("gongsiLxMc", gongsiLxMc); 			//公司类型名称
                baogaoMcBmSet.add(vo.getBaogaoMcBm());
                baogaoMcSet.add(vo.getBaogaoMc());

                // If both entries name the same table, the later entry's query replaces the
                // earlier one's result.
                if("INFO_CW_CAIWU_SHUJU".equals(vo.getTableName())) {	//该表名对应财务数据表的key_value数据
                    trkMap.put("baogaoMcBm", vo.getBaogaoMcBm());						//报告名称标识
                    kvList = findValueByTbRqAndKeys(trkMap);					//每条具体规则中的表名的键及值
                }

                if("INFO_CW_CAIWU_FUBIAO".equals(vo.getTableName())) {	//若该表名对应"报告名称标识"中"财务数据附表"的key_value数据
                    trkMap.put("baogaoMcBm", vo.getBaogaoMcBm());
                    String xy = vo.getKeys();
                    // Keys have the form "X_Y": "A01_B02" gives x "A01" and y "B02", while "A01"
                    // gives y "". Keys must not be null, or split throws.
                    String[] xyArray = xy.split("_");
                    String x = xyArray[0];
                    String y = "";
                    if(xyArray.length>1)y = xyArray[1].trim();
                    trkMap.put("ziduanBmX", x);

                    //y为空时默认取“金额”
                    String ziduanMcY = "";
                    // Without a Y code the query looks up Y by the name "je". With a Y code the
                    // name is sent empty and the code is used instead.
                    if(y==null||y.trim().length()<=0) {
                        ziduanMcY = "je";
                    }

                    trkMap.put("ziduanMcY", ziduanMcY);
                    trkMap.put("ziduanBmY", y);
                    trkMap.put("gongsiMc", gongsiMc);
                    fbBeanList = getZhiByXYMcBNGJFBJSList(trkMap);
                }
            }
        }
        // Exactly one data-table value must come back, and that single value is compared with
        // every attached-table row. An empty attached list gives an empty result.
        if(kvList!=null&&kvList.size()==1&&fbBeanList!=null) {//----kvlist为一个值，对应指标库中的一个区间
            for(int i=0;i<fbBeanList.size();i++) {
                ZhibiaoMcAndValueWBGJJSVO xyvo = new ZhibiaoMcAndValueWBGJJSVO();
                Set<String> biaotiIdSet = new LinkedHashSet<String>();
                String biaotiId = fbBeanList.get(i).getBiaotiId();
                biaotiIdSet.add(biaotiId);
                // Both sides are converted to the larger of the two units before comparing, so the
                // stored values and the unit describe the same scale.
                String unit = UnifiedUnit.getBigUnit(fbBeanList.get(i).getYsDanwei(), kvList.get(0).getYsDanwei());    //计算两个单位中较大的单位，做数据基准值的单位

                TvCvNameWBGJVO tvcvNameVo = new TvCvNameWBGJVO();														//----kvlist只有一个的校验规则
                tvcvNameVo.setTableValue(UnifiedUnit.jisuanZhiByUnit(kvList.get(0).getZhi(), unit));														//从value值的集合中取值,并转成基准单位
                tvcvNameVo.setZiduanMc(kvList.get(0).getZiduanMc());
                tvcvNameVo.setZiduanBm(kvList.get(0).getZiduanBm());
                tvcvNameVo.setDanwei(unit);
                tvcvNameVo.setBaogaoRq(kvList.get(0).getBaogaoRq());
                tvcvNameVo.setBaogaoMcBm(kvList.get(0).getBaogaoMcBm());
                tvcvNameVo.setBaogaoLxBm(kvList.get(0).getBaogaoLxBm());
                tvcvNameVo.setBaogaoRq(kvList.get(0).getBaogaoRq());
                tvcvNameVo.setDanyuangeId(kvList.get(0).getDanyuangeId());
                if(fbBeanList.get(i)!=null) {
                    tvcvNameVo.setContentValue(UnifiedUnit.jisuanZhiByUnit(fbBeanList.get(i).getZhi(),unit));

                    xyvo.setZiduanMc(fbBeanList.get(i).getZiduanMc());//附标字段名称
                    xyvo.setZiduanMcX(fbBeanList.get(i).getZiduanMcX());//附标X列名称
                    xyvo.setZiduanMcY(fbBeanList.get(i).getZiduanMcY());//附表Y行名称
                    xyvo.setZiduanBm(fbBeanList.get(i).getZiduanBm());
                    xyvo.setZiduanBmX(fbBeanList.get(i).getZiduanBmX());
                    xyvo.setZiduanBmY(fbBeanList.get(i).getZiduanBmY());
                    xyvo.setBaogaoMcBm(fbBeanList.get(i).getBaogaoMcBm());
                    xyvo.setBaogaoLxBm(fbBeanList.get(i).getBaogaoLxBm());
                    xyvo.setBaogaoRq(fbBeanList.get(i).getBaogaoRq());
                    xyvo.setBiaotiId(fbBeanList.get(i).getBiaotiId());	//标题编码
                    xyvo.setDanwei(fbBeanList.get(i).getYsDanwei());
                    xyvo.setYsDanwei(fbBeanList.get(i).getYsDanwei());
                    xyvo.setZhi(UnifiedUnit.jisuanZhiByUnit(fbBeanList.get(i).getZhi(),unit));
                    xyvo.setDanyuangeId(fbBeanList.get(i).getDanyuangeId());
                }

                // A result is produced only when both converted values are non-null; rows whose
                // values cannot be converted are skipped without a record.
                if(tvcvNameVo!=null&&tvcvNameVo.getContentValue()!=null&&tvcvNameVo.getTableValue()!=null) {
                    CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();

                    // Each result gets a fresh id from IdWorker, and only results holding such an
                    // id are added to the list.
                    String jlBm = IdWorker.getInstance().nextId().toString();
                    result.setJiaoyanJlBm(jlBm);
                    result.setWenjianId(id);
                    result.setGongsiId(xmgs.getGongsiId());
                    result.setGongsiLx(gongsiLx);
                    result.setGongsiLxMc(gongsiLxMc);
                    result.setXiangmuId(xmgs.getXiangmuId());
                    result.setGuizeIdSx(ruleVO.getGuizeIdSx());
                    result.setGuizeId(ruleVO.getGuizeId());
                    result.setBaogaoLxBm(baogaoLxBm);
                    result.setBaogaoLx(baogaoLx);

                    // The set is joined into a comma list for the name lookup: {"A","B"} prints as
                    // "[A, B]" and becomes "A,B".
                    Map<String, String> map = getBaogaoMcByBms(baogaoMcBmSet.toString().replace("[", "").replace("]", "").replace(" ", ""));
                    result.setBaogaoMcBm(map.get("mcbm"));
                    result.setBaogaoMc(map.get("mc"));
                    result.setJuziId(juziId);
                    result.setBaogaoqi(date);
                    result.setBaogaoRq(date);
                    result.setChazhi(BigDecimalUtil.divAbs2(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()));
                    result.setZiduan(JSON.toJSONString(tvcvNameVo));
                    result.setZiduanZl(xyvo.toString());
                    result.setGongsiMc(gongsiMc);
                    result.setDanwei(unit);
                    result.setJieguoLx(ruleVO.getJieguoLx());
                    result.setJieguoLxBm(ruleVO.getJieguoLxBm());
                    // The set holds this row's single title id, so "[T1]" becomes "T1". A null id
                    // is stored as the text "null".
                    result.setBiaotiId(biaotiIdSet.toString().replace("[", "").replace("]", "").replace(" ", ""));
                    // Pass/fail is decided by checkWBGj3 with the rule's absCe. The stored
                    // difference comes separately from divAbs2.
                    if(KvFilter.checkWBGj3(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())){
                        result.setJieguobianma("9000570001");
                        result.setJieguomiaoshu("正确");
                    }else{
                        result.setJieguobianma("9000570002");
                        result.setJieguomiaoshu("错误");
                    }
                    if(result!=null&&result.getJiaoyanJlBm()!=null) {
                        list.add(result);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 校验规则-跨表格加减计算
     * @param id	数据标识
     * @param ruleVO	规则库中规则信息
     * @param dlmVO	报告日期、报告类型、报告名称、公司名称信息
     * @param xmgs	公司/项目信息
     */
    @Override
    public List<CwJiaoyanJieguoVO> checkKbgjjs(String id, GuizeXinxiVO ruleVO, DateLxbmMcbmVO dlmVO, XiangmuGongsiVO xmgs) {
        //报告日期
        String date = dlmVO.getBaogaoRq();

        String baogaoLxBm = dlmVO.getBaogaoLxBm();
        String baogaoLx = dlmVO.getBaogaoLx();
        String baogaoMcBm = dlmVO.getBaogaoMcBm();
        String baogaoMc = dlmVO.getBaogaoMc();
        String gongsiMc = dlmVO.getGongsiMc();
        String gongsiLx = xmgs.getGongsiLx();
        String gongsiLxMc = xmgs.getGongsiLxMc();
        //存储每次校验后的结果
        List<CwJiaoyanJieguoVO> list = new ArrayList<CwJiaoyanJieguoVO>();

        Map<String, Object> trkMap = new HashMap<String, Object>();
        Map<String, Object> keyMap = new HashMap<String, Object>();
        keyMap.put("ruleId", ruleVO.getGuizeId());

        List<TableKeysRuleKbVO> tkrList = findTableKeysRuleKb(keyMap); //规则库中查询到的表名、键
        ZhibiaoMcAndValueWBGJJSVO xyvo = new ZhibiaoMcAndValueWBGJJSVO();
        String juziId = "0";                                       //具体的某一条 语句的标识
        Set<String> baogaoMcBmSet = new LinkedHashSet<String>();   //使用过的报告名称标识(去除重复过的)集合
        Set<String> baogaoMcSet = new LinkedHashSet<String>();     //使用过的报告名称(去除重复过的)集合
        List<YanshengZhibiiaoJisuanBtVO> jisuanBeanList = null;	//定义计算,公式的值集合

        List<ZhibiaoMcAndValueWbgjjsBtVO> fbBeanList = null;
        if(tkrList.size()==2) {													//对于跨表格的一般是两个表，大于2或小于1的都不正常

            for(TableKeysRuleKbVO vo:tkrList) {
                trkMap.put("tableName", vo.getTableName());		//表名
                trkMap.put("dateStr", date);						//时间节点
                trkMap.put("keys", vo.getKeys());					//表字段
                trkMap.put("docId", id); 						//数据标识
                trkMap.put("baogaoLxBm", baogaoLxBm); 			//报告类型
                trkMap.put("gongsiMc", gongsiMc); 				//公司名称
                trkMap.put("gongsiLx", gongsiLx); 				//公司类型
                // Blank report name codes and names are skipped here, whereas checkKbgj adds
                // whatever the entry holds.
                if(vo.getBaogaoMcBm()!=null&&vo.getBaogaoMcBm().trim().length()>0) {
                    baogaoMcBmSet.add(vo.getBaogaoMcBm());
                }
                if(vo.getBaogaoMc()!=null&&vo.getBaogaoMc().trim().length()>0) {
                    baogaoMcSet.add(vo.getBaogaoMc());
                }

                if("INFO_CW_YANSHENG_ZHIBIIAO_JISUAN".equals(vo.getTableName())) {	//该表名对应衍生指标计算表
                    // The derived-indicator query runs with an empty report name code. A later
                    // FUBIAO entry sets the code again for its own query.
                    trkMap.put("baogaoMcBm", "");														//去除报告名称标识
                    //查询指标库中计算后的值及对应计算公式信息，存储在jisuanBeanList
                    jisuanBeanList = getZbJsWBGJJSList(trkMap);
                }

                if("INFO_CW_CAIWU_FUBIAO".equals(vo.getTableName())) {	//若该表名对应"报告名称标识"中"财务数据附表"的key_value数据
                    trkMap.put("baogaoMcBm", vo.getBaogaoMcBm());
                    String xy = vo.getKeys();
                    String[] xyArray = xy.split("_");
                    String x = xyArray[0];
                    String y = "";
                    if(xyArray.length>1)y = xyArray[1].trim();
                    trkMap.put("ziduanBmX", x);
                    // Unlike checkKbgj, no ziduanMcY is put here, so the attached-table query goes
                    // only by the X and Y codes.
                    trkMap.put("ziduanBmY", y);
                    trkMap.put("gongsiMc", gongsiMc);
                    fbBeanList = getZhiByXYMcBNGJFBJSList(trkMap);
                }
            }


        }

        //计算公式有值时才做校验
        if(jisuanBeanList!=null&&jisuanBeanList.size()>0&&fbBeanList!=null) {
            // Every attached row is compared with jisuanBeanList.get(0) only; further computed
            // rows are ignored. The whole formula is parsed and each term queried again for every
            // attached row.
            for(int i=0;i<fbBeanList.size();i++) {
                Set<String> biaotiIdSet = new LinkedHashSet<String>();
                YanshengZhibiiaoJisuanBtVO jisuanBean = jisuanBeanList.get(0);
                System.out.println(jisuanBean);
                String biaotiId = jisuanBean.getBiaotiId();
                if("9000150015".equals(jisuanBean.getBaogaoMcBm())
                        ||"9000150016".equals(jisuanBean.getBaogaoMcBm())
                        ||"9000150017".equals(jisuanBean.getBaogaoMcBm())) {	//现金流量表
                    ;//现金流量表不记录标题标识
                }else {
                    biaotiIdSet.add(biaotiId);
                }

                TvCvNameFbVO tvcvNameVo = new TvCvNameFbVO();             //封装对应附表中的值和名称，是一个对象
                // When the computed value is null or blank, tableValue stays null. The check below
                // then skips the row, so a blank computed value produces no results at all.
                if(jisuanBean!=null&&jisuanBean.getZhi()!=null&&jisuanBean.getZhi().toString().trim().length()>0) {
                    tvcvNameVo.setTableValue(UnifiedUnit.jisuanTwoUnit(jisuanBean.getZhi().toString()));//从value值的集合中取值,并转成基准单位
                }
                tvcvNameVo.setContentValue(UnifiedUnit.jisuanTwoUnit(fbBeanList.get(i).getZhi()));
                tvcvNameVo.setZiduanMc(fbBeanList.get(i).getZiduanMc());
                tvcvNameVo.setZiduanMcX(fbBeanList.get(i).getZiduanMcX());
                tvcvNameVo.setZiduanMcY(fbBeanList.get(i).getZiduanMcY());
                tvcvNameVo.setZiduanBm(fbBeanList.get(i).getZiduanBm());
                tvcvNameVo.setZiduanBmX(fbBeanList.get(i).getZiduanBmX());
                tvcvNameVo.setZiduanBmY(fbBeanList.get(i).getZiduanBmY());
                tvcvNameVo.setDanwei(fbBeanList.get(i).getYsDanwei());
                tvcvNameVo.setBaogaoRq(fbBeanList.get(i).getBaogaoRq());
                tvcvNameVo.setBaogaoMcBm(fbBeanList.get(i).getBaogaoMcBm());
                tvcvNameVo.setBaogaoLxBm(fbBeanList.get(i).getBaogaoLxBm());
                tvcvNameVo.setDanyuangeId(fbBeanList.get(i).getDanyuangeId());

                // biaotiId starts as the computed row's title id. It is replaced by the attached
                // row's id unless the attached row has one of these three report name codes. The
                // final value is what the result stores.
                if("9000150015".equals(fbBeanList.get(i).getBaogaoMcBm())
                        ||"9000150016".equals(fbBeanList.get(i).getBaogaoMcBm())
                        ||"9000150017".equals(fbBeanList.get(i).getBaogaoMcBm())) {	//现金流量表
                    ;//现金流量表不取附表的标题标识
                }else {
                    biaotiId = fbBeanList.get(i).getBiaotiId();
                }

                if(tvcvNameVo!=null&&tvcvNameVo.getContentValue()!=null&&tvcvNameVo.getTableValue()!=null) {

                    List<ZhibiaoMcAndValueWBGJJSVO> mcValueList = new ArrayList<ZhibiaoMcAndValueWBGJJSVO>();
                    Set<String> baogaoqiSet = new LinkedHashSet<String>();

                    if(jisuanBean!=null) {
                        String gs = jisuanBean.getJisuangongshi();		//获取gs----规则计算公式
                        //正则表达式，按运算符号分割公式
                        String regex = "[\\α]|[\\~]|[\\*]|[\\÷]|[\\=]";//α、~、*、÷、= 为公式中的运算变形符号
                        String[] gsValueArray = gs.split(regex);		//按照一定的规则来区分字符串
                        List<String> listOperator = RegexUtil.getOperatorKh(gs);	//提取目标字符串中的运算符
                        for(int j=0;j<gsValueArray.length;j++) {
                            String str = gsValueArray[j];
                            if(str!=null&&str.trim().length()>0) {
                                String strBiaotiId = "";
                                // The text between the braces becomes the title id, so "{T1}"
                                // gives "T1". A term must contain both braces or neither; with
                                // only one, substring throws.
                                if(str.indexOf("{")!=-1||str.indexOf("}")!=-1) {
                                    strBiaotiId = str.substring(str.indexOf("{")+1, str.indexOf("}"));
                                }
                                // Each formula term splits on "_" into: index 1 period, 2 report
                                // type code, 3 report name code, 4 X title, 5 optional Y title. At
                                // least five parts are required, or the index below throws.
                                // Example: "{T1}_P_L_M_X1)" gives period "P", type "L", name code
                                // "M", X "X1" (the ")" is stripped) and Y "".
                                String[] keyInfo = str.split("_");		//公式中各项按"_"分割：第2个为时期，第3个为报告类型标识，第4个为报告名称标识，第5个为X，第6个为Y
                                //将数组的各个元素存储在不同的变量中
                                String mx = keyInfo[4].trim().replace(")", "");                     //位于公式的第5个元素，故为X列标题
                                String my = "";
                                if(keyInfo.length>5) {                                                           //（此处以防有数组越界的错误）求出Y行标题
                                    my = keyInfo[5].trim();
                                }

                                if(keyInfo[3]!=null&&keyInfo[3].trim().length()>0) {
                                    // baogaoMcBmSet is declared outside the row loop. Each
                                    // result's report names therefore cover every code collected
                                    // so far, from the rule entries and from all earlier formula
                                    // terms.
                                    baogaoMcBmSet.add(keyInfo[3]);			//位于公式的第4个元素，故为报告名称标识
                                }
                                if(keyInfo[1]!=null&&keyInfo[1].trim().length()>0) {
                                    baogaoqiSet.add(keyInfo[1]);
                                }

                                Map<String, Object> mcMap = new HashMap<String, Object>();
                                mcMap.put("docId", id);
                                mcMap.put("dateStr", keyInfo[1]);			//位于公式的第2个元素，故为时期
                                mcMap.put("gongsiLx", gongsiLx);
                                baogaoqiSet.add(keyInfo[1]);
                                if(keyInfo[3]!=null&&keyInfo[3].trim().length()>0) {
                                    baogaoMcBm = keyInfo[3];
                                }
                                mcMap.put("ziduanMcX", mx);
                                mcMap.put("ziduanMcY", my);
                                mcMap.put("baogaoLxBm", keyInfo[2]);		//位于公式的第3个元素，故为报告类型标识
                                mcMap.put("baogaoMcBm", keyInfo[3]);
                                mcMap.put("biaotiId", strBiaotiId);		//公式项中{}内的标题标识，没有时为“”
                                ZhibiaoMcAndValueWBGJJSVO mcAndValue = null;
                                // For these three report name codes the term is looked up via
                                // getJsZhiByCw, with ziduanMc set to X. All other codes go through
                                // getJsZhiByFb using X, Y and the title id.
                                if("9000150015".equals(keyInfo[3])
                                        ||"9000150016".equals(keyInfo[3])
                                        ||"9000150017".equals(keyInfo[3])) {	//现金流量表
                                    mcMap.put("ziduanMc", mx);
                                    mcAndValue = mapper.getJsZhiByCw(mcMap);
                                }else {
                                    mcAndValue= mapper.getJsZhiByFb(mcMap);
                                }
                                //将mcMap中所对应的计算好的值都放在ZhibiaoMcAndValueWBGJJSVO对象mcAndValue中
                                if(mcAndValue!=null) {
                                    ZhibiaoMcAndValueWBGJJSVO mcAndValue1 = new ZhibiaoMcAndValueWBGJJSVO();
                                    // The mapper row is copied before the bracket and operator are
                                    // set, so those fields are written to the copy only.
                                    BeanUtils.copyProperties(mcAndValue, mcAndValue1);
                                    // Brackets are recorded only on the first term, when the whole
                                    // formula starts with "(", and on the last term, when it ends
                                    // with ")". Brackets inside the formula are not recorded.
                                    if(j==0&&"(".equals(String.valueOf(gs.charAt(0)))) {
                                        mcAndValue1.setKuohao("(");
                                    }
                                    if(j==gsValueArray.length-1&&")".equals(String.valueOf(gs.charAt(gs.length()-1)))) {
                                        mcAndValue1.setKuohao(")");
                                    }
                                    if(j!=0) {
                                        mcAndValue1.setOperator(StringUtil.replaceOperator(listOperator.get(j-1)));
                                    }
                                    mcValueList.add(mcAndValue1);
                                }
                            }
                        }
                    }
                    CwJiaoyanJieguoVO result = new CwJiaoyanJieguoVO();
                    ZhibiaoMcAndValueWBGJJSVO AndValueVo = new ZhibiaoMcAndValueWBGJJSVO();

                    String jlBm = IdWorker.getInstance().nextId().toString();
                    result.setJiaoyanJlBm(jlBm);
                    result.setWenjianId(id);
                    result.setGongsiId(xmgs.getGongsiId());
                    result.setGongsiLx(gongsiLx);
                    result.setGongsiLxMc(gongsiLxMc);
                    result.setXiangmuId(xmgs.getXiangmuId());
                    result.setGuizeIdSx(ruleVO.getGuizeIdSx());
                    result.setGuizeId(ruleVO.getGuizeId());
                    result.setBaogaoLxBm(baogaoLxBm);
                    result.setBaogaoLx(baogaoLx);

                    Map<String, String> map = getBaogaoMcByBms(baogaoMcBmSet.toString().replace("[", "").replace("]", "").replace(" ", ""));
                    result.setBaogaoMcBm(map.get("mcbm"));//存储以多个报告标题标识
                    result.setBaogaoMc(map.get("mc"));

                    result.setJuziId(juziId);
                    result.setBaogaoqi(date);
                    // Periods keep first-seen order, and the spaces after the commas stay:
                    // {"P1","P2"} gives "P1, P2". The report name codes, by contrast, have their
                    // spaces removed.
                    result.setBaogaoRq(baogaoqiSet.toString().replace("[", "").replace("]", ""));
                    result.setZiduan(JSON.toJSONString(tvcvNameVo));
                    result.setZiduanZl(mcValueList.toString());

                    result.setGongsiMc(gongsiMc);
                    String unint = AndValueVo.getYsDanwei();
                    result.setDanwei(unint);
                    result.setJieguoLx(ruleVO.getJieguoLx());
                    result.setJieguoLxBm(ruleVO.getJieguoLxBm());
                    result.setBiaotiId(biaotiId);

                    // For this result type code, both values are converted once more with
                    // jisuanTwoUnit before the difference is taken, and pass/fail comes from
                    // checkWBGj. Every other code uses checkWBGjValue2/checkWBGj2 on the values as
                    // stored.
                    if("9000580002002".equals(ruleVO.getJieguoLxBm())) {
                        result.setChazhi(UnifiedUnit.jisuanZhiByUnit(KvFilter.checkWBGjValue(UnifiedUnit.jisuanTwoUnit(tvcvNameVo.getTableValue()), UnifiedUnit.jisuanTwoUnit(tvcvNameVo.getContentValue())),unint));
                        if(KvFilter.checkWBGj(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())){
                            result.setJieguobianma("9000570001");
                            result.setJieguomiaoshu("正确");
                        }else{
                            result.setJieguobianma("9000570002");
                            result.setJieguomiaoshu("错误");
                        }
                    }else {
                        result.setChazhi(UnifiedUnit.jisuanZhiByUnit(KvFilter.checkWBGjValue2(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue()),unint));
                        if(KvFilter.checkWBGj2(tvcvNameVo.getTableValue(), tvcvNameVo.getContentValue(), ruleVO.getAbsCe())){
                            result.setJieguobianma("9000570001");
                            result.setJieguomiaoshu("正确");
                        }else{
                            result.setJieguobianma("9000570002");
                            result.setJieguomiaoshu("错误");
                        }
                    }

                    if(result!=null&&result.getJiaoyanJlBm()!=null) {
                        list.add(result);
                    }
                }
            }
        }
        return list;
    }

}
