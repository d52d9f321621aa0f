/*
 * Callback for the first picture-code request: turns the response bytes into the dialog's code
 * image and readies the input field for typing.
 */
package com.ralsarex.hjb.widget;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;

import java.io.ByteArrayInputStream;

class GraphCodeLoadCallback extends
		FgViewCallback<ByteArrayInputStream> {
	final GraphCodeDialog dialog;

	GraphCodeLoadCallback(GraphCodeDialog dialog) {
		super();
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(
			HttpResponse<ByteArrayInputStream> res, ByteArrayInputStream returned) {
		// Decodes res.getBytes() rather than the returned stream, so the whole body must be image
		// data.
		dialog.codeImage.setImageDrawable(new BitmapDrawable(
				dialog.getContext().getResources(), BitmapFactory
						.decodeByteArray(res.getBytes(), 0, res.getBytes().length)));
		// Clears any earlier input and focuses the field for the new code.
		dialog.codeInput.setText("");
		dialog.codeInput.requestFocus();
	}
}
