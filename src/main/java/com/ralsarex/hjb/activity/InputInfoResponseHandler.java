/*
 * Handles the code request response for HjbInputInfoActivity and drives its graphCodeHelper. A 200
 * result starts the countdown and dismisses the helper. Failure code 2003 shows the helper with
 * the formatted phone number, and any other failure puts the message into the helper as its error.
 */
package com.ralsarex.hjb.activity;

import com.ralsarex.framework.net.fgview.FgViewCallback;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.util.MoneyFormatter;

class InputInfoResponseHandler extends FgViewCallback<String> {

    @Override
    public void onSuccess(HttpResponse<String> httpresponse, String s) {
        // onSuccess with any result code other than 200 does nothing.
        if (httpresponse.getResultCode() == 200) {
            activity.startCountdown();
            activity.graphCodeHelper.dismiss();
        }
    }

    @Override
    public void onFailure(int i, String s) {
        // 2003: a graphic code has to be entered first
        if (i == 2003) {
            activity.graphCodeHelper.show();
            // The phone comes from the activity field that InputInfoTextWatcher keeps in step with
            // phoneEdit.
            activity.graphCodeHelper.setPhone(MoneyFormatter.formatPhone(activity.phone));
        } else {
            activity.graphCodeHelper.setError(s);
        }
    }

    InputInfoResponseHandler(HjbInputInfoActivity hjbinputinfoactivity) {
        super();
        activity = hjbinputinfoactivity;
    }

    final HjbInputInfoActivity activity;
}
