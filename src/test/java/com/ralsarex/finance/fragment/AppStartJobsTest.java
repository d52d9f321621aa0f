/*
 * Covers the start jobs reached from the welcome entry and the main screen's first two tabs. These
 * are the first-run guide and the later auto-login, the featured tab, and the product list with
 * pull-to-refresh, countdown and detail opening by kind. A refused saved login is covered too.
 * Tests edit the base class's server state (users, catalogue, product records) and wait on the
 * fragments' public fields for loaded data. saveAccount writes the single encrypted row that the
 * splash login reads. assertNextScreen consumes one started intent per call, so successive taps
 * are checked in order.
 */
package com.ralsarex.finance.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralsarex.finance.activity.GushouDetailActivity;
import com.ralsarex.finance.activity.InsuranceDetailActivity;
import com.ralsarex.finance.activity.MainActivity;
import com.ralsarex.finance.activity.TicketDetailActivity;
import com.ralsarex.finance.bean.ProductsDto;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.JobTestBase;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.login.requestbean.LoginAccount;
import com.ralsarex.hjb.login.Splash2Activity;
import com.ralsarex.hjb.login.WelComeActivity;
import com.ralsarex.hjb.login.remote.LoginService;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.CryptoUtils;
import com.ralsarex.hjb.pub.util.ToastUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/** The app's start jobs 2, 12, 13 and 40 (job 1 is StartJobTest). */
public class AppStartJobsTest extends JobTestBase {

    /** Job 2, from WelComeActivity's launcher entry; LoginService.login logs in through fgview (onSuccess). */
    @Test
    public void guideOnFirstRunThenAutoLoginFromTheSavedAccount() throws Exception {
        server.state().addUser("13800000021", "abc12345");
        // The account is saved before the first run, yet the first start still shows the guide.
        saveAccount("13800000021", "abc12345");
        WelComeActivity welcome = launchEntry(WelComeActivity.class);
        ViewPager guide = welcome.findViewById(R.id.vp_content);
        assertEquals(3, guide.getAdapter().getCount());
        guide.setCurrentItem(2);
        // On the last of the three guide pages, the ll_pointer row is gone.
        assertEquals(View.GONE, welcome.findViewById(R.id.ll_pointer).getVisibility());
        click(welcome, R.id.btn_guide);
        // The guide button goes straight to the main screen.
        follow(MainActivity.class);
        // the next start skips the guide and logs in with the account saved in MARACANA_DB.db
        launchEntry(WelComeActivity.class);
        // The second launch skips the guide and passes through Splash2Activity before reaching the
        // main screen.
        follow(Splash2Activity.class);
        awaitScreen(MainActivity.class);
        assertTrue(VehicleApp.getInstance().isLoggedIn());
        // A server session for this phone shows the login actually reached the server.
        assertTrue(server.state().sessions.values().stream().anyMatch(s -> "13800000021".equals(s.phone)));
    }

    /** Job 12, from MainActivity's first tab. */
    @Test
    public void featuredTabShowsServerBannersAndFeaturedProductWhoseTapOpensItsDetail() {
        // Setting the featured id before the launch makes the first tab load P2001.
        server.state().catalogue.featuredProductId = "P2001";
        MainActivity main = mainLoggedIn("13800000022");
        ChoicenessFragment featured = fragment(main, ChoicenessFragment.class);
        waitFor("featured product", () -> "P2001".equals(featured.productId));
        // The tab's right-hand description is the product record's productDeadlineDesc.
        assertEquals(server.state().productRecord("P2001").getString("productDeadlineDesc"), featured.tv_rightproductdesc1.getText().toString());
        List<String> pictures = server.state().catalogue.activities.stream()
                .map(a -> ((JSONObject) a).getString("activityPictureUrl")).collect(Collectors.toList());
        // The banners follow the catalogue's activities in order. The fragment's picture list must
        // equal their activityPictureUrl values, and the inner ViewPager holds one page per
        // picture.
        waitFor("banners", () -> pictures.equals(featured.imageDescriptions));
        assertEquals(pictures.size(), ((ViewPager) featured.ivp_ad.getChildAt(0)).getAdapter().getCount());
        // The buy button opens the featured product's ticket detail, carrying its id in the "id"
        // extra.
        click(main, R.id.btn_buy);
        assertNextScreen(TicketDetailActivity.class, "P2001");
    }

    /** Job 13, from MainActivity's second tab; job 40: MainActivity starts with no update prompt. */
    @Test
    public void productTabListsServerProductsReloadsOnPullAndOpensDetailsByKind() {
        // No login here: the product tab loads without one.
        launchApp();
        MainActivity main = awaitScreen(MainActivity.class);
        click(main, R.id.cb_finance);
        FinanceFragment list = fragment(main, FinanceFragment.class);
        // The list counts as loaded once the fragment holds as many products as the catalogue. No
        // update prompt may be showing at that point, which is job 40.
        waitFor("product list", () -> list.products.size() == server.state().catalogue.products.size());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("no update prompt", shown == null || !shown.isShowing());

        // Renaming a product on the server makes the reload visible in the list.
        server.state().productRecord("P1002").put("productName", "稳盈180天加推");
        // the first pull after the load, with touch events
        pullDown(list.ptrlv_selected_finance);
        waitFor("reloaded list", () -> list.products.stream().anyMatch(p -> "稳盈180天加推".equals(p.getProductName())));
        // P1004 opens at the start of the day after tomorrow: its row counts down more than a day
        ListView rows = list.ptrlv_selected_finance.getRefreshableView();
        // The row is the product's index plus 1 for the list's leading row. For index 3 the row is
        // 4, and with 2 as the first visible position, getChildAt(2) is that row.
        int row = 1 + list.products.indexOf(list.products.stream().filter(p -> "P1004".equals(p.getProductId())).findFirst().get());
        rows.setSelection(row);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String left = ((TextView) rows.getChildAt(row - rows.getFirstVisiblePosition()).findViewById(R.id.cdr_countdown)).getText().toString();
        // The text reads one day plus hh:mm:ss, such as "1天05:12:09", because the opening lies
        // between 24 and 48 hours away.
        assertTrue(left, left.matches("1天\\d\\d:\\d\\d:\\d\\d"));

        // Kinds "2", "1" and "0" open the gushou, ticket and insurance details. Only the insurance
        // tap checks an id, P3001.
        tapFirst(list, "2");
        assertNextScreen(GushouDetailActivity.class, null);
        tapFirst(list, "1");
        assertNextScreen(TicketDetailActivity.class, null);
        tapFirst(list, "0");
        assertNextScreen(InsuranceDetailActivity.class, "P3001");
    }

    /**
     * The harmless mistake: a wrong saved password lands on MainActivity logged out. LoginService
     * gives its callback the server's error status (the splash's wrapper drops it).
     */
    @Test
    public void wrongSavedPasswordLandsOnMainLoggedOut() throws Exception {
        server.state().addUser("13800000023", "abc12345");
        LoginAccount account = new LoginAccount();
        account.setLoginName("13800000023");
        account.setPassword("wrong999");
        // A one-slot array lets the anonymous callback store the status; waitFor polls until
        // onError fills it.
        HttpResponse.ResponseStatus[] error = new HttpResponse.ResponseStatus[1];
        LoginService.getInstance().login(account, RuntimeEnvironment.getApplication(), new VehicleActivity.VehicleActivityCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(HttpResponse.ResponseStatus status) {
                error[0] = status;
            }
        }, false, null);
        waitFor("login error", () -> error[0] != null);
        // The server answers the wrong password with code 1 and the wrong-credentials message.
        assertEquals(1, error[0].getCode());
        assertEquals("用户名或密码错误", error[0].getMessage());

        saveAccount("13800000023", "wrong999");
        // isFirstLoad false skips the guide, so the welcome entry goes on to the splash.
        PrefsStore.putBoolean("isFirstLoad", false);
        launchEntry(WelComeActivity.class);
        follow(Splash2Activity.class);
        awaitScreen(MainActivity.class);
        assertFalse(VehicleApp.getInstance().isLoggedIn());
    }

    /** Saves the account as the login callbacks do (LoginResponseCallback): encrypted, the only row. */
    private static void saveAccount(String phone, String password) throws Exception {
        LoginAccount account = new LoginAccount();
        account.setLoginName(phone);
        // The password is stored encrypted with the key from ToastUtil, matching the login
        // callbacks' form.
        account.setPassword(CryptoUtils.encrypt(ToastUtil.getEncryptKey(), password));
        account.setIsMsgLog("false");
        // Deleting every row first keeps this account the only one.
        VehicleApp.getInstance().getDatabase().deleteAll(LoginAccount.class);
        VehicleApp.getInstance().getDatabase().save(account);
    }

    /** MainActivity after the start's auto-login of a real-name user whose gesture lock is off. */
    private MainActivity mainLoggedIn(String phone) {
        server.state().addUser(phone, "abc12345");
        server.state().openAccount(phone, "张三", "11010519491231002X");
        saveLoginWithGestureOff(phone, "abc12345");
        launchApp();
        return awaitScreen(MainActivity.class);
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Searches the support fragment manager's fragments for the first one of the given type,
        // and fails the test if none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the list's first product of the kind that is on sale. */
    private static void tapFirst(FinanceFragment list, String productType) {
        ListView rows = list.ptrlv_selected_finance.getRefreshableView();
        for (int i = 0; i < list.products.size(); i++) {
            ProductsDto p = list.products.get(i);
            // Products with status "2" are skipped. The adapter position is i + 1 because of the
            // list's leading row, and the view is built from the adapter, so no scrolling is
            // needed.
            if (productType.equals(p.getProductType()) && !"2".equals(p.getStatus())) {
                rows.performItemClick(rows.getAdapter().getView(i + 1, null, rows), i + 1, 0);
                return;
            }
        }
        throw new AssertionError("no product of type " + productType);
    }

    private static void assertNextScreen(Class<?> screen, String productId) {
        // Each call consumes the next started intent, so successive calls see successive starts. A
        // null productId skips the extra check.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        if (productId != null) assertEquals(productId, next.getStringExtra("id"));
    }
}
