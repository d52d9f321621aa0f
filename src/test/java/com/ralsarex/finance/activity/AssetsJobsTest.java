/*
 * Checks the assets tab, the distribution chart, the current and past holding lists with their
 * details, the undo of a pending purchase and the surrender of an insurance policy against the
 * stub server's State. Every test starts from the @Before setup: a logged-in user with an opened
 * account, a bound card and a 1,000 yuan balance, to which each test adds holdings. Amounts given
 * to State are in cents (100000 shows as 1,000.00元), and advanceDays moves the server's clock so
 * holdings accrue interest or change state. The helpers chain: openFirstHolding opens the list
 * through openMyLc, which opens the assets tab through openAssets, and texts reads one text view
 * from each row of a list.
 */
package com.ralsarex.finance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralsarex.finance.adapter.MyHoldProductAdapter;
import com.ralsarex.finance.bean.AccountOnceProductsInfo;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.JobTestBase;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.State;

/** Jobs 18–21: assets overview, holdings and their details, undo of a pending purchase, surrender. */
public class AssetsJobsTest extends JobTestBase {
    private static final String PHONE = "13800001201";
    /**
     * The server state, kept so tests can add holdings, move time and read balances and orders
     * after acting on screens.
     */
    private State st;

    /** Logged in at start, then an opened e-account with a bound card and 1 000 yuan in it. */
    @Before
    public void loggedInWithAccount() {
        loginAtStart(PHONE, "abc12345");
        st = server.state();
        st.openAccount(PHONE, "张三", "11010519491231002X");
        st.bindCard(PHONE, "6222020000000000001", PHONE);
        // 100000 cents is the 1,000.00元 that the assets tab later shows for the account balance.
        st.deposit(PHONE, 100000);
    }

    @Test
    public void assetsTabShowsServerTotalsAndTheDistributionShowsEachKindsShare() {
        st.addHolding(PHONE, "P1002", 1000000, 10); // bank product, 9 days of interest at 5.2 %
        st.addHolding(PHONE, "P3001", 100000, 20);  // insurance, 20 days at 5.0 %
        launchApp(); // the app's start reads the account again, now opened
        waitFor("opened account", () -> VehicleApp.getInstance().getFinanceAccount() != null
                && "1".equals(VehicleApp.getInstance().getFinanceAccount().getIsOpenHjb()));
        // Clears the activities already started, so the next one taken is the screen that this
        // test opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MyPossesionFragment assets = openAssets();
        // 1,000 balance plus 10,000 and 1,000 principal plus 15.56 interest: 10,000 × 5.2% × 9 /
        // 365 ≈ 12.82 and 1,000 × 5.0% × 20 / 365 ≈ 2.74.
        assertEquals("12,015.56", assets.tv_total_possesion.getText().toString());
        assertEquals("15.56", assets.tv_total_income.getText().toString());
        // The last day's interest across both holdings: about 1.42 + 0.14 = 1.56.
        assertEquals("1.56", assets.tv_last_income.getText().toString());
        assertEquals("1,000.00元", assets.tv_hjb_tip.getText().toString());
        // Holdings only, without the account balance: 10,012.82 + 1,002.74 = 11,015.56.
        assertEquals("11,015.56元", assets.tv_lc_amount.getText().toString());

        assets.rl_total_possession.performClick();
        MyPossessionDistributionActivity chart = follow(MyPossessionDistributionActivity.class);
        // rows: 慧驾宝, 银行理财, 票据理财, 保险理财
        assertEquals(Arrays.asList("8.32%", "83.33%", "0.0%", "8.34%"), texts(chart.flv_product_distribution, R.id.tv_persent));
        assertEquals(Arrays.asList("1,000.00元", "10,012.82元", "0.00元", "1,002.74元"), texts(chart.flv_product_distribution, R.id.tv_amount));
    }

    @Test
    public void myLcListsHoldingsAndPastOnesWithTheirDetails() {
        st.addHolding(PHONE, "P1002", 1000000, 10);
        // Bought 40 days ago, so the one-month bill is already repaid and appears only among past
        // holdings.
        State.Holding bill = st.addHolding(PHONE, "P2001", 10000, 40); // one month: repaid by now
        MyLcActivity lc = openMyLc();
        MyHoldProductAdapter adapter = (MyHoldProductAdapter) lc.possessFragment.getAdapter();
        // Only the bank product is still held, so the current list has exactly one item.
        waitFor("holdings", () -> adapter.getCount() == 1);
        ListView list = lc.findViewById(R.id.lv_list);
        // Position 1, not 0, opens the first holding, the same as in openFirstHolding.
        list.performItemClick(null, 1, 0);
        MyHoldProductDetailActivity detail = follow(MyHoldProductDetailActivity.class);
        waitFor("holding detail", () -> detail.detailInfo != null);
        assertEquals("稳盈180天", detail.tv_product_name.getText().toString());
        assertEquals("10,000.00", detail.tv_total_amount.getText().toString());
        assertEquals("持有中", detail.tv_status.getText().toString());
        assertEquals("示例银行股份有限公司", texts(detail.fragment_info_list, R.id.tv_value).get(1));

        // The second tab reuses the same adapter, now filled with past holdings, so the test waits
        // for its item type to change.
        lc.tab_layout.getChildAt(1).performClick();
        waitFor("past holdings", () -> adapter.getCount() == 1 && adapter.getItem(0) instanceof AccountOnceProductsInfo);
        list.performItemClick(null, 1, 0);
        MyOnceHoldProductDetailActivity once = follow(MyOnceHoldProductDetailActivity.class);
        // Five rows: name, status, repaid amount, repayment date and order id, compared with the
        // values the server recorded on the holding.
        waitFor("past holding detail", () -> once.flv_redeem_detail.getChildCount() == 5);
        assertEquals(Arrays.asList("票据宝1个月", "已兑付", MoneyFormatter.formatMoney(bill.redeemAmount) + "元", bill.redeemDate, bill.redeemOrderId),
                texts(once.flv_redeem_detail, R.id.tv_value));
    }

    @Test
    public void pendingPurchaseUndoneFromItsDetailIsRefunded() {
        // Zero days held means interest has not started, so the order can still be undone.
        State.Holding order = st.addHolding(PHONE, "P1001", 500000, 0); // interest starts tomorrow
        long balance = st.user(PHONE).balance;
        MyHoldProductDetailActivity detail = openFirstHolding();
        undo(detail);
        ResultInfoActivity result = awaitScreen(ResultInfoActivity.class);
        assertEquals("您的订单撤销成功", result.tv_info.getText().toString());
        // Row 1 shows the refunded 500000 cents as 5,000.00元, and the balance grows by the same
        // amount.
        assertEquals("5,000.00元", texts(result.flv_attr, R.id.tv_value).get(1));
        assertEquals(balance + 500000, st.user(PHONE).balance);
        assertEquals("1", order.redeemStatus); // 已撤销
    }

    @Test
    public void insuranceSurrenderShowsAmountFeeAndNetThenEndsThePolicy() {
        // Held 20 days, so the surrender goes through a review step before it is paid out.
        State.Holding policy = st.addHolding(PHONE, "P3001", 100000, 20); // past the 15-day hesitation period
        MyHoldProductDetailActivity detail = openFirstHolding();
        click(detail, R.id.btn_chexiao);
        RefundInsuranceProductActivity refund = follow(RefundInsuranceProductActivity.class);
        waitFor("surrender figures", () -> refund.flv_refund_info.getChildCount() == 3);
        // Amount, fee and net: 1,000.00 less a 10.00 fee leaves 990.00.
        assertEquals(Arrays.asList("1,000.00元", "10.00元", "990.00元"), texts(refund.flv_refund_info, R.id.tv_value));
        click(refund, R.id.btn_refund);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
        awaitScreen(ResultInfoActivity.class);
        // Right after the request the policy is only under review; it ends once the days pass.
        assertEquals("review", policy.state);
        st.advanceDays(4); // past the next working day
        assertEquals("2", policy.redeemStatus); // 已退保
        // The payout is 99000 cents, the 990.00 net shown on the surrender screen.
        assertEquals(99000, st.user(PHONE).ledger.get(0).amount);
    }

    @Test
    public void undoOfAnOrderNoLongerPendingIsRefusedWithTheServersMessage() {
        State.Holding order = st.addHolding(PHONE, "P1001", 500000, 0);
        MyHoldProductDetailActivity detail = openFirstHolding();
        // Time moves after the detail screen has loaded, so the screen still offers undo and the
        // server has to refuse it.
        st.advanceDays(2); // interest has started while the screen was open
        long balance = st.user(PHONE).balance;
        undo(detail);
        waitFor("refusal", () -> "该订单已起息或已结束，不可撤销".equals(ShadowToast.getTextOfLatestToast()));
        // A refused undo opens no result screen and leaves the balance and the order unchanged.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(balance, st.user(PHONE).balance);
        assertEquals("hold", order.state);
    }

    private MyPossesionFragment openAssets() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        click(main, R.id.cb_possessions);
        // Index 2 of the main screen's fragments is the assets fragment shown by the assets tab
        // button; possessionData is set once the server's totals arrive.
        MyPossesionFragment assets = (MyPossesionFragment) main.fragments.get(2);
        waitFor("assets", () -> assets.possessionData != null);
        return assets;
    }

    private MyLcActivity openMyLc() {
        openAssets().getView().findViewById(R.id.tv_my_lc).performClick();
        return follow(MyLcActivity.class);
    }

    private MyHoldProductDetailActivity openFirstHolding() {
        MyLcActivity lc = openMyLc();
        waitFor("holdings", () -> lc.possessFragment.getAdapter().getCount() > 0);
        ((ListView) lc.findViewById(R.id.lv_list)).performItemClick(null, 1, 0);
        MyHoldProductDetailActivity detail = follow(MyHoldProductDetailActivity.class);
        waitFor("holding detail", () -> detail.detailInfo != null);
        return detail;
    }

    private void undo(MyHoldProductDetailActivity detail) {
        click(detail, R.id.btn_chexiao);
        // Confirms in the dialog that the undo button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_enter).performClick();
    }

    /** The text of the view with that id in each row of a list of rows. */
    private static List<String> texts(ViewGroup rows, int id) {
        // Each row must contain a TextView with the given id; the list keeps the rows' order.
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }
}
