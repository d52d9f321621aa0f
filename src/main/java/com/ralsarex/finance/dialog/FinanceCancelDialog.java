/*
 * A one-button dialog showing a fixed message; tapping the button only dismisses it, with no
 * callback to the caller.
 */
package com.ralsarex.finance.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.hjb.R;

/**
 * 余额不足提示框：购买金额超过电子账户可用余额时弹出，只有一个关闭按钮。
 */
public class FinanceCancelDialog extends BaseDialog {
    @Bind(R.id.tv_msg)
    TextView tv_msg;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;

    public FinanceCancelDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared with the gesture lockout dialog, so both texts are set here.
        setContentView(R.layout.finance_cancel_dialog);
        // The texts are set after setContentView, because the layout's views do not exist before
        // it.
        tv_msg.setText("电子账户可用余额不足");
        tv_cancel.setText("确定");
    }

    @OnClick(R.id.tv_cancel)
    public void cancel(View v) {
        // Only dismisses; the caller gets no result from this button.
        dismiss();
    }
}
