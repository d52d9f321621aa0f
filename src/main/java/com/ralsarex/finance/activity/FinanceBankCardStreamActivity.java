/*
 * Shows a paged list of transaction records, with pull-to-refresh at both ends. page starts at -1
 * and loadPage increments it before each request, so the first request asks for page 0 with
 * PAGE_SIZE 15. TransDetailsCallback receives each result, and items is the list the adapter
 * shows. A pull-down resets page and schedules a StreamRefreshRunnable two seconds later.
 */
package com.ralsarex.finance.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.finance.adapter.EAcNoTransDetailsAdapter;
import com.ralsarex.finance.bean.EAcNoTransDetailsDto;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import java.util.ArrayList;

public class FinanceBankCardStreamActivity extends VehicleActivity implements PullToRefreshBase.OnRefreshListener2<ListView>  {
    PullToRefreshListView listView;
    private static final int PAGE_SIZE = 15;
    EAcNoTransDetailsAdapter adapter;
    ArrayList<EAcNoTransDetailsDto> items;

    private FinanceApi  financeApi;
    int page = -1;
    String cursor = "0";

    void loadPage(String cursor) {
        page++;
        financeApi.getEAcNoTransDetails(cursor,PAGE_SIZE,page,new TransDetailsCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_bank_card_stream);
        financeApi = new FinanceApi(this);
        initView();
    }

    private void initView(){
        setTitle("交易记录");
        listView = (PullToRefreshListView)findViewById(R.id.plv_list);
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        ((ListView)listView.getRefreshableView()).setSelector(new ColorDrawable(0));
        items = new ArrayList<>();
        adapter = new EAcNoTransDetailsAdapter(this, R.layout.hjb_item_moneystream, items);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(this);
        // setRefreshing puts the list into its refreshing state when the screen opens; loading is
        // then driven by the refresh callbacks, not called directly from onCreate.
        listView.setRefreshing();
    }

    /**
     * 空布局
     */
    final void showEmptyView(){
        // The empty view is inflated only once; later calls find getEmptyView() non-null and keep
        // it.
        if (listView.getEmptyView() == null) {
            View emptyView = View.inflate(this, R.layout.empty, null);
            TextView noTv = (TextView) emptyView.findViewById(R.id.tv_no);
            noTv.setText(R.string.hjb_no_recond);
            ImageView noIv = (ImageView) emptyView.findViewById(R.id.iv_no);
            noIv.setImageResource(R.drawable.no_virtual_money);
            listView.setEmptyView(emptyView);
        }
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // With page back at -1, the next loadPage requests page 0 again.
        page = -1;
        // The no-argument Handler posts to the looper of the thread running this callback, so the
        // runnable runs there after 2000 ms.
        new Handler().postDelayed(new StreamRefreshRunnable(this), 2000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Continues from the current page; e.g. after pages 0 and 1 were requested, page is 1 and
        // this asks for page 2.
        loadPage(cursor);
    }
}
