/*
 * Checks the Mine tab logged in, logged out, and through the upgrade flow, with the fragment added
 * to a bare activity by showMine. The logged-in test signs a registered account in first. It then
 * waits for the account details and points before tapping each entry and reading the intent that
 * entry started. The logged-out test expects gated entries to start the login page. The upgrade
 * test serves a patch from a local HTTP server and lets the fragment find the new version. It then
 * confirms the dialog, starts the download service by hand, and compares the rebuilt file byte for
 * byte.
 */
package com.qb.mango.ui.home.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Session;
import com.qb.mango.testing.Screens;
import com.qb.mango.ui.ReadingHabitActivity;
import com.qb.mango.ui.feedback.FeedbackActivity;
import com.qb.mango.ui.login.LoginActivity;
import com.qb.mango.ui.lottery.LotteryActivity;
import com.qb.mango.ui.message.MsgNotificationActivity;
import com.qb.mango.ui.point.PointsCenterActivity;
import com.qb.mango.ui.record.WeeklyReadActivity;
import com.qb.mango.ui.setting.SettingsActivity;
import com.qb.mango.ui.userinfo.ProfileActivity;
import com.qb.mango.utils.AppUtils;
import com.qb.mango.utils.SdCardUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

/** The Mine tab and the upgrade, with MineFragment hosted in a plain activity as the main page hosts it. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * The per-test rule; the upgrade test sets the upgrade answer through its server field.
     */
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private View showMine() {
        // setup runs the activity through create, start and resume, so the fragment can be
        // committed at once.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        // commitNow adds the fragment synchronously, so its view exists when requireView is
        // called.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine.requireView();
    }

    /**
     * Turns the intent's component name into a class so it can be compared with the expected
     * activity class; an unknown name fails the test.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loggedInShowsAccountPointsAndOpensItsPages() {
        // The sign request is awaited with blockingFirst before the fragment is shown, so the
        // fragment's first load sees the signed-in state.
        AppDataManager.INSTANCE.requestSign(Session.register("13800000001", "secret1")).blockingFirst();
        View mine = showMine();
        TextView nickname = mine.findViewById(R.id.tv_nickname);
        // The nickname stays hidden until the account info arrives.
        Screens.waitFor("account info", () -> nickname.getVisibility() == View.VISIBLE);
        assertEquals("芒果用户0001", nickname.getText().toString());
        Screens.waitFor("points", () -> "积分：10".equals(((TextView) mine.findViewById(R.id.tv_login_point)).getText().toString()));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.fl_login_status_card).getVisibility());
        // The registered account has a mobile, which the card tap below needs to open the lottery.
        assertEquals(true, PrefHelper.INSTANCE.isUserBindPhone());

        mine.findViewById(R.id.ll_settings).performClick();
        assertEquals(SettingsActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
        mine.findViewById(R.id.ll_notifications).performClick();
        assertEquals(MsgNotificationActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
        mine.findViewById(R.id.ll_feedback).performClick();
        assertEquals(FeedbackActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
        mine.findViewById(R.id.iv_avatar).performClick();
        assertEquals(ProfileActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
        // The points entry also passes isOpenPointCenter = 1; the default of 0 would show the
        // extra was missing.
        mine.findViewById(R.id.tv_sing_point).performClick();
        Intent points = shadowOf(app).getNextStartedActivity();
        assertEquals(PointsCenterActivity.class, classOf(points));
        assertEquals(1, points.getIntExtra("isOpenPointCenter", 0));
        // the card opens the lottery for an account with a mobile
        mine.findViewById(R.id.fl_login_status_card).performClick();
        assertEquals(LotteryActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
    }

    @Test
    public void loggedOutShowsLoginEntryGatedEntriesAskForLoginOthersOpen() {
        View mine = showMine();
        // Waiting for the dot to become INVISIBLE lets the upgrade check finish before the taps,
        // so its result does not race them.
        Screens.waitFor("upgrade check", () -> mine.findViewById(R.id.iv_check_upgrade_dot).getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_login).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_nickname).getVisibility());
        // With no session, each of these gated entries must start LoginActivity.
        for (int id : new int[]{R.id.ll_notifications, R.id.ll_feedback, R.id.ll_settings, R.id.tv_sing_point, R.id.iv_avatar}) {
            mine.findViewById(id).performClick();
            assertEquals(LoginActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
        }
        // These two entries open without a session.
        mine.findViewById(R.id.ll_read_habit).performClick();
        assertEquals(ReadingHabitActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
        mine.findViewById(R.id.ll_recently_read).performClick();
        assertEquals(WeeklyReadActivity.class, classOf(shadowOf(app).getNextStartedActivity()));
        // With no newer version, tapping upgrade only shows the already-newest toast.
        mine.findViewById(R.id.ll_check_upgrade).performClick();
        assertEquals(app.getString(R.string.newest_version_already), ShadowToast.getTextOfLatestToast());
    }

    /**
     * A BSDIFF40 patch (bzip2 blocks) with one control triple: add 64 bytes of the diff block (all zero) to the
     * first 64 bytes of the installed package, then copy the extra block (EXTRA); seek 0.
     */
    private static final String PATCH = "QlNESUZGNDAuAAAAAAAAACcAAAAAAAAAUgAAAAAAAABCWmg5MUFZJlNZWfbp5AAABeQASAgQAEAAIAAhKabQZoF8CuF3JFOFCQWfbp5A"
            + "QlpoOTFBWSZTWWzGsa4AAABIAEAAAAQgACEAgoMXckU4UJBsxrGuQlpoOTFBWSZTWSLLbqoAAAAZgEAJUAAow8QAIAAij0npNNPKEAACvQdz"
            + "ItNopgfF3JFOFCQIstuqgA==";
    /**
     * The bytes the patch places after the first 64 bytes; the expected package is built from
     * them.
     */
    private static final byte[] EXTRA = " + mango 2.0 patch".getBytes(StandardCharsets.UTF_8);

    @Test
    public void upgradeDownloadsThePatchOverWifiAndRebuildsThePackageButInstallsNoUnsignedOne() throws Exception {
        // the device: Wi-Fi up
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // The active network is set to a connected Wi-Fi network, so the download runs over Wi-Fi.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // The installed package's bytes are the base the patch applies to.
        byte[] installed = Files.readAllBytes(new File(AppUtils.getBaseApkPath()).toPath());
        // copyOf cuts the installed bytes to 64 + EXTRA.length, and arraycopy then overwrites them
        // from index 64 with EXTRA. EXTRA is 18 ASCII bytes, so expected is 82 bytes: the first 64
        // installed bytes followed by EXTRA.
        byte[] expected = Arrays.copyOf(installed, 64 + EXTRA.length);
        System.arraycopy(EXTRA, 0, expected, 64, EXTRA.length);
        // the package's download address
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] patch = Base64.getDecoder().decode(PATCH);
        // Each request gets the whole decoded patch with its exact length, and then the exchange
        // is closed.
        files.createContext("/upgrade.patch", ex -> {
            ex.sendResponseHeaders(200, patch.length);
            ex.getResponseBody().write(patch);
            ex.close();
        });
        files.start();
        try {
            // The test server is told about version 2.0 and the local patch address, so the
            // fragment's check finds an update.
            host.server.configureUpgrade("2.0", "http://127.0.0.1:" + files.getAddress().getPort() + "/upgrade.patch");
            View mine = showMine();
            // A visible dot means the check found the newer version.
            Screens.waitFor("update dot", () -> mine.findViewById(R.id.iv_check_upgrade_dot).getVisibility() == View.VISIBLE);
            mine.findViewById(R.id.ll_check_upgrade).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            dialog.findViewById(R.id.tv_confirm_upgrade).performClick();

            // FileDownloader starts its service in the app's process; the host creates it as a device would
            Screens.waitFor("download service start", () -> shadowOf(app).peekNextStartedService() != null);
            Intent service = shadowOf(app).getNextStartedService();
            // The captured intent creates the service and sends it one start command, with no
            // flags and start id 1.
            Robolectric.buildService(FileDownloadService.SharedMainProcessService.class, service).create().startCommand(0, 1);

            File rebuilt = new File(SdCardUtils.getDownloadPath(), "mango_new_release.apk");
            // The wait ends when the file reaches the expected size, and only then is its full
            // content compared.
            Screens.waitFor("patched package", () -> rebuilt.length() == expected.length);
            assertArrayEquals(expected, Files.readAllBytes(rebuilt.toPath()));
            // the rebuilt package carries no signature like the installed app's: nothing is installed
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // The server stops immediately, with a delay of 0, whether or not the test passed.
            files.stop(0);
        }
    }
}
