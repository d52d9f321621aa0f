/*
 * Drives the app's bank card screens end to end under Robolectric against the stub server. Each
 * test seeds the server's state first (a user, an opened account, deposits or bound cards) and
 * later reads it back to check what the screens sent. Most tests enter through
 * mainWithOpenedAccount, which saves a login so the app starts logged in on MainActivity. From
 * there each test moves screen by screen with the base class's click, follow and awaitScreen, and
 * waits on asynchronous loads with waitFor. Private helpers cover the repeated paths: reaching the
 * card list, typing a card number, reading the rendered rows, opening a card's detail and picking
 * a dialog option, and a synthetic drag that asks the transaction list for its next page.
 */
package com.ralsarex.finance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.hjb.JobTestBase;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.activity.BindCardActivity;
import com.ralsarex.hjb.activity.BindCardResultActivity;
import com.ralsarex.hjb.activity.BindCardVerifyPhoneNumActivity;
import com.ralsarex.hjb.activity.InputBankCardNumActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 22 (e-account), 23 (bank cards: list, default, unbind) and 24 (bind a card). */
public class BankCardJobsTest extends JobTestBase {
    /**
     * PHONE is both the user's login and the reserved phone passed to bindCard; NAME is the holder
     * name the e-account and bind screens are expected to show.
     */
    static final String PHONE = "13900000022", NAME = "张三", ID_NO = "11010519491231002X";
    /**
     * Two 19-digit card numbers; the one bound first carries the default mark in the list test,
     * and a 16-digit prefix of ICBC is what gets typed when binding.
     */
    static final String ICBC = "6222020200112233445", CCB = "6217000011112222333";

    @Test
    public void eAccountShowsNumberHolderBalanceInstructionsAndTransactionsPageByPage() {
        MainActivity main = mainWithOpenedAccount();
        // Sixteen deposits of 1000 fen give a balance of 160.00 and 16 stream entries, one more
        // than the 15 the first page shows, so a second page is needed.
        for (int i = 1; i <= 16; i++) server.state().deposit(PHONE, 1000);
        click(main, R.id.cb_possessions);
        click(main, R.id.tv_e_bank_card);
        MyElectronicBankActivity bank = follow(MyElectronicBankActivity.class);
        // The screen counts as loaded once its instruction groups match the catalogue's count; the
        // holder fields are asserted only after that.
        waitFor("instructions", () -> bank.adapter.getGroupCount() == server.state().catalogue.eCardInstructions.size());
        String eAcNo = server.state().user(PHONE).eAcNo;
        // Spaces are stripped because the number is shown in groups.
        assertEquals(eAcNo, bank.cardIdView.getText().toString().replace(" ", ""));
        assertEquals(NAME, bank.nameView.getText().toString());
        assertEquals("160.00", bank.countRemainView.getText().toString());
        click(bank, R.id.btn_in);
        follow(ExchangExplainActivity.class);

        click(bank, R.id.btn_top_right_first);
        FinanceBankCardStreamActivity stream = follow(FinanceBankCardStreamActivity.class);
        waitFor("first page", () -> stream.items.size() == 15);
        ListView list = stream.listView.getRefreshableView();
        TextView amount = stream.adapter.getView(0, null, list).findViewById(R.id.tv_amount);
        // Row 0 shows one deposit of 1000 fen as +10.00.
        assertEquals("+10.00", amount.getText().toString());
        // Selecting the last row puts the list at its end, where the upward drag loads more rows
        // instead of scrolling.
        list.setSelection(list.getCount() - 1);
        pullUp(stream);
        waitFor("second page", () -> stream.items.size() == 16);
    }

    @Test
    public void bankCardsListSetDefaultAndUnbindAreReflected() {
        MainActivity main = mainWithOpenedAccount();
        // Both cards are bound on the server before the list opens, so its first load already
        // returns two.
        server.state().bindCard(PHONE, ICBC, PHONE);
        server.state().bindCard(PHONE, CCB, PHONE);
        click(main, R.id.cb_more);
        click(main, R.id.ll_bankcard);
        FinanceBankListActivity list = follow(FinanceBankListActivity.class);
        waitFor("cards", () -> list.banks.size() == 2);
        // rows gives each card as bank name, a space and the default mark, joined by |; ICBC,
        // bound first, carries the mark.
        assertEquals("中国工商银行 默认卡|中国建设银行 ", rows(list));

        // Position 1 is the CCB card, whose last four digits, 2333, the detail shows.
        ItemBankCardDetailActvity detail = openCard(list, 1);
        assertEquals("尾号2333", detail.tv_cardid.getText().toString());
        // Option one makes this card the default; the list updates and the detail screen finishes
        // by itself.
        chooseOption(detail, R.id.tv_option_one);
        waitFor("list shows the new default", () -> rows(list).equals("中国工商银行 |中国建设银行 默认卡"));
        assertTrue(detail.isFinishing());

        // Option two on the ICBC card unbinds it, which leaves CCB as the only card, and the
        // default one, both on screen and in server state.
        chooseOption(openCard(list, 0), R.id.tv_option_two);
        waitFor("list without the unbound card", () -> rows(list).equals("中国建设银行 默认卡"));
        assertEquals(CCB, server.state().user(PHONE).cards.get(0).bankCardNo);
        assertEquals(1, server.state().user(PHONE).cards.size());
    }

    @Test
    public void bindingACardLooksUpTheBankVerifiesAndBindsWithTheSmsCode() {
        FinanceBankListActivity list = bankListWithoutCards();
        // Only the first 16 of ICBC's 19 digits are typed; the bound card later carries exactly
        // that number.
        addCard(list, ICBC.substring(0, 16));
        BindCardActivity bind = awaitScreen(BindCardActivity.class);
        // The bank name is looked up from the typed number, and the holder name comes from the
        // opened account.
        assertEquals("中国工商银行", ((TextView) bind.findViewById(R.id.tv_bank_name)).getText().toString());
        assertEquals(NAME, ((TextView) bind.findViewById(R.id.tv_user_name)).getText().toString());
        click(bind, R.id.btn_next);
        BindCardVerifyPhoneNumActivity verify = awaitScreen(BindCardVerifyPhoneNumActivity.class);
        // a wrong code: the server's message, and the screen stays
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText("000000".equals(server.state().smsCode(PHONE, "5")) ? "111111" : "000000");
        click(verify, R.id.btn_next);
        waitFor("refusal", () -> "短信验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // peek leaves Robolectric's queue untouched; null means the wrong code started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(server.state().smsCode(PHONE, "5"));
        click(verify, R.id.btn_next);
        BindCardResultActivity result = awaitScreen(BindCardResultActivity.class);
        click(result, R.id.btn_apply);
        // The result screen's button leads to a new card list, and that list is checked rather
        // than the one the test began with.
        FinanceBankListActivity after = follow(FinanceBankListActivity.class);
        waitFor("the new card in the list", () -> after.banks.size() == 1);
        assertEquals(ICBC.substring(0, 16), after.banks.get(0).getBankCardNo());
        // The user's only card is stored with default flag Y.
        assertEquals("Y", after.banks.get(0).getDefaultFlag());
    }

    @Test
    public void aCreditCardNumberIsRefusedAndTheScreenStays() {
        // This number is refused on the input screen with the debit-card-only toast.
        addCard(bankListWithoutCards(), "6259650000111122");
        waitFor("refusal", () -> "请输入借记卡卡号".equals(ShadowToast.getTextOfLatestToast()));
        // No started activity remains queued after next is pressed.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A user with an open e-account and saved login (gesture lock off), on MainActivity after the app's start. */
    private MainActivity mainWithOpenedAccount() {
        server.state().addUser(PHONE, "abc12345");
        server.state().openAccount(PHONE, NAME, ID_NO);
        // The login is stored before launchApp so the start finds it and the app comes up logged
        // in.
        saveLoginWithGestureOff(PHONE, "abc12345");
        launchApp();
        return awaitScreen(MainActivity.class);
    }

    private FinanceBankListActivity bankListWithoutCards() {
        MainActivity main = mainWithOpenedAccount();
        click(main, R.id.cb_more);
        click(main, R.id.ll_bankcard);
        return follow(FinanceBankListActivity.class);
    }

    private void addCard(FinanceBankListActivity list, String number) {
        click(list, R.id.ll_item);
        InputBankCardNumActivity input = follow(InputBankCardNumActivity.class);
        ((EditText) input.findViewById(R.id.et_bank_no)).setText(number);
        click(input, R.id.btn_next);
    }

    /** What the card rows show: bank and default mark of each, after layout. */
    private static String rows(FinanceBankListActivity list) {
        StringBuilder shown = new StringBuilder();
        ListView view = list.listview_bankitems;
        // The loop stops one short of the child count, so the list's last child is not read as a
        // card row; only laid-out children are read, so the result depends on layout having run.
        for (int i = 0; i < view.getChildCount() - 1; i++) {
            View row = view.getChildAt(i);
            // Rows after the first are prefixed by |; a card without the mark leaves nothing after
            // the space, as in "中国建设银行 ".
            shown.append(i == 0 ? "" : "|").append(((TextView) row.findViewById(R.id.tv_bank)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.tv_bank_defult)).getText());
        }
        return shown.toString();
    }

    private ItemBankCardDetailActvity openCard(FinanceBankListActivity list, int position) {
        ListView view = list.listview_bankitems;
        // The child view at the same index as the adapter position is passed, which relies on the
        // cards being laid out from the top with no header row.
        view.performItemClick(view.getChildAt(position), position, position);
        return follow(ItemBankCardDetailActvity.class);
    }

    private static void chooseOption(ItemBankCardDetailActvity detail, int option) {
        // The top-right button opens the option dialog; the latest dialog is taken from
        // ShadowDialog and the chosen option is clicked on it directly.
        click(detail, R.id.btn_top_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
    }

    /** A drag upwards on the list's pull-to-refresh view, as a finger does at the end of the list. */
    private static void pullUp(FinanceBankCardStreamActivity stream) {
        // The coordinates come from the view's size, so the drag waits until the view has been
        // measured.
        waitFor("layout", () -> stream.listView.getHeight() > 0);
        long t = SystemClock.uptimeMillis();
        // The drag starts at mid-width, 10 px above the bottom edge.
        float x = stream.listView.getWidth() / 2f, y = stream.listView.getHeight() - 10;
        stream.listView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 40 px each, 10 ms apart, raise the finger 400 px in all.
        for (int i = 1; i <= 10; i++)
            stream.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        // The release lands at the last move's height, 120 ms after the down event.
        stream.listView.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 400, 0));
    }
}
