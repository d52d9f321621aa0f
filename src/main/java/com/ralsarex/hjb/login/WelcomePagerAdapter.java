/*
 * Pages over a fixed list of prebuilt views, adding each view to the container when its position
 * is instantiated, using it as its own key and removing it on destroy, so views are reused rather
 * than inflated anew.
 */
package com.ralsarex.hjb.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

class WelcomePagerAdapter extends PagerAdapter {

	final ArrayList pages;
	final WelComeActivity activity;

	WelcomePagerAdapter(WelComeActivity activity, ArrayList list) {
		this.activity = activity;
		this.pages = list;
	}

	@Override
	public int getCount() {
		return this.pages.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity comparison works because instantiateItem returns the view itself as the key.
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) pages.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = (View) pages.get(position);
		container.addView(view);
		return view;
	}
}
