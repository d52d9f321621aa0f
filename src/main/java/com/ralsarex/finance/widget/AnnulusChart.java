/*
 * Draws a pie of colored wedges and paints a filled circle over its center, giving a ring chart.
 * Values are parts of 10000, and each wedge sweeps 360 * value / 10000 degrees clockwise from
 * angle 0. The last wedge is stretched to close the circle. When there is no data, a single gray
 * disc is drawn instead. A stroke-colored circle and a slightly smaller light circle then cover
 * the center, leaving the hole with a thin outline.
 */
package com.ralsarex.finance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AnnulusChart extends View {

    private int[] colors;
    private int[] values;

    private Paint paint;

    public AnnulusChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(isInEditMode()) {
            // Sample data used only by the layout editor preview; at runtime values stays null
            // until setData, which makes onDraw show the gray disc.
            values = new int[]{20, 40, 30, 10};
        }
        // The colors array is indexed in step with values, so values may not hold more entries
        // than colors.
        colors = new int[]{
          Color.parseColor("#60a9f3"),
          Color.parseColor("#ffcc01"),
          Color.parseColor("#00cc32"),
          Color.parseColor("#f3547a")
        };
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setPercentColor(int[] colors) {
        this.colors = colors;
    }


    public void setData(int[] values) {
        // Rejects null or a total above 10000, which is the full circle. A smaller total is
        // accepted, and onDraw stretches the last wedge to cover the gap.
        if(values == null || sum(values) > 10000) {
            throw new RuntimeException("The data illegal!");
        }
        this.values = values;
    }

    private int sum(int[] values) {
        int mValue = 0;
        for(int i = 0; i < values.length; i++) {
            mValue += values[i];
        }
        return mValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int grayColor = Color.parseColor("#f8f8f8");
        int strokeColor = Color.parseColor("#a3a3a3");

        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        int centerX = width / 2 + getPaddingLeft();
        int centerY = height / 2 + getPaddingTop();
        int outRadius = 0;
        // outRadius holds the smaller padded side, which is a diameter; the oval uses half of it
        // on each side of the center.
        outRadius = Math.min(width, height);

        RectF oval = new RectF(centerX - outRadius/2, centerY - outRadius/2,
                centerX + outRadius/2, centerY+outRadius/2);
        float fromAngle = 0;
        float sweepAngle = 0;
        if(values == null || values.length == 0 || sum(values) == 0) {
            paint.setColor(Color.parseColor("#cccccc"));
            canvas.drawArc(oval, 0, 360, true, paint);
        }else {
            for(int i = 0; i < values.length; i++) {
                paint.setColor(colors[i]);
                // Example: a value of 2500 gives 360 * 0.25 = 90 degrees.
                sweepAngle = 360f * (values[i]/10000f);
                /* 非整圆时每段少画一度，留出分隔 */
                int line = 0;
                if(sweepAngle != 0) {
                    if(sweepAngle < 360) line = 1;
                    // Example with the preview data {20, 40, 30, 10}: the wedges sweep 0.72, 1.44
                    // and 1.08 degrees, and the last is set to 360 - 3.24 = 356.76. A zero last
                    // value skips this step, leaving part of the circle undrawn.
                    if(i == values.length - 1){
                        sweepAngle = 360 - fromAngle;
                    }
                    canvas.drawArc(oval, fromAngle, sweepAngle - line, true, paint);
                    fromAngle += sweepAngle;
                }
            }
        }

        /* 绘制圆环 */
        int circleRadius = outRadius / 5;
        int innerRadius = outRadius / 2 - circleRadius;
        int innerStrokeRadius = innerRadius - circleRadius/6;
        paint.setColor(strokeColor);
        canvas.drawCircle(centerX, centerY, innerRadius, paint);
        paint.setColor(grayColor);
        canvas.drawCircle(centerX, centerY, innerStrokeRadius, paint);

    }
}
