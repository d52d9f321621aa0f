/*
 * Loads one insurance product by the "id" intent extra and shows its details. onCreate creates a
 * FinanceApi and asks it for the product, passing an InsuranceDetailCallback that wraps this
 * activity. showDetail fills the views from a product DTO. The buy button, the two web-page rows
 * and the EventBus handler all read the product field, so these actions depend on that field
 * holding the loaded product. Buying needs a login first: the same event code goes to
 * ToastUtil.checkLogin and is handled in onEvent, which gives two routes to the enter-info screen.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.finance.bean.InsuranceProductDetailDto;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.activity.MessageWebActivity;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.widget.FramedRelativeLayout;

public class InsuranceDetailActivity extends VehicleActivity {
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_annual_interest)
    TextView tv_annual_interest;
    @Bind(R.id.tv_start_money)
    TextView tv_start_money;
    @Bind(R.id.tv_unit)
    TextView tv_unit;
    @Bind(R.id.tv_year)
    TextView tv_year;
    @Bind(R.id.tv_type)
    TextView tv_type;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.tv_rule)
    TextView tv_rule;
    @Bind(R.id.tv_min_money)
    TextView tv_min_money;
    @Bind(R.id.tv_hesitation)
    TextView tv_hesitation;
    @Bind(R.id.tv_fee)
    TextView tv_fee;

    @Bind(R.id.frl_detail)
    FramedRelativeLayout frl_detail;
    @Bind(R.id.frl_protocol)
    FramedRelativeLayout frl_protocol;
    @Bind(R.id.btn_buy)
    Button btn_buy;
    /**
     * Created in onCreate before loadDetail runs, because loadDetail uses it without a null check.
     */
    private FinanceApi detailLoader;
    /**
     * Read by buy, onEvent, the two web-row handlers and formatAnnualYield. showDetail's parameter
     * shadows this field, so showDetail does not assign it itself.
     */
    InsuranceProductDetailDto product;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.insurance_detail);
        detailLoader = new FinanceApi(this);
        // FLAG_TRANSLUCENT_STATUS exists from API 19 on, so older devices skip it and keep an
        // opaque status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        String id = getIntent().getStringExtra("id");
        loadDetail(id);
    }

    /**
     * A buy-insurance event opens the enter-info screen with the product under the "date" key, the
     * same way buy does. A submit-success event closes this detail screen. Any other code is
     * ignored.
     */
    @Override
    public void onEvent(MessageEvent event) {
        if (MessageEvent.INSURANCE_DETAILACTIVITY_BUY_INSURANCE == event.code) {
            Intent intent = new Intent(this, FinanceEnterInfoActivity.class);
            intent.putExtra("date", product);
            startActivity(intent);
        } else if (MessageEvent.SUBMIT_BUYINSURANCE_SCCUESS == event.code) {
            this.finish();
        }
    }

    @OnClick(R.id.btn_buy)
    public void buy(View view) {
        // When checkLogin returns true, the screen opens at once. The event code passed in matches
        // the first branch of onEvent.
        if (ToastUtil.checkLogin(this, "1", MessageEvent.INSURANCE_DETAILACTIVITY_BUY_INSURANCE)) {
            Intent intent = new Intent(this, FinanceEnterInfoActivity.class);
            intent.putExtra("date", product);
            startActivity(intent);
        }
    }

    @OnClick(R.id.frl_detail)
    public void toImageDetail(View view){
        Intent intent = new Intent(this, MessageWebActivity.class);
        intent.putExtra("title", "图文详情");
        // The URL comes from the product field. If that URL is empty, showDetail has already
        // hidden this row.
        intent.putExtra("url",product.getImageTextUrl());
        launch(intent);
    }

    @OnClick(R.id.frl_protocol)
    public void toProductProtocol(View view){
        Intent intent = new Intent(this, MessageWebActivity.class);
        intent.putExtra("title", "产品合同");
        intent.putExtra("url",product.getProductContractUrl());
        launch(intent);
    }

    private void loadDetail(String id) {
        detailLoader.getInsuranceProductDetail(id,new InsuranceDetailCallback(this));
    }

    /**
     * Builds the name from the product name and its liability with no separator. Rows whose URLs
     * are empty are hidden here, and nothing in this method makes them visible again.
     */
    void showDetail(InsuranceProductDetailDto product) {
        tv_name.setText(product.getProductName()+product.getProductLiability());
        // formatAnnualYield reads the activity rate from the product field, not from this method's
        // parameter, before "%" is appended.
        tv_annual_interest.setText(formatAnnualYield(
                product.getAnnualizedYield(), product.isActivityFlag()) + "%");
        tv_start_money.setText(MoneyFormatter.divide(product.getPurchasingPrice(), "100"));
        tv_unit.setText("产品期限：" + product.getDeadline() + product.getDeadlineUnit());
        tv_year.setText(product.getProductDeadlineDesc());
        tv_company.setText(product.getCompany());
        tv_min_money.setText(product.getRiskLevelDsc()+"，保本收益"+product.getBreakEvenYield()+"%");
        tv_hesitation.setText(product.getHesitationPeriod() + "天");
        tv_fee.setText(product.getLoanLosses());
        tv_type.setText(product.getProductTypeDesc());
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides the image-text
        // row.
        if (TextUtils.isEmpty(product.getImageTextUrl())) {
            frl_detail.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(product.getProductContractUrl())) {
            frl_protocol.setVisibility(View.GONE);
        }

        // Only the exact string "1" enables buying. Any other status, including null, disables the
        // button, because "1".equals(null) is false.
        if ("1".equals(product.getInsuranceStatus())){
            btn_buy.setEnabled(true);
        }else{
            btn_buy.setEnabled(false);
        }
    }

    /**
     * Maps "0", "1" and "2" to their Chinese type labels and returns an empty string for any other
     * code. A null type throws, because switching on a null String raises a NullPointerException.
     */
    private String productTypeLabel(String type) {
        String typeStr = "";
        switch (type) {
            case "0":
                typeStr = "保险理财";
                break;
            case "1":
                typeStr = "票据";
                break;
            case "2":
                typeStr = "固收理财";
                break;
        }
        return typeStr;
    }

    /**
     * In an activity period, the activity income rate of the product field is added to scale
     * through MoneyFormatter.add. For example, a scale of "4.5" plus a rate of "0.5" gives a sum
     * of 5. Otherwise scale is returned unchanged.
     */
    private String formatAnnualYield(String scale, boolean isActivity) {
        String annualYieldStr = "";
        if (isActivity) {// 是否活动期
            annualYieldStr = MoneyFormatter.add(scale, product.getActivityIncomeRate());
        } else {
            annualYieldStr = scale;
        }
        return annualYieldStr;
    }
}
