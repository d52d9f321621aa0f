/*
 * Connects the seven view fields of the bank-card detail screen to views looked up in a source,
 * and clears those same fields again on unbind.
 */
package com.ralsarex.finance.activity;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class ItemBankCardDetailActvity$$ViewBinder<T extends com.ralsarex.finance.activity.ItemBankCardDetailActvity> implements ButterKnife.ViewBinder<T>
{

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		// Each lookup goes through findRequiredView, which in ButterKnife fails with the quoted
		// field description when the id is absent. castView then casts the view to the field's
		// type and names the field if the cast fails.
		target.ivm_bank=(com.ralsarex.hjb.pub.widget.RoundImageView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.ivm_bank, "field 'ivm_bank'"), R.id.ivm_bank,"field 'ivm_bank'");
		target.tv_bank=(android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_bank, "field 'tv_bank'"), R.id.tv_bank,"field 'tv_bank'");
		target.tv_desc=(android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"), R.id.tv_desc,"field 'tv_desc'");
		target.tv_cardid=(android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_cardid, "field 'tv_cardid'"), R.id.tv_cardid,"field 'tv_cardid'");
		target.tv_user_name=(android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'"), R.id.tv_user_name,"field 'tv_user_name'");
		target.tv_idcard_num=(android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_idcard_num, "field 'tv_idcard_num'"), R.id.tv_idcard_num,"field 'tv_idcard_num'");
		target.tv_phone_num=(android.widget.TextView)finder.castView((android.view.View)finder.findRequiredView(source, R.id.tv_phone_num, "field 'tv_phone_num'"), R.id.tv_phone_num,"field 'tv_phone_num'");
	}


	@Override
	public void unbind(T target)
	{
		// Nulls exactly the seven fields that bind set, so the activity stops holding its views
		// after unbinding; any field added to bind belongs here too.
		target.ivm_bank=null;
		target.tv_bank=null;
		target.tv_desc=null;
		target.tv_cardid=null;
		target.tv_user_name=null;
		target.tv_idcard_num=null;
		target.tv_phone_num=null;
	}
}
