/*
 * Runs a 3×3 gesture pad. onSizeChanged places the nine points in a centered square, onTouchEvent
 * collects points into selected as the finger passes near them, and finishPattern turns that chain
 * into an index array on release. The array is compared with mIndexs, which status 0 fills from
 * the first drawing and status 1 expects from setmIndexs, and the result goes to the listener.
 * onDraw paints the joining line and the marked circles, using the error color after a mismatch
 * until the next touch starts over.
 */
package com.ralsarex.screenlock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ralsarex.screenlock.a.Point;
import com.ralsarex.screenlock.b.GestureUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 3×3 手势密码控件。点的编号按行从0到8。
 * <p>
 * status 0（默认，设置手势）：第一次画完的手势被记下并通过 onPatternComplete 交出，之后每次画完与它比较，
 * 一致则 onPatternComplete，不一致则 onPatternMismatch。
 * status 1（校验手势）：画完与 setmIndexs 给的手势比较，一致则 onPatternComplete，不一致则剩余次数减一后
 * onPatternMismatch。
 */
public class CustomLockView extends View {

    /**
     * A pattern must join at least this many points; shorter ones are dropped without a callback.
     */
    private static final int MIN_POINTS = 2;

    private static final int COLOR_NORMAL = Color.argb(160, 0xff, 0xff, 0xff);
    private static final int COLOR_SELECTED = Color.rgb(0xd4, 0xa1, 0x5a);
    private static final int COLOR_ERROR = Color.rgb(0xf1, 0x3f, 0x2f);

    /**
     * Each Point's index is fixed at construction as row i / 3, column i % 3, and its position is
     * set in onSizeChanged.
     */
    private final Point[] points = new Point[9];
    /**
     * Joining order of the current drawing; select adds a point only if it is not already here, so
     * no point appears twice.
     */
    private final List<Point> selected = new ArrayList<Point>();
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private OnPatternListener listener;
    /**
     * The target pattern; in status 0 it stays set after the first drawing, so every later drawing
     * is a confirmation.
     */
    private int[] mIndexs;
    /**
     * Lowered by one on each status-1 mismatch; the caller reads it through getErrorTimes.
     */
    private int errorTimes = 5;
    /**
     * When false, neither the line nor the filled marks are drawn, so only plain circles show.
     */
    private boolean showLine = true;
    private int status = 0;

    private float radius;
    private float moveX;
    private float moveY;
    /**
     * True between DOWN and UP or CANCEL; MOVE and UP are ignored otherwise.
     */
    private boolean drawing;
    /**
     * Set by a mismatch and cleared by the next DOWN.
     */
    private boolean error;

    public CustomLockView(Context context) {
        this(context, null);
    }

    public CustomLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomLockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (int i = 0; i < points.length; i++) {
            points[i] = new Point();
            points[i].index = i;
        }
        circlePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnCompleteListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /**
     * 设置要校验的手势（status 1 时使用）
     */
    public void setmIndexs(int[] indexs) {
        this.mIndexs = indexs;
    }

    public void setErrorTimes(int errorTimes) {
        this.errorTimes = errorTimes;
    }

    /**
     * 剩余可输入次数
     */
    public int getErrorTimes() {
        return errorTimes;
    }

    /**
     * 是否显示手势轨迹
     */
    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
        invalidate();
    }

    /**
     * 0 设置手势，1 校验手势
     */
    public void setStatus(int status) {
        // Read only in finishPattern, so a change applies from the next completed drawing.
        this.status = status;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        // Square unless the height is fixed.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // Example: width 600 with an AT_MOST height of 400 gives 400; an unspecified height
            // gives a 600 square.
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? Math.min(width, height) : width;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The grid uses the smaller padded side and is centered along the other; for 600×800 with
        // no padding, side is 600, cell is 200 and top is 100, so point 4 lands at (300, 400).
        float side = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float cell = side / 3f;
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - side) / 2f;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - side) / 2f;
        for (int i = 0; i < points.length; i++) {
            points[i].x = left + cell * (i % 3 + 0.5f);
            points[i].y = top + cell * (i / 3 + 0.5f);
        }
        // For cell 200, radius is 60 and the hit radius is 78, well short of the 200 spacing, and
        // the strokes are 5 and 10 px wide.
        radius = cell * 0.3f;
        circlePaint.setStrokeWidth(Math.max(2f, radius / 12f));
        linePaint.setStrokeWidth(Math.max(3f, radius / 6f));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled view does not take the touch, so no pattern starts.
            return false;
        }
        moveX = event.getX();
        moveY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each DOWN starts a fresh pattern and clears the error highlight.
                clearPattern();
                drawing = true;
                select(moveX, moveY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    select(moveX, moveY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    drawing = false;
                    // The UP position is checked too, so a point first reached in the final event
                    // still counts.
                    select(moveX, moveY);
                    finishPattern();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                // A cancelled gesture is discarded without any callback.
                clearPattern();
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void clearPattern() {
        selected.clear();
        error = false;
    }

    private void select(float x, float y) {
        for (Point point : points) {
            // The first unselected point in index order within 1.3 radii wins, and at most one new
            // point, plus its middle, is added per event.
            if (!selected.contains(point) && GestureUtil.isWithinRadius(point.x, point.y, radius * 1.3f, x, y)) {
                if (!selected.isEmpty()) {
                    // A straight stroke over a point in between (e.g. 0 to 2 over 1) joins that
                    // point too.
                    Point last = selected.get(selected.size() - 1);
                    // The middle point exists only when both sums are even; for 0 and 8, row 2 and
                    // col 2 give index 1 * 3 + 1 = 4, while for 0 and 4 row 1 is odd, so nothing
                    // is added.
                    int row = last.index / 3 + point.index / 3;
                    int col = last.index % 3 + point.index % 3;
                    if (row % 2 == 0 && col % 2 == 0) {
                        Point middle = points[row / 2 * 3 + col / 2];
                        if (!selected.contains(middle)) {
                            selected.add(middle);
                        }
                    }
                }
                selected.add(point);
                return;
            }
        }
    }

    private void finishPattern() {
        // A drawing that is too short is dropped silently, and in status 1 it costs no attempt.
        if (selected.size() < MIN_POINTS) {
            clearPattern();
            return;
        }
        int[] password = new int[selected.size()];
        for (int i = 0; i < password.length; i++) {
            password[i] = selected.get(i).index;
        }
        // A first drawing in status 0 becomes the target and is reported as complete; later
        // drawings are compared with it.
        if (status == 0 && mIndexs == null) {
            // First drawing while setting: remembered for the confirming drawing.
            mIndexs = password;
            if (listener != null) {
                listener.onPatternComplete(password);
            }
        } else if (Arrays.equals(password, mIndexs)) {
            if (listener != null) {
                listener.onPatternComplete(password);
            }
        } else {
            error = true;
            // Only status 1 uses up attempts; in status 0 a mismatch just asks for another
            // drawing.
            if (status == 1) {
                errorTimes--;
            }
            if (listener != null) {
                listener.onPatternMismatch();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same color is used for the line and the marked circles.
        int activeColor = error ? COLOR_ERROR : COLOR_SELECTED;
        if (showLine && !selected.isEmpty()) {
            linePaint.setColor(activeColor);
            Point previous = null;
            for (Point point : selected) {
                if (previous != null) {
                    canvas.drawLine(previous.x, previous.y, point.x, point.y, linePaint);
                }
                previous = point;
            }
            // While drawing, a line follows the finger from the last joined point.
            if (drawing) {
                canvas.drawLine(previous.x, previous.y, moveX, moveY, linePaint);
            }
        }
        for (Point point : points) {
            // With showLine off, selected points look the same as the others.
            boolean marked = showLine && selected.contains(point);
            circlePaint.setColor(marked ? activeColor : COLOR_NORMAL);
            circlePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(point.x, point.y, radius, circlePaint);
            if (marked) {
                circlePaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(point.x, point.y, radius / 3f, circlePaint);
            }
        }
    }

    /**
     * 手势绘制结果
     */
    public interface OnPatternListener {

        /**
         * @param password 依次连接的点的编号（0-8）
         */
        void onPatternComplete(int[] password);

        void onPatternMismatch();
    }
}
