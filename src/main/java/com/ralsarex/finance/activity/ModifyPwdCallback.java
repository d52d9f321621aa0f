/*
 * After a successful password change, shows a success tip and finishes the password-manager screen
 * through its static instance, then finishes this activity. The catch ensures that a missing
 * instance, such as a null one, cannot stop this activity from closing.
 */
package com.ralsarex.finance.activity;

import android.widget.Toast;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.widget.TipsToast;

class ModifyPwdCallback extends RequestCallback<String> {

    final ModifyLoginPwdActivity activity;

    ModifyPwdCallback(ModifyLoginPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String msg) {
        TipsToast.makeTips(this.activity, "修改密码成功!", R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT).show();
        try {
            PwdMangerActivity.instance.finish();
        } catch (Exception e) {
        }

        this.activity.finish();
    }

    @Override
    public void onError(Exception exception) {
        super.onError(exception);
    }
}
