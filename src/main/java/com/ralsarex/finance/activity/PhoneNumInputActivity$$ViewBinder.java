/*
 * Binds PhoneNumInputActivity's number field, next button and title back layout by resource id,
 * attaches the next button's click listener, and clears the fields on unbind.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class PhoneNumInputActivity$$ViewBinder<T extends PhoneNumInputActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.et_phonenum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_phonenum, "field 'et_phonenum'"), R.id.et_phonenum, "field 'et_phonenum'");
        // One lookup serves both the field cast and the click binding; the description also names
        // onNextStep, the handler declared for this button.
        view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onNextStep'");
        target.btn_next = (Button) finder.castView(view, R.id.btn_next, "field 'btn_next'");
        // The listener receives this binder and the target, and is set on the raw view found
        // above.
        view.setOnClickListener(new PhoneNumNextClickListener(this, target));
        target.btn_title_btn_back_layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.btn_title_btn_back_layout, "field 'btn_title_btn_back_layout'"), R.id.btn_title_btn_back_layout, "field 'btn_title_btn_back_layout'");
    }

    /**
     * Clears the fields only; the click listener set during bind stays on the button view.
     */
    @Override
    public void unbind(T target) {
        target.et_phonenum = null;
        target.btn_next = null;
        target.btn_title_btn_back_layout = null;
    }
}
