/*
 * Runs the message centre, push broadcasts, the more tab, sharing and the in-app web pages against
 * the stub server, and checks both the screens and the server state they change. Screens are
 * reached with the base class's click, follow and awaitScreen, or with the local tap, which also
 * idles the main looper; dialogs are answered through ShadowDialog's latest dialog. Web pages are
 * driven without JavaScript: bridge builds the JSON call a page would make and hands it to the
 * WebView's chrome client as a prompt, with the loaded URL as its origin. nextScreen then takes
 * the started intent from Robolectric's queue. The app's static WebView cache is cleared before
 * and after each test and once inside the web test, so no WebView carries over between screens of
 * the same class.
 */
package com.ralsarex.finance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JsPromptResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.hjb.JobTestBase;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.activity.HjbHomeActivity;
import com.ralsarex.hjb.activity.HjbInputInfoActivity;
import com.ralsarex.hjb.activity.MessageWebActivity;
import com.ralsarex.hjb.login.LoginActivity;
import com.ralsarex.hjb.pub.webview.SynCookieWebActivity;
import com.ralsarex.hjb.pub.webview.WebViewManager;
import com.ralsarex.hjb.register.RegisterOneActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URLEncoder;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import stubserver.State;

/** Jobs 35 to 39: message centre, push, more tab, share, in-app web pages. */
public class MessagePushMoreWebJobsTest extends JobTestBase {

    /**
     * Every logged-in test uses this login; addUser and loginAtStart both take it.
     */
    private static final String PHONE = "13800001501", PASSWORD = "abc12345";

    /** Job 35. */
    @Test
    public void messageCentreListsOpensMarksReadDeletesOneThenAllAndTheBadgeFollows() {
        MainActivity main = loggedInMain();
        // badge reads the drawable resource the top-right button's background was made from;
        // ic_message_new is expected while the user has unread messages.
        waitFor("unread badge", () -> badge(main) == R.drawable.ic_message_new);
        click(main, R.id.btn_top_right);
        MessageCenterActivity centre = follow(MessageCenterActivity.class);
        // The first page holds the user's three messages.
        waitFor("first page", () -> centre.messages.size() == 3);
        // stored is the server's own list, so later deletions show up in it without another
        // lookup.
        List<State.Msg> stored = server.state().user(PHONE).messages;
        ListView list = centre.pslv_message.getRefreshableView();
        // the refresh header is the list's first row
        list.performItemClick(centre.adapter.getView(0, null, list), 1, 0);
        MessageDetailActivity detail = awaitScreen(MessageDetailActivity.class);
        assertEquals(stored.get(0).content, detail.tv_message_content.getText().toString());
        // After the detail opens, the first stored message's status is checked to read 2001.
        assertEquals("2001", stored.get(0).status);

        // Row 1's delete button asks for confirmation; the message leaves both the screen's list
        // and the server's only after OK.
        tap(centre.adapter.getView(1, null, list).findViewById(R.id.btn_delete));
        dialogButton(R.id.btn_ok);
        waitFor("one deleted", () -> centre.messages.size() == 2);
        assertEquals(2, stored.size());

        // The centre's top-right button deletes every message, again behind the confirm dialog.
        click(centre, R.id.btn_top_right);
        dialogButton(R.id.btn_ok);
        waitFor("all deleted", () -> centre.messages.isEmpty());
        assertTrue(stored.isEmpty());
        // Once every message is gone and the user goes back, the badge on MainActivity has to
        // switch to ic_message_no.
        centre.onBackPressed();
        waitFor("badge cleared", () -> badge(main) == R.drawable.ic_message_no);
    }

    /** Harmless mistake: cancelling the delete-all dialog keeps every message. */
    @Test
    public void cancellingClearAllKeepsTheMessages() {
        MainActivity main = loggedInMain();
        click(main, R.id.btn_top_right);
        MessageCenterActivity centre = follow(MessageCenterActivity.class);
        waitFor("first page", () -> centre.messages.size() == 3);
        click(centre, R.id.btn_top_right);
        // The counts are asserted at once, with no wait, because cancelling is expected to change
        // nothing.
        dialogButton(R.id.btn_cancle);
        assertEquals(3, centre.messages.size());
        assertEquals(3, server.state().user(PHONE).messages.size());
    }

    /** Job 36. */
    @Test
    public void openedPushNotificationStartsTheAppAtTheMessageCentre() {
        server.state().addUser(PHONE, PASSWORD);
        saveLoginWithGestureOff(PHONE, PASSWORD);
        Application app = RuntimeEnvironment.getApplication();
        // The registration and custom-message broadcasts only have to be logged under the JPush
        // tag; idling the looper lets the receivers run before the log is read.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID).putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-1501"));
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "custom-1501"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("JPush", "reg-1501"));
        assertTrue(logged("JPush", "custom-1501"));

        // The opened notification's extra is a JSON object; it should start the app at
        // SplashActivity flagged as coming from push, and the flag carries on through MainActivity
        // to the message centre.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"ot\":\"o1\",\"ap\":\"p1\"}"));
        SplashActivity splash = awaitScreen(SplashActivity.class);
        assertTrue(splash.isFromPush);
        assertTrue(awaitScreen(MainActivity.class).fromPush);
        MessageCenterActivity centre = awaitScreen(MessageCenterActivity.class);
        // The centre still loads the user's three messages, because the login was saved before the
        // broadcast.
        waitFor("messages", () -> centre.messages.size() == 3);
    }

    /** Job 37. */
    @Test
    public void moreTabOpensAboutUsWithVersionAndLinksAndCallsCustomerService() {
        // No user or login is set up here, so the app starts logged out.
        launchApp();
        MainActivity main = awaitScreen(MainActivity.class);
        click(main, R.id.cb_more);
        // Fragment index 3 is the more tab, whose view holds the entries tapped below.
        View more = main.fragments.get(3).getView();
        tap(more.findViewById(R.id.ll_aboutus));
        AboutUsActivity about = follow(AboutUsActivity.class);
        // The version line is the app name, a newline, then 1.0.
        assertEquals(about.getString(R.string.app_name) + "\n1.0", about.tvVersion.getText().toString());
        click(about, R.id.rl_abouthuifinance);
        MessageWebActivity page = follow(MessageWebActivity.class);
        // The about page is built on the stub server's base URL, with fromstate=app appended.
        assertEquals(server.baseUrl() + "/wechat/about-us.html?fromstate=app", loaded(page, R.id.wv_web));
        click(about, R.id.rl_feedback);
        FeedBackActivity feedback = follow(FeedBackActivity.class);
        assertEquals("意见反馈", ((TextView) feedback.findViewById(R.id.tv_title_name)).getText().toString());
        // The feedback field has no id here, so it is reached as the second child of the content
        // view's first child.
        assertEquals("请输入您的意见或建议", ((EditText) ((ViewGroup) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1)).getHint());

        tap(more.findViewById(R.id.ll_tel));
        // Calling from the dialog has to start an ACTION_CALL intent to the customer service
        // number.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_call));
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4001234567", call.getDataString());
    }

    /** Job 38. */
    @Test
    public void webPageShareReachesTheShareServiceAndShareFriendsShowsItsEntries() {
        SynCookieWebActivity web = hjbOpeningPage();
        // The share call's arguments are image URL, title, text and link; the share service's log
        // line is the quoted title followed by the link.
        bridge(web, "share", server.baseUrl() + "/static/img/banner1.png", "开通慧驾宝", "一起来", server.baseUrl() + "/x.html");
        assertTrue(logged("ShareService", "\"开通慧驾宝\" " + server.baseUrl() + "/x.html"));

        // ShareFriendsActivity is started directly with an empty intent.
        ShareFriendsActivity friends = start(ShareFriendsActivity.class, new Intent());
        assertEquals(4, friends.gridView.getAdapter().getCount());
        assertEquals("微信", friends.shareItems.get(0).getSharename());
    }

    /** Job 39. */
    @Test
    public void webPagesLoadRewrittenWithSessionCookiesAndTheirCallsOpenAppScreens() throws Exception {
        // logged out: a home banner's activity page loads straight from the server
        launchApp();
        MainActivity main = awaitScreen(MainActivity.class);
        ViewGroup banner = main.findViewById(R.id.ivp_ad);
        waitFor("banner pages", () -> banner.getChildCount() > 0 && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0);
        tap(((ViewGroup) banner.getChildAt(0)).getChildAt(0));
        SynCookieWebActivity activityPage = follow(SynCookieWebActivity.class);
        // Logged out, the banner's page is loaded directly, with no portal login in front of it.
        assertEquals(server.baseUrl() + "/static/page/activity1.html?fromstate=app", loaded(activityPage, R.id.wv_instance));
        // a page on another host gets no answer
        bridgeFrom("https://other.example/page.html", activityPage, "toLogin");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        // Called from the loaded page's own URL, toLogin and toRegister each start their screen.
        bridge(activityPage, "toLogin");
        nextScreen(LoginActivity.class);
        bridge(activityPage, "toRegister");
        nextScreen(RegisterOneActivity.class);

        // logged in: the page goes through the portal login with the session cookies synced
        WebViewManager.clear();
        SynCookieWebActivity web = hjbOpeningPage();
        // This is the page the opening entry targets; logged in, it is reached through the portal
        // login rather than loaded directly.
        String page = "https://finance.example/modules/hjb/open/index-app-login.html?fromstate=app";
        // The loaded URL must be the portal login with any appId and the page URL-encoded as
        // service; Pattern.quote keeps the dots and question marks of the fixed parts literal.
        assertTrue(loaded(web, R.id.wv_instance).matches(
                java.util.regex.Pattern.quote(server.baseUrl() + "/portal/login?appId=") + ".*&service=" + java.util.regex.Pattern.quote(URLEncoder.encode(page, "utf-8"))));
        String cookies = CookieManager.getInstance().getCookie(server.baseUrl() + "/portal/login");
        // The cookie synced for the portal must carry the JSESSIONID of a server session that
        // belongs to this user.
        assertTrue(server.state().sessions.values().stream().anyMatch(session -> PHONE.equals(session.phone) && cookies.contains("JSESSIONID=" + session.id)));

        // Without an opened account goToOpenMainView leads to the info input screen; after
        // openAccount on the server, the same call leads to HjbHomeActivity with checked set to
        // true.
        bridge(web, "goToOpenMainView");
        nextScreen(HjbInputInfoActivity.class);
        server.state().openAccount(PHONE, "张三", "110101199003074514");
        bridge(web, "goToOpenMainView");
        assertTrue(nextScreen(HjbHomeActivity.class).getBooleanExtra("checked", false));
        // toRealNameActivity passes its argument on as the phonenum extra.
        bridge(web, "toRealNameActivity", PHONE);
        assertEquals(PHONE, nextScreen(RealNameAuthenticationActivity.class).getStringExtra("phonenum"));
    }

    // ------------------------------------------------------------------ helpers

    @Before
    @After
    public void forgetCachedWebViews() {
        // the app keeps one WebView per screen class in a static cache that outlives a test (whose
        // screens are never destroyed, so their WebView would stay attached to them)
        WebViewManager.clear();
    }

    /** A logged-in user on the main screen (as the gesture setup after the start leaves it). */
    private MainActivity loggedInMain() {
        loginAtStart(PHONE, PASSWORD);
        // MainActivity is started directly instead of through launchApp.
        return start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The assets tab's wallet entry, for a user without the wallet: the web opening page. */
    private SynCookieWebActivity hjbOpeningPage() {
        MainActivity main = loggedInMain();
        click(main, R.id.cb_possessions);
        // Fragment index 2 is the assets tab.
        View possessions = main.fragments.get(2).getView();
        tap(possessions.findViewById(R.id.tv_my_hjb));
        return follow(SynCookieWebActivity.class);
    }

    /** A call linkage.method(args) of the loaded page as the bridge's prompt carries it to the chrome client. */
    private static void bridge(SynCookieWebActivity web, String method, String... args) {
        // The WebView's last loaded URL is given as the calling page, so the call comes from the
        // page the screen itself opened.
        bridgeFrom(loaded(web, R.id.wv_instance), web, method, args);
    }

    private static void bridgeFrom(String pageUrl, SynCookieWebActivity web, String method, String... args) {
        WebView view = web.findViewById(R.id.wv_instance);
        // The prompt text is a JSON object with method and args, with the arguments kept as an
        // array in the order given.
        String call = new JSONObject(java.util.Map.of("method", method, "args", new JSONArray(java.util.Arrays.asList(args)))).toString();
        // The default value hjb-bridge:linkage marks the prompt as a bridge call; the result's
        // listener does nothing because no answer is checked.
        shadowOf(view).getWebChromeClient().onJsPrompt(view, pageUrl, call, "hjb-bridge:linkage", new JsPromptResult(result -> { }));
        // Idling runs whatever the client posted, such as starting a screen, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextScreen(Class<?> expected) {
        // Waits for any started activity, then consumes it with getNextStartedActivity so the next
        // call sees the one after; the check compares fully qualified class names.
        waitFor(expected.getSimpleName(), () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String loaded(android.app.Activity screen, int webViewId) {
        WebView view = screen.findViewById(webViewId);
        // Gives the last URL passed to the WebView, not necessarily one that finished loading.
        return shadowOf(view).getLastLoadedUrl();
    }

    private static void dialogButton(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /** A click, then the looper runs (ButterKnife's debounce lets the next click through only then). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int badge(MainActivity main) {
        // getCreatedFromResId gives the resource id the background drawable was made from; callers
        // compare it with the two message icons.
        return shadowOf(main.btn_top_right.getBackground()).getCreatedFromResId();
    }

    private static boolean logged(String tag, String text) {
        // True when any entry logged under the tag contains the text; false when none does,
        // including when nothing was logged under it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) if (item.msg.contains(text)) return true;
        return false;
    }
}
