/*
 * Scales numeric strings by Chinese unit words through unitMap, which maps a unit text to its
 * multiplier. getUnitSize turns a unit text into a BigDecimal factor, and jisuanZhiByUnit,
 * getBigUnit and unitConverter use that factor to divide, compare or convert amounts, rounding to
 * two decimals.
 */
package com.ralritra.quota.common.utils;

import com.alibaba.druid.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

public class UnifiedUnit {
	
	/**
	 * An anonymous HashMap subclass fills the map in an instance initializer, and keys overlap;
	 * for example, "十万元" contains 万, 万元 and 十万元, and getUnitSize keeps only 十万元, giving 100000.
	 */
	public static Map<String,String> unitMap = new HashMap<String,String>(){
		{
			put("百","100");
			put("千","1000");
			put("万","10000");
			put("亿","100000000");
			put("千元","1000");
			put("万元","10000");
			put("十万元","100000");
			put("百万元","1000000");
			put("千万元","10000000");
			put("亿元","100000000");
		}
	};
	
	public static String jisuanZhiByUnit(String shu,String unit){
		BigDecimal geshiVle = getUnitSize(unit);
		if(geshiVle == null || shu == null){
			return shu;
		}
		// Only an exact key is divided by, so "百万" returns shu unchanged even though getUnitSize
		// would give 1000000.
		String s = unitMap.get(unit);
		if(s == null){
			return shu ;
		}
		BigDecimal unit_g = new BigDecimal(s);
		//BigDecimal 构造参数注意可能导致精度丢失的类型，如：double。需使用String作为参数接收类型才不会丢失精度
		//保留两位小数，四舍五入
		BigDecimal divide = new BigDecimal(shu).divide(unit_g,2,RoundingMode.HALF_UP);
		return divide.toString();
	}
	public static String jisuanTwoUnit(String shu){
		BigDecimal b = new BigDecimal(shu);
		// 保留两位小数，舍入模式4即ROUND_HALF_UP（四舍五入）
		BigDecimal result = b.setScale(2,4);
		return result.toString();
	}
	/**
	 * Multiplies in every key found inside danwei that is not part of a longer key also found
	 * there, so "百万" gives 百 × 万 and "万元" gives 10000. Null, empty or unmatched text gives 1.
	 */
	public static BigDecimal getUnitSize(String danwei){
		BigDecimal result = new BigDecimal("1");
		if(StringUtils.isEmpty(danwei)){
			return new BigDecimal("1");
		}
		for(String u : unitMap.keySet()){
			if(danwei.contains(u) && unitMap.keySet().stream().noneMatch(k -> k.length() > u.length() && k.contains(u) && danwei.contains(k))){
				result = result.multiply(new BigDecimal(unitMap.get(u)));
			}
		}
		return result;
	}
	public static String getBigUnit(String a,String b){
		BigDecimal aSize = getUnitSize(a);
		BigDecimal bSize = getUnitSize(b);
		// compareTo returns 1 only when a's factor is strictly larger, so equal factors, such as 千
		// and 千元, return b.
		if(aSize.compareTo(bSize) == 1){
			return a;
		}
		return b;
	}
	//资产负债表-单位转化
	//参数  带入的数据   老单元 新单元
	//      number       元      元
	public static String unitConverter(String number,String oldUnit,String newUnit){
		//带入数据（老单元）*老单元转为最小单元=数据对应最小单元的值
		return BigDecimalUtil.chu( BigDecimalUtil.mul(number,getUnitSize(oldUnit).toString()),getUnitSize(newUnit).toString(),2);
	}
	public static void main(String[] args){
		// The double constructor keeps the binary approximation of 1902.1789 before rounding, and
		// the value prints as 1902.18.
		BigDecimal gg = new BigDecimal(1902.1789).setScale(2,4);
		System.out.println(gg);
		System.out.println(jisuanTwoUnit("13333333333332345.9"));
	}
}
