package com.qb.mango.utils;

import java.util.regex.Pattern;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * Removes every match of regex from text, then trims it.
     */
    public static String stringFilter(String text, String regex) {
        return Pattern.compile(regex).matcher(text).replaceAll("").trim();
    }
}
