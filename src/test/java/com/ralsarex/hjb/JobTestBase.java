package com.ralsarex.hjb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.android.volley.RequestQueue;
import com.alibaba.fastjson.JSON;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.framework.util.PreferenceStore;
import com.ralsarex.hjb.pub.util.ToastUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Starts the replacement server for each test and points the app at it (hjb.api.base), as the
 * README's start does; helpers to wait for the app's network answers and to follow its screens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected StubServer server;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("hjb.api.base", server.baseUrl());
        // app singletons outlive a test in Robolectric's class loader: give each test a fresh one
        setStatic(Class.forName("com.github.jalriro.net.http.NetClient"), "requestQueue", null);
        // and a fresh toast queue: a toast whose hiding never ran would hold the old one's worker
        setStatic(Class.forName("com.github.jalriro.net.http.NetClient"), "messageQueue", null);
        setStatic(PrefsStore.class, "prefs", new PreferenceStore(RuntimeEnvironment.getApplication(), "", "my_pref.xml"));
        // a click whose re-enabling post never ran must not swallow the next test's clicks
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() throws Exception {
        // a screen left standing would be laid out again while the next test's app is set up
        for (int i = screens.size() - 1; i >= 0; i--) {
            try {
                screens.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished in another state
            }
        }
        Field queue = Class.forName("com.github.jalriro.net.http.NetClient").getDeclaredField("requestQueue");
        queue.setAccessible(true);
        if (queue.get(null) != null) ((RequestQueue) queue.get(null)).stop();
        if (com.github.jalriro.net.http.NetClient.getMessageQueue() != null) com.github.jalriro.net.http.NetClient.getMessageQueue().stop();
        server.stop();
        System.clearProperty("hjb.api.base");
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds (network answers arrive through it). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for " + what);
        }
    }

    /** The next screen the app started: asserts its class and starts it with the app's intent. */
    protected <T extends Activity> T follow(Class<T> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + expected.getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    /** Waits until the app starts a screen, then follows it. */
    protected <T extends Activity> T awaitScreen(Class<T> expected) {
        waitFor(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(expected);
    }

    /** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity. */
    protected Activity launchApp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            return start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the manifest's MAIN/LAUNCHER entry of that class, as a launcher does. */
    protected <T extends Activity> T launchEntry(Class<T> screen) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo entry : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            if (entry.activityInfo.name.equals(screen.getName())) {
                return start(screen, launcher.setClassName(entry.activityInfo.packageName, entry.activityInfo.name));
            }
        }
        throw new AssertionError(screen.getSimpleName() + " has no launcher entry");
    }

    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    protected static void click(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the digits into a pay password screen's field (et_rest) and goes on (rest_step). */
    protected static void typePayPassword(Activity screen, String digits) {
        ((EditText) screen.findViewById(R.id.et_rest)).setText(digits);
        click(screen, R.id.rest_step);
    }

    /** A finger pulling the list down from its top. */
    protected static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 600, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 600, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone and login password as the app saves them after a login: the password encrypted. */
    protected static void saveCredentials(String phone, String password) {
        PrefsStore.putString("userName", phone);
        PrefsStore.putString("password", ToastUtil.encryptPassword(password));
    }

    /** Saved credentials and a gesture lock that is set and switched off: the next start logs in and goes on to the main screen. */
    protected static void saveLoginWithGestureOff(String phone, String password) {
        saveCredentials(phone, password);
        UserLockBean lock = new UserLockBean();
        lock.setType_sspwd("0");
        lock.setBtnstate(true);
        PrefsStore.putString("userName" + phone, JSON.toJSONString(lock));
    }

    /** A registered user logged in the way the app does it at start: saved credentials, then SplashActivity's login path. */
    protected void loginAtStart(String phone, String password) {
        server.state().addUser(phone, password);
        saveCredentials(phone, password);
        launchApp();
        // logged in once the account is loaded and the start goes on to its next screen
        waitFor("login at start", () -> VehicleApp.getInstance().isLoggedIn()
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }
}
