/*
 * Declares an empty public class with no fields or methods.
 */
package com.ralritra.quota.common.rule;

public class DroolsUtil {
}
