/*
 * A horizontal pager on AdapterView: page p sits at x = p * width, and the shown page is chosen by
 * scrollX. showPosition keeps only the current page and its neighbours as children, returns the
 * rest to a pool passed back to the adapter as convertView, and tells the indicator. A horizontal
 * drag scrolls directly, and the release picks a page from fling speed or the nearest page. snapTo
 * animates to it with the Scroller, and computeScroll commits the new page when the animation
 * ends. Adapter data changes rebuild every page.
 */
package com.ralsarex.framework.view.viewflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向翻页的 AdapterView：每页占满整个宽度，左右滑动切换，只保留当前页和两侧的页。
 * 切换后通知 {@link CircleFlowIndicator}。
 */
public class ViewFlow extends AdapterView<Adapter> {

    private static final int SNAP_DURATION = 300;

    /**
     * Map from adapter position to the child now laid out for it.
     */
    private Adapter adapter;
    private final SparseArray<View> loadedViews = new SparseArray<View>();
    /**
     * Views removed from the layout, waiting to be reused as convertView.
     */
    private final List<View> recycledViews = new ArrayList<View>();
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetViews();
        }

        @Override
        public void onInvalidated() {
            resetViews();
        }
    };

    private CircleFlowIndicator indicator;
    private int currentPosition;
    /**
     * Page a running snap is heading to; -1 means no snap is pending.
     */
    private int targetPosition = -1;

    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private float downX;
    private float downY;
    private float lastX;
    /**
     * Set by onInterceptTouchEvent and onTouchEvent alike; onLayout leaves the scroll alone while
     * it is true.
     */
    private boolean dragging;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Four times the system minimum, so only a clear flick changes page without passing the
        // half-way point.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            // Unregisters the old adapter so its changes stop rebuilding this view.
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        currentPosition = 0;
        resetViews();
    }

    /**
     * 设置页码指示器
     */
    public void setFlowIndicator(CircleFlowIndicator indicator) {
        this.indicator = indicator;
        // The indicator must not be null; it then measures against this flow's page count.
        indicator.setViewFlow(this);
    }

    @Override
    public View getSelectedView() {
        return loadedViews.get(currentPosition);
    }

    @Override
    public void setSelection(int position) {
        scroller.forceFinished(true);
        targetPosition = -1;
        // Clamps without animation, e.g. 9 on 5 pages gives 4; with no pages it gives 0.
        showPosition(Math.max(0, Math.min(position, getCount() - 1)));
        scrollTo(currentPosition * getWidth(), 0);
    }

    @Override
    public int getCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    private void resetViews() {
        // Every loaded view goes to the pool, so the adapter rebuilds all pages from current data.
        for (int i = 0; i < loadedViews.size(); i++) {
            View view = loadedViews.valueAt(i);
            removeViewInLayout(view);
            recycledViews.add(view);
        }
        loadedViews.clear();
        scroller.forceFinished(true);
        targetPosition = -1;
        showPosition(Math.max(0, Math.min(currentPosition, getCount() - 1)));
        scrollTo(currentPosition * getWidth(), 0);
    }

    private void showPosition(int position) {
        currentPosition = position;
        // Keep only the current page and its neighbours; the rest are reused as convertView.
        for (int i = loadedViews.size() - 1; i >= 0; i--) {
            int key = loadedViews.keyAt(i);
            if (key < position - 1 || key > position + 1 || key >= getCount()) {
                View view = loadedViews.valueAt(i);
                removeViewInLayout(view);
                recycledViews.add(view);
                loadedViews.removeAt(i);
            }
        }
        for (int p = Math.max(0, position - 1); p <= position + 1 && p < getCount(); p++) {
            if (loadedViews.get(p) == null) {
                // Takes the most recently pooled view; the adapter may reuse it or return a new
                // one.
                View convertView = recycledViews.isEmpty() ? null : recycledViews.remove(recycledViews.size() - 1);
                View view = adapter.getView(p, convertView, this);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                if (params == null) {
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // Adds without a layout pass per child; the single requestLayout below covers them
                // all.
                addViewInLayout(view, -1, params, true);
                loadedViews.put(p, view);
            }
        }
        if (indicator != null) {
            indicator.onSwitched(position);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Each page is exactly as wide as this view.
        int childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, heightMode == MeasureSpec.EXACTLY
                    ? MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY)
                    : heightMeasureSpec);
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // Without an exact height the view takes its tallest loaded page.
        int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec) : maxHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int i = 0; i < loadedViews.size(); i++) {
            int position = loadedViews.keyAt(i);
            View child = loadedViews.valueAt(i);
            // E.g. width 1080 puts page 2 at x 2160 to 3240.
            child.layout(position * width, 0, position * width + width, child.getMeasuredHeight());
        }
        if (scroller.isFinished() && !dragging) {
            // Skipped during a snap or drag so a layout does not cut the motion short.
            scrollTo(currentPosition * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                // A touch on a page still in motion is taken at once, so the user can catch it.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                // Takes the gesture only when the finger has passed the touch slop and moved more
                // across than down.
                if (dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    lastX = ev.getX();
                    // Keeps an enclosing scroll view from taking the horizontal swipe.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                dragging = false;
                break;
        }
        // Once true, the rest of the gesture goes to onTouchEvent instead of the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getCount() == 0) {
            // With no pages the touch is not consumed.
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                downX = ev.getX();
                downY = ev.getY();
                lastX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    int maxScroll = (getCount() - 1) * getWidth();
                    // Moving the finger left raises scrollX, e.g. lastX 500 to x 460 adds 40; the
                    // result is kept between the first and last page.
                    int scrollX = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(scrollX, maxScroll)), 0);
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocity = velocityTracker.getXVelocity();
                    int target;
                    // Positive velocity means the finger moved right, which leads to the previous
                    // page; the check fails on the first page.
                    if (velocity > minFlingVelocity && currentPosition > 0) {
                        target = currentPosition - 1;
                    } else if (velocity < -minFlingVelocity && currentPosition < getCount() - 1) {
                        target = currentPosition + 1;
                    } else {
                        // Nearest page by half-width rounding, e.g. width 1080 and scrollX 600
                        // give (600 + 540) / 1080 = 1; Math.max avoids dividing by zero before
                        // layout.
                        target = (getScrollX() + getWidth() / 2) / Math.max(1, getWidth());
                    }
                    snapTo(target);
                }
                dragging = false;
                // The tracker is created again on the next touch.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }

    private void snapTo(int position) {
        position = Math.max(0, Math.min(position, getCount() - 1));
        targetPosition = position;
        // Distance from the current scroll to the page's offset, run over SNAP_DURATION ms.
        int dx = position * getWidth() - getScrollX();
        scroller.startScroll(getScrollX(), 0, dx, 0, SNAP_DURATION);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else if (targetPosition != -1) {
            int position = targetPosition;
            targetPosition = -1;
            if (position != currentPosition) {
                showPosition(position);
            }
        }
    }
}
