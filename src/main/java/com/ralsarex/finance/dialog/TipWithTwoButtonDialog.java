/*
 * Message dialog with a cancel button and a confirm button. The setters store labels and
 * listeners, and onCreate applies them once, over the defaults that come from binding. Without a
 * custom listener, cancel dismisses through onLeftButtonClick, and confirm has no click action
 * from this code.
 */
package com.ralsarex.finance.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;

public class TipWithTwoButtonDialog extends BaseDialog {
    @Bind(R.id.tv_msg)
    TextView tv_msg;
    @Bind(R.id.btn_cancle)
    TextView btn_cancel;
    @Bind(R.id.btn_enter)
    TextView btn_enter;

    /**
     * Default labels, used unless a setter replaces them.
     */
    private String cancelText = "取消";
    private String confirmText = "确定";
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public TipWithTwoButtonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first so the title feature is requested before setContentView,
        // which binds the fields and the default cancel handler.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.finance_dialog_two_layout);
        // Replaces the bound cancel handler, so a custom listener must dismiss the dialog itself
        // if the dialog should close.
        if(cancelListener!=null){
            btn_cancel.setOnClickListener(cancelListener);
        }
        if(!MoneyFormatter.isEmpty(cancelText)){
            btn_cancel.setText(cancelText);
        }
        if(confirmListener!=null){
            btn_enter.setOnClickListener(confirmListener);
        }
        if(!MoneyFormatter.isEmpty(confirmText)){
            btn_enter.setText(confirmText);
        }
    }

    @OnClick(R.id.btn_cancle)
    public void onLeftButtonClick(View v){
        dismiss();
    }


    /**
     * Values are read only in onCreate, which runs on the first show, so call this before then; a
     * later call changes nothing on screen. Example: setConfirmButton(label, l) followed by show()
     * gives btn_enter that label and runs l on tap.
     */
    public void setCancelButton(String cancelText, View.OnClickListener listener) {
        this.cancelText = cancelText;
        this.cancelListener = listener;
    }

    public void setConfirmButton(String confirmText, View.OnClickListener listener) {
        this.confirmText = confirmText;
        this.confirmListener = listener;
    }


    /**
     * show() comes first because tv_msg is bound only when the first show runs onCreate; setting
     * the text earlier would hit a null field.
     */
    public void showMessage(String msg) {
        show();
        tv_msg.setText(msg);
    }
}
