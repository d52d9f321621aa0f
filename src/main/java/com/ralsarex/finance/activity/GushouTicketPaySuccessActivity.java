/*
 * Shows the result of a completed purchase and lets the user leave the screen in one of three
 * ways. onCreate reads a serialized BuyProductResultDto and a product name from the launching
 * intent, then fills the text views. It shows the activity prompt only when the result's activity
 * flag is set. Each exit path posts a different MessageEvent code on the default EventBus and then
 * finishes, so other screens decide what to show next.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.bean.BuyProductResultDto;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import de.greenrobot.event.EventBus;

public class GushouTicketPaySuccessActivity extends VehicleActivity {

    private String productName;
    private BuyProductResultDto buyResult;
    @Bind(R.id.tv_product_name)
    TextView tv_product_name;
    @Bind(R.id.tv_activity_prompt)
    TextView tv_activity_prompt;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_esti_money)
    TextView tv_esti_money;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_pay_time)
    TextView tv_pay_time;

    @Bind(R.id.tv_buy)
    TextView tv_buy;
    @Bind(R.id.tv_view)
    TextView tv_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gushou_ticket_pay_success);
        // The "result" extra is required, because the next line calls isActivityFlag on it without
        // a null check.
        buyResult = (BuyProductResultDto) getIntent().getSerializableExtra("result");

        if (buyResult.isActivityFlag()) {
            tv_activity_prompt.setVisibility(View.VISIBLE);
            tv_activity_prompt.setText(buyResult.getActivityPrompt());
        } else {
            tv_activity_prompt.setVisibility(View.GONE);
        }
        productName = getIntent().getStringExtra("name");
        tv_product_name.setText(productName);
        // The buy amount and the expected earnings are divided by 100 before "元" is appended. For
        // example, a stored 150000 is shown as the result of 150000 / 100, which is 1500.
        tv_money.setText(MoneyFormatter.divide(buyResult.getBuyAmount(), "100") +"元");
        tv_esti_money.setText(MoneyFormatter.divide(buyResult.getExpectEarnings(), "100") +"元");
        tv_start_time.setText(buyResult.getStartRateDate());
        tv_end_time.setText(buyResult.getEndRateDate());
        tv_pay_time.setText(buyResult.getRePayDate());
    }

    @OnClick(R.id.tv_buy)
    public void buy(View view){
        // Asks listeners to show the finance list with a refresh, then closes this screen.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.MAINACTIVITY_SHOW_FINANCE_LIST_REFRESH, ""));
        finish();
    }
    @OnClick(R.id.tv_view)
    public void viewPossession(View view){
        // Posts the raw code 9001, not a named constant like the other handlers, and then closes
        // the screen.
        EventBus.getDefault().post(new MessageEvent(9001, ""));
        finish();
    }
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the title-bar back layout is handled. It posts the plain show-finance-list code,
        // without a refresh, and any other view id is ignored.
        if (i == R.id.btn_title_btn_back_layout) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.MAINACTIVITY_SHOW_FINANCE_LIST, ""));
            finish();

        }
    }
}
