/*
 * Click handler on the code image: it disables the image so repeated taps don't start overlapping
 * requests, then asks for a new image whose callback re-enables it.
 */
package com.ralsarex.hjb.widget;

import android.view.View;

	class GraphCodeRefreshListener implements View.OnClickListener {
		final GraphCodeDialog dialog;

		GraphCodeRefreshListener(GraphCodeDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			// 刷新图形验证码
			dialog.codeImage.setEnabled(false);
			dialog.codeImage.setClickable(false);
			dialog.codeRequester.getGraphCode(new GraphCodeRefreshCallback(this));
		}
	}
