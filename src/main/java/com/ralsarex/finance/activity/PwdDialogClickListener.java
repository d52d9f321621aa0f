/*
 * Handles the two buttons of the payment-password prompt dialog. Enter closes the dialog and opens
 * real-name authentication, and cancel only closes it.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.view.View;

import com.ralsarex.finance.dialog.MessageProgressDialog;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;

class PwdDialogClickListener implements MessageProgressDialog.ButtonClickListener {
	final PwdMangerActivity activity;

	PwdDialogClickListener(PwdMangerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_enter:
				activity.dialog.closeDialog();
				// type_auth "0" and the pay-password event code tell the authentication screen
				// which flow started it.
				Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
				intent.putExtra("type_auth", "0");
				intent.putExtra(MessageEvent.CODE, MessageEvent.FINANCEENTE_CLICLK_SPAYPWD_SETPAYACTIVITY);
				activity.startActivity(intent);
				break;
			case R.id.btn_cancle:
				activity.dialog.closeDialog();
				break;
			// Views other than these two buttons are ignored and the dialog stays open.
			default:
				break;
		}
	}
}
