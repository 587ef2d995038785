/*
 * Drives the notifications page and its system message list against the rule's server. Before each
 * screen opens, the tests seed data through Session and AppDataManager. Each screen is reached by
 * navigating its ARouter route, taking the intent Robolectric recorded as started, and building
 * the activity from that intent, so the page sees the extras the router put in. The pages load
 * asynchronously, so most checks poll with Screens.waitFor; the expiry test instead runs the main
 * looper by hand until the login intent appears.
 */
package com.qb.mango.ui.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.R;
import com.qb.mango.bean.FeedbackModel;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Session;
import com.qb.mango.testing.Screens;
import com.qb.mango.ui.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Messages and session expiry, the notifications page opened by its route as the Mine tab opens it. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * Supplies the server whose sessionSeconds the expiry test shortens; JUnit builds a new
     * instance of this class, and so a new rule, for each test method.
     */
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Navigating only records the start, so the recorded intent is taken from the shadow
     * application and built into a real activity; setup() carries it through create to resume so
     * the page issues its requests.
     */
    private MsgNotificationActivity openNotifications() {
        ARouter.getInstance().build("/MsgNotification/MsgNotification").navigation();
        return Robolectric.buildActivity(MsgNotificationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void notificationsShowBothKindsAndTheSystemListPagesThroughAll() {
        String session = Session.register("13500000001", "pass1234");
        // Signing in once gives the page a reward message; the day-1 text with 10 points is
        // expected below.
        AppDataManager.INSTANCE.requestSign(session).blockingFirst();
        // Four feedback entries each give one receipt in the system list, so with the 2 notices it
        // holds 6 items and needs a second page.
        for (int i = 0; i < 4; i++) {
            FeedbackModel feedback = new FeedbackModel();
            feedback.feedbackType = 1;
            feedback.content = "建议" + i;
            feedback.contact = "13500000001";
            feedback.sessionId = session;
            AppDataManager.INSTANCE.requestFeedback(feedback).blockingFirst();
        }
        MsgNotificationActivity page = openNotifications();
        // The reward row stays hidden until its data arrives, so its visibility signals that the
        // page has loaded.
        Screens.waitFor("rows", () -> page.findViewById(R.id.reward_msg_layout).getVisibility() == View.VISIBLE);
        assertEquals("连续签到1天，获得10积分", ((TextView) page.findViewById(R.id.reward_msg_desc)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.sys_msg_layout).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.sys_msg_prompt).getVisibility());

        page.findViewById(R.id.sys_msg_layout).performClick();
        // The click starts the detail page with a title extra naming which list was asked for.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(app.getString(R.string.system_message), intent.getStringExtra(MessageDetailActivity.INTENT_TITLE));
        MessageDetailActivity list = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_message);
        // 2 notices + 4 feedback receipts, 4 a page: scrolling to the end loads the second page
        Screens.waitFor("first page", () -> rv.getAdapter().getItemCount() == 4);
        // Scrolling far past the 4 bound rows reaches the end and loads the next page, 4 then 6
        // items, the last page holding the remaining 2.
        rv.scrollBy(0, 2000);
        Screens.waitFor("second page", () -> rv.getAdapter().getItemCount() == 6);
        // Row 0 is read only after it is bound again at the top; it holds a feedback receipt.
        rv.scrollToPosition(0);
        Screens.waitFor("top", () -> rv.getChildCount() > 0 && rv.getChildAdapterPosition(rv.getChildAt(0)) == 0);
        assertEquals("已收到您的反馈，感谢您的宝贵意见！", ((TextView) rv.getChildAt(0).findViewById(R.id.message_content)).getText().toString());
    }

    @Test
    public void anExpiredSessionSendsTheUserToLogInAgain() throws Exception {
        host.server.sessionSeconds = 0; // a session ends as it is issued
        // With a lifetime of 0, the registered session has already expired when the page first
        // uses it.
        Session.register("13500000002", "pass1234");
        ARouter.getInstance().build("/MsgNotification/MsgNotification").navigation();
        // Only create() runs here; the main looper is then driven by the loop below rather than by
        // setup().
        Robolectric.buildActivity(MsgNotificationActivity.class, shadowOf(app).getNextStartedActivity()).create();
        // as on a device, the login page opens as soon as it is asked for (it clears the stale session at once,
        // before other screens of this process can run into the expired session again)
        Intent login = null;
        // Polls for up to 5 seconds of wall time, running one queued main-looper task at a time
        // and checking the started-activity queue after each, or sleeping 10 ms while the looper
        // is idle so background replies can post; if nothing starts, login stays null and the next
        // line fails with a NullPointerException.
        for (long end = System.currentTimeMillis() + 5000; login == null && System.currentTimeMillis() < end; ) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(10);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            login = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The session and toast are read only after the login activity is set up.
        Robolectric.buildActivity(LoginActivity.class, login).setup();
        assertEquals("", PrefHelper.INSTANCE.getSessionId());
        assertEquals("登录超时，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * No session is registered, so the page's request comes back with status -1; the page must
     * show its error view and start no other activity.
     */
    @Test
    public void statusMinusOneWithoutAStoredSessionOnlyShowsTheErrorPage() {
        MsgNotificationActivity page = openNotifications();
        // The refresh view may be absent until the error state is inflated, so it is null-checked
        // before isShown().
        Screens.waitFor("error page", () -> page.findViewById(R.id.tv_refresh_request) != null
                && page.findViewById(R.id.tv_refresh_request).isShown());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
