/*
 * Shows a message with one OK button and lets the caller change the text while the dialog stays on
 * screen. The views are built in onCreate, which the first show runs, so showMessage shows the
 * dialog before setting the text. Back, outside touch and cancel are all blocked, so the OK button
 * is the only way for the user to close it.
 */
package com.ralsarex.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ralsarex.hjb.R;

/**
 * 带有提示的对话框
 * 对话框内容需要多次更改的，使用此类
 * 
 *
 */

public class MessageDialog extends Dialog implements View.OnClickListener {
	private Button okButton;
	private TextView messageText;

	public MessageDialog(Context context) {
		super(context, R.style.dialog_tip);
	}

	public MessageDialog(Context context, int theme) {
		super(context, R.style.dialog_tip);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.common_dialog_tip);
        
		okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);

		messageText = (TextView) findViewById(R.id.tv_content);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
	}

    /**
     * 显示提示文字
     *
     * @param message 要显示的提示文字ID
     */
    public void showMessage(int message) {
        // show comes first because messageText is assigned only in onCreate.
        show();
        messageText.setText(message);
    }

    public void showMessage(String message) {
    	show();
        messageText.setText(message);
    }

	/**
	 * Needs the dialog to have been shown once, since messageText is null before onCreate.
	 */
	public void setMessage(int message) {
    	messageText.setText(message);
    }

	@Override
	public void onClick(View view) {
        dismiss();
	}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
