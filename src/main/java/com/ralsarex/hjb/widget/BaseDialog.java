/*
 * Base class for the app's dialogs; both constructors give the dialog the hjb_dialog_bg style.
 */
package com.ralsarex.hjb.widget;

import android.app.Dialog;
import android.content.Context;

import com.ralsarex.hjb.R;

public abstract class BaseDialog extends Dialog {

	public BaseDialog(Context context) {
		super(context, R.style.hjb_dialog_bg);
	}

	public BaseDialog(Context context, int themeResId) {
		super(context, R.style.hjb_dialog_bg);
	}
}
