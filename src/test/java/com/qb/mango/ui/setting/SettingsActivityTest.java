/*
 * Checks the settings page opened by route. With a registered session the logout button shows, and
 * confirming logout clears the session and the phone-bind flag and finishes the page. Without a
 * session the button is hidden. Clearing the cache deletes a seeded 4096-byte file, updates the
 * size hint and keeps the cache directory itself.
 */
package com.qb.mango.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Session;
import com.qb.mango.testing.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Log out and clear the cache on the settings page (route /settings/setting, as the Mine tab opens it). */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private SettingsActivity open() {
        ARouter.getInstance().build("/settings/setting").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
    }

    @Test
    public void logOutAfterConfirmingClearsTheSession() {
        Session.register("13700000001", "pass1234");
        // Sets the bind flag so the test can see logout reset it to false.
        PrefHelper.INSTANCE.setUserBindPhone(true);
        SettingsActivity settings = open();
        View logout = settings.findViewById(R.id.tv_logout);
        assertEquals(View.VISIBLE, logout.getVisibility());

        logout.performClick();
        View decor = settings.getWindow().getDecorView();
        // The dialog is added to the activity's window, so its confirm button is looked up from
        // the decor view once it exists.
        Screens.waitFor("confirm dialog", () -> decor.findViewById(R.id.tv_confirm_logout) != null);
        decor.findViewById(R.id.tv_confirm_logout).performClick();

        Screens.waitFor("logged out", settings::isFinishing);
        assertEquals("", PrefHelper.INSTANCE.getSessionId());
        assertFalse(PrefHelper.INSTANCE.isUserBindPhone());
        assertEquals(View.GONE, logout.getVisibility());
    }

    @Test
    public void loggedOutOffersNoLogoutAndCacheIsCleared() throws Exception {
        File cached = new File(app.getCacheDir(), "pages/chapter.txt");
        cached.getParentFile().mkdirs();
        // 4096 zero bytes in a nested directory read as 4.00K (4096 / 1024), so the size includes
        // subdirectories.
        Files.write(cached.toPath(), new byte[4096]);
        SettingsActivity settings = open();
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout).getVisibility());
        TextView hint = settings.findViewById(R.id.tv_cache_hint);
        assertEquals("当前缓存4.00K", hint.getText().toString());

        settings.findViewById(R.id.item_clear_cache).performClick();
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        // After clearing, the hint reads 0M and the nested file is gone, while getCacheDir() still
        // exists, so only its contents are removed.
        assertEquals("当前缓存0M", hint.getText().toString());
        assertFalse(cached.exists());
        assertTrue(app.getCacheDir().exists());
    }
}
