/*
 * Dialog with a title, a grid password field and a cancel area. onCreate inflates
 * gushou_ticket_pay_dialog and binds the three views. It attaches a PayPasswordListener built with
 * this dialog to the password field and makes the cancel area dismiss the dialog.
 * setPasswordListener stores a PasswordListener whose onClick takes a password string.
 */
package com.ralsarex.finance.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.BaseDialog;

public class GushouTicketPayDialog extends BaseDialog implements View.OnClickListener {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_verify_code)
    GridPasswordView et_verify_code;
    @Bind(R.id.ll_cancel)
    LinearLayout ll_cancel;

    PasswordListener listener;


    public GushouTicketPayDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gushou_ticket_pay_dialog);
        // Must follow setContentView, or the bound ids would not yet exist in the dialog.
        ButterKnife.bind(this);
        et_verify_code.setOnPasswordChangedListener(new PayPasswordListener(this));
        ll_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the cancel area is registered with this listener.
        if (view == ll_cancel) {
            dismiss();
        }
    }

    public void showWithTitle(String title) {
        // show() comes first because the first show runs onCreate, where tv_title is bound;
        // setting the text earlier would hit a null field.
        super.show();
        this.tv_title.setText(title);
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    public interface PasswordListener {
        void onClick(String password);
    }


}
