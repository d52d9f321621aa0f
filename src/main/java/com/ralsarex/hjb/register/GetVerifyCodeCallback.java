/*
 * Handles the reply to validating the SMS code. On success it opens RegisterTwoActivity and passes
 * the phone number and the response body as the "phone" and "checkCode" extras, which that
 * activity reads in initViews. On failure it shows the server's message if there is one.
 */
package com.ralsarex.hjb.register;

import android.content.Intent;
import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.hjb.pub.util.ToastUtil;

class GetVerifyCodeCallback extends ResponseCallback<String> {
    final RegisterOneActivity activity;

    GetVerifyCodeCallback(RegisterOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponseFinished(Request<String> request,
                                   HttpResponse<String> response) {
        // 成功
        Intent intent = new Intent(activity, RegisterTwoActivity.class);
        intent.putExtra("phone", activity.phone);
        // The body becomes checkCode, which RegisterRequest later sends as verificationCode.
        intent.putExtra("checkCode", response.getBody());
        activity.startActivity(intent);
    }

    @Override
    public void onResponseFailure(Request<String> request,
                                  String responseStr,
                                  HttpResponse.ResponseStatus status) {
        // With a null status or an empty message nothing is shown, and the user stays on
        // RegisterOneActivity.
        if (status != null) {
            if (!TextUtils.isEmpty(status.getMessage())) {
                ToastUtil.showToast(activity, status.getMessage());
            }
        }
    }
}
