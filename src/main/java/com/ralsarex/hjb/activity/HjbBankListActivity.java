/*
 * Shows the user's bank cards in a pull-to-refresh swipe list. Tapping a card asks the server to
 * make it the default. Swiping a row reveals a delete action that goes through a confirmation
 * dialog. A separate button leads to adding a card. All data goes through HjbDateInterface: each
 * call pairs a request with a handler built on this activity, and a pull from the top fetches the
 * list again. The list is put into the refreshing state at the end of setup, so the first fetch
 * needs no gesture.
 */
package com.ralsarex.hjb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshSwipteListView;
import com.ralsarex.framework.dialog.CenteredDialog.CenteredDialogBuilder;
import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.adapter.BankAdapter;
import com.ralsarex.hjb.api.HjbDateInterface;
import com.ralsarex.hjb.bean.HjbBankBean;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.widget.SwipeListView;

import java.util.ArrayList;

/**
 * 银行卡列表
 */
public class HjbBankListActivity extends VehicleActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
    PullToRefreshBase.OnRefreshListener2<SwipeListView>,BankAdapter.OnBankChooseListener{

    PullToRefreshSwipteListView listView;
    BankAdapter adapter;
    ArrayList<HjbBankBean> bankList;

    private FrameLayout emptyLayout;
    String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hjb_activity_bank_list);
        initViews();
    }

    private void initViews() {
        super.initTop();
        Intent intent = getIntent();
        from = intent.getStringExtra("from");
        // A caller may pass its own title; when that extra is missing or empty, the default
        // choose-card title is used instead.
        String title = intent.getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            setTitle(title);
        }else{
            setTitle(R.string.h_choose_bank_card);
        }
        this.listView = (PullToRefreshSwipteListView) findViewById(R.id.plv_list);
        // Only pull-from-start is enabled, so onPullUpToRefresh is left as an empty callback.
        this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        adapter = new BankAdapter(this);
        // The adapter is handed this list while it is still empty; the response handlers fill it
        // later.
        bankList = new ArrayList<HjbBankBean>();
        adapter.setItems(bankList);
        this.listView.setAdapter(adapter);

        this.emptyLayout = (FrameLayout) findViewById(R.id.fl_list);

        ((SwipeListView)listView.getRefreshableView()).setRightViewWidth(ScreenUtils.dip2px(this, 96));
        ((SwipeListView)listView.getRefreshableView()).setFooterDividersEnabled(false);

        this.updateEmptyView();
        this.listView.setOnItemClickListener(this);
        this.listView.setOnRefreshListener(this);
        this.adapter.setOnBankChooseListener(this);
        findViewById(R.id.ll_add).setOnClickListener(this);
        // Starts the refresh state programmatically, which runs the same bank-list fetch as a
        // manual pull.
        this.listView.setRefreshing();
    }

    final void updateEmptyView() {
        if (adapter.getCount() == 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is shifted down by one before indexing the adapter's items, so
        // position 1 reads item 0.
        final HjbBankBean bankBean = (HjbBankBean) adapter.getItems().get(position-1);
        // Both the request and the handler get the tapped card, and the handler also gets the
        // unshifted list position.
        HjbDateInterface.getInstance().fetchDefaultBank(
                new HjbBankCardNoRequest(this,this,bankBean),
                new HjbBankListSelectHandler(this,position,bankBean));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<SwipeListView> refreshView) {
        // 下拉刷新
        HjbDateInterface.getInstance().fetchBankList(
                new HjbBankListRequest(this,this),
                new HjbBankListResponseHandler(this));
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<SwipeListView> refreshView) {
        // 上拉不做处理
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_add:// 添加银行卡
                // The type value 2 is passed through as given; this class does not read it.
                Intent intent = new Intent(this,InputBankCardNumActivity.class);
                intent.putExtra("type", 2);
                launch(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBankChoose(View v,  final HjbBankBean bankBean) {
        // Asks for confirmation before deleting. Only the positive button's listener holds the
        // chosen card, and the negative button goes to DismissDialogListener.
        CenteredDialogBuilder builder = new CenteredDialogBuilder(this);
        builder.setTitle(R.string.prompt);
        builder.setMessage(getString(R.string.hjb_delete_bank_card,
                getString(R.string.h_message)));
        builder.setPositiveButton(R.string.dialog_delete_ok, new HjbBankDeleteConfirmListener(this, bankBean));
        builder.setNegativeButton(R.string.cancel,new DismissDialogListener(this));
        builder.create().show();
    }

}
