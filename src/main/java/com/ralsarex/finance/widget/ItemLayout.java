/*
 * RelativeLayout that, while marked current, paints a solid stripColor strip stripHeight pixels
 * tall along its bottom edge. Each setter redraws only when its value actually changes, so
 * repeated calls with the same value cost nothing.
 */
package com.ralsarex.finance.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class ItemLayout extends RelativeLayout {

    private boolean current;
    private int stripColor = Color.parseColor("#f13f2f");
    /**
     * Measured in raw pixels, not dp.
     */
    private int stripHeight = 4;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups skip onDraw by default; without this flag the strip would never be painted.
        setWillNotDraw(false);
    }

    /**
     * 设置是否是最新状态（此时下面会绘制一个红色条）
     */
    public void setIsCurrent(boolean current) {
        if (this.current != current) {
            this.current = current;
            invalidate();
        }
    }

    /**
     * 设置红色条颜色
     */
    public void setStripColor(int stripColor) {
        if (this.stripColor != stripColor) {
            this.stripColor = stripColor;
            invalidate();
        }
    }

    /**
     * 设置红色条高度
     */
    public void setStripHeight(int stripHeight) {
        if (this.stripHeight != stripHeight) {
            this.stripHeight = stripHeight;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (current) {
            paint.setColor(stripColor);
            int width = canvas.getWidth();
            int height = canvas.getHeight();

            // The strip spans the full width and ends at the bottom edge: with height 100 and
            // stripHeight 4 it covers rows 96 to 100.
            canvas.drawRect(0, height - stripHeight, width, height, paint);
        }

        // Children are drawn later in dispatchDraw, so a child reaching into the bottom rows
        // covers the strip.
        super.onDraw(canvas);
    }
}
