/*
 * Handles the call button of the dialog that MoreFragment.showCallDialog builds. It always closes
 * the dialog first, then either places a phone call or shows a SIM error toast.
 */
package com.ralsarex.finance.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ralsarex.framework.util.DeviceUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.util.ToastUtil;

class CallDialogClickListener implements View.OnClickListener {
  final MoreFragment fragment;
  final Dialog dialog;
  final String phoneNumber;

  CallDialogClickListener(MoreFragment fragment, Dialog dialog, String phoneNumber) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.phoneNumber = phoneNumber;
  }

  @Override public void onClick(View p0) {
             dialog.dismiss();
             // The call intent starts only when the device reports a ready SIM; otherwise the user
             // sees the coop_sim_card_error toast and nothing is dialed.
             if (DeviceUtils.isSimReady(fragment.getActivity())) {
               // Dashes are removed before the tel: URI is built, so "12-34" is dialed as
               // tel:1234. ACTION_CALL dials directly instead of opening the dialer.
               fragment.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                   + phoneNumber.replace("-", ""))));
             } else {
               ToastUtil.showToast(fragment.getActivity(), R.string.coop_sim_card_error);
             }
           }
}
