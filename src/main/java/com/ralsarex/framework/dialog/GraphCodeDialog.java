/*
 * Shows a dialog that asks the user to type a graphic verification code, fetches the code image
 * over HTTP, and passes the typed text to a GraphCodeListener. The first call to show runs
 * onCreate, which builds the views. requestCode then locks the image and sends the request with a
 * GraphCodeParser and a GraphCodeCallback; the callback draws the bitmap and unlocks the image.
 * Tapping the image fetches a new code, and OK hands a non-empty code to the listener without
 * closing the dialog.
 */
package com.ralsarex.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.hjb.R;

import java.util.HashMap;

/**
 * 带有图形验证码输入框的提示框
 *
 */

public class GraphCodeDialog extends Dialog implements View.OnClickListener {
    /**
     * Package-private so GraphCodeCallback can set the fetched bitmap and the click state.
     */
    ImageView codeImage;
    /**
     * Set through setPhone, possibly before creation; onCreate then writes it into the prompt
     * text.
     */
    private String phone;
    private String error;
    private TextView contentText;
    private LinearLayout errorLayout;
    private EditText codeInput;
    private TextView errorText;
    private Button okButton;
    private Button cancelButton;
    private GraphCodeListener listener;

	public GraphCodeDialog(Context context) {
		super(context, R.style.dialog_tip);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_verify);

		okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);

        cancelButton = (Button) findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);

        codeImage = (ImageView) findViewById(R.id.iv_verify);
        codeImage.setOnClickListener(this);

		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
        errorText = (TextView) findViewById(R.id.tv_error);
        if(!TextUtils.isEmpty(error)) {
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(error);
        } else {
            errorLayout.setVisibility(View.INVISIBLE);
        }

		contentText = (TextView) findViewById(R.id.tv_content);
        if(!TextUtils.isEmpty(phone)) {
            contentText.setText(getContext().getString(R.string.text_input_verify_phone, phone));
        }

        codeInput = (EditText) findViewById(R.id.et_verify_code);
        // Limits the typed code to 6 characters.
        codeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        // Back presses are consumed in onKeyDown, so despite setCancelable(true) the dialog closes
        // only through the cancel button or a dismiss call.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
	}

	@Override
	public void onClick(View view) {
        if(view == okButton) {
            String code = codeInput.getText().toString();
            if(TextUtils.isEmpty(code)) {
                Toast.makeText(getContext(), R.string.tip_empty_code, Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The dialog stays open after handing over the code; dismissing it, or showing a
                // failure with setError, is left to the listener.
                if(listener != null) {
                    listener.onCodeEntered(code);
                }
            }
        } else if(view == cancelButton) {
            dismiss();
        } else if(view == codeImage) {
            requestCode();
        }
	}

    public void setPhone(String phone) {
        this.phone = phone;
        // Before onCreate, contentText is null, so the value is only stored and onCreate formats
        // it later.
        if(contentText != null) {
            contentText.setText(getContext().getString(R.string.text_input_verify_phone, phone));
        }
    }

    public void setError(String msg) {
        this.error = msg;
        // errorLayout is assigned only in onCreate, so this must be called after the dialog has
        // been created.
        if(!TextUtils.isEmpty(error)) {
            errorLayout.setVisibility(View.VISIBLE);
            errorText.setText(error);
        } else {
            errorLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first showing, so codeImage exists before requestCode
        // touches it.
        super.show();
        requestCode();
    }

    public void setListener(GraphCodeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*
     * 获取验证码
     */
    private void requestCode() {
        // Blocks further image taps until GraphCodeCallback re-enables them, so one tap starts one
        // request.
        codeImage.setClickable(false);
        GraphCodeParser parser = new GraphCodeParser(this);
        Request request = new Request<>();
        request.setUrl("https://portal.example/portal/rest/getGraphCode");
        request.setMethod(4);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("isInputStrem", "true");
        request.setParams(params);
        request.setParser(parser);
        // A new HttpUtils is created for each request, with its loading dialog turned off.
        com.ralsarex.framework.net.fgview.HttpUtils httpUtils = new com.ralsarex.framework.net.fgview.HttpUtils(getContext());
        httpUtils.setShowDialog(false);
        GraphCodeCallback callback = new GraphCodeCallback(this);
        httpUtils.execute(request, callback);
    }

    public interface GraphCodeListener {
        public void onCodeEntered(String code);
    }
}
