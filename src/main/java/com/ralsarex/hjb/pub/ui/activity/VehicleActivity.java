package com.ralsarex.hjb.pub.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's screens: the title bar of common_wb_top, view binding after setContentView,
 * the EventBus subscription and the application's list of live activities.
 */
public abstract class VehicleActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Result of a call that a screen started and another object finishes.
     */
    public interface VehicleActivityCallback {
        void onSuccess();

        void onError(HttpResponse.ResponseStatus status);
    }

    private View backLayout;
    private TextView titleView;
    public Button btn_top_right;
    public Button btn_top_right_first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VehicleApp.getInstance().addActivity(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        VehicleApp.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** Every setContentView ends here: bind the views and the title bar. */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ButterKnife.bind(this);
        initTop();
    }

    /**
     * Looks up the title bar. Before setContentView, or in a layout without the bar, the views
     * stay null and nothing is set.
     */
    protected void initTop() {
        backLayout = findViewById(R.id.btn_title_btn_back_layout);
        titleView = (TextView) findViewById(R.id.tv_title_name);
        btn_top_right = (Button) findViewById(R.id.btn_top_right);
        btn_top_right_first = (Button) findViewById(R.id.btn_top_right_first);
        if (backLayout != null) {
            backLayout.setOnClickListener(this);
        }
        // the right-hand bar buttons also report to the screen's onClick
        if (btn_top_right != null) btn_top_right.setOnClickListener(this);
        if (btn_top_right_first != null) btn_top_right_first.setOnClickListener(this);
    }

    public void hideBack() {
        if (backLayout != null) {
            backLayout.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    public void setIsShow_btn_top_right(boolean show) {
        if (btn_top_right != null) {
            btn_top_right.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void setRightBtnBg(int resId) {
        if (btn_top_right != null) {
            btn_top_right.setBackgroundResource(resId);
        }
    }

    public void launch(Intent intent) {
        startActivity(intent);
    }

    public void launch(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_title_btn_back_layout) {
            finish();
        }
    }

    public void onEvent(MessageEvent event) {
    }
}
