/*
 * Drives the real-name check: the user enters a name and ID number, accepts the protocols and
 * submits, optionally after an SMS code. onCreate reads the phone number and message code from the
 * intent, falls back to the stored userName, then queries the auth status and prepares a
 * graph-code dialog. Network results go to callback objects that receive this activity; the
 * package-private final methods are reachable from those classes in this package. codeSent links
 * the steps: once a code has been requested, submit verifies it instead of authenticating
 * directly.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.finance.widget.ProtocolDialog;
import com.ralsarex.framework.dialog.PhoneVerifyDialog;
import com.ralsarex.framework.util.ViewUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.api.BankCardApi;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RealNameAuthenticationActivity extends VehicleActivity {

    @Bind(R.id.et_realname) EditText et_realname;
    @Bind(R.id.et_idcardnum) EditText et_idcardnum;
    @Bind(R.id.btn_next) Button btn_next;
    @Bind(R.id.cb_receive) CheckBox cb_receive;
    @Bind(R.id.tv_protocol) TextView tv_protocol;
    @Bind(R.id.ll_phone) LinearLayout ll_phone;
    @Bind(R.id.et_phone) EditText et_phone;
    @Bind(R.id.et_code) EditText et_code;
    @Bind(R.id.btn_code) TextView btn_code;
    @Bind(R.id.tv_phonenumber) TextView tv_phonenumber;

    private FinanceApi financeApi;
    private BankCardApi smsApi;
    String phoneNumber;
    /**
     * Message code from the intent, or -1 when the extra is absent.
     */
    int messageCode;
    /**
     * A Handler built without a looper uses the looper of the thread that creates the activity, so
     * the task posted in startCountdown runs on the UI thread.
     */
    Handler handler = new Handler();
    PhoneVerifyDialog graphCodeHelper;
    /**
     * Only sendSmsCode assigns this, and only to true, so after the first code request every later
     * submit goes through SMS verification.
     */
    private boolean codeSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realnameauthentication);
        ViewUtils.addFormatWatcher(et_idcardnum,2,4,btn_next,"idcarid");
        financeApi = new FinanceApi(this);
        smsApi = new BankCardApi(this);
        phoneNumber = getIntent().getStringExtra("phonenum");
        messageCode = getIntent().getIntExtra(MessageEvent.CODE, -1);

        // An empty or missing phonenum extra falls back to the stored userName, which is then
        // shown in tv_phonenumber and used for every SMS request.
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = PrefsStore.getString("userName");
        }

        tv_phonenumber.setText(phoneNumber);
        ll_phone.setVisibility(View.GONE);

        checkAuthStatus();
        graphCodeHelper = new PhoneVerifyDialog(this, "https://jr.example/halo/protected/getGraphCode");
        graphCodeHelper.setListener(new RealNameResultCallback(this));
    }

    private void checkAuthStatus() {
        financeApi.queryAuthInfo(new RealNameLoadCallback(this));
    }

    @Override
    @OnClick({R.id.btn_next, R.id.tv_protocol, R.id.btn_code})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                String name = et_realname.getText().toString().trim();
                // The name is trimmed first, so " A " becomes "A" with length 1 and is rejected
                // like an empty name; two or more characters go on to submit.
                if (TextUtils.isEmpty(name) || name.length() < 2) {
                    Toast.makeText(RealNameAuthenticationActivity.this, "请输入您的姓名",
                            Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
                break;
            case R.id.btn_code:
                sendSmsCode("");
                break;
            case R.id.tv_protocol:
                showProtocolDialog();
                break;
        }
    }

    private void showProtocolDialog() {
        ProtocolDialog.ProtocolItem hjbItem = new ProtocolDialog.ProtocolItem("慧驾宝用户服务协议",
                "https://licai.example/frm/loft-static/protocol/huijiabao_agreement.html");
        ProtocolDialog.ProtocolItem xqbItem = new ProtocolDialog.ProtocolItem("鑫钱宝业务服务协议",
                "https://licai.example/frm/loft-static/protocol/xinqianbao-protocol.html");
        ProtocolDialog.ProtocolItem bankItem = new ProtocolDialog.ProtocolItem("南京银行电子账户服务协议",
                "https://licai.example/frm/loft-static/protocol/nj-bank-protocol.html");
        ProtocolDialog dialog = new ProtocolDialog(this);
        dialog.addItem(hjbItem);
        dialog.addItem(xqbItem);
        dialog.addItem(bankItem);
        dialog.show();
    }

    final void sendSmsCode(String sign) {
        // Set before the request goes out, so even a request that fails still makes submit ask for
        // a code.
        codeSent = true;
        smsApi.sendVerificationCode(phoneNumber, "0", "", new RealNameRequestCallback(this));
    }

    final void startCountdown() {
        // Both disabled and unclickable, so further taps on btn_code do nothing until something
        // enables it again.
        btn_code.setEnabled(false);
        btn_code.setClickable(false);
        handler.post(new SendCodeCountdownTask(this));
    }

    private void submit() {
        // The protocol checkbox gates both paths below; when unchecked, a tip is shown and nothing
        // is sent.
        if (!cb_receive.isChecked()) {
            ToastUtil.showToast(this, R.string.tip_unreceive_protocol);
            return;
        }

        if (codeSent) {
            // The code is read without trimming, so only a field with no characters at all counts
            // as empty.
            String smsCode = et_code.getEditableText().toString();
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil.showToast(RealNameAuthenticationActivity.this, "短信验证码为空");
            } else {
                smsApi.verifySmsCode(phoneNumber, "0", smsCode, new RealNameFormCallback(
                        this));
            }
        } else {
            authenticate();
        }
    }

    /**
     * Builds the open-account request from the form: the trimmed name URL-encoded as UTF-8 and the
     * ID number with every space removed, so "1234 5678" is sent as "12345678".
     */
    final void authenticate() {
        String name = et_realname.getText().toString().trim();
        String idcard = et_idcardnum.getText().toString().replaceAll(" ", "");

        String realName = "";
        // Every Java platform supports UTF-8, so the catch is not reached in practice; URLEncoder
        // turns an inner space into a plus, so "A B" becomes "A+B".
        try {
            realName = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        financeApi.openHjb(realName, idcard, new RealNameSuccessCallback(this));
    }

    final void loadAccountInfo() {
        financeApi.getFinanceAccount(true, new RealNameAuthCallback(this));
    }

    /**
     * Reads the device token and type and sends them through loginAfter, with the result going to
     * the same callback type that checkAuthStatus uses.
     */
    final void uploadDeviceInfo() {
        String deviceToken = ToastUtil.getDeviceToken(this);
        String deviceType = ToastUtil.getDeviceType(this);
        financeApi.loginAfter(deviceType, deviceToken, new RealNameLoadCallback(
                this));
    }
}
