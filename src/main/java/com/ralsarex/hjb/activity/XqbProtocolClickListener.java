/*
 * Click listener for a dialog shown from HjbInputInfoActivity. It closes the dialog, then opens a
 * fixed protocol page in SynCookieWebActivity titled from R.string.xqb_protcal.
 */
package com.ralsarex.hjb.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.webview.SynCookieWebActivity;

class XqbProtocolClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        // Dismissed before the launch, so the dialog is already gone when the user comes back from
        // the page.
        dialog.dismiss();
        Intent intent = new Intent(activity, SynCookieWebActivity.class);
        intent.putExtra("title", activity.getString(R.string.xqb_protcal));
        intent.putExtra("url", "https://licai.example/frm/loft-static/protocol/wallet-protocol.html");
        activity.launch(intent);
    }

    XqbProtocolClickListener(HjbInputInfoActivity hjbinputinfoactivity, Dialog dialog1) {
        activity = hjbinputinfoactivity;
        dialog = dialog1;
    }

    final HjbInputInfoActivity activity;

    final Dialog dialog;
}
