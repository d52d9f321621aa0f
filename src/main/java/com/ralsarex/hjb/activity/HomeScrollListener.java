/*
 * Fades the home title bar's background in as the page scrolls, and holds it at a fixed alpha once
 * the scroll passes a 50 dp threshold.
 */
package com.ralsarex.hjb.activity;

import android.graphics.Color;

import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.framework.view.ScrollChangeListener;

/**
 * 主页滚动监听
 */
class HomeScrollListener implements ScrollChangeListener {
    final HjbHomeActivity homeActivity;
    // 是否滚动
    boolean scrolled;
    // 滚动距离阈值
    int scrollThreshold;

    HomeScrollListener(HjbHomeActivity activity) {
        this.scrolled = false;
        this.homeActivity = activity;
        // The threshold is 50 dp converted to pixels, so the fade covers the same physical
        // distance at any screen density.
        this.scrollThreshold = ScreenUtils.dip2px(homeActivity, 50);
    }

    @Override
    public void onScrollChanged(int i, int scrollY, int i2, int i3) {
        // 确保滚动的时候
        if (scrollY < this.scrollThreshold) {
            // Alpha grows with scroll. With a 150 px threshold, scrollY 90 gives alpha 60. The
            // highest alpha reached here is just under two thirds of the threshold.
            homeActivity.titleLayout.setBackgroundColor(Color.argb(scrollY * 2 / 3, 0xff, 0x3d, 0x11));
            this.scrolled = false;
        } else {
            // 发生滚动
            if (!this.scrolled) {
                // The scrolled flag means the solid colour is set once per crossing, not on every
                // scroll event past the threshold.
                homeActivity.titleLayout.setBackgroundColor(Color.argb(200, 0xff, 0x3d, 0x11));
                this.scrolled = true;
            }
        }
    }
}
