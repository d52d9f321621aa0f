package com.ralsarex.finance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.github.jalriro.tools.b.a_2;
import com.github.jalriro.tools.b.b;
import com.ralsarex.finance.bean.RiskLevelAnswersItemsDto;
import com.ralsarex.hjb.R;

import java.util.List;

public class RiskLevelAnswerAdapter extends
		a_2<RiskLevelAnswersItemsDto> {

	public RiskLevelAnswerAdapter(Context context, int layoutId,
			List<RiskLevelAnswersItemsDto> items) {
		super(context, layoutId, items);

	}

	@Override
	protected void a(b holder, int position) {
		RiskLevelAnswersItemsDto answerDto = a.get(position);
		ImageView ivChoose = holder.a(R.id.iv_choose);
		View view = holder.a();

		// The row reads as sequence, a dot, then the description, e.g. sequence 2 gives "2." in
		// front of the text.
		holder.a(R.id.tv_answer, answerDto.getAnswerSeq() + "."
				+ answerDto.getAnswerDesc());// 问题答案描述

		// Clicked answers get the #f1f5ff background and a visible tick. Others get white with the
		// tick INVISIBLE, which keeps its space in the layout.
		if (answerDto.isClick()) {
			view.setBackgroundColor(Color.parseColor("#f1f5ff"));
			ivChoose.setVisibility(View.VISIBLE);
		} else {
			view.setBackgroundColor(Color.WHITE);
			ivChoose.setVisibility(View.INVISIBLE);
		}

	}
}
