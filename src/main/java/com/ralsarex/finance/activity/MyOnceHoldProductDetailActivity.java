/*
 * Shows the detail of one held product order. onCreate reads the "type" and "id" extras and starts
 * a FinanceApi request whose callback receives this activity. It then shows the name row only for
 * type "0". showRedeemInfo and showProductRedeemInfo each pair a fixed label array with values
 * taken from the response, collect the pairs in detailItems and hand the list to the attribute
 * list view. Tapping the name row opens a type-specific detail screen for orderId.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.bean.AccountOnceProductsDetailInfo;
import com.ralsarex.finance.format.DisplayMappings;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.finance.widget.FramedAttributeListView;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.widget.FramedRelativeLayout;

import java.util.ArrayList;

public class MyOnceHoldProductDetailActivity extends VehicleActivity {

	@Bind(R.id.fl_insurance_name)
	FramedRelativeLayout fl_insurance_name;
	@Bind(R.id.tv_insurance_name)
	TextView tv_insurance_name;
	@Bind(R.id.flv_redeem_detail)
	FramedAttributeListView flv_redeem_detail;

	String orderId;

	private FinanceApi dataManager;
	private String productType;// 产品类型
	private String productId;// 产品订单ID
	/**
	 * Four labels matched by index with the four values built in showRedeemInfo, so both arrays
	 * must keep the same length and order.
	 */
	private String[] statusLabels = new String[] { "退保状态", "退保金额", "退保时间", "退保订单号" };// 退保label
	/**
	 * Five labels, the first being the product name, matched by index with productMsgs in
	 * showProductRedeemInfo.
	 */
	private String[] redeemLabels = new String[] { "产品名称", "赎回状态", "还款金额",
			"还款时间", "赎回订单号" };// 赎回label
	/**
	 * Both show methods append to this one list before passing it to the list view.
	 */
	private ArrayList<Pair<CharSequence, CharSequence>> detailItems = new ArrayList<Pair<CharSequence, CharSequence>>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lc_activity_redeem_detail);

		dataManager = new FinanceApi(this);

		final Intent intent = getIntent();
		productType = intent.getStringExtra("type");
		productId = intent.getStringExtra("id");
		// The request is sent before the visibility below is set, and its result comes back later
		// through the callback.
		requestDetail(productId, productType);

		// equals is called on the literal, so a missing "type" extra (null) simply hides the row
		// instead of throwing.
		fl_insurance_name.setVisibility("0".equals(productType) ? View.VISIBLE
				: View.GONE);
		flv_redeem_detail.setValueRight(true);
	}

	private void requestDetail(final String productOrderId, final String type) {
		dataManager.getAccountOnceProductDetail(productOrderId, type,
				new OnceProductDetailCallback(this));
	}

	@OnClick(R.id.fl_insurance_name)
	public void onButtonClick(View v) {
		final Intent details = new Intent();
		details.putExtra("id", orderId);
		// Switching on a String throws NullPointerException when productType is null. Types "0",
		// "1" and "2" each choose their own detail screen, and every screen gets orderId under
		// "id".
		switch (productType) {
		case "0":
			details.setClass(MyOnceHoldProductDetailActivity.this,
					InsuranceDetailActivity.class);
			break;
		case "1":
			details.setClass(MyOnceHoldProductDetailActivity.this,
					TicketDetailActivity.class);
			break;
		case "2":
			details.setClass(MyOnceHoldProductDetailActivity.this,
					GushouDetailActivity.class);
			break;
		}
		launch(details);
	}

	/**
	 * Shows the name row with the product name, then adds four rows. For example, index 1 pairs
	 * the second status label with the formatted redeem amount, without a currency suffix.
	 */
	final void showRedeemInfo(final AccountOnceProductsDetailInfo body) {
		this.fl_insurance_name.setVisibility(View.VISIBLE);
		this.tv_insurance_name.setText(body.getProductName());
		final String[] redeemMsgs = new String[] {
				DisplayMappings.redeemLabel(body.getRedeemStatus()),
				MoneyFormatter.formatMoney(body.getRedeemAmount()),
				body.getRedeemDate(), body.getRedeemOrderId() };
		for (int i = 0; i < statusLabels.length; i++) {
			detailItems.add(new Pair<CharSequence, CharSequence>(statusLabels[i], redeemMsgs[i]));
		}
		flv_redeem_detail.setDataList(detailItems);
	}

	/**
	 * Delegates unchanged to showProductRedeemInfo.
	 */
	final void showProductInfo(final AccountOnceProductsDetailInfo body) {
		this.showProductRedeemInfo(body);
	}

	/**
	 * Hides the name row because the product name becomes the first list row. Here the amount is
	 * suffixed with "元", unlike showRedeemInfo.
	 */
	final void showProductRedeemInfo(final AccountOnceProductsDetailInfo body) {
		this.fl_insurance_name.setVisibility(View.GONE);
		final String[] productMsgs = new String[] { body.getProductName(),
				DisplayMappings.redeemLabel(body.getRedeemStatus()),
				MoneyFormatter.formatMoney(body.getRedeemAmount()) + "元",
				body.getRedeemDate(), body.getRedeemOrderId() };
		for (int i = 0; i < redeemLabels.length; i++) {
			detailItems.add(new Pair<CharSequence, CharSequence>(redeemLabels[i], productMsgs[i]));
		}
		flv_redeem_detail.setDataList(detailItems);
	}

}
