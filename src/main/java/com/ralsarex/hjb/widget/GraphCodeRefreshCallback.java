/*
 * Callback for a refresh started by tapping the code image: shows the new image, makes the image
 * tappable again and clears and focuses the input. It reaches the dialog through the listener that
 * started the request.
 */
package com.ralsarex.hjb.widget;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;

import java.io.ByteArrayInputStream;

/**
 * 刷新图形验证码回调
 *
 */
class GraphCodeRefreshCallback extends
		FgViewCallback<ByteArrayInputStream> {
	final GraphCodeRefreshListener listener;

	GraphCodeRefreshCallback(GraphCodeRefreshListener listener) {
		super();
		this.listener = listener;
	}


	@Override
	public void onSuccess(
			HttpResponse<ByteArrayInputStream> res, ByteArrayInputStream returned) {

		// Decodes the raw response body from res.getBytes() into a bitmap.
		listener.dialog.codeImage.setImageDrawable(new BitmapDrawable(
				listener.dialog.getContext().getResources(), BitmapFactory
						.decodeByteArray(res.getBytes(), 0, res.getBytes().length)));

		// GraphCodeRefreshListener disabled the image before requesting; re-enabling it here,
		// after a successful load, allows the next refresh.
		listener.dialog.codeImage.setEnabled(true);
		listener.dialog.codeImage.setClickable(true);

		listener.dialog.codeInput.setText("");
		listener.dialog.codeInput.requestFocus();
	}
}
