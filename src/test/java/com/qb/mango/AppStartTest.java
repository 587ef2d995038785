/*
 * Drives the app under Robolectric, with a HostRule whose server counts reports. Start-up tests
 * launch the splash from the package's launch intent, answer its privacy dialog, advance the main
 * looper clock past the splash delay, and read the next started activity from the shadow
 * application. Other tests build MainActivity directly and post LiveEventBus events, navigate each
 * ARouter path, or route the banners that AppDataManager returns, comparing the class names of the
 * started activities.
 */
package com.qb.mango;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static com.qb.mango.testing.Screens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.qb.mango.bean.BannerBean;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.router.RouterUtil;
import com.qb.mango.testing.HostRule;
import com.qb.mango.ui.home.MainActivity;
import com.qb.mango.ui.home.bookshelf.BookshelfFragment;
import com.qb.mango.ui.home.category.CategoryFragment;
import com.qb.mango.ui.home.library.style1.LibraryFragmentS1;
import com.qb.mango.ui.home.mine.MineFragment;
import com.qb.mango.ui.splash.SplashActivity;
import com.qb.mango.utils.Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Process start, the splash with its privacy dialog, the main page's tabs, every route group and banner taps. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Supplies host.server, whose report count the agreeing test polls.
     */
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Checks that the package's launch intent targets SplashActivity before building the splash
     * with that intent, so the launcher entry is covered as well.
     */
    private Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void processStartSetsUpTheAppAndStoresTheOaid() {
        assertTrue(app instanceof App);
        assertEquals(app, Utils.getContext());
        // A non-empty stored OAID shows that start-up has already written it by the time the test
        // runs.
        assertFalse(PrefHelper.INSTANCE.getString(PrefHelper.KEY_UM_OAID, "").isEmpty());
    }

    @Test
    public void firstLaunchAgreeingReportsTheDeviceAndOpensTheMainPage() {
        // Unlike the partial-grant test, all three permissions are granted before launch, and no
        // permission result is delivered here.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        // Agreeing is stored under the agreement_flag preference; the decline test sets the same
        // key to skip the dialog.
        assertTrue(PrefHelper.INSTANCE.getBoolean("agreement_flag", false));

        // Idling 2900 ms and then 200 ms more brackets the splash delay: nothing has started at
        // 2.9 s, and MainActivity has started by 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull("the splash stays 3 s", shadowOf(app).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The report arrives asynchronously, so the server count is polled through waitFor rather
        // than asserted once.
        waitFor(() -> host.server.reportCount(5) == 1);
    }

    @Test
    public void aPartialGrantOpensTheMainPageOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After agreeing with only one permission granted, a permission request starts; its
        // request code is read so the result can be delivered by hand.
        int asked = shadowOf(splash).getNextStartedActivityForResult().requestCode;
        // Removes the permission screen from the started-activity queue, so the next read returns
        // the main page.
        shadowOf(app).getNextStartedActivity(); // the system's permission screen
        // The last framework fragment is taken as the one that asked; it receives phone state
        // granted and both storage permissions denied.
        List<android.app.Fragment> fragments = splash.getFragmentManager().getFragments();
        fragments.get(fragments.size() - 1).onRequestPermissionsResult(asked, new String[]{
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_DENIED});

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // A second read returning null shows that MainActivity was started only once.
        assertNull("the main page starts once", shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void decliningClosesTheAppAndLaterLaunchesSkipTheDialog() {
        Activity splash = launch();
        // tv_no_use is the decline button: the splash finishes, and nothing else starts even after
        // 4 s.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_no_use).performClick();
        assertTrue(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(app).getNextStartedActivity());

        // With the flag already set, the latest dialog is still the one from the first launch, so
        // the second launch showed no dialog; MainActivity follows after 3 s.
        PrefHelper.INSTANCE.putBoolean("agreement_flag", true);
        Dialog before = ShadowDialog.getLatestDialog();
        launch();
        assertEquals(before, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mainPageSwitchesItsFourTabsByTapAndByEvent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        ViewPager2 pager = main.findViewById(R.id.view_pager);
        Class<?>[] pages = {LibraryFragmentS1.class, BookshelfFragment.class, CategoryFragment.class, MineFragment.class};
        String[] titles = {"书城", "书架", "分类", "我的"};
        // For each tab, the test checks its title, clicks that tab's view in the strip, and lets
        // the main looper run. It then expects the pager at that index and a created fragment of
        // the expected class.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTitleView(i).getText().toString());
            ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, and by
            // default the item id equals the position.
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertTrue(pages[i].isInstance(shown));
            assertNotNull(shown.getView());
        }
        // Posting to key "18" must bring the pager back to item 0. Posting to key "290" must
        // select index 2 on both the tab strip and the pager.
        LiveEventBus.get("18", Integer.class).post(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        LiveEventBus.get("290", Integer.class).post(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, tabs.getCurrentTab());
        assertEquals(2, pager.getCurrentItem());

        // A single back press only shows the exit hint toast.
        main.onBackPressed();
        assertEquals("再按一次确定退出~", ShadowToast.getTextOfLatestToast());
        // a second press within 3 s ends the process (exitProcess), which a test JVM cannot survive
    }

    @Test
    public void everyRouteGroupOpensItsActivity() {
        // Each path is paired with its expected activity class; the path is also the assertion
        // message, so a failure names the route.
        String[][] routes = {
                {"/app/main", "com.qb.mango.ui.home.MainActivity"},
                {"/Bookpopular/Bookpopular", "com.qb.mango.ui.popular.PopularBooksActivity"},
                {"/Feedback/Feedback", "com.qb.mango.ui.feedback.FeedbackActivity"},
                {"/MsgNotification/MsgNotification", "com.qb.mango.ui.message.MsgNotificationActivity"},
                {"/ReadingHabit/ReadingHabit", "com.qb.mango.ui.ReadingHabitActivity"},
                {"/WeeklyRead/WeeklyRead", "com.qb.mango.ui.record.WeeklyReadActivity"},
                {"/bookdetailpage/bookdetailpage", "com.qb.mango.ui.bookdetail.BookDetailActivity"},
                {"/bookfinished/bookfinished", "com.qb.mango.ui.finished.FinishedActivity"},
                {"/bookrankingdetail/bookrankingdetail", "com.qb.mango.ui.ranking.RankingInfoActivity"},
                {"/bookreader/bookreader", "com.selrelio.x.reader.XReaderActivity"},
                {"/booksearchpage/booksearchpage", "com.qb.mango.ui.search.SearchActivity"},
                {"/lotterypage/lotterypage", "com.qb.mango.ui.lottery.LotteryActivity"},
                {"/moduledisplaypage/moduledisplaypage", "com.qb.mango.ui.display.ModuleBookDisplayActivity"},
                {"/pointcenterpage/pointcenterpage", "com.qb.mango.ui.point.PointsCenterActivity"},
                {"/quizanswer/quizanswer", "com.qb.mango.ui.answer.AnswerActivity"},
                {"/settings/setting", "com.qb.mango.ui.setting.SettingsActivity"},
                {"/userlogin/userlogin", "com.qb.mango.ui.login.LoginActivity"},
                {"/userprofilepage/userprofilepage", "com.qb.mango.ui.userinfo.ProfileActivity"},
                {"/videolistpage/videolistpage", "com.qb.mango.ui.videolist.VideoListActivity"},
                {"/videoplayer/videoplayer", "com.qb.mango.ui.video.VideoPlayerActivity"},
        };
        for (String[] route : routes) {
            ARouter.getInstance().build(route[0]).navigation();
            // getNextStartedActivity also removes the intent from the queue, so each loop pass
            // reads only its own navigation.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull(route[0], started);
            assertEquals(route[0], route[1], started.getComponent().getClassName());
        }
    }

    @Test
    public void bannerTapsOpenDetailWebPageOrInAppAddressAfterLogin() {
        // blockingFirst waits for the first response. assertArrayEquals then requires exactly four
        // banners, in this order.
        List<BannerBean> banners = AppDataManager.INSTANCE.requestBanner(1).blockingFirst().getData();
        String[] opened = new String[banners.size()];
        for (int i = 0; i < banners.size(); i++) {
            // With no session, the third and fourth banners both open LoginActivity.
            RouterUtil.executeRouterUri(banners.get(i));
            opened[i] = shadowOf(app).getNextStartedActivity().getComponent().getClassName();
        }
        assertArrayEquals(new String[]{"com.qb.mango.ui.bookdetail.BookDetailActivity",
                "com.qb.mango.ui.web.CommonWebPage", "com.qb.mango.ui.login.LoginActivity", "com.qb.mango.ui.login.LoginActivity"}, opened);

        // After a session id is stored, the same banners reach their targets. The third opens
        // FinishedActivity with a gender extra of 1 (0 is the default when the extra is missing),
        // and the fourth opens AnswerActivity.
        PrefHelper.INSTANCE.updateSessionId("session");
        RouterUtil.executeRouterUri(banners.get(2));
        Intent finished = shadowOf(app).getNextStartedActivity();
        assertEquals("com.qb.mango.ui.finished.FinishedActivity", finished.getComponent().getClassName());
        assertEquals(1, finished.getIntExtra("gender", 0));
        RouterUtil.executeRouterUri(banners.get(3));
        assertEquals("com.qb.mango.ui.answer.AnswerActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
