/*
 * EditText that shows a clear icon in its right compound-drawable slot only while it has focus and
 * holds text. An ACTION_UP inside that icon's area empties the field. The view is its own focus
 * and text listener and toggles the icon from those callbacks. It reuses a right drawable set in
 * XML, or falls back to icon_delete.
 */
package com.ralsarex.finance.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.hjb.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    private Drawable clearDrawable;
    private int clearDrawableWidth;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, so one declared in the layout becomes the clear icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null)
            clearDrawable = getResources().getDrawable(R.drawable.icon_delete);
        clearDrawableWidth = clearDrawable.getIntrinsicWidth();

        // setCompoundDrawables uses the drawable's existing bounds, so without this call the icon
        // would have empty bounds and draw nothing.
        clearDrawable.setBounds(0, 0, clearDrawableWidth,
                clearDrawable.getIntrinsicHeight());
        setClearIconVisiable(false);
        // A focus listener set later by a caller replaces this one, and the icon then stops
        // reacting to focus changes.
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setClearIconVisiable(boolean visiable) {
        Drawable right = visiable ? clearDrawable : null;
        // The left, top and bottom drawables are passed back as they are; only the right slot is
        // switched.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null right drawable means the icon is showing, so taps are tested only while it is
        // visible.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // Example: width 600, icon 40 and paddingLeft 0 give a hit band of 550 < x < 610.
            boolean isClear = (event.getX() > (getWidth() - clearDrawableWidth - 10))
                    && (event.getX() < ((getWidth() - getPaddingLeft()) + 10));
            if (isClear)
                setText("");
        }

        // The event still reaches EditText, so cursor placement and focus handling go on as usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisiable(length() > 0);
        } else {
            setClearIconVisiable(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Runs on every edit, including the setText("") from a tap, so clearing also hides the
        // icon.
        setClearIconVisiable(length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
