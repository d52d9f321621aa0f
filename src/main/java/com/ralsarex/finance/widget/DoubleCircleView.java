/*
 * Draws two concentric filled circles. The full-size disc uses innerColor, and a disc smaller by
 * strokeWidth, drawn on top in outerColor, leaves innerColor showing as a rim of that width.
 * Colors and width start from resource defaults, and DoubleCircleView styleable attributes can
 * override them. Paints are built on attach from the colors read at construction. The radii and
 * center are recomputed from the padded bounds on every draw.
 */
package com.ralsarex.finance.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.AttrStyleRes;

/**
 * 双圆
 */
public class DoubleCircleView extends View {
    private static final String PARENT_STATE_KEY = "BUNDLE_ID_PARENT_STATE";
    private int outerColor;
    private int innerColor;
    private int strokeWidth;

    private Paint outerPaint;
    private Paint innerPaint;
    private int outerRadius;
    private int innerRadius;
    private int centerX;
    private int centerY;

    public DoubleCircleView(Context context) {
        super(context);
        applyDefaults();
    }

    public DoubleCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public DoubleCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Defaults are loaded first, so any attribute missing from XML keeps its default value.
        applyDefaults();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrStyleRes.Styleable.DoubleCircleView);
        innerColor = typedArray.getColor(0, innerColor);
        outerColor = typedArray.getColor(1, outerColor);
        // getDimension returns pixels as a float, and the cast drops the fraction.
        strokeWidth = (int) typedArray.getDimension(2, strokeWidth);
        typedArray.recycle();
    }

    private void applyDefaults() {
        innerColor = getResources().getColor(R.color.orange_ffece0);
        outerColor = getResources().getColor(R.color.orange_ff7033);
        // 3 dp converted with the display density; at density 3 this is 9 px.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The paints take the colors held at attach time; the color fields are only set during
        // construction.
        innerPaint = new Paint();
        innerPaint.setColor(innerColor);
        innerPaint.setAntiAlias(true);
        innerPaint.setDither(true);

        outerPaint = new Paint();
        outerPaint.setColor(outerColor);
        outerPaint.setAntiAlias(true);
        outerPaint.setDither(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: 200x150 px of padded content gives outerRadius 75; with a 9 px stroke,
        // innerRadius is 66.
        outerRadius = Math.min(width, height) / 2;
        innerRadius = outerRadius - strokeWidth;
        centerX = (width / 2) + getPaddingLeft();
        centerY = (height / 2) + getPaddingTop();
        // Order matters: the smaller disc is drawn last, covering the center of the larger one.
        canvas.drawCircle(centerX, centerY, outerRadius, innerPaint);
        canvas.drawCircle(centerX, centerY, innerRadius, outerPaint);
    }
}
