/*
 * Binds risk-assessment answers as rows labelled with the answer's sequence, a dot and its
 * description, and highlights the answers whose click flag is set.
 */
package com.ralsarex.finance.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.finance.bean.RiskLevelAnswersItemsDto;
import com.ralsarex.hjb.R;

import java.util.List;

public class RiskLevelAnswerAdapter extends
		BaseListAdapter<RiskLevelAnswersItemsDto> {

	public RiskLevelAnswerAdapter(Context context, int layoutId,
			List<RiskLevelAnswersItemsDto> items) {
		super(context, layoutId, items);

	}

	@Override
	protected void bindView(ViewHolder holder, int position) {
		RiskLevelAnswersItemsDto answerDto = data.get(position);
		ImageView ivChoose = holder.getView(R.id.iv_choose);
		View view = holder.getConvertView();

		holder.setText(R.id.tv_answer, answerDto.getAnswerSeq() + "."
				+ answerDto.getAnswerDesc());// 问题答案描述

		// Both branches set the background and the tick icon, so a reused row never keeps another
		// answer's highlight. INVISIBLE keeps the icon's space.
		if (answerDto.isClick()) {
			view.setBackgroundColor(Color.parseColor("#f1f5ff"));
			ivChoose.setVisibility(View.VISIBLE);
		} else {
			view.setBackgroundColor(Color.WHITE);
			ivChoose.setVisibility(View.INVISIBLE);
		}

	}
}
