/*
 * Settings screen with three rows, each of which opens another screen: login password change,
 * payment password setup or change, and screen lock management. The "ispayset" extra ("0" or "1")
 * sets both the payment row's label and its target, and "0" also requires the account's isAuth not
 * to be "0". The screen-lock label comes from a JSON record stored under "userName" plus the saved
 * user name, read in onCreate and again in onResume. Bus event 9513 queries the finance account
 * again through TradingPasswordCallback.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.bean.uploadimg.UserLockBean;
import com.ralsarex.finance.dialog.MessageProgressDialog;
import com.ralsarex.finance.format.PrefsStore;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.screenlock.PwdScreenLockManageActivity;

public class PwdMangerActivity extends VehicleActivity implements View.OnClickListener {

	@Bind(R.id.rl_loginpwd)
	RelativeLayout rl_loginpwd;
	@Bind(R.id.rl_pwdpay)
	RelativeLayout rl_pwdpay;
	@Bind(R.id.rl_screenlock)
	RelativeLayout rl_screenlock;
	@Bind(R.id.tv_loginpwd)
	TextView tv_loginpwd;
	@Bind(R.id.tv_pwdpay)
	TextView tv_pwdpay;
	@Bind(R.id.tv_screenlock)
	TextView tv_screenlock;
	MessageProgressDialog dialog;
	String payMode="";
	String screenLockType=null;
	private FinanceApi financeRequester;
	/**
	 * Set to the most recently created screen in onCreate.
	 */
	static PwdMangerActivity instance=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pwd_manger);
		instance=this;
		payMode=getIntent().getStringExtra("ispayset");
		setTitle(getResources().getString(R.string.title_pwdmanage));
		rl_loginpwd.setOnClickListener(this);
		rl_pwdpay.setOnClickListener(this);
		rl_screenlock.setOnClickListener(this);
		// A value other than "0" or "1", including null when the extra is absent, keeps the
		// layout's label and makes the payment row do nothing.
		if(payMode!=null&&payMode.equals("0")){
                	tv_pwdpay.setText(getResources().getString(R.string.tv_pwdmanage_login));
                }else if(payMode!=null&&payMode.equals("1")){
	              tv_pwdpay.setText(getResources().getString(R.string.tv_pwdmanage_login_chang));
                }

		UserLockBean userLock=null;
                // The key matches what PhoneNumInputActivity stores; a record that fails to parse
                // is ignored and treated as absent.
                String newSharePrefsKey="userName"+PrefsStore.getString("userName");
                try{
                    userLock=com.alibaba.fastjson.JSON.parseObject(PrefsStore.getString(newSharePrefsKey), UserLockBean.class);
                }catch(Exception e){
                }
		boolean isPwdOn=false;
		if(userLock!=null){
		    screenLockType=userLock.getType_sspwd();
		    isPwdOn=userLock.isBtnstate();
		}
		// An empty or missing type becomes "-1", which always gives the "no" label.
		if(MoneyFormatter.isEmpty(screenLockType)){
                screenLockType="-1";
            }
		// "yes" shows only when the type is "1" and btnstate is false; a missing record or
		// btnstate true gives "no".
		if(!isPwdOn&&"1".equals(screenLockType)){
			tv_screenlock.setText(getResources().getString(R.string.tv_pwdmanage_screenlock_yes));
		}else{
			tv_screenlock.setText(getResources().getString(R.string.tv_pwdmanage_screenlock_no));
		}
	}
	/**
	 * Repeats onCreate's lock-label logic, so the text reflects changes made on the lock screen.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		UserLockBean userLock=null;
                String newSharePrefsKey="userName"+PrefsStore.getString("userName");
                try{
                    userLock=com.alibaba.fastjson.JSON.parseObject(PrefsStore.getString(newSharePrefsKey), UserLockBean.class);
                }catch(Exception e){
                }
		boolean isPwdOn=false;
		if(userLock!=null){
		    screenLockType=userLock.getType_sspwd();
		    isPwdOn=userLock.isBtnstate();
		}
		if(MoneyFormatter.isEmpty(screenLockType)){
                        screenLockType="-1";
                 }
		if(!isPwdOn&&"1".equals(screenLockType)){
			tv_screenlock.setText(getResources().getString(R.string.tv_pwdmanage_screenlock_yes));
		}else{
			tv_screenlock.setText(getResources().getString(R.string.tv_pwdmanage_screenlock_no));
		}
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.rl_loginpwd:
			startActivity(new Intent(PwdMangerActivity.this,ModifyLoginPwdActivity.class));
			break;
		case R.id.rl_pwdpay:
                    if(payMode!=null&&payMode.equals("0")){
                        //判断实名认证
			if(VehicleApp.getInstance().getFinanceAccount().getIsAuth().equals("0")){
				showRealNameDialog("为保证您的账户安全,在设置交易密码前,请先完成实名认证","实名认证");
				break;
			}else{
				startActivity(new Intent(PwdMangerActivity.this,FinanceSetPayValidateActivity.class));
			}
                    }else if(payMode!=null&&payMode.equals("1")){
                        startActivity(new Intent(PwdMangerActivity.this,FinanceMychange_resetPaypwdActivity.class));
                    }
			break;
		case R.id.rl_screenlock:
			startActivity(new Intent(PwdMangerActivity.this,PwdScreenLockManageActivity.class));
			break;
		}
	}
	/**
	 * Keeps the dialog in a field and hands button clicks to PwdDialogClickListener; only msg
	 * reaches the dialog.
	 */
	private void showRealNameDialog(String msg,String ok) {
		dialog = new MessageProgressDialog(PwdMangerActivity.this, msg);
		dialog.show();
		dialog.setButtonListener(new PwdDialogClickListener(PwdMangerActivity.this));
	}
	@Override
	public void onEvent(MessageEvent event) {
		// Opens the same set-pay-password screen that the row opens once authentication has
		// passed.
		if(MessageEvent.FINANCEENTE_CLICLK_SPAYPWD_SETPAYACTIVITY==event.code){
			startActivity(new Intent(PwdMangerActivity.this,FinanceSetPayValidateActivity.class));
		}else if(9513==event.code){
			queryScreenLockState();
		}
	}
	/**
	 * financeRequester is assigned only here, with a new FinanceApi for each query.
	 */
	private void queryScreenLockState() {
		financeRequester = new FinanceApi(PwdMangerActivity.this);
		financeRequester.getFinanceAccount(true, new TradingPasswordCallback(PwdMangerActivity.this));
	}
}
