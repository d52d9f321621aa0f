/*
 * On click, posts a MessageEvent with code 401 and an empty string to the default EventBus, then
 * finishes the hosting activity.
 */
package com.ralsarex.finance.fragment;

import android.view.View;

import com.ralsarex.hjb.bean.MessageEvent;

import de.greenrobot.event.EventBus;

class LcPossessExitClickListener implements android.view.View.OnClickListener {
    final MyLcPossessFragment fragment;

    LcPossessExitClickListener(MyLcPossessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new MessageEvent(401, ""));
        fragment.getActivity().finish();
    }
}
