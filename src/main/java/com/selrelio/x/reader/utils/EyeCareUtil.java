/*
 * Keeps at most one full-screen overlay view, held in the static sOverlay together with the
 * WindowManager that added it. switchEyeCare(open) adds the overlay or makes an existing one
 * visible again, and switchEyeCare(closed) or destroy removes it. pauseEyeCare and restartEyeCare
 * only hide or show it. checkPermission reports whether the overlay may be added, and openManager
 * leads the user to the settings page that grants it.
 */
package com.selrelio.x.reader.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.selrelio.x.reader.databinding.DialogEyeCareLayoutBinding;

/**
 * Eye care: a warm, translucent layer drawn over the screen in a system overlay window, which
 * needs the "draw over other apps" permission.
 */
public class EyeCareUtil {

    /**
     * The activity receives this code in onActivityResult when it returns from the permission
     * page.
     */
    public static final int REQUEST_CODE_OVERLAY = 1010;

    private static WindowManager sWindowManager;
    private static View sOverlay;

    public static boolean checkPermission(Context context) {
        // Before Android M the permission is granted at install time, so only newer releases ask
        // Settings.canDrawOverlays.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * Shows the layer (open) or removes it.
     */
    public static void switchEyeCare(Activity activity, boolean open) {
        if (!open) {
            destroy();
            return;
        }
        // An overlay already exists, so it is shown again and no second window is added.
        if (sOverlay != null) {
            sOverlay.setVisibility(View.VISIBLE);
            return;
        }
        // The application context is used so the static view does not hold on to the activity, and
        // the overlay can outlive it.
        Context app = activity.getApplicationContext();
        sWindowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        sOverlay = DialogEyeCareLayoutBinding.inflate(LayoutInflater.from(app)).getRoot();
        // The overlay covers the whole screen. TYPE_APPLICATION_OVERLAY is used from Android O,
        // TYPE_SYSTEM_ALERT before that. Because the window is not focusable and not touchable,
        // keys and touches pass through to what lies below. The translucent pixel format lets the
        // layer's alpha blend with the screen.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        sWindowManager.addView(sOverlay, params);
    }

    public static void pauseEyeCare() {
        if (sOverlay != null) {
            sOverlay.setVisibility(View.GONE);
        }
    }

    public static void restartEyeCare() {
        if (sOverlay != null) {
            sOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing when no overlay exists. Both references are cleared, so the next
     * switchEyeCare(open) inflates and adds a fresh view.
     */
    public static void destroy() {
        if (sOverlay != null) {
            sWindowManager.removeView(sOverlay);
            sOverlay = null;
            sWindowManager = null;
        }
    }

    /**
     * Opens the system page where the user grants the overlay permission; the answer comes back to
     * the activity with request code REQUEST_CODE_OVERLAY.
     */
    public static void openManager(Activity activity) {
        // The package: URI opens the permission page for this app only.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE_OVERLAY);
    }
}
