/*
 * Password-error prompt built on ProgressDialog: show() installs a layout with the message and two
 * buttons, and clicks on both go to the ConfirmListener given at construction. That listener can
 * tell the buttons apart by the id of the clicked View.
 */
package com.ralsarex.hjb.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralsarex.hjb.R;

public class PasswordErrorDialog extends ProgressDialog {

    String message;

    ConfirmListener confirmListener;

    public PasswordErrorDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * @behavior:密码错误提示框
     */
    public PasswordErrorDialog(Context context, String msg,
            ConfirmListener listener) {
        super(context);
        message = msg;
        confirmListener = listener;
    }

    private void setupContent() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View container = inflater
                .inflate(R.layout.hjb_dialog_pwderror_layout, null);
        ((TextView) container.findViewById(R.id.tv_msg)).setText(message);
        container.findViewById(R.id.login_enter).setOnClickListener(
                new EnterClickListener(this));
        container.findViewById(R.id.login_test).setOnClickListener(
                new TestClickListener(this));
        setContentView(container);
    }

    @Override
    public void show() {
        // The layout is set after super.show() so it replaces the view ProgressDialog builds when
        // it is first created; it is inflated again on every show.
        super.show();
        setupContent();
        setCanceledOnTouchOutside(false);
    }

    public void close() {
        dismiss();
        cancel();
    }

    public interface ConfirmListener {
        void onClick(View v);
    }
}
