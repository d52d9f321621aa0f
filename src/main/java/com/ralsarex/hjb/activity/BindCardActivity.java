/*
 * Shows the bank card passed in the launching intent beside the finance account holder's name and
 * ID number, and asks for the phone number reserved at the bank. The card comes from the
 * "bank_card_info" extra and the account from the VehicleApp singleton. Tapping next sends the
 * card number, the holder's real name, the ID number and the phone to the card verification
 * request, and BindCardVerifyCallback handles the reply. If the account or the card is missing, no
 * view is bound, so the next button gets no listener.
 */
package com.ralsarex.hjb.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.format.CommonUtils;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.api.BankCardApi;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

public class BindCardActivity extends VehicleActivity implements View.OnClickListener{
	private BankCardApi bankService;
	EditText phoneInput;
	FinanceAccountDto account;
	HjbBankBean bankCard;
	int bindType;
	/**
	 * Raw value stored in preferences under "userName". onClick sends it as the phone number when
	 * the field still shows its masked form.
	 */
	String  userName = null;
	String phoneNum = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.hjb_bind_card);
		super.initTop();
		setTitle("绑定银行卡");
		bankService = new BankCardApi(this);
		bankCard = (HjbBankBean) getIntent().getSerializableExtra("bank_card_info");
		bindType = getIntent().getIntExtra("type", 0);
		account =VehicleApp.getInstance().getFinanceAccount();
		// setupViews dereferences both the account and the card, so it runs only when both are
		// present.
		if(account != null && bankCard != null ){
			setupViews();
		}
	}

	private void setupViews() {
		findViewById(R.id.btn_next).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_bank_name)).setText(bankCard.getBankName());
		this.phoneInput=(EditText)findViewById(R.id.et_phone_num);
		userName = PrefsStore.getString("userName","");
		if(!TextUtils.isEmpty(userName)){
			// The prefilled value is masked by formatMaskedNumber with arguments 2 and false, and
			// the cursor is placed after it so typing appends.
			String replace = CommonUtils.formatMaskedNumber(userName, 2,false);
			phoneInput.setText(replace);
			phoneInput.setSelection(replace.length());
		}
		((TextView)findViewById(R.id.tv_user_name)).setText(account.getAcctName());
		((TextView)findViewById(R.id.tv_idcard_num)).setText(account.getIdNo());
		((TextView)findViewById(R.id.tv_bank_type)).setText("1".equals(bankCard.getCardType()) ? "借记卡" : "非借记卡");
	
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId()==R.id.btn_next){
			phoneNum = this.phoneInput.getText().toString();
			// The check that matters is the emptiness test, because toString on the field's text
			// never yields null.
			if(phoneNum != null && !TextUtils.isEmpty(phoneNum)){
				// a masked number means the stored one was kept
				if (phoneNum.contains("*")){
					// Any '*' in the field counts as masked, so the raw stored value replaces the
					// whole text.
					phoneNum = userName;
				}
				// This local hides the field: the request carries the account holder's real name,
				// not the stored preference value.
				String userName= account.getAcctName();//绑卡用真实姓名
				bankService.verifyBankCard(bankCard.getBankCardNo(), userName,account.getIdNo(),phoneNum, new BindCardVerifyCallback(this));
	        }else{
	        	ToastUtil.showToast(this, "请输入银行预留手机号");
	        }
		}
		
	}
}
