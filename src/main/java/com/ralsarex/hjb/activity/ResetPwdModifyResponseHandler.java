/*
 * On a 200 result for the password change, finishes ResetPwdActivity and shows a success tip;
 * other result codes do nothing here.
 */
package com.ralsarex.hjb.activity;

import android.widget.Toast;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.TipsToast;

class ResetPwdModifyResponseHandler extends ResponseListener<String>
{
  final ResetPwdActivity activity;

  ResetPwdModifyResponseHandler(ResetPwdActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponseFinished(Request<String> request, HttpResponse<String> response) {
    if (200 == response.getResultCode()) {
      this.activity.finish();
      // finish only schedules the close, so the activity can still serve as the context when the
      // tip is created.
      TipsToast.makeTips(this.activity, "修改成功!", R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT)
        .show();
    }
  }
}
