/*
 * Shows the finance product list and answers app-wide events for it. The fragment is registered on
 * the default EventBus from onCreate until onDestroy, so onEvent is called only in that span.
 * onCreateView builds the FinanceApi presenter and starts a first non-refresh load, and
 * onViewCreated makes the list pull-down-only with this fragment as refresh listener. Each pull
 * schedules FinanceRefreshTask two seconds later, and each request hands its result to a callback
 * object that holds this fragment.
 */
package com.ralsarex.finance.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralsarex.finance.adapter.ProductsAdapter;
import com.ralsarex.finance.bean.ProductsDto;
import com.ralsarex.finance.callback.Action;
import com.ralsarex.finance.callback.ValueCallback;
import com.ralsarex.finance.query.FinanceApi;
import com.github.jalriro.log.Logger;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FinanceFragment extends VehicleFragment implements
		PullToRefreshBase.OnRefreshListener<ListView>, Action{
	@Bind(R.id.ptrlv_selected_finance)
	PullToRefreshListView ptrlv_selected_finance;

	/**
	 * Created in onCreateView. onEvent and loadProducts both call through it, so they rely on the
	 * view having been created first.
	 */
	FinanceApi presenter;
	ProductsAdapter adapter;
	String userId;
	
	/**
	 * All four filters are the string "0" and are passed unchanged to every list request.
	 */
	final static public String FILTER_TYPE = "0";// 产品类型
	final static public String FILTER_STATUS = "0";// 产品状态
	final static public String FILTER_PERIOD = "0";// 产品期限
	final static public String FILTER_SORT = "0";// 排序
	List<ProductsDto> products = new ArrayList<ProductsDto>();
	long loadTime = 0;

	/**
	 * Paging window for getProductList: offset 0 with 50 items per page. Nothing in this class
	 * changes either value, so every load asks for the same first 50 products.
	 */
	private int pageOffset = 0;
	private int pageSize = 50;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pairs with the unregister in onDestroy; EventBus delivers MessageEvent posts to onEvent
		// below.
		EventBus.getDefault().register(this);
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle saveInstanceState) {
		View v = inflater.inflate(R.layout.fragment_finance, container, false);
		// The presenter must exist before loadProducts runs on the next line, because loadProducts
		// calls through it.
		presenter = new FinanceApi(getActivity());
		Logger.debug("---------onCreateView---------", "onCreateView");
		// The first load passes refresh=false. ProductListCallback receives the same flag along
		// with this fragment.
		loadProducts(false);
		return v;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// PULL_FROM_START allows only pull-down refresh, so there is no pull-up paging.
		ptrlv_selected_finance.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		ptrlv_selected_finance.setOnRefreshListener(this);
		Logger.debug("---------onViewCreated---------", "onViewCreated");
	}

	

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
//================================OnEvent================================
	public void onEvent(MessageEvent event) {
		// Chooses the action by event.code. The three buy codes each send the presenter a
		// different detail or risk-assessment request, built from userId and a callback that holds
		// this fragment. The list-refresh code reloads products, and any other code is ignored.
		if(MessageEvent.FINANCE_FRAGMENT_BUY_INSURANCE == event.code){
			presenter.getInsuranceProductDetail(userId,
					new InsuranceDetailCallback(this));
		}else if(MessageEvent.FINANCE_FRAGMENT_BUY_TICKET == event.code){
			presenter.getProductDetail(userId,
					new GushouDetailCallback(this));
		}else if(MessageEvent.FINANCE_FRAGMENT_BUY_GUSHOU == event.code){
			presenter.getRiskAssessState("1", "1", "2", userId,
					new RiskAssessCallback(this));
		}else if(MessageEvent.MAINACTIVITY_SHOW_FINANCE_LIST_REFRESH == event.code){
			loadProducts(false);
		}
	}

	void loadProducts(boolean refresh){
		presenter.getProductList(refresh, pageOffset, pageSize, FILTER_TYPE,
				FILTER_STATUS, FILTER_PERIOD, FILTER_SORT,
				new ProductListCallback(this, refresh));
	}

//==============================I*Action================================================
	@Override
	public void onTrigger() {
		// The host activity must implement ValueCallback, or this cast throws ClassCastException;
		// it receives the tab title string.
		ValueCallback listener = (ValueCallback) getActivity();
		listener.onValue("理财");
	}
	
//==============================OnRefreshListener================================================
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// The reload is deferred by 2000 ms on a Handler tied to the calling thread's looper;
		// FinanceRefreshTask holds this fragment and runs after the delay.
		new Handler().postDelayed(new FinanceRefreshTask(this), 2000);
		
	}
	
}
