/*
 * Click handler for one CustomTabLayout tab; it selects the tab, then notifies the layout's
 * tabChangeListener if one is set.
 */
package com.ralsarex.finance.widget;

import android.view.View;

class TabClickListener implements View.OnClickListener {
    final CustomTabLayout tabLayout;
    int tabIndex;

    TabClickListener(CustomTabLayout tabLayout) {
        this.tabLayout = tabLayout;
        // Index is fixed as the last child's position, so the listener must be built right after
        // its tab is added: with 3 children it gets 2.
        tabIndex = tabLayout.getChildCount() - 1;
    }

    @Override
    public void onClick(View v) {
        tabLayout.setCurrentTab(tabIndex);
        if (tabLayout.tabChangeListener != null) {
            tabLayout.tabChangeListener.onTabSelected(tabIndex);
        }

    }
}
