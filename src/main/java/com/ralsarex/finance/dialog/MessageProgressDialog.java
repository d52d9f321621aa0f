/*
 * ProgressDialog that replaces its content with a two-button layout. An optional message and
 * confirm label are applied when the dialog is created. Both buttons forward their clicks to one
 * shared ButtonClickListener, which the caller can set or replace at any time.
 */
package com.ralsarex.finance.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.hjb.R;

public class MessageProgressDialog extends ProgressDialog {
    /**
     * Receives clicks from both buttons; the view argument is the button that was tapped.
     */
    public interface ButtonClickListener {
        void onClick(View view);
    }

    String message;
    ButtonClickListener buttonListener;
    String buttonText;

    /**
     * Leaves message and buttonText null, so the texts defined in the layout stay.
     */
    public MessageProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public MessageProgressDialog(Context context, String msg) {
        super(context);
        message = msg;
    }

    public MessageProgressDialog(Context context, String msg, String buttonText) {
        super(context);
        message = msg;
        this.buttonText = buttonText;
    }

    public ButtonClickListener getButtonListener() {
        return buttonListener;
    }

    /**
     * Read on every click, so it may be set or replaced after the dialog is shown; with no
     * listener set, a click does nothing.
     */
    public void setButtonListener(ButtonClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_dialog_two_layout);
        bindViews();
        // Touches outside the window leave the dialog open.
        setCanceledOnTouchOutside(false);
    }

    private void bindViews() {
        TextView tv_message = (TextView) findViewById(R.id.tv_msg);
        TextView btn_cancel = (TextView) findViewById(R.id.btn_cancle);
        TextView btn_confirm = (TextView) findViewById(R.id.btn_enter);
        // A null message or label keeps the text defined in the layout.
        if (message != null) {
            tv_message.setText(message);
        }
        if (buttonText != null) {
            btn_confirm.setText(buttonText);
        }
        // Both listeners call the same buttonListener; the dialog does not close itself on either
        // button.
        btn_cancel.setOnClickListener(new TwoButtonCancelListener(this));
        btn_confirm.setOnClickListener(new TwoButtonConfirmListener(this));
    }

    @Override
    public void show() {
        super.show();
    }


    public void closeDialog() {
        dismiss();
        cancel();
    }
}
