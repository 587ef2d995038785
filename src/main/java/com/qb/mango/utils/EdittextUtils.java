/*
 * Adds an input filter that strips spaces from typed or pasted text, keeping the EditText's
 * existing filters.
 */
package com.qb.mango.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EdittextUtils {
    public static void setEditTextInhibitInputSpace(EditText et) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                // Returning null keeps the input as typed, while returning the copy replaces it;
                // for example, pasting "a b" inserts "ab". Only the space character is removed,
                // not tabs or other whitespace.
                if (text.contains(" ")) {
                    return text.replace(" ", "");
                } else {
                    return null;
                }
            }
        };

        // setFilters replaces the whole array, so the existing filters, such as a length limit,
        // are copied first and the new one goes last.
        InputFilter[] oldFilters = et.getFilters();
        InputFilter[] filters = new InputFilter[oldFilters.length + 1];
        System.arraycopy(oldFilters, 0, filters, 0, oldFilters.length);
        filters[oldFilters.length] = filter;
        et.setFilters(filters);
    }

}
