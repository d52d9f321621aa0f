/*
 * A DialogFragment subclass whose only override, onCreateView, returns the base class's view, so
 * its content and behaviour are those DialogFragment supplies.
 */
package com.ralsarex.hjb.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HbjListSelctDialog extends DialogFragment {

    private static final String TAG = "HbjListSelctDialog";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
