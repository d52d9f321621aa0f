/*
 * Drives the app's security screens end to end, against the server state the base class holds.
 * Each test registers the user and saves a login, launches the app, and moves through the screens
 * with clicks, touch events and follow or awaitScreen. It then checks the server's records and the
 * per-user lock data that lock() reads back from PrefsStore. The gesture tests share the fixed
 * patterns L and Z, which draw() turns into touch events over the lock view's 3x3 grid. The avatar
 * test installs the MediaStore shadow so the picked file decodes at its real size before cropping.
 */
package com.ralsarex.finance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.framework.dialog.PhoneVerifyDialog;
import com.ralsarex.hjb.JobTestBase;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.screenlock.LoginLockActivity;
import com.ralsarex.screenlock.PwdScreenLockManageActivity;
import com.ralsarex.screenlock.ScreenLockActivity;
import com.selsavex.picselect.CropImageActivity;
import com.selsavex.picselect.ImageCropper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Gesture lock (9), avatar (10), real-name authentication (11), pay password set, change, reset (32-34). */

@Config(shadows = SecurityJobsTest.MediaBitmaps.class)
public class SecurityJobsTest extends JobTestBase {

    /**
     * A single user is shared by every test and helper. The phone keys both the server records and
     * the PrefsStore entry that lock() parses. NAME and ID are what openAccount registers and what
     * the real-name and pay-password ID checks type back in.
     */
    private static final String PHONE = "13600000010", PWD = "abc12345", NAME = "张三", ID = "11010519491231002X";
    /**
     * Patterns are point indices 0-8, numbered row by row. L runs down the left column and then to
     * the bottom middle (0, 3, 6, 7). Z takes the top row, the centre and the bottom row. Because
     * they differ, each can serve as the wrong pattern for the other.
     */
    private static final int[] L = {0, 3, 6, 7}, Z = {0, 1, 2, 4, 6, 7, 8};

    @Test
    public void setAGestureAtStartUnlockWithItNextTimeAndTurnItOff() {
        ScreenLockActivity set = startWithoutGesture();
        // The setup asks for the pattern twice. The second, matching draw completes it and starts
        // the main screen.
        draw(set, L);
        draw(set, L);
        // (the main screen is not built here: its requests would cross the next start's login)
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // type_sspwd "1" in the re-read lock bean marks the gesture lock as on.
        assertEquals("1", lock().getType_sspwd());
        // the next start asks for it; a wrong one counts down
        launchApp();
        LoginLockActivity unlock = awaitScreen(LoginLockActivity.class);
        // Z is wrong here. The warning shows 4 of 5 tries left, and the stored counter drops to
        // "4" to match.
        draw(unlock, Z);
        assertEquals("密码错误，还可以再输入4次", ((TextView) unlock.findViewById(R.id.tvWarn)).getText().toString());
        assertEquals("4", lock().getUsershoushicount());
        // The correct pattern lets the start continue to the main screen and puts the counter back
        // to its full "5", not just to where it was before the miss.
        draw(unlock, L);
        MainActivity main = follow(MainActivity.class);
        assertEquals("5", lock().getUsershoushicount());
        click(main, R.id.cb_more);
        // the password settings turn it off after the gesture is drawn once more
        PwdScreenLockManageActivity manage = follow(PwdScreenLockManageActivity.class, passwordSettings(main), R.id.rl_screenlock);
        View toggle = manage.findViewById(R.id.myswitchbtn_screenlock);
        // The switch is driven by a raw down/up touch pair at (1,1) with one shared uptime stamp,
        // not by performClick.
        long t = SystemClock.uptimeMillis();
        toggle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        toggle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        // Turning the lock off first asks for the current gesture on a LoginLockActivity. Drawing
        // L there confirms it and the screen finishes.
        LoginLockActivity confirm = follow(LoginLockActivity.class);
        draw(confirm, L);
        assertTrue(confirm.isFinishing());
        // type_sspwd back at "0" marks the lock as off, with btnstate true beside it.
        assertEquals("0", lock().getType_sspwd());
        assertTrue(lock().isBtnstate());
    }

    @Test
    public void aSecondGestureThatDiffersIsAskedForAgain() {
        ScreenLockActivity set = startWithoutGesture();
        draw(set, L);
        draw(set, Z);
        // A mismatch keeps the setup screen open, shows this warning and stores no gesture
        // password yet.
        assertEquals("与上一次绘制不一致，请重新绘制", ((TextView) set.findViewById(R.id.tvWarn)).getText().toString());
        assertFalse(set.isFinishing());
        assertNull(lock().getUsershoushipwd());
        // One more draw of L is enough: it matches the first L and finishes the setup.
        draw(set, L);
        follow(MainActivity.class);
    }

    @Test
    public void pickCropAndUploadAnAvatar() throws Exception {
        // The account screen opens from the user row on the more tab. No real-name account is
        // needed here.
        MyCountActivity account = follow(MyCountActivity.class, onTheMoreTab(false), R.id.rl_topuser);
        click(account, R.id.rl_touxiang);
        // The avatar row opens a popup window. Its local-picture entry starts the pick for a
        // result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.select_local_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(account).getNextStartedActivityForResult();
        // The pick and the crop are started for a result under different request codes. Each
        // result is later fed back with the intent that was captured for it.
        assertEquals(9162, pick.requestCode);
        File picture = new File(account.getCacheDir(), "picked.png");
        // A 300x200 solid red PNG in the cache dir is the picked image. Because it is not square,
        // the 160x160 checks below show that the crop really happened.
        Bitmap drawn = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        drawn.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            drawn.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Handing the file Uri back as the pick's result makes the account screen start the crop
        // screen next.
        shadowOf(account).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowActivity.IntentForResult crop = shadowOf(account).getNextStartedActivityForResult();
        assertEquals(6709, crop.requestCode);
        // Robolectric only records a started-for-result intent and does not run it, so the crop
        // screen is started here from that captured intent.
        CropImageActivity cropper = start(CropImageActivity.class, crop.intent);
        waitFor("crop frame", () -> !ShadowDialog.getLatestDialog().isShowing());
        cropper.findViewById(R.id.btn_done).performClick();
        waitFor("cropped", cropper::isFinishing);
        // ImageCropper.getOutput reads the output Uri from the crop's result intent. The file
        // saved there must be 160x160 even though the input was 300x200.
        Bitmap square = BitmapFactory.decodeFile(ImageCropper.getOutput(shadowOf(cropper).getResultIntent()).getPath());
        assertEquals(160, square.getWidth());
        assertEquals(160, square.getHeight());
        // Replaying the crop's own result code and intent into the account screen triggers the
        // upload.
        shadowOf(account).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The upload counts as done once the server's user record carries a non-empty icon.
        waitFor("uploaded", () -> !server.state().user(PHONE).icon.isEmpty());
        // The first file the server holds is decoded to confirm that the 160x160 crop was sent,
        // not the 300x200 original.
        byte[] held = server.state().files.values().iterator().next();
        Bitmap uploaded = BitmapFactory.decodeByteArray(held, 0, held.length);
        assertEquals(160, uploaded.getWidth());
        assertEquals(160, uploaded.getHeight());
        ImageView avatar = account.findViewById(R.id.iv_touxiang);
        // The app's finance account must pick up the same icon value that the server stored.
        waitFor("account icon", () -> server.state().user(PHONE).icon.equals(VehicleApp.getInstance().getFinanceAccount().getIcon()));
        // the uploaded picture, not the layout's placeholder
        waitFor("avatar shown", () -> avatar.getDrawable() instanceof BitmapDrawable
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.drawable.circle_gray);
    }

    @Test
    public void realNameAuthenticationFromTheMoreTabAndItsDisplay() {
        // The user has no real-name account, so this entry on the more tab starts authentication.
        MainActivity main = onTheMoreTab(false);
        click(main, R.id.ll_realnameinit);
        // The entry shows a dialog first; its enter button leads on to the authentication screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        RealNameAuthenticationActivity auth = follow(RealNameAuthenticationActivity.class);
        auth.et_realname.setText(NAME);
        auth.et_idcardnum.setText(ID);
        auth.cb_receive.setChecked(true);
        click(auth, R.id.btn_next);
        waitFor("authenticated", auth::isFinishing);
        // Success is checked on both sides: the server marks the user as authenticated with this
        // ID, and the app's status turns to "0".
        assertTrue(server.state().user(PHONE).auth);
        assertEquals(ID, server.state().user(PHONE).idNo);
        assertEquals("0", VehicleApp.getInstance().getStatus());
        // The more tab's label changes to the authenticated string without the tab being reopened.
        assertEquals(main.getString(R.string.tv_yesrealname), ((TextView) main.findViewById(R.id.tv_realname)).getText().toString());
        // Once the user is authenticated, the same entry opens the display screen instead, showing
        // the stored name and ID in full.
        RealNameDisplayActivity display = follow(RealNameDisplayActivity.class, main, R.id.ll_realnameinit);
        assertEquals(NAME, display.tvName.getText().toString());
        assertEquals(ID, display.tvPersonid.getText().toString());
    }

    @Test
    public void setThePayPasswordAfterTheIdCheck() {
        // onTheMoreTab(true) gives a real-name account with no pay password, so the pay-password
        // row leads to the ID check.
        PwdMangerActivity settings = passwordSettings(onTheMoreTab(true));
        FinanceSetPayValidateActivity validate = follow(FinanceSetPayValidateActivity.class, settings, R.id.rl_pwdpay);
        validate.et_idNO.setText(ID);
        click(validate, R.id.btn_next);
        // A matching ID moves on to the password screen, where the six digits are typed twice:
        // entry, then confirmation.
        FinanceSetingPayPwdActivity pay = awaitScreen(FinanceSetingPayPwdActivity.class);
        typePayPassword(pay, "135790");
        typePayPassword(pay, "135790");
        waitFor("pay password set", pay::isFinishing);
        assertEquals("135790", server.state().user(PHONE).payPassword);
        // Finishing the password screen also closes the ID check behind it.
        assertTrue(validate.isFinishing());
        // The settings screen reloads, and its payMode becomes "1" once the password exists.
        waitFor("settings refreshed", () -> "1".equals(settings.payMode));
    }

    @Test
    public void changeThePayPasswordAfterTheOldOneIsChecked() {
        PwdMangerActivity settings = passwordSettings(onTheMoreTab(true, "135790"));
        // With a pay password already set, the same row opens a change/reset menu instead of the
        // ID check.
        FinanceMychange_resetPaypwdActivity menu = follow(FinanceMychange_resetPaypwdActivity.class, settings, R.id.rl_pwdpay);
        FinanceChangePwdActivity change = follow(FinanceChangePwdActivity.class, menu, R.id.ll_changepwd);
        typePayPassword(change, "135790");
        // step reaching 2 means the old password was accepted; the new one is then typed twice.
        waitFor("old password checked", () -> change.step == 2);
        typePayPassword(change, "246801");
        typePayPassword(change, "246801");
        waitFor("pay password changed", change::isFinishing);
        assertEquals("246801", server.state().user(PHONE).payPassword);
    }

    @Test
    public void resetAForgottenPayPasswordWithTheIdAndAnSmsCode() {
        PwdMangerActivity settings = passwordSettings(onTheMoreTab(true, "135790"));
        FinanceMychange_resetPaypwdActivity menu = follow(FinanceMychange_resetPaypwdActivity.class, settings, R.id.rl_pwdpay);
        FinanceForgetpaypwdValidateActivity validate = follow(FinanceForgetpaypwdValidateActivity.class, menu, R.id.ll_modifypwd);
        click(validate, R.id.btn_sendcode);
        // the server wants the graph code first
        waitFor("graph code dialog", () -> ShadowDialog.getLatestDialog() instanceof PhoneVerifyDialog);
        Dialog captcha = ShadowDialog.getLatestDialog();
        // The graph code picture must have loaded before the code is typed. The code itself is
        // read from the server state, not from the picture.
        waitFor("graph code image", () -> ((ImageView) captcha.findViewById(R.id.iv_verify)).getDrawable() != null);
        ((EditText) captcha.findViewById(R.id.et_verify_code)).setText(server.state().graphCode());
        captcha.findViewById(R.id.btn_ok).performClick();
        // The dialog closes once the graph code is accepted and the SMS is sent. The SMS code is
        // then read from the server state for this phone.
        waitFor("sms sent", () -> !captcha.isShowing());
        ((EditText) validate.findViewById(R.id.et_smsphone)).setText(server.state().smsCode(PHONE, "3"));
        ((EditText) validate.findViewById(R.id.et_idcarid)).setText(ID);
        click(validate, R.id.btn_next);
        FinanceSetingPayPwdActivity pay = awaitScreen(FinanceSetingPayPwdActivity.class);
        // The typepwd extra shows that the shared password screen was reached in its reset mode.
        assertEquals("resetpwd", pay.getIntent().getStringExtra("typepwd"));
        typePayPassword(pay, "975310");
        typePayPassword(pay, "975310");
        waitFor("pay password reset", pay::isFinishing);
        assertEquals("975310", server.state().user(PHONE).payPassword);
    }

    // ------------------------------------------------------------------ helpers

    /** MediaStore.Images.Media.getBitmap as a device runs it (Robolectric's own hands back a blank 100x100 stand-in). */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaBitmaps {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Decodes whatever stream the resolver opens for the Uri, so the picked file yields a
            // bitmap at its real 300x200 size. The stream is closed after decoding.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** Saved credentials and no gesture yet: the start goes to the gesture setup. */
    private ScreenLockActivity startWithoutGesture() {
        // Both a server user and saved credentials are needed for the launch to reach the gesture
        // setup rather than the logged-out main screen.
        server.state().addUser(PHONE, PWD);
        saveCredentials(PHONE, PWD);
        launchApp();
        return awaitScreen(ScreenLockActivity.class);
    }

    /** Saved credentials with the gesture lock off: the start opens the main screen; then its "more" tab. */
    private MainActivity onTheMoreTab(boolean realName, String... payPassword) {
        server.state().addUser(PHONE, PWD);
        // realName opens the account with the shared NAME and ID.
        if (realName) server.state().openAccount(PHONE, NAME, ID);
        // Only the first vararg is used: callers pass none for no pay password, or one to set it.
        if (payPassword.length > 0) server.state().setPayPassword(PHONE, payPassword[0]);
        saveLoginWithGestureOff(PHONE, PWD);
        launchApp();
        MainActivity main = awaitScreen(MainActivity.class);
        click(main, R.id.cb_more);
        return main;
    }

    /**
     * The password settings row sits on the more tab, so main must already show that tab.
     */
    private PwdMangerActivity passwordSettings(MainActivity main) {
        return follow(PwdMangerActivity.class, main, R.id.ll_pwdmanage);
    }

    /** Clicks the view and follows the screen the click starts. */
    private <T extends Activity> T follow(Class<T> next, Activity from, int id) {
        click(from, id);
        return follow(next);
    }

    private static UserLockBean lock() {
        // The lock state is stored per user as JSON under "userName" plus the phone. Each call
        // parses a fresh bean, so a read after a draw sees the latest save.
        return JSON.parseObject(PrefsStore.getString("userName" + PHONE), UserLockBean.class);
    }

    /** Draws the pattern (points 0-8, row by row) on the screen's lock view with touch events. */
    private static void draw(Activity screen, int[] path) {
        View lock = screen.findViewById(R.id.cl);
        // The grid is the largest square centred in the view. For a 900x1200 view, cell is 300,
        // left is 0 and top is 150.
        float cell = Math.min(lock.getWidth(), lock.getHeight()) / 3f;
        float left = (lock.getWidth() - 3 * cell) / 2, top = (lock.getHeight() - 3 * cell) / 2;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < path.length; i++) {
            // In that 900x1200 example, point 7 (column 1, row 2) gives x = 0 + 300 × 1.5 = 450
            // and y = 150 + 300 × 2.5 = 900.
            float x = left + cell * (path[i] % 3 + 0.5f), y = top + cell * (path[i] / 3 + 0.5f);
            // The first point presses down and later points move. An up at the last point ends the
            // pattern, so a one-point path gets a down followed by an up.
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == path.length - 1) lock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        }
        // Idling the main looper runs the work the draw posted, so the warning text and the stored
        // bean can be checked right after.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
