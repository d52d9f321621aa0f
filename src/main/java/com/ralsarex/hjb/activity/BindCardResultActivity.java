/*
 * Final screen of card binding, where the one button's label and target depend on the "TYPE"
 * extra. Type 1 leads to the transfer-out screen and type 0 to the transfer-in screen, both with
 * the bound card as "BankBean". Every other type, such as 2, which is labelled as done, opens the
 * finance bank list.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.ralsarex.finance.activity.FinanceBankListActivity;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class BindCardResultActivity extends VehicleActivity implements View.OnClickListener {
	
	private Button applyButton;
	private HjbBankBean bankCard;
	private int resultType;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_bind_card_result);
		resultType = getIntent().getIntExtra("TYPE", 0);
		bankCard = (HjbBankBean) getIntent().getSerializableExtra("bank_card_info");
		setupViews();
	}

	private void setupViews() {
		super.initTop();
		applyButton = (Button)findViewById(R.id.btn_apply);
		applyButton.setOnClickListener(this);
		if(resultType == 2){
			applyButton.setText("完成");
		} else if(resultType == 1){
			applyButton.setText("马上转出");
		}else{
			applyButton.setText("马上转入");
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId()==R.id.btn_apply){
			Intent intent = new Intent();
			// Both intents use FLAG_ACTIVITY_CLEAR_TOP, so an instance already in the task is
			// brought forward and the activities above it are cleared.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			Intent intentHome = new Intent();
			intentHome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intentHome.setClass(BindCardResultActivity.this, HjbHomeActivity.class);
			if(resultType==1){
				intent.setClass(BindCardResultActivity.this, ZhuanChuActivity.class);
				intent.putExtra("BankBean", bankCard);
				// For the transfer cases, home is launched first and the transfer screen second,
				// so the transfer screen is the one started last.
				this.launch(intentHome);
			}else if(resultType == 0){
				intent.setClass(BindCardResultActivity.this, ZhuanRuActivity.class);
				intent.putExtra("BankBean", bankCard);
				this.launch(intentHome);
			}else{
				// No card extra is sent here, and home is not launched first.
				intent.setClass(BindCardResultActivity.this, FinanceBankListActivity.class);
			}
			this.launch(intent);
		}
	}
}
