package com.selrelio.x.reader.ui.theme;

import android.content.Context;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * Day and night theme of the reader's chrome. In night mode a resource named {@code x} is
 * replaced by the resource of the same type named {@code x_night}, when there is one.
 */
public class ThemeManager {

    public enum ThemeMode {
        DAY, NIGHT
    }

    public interface OnThemeChangeListener {
        void onThemeChanged();
    }

    private static ThemeMode sThemeMode = ThemeMode.DAY;
    private static final List<OnThemeChangeListener> sListeners = new ArrayList<>();

    public static void registerThemeChangeListener(OnThemeChangeListener listener) {
        if (!sListeners.contains(listener)) {
            sListeners.add(listener);
        }
    }

    public static void unregisterThemeChangeListener(OnThemeChangeListener listener) {
        sListeners.remove(listener);
    }

    public static ThemeMode getThemeMode() {
        return sThemeMode;
    }

    /**
     * Sets the mode and tells every registered listener.
     */
    public static void setThemeMode(ThemeMode mode) {
        sThemeMode = mode;
        for (OnThemeChangeListener listener : new ArrayList<>(sListeners)) {
            listener.onThemeChanged();
        }
    }

    public static int getCurrentThemeRes(Context context, int resId) {
        if (sThemeMode == ThemeMode.DAY) {
            return resId;
        }
        Resources res = context.getResources();
        int nightId = res.getIdentifier(res.getResourceEntryName(resId) + "_night",
                res.getResourceTypeName(resId), res.getResourcePackageName(resId));
        return nightId != 0 ? nightId : resId;
    }
}
