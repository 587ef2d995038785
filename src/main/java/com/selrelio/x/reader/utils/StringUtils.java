package com.selrelio.x.reader.utils;

import android.content.Context;

import androidx.annotation.StringRes;

import com.qb.mango.base.BaseApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static String getString(@StringRes int id) {
        return BaseApplication.instances.getString(id);
    }

    /**
     * Converts between simplified and traditional Chinese as the reader is set; the reader has no
     * traditional setting, so the text is returned as it is.
     */
    public static String convertCC(String input, Context context) {
        return input;
    }

    public static String dateConvert(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
