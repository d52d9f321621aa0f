package com.ralsarex.hjb.pub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: binds the fragment's views once its view exists and starts
 * screens. Subclasses subscribe to EventBus themselves.
 */
public class VehicleFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    public void launch(Intent intent) {
        startActivity(intent);
    }

    public void launch(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
