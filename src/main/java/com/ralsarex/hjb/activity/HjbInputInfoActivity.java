/*
 * Collects the real name and ID card number needed to open the account, plus a phone number and
 * SMS code when the incoming data extra is "0". The apply tap checks the inputs in a fixed order:
 * name, ID card, then phone and code. It stops at the first failure, showing a prompt and
 * disabling the apply button. With phone verification, the SMS code is verified first and
 * InputCodeResponseHandler takes over; without it, submitOpenAccount posts directly. Text changes,
 * graph-code errors, the countdown and the protocol links are handled by helper objects given this
 * activity.
 */
package com.ralsarex.hjb.activity;

import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.dialog.PhoneVerifyDialog;
import com.ralsarex.framework.net.fgview.FgViewClient;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.util.IdCardValidator;
import com.ralsarex.framework.util.PhoneValidator;
import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.BankCardApi;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 填写开户信息
 */
public class HjbInputInfoActivity extends VehicleActivity implements View.OnClickListener {
    EditText realNameEdit;// 姓名
    EditText cardNumEdit;// 身份证
    EditText phoneEdit;
    EditText codeEdit;
    String realName;
    String idCard;
    String phone;
    String code;
    TextView applyButton;
    TextView codeButton;
    private TextView promptText;
    private BankCardApi apiService;
    private LinearLayout promptLayout;
    /**
     * True only when the data extra is exactly "0"; it controls both whether the phone section is
     * visible and which path the apply tap takes.
     */
    boolean phoneRequired;

    PhoneVerifyDialog graphCodeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_activity_inputinfo);
        apiService = new BankCardApi(this);
        initViews();
    }

    private void initViews() {
        super.initTop();
        setTitle(getResources().getString(R.string.hjb_inputinfo_title));

        // 协议
        TextView protocol = (TextView) findViewById(R.id.btn_protcal);
        protocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 给TextView设置下划线文字
        protocol.getPaint().setAntiAlias(true);// 抗锯齿
        protocol.setOnClickListener(this);

        promptLayout = (LinearLayout) findViewById(R.id.ll_prompt);
        promptText = (TextView) findViewById(R.id.tv_prompt);

        applyButton = (TextView) findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(this);
        codeButton = (TextView) findViewById(R.id.btn_code);
        codeButton.setOnClickListener(this);

        realNameEdit = (EditText) findViewById(R.id.et_realname);
        cardNumEdit = (EditText) findViewById(R.id.et_card);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        codeEdit = (EditText) findViewById(R.id.et_code);

        InputInfoTextWatcher textWatcher = new InputInfoTextWatcher(this);
        // This is the value HjbEstablishActivity forwards from its own data extra.
        phoneRequired = "0".equals(getIntent().getStringExtra("data"));
        if (phoneRequired) {
            findViewById(R.id.ll_phone).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.ll_phone).setVisibility(View.GONE);
        }
        // 注册监听器
        realNameEdit.addTextChangedListener(textWatcher);
        cardNumEdit.addTextChangedListener(textWatcher);
        phoneEdit.addTextChangedListener(textWatcher);
        codeEdit.addTextChangedListener(textWatcher);

        // The dialog is given a fixed graph-code URL, and its listener is InputInfoErrorCallback.
        graphCodeHelper = new PhoneVerifyDialog(this, "https://jr.finance.example/halo/protected/getGraphCode");
        graphCodeHelper.setListener(new InputInfoErrorCallback(this));
    }

    /**
     * Created while the activity is being constructed on the main thread, so its posts run on the
     * main looper.
     */
    Handler handler = new Handler();

    /**
     * 请求发送验证码
     */
    final void requestSmsCode(String graphCode) {
        // Sends the current value of the phone field with the fixed argument "0". On the
        // code-button path, graphCode is empty.
        apiService.sendVerificationCode(phone, "0", graphCode, new InputInfoResponseHandler(this));
    }

    /**
     * 设置获取验证码按钮倒计时
     */
    final void startCountdown() {
        // The button is disabled and made unclickable before the countdown starts, so repeated
        // taps cannot send more requests. CountdownRunnable is posted without a delay.
        codeButton.setEnabled(false);
        codeButton.setClickable(false);

        handler.post(new CountdownRunnable(this));
    }

    /**
     * 提交开户
     */
    final void submitOpenAccount() {
        Request<String> request = new Request<String>();
        try {
            // realName is overwritten with its UTF-8 URL-encoded form. The apply tap re-reads it
            // from the edit box, so a second tap does not encode it twice. If encoding throws, the
            // raw name is kept.
            realName = URLEncoder.encode(realName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // idCard is appended as typed, without URL encoding.
        request.setUrl("https://jr.finance.example/halo/protected/openHjb?name=" + realName + "&idCard=" + idCard);
        request.setPriority(1);
        request.setMethod(2);
        request.prepare();
        FgViewClient fgview = new FgViewClient(this);
        // No progress dialog is shown; EstablishResultHandler receives the result.
        fgview.setShowDialog(false);
        fgview.execute(request, new EstablishResultHandler(this));
    }

    private void showProtocolDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.my_pick_img_dialog, null);
        TextView tv_option_one = (TextView) view.findViewById(R.id.tv_option_one);
        tv_option_one.setText(R.string.hjb_protcal_user);
        TextView tv_option_two = (TextView) view.findViewById(R.id.tv_option_two);
        tv_option_two.setText(R.string.xqb_protcal);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        final Dialog dialog = new Dialog(this, R.style.call_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        dialog.show();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Stretches the dialog to the full screen width by reading and rewriting its window
        // attributes.
        p.width = ScreenUtils.getScreenWidth(this);
        dialog.getWindow().setAttributes(p); // 设置生效

        // Each option listener is given the dialog itself.
        tv_cancel.setOnClickListener(new DismissDialogViewListener(this, dialog));

        tv_option_one.setOnClickListener(new ProtocolClickListener(this, dialog));
        tv_option_two.setOnClickListener(new XqbProtocolClickListener(this, dialog));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_protcal:
                showProtocolDialog();
                break;
            case R.id.btn_apply:// 申请开通

                // All four fields are re-read from the inputs on every apply tap, so the
                // validation and the requests use the current text.
                realName = realNameEdit.getEditableText().toString();
                idCard = cardNumEdit.getEditableText().toString();
                phone = phoneEdit.getEditableText().toString();
                code = codeEdit.getEditableText().toString();

                if (TextUtils.isEmpty(realName)) {
                    promptLayout.setVisibility(View.VISIBLE);
                    promptText.setText(getString(R.string.hbj_tip_empty_name));
                    // The apply button stays disabled after a failed check; this method does not
                    // enable it again.
                    applyButton.setEnabled(false);

                    break;
                }

                // An ID number that fails IdCardValidator stops the flow here, before any phone
                // check runs.
                if (!IdCardValidator.isValid(idCard)) {
                    promptLayout.setVisibility(View.VISIBLE);
                    promptText.setText(getString(R.string.hbj_tip_invalid_idcardnum));
                    applyButton.setEnabled(false);
                    break;
                }

                // 需要填写手机验证
                if (phoneRequired) {
                    if (!PhoneValidator.isValid(phone)) {
                        promptLayout.setVisibility(View.VISIBLE);
                        promptText.setText(getString(R.string.hbj_tip_invalid_phone));
                        applyButton.setEnabled(false);
                        break;
                    }

                    if (TextUtils.isEmpty(code)) {
                        promptLayout.setVisibility(View.VISIBLE);
                        promptText.setText(getString(R.string.hbj_tip_empty_code));
                        applyButton.setEnabled(false);
                        break;
                    }

                    // Account opening is not submitted here; the flow continues in
                    // InputCodeResponseHandler after the code is verified.
                    apiService.verifySmsCode(phone, "0", code, new InputCodeResponseHandler(this));
                } else {
                    // Without phone verification, the request is posted as soon as the name and ID
                    // card pass.
                    submitOpenAccount();
                }

                break;

            case R.id.btn_code:

                // Requests an SMS code with an empty graphCode argument.
                requestSmsCode("");

                break;
        }

    }
}
