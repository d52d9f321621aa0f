/*
 * Password-success notice built on ProgressDialog that closes itself: each show() installs its
 * layout and sends DismissHandler a message delayed by one second, and the handler then dismisses
 * the dialog.
 */
package com.ralsarex.hjb.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.ralsarex.hjb.R;

/**
 * @behavior: 密码成功提示框，一秒后自动关闭
 */
public class PasswordSucceedDialog extends ProgressDialog {

    /**
     * Built in the field initializer, so it posts to the Looper of the thread that constructs the
     * dialog.
     */
    private Handler handler = new DismissHandler(this);

    public PasswordSucceedDialog(Context context) {
        super(context, R.style.pwd_succeed_dialog);
    }

    private void inflateContent() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View container = inflater.inflate(R.layout.hjb_dialog_pwdsucceed_layout,
                null);
        setContentView(container);
    }

    @Override
    public void show() {
        super.show();

        inflateContent();
        setCanceledOnTouchOutside(false);
        handler.sendEmptyMessageDelayed(0, 1000);
    }
}
