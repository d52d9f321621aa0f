/*
 * Draws a vertical step-progress list: node images stacked from the top at the left padding,
 * linked by vertical lines, with an optional title and subtitle to the right of each node. Nodes 0
 * to progress use the handled images and light-colored text; later nodes use the unhandled image
 * at the same index and the unhandled colors. The setters only store state; setHandledNodes must
 * run before the view is measured with a non-exact height or drawn, because onMeasure reads
 * handledBitmaps without a null check and onDraw draws nothing without it. onMeasure and onDraw
 * both write back defaults: they clamp progress to the last handled index and set a zero spacing
 * to 48dp.
 */
package com.ralsarex.hjb.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.hjb.VehicleApp;

/**
 * 流程进度条<br>
 * <br>
 * 1.获取已经完成的进度点和未完成的进度点的图片<br>
 * <br>
 *
 */
public class NodeProgress extends View {

	private Bitmap[] handledBitmaps;   //已完成的进度点图片
	private Bitmap[] unhandledBitmaps; //未完成的进度点图片
	private Paint bitmapPaint = new Paint(); //画图片的paint
	private Paint linePaint = new Paint(); //画连接线的paint
	private Paint textPaint = new Paint(); //画标题的paint
	private Paint subTextPaint = new Paint(); //画副标题的paint

	private int nodeHeight;						//进度点的高度
	private int nodeWidth;						//进度点的宽度
	private int nodeSpacing;					//每两个点之间的间距
	private int progress;						//当前完成的进度点
	/**
	 * Lines are drawn below node i only while i is less than this, so the last node gets none.
	 */
	private int lastHandledIndex;				//获取已完成进度点的传入的最后一个点的下标

	/** 获取进度点旁边的文字数组，一个node对应一个数组 */
	private String[] nodeTexts;
	/** 获取进度点旁边的副文字数组，一个node对应一个数组 */
	private String[] nodeSubTexts;
	/** 已完成的进度点旁边的标题颜色 */
	private int handledTextColor;
	/** 未完成的进度点旁边的标题颜色 */
	private int unhandledTextColor;
	/** 已完成的进度点旁边的副标题颜色 */
	private int handledSubTextColor;
	/** 未完成的进度点旁边的副标题颜色 */
	private int unhandledSubTextColor;
	/** 进度点旁边的标题字体大小 */
	private int textSize;
	/** 进度点旁边的副标题字体大小 */
	private int subTextSize;
	
	/**
	 * Set to true in onDraw once non-empty texts are seen; nothing in this class sets them back to
	 * false.
	 */
	private boolean hasTexts;
	private boolean hasSubTexts;

	public NodeProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		textPaint.setAntiAlias(true);//抗锯齿
		subTextPaint.setAntiAlias(true);
	}

	/**
	 * 设置已完成的进度点图片<br>
	 * 尽量设置上下有一定的透明度，左右透明度最小<br>
	 *
	 * @param resIds
	 */
	public void setHandledNodes(int... resIds) {
		// Null or empty input keeps whatever images were set before.
		if(resIds == null || resIds.length <= 0) {
			return;
		}
		handledBitmaps = new Bitmap[resIds.length];
		for(int i=0; i<resIds.length; i++) {
			handledBitmaps[i] = BitmapFactory.decodeResource(getResources(), resIds[i]);
		}
		lastHandledIndex = resIds.length-1;
		// The color is overwritten in onDraw by the sampled light color; only the 4dp stroke width
		// lasts.
		linePaint.setColor(Color.GREEN);
		linePaint.setStrokeWidth(ScreenUtils.dip2px(getContext(), 4));
	}

	/**
	 * 设置未完成的进度点图片
	 *
	 * @param resIds
	 */
	public void setUnhandleNodes(int... resIds) {
		if(resIds == null || resIds.length <= 0) {
			return;
		}
		unhandledBitmaps = new Bitmap[resIds.length];
		for(int i=0; i<resIds.length; i++) {
			unhandledBitmaps[i] = BitmapFactory.decodeResource(getResources(), resIds[i]);
		}
	}

	/**
	 * 设置进度点的高宽<br>
	 *
	 * @param nodeWidth
	 * @param nodeHeight
	 */
	public void setNodeSize(int nodeWidth, int nodeHeight) {
		// Zero means onDraw takes the size of the first handled image. onMeasure sums the images'
		// own heights and does not use these values.
		this.nodeHeight = nodeHeight;
		this.nodeWidth = nodeWidth;
	}
	
	/**
	 * 设置每两个点之间的间距
	 *
	 * @param spacing
	 */
	public void setSpacingWithNode(int spacing) {
		nodeSpacing = spacing;
	}
	
	/**
	 * 设置当前的进度点
	 *
	 * @param progress
	 */
	public void setProgress(int progress) {
		// The value is not bounded here; it is clamped in onMeasure and onDraw to
		// handledBitmaps.length - 1.
		this.progress = progress;
		invalidate();
	}
	
	/**
	 * 设置每个进度点旁边显示的字体
	 *
	 * @param texts
	 */
	public void setNodeText(String... texts) {
		// onDraw indexes this array by node position, so it needs an entry for every node drawn.
		nodeTexts = texts;
		invalidate();
	}
	
	/**
	 * 设置每个进度点旁边显示的副字体
	 *
	 * @param subTexts
	 */
	public void setNodeSubTxt(String... subTexts) {
		nodeSubTexts = subTexts;
		invalidate();
	}
	
	/**
	 * 设置已完成进度点旁边字体和未完成的进度点旁边字体的颜色<br>
	 *
	 * @param handledColor	已完成进度点旁边的字体颜色
	 * @param unhandledColor	未完成进度点旁边的字体的颜色
	 */
	public void setTxtColor(int handledColor, int unhandledColor) {
		// Zero means unset: onDraw then uses the sampled light color for handled titles and
		// #333333 for unhandled ones.
		handledTextColor = handledColor;
		unhandledTextColor = unhandledColor;
	}
	
	/**
	 * 设置已完成进度点旁边的副字体和未完成的进度点旁边的副字体的颜色<br>
	 *
	 * @param handledColor	已完成进度点旁边的字体颜色
	 * @param unhandledColor	未完成进度点旁边的字体的颜色
	 */
	public void setSubTxtColor(int handledColor, int unhandledColor) {
		// If the handled color is zero, onDraw sets both colors to #999999 and discards the
		// unhandled one given here.
		handledSubTextColor = handledColor;
		unhandledSubTextColor = unhandledColor;
	}
	
	/**
	 * 获取两个进度点之间的连接线颜色<br>
	 *
	 * @return
	 */
	private int getLightColor() {
		// Samples the bottom-center pixel of the first handled image, e.g. (30, 59) for a 60x60
		// node. nodeWidth and nodeHeight must fit inside that bitmap, or getPixel throws.
		return handledBitmaps[0].getPixel(nodeWidth/2, nodeHeight-1);
	}
	
	/**
	 * 获取两个未完成的进度点之间的连接线颜色<br>
	 *
	 * @return
	 */
	private int getGrayColor() {
		int result;
		if(unhandledBitmaps != null && unhandledBitmaps.length >0) {
			Bitmap unhandledBitmap = unhandledBitmaps[0];
			Bitmap lastUnhandledBitmap = unhandledBitmaps[unhandledBitmaps.length-1];
			// Reads the bottom-center pixel of the last unhandled image, locating it by the first
			// image's size, so the last image must be at least that large.
			int gray1 = lastUnhandledBitmap.getPixel(unhandledBitmap.getWidth()/2, unhandledBitmap.getHeight()-1);
			result = gray1;
		} else {
			result = Color.parseColor("#dddddd");
		}
		return result;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Determine based on parent or actual content size
		int w = ScreenUtils.getScreenWidth(VehicleApp.getInstance());
		// An exact width spec is used as given. Otherwise the width is the first handled image's
		// width, or the screen width when there is none. Titles are drawn to the right of the
		// nodes, so with titles it is the at-most width, or the screen width with no limit.
		if (widthMode != MeasureSpec.EXACTLY) {
			if (nodeTexts != null || nodeSubTexts != null) {
				if (widthMode == MeasureSpec.AT_MOST) {
					w = widthSize;
				}
			} else if (handledBitmaps != null && handledBitmaps.length > 0) {
				w = handledBitmaps[0].getWidth();
			}
		}else{
			w = widthSize;
		}
		
		// An exact height spec is used as given; otherwise the height is the sum of node heights
		// and spacings.
		int h = heightSize;
		if (heightMode != MeasureSpec.EXACTLY) {
			if (nodeSpacing == 0) {
				nodeSpacing = ScreenUtils.dip2px(getContext(), 48);
			}
			
			// Clamps the stored progress, so the drawn progress can differ from the value passed
			// to setProgress.
			if (progress > handledBitmaps.length - 1) {
				progress = handledBitmaps.length - 1;
			}
			h = 0;
			// Example with 60px handled images, 144px spacing, progress 1, lastHandledIndex 3 and
			// four unhandled images: this loop gives 2*(60+144)=408, the next step adds 144 for
			// 552, and unhandled nodes 2 and 3 add 60 and 144+60, for 816.
			for(int i=0; i<= progress; i++) {
				h += handledBitmaps[i].getHeight() + nodeSpacing;;
			}
			
			if (progress < lastHandledIndex) {//连接到未完成进度点的间距
				h += nodeSpacing;
			}
			
			for(int i=progress+1; unhandledBitmaps != null && i < unhandledBitmaps.length; i++) {
				if (i > progress + 1) {
					h += nodeSpacing;
				}
				h += unhandledBitmaps[i].getHeight();
			}
		}
		
		// An empty result, such as an exact zero height spec, falls back to 150dp.
		if (h <= 0) {
			h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
		}

		// MUST CALL THIS
		setMeasuredDimension(View.MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Without handled images nothing is drawn, not even unhandled nodes.
		if(handledBitmaps == null || handledBitmaps.length == 0) {
			return;
		}
		
		if (nodeSpacing == 0) {
			nodeSpacing = ScreenUtils.dip2px(getContext(), 48);
		}

		if (progress > handledBitmaps.length - 1) {
			progress = handledBitmaps.length - 1;
		}
		// The node size must be settled before getLightColor, which samples at nodeWidth/2 and
		// nodeHeight-1.
		if (nodeHeight == 0) {
			nodeHeight = handledBitmaps[0].getHeight();
		}
		if (nodeWidth == 0) {
			nodeWidth = handledBitmaps[0].getWidth();
		}

		int lightColor = getLightColor();
		int grayColor = getGrayColor();

		
		if (nodeTexts != null && nodeTexts.length > 0) {
			hasTexts = true;
			if (handledTextColor == 0) {
				handledTextColor = lightColor;
			}
			if (unhandledTextColor == 0) {
				unhandledTextColor = Color.parseColor("#333333");
			}
			// Title size is 55% of the node height, e.g. 60px gives 33px.
			textSize = (int) (nodeHeight * 0.55);
			textPaint.setColor(handledTextColor);
			textPaint.setTextSize(textSize);
		}
		
		if (nodeSubTexts != null && nodeSubTexts.length > 0) {
			hasSubTexts = true;
			if (handledSubTextColor == 0) {
				handledSubTextColor = unhandledSubTextColor = Color.parseColor("#999999");
			}
			// Derived from textSize, e.g. 33 * 4 / 5 = 26 with integer division. With no titles,
			// textSize keeps its last value, which starts at 0.
			subTextSize = textSize * 4 / 5;
			subTextPaint.setColor(handledSubTextColor);
			subTextPaint.setTextSize(subTextSize);
		}

		int leftX = 0;
		int topY = 0;
		int rectLeftX = 0;
		int rectRightX = 0;
		
		linePaint.setColor(lightColor);
		for (int i = 0; i <= progress; i++) {
			leftX = getPaddingLeft();
			// Node tops step by nodeHeight + nodeSpacing, e.g. padding 0, height 60, spacing 144:
			// node 2 starts at 408.
			topY = getPaddingTop() + (nodeHeight + nodeSpacing) * i;
			
			canvas.drawBitmap(handledBitmaps[i], leftX, topY, bitmapPaint);
			
			if (i < lastHandledIndex) {  //最后一条线就不画了
				int lineX = getPaddingLeft() + nodeWidth / 2;
				// The line runs from the bottom of node i to the top of node i+1, e.g. i=1: from
				// 264 to 408.
				int startY = getPaddingTop() + nodeHeight * (i+1) + i*nodeSpacing;
				int endY = startY + nodeSpacing;
				canvas.drawLine(lineX, startY, lineX, endY, linePaint);
			}

			if (hasTexts) {
				rectLeftX = leftX + nodeWidth + ScreenUtils.dip2px(getContext(), 16);
				// rectRightX holds the title's baseline y, which centers the text in the node row,
				// e.g. top 0, node 60, size 33: 60 - 13 - 3 = 44.
				rectRightX = topY + nodeHeight - (nodeHeight - textSize) / 2
						- textSize/10;

				canvas.drawText(nodeTexts[i], rectLeftX, rectRightX, textPaint);
			}

			if (hasSubTexts) {
				// Null subtitles are skipped. Text with "\r\n" is drawn as separate lines, each
				// subTextSize + 8dp below the one before.
				if (nodeSubTexts[i] != null) {
					int rectLeftX2 = rectLeftX;
					// The first subtitle line sits one subtitle height plus 8dp below the title
					// baseline.
					int rectRightX2 = rectRightX + subTextSize
							+ ScreenUtils.dip2px(getContext(), 8);
					if (nodeSubTexts[i].contains("\r\n")) {
						String[] temp = nodeSubTexts[i].split("\r\n");
						for (String str : temp) {
							canvas.drawText(str, rectLeftX2, rectRightX2,
									subTextPaint);
							rectRightX2 += subTextSize + ScreenUtils.dip2px(getContext(), 8);
						}
					} else {
						canvas.drawText(nodeSubTexts[i], rectLeftX2,
								rectRightX2, subTextPaint);
					}
				}
			}
		}

		// The paints switch to unhandled colors before the remaining lines and nodes are drawn.
		textPaint.setColor(unhandledTextColor);
		subTextPaint.setColor(unhandledSubTextColor);
		linePaint.setColor(grayColor);
		// The handled loop has already drawn a full light line below node progress; this redraws
		// its lower half in gray, e.g. progress 1: from 336 to 408.
		if (progress < lastHandledIndex) {
			// 已完成进度点下方连接线的后半段画成灰色
			int lineX = getPaddingLeft() + nodeWidth / 2;
			int startY = getPaddingTop() + nodeHeight * (progress + 1)
					+ progress * nodeSpacing + nodeSpacing / 2;
			
			canvas.drawLine(lineX, startY, lineX, startY + nodeSpacing / 2, linePaint);
		}

		// unhandledBitmaps is indexed by node position, so entries 0 through progress are never
		// drawn.
		for (int i = progress + 1; unhandledBitmaps != null && i < unhandledBitmaps.length; i++) {
			leftX = getPaddingLeft();
			topY = getPaddingTop() + (nodeHeight + nodeSpacing) * i;
			canvas.drawBitmap(unhandledBitmaps[i], leftX, topY, bitmapPaint);

			if (i < lastHandledIndex) {  //最后一条线就不画了
				int lineX = getPaddingLeft() + nodeWidth / 2;
				int startY = getPaddingTop() + nodeHeight * (i + 1) + i
						* nodeSpacing;
				int endY = startY + nodeSpacing;
				canvas.drawLine(lineX, startY, lineX, endY, linePaint);
			}

			if (hasTexts) {
				rectLeftX = leftX + nodeWidth + ScreenUtils.dip2px(getContext(), 16);
				rectRightX = topY + nodeHeight - (nodeHeight - textSize) / 2
						- textSize/10;

				canvas.drawText(nodeTexts[i], rectLeftX, rectRightX, textPaint);
			}

			if (hasSubTexts) {
				// Unhandled subtitles skip null and empty entries and are drawn as a single line,
				// with no "\r\n" splitting.
				if (!TextUtils.isEmpty(nodeSubTexts[i])) {
					canvas.drawText(
							nodeSubTexts[i],
							rectLeftX,
							rectRightX + subTextSize
									+ ScreenUtils.dip2px(getContext(), 8),
							subTextPaint);
				}
			}
		}

	}
	
}
