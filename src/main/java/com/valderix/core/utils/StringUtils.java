package com.valderix.core.utils;

/**
 * Null-safe string checks and shortening for display.
 */
public class StringUtils {

    /**
     * True for null and for text that is empty or only white space.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Cuts text longer than maxLength to maxLength characters, the last three being "...".
     */
    public static String trim(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, Math.max(0, maxLength - 3)) + "...";
    }
}
