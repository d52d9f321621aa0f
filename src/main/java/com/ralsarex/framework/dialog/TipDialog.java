/*
 * Shows a title, a message and one button that closes the dialog. Each text and color setter
 * stores its value and, once onCreate has found the views, also applies it immediately. onCreate
 * applies whatever was stored before the first show, so the setters can be called at any time.
 */
package com.ralsarex.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralsarex.hjb.R;

/**
 * 带有标题内容OK按钮的提示框
 * 
 *
 */

public class TipDialog extends Dialog implements View.OnClickListener {

	private Button okButton;
	private TextView titleView;
	private TextView messageView;

    /**
     * When onCreate runs, null or empty texts leave the layout's own text in place.
     */
    private CharSequence title;
    private CharSequence message;
    private CharSequence buttonText;

    /**
     * -1 marks a color as unset; onCreate applies a color only when it differs from -1.
     */
    private int titleColor = -1;
    /**
     * Because -1 as an ARGB int is opaque white, a white color set before creation is skipped by
     * onCreate, while one set after creation is applied directly by the setter.
     */
    private int messageColor = -1;
    private int buttonColor = -1;

	public TipDialog(Context context) {
		super(context, R.style.dialog_tip);
	}

	public TipDialog(Context context, int theme) {
		super(context, R.style.dialog_tip);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_dialog_new_tip);

		okButton = (Button) findViewById(R.id.btn_ok);
        if(!TextUtils.isEmpty(buttonText)) {
            okButton.setText(buttonText);
        }

        if(buttonColor != -1) {
            okButton.setTextColor(buttonColor);
        }

		okButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.tv_title);
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if(titleColor != -1) {
            titleView.setTextColor(titleColor);
        }

		messageView = (TextView) findViewById(R.id.tv_content);
        if(!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if(messageColor != -1) {
            messageView.setTextColor(messageColor);
        }
	}

    /**
     * Overrides Dialog.setTitle to write into the layout's own title view instead of the window
     * title, which onCreate removes with FEATURE_NO_TITLE.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if(titleView != null) {
            titleView.setText(this.title);
        }
    }

    public void setMessage(CharSequence message) {
        this.message = message;
        if(messageView != null) {
            messageView.setText(this.message);
        }
    }

    public void setButtonColor(int color) {
        buttonColor = color;
        if(okButton != null) {
            okButton.setTextColor(buttonColor);
        }
    }

    public void setButtonText(CharSequence text) {
        buttonText = text;
        // Unlike onCreate, the setters apply the value even when it is null or empty.
        if(okButton != null) {
            okButton.setText(buttonText);
        }
    }

    public void setTitleColor(int color) {
        titleColor = color;
        if(titleView != null) {
            titleView.setTextColor(titleColor);
        }
    }

    public void setMessageColor(int color) {
        messageColor = color;
        if(messageView != null) {
            messageView.setTextColor(messageColor);
        }
    }

	@Override
	public void onClick(View view) {
		// The button is the only view given this listener, so tapping it dismisses the dialog.
		dismiss();
	}

}
