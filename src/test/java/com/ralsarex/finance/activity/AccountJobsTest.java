/*
 * Drives the app's login, SMS login, registration, password reset, password change and logout
 * screens in Robolectric against the test base's stub server, checking both the screens and the
 * server's stored state. Each test seeds users through server.state(), walks the screens with
 * click, awaitScreen, follow and waitFor, and answers any captcha with the code the server drew.
 * The private helpers hold the shared steps: reaching the assets-tab login gate, starting logged
 * in on the "more" tab, answering the graph-code dialog, drawing the unlock gesture and checking
 * the saved password. The gate field is set by enterPhoneAtTheAssetsGate, so a test must call that
 * helper before reading it.
 */
package com.ralsarex.finance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.framework.dialog.GraphCodeDialog;
import com.ralsarex.hjb.JobTestBase;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.login.VerifyCodeLoginActivity;
import com.ralsarex.hjb.pub.util.CryptoUtils;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.pub.webview.HuijiaCookieManager;
import com.ralsarex.hjb.pub.webview.JsInvork;
import com.ralsarex.screenlock.ScreenLockActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.CookieHandler;

/** The account jobs 3 to 8 (log in, SMS log-in, register, reset and change the password, log out). */
public class AccountJobsTest extends JobTestBase {

    private static final String PHONE = "13900000009", NEW_PHONE = "13700000007";
    /**
     * Phone entry screen opened by enterPhoneAtTheAssetsGate, kept so a test can later check that
     * the login flow finished it.
     */
    private PhoneNumInputActivity gate;

    @Test
    public void logInThroughTheAssetsGateWithCaptchaAfterAWrongPassword() throws Exception {
        server.state().addUser(PHONE, "abc12345");
        MainActivity main = enterPhoneAtTheAssetsGate(PHONE);
        LoginActivity login = awaitScreen(LoginActivity.class);
        // the layout fi_activity_login holds every view the binder binds
        for (View v : new View[]{login.et_password, login.et_verify_code, login.tv_phonenumber, login.btn_next,
                login.iv_visible, login.tv_forget_pwd, login.btn_title_btn_back_layout, login.ll_verify, login.iv_verify})
            assertNotNull(v);
        login.et_password.setText("wrong999");
        click(login, R.id.btn_next);
        // After a wrong password the login screen loads a captcha image and shows its row, so the
        // next try must carry the code the server drew.
        waitFor("captcha image", () -> login.iv_verify.getDrawable() != null);
        assertEquals(View.VISIBLE, login.ll_verify.getVisibility());
        login.et_password.setText("abc12345");
        login.et_verify_code.setText(server.state().graphCode());
        click(login, R.id.btn_next);
        // first login on this device: the gesture setup, then back to the gated tab
        ScreenLockActivity lock = awaitScreen(ScreenLockActivity.class);
        // The same pattern is drawn twice before the main screen is checked.
        drawGesture(lock);
        drawGesture(lock);
        // Page 2 of the main pager is the assets tab, the same index AssetsJobsTest uses for its
        // fragment, so login returns the user to the tab that asked for it.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.vp_content)).getCurrentItem());
        assertTrue(VehicleApp.getInstance().isLoggedIn());
        // Both the login screen and the phone gate before it must be closing, so Back does not
        // lead to either of them.
        assertTrue(login.isFinishing() && gate.isFinishing());
        assertEquals(PHONE, PrefsStore.getString("userName"));
        assertSavedPassword("abc12345");
    }

    @Test
    public void smsLogInFromTheWebBridgeLogin() {
        server.state().addUser(PHONE, "abc12345");
        launchApp();
        MainActivity main = awaitScreen(MainActivity.class);
        // The web bridge's login call, as a page would make it; idling the main looper runs the
        // work it posts before follow looks for the started screen.
        new JsInvork(main).toLogin(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Fully qualified because this package has its own LoginActivity, the one used by the
        // assets-gate tests.
        com.ralsarex.hjb.login.LoginActivity login = follow(com.ralsarex.hjb.login.LoginActivity.class);
        // the twin's password login: a wrong password shows the server's message and the captcha
        ((EditText) login.findViewById(R.id.et_username)).setText(PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("wrong999");
        click(login, R.id.btn_login);
        waitFor("server message", () -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_verify).getVisibility());
        click(login, R.id.tv_verify_code_login);
        VerifyCodeLoginActivity sms = follow(VerifyCodeLoginActivity.class);
        ((EditText) sms.findViewById(R.id.et_phonenum)).setText(PHONE);
        click(sms, R.id.btn_getcode);
        answerCaptchaDialog();
        ((EditText) sms.findViewById(R.id.et_verifycode)).setText(server.state().smsCode(PHONE, "1"));
        click(sms, R.id.btn_verify_login);
        waitFor("sms login", sms::isFinishing);
        assertTrue(VehicleApp.getInstance().isLoggedIn());
        // The SMS screen finishes with RESULT_EXIT rather than a plain OK.
        assertEquals(VerifyCodeLoginActivity.RESULT_EXIT, shadowOf(sms).getResultCode());
    }

    @Test
    public void registerANewPhoneNumberAndBeLoggedIn() throws Exception {
        enterPhoneAtTheAssetsGate(NEW_PHONE);
        LoginAndRegisterActivity register = awaitScreen(LoginAndRegisterActivity.class);
        click(register, R.id.tv_resend);
        answerCaptchaDialog();
        register.et_msgcode.setText(server.state().smsCode(NEW_PHONE, "1"));
        register.et_password.setText("new12345");
        click(register, R.id.btn_next);
        ScreenLockActivity lock = awaitScreen(ScreenLockActivity.class);
        // The lock screen gets the flow's type as an intent extra, here "register".
        assertEquals("register", lock.getIntent().getStringExtra("type"));
        // The stub server keeps the password as typed, so it can be compared directly.
        assertEquals("new12345", server.state().user(NEW_PHONE).password);
        assertTrue(VehicleApp.getInstance().isLoggedIn());
        assertEquals(NEW_PHONE, PrefsStore.getString("userName"));
        assertSavedPassword("new12345");
    }

    @Test
    public void aTooShortPasswordOnRegisterShowsTheRule() {
        enterPhoneAtTheAssetsGate(NEW_PHONE);
        LoginAndRegisterActivity register = awaitScreen(LoginAndRegisterActivity.class);
        // The SMS code is never sent because the 5-character password fails the length rule first;
        // the toast is checked right after the click with no wait, so the check runs before any
        // request.
        register.et_msgcode.setText("123456");
        register.et_password.setText("abc12");
        click(register, R.id.btn_next);
        assertEquals("密码长度为6-16位", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetTheForgottenPasswordThenOnlyTheNewOneLogsIn() {
        server.state().addUser(PHONE, "abc12345");
        enterPhoneAtTheAssetsGate(PHONE);
        LoginActivity login = awaitScreen(LoginActivity.class);
        // The forgotten-password link starts from the login screen, which is kept and reused after
        // the reset.
        click(login, R.id.tv_forget_pwd);
        FinanceForgetPwdOneActivity forget = follow(FinanceForgetPwdOneActivity.class);
        click(forget, R.id.tv_resend);
        answerCaptchaDialog();
        ((EditText) forget.findViewById(R.id.et_msgcode)).setText(server.state().smsCode(PHONE, "2"));
        forget.passwordInput.setText("new12345");
        click(forget, R.id.btn_next);
        awaitScreen(ResultInfoActivity.class);
        assertTrue(forget.isFinishing());
        // back on the login screen: the old password is refused (captcha row), the new one logs in
        login.et_password.setText("abc12345");
        click(login, R.id.btn_next);
        waitFor("captcha image", () -> login.iv_verify.getDrawable() != null);
        login.et_password.setText("new12345");
        login.et_verify_code.setText(server.state().graphCode());
        click(login, R.id.btn_next);
        awaitScreen(ScreenLockActivity.class);
        assertTrue(VehicleApp.getInstance().isLoggedIn());
    }

    @Test
    public void changeTheLoginPasswordFromThePasswordSettings() {
        MainActivity main = loggedInOnTheMoreTab();
        // The password settings screen must also finish once the change succeeds.
        click(main, R.id.ll_pwdmanage);
        PwdMangerActivity settings = follow(PwdMangerActivity.class);
        click(settings, R.id.rl_loginpwd);
        ModifyLoginPwdActivity modify = follow(ModifyLoginPwdActivity.class);
        modify.et_oldpwd.setText("abc12345");
        modify.et_newpwd.setText("xyz98765");
        modify.et_okpwd.setText("xyz98765");
        click(modify, R.id.btn_submit);
        waitFor("password changed", modify::isFinishing);
        assertTrue(settings.isFinishing());
        assertEquals("xyz98765", server.state().user(PHONE).password);
    }

    @Test
    public void logOutClearsTheLoginAndGatesTheAssetsTabAgain() {
        MainActivity main = loggedInOnTheMoreTab();
        click(main, R.id.rl_topuser);
        MyCountActivity account = follow(MyCountActivity.class);
        click(account, R.id.btn_dropout);
        // Option two of the confirmation dialog confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_two).performClick();
        follow(PhoneNumInputActivity.class);
        assertFalse(VehicleApp.getInstance().isLoggedIn());
        // Concatenating both values and comparing with "" passes only if each is an empty string;
        // a null would turn into the text "null".
        assertEquals("", PrefsStore.getString("userName") + PrefsStore.getString("password"));
        // The app's cookie handler is a HuijiaCookieManager, and logout must empty its store so no
        // session cookie survives.
        assertTrue(((HuijiaCookieManager) CookieHandler.getDefault()).getCookieStore().getCookies().isEmpty());
        // Once logged out, the assets tab sends the user to the phone gate again.
        click(main, R.id.cb_possessions);
        follow(PhoneNumInputActivity.class);
    }

    /** A user logged in at the start, on the main screen's "more" tab. */
    private MainActivity loggedInOnTheMoreTab() {
        // Logs in through the test base before MainActivity starts, so the main screen opens
        // already logged in, and then switches to its "more" tab.
        loginAtStart(PHONE, "abc12345");
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.cb_more);
        return main;
    }

    /** Types the captcha the server drew into the open graph-code dialog and waits for the SMS to go out. */
    private void answerCaptchaDialog() {
        // The dialog appears after a request, so the test waits until the latest dialog is the
        // graph-code one before reading its views.
        waitFor("captcha dialog", () -> ShadowDialog.getLatestDialog() instanceof GraphCodeDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        waitFor("captcha image", () -> ((ImageView) captcha.findViewById(R.id.iv_verify)).getDrawable() != null);
        ((EditText) captcha.findViewById(R.id.et_verify_code)).setText(server.state().graphCode());
        captcha.findViewById(R.id.btn_ok).performClick();
        // The dialog closes once the server accepts the code and sends the SMS, so closing is the
        // signal to go on.
        waitFor("sms sent", () -> !captcha.isShowing());
    }

    /** From the start: the assets tab's login gate, then the phone number typed and sent. */
    private MainActivity enterPhoneAtTheAssetsGate(String phone) {
        launchApp();
        MainActivity main = awaitScreen(MainActivity.class);
        click(main, R.id.cb_possessions);
        gate = follow(PhoneNumInputActivity.class);
        gate.et_phonenum.setText(phone);
        click(gate, R.id.btn_next);
        return main;
    }

    /** The login password saved for the next start: not as typed, but encrypted with the app's key. */
    private static void assertSavedPassword(String password) throws Exception {
        String saved = PrefsStore.getString("password");
        // The stored value must differ from the typed password and decrypt back to it with the
        // app's key.
        assertNotEquals(password, saved);
        assertEquals(password, CryptoUtils.decrypt(ToastUtil.getEncryptKey(), saved));
    }

    /** Draws the L-shaped pattern 0-3-6-7 on the screen's lock view. */
    private static void drawGesture(android.app.Activity screen) {
        View lock = screen.findViewById(R.id.cl);
        // The 3×3 grid is taken as a square filling the shorter side, centred in the view; for a
        // 300×600 view, cell is 100, left 0 and top 150.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        float left = (lock.getWidth() - 3 * cell) / 2, top = (lock.getHeight() - 3 * cell) / 2;
        // Indexes run row by row, so 0, 3 and 6 go down the left column and 7 is the bottom middle
        // cell: an L.
        int[] path = {0, 3, 6, 7};
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < path.length; i++) {
            // Column is index mod 3 and row is index div 3, hitting each cell's centre; in the
            // 300×600 example, 0 maps to (50, 200) and 7 to (150, 400).
            float x = left + cell * (path[i] % 3 + 0.5f), y = top + cell * (path[i] / 3 + 0.5f);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            // Every event shares one timestamp t for down and event time; the first point is
            // ACTION_DOWN and the rest are moves.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
            // Lifting at the last point ends the pattern; without ACTION_UP the lock view would
            // still treat it as being drawn.
            if (i == path.length - 1) lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Runs whatever the lock view posted after the gesture, such as moving to the next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
