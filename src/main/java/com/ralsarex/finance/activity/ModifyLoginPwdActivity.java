/*
 * Lets the user change the login password. onCreate loads the current finance account from
 * VehicleApp and sends submit clicks to onClick. onClick checks the old, new and confirm fields in
 * that order. The first failed check shows a toast and breaks out of the switch. Only when every
 * check passes does changePassword send the user id and both passwords through FinanceApi, with
 * ModifyPwdCallback handling the reply.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.format.CommonUtils;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

public class ModifyLoginPwdActivity extends VehicleActivity {

    @Bind(R.id.et_oldpwd)
    EditText et_oldpwd;

    @Bind(R.id.et_newpwd)
    EditText et_newpwd;

    @Bind(R.id.et_okpwd)
    EditText et_okpwd;

    @Bind(R.id.btn_submit)
    Button btn_submit;

    String newPwd;

    String oldPwd;

    private FinanceApi accountService;

    FinanceAccountDto account = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_pwd);
        accountService = new FinanceApi(this);
        btn_submit.setOnClickListener(this);
        // The account is read once here, and its user id is used later at submit time.
        account = VehicleApp.getInstance().getFinanceAccount();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, so the base activity can still handle its own buttons.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_submit:
                oldPwd = et_oldpwd.getEditableText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtil.showToast(this, R.string.tip_empty_password);
                    break;
                }
                // The length is checked after trimming, so "  12345 " becomes "12345", has length
                // 5, and gets the length toast.
                if (oldPwd.length() < 6) {
                    ToastUtil.showToast(this, R.string.tip_wrong_password_length);
                    break;
                }
                if (!ToastUtil.isValidPassword(oldPwd)) {
                    ToastUtil.showToast(this, R.string.tip_wrong_password);
                    break;
                }

                newPwd = et_newpwd.getEditableText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    ToastUtil.showToast(this, R.string.tip_empty_password);
                    break;
                }
                if (newPwd.length() < 6) {
                    ToastUtil.showToast(this, R.string.tip_wrong_password_length);
                    break;
                }
                if (!ToastUtil.isValidPassword(newPwd)) {
                    ToastUtil.showToast(this, R.string.tip_wrong_password);
                    break;
                }

                // The new password alone gets this extra strength check.
                if (!CommonUtils.isAlphanumeric(newPwd)) {
                    ToastUtil.showToast(this, "密码强度不够");
                    break;
                }

                String okPwd = et_okpwd.getEditableText().toString().trim();
                if (TextUtils.isEmpty(okPwd)) {
                    ToastUtil.showToast(this, R.string.tip_empty_password);
                    break;
                }
                // The confirm field needs only emptiness and equality checks. Both values are
                // trimmed, so a match means it already passed every check run on newPwd.
                if (!newPwd.equals(okPwd)) {
                    ToastUtil.showToast(this, R.string.tip_confirm_wrong);
                    break;
                }
                // This is reached only after all checks pass, for example when the old and new
                // passwords are valid and the confirm field matches the new one.
                changePassword(account.getUserId(), oldPwd, newPwd);
                break;
        }
    }

    private void changePassword(String userId, String oldPwd, String newPwd) {
        accountService.modifyPassword(false, userId, oldPwd, newPwd, new ModifyPwdCallback(this));
    }
}
