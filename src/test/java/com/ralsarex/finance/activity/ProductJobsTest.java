/*
 * Walks the product screens from the finance tab's list through detail, risk assessment, ordering
 * and payment. Each test seeds the stub server first, and afterwards checks the amounts and
 * holdings the server recorded. registeredWithAccount creates the user with an opened account and
 * a stored gesture lock setting. startApp then launches the app either logged out or with saved
 * credentials, and openProduct finds a product by id in the list and follows to its detail screen.
 * Amounts in server state are in fen while the screens show yuan, so 1000 yuan is checked as
 * 100000; the quiz, the pay screen, the pay password and the network toast each have a helper the
 * tests reuse.
 */
package com.ralsarex.finance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.finance.bean.ProductsDto;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.dialog.FinanceCancelDialog;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.hjb.JobTestBase;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

/** Jobs 14-17: product details, risk assessment, buying a fixed-income product, buying insurance. */
public class ProductJobsTest extends JobTestBase {
    /**
     * PHONE is both the login and the insured's phone typed into the form; ID_NO is both the
     * opened account's id number and the insured's certificate number.
     */
    private static final String PHONE = "13900000011", PWD = "abc12345", ID_NO = "320102199003070025";

    @Test
    public void detailScreensShowTheProductAndBuyPassesLoginGateAndRiskCheck() {
        State.User user = registeredWithAccount();
        // A stored level dated today means buying P1001 after the login goes straight to the pay
        // screen without a quiz.
        user.riskLevel = "04";
        user.riskDate = server.state().today().toString();
        // startApp(false) leaves the app logged out.
        MainActivity main = startApp(false);
        // Each product type opens its own detail screen class; its fields are read only after the
        // product has loaded.
        TicketDetailActivity ticket = openProduct(main, "P2001", TicketDetailActivity.class);
        waitFor("ticket detail", () -> ticket.product != null);
        assertEquals("票据宝1个月", ticket.tv_name.getText().toString());
        assertEquals("100", ticket.tv_start_money.getText().toString());
        assertEquals("1000000元", ticket.tv_finance_money.getText().toString());
        // The day count and its unit are separate views, joined here.
        assertEquals("30天", ticket.tv_days.getText().toString() + ticket.tv_unit.getText());
        InsuranceDetailActivity insurance = openProduct(main, "P3001", InsuranceDetailActivity.class);
        waitFor("insurance detail", () -> insurance.product != null);
        assertEquals("1000", insurance.tv_start_money.getText().toString());
        assertEquals("15天", insurance.tv_hesitation.getText().toString());
        assertEquals("产品期限：365天", insurance.tv_unit.getText().toString());
        GushouDetailActivity gushou = openProduct(main, "P1001", GushouDetailActivity.class);
        waitFor("gushou detail", () -> gushou.productDetail != null);
        assertEquals("5.3%", gushou.tv_annual_interest.getText().toString());
        assertEquals("1000", gushou.tv_start_money.getText().toString());
        // Three views are joined: 90, 天 and 到期不续约.
        assertEquals("90天到期不续约", gushou.tv_days.getText().toString() + gushou.tv_unit.getText() + gushou.tv_finance_type.getText());
        // logged out: the buy button leads through the login screens, then the risk check
        click(gushou, R.id.btn_buy);
        PhoneNumInputActivity phone = follow(PhoneNumInputActivity.class);
        // The digits are appended one at a time, so the field's text-change handling sees each
        // one.
        for (char digit : PHONE.toCharArray()) phone.et_phonenum.append(String.valueOf(digit));
        click(phone, R.id.btn_next);
        LoginActivity login = awaitScreen(LoginActivity.class);
        login.et_password.setText(PWD);
        click(login, R.id.btn_next);
        GushouTicketPayActivity pay = awaitScreen(GushouTicketPayActivity.class);
        // The pay screen gets the product id P1001 as its id extra.
        assertEquals("P1001", pay.getIntent().getStringExtra("id"));
    }

    @Test
    public void riskQuizIsScoredByTheServerAndTheResultDecidesTheBuy() {
        State.User user = registeredWithAccount();
        // Level 02 dated today is shown as 稳健型 and is not enough for P1003, so buying opens the
        // assessment.
        user.riskLevel = "02";
        user.riskDate = server.state().today().toString();
        MainActivity main = startApp(true);
        GushouDetailActivity gushou = openProduct(main, "P1003", GushouDetailActivity.class);
        waitFor("gushou detail", () -> gushou.productDetail != null);
        click(gushou, R.id.btn_buy);
        RiskAssessmentActivity assessment = awaitScreen(RiskAssessmentActivity.class);
        assertEquals("您的风险评估等级为“稳健型”", assessment.tv_line1.getText().toString());
        click(assessment, R.id.btn_buy);
        // still too low: 完成 goes back to the assessment, whose button starts the quiz again
        RiskAssessResultActivity low = answerQuiz(0);
        click(low, R.id.btn_complete);
        click(follow(RiskAssessmentActivity.class), R.id.btn_buy);
        // too low again: 重新评测 starts the quiz once more
        click(answerQuiz(0), R.id.tv_reassess);
        // The last answer to every question scores 激进型; the server stores it as level 07, and the
        // buy then goes on to the pay screen for 进取一年期.
        RiskAssessResultActivity result = answerQuiz(3);
        assertEquals("激进型", result.tv_type.getText().toString());
        assertEquals("07", server.state().user(PHONE).riskLevel);
        click(result, R.id.btn_complete);
        GushouTicketPayActivity pay = awaitScreen(GushouTicketPayActivity.class);
        assertEquals("进取一年期", pay.productName);
    }

    @Test
    public void buyingAFixedIncomeProductWithThePayPasswordMakesAHoldingAndLowersTheBalance() {
        // 200000 fen is a balance of 2000 yuan.
        GushouTicketPayActivity pay = payScreenWithBalance(200000);
        pay.et_money.setText("3000");
        // 3000 yuan is above the 2000 yuan balance, so confirming brings up a FinanceCancelDialog
        // instead of the password dialog.
        click(pay, R.id.btn_confirm);
        assertTrue(ShadowDialog.getLatestDialog() instanceof FinanceCancelDialog);
        pay.et_money.setText("1000");
        // 1000 yuan at 4.5 % over 30 days of a 360-day year
        assertEquals("3.75", pay.tv_esti_money.getText().toString());
        click(pay, R.id.btn_confirm);
        // 111111 is not the pay password set for this user.
        typePayPassword("111111");
        // 3916: the server counts the try and its message is shown
        waitFor("wrong password message", () -> "支付密码错误，还可输入4次".equals(latestNetworkToast()));
        // After the refusal the pay dialog is closed, so confirming again opens a new password
        // entry.
        assertFalse(pay.payDialog.isShowing());
        click(pay, R.id.btn_confirm);
        // This is the pay password given to setPayPassword.
        typePayPassword("135790");
        GushouTicketPaySuccessActivity success = awaitScreen(GushouTicketPaySuccessActivity.class);
        assertEquals("1000元", success.tv_money.getText().toString());
        assertEquals("3.75元", success.tv_esti_money.getText().toString());
        State.User user = server.state().user(PHONE);
        // 200000 fen minus the 1000 yuan bought leaves 100000 fen, and the holding records the
        // same 100000.
        assertEquals(100000, user.balance);
        // P2001 is the ticket product the pay screen was opened for.
        assertEquals("P2001", user.holdings.get(0).productId);
        assertEquals(100000, user.holdings.get(0).amount);
    }

    @Test
    public void buyingInsuranceTakesTheInsuredDataUnderwritesAndPaysBySms() {
        registeredWithAccount();
        MainActivity main = startApp(true);
        InsuranceDetailActivity detail = openProduct(main, "P3001", InsuranceDetailActivity.class);
        waitFor("insurance detail", () -> detail.product != null);
        click(detail, R.id.btn_buy);
        FinanceEnterInfoActivity form = follow(FinanceEnterInfoActivity.class);
        // The form is ready once the unit price prefill has arrived.
        waitFor("prefill", () -> form.unitPrice != null);
        // Two taps on increase give 3000.00; the confirm screen shows it as 3,000.00 and the
        // holding stores it as 300000 fen.
        click(form, R.id.iv_increase);
        click(form, R.id.iv_increase);
        assertEquals("3000.00", form.tv_money.getText().toString());
        form.et_name.setText("张三");
        form.cer_card_no.setText(ID_NO);
        form.et_phone.setText(PHONE);
        form.et_address_detail.setText("中山路1号");
        form.et_email.setText("zs@example.com");
        click(form, R.id.ll_address);
        ProvinceListActivity provinces = follow(ProvinceListActivity.class);
        waitFor("provinces", () -> provinces.adapter != null);
        // Position 2 is 江苏省; in the city list that opens next, position 0 is 南京市; both are written
        // back into the form.
        provinces.lv_location.performItemClick(null, 2, 2);
        CityListActivity cities = follow(CityListActivity.class);
        waitFor("cities", () -> cities.cityAdapter != null);
        cities.lv_location.performItemClick(null, 0, 0);
        assertEquals("江苏省", form.tv_province.getText().toString());
        assertEquals("南京市", form.tv_city.getText().toString());
        click(form, R.id.btn_next);
        FinanceConfirmInfoActivity confirm = follow(FinanceConfirmInfoActivity.class);
        assertEquals("3,000.00", confirm.tv_money.getText().toString());
        // no supported bank comes with the pay screen: sending the code asks for one
        String[] supported = server.state().catalogue.supportBanks.put("1", new String[0]);
        click(confirm, R.id.btn_next);
        FinanceInsurancePayActivity pay = awaitScreen(FinanceInsurancePayActivity.class);
        pay.et_card_no.setText("6222020000000000001");
        click(pay, R.id.tv_send_code);
        // With no supported bank, sending the code just shows the prompt asking for a bank card.
        assertEquals("请选择银行卡", ((TextView) pay.findViewById(R.id.tv_prompt)).getText().toString());
        server.state().catalogue.supportBanks.put("1", supported);
        click(pay, R.id.ll_choose_bank);
        // The start intent is peeked before follow so it can be handed back through receiveResult
        // below.
        Intent choose = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        FinanceBankCardListActivity banks = follow(FinanceBankCardListActivity.class);
        waitFor("supported banks", () -> banks.adapter != null);
        banks.lv_card.performItemClick(null, 0, 0);
        // The card list's result code and intent reach the pay screen as if that screen had
        // finished, which fills in the chosen bank's name.
        shadowOf(pay).receiveResult(choose, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", pay.tv_bank_name.getText().toString());
        click(pay, R.id.tv_send_code);
        // The SMS code shows up in server state only once the send request reaches the server,
        // hence the wait.
        waitFor("pay sms", () -> server.state().smsCode(PHONE, "6") != null);
        pay.et_code.setText(server.state().smsCode(PHONE, "6"));
        click(pay, R.id.btn_next);
        FinancePaySuccessActivity success = awaitScreen(FinancePaySuccessActivity.class);
        State.User user = server.state().user(PHONE);
        // The success screen's order number must be the one the server stored with the holding.
        assertEquals(user.holdings.get(0).orderId, success.tv_order_no.getText().toString());
        assertEquals("P3001", user.holdings.get(0).productId);
        assertEquals(300000, user.holdings.get(0).amount);
    }

    @Test
    public void anAmountBelowTheMinimumIsRefusedBeforeThePayPassword() {
        GushouTicketPayActivity pay = payScreenWithBalance(500000);
        // 50 is below the ticket's start money of 100.
        pay.et_money.setText("50");
        click(pay, R.id.btn_confirm);
        assertEquals("购买金额必须高于起购金额", ShadowToast.getTextOfLatestToast());
        // The pay dialog field is still null, so the amount check fails before the dialog is ever
        // made.
        assertNull(pay.payDialog);
        assertTrue(server.state().user(PHONE).holdings.isEmpty());
    }

    /** Follows the quiz that was started and gives every question the answer at that position; the result screen. */
    private RiskAssessResultActivity answerQuiz(int answer) {
        RiskAssessQuizActivity quiz = follow(RiskAssessQuizActivity.class);
        waitFor("questions", () -> quiz.answerAdapter != null);
        // The same position is clicked answerCount times; each click answers the question on
        // screen at that moment.
        for (int i = 0; i < quiz.answerCount; i++) {
            quiz.lv_answers.performItemClick(null, answer, answer);
        }
        RiskAssessResultActivity result = awaitScreen(RiskAssessResultActivity.class);
        // The result screen is returned only once its risk state has arrived.
        waitFor("level", () -> result.riskState != null);
        return result;
    }

    /** A ticket product's pay screen for a logged-in user with a pay password and balance fen. */
    private GushouTicketPayActivity payScreenWithBalance(long balance) {
        registeredWithAccount();
        server.state().setPayPassword(PHONE, "135790");
        server.state().deposit(PHONE, balance);
        // Level 02 dated today lets the ticket buy reach the pay screen without the assessment.
        server.state().user(PHONE).riskLevel = "02";
        server.state().user(PHONE).riskDate = server.state().today().toString();
        MainActivity main = startApp(true);
        TicketDetailActivity ticket = openProduct(main, "P2001", TicketDetailActivity.class);
        waitFor("ticket detail", () -> ticket.product != null);
        click(ticket, R.id.btn_buy);
        GushouTicketPayActivity pay = follow(GushouTicketPayActivity.class);
        // The pay screen is returned only once the account info holding the balance has loaded.
        waitFor("balance", () -> pay.accountInfo != null);
        return pay;
    }

    /** The app from its launcher; with saved credentials it logs in at start, as loginAtStart does. */
    private MainActivity startApp(boolean loggedIn) {
        if (loggedIn) {
            // The credentials are saved before the launch so the start logs in with them.
            saveCredentials(PHONE, PWD);
        }
        launchApp();
        MainActivity main = awaitScreen(MainActivity.class);
        // Waits until VehicleApp's status reads "0", which the wait's label ties to the finished
        // login.
        if (loggedIn) waitFor("login with real name", () -> "0".equals(VehicleApp.getInstance().getStatus()));
        return main;
    }

    /** Opens a product from the list on MainActivity's second tab. */
    private <T extends Activity> T openProduct(MainActivity main, String productId, Class<T> screen) {
        click(main, R.id.cb_finance);
        ListView list = ((PullToRefreshListView) main.findViewById(R.id.ptrlv_selected_finance)).getRefreshableView();
        // More than one item is needed before the search, because index 0 is skipped below.
        waitFor("product list", () -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        // Index 0 is skipped, so only items from index 1 on are cast to ProductsDto.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (productId.equals(((ProductsDto) list.getAdapter().getItem(i)).getProductId())) {
                list.performItemClick(null, i, i);
                return follow(screen);
            }
        }
        // If no item matches, the test fails with the missing product's id.
        throw new AssertionError(productId + " not listed");
    }

    /** Types the six digits into the pay dialog's GridPasswordView. */
    private static void typePayPassword(String digits) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup grid = dialog.findViewById(R.id.et_verify_code);
        ((EditText) grid.getChildAt(0)).setText(digits);
    }

    /** Text of the network layer's latest toast (its own toast view). */
    private static String latestNetworkToast() {
        Toast toast = ShadowToast.getLatestToast();
        // Gives null when there is no toast yet or the toast has no custom view; otherwise it
        // gives the text of the view's tv_message.
        return toast == null || toast.getView() == null ? null
                : ((TextView) toast.getView().findViewById(R.id.tv_message)).getText().toString();
    }

    private State.User registeredWithAccount() {
        server.state().addUser(PHONE, PWD);
        server.state().openAccount(PHONE, "张三", ID_NO);
        // gesture lock already set up and switched off, so a login goes straight on
        UserLockBean lock = new UserLockBean();
        // Stored as JSON under the key userName followed by the phone number, where the app reads
        // the gesture setting for that user.
        lock.setType_sspwd("0");
        lock.setBtnstate(true);
        PrefsStore.putString("userName" + PHONE, JSON.toJSONString(lock));
        // The user is returned from server state; the tests set fields such as riskLevel and
        // riskDate on this object directly.
        return server.state().user(PHONE);
    }
}
