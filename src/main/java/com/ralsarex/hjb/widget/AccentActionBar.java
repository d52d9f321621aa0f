/*
 * A title bar that inflates a shared top-bar layout into itself and styles it from XML attributes.
 * The constructor reads the title text, the bottom-line background, the title colour and the
 * back-button image. It falls back to a white background when none was given. setTitle and
 * setLeftVisiable later change the same inflated views.
 */
package com.ralsarex.hjb.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.AttrStyleRes;
import com.ralsarex.hjb.R;

public class AccentActionBar extends FrameLayout {

	private final TextView titleView;
	/**
	 * Inflated during field initialisation, which runs after super() and before the constructor
	 * body. No parent is passed, so the layout root's layout_ attributes are not applied.
	 */
	private View titleLayout = LayoutInflater.from(getContext()).inflate(R.layout.common_wb_top, null);

	public AccentActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		addView(titleLayout);
		titleView = (TextView) titleLayout.findViewById(R.id.tv_title_name);
		TypedArray a = context.obtainStyledAttributes(attrs,
				AttrStyleRes.Styleable.android);
		// Index 2 is the title text, and an empty value keeps the layout's own text.
		String text = a.getString(2);
		if (!TextUtils.isEmpty(text)) {
			titleView.setText(text);
		}
		Drawable background = a.getDrawable(1);
		// setBackground exists from API 16; older devices use setBackgroundDrawable. A missing
		// attribute passes null, which clears the line's background.
		if (Build.VERSION.SDK_INT >= 16) {
			findViewById(R.id.v_title_bottom_line).setBackground(background);
		} else {
			findViewById(R.id.v_title_bottom_line).setBackgroundDrawable(background);
		}
		// When index 0 is unset, the wb_detail_name colour is used.
		int textColor = a.getColor(0, getResources().getColor(R.color.wb_detail_name));
		((TextView)findViewById(R.id.tv_title_name)).setTextColor(textColor);
		Drawable layout_backgroundDrawable = a.getDrawable(3);
		if(layout_backgroundDrawable != null)
		  ((ImageView)findViewById(R.id.back)).setImageDrawable(layout_backgroundDrawable);
		// Must follow every read, because the TypedArray cannot be used after recycling.
		a.recycle();

		// The super constructor already applied any XML background, so white is only a fallback.
		if (getBackground() == null) {
			setBackgroundColor(getResources().getColor(R.color.white));
		}
	}

	/**
	 * Null or empty titles are ignored, and the current title stays.
	 */
	public void setTitle(final String title) {
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
	}

	/**
	 * Takes View.VISIBLE, INVISIBLE or GONE for the back-button area.
	 */
	public void setLeftVisiable(int state){
		ButterKnife.findById(titleLayout, R.id.btn_title_btn_back_layout).setVisibility(state);
	}
}
