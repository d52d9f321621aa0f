/*
 * Shows the captcha image on the login screen when the image request succeeds, and shows the
 * server's message as a toast when it fails, writing straight into LoginActivity's verifyLayout
 * and verifyImage fields.
 */
package com.ralsarex.hjb.login;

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

class CaptchaResponseHandler extends
		ResponseListener<ByteArrayInputStream> {

	final LoginActivity activity;

	CaptchaResponseHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponseFinished(Request<ByteArrayInputStream> req,
								   HttpResponse<ByteArrayInputStream> res) {
		// The captcha area is made visible before decoding, so it appears on every successful
		// response.
		activity.verifyLayout.setVisibility(View.VISIBLE);

		Drawable img = new BitmapDrawable(BitmapFactory.decodeByteArray(
				res.getBytes(), 0, res.getBytes().length));
		activity.verifyImage.setImageDrawable(img);
	}

	@Override
	public void onResponseFailure(Request<ByteArrayInputStream> req, String error, HttpResponse.ResponseStatus status) {
		// Only a non-empty message produces a toast; otherwise the failure passes silently.
		if (!TextUtils.isEmpty(status.getMessage())) {
			ToastUtil.showToast(activity, status.getMessage());
		}
	}
}
