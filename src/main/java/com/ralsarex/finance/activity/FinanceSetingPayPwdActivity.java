/*
 * Two-step payment password entry used for both first-time setup ("setpwd") and recovery
 * ("resetpwd"), chosen by the "typepwd" extra. step starts at stepFirst. The first non-blank next
 * press moves to stepSecond and clears the boxes. A later press compares secondPwd with firstPwd
 * and, if they match, submits through FinanceApi.setTradingPass with the intent's token. firstPwd
 * and secondPwd are package-visible and no method in this class assigns them. The type string also
 * picks the title, hint text and setPassType value.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.widget.PasswordErrorDialog;
import com.ralsarex.hjb.widget.PasswordSucceedDialog;

import java.util.HashMap;

/**
 * 支付密码设置和重置
 */
public class FinanceSetingPayPwdActivity extends VehicleActivity implements View.OnClickListener {
    /**
     * Step markers compared against step. refreshHint maps them to hint cases 1 and 2.
     */
    private final int stepFirst = 1;
    private final int stepSecond = 2;
    /**
     * Set to stepFirst in onCreate and moved to stepSecond on the first accepted next press. No
     * method here moves it back.
     */
    int step;
    String firstPwd;
    String secondPwd;
    private FinanceApi payService;
    private EditText pwdInput;
    private LinearLayout pwdContainer = null;
    /**
     * Only "resetpwd" and "setpwd" are recognised. Any other value leaves the title unset and the
     * step-1 hint null, and a matching second entry then submits nothing.
     */
    private String pwdType = null;
    private TextView msgText;
    /**
     * The "token" extra, forwarded unchanged in the submit map.
     */
    private String token = null;
    RelativeLayout backLayout = null;
    private PasswordSucceedDialog passwordPad;
    private PasswordErrorDialog passwordKeyboard;
    Button nextButton;
    String pageTitle = null;
    /**
     * Created during field initialisation with this activity and added to pwdInput in onCreate.
     */
    private TextWatcher textWatcher = new PayPwdTextWatcher(this);

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_activity_resetpwd);
        payService = new FinanceApi(FinanceSetingPayPwdActivity.this);
        pwdType = getIntent().getStringExtra("typepwd");
        token = getIntent().getStringExtra("token");

        super.initTop();
        if ("resetpwd".equals(pwdType)) {
            super.setTitle("找回支付密码");
        } else if ("setpwd".equals(pwdType)) {
            super.setTitle("设置支付密码");
        }
        backLayout = (RelativeLayout) findViewById(R.id.btn_title_btn_back_layout);
        pwdContainer = (LinearLayout) findViewById(R.id.ll_inputpwd);
        pwdInput = (EditText) findViewById(R.id.et_rest);
        nextButton = (Button) findViewById(R.id.rest_step);
        msgText = (TextView) findViewById(R.id.reset_msg);

        pwdContainer.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        pwdInput.addTextChangedListener(textWatcher);
        // step must be set before refreshHint, which reads it.
        step = stepFirst;
        refreshHint();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title_btn_back_layout:
                finish();
                break;

            case R.id.rest_step:
                // Input that is empty or only whitespace shows a toast and leaves step unchanged.
                if (pwdInput.getText() == null || "".equals(pwdInput.getText().toString().trim())) {
                    Toast.makeText(this, "您输入的密码不能为空!", Toast.LENGTH_SHORT).show();
                } else {
                    // The first accepted press only advances the step and clears the boxes. No
                    // comparison happens yet.
                    if (step == stepFirst) {
                        step = stepSecond;
                        refreshHint();
                        clearInputs();
                        break;
                    }
                    // On a mismatch, a toast is shown and step stays at stepSecond without
                    // clearing the boxes.
                    if (secondPwd.equals(firstPwd)) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("newPass", firstPwd);
                        map.put("token", token);
                        // The map is built here and unpacked again in resetPwd or submitPwd. Reset
                        // sends setPassType "2"; setup sends "0".
                        if ("resetpwd".equals(pwdType)) {
                            map.put("setPassType", "2");
                            resetPwd(map);
                            break;

                        } else if ("setpwd".equals(pwdType)) {
                            map.put("setPassType", "0");
                            submitPwd(map);
                            break;

                        }

                    } else {
                        Toast.makeText(this, "您两次输入的密码不一致!", Toast.LENGTH_SHORT).show();
                    }

                }
                break;

            default:
                break;
        }
    }

    /*
     *提交设置的密码到服务器
     */
    private void submitPwd(HashMap<String, String> mapData) {
        String payPwd = mapData.get("newPass");
        String token = mapData.get("token");
        String setPassType = mapData.get("setPassType");
        // The same API call as resetPwd. Only the callback class and the setPassType value differ.
        payService.setTradingPass(true, payPwd, token, setPassType, new SetPayPwdCallback(
                FinanceSetingPayPwdActivity.this));

    }

    /*
     * 重设支付密码
     */
    private void resetPwd(HashMap<String, String> mapData) {
        String newPass = mapData.get("newPass");
        String token = mapData.get("token");
        String setPassType = mapData.get("setPassType");
        payService.setTradingPass(true, newPass, token, setPassType,
                new ResetPayPwdCallback(FinanceSetingPayPwdActivity.this));
    }

    /**
     * Any step value other than the two markers leaves the hint text untouched.
     */
    private void refreshHint() {
        if (step == stepFirst) {
            setHintForStep(1);
        } else if (step == stepSecond) {
            setHintForStep(2);
        }

    }

    /**
     * Step 1 wording depends on pwdType; step 2 wording is the same for both types. An unmatched
     * case passes a null hint, which shows empty text.
     */
    private void setHintForStep(int aStep) {
        String hint = null;
        switch (aStep) {
            case 1:
                if ("resetpwd".equals(pwdType)) {
                    hint = "请设置新的支付密码，用于支付验证";
                } else if ("setpwd".equals(pwdType)) {
                    hint = "请设置支付密码，用于支付验证";
                }

                break;

            case 2:
                hint = "请确认支付密码，用于支付验证";
                break;

            default:
                break;
        }
        msgText.setText(hint);
    }

    /*
     *再次确认，清空原先输入的密码
     */
    private void clearInputs() {
        pwdInput.setText("");
        // The six password boxes sit at even child positions 0, 2, 4, 6, 8 and 10 of pwdContainer,
        // so the container needs at least 11 children with an EditText at each of those positions.
        // The ternary gives the same index as index * 2.
        for (int index = 0; index < 6; index++) {
            EditText child = (EditText) pwdContainer.getChildAt(index > 0 ? index * 2 : 0);
            child.setText("");
            // Runs on every pass, so the next button ends up disabled after clearing.
            nextButton.setEnabled(false);

        }

    }

}
