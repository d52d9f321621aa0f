/*
 * Screen where a pattern is drawn, started with a "type" extra that names the flow that opened it.
 * For loginsuccess and atuologin, onCreate hides the top title, disables the again button and
 * makes the bottom bar invisible. ScreenLockCompleteListener on the CustomLockView handles
 * finished patterns. The again button, and the title back button while step is 1, restart the
 * screen with the same core extras, and an EventBus code of 9525 finishes it.
 */
package com.ralsarex.screenlock;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.finance.activity.MainActivity;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.screenlock.widget.CustomLockView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入手势密码
 *
 */
public class ScreenLockActivity extends VehicleActivity {

    private ImageView dotImage1;
    private ImageView dotImage2;
    private ImageView dotImage3;
    private ImageView dotImage4;
    private ImageView dotImage5;
    private ImageView dotImage6;
    private ImageView dotImage7;
    private ImageView dotImage8;
    private ImageView dotImage9;

    /**
     * The nine dot images in order iva to ivi, filled once by initViews.
     */
    List<ImageView> dots = new ArrayList<ImageView>();
    TextView warnText;
    TextView againButton;
    /**
     * Read by onClick: at 1, the title back button restarts pattern entry instead of leaving.
     */
    int step = 0;
    int[] pattern = null;
    String userKey = null;
    UserLockBean lockBean = null;

    boolean fromPush = false;

    LinearLayout bottomLayout;
    private LinearLayout topTitleLayout;
    String phoneNum;
    String typeAuth;
    String type;
    int resultCode;
    String forgetFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sreenlock);
        //获取类型区分是在哪里启动的
        Intent intent = getIntent();
        // Defaults to false when the extra is absent.
        fromPush = intent.getBooleanExtra("isPush", fromPush);
        userKey = "userName" + PrefsStore.getString("userName");
        type = intent.getStringExtra("type");
        initViews();
        bottomLayout.setVisibility(View.GONE);
        // type must be present; a missing extra leaves it null and equals throws. The set and
        // change types keep the default layout.
        if (type.equals("setpwd") || type.equals("changpwderror") || type.equals("changpwd")) {

            //nothing todo
        } else if (type.equals("loginsuccess")) {
            // These three are read only for loginsuccess. For other types resultCode stays 0 and
            // the strings stay null, and restartLockScreen forwards those values.
            resultCode = intent.getIntExtra(MessageEvent.CODE, -1);
            phoneNum = intent.getStringExtra("phonenum");
            typeAuth = intent.getStringExtra("type_auth");
            if (topTitleLayout != null) {
                topTitleLayout.setVisibility(View.GONE);
            }
            againButton.setEnabled(false);
            againButton.setClickable(false);
            // INVISIBLE replaces the earlier GONE, so the bar keeps its space in the layout while
            // hidden.
            bottomLayout.setVisibility(View.INVISIBLE);
        } else if (type.equals("atuologin")) {
            topTitleLayout.setVisibility(View.GONE);
            againButton.setEnabled(false);
            againButton.setClickable(false);
            bottomLayout.setVisibility(View.INVISIBLE);

        } else if (type.equals("register")) {
            //nothing todo

        }
        // Falls back to "0" when the extra is absent or empty.
        forgetFlag = getIntent().getStringExtra("forgetflag");
        if (TextUtils.isEmpty(forgetFlag)) {
            forgetFlag = "0";
        }

        CustomLockView cl = (CustomLockView) findViewById(R.id.cl);
        cl.setOnCompleteListener(new ScreenLockCompleteListener(this));

    }


    @Override
    public void onEvent(MessageEvent messageEvent) {
        // Every other event code is ignored.
        if (messageEvent.code == 9525) {
            finish();
        }

    }


    private void initViews() {

        dotImage1 = (ImageView) findViewById(R.id.iva);
        dotImage2 = (ImageView) findViewById(R.id.ivb);
        dotImage3 = (ImageView) findViewById(R.id.ivc);
        dotImage4 = (ImageView) findViewById(R.id.ivd);
        dotImage5 = (ImageView) findViewById(R.id.ive);
        dotImage6 = (ImageView) findViewById(R.id.ivf);
        dotImage7 = (ImageView) findViewById(R.id.ivg);
        dotImage8 = (ImageView) findViewById(R.id.ivh);
        dotImage9 = (ImageView) findViewById(R.id.ivi);
        dots.add(dotImage1);
        dots.add(dotImage2);
        dots.add(dotImage3);
        dots.add(dotImage4);
        dots.add(dotImage5);
        dots.add(dotImage6);
        dots.add(dotImage7);
        dots.add(dotImage8);
        dots.add(dotImage9);
        warnText = (TextView) findViewById(R.id.tvWarn);
        bottomLayout = (LinearLayout) findViewById(R.id.ll_layout_bottom);
        topTitleLayout = (LinearLayout) findViewById(R.id.ll_top_title);
        againButton = (TextView) findViewById(R.id.tv_againcanv);
        // Clicks on the again button go to onClick; it is disabled in the loginsuccess and
        // atuologin flows.
        againButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_title_btn_back_layout:
                // When step is 1, back restarts entry with a toast asking for the pattern again.
                // Otherwise the screen closes, and in atuologin the main screen is brought to the
                // top first.
                if (step == 1) {
                    restartLockScreen();
                    ToastUtil.showToast(this, "请重新设置手势密码");
                } else {
                	if(type.equals("atuologin")){
            			Intent exitIntent = new Intent(ScreenLockActivity.this,
            					MainActivity.class);
            			exitIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            			launch(exitIntent);
            		}
                    finish();
                }
                break;
            case R.id.tv_againcanv:
                restartLockScreen();
                break;
            default:
                break;
        }
    }

    /**
     * Starts a fresh copy with type, type_auth, phonenum and code, then finishes this one, which
     * discards the drawn state. forgetflag and isPush are not forwarded, so the new copy gets
     * forgetFlag "0" and fromPush false.
     */
    private void restartLockScreen() {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("type_auth", typeAuth);
        intent.putExtra("phonenum", phoneNum);
        intent.putExtra(MessageEvent.CODE, resultCode);
        intent.setClass(ScreenLockActivity.this, ScreenLockActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In atuologin, back goes to the main screen and the key is consumed. Every other key, and
        // back in other flows, goes to the superclass.
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                && type.equals("atuologin")) {
            Intent exitIntent = new Intent(ScreenLockActivity.this,
                    MainActivity.class);
            exitIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launch(exitIntent);
            finish();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private void openLoginLock() {
        Intent intent = new Intent();
        intent.setClass(ScreenLockActivity.this, LoginLockActivity.class);
        startActivity(intent);
    }
}
