/*
 * ListView whose rows slide left to reveal a strip rightViewWidth wide on their right.
 * onInterceptTouchEvent records the DOWN point and row and closes an open row on release.
 * onTouchEvent settles the drag direction, then scrolls the row's content with scrollTo. On
 * release it opens the row if the drag passed half the strip and closes it otherwise. Opening and
 * closing are animated by SwipeScrollHandler messages. isRightViewShown, the previous and current
 * row views, and suppressClick are shared across these methods; suppressClick swallows the item
 * click that follows a close.
 */
package com.ralsarex.hjb.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ralsarex.hjb.AttrStyleRes;

/**
 * 带左右滑动的listView
 */
public class SwipeListView extends ListView {
	private View previousItemView;
	private View currentItemView;
	/**
	 * Divisor in the step calculation: each step moves 10/animationSpeed of the distance.
	 */
	private final int animationSpeed = 100;
	private final int touchSlop = 10;
	private float downY;
	private float downX;
	private int rightViewWidth;

	/**
	 * Null until a direction is decided, true for horizontal and false for vertical; reset on
	 * every DOWN.
	 */
	private Boolean swipeDirection;
	private boolean isRightViewShown;
	/** 是否禁用item的点击事件 */
	private boolean suppressClick;
	
	public SwipeListView(Context context) {
		this(context, null);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs,
				AttrStyleRes.Styleable.swipelistviewstyle);
		// Reads attribute index 0 of the styleable as a dimension, defaulting to 300px.
		rightViewWidth = (int) a.getDimension(0, 300);
		a.recycle();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		final float x = ev.getX();
		final float y = ev.getY();

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 每次按下时清空判断滑动方向的标识,并记录下点击位置
				swipeDirection = null;
				downX = x;
				downY = y;
				// A touch outside any row gives a negative position, and both row references stay
				// unchanged.
				int motionPosition = pointToPosition((int) downX, (int) downY);
				if (motionPosition >= 0) {
					// Children are indexed from the first visible row, so the adapter position is
					// offset by it.
					View currentView = getChildAt(motionPosition - getFirstVisiblePosition());
					// The previously touched row is kept so an open row can be closed when another
					// row is touched.
					previousItemView = currentItemView;
					currentItemView = currentView;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Closes the open row when the touch was on another row, or when isInRightArea
				// reports x left of the strip, e.g. width 1080, strip 300: x < 780.
				if (isRightViewShown && previousItemView != currentItemView) {
					closeItem(previousItemView);
				} else if (isRightViewShown && isInRightArea(x)) {
					closeItem(previousItemView);
				}
				break;
			case MotionEvent.ACTION_MOVE: {
				float dx = x - downX;
				float dy = y - downY;
				// Diagonal moves of at least 5px on both axes are taken here; a drag that stays
				// within 5px vertically is not intercepted by this check.
				if (Math.abs(dx) >= 5 && Math.abs(dy) >= 5) {
					return true; //直接在此处处理，不让上层的ListView获得点击事件
				}
				break;
			}
		}

		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		// closeItem sets the flag during the gesture; the next item click is swallowed and the
		// flag cleared.
		if (suppressClick) {
			suppressClick = false;
			return true;
		}
		return super.performItemClick(view, position, id);
	}

	private boolean isInRightArea(float x) {
		return x < getWidth() - rightViewWidth;
	}
	
	private boolean resolveSwipeDirection(float dx, float dy) {
		// Needs more than 30px and twice the other axis, e.g. dx 40, dy 15 is horizontal and dx
		// 20, dy 50 is vertical; smaller or diagonal moves stay undecided.
		if (Math.abs(dx) > 30 && Math.abs(dx) > Math.abs(dy) * 2) {
			swipeDirection = true;
			return true;
		} else if (Math.abs(dy) > 30 && Math.abs(dy) > Math.abs(dx) * 2) {
			swipeDirection = false;
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Cleared at the start of every touch event, so only a close made during this event's
		// handling suppresses the click.
		suppressClick = false;
		final float x = event.getX();
		final float y = event.getY();

		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE: {
				float dx = x - downX;
				float dy = y - downY;
				
				// While undecided, the move goes to ListView's own handling.
				if (swipeDirection == null && !resolveSwipeDirection(dx, dy)) {
					break;
				}
				
				if (swipeDirection) {
						if (isRightViewShown && previousItemView != currentItemView) {
							closeItem(previousItemView);
						}
						// Dragging an already open row continues from its open offset, e.g. strip
						// 300, dx +100 becomes -200 and scrolls to 200.
						if (isRightViewShown && previousItemView == currentItemView) {
							dx -= rightViewWidth;
						}

						// Only drags between 0 and the strip width move the row; other values
						// leave it where it is.
						if (currentItemView != null && dx < 0 && dx > -rightViewWidth) {
							currentItemView.scrollTo((int) -dx, 0);
						}
						
						// Consuming horizontal moves keeps the list from scrolling under the row.
						return true;
				} else { //滑动方向为上下滑动：将后侧的view关闭
					if (isRightViewShown) {
						closeItem(previousItemView);
					}
				}
				break;
			}
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				resetPressedState();
				// Any open row is closed on release before the current swipe decides whether to
				// open or close.
				if (isRightViewShown) {
					closeItem(previousItemView);
				}
				
				if (swipeDirection == null) {
					break;
				}
				
				if (swipeDirection) {
					/** 如果左移动大于右侧视图的一半 显示出来 */
					if ((downX - x) > (rightViewWidth / 2)) {
						openItem(currentItemView);
					} else {
						closeItem(currentItemView);
					}

					return true;
				}
				break;
		}

		return super.onTouchEvent(event);
	}

	private void resetPressedState() {
		if (currentItemView != null) {
			currentItemView.setPressed(false);
		}
		setPressed(false);
		refreshDrawableState();
	}

	/**
	 * A new handler is created for each open or close, so its fields hold one animation. The first
	 * message sets up the target, and each message moves the row one step and posts the next after
	 * 10 ms.
	 */
	@SuppressLint("HandlerLeak")
	class SwipeScrollHandler extends Handler {
		int scrollStep = 0;
		int startX;
		int targetX;
		View targetView;
		private boolean isScrolling = false; //是否处于移动中

		private void reset() {
			isScrolling = false;
			scrollStep = 0;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// A step of zero marks the first message of an animation; isScrolling ignores a second
			// setup while one is running.
			if (scrollStep == 0) {
				//处理重复多次发送Message
				if (isScrolling) {
					return;
				} else {
					isScrolling = true;
				}

				targetView = (View) msg.obj;
				startX = msg.arg1;
				targetX = msg.arg2;

				/** 把滑动分为10次 */
				scrollStep = (int) ((10 * (targetX - startX) * 1.0 + 0) / animationSpeed);
				// The step is a tenth of the distance, e.g. 0 to 300 gives 30px.
				if (scrollStep < 0 && scrollStep > -1) {
					scrollStep = -1;
				} else if (scrollStep > 0 && scrollStep < 1) {
					scrollStep = 1;
				}
				// Distances under 10px truncate to a step of 0, e.g. 5px gives 0.5 and then 0, so
				// they jump straight to the target.
				if (Math.abs(targetX - startX) < 10) {
					targetView.scrollTo(targetX, 0);
					reset();
					return;
				}
			}

			startX += scrollStep;

			// Ends when the position passes the target, then snaps to it, e.g. 0 to 300 by 30
			// reaches 300 on the tenth step and finishes on the eleventh.
			boolean finished = ((scrollStep > 0 && startX > targetX) || (scrollStep < 0 && startX < targetX));

			if (finished) {
				startX = targetX; //将startX设置为targetX
			}

			targetView.scrollTo(startX, 0);

			// Redraws the list, not only the moved row.
			invalidate();

			if (!finished) {
				// Follow-up messages carry no data; the nonzero step makes them skip setup and use
				// the stored fields.
				sendEmptyMessageDelayed(0, 10);
			} else {
				// Zeroing the step lets the next message start a new setup.
				reset();
			}
		}
	}

	/** 把隐藏部分显示出来 */
	private void openItem(View currentItemView) {
		// isRightViewShown is set only when there is a row to open.
		Message msg = new SwipeScrollHandler().obtainMessage();
		msg.obj = currentItemView;
		if (currentItemView != null) {
			msg.arg1 = currentItemView.getScrollX();
			msg.arg2 = rightViewWidth;
			msg.sendToTarget();
			isRightViewShown = true;
		}
	}

	/** 把隐藏部分关闭 */
	private void closeItem(View v) {

		if (v != null) {
			Message msg = new SwipeScrollHandler().obtainMessage();
			msg.obj = v;
			msg.arg1 = v.getScrollX();
			msg.arg2 = 0;
			msg.sendToTarget();
			isRightViewShown = false;
			// The item click that ends this gesture should only close the row, so it is
			// suppressed.
			suppressClick = true;
		}
	}

	/**
	 * 获取右侧部分View的宽度
	 * 
	 * @return
	 */
	public int getRightViewWidth() {
		return rightViewWidth;
	}

	/**
	 * 设置右侧部分View的宽度
	 * 
	 * @param rightViewWidth
	 */
	public void setRightViewWidth(int rightViewWidth) {
		// The new width applies to later drags and animations; an open row keeps its current
		// scroll.
		this.rightViewWidth = rightViewWidth;
		invalidate();
	}

}
