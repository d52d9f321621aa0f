/*
 * Opens HjbEstablishResultActivity with the outcome of the call started from HjbInputInfoActivity.
 * The boolean extra "open_result" carries true on success and false on failure.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;

class EstablishResultHandler extends FgViewCallback<String> {

    @Override
    public void onSuccess(HttpResponse<String> httpresponse, String s) {
        Intent intent = new Intent(activity, HjbEstablishResultActivity.class);
        intent.putExtra("open_result", true);
        activity.startActivity(intent);
        // Only the success path finishes HjbInputInfoActivity. After a failure it stays on the
        // back stack, so leaving the result screen returns to the form.
        activity.finish();
    }

    @Override
    public void onFailure(int i, String s) {
        Intent intent = new Intent(activity, HjbEstablishResultActivity.class);
        intent.putExtra("open_result", false);
        // The failure screen also receives the caller name under "from" and the server message
        // under "fail_reason".
        intent.putExtra("from", "HjbInputInfoActivity");
        intent.putExtra("fail_reason", s);
        activity.startActivity(intent);
    }

    EstablishResultHandler(HjbInputInfoActivity hjbinputinfoactivity) {
        super();
        activity = hjbinputinfoactivity;
    }

    final HjbInputInfoActivity activity;
}
