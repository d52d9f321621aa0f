// Small replacement for the pull-to-refresh library (com.handmark.pulltorefresh.library), which no
// registry serves here, written from the app's calls: modes, the two refresh listeners,
// setRefreshing / onRefreshComplete, and a pull from the start or the end of the content.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Wraps a refreshable view. Pulling down at its start (or up at its end in {@link Mode#BOTH}) past
 * a threshold, or calling {@link #setRefreshing()}, starts a refresh and calls the listener; the
 * app ends it with {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /** No pull at all. */
        DISABLED,
        /** Pull down at the start refreshes. */
        PULL_FROM_START,
        /** Pull down at the start refreshes, pull up (or scrolling) at the end loads more. */
        BOTH
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private final FrameLayout refreshableViewWrapper;
    private final LinearLayout headerLayout;
    private final LinearLayout footerLayout;
    private final TextView headerText;
    private final TextView footerText;
    private final int touchSlop;
    private final int threshold;

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;
    private boolean refreshing;
    private boolean pullLoadEnabled = true;

    private float downX;
    private float downY;
    /** 1 while pulling from the start, -1 while pulling from the end, 0 otherwise. */
    private int pullDirection;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = dp(60);

        headerText = createIndicatorText(context);
        headerLayout = new LinearLayout(context);
        headerLayout.setGravity(Gravity.CENTER);
        headerLayout.addView(headerText);
        footerText = createIndicatorText(context);
        footerLayout = new LinearLayout(context);
        footerLayout.setGravity(Gravity.CENTER);
        footerLayout.addView(footerText);

        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshableViewWrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private TextView createIndicatorText(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.GRAY);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setVisibility(GONE);
        return textView;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The view that scrolls the content; the header and footer layouts are placed inside it by the
     * subclass.
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** The content is scrolled to its very start. */
    protected abstract boolean isReadyForPullStart();

    /** The content is scrolled to its very end. */
    protected abstract boolean isReadyForPullEnd();

    /** Row shown at the start of the content while pulling or refreshing. */
    protected final View getHeaderLayout() {
        return headerLayout;
    }

    /** Row shown at the end of the content while pulling up or loading more. */
    protected final View getFooterLayout() {
        return footerLayout;
    }

    protected final FrameLayout getRefreshableViewWrapper() {
        return refreshableViewWrapper;
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
        onRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
        onRefreshListener = null;
    }

    /**
     * Whether a pull (or scroll) at the end may load more: false once the last page is in.
     */
    public void setPullLoadEnabled(boolean pullLoadEnabled) {
        this.pullLoadEnabled = pullLoadEnabled;
    }

    /**
     * Shows the refreshing state and calls the listener as a pull from the start would.
     */
    public final void setRefreshing() {
        startRefresh(true);
    }

    /**
     * Ends the running refresh or load and hides the indicators.
     */
    public final void onRefreshComplete() {
        refreshing = false;
        pullDirection = 0;
        setIndicator(headerText, null, 0);
        setIndicator(footerText, null, 0);
    }

    /**
     * Loads more as a pull from the end would, when the mode and setPullLoadEnabled allow it and
     * nothing is running.
     */
    protected final void onReachedEnd() {
        if (mode == Mode.BOTH && pullLoadEnabled && !refreshing) {
            startRefresh(false);
        }
    }

    private void startRefresh(boolean fromStart) {
        refreshing = true;
        if (fromStart) {
            setIndicator(headerText, "正在刷新...", 0);
            setIndicator(footerText, null, 0);
        } else {
            setIndicator(footerText, "正在加载...", 0);
        }
        if (onRefreshListener2 != null) {
            if (fromStart) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void setIndicator(TextView indicator, String text, int extraHeight) {
        if (text == null) {
            indicator.setVisibility(GONE);
            return;
        }
        indicator.setText(text);
        int padding = dp(15);
        indicator.setPadding(0, padding + (indicator == headerText ? extraHeight : 0), 0,
                padding + (indicator == footerText ? extraHeight : 0));
        indicator.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pullDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                    if (dy > 0 && isReadyForPullStart()) {
                        pullDirection = 1;
                    } else if (dy < 0 && mode == Mode.BOTH && pullLoadEnabled && isReadyForPullEnd()) {
                        pullDirection = -1;
                    }
                }
                break;
            default:
                break;
        }
        return pullDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mode == Mode.DISABLED || refreshing) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch, e.g. over an empty view.
                downX = ev.getX();
                downY = ev.getY();
                pullDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (pullDirection == 0 && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && isReadyForPullStart()) {
                        pullDirection = 1;
                    } else if (dy < 0 && mode == Mode.BOTH && pullLoadEnabled && isReadyForPullEnd()) {
                        pullDirection = -1;
                    }
                }
                int distance = (int) (Math.max(0, dy * pullDirection) / 2);
                if (pullDirection == 1) {
                    setIndicator(headerText, distance > threshold ? "松开刷新" : "下拉刷新", distance);
                } else if (pullDirection == -1) {
                    setIndicator(footerText, distance > threshold ? "松开加载更多" : "上拉加载更多", distance);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                int distance = (int) (Math.max(0, (ev.getY() - downY) * pullDirection) / 2);
                int direction = pullDirection;
                pullDirection = 0;
                if (direction != 0 && distance > threshold && ev.getAction() == MotionEvent.ACTION_UP) {
                    startRefresh(direction == 1);
                } else {
                    setIndicator(headerText, null, 0);
                    setIndicator(footerText, null, 0);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
