// Part of the small replacement for the pull-to-refresh library (com.handmark.pulltorefresh.library):
// what the app's two pull-to-refresh lists share, written from the app's calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A pull-to-refresh list. The refresh indicator is the list's header, so list positions start
 * with it at 0 (rows are at position - 1). In {@link Mode#BOTH} scrolling to the last row loads
 * more, as a pull up does.
 */
public abstract class PullToRefreshListBase<T extends ListView> extends PullToRefreshBase<T> {

    private View emptyView;

    public PullToRefreshListBase(Context context) {
        this(context, null);
    }

    public PullToRefreshListBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        T list = getRefreshableView();
        list.addHeaderView(getHeaderLayout(), null, false);
        list.addFooterView(getFooterLayout(), null, false);
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && isReadyForPullEnd()) {
                    onReachedEnd();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /**
     * Shown over the list while its adapter is empty.
     */
    public void setEmptyView(View newEmptyView) {
        FrameLayout wrapper = getRefreshableViewWrapper();
        if (emptyView != null) {
            wrapper.removeView(emptyView);
        }
        emptyView = newEmptyView;
        if (newEmptyView != null) {
            if (newEmptyView.getParent() != null) {
                ((android.view.ViewGroup) newEmptyView.getParent()).removeView(newEmptyView);
            }
            wrapper.addView(newEmptyView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        getRefreshableView().setEmptyView(newEmptyView);
    }

    public View getEmptyView() {
        return emptyView;
    }

    private boolean hasRows() {
        ListAdapter adapter = getRefreshableView().getAdapter();
        return adapter != null && !adapter.isEmpty();
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        if (list.getChildCount() == 0) {
            return true;
        }
        // at its top when it can't scroll further up: the hidden indicator row (position 0) has no
        // height, and the list may leave it out of its children
        int above = list.getFirstVisiblePosition() - (getHeaderLayout().getHeight() == 0 ? 1 : 0);
        return above <= 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        if (!hasRows() || list.getChildCount() == 0) {
            return false;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return list.getLastVisiblePosition() >= list.getCount() - 1
                && last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
