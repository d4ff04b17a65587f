/*
 * Collects status codes, module codes, message texts, table names, check-type keys and page
 * settings as public static final values that are read without an instance. The outer class throws
 * from its constructor, and the nested classes Quota and Web group message and page values under
 * their own names. Several values repeat under different names, such as the FIN and ERR states and
 * two process names, so changing one copy leaves the other as it was.
 */
package com.ralritra.quota.common.utils;

/**
 * @desc 常量类
 *
 */
public class Constant {
	
	/**
     * 构造函数
     */
    private Constant() {
        // Throwing here, not just hiding the constructor, makes even a reflective instantiation
        // fail.
        throw new IllegalStateException("Constant Class");
    }

    // 抽表流程用到的常量
    public static final String BASIC_PROCESS_JIANCE_LX = "基础检测";
    /**
     * BASIC_PROCESS_JIANCE_LX_BM and BASIC_PROCESS_JINDU_MOKUAI_YIJI_BM hold the same value but
     * are separate constants.
     */
    public static final String BASIC_PROCESS_JIANCE_LX_BM = "9000580010";
    public static final String BASIC_PROCESS_JINDU_MOKUAI_YIJI_BM = "9000580010";
    public static final String BASIC_PROCESS_JINDU_MOKUAI_TABLE_ERJI_NAME = "抽表流程";
    /**
     * Each second-level code below is the first-level code 9000580010 with a three-digit suffix,
     * 001, 002 or 003, and sits next to its display name.
     */
    public static final String BASIC_PROCESS_JINDU_MOKUAI_TABLE_ERJI_BM = "9000580010001";
    public static final String BASIC_PROCESS_JINDU_MOKUAI_CHOUJU_ERJI_NAME = "抽句流程";
    public static final String BASIC_PROCESS_JINDU_MOKUAI_CHOUJU_ERJI_BM = "9000580010002";
    public static final String BASIC_PROCESS_JINDU_MOKUAI_ETL_ERJI_NAME = "ETL清洗";
    public static final String BASIC_PROCESS_JINDU_MOKUAI_ETL_ERJI_BM = "9000580010003";
    
    /**
     * These hold the same text as JIANCE_ZT_FAIL and JIANCE_ZT_SUCCESS further down.
     */
    public static final String BASIC_PROCESS_JINDU_MOKUAI_ERR = "ERR";
    public static final String BASIC_PROCESS_JINDU_MOKUAI_FIN = "FIN";
    
    /**
     * These int codes equal SUCESS_CODE_INT and FAIL_CODE_INT, and the string codes below carry
     * the same numbers as text.
     */
    public static final int RALRITRA_PROCESS_SERVICE_SUCCESS_CODE = 200;
    public static final int RALRITRA_PROCESS_SERVICE_FAIL_CODE = 500;
    
    /**公用接口统一返回code 成功*/
    public static final String SUCESS_CODE = "200";
    public static final String SUCESS_MSG = "success";
    public static final int SUCESS_CODE_INT = 200;
    
    /**公用接口统一返回code 失败*/
    public static final String FAIL_CODE = "500";
    public static final int FAIL_CODE_INT = 500;
    
    /**公共404接口统一返回code 失败*/
    public static final int NOT_FOUND_CODE = 404;
    
    /**一级模块编码*/
    public static final String YIJI_MK_BM = "9000580001"; 
    /**
     * These names repeat BASIC_PROCESS_JINDU_MOKUAI_TABLE_ERJI_NAME and
     * BASIC_PROCESS_JINDU_MOKUAI_ETL_ERJI_NAME, but no code constant is paired with them here.
     */
    public static final String TABLE_ERJI_MK_CONTENT = "抽表流程";
    public static final String ETL_CP_ERJI_MK_CONTENT = "ETL清洗";
    /**
     * Each second-level code here is YIJI_MK_BM, 9000580001, with the suffix 004, 005 or 008;
     * CodeConstant.Code.INTABLECODE and its siblings extend RULE_CHECK_ERJI_MK_BM, 9000580001005,
     * one level further.
     */
    public static final String DVAL_ERJI_MK_BM = "9000580001004";
    public static final String DVAL_ERJI_MK_CONTENT = "指标计算"; 
    public static final String RULE_CHECK_ERJI_MK_BM = "9000580001005";
    public static final String RULE_CHECK_ERJI_MK_CONTENT = "规则校验"; 
    public static final String GJRULE_CHECK_ERJI_MK_BM = "9000580001008";
    public static final String GJRULE_CHECK_ERJI_MK_CONTENT = "通用勾稽规则"; 
    
    /**
     * State values, where FIN and ERR match BASIC_PROCESS_JINDU_MOKUAI_FIN and
     * BASIC_PROCESS_JINDU_MOKUAI_ERR.
     */
    public static final String JIANCE_ZT_SUCCESS = "FIN";
    public static final String JIANCE_ZT_FAIL = "ERR";
    public static final String JIANCE_ZT_ING = "ING";
    // 排队中
    public static final String JIANCE_ZT_QUEUE = "QUEUE";
    public static final String JIANCE_ZT_NOT = "NOT";
    
    /**校验类型变量 */
    public static final String MARK_ID_Y = "1";
    public static final String MARK_ID_N = "0";
    
    /**
     * No matching "0" constant for this flag is declared in this class.
     */
    public static final String SF_YOUXIAO_Y = "1";

    
    /**
     * 常量
     * 
     */
    public class Quota{
    	
    	/**
    	 * Quota is a non-static inner class, but Java allows its compile-time string constants,
    	 * and they are read as Constant.Quota.NAME with no instance.
    	 */
    	public static final String FILEID_NULL_MSG ="文件id不能为空";
    	public static final String CHECK_TYPE_NULL_MSG ="校验编码不能为空";
    	public static final String SUCESS_MSG ="校验成功";
    	public static final String FAIL_MSG ="程序异常，执行失败";
    	public static final String TRUE_MSG = "正确";
    	public static final String ERR_MSG = "错误";
    	/**数据表*/
    	public static final String CAIWU_SHUJU_TABLE ="INFO_CW_CAIWU_SHUJU";
    	public static final String ZHIBIIAO_JISUAN_TABLE ="INFO_CW_YANSHENG_ZHIBIIAO_JISUAN";
    	public static final String CAIWU_FUBIAO_TABLE ="INFO_CW_CAIWU_FUBIAO";
    	public static final String ASSETS_TABLE_CODE ="9000150015";
    	public static final String PROFIT_TABLE_CODE ="9000150016";
    	public static final String CASH_FLOW_TABLE_CODE ="9000150017";
    	/**
    	 * Two labels are joined by a comma in one string.
    	 */
    	public static final String MONEY_MSG ="金额,账面余额";
    	public static final String PROPORTION_MSG ="比例";
    	/**
    	 * BNGJ is the prefix of four other keys and KBGJ of KBGJJS, so matching by prefix instead
    	 * of equality would confuse them.
    	 */
    	public static final String CHECK_TYPE_BNGJ="BNGJ";
    	public static final String CHECK_TYPE_BNGJJS="BNGJJS";
    	public static final String CHECK_TYPE_BNGJFBJS="BNGJFBJS";
    	public static final String CHECK_TYPE_BNGJHJ="BNGJHJ";
    	public static final String CHECK_TYPE_BNGJZB="BNGJZB";
    	public static final String CHECK_TYPE_KBGJ="KBGJ";
    	public static final String CHECK_TYPE_KBGJJS="KBGJJS";
    	public static final String CHECK_TYPE_TYFBKBGJ="TYFBKBGJ";
    	public static final String CHECK_TYPE_TYZFBKBGJ="TYZFBKBGJ";
    	public static final String HJ_MSG ="合计";
    	public static final String SUB_CHAR ="-";
    	/**
         * 构造函数
         */
    	private Quota() {
        }
    }
    
    /**
     * 页面用
     * 
     */
    public class Web{
    	public static final String BIAOZHU ="biaozhuban";
    	public static final String JIAOYAN_RESULT ="jiaoyanresult";
    	public static final String PROJECT_FLAG="1";//地勘业务数据标识
    	public static final String PROJECT_FLAG2="2";//一致性、均衡性检测标识
    	 // 这里是根据编码匹配的，编码变动时需同步修改
    	public static final String PEIZHI_LX_NUM_BM = "9000720001001";
    	public static final String PEIZHI_LX_NUM_NAME = "阈值数值";
    	/**
    	 * The pairing is crossed: the number type ending in 001 maps to a code ending in 002, and
    	 * the ratio type ending in 002 maps to one ending in 001.
    	 */
    	public static final String DUIYING_NUM_BM = "9000580002002";
    	
    	public static final String PEIZHI_LX_RATIO_BM = "9000720001002";
    	public static final String PEIZHI_LX_RATIO_NAME = "阈值比例";
    	public static final String DUIYING_RATIO_BM = "9000580002001";
    	
    	/** 通用勾稽规则 sf_xtgz 为5的 */
    	public static final String SF_XTGZ_Y = "5";

    	/**
         * 构造函数
         */
    	private Web() {
        }
    	
    }
    
}
