/*
 * Turns a list of KeyValueVO records into a DroolsType check result and also offers standalone
 * comparisons of two numeric strings. filterKv picks the BNGJ or WBGJ path by rule type. The BNGJ
 * path maps each ziduanBm to its value, flips the sign for impairment records, sums the terms on
 * the right of an "A=B+C" rule, and compares that sum with the left side's value against a
 * tolerance. Both paths set status 0 at the start and 1 at the end. The checkWBGj and checkWbgj
 * helpers parse with BigDecimal, count empty input as 0, and several round to two places first.
 */
package com.ralritra.quota.common.beanfilter;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSON;
import com.ralritra.quota.common.bean.KeyValueVO;
import com.ralritra.quota.common.rule.DroolsType;
import com.ralritra.quota.common.utils.BigDecimalUtil;
import com.ralritra.quota.common.utils.CodeConstant;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**组装drools数据
 *根据规则类型获取bean
 */
public class KvFilter {
    private static final Logger log = LoggerFactory.getLogger(KvFilter.class);
    /**
     * A null or blank absce becomes "0" before dispatch. ruleType is matched case-sensitively; any
     * other value, including null, returns the new DroolsType without setting anything on it.
     */
    public static DroolsType filterKv(List<KeyValueVO> list, String ruleType, String rule, String absce){
         DroolsType bean = new DroolsType();
        if(absce == null || absce.trim().length() <= 0){
            absce ="0";
        }
        if ("BNGJ".equals(ruleType)) {
            bean = filterKvBNGJ(list, rule, absce);
        }
        if ("WBGJ".equals(ruleType)) {
            bean = filterKvWBGJ(list, rule);
        }
        return bean;
    }

    /**
     * rule must contain "=": the text before it is the total's key, and the text after it is a
     * "+"-separated list of keys. Without "=", reading ruleArray[1] throws
     * ArrayIndexOutOfBoundsException. Example: "T=A+B" with A=4 and B=6 sums to 10 and compares
     * that with T's value.
     */
    public static DroolsType filterKvBNGJ(List<KeyValueVO> list, String rule, String absCe){
        DroolsType bean = new DroolsType();
        bean.setStatus(0);
        bean.setMessage("开始检测");
        Map<String, String> kvMap = new HashMap<>();
        for (KeyValueVO vo : list) {
            kvMap.put(vo.getZiduanBm(), vo.getZhi());
        }

        List<KeyValueVO> increaList = new ArrayList<>();
        //获取公式中的数据字段变量数组
        String [] ruleArray = rule.split("=");
        String increates = ruleArray[1];
        String [] increaArr = increates.split("\\+");
        List<String> increaCodeList = new ArrayList<>();
        //添加需要+的值
        getIncreaCodeList(increaArr,increaCodeList);
        //获取计算比对的数据
        getKeyValueData(list, ruleArray, bean, increaCodeList, kvMap, increaList);
        //计算数据之和

        String incrValue = BigDecimalUtil.addMore(getValueArrayByKeys(increates, kvMap));
        // The sum is taken after getKeyValueData has rewritten kvMap, so impairment records enter
        // with their sign flipped; rule keys that match no record count as 0.
        bean.setJisuanzhi(incrValue);
        String total = kvMap.get(ruleArray[0]);
        String chazhi = BigDecimalUtil.divAbs(incrValue,total);
        bean.setChazhi(chazhi);
        int ret = BigDecimalUtil.compare(chazhi, absCe);
        // 差值不超过允许误差即匹配
        if(ret <= 0){
            bean.setResultCode("9000570001");
            bean.setResultMessage("matching");
        }else {
            bean.setResultCode("9000570002");
            bean.setResultMessage("missmatching");
        }
        bean.setDroolMap(kvMap);
        // Replaces the kvn that getKeyValueData set for the total record with the text of the
        // whole list, built from each KeyValueVO.toString.
        bean.setKvn(list.toString());
        bean.setStatus(1);
        bean.setMessage("检测结束");
        return  bean;
    }

    /**
     * The check compares only the first two entries in list order. For a list of fewer than two
     * entries, no result code is set but status still becomes 1.
     */
    public static DroolsType filterKvWBGJ(List<KeyValueVO> list, String rule){
        DroolsType bean = new DroolsType();
        bean.setStatus(0);
        bean.setMessage("开始检测");
        if(list != null && list.size() > 1){
            Map<String, String> kvMap = new HashMap<>();
            for (KeyValueVO vo : list) {
                kvMap.put(vo.getZiduanBm(), vo.getZhi());
            }
            String value1 = list.get(0).getZhi();
            String value2 = list.get(1).getZhi();
            String divValue = BigDecimalUtil.divAbs(value1, value2);
            // The pair matches when BigDecimalUtil.compare returns zero or more for "10000"
            // against the quotient; checkWBGj(String, String) applies the same test to two values
            // it is given.
            int ret = BigDecimalUtil.compare("10000", divValue);
            if(ret  >= 0){
                bean.setResultCode("9000570001");
                bean.setResultMessage("matching");
            }else {
                bean.setResultCode("9000570002");
                bean.setResultMessage("missmatching");
            }
            bean.setDroolMap(kvMap);
        }
        bean.setStatus(1);
        bean.setMessage("检测结束");
        return  bean;
    }

    /**
     * 根据公式中以+分隔的key获取对应的值，缺失时取0
     */
    public static String[] getValueArrayByKeys(String keys, Map<String, String> map){
        // Keys are not trimmed, so "A + B" looks up "A " and " B". Example: keys "A+B+C" with map
        // {A:"5", C:" "} yield ["5", "0", "0"]. Null or blank keys yield [""], because
        // "".split(",") returns one empty element.
        StringBuilder values =new StringBuilder();
        if(keys != null && keys.trim().length() >0){
            for (String str : keys.split("\\+")) {
                if (map.get(str) != null && map.get(str).trim().length() > 0) {
                    values.append(map.get(str)).append(",");
                } else {
                    values.append("0").append(",");
                }
            }
            values.deleteCharAt(values.length() - 1);
        }
        return values.toString().split(",");
    }

    public static boolean checkWBGj(String value1, String value2 ){
        boolean flag  = false;
        String divValue = BigDecimalUtil.divAbs(value1, value2);
        int ret = BigDecimalUtil.compare("10000", divValue);
        if(ret  >= 0){
            flag = true;
        }else {
            flag = false;
        }
        return flag;
    }

    /**
     * 文表勾稽校验
     */
    public static boolean checkWBGj(String incrValue, String zhi, String AbsCe){
        // The two values and the tolerance are all rounded half-up to two places; the result is
        // true when the absolute gap does not exceed the tolerance. Example: "100.004" and "100"
        // with tolerance "0" both become 100.00, so the result is true. An empty tolerance counts
        // as 0.
        BigDecimal AbsCe_int = new BigDecimal(0);
        BigDecimal incrValue_int = new BigDecimal(0);
        BigDecimal zhi_int = new BigDecimal(0);
        if(!StringUtils.isEmpty(incrValue)){
            incrValue_int = formatDoubleStr(incrValue);
        }
        if(!StringUtils.isEmpty(zhi)){
            zhi_int = formatDoubleStr(zhi);
        }
        if(!StringUtils.isEmpty(AbsCe)){
            AbsCe_int = formatDoubleStr(AbsCe);
        }
        BigDecimal value = incrValue_int.subtract(zhi_int).abs();
        if(value.compareTo(AbsCe_int) == 1){
            return false;
        }
        return true;
    }
    /**
     * 文表勾稽校验
     */
    public static boolean checkWBGj3(String incrValue, String zhi, String AbsCe){
        BigDecimal AbsCe_int = new BigDecimal(0);
        BigDecimal incrValue_int = new BigDecimal(0);
        BigDecimal zhi_int = new BigDecimal(0);
        if(!StringUtils.isEmpty(incrValue)){
            incrValue_int = formatDoubleStr(incrValue);
        }
        if(!StringUtils.isEmpty(zhi)){
            zhi_int = formatDoubleStr(zhi);
        }
        if(!StringUtils.isEmpty(AbsCe)){
            AbsCe_int = formatDoubleStr(AbsCe);
        }
        // Compares magnitudes instead of signed values: "-100" against "100" gives a gap of 0 and
        // passes, while checkWBGj with the same inputs sees a gap of 200.
        BigDecimal value = incrValue_int.abs().subtract(zhi_int.abs()).abs();
        if(value.compareTo(AbsCe_int) == 1){
            return false;
        }
        return true;
    }

    /**
     * Same test as checkWBGj(String, String, String) but without rounding: "100.004" against "100"
     * with tolerance "0" leaves a gap of 0.004 and returns false.
     */
    public static boolean checkWBGj2(String incrValue, String zhi, String AbsCe){
        BigDecimal AbsCe_int = new BigDecimal(0);
        BigDecimal incrValue_int = new BigDecimal(0);
        BigDecimal zhi_int = new BigDecimal(0);
        if(!StringUtils.isEmpty(incrValue)){
            incrValue_int = new BigDecimal(incrValue);
        }
        if(!StringUtils.isEmpty(zhi)){
            zhi_int = new BigDecimal(zhi);
        }
        if(!StringUtils.isEmpty(AbsCe)){
            AbsCe_int = new BigDecimal(AbsCe);
        }
        BigDecimal value = incrValue_int.subtract(zhi_int).abs();
        if(value.compareTo(AbsCe_int) == 1){
            return false;
        }
        return true;
    }
    /**
     * 文表勾稽校验
     */
    public static String checkWBGjValue(String incrValue, String zhi){
        BigDecimal incrValue_int = new BigDecimal(0);
        BigDecimal zhi_int = new BigDecimal(0);
        if(!StringUtils.isEmpty(incrValue)){
            incrValue_int = formatDoubleStr(incrValue);
        }
        if(!StringUtils.isEmpty(zhi)){
            zhi_int = formatDoubleStr(zhi);
        }
        // Each input is rounded to two places first, then the difference is set to two places.
        // Example: "10.005" and "3" become 10.01 and 3.00, giving "7.01".
        return incrValue_int.subtract(zhi_int).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
    public static String checkWBGjValue2(String incrValue, String zhi){
        BigDecimal incrValue_int = new BigDecimal(0);
        BigDecimal zhi_int = new BigDecimal(0);
        if(!StringUtils.isEmpty(incrValue)){
            incrValue_int = new BigDecimal(incrValue);
        }
        if(!StringUtils.isEmpty(zhi)){
            zhi_int = new BigDecimal(zhi);
        }
        return incrValue_int.subtract(zhi_int).toString();
    }

    public static BigDecimal formatDoubleStr(String d){
        // Half-up rounds ties away from zero, so "2.345" becomes 2.35 and "-2.345" becomes -2.35.
        // Non-numeric text throws NumberFormatException, and null throws NullPointerException.
        BigDecimal decimal = new BigDecimal(d);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_UP);
    }


    /**
     * 绝对值比较
     */
    public static boolean absCompare(String value1, String valueAbs){
        boolean flag = false;
        int  ret = BigDecimalUtil.absCompare(value1, valueAbs);
        if(ret >0){
            flag = false;
        }else {
            flag = true;
        }
        return flag;
    }

    /**
     * 获取公式中+的集合
     */
    private static void getIncreaCodeList(String[] increaArr, List<String> increaCodeList) {
        // Collects every term after the first: "A+B+C" gives [B, C], and a single term "A" gives
        // an empty list, so only those later terms get an operator mark.
        if(increaArr.length > 1){
            for (int i = 0; i < increaArr.length; i++) {
                if(i > 0){
                    increaCodeList.add(increaArr[i]);
                }
            }
        }
    }

    /**
     * 获取相关字段的值
     */
    private static void getKeyValueData(List<KeyValueVO> list, String[] ruleArray, DroolsType bean, List<String> increaCodeList, Map<String, String> kvMap, List<KeyValueVO> increaList) {
        for (KeyValueVO vo : list) {
            // The record whose ziduanBm equals the rule's left side is stored as JSON in kvn and
            // keeps its raw value; it is not added to increaList and gets no operator here.
            if(ruleArray[0] != null && ruleArray[0].equals(vo.getZiduanBm())){
                bean.setKvn(JSON.toJSONString(vo));
                kvMap.put(vo.getZiduanBm(), vo.getZhi());
            } else {
                // Impairment records, matched by either CodeConstant code, are stored with the
                // sign flipped whether or not they appear in the rule; other records keep their
                // raw value.
                if (CodeConstant.Code.IMPAIRMENT_AMONG.equals(vo.getShujuTzBm()) || CodeConstant.Code.IMPAIRMENT.equals(vo.getShujuTzBm())) {
                    setVoOperator(vo, kvMap, increaCodeList);
                } else {
                    if (increaCodeList.contains(vo.getZiduanBm())) {
                        vo.setOperator("+");
                    }
                    kvMap.put(vo.getZiduanBm(), vo.getZhi());
                }
                increaList.add(vo);
            }
        }
    }

    private static void setVoOperator(KeyValueVO vo, Map<String, String> kvMap, List<String> increaCodeList) {
        String str = "-";
        // A value containing "-" has every minus sign removed. Otherwise "-" is prefixed; a missing
        // value stays missing and counts as 0. Example: "-12.5" → "12.5" and "12.5" → "-12.5".
        if (Objects.nonNull(vo.getZhi()) && String.valueOf(vo.getZhi()).contains(str)) {
            kvMap.put(vo.getZiduanBm(), String.valueOf(vo.getZhi()).replace(str, ""));
        } else {
            kvMap.put(vo.getZiduanBm(), StringUtils.isEmpty(vo.getZhi()) ? vo.getZhi() : str + vo.getZhi());
        }
        if (increaCodeList.contains(vo.getZiduanBm())) {
            vo.setOperator(str);
        }
    }


    /**
     * 文表勾稽校验
     */
    public static String checkWbgjValue(String incrValue, String zhi){
        // Unlike checkWBGjValue, the inputs are not rounded first; only the difference is rounded
        // half-up, to four places. Example: "1.23456" minus "0" gives "1.2346".
        BigDecimal incrValueInt = new BigDecimal(0);
        BigDecimal zhiInt = new BigDecimal(0);
        if(!StringUtils.isEmpty(incrValue)){
            incrValueInt = new BigDecimal(incrValue);
        }
        if(!StringUtils.isEmpty(zhi)){
            zhiInt = new BigDecimal(zhi);
        }
        //计算结果保留4位小数
        return String.valueOf(incrValueInt.subtract(zhiInt).setScale(4, BigDecimal.ROUND_HALF_UP));
    }


    /**
     * 文表勾稽校验
     */
    public static boolean checkWbgj(String incrValue, String zhi,String absCe){
        log.debug("AbsCe:{}",absCe);
        BigDecimal incrValueInt = new BigDecimal(0);
        BigDecimal zhiInt = new BigDecimal(0);
        if(!StringUtils.isEmpty(incrValue)){
            incrValueInt = formatDoubleStr(incrValue);
        }
        if(!StringUtils.isEmpty(zhi)){
            zhiInt = formatDoubleStr(zhi);
        }
        // Both inputs are rounded half-up to two places and must then be equal: "5.004" and
        // "5.001" both become 5.00 and pass, while "5.006" becomes 5.01 and fails.
        BigDecimal value = incrValueInt.subtract(zhiInt).abs();
        BigDecimal biaoZhun =new BigDecimal("0.00");
        if(value.compareTo(biaoZhun) == 1){
            return false;
        }
        return true;
    }
}
