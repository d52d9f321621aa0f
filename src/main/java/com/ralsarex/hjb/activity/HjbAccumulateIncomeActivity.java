/*
 * Income history screen with three views chosen from a popup in the title: the seven-day annual
 * rate, the income per ten thousand, and the total income. The selected label, taken from the
 * "type" extra or set by HjbAccumulateIncomeFilterListener, decides which HjbDateInterface fetch
 * loadIncome sends, each with its own request and callback. The inner abstract
 * HjbAccumulateIncomeCallback passes the response body to renderIncome. renderIncome rebuilds the
 * adapter's rows, formats each value for the current view and gives the adapter the largest value.
 * A failed or empty response hides the top part and shows an empty view.
 */
package com.ralsarex.hjb.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.adapter.AccumulateIncomeAdapter;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.bean.HjbDateMoneyRateBean;
import com.ralsarex.hjb.bean.HjbIncomeDto;
import com.ralsarex.hjb.bean.IncomeDto;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.widget.SelectPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 慧金宝收益明细
 * 
 *
 */
public class HjbAccumulateIncomeActivity extends VehicleActivity {

    private LinearLayout topPart;
    private RelativeLayout titleLayout;
    TextView titleView, totalTipView, totalView;

    private PullToRefreshListView listView;
    private AccumulateIncomeAdapter adapter;
    private ArrayList<HjbDateMoneyRateBean> rateItems;
    private ArrayList<String> filterItems;
    SelectPopup<String> filterPopup;
    String selectedType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_activity_accumulate_income);
        // setupViews must run first, because initFilter uses filterPopup and titleView, which are
        // created there.
        setupViews();
        initFilter();
    }

    private void initFilter() {
        // 初始化
        filterItems = new ArrayList<String>();
        filterItems.add(getString(R.string.hjb_sevenday_incomerate));//收益率
        filterItems.add(getString(R.string.hjb_tenthousand_income));//万份收益
        filterItems.add(getString(R.string.hjb_accumelate_income));//累计收益
        filterPopup.setItems(filterItems);
        selectedType = getIntent().getStringExtra("type");
		// Without the extra, nothing is loaded here and the title keeps its layout text.
		if (!TextUtils.isEmpty(selectedType)) {
			titleView.setText(selectedType);
			// A label that matches none of the three gives indexOf -1, which is passed on
			// unchanged.
			filterPopup.setSelectedIndex(filterItems.indexOf(selectedType));
			loadIncome();
		}
    }

    private void setupViews() {

        initTop();
        topPart = (LinearLayout) findViewById(R.id.ll_top_part);
        titleView = (TextView) findViewById(R.id.tv_title_name);
        totalTipView = (TextView) findViewById(R.id.tv_total_num_tip);
        totalView = (TextView) findViewById(R.id.tv_total_num);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        titleLayout.setOnClickListener(this);

        listView = (PullToRefreshListView) findViewById(R.id.plv_list);
        rateItems = new ArrayList<HjbDateMoneyRateBean>();
        adapter = new AccumulateIncomeAdapter(this);
        adapter.setData(rateItems);
        listView.setAdapter(adapter);
        // Pull-to-refresh is turned off, so new data arrives only through loadIncome.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        ((ListView) listView.getRefreshableView()).setBackgroundColor(Color.TRANSPARENT);

        filterPopup = new SelectPopup<String>(this);
        filterPopup.setOnItemSelectListener(new HjbAccumulateIncomeFilterListener(this));
    }

    private void showEmptyView() {
        if (listView.getEmptyView() == null) {
            View emptyView = View.inflate(this, R.layout.empty, null);
            ((TextView) emptyView.findViewById(R.id.tv_no)).setText(R.string.hjb_no_recond);
            ((ImageView) emptyView.findViewById(R.id.iv_no)).setImageResource(R.drawable.no_virtual_money);
            listView.setEmptyView(emptyView);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.rl_title:
            filterPopup.show(titleLayout);
            break;
        }
    }

    /**
     * Package-visible. selectedType must equal one of the three resource strings exactly, or no
     * request is sent.
     */
    final void loadIncome() {
		HjbDateInterface api = HjbDateInterface.getInstance();
		if (this.getString(R.string.hjb_sevenday_incomerate).equals(selectedType)) {
			api.fetchSevenDaysAnnualRate(new HjbAccumulateIncomeTypeRequest(this,this),new HjbAccumulateIncomeAverageRateCallback(this));
		} else if (this.getString(R.string.hjb_tenthousand_income).equals(selectedType)) {
			api.fetchThousandsIncome(new HjbAccumulateIncomeMonthRequest(this,this), new HjbAccumulateIncomeTenThousandCallback(this));
		} else if (this.getString(R.string.hjb_accumelate_income).equals(selectedType)) {
			api.fetchTotalIncome(new HjbAccumulateIncomeBuyIdRequest(this,this), new HjbAccumulateIncomeTotalCallback(this));
		}
	}

    private void renderIncome(HjbIncomeDto incomeResult) {
        // The list is cleared first, so a null or empty result leaves the list empty instead of
        // showing the previous view's rows.
        rateItems.clear();
        // The body, its income page and that page's content must all be present and non-empty;
        // otherwise the top part is hidden.
        if (incomeResult != null && incomeResult.getIncomeDtos() != null
        		&& incomeResult.getIncomeDtos().getContent() != null
        		&& incomeResult.getIncomeDtos().getContent().size() > 0) {
            topPart.setVisibility(View.VISIBLE);
            List<IncomeDto> incomeList = incomeResult.getIncomeDtos().getContent();
            ArrayList<HjbDateMoneyRateBean> fixItems = new ArrayList<HjbDateMoneyRateBean>();
            // The maximum starts at 0 and only increases. Incomes 0.5, 1.2 and 0.8 give 1.2, and
            // if every income is zero or negative it stays 0.
            double maxNum = 0;
            for (IncomeDto item : incomeList) {
                HjbDateMoneyRateBean temp = new HjbDateMoneyRateBean();
                temp.setDate(item.getDate());
                temp.setDataNum(item.getIncome());
                // The value is formatted by the current label: the rate view uses formatRate, the
                // per-ten-thousand view uses formatUnitIncome, and anything else is formatted as
                // money.
                if (this.getString(R.string.hjb_sevenday_incomerate).equals(selectedType)) {
                    temp.setMoneyOrRate(MoneyFormatter.formatRate(item.getIncome()));
                } else if (this.getString(R.string.hjb_tenthousand_income).equals(selectedType)) {
                    temp.setMoneyOrRate(MoneyFormatter.formatUnitIncome(item.getIncome()));
                } else {
                    temp.setMoneyOrRate(MoneyFormatter.formatMoney(item.getIncome()));
                }
                fixItems.add(temp);
                if (maxNum < item.getIncome()) {
                    maxNum = item.getIncome();
                }
            }
            
            // Rows are built in a separate list and then copied into rateItems, the list the
            // adapter was given in setupViews.
            rateItems.addAll(fixItems);
            adapter.setMaxValue(maxNum);
            adapter.setData(rateItems);
        } else {
            topPart.setVisibility(View.GONE);
        }
        // The adapter is notified in both branches, so an emptied list is redrawn as well.
        adapter.notifyDataSetChanged();
        // ListView shows its empty view only while the adapter has no rows, so attaching it after
        // data loads is harmless.
        showEmptyView();
    }
   
    /**
     * Non-static inner class, so each callback calls renderIncome on the activity that created it.
     */
    abstract class HjbAccumulateIncomeCallback extends ResponseCallback<HjbIncomeDto> {

        @Override
        public void onResponseFinished(Request<HjbIncomeDto> request, HttpResponse<HjbIncomeDto> response) {
            // A null response is treated like a missing body and shows the empty state.
            HjbIncomeDto incomeResult = null;
            if (response != null) {
            	incomeResult = response.getBody();
            }
			renderIncome(incomeResult);
			// Rendering runs before the subclass hook, so onIncomeLoaded runs after rateItems has
			// been rebuilt.
			onIncomeLoaded(incomeResult);
        }
        
        public abstract void onIncomeLoaded(HjbIncomeDto incomeResult);

        @Override
        public void onResponseFailure(Request<HjbIncomeDto> request, String message, HttpResponse.ResponseStatus status) {
        	// A failure clears the list and shows the empty state but does not call
        	// onIncomeLoaded.
        	renderIncome(null);
        }
    }
}
