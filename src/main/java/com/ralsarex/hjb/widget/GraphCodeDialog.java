/*
 * Dialog that shows a picture code fetched through BankCardApi, lets the user type it, and hands
 * the typed text to an OnCodeSubmitListener. onCreate inflates the layout, creates the requester
 * and wires the image tap to GraphCodeRefreshListener and the OK button to
 * GraphCodeSubmitListener. showWithComment shows the dialog, sets the comment and starts the first
 * image load, which GraphCodeLoadCallback draws. The package-private view, requester and listener
 * fields are read by those helper classes.
 */
package com.ralsarex.hjb.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.BankCardApi;

public class GraphCodeDialog extends BaseDialog {

	private TextView commentView;
	EditText codeInput;
	ImageView codeImage;
	
	OnCodeSubmitListener submitListener;
	private View codeLayout;
	BankCardApi codeRequester;

	public GraphCodeDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_graph_code);
		codeRequester = new BankCardApi(getContext());
		initViews();
	}

	private void initViews() {
		commentView = (TextView) findViewById(R.id.tv_comment);
		codeImage = (ImageView) findViewById(R.id.iv_graph_code);
		codeLayout = findViewById(R.id.ll_graph_code);
		codeInput = (EditText) findViewById(R.id.et_graph_code);
		codeImage.setOnClickListener(new GraphCodeRefreshListener(this));
		
		findViewById(R.id.btn_ok).setOnClickListener(new GraphCodeSubmitListener(this));
	}

	public void showWithComment(String comment) {
		// Dialog.show() runs onCreate on first display, so commentView and codeRequester only
		// exist after this call.
		super.show();
		commentView.setText(comment);

		// 获取图形验证码
		codeRequester.getGraphCode(new GraphCodeLoadCallback(this));

	}

	/**
	 * Set this before the user can press OK, because the submit listener calls it without a null
	 * check.
	 */
	public void setSubmitListener(OnCodeSubmitListener listener) {
		submitListener = listener;
	}

	public static interface OnCodeSubmitListener {
		public void onClick(String code);
	}

}
