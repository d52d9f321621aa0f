/*
 * Home screen with four tabs: a ViewPager of four fragments, check boxes to pick a tab, an
 * indicator line one quarter of the screen wide, and a top-right message button whose icon shows
 * unread state. onCreate runs its setup in order: hide back, size the tab line, set up the message
 * button, build the pager, then check login, which may fetch the unread flag. Both tab clicks and
 * MessageEvents move the pager. The possessions tab and the message button go through
 * ToastUtil.checkLogin with event codes 9001 and MAIN_ACTIVITY_TO_MESSAGE, and onEvent also
 * handles both codes. The ValueCallback methods set the title and the message icon. Exiting takes
 * two back presses within two seconds.
 */
package com.ralsarex.finance.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.callback.ValueCallback;
import com.ralsarex.finance.format.RequestCounter;
import com.ralsarex.finance.fragment.ChoicenessFragment;
import com.ralsarex.finance.fragment.FinanceFragment;
import com.ralsarex.finance.fragment.MoreFragment;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.pub.webview.SingleWebView;
import com.ralsarex.hjb.widget.AccentActionBar;
import com.umeng.update.UmengUpdateAgent;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends VehicleActivity implements ValueCallback {

    /**
     * 退出应用计时器
     */
    private long lastBackPressTime = -1L;

    /**
     * Screen width divided by four with integer division; for example, 1081 px gives 270.
     */
    int tabWidth;

    /**
     * 30 dp converted to pixels and truncated by the int cast; at density 3.0 this is 90 px.
     */
    private int iconSize;

    @Bind(R.id.aab_top)
    AccentActionBar aab_top;

    @Bind(R.id.vp_content)
    ViewPager vp_content;

    @Bind(R.id.cb_choiceness)
    CheckBox cb_choiceness;

    @Bind(R.id.cb_finance)
    CheckBox cb_finance;

    @Bind(R.id.cb_possessions)
    CheckBox cb_possessions;

    @Bind(R.id.cb_more)
    CheckBox cb_more;

    /**
     * The list order matches the fragments and pager pages: 0 choiceness, 1 finance, 2
     * possessions, 3 more.
     */
    List<CheckBox> tabCheckBoxes;

    List<Fragment> fragments;

    FinanceApi apiClient;
    /**
     * an indicator whether the activity was started from a push
     */
    boolean fromPush = false;

    @Bind(R.id.iv_tabline)
    ImageView iv_tabline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // 添加友盟更新的代码
        UmengUpdateAgent.update(this);

        apiClient = new FinanceApi(this);

        Intent intent = getIntent();
        // fromPush stays false when there is no intent.
        if (null != intent)
            fromPush = intent.getBooleanExtra("isPush", false);

        hideBack();

        initTabLine();

        initTopRightButton();

        initViewPager();

        // Runs last because it relies on apiClient, the configured message button and fromPush.
        checkLoginState();

    }

    /**
     * 初始化右上角的消息按钮
     */
    private void initTopRightButton() {
        btn_top_right.setVisibility(View.VISIBLE);
        btn_top_right.setBackgroundResource(R.drawable.ic_message_no);
        iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, getResources().getDisplayMetrics());
        ViewGroup.LayoutParams layoutParams = btn_top_right.getLayoutParams();
        layoutParams.width = iconSize;
        layoutParams.height = iconSize;
        btn_top_right.setLayoutParams(layoutParams);
        // Clicks on the message button go to onClick below.
        btn_top_right.setOnClickListener(this);
    }

    /**
     * 初始化Tab标题下方的指示条
     */
    private void initTabLine() {
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        tabWidth = metrics.widthPixels / 4;
        ViewGroup.LayoutParams layoutParams = iv_tabline.getLayoutParams();
        layoutParams.width = tabWidth;
        iv_tabline.setLayoutParams(layoutParams);
    }

    private void initViewPager() {
        tabCheckBoxes = new ArrayList<CheckBox>();
        tabCheckBoxes.add(cb_choiceness);
        tabCheckBoxes.add(cb_finance);
        tabCheckBoxes.add(cb_possessions);
        tabCheckBoxes.add(cb_more);

        fragments = new ArrayList<Fragment>();
        Fragment choicenessFragment = new ChoicenessFragment();
        Fragment optionFragment = new FinanceFragment();
        Fragment myPossession = new MyPossesionFragment();
        Fragment moreFragment = new MoreFragment();
        fragments.add(choicenessFragment);
        fragments.add(optionFragment);
        fragments.add(myPossession);
        fragments.add(moreFragment);

        vp_content.addOnPageChangeListener(new TabPageChangeListener(this));
        vp_content.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        vp_content.setCurrentItem(0);
        // An offscreen limit of 2 keeps up to two pages alive on each side of the current one;
        // from page 0 that means pages 1 and 2, and from page 1 it means all the others.
        vp_content.setOffscreenPageLimit(2);
    }

    /**
     * The String overload sets the title; the int overload is used as a drawable resource for the
     * message button.
     */
    @Override
    public void onValue(String value) {
        aab_top.setTitle(value);
    }

    @Override
    public void onValue(int stateResutId) {
        btn_top_right.setBackgroundResource(stateResutId);
    }

    @Override
    public void onEvent(MessageEvent event) {
        super.onEvent(event);
        // Codes 400 to 403 select a page by code % 100; for example, 402 shows page 2.
        if (event.code >= 400 && event.code < 404) {
            // 更新主页
            vp_content.setCurrentItem(event.code % 100);
        }else if(9001 == event.code){
            cb_possessions.setChecked(true);
            vp_content.setCurrentItem(2);
        }else if(MessageEvent.MAINACTIVITY_SHOW_FINANCE_LIST == event.code){
            // 显示金融产品列表
            cb_finance.setChecked(true);
            vp_content.setCurrentItem(1);
        }else if(MessageEvent.MAIN_ACTIVITY_TO_MESSAGE == event.code){
            // 跳转到消息中心
            launch(MessageCenterActivity.class);
        }else if(9531 == event.code){
            // 获取消息标记
            apiClient.getUnreadFlag(new MainFlagCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_right:
                // 点击消息
                if (ToastUtil.checkLogin(this, "1", MessageEvent.MAIN_ACTIVITY_TO_MESSAGE))
                    launch(MessageCenterActivity.class);
                break;
        }
    }

    @OnClick({R.id.cb_choiceness, R.id.cb_finance, R.id.cb_possessions, R.id.cb_more})
    public void onButton(View v) {
        // The possessions tab opens only when checkLogin returns true; otherwise the box is
        // unchecked so it does not look selected.
        switch (v.getId()) {
            case R.id.cb_choiceness:
                cb_choiceness.setChecked(true);
                vp_content.setCurrentItem(0);
                // Choosing the choiceness tab also refreshes the message icon: it is reset when
                // logged out, and the unread flag is fetched when logged in.
                if(!VehicleApp.getInstance().isLoggedIn()){
                    btn_top_right.setBackgroundResource(R.drawable.ic_message_no);
                }else{
                    apiClient.getUnreadFlag(new MainFlagRefreshCallback(this));
                }
                break;
            case R.id.cb_finance:
                cb_finance.setChecked(true);
                vp_content.setCurrentItem(1);
                break;
            case R.id.cb_possessions:
                if (ToastUtil.checkLogin(this, "1", 9001)) {
                    cb_possessions.setChecked(true);
                    vp_content.setCurrentItem(2);
                } else {
                    cb_possessions.setChecked(false);
                }
                break;
            case R.id.cb_more:
                cb_more.setChecked(true);
                vp_content.setCurrentItem(3);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Because lastBackPressTime starts at -1, the first press always shows the toast. A toast
        // at 10000 ms followed by a press at 11500 ms gives a gap of 1500, which exits.
        if (SystemClock.elapsedRealtime() - lastBackPressTime > 2000) {
            ToastUtil.showToast(this, "再按一次退出!");
            lastBackPressTime = SystemClock.elapsedRealtime();
        } else {
            // Request counters are reset and the shared web view is cleared before super finishes
            // the activity.
            RequestCounter.isNetworkAvailable();
            RequestCounter.reset();
            SingleWebView.clear();// 关闭WebView
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and passes this activity as the context.
        closeInputMethod(this);
    }

    /**
     * 通过反射调用InputMethodManager的finishInputLocked
     */
    public static void closeInputMethod(Context context) {
        // Returns without doing anything when there is no context or no input method service.
        if (null == context)
            return;
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == inputMethodManager)
            return;
        // getDeclaredMethods lists only the methods declared on the manager's runtime class, so
        // nothing happens when no method is named finishInputLocked; setAccessible allows a
        // non-public method to be invoked. Any exception is printed and the loop continues.
        final Method[] methods = inputMethodManager.getClass().getDeclaredMethods();
        for (Method method : methods) {
            if (method.getName().equals("finishInputLocked")) {
                method.setAccessible(true);
                try {
                    method.invoke(inputMethodManager);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 判断当前用户登录状态
     */
    private void checkLoginState(){
        // When logged out, the icon is reset and, for a push launch, the message center opens only
        // if checkLogin passes; when logged in, the unread flag is fetched instead.
        if(!VehicleApp.getInstance().isLoggedIn()){
            btn_top_right.setBackgroundResource(R.drawable.ic_message_no);
            if(fromPush){
                if( ToastUtil.checkLogin(this, "1", MessageEvent.MAIN_ACTIVITY_TO_MESSAGE) )
                    launch(MessageCenterActivity.class);
            }
        }else{
            apiClient.getUnreadFlag(new MainMessageFlagCallback(this));
        }
    }
}
