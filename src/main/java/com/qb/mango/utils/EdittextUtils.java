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
                if (source.equals(" ")) {
                    return "";
                } else {
                    return null;
                }
            }
        };

        et.setFilters(new InputFilter[]{filter});
    }

}
