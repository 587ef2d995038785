/*
 * Opens the lottery page through its route and checks the web page it loads, the JavaScript bridge
 * it exposes, and the share link. route turns the route into the started intent and wraps it in an
 * activity controller, so a test can run the lifecycle in steps. Creating the activity shows the
 * first loaded URL, and resuming it shows the call made on resume.
 */
package com.qb.mango.ui.lottery;

import static com.qb.mango.testing.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qb.mango.R;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Session;
import com.qb.mango.ui.web.AndroidInterface;
import com.qb.mango.utils.AppUtils;
import com.qb.mango.widget.dialog.ShareDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The lottery page is the backend's, under the manifest's WEB_URL, with the app's JS bridge, and is shared with the user's mobile. */
@RunWith(RobolectricTestRunner.class)
public class LotteryActivityTest {
    @Rule
    public HostRule host = new HostRule();

    /**
     * Navigating leaves a started intent, which is wrapped in a controller without running any
     * lifecycle step; each caller decides how far to advance it.
     */
    private static ActivityController<LotteryActivity> route() {
        ARouter.getInstance().build("/lotterypage/lotterypage").navigation();
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("route /lotterypage/lotterypage", intent);
        return Robolectric.buildActivity(LotteryActivity.class, intent);
    }

    @Test
    public void loggedInUserGetsPageBridgeAndShareLink() throws Exception {
        String session = Session.register("13800000021", "123456");
        ActivityController<LotteryActivity> controller = route().create();
        LotteryActivity a = controller.get();
        WebView web = find(a.findViewById(R.id.lottery_web_container), WebView.class).get(0);
        ShadowWebView shadow = shadowOf(web);
        // The loaded address is the manifest's WEB_URL meta-data followed by lottery.html.
        String url = AppUtils.getAppMetaData(a, "WEB_URL") + "lottery.html";
        assertEquals(url, shadow.getLastLoadedUrl());
        controller.start().postCreate(null).resume().visible();
        // Idling the main looper runs the posted work, so the call made on resume has been loaded.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:abc()", shadow.getLastLoadedUrl()); // the page is told on resume

        // The bridge the page calls: Android.getLoginInfo() hands it the session.
        AndroidInterface bridge = (AndroidInterface) shadow.getJavascriptInterface("Android");
        // The bridge returns a JSON string, and its sessionId must match the registered session.
        JsonObject info = JsonParser.parseString(bridge.getLoginInfo()).getAsJsonObject();
        assertEquals(session, info.get("sessionId").getAsString());
        String page;
        // Fetching the page itself checks that it calls the bridge and defines the function called
        // on resume.
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(page.contains("Android.getLoginInfo()") && page.contains("function abc()"));

        // Logged in: share offered; the link carries the mobile stored at log-in.
        View share = a.findViewById(R.id.iv_lottery_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(com.qb.mango.common.R.id.share_wechat).performClick();
        // Sharing starts a chooser, and the actual send intent is carried in its EXTRA_INTENT.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must end with the page URL, share=1, and the mobile used to register.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(url + "?share=1&mobile=13800000021"));
    }

    @Test
    public void noShareWithoutSession() {
        // Without a registered session the share button stays hidden.
        LotteryActivity a = route().setup().get();
        assertEquals(View.GONE, a.findViewById(R.id.iv_lottery_share).getVisibility());
    }
}
