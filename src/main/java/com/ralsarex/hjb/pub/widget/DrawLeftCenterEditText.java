/*
 * An EditText with the three standard view constructors whose onDraw, when a left compound
 * drawable is present, measures the text and the drawable with its padding before handing drawing
 * to the default EditText.
 */
package com.ralsarex.hjb.pub.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

public class DrawLeftCenterEditText extends EditText{
    private static final String  TAG = "DrawLeftCenterEditText";

    public DrawLeftCenterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    public DrawLeftCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public DrawLeftCenterEditText(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
    	Drawable[] drawables = this.getCompoundDrawables();
    	
    	if(drawables != null){
    		Drawable drawableLeft = drawables[0];
    		if(drawableLeft != null){
    			String text = this.getText().toString();
    			float textWidth = this.getPaint().measureText(text);
    			int drawablePadding = this.getCompoundDrawablePadding();
    			int drawableWidth = 0;
    			drawableWidth = drawableLeft.getIntrinsicWidth();
    			// Combined width of drawable, padding and text; for example a 24-pixel icon, 8
    			// pixels of padding and 100 pixels of text give 132.
    			float bodyWidth = drawableWidth + (textWidth + drawablePadding);
    			int padding = this.getPaddingRight()+1;
    		}
    	}
        
        super.onDraw(canvas);
    }
}
