/*
 * OK-button handler: checks that a code was typed, then closes the dialog and hands the code to
 * the dialog's submit listener.
 */
package com.ralsarex.hjb.widget;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

	class GraphCodeSubmitListener implements View.OnClickListener {
		final GraphCodeDialog dialog;

		GraphCodeSubmitListener(GraphCodeDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View view) {
			String code = dialog.codeInput.getText().toString();
			// An empty field shows a toast and keeps the dialog open; otherwise the dialog is
			// dismissed before the listener gets the code.
			if(TextUtils.isEmpty(code)){
				Toast.makeText(dialog.getContext(), "请输入图形验证码", Toast.LENGTH_SHORT).show();
			}else{
				dialog.dismiss();
				dialog.submitListener.onClick(code);
			}
		}
	}
