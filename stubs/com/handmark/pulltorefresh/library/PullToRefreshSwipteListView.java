// Part of the small replacement for the pull-to-refresh library (com.handmark.pulltorefresh.library):
// the app's own pull-to-refresh list around its SwipeListView (rows that slide open to the left),
// written from the app's calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;

import com.ralsarex.hjb.widget.SwipeListView;

public class PullToRefreshSwipteListView extends PullToRefreshListBase<SwipeListView> {

    public PullToRefreshSwipteListView(Context context) {
        super(context);
    }

    public PullToRefreshSwipteListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeListView createRefreshableView(Context context, AttributeSet attrs) {
        SwipeListView listView = new SwipeListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }
}
