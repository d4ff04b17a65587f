/*
 * Pulls the operator symbols α, ~, *, ÷ and = out of formula strings in the order they occur,
 * either alone or with a closing parenthesis next to them. A demo main prints the operators of a
 * sample formula.
 */
package com.ralritra.quota.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {

	public static List<String> getOperator(String str) {
		List<String> list = new ArrayList<String>();
        String regex = "[\\α]|[\\~]|[\\*]|[\\÷]|[\\=]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        while (m.find()) {    
		    list.add(m.group());  
		} 
		return list;
	}

	// 运算符连同其前后可能出现的右括号一起取出
	public static List<String> getOperatorKh(String str) {
		List<String> list = new ArrayList<String>();
        // In the sample formula in main, the α between two terms comes out as "α", while the ÷
        // right after the closing parenthesis comes out as ")÷".
        String regex = "[\\)]?[\\α][\\)]?|[\\)]?[\\~][\\)]?|[\\)]?[\\*][\\)]?|[\\)]?[\\÷][\\)]?|[\\)]?[\\=][\\)]?";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        while (m.find()) {    
		    list.add(m.group());  
		} 
		return list;
	}
	 public static void main(String[] args) throws Exception {  
	       String str = "(8358702766982144_2016-12-31_9000150008_9000150015_长期借款_{126_0_0}α8358702766982144_2016-12-31_9000150008_9000150015_应付债券_{126_0_0})÷8358702766982144_2016-12-31_9000150008_9000150015_长期应付款_{126_0_0}";
	       List<String> list = RegexUtil.getOperatorKh(str);
	       for (String op : list) {
	    	   System.out.println(op);
	       }
	}
}
