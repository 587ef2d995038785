/*
 * Opens CommonWebPage the way CommonWebPage.start launches it from a caller activity, then checks
 * which address each title loads and what the JavaScript bridge registered as Android hands back.
 * The WebView is dug out of the page's container so its shadow can report the last loaded URL and
 * registered interfaces.
 */
package com.qb.mango.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qb.mango.R;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Session;
import com.qb.mango.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** CommonWebPage as CommonWebPage.start opens it from a page, with the Android JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebPageTest {
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A bare AppCompatActivity plays the caller; the WebView sits two levels under web_container.
     */
    private WebView open(String title, String url) {
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CommonWebPage.start(caller, title, url);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CommonWebPage page = Robolectric.buildActivity(CommonWebPage.class, intent).setup().get();
        ViewGroup container = page.findViewById(R.id.web_container);
        return (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void titlesPickTheAgreementTheAssetRulePagesOrThePassedAddress() throws Exception {
        // With a null address, the agreement and privacy titles load fixed pages from the local
        // host.
        assertEquals("http://127.0.0.1:18080/page/agreement.html",
                shadowOf(open(app.getString(R.string.agreement_title), null)).getLastLoadedUrl());
        assertEquals("http://127.0.0.1:18080/page/privacy.html",
                shadowOf(open(app.getString(R.string.privacy_title), null)).getLastLoadedUrl());
        // The two rule titles load bundled asset pages instead, and their contents are checked
        // below to include the same rules word.
        assertEquals("file:///android_asset/daily_rules.html",
                shadowOf(open(app.getString(R.string.daily_task_rule), null)).getLastLoadedUrl());
        assertEquals("file:///android_asset/invite_rules.html",
                shadowOf(open(app.getString(R.string.invite_task_rule), null)).getLastLoadedUrl());
        for (String asset : new String[]{"daily_rules.html", "invite_rules.html"}) {
            try (InputStream in = app.getAssets().open(asset)) {
                assertTrue(asset, new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("规则"));
            }
        }
        // Any other title loads the address it was given.
        assertEquals("http://127.0.0.1:18080/web/activity.html",
                shadowOf(open("活动", "http://127.0.0.1:18080/web/activity.html")).getLastLoadedUrl());
    }

    @Test
    public void jsBridgeHandsTheLoginInfoAndSendsALoggedOutUserToLogIn() {
        // register returns the session id the bridge is expected to report.
        String session = Session.register("13300000001", "pass1234");
        WebView web = open("活动", "http://127.0.0.1:18080/web/activity.html");
        AndroidInterface bridge = (AndroidInterface) shadowOf(web).getJavascriptInterface("Android");
        JsonObject info = JsonParser.parseString(bridge.getLoginInfo()).getAsJsonObject();
        assertEquals(session, info.get("sessionId").getAsString());
        assertEquals("1.0", info.get("appVer").getAsString());
        // The device identifier differs between runs, so only its presence is checked.
        assertTrue(info.has("devIdentifierId"));

        // With the session cleared, the score center call starts the login screen instead.
        PrefHelper.INSTANCE.updateSessionId("");
        bridge.toScoreCenter();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
