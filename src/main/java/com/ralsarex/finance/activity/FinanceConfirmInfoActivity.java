/*
 * Shows a summary of an insurance product and the holder's details, lets the user toggle agreement
 * to the protocols, and sends the underwriting request when they continue. onCreate reads both
 * objects from the launching intent and fills the text views. The product object is read only
 * during that fill, while the underwriting object is kept and later passed, with no changes made
 * here, to the API. One protocolChecked flag, shared by showProductInfo and onClick, gates
 * submission and is kept in step with the check icon.
 */
package com.ralsarex.finance.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.bean.InsuranceProductDetailDto;
import com.ralsarex.finance.bean.UnderwritingDto;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.finance.widget.ProtocolDialog;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

public class FinanceConfirmInfoActivity extends VehicleActivity{
	@Bind(R.id.tv_finance_name)
	TextView tv_finance_name;
	@Bind(R.id.tv_annual_interest)
	TextView tv_annual_interest;
	@Bind(R.id.tv_money)
	TextView tv_money;
	@Bind(R.id.tv_name)
	TextView tv_name;
	@Bind(R.id.tv_gender)
	TextView tv_gender;
	@Bind(R.id.tv_card_no)
	TextView tv_card_no;
	@Bind(R.id.tv_phone)
	TextView tv_phone;
	@Bind(R.id.tv_province)
	TextView tv_province;
	@Bind(R.id.tv_city)
	TextView tv_city;
	@Bind(R.id.tv_address_detail)
	TextView tv_address_detail;
	@Bind(R.id.tv_email)
	TextView tv_email;
	@Bind(R.id.tv_relationship)
	TextView tv_relationship;
	@Bind(R.id.tv_relationship_insurance)
	TextView tv_relationship_insurance;
	@Bind(R.id.ll_protocol_check)
	LinearLayout ll_protocol_check;
	@Bind(R.id.iv_protocol_check)
	ImageView iv_protocol_check;
	@Bind(R.id.tv_protocol2)
	TextView tv_protocol2;
	@Bind(R.id.tv_protocol3)
	TextView tv_protocol3;
	@Bind(R.id.tv_protocol4)
	TextView tv_protocol4;
	@Bind(R.id.btn_next)
	Button btn_next;
	InsuranceProductDetailDto productDetail;
	/**
	 * Supplies every holder field shown and is the payload sent by submitOrder.
	 */
	UnderwritingDto underwritingInfo;

	/**
	 * The false initializer is overwritten in showProductInfo, so the screen opens with the box
	 * checked.
	 */
	private boolean protocolChecked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_confirm_info);
		// The bound fields are used right after setContentView, so they must already hold their
		// views here; setFlags replaces the paint's whole flag set with the underline flag alone.
		tv_protocol2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_protocol3.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_protocol4.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		ll_protocol_check.setOnClickListener(this);
		tv_protocol2.setOnClickListener(this);
		tv_protocol3.setOnClickListener(this);
		tv_protocol4.setOnClickListener(this);
		btn_next.setOnClickListener(this);

		// Both extras must be present with these types, and underwritingInfo must be assigned
		// before showProductInfo, which reads it through the field.
		productDetail = (InsuranceProductDetailDto) getIntent().getSerializableExtra("productDate");
		underwritingInfo = (UnderwritingDto) getIntent().getSerializableExtra("InsuranceDate");
		showProductInfo(productDetail);
	}

	private void showProductInfo(InsuranceProductDetailDto product) {
		// Product name and liability are joined with no separator.
		tv_finance_name.setText(product.getProductName() + product.getProductLiability());
		// The yield is placed after a fixed label with a percent sign appended, e.g. 4.5 shows as
		// the label followed by 4.5%.
		tv_annual_interest.setText("历史年化结算利率"+product.getAnnualizedYield()+"%");

		tv_money.setText(MoneyFormatter.formatMoney(Double.valueOf(underwritingInfo.getTotalPremium())));
		tv_name.setText(underwritingInfo.getHolderName());
		// A sex code of "0" picks the first salutation; any other code picks the second.
		tv_gender.setText(underwritingInfo.getHolderSex().equals("0")?"先生":"女士");
		tv_card_no.setText(underwritingInfo.getHolderCardNo());
		tv_phone.setText(underwritingInfo.getHolderMobile());
		tv_province.setText(underwritingInfo.getHolderResidentProvince());
		tv_city.setText(underwritingInfo.getHolderResidentCity());
		tv_address_detail.setText(underwritingInfo.getHolderAddress());
		tv_email.setText(underwritingInfo.getHolderEmail());
		// Icon and flag are set together here, matching the pair that onClick toggles.
		iv_protocol_check.setBackgroundResource(R.drawable.check_icon_square);
		protocolChecked = true;
	}



	@Override
	public void onClick(View v) {
		// The base class handles the click first; the switch then acts only on the five ids
		// registered in onCreate.
		super.onClick(v);
		switch (v.getId()){
			case R.id.btn_next:
				// Submission needs agreement; otherwise only a toast is shown and nothing is sent.
				if(protocolChecked){
					submitOrder();
				}else{
					ToastUtil.showToast(this, "请先阅读相关协议");
				}
				break;
			case R.id.ll_protocol_check:
				// Flag and icon are swapped in step so the image matches the state the button
				// checks.
				if(protocolChecked){
					iv_protocol_check.setBackgroundResource(R.drawable.uncheck_icon_square);
					protocolChecked = false;
				}else{
					iv_protocol_check.setBackgroundResource(R.drawable.check_icon_square);
					protocolChecked = true;
				}
				break;
			// All three protocol links open the same dialog, whichever link was tapped.
			case R.id.tv_protocol2:
				showProtocolDialog();
				break;
			case R.id.tv_protocol3:
				showProtocolDialog();
				break;
			case R.id.tv_protocol4:
				showProtocolDialog();
				break;
		}
	}

	private void submitOrder() {
		// Each submit builds a new FinanceApi tied to this activity and sends the stored
		// underwritingInfo.
		FinanceApi financeApi = new FinanceApi(this);
		financeApi.underwrite(this.underwritingInfo,new UnderwritingResultCallback(this));
	}

	private void showProtocolDialog() {
		ProtocolDialog.ProtocolItem item1 = new ProtocolDialog.ProtocolItem("健康告知书", "https://portal.example/frm/loft-static/protocol/health-informedbook.html");
		ProtocolDialog.ProtocolItem item2 = new ProtocolDialog.ProtocolItem("产品说明书", "https://portal.example/frm/loft-static/protocol/junkang-explain.html");
		ProtocolDialog.ProtocolItem item3 = new ProtocolDialog.ProtocolItem("人身投保提示书", "https://portal.example/frm/loft-static/protocol/insurance-prompt.html");
		// A fresh dialog is built on every call, holding the same three titled links in this
		// order.
		ProtocolDialog protocolDialog = new ProtocolDialog(this);
		protocolDialog.addItem(item1);
		protocolDialog.addItem(item2);
		protocolDialog.addItem(item3);
		protocolDialog.show();
	}
}
