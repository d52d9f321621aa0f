/*
 * Handles the transfer submit reply through the PasswordConfirmListener that holds the activity
 * and dialog. HTTP 200 opens ZhuanZhangResultActivity with type 2 and closes the dialog. A failure
 * toasts the server message.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.activity.ZhuanZhangResultActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

class TransferSubmitCallback extends FgViewCallback<String> {

  final PasswordConfirmListener holder;

  TransferSubmitCallback(PasswordConfirmListener activity) {
    this.holder = activity;
  }

  @Override
  public void onSuccess(HttpResponse<String> response, String data) {
    // Any other result code on success does nothing and leaves the dialog open.
    if (response.getResultCode() == 200) {

      Intent intent = new Intent(holder.activity, ZhuanZhangResultActivity.class);
      intent.putExtra("type", 2);
      holder.activity.launch(intent);

      holder.dialog.dismiss();
    }

  }

  @Override
  public void onFailure(int errCode, String message) {
    ToastUtil.showToast(holder.activity, message);
  }
}
