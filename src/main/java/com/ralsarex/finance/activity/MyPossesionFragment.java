/*
 * Shows the user's asset summary: totals, income, wealth-product and hjb balances. onTrigger
 * records whether hjb is opened from the account held by VehicleApp and then requests asset data
 * through FinanceApi. A callback holding this fragment stores possessionData and calls
 * refreshPossessionViews. EventBus events with code 9514 trigger the same reload. The clicks
 * either open a distribution chart for the tapped region or open native screens or a web sign-up
 * page, depending on hjbOpened.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ralsarex.finance.bean.CalculatePossessionData;
import com.ralsarex.finance.bean.FinanceAccountDto;
import com.ralsarex.finance.callback.Action;
import com.ralsarex.finance.callback.ValueCallback;
import com.ralsarex.finance.format.ColorHelper;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.activity.HjbHomeActivity;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleFragment;
import com.ralsarex.hjb.pub.webview.SynCookieWebActivity;

import de.greenrobot.event.EventBus;

/**
 * 我的资产
 *
 */
public class MyPossesionFragment extends VehicleFragment implements Action{

	@Bind(R.id.tv_total_possesion)
	TextView tv_total_possesion;
	@Bind(R.id.tv_hjb_tip)
	TextView tv_hjb_tip;
	@Bind(R.id.tv_last_income)
	TextView tv_last_income;
	@Bind(R.id.tv_total_income)
	TextView tv_total_income;
	@Bind(R.id.tv_possession_comment)
	TextView tv_possession_comment;
	@Bind(R.id.tv_e_card_amount)
	TextView tv_e_card_amount;
	@Bind(R.id.tv_my_hjb)
	TextView tv_my_hjb;
	@Bind(R.id.tv_lc_amount)
	TextView tv_lc_amount;
	@Bind(R.id.ll_all_income)
	LinearLayout ll_layout;

	@Bind(R.id.ll_last_income)
	LinearLayout ll_last_income;
	@Bind(R.id.rl_total_possession)
	RelativeLayout rl_total_possession;

	/**
	 * Read by refreshPossessionViews, so it must be assigned before that method runs.
	 */
	CalculatePossessionData possessionData;
	/**
	 * Created in onActivityCreated, so loadPossessionData only works after that point in the
	 * lifecycle.
	 */
	FinanceApi dataManager;

	/**
	 * Set only in onTrigger and read by both onButtonClick and refreshPossessionViews, so an
	 * onTrigger call is what makes it current.
	 */
	private boolean hjbOpened;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registration here is paired with unregister in onDestroy, so onEvent is received for the
		// whole lifetime of the fragment instance, not only while its view exists.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		dataManager = new FinanceApi(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		return inflater.inflate(R.layout.lc_activity_my_possesion, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	// 打开分布图页面，display 指定展示的类型
	@OnClick({ R.id.rl_total_possession, R.id.ll_all_income, R.id.ll_last_income })
	public void displayDistributionChart(final View v) {
		final Intent intent = new Intent(getActivity(),
				MyPossessionDistributionActivity.class);
		// Each of the three bound regions sets its own display code before the distribution screen
		// is launched.
		String display =null;
		switch (v.getId()) {
			case R.id.rl_total_possession:
				display = "903";
				break;
			case R.id.ll_last_income:
				display = "602";
				break;
			case R.id.ll_all_income:
				display = "301";
				break;
		}
		intent.putExtra("display", display);
		launch(intent);
	}

	@OnClick({ R.id.tv_e_bank_card, R.id.tv_my_hjb, R.id.tv_my_lc,
			R.id.tv_contact_me })
	public void onButtonClick(final View v) {
		switch (v.getId()) {
			case R.id.tv_e_bank_card:
				// Before hjb is opened, this button and tv_my_hjb both open the same sign-up web
				// page with the native title hidden. After it is opened, they open different
				// native screens.
				if (hjbOpened) {
					launch(MyElectronicBankActivity.class);
				} else {
					final Intent webIntent = new Intent(
							getActivity(), SynCookieWebActivity.class);
					webIntent.putExtra("title",getString(R.string.hjb_establish));
					webIntent.putExtra("url",
							"https://finance.example/modules/hjb/open/index-app-login.html");
					webIntent.putExtra("hideNativeTitle", true);
					launch(webIntent);
				}
				break;
			case R.id.tv_my_hjb:
				if (hjbOpened) {
					launch(HjbHomeActivity.class);
				} else {
					final Intent webIntent = new Intent(
							getActivity(), SynCookieWebActivity.class);
					webIntent.putExtra("title",getString(R.string.hjb_establish));
					webIntent.putExtra("url",
							"https://finance.example/modules/hjb/open/index-app-login.html");
					webIntent.putExtra("hideNativeTitle", true);
					launch(webIntent);
				}
				break;
			case R.id.tv_my_lc:
				launch(MyLcActivity.class);
				break;
		}
	}

	/**
	 * 加载理财资产信息（总资产、持有收益、累计收益）
	 */
	private void loadPossessionData() {
		// The result arrives asynchronously through PossessionAssetsCallback, which is given this
		// fragment.
		dataManager.getFinanceAssetsInfos(
				new PossessionAssetsCallback(this));
	}

	/**
	 * 刷新资产信息
	 */
	final void refreshPossessionViews() {
		tv_total_possesion.setText(MoneyFormatter
				.formatMoney(possessionData.getTotalPossession()));
		final long totalIncome = possessionData.getTotalIncome();
		tv_total_income.setText(MoneyFormatter.formatMoney(totalIncome));
		final long totalLastIncome = possessionData.getTotalLastIncome();
		tv_last_income.setText(MoneyFormatter.formatMoney(totalLastIncome));
		final long lcTotalPossession = possessionData.getLcTotalPossession();
		// An exact zero balance shows red promotional text instead of a "0" amount. Any other
		// value is formatted and suffixed with "元".
		if(lcTotalPossession == 0L){
			tv_lc_amount.setText(ColorHelper.colorTextWithRes(getActivity(),
					"保本保息,更高收益", R.color.lc_txt_red));
		}else{
			tv_lc_amount.setText(MoneyFormatter
					.formatMoney(possessionData.getLcTotalPossession()) + "元");
		}

		// The opened state empties the e-card text and shows the hjb balance. Otherwise both
		// labels show the same red prompt text.
		if(hjbOpened){
			tv_e_card_amount.setText("");
			tv_hjb_tip.setText(MoneyFormatter
					.formatMoney(possessionData.getHjbTotalPossession()) + "元");
		}else {
			tv_e_card_amount.setText(ColorHelper.colorTextWithRes(getActivity(), "马上开通",
					R.color.lc_txt_red));
			tv_hjb_tip.setText(ColorHelper.colorTextWithRes(getActivity(), "马上开通",
					R.color.lc_txt_red));
		}
		// The note is shown only for a positive amount. Visibility is only ever set to VISIBLE
		// here, so its starting state comes from the layout.
		if (possessionData.getHjbTiyanjinAmount() > 0) {
			tv_possession_comment.setVisibility(View.VISIBLE);
			tv_possession_comment.setText("*资产包含理财本金"
					+ MoneyFormatter
					.formatMoney(possessionData.getHjbTiyanjinAmount())
					+ "元,本金不可使用,收益可提取");
		}
	}

	@Override
	public void onTrigger() {
		((ValueCallback)(getActivity())).onValue("资产");
		// 根据账户信息判断是否已开通，然后加载数据
		final FinanceAccountDto dto = VehicleApp.getInstance().getFinanceAccount();
		if(dto != null && "1".equals(dto.getIsOpenHjb())){
			hjbOpened = true;
		}else{
			hjbOpened = false;
		}
		loadPossessionData();
	}

	/**
	 * EventBus delivers every posted MessageEvent to this method and logs each one, but only code
	 * 9514 reloads the asset data.
	 */
	public void onEvent(MessageEvent event){
		Log.v("REFRESH_POSSESSION_INFO","9514");
		if(9514 == event.code){
			loadPossessionData();
		}
	}
}
