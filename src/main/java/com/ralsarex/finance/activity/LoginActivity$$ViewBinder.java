/*
 * Binds the nine view fields of the login screen to views found in a source and clears them on
 * unbind. Four of those views, the password eye, the next button, the forget-password link and the
 * verify image, also get a click listener built from this binder and the target. The verify row
 * and the title back layout are bound without a listener here.
 */
package com.ralsarex.finance.activity;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class LoginActivity$$ViewBinder<T extends com.ralsarex.finance.activity.LoginActivity> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		target.tv_phonenumber=(android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tv_phonenumber'"), R.id.tv_phonenumber,"field 'tv_phonenumber'");
		target.et_password=(android.widget.EditText)finder.castView((android.view.View)finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password,"field 'et_password'");
		target.et_verify_code=(android.widget.EditText)finder.castView((android.view.View)finder.findRequiredView(source, R.id.et_verify_code, "field 'et_verify_code'"), R.id.et_verify_code,"field 'et_verify_code'");
		// For views that also carry a click handler, the view is looked up once into a local, cast
		// for the field, then given its listener; the description names both the field and the
		// method, for the error raised when the view is missing.
		android.view.View view1= (android.view.View)finder.findRequiredView(source, R.id.iv_visible,"field 'iv_visible' and method 'onPasswordVisible'");
		target.iv_visible=(android.widget.ImageView)finder.castView(view1, R.id.iv_visible,"field 'iv_visible'");
		// The listener receives this binder and the target, and it is attached to the found view,
		// not through the field.
		view1.setOnClickListener(new PasswordVisibleListener(this,target));
		android.view.View view2=(android.view.View)finder.findRequiredView(source, R.id.btn_next,"field 'btn_next' and method 'onNext'");
		target.btn_next=(android.widget.Button)finder.castView(view2, R.id.btn_next,"field 'btn_next'");
		view2.setOnClickListener(new NextStepListener(this,target));
		android.view.View view3=(android.view.View)finder.findRequiredView(source, R.id.tv_forget_pwd,"field 'tv_forget_pwd' and method 'forgetPassword'");
		target.tv_forget_pwd=(android.widget.TextView)finder.castView(view3, R.id.tv_forget_pwd,"field 'tv_forget_pwd'");
		view3.setOnClickListener(new ForgetPasswordListener(this,target));
		
		// Bound as a field only; the activity hides this row in onCreate, and its visibility
		// decides whether onNext demands a verify code.
		target.ll_verify=(android.widget.LinearLayout)finder.castView((android.view.View)finder.findRequiredView(source, R.id.ll_verify, "field 'll_verify'"), R.id.ll_verify,"field 'll_verify'");
		android.view.View view4=(android.view.View)finder.findRequiredView(source, R.id.iv_verify,"field 'iv_verify' and method 'oniv_verify'");
		target.iv_verify=(android.widget.ImageView)finder.castView(view4, R.id.iv_verify,"field 'iv_verify'");
		view4.setOnClickListener(new VerifyImageListener(this,target));
		
		// Bound without a listener; LoginActivity registers itself as this view's click listener
		// in onCreate.
		target.btn_title_btn_back_layout=(android.widget.RelativeLayout)finder.castView((android.view.View)finder.findRequiredView(source, R.id.btn_title_btn_back_layout, "field 'btn_title_btn_back_layout'"), R.id.btn_title_btn_back_layout,"field 'btn_title_btn_back_layout'");
	}

	@Override
	public void unbind(T target)
	{
		// Nulls the nine fields set in bind; the click listeners attached in bind are not removed
		// from the views.
		target.tv_phonenumber=null;
		target.et_password=null;
		target.et_verify_code=null;
		target.iv_visible=null;
		target.btn_next=null;
		target.tv_forget_pwd=null;
		target.ll_verify=null;
		target.iv_verify=null;
		target.btn_title_btn_back_layout=null;
		
	}
}
