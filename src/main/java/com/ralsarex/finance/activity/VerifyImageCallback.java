/*
 * Shows the picture verification code on LoginActivity. On success it reveals the verify row and
 * decodes the response bytes into the image view. On failure it toasts the status message.
 */
package com.ralsarex.finance.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.io.ByteArrayInputStream;

class VerifyImageCallback extends ResponseListener<ByteArrayInputStream> {

  final LoginActivity activity;

  VerifyImageCallback(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponseFinished(Request<ByteArrayInputStream> request,
      HttpResponse<ByteArrayInputStream> response) {
    activity.ll_verify.setVisibility(View.VISIBLE);
    // 将图片字节转为Bitmap
    Bitmap bitmap = BitmapFactory.decodeByteArray(response.getBytes(), 0, response.getBytes().length);
    Drawable drawable = new BitmapDrawable(bitmap);

    activity.iv_verify.setImageDrawable(drawable);
  }

  @Override
  public void onResponseFailure(Request<ByteArrayInputStream> request, String errString,
      HttpResponse.ResponseStatus status) {
    // TextUtils.isEmpty covers both null and "", so a failure with no message shows nothing.
    if (!TextUtils.isEmpty(status.getMessage())) {
      ToastUtil.showToast(activity, status.getMessage());

    }
  }
}
