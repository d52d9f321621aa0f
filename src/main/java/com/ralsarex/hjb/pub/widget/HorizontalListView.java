/*
 * Lays out only the adapter items that fall within the view's width, left to right, each measured
 * to the full inner height. Drags and flings add to pendingScroll and request a layout. onLayout
 * applies that shift to firstLeft, moves firstPosition until the leftmost item crosses the left
 * edge, and then refills the children from views recycled by type. Taps and long presses map a
 * touched child back to firstPositionOfChildren plus its index.
 */
package com.ralsarex.hjb.pub.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动的列表：只为可见的项建视图，移出的视图按类型回收给 adapter 复用。
 * 拖动和快速滑动由 gestureDetector 处理，点击、长按交给 AdapterView 的监听。
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    /**
     * The adapter reported a change; the next layout keeps the scroll position where it still fits.
     */
    boolean dataChanged;
    /**
     * There is data to show; false after the adapter invalidated it until reset().
     */
    boolean dataValid;
    GestureDetector gestureDetector;

    private ListAdapter adapter;
    private HorizontalListViewDataObserver dataObserver;
    /**
     * Spare views keyed by adapter view type; obtainView takes the last one of a type as
     * convertView, and every view that was measured or laid out is returned here.
     */
    private final SparseArray<List<View>> recycledViews = new SparseArray<List<View>>();
    private Scroller scroller;
    /**
     * Scroller x already turned into scroll. Each layout adds only the difference since then, and
     * onFling resets it to 0 because every fling starts at x 0.
     */
    private int lastScrollerX;

    /**
     * Adapter position of the leftmost child and its left edge (zero or less).
     */
    private int firstPosition;
    private int firstLeft;
    /**
     * Adapter position of child 0 as last laid out.
     */
    private int firstPositionOfChildren;
    /**
     * Distance the content still has to move to the left at the next layout.
     */
    private int pendingScroll;

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setOnTouchListener(new HorizontalListViewTouchListener(this));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null && dataObserver != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            dataObserver = new HorizontalListViewDataObserver(this);
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter drops the old views, since their types and positions belong to the old
        // data, and starts again at the first item.
        reset();
        clearLayoutState();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    /**
     * 滚动到 position，使它成为最左边的一项
     */
    @Override
    public void setSelection(int position) {
        scroller.forceFinished(true);
        // Negative positions become 0. The fling is stopped first so it cannot carry the list away
        // from the chosen item.
        firstPosition = Math.max(0, position);
        firstLeft = 0;
        pendingScroll = 0;
        requestLayout();
    }

    /**
     * 丢掉所有子视图和回收的视图，按当前数据重新开始
     */
    synchronized void reset() {
        scroller.forceFinished(true);
        removeAllViewsInLayout();
        recycledViews.clear();
        dataValid = adapter != null;
    }

    /**
     * 回到第一项
     */
    synchronized void clearLayoutState() {
        firstPosition = 0;
        firstLeft = 0;
        pendingScroll = 0;
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || !dataValid) {
            return;
        }
        int count = adapter.getCount();
        if (dataChanged) {
            dataChanged = false;
            // Example: shown from position 8 with data that has shrunk to 5 items, the list
            // restarts at position 4 with its left edge at 0.
            if (firstPosition >= count) {
                firstPosition = Math.max(0, count - 1);
                firstLeft = 0;
            }
        }
        if (scroller.computeScrollOffset()) {
            // The fling's progress since the last layout is added to any drag distance; a positive
            // sum moves the content left.
            pendingScroll += scroller.getCurrX() - lastScrollerX;
            lastScrollerX = scroller.getCurrX();
        }
        int width = right - left;
        firstLeft -= pendingScroll;
        pendingScroll = 0;

        // Two passes at most: the second one runs when the end of the data left a gap on the right.
        for (int pass = 0; pass < 2; pass++) {
            // Old children go to the scrap first, so the loops below can reuse them as
            // convertViews.
            recycleChildren();
            // Items that moved in from the left.
            while (firstLeft > 0 && firstPosition > 0) {
                // Each step measures the previous item only to learn its width, then returns it to
                // the scrap.
                firstPosition--;
                View view = obtainView(firstPosition);
                firstLeft -= view.getMeasuredWidth();
                recycle(firstPosition, view);
            }
            // There is nothing more to show on the left of the first item, so it is pinned to the
            // edge and a fling ends there.
            if (firstPosition == 0 && firstLeft > 0) {
                firstLeft = 0;
                scroller.forceFinished(true);
            }
            // Items that moved out to the left.
            while (firstPosition < count - 1) {
                // Stops at the first item whose right edge is past 0, and never moves past the
                // last item.
                View view = obtainView(firstPosition);
                recycle(firstPosition, view);
                if (firstLeft + view.getMeasuredWidth() > 0) {
                    break;
                }
                firstLeft += view.getMeasuredWidth();
                firstPosition++;
            }
            int childLeft = firstLeft;
            int position = firstPosition;
            // Kept for recycling and for mapping taps, because firstPosition can change before the
            // next layout.
            firstPositionOfChildren = firstPosition;
            while (childLeft < width && position < count) {
                View view = obtainView(position);
                addViewInLayout(view, -1, view.getLayoutParams(), true);
                view.layout(childLeft, getPaddingTop(), childLeft + view.getMeasuredWidth(),
                        getPaddingTop() + view.getMeasuredHeight());
                childLeft += view.getMeasuredWidth();
                position++;
            }
            int gap = width - childLeft;
            // Stop when items remain past the right edge, the width is filled, or the first item
            // already starts at the left edge; otherwise the data ended short of the right edge.
            if (position < count || gap <= 0 || (firstPosition == 0 && firstLeft >= 0)) {
                break;
            }
            // Example: width 300, items 100 wide, 5 items, firstPosition 3 at -50. Items 3 and 4
            // end at 150, so firstLeft becomes 100, and the second pass steps back to item 2 at 0
            // so that items 2 to 4 fill 0 to 300.
            firstLeft += gap;
            scroller.forceFinished(true);
        }
        invalidate();
        if (!scroller.isFinished()) {
            post(new HorizontalListViewRunnable(this));
        }
    }

    private View obtainView(int position) {
        List<View> scrap = recycledViews.get(adapter.getItemViewType(position));
        View convertView = scrap == null || scrap.isEmpty() ? null : scrap.remove(scrap.size() - 1);
        View view = adapter.getView(position, convertView, this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            view.setLayoutParams(params);
        }
        // Height is always exactly the inner height. Width is exact only for a positive layout
        // width, because MATCH_PARENT and WRAP_CONTENT are negative, so such views take their
        // natural width.
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int widthSpec = params.width > 0
                ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY));
        return view;
    }

    private void recycle(int position, View view) {
        int type = adapter.getItemViewType(position);
        List<View> scrap = recycledViews.get(type);
        if (scrap == null) {
            scrap = new ArrayList<View>();
            recycledViews.put(type, scrap);
        }
        scrap.add(view);
    }

    private void recycleChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            // View types are looked up by the positions the children were laid out with, so this
            // must run before firstPositionOfChildren is updated.
            recycle(firstPositionOfChildren + i, getChildAt(i));
        }
        removeAllViewsInLayout();
    }

    private void scrollContent(int distance) {
        // Drags made between layouts add up and are applied together in onLayout.
        pendingScroll += distance;
        requestLayout();
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            scroller.forceFinished(true);
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            getParent().requestDisallowInterceptTouchEvent(true);
            // distanceX is positive when the finger moves left, which moves the content left.
            scrollContent((int) distanceX);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollerX = 0;
            // The velocity is negated, so a finger moving right gives a negative x and moves the
            // content right. Half-range bounds leave the fling unbounded without overflow, and
            // onLayout stops it at either end.
            scroller.fling(0, 0, (int) -velocityX, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2, 0, 0);
            requestLayout();
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Only confirmed taps click, so the first tap of a double tap does not.
            int index = childIndexAt(e);
            if (index >= 0) {
                int position = firstPositionOfChildren + index;
                performItemClick(getChildAt(index), position, adapter.getItemId(position));
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            int index = childIndexAt(e);
            if (index >= 0 && getOnItemLongClickListener() != null) {
                int position = firstPositionOfChildren + index;
                getOnItemLongClickListener().onItemLongClick(HorizontalListView.this, getChildAt(index),
                        position, adapter.getItemId(position));
            }
        }

        private int childIndexAt(MotionEvent e) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Hit test in this view's coordinates; a touch on padding or past the last item
                // returns -1, so nothing is clicked.
                if (e.getX() >= child.getLeft() && e.getX() < child.getRight()
                        && e.getY() >= child.getTop() && e.getY() < child.getBottom()) {
                    return i;
                }
            }
            return -1;
        }
    }
}
