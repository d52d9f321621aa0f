/*
 * Checks where the launcher start leads for each saved-login state: none, a login with the gesture
 * lock off, credentials with no gesture yet, and a wrong saved password. Each test seeds the base
 * class's server and saved data, calls launchApp, and waits for the screen that state should
 * reach.
 */
package com.ralsarex.finance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.ralsarex.hjb.JobTestBase;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.screenlock.ScreenLockActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Job 1: the start, from the launcher activity. */
public class StartJobTest extends JobTestBase {

    @Test
    public void withoutSavedLoginMainOpensAfterTwoSecondsWithItsFourTabs() {
        launchApp();
        // At 1.9 s nothing has been started yet. awaitScreen then gets the main screen, which
        // shows the start waits about two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        MainActivity main = awaitScreen(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.vp_content);
        // The pager has four pages. The finance tab selects page 1 and the more tab selects page
        // 3.
        assertEquals(4, pager.getAdapter().getCount());
        click(main, R.id.cb_finance);
        assertEquals(1, pager.getCurrentItem());
        click(main, R.id.cb_more);
        assertEquals(3, pager.getCurrentItem());
        // the assets tab is behind the login gate
        click(main, R.id.cb_possessions);
        // Without a login, the assets tab leaves the pager on page 3 and starts the phone-number
        // input instead.
        assertEquals(3, pager.getCurrentItem());
        follow(PhoneNumInputActivity.class);
    }

    @Test
    public void savedLoginWithGestureOffOpensMainShowingUnreadMessages() {
        server.state().addUser("13800000001", "abc12345");
        saveLoginWithGestureOff("13800000001", "abc12345");
        launchApp();
        MainActivity main = awaitScreen(MainActivity.class);
        assertTrue(VehicleApp.getInstance().isLoggedIn());
        click(main, R.id.cb_choiceness);
        // On the first tab, the top-right button switches to the new-message drawable as the
        // unread sign.
        waitFor("unread icon", () -> shadowOf(main.btn_top_right.getBackground()).getCreatedFromResId() == R.drawable.ic_message_new);
    }

    @Test
    public void savedLoginWithoutGestureGoesToGestureSetup() {
        server.state().addUser("13800000002", "abc12345");
        saveCredentials("13800000002", "abc12345");
        launchApp();
        ScreenLockActivity lock = awaitScreen(ScreenLockActivity.class);
        // The type extra marks the setup as reached from the automatic login.
        assertEquals("atuologin", lock.getIntent().getStringExtra("type"));
    }

    @Test
    public void wrongSavedPasswordLandsOnMainLoggedOut() {
        server.state().addUser("13800000003", "abc12345");
        saveCredentials("13800000003", "wrong999");
        launchApp();
        awaitScreen(MainActivity.class);
        // A refused login still opens the main screen, only without a session.
        assertFalse(VehicleApp.getInstance().isLoggedIn());
    }
}
