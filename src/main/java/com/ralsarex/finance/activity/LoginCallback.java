/*
 * Handles the login reply for LoginActivity. Code "0000" saves the phone number and the encrypted
 * password, then registers the device. Any other code sets the app status to "3" and then reports
 * the error.
 */
package com.ralsarex.finance.activity;

import android.view.View;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.CasLoginTicket;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.util.ToastUtil;

class LoginCallback extends RequestCallback<CasLoginTicket> {

  final LoginActivity activity;

  /**
   * The plain password typed for this attempt. It is kept only so it can be encrypted and stored
   * on success.
   */
  final String        password;

  LoginCallback(LoginActivity activity, String password) {
    this.activity = activity;
    this.password = password;
  }

  @Override
  public void onSuccess(CasLoginTicket t) {
    // 登陆返回
    String code = t.getCode();
    if ("0000".equals(code)) {
      PrefsStore.putString("userName", activity.phoneNumber);
      PrefsStore.putString("password", ToastUtil.encryptPassword(password));

      activity.registerDevice();
    } else {
      VehicleApp.getInstance().setStatus("3");

      if ("010012".equals(code)) {// 密码错误出图形验证码
        // A wrong password or a wrong picture code first reveals the verify row and loads a
        // picture code, with no message. Only a repeat while the row is already visible gets a
        // toast.
        if (activity.ll_verify.getVisibility() != View.VISIBLE) {
          activity.ll_verify.setVisibility(View.VISIBLE);
          activity.requestGraphCode();
        } else {
          ToastUtil.showToast(activity,
              "密码错误!");
        }
      } else if ("010013".equals(code)) {// 图形验证码错误出
        if (activity.ll_verify.getVisibility() != View.VISIBLE) {
          activity.ll_verify.setVisibility(View.VISIBLE);
          activity.requestGraphCode();
        } else {
          ToastUtil.showToast(activity,
              "图形验证码校验失败!");
        }
      } else {
        ToastUtil.showToast(activity, t.getMessage());
      }

    }

  }

  @Override
  public void onFailure(Exception e) {
    super.onFailure(e);

  }
}
