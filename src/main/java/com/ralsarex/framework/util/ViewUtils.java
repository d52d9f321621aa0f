package com.ralsarex.framework.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * @Title:ViewUtils.java
 */
public class ViewUtils {

	/**
	 * @Description:设置TextView的图片与文字间距
	 * @Parameters:@param mContext
	 * @Parameters:@param tv
	 * @Parameters:@param drawable
	 */
	public static void setDrawableWithPadding(Context mContext, TextView tv, int drawable){
		Drawable d = mContext.getResources().getDrawable(drawable);
		tv.setCompoundDrawablesWithIntrinsicBounds(d, null, null,null);
		tv.setCompoundDrawablePadding(ScreenUtils.dip2px(mContext, 8));
	}

    /**
     * 给手机号,身份证号EditText 加入间格
     * @param mode
     * @param edt
     * @param groupSize
     * @param button
     * @param inputType
     */
    public static void addFormatWatcher(EditText edt, int mode,int groupSize,Button button,String inputType) {
        edt.addTextChangedListener(new SpaceFormatWatcher(mode, edt,groupSize,button,inputType));
    }
}
