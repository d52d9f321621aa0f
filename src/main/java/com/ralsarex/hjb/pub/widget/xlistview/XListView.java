/*
 * Adds pull-down refresh and load-more to a list through a header and a footer that it builds
 * itself. The header's layout height is its state: onTouchEvent grows it while the finger drags
 * down at the top, and on release either holds it at headerContentHeight and calls onRefresh or
 * collapses it. The footer calls onLoadMore when tapped, or when scrolling stops with the last row
 * visible. The refreshing and loading flags block repeat callbacks until stopRefresh or
 * stopLoadMore clears them, and a load cannot start while a refresh runs.
 */
package com.ralsarex.hjb.pub.widget.xlistview;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.finance.widget.LineListView;

/**
 * 下拉刷新、上拉加载更多的列表。头部（刷新提示）总在位置0，尾部（加载更多）在最后。
 * 两者默认关闭，由 setPullRefreshEnable / setPullLoadEnable 打开。
 */
public class XListView extends LineListView implements AbsListView.OnScrollListener {

    /**
     * Finger movement is divided by this, so a 180 px drag grows the header by 100 px.
     */
    private static final float PULL_RATIO = 1.8f;

    private XListViewListener listener;
    private LinearLayout headerView;
    private TextView headerHint;
    private TextView headerTime;
    private LinearLayout footerView;
    private TextView footerHint;

    /**
     * The header must exceed this height on release to start a refresh, and it holds this height
     * while refreshing; 60dp is 180 px at density 3.
     */
    private int headerContentHeight;
    /**
     * -1 means no drag is being tracked; it is reset on up or cancel.
     */
    private float lastY = -1;
    private boolean pullRefreshEnabled;
    private boolean pullLoadEnabled;
    private boolean refreshing;
    private boolean loading;
    private CharSequence lastRefreshTime;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        headerContentHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());

        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setGravity(Gravity.CENTER);
        headerHint = createHint(context);
        headerTime = createHint(context);
        headerTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        headerView.addView(headerHint);
        headerView.addView(headerTime);
        // Height 0 hides the header until it is pulled; it stays in the list, so it is always
        // position 0.
        headerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addHeaderView(headerView, null, false);

        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerHint = createHint(context);
        footerHint.setText("查看更多");
        int padding = headerContentHeight / 4;
        footerHint.setPadding(0, padding, 0, padding);
        footerView.addView(footerHint);
        // Taps while load-more is disabled do nothing, because startLoadMore checks
        // pullLoadEnabled.
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Only the hint is hidden; the footer view stays in the list with no visible content.
        footerHint.setVisibility(View.GONE);
        addFooterView(footerView, null, false);

        // Registered through super so that onScrollStateChanged receives the list's scroll states.
        super.setOnScrollListener(this);
        updateHeaderHint(false);
    }

    private TextView createHint(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return textView;
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnabled = enable;
        // A running refresh keeps the header open even when pulling is disabled; stopRefresh
        // collapses it later.
        if (!enable && !refreshing) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        // The text is reset on enabling, so turning load-more back on during a load shows the
        // loading text.
        footerHint.setVisibility(enable ? View.VISIBLE : View.GONE);
        if (enable) {
            footerHint.setText(loading ? "正在加载..." : "查看更多");
        }
    }

    /**
     * 0: 提示语和上次刷新时间；1: 只有提示语
     */
    public void setHeaderStyle(int style) {
        headerTime.setVisibility(style == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 结束刷新，收起头部
     */
    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            // The time is recorded only when a refresh actually ends; the kk pattern gives hours 1
            // to 24.
            lastRefreshTime = DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis());
            setHeaderHeight(0);
            updateHeaderHint(false);
        }
    }

    /**
     * 结束加载更多
     */
    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footerHint.setText("查看更多");
        }
    }

    private void startLoadMore() {
        // onLoadMore fires at most once until stopLoadMore clears loading, and never while a
        // refresh runs.
        if (!pullLoadEnabled || loading || refreshing) {
            return;
        }
        loading = true;
        footerHint.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerView.getLayoutParams();
        // Clamped at 0, because a negative layout height would be read as a constant such as
        // MATCH_PARENT (-1).
        params.height = Math.max(0, height);
        headerView.setLayoutParams(params);
    }

    private int getHeaderHeight() {
        return headerView.getLayoutParams().height;
    }

    private void updateHeaderHint(boolean releaseToRefresh) {
        if (refreshing) {
            headerHint.setText("正在刷新...");
        } else {
            headerHint.setText(releaseToRefresh ? "松开刷新" : "下拉刷新");
        }
        // The time line stays blank until the first refresh has finished.
        headerTime.setText(lastRefreshTime == null ? "" : "上次更新：" + lastRefreshTime);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a gesture whose DOWN did not arrive here, so the first MOVE measures from its own
        // position instead of from -1.
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // A drag counts only at the top of the list; once the header is open, upward drags
                // also resize it, so pushing up shrinks it again.
                if (pullRefreshEnabled && !refreshing && getFirstVisiblePosition() == 0
                        && (getHeaderHeight() > 0 || deltaY > 0)) {
                    // Example: a 90 px header and a 36 px downward move give 90 + 36 / 1.8 = 110.
                    setHeaderHeight((int) (getHeaderHeight() + deltaY / PULL_RATIO));
                    updateHeaderHint(getHeaderHeight() > headerContentHeight);
                    // Keeps the list pinned at the header while it resizes, and returning true
                    // keeps the list from also scrolling.
                    setSelection(0);
                    return true;
                }
                break;
            default:
                // ACTION_UP / ACTION_CANCEL
                lastY = -1;
                // A release past the threshold starts a refresh with the header held at its
                // content height; a shorter pull snaps it shut.
                if (pullRefreshEnabled && !refreshing && getHeaderHeight() > 0) {
                    if (getHeaderHeight() > headerContentHeight) {
                        refreshing = true;
                        setHeaderHeight(headerContentHeight);
                        updateHeaderHint(false);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Reaching the footer while idle loads the next page.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            // getCount includes the header and footer, so at least one real row is needed; an
            // empty list never loads more by scrolling.
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * 刷新和加载更多的回调
     */
    public interface XListViewListener {
        /**
         * Called once per accepted pull; the caller must answer with stopRefresh, or later pulls
         * are ignored.
         */
        void onRefresh();

        /**
         * Called once per load; later loads wait for stopLoadMore.
         */
        void onLoadMore();
    }
}
