/*
 * Click listener for a dialog shown from HjbInputInfoActivity. It closes the dialog, then opens a
 * fixed protocol page in SynCookieWebActivity titled from R.string.hjb_protcal_user.
 */
package com.ralsarex.hjb.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.webview.SynCookieWebActivity;

class ProtocolClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(activity, SynCookieWebActivity.class);
        intent.putExtra("title", activity.getString(R.string.hjb_protcal_user));
        // Built the same way as XqbProtocolClickListener. Only the title resource and the fixed
        // address differ.
        intent.putExtra("url", "https://licai.example/frm/loft-static/protocol/user_agreement.html");
        activity.launch(intent);
    }

    ProtocolClickListener(HjbInputInfoActivity hjbinputinfoactivity, Dialog dialog1) {
        activity = hjbinputinfoactivity;
        dialog = dialog1;
    }

    final HjbInputInfoActivity activity;

    final Dialog dialog;
}
