/*
 * Runs the account ("more") tab. It shows the user's name, avatar and real-name status from the
 * cached finance account, and routes row taps to the account, real-name, bank card, password,
 * about and call screens. Four of the six rows first pass ToastUtil.checkLogin with a MessageEvent
 * code. onEvent handles events carrying those same codes: it rereads the cached account and
 * finishes the step, for example by opening the password screen. The fragment is registered on the
 * default EventBus from onCreate to onDestroy. The real-name dialog is kept in the dialog field so
 * RealNameDialogListener can close it.
 */
package com.ralsarex.finance.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.activity.AboutUsActivity;
import com.ralsarex.finance.activity.FinanceBankListActivity;
import com.ralsarex.finance.activity.MyCountActivity;
import com.ralsarex.finance.activity.PwdMangerActivity;
import com.ralsarex.finance.activity.RealNameDisplayActivity;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.callback.Action;
import com.ralsarex.finance.callback.ValueCallback;
import com.ralsarex.finance.dialog.MessageProgressDialog;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleFragment;
import com.ralsarex.hjb.pub.util.ImageLoader;
import com.ralsarex.hjb.pub.util.ToastUtil;
import com.ralsarex.hjb.pub.widget.RoundImageView;

import de.greenrobot.event.EventBus;

public class MoreFragment extends VehicleFragment implements Action {
	@Bind(R.id.roundimageview)
	RoundImageView roundimageview;
	@Bind(R.id.rl_topuser)
	RelativeLayout rlTopuser;
	@Bind(R.id.ll_realnameinit)
	LinearLayout llRealnameinit;
	@Bind(R.id.ll_bankcard)
	LinearLayout llBankcard;
	@Bind(R.id.ll_tel)
	LinearLayout llTel;
	@Bind(R.id.ll_aboutus)
	LinearLayout llAboutus;
	@Bind(R.id.ll_pwdmanage)
	LinearLayout llPwdmanage;
	@Bind(R.id.tv_realname)
	TextView tv_realname;
	@Bind(R.id.tv_username)
	TextView tv_username;

	/**
	 * Set by showRealNameDialog and read by RealNameDialogListener to close the dialog. It holds
	 * only the most recently shown dialog.
	 */
	MessageProgressDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs with the unregister in onDestroy, so onEvent stops receiving once the fragment is
		// destroyed.
		EventBus.getDefault().register(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_tab_more, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// fda stays null when the user is logged out. In that case updateUserName is not called,
		// so the name label keeps its previous text while the real-name label is cleared below.
		FinanceAccountDto fda = null;
		if (VehicleApp.getInstance().isLoggedIn()) {
			fda = VehicleApp.getInstance().getFinanceAccount();
			updateUserName(fda);
		}

		if (fda != null) {
			// An isAuth equal to "0" selects title_gorealname; any other value, null included,
			// selects tv_yesrealname. "0".equals avoids a NullPointerException when isAuth is
			// null.
			if ("0".equals(fda.getIsAuth())) {
				tv_realname.setText(this.getResources().getString(
						R.string.title_gorealname));
			} else {
				tv_realname.setText(this.getResources().getString(
						R.string.tv_yesrealname));
			}
			ImageLoader.getInstance().displayImage(fda.getIcon(), roundimageview);
		} else {
			tv_realname.setText("");
		}
	}

	/**
	 * =============== OVERRIDE ======================================
	 **/
	@Override
	public void onTrigger() {
		// getActivity() returns null once the fragment is detached, so the check skips the
		// callback then. A host that is not a ValueCallback makes the cast throw.
		ValueCallback listener = (ValueCallback) getActivity();
		if (listener != null) {
			listener.onValue(getString(R.string.more));
		}
	}

	/**
	 * Prefers the account name and falls back to the mobile number, with emptiness judged by
	 * MoneyFormatter.isEmpty. If both are empty, the label is left unchanged. A null account shows
	 * the not-logged-in tip instead. Example: an empty name and a set mobile put the mobile on the
	 * label.
	 */
	public void updateUserName(FinanceAccountDto fda) {
		if (fda != null) {
			String name = fda.getAcctName();
			if (!MoneyFormatter.isEmpty(name)) {
				tv_username.setText(name);
			} else {
				String userName = fda.getMobile();
				if (!MoneyFormatter.isEmpty(userName)) {
					tv_username.setText(userName);
				}
			}
		} else {
			tv_username.setText(this.getResources().getString(
					R.string.frame_tip_unlogin));
		}
	}

	/*************************
	 * ========= onClick ======================================
	 ***********************/
	@OnClick({ R.id.rl_topuser, R.id.ll_realnameinit, R.id.ll_bankcard,
			R.id.ll_pwdmanage, R.id.ll_aboutus, R.id.ll_tel })
	public void onClick(View view) {
		Intent intent = null;
		FinanceAccountDto fda = null;

		// Each case handles one id from the @OnClick list. ll_tel is the last case, so it needs no
		// break.
		switch (view.getId()) {
		case R.id.rl_topuser: {
			// The screen opens here only when checkLogin returns true. The MessageEvent code is
			// handed to checkLogin alongside "1".
			if (ToastUtil.checkLogin(getActivity(), "1",
					MessageEvent.FINANCE_MOREFRAGMNET_TO_MYCOUNTACTIVITY)) {// 用户已登录，直接跳转到我的账户界面
				intent = new Intent(getActivity(), MyCountActivity.class);
				startActivity(intent);
			}
		}
			break;
		case R.id.ll_realnameinit: {
			if (ToastUtil.checkLogin(getActivity(), "1",
					MessageEvent.FINANCE_MOREFRAGMNET_TO_REALNAMEINIT)) {
				fda = VehicleApp.getInstance().getFinanceAccount();
				// A cached account whose isAuth is "0" gets the prompt dialog. A null cached
				// account, or any other isAuth value, goes straight to RealNameDisplayActivity.
				if ((fda != null) && "0".equals(fda.getIsAuth())) {
					showRealNameDialog(null);
				} else {
					intent = new Intent(getActivity(),
							RealNameDisplayActivity.class);
					startActivity(intent);
				}
			}
		}
			break;
		case R.id.ll_bankcard: {
			// The bank-card row is the only one that passes "0" as the second checkLogin argument;
			// the other rows pass "1".
			if (ToastUtil
					.checkLogin(getActivity(),
							"0",
							MessageEvent.FINANCE_MOREFRAGMNET_TO_FINANCEBANKLISTACTIVITY)) {// 用户已登录，直接跳转到银行卡列表界面
				startActivity(new Intent(getActivity(),
						FinanceBankListActivity.class));
			}
		}
			break;
		case R.id.ll_pwdmanage: {
			if (ToastUtil.checkLogin(getActivity(), "1",
					MessageEvent.FINANCE_MOREFRAGMNET_TO_PWDMANGERACTIVITY)) {
				fda = VehicleApp.getInstance().getFinanceAccount();
				intent = new Intent(getActivity(), PwdMangerActivity.class);
				// The trading-password flag is passed on as "ispayset"; without a cached account
				// the screen keeps its own text.
				if (fda != null) {
					intent.putExtra("ispayset", fda.getIsTradingPassword());
				}
				startActivity(intent);
			}
		}
			break;
		case R.id.ll_aboutus: {
			// The about screen opens without any login check.
			intent = new Intent();
			intent.setClass(getActivity(), AboutUsActivity.class);
			startActivity(intent);
		}
			break;
		case R.id.ll_tel: {
			// Shows the official number from resources in a confirm dialog instead of dialing at
			// once.
			showCallDialog(getResources().getString(
					R.string.lc_official_phone_num));
		}
		}
		
	}
	
	/**
	 * Overwrites the dialog field before showing, so RealNameDialogListener always closes this
	 * newest dialog. The button listener is attached after show().
	 */
	private void showRealNameDialog(String phoneNumber) {
		dialog = new MessageProgressDialog(getActivity(), phoneNumber);
		dialog.show();
		dialog.setButtonListener(new RealNameDialogListener(this));
	}

	/**
	 * Completes actions keyed by event.code. Each branch calls checkLogin with -1 as the code and
	 * reads the cached account only when that returns true; otherwise fda stays null.
	 */
	public void onEvent(MessageEvent event) {
		Intent intent = null;
		FinanceAccountDto fda = null;
		if (MessageEvent.FINANCE_MOREFRAGMNET_TO_MYCOUNTACTIVITY == event.code) {
			if (ToastUtil.checkLogin(getActivity(), "1", -1)) {
				fda = VehicleApp.getInstance().getFinanceAccount();
				updateUserName(fda);
			}
			// Unlike onResume, a null account here shows the tv_yesrealname text instead of an
			// empty label.
			if (fda != null) {
				if ("0".equals(fda.getIsAuth())) {
					tv_realname.setText(this.getResources().getString(
							R.string.title_gorealname));
				} else {
					tv_realname.setText(this.getResources().getString(
							R.string.tv_yesrealname));
				}
				ImageLoader.getInstance().displayImage(fda.getIcon(), roundimageview);
			} else {
				tv_realname.setText(this.getResources().getString(
						R.string.tv_yesrealname));
			}
		} else if (MessageEvent.FINANCE_MOREFRAGMNET_TO_PWDMANGERACTIVITY == event.code) {
			if (ToastUtil.checkLogin(getActivity(), "1", -1)) {
				fda = VehicleApp.getInstance().getFinanceAccount();
				updateUserName(fda);
			}
			// The password screen opens only when an account was read, so a logged-out user stays
			// on this tab.
			if (fda != null) {
				intent = new Intent(getActivity(), PwdMangerActivity.class);
				intent.putExtra("ispayset", fda.getIsTradingPassword());
				startActivity(intent);
			}
		} else if (MessageEvent.FINANCE_MOREFRAGMNET_TO_REALNAMEINIT == event.code) {
			if (ToastUtil.checkLogin(getActivity(), "1", -1)) {
				fda = VehicleApp.getInstance().getFinanceAccount();
				updateUserName(fda);
			}
			if (fda != null) {
				if ("0".equals(fda.getIsAuth())) {
					tv_realname.setText(this.getResources().getString(
							R.string.title_gorealname));
				} else {
					// Only an account whose isAuth is not "0" goes on to RealNameDisplayActivity;
					// an account still at "0" just gets the prompt text.
					tv_realname.setText(this.getResources().getString(
							R.string.tv_yesrealname));
					intent = new Intent(getActivity(),
							RealNameDisplayActivity.class);
					startActivity(intent);
				}
			} else {
				tv_realname.setText(this.getResources().getString(
						R.string.tv_yesrealname));
			}
		} else if (MessageEvent.FINANCE_MOREFRAGMNET_TO_BACKMOREFRAGMENT == event.code) {
			// Reached for the code that RealNameDialogListener puts on the authentication screen
			// intent. This branch refreshes the name and real-name labels but opens nothing.
			if (ToastUtil.checkLogin(getActivity(), "1", -1)) {
				fda = VehicleApp.getInstance().getFinanceAccount();
				updateUserName(fda);
			}
			if (fda != null) {
				if ("0".equals(fda.getIsAuth())) {
					tv_realname.setText(this.getResources().getString(
							R.string.title_gorealname));
				} else {
					tv_realname.setText(this.getResources().getString(
							R.string.tv_yesrealname));
				}
			} else {
				tv_realname.setText(this.getResources().getString(
						R.string.tv_yesrealname));
			}

		} else if (MessageEvent.REFRESH_MOREFRAGMENT_TOTOUXIANG == event.code) {
			// Only the avatar is refreshed; the name and real-name labels are left as they are.
			if (ToastUtil.checkLogin(getActivity(), "1", -1)) {
				fda = VehicleApp.getInstance().getFinanceAccount();
				ImageLoader.getInstance().displayImage(fda.getIcon(), roundimageview);
			}
		} else if (9530 == event.code) {
			// The literal 9530 branch repeats the avatar refresh of the branch above.
			if (ToastUtil.checkLogin(getActivity(), "1", -1)) {
				fda = VehicleApp.getInstance().getFinanceAccount();
				ImageLoader.getInstance().displayImage(fda.getIcon(), roundimageview);
			}
		}
	}

	/**
	 * Builds the call dialog from wb_store_call_dialog. The call text shows the number, and
	 * touching outside the dialog cancels it.
	 */
	private void showCallDialog(final String phoneNumber) {
		View ll = LayoutInflater.from(getActivity()).inflate(
				R.layout.wb_store_call_dialog, null);
		TextView tv_dialog_call = (TextView) ll
				.findViewById(R.id.tv_dialog_call);
		TextView tv_dialog_cancel = (TextView) ll
				.findViewById(R.id.tv_dialog_cancel);
		tv_dialog_call.setText("" + phoneNumber);
		Dialog call_dialog = new Dialog(getActivity(), R.style.call_dialog);
		call_dialog.setCanceledOnTouchOutside(true);
		call_dialog.setContentView(ll);
		call_dialog.show();
		// The width is changed after show(). The window attributes are read and written back, so
		// only the width changes, to the full screen width.
		WindowManager.LayoutParams params = call_dialog.getWindow().getAttributes();
		params.width = ScreenUtils.getScreenWidth(this.getActivity());
		call_dialog.getWindow().setAttributes(params);

		// Cancel only dismisses the dialog. Call dismisses it and dials through
		// CallDialogClickListener, which removes dashes from the same number.
		tv_dialog_cancel.setOnClickListener(new DialogDismissListener(this,
				call_dialog));

		tv_dialog_call.setOnClickListener(new CallDialogClickListener(this,
				call_dialog, phoneNumber));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
