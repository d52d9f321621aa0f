/*
 * Keeps MainActivity's tab bar in step with its ViewPager. While scrolling it slides the indicator
 * under the tabs; for a logged-out user dragging between pages 1 and 2, it pins the indicator and
 * remembers a page to return to. On selection it puts MyPossesionFragment behind a login check and
 * triggers Action fragments. It shows the message button only on ChoicenessFragment, refreshing
 * its icon via MessageFlagCallback when logged in. It hides the top bar on MoreFragment and checks
 * only the matching tab box.
 */
package com.ralsarex.finance.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.ralsarex.finance.fragment.ChoicenessFragment;
import com.ralsarex.finance.fragment.MoreFragment;
import com.ralsarex.finance.callback.Action;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.pub.util.ToastUtil;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final MainActivity activity;
    /**
     * Page to send the pager back to when a logged-out user is refused MyPossesionFragment; -1
     * means no redirect.
     */
    private int lastPosition;
    
    TabPageChangeListener(MainActivity activity) {
        this.activity = activity;
        lastPosition = -1;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // currentX is the fractional page position, e.g. page 1 with offset 0.5 gives 1.5, and the
        // indicator's left margin becomes tabWidth × currentX.
        float currentX = position + positionOffset;
        if (currentX > 1.2 && (currentX < 2.8)) {
            if (!VehicleApp.getInstance().isLoggedIn()) {
                // Logged out within 1.2–2.8: from position 1 the indicator stays at 1, from
                // position 2 it jumps to 3. Example: position 2 with offset 0.3 gives lastPosition
                // 3 and a margin of 3 × tabWidth.
                lastPosition = (position == 1) ? position : position + 1;
                currentX = lastPosition;
            }
        } else {
            // Outside that window the remembered page is cleared, so onPageSelected will not
            // redirect.
            lastPosition = -1;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) activity.iv_tabline.getLayoutParams();
        lp.leftMargin = (int) (activity.tabWidth * currentX);
        activity.iv_tabline.setLayoutParams(lp);
    }
    
    @Override
    public void onPageSelected(int position) {
        Fragment fragment = activity.fragments.get(position);
        if (fragment instanceof MyPossesionFragment) {
            // When checkLogin with "1" and 9001 returns false, the pager goes back to lastPosition
            // if one is remembered. The rest of the selection work is skipped.
            if (!ToastUtil.checkLogin(activity, "1", 9001)) {
                if (-1 != lastPosition) {
                    activity.vp_content.setCurrentItem(lastPosition);
                }
                return;
            } else {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) activity.iv_tabline.getLayoutParams();
                // Logged in: the indicator is placed at slot 2, i.e. 2 × tabWidth.
                lp.leftMargin = 2 * activity.tabWidth;
                activity.iv_tabline.setLayoutParams(lp);
            }
        }
        if (fragment instanceof Action) {
            Action action = (Action) fragment;
            action.onTrigger();
        }
        if (fragment instanceof ChoicenessFragment) {
            activity.btn_top_right.setVisibility(View.VISIBLE);
            if (!VehicleApp.getInstance().isLoggedIn()) {
                activity.btn_top_right.setBackgroundResource(R.drawable.ic_message_no);
            } else {
                // The unread flag is fetched each time this tab is selected, and
                // MessageFlagCallback sets the icon when the response arrives.
                activity.apiClient.getUnreadFlag(new MessageFlagCallback(this));
            }
        } else {
            activity.btn_top_right.setVisibility(View.GONE);
        }
        activity.aab_top.setVisibility(fragment instanceof MoreFragment ? View.GONE : View.VISIBLE);
        // The loop tolerates a null tabCheckBoxes list. Only the box at the selected index is
        // checked and coloured orange; all others are unchecked and grey.
        for (int i = 0; activity.tabCheckBoxes != null && i < activity.tabCheckBoxes.size(); i++) {
            CheckBox checkBox = activity.tabCheckBoxes.get(i);
            if (position == i) {
                checkBox.setChecked(true);
                checkBox.setTextColor(activity.getResources().getColor(R.color.orange_f35833));
            } else {
                checkBox.setChecked(false);
                checkBox.setTextColor(activity.getResources().getColor(R.color.gray_text));
            }
        }
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    
    }
}
