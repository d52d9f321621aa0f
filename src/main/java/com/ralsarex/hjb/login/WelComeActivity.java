/*
 * Shows the three-page first-run guide and records that it has been shown, going to
 * Splash2Activity instead on later starts. initViews inflates the pages, hands them to
 * WelcomePagerAdapter and attaches WelcomePageChangeListener, which updates the package-visible
 * dot fields. The button on the last page opens MainActivity and closes this screen.
 */
package com.ralsarex.hjb.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralsarex.finance.activity.MainActivity;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.finance.format.PrefsStore;

import java.util.ArrayList;

/**
 * 欢迎界面Activity
 * @showdoc
 */
public class WelComeActivity extends VehicleActivity {
    // ViewPager变量
    private ViewPager viewPager;
    // 底部点的layout
    LinearLayout pointerLayout;
    // 底部1点
    ImageView pointer1;
    // 底部2点
    ImageView pointer2;
    // 立即体验按钮
    private Button guideButton;
    private static final String VALUE_ZERO ="0";
    private static final String VALUE_ONE ="1";

    /**
     * 创建欢迎页，初始化控件
     * @showdoc
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // sp中isFirstLoad为true会显示欢迎页
        if (!PrefsStore.getBoolean("isFirstLoad", true)) {
            // A stored false for isFirstLoad skips the guide; a missing key defaults to true.
            launch(Splash2Activity.class);
            // finish() does not end onCreate, so the layout below is still set and the views still
            // built before the activity goes away.
            finish();
        } else{
            // 当isFirstLoad不存在时或者为true时，让其为false
            PrefsStore.putBoolean("isFirstLoad", false);
        }
        // On a first launch the flag has already been written false, so the guide appears once
        // even if the user leaves before pressing the button.
        setContentView(R.layout.home_welcome_activity);
        // 实例化控件
        initViews();
    }

    /**
     * 加载控件
     * @showdoc
     */
    private void initViews() {
        // viewPager
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        // 底部layout
        pointerLayout = (LinearLayout) findViewById(R.id.ll_pointer);
        pointer1 = (ImageView) findViewById(R.id.iv_pointer1);
        pointer2 = (ImageView) findViewById(R.id.iv_pointer2);
        // 装载layout的view的集合
        ArrayList<View> list = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        // Pages are inflated with no parent and not attached; the pager adapter adds and removes
        // them itself.
        View view1 = inflater.inflate(R.layout.home_guide1, null,  false);
        View view2 = inflater.inflate(R.layout.home_guide2, null, false);
        View view3 = inflater.inflate(R.layout.home_guide3, null, false);
        // Only the third page has the button, so the guide button is reachable only from the last
        // page.
        guideButton = (Button) view3.findViewById(R.id.btn_guide);
        list.add(view1);
        list.add(view2);
        list.add(view3);
        // 设置监听
        guideButton.setOnClickListener(this);
        WelcomePagerAdapter pagerAdapter = new WelcomePagerAdapter(this, list);
        // viewPage加载项
        viewPager.setAdapter(pagerAdapter);
        // 设置从哪一页开始显示
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_guide:
                // CLEAR_TOP brings an existing MainActivity in the task to the top and closes the
                // activities above it, and finish() then removes the guide.
                Intent intent = new Intent(this, MainActivity.class);
                // 现在应用中寻找已经存在的home任务，如果存在，置于栈顶，不存在才新建
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launch(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
