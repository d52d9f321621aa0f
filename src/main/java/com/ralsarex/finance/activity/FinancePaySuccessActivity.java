/*
 * Shows a payment confirmation built from two serializable intent extras: product name and
 * liability, formatted premium, masked holder name and order id. Two buttons each post an event
 * code, set result 1 and finish. onCreate must store payResult before calling fillProductInfo,
 * because that method reads the field directly while the product detail comes in as an argument.
 * getSerializableExtra returns null for a missing key, so both extras must be present for the
 * screen to fill.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.bean.InsuranceProductDetailDto;
import com.ralsarex.finance.bean.JunelifePayResultDto;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

/**
 * 支付成功
 */
public class FinancePaySuccessActivity extends VehicleActivity {
    /**
     * Holds the pay result from the "pay_result_date" extra; premium, holder name and order id are
     * read from it.
     */
    private JunelifePayResultDto payResult;
    private InsuranceProductDetailDto productDetail;
    @Bind(R.id.tv_product_name)
    TextView tv_product_name;
    @Bind(R.id.tv_order_no)
    TextView tv_order_no;
    @Bind(R.id.tv_buyer)
    TextView tv_buyer;
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_buy)
    TextView tv_buy;
    @Bind(R.id.tv_view)
    TextView tv_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insurance_pay_success);
        // Assigned before fillProductInfo runs, since that method reads this field rather than a
        // parameter.
        payResult = (JunelifePayResultDto) getIntent().getSerializableExtra(
                "pay_result_date");
        productDetail = (InsuranceProductDetailDto) getIntent().getSerializableExtra(
                "productDate");
        fillProductInfo(productDetail);
    }

    private void fillProductInfo(InsuranceProductDetailDto productDetail) {
        // Name and liability are joined with no separator between them.
        tv_product_name.setText(productDetail.getProductName() + productDetail.getProductLiability());
        // The premium is converted to a Double for MoneyFormatter, and "元" is appended after the
        // formatted number.
        tv_money.setText(MoneyFormatter.formatMoney(Double.valueOf(payResult
                .getTotalPremium())) + "元");
        tv_buyer.setText(maskName(payResult.getHolderName()));
        tv_order_no.setText(payResult.getOrderId());
    }

    /**
     * Posts event 401, sets result code 1 and closes, in that order.
     */
    @OnClick(R.id.tv_buy)
    public void buy(View v) {
        de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(401, ""));
        setResult(1);
        finish();
    }

    /*
     * 查看保单
     */
    @OnClick(R.id.tv_view)
    public void viewPossession(View v) {
        // Same sequence as buy but with event code 402.
        de.greenrobot.event.EventBus.getDefault().post(new MessageEvent(402, ""));
        setResult(1);
        finish();
    }

    /**
     * Masks the first character: "Alice" gives "*lice". Null, empty and one-character names all
     * give a single "*".
     */
    private String maskName(String payName) {
        String ret = "*";
        if (TextUtils.isEmpty(payName)) {
            ret = "*";
            return ret;
        }
        if (payName.length() == 1) {
            ret = "*";
            return ret;
        }
        payName.substring(0, 1);
        // Replaces exactly one leading character, so "AB" becomes "*B".
        ret = "*" + payName.substring(1);
        return ret;
    }
}
