/*
 * SMS verification-code dialog. sendCode can be reached from showWithTitle when autoSend is on,
 * from the send button or from CaptchaCallback. It either calls a ResendListener or requests a
 * code through BankCardApi with SendCodeCallback. That callback makes this dialog visible through
 * showSentNotice and starts CountdownTask, or on code 2003 shows the captcha dialog. The OK button
 * passes the trimmed code to VerifyListener.
 */
package com.ralsarex.hjb.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.framework.dialog.PhoneVerifyDialog;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.BankCardApi;
import com.ralsarex.hjb.pub.util.ToastUtil;

public class VerifyCodeDialog extends BaseDialog implements View.OnClickListener {

    PhoneVerifyDialog captchaDialog;

    private ResendListener resendListener;

    /**
     * Created with the no-argument constructor, so CountdownTask ticks run on the Looper of the
     * thread that built the dialog.
     */
    Handler handler = new Handler();

    int countdown = 60;

    /**
     * Stays null until onCreate runs on the first show; sendCode and SendCodeCallback check for
     * null before using it.
     */
    Button sendButton;

    private EditText codeInput;

    private Button cancelButton;

    private Button okButton;

    private VerifyListener verifyListener;

    private TextView titleView;

    private String title;

    private boolean autoSend = true;

    private BankCardApi smsService;

    /**
     * Defaults to the stored user name; setPhoneNum overrides it, and an empty value makes
     * sendCode stop with a toast.
     */
    String phoneNum;

    private String extra;

    public VerifyCodeDialog(Context context) {
        super(context);
        initServices();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_phone_num_verify);
        codeInput = (EditText) findViewById(R.id.et_verify_code);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        okButton = (Button) findViewById(R.id.btn_ok);
        sendButton = (Button) findViewById(R.id.btn_send);
        titleView = (TextView) findViewById(R.id.tv_title);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    private void initServices() {
        smsService = new BankCardApi(getContext());
        phoneNum = PrefsStore.getString("userName");
        captchaDialog = new PhoneVerifyDialog(getContext(),
                "https://finance.example/api/protected/getGraphCode");
        captchaDialog.setListener(new CaptchaCallback(this));
    }

    /**
     * Does not show the dialog itself: it only stores the title. With autoSend on, the dialog
     * appears once the send succeeds; with autoSend off, nothing is shown here.
     */
    public void showWithTitle(String title) {
        this.title = title;

        if (autoSend) {
            sendCode("");
        }
    }

    public void showSentNotice() {
        // The views are looked up in onCreate, which runs on the first show, so titleView can only
        // be set after super.show().
        super.show();
        titleView.setText(title);
        TextView commentView = (TextView) findViewById(R.id.tv_comment);
        String firstLine = "短信验证码已经发送至您的手机" + MoneyFormatter.formatPhone(phoneNum);
        commentView.setText(firstLine);
    }

    public void setAutoSend(boolean autoSend) {
        this.autoSend = autoSend;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Receives an empty captcha from this dialog's own buttons and the typed captcha from
     * CaptchaCallback.
     */
    final void sendCode(String captcha) {
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtil.showToast(getContext(), "没有找到绑定的手机号码,请重新登录");
            return;
        }
        // The button stays disabled until SendCodeCallback's failure path or the countdown
        // re-enables it; the null check covers calls made before the first show.
        if (sendButton != null) {
            sendButton.setEnabled(false);
            sendButton.setClickable(false);
        }
        // A ResendListener replaces the network request, so on that path this class starts neither
        // the sent notice nor the countdown.
        if (resendListener != null) {
            resendListener.onResend();
        } else {
            smsService.sendVerificationCode(phoneNum, extra, captcha, new SendCodeCallback(this));
        }
    }

    public void startCountdown() {
        if (sendButton.isEnabled()) {
            sendButton.setEnabled(false);
            sendButton.setClickable(false);
        }
        handler.post(new CountdownTask(this));
    }

    @Override
    public void onClick(View v) {
        if (v == cancelButton) {
            dismiss();
        } else if (v == okButton) {
            String code = codeInput.getText().toString().trim();
            if (!TextUtils.isEmpty(code)) {
                // verifyListener must be set before the OK button is pressed.
                verifyListener.onClick(code);
            } else {
                Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
            }
        } else if (v == sendButton) {
            sendCode("");
        }
    }

    public void setResendListener(ResendListener resendListener) {
        this.resendListener = resendListener;
    }

    public void setVerifyListener(VerifyListener verifyListener) {
        this.verifyListener = verifyListener;
    }

    public interface VerifyListener {
        void onClick(String code);
    }

    public interface ResendListener {
        void onResend();
    }
}
