/*
 * Exercises the login, register and change-password pages, each opened by its route or by a
 * settings tap. startNext reads the started intent back and builds the activity from it. Input
 * goes in through type and tap. Results are read from the latest toast, from whether the page is
 * finishing, and from the stored session id. Session.register creates the account on the test
 * server before the tests that log in with it.
 */
package com.qb.mango.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.qb.mango.bean.LoginModel;
import com.qb.mango.data.AppDataManager;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.testing.HostRule;
import com.qb.mango.testing.Session;
import com.qb.mango.testing.Screens;
import com.qb.mango.ui.setting.SettingsActivity;
import com.qb.mango.utils.MD5Utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, register and change password, started by their routes as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {
    @Rule
    public HostRule host = new HostRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes the next started intent, checks that it targets the expected class, and builds that
     * activity from the same intent so the app's extras reach it.
     */
    private <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
    }

    /** Taps as a user does: ClickProxy drops a second tap within 500 ms. */
    private static void tap(Activity page, int id) throws InterruptedException {
        // Sleeping past the 500 ms window before each tap stops consecutive taps from being
        // dropped; 510 leaves a 10 ms margin.
        Thread.sleep(510);
        page.findViewById(id).performClick();
    }

    /**
     * Polls, because the server's answer arrives asynchronously; toasts shown locally are asserted
     * at once instead.
     */
    private static void waitToast(String text) {
        Screens.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void logInWithPhoneAndPasswordStoresTheSession() throws Exception {
        Session.register("13900000001", "pass1234");
        ARouter.getInstance().build("/userlogin/userlogin").navigation();
        LoginActivity login = startNext(LoginActivity.class);
        // No session is stored before logging in.
        assertEquals("", PrefHelper.INSTANCE.getSessionId());

        type(login, R.id.edt_phone, "13900000001");
        type(login, R.id.et_password, "pass1234");
        // The login button stays disabled until the agreement box is checked.
        assertFalse("agreement box unchecked", login.findViewById(R.id.tv_login_in).isEnabled());
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        assertTrue(login.findViewById(R.id.tv_login_in).isEnabled());
        tap(login, R.id.tv_login_in);

        // The page finishes once the login succeeds.
        Screens.waitFor("login done", login::isFinishing);
        assertFalse(PrefHelper.INSTANCE.getSessionId().isEmpty());
        assertEquals("13900000001", PrefHelper.INSTANCE.getString(PrefHelper.KEY_PHONE, ""));
    }

    @Test
    public void loginRejectsABadPhoneAndShowsTheServersAnswer() throws Exception {
        Session.register("13900000002", "pass1234");
        ARouter.getInstance().build("/userlogin/userlogin").navigation();
        LoginActivity login = startNext(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        type(login, R.id.et_password, "pass1234");
        // A malformed phone number is refused before any request is made, so its toast is asserted
        // without waiting.
        type(login, R.id.edt_phone, "2390000000");
        tap(login, R.id.tv_login_in);
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edt_phone, "13900000002");
        // A correct phone with a wrong password reaches the server and its answer is shown as a
        // toast; the page stays open and no session is stored.
        type(login, R.id.et_password, "wrong999");
        tap(login, R.id.tv_login_in);
        waitToast("密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", PrefHelper.INSTANCE.getSessionId());
    }

    @Test
    public void registerFromTheLoginPageLogsInAndClosesBoth() throws Exception {
        ARouter.getInstance().build("/userlogin/userlogin").navigation();
        LoginActivity login = startNext(LoginActivity.class);
        tap(login, R.id.tv_register);
        RegisterActivity register = startNext(RegisterActivity.class);
        assertEquals("注册", ((TextView) register.findViewById(R.id.tv_login_in)).getText().toString());

        type(register, R.id.et_phone, "13900000003");
        // A five-character password fails the 6–16 length rule before any mismatch check.
        type(register, R.id.et_password, "abc12");
        type(register, R.id.et_confirm_password, "abc12");
        ((CheckBox) register.findViewById(R.id.cb_login)).setChecked(true);
        tap(register, R.id.tv_login_in);
        assertEquals("请输入6-16位密码", ShadowToast.getTextOfLatestToast());
        // With a valid password, the old confirmation now fails the match check.
        type(register, R.id.et_password, "abc123");
        tap(register, R.id.tv_login_in);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_confirm_password, "abc123");
        tap(register, R.id.tv_login_in);

        waitToast("注册成功");
        assertTrue(register.isFinishing());
        // A successful registration also finishes the login page it was opened from.
        assertTrue("the login page beneath closes too", login.isFinishing());
        assertFalse(PrefHelper.INSTANCE.getSessionId().isEmpty());
    }

    @Test
    public void changePasswordFromSettingsFallsBackToTheRegisterPageInChangeMode() throws Exception {
        Session.register("13900000004", "old12345");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // This item's id comes from the settings module's own R class.
        settings.findViewById(com.qb.mango.ui.setting.R.id.item_change_password).performClick();
        RegisterActivity change = startNext(RegisterActivity.class);
        // The same register page opens in change mode, as its title shows.
        assertEquals("修改密码", change.getBinding().tvTitle.getText().toString());

        // In change mode the first field takes the old password; here it equals the new one, which
        // is refused.
        type(change, R.id.et_phone, "old12345");
        type(change, R.id.et_password, "old12345");
        type(change, R.id.et_confirm_password, "old12345");
        tap(change, R.id.tv_login_in);
        assertEquals("新密码不能与原密码相同", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_password, "new12345");
        type(change, R.id.et_confirm_password, "new12345");
        tap(change, R.id.tv_login_in);

        waitToast("密码修改成功");
        assertTrue(change.isFinishing());
        // Confirms the change on the server: a fresh password login using the 32-character MD5 of
        // the new password must return status 1.
        LoginModel relogin = new LoginModel();
        relogin.setLoginType("1");
        relogin.setMobile("13900000004");
        relogin.setAccountPassword(MD5Utils.strToMd5By32("new12345"));
        assertEquals(1, AppDataManager.INSTANCE.requestLoginWithPassword(relogin).blockingFirst().getStatus());
    }
}
