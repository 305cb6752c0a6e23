/*
 * Text checks that accept null: null counts as blank, and is never numeric or a mobile number.
 */
package com.belnorex.qiaoqiaohua.util;

public class StringUtil {

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNumeric(String s) {
        // matches needs the whole string to fit, so "12a" and "" are both false.
        return s != null && s.matches("[0-9]+");
    }

    /**
     * A mainland China mobile number: 11 digits, starting with 13 to 19.
     */
    public static boolean isMobileNO(String s) {
        return s != null && s.matches("1[3-9][0-9]{9}");
    }
}
