/*
 * Draws one dot per page of the attached ViewFlow in a single centred row, filling the dot at
 * currentPosition. ViewFlow calls setViewFlow when it is attached and onSwitched after each page
 * change; both trigger a new measure, because width depends on the page count, and a redraw.
 */
package com.ralsarex.framework.view.viewflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * {@link ViewFlow} 的页码圆点：每页一个圆点，当前页为实心白色。
 */
public class CircleFlowIndicator extends View {

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 3dp in pixels; the gap between dots equals one diameter.
     */
    private final float radius;
    private final float spacing;
    private ViewFlow viewFlow;
    private int currentPosition;

    public CircleFlowIndicator(Context context) {
        this(context, null);
    }

    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        spacing = radius * 2;
        activePaint.setColor(Color.WHITE);
        inactivePaint.setColor(Color.argb(0x80, 0xff, 0xff, 0xff));
    }

    void setViewFlow(ViewFlow viewFlow) {
        this.viewFlow = viewFlow;
        // Restarts at the first dot, even if the flow is on another page.
        currentPosition = 0;
        requestLayout();
        invalidate();
    }

    /**
     * ViewFlow 切换到 position 页
     */
    void onSwitched(int position) {
        currentPosition = position;
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return viewFlow == null ? 0 : viewFlow.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // For 3 pages at density 1.5 (radius 4.5, spacing 9): 27 + 18 + 1 = 46 px plus padding;
        // the 1 covers the truncation.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius
                + Math.max(0, count - 1) * spacing + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * radius + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float total = count * 2 * radius + (count - 1) * spacing;
        // Centres the row, so extra width from the parent is split on both sides.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // Dot i is centred at left + radius + i times (diameter + spacing); a position outside
            // 0..count-1 fills no dot.
            float cx = left + radius + i * (2 * radius + spacing);
            canvas.drawCircle(cx, cy, radius, i == currentPosition ? activePaint : inactivePaint);
        }
    }
}
