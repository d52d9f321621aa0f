/*
 * On a 200 result for a pay password reset, broadcasts a settings action, shows a success tip and
 * closes SetingPayPwdActivity; other result codes do nothing here.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.TipsToast;

class ResetPayPwdResponseHandler extends ResponseListener<String>
{
  final SetingPayPwdActivity activity;

  ResetPayPwdResponseHandler(SetingPayPwdActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponseFinished(Request<String> request, HttpResponse<String> response) {
    if (200 == response.getResultCode()) {
      Intent mIntent = new Intent();
      mIntent.setAction("cm.huijia.setting");
      // The broadcast carries only an action and no extras, so receivers learn that a change
      // happened but not what it was.
      this.activity.sendBroadcast(mIntent);
      TipsToast.makeTips(this.activity, "重置成功!", R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT)
        .show();
      this.activity.finish();
    }
  }
}
