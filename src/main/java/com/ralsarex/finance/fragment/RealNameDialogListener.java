/*
 * Handles the two buttons of the real-name prompt that MoreFragment.showRealNameDialog opens.
 * Cancel only closes the dialog. Enter closes it and opens the real-name authentication screen.
 * Any other view id is ignored.
 */
package com.ralsarex.finance.fragment;

import android.content.Intent;
import android.view.View;

import com.ralsarex.finance.activity.RealNameAuthenticationActivity;
import com.ralsarex.finance.dialog.MessageProgressDialog;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;

class RealNameDialogListener implements MessageProgressDialog.ButtonClickListener {
    final MoreFragment fragment;

    RealNameDialogListener(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle: {
                // fragment.dialog is the dialog stored by showRealNameDialog, so this closes the
                // most recently shown prompt.
                fragment.dialog.closeDialog();
            }
                break;
            case R.id.btn_enter: {
                fragment.dialog.closeDialog();
                // The phone number comes from the stored "userName" preference and is sent as
                // "phonenum". The intent also carries, under MessageEvent.CODE, the code that
                // MoreFragment.onEvent uses to refresh its labels.
                String phone = PrefsStore.getString("userName");
                Intent intent = new Intent(fragment.getActivity(),
                        RealNameAuthenticationActivity.class);
                intent.putExtra("phonenum", phone);
                intent.putExtra(MessageEvent.CODE,
                        MessageEvent.FINANCE_MOREFRAGMNET_TO_BACKMOREFRAGMENT);
                fragment.startActivity(intent);
            }
                break;
            default:
                break;
        }

    }
}
