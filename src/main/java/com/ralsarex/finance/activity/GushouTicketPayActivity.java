/*
 * Lets the user enter an amount and buy the product passed in the intent's "data" extra. onCreate
 * copies the rate, ID, name, start price, increment, type and deadline from that ProductDetailDto,
 * requests the account info through EAcNoInfoCallback, attaches MoneyTextWatcher to the amount box
 * and wires four views to onClick. On confirm, onClick validates the amount and compares it with
 * the available balance. It then shows either FinanceCancelDialog or a password dialog whose
 * PayPasswordListener carries the amount, and purchase submits the order through
 * BuyProductCallback. accountInfo is read on confirm, so it must be set by then.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.bean.AccountEAcNoInfoDto;
import com.ralsarex.finance.bean.ProductDetailDto;
import com.ralsarex.finance.dialog.FinanceCancelDialog;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.finance.widget.GushouTicketPayDialog;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.activity.MessageWebActivity;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.widget.FramedRelativeLayout;

public class GushouTicketPayActivity extends VehicleActivity {

	/* view */
	@Bind(R.id.frame_bank_wrapper)
	FramedRelativeLayout frame_bank_wrapper;
	@Bind(R.id.iv_icon)
	ImageView iv_icon;
	@Bind(R.id.tv_bank_name)
	TextView tv_bank_name;
	@Bind(R.id.tv_money_available)
	TextView tv_money_available;
	@Bind(R.id.tv_acount_abstract)
	TextView tv_acount_abstract;
	@Bind(R.id.tv_money_left)
	TextView tv_money_left;
	@Bind(R.id.tv_money_limit)
	TextView tv_money_limit;
	@Bind(R.id.et_money)
	EditText et_money;
	@Bind(R.id.tv_esti_money)
	TextView tv_esti_money;
	@Bind(R.id.ll_protocol_check)
	LinearLayout ll_protocol_check;
	@Bind(R.id.iv_protocol_check)
	ImageView iv_protocol_check;
	@Bind(R.id.tv_protocol)
	TextView tv_protocol;
	@Bind(R.id.btn_confirm)
	Button btn_confirm;
	/**
	 * Starts false, but onCreate sets it to true, so the agreement begins accepted; each tap on
	 * ll_protocol_check flips it along with the check icon.
	 */
	private boolean protocolChecked = false; // 协议是否已同意

	GushouTicketPayDialog payDialog;
	FinanceApi financeApi;
	private FinanceCancelDialog cancelDialog;

	/* data */
	String productName;
	String productType;
	private ProductDetailDto productDetail;
	AccountEAcNoInfoDto accountInfo = null;
	private String startPrice; // 起购金额
	private String startPriceText;
	private String increAmount; // 递增金额
	private String increAmountText;
	private String deadline; // 期限
	private String expectIncomeRate; // 预期年化收益率
	private String productId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.finance_gushou_pay);
		productDetail = (ProductDetailDto) getIntent()
				.getSerializableExtra("data");
		expectIncomeRate = productDetail.getExpectIncomeRate();
		productId = productDetail.getProductId();
		productName = productDetail.getProductName();
		startPrice = productDetail.getStartPrice();
		// The start price arrives in hundredths. Dividing by 100 and trimming the fraction gives
		// whole units for the hint and the minimum check; for example, if the division gives
		// "1000.00", the text becomes "1000".
		startPriceText = trimFraction(MoneyFormatter.divide(startPrice, "100"));

		increAmount = productDetail.getIncreAmount();
		increAmountText = trimFraction(MoneyFormatter.divide(increAmount, "100"));
		productType = productDetail.getProductType();
		deadline = productDetail.getDeadline();

		financeApi = new FinanceApi(this);
		financeApi.getEAcNoInfo(true,
				new EAcNoInfoCallback(this));

		/* 设置输入文本框TextWatcher */
		et_money.addTextChangedListener(new MoneyTextWatcher(this));

		// 给tv_protocol加下划线
		tv_protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// 设置本次购买金额最小起点
		et_money.setHint(startPriceText + "元起购，" + increAmountText + "元递增");
		// 同意交易协议
		iv_protocol_check.setBackgroundResource(R.drawable.check_icon_square);
		protocolChecked = true;
		// 设定监听
		frame_bank_wrapper.setOnClickListener(this);
		ll_protocol_check.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
		tv_protocol.setOnClickListener(this);
		btn_confirm.setEnabled(true);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.tv_protocol:
			Intent dealListIntent = new Intent(this,
					MessageWebActivity.class);
			dealListIntent.putExtra("title", "南京银行电子账户服务协议");
			dealListIntent
					.putExtra("url",
							"https://licai.example/frm/loft-static/protocol/nj-bank-financing.html");
			launch(dealListIntent);
			break;
		case R.id.ll_protocol_check:
			if (protocolChecked) {
				iv_protocol_check
						.setBackgroundResource(R.drawable.uncheck_icon_square);
				protocolChecked = false;
			} else {
				iv_protocol_check
						.setBackgroundResource(R.drawable.check_icon_square);
				protocolChecked = true;
			}
			break;
		case R.id.frame_bank_wrapper:
			launch(MyElectronicBankActivity.class);
			break;
		case R.id.btn_confirm:
			String number = et_money.getText().toString().trim();
			if (MoneyFormatter.isEmpty(number)) {
				ToastUtil
						.showToast(GushouTicketPayActivity.this, "请输入购买金额");
				return;
			}
			int length = number.length();
			// meetsMinimum compares the entry with startPriceText as whole-unit longs; for
			// example, 500 against 1000 is rejected.
			if (!meetsMinimum(number)) {
				ToastUtil.showToast(GushouTicketPayActivity.this,
						"购买金额必须高于起购金额");
				return;
			}
			// The entry is scaled by 100 to match the balance's hundredths, so 1500 becomes 150000
			// and needs at least that balance. An empty balance counts as 0, so any amount then
			// opens the cancel dialog instead of the payment one.
			if (Double.parseDouble(MoneyFormatter.multiply(number, "100")) > (MoneyFormatter
					.isEmpty(accountInfo.getEAcctAvailableBal()) ? 0 : Double
					.parseDouble(accountInfo.getEAcctAvailableBal()))) {
				cancelDialog = new FinanceCancelDialog(this);
				cancelDialog.show();
			} else {
				// The agreement is checked only after the balance, so an amount above the balance
				// shows the cancel dialog even when the agreement is unticked.
				if (protocolChecked) {
					payDialog = new GushouTicketPayDialog(this);
					Display display = getWindowManager().getDefaultDisplay();
					payDialog.getWindow().getDecorView()
							.setPadding(0, 0, 0, 0);
					WindowManager.LayoutParams lp = payDialog.getWindow()
							.getAttributes();
					// The dialog width is 90% of the display width, for example 972 px on a 1080
					// px screen; padding is cleared first so that width is fully used.
					lp.width = (int) (display.getWidth() * 0.9);
					payDialog.getWindow().setAttributes(lp);
					payDialog.showWithTitle("￥" + number + ".00元");
					payDialog
							.setPasswordListener(new PayPasswordListener(this,
									number));
				} else {
					ToastUtil.showToast(GushouTicketPayActivity.this,
							"请先阅读相关协议");
				}
			}
			break;
		}
	}

	/**
	 * Takes the entered amount and the password. Appending "00" scales the whole-number text by
	 * 100, so "1500" becomes "150000", matching the hundredths used elsewhere.
	 */
	final void purchase(String number, String pwd) {
		String amount = new StringBuffer(number)
				.append("00").toString();
		financeApi.buyFinanceProduct(productId, pwd, amount,
				new BuyProductCallback(this));
	}

	@Override
	public void onEvent(MessageEvent event) {
		super.onEvent(event);
		// After the base class handles the event, list-refresh events and code 9001 both close
		// this screen.
		if (MessageEvent.MAINACTIVITY_SHOW_FINANCE_LIST_REFRESH == event.code) {
			finish();
		} else if (9001 == event.code) {
			finish();
		}
	}

	/**
	 * Keeps the text before the first dot, or the whole string if there is none: "1000.50" gives
	 * "1000", and "1000" stays "1000".
	 */
	private String trimFraction(String numberText) {
		String intText = null;
		if (numberText.indexOf(".") != -1) {
			intText = numberText.substring(0, numberText.indexOf("."));
		} else {
			intText = numberText;
		}
		return intText;
	}

	/**
	 * 验证购买金额是否达到起购金额
	 */
	private boolean meetsMinimum(String moneyText) {
		return Long.valueOf(startPriceText) <= Long.valueOf(moneyText);
	}

	/**
	 * Base income is moneyInput times the formatted expected rate, divided by totalAmount, times
	 * deadline, divided by 100. The activity bonus uses 365 as its divisor instead: 10000 at bonus
	 * rate 1 over 90 gives 10000/365*90/100, about 24.66, which is added to the base. Rounding
	 * follows MoneyFormatter.
	 */
	final String computeEstimatedIncome(String moneyInput, String totalAmount) {
		String amount = MoneyFormatter
				.divide(MoneyFormatter.multiply(
						MoneyFormatter.divide(
								MoneyFormatter.multiply(moneyInput,
										MoneyFormatter.formatRate(expectIncomeRate)),
								totalAmount), deadline),
						"100");
		if (productDetail.isActivityFlag()) {
			String addOnRate = MoneyFormatter.multiply(moneyInput,
					productDetail.getActivityIncomeRate()); // 奖励额
			String activityAmount = MoneyFormatter.divide(MoneyFormatter.multiply(MoneyFormatter.divide(addOnRate, "365"), deadline), "100");
			amount = MoneyFormatter.add(amount,
					activityAmount);
		}
		return amount;
	}
}
