/*
 * Draws a two-state switch from three bitmaps, a background for each state plus a thumb, and lets
 * the user drag the thumb. While dragging, onTouch tracks the finger in thumbX. On release or
 * cancel it sets the state from the half of the background where the finger ended, and notifies
 * the listener when the state really changed. onDraw picks the background and the thumb position
 * from dragging, thumbX and switchState. Outside the layout editor, drawing and touch read bitmaps
 * that only setImageResource sets.
 */
package com.ralsarex.hjb.pub.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MySwitchBtn extends View implements View.OnTouchListener {

    /**
     * 开关正在被拖动的标志
     */
    private boolean dragging = false;
    /**
     * 当前开关的状态
     */
    private boolean switchState = false;
    /**
     * 两幅背景图片
     */
    private Bitmap onImage, offImage;
    /**
     * 游标
     */
    private Bitmap thumbImage;
    /**
     * 开关两种状态的区域
     */
    private Rect onRect, offRect;
    /**
     * 游标当前的横坐标
     */
    private float thumbX;
    /**
     * 点击时的横坐标
     */
    private float downX;
    /**
     * 开关的监听器（切换触发）
     */
    private OnSwitchListener switchListener;
    /**
     * 是否已经设置了监听器
     */
    private boolean hasListener = false;

    /**
     * 背景的id
     */
    private int imageResId;

    public MySwitchBtn(Context context) {
        super(context);
        init();
    }

    public MySwitchBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnTouchListener(this);
        // Placeholder 100x80 bitmaps let the layout editor measure and draw the view without real
        // resources.
        if (isInEditMode()) {// 编辑模式下，初始化bitmap
            offImage = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
            onImage = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
            thumbImage = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
            // 初始化两个不同状态所点击的区域
            onRect = new Rect(onImage.getWidth() - thumbImage.getWidth(), 0,
                    onImage.getWidth(), thumbImage.getHeight());
            offRect = new Rect(0, 0, thumbImage.getWidth(),
                    thumbImage.getHeight());
        }
    }

    /**
     * 设置背景图片
     *
     * @param offResId 关闭的图标
     * @param onResId 打开的图标
     * @param thumbResId 中央图标
     */
    public void setImageResource(int offResId, int onResId, int thumbResId) {
        imageResId = offResId;
        offImage = BitmapFactory.decodeResource(getResources(), offResId);
        onImage = BitmapFactory.decodeResource(getResources(), onResId);
        thumbImage = BitmapFactory.decodeResource(getResources(), thumbResId);
        // 初始化两个不同状态所点击的区域
        onRect = new Rect(onImage.getWidth() - thumbImage.getWidth(), 0,
                onImage.getWidth(), thumbImage.getHeight());
        offRect = new Rect(0, 0, thumbImage.getWidth(), thumbImage.getHeight());
    }

    /**
     * 设置开关状态
     */
    public void setSwitchState(boolean enable) {
        // Changes only the state; nothing is redrawn until something else invalidates the view.
        switchState = enable;
    }

    /**
     * 获得开关状态
     */
    public boolean getSwitchState() {
        return switchState;
    }

    /**
     * 即时设置开关
     */
    public void setSwitchStateInstant(boolean state) {
        // Resetting thumbX clears any leftover drag position before the redraw.
        thumbX = 0;
        switchState = state;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Matrix matrix = new Matrix();
        Paint paint = new Paint();
        float x = 0;
        // 根据游标的位置绘图
        if (dragging) {
            // While dragging, the background follows the finger: left of the midpoint draws
            // onImage, otherwise offImage.
            if (thumbX < (offImage.getWidth() / 2)) {
                canvas.drawBitmap(onImage, matrix, paint);
            } else {
                canvas.drawBitmap(offImage, matrix, paint);
            }
        } else if (switchState) {
            // 绘制背景图
            canvas.drawBitmap(offImage, matrix, paint);
        } else {
            canvas.drawBitmap(onImage, matrix, paint);
        }
        // 是否是拖动动作
        if (dragging) {
            if (thumbX > offImage.getWidth()) {
                // Past the right edge the thumb stays at the end. Otherwise it is centred on the
                // finger; for example, thumbX 30 with a thumb 40 wide gives x 10.
                x = offImage.getWidth() - thumbImage.getWidth();
            } else {
                x = thumbX - thumbImage.getWidth() / 2;
            }
        } else {
            if (switchState) {
                // At rest the thumb sits at the stored on or off position.
                x = onRect.left;
            } else {
                x = offRect.left;
            }
        }
        // 处理绘图位置超出边界的情况
        if (x < 0) {
            x = 0;
        } else if (x > offImage.getWidth() - thumbImage.getWidth()) {
            x = offImage.getWidth() - thumbImage.getWidth();
        }
        // 绘制中间图标
        canvas.drawBitmap(thumbImage, x, 0, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (offImage == null) {
            offImage = BitmapFactory.decodeResource(getResources(), imageResId);
        }
        // The size always equals the off background bitmap, whatever the parent's measure specs
        // ask for.
        int width = offImage.getWidth();
        int height = offImage.getHeight();
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press outside the background bitmap is not handled: dragging does not start
                // and no redraw is requested.
                if ((event.getX() > offImage.getWidth())
                        || (event.getY() > offImage.getHeight())) {
                    return false;
                }
                dragging = true;
                downX = event.getX();
                thumbX = downX;
                break;
            case MotionEvent.ACTION_MOVE:
                thumbX = event.getX();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragging = false;
                boolean preState = switchState;
                // The integer half of the background width decides the state. With a width of 100,
                // a release at 50 or more turns the switch on, and below 50 turns it off.
                if (thumbX >= (offImage.getWidth() / 2)) {
                    switchState = true;
                } else {
                    switchState = false;
                }
                // The listener hears only real changes, not a release that leaves the state as it
                // was.
                if (hasListener && preState != switchState) {
                    switchListener.onSwitchChanged(switchState);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /**
     * 设置开关的响应事件
     */
    public void setOnSwitchListener(OnSwitchListener listener) {
        this.switchListener = listener;
        hasListener = true;
    }

    public interface OnSwitchListener {
        /**
         * 开关状态变换触发的事件
         */
        public void onSwitchChanged(boolean state);
    }
}
