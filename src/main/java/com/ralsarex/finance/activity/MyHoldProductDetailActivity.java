/*
 * Shows the details of one held financial product and offers a revoke action and, for type "0", a
 * second action that opens InsuranceDetailActivity. onCreate reads the product type and order id
 * from the launching Intent, asks FinanceApi for the detail with a HoldProductDetailCallback, and
 * sets up the two buttons by type before any data arrives. bindDetail picks one of three bind
 * methods by the response's product type. Each one fills the header views, builds the label/value
 * rows for the attribute list, records productId and may change the revoke button state. Clicks
 * route through onButtonClick, which relies on the productType, orderId and productId fields.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.bean.AccountFixedIncomeDetailDto;
import com.ralsarex.finance.bean.AccountHoldProductsDetailInfo;
import com.ralsarex.finance.bean.AccountInsuranceDetailDto;
import com.ralsarex.finance.bean.AccountVoucherDetailDto;
import com.ralsarex.finance.dialog.TipWithTwoButtonDialog;
import com.ralsarex.finance.format.DisplayMappings;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.finance.widget.FramedAttributeListView;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.widget.FramedRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyHoldProductDetailActivity extends VehicleActivity {

	@Bind(R.id.lv_attr)
	FramedAttributeListView fragment_info_list;
	
	@Bind(R.id.tv_product_name)
	TextView tv_product_name;
	
	@Bind(R.id.tv_activity_prompt)
	TextView tv_activity_prompt;
	
	@Bind(R.id.tv_main_data)
	TextView tv_main_data;
	
	@Bind(R.id.tv_main_data_label)
	TextView tv_main_data_label;
	
	@Bind(R.id.tv_income_year_rate)
	TextView tv_income_year_rate;
	
	@Bind(R.id.tv_total_amount)
	TextView tv_total_amount;
	
	@Bind(R.id.tv_limit_year_label)
	TextView tv_limit_year_label;
	
	@Bind(R.id.tv_limit_year)
	TextView tv_limit_year;
	
	@Bind(R.id.tv_status)
	TextView tv_status;
	
	@Bind(R.id.fll_comment)
	FramedRelativeLayout fll_comment;
	
	@Bind(R.id.tv_comment)
	TextView tv_comment;
	
	@Bind(R.id.tv_income_rate_label)
	TextView tv_income_rate_label;
	
	@Bind(R.id.btn_chexiao)
	Button btn_chexiao;
	
	@Bind(R.id.btn_zhuijia)
	Button btn_zhuijia;
	
	FinanceApi dataService;
	/**
	 * Read by bindVoucherDetail and bindFixedIncomeDetail for the repay info and the revoke flag,
	 * separately from the argument given to bindDetail, so it must hold the loaded response before
	 * either of them runs.
	 */
	AccountHoldProductsDetailInfo detailInfo;
	/**
	 * Taken from the Intent, not from the response; handleRevoke and the type label row of every
	 * bind method use this value.
	 */
	private String productType;
	/**
	 * Set by whichever bind method runs; until then it is null, and the second button passes that
	 * null as the "id" extra.
	 */
	private String productId;
	/**
	 * Order id from the Intent's "id" extra, used for the request, the insurance info rows and the
	 * refund screen.
	 */
	String orderId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lc_activity_possesion_detail);
		dataService = new FinanceApi(this);
		// The bound fields are used right after setContentView, so the views must already be bound
		// by the time it returns.
		fragment_info_list.setInnerLinePadding(0);
		
		Intent intent = getIntent();
		productType = intent.getStringExtra("type");
		orderId = intent.getStringExtra("id");
		
		// The request starts before the buttons are set up, and the type-specific setup below does
		// not wait for or depend on the response.
		loadDetail(orderId, productType);
		
		// Type "0" shows the second button, hides the comment frame and relabels the rate. Every
		// other type, including a missing extra, hides the second button.
		if("0".equals(productType)){
			btn_chexiao.setText("");
			btn_zhuijia.setVisibility(View.VISIBLE);
			
			fll_comment.setVisibility(View.GONE);
			
			tv_income_rate_label.setText("历史年化结算利率(%)");
			tv_limit_year.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		}else{
			btn_chexiao.setText("");
			btn_zhuijia.setVisibility(View.GONE);
		}
	}

	private void loadDetail(String orderId,String productType) {
		dataService.getAccountHoldProductDetail(orderId,productType, new HoldProductDetailCallback(this));
	}

	void bindDetail(AccountHoldProductsDetailInfo detailInfo) {
		// This local type from the response shadows the field, while the bind methods still use
		// the field for their type label row.
		String productType = detailInfo.getProductType();
		
		// A null type throws NullPointerException from the string switch; a type other than "0",
		// "1" or "2" leaves every view unchanged.
		switch (productType) {
		
		  case "0":
			  AccountInsuranceDetailDto insuranceDetail = detailInfo.getInsuranceDetail();
			  bindInsuranceDetail(insuranceDetail);
			  break;
			  
		  case "1":
			  AccountVoucherDetailDto voucherDetail = detailInfo.getVoucherDetail();
			  bindVoucherDetail(voucherDetail);
			  break;
			  
		  case "2":
			  AccountFixedIncomeDetailDto fixedIncomeDetail = detailInfo.getFixedIncomeDetail();
			  bindFixedIncomeDetail(fixedIncomeDetail);
			  break;
		}
	}
	
	/**
	 * A null DTO leaves the screen exactly as onCreate set it.
	 */
	private void bindInsuranceDetail(AccountInsuranceDetailDto detailDto) {
		if (detailDto != null) {
			tv_limit_year_label.setText(String.format("", detailDto.getDeadline(),detailDto.getDeadlineUnit()));
			tv_limit_year.setText(detailDto.getProductDeadlineDesc());
			productId = detailDto.getProductId();
			tv_income_year_rate.setText(detailDto.getAnnualEarnings());
			
			tv_main_data.setText(MoneyFormatter.formatMoney(detailDto.getAccumulateEarnings()));
			tv_main_data_label.setText("");
			
			tv_product_name.setText(detailDto.getProductName());
			tv_total_amount.setText(MoneyFormatter.formatMoney(detailDto.getHoldAssets()));
			tv_status.setText(DisplayMappings.holdingLabel(detailDto.getHoldStatus(),""));
			
			// The order of the add calls is the order of the rows the attribute view receives.
			ArrayList<Pair<CharSequence, CharSequence>> infoList = new ArrayList<>();
			infoList.add(new Pair<>("", DisplayMappings.typeLabel(productType)));
			infoList.add(new Pair<>("", detailDto.getCompany()));
			infoList.add(new Pair<>("", orderId));
			infoList.add(new Pair<>("", detailDto.getPolicyNo()));
			infoList.add(new Pair<>("", detailDto.getBuyTime()));
			infoList.add(new Pair<>("", detailDto.getInterestTime()));
			infoList.add(new Pair<>("", detailDto.getRiskLevelDsc()+ String.format("", detailDto.getBreakEvenYield()) + "%"));
			infoList.add(new Pair<>("", detailDto.getHesitationPeriod() + ""));
			infoList.add(new Pair<>("", detailDto.getLoanLosses()));
			
			fragment_info_list.setDataList(infoList);
			
			// Only a hold status of "8" disables the revoke button; any other status leaves its
			// state as it was.
			if("8".equals(detailDto.getHoldStatus())){
				btn_chexiao.setEnabled(false);
				btn_chexiao.setClickable(false);
			}
		}
	}
	
	private void bindFixedIncomeDetail(AccountFixedIncomeDetailDto detailDto) {
		if (detailDto != null) {
			productId = detailDto.getProductId();
			tv_income_year_rate.setText(detailDto.getAnnualEarnings());
			
			showDeadlineUnit(detailDto.getDeadlineUnit());
			tv_limit_year.setText(detailDto.getDeadline());
			
			// Unlike the insurance case, the main figure shows the days remaining until repayment
			// rather than accumulated earnings.
			tv_main_data.setText(detailDto.getRemainingTime());
			tv_main_data_label.setText("距还款日还剩(天)");
			
			tv_product_name.setText(detailDto.getProductName());
			tv_total_amount.setText(MoneyFormatter.formatMoney(detailDto.getBuyAmount()));
			tv_status.setText(DisplayMappings.holdingLabel(detailDto.getHoldStatus(),""));
			
			ArrayList<Pair<CharSequence, CharSequence>> infoList = new ArrayList<>();
			infoList.add(new Pair<>("", DisplayMappings.typeLabel(productType)));
			infoList.add(new Pair<>("", detailDto.getCompany()));
			
			infoList.add(new Pair<>("", detailDto.getRaiseEndDate()));
			infoList.add(new Pair<>("", detailDto.getStartRateDate()));
			infoList.add(new Pair<>("", detailDto.getEndRateDate()));
			infoList.add(new Pair<>("", detailDto.getRePayDate()));
			infoList.add(new Pair<>("", MoneyFormatter.formatMoney(detailDto.getExpectEarnings()) + ""));
			
			// Repay info here, and the revoke flag below, come from the detailInfo field rather
			// than from detailDto.
			infoList.add(new Pair<>("", detailInfo.getRepayInfo()));
			
			fragment_info_list.setDataList(infoList);
			
			showComment(detailDto.getProductInfoDesc());
			
			// Flag "1" enables revoke and "0" disables it; a null or any other value keeps the
			// button's current state.
			if("1".equals(detailInfo.getCanRevokedFlag())){
				btn_chexiao.setEnabled(true);
				btn_chexiao.setClickable(true);
			}else if("0".equals(detailInfo.getCanRevokedFlag())){
				btn_chexiao.setEnabled(false);
				btn_chexiao.setClickable(false);
			}
		}
	}

	/**
	 * Runs the same steps as bindFixedIncomeDetail, reading the voucher DTO's matching getters.
	 */
	private void bindVoucherDetail(AccountVoucherDetailDto detailDto) {
		if (detailDto != null) {
			productId = detailDto.getProductId();
			tv_income_year_rate.setText(detailDto.getAnnualEarnings());
			
			showDeadlineUnit(detailDto.getDeadlineUnit());
			tv_limit_year.setText(detailDto.getDeadline());
			
			tv_main_data.setText(detailDto.getRemainingTime());
			tv_main_data_label.setText("距还款日还剩(天)");
			
			tv_product_name.setText(detailDto.getProductName());
			tv_total_amount.setText(MoneyFormatter.formatMoney(detailDto.getBuyAmount()));
			tv_status.setText(DisplayMappings.holdingLabel(detailDto.getHoldStatus(),""));
			
			ArrayList<Pair<CharSequence, CharSequence>> infoList = new ArrayList<>();
			infoList.add(new Pair<>("", DisplayMappings.typeLabel(productType)));
			infoList.add(new Pair<>("", detailDto.getCompany()));
			
			infoList.add(new Pair<>("", detailDto.getRaiseEndDate()));
			infoList.add(new Pair<>("", detailDto.getStartRateDate()));
			infoList.add(new Pair<>("", detailDto.getEndRateDate()));
			infoList.add(new Pair<>("", detailDto.getRePayDate()));
			infoList.add(new Pair<>("", MoneyFormatter.formatMoney(detailDto.getExpectEarnings()) + ""));
			
			infoList.add(new Pair<>("", detailInfo.getRepayInfo()));
			
			fragment_info_list.setDataList(infoList);
			
			showComment(detailDto.getProductInfoDesc());
			
			if("1".equals(detailInfo.getCanRevokedFlag())){
				btn_chexiao.setEnabled(true);
				btn_chexiao.setClickable(true);
			}else if("0".equals(detailInfo.getCanRevokedFlag())){
				btn_chexiao.setEnabled(false);
				btn_chexiao.setClickable(false);
			}
		}
	}

	private void showDeadlineUnit(String deadlineUnit) {
		
		tv_limit_year_label.setText(String.format("", deadlineUnit));
	}
	
	/**
	 * A null or empty text hides the whole comment frame. A non-empty one sets tv_comment without
	 * touching the frame's visibility, so a frame hidden earlier, as for type "0", stays hidden.
	 */
	private void showComment(String comment){
		if(!TextUtils.isEmpty(comment)){
			tv_comment.setText(comment.replace("", "\n"));
		}else{
			fll_comment.setVisibility(View.GONE);
		}
	}

	@OnClick({ R.id.btn_chexiao, R.id.btn_zhuijia })
	public void onButtonClick(View v) {
		if (v.getId() == R.id.btn_chexiao) { // 撤销
			handleRevoke();
		} else { // 追加投保
			Intent intent = new Intent(MyHoldProductDetailActivity.this,InsuranceDetailActivity.class);
			intent.putExtra("id", productId);
			launch(intent);
		}
	}
	
	/**
	 * Type "0" goes straight to RefundInsuranceProductActivity with the order id. Other types
	 * first show a confirmation dialog whose cancel button has no listener and whose confirm
	 * button gets an UndoProductClickListener holding this activity and the dialog.
	 */
	private void handleRevoke() {
		
		if("0".equals(productType)){
			Intent intent = new Intent(MyHoldProductDetailActivity.this,RefundInsuranceProductActivity.class);
			intent.putExtra("id", orderId);
			launch(intent);
		}else{
			TipWithTwoButtonDialog dialog = new TipWithTwoButtonDialog(this);
			dialog.setCancelButton("", null);
			dialog.setConfirmButton("", new UndoProductClickListener(this,dialog));
			dialog.showMessage("订单撤销后，您将无法享受到产品的收益，并且撤销不可回退，您确定要撤销吗？");
		}
	}
}
