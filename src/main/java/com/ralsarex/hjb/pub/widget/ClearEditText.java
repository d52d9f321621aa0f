/*
 * An EditText that shows a clear icon as its right compound drawable only while it has focus and
 * holds text, and empties the field when a touch ends over that icon. The constructors set up the
 * icon and register the view as its own focus and text listener. onFocusChange and onTextChanged
 * toggle the icon, and onTouchEvent uses the icon's presence to decide whether a tap clears the
 * text.
 */
package com.ralsarex.hjb.pub.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ralsarex.hjb.R;

/**
 * 带清空按钮|可监听用户输入
 */
public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * 清除图标
     */
    private Drawable clearIcon;

    /**
     * Intrinsic width of the icon, used by onTouchEvent to size the tap area.
     */
    private int clearIconWidth;

    /**
     * 构造函数
     */
    public ClearEditText(Context context) {
        super(context);
        initClearIcon();
    }

    /**
     * 构造函数
     */
    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    /**
     * 构造函数
     */
    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }

    /**
     * 初始化图标
     */
    private void initClearIcon() {

        // A right drawable set in layout XML becomes the icon; otherwise icon_delete is used.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.icon_delete);
        }
        clearIconWidth = clearIcon.getIntrinsicWidth();
        // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are set
        // once here.
        clearIcon.setBounds(0, 0, clearIconWidth, clearIcon.getIntrinsicHeight());

        setClearIconVisiable(false);

        // 绑定事件
        setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     */
    public void setClearIconVisiable(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The tap area starts iconWidth+10 pixels left of the right edge and ends 10 pixels
            // past width minus paddingLeft; for example width 300, icon 40 and paddingLeft 0 give
            // 250 < x < 310.
            boolean isInnerWidth = (event.getX() > (getWidth() - clearIconWidth - 10)) && (event.getX() < (getWidth() - getPaddingLeft() + 10)) ? true : false;
            // A non-null right drawable means the icon is showing; the event still goes to super
            // afterwards so normal cursor handling runs.
            if (isInnerWidth && getCompoundDrawables()[2] != null) {
                setText("");
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            setClearIconVisiable(length() > 0);
        }
        else {
            setClearIconVisiable(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This public method overrides TextView's protected onTextChanged and also implements
        // TextWatcher, so it runs on every text change.
        super.onTextChanged(s, start, before, count);
        setClearIconVisiable(length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
