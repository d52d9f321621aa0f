/*
 * Handles the verification-code check for HjbInputInfoActivity. Success goes straight on to
 * submitOpenAccount, and failure shows a fixed toast.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.pub.util.ToastUtil;

class InputCodeResponseHandler extends FgViewCallback<String> {

    @Override
    public void onFailure(int i, String s) {
        // The superclass failure handling runs first, and the toast is shown after it.
        super.onFailure(i, s);
        ToastUtil.showToast(activity, "\u8BF7\u8F93\u5165\u6B63\u786E\u9A8C\u8BC1\u7801");
    }

    @Override
    public void onSuccess(HttpResponse<String> httpresponse, String s) {
        activity.submitOpenAccount();
    }

    InputCodeResponseHandler(HjbInputInfoActivity hjbinputinfoactivity) {
        super();
        activity = hjbinputinfoactivity;
    }

    final HjbInputInfoActivity activity;
}
