/*
 * Parses decimal strings into BigDecimal, applies one operation and returns the result as plain
 * text without exponent notation, so values stay strings between steps. Every public method goes
 * through of, which trims its input; text that is not a number throws NumberFormatException.
 */
package com.ralritra.quota.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 十进制字符串运算；空值按0计算
 */
public class BigDecimalUtil {

    private static final int SCALE = 2;

    private static BigDecimal of(String value) {
        return value == null || value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim());
    }

    // 求和
    public static String addMore(String... values) {
        // With no arguments the sum stays 0 and "0" is returned; ("1.5", null, " 2 ") gives "3.5".
        BigDecimal sum = BigDecimal.ZERO;
        for (String value : values) {
            sum = sum.add(of(value));
        }
        return sum.toPlainString();
    }

    // 差值的绝对值 |a - b|
    public static String divAbs(String a, String b) {
        return of(a).subtract(of(b)).abs().toPlainString();
    }

    // 绝对值的差值 ||a| - |b||
    public static String divAbs2(String a, String b) {
        return of(a).abs().subtract(of(b).abs()).abs().toPlainString();
    }

    /**
     * compareTo ignores scale, so "2.0" and "2" compare as 0; otherwise the result is the sign of
     * a - b.
     */
    public static int compare(String a, String b) {
        return of(a).compareTo(of(b));
    }

    // 绝对值比较 |value| 与 abs
    public static int absCompare(String value, String abs) {
        // Only value is made absolute: ("-5", "4") gives 1, and ("3", "-4") also gives 1.
        return of(value).abs().compareTo(of(abs));
    }

    // 减法 a - b
    public static String div(String a, String b) {
        return of(a).subtract(of(b)).toPlainString();
    }

    // 除法 a / b
    public static String chu(String a, String b) {
        return chu(a, b, SCALE);
    }

    public static String chu(String a, String b, int scale) {
        // Rounds HALF_UP at the given scale, so chu("2", "3") gives "0.67"; a zero or blank
        // divisor throws ArithmeticException.
        return of(a).divide(of(b), scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String mul(String a, String b) {
        // The product's scale is the sum of both scales, so ("1.5", "2.0") gives "3.00".
        return of(a).multiply(of(b)).toPlainString();
    }

    // 衍生增长比：[(a op b) - (a1 op b1)] / (a1 op b1)，op由限定词对比方式编码决定
    public static String yszzb(String a, String a1, String b, String b1, String xiandingciDbfsBm) {
        String current;
        String before;
        // Example with the ratio code: a=6, b=2, a1=4, b1=2 gives 3.00 and 2.00, then (3.00 -
        // 2.00) / 2.00 = "0.50".
        if (Constant.Web.DUIYING_RATIO_BM.equals(xiandingciDbfsBm)) {
            current = chu(a, b);
            before = chu(a1, b1);
        } else if (Constant.Web.DUIYING_NUM_BM.equals(xiandingciDbfsBm)) {
            current = div(a, b);
            before = div(a1, b1);
        } else {
            // Any other code yields null rather than a number.
            return null;
        }
        // A before value of zero makes this last division throw ArithmeticException.
        return chu(div(current, before), before);
    }

}
