/*
 * Vertical list of name/value rows inflated from lc_item_attribute, separated by 1 px lines in the
 * lc_line color. Rows come from the items list, and each addItem or setDataList rebuilds every
 * child view. onDraw frames the list with full-width lines at the top of the first row and at the
 * bottom of the view. Lines between rows are inset on the left by innerLinePadding.
 */
package com.ralsarex.finance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.Pair;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.hjb.R;

import java.util.ArrayList;

public class FramedAttributeListView extends LinearLayout {

    /**
     * One Rect reused for every divider, so onDraw allocates nothing.
     */
    private Rect tempRect = new Rect();
    private int innerLinePadding;
    private ArrayList<Pair<CharSequence,CharSequence>> items = new ArrayList<>();
    private Drawable divider;
    /**
     * Read only while rows are built, so a change takes effect at the next addItem or setDataList.
     */
    public boolean valueRight;

    public FramedAttributeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless this flag is cleared, and the dividers are drawn there.
        setWillNotDraw(false);
        setOrientation(LinearLayout.VERTICAL);

        divider = new ColorDrawable(getResources().getColor(R.color.lc_line));
        innerLinePadding = ScreenUtils.dip2px(getContext(), 16);

        // White is applied only when the layout gave no background.
        if (getBackground()==null)
            setBackgroundColor(Color.parseColor("#ffffff"));

        // items is empty at construction, so outside the editor this only clears children; the
        // editor preview shows one sample row.
        refreshItems();
    }

    public void setValueRight(boolean isValueRight) {
        this.valueRight = isValueRight;
    }

    private void refreshItems() {
        if(isInEditMode()) {
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.lc_item_attribute, null);
            addView(itemView);
        }else {
            // Removes every child, including any declared in XML, before rebuilding from items.
            removeAllViews();
            for(Pair<CharSequence,CharSequence> pair : items) {
                View itemView = getItemView();
                TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvName.setText(pair.first);
                TextView tvValue = (TextView) itemView.findViewById(R.id.tv_value);
                tvValue.setText(pair.second);
                if(valueRight)
                    tvValue.setGravity(Gravity.RIGHT);
                addView(itemView);
            }
        }
    }

    private View getItemView() {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.lc_item_attribute, null);
        // A transparent row background lets the container's background and dividers show through.
        itemView.setBackgroundColor(Color.parseColor("#00000000"));
        return itemView;
    }

    public void addItem(CharSequence name, CharSequence value) {
        items.add(new Pair<>(name,value));
        refreshItems();
    }

    public void setDataList(ArrayList<Pair<CharSequence, CharSequence>> dataList) {
        // More than 10 pairs throw; null is accepted and clears the list.
        if(dataList != null && dataList.size() > 10)
            throw new RuntimeException("size is too large,pleas use AttributeListFragment!");
        // Replaces the current rows rather than appending to them.
        items.clear();
        if (dataList != null)
            items.addAll(dataList);
        refreshItems();
    }

    public void setInnerLinePadding(int innerLinePadding) {
        this.innerLinePadding = innerLinePadding;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Rect bounds = tempRect;
        bounds.left = getPaddingLeft();
        // Right edge in local coordinates: the view's width minus right padding.
        bounds.right = getRight() - getLeft() - getPaddingRight();

        // The top and bottom frame lines span the full padded width and are drawn only when rows
        // exist.
        if(getChildCount() > 0) {
            bounds.top = getChildAt(0).getTop();
            bounds.bottom = getChildAt(0).getTop() + 1;
            drawDivider(canvas, bounds);
            bounds.top = getHeight() - 1;
            bounds.bottom = getHeight();
            drawDivider(canvas, bounds);
        }
        // From here on the left edge is shifted by innerLinePadding, so row separators are inset.
        bounds.left = getPaddingLeft() + innerLinePadding;
        for (int i = 1; i < getChildCount(); i++) {
            // Each separator is the 1 px line just above row i; rows with tops 0, 48 and 96 get
            // lines at y 47 and 95.
            bounds.bottom = getChildAt(i).getTop();
            bounds.top = bounds.bottom - 1;
            drawDivider(canvas, bounds);
        }
    }

    private void drawDivider(Canvas canvas, Rect bounds) {
        divider.setBounds(bounds);
        divider.draw(canvas);
    }
}
