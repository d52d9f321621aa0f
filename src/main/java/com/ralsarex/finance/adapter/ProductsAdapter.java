/*
 * Binds financial products to list rows, choosing the fields and buy action by product type and
 * the buy area by sale status. Type 0 shows a deadline description and sends taps to
 * EnterInfoClickListener; types 1 and 2 show a term and send taps to the two ticket-pay listeners.
 * Each bind also gives the row's clock a CountdownListener. The product being bound is kept in
 * currentProduct, which formatInterest and CountdownListener read, and tapping needs
 * setItemActionListener to have been called first.
 */
package com.ralsarex.finance.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.jalriro.tools.adapter.BaseListAdapter;
import com.github.jalriro.tools.adapter.ViewHolder;
import com.ralsarex.finance.bean.ProductsDto;
import com.ralsarex.finance.widget.CustomDigitalClock;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;

import java.util.List;

public class ProductsAdapter extends BaseListAdapter<ProductsDto> {

	/**
	 * Product type codes compared against getProductType; any other code leaves the type-dependent
	 * views as a reused row had them.
	 */
	public static final String TYPE_HISTORY_RATE = "0";

	public static final String TYPE_EXPECTED_RATE = "1";

	public static final String TYPE_HISTORY_INCOME = "2";

	/**
	 * Must be set before any buy tap, since the click listeners call it without a null check.
	 */
	ItemActionListener itemActionListener;

	/**
	 * Reassigned at the start of each bindView; formatInterest and CountdownListener read it
	 * afterwards.
	 */
	ProductsDto currentProduct;

	public void setItemActionListener(ItemActionListener itemActionListener) {
		this.itemActionListener = itemActionListener;
	}

	public static interface ItemActionListener {

		/**
		 * 
		 * @param actionId
		 *            0-进入信息录入页; 1、2-进入票据支付页面
		 */
		public void onAction(int actionId, int position,
				Class<? extends Activity> target);
	}

	/**
	 * Server clock in milliseconds, added to each product's count-down time to get the clock's
	 * end.
	 */
	private long serverTime = 0;

	public ProductsAdapter(Context context, int layoutId,
			List<ProductsDto> items, long serverTime) {
		super(context, layoutId, items);
		this.serverTime = serverTime;
	}

	@Override
	protected void bindView(ViewHolder holder, int position) {
		currentProduct = data.get(position);

		holder.setText(R.id.tv_finance_name, currentProduct.getProductName());
		TextView tv_huijianli = holder.getView(R.id.tv_huijianli);
		final TextView tv_interest_title = holder.getView(R.id.tv_interest_title);
		final TextView tv_type = holder.getView(R.id.tv_type);
		final TextView tv_activity_prompt = holder
				.getView(R.id.tv_activity_prompt);
		final TextView tv_deadline_desc = holder.getView(R.id.tv_deadline_desc);
		final TextView tv_days = holder.getView(R.id.tv_days);
		final TextView tv_days_unit = holder.getView(R.id.tv_days_unit);

		final LinearLayout ll_buy = holder.getView(R.id.ll_buy);
		final TextView tv_buy = holder.getView(R.id.tv_buy);

		final LinearLayout ll_countdown = holder
				.getView(R.id.ll_countdown);
		CustomDigitalClock cdr_countdown = holder
				.getView(R.id.cdr_countdown);
		// A fresh listener is attached on every bind, so a reused clock reports to the views of
		// its current row.
		cdr_countdown
				.setClockListener(new CountdownListener(this,
						cdr_countdown, ll_buy, ll_countdown, tv_buy));

		// With the activity flag, the logo and the bracketed prompt are shown, so prompt X appears
		// as "(X)". Without the flag, both are hidden.
		if (currentProduct.isActivityFlag()) {
			tv_huijianli.setVisibility(View.VISIBLE);
			tv_huijianli.setText(currentProduct.getActivityLogo());
			tv_activity_prompt.setVisibility(View.VISIBLE);
			tv_activity_prompt.setText("("
					+ currentProduct.getActivityPrompt() + ")");
		} else {
			tv_huijianli.setVisibility(View.GONE);
			tv_activity_prompt.setVisibility(View.GONE);
		}
		// 不同产品类型显示，不同的数据
		if (TYPE_HISTORY_RATE.equals(currentProduct.getProductType())) { // 0-历史年化结算利率
																			// 显示历史年化结算利率

			tv_interest_title.setText("历史年化结算利率");
			tv_type.setText(currentProduct.getProductTypeDesc());

			ll_buy.setOnClickListener(new EnterInfoClickListener(this,
					position));
			tv_deadline_desc.setText(currentProduct
					.getProductDeadlineDesc());
			// Type 0 colours the deadline text and hides the day count and unit that types 1 and 2
			// show.
			tv_deadline_desc.setTextColor(Color.parseColor("#ff4342"));
			tv_days.setVisibility(View.GONE);
			tv_days_unit.setVisibility(View.GONE);

			// 判断是否是活动
			holder.setText(R.id.tv_interest, formatInterest(currentProduct.getAnnualizedYield(),currentProduct.isActivityFlag()));
			// Only this branch also treats the literal string "null" as missing. An empty or
			// missing surplus shows "充足"; otherwise the amount is divided by "100" through
			// MoneyFormatter.divide and given the 元 suffix.
			if ((!MoneyFormatter.isEmpty(currentProduct.getSurplusAmount()))
					&& (!"null".equals(currentProduct.getSurplusAmount()))) {
				holder.setText(R.id.tv_left,
						MoneyFormatter.divide(currentProduct.getSurplusAmount(),
								"100")
								+ "元");
			} else {
				holder.setText(R.id.tv_left, "充足");
			}
		} else if (TYPE_EXPECTED_RATE.equals(currentProduct.getProductType())) {// 显示预期年化收益率

			tv_interest_title.setText("预期年化收益率");
			tv_type.setText(currentProduct.getProductTypeDesc());

			ll_buy.setOnClickListener(new TicketPayClickListener(this,
					position));
			holder.setText(R.id.tv_interest, formatInterest(currentProduct.getAnnualizedYield(),currentProduct.isActivityFlag()));
			holder.setText(R.id.tv_days, currentProduct.getDeadline());
			holder.setText(R.id.tv_days_unit, currentProduct.getDeadlineUnit());
			tv_deadline_desc.setText("期限");
			tv_days.setVisibility(View.VISIBLE);
			tv_days_unit.setVisibility(View.VISIBLE);

			// Same surplus display as type 0, but without the "null" string check.
			if (!MoneyFormatter.isEmpty(currentProduct.getSurplusAmount())) {
				holder.setText(R.id.tv_left,
						MoneyFormatter.divide(currentProduct.getSurplusAmount(),
								"100")
								+ "元");
			} else {
				holder.setText(R.id.tv_left, "充足");
			}

		} else if (TYPE_HISTORY_INCOME.equals(currentProduct.getProductType())) {

			tv_interest_title.setText("历史年化收益率");
			tv_type.setText(currentProduct.getProductTypeDesc());

			ll_buy.setOnClickListener(new HistoryTicketPayClickListener(this,
					position));

			holder.setText(R.id.tv_interest, formatInterest(currentProduct.getAnnualizedYield(),currentProduct.isActivityFlag()));
			holder.setText(R.id.tv_days, currentProduct.getDeadline());
			holder.setText(R.id.tv_days_unit, currentProduct.getDeadlineUnit());
			tv_deadline_desc.setText("期限");
			tv_days.setVisibility(View.VISIBLE);
			tv_days_unit.setVisibility(View.VISIBLE);

			if (!MoneyFormatter.isEmpty(currentProduct.getSurplusAmount())) {
				holder.setText(R.id.tv_left,
						MoneyFormatter.divide(currentProduct.getSurplusAmount(),
								"100")
								+ "元");
			} else {
				holder.setText(R.id.tv_left, "充足");
			}
		}

		// 0-未开抢 1可购买 2售罄
		if ("0".equals(currentProduct.getStatus())) {
			// Not yet on sale: the countdown replaces the buy area. An empty count-down time
			// leaves the clock as it was.
			ll_buy.setVisibility(View.GONE);
			ll_countdown.setVisibility(View.VISIBLE);
			if (!MoneyFormatter.isEmpty(currentProduct.getCountDownTime())) {
				// Both are in milliseconds and the clock counts in epoch seconds: a serverTime of
				// 1,000,000 plus a count-down time of 60,000 gives 1,060. A non-numeric count-down
				// throws NumberFormatException.
				cdr_countdown.setEndTime((serverTime
						+ Long.parseLong(currentProduct.getCountDownTime())) / 1000);
			}
		} else if ("1".equals(currentProduct.getStatus())) {
			// On sale: the buy area is shown, enabled and clickable, undoing a sold-out or
			// countdown state left on a reused row.
			ll_buy.setVisibility(View.VISIBLE);
			ll_countdown.setVisibility(View.GONE);
			ll_buy.setClickable(true);
			ll_buy.setEnabled(true);
			ll_countdown.setVisibility(View.GONE);
			tv_buy.setText("立即购买");
		} else if ("2".equals(currentProduct.getStatus())) {
			// Sold out: the buy area stays visible but disabled. Any other status changes none of
			// these views.
			ll_buy.setVisibility(View.VISIBLE);
			ll_countdown.setVisibility(View.GONE);
			ll_buy.setEnabled(false);
			tv_buy.setText("已售罄");
			ll_countdown.setVisibility(View.GONE);
		}
	}

	/**
	 * With the activity flag, the activity income rate is added to the yield through
	 * MoneyFormatter.add, so 5.5 and 0.5 give their sum. It reads currentProduct, so it only works
	 * during bindView after that field is set.
	 */
	private String formatInterest(String interest, boolean isActivityFlag){
		if (isActivityFlag) {
			return MoneyFormatter.add(interest,currentProduct.getActivityIncomeRate());
		}
		return interest;
	}

}
