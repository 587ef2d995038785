/*
 * Reads and writes reader settings through PrefHelper.INSTANCE, with one key and a fixed default
 * per setting. PageMode and PageStyle are saved as ordinals, so their constant order must stay
 * stable for saved values to keep their meaning. isFirstRead both reads its flag and clears it.
 */
package com.selrelio.x.reader.widget.page;

import com.qb.mango.helper.PrefHelper;

/**
 * The reader's settings, kept in the app preferences.
 */
public class ReadSettingManager {

    private static final String KEY_TEXT_INTERVAL = "reader_text_interval";
    private static final String KEY_NIGHT_MODE = "reader_night_mode";
    private static final String KEY_EYE_PROTECTION = "reader_eye_protection";
    private static final String KEY_BRIGHTNESS_AUTO = "reader_brightness_auto";
    private static final String KEY_VOLUME_TURN_PAGE = "reader_volume_turn_page";

    public static final int DEFAULT_TEXT_SIZE = 20;
    /** 0 large, 1 normal, 2 small */
    public static final int DEFAULT_TEXT_INTERVAL = 1;
    public static final int DEFAULT_BRIGHTNESS = 120;

    /**
     * volatile makes the double-checked lock in getInstance publish a fully constructed object to
     * other threads.
     */
    private static volatile ReadSettingManager sInstance;

    public static ReadSettingManager getInstance() {
        // The unsynchronised check skips the lock once the instance exists. The second check,
        // inside the lock, stops two threads that both saw null from creating two instances.
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    private final PrefHelper pref = PrefHelper.INSTANCE;

    /** Text size in sp. */
    public int getTextSize() {
        return pref.getInt(PrefHelper.KEY_FONT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        pref.putInt(PrefHelper.KEY_FONT_SIZE, textSize);
    }

    public int getTextInterval() {
        return pref.getInt(KEY_TEXT_INTERVAL, DEFAULT_TEXT_INTERVAL);
    }

    public void setTextInterval(int index) {
        pref.putInt(KEY_TEXT_INTERVAL, index);
    }

    public PageMode getPageMode() {
        // The stored int indexes values(), so it must be a valid PageMode ordinal. The default is
        // COVER, ordinal 1 (SIMULATION is 0).
        return PageMode.values()[pref.getInt(PrefHelper.KEY_PAGE_MODE, PageMode.COVER.ordinal())];
    }

    public void setPageMode(PageMode mode) {
        pref.putInt(PrefHelper.KEY_PAGE_MODE, mode.ordinal());
    }

    public PageStyle getPageStyle() {
        // Uses the same ordinal scheme, with BG_1 (ordinal 0) as the default; NIGHT is ordinal 6.
        return PageStyle.values()[pref.getInt(PrefHelper.KEY_PAGE_BACKGROUND, PageStyle.BG_1.ordinal())];
    }

    public void setPageStyle(PageStyle style) {
        pref.putInt(PrefHelper.KEY_PAGE_BACKGROUND, style.ordinal());
    }

    public boolean isNightMode() {
        return pref.getBoolean(KEY_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        pref.putBoolean(KEY_NIGHT_MODE, nightMode);
    }

    public boolean isEyeProtectionMode() {
        return pref.getBoolean(KEY_EYE_PROTECTION, false);
    }

    public void setEyeProtectionMode(boolean open) {
        pref.putBoolean(KEY_EYE_PROTECTION, open);
    }

    /**
     * Auto brightness defaults to on, as does volume-key page turning below.
     */
    public boolean isBrightnessAuto() {
        return pref.getBoolean(KEY_BRIGHTNESS_AUTO, true);
    }

    public void setAutoBrightness(boolean auto) {
        pref.putBoolean(KEY_BRIGHTNESS_AUTO, auto);
    }

    /** 0..255 */
    public int getBrightness() {
        return pref.getInt(PrefHelper.KEY_READER_BRIGHTNESS, DEFAULT_BRIGHTNESS);
    }

    public void setBrightness(int brightness) {
        pref.putInt(PrefHelper.KEY_READER_BRIGHTNESS, brightness);
    }

    public boolean isVolumeTurnPage() {
        return pref.getBoolean(KEY_VOLUME_TURN_PAGE, true);
    }

    /**
     * True the first time the reader opens (it then shows its tutorial mask); the flag is cleared
     * by this call, so later opens skip the mask.
     */
    public boolean isFirstRead() {
        boolean first = pref.getBoolean(PrefHelper.KEY_FIRST_READ, true);
        if (first) {
            // The flag is written only while it is still true, so later calls return false without
            // writing.
            pref.putBoolean(PrefHelper.KEY_FIRST_READ, false);
        }
        return first;
    }
}
