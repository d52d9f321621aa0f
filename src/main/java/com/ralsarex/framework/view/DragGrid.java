/*
 * GridView whose items can be reordered by dragging. Each ACTION_DOWN installs a
 * DragLongClickListener built from that event, and startDrag or startDragFromBitmap floats a copy
 * of the item in a WindowManager window. While that window exists, onTouchEvent moves it with the
 * finger and calls reorderItems. reorderItems slides the items between the drag and drop cells
 * with animations, and when the animation for the drop cell ends it swaps the two entries in the
 * DragAdapter. On up or cancel, the floating view is removed and onDrop tells the adapter which
 * position to hide; dragPosition, dropPosition and startPosition carry state across these steps.
 */
package com.ralsarex.framework.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.ImageView;

import com.ralsarex.hjb.adapter.DragAdapter;
import com.ralsarex.framework.util.ScreenUtils;

/***
* <p>Title:DragGrid.java </p>
* Description:可拖动排序的GridView
*/
public class DragGrid extends GridView {
	 /**
	  * Position of the neighbour currently being given an animation inside reorderItems.
	  */
	 private int holdPosition;  //现在所在的位置
	 /**
	  * Adapter position the dragged item currently occupies; it is reset to startPosition on each
	  * reorder and moved to dropPosition when the swap animation ends.
	  */
	 public int dragPosition;  //正在拖动的项的位置
	 int dropPosition;   //放置的位置
	 public int downY;  //手指点击位置
	 public int downX;
	 
	 public int lastX;
	 public int lastY;
	 
	 /**
	  * Position where the drag began; reorderItems measures each offset from it.
	  */
	 int startPosition ;
	 
	 /**
	  * toString of the animation for the item landing on dropPosition; the end of that animation
	  * triggers the adapter swap.
	  */
	 String  lastAnimation;
	 private  View dragView = null;
	 ViewGroup dragParent = null;
	 /**
	  * Item count taken from the adapter on each measure; reorderItems ignores positions at or
	  * beyond it.
	  */
	 int listSize ;
	 int itemWidth;
	 int itemHeight;
	 Vibrator vibrator;
	 int scrollOffset;
	 
	 private WindowManager windowManager = null;
	 private WindowManager.LayoutParams dragLayoutParams = null;
	 /**
	  * Column count used by the row tests in reorderItems, which also use a literal 4 and 3 that
	  * match it.
	  */
	 int columnCount = 4;
	 int dragOffsetY;
	 int dragOffsetX;
	 
	 boolean isMoving = false;

	 /**
	  * Size factor applied to the floating copy; 1 keeps the item's own size.
	  */
	 private double scale = 1;  //放大
	 /**
	  * Gap in dip that init converts to pixels for the horizontal slide distance; offsetY is used
	  * as given.
	  */
	 private int offsetX = 15  ; //放大后的x位移，默认15dip
	 private int offsetY = 15  ; //放大后的y位移
	 
	 private boolean locked = false; //是否上锁
	 
     boolean canMoving = false;
	
	public DragGrid(Context context) {
		super(context);
		init(context);
	}
	public DragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	public DragGrid(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	public void init(Context context){
		vibrator = (Vibrator)context.getSystemService(context.VIBRATOR_SERVICE);
		offsetX = ScreenUtils.dip2px(context, offsetX);
	}
	
    int touchSlop;
    
    int touchOffsetX;
    int touchOffsetY;
    int  hoverOffsetX;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			Log.e("demo", "onInterceptTouchEvent+========================");

			downX = (int)ev.getX();
			downY = (int)ev.getY();
			lastX = (int)ev.getX();
			lastY = (int)ev.getY();
						
			// Each down event replaces the long-click listener with a new one built from that
			// event.
			setOnItemClickListener(ev);
		}	
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
        // Drag handling applies only while a floating view exists and a position is being dragged;
        // otherwise events go straight to the base grid.
        if (dragView != null && dragPosition != INVALID_POSITION) {   //正在拖拽时处理
        	super.onTouchEvent(ev);
			int x = (int)ev.getX();
			int y = (int)ev.getY();
			switch(ev.getAction()){
				case MotionEvent.ACTION_DOWN:
					Log.e("demo", "onTouchEvent_down+++++++++++++++++++++++");
					downX = (int)ev.getX();
					lastX = (int)ev.getX();
					downY = (int)ev.getY();
					lastY = (int)ev.getY();
			
					break;
				case MotionEvent.ACTION_MOVE:
					{
					        Log.e("demo", "onTouchEvent_move++++++=================" + isMoving);
							
							moveDragView(x, y , (int)ev.getRawX(), (int)ev.getRawY());
							// Reordering is skipped while isMoving is set, but the floating view
							// still follows the finger.
							if(!isMoving)
								reorderItems(x, y);
							int tempPos = pointToPosition(x, y);
							if(tempPos != INVALID_POSITION){
								
							}
							
							
					}
									
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					Log.e("demo", "onTouchEvent_up--------------------------");
					
					// Up and cancel both end the drag: the floating view goes away, the adapter
					// learns the drop cell, and parents may intercept touches again.
					removeDragView();
					
					onDrop(x,y);
					
					//解决被拦截的onTouchEvent不响应的问题
					requestDisallowInterceptTouchEvent(false);
					break;
			}

        }
		return super.onTouchEvent(ev);
	}

	private void moveDragView(int x, int y , int rawX, int rawY){
		  if(dragView != null){
			  dragLayoutParams.alpha = 0.6f;
			  // The window is laid out in screen coordinates, so the raw touch point minus the
			  // touch offsets keeps the copy at the same spot under the finger.
			  dragLayoutParams.x = rawX - touchOffsetX;
			  dragLayoutParams.y = rawY - touchOffsetY;
			  
			  windowManager.updateViewLayout(dragView, dragLayoutParams); 
		  }
	  }

	private void onDrop(int x, int y) {
		int tempPostion = pointToPosition(x, y);
		
		Log.e("test", "tempPostion:"+tempPostion+";startPosition:"+startPosition+";dragPosition:"+dragPosition+";dropPosition:"+dropPosition+";holdPosition:"+holdPosition);
		// If the finger is over no item, the cell the dragged item last moved to is hidden
		// instead.
		int hidePosition = tempPostion == INVALID_POSITION? dragPosition:tempPostion ;
		
		dropPosition = tempPostion;
		
		DragAdapter adapter = ((DragAdapter)getAdapter());
		
		adapter.setHidden(true);
		adapter.setHidePosition(hidePosition);//接受过手指最好一次悬浮的位置，也就是最后屏幕上显示的位置
		adapter.setDragEnabled(true);
		
		adapter.notifyDataSetChanged();
		
	}

	
	public void  setOnItemClickListener(MotionEvent ev){
		 setOnItemLongClickListener(new DragLongClickListener(this, ev));
    }

    /**
     * 准备拖动，初始化拖动项的图像
     * @param bm
     * @param x
     * @param y
     */
   public  void startDragFromBitmap(Bitmap bm, int x , int y){
   		 // Any earlier floating view is removed first, so at most one exists.
   		 removeDragView();

	     dragLayoutParams = new WindowManager.LayoutParams(); 
	     dragLayoutParams.gravity = Gravity.TOP|Gravity.LEFT;
	     dragLayoutParams.x = x - touchOffsetX;
		 dragLayoutParams.y = y - touchOffsetY;
	     dragLayoutParams.width = (int) (scale * bm.getWidth());   
	     dragLayoutParams.height = (int) (scale * bm.getHeight());
	     // The window is neither focusable nor touchable, so touch events keep reaching the grid
	     // underneath while the copy follows the finger.
	     dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE  
	         | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE    
	         | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON   
	         | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;  

	     dragLayoutParams.format = PixelFormat.TRANSLUCENT;  
	     dragLayoutParams.windowAnimations = 0;  
	
         ImageView iv = new ImageView(getContext());
	    iv.setImageBitmap(bm);  
	    windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
	    windowManager.addView(iv, dragLayoutParams);  
	    dragView = iv;
   }
   
   /**
    * 准备拖动，初始化拖动项
    */
  public void startDrag(View view, int x, int y){
		  removeDragView();

	      dragLayoutParams = new WindowManager.LayoutParams(); 
	      dragLayoutParams.gravity = Gravity.TOP|Gravity.LEFT;
	      dragLayoutParams.x = x - touchOffsetX;
		  dragLayoutParams.y = y - touchOffsetY;
	      dragLayoutParams.width = (int) (scale * view.getWidth()); 
	      dragLayoutParams.height = (int) (scale * view.getHeight()); 
	      dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE  
	          								| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE    
	          								| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON   
	          								| WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;  
	
	      dragLayoutParams.format = PixelFormat.TRANSLUCENT;  
	      dragLayoutParams.windowAnimations = 0;  
	
	      windowManager = (WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE);
	      // The given view is attached as it is, so it must not already have a parent.
	      windowManager.addView(view, dragLayoutParams);  
	      dragView = view;
	 }

	  private void removeDragView(){
		  if(dragView != null){
	    	  windowManager.removeView(dragView);
	    	  dragView = null;
	      }
	  }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
    	// Measuring AT_MOST with Integer.MAX_VALUE >> 2, the largest size a MeasureSpec can carry,
    	// lets the grid lay out every row at full height inside a scrolling parent.
    	super.onMeasure(widthMeasureSpec, 
    						   MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    	// The adapter must be a DragAdapter before the first measure, or the cast fails.
    	listSize = ((DragAdapter)getAdapter()).getDataSize();
    }
    
     

    /**
     * 使适配器的拖动操作无效化
     */
	 final void disableAdapterDrag(){
	      ((DragAdapter)getAdapter()).setDragEnabled(false);
	 }
	 
	 
	/**
	 * 生成子项的动画
	 */
	public Animation createMoveAnimation(float x, float y){
 		// The translation is given in fractions of the child's own size, so a value of 1.2 moves
 		// it 1.2 widths. setFillAfter keeps the child at its end point once the 300 ms animation
 		// finishes.
 		TranslateAnimation animation = 
		      new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,  
		    		                        Animation.RELATIVE_TO_SELF, x,
		    		                        Animation.RELATIVE_TO_SELF, 0,
		    		                        Animation.RELATIVE_TO_SELF, y);
		   animation.setFillAfter(true);
		   animation.setDuration(300);
		   return animation;
 	}
	
	/**
	 * 拖动过程中调整位置（此操作只几乎时候交换dragPosition和dropPosition的位置，在dragview刚按下时保存的原位置是不会变的）
	 * @param x
	 * @param y
	 */
	 
	 public void reorderItems(int x , int y){
		 int tempPos = pointToPosition(x, y);
		 // Acts only when the finger is over a real item other than the one being dragged.
		 if(tempPos < listSize  && tempPos != -1 &&  tempPos != dragPosition )
		 {
			 dropPosition = tempPos;
			 {
				 dragPosition = startPosition;
			 }
			 
			 
			 // dragPosition was just set to startPosition, so the first test is false and offset
			 // is dropPosition - dragPosition. It is positive when dragging forward and negative
			 // when dragging backward.
			 int offset =  ((dragPosition != startPosition) && (dragPosition == dropPosition)) ? 0 : dropPosition - dragPosition;
			 
			 if(offset != 0){
			   int absOffset = Math.abs(offset);
               
			   if(tempPos != dragPosition)
			   {

					Log.e("test", "OnMove+++++++++++++++++++++++++++++++++++++++++");



		            //隐藏拖动项
		       	    ViewGroup oldView = (ViewGroup) getChildAt(dragPosition);
		       	    
					// getChildAt takes a child index and is used here with an adapter position;
					// the dragged cell is hidden while its copy floats.
					oldView.setVisibility(View.INVISIBLE);

			   
			   int fromX = offsetX;
			   
			   int fromY = offsetY;

			// Slide distance in item sizes, one cell plus the gap; for example, offsetX 30 px and
			// itemWidth 150 give 1.2.
			float  x_vlaue = ((float)fromX/(float)itemWidth ) + 1.0f;
			float y_vlaue = ((float)fromY/(float)itemHeight ) + 1.0f;

			 	Log.d("x_vlaue","x_vlaue = " + x_vlaue);

			   for(int i = 0;i < absOffset;i++){
				    float moveX = 0;
			    	float moveY = 0;
				   
		    	    //获取需要移动的子项
			    	ViewGroup tempView ;
			        
		    	    Animation  tempAnimation;
		    	    
		    	    // In a forward drag, each item from dragPosition+1 to dropPosition moves back
		    	    // one cell. Dragging from 2 to 5 with 4 columns: item 3, in the same row,
		    	    // moves left. Item 4 starts a new row (4 % 4 == 0), so it moves up a row and
		    	    // three cells right, to the end of row 0. Item 5 moves left.
		    	    if(offset > 0) {
		    	    	  holdPosition = dragPosition + i + 1;

		    	    		  //相差一行时，是否换行
			    	    	  if((dragPosition/columnCount) == (holdPosition/columnCount)){
			    	    		  moveX = -x_vlaue;
			    	    		  moveY = 0f;
			    	    	  }else{
			    	    		 if(holdPosition%4 == 0){
			    	    			 moveY = -y_vlaue;
			    	    			 moveX = 3*x_vlaue;
			    	    		 }else {
			    	    			 moveX = -x_vlaue;
				    	    		 moveY = 0f;
			    	    		 }
			    	    	  }
		    	    	  
		    	    }else{
		    	    	 // A backward drag mirrors this: items move right, and an item in the last
		    	    	 // column ((holdPosition + 1) % 4 == 0) drops a row and moves three cells
		    	    	 // left. Dragging from 5 to 2: item 4 moves right, item 3 goes down to the
		    	    	 // start of row 1, and item 2 moves right.
		    	    	 holdPosition = dragPosition - i - 1;

 		    	    	 //相差一行时，是否换行
			    	     if( ( dragPosition /columnCount) == (holdPosition /columnCount)){
				    		  moveX = x_vlaue;
				    		  moveY = 0f;
				    	 }else{
				    		 if((holdPosition + 1)%4 == 0){
				    			 moveY = y_vlaue;
				    			 moveX = -3*x_vlaue;
				    		 }else {
				    			 moveX = x_vlaue;
					    		 moveY = 0f;
				    		 }
				    	 }
		    	    }  
		    	    
		    	   	tempView = (ViewGroup) getChildAt(holdPosition);
		    	    tempAnimation = createMoveAnimation(moveX, moveY);
		    	    
		    	    tempView.startAnimation(tempAnimation);
		    	    
		    	    // Only the animation of the item at dropPosition is recorded, so the swap
		    	    // below runs once per reorder.
		    	    if(holdPosition == dropPosition)
		    	    	lastAnimation = tempAnimation.toString();
		    	    
		    	    tempAnimation.setAnimationListener(new Animation.AnimationListener() {
						
						@Override
						public void onAnimationStart(Animation animation) {
						}
						
						@Override
						public void onAnimationRepeat(Animation animation) {
						}
						
						@Override
						public void onAnimationEnd(Animation animation) {
							// When that animation ends, the adapter swaps the dragged entry into
							// dropPosition and dragPosition follows it.
							if(animation.toString().equals(lastAnimation)){
								Log.e("test", "adapter.exchang:"+dragPosition+";"+dropPosition);
								
								((DragAdapter)getAdapter()).exchange(dragPosition, dropPosition);
								dragPosition = dropPosition;
							}
							
						}
			    	});
		    	}	
		   }
			}
	  }
	 }
	 
	 public void setCanMoving(boolean canMoving){
		 this.canMoving = canMoving;
	 }
	 
	 public int getListSize(){
		 return listSize;
	 }

}
