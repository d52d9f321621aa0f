/*
 * Handles the SMS code check for MysmscodeActivity. On a 200 result with a body, it passes the
 * phone, the password type and the returned code on to SetingPayPwdActivity, then closes the
 * current screen.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;

class MysmscodeResponseHandler extends ResponseListener<String>
{
  final MysmscodeActivity activity;

  MysmscodeResponseHandler(MysmscodeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponseFinished(Request<String> request, HttpResponse<String> response) {
    // A non-200 code or a null raw body shows a failure toast and returns before any navigation.
    if ((200 != response.getResultCode()) || (response.getRawBody() == null))
    {
      Toast.makeText(this.activity, "验证失败!", Toast.LENGTH_SHORT)
        .show();
      return;
    }
    String str_smscode = (String)response.getRawBody();

    Intent intent = null;
    // The reset and set types both open the same activity; the type is carried on in the typepwd
    // extra.
    if ("resetpwd".equals(this.activity.typePwd)) {
      intent = new Intent(this.activity, SetingPayPwdActivity.class);
    } else if ("setpwd".equals(this.activity.typePwd)) {
      intent = new Intent(this.activity, SetingPayPwdActivity.class);
    }

    intent.putExtra("phone", this.activity.phone);
    intent.putExtra("typepwd", this.activity.typePwd);
    intent.putExtra("str_smscode", str_smscode);
    this.activity.startActivity(intent);
    // finish runs after startActivity, so this screen leaves the back stack once the next one has
    // been launched.
    this.activity.finish();
  }
}
