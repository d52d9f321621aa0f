/*
 * On a 200 result it starts MysmscodeActivity's timer and shows a short fixed toast. Any other
 * result code does nothing here.
 */
package com.ralsarex.hjb.activity;

import android.widget.Toast;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseListener;

class SmsCodeResponseHandler extends ResponseListener<String> {

    @Override
    public void onResponseFinished(Request<String> request, HttpResponse<String> httpresponse) {
        // httpresponse is read without a null check, so a null response would throw at this line.
        int i = httpresponse.getResultCode();
        if (200 == i) {
            activity.timer.start();
            Toast.makeText(activity, "\u9A8C\u8BC1\u7801\u5DF2\u53D1\u9001\uFF0C\u8BF7\u67E5\u6536!", Toast.LENGTH_SHORT).show();
        }
    }

    SmsCodeResponseHandler(MysmscodeActivity mysmscodeactivity) {
        super();
        activity = mysmscodeactivity;
    }

    final MysmscodeActivity activity;
}
