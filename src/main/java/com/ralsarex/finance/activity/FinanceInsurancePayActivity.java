/*
 * Payment step of an insurance purchase. Product detail, underwriting data and underwriting result
 * arrive as serializable intent extras. The screen shows product name, premium and the holder's
 * mobile, and requests the banks supported for the insurance channel. The user picks a bank card
 * in FinanceBankCardListActivity (request code 100), asks for an SMS code, and submits a
 * BuyJLProductDto through buyJlProduct. validateInputs is the shared gate for both the SMS request
 * and submission; it also stores phoneNumber and cardNo, which those two calls then read.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.bean.BuyJLProductDto;
import com.ralsarex.finance.bean.InsuranceProductDetailDto;
import com.ralsarex.finance.bean.SupportBankListDto;
import com.ralsarex.finance.bean.UnderwritingDto;
import com.ralsarex.finance.bean.UnderwritingResultDto;
import com.ralsarex.finance.format.ButtonCountdown;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.framework.util.PhoneValidator;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.activity.MessageWebActivity;
import com.ralsarex.hjb.config.AppConfig;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

public class FinanceInsurancePayActivity extends VehicleActivity {
	
	@Bind(R.id.tv_product_name)
	TextView tv_product_name;
	@Bind(R.id.tv_money)
	TextView tv_money;
	@Bind(R.id.ll_choose_bank)
	LinearLayout ll_choose_bank;
	@Bind(R.id.tv_bank_name)
	TextView tv_bank_name;
	@Bind(R.id.tv_bank_limit)
	TextView tv_bank_limit;
	@Bind(R.id.et_phone)
	EditText et_phone;
	@Bind(R.id.et_card_no)
	EditText et_card_no;
	@Bind(R.id.et_code)
	EditText et_code;
	@Bind(R.id.tv_send_code)
	TextView tv_send_code;
	@Bind(R.id.ll_prompt)
	LinearLayout ll_prompt;
	@Bind(R.id.tv_prompt)
	TextView tv_prompt;
	@Bind(R.id.ll_protocol_check)
	LinearLayout ll_protocol_check;
	@Bind(R.id.iv_protocol_check)
	ImageView iv_protocol_check;
	@Bind(R.id.tv_protocol)
	TextView tv_protocol;
	@Bind(R.id.btn_next)
	Button btn_next;
	
	InsuranceProductDetailDto productDetail;
	SupportBankListDto selectedBank;
	private UnderwritingDto underwriting;
	private UnderwritingResultDto underwritingResult;
	
	private String phoneNumber;
	private String cardNo;
	private boolean protocolChecked = false;
	FinanceApi insuranceService;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.insurance_pay);
		// Sets the shared static index in AppConfig to -1 each time this screen is created.
		AppConfig.selectedDistanceIndex = -1;
		ll_choose_bank.setOnClickListener(this);
		tv_send_code.setOnClickListener(this);
		ll_protocol_check.setOnClickListener(this);
		tv_protocol.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		
		insuranceService = new FinanceApi(this);
		// All three extras are dereferenced later without null checks, so the caller must supply
		// each key with the right type.
		productDetail= (InsuranceProductDetailDto) getIntent().getSerializableExtra("productDate");
		underwriting = (UnderwritingDto) getIntent().getSerializableExtra("InsuranceDate");
		underwritingResult = (UnderwritingResultDto) getIntent().getSerializableExtra("InsuranceUnderWriteDate");
		
		showProductInfo(productDetail);
	}
	
	/**
	 * 展示所购的产品信息，参数
	 * @param productDetail
	 */
	private void showProductInfo(InsuranceProductDetailDto productDetail) {
		// The protocol box starts checked, and protocolChecked is set to match.
		iv_protocol_check.setBackgroundResource(R.drawable.check_icon_square);
		protocolChecked = true;
		// The name and liability are joined with no separator.
		tv_product_name.setText(productDetail.getProductName() + productDetail.getProductLiability());
		// The premium string is parsed with Double.valueOf, so a non-numeric value throws. For
		// example, "1200" is formatted by MoneyFormatter and followed by "元".
		tv_money.setText(MoneyFormatter.formatMoney(Double.valueOf(underwriting.getTotalPremium())) + "元");
		et_phone.setText(underwriting.getHolderMobile());
		insuranceService.getJlSupportBankList(underwriting.getInsuranceChannel(), new SupportBankCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent result) {
		// Only results for the bank-picker request code 100 that return RESULT_OK are handled. The
		// returned intent must carry a "bank" extra.
		if (100 == requestCode
				&& RESULT_OK == resultCode) {
			selectedBank = (SupportBankListDto) result.getSerializableExtra("bank");
			tv_bank_name.setText(selectedBank.getBankName());
			StringBuilder sb = new StringBuilder();
			// Builds a line such as "单笔限X元,单日限额Y元". The per-transaction and daily limits are
			// parsed with Long.valueOf, so non-integer amounts throw.
			sb.append("单笔限").append(MoneyFormatter.formatInteger(Long.valueOf(selectedBank.getLimitAmount()))).append("元")
					.append(",").append("单日限额").append(MoneyFormatter.formatInteger(Long.valueOf(selectedBank.getDayAmount()))).append("元");
			tv_bank_limit.setText(sb.toString());
		}
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_protocol:
			Intent intent = new Intent(this, MessageWebActivity.class);
			intent.putExtra("title", "保险费自动转账授权声明");
			intent.putExtra("url", "https://licai.app.example/frm/loft-static/protocol/insurance-statement.html");
			launch(intent);
			break;
			
		case R.id.ll_protocol_check:
			// The drawable and protocolChecked are flipped together so the image always matches
			// the flag that btn_next reads.
			if (protocolChecked) {
				iv_protocol_check.setBackgroundResource(R.drawable.uncheck_icon_square);
				protocolChecked = false;
			} else {
				iv_protocol_check.setBackgroundResource(R.drawable.check_icon_square);
				protocolChecked = true;
			}
			break;

		case R.id.ll_choose_bank:
			Intent insuranceIntent = new Intent(FinanceInsurancePayActivity.this,FinanceBankCardListActivity.class);
			insuranceIntent.putExtra("InsuranceChannelID", underwriting.getInsuranceChannel());
			startActivityForResult(insuranceIntent, 100);
			break;
			
		case R.id.tv_send_code:
			sendVerifyCode();
			break;

		case R.id.btn_next:
			// Submission is allowed only while the protocol box is checked; otherwise a toast asks
			// the user to read the agreement.
			if (protocolChecked) {
				submitPayment();
			} else {
				ToastUtil.showToast(this, "请先阅读相关协议");
			}
			break;

		default:
			break;
		}
	}


	/**
	 * 提交支付申请
	 */
	private void submitPayment() {
		// validateInputs runs first, which also refreshes phoneNumber and cardNo and ensures
		// selectedBank is non-null. The SMS code must then have at least 4 characters; "123" shows
		// the prompt and stops here.
		if (validateInputs()) {
			String smsCode = et_code.getText().toString();
			if (TextUtils.isEmpty(smsCode) || smsCode.length() < 4) {
				ll_prompt.setVisibility(View.VISIBLE);
				tv_prompt.setText("请输入短信验证码");
				return;
			}
			
			String bankCode = selectedBank.getBankCode();
			BuyJLProductDto buyData = new BuyJLProductDto();
			buyData.setValidateCode(smsCode);  // 短信验证码
			buyData.setReservedMobile(phoneNumber);  // 银行预留手机号
			buyData.setBankCode(bankCode); // 银行行号
			buyData.setCardCode(cardNo); // 银行卡号码
			buyData.setInsuranceChannel(underwriting.getInsuranceChannel()); // 保险渠道
			buyData.setOrderId(underwritingResult.getOrderId()); // 订单ID
			insuranceService.buyJlProduct(buyData, new PayResultCallback(this));
		}
	}


	/**
	 * Created lazily on the first successful send-code click, so onDestroy stops it only if it
	 * exists.
	 */
	private ButtonCountdown sendCodeTimer;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (sendCodeTimer != null) {
			sendCodeTimer.stop();
		}
	}
	
	/**
	 * 请求发送短信验证码
	 */
	private void sendVerifyCode() {
		if (validateInputs()) {
			// reset before start makes each new request restart the countdown from the beginning.
			// The countdown starts before the request is sent, whatever the server replies.
			if (null == sendCodeTimer) {
				sendCodeTimer = new ButtonCountdown(tv_send_code);
			}
			sendCodeTimer.reset();
			sendCodeTimer.start();
			String orderId = underwritingResult.getOrderId();
			String bankCode = selectedBank.getBankCode();
			// The payment type is sent as the fixed string "1".
			String payType = "1";
			insuranceService.requestPayValidateCode(orderId, cardNo, payType, bankCode, new SmsSendCallback(this));
		}
	}

	/**
	 * 参数验证
	 * @return 验证通过返回true，不通过返回false并同时显示提示信息
	 */
	private @android.support.annotation.CheckResult boolean validateInputs(){
		boolean result = false;
		
		phoneNumber = et_phone.getText().toString();
		if (!PhoneValidator.isValid(phoneNumber)) {	
			ll_prompt.setVisibility(View.VISIBLE);
			tv_prompt.setText("无效的手机号");
		} else  {
			cardNo = et_card_no.getText().toString();
			if (TextUtils.isEmpty(cardNo) || cardNo.length() < 12) {
				ll_prompt.setVisibility(View.VISIBLE);
				tv_prompt.setText("请填写银行卡卡号");
			} else if (null == selectedBank) {
				ll_prompt.setVisibility(View.VISIBLE);
				tv_prompt.setText("请选择银行卡");
			} else {
				 result = true;
			}
		}
		return result;
	}

}
