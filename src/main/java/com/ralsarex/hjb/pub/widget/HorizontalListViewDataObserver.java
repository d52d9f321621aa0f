/*
 * Passes adapter notifications on to a HorizontalListView. A change marks the data as changed and
 * asks for a relayout. An invalidation also clears the list's layout state and leaves dataChanged
 * untouched.
 */
package com.ralsarex.hjb.pub.widget;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends DataSetObserver {
    final HorizontalListView listView;

    HorizontalListViewDataObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    @Override
    public void onChanged() {
        listView.dataChanged = true;
        listView.dataValid = false;
        listView.reset();
        listView.invalidate();
        listView.requestLayout();
    }

    @Override
    public void onInvalidated() {
        listView.dataValid = false;
        listView.reset();
        listView.clearLayoutState();
        listView.invalidate();
        listView.requestLayout();
    }
}
