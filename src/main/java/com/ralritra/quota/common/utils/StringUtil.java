/*
 * Turns the formula symbols α, ~ and * into +, - and ×, leaving ÷ unchanged.
 */
package com.ralritra.quota.common.utils;

public class StringUtil {
	public static String replaceOperator(String param) {  
	    param = param.replace("α", "+");
		param = param.replace("~", "-");
		param = param.replace("*", "×");
		return param;
	}
	
	public static void main(String[] args) throws Exception {  
	}
}
