/*
 * Drives the wallet screens end to end under Robolectric against the stub server. Each test first
 * logs in through the start path and seeds the server's State (open account, bound card, deposit,
 * days of income) before any screen loads its data. It then reaches the screen from the assets
 * tab, works its views and checks both what is shown and what the server state holds. Amounts on
 * the server are in fen, so a typed 128.01 becomes 12 801. SMS codes are read back from the server
 * state by type: "0" opening, "1" transfer out, "2" and "3" pay password, "4" transfer in.
 */
package com.ralsarex.hjb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.ralsarex.finance.activity.MainActivity;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.framework.view.viewflow.ViewFlow;
import com.ralsarex.hjb.JobTestBase;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.CoordinateKeyValueBean;
import com.ralsarex.hjb.pub.webview.JsInvork;
import com.ralsarex.hjb.pub.webview.SynCookieWebActivity;
import com.ralsarex.hjb.widget.NodeProgress;
import com.ralsarex.hjb.widget.VerifyCodeDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.State;

/** Jobs 25-31: the hjb wallet. */
public class HjbWalletJobsTest extends JobTestBase {

    /**
     * walletHome binds only CARD; CARD2 is bound by the tests that need a second card, so they can
     * check which card the screens pick.
     */
    private static final String PHONE = "13900000014", PASSWORD = "abc12345", NAME = "张三", ID_NO = "11010519491231002X";
    private static final String CARD = "6222020000000014", CARD2 = "6217000000000014";

    /** Job 25: balance, yesterday's and accumulated income, income per 10 000 yuan, seven-day rates, banner. */
    @Test
    public void homeShowsBalanceIncomeRateAndBanner() {
        // 1 000 000 fen is 10 000.00 yuan; the two days of income raise the balance above the
        // deposit.
        HjbHomeActivity home = walletHome(1_000_000, 2);
        State.User user = server.state().user(PHONE);
        // lastEntry is the latest day in the user's incomes map, which is what the screen shows as
        // yesterday's income.
        long yesterday = user.incomes.lastEntry().getValue();
        assertTrue(yesterday > 0);
        waitFor("rates", () -> home.interestRate != null);
        assertEquals(MoneyFormatter.formatMoney(user.balance), home.moneyView.getText().toString());
        assertEquals(MoneyFormatter.formatMoney(yesterday), home.yesterdayIncomeView.getText().toString());
        // Only income adds to the deposited 1 000 000, so balance minus the deposit is the
        // accumulated income.
        assertEquals(MoneyFormatter.formatMoney(user.balance - 1_000_000), home.allIncomeView.getText().toString());
        double rate = server.state().catalogue.rate(server.state().today());
        // The rate is a yearly percentage spread over 365 days: a rate of 3.65 gives 10000 * 3.65
        // / 100 / 365 = 1.0000元.
        assertEquals(String.format("%.4f元", 10000 * rate / 100 / 365), home.tenThousandIncomeView.getText().toString());
        // The chart's list is a private field read by reflection, and it gets its own wait rather
        // than relying on the rates wait.
        waitFor("seven-day chart", () -> ReflectionHelpers.getField(home.chartView, "list") != null);
        java.util.List<CoordinateKeyValueBean> chart = ReflectionHelpers.getField(home.chartView, "list");
        assertEquals(7, chart.size());
        // The seventh point is today's rate; formatting it with formatRate before parsing matches
        // the rounding the chart holds.
        assertEquals(Float.parseFloat(MoneyFormatter.formatRate(rate)), chart.get(6).getValue(), 1e-6);
        ViewFlow banner = home.findViewById(R.id.vf_ads);
        // The banner container becomes visible only once the activities have arrived, so the
        // adapter is read after this wait.
        waitFor("banner", () -> home.findViewById(R.id.fl_ads).getVisibility() == View.VISIBLE);
        assertEquals(server.state().catalogue.activities.size(), banner.getAdapter().getCount());
        assertEquals(server.state().catalogue.activities.getJSONObject(0).getString("activityPictureUrl"), banner.getAdapter().getItem(0));
    }

    /** Job 26: from the web opening page's bridge: name, ID, phone, SMS code, then the account is open. */
    @Test
    public void openAccountWithSmsCode() {
        loginAtStart(PHONE, PASSWORD);
        HjbInputInfoActivity input = fromAssetsTab(HjbInputInfoActivity.class);
        // On this opening path the phone field is shown, so the phone typed below is sent with the
        // form.
        assertEquals(View.VISIBLE, input.findViewById(R.id.ll_phone).getVisibility());
        input.realNameEdit.setText(NAME);
        input.cardNumEdit.setText(ID_NO);
        input.phoneEdit.setText(PHONE);
        click(input, R.id.btn_code);
        // The code exists in server state only once the app's send request has been served, so the
        // test waits and then reads it rather than guessing it.
        waitFor("sms code", () -> server.state().smsCode(PHONE, "0") != null);
        input.codeEdit.setText(server.state().smsCode(PHONE, "0"));
        click(input, R.id.btn_apply);
        HjbEstablishResultActivity result = awaitScreen(HjbEstablishResultActivity.class);
        // Compared against the app's own string resource, so a change in wording is not a failure.
        assertEquals(input.getString(R.string.hjb_establish_success), ((TextView) result.findViewById(R.id.tv_result)).getText().toString());
        State.User user = server.state().user(PHONE);
        assertTrue(user.hjbOpen);
        assertEquals(NAME, user.acctName);
        // btn_left leads on to the wallet home; follow fails if any other screen starts.
        click(result, R.id.btn_left);
        follow(HjbHomeActivity.class);
    }

    /** Job 27: transfer in from the bound card with the SMS code; the result page shows it and the balance rises by the typed fen. */
    @Test
    public void transferInRaisesBalance() {
        // No deposit, so after the transfer the balance equals exactly the typed amount.
        HjbHomeActivity home = walletHome(0, 0);
        // The server's settle time for a transfer in is set to zero before the balance is checked
        // below.
        server.state().turnInSettleMs = 0;
        click(home, R.id.btn_roll_in);
        ZhuanRuActivity in = awaitScreen(ZhuanRuActivity.class);
        // This text appearing shows the screen has loaded its data before the amount is typed.
        waitFor("start of income", () -> in.incomeDoneView.getText().toString().contains("开始计算收益"));
        ((EditText) in.findViewById(R.id.et_jine)).setText("128.01");
        click(in, R.id.btn_apply);
        waitFor("sms dialog", () -> in.loadingDialog.isShowing());
        // The chosen code always differs from the real one: "111111" if the real code happens to
        // be "000000", otherwise "000000".
        enterCode(in.loadingDialog, "000000".equals(server.state().smsCode(PHONE, "4")) ? "111111" : "000000");
        // After the refusal the same dialog is still used, so the right code is typed into it
        // next.
        waitFor("refusal", () -> "短信验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        enterCode(in.loadingDialog, server.state().smsCode(PHONE, "4"));
        ZhuanZhangResultActivity result = awaitScreen(ZhuanZhangResultActivity.class);
        // 128.01 yuan is 12 801 fen, added to a starting balance of 0.
        assertEquals(12_801, server.state().user(PHONE).balance);
        // nodeTexts is null until the result detail has been loaded into the progress view.
        waitFor("result detail", () -> nodeTexts(result.progressView) != null);
        assertEquals("成功转入128.01元", nodeTexts(result.progressView)[0]);
        // laid out with wrap-content width, the titles beside the nodes keep the parent's width
        result.progressView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // With an AT_MOST spec of 480 the view takes the whole bound rather than shrinking to its
        // content.
        assertEquals(480, result.progressView.getMeasuredWidth());
    }

    /** Job 28: transfer out within the limit, confirmed with the SMS code of the dialog; the balance falls by the typed fen. */
    @Test
    public void transferOutLowersBalance() {
        // two cards, neither flagged as the default: the first is used
        ZhuanChuActivity out = transferOutScreen(1_000_000, false);
        // Both cards have isDefault false, and the first bound card, CARD, is the one the screen
        // takes.
        assertEquals(CARD, out.bankBean.getBankCardNo());
        // Before any transfer out today, three remain.
        assertEquals("今日还可以转出3次", ((TextView) out.findViewById(R.id.tv_income_done)).getText().toString());
        ((EditText) out.findViewById(R.id.et_jine)).setText("128.04");
        click(out, R.id.btn_apply);
        // Only a showing VerifyCodeDialog counts; see awaitDialog.
        Dialog dialog = awaitDialog();
        enterCode(dialog, server.state().smsCode(PHONE, "1"));
        awaitScreen(ZhuanZhangResultActivity.class);
        // 128.04 yuan is 12 804 fen, so the balance becomes 1 000 000 - 12 804 = 987 196.
        assertEquals(1_000_000 - 12_804, server.state().user(PHONE).balance);
        // The server counts each transfer out; one confirmed transfer makes it 1.
        assertEquals(1, server.state().user(PHONE).outCount);
    }

    /** Job 29: the statement lists the records, a pull refreshes it, and an income row opens its detail. */
    @Test
    public void statementListsRecordsAndShowsDetail() {
        // One deposit and one day of income give the two records the list waits for.
        HjbHomeActivity home = walletHome(2_000_000, 1);
        click(home, R.id.tv_money);
        HjbAccountStreamActivity stream = follow(HjbAccountStreamActivity.class);
        waitFor("records", () -> stream.items.size() == 2);
        ListView list = stream.listView.getRefreshableView();
        // Position 1 is the income row; the deposit record is below it.
        View earning = list.getAdapter().getView(1, null, list);
        assertEquals(stream.getString(R.string.hjb_earning), ((TextView) earning.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("+" + MoneyFormatter.formatMoney(server.state().user(PHONE).incomes.lastEntry().getValue()),
                ((TextView) earning.findViewById(R.id.tv_amount)).getText().toString());
        // 30 000 fen is 300.00 yuan, a third record that appears only after the refresh.
        server.state().deposit(PHONE, 30_000);
        // pullDown drags 590 px down; the pull stub halves that to 295, which must exceed its 60
        // dp threshold to start a refresh.
        pullDown(stream.listView);
        waitFor("refreshed records", () -> stream.items.size() == 3);
        View row = list.getAdapter().getView(1, null, list);
        // The new deposit now sits at position 1, above the earlier income, so newer records come
        // first.
        assertEquals("+300.00", ((TextView) row.findViewById(R.id.tv_amount)).getText().toString());
        list.performItemClick(row, 1, 0);
        HjbAccountStreamDetailActivity detail = awaitScreen(HjbAccountStreamDetailActivity.class);
        assertEquals("+300.00", ((TextView) detail.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals(stream.getString(R.string.hjb_incomedetail), ((TextView) detail.findViewById(R.id.tv_title_name)).getText().toString());
    }

    /** Job 30: accumulated income lists each day's income with bars scaled to the largest. */
    @Test
    public void accumulatedIncomeBarsScaleToMaximum() {
        // Three days of income give three rows with different values to scale.
        HjbHomeActivity home = walletHome(1_000_000, 3);
        click(home, R.id.ll_income_count);
        HjbAccumulateIncomeActivity income = follow(HjbAccumulateIncomeActivity.class);
        ListView list = ((PullToRefreshBase<ListView>) income.findViewById(R.id.plv_list)).getRefreshableView();
        // The adapter holds two rows besides the three income rows, hence 3 + 2; income rows are
        // read from position 1.
        waitFor("incomes", () -> list.getAdapter().getCount() == 3 + 2);
        State.User user = server.state().user(PHONE);
        long max = 0;
        // The largest income is the value every bar is scaled against.
        for (long v : user.incomes.values()) max = Math.max(max, v);
        for (int i = 1; i <= 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            // descendingMap puts the newest day first, matching row order: row i shows the (i -
            // 1)th newest income.
            long value = user.incomes.descendingMap().values().toArray(new Long[0])[i - 1];
            assertEquals(MoneyFormatter.formatMoney(value), ((TextView) row.findViewById(R.id.tv_value)).getText().toString());
            // A row's bar weight is value / max; for example 50 of a largest 200 gives 0.25, and
            // the largest gets 1.
            assertEquals((float) value / max, ((LinearLayout.LayoutParams) row.findViewById(R.id.v_bar).getLayoutParams()).weight, 1e-4);
        }
        // The screen's total is the same balance-minus-deposit figure the home screen shows.
        assertEquals(MoneyFormatter.formatMoney(user.balance - 1_000_000), income.totalView.getText().toString());
    }

    /** Job 31: the card list deletes a card through its row's delete view, and a tap chooses the card for the transfer. */
    @Test
    public void bankListDeletesAndChoosesCard() {
        HjbHomeActivity home = walletHome(0, 0);
        // With CARD from walletHome this makes three bound cards.
        server.state().bindCard(PHONE, CARD2, PHONE);
        server.state().bindCard(PHONE, "6228480000000014", PHONE);
        // none of the cards flagged as the default: the first is shown
        for (State.Card card : server.state().user(PHONE).cards) card.isDefault = false;
        click(home, R.id.btn_roll_in);
        ZhuanRuActivity in = awaitScreen(ZhuanRuActivity.class);
        assertEquals(CARD, in.bankBean.getBankCardNo());
        in.findViewById(R.id.frame__bank_wrapper).performClick();
        HjbBankListActivity banks = follow(HjbBankListActivity.class);
        waitFor("cards", () -> banks.bankList.size() == 3);
        ListView list = banks.listView.getRefreshableView();
        // Card rows start at position 1, so position 3 is the last bound card; its delete view
        // opens a confirmation dialog.
        list.getAdapter().getView(3, null, list).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor("card deleted", () -> banks.bankList.size() == 2);
        // The delete reached the server too, not only the screen's list.
        assertEquals(2, server.state().user(PHONE).cards.size());
        // After the delete, position 2 holds CARD2.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        waitFor("card chosen", banks::isFinishing);
        // Choosing a card makes it the default on the server.
        assertEquals(CARD2, server.state().user(PHONE).defaultCard().bankCardNo);
        // The two screens run under separate controllers, so the list's result is handed back to
        // the transfer-in screen by hand.
        shadowOf(in).receiveResult(shadowOf(in).getNextStartedActivityForResult().intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals(CARD2, in.bankBean.getBankCardNo());
        // The bank name shown is taken from the newly chosen card.
        assertEquals("中国建设银行", ((TextView) in.findViewById(R.id.tv_bank_name)).getText().toString());
    }

    /** A transfer out above the day's limit is refused on the screen: a toast, no code dialog, no transfer. */
    @Test
    public void transferOutAboveLimitIsRefused() {
        // 6 000 000 fen is 60 000.00 yuan, more than the 50 000.00 yuan limit, so the refusal
        // below comes from the limit and not from the balance.
        ZhuanChuActivity out = transferOutScreen(6_000_000, true);
        ((EditText) out.findViewById(R.id.et_jine)).setText("50000.01");
        click(out, R.id.btn_apply);
        assertEquals("不能超出您今日的可转出额度50,000.00元哦~", ShadowToast.getTextOfLatestToast());
        // The latest dialog may be some other kind; it just must not be the code dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof VerifyCodeDialog);
        // Nothing was transferred, so the balance still equals the deposit.
        assertEquals(6_000_000, server.state().user(PHONE).balance);
    }

    /**
     * Jobs 32 and 34 on the hjb screens (opened by the manifest name; nothing in the app starts them):
     * set with an SMS code, a mismatched repeat refused, reset, and the change screen takes the new one.
     */
    @Test
    public void setAndResetThePayPasswordOnTheHjbPaySettingScreens() {
        loginAtStart(PHONE, PASSWORD);
        MyPaySettingActivity settings = start(MyPaySettingActivity.class,
                new android.content.Intent().setClassName(RuntimeEnvironment.getApplication(), "com.ralsarex.hjb.activity.MyPaySettingActivity"));
        // userBean is filled from the server; until then the screen cannot tell whether a pay
        // password exists.
        waitFor("user info", () -> settings.userBean != null);
        click(settings, R.id.ll_noset);
        // Type "2" is the code for setting a pay password.
        SetingPayPwdActivity set = throughSmsCode("2");
        typePayPassword(set, "135790");
        typePayPassword(set, "135791");
        assertEquals("您两次输入的密码不一致!", ShadowToast.getTextOfLatestToast());
        // After the refusal one more matching entry is enough to finish, so the first entry is
        // kept.
        typePayPassword(set, "135790");
        waitFor("pay password set", set::isFinishing);
        assertEquals("135790", server.state().user(PHONE).payPassword);
        // The settings screen reloads its user after the set screen closes; the flag turns to "1".
        waitFor("flag refreshed", () -> "1".equals(settings.userBean.getPayPasswordFlag()));
        click(settings, R.id.ll_noset);
        // The pay password now exists, so ll_noset leads to the change-or-reset screen instead.
        click(follow(Mychange_resetPaypwdActivity.class), R.id.ll_modifypwd);
        // Type "3" is the code for resetting.
        SetingPayPwdActivity reset = throughSmsCode("3");
        typePayPassword(reset, "975310");
        typePayPassword(reset, "975310");
        waitFor("pay password reset", reset::isFinishing);
        assertEquals("975310", server.state().user(PHONE).payPassword);
        click(settings, R.id.ll_noset);
        click(follow(Mychange_resetPaypwdActivity.class), R.id.ll_changepwd);
        ResetPwdActivity change = follow(ResetPwdActivity.class);
        typePayPassword(change, "975310");
        // Typing the current password, the reset one, moves the change screen on to step 2.
        waitFor("new password accepted", () -> change.step == 2);
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Logs in at start, gives the user an open wallet with a bound card, the deposit and the days of
     * income, then opens the wallet home from the assets tab.
     */
    private HjbHomeActivity walletHome(long depositFen, int days) {
        // The login comes first; the server state below is seeded before any wallet screen asks
        // for it.
        loginAtStart(PHONE, PASSWORD);
        State st = server.state();
        // The account is opened before the card is bound to it.
        st.openAccount(PHONE, NAME, ID_NO);
        st.bindCard(PHONE, CARD, PHONE);
        st.setPayPassword(PHONE, "123456");
        if (depositFen > 0) st.deposit(PHONE, depositFen);
        // Advancing the days adds one income entry per day, which the home, statement and income
        // tests rely on.
        st.advanceDays(days);
        return fromAssetsTab(HjbHomeActivity.class);
    }

    /**
     * The assets tab's hjb entry: for an account the app does not know as open it loads the web opening
     * page, whose bridge (JsInvork.goToOpenMainView) asks the server and opens the next screen.
     */
    private <T extends Activity> T fromAssetsTab(Class<T> next) {
        MainActivity main = start(MainActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.cb_possessions);
        waitFor("assets tab", () -> main.findViewById(R.id.tv_my_hjb) != null);
        click(main, R.id.tv_my_hjb);
        SynCookieWebActivity web = follow(SynCookieWebActivity.class);
        // Calls the bridge method directly with null, as the opening page's script would.
        new JsInvork(web).goToOpenMainView(null);
        // The bridge first asks the server, so the next screen starts only after an answer and is
        // waited for.
        return awaitScreen(next);
    }

    private ZhuanChuActivity transferOutScreen(long depositFen, boolean withDefaultCard) {
        HjbHomeActivity home = walletHome(depositFen, 0);
        // With a second card and no default, the tests check that the first bound card is used.
        if (!withDefaultCard) {
            server.state().bindCard(PHONE, CARD2, PHONE);
            for (State.Card card : server.state().user(PHONE).cards) card.isDefault = false;
        }
        // The rates must be loaded before tapping transfer out.
        waitFor("rates", () -> home.interestRate != null);
        click(home, R.id.btn_roll_out);
        ZhuanChuActivity out = awaitScreen(ZhuanChuActivity.class);
        // The limit text contains "到账" only once the limits have arrived.
        waitFor("limits", () -> out.limitView.getText().toString().contains("到账"));
        return out;
    }

    /** MysmscodeActivity: the phone, the code the server sent for that type, then the next screen. */
    private SetingPayPwdActivity throughSmsCode(String type) {
        MysmscodeActivity sms = follow(MysmscodeActivity.class);
        ((EditText) sms.findViewById(R.id.et_smsphone)).setText(PHONE);
        // The send is served by the server, which records a code under the type this screen sends.
        click(sms, R.id.btn_sendcode);
        waitFor("sms code", () -> server.state().smsCode(PHONE, type) != null);
        ((EditText) sms.findViewById(R.id.et_smscode)).setText(server.state().smsCode(PHONE, type));
        click(sms, R.id.btn_next);
        // The next screen starts only after the server accepts the code, so it is waited for.
        return awaitScreen(SetingPayPwdActivity.class);
    }

    private static Dialog awaitDialog() {
        // The type check skips other dialogs such as a loading one; isShowing skips a code dialog
        // that has already been dismissed.
        waitFor("code dialog", () -> ShadowDialog.getLatestDialog() instanceof VerifyCodeDialog && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void enterCode(Dialog dialog, String code) {
        ((EditText) dialog.findViewById(R.id.et_verify_code)).setText(code);
        // Pressing ok sends the code; whether it passes is decided by the server's answer.
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    private static String[] nodeTexts(NodeProgress progress) {
        // Returns null until the progress view has received its texts, which lets waitFor poll on
        // it.
        return ReflectionHelpers.getField(progress, "nodeTexts");
    }
}
