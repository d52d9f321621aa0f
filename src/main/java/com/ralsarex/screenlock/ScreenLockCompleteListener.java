/*
 * Handles the two draws of the gesture-pattern screen for ScreenLockActivity, reading and writing
 * its fields (step, pattern, dots, lockBean, userKey, type and others) directly. The first
 * complete pattern marks its dots, enables redrawing and asks for confirmation. The second puts
 * the pattern into the user's UserLockBean and then, chosen by activity.type, writes the bean back
 * to PrefsStore, opens or closes screens and posts MessageEvents on the EventBus so waiting
 * screens carry on. The second draw ends by finishing the activity.
 */
package com.ralsarex.screenlock;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.ralsarex.finance.activity.LoginActivity;
import com.ralsarex.finance.activity.MainActivity;
import com.ralsarex.finance.activity.RealNameAuthenticationActivity;
import com.ralsarex.finance.activity.SplashActivity;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.finance.query.FinanceApi;
import com.github.jalriro.log.Logger;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.widget.TipsToast;
import com.ralsarex.screenlock.b.GestureUtil;
import com.ralsarex.screenlock.widget.CustomLockView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势
 *
 */
class ScreenLockCompleteListener implements CustomLockView.OnPatternListener {
    /**
     * The screen this listener drives; the listener keeps no state of its own, so what a call does
     * depends only on activity.step and the other activity fields.
     */
    final ScreenLockActivity activity;

    ScreenLockCompleteListener(ScreenLockActivity activity) {
        this.activity = activity;
    }

    /**
     * Gets the indices of the drawn dots. Step 0 is the first draw and moves step to 1; every
     * later call with step 1 is taken as the confirmation. Any other step value does nothing.
     */
    @Override
    public void onPatternComplete(int[] password) {

        activity.pattern = password;
        if (activity.step == 0) {// 第一次
            // Each pattern value indexes activity.dots, so it must lie inside that list; for
            // example a pattern {0, 4, 8} turns those three small dots brown.
            for (int i = 0; i < activity.pattern.length; i++) {
                ImageView child = activity.dots.get(activity.pattern[i]);
                child.setImageDrawable(activity.getResources().getDrawable(R.mipmap.gesturecirlebrownsmall));
            }

            // Redrawing is possible only once a first pattern exists.
            activity.againButton.setEnabled(true);
            activity.againButton.setClickable(true);
            activity.bottomLayout.setVisibility(View.VISIBLE);
            activity.warnText.setText("请确认手势密码");
            activity.warnText.setTextColor(activity.getResources().getColor(R.color.white));
            // The only place step advances; it stays 1 afterwards, so each later complete pattern
            // runs the saving branch again.
            activity.step++;
        } else {
            if (activity.step == 1) {
                try {
                    // A parse failure is logged and leaves lockBean with whatever value it had
                    // before this call.
                    activity.lockBean = JSON.parseObject(PrefsStore.getString(activity.userKey), UserLockBean.class);
                } catch (Exception e) {
                    Logger.error("" + e);
                }
                if (activity.lockBean != null) {
                    // Marks the gesture password as set, resets the remaining attempt count to 5
                    // and puts the new pattern into the bean.
                    activity.lockBean.setType_sspwd("1");
                    activity.lockBean.setUsershoushicount("5");
                    GestureUtil.saveGesturePasswordToBean(activity.lockBean, activity.pattern);
                }
                // changepwd only shows the success tip and finishes; it writes nothing to
                // PrefsStore here.
                if ((activity.type).equals("changepwd")) {//修改手势密码
                    TipsToast.makeTips(activity, activity.getResources().getString(R.string.toast_changescreenpwd), R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else if (activity.type.equals("setpwd")) {//要设置手势密码
                    try {
                        // Reads the stored bean for userKey again, clears btnstate and saves it
                        // back as JSON.
                        activity.lockBean = JSON.parseObject(PrefsStore.getString(activity.userKey), UserLockBean.class);
                    } catch (Exception e) {
                    }
                    if (activity.lockBean != null) {
                        activity.lockBean.setBtnstate(false);
                    }
                    String value = JSON.toJSONString(activity.lockBean);
                    PrefsStore.putString(activity.userKey, value);
                    TipsToast.makeTips(activity, activity.getResources().getString(R.string.toast_setscreenpwd), R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return;
                } else if (activity.type.equals("changepwderror")) {//重置手势密码，恢复可用次数
                    try {
                        // Besides clearing btnstate, resets the attempt count to 5 before saving,
                        // so the user gets the full number of tries with the new pattern.
                        activity.lockBean = JSON.parseObject(PrefsStore.getString(activity.userKey), UserLockBean.class);
                    } catch (Exception e) {
                    }
                    if (activity.lockBean != null) {
                        activity.lockBean.setBtnstate(false);
                        activity.lockBean.setUsershoushicount("5");
                    }
                    String value = JSON.toJSONString(activity.lockBean);
                    PrefsStore.putString(activity.userKey, value);
                    // finishActivities is given LoginLockActivity and LoginActivity, so both close
                    // along with this screen.
                    List<Class> cls = new ArrayList<Class>();
                    cls.add(LoginLockActivity.class);
                    cls.add(LoginActivity.class);
                    VehicleApp.getInstance().finishActivities(cls);
                    TipsToast.makeTips(activity, activity.getResources().getString(R.string.toast_setscreenpwd), R.drawable.hjb_submitsucess, Toast.LENGTH_SHORT).show();
                    activity.finish();
                    return;
                } else if (activity.type.equals("register")) {//注册的时候手势密码
                    ToastUtil.showToast(activity, activity.getResources().getString(R.string.toast_setscreenpwd));
                    FinanceAccountDto financeAccount = VehicleApp.getInstance().getFinanceAccount();
                    FinanceApi api = new FinanceApi(activity);
                    // When isAuth is not "1", status becomes "1", which ToastUtil.checkLogin
                    // treats as not real-name checked for level "0"; with status "0" such requests
                    // pass. With typeAuth "0" the authentication screen opens now with resultCode;
                    // otherwise MessageEvent(resultCode) lets the screen waiting on that code
                    // resume in onEvent.
                    if (!"1".equals(financeAccount.getIsAuth())) {//没有验证，跳到验证界面
                        if ("0".equals(activity.typeAuth)) {
                            Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
                            intent.putExtra("phonenum", activity.phoneNum);
                            intent.putExtra(MessageEvent.CODE, activity.resultCode);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            EventBus.getDefault().post(new MessageEvent(activity.resultCode, ""));
                        }
                        VehicleApp.getInstance().setStatus("1");
                    } else {//已经验证
                        VehicleApp.getInstance().setStatus("0");
                        EventBus.getDefault().post(new MessageEvent(activity.resultCode, ""));
                    }

                    // Clears FinanceApi's cache for the assets address so the next request does
                    // not reuse an earlier result.
                    api.clearCache("https://finance.example/halo/protected/financeAssetsInfos");
                    // Asks the phone number entry screen to close through
                    // FINISH_PHONENUMINPUT_PAGE.
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.FINISH_PHONENUMINPUT_PAGE, ""));
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                } else if (activity.type.equals("atuologin")) {//自动登录
                    ToastUtil.showToast(activity, activity.getResources().getString(R.string.toast_setscreenpwd));
                    Intent intent = new Intent(activity, MainActivity.class);
                    // CLEAR_TOP reuses a MainActivity already in the task and closes the screens
                    // above it; SplashActivity is finished too, then event 9518 is posted.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("isPush", activity.fromPush);
                    activity.launch(intent);
                    List<Class> cls = new ArrayList<Class>();
                    cls.add(SplashActivity.class);
                    VehicleApp.getInstance().finishActivities(cls);
                    activity.finish();
                    EventBus.getDefault().post(new MessageEvent(9518, ""));
                } else if (activity.type.equals("loginsuccess")) {//登陆成功
                    ToastUtil.showToast(activity, activity.getResources().getString(R.string.toast_setscreenpwd));
                    FinanceAccountDto financeAccount = VehicleApp.getInstance().getFinanceAccount();
                    // forgetFlag "1" or "6" goes straight to the main screen with the attempt
                    // count reset to 5 and event 9525, skipping the real-name handling below.
                    // forgetFlag must not be null here.
                    if (activity.forgetFlag.equals("1") || activity.forgetFlag.equals("6")) {//跳转到主页面
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.launch(intent);
                        try {
                            activity.lockBean = JSON.parseObject(PrefsStore.getString(activity.userKey), UserLockBean.class);
                        } catch (Exception e) {
                        }
                        if (activity.lockBean != null) {
                            activity.lockBean.setUsershoushicount("5");
                            String value = JSON.toJSONString(activity.lockBean);
                            PrefsStore.putString(activity.userKey, value);
                        }
                        EventBus.getDefault().post(new MessageEvent(9525, ""));
                        activity.finish();
                        return;
                    }
                    // Same real-name split as register, but code 9517 goes to the authentication
                    // screen, or is posted as an event followed by resultCode when no screen
                    // opens.
                    if (!"1".equals(financeAccount.getIsAuth())) {//没有验证，跳到验证界面
                        if ("0".equals(activity.typeAuth)) {
                            Intent intent = new Intent(activity, RealNameAuthenticationActivity.class);
                            intent.putExtra("phonenum", activity.phoneNum);
                            intent.putExtra("type_auth", activity.typeAuth);
                            intent.putExtra(MessageEvent.CODE, 9517);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            EventBus.getDefault().post(new MessageEvent(9517, ""));
                            EventBus.getDefault().post(new MessageEvent(activity.resultCode, ""));
                        }
                        VehicleApp.getInstance().setStatus("1");
                    } else {//已经验证
                        VehicleApp.getInstance().setStatus("0");
                        EventBus.getDefault().post(new MessageEvent(9517, ""));
                        EventBus.getDefault().post(new MessageEvent(activity.resultCode, ""));
                        // Stores the account object just read back into VehicleApp.
                        VehicleApp.getInstance().setFinanceAccount(financeAccount);
                    }

                    activity.setResult(Activity.RESULT_OK);
                }
                // Ends the screen for changepwd, any type that matched no branch, and the
                // loginsuccess paths that did not return; register and atuologin also pass here.
                activity.finish();

            }

        }

    }

    /**
     * Shows in red a message that the pattern differs from the previous one and asks for a redraw;
     * step and pattern stay as they are, so the next complete pattern still counts as the
     * confirmation.
     */
    @Override
    public void onPatternMismatch() {
        activity.warnText.setText("与上一次绘制不一致，请重新绘制");
        activity.warnText.setTextColor(activity.getResources().getColor(R.color.red));
    }

}
