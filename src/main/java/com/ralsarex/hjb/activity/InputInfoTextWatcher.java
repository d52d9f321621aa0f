/*
 * A single watcher for the HjbInputInfoActivity form. After any edit it copies the text of all
 * four fields into realName, idCard, phone and code. It then sets applyButton's enabled state from
 * those values.
 */
package com.ralsarex.hjb.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class InputInfoTextWatcher implements TextWatcher {

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.realName = activity.realNameEdit.getEditableText().toString();
        activity.idCard = activity.cardNumEdit.getEditableText().toString();
        activity.phone = activity.phoneEdit.getEditableText().toString();
        activity.code = activity.codeEdit.getEditableText().toString();
        // && binds tighter than ||, so this reads as (name and ID filled and phone not required)
        // or (phone required and phone and code filled). Example: with phoneRequired false, a
        // filled name and ID, and an empty phone, the button is enabled.
        if (!TextUtils.isEmpty(activity.realName) && !TextUtils.isEmpty(activity.idCard) && !activity.phoneRequired || activity.phoneRequired && !TextUtils.isEmpty(activity.phone) && !TextUtils.isEmpty(activity.code)) {
            activity.applyButton.setEnabled(true);
        } else {
            activity.applyButton.setEnabled(false);
        }
    }

    InputInfoTextWatcher(HjbInputInfoActivity hjbinputinfoactivity) {
        activity = hjbinputinfoactivity;
    }

    final HjbInputInfoActivity activity;
}
