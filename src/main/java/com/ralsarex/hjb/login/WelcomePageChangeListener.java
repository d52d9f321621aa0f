/*
 * Keeps the guide's two bottom dots in step with the pager: page 0 marks the first dot current,
 * page 1 the second, page 2, the last of three, hides the dots, other indexes change nothing, and
 * the scroll callbacks are empty.
 */
package com.ralsarex.hjb.login;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.ralsarex.hjb.R;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {

	final WelComeActivity activity;

	WelcomePageChangeListener(WelComeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// 换页时，对底部点的变化
		if (arg0 == 1) {
			activity.pointer1.setImageResource(R.drawable.home_guide_old);
			activity.pointer2.setImageResource(R.drawable.home_guide_current);
			activity.pointerLayout.setVisibility(View.VISIBLE);
		} else if (arg0 == 2) {
			activity.pointerLayout.setVisibility(View.GONE);
		} else if (arg0 == 0) {
			activity.pointerLayout.setVisibility(View.VISIBLE);
			activity.pointer1.setImageResource(R.drawable.home_guide_current);
			activity.pointer2.setImageResource(R.drawable.home_guide_old);
		}
	}
}
