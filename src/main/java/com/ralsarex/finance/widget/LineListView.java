/*
 * ListView that, after the normal drawing of rows and dividers, paints over the left end of each
 * divider between visible children. It paints with the list's background drawable, or a new white
 * ColorDrawable when there is none. Dividers therefore appear to start paddingLeft plus
 * innerLinePadding pixels from the left edge.
 */
package com.ralsarex.finance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ListView;

import com.ralsarex.hjb.R;

public class LineListView extends ListView {
    /**
     * Shared across draws: left and right are reset once per pass, and top and bottom once per
     * child.
     */
    private Rect rect = new Rect();
    private int innerLinePadding;


    public LineListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineListView(Context context) {
        super(context);
    }

    /**
     * 设置分割线的两端距边框距离,相对于警内部边框最近的边框的距离
     */
    public void setmInnerLinePadding(int innerLinePadding) {
        // Does not invalidate, so the new padding shows only on the next draw.
        this.innerLinePadding = innerLinePadding;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //添加在绘制界面之后绘制分割线
        super.dispatchDraw(canvas);
        Rect rect = this.rect;
        rect.left = 0;
        rect.right = getPaddingLeft() + innerLinePadding;
        // Starts at 1 because the divider sits above child i, between child i-1 and child i; with
        // 3 visible children, two gaps are covered.
        for (int i = 1, count = getChildCount(); i < count; i++) {
            rect.bottom = getChildAt(i).getTop();
            rect.top = rect.bottom - getDividerHeight();
            Drawable divider = getBackground();
            if (divider == null) {
                divider = new ColorDrawable(getResources().getColor(R.color.white));
            }
            // The background drawable also paints the whole view, so its own bounds are put back
            // after each use.
            Rect oldBounds = divider.copyBounds();
            divider.setBounds(rect);
            divider.draw(canvas);
            divider.setBounds(oldBounds);
        }
    }
}
