/*
 * Shows one product's details. onCreate builds a FinanceApi, makes the status bar translucent and
 * requests the product named by the intent's "id" extra, passing the response to
 * ProductDetailCallback; showDetail fills the bound views from a ProductDetailDto. Tapping buy
 * first passes a login check and then asks FinanceApi for the risk-assessment state, and onEvent
 * repeats that request on the buy event code. Both paths read productDetail, so it must hold the
 * loaded product before a purchase starts. List-refresh events and code 9001 close the screen.
 */
package com.ralsarex.finance.activity;

import android.os.Build;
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

public class GushouDetailActivity extends VehicleActivity {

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
	@Bind(R.id.tv_finance_type)
	TextView tv_finance_type;
	@Bind(R.id.tv_risk_level)
	TextView tv_risk_level;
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

	ProductDetailDto productDetail;//产品详情
	private FinanceApi financeApi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gushou_detail);
		financeApi = new FinanceApi(this);
		// 透明状态栏
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), hence the version guard.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		loadDetail(getIntent().getStringExtra("id"));
	}

	@OnClick(R.id.btn_buy)
	public void buy(View v){
		if(ToastUtil.checkLogin(this,"0",MessageEvent.GUSHOU_DETAIL_BUY_GUSHOU)){
			// Runs only when checkLogin returns true; RiskCheckCallback receives the assessment
			// result.
			financeApi.getRiskAssessState("1", "1", "2",productDetail.getProductId(), new RiskCheckCallback(this));
		}
	}
	/**
	 * 加载产品详情
	 *
	 */
	private void loadDetail(String productId) {
		financeApi.getProductDetail(productId, new ProductDetailCallback(this));
	}
	void  showDetail(ProductDetailDto dto){
		// A product with an activity shows its promotion text in place of the fixed label, removes
		// that label's drawables and reveals the bonus-rate line. Otherwise the fixed label is
		// restored and the prompt is made INVISIBLE, so it keeps its space in the layout.
		if(dto.isActivityFlag()){
			tv_bank_name.setText(dto.getActivityPrompt());
			tv_bank_name.setCompoundDrawables(null, null, null, null);
			tv_activity_prompt.setVisibility(View.VISIBLE);
			tv_activity_prompt.setText("含悦行奖励"+dto.getActivityIncomeRate()+"%");
		}else{
			tv_bank_name.setText("南京银行托管");
			tv_activity_prompt.setVisibility(View.INVISIBLE);
		}
		tv_name.setText(dto.getProductName());
		// The shown rate is the formatted expected rate, to which computeRate adds the activity
		// bonus when the flag is set. For example, 4.5 with a bonus of 0.5 shows as about 5.0%,
		// with formatting left to MoneyFormatter.
		tv_annual_interest.setText(computeRate(MoneyFormatter.formatRate(dto.getExpectIncomeRate()),dto.isActivityFlag()) + "%");
		tv_days.setText(dto.getDeadline());
		tv_unit.setText(dto.getDeadlineUnit());
		// Amounts arrive in hundredths, so dividing by 100 gives display units; for example,
		// 100000 becomes 1000.
		tv_start_money.setText(MoneyFormatter.divide(dto.getStartPrice(), "100"));
		tv_max_money.setText(MoneyFormatter.divide(dto.getSurplusAmount(), "100"));
		tv_company.setText(dto.getCompany());
		tv_start_time.setText(dto.getRaiseStartDate());
		tv_end_time.setText(dto.getRaiseEndDate());
		tv_finance_type.setText(dto.getFixedType());
		tv_buy_info.setText(formatNewlines(dto.getPurchaseInfo()));
		tv_repay_info.setText(dto.getRepayInfo());
		tv_type.setText(dto.getProductTypeDesc());
		tv_risk_level.setText(dto.getRiskLevelDsc());
		tv_expire.setText(dto.getExpireTime());
		// Buying is enabled only when the status is exactly "1". Calling "1".equals keeps a null
		// status from throwing and simply disables the button.
		if (!"1".equals(dto.getProductStatus())){
			btn_buy.setEnabled(false);
		}else{
			btn_buy.setEnabled(true);
		}
	}


	@Override
	public void onEvent(MessageEvent event) {
		super.onEvent(event);
		if(MessageEvent.MAINACTIVITY_SHOW_FINANCE_LIST_REFRESH == event.code){
			finish();
		} else if (9001 == event.code) {
			finish();
		} else if(MessageEvent.GUSHOU_DETAIL_BUY_GUSHOU==event.code){
			// Same request as in buy, but answered by EnoughLevelCallback; this is the event code
			// that buy passes to checkLogin.
			financeApi.getRiskAssessState("1", "1", "2",productDetail.getProductId(), new EnoughLevelCallback(this));
		}
	}

	/**
	 * 类型名称
	 */
	private String typeLabel(String type) {
		String label = null;
		if ("0".equals(type)) {
			label = "万能险";
		} else if ("1".equals(type)) {
			label = "银行理财";
		} else if ("2".equals(type)) {
			label = "银行理财";
		}
		return label;
	}

	private String formatNewlines(String originalString) {
		String resultString = null;
		if (originalString.indexOf("/") != -1) {
			resultString = originalString.replace("/n", "\n");
		}
		return resultString;
	}

	private String computeRate(String firstRate, boolean addOnsFlag) {
		String annualization = firstRate;
		if (addOnsFlag) {
			annualization = MoneyFormatter.add(firstRate, productDetail.getActivityIncomeRate());
		}
		return annualization;
	}
}
