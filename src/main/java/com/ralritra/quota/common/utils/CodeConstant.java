/*
 * Holds business code strings as static fields of the nested class Code, read as
 * CodeConstant.Code.NAME; the interface itself declares nothing else. Every value is a string of
 * digits or Chinese text, so codes keep their exact digits and length.
 */
package com.ralritra.quota.common.utils;

/**
 * 业务代码常量
 */
public interface CodeConstant {
	
	/**
	 * The private constructor keeps this holder from being instantiated outside, so its fields are
	 * read only through the class name.
	 */
	public static class Code {
		
		
		/**
		 * 工具类构造函数
		 */
		private Code() {}
		
		/**
		 * The three report codes, two field-name texts and one rule id with the
		 * BNGJHJ_DEFERRED_INCOME_TAX prefix form one group; unlike the constants after them, they
		 * are not final.
		 */
		public static String BNGJHJ_DEFERRED_INCOME_TAX_BAOGAOBM_1 = "9000151252";
		public static String BNGJHJ_DEFERRED_INCOME_TAX_BAOGAOBM_2 = "9000151004";
		public static String BNGJHJ_DEFERRED_INCOME_TAX_BAOGAOBM_3 = "9000150244";
		public static String BNGJHJ_DEFERRED_INCOME_TAX_YS_ZIDUAN_MC_Y_1 = "本年增减计入损益";
		public static String BNGJHJ_DEFERRED_INCOME_TAX_YS_ZIDUAN_MC_Y_2 = "本年增减计入权益";
		public static String BNGJHJ_DEFERRED_INCOME_TAX_GUIZE_ID = "12164";
		
		/**
		 * 一级模块_必然事件
		 */
		public static final String INTABLECODE = "9000580001005001001";
		
		// 一级模块_抽表事件
		public static final String CROSSTABLECODE = "9000580001005001003";
		
		// 一级模块_辅助事件
		public static final String ASSISTCODE = "9000580001005001004";

		/**
		 * 减值
		 */
		public static final String IMPAIRMENT = "900074002";
		/**
		 * 年中
		 */
		public static final String AMONG = "900074003";
		/**
		 * 减值年中
		 */
		public static final String IMPAIRMENT_AMONG = "900074004";

		/**
		 * 正数
		 */
		public static final String POSITIVE_NUMBER = "900076001";
		/**
		 * 负数
		 */
		public static final String NEGATIVE_NUMBER = "900076002";

		/**
		 * These four values are ten-digit codes that share the prefix 900056.
		 */
		public static final String TOTALCODE = "9000560359";
		
		public static final String SUBTOTALCODE = "9000561106";
		
		public static final String FINAL_BALANCE = "9000560340";
		
		public static final String INITIAL_AMOUNT = "9000560339";
		// 年度报表
		public static final String FILE_TYPE_YEAR_REPORT = "90006801030107";
		
		//未处理编码
		public static final String WCL_CODE = "9000570008";
		
		//忽略编码
		public static final String YHV_CODE = "9000570006";
		
		//标记编码
		public static final String YPZ_CODE = "9000570007";
	}

}
