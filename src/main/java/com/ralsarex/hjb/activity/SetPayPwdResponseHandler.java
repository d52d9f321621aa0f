/*
 * On a 200 result for setting a pay password, broadcasts the same settings action as the reset
 * handler, shows a success tip and closes SetingPayPwdActivity; other codes do nothing here.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.TipsToast;

class SetPayPwdResponseHandler extends ResponseListener<String>
{
  final SetingPayPwdActivity activity;

  SetPayPwdResponseHandler(SetingPayPwdActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponseFinished(Request<String> request, HttpResponse<String> response) {
    if (200 == response.getResultCode()) {
      // An Intent with only an action set is an implicit broadcast, delivered to any receiver
      // registered for that action.
      Intent mIntent = new Intent();
      mIntent.setAction("cm.huijia.setting");
      this.activity.sendBroadcast(mIntent);
      TipsToast.makeTips(this.activity, "设置成功!", R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT)
        .show();

      this.activity.finish();
    }
  }
}
