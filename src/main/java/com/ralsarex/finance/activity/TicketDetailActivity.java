/*
 * Shows the details of one product. onCreate reads the "id" extra and requests the product detail.
 * bindProduct fills the bound views from a product and enables buying only for status "1". Buying
 * requires checkLogin to pass; the TICKET_DETAIL_BUY_TICKET event opens the same pay screen with
 * the same extras. buy, onEvent and formatRate read the product field, so it must be set before
 * they run.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.bean.ProductDetailDto;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

public class TicketDetailActivity extends VehicleActivity {

    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_bank_name)
    TextView tv_bank_name;
    @Bind(R.id.tv_activity_prompt)
    TextView tv_activity_prompt;
    @Bind(R.id.tv_annual_interest)
    TextView tv_annual_interest;
    @Bind(R.id.tv_days)
    TextView tv_days;
    @Bind(R.id.tv_unit)
    TextView tv_unit;
    @Bind(R.id.tv_start_money)
    TextView tv_start_money;
    @Bind(R.id.tv_max_money)
    TextView tv_max_money;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.tv_finance_money)
    TextView tv_finance_money;
    @Bind(R.id.tv_start_time)
    TextView tv_start_time;
    @Bind(R.id.tv_end_time)
    TextView tv_end_time;
    @Bind(R.id.tv_expire)
    TextView tv_expire;
    @Bind(R.id.tv_buy_info)
    TextView tv_buy_info;
    @Bind(R.id.tv_repay_info)
    TextView tv_repay_info;
    @Bind(R.id.btn_buy)
    Button btn_buy;

    private FinanceApi loader;
    /**
     * bindProduct's parameter of the same name shadows this field, so bindProduct never assigns
     * it.
     */
    ProductDetailDto product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ticket_detail);
        loader = new FinanceApi(this);

        // The translucent status bar flag is added only from API 19 on.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        String productId = getIntent().getStringExtra("id");
        loadDetail(productId);
    }

    @OnClick(R.id.btn_buy)
    public void buy(View view) {
        // When checkLogin fails, the event code passed here matches the onEvent branch that opens
        // the same pay screen, so the purchase can continue from that event.
        if (ToastUtil.checkLogin(this, "0", MessageEvent.TICKET_DETAIL_BUY_TICKET)) {

            Intent i = new Intent(this, GushouTicketPayActivity.class);
            // These keys and values must stay in step with the copy in onEvent. The pay screen
            // reads them by these exact keys, including the spelling "increAmout".
            i.putExtra("expectRate", product.getExpectIncomeRate());
            i.putExtra("name", product.getProductName());
            i.putExtra("id", product.getProductId());
            i.putExtra("startprice", product.getStartPrice());
            i.putExtra("increAmout", product.getIncreAmount());
            i.putExtra("productType", product.getProductType());
            i.putExtra("deadline", product.getDeadline());
            i.putExtra("data", product);
            startActivity(i);

        }

    }

    private void loadDetail(String productId) {
        loader.getProductDetail(productId, new TicketDetailCallback(this));
    }

    void bindProduct(ProductDetailDto product) {

        //银行托管
        if (product.isActivityFlag()) {
            tv_bank_name.setText(product.getActivityPrompt());
            tv_bank_name.setCompoundDrawables(null, null, null, null);
            tv_activity_prompt.setVisibility(View.VISIBLE);
            tv_activity_prompt.setText("含示例奖励" + product.getActivityIncomeRate()
                    + "%");
        } else {
            tv_bank_name.setText("南京银行托管");
            tv_activity_prompt.setVisibility(View.INVISIBLE);

        }
        tv_name.setText(product.getProductName());

        // The base rate is formatted first, then formatRate adds the activity rate when the flag
        // is set, and "%" is appended.
        tv_annual_interest.setText(formatRate(MoneyFormatter.formatRate(product.getExpectIncomeRate()), product.isActivityFlag()) + "%");
        tv_days.setText(product.getDeadline());
        tv_unit.setText(product.getDeadlineUnit());

        // Both amounts are divided by 100 for display. For example, a start price of 100000 is
        // shown as 1000, in MoneyFormatter.divide's formatting.
        tv_start_money.setText(MoneyFormatter.divide(product.getStartPrice(), "100"));
        tv_max_money.setText(MoneyFormatter.divide(product.getSurplusAmount(), "100"));

        tv_company.setText(product.getCompany());
        tv_start_time.setText(product.getRaiseStartDate());
        tv_end_time.setText(product.getRaiseEndDate());

        tv_finance_money.setText(MoneyFormatter.divide(product.getEquityTradingAmount(), "100") + "元");
        tv_buy_info.setText(formatPurchaseInfo(product.getPurchaseInfo()));
        tv_type.setText(product.getProductTypeDesc());
        tv_expire.setText(product.getExpireTime());

        // Only status "1" enables buying; null or any other status disables the button.
        if (!"1".equals(product.getProductStatus())) {
            btn_buy.setEnabled(false);
        } else {
            btn_buy.setEnabled(true);
        }

    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // A finance list refresh or code 9001 closes the screen. TICKET_DETAIL_BUY_TICKET opens
        // the pay screen directly, without calling checkLogin again.
        if (MessageEvent.MAINACTIVITY_SHOW_FINANCE_LIST_REFRESH == event.code) {
            finish();
        } else if (9001 == event.code) {
            finish();
        } else if (MessageEvent.TICKET_DETAIL_BUY_TICKET == event.code) {
            Intent i = new Intent(this, GushouTicketPayActivity.class);
            i.putExtra("expectRate", product.getExpectIncomeRate());
            i.putExtra("name", product.getProductName());
            i.putExtra("id", product.getProductId());
            i.putExtra("startprice", product.getStartPrice());
            i.putExtra("increAmout", product.getIncreAmount());
            i.putExtra("productType", product.getProductType());
            i.putExtra("deadline", product.getDeadline());
            i.putExtra("data", product);
            startActivity(i);
        }
    }

    /**
     * Codes "1" and "2" map to the same name, and unknown codes give null. bindProduct shows the
     * server's type description instead.
     */
    private String getProductTypeName(String val) {
        String name = null;
        if ("0".equals(val)) {
            name = "万能险";
        } else if ("1".equals(val)) {
            name = "银行理财";
        } else if ("2".equals(val)) {
            name = "银行理财";
        }
        return name;
    }

    /**
     * Replaces each literal "/n" with a real newline, so "a/nb" shows on two lines. Text without a
     * "/" is returned unchanged. info must not be null.
     */
    private String formatPurchaseInfo(String info) {
        String str = info;
        int pos = info.indexOf("/");
        if (pos != -1) {
            str = info.replace("/n", "\n");
        }
        return str;
    }

    /**
     * When isAward is true, adds the product field's activity rate to the already formatted base
     * rate; otherwise returns rate unchanged.
     */
    private String formatRate(String rate, boolean isAward) {
        String rate2 = null;
        if (isAward) {
            rate2 = MoneyFormatter.add(rate, product.getActivityIncomeRate());
        } else {
            rate2 = rate;
        }
        return rate2;
    }

}
