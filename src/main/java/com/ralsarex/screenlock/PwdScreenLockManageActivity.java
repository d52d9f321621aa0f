/*
 * Settings screen for the pattern lock. It reads the user's UserLockBean from PrefsStore as JSON
 * and shows it through two switches and the visibility of the change-pattern row.
 * ScreenLockSwitchListener handles the lock switch by opening setup or verification elsewhere,
 * MarkSwitchListener saves the mark switch, and the change row opens LoginLockActivity in
 * changepwd mode. onResume re-reads the stored bean whenever the screen returns, so changes those
 * other screens wrote are shown here.
 */
package com.ralsarex.screenlock;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.widget.MySwitchBtn;

/**
 * 手势密码界面，
 * 密码输入和校验分别在com.linkage.screenlock.ScreenLockActivity和
 * com.ralsarex.screenlock.LoginLockActivity中
 */
public class PwdScreenLockManageActivity extends VehicleActivity {

    /**
     * Key formed as "userName" plus the stored user name; MarkSwitchListener writes the bean under
     * it.
     */
    String userKey;
    /**
     * Holds the stored type_sspwd, or "-1" when that is empty. The lock counts as on only when
     * this is "1" and btnstate is false.
     */
    String pwdType = null;
    boolean switchState = false;
    boolean needMark = false;
    UserLockBean lockBean = null;
    @Bind(R.id.myswitchbtn_screenlock)
    MySwitchBtn myswitchbtn_screenlock;
    @Bind(R.id.myswitchbtn_screenlock_mark)
    MySwitchBtn myswitchbtn_screenlock_mark;
    @Bind(R.id.ll_layout)
    LinearLayout ll_layout;
    @Bind(R.id.rl_screenlock_change)
    LinearLayout rl_screenlock_change;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwd_screen_lock_manage);
        setTitle(getResources().getString(R.string.title_screenlock));
        userKey = "userName" + PrefsStore.getString("userName");
        myswitchbtn_screenlock.setImageResource(R.drawable.order_check_green, R.drawable.order_check_white, R.drawable.order_check);
        myswitchbtn_screenlock_mark.setImageResource(R.drawable.order_check_green, R.drawable.order_check_white, R.drawable.order_check);

        // The stored string is empty before any pattern has been set.
        try {
            // Any exception from JSON.parseObject is swallowed and leaves lockBean unchanged. With no stored
            // record, the defaults below apply.
            lockBean = JSON.parseObject(PrefsStore.getString(userKey), UserLockBean.class);
        } catch (Exception e) {
        }
        if (lockBean != null) {
            pwdType = lockBean.getType_sspwd();
            switchState = lockBean.isBtnstate();
        }
        if (MoneyFormatter.isEmpty(pwdType)) {
            pwdType = "-1";
        }
        // For example, type_sspwd "1" with btnstate false turns the switch on. Closing the lock
        // stores "0" with btnstate true, which turns it off.
        if (!switchState && "1".equals(pwdType)) {
            myswitchbtn_screenlock.setSwitchState(true);
        } else {
            myswitchbtn_screenlock.setSwitchState(false);
        }
        myswitchbtn_screenlock.setOnSwitchListener(new ScreenLockSwitchListener(this));
        // The bean is parsed again and lockBean replaced. If the result is null, needMark stays
        // false and the mark switch shows on.
        try {
            lockBean = JSON.parseObject(PrefsStore.getString(userKey), UserLockBean.class);
        } catch (Exception e) {
        }
        if (lockBean != null) {
            needMark = lockBean.isBtnneedmark();
        }
        myswitchbtn_screenlock_mark.setSwitchState(!needMark);
        myswitchbtn_screenlock_mark.setOnSwitchListener(new MarkSwitchListener(this));

        // Clicks on the change row go to this activity's onClick.
        rl_screenlock_change.setOnClickListener(this);

    }
    @Override
    protected void onResume(){
        // A local key with the same value as the field, rebuilt from the current stored user name.
        String userKey = "userName" + PrefsStore.getString("userName");
        try {
            lockBean = JSON.parseObject(PrefsStore.getString(userKey), UserLockBean.class);
        } catch (Exception e) {
        }
        boolean btnState;
        if (lockBean != null) {
            pwdType = lockBean.getType_sspwd();
            btnState = lockBean.isBtnstate();
        } else {
            btnState = false;
        }
        if (MoneyFormatter.isEmpty(pwdType)) {
            pwdType = "-1";
        }
        if (MoneyFormatter.isEmpty(pwdType)) {
            pwdType = "-1";
        }
        // The change row and the lock switch follow the same on-condition as onCreate, so the row
        // is visible only while the lock is on.
        if (!btnState && "1".equals(pwdType)) {
            ll_layout.setVisibility(View.VISIBLE);
        } else {
            ll_layout.setVisibility(View.GONE);
        }

        if (!btnState && "1".equals(pwdType)) {
            myswitchbtn_screenlock.setSwitchStateInstant(true);
        } else {
            myswitchbtn_screenlock.setSwitchStateInstant(false);
        }
        super.onResume();
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_screenlock_change://修改手势密码
                // Verification comes first. After a match, LockCompleteListener sends the user on
                // to ScreenLockActivity to draw the new pattern.
                Intent intent = new Intent(PwdScreenLockManageActivity.this, LoginLockActivity.class);
                intent.putExtra("type", "changepwd");
                intent.putExtra("layout", "1");
                intent.putExtra("type_login_screen", "0");
                intent.putExtra(MessageEvent.CODE, 9527);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
