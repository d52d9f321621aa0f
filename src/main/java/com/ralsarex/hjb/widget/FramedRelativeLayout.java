/*
 * A RelativeLayout on a white background that draws a 2px light grey line along its top and bottom
 * edges; setFrameLineColor changes that colour for later draws.
 */
package com.ralsarex.hjb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FramedRelativeLayout extends RelativeLayout {

	/** 内边框画笔 */
	private Paint framePaint;

	public FramedRelativeLayout(Context context, AttributeSet attr) {
		super(context, attr);

		// ViewGroups skip onDraw by default; clearing this flag makes the border drawing run.
		setWillNotDraw(false);
		// 内边框画笔
		framePaint = new Paint();
		framePaint.setColor(Color.parseColor("#dddddd"));
		framePaint.setStrokeWidth(2.0f);

		// 设置背景颜色为白色
		setBackgroundColor(Color.parseColor("#ffffff"));
	}

	/**
	 * 设置边框线颜色
	 */
	public void setFrameLineColor(int color) {
		// No invalidate here, so the new colour shows on the next redraw.
		framePaint.setColor(color);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The lines are drawn after the background and before the children, so children can cover
		// them.
		super.onDraw(canvas);
		// 上边框
		canvas.drawLine(0.0f, 0.0f, this.getWidth(), 0f, framePaint);
		// 下边框
		canvas.drawLine(0.0f, this.getHeight(), this.getWidth(),
				this.getHeight(), framePaint);
	}

}
