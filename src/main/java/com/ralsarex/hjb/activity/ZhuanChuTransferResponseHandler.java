/*
 * Completes a transfer out. On a 200 result, it opens ZhuanZhangResultActivity with type 2,
 * dismisses the dialog and clears a cached finance entry. Errors show the server message as a
 * toast.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;

import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.pub.util.ToastUtil;

class ZhuanChuTransferResponseHandler
  extends FgViewCallback<String>
{
  final ZhuanChuPayPwdListener parent;

  ZhuanChuTransferResponseHandler(ZhuanChuPayPwdListener listner)
  {
    this.parent = listner;
  }

  @Override
  public void onSuccess(HttpResponse<String> response, String result) {
    if (response.getResultCode() == 200) {
      Intent intent = new Intent(this.parent.activity, ZhuanZhangResultActivity.class);
      intent.putExtra("type", 2);
      this.parent.activity.launch(intent);
      this.parent.dialog.dismiss();
      // Clearing this entry after a success means the next asset query is not answered from the
      // cache.
      new FinanceApi(this.parent.activity).clearCache("https://finance.example/halo/protected/financeAssetsInfos");
    }
  }

  @Override
  public void onError(int code, String msg) {
    ToastUtil.showToast(this.parent.activity, msg);
  }
}
