/*
 * Connects FinanceEnterInfoActivity's view fields to the widgets in its layout and later releases
 * them. bind does one lookup per field: it finds the view by its resource id in source, casts it
 * to the field's declared type and assigns it on target. unbind sets the same twenty-two fields
 * back to null. The lookups only succeed once the layout is present in source.
 */
package com.ralsarex.finance.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.widget.ClearEditText;

/**
 * The type parameter T lets this binder fill FinanceEnterInfoActivity or any subclass of it,
 * because it writes only fields declared in that class.
 */
public class FinanceEnterInfoActivity$$ViewBinder<T extends FinanceEnterInfoActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup; each find is followed at once by its cast, so
		// nothing carries over between fields.
		View view;
		view = (View) finder.findRequiredView(source, R.id.tv_finance_name,
				"field 'tv_finance_name'");
		// castView checks the found view against TextView here, so a widget of another class under
		// this id makes binding fail instead of assigning a mismatched object.
		target.tv_finance_name = (TextView) finder.castView(view,
				R.id.tv_finance_name, "field 'tv_finance_name'");
		view = (View) finder.findRequiredView(source, R.id.tv_annual_interest,
				"field 'tv_annual_interest'");
		target.tv_annual_interest = (TextView) finder.castView(view,
				R.id.tv_annual_interest, "field 'tv_annual_interest'");
		view = (View) finder.findRequiredView(source, R.id.tv_single_price,
				"field 'tv_single_price'");
		target.tv_single_price = (TextView) finder.castView(view,
				R.id.tv_single_price, "field 'tv_single_price'");
		view = (View) finder.findRequiredView(source, R.id.iv_decrease,
				"field 'iv_decrease'");
		target.iv_decrease = (ImageView) finder.castView(view,
				R.id.iv_decrease, "field 'iv_decrease'");
		view = (View) finder.findRequiredView(source, R.id.iv_increase,
				"field 'iv_increase'");
		target.iv_increase = (ImageView) finder.castView(view,
				R.id.iv_increase, "field 'iv_increase'");
		view = (View) finder.findRequiredView(source, R.id.et_amount,
				"field 'et_amount'");
		target.et_amount = (EditText) finder.castView(view, R.id.et_amount,
				"field 'et_amount'");
		view = (View) finder.findRequiredView(source, R.id.tv_money,
				"field 'tv_money'");
		target.tv_money = (TextView) finder.castView(view, R.id.tv_money,
				"field 'tv_money'");
		view = (View) finder.findRequiredView(source, R.id.et_name,
				"field 'et_name'");
		target.et_name = (EditText) finder.castView(view, R.id.et_name,
				"field 'et_name'");
		view = (View) finder.findRequiredView(source, R.id.ll_male_check,
				"field 'll_male_check'");
		target.ll_male_check = (LinearLayout) finder.castView(view,
				R.id.ll_male_check, "field 'll_male_check'");
		view = (View) finder.findRequiredView(source, R.id.iv_male_check,
				"field 'iv_male_check'");
		target.iv_male_check = (ImageView) finder.castView(view,
				R.id.iv_male_check, "field 'iv_male_check'");
		view = (View) finder.findRequiredView(source, R.id.ll_female_check,
				"field 'll_female_check'");
		target.ll_female_check = (LinearLayout) finder.castView(view,
				R.id.ll_female_check, "field 'll_female_check'");
		view = (View) finder.findRequiredView(source, R.id.iv_female_check,
				"field 'iv_female_check'");
		target.iv_female_check = (ImageView) finder.castView(view,
				R.id.iv_female_check, "field 'iv_female_check'");
		// cer_card_no is cast to the app's own ClearEditText, so the layout must use that widget
		// class for this id and not a plain EditText.
		view = (View) finder.findRequiredView(source, R.id.cer_card_no,
				"field 'cer_card_no'");
		target.cer_card_no = (ClearEditText) finder.castView(view,
				R.id.cer_card_no, "field 'cer_card_no'");
		view = (View) finder.findRequiredView(source, R.id.et_phone,
				"field 'et_phone'");
		target.et_phone = (EditText) finder.castView(view, R.id.et_phone,
				"field 'et_phone'");
		view = (View) finder.findRequiredView(source, R.id.ll_address,
				"field 'll_address'");
		target.ll_address = (LinearLayout) finder.castView(view,
				R.id.ll_address, "field 'll_address'");
		view = (View) finder.findRequiredView(source, R.id.tv_province,
				"field 'tv_province'");
		target.tv_province = (TextView) finder.castView(view,
				R.id.tv_province, "field 'tv_province'");
		view = (View) finder.findRequiredView(source, R.id.tv_city,
				"field 'tv_city'");
		target.tv_city = (TextView) finder.castView(view, R.id.tv_city,
				"field 'tv_city'");
		view = (View) finder.findRequiredView(source, R.id.et_address_detail,
				"field 'et_address_detail'");
		target.et_address_detail = (EditText) finder.castView(view,
				R.id.et_address_detail, "field 'et_address_detail'");
		view = (View) finder.findRequiredView(source, R.id.et_email,
				"field 'et_email'");
		target.et_email = (EditText) finder.castView(view, R.id.et_email,
				"field 'et_email'");
		view = (View) finder.findRequiredView(source, R.id.tv_relationship,
				"field 'tv_relationship'");
		target.tv_relationship = (TextView) finder.castView(view,
				R.id.tv_relationship, "field 'tv_relationship'");
		view = (View) finder.findRequiredView(source,
				R.id.tv_relationship_insurance, "field 'tv_relationship_insurance'");
		target.tv_relationship_insurance = (TextView) finder.castView(view,
				R.id.tv_relationship_insurance, "field 'tv_relationship_insurance'");
		// btn_next is looked up last; because every lookup is required, a missing earlier id
		// leaves this field and any before it in the order unassigned.
		view = (View) finder.findRequiredView(source, R.id.btn_next,
				"field 'btn_next'");
		target.btn_next = (Button) finder.castView(view, R.id.btn_next,
				"field 'btn_next'");
	}

	/**
	 * Clears every field that bind assigned so the activity no longer holds its widgets; any later
	 * code that uses these fields would then meet null.
	 */
	@Override
	public void unbind(T target) {
		target.tv_finance_name = null;
		target.tv_annual_interest = null;
		target.tv_single_price = null;
		target.iv_decrease = null;
		target.iv_increase = null;
		target.et_amount = null;
		target.tv_money = null;
		target.et_name = null;
		target.ll_male_check = null;
		target.iv_male_check = null;
		target.ll_female_check = null;
		target.iv_female_check = null;
		target.cer_card_no = null;
		target.et_phone = null;
		target.ll_address = null;
		target.tv_province = null;
		target.tv_city = null;
		target.et_address_detail = null;
		target.et_email = null;
		target.tv_relationship = null;
		target.tv_relationship_insurance = null;
		target.btn_next = null;
	}
}
