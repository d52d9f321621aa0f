/*
 * A custom view that draws a line chart of key/value points. It draws a grid of value lines and
 * per-point lines with labels, a filled area under the data, a polyline, and a marked last point
 * with a bubble showing its value. setList stores the points and requests a redraw. onDraw skips
 * lists of fewer than two points; otherwise drawChart rebuilds every Paint from the style fields
 * on each pass. A value-sorted copy supplies the minimum and maximum that set the Y scale, while
 * points are drawn in the list's own order.
 */
package com.ralsarex.hjb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.CoordinateKeyValueBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineChartView extends View {
	private List<CoordinateKeyValueBean> list;// 有效数据数组
	private int coordinateLineColor;// 坐标系线条的颜色
	private int coordinateTextColor;// 坐标系文字的颜色
	private int lineColor;// 实线数据的颜色
	private int fillColor;// 实心数据的颜色
	private int innerCircleColor;// 动点区域的颜色(这里是为了镂空效果设置成背景颜色)
	private int outerCircleColor;// 动点边框颜色
	private int coordinateValueColor;// 动点中字体的颜色
	private int yMarkCount;// Y轴方向上刻度的个数
	private int coordinateTextSize;// 坐标系上面字体的大小
	private int coordinateValueSize;// 动点中字体大小
	private int innerCircleRadius;// 动点空心区域内部的半径
	private int outerCircleRadius;// 动点空心区域外环的半径

	/**
	 * Only this constructor fills the style fields through initDefaults; it is the one used when
	 * the view is inflated from XML.
	 */
	public LineChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initDefaults();
	}

	/**
	 * Skips initDefaults, so every colour, size, radius and yMarkCount stays zero until its setter
	 * is called.
	 */
	public LineChartView(Context context) {
		super(context);
	}

	/**
	 * Text sizes are converted from sp to pixels with the current display metrics and truncated to
	 * int, so a font scale of 2.0 turns the 10sp text into 20px.
	 */
	private void initDefaults() {
		coordinateLineColor = getResources().getColor(R.color.hjb_divider_color);
		coordinateTextColor = getResources().getColor(R.color.hjb_deep_gray_color);// 深灰色
		fillColor = getResources().getColor(R.color.hjb_chart_bg_color);
		lineColor = getResources().getColor(R.color.hjb_chart_line_color);
		innerCircleColor = Color.WHITE;// 白色
		outerCircleColor = getResources().getColor(R.color.hjb_chart_line_color);
		coordinateValueColor = Color.WHITE;// 白色
		yMarkCount = 5;
		coordinateTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());// 10sp
		coordinateValueSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());// 14sp
		innerCircleRadius = 12;// 12px
		outerCircleRadius = 20;// 20px
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// At least two points are needed, because drawChart divides by dataSize - 1 in integer
		// arithmetic and a single point would throw.
		if (list == null || list.size() <= 0 || 1 == list.size()) {
			return;
		}
		drawChart(canvas);
	}

	/**
	 * Stores the caller's list itself rather than a copy, so later changes to it appear on the
	 * next draw.
	 */
	public void setList(List<CoordinateKeyValueBean> list) {
		this.list = list;
		invalidate();
	}

	private void drawChart(Canvas canvas) {
		// 初始化线条的画笔
		Paint coordinateLinePaint = new Paint();
		coordinateLinePaint.setStyle(Style.FILL);
		coordinateLinePaint.setAntiAlias(true);
		coordinateLinePaint.setStrokeWidth(2);// 线宽
		coordinateLinePaint.setColor(coordinateLineColor);
		// 初始化文字的画笔
		Paint textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(coordinateTextSize);// 调整元素字体大小
		textPaint.setColor(coordinateTextColor);
		// 初始化实心数据画笔
		Paint fillPaint = new Paint();
		fillPaint.setAntiAlias(true);
		fillPaint.setStyle(Style.FILL);
		fillPaint.setColor(fillColor);
		// 初始化实线数据画笔
		Paint dataPaint = new Paint();
		dataPaint.setAntiAlias(true);
		dataPaint.setStyle(Paint.Style.FILL);
		dataPaint.setColor(lineColor);
		dataPaint.setStrokeWidth(4);
		// 初始化动点内部颜色
		Paint movePointInnerCircle = new Paint();
		movePointInnerCircle.setAntiAlias(true);
		movePointInnerCircle.setStyle(Style.FILL);
		movePointInnerCircle.setColor(innerCircleColor);
		// 初始化动点外部颜色
		Paint movePointOuterCircle = new Paint();
		movePointOuterCircle.setAntiAlias(true);
		movePointOuterCircle.setStyle(Style.FILL);
		movePointOuterCircle.setColor(outerCircleColor);
		// 初始化动点内部内容颜色
		Paint coordinateValuePaint = new Paint();
		coordinateValuePaint.setTextSize(coordinateValueSize);// 调整元素字体大小
		coordinateValuePaint.setAntiAlias(true);
		coordinateValuePaint.setColor(coordinateValueColor);

		// 数据的长度
		int dataSize = list.size();
		// 不改变原数据的排序
		List<CoordinateKeyValueBean> tempList = sortedCopy(list);
		// 最小值
		CoordinateKeyValueBean minValue = tempList.get(0);

		// 求最长的数据的宽度，为对齐纵坐标做基础
		float lengthy1 = textPaint.measureText(String.valueOf(minValue
				.getValue()));
		// Only the smallest element's value and key are measured. leftMargin stays 96 unless one
		// width exceeds 96, in which case it becomes the larger width plus 24: value text 120px
		// wide against key text 80px gives 144.
		float lengthy2 = textPaint.measureText(minValue.getKey());
		// 下侧X轴的坐标点向右偏移的距离
		int leftMargin = 24 * 4;
		// 取最长的文字宽度并加上24
		if (lengthy1 > 24 * 4 && lengthy1 >= lengthy2) {
			leftMargin = (int) lengthy1 + 24;
		} else if (lengthy2 > 24 * 4 && lengthy2 > lengthy1) {
			leftMargin = (int) lengthy2 + 24;
		}

		// 64 is reserved below the axis for X labels at viewHeight + textSize + 8. rightMargin
		// mirrors leftMargin. yMarkSpace and xMarkSpace use int division: height 300 gives
		// (300-64-64)/4 = 43, and width 600 with 5 points gives (504-96)/4 = 102. yMarkCount must
		// exceed 3: 3 divides intervalY by zero, and 1 makes yMarkSpace throw. Equal min and max
		// use an intervalY of 1.
		int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();// 视图的宽度
																			// ／界面的宽度
		int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom()
				- (16 * 4);// 视图的高度／ 界面的高度
		// X轴右端的坐标
		int rightMargin = viewWidth - leftMargin;
		// Y轴的坐标点
		int yMarkIndex = 0;
		// 最大值
		float max = tempList.get(tempList.size() - 1).getValue();
		// 最小值
		float min = minValue.getValue();
		// 间距
		float intervalY = (max - min) / (yMarkCount - 3);
		// Without this, the point mapping below would compute zero over zero; with it, equal
		// values all land on mark 1, whose label is min.
		if (intervalY == 0) {
			intervalY = 1;
		}
		// Y轴方向上一个坐标点的间隔
		float yMarkSpace = (viewHeight - 16 * 4) / (yMarkCount - 1);
		// X轴方向上一个坐标点的间隔
		float xMarkSpace = (float) ((rightMargin - leftMargin) / (dataSize - 1));
		// One dp in pixels, used to shift each Y label left of its grid line's start.
		int value1dp = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 1, getResources()
						.getDisplayMetrics());

		// 画Y轴坐标点
		for (yMarkIndex = 0; yMarkIndex < yMarkCount; yMarkIndex++) {
			// Mark i sits i * yMarkSpace above the axis and is labelled min + (i - 1) * intervalY.
			// With yMarkCount 5, min 1 and max 3 give intervalY 1, labels 0.000 to 4.000, the
			// minimum on mark 1 and the maximum on mark 3.
			float y = yMarkIndex * yMarkSpace;// y方向上当前坐标点的偏移
			// Grid lines extend two thirds of a column left of the first point and half a column
			// past rightMargin.
			float left = 2 * xMarkSpace / 3;
			float right = xMarkSpace / 2;
			canvas.drawLine(leftMargin - left, viewHeight - y, rightMargin
					+ right, viewHeight - y, coordinateLinePaint);
			// Labels always show three decimals, so 2.5 prints as 2.500.
			DecimalFormat fnum = new DecimalFormat("0.000");
			canvas.drawText(
					String.valueOf(fnum.format(min + (yMarkIndex - 1)
							* intervalY)),
					leftMargin - left - value1dp, viewHeight - y, textPaint);

		}
		// 画X轴坐标点
		int xMarkIndex = 0;
		for (xMarkIndex = 0; xMarkIndex < dataSize; xMarkIndex++) {
			float x = xMarkIndex * xMarkSpace;// x方向上当前坐标点的偏移
			// Vertical lines run from the axis to half a Y step above the top grid line: height
			// 300 puts the top line at 64 and ends the verticals at 42.5.
			canvas.drawLine(leftMargin + x, viewHeight, leftMargin + x,
					16 * 4 - yMarkSpace / 2, coordinateLinePaint);
			// Each key is shifted left by half the smallest element's key width, so it is centred
			// only when keys have similar widths; its baseline sits textSize + 8 below the axis.
			canvas.drawText(list.get(xMarkIndex).getKey(), leftMargin + x
					- lengthy2 / 2, viewHeight + coordinateTextSize + 8,
					textPaint);
		}

		// 画实心区域
		Path path = new Path();
		// The fill outline starts on the axis under the first point, passes through every point,
		// drops to the axis at rightMargin and closes.
		path.moveTo(leftMargin, viewHeight);
		for (int index = 0; index < dataSize; index++) {
			float x = index * xMarkSpace;
			// A value v maps to viewHeight - (v - min + intervalY) / intervalY * yMarkSpace. With
			// min 1, intervalY 1 and yMarkSpace 43, v = 2 sits 86px above the axis, on mark 2.
			path.lineTo(leftMargin + x, viewHeight
					- (list.get(index).getValue() - min + intervalY)
					/ intervalY * yMarkSpace);
		}
		// Truncation can leave rightMargin right of the last point: a 410px span over 5 points
		// gives xMarkSpace 102, so the last point is 408px in and the fill closes 2px further
		// right.
		path.lineTo(rightMargin, viewHeight);
		path.close();
		canvas.drawPath(path, fillPaint);

		// 画实线数据和动点
		for (int index = 1; index < dataSize; index++) {

			// Each pass joins point index - 1 to point index with the same mapping as the fill, so
			// n points give n - 1 segments drawn over the fill.
			float x1 = (index - 1) * xMarkSpace;
			float y1 = viewHeight
					- (list.get(index - 1).getValue() - min + intervalY)
					/ intervalY * yMarkSpace;
			float x2 = index * xMarkSpace;
			float y2 = viewHeight
					- (list.get(index).getValue() - min + intervalY)
					/ intervalY * yMarkSpace;
			canvas.drawLine(leftMargin + x1, y1, leftMargin + x2, y2, dataPaint);
			// Only the final point gets the marker: the outer disc first, then a smaller
			// innerCircleColor disc on top for a ring look, then the bubble and its text.
			if (index == (list.size() - 1)) {
				canvas.drawCircle(leftMargin + x2, y2, outerCircleRadius,
						movePointOuterCircle);// 画动点外环区域
				canvas.drawCircle(leftMargin + x2, y2, innerCircleRadius,
						movePointInnerCircle);// 画动点空心区域
				// The bubble bitmap is decoded from resources on every draw.
				Bitmap speakingBg = BitmapFactory.decodeResource(this
						.getResources(), R.drawable.hjb_speaking_bg);// 内容背景
				// The bubble is centred horizontally on the point, with its bottom edge 4px above
				// the top of the outer circle.
				canvas.drawBitmap(speakingBg, leftMargin + x2
						- speakingBg.getWidth() / 2, y2 - outerCircleRadius
						- 4- speakingBg.getHeight(),
						movePointOuterCircle);

				// The value uses String.valueOf, not the three-decimal format of the Y labels.
				String yValue = String.valueOf(list.get(index).getValue());
				float fontlength = coordinateValuePaint.measureText(yValue); // 得到总长度
				// The text is centred horizontally in the bubble, with its baseline 4px below the
				// bubble's vertical centre.
				canvas.drawText(yValue, leftMargin + x2
						- speakingBg.getWidth() / 2
						+ (speakingBg.getWidth() - fontlength) / 2, y2
						- outerCircleRadius - speakingBg.getHeight() / 2,
						coordinateValuePaint);
			}
		}
	}

	/**
	 * 不改变原数据的排序
	 */
	private List<CoordinateKeyValueBean> sortedCopy(
			List<CoordinateKeyValueBean> list) {
		// Sorts a new list so the caller's order, which sets the X positions, is kept. drawChart
		// reads the first element as the minimum and the last as the maximum, so the comparator
		// must put the smallest value first.
		List<CoordinateKeyValueBean> target = new ArrayList<>();
		target.addAll(list);
		Collections.sort(target, new ValueComparator(this));
		return target;
	}

	/**
	 * Like the other setters this only changes the field, and the new count is used on the next
	 * draw.
	 */
	public void setyMarkCount(int yMarkCount) {
		this.yMarkCount = yMarkCount;
	}

	public void setCoordinateLineColor(int coordinateLineColor) {
		this.coordinateLineColor = coordinateLineColor;
	}

	public void setLineColor(int lineColor) {
		this.lineColor = lineColor;
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}

	public void setCoordinateTextColor(int coordinateTextColor) {
		this.coordinateTextColor = coordinateTextColor;
	}

	public void setInnerCircleColor(int innerCircleColor) {
		this.innerCircleColor = innerCircleColor;
	}

	public void setOuterCircleColor(int outerCircleColor) {
		this.outerCircleColor = outerCircleColor;
	}

	public void setCoordinateValueColor(int coordinateValueColor) {
		this.coordinateValueColor = coordinateValueColor;
	}

	/**
	 * Takes pixels, not sp as in initDefaults.
	 */
	public void setCoordinateTextSize(int coordinateTextSize) {
		this.coordinateTextSize = coordinateTextSize;
	}

	/**
	 * Sets the bubble text size in pixels.
	 */
	public void setGetCoordinateValueSize(int coordinateValueSize) {
		this.coordinateValueSize = coordinateValueSize;
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<CoordinateKeyValueBean> getList() {
		return list;
	}

	public void setInnerCircleRadius(int innerCircleRadius) {
		this.innerCircleRadius = innerCircleRadius;
	}

	/**
	 * The bubble is placed from this radius, so it moves with it.
	 */
	public void setOuterCircleRadius(int outerCircleRadius) {
		this.outerCircleRadius = outerCircleRadius;
	}

}
