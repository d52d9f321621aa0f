/*
 * Shows one bank card passed in through the launching intent: bank name and logo, a card-type
 * label, the last four digits, the holder's masked name, the account's ID number and a masked
 * reserved phone. The top-right title button opens a full-width dialog with two card options and a
 * cancel entry, and each entry gets a listener built from this activity and the dialog. unbindCard
 * and queryCardDetail hand a request map or a card number to FinanceApi, with callbacks that also
 * receive this activity.
 */
package com.ralsarex.finance.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.bean.BankDto;
import com.ralsarex.finance.format.CommonUtils;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ImageLoader;
import com.ralsarex.hjb.pub.widget.RoundImageView;

import java.util.HashMap;

/**
 * 银行卡详情
 */
public class ItemBankCardDetailActvity extends VehicleActivity
{

	@Bind(R.id.ivm_bank)
	RoundImageView ivm_bank;
	@Bind(R.id.tv_bank)
	TextView tv_bank;
	@Bind(R.id.tv_desc)
	TextView tv_desc;
	@Bind(R.id.tv_cardid)
	TextView tv_cardid;
	@Bind(R.id.tv_user_name)
	TextView tv_user_name;
	@Bind(R.id.tv_idcard_num)
	TextView tv_idcard_num;
	@Bind(R.id.tv_phone_num)
	TextView tv_phone_num;

	/**
	 * Created in onCreate; unbindCard and queryCardDetail both call through it, so they depend on
	 * onCreate having run.
	 */
	FinanceApi financeService;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setIsShow_btn_top_right(true);
		// The bound view fields are written right after this call, so they must already be bound
		// when the following lines run.
		setContentView(R.layout.finance_card_detail);
		setTitle("银行卡详情");
		setRightBtnBg(R.drawable.card_detailicon);
		financeService = new FinanceApi(this);
		// Expects a serializable BankDto under the key "BankDto"; every line below reads from it,
		// so the extra is required.
		bankCard = (BankDto) getIntent().getSerializableExtra("BankDto");
		tv_bank.setText(bankCard.getBankName());
		// Card types "1" and "2" pick the two labels; any other value leaves tv_desc as the layout
		// defines it.
		if (bankCard.getCardType().equals("1"))
		{
			tv_desc.setText("借记卡");
		} else if (bankCard.getCardType().equals("2"))
		{
			tv_desc.setText("信用卡");
		}
		String card = bankCard.getBankCardNo();
		// Keeps only the last four characters, e.g. card number "1234567890123456" gives "3456";
		// the number needs at least four characters.
		String bankcardno1 =card.substring(card.length() - 4);
		tv_cardid.setText("尾号" + bankcardno1);
		// Shows an asterisk plus the final character of the holder name, e.g. "Lee" becomes "*e";
		// the name must not be empty.
		tv_user_name.setText("*" + bankCard.getAcctName().substring(bankCard.getAcctName().length() - 1));
		// The ID number comes from the app-wide finance account rather than from the card, and is
		// shown as stored.
		tv_idcard_num.setText(VehicleApp.getInstance().getFinanceAccount().getIdNo());
		tv_phone_num.setText(CommonUtils.formatMaskedNumber(bankCard.getReservedMobile(), 2, false));
		ImageLoader.getInstance().displayImage(bankCard.getLogoImg(), ivm_bank);
	}

	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
		case R.id.btn_top_right:
			showCardOptionsDialog();
			break;
		}
	}

	/** 显示默认卡/解除选项弹窗 */
	private void showCardOptionsDialog()
	{
		LayoutInflater inflater = LayoutInflater.from(this);
		View v = inflater.inflate(R.layout.my_pick_img_dialog, null);
		TextView tv_option_one = (TextView) v.findViewById(R.id.tv_option_one);
		tv_option_one.setText("默认卡");
		TextView tv_option_two = (TextView) v.findViewById(R.id.tv_option_two);
		tv_option_two.setText("解除");
		TextView tv_dialog_cancel = (TextView) v.findViewById(R.id.tv_dialog_cancel);

		Dialog dialog = new Dialog(this, R.style.call_dialog);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setContentView(v);
		dialog.show();
		// The width is changed only after show(), on the window that is now displayed, and set to
		// the full screen width.
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = ScreenUtils.getScreenWidth(this);
		dialog.getWindow().setAttributes(lp);
		tv_dialog_cancel.setOnClickListener(new DismissDialogListener(this, dialog));
		tv_option_one.setOnClickListener(new UnbindCardListener(this, dialog));
		tv_option_two.setOnClickListener(new UnbindCardMapListener(this, dialog));
	}

	/**
	 * Set once in onCreate from the intent and read only there in this class.
	 */
	BankDto bankCard = null;

	/** 解绑银行卡 */
	void unbindCard(HashMap<String, String> map)
	{
		// The caller supplies the complete request map; UnbindCardCallback receives this activity.
		financeService.bindTightBank(map, new UnbindCardCallback(this));
	}

	void queryCardDetail(String cardNo)
	{
		financeService.getDefaultBank(cardNo, new SetSuccessCallback(this));
	}

}
