/*
 * A paged list of the account's money movements, with a filter opened from the title bar. Setup
 * builds the filter popup from four labels (all, income, outcome, earning), takes the selected
 * type from the "type" extra (the "all" label when absent) and starts a refresh. Refresh resets
 * the page, and loadData then moves to the next page and sends an HjbAccountStreamListRequest
 * built from this activity, whose reply goes to HjbAccountStreamListHandler. Tapping a row opens
 * details by type. Types "1" and "2" first fetch income or outcome detail from the server. Type
 * "3" opens the detail screen at once with a locally built ThirdDetailDto.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.adapter.MoneyStreamAdapter;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.bean.HjbIoHistoryDto;
import com.ralsarex.hjb.bean.ThirdDetailDto;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.widget.SelectPopup;

import java.util.ArrayList;

/**
 * 慧金宝 资金流水
 * 
 *
 */
public class HjbAccountStreamActivity extends VehicleActivity implements AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView> {

    private static final int PAGE_SIZE = 15;

    TextView titleView;
    private RelativeLayout titleLayout;
    PullToRefreshListView listView;
    MoneyStreamAdapter adapter;
    /**
     * The list handed to adapter.setData. onItemClick indexes this list directly, so the rows have
     * to be kept in it.
     */
    ArrayList<HjbIoHistoryDto> items;
    SelectPopup<String> filterPopup;
    private ArrayList<String> filterItems;
    String selectedType;
    /**
     * Starts at -1 so the first loadData asks for page 0. A pull-down sets it back to -1, giving 0
     * again. A pull-up continues with 1, 2 and so on.
     */
    int page = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hjb_activity_account_stream);
		setupViews();
	}

    private void setupViews() {
        initTop();//加载头信息
        titleView = (TextView) findViewById(R.id.tv_title_name);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);
        titleLayout.setOnClickListener(this);

        listView = (PullToRefreshListView) findViewById(R.id.plv_list);
        // Only pull-down from the top is enabled at setup.
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        ((ListView)listView.getRefreshableView()).setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new MoneyStreamAdapter(this);
        items = new ArrayList<HjbIoHistoryDto>();
        adapter.setData(items);
        listView.setAdapter(adapter);

        listView.setOnRefreshListener(this);//下拉刷新
        listView.setOnItemClickListener(this);//监听事件

        filterItems = new ArrayList<String>();
        filterItems.add(getString(R.string.hjb_all));
        filterItems.add(getString(R.string.hjb_income));
        filterItems.add(getString(R.string.hjb_outcome));
        filterItems.add(getString(R.string.hjb_earning));
        filterPopup = new SelectPopup<String>(this);
        filterPopup.setItems(filterItems);
        // A choice in the popup is handled by HjbAccountStreamFilterListener, which receives this
        // activity.
        filterPopup.setOnItemSelectListener(new HjbAccountStreamFilterListener(this));

        selectedType = getIntent().getStringExtra("type");
        // A missing or empty extra falls back to the "all" label, so the title never starts blank.
        if (TextUtils.isEmpty(selectedType)) {
            selectedType = getString(R.string.hjb_all);
        }
        titleView.setText(selectedType);
        // Selection is matched by label text. An extra that equals none of the four labels gives
        // indexOf -1, and that value is passed on unchanged.
        filterPopup.setSelectedIndex(filterItems.indexOf(selectedType));
        // Starting the refresh calls the refresh listener, which for pull-from-start mode is
        // onPullDownToRefresh, so the first page loads without a gesture.
        listView.setRefreshing();
    }

	private void loadData() {
		// Incremented before the request is built, so the request is created after page holds its
		// new value.
		page++;
		HjbAccountStreamListRequest request=new HjbAccountStreamListRequest(this,this);
        HjbDateInterface.getInstance().fetchIoHistory(request, new HjbAccountStreamListHandler(this));
	}

	/**
	 * Package-visible. The empty view is inflated and attached only once, and later calls keep the
	 * existing one.
	 */
	final void showEmptyView() {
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
            // The popup is shown anchored at the title layout, the same view that was tapped.
            filterPopup.show(titleLayout);
            break;
        }
    }

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		page=-1;
		loadData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Unlike pull-down, pull-up keeps the current page, so loadData asks for the one after it.
		loadData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the list's header takes position 0
		HjbIoHistoryDto item = items.get(position-1);
		// Only types "1", "2" and "3" react. Any other type, or a "1"/"2" row with an empty id,
		// does nothing.
		String type = item.getType();
		if("1".equals(type)){
			if(!TextUtils.isEmpty(item.getId())){
				HjbDateInterface.getInstance().fetchThirdInputDetail(
						new HjbAccountStreamIncomeDetailRequest(this, this, item), new HjbAccountStreamIncomeDetailHandler(this));
			}
		}else if("2".equals(type)){
			if(!TextUtils.isEmpty(item.getId())){
				HjbDateInterface.getInstance().fetchThirdOutputDetail(
						new HjbAccountStreamOutcomeDetailRequest(this, this, item), new HjbAccountStreamOutcomeDetailHandler(this));
			}
		}else if("3".equals(type)){
			// A type "3" row needs no server call: only its amount, time and type are copied, and
			// the remark is left unset.
			ThirdDetailDto third = new ThirdDetailDto();
    		third.setAmount(item.getAmount());
			third.setDatetime(item.getDatetime());
			third.setType(item.getType());
			Intent intent = new Intent(this, HjbAccountStreamDetailActivity.class);
    		intent.putExtra("item", third);
    		this.launch(intent);
		}
	}
}
