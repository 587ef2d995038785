/*
 * Pairs each page background with its text colour as two colour resource ids. ReadSettingManager
 * stores the chosen style by ordinal, so the order of the constants is part of the saved setting.
 */
package com.selrelio.x.reader.widget.page;

import androidx.annotation.ColorRes;

import com.selrelio.x.reader.R;

/**
 * Page backgrounds, in the order of the background picker (ordinal = position); the last one is
 * night mode.
 */
public enum PageStyle {
    BG_1(R.color.read_font_1, R.color.bg_read_page_1),
    BG_2(R.color.read_font_2, R.color.bg_read_page_2),
    BG_3(R.color.read_font_3, R.color.bg_read_page_3),
    BG_4(R.color.read_font_4, R.color.bg_read_page_4),
    BG_5(R.color.read_font_5, R.color.bg_read_page_5),
    BG_6(R.color.read_font_6, R.color.bg_read_page_6),
    NIGHT(R.color.read_font_night, R.color.bg_read_page_night);

    private final int fontColor;
    private final int bgColor;

    PageStyle(@ColorRes int fontColor, @ColorRes int bgColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }
}
