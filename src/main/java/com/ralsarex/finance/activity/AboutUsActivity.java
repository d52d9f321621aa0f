/*
 * Shows an about screen with the app name and version, plus three rows that open an about web
 * page, the feedback screen, or the store page for rating this app. onCreate sets the layout
 * before ButterKnife.bind so the bound fields exist, then makes the activity the click listener
 * for each row. onClick picks the action from the clicked view's id.
 */
package com.ralsarex.finance.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.activity.MessageWebActivity;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

public class AboutUsActivity extends VehicleActivity {
	@Bind(R.id.tv_version)
	TextView tvVersion;
	@Bind(R.id.rl_abouthuifinance)
	RelativeLayout rlAbouthuifinance;
	@Bind(R.id.rl_feedback)
	RelativeLayout rlFeedback;
	@Bind(R.id.rl_pingfen)
	RelativeLayout rlPingfen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		ButterKnife.bind(this);
		setTitle(getResources().getString(
				R.string.title_aboutus));

		rlAbouthuifinance.setOnClickListener(this);
		rlFeedback.setOnClickListener(this);
		rlPingfen.setOnClickListener(this);

		String version = null;
		// A failure in getAppVersion is printed and leaves version null, so the label is set only
		// when a version string was read and passes the emptiness check.
		try {
			version = getAppVersion();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (!MoneyFormatter.isEmpty(version)) {
			tvVersion.setText(getResources()
					.getString(R.string.app_name)
					+ "\n" + version);
		}
	}
	
	
	/**
	 * Reads versionName of this app's own package and upper-cases it, e.g. 2.1.0-beta becomes
	 * 2.1.0-BETA; a missing versionName throws here, and onCreate catches it.
	 */
	private String getAppVersion() throws Exception
	{
		PackageManager mPackageManager=getPackageManager();
		PackageInfo info=mPackageManager.getPackageInfo(getPackageName(), 0);
		return info.versionName.toUpperCase();
	}
	

	@Override
	public void onClick(View v) {
		super.onClick(v);
		Intent intent = null;
		switch (v.getId()) {
		case R.id.rl_abouthuifinance:
			intent = new Intent();
			intent.setClass(this,MessageWebActivity.class);
			intent.putExtra("title", getResources().getString(
					R.string.title_abouthuifinance));
			intent.putExtra(
					"url","https://static.finance.example/wechat/about-us.html");
			launch(intent);
			break;
		case R.id.rl_feedback:
			intent = new Intent(this, FeedBackActivity.class);
		    launch(intent);
			break;
		case R.id.rl_pingfen:
			// The rating row opens the market: URI for this package with ACTION_VIEW through
			// startActivity directly, unlike the other two rows, which go through launch.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			break;
		}
	}

}
