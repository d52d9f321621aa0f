/*
 * Shows the user's finance holdings: three totals at the top and one product list fragment
 * switched between two tabs. The totals come from PossessionHolder once, in onCreate. The lists
 * come from FinanceApi through list callbacks and are cached in holdProducts, where a null list
 * means not yet loaded. onResume and onTabSelected fetch only the current tab's list, and only
 * when its cache is null. Event 9511 clears both caches so that the next resume or tab switch
 * reloads them.
 */
package com.ralsarex.finance.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.ralsarex.finance.adapter.MyHoldProductAdapter;
import com.ralsarex.finance.bean.AccountHoldProductsInfo;
import com.ralsarex.finance.bean.CalculatePossessionData;
import com.ralsarex.finance.bean.MyNowHoldAndOnceHoldProduct;
import com.ralsarex.finance.fragment.MyLcPossessFragment;
import com.ralsarex.finance.query.FinanceApi;
import com.ralsarex.finance.widget.CustomTabLayout;
import com.ralsarex.framework.util.MoneyFormatter;
import com.ralsarex.hjb.R;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * <p>标题: 我的理财列表</p>
 */
public class MyLcActivity extends VehicleActivity implements CustomTabLayout.OnTabChangeListener {
	
	@Bind(R.id.tv_total_possession)
	TextView tv_total_possession;
	
	@Bind(R.id.tv_last_income)
	TextView tv_last_income;
	
	@Bind(R.id.tv_total_income)
	TextView tv_total_income;
	
	@Bind(R.id.tab_layout)
	CustomTabLayout tab_layout;
	
	MyLcPossessFragment possessFragment;
	
	/**
	 * Starts at 0, matching setCurrentTab(0) in onCreate; tab 0 is current holdings and tab 1 past
	 * holdings.
	 */
	private int currentTab;
	
	private FinanceApi service;
	
	private CalculatePossessionData possessionData;
	
	MyNowHoldAndOnceHoldProduct holdProducts=new MyNowHoldAndOnceHoldProduct();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lc_activity_my_lc);
		service = new FinanceApi(this);
		possessionData = PossessionHolder.getCalculatedData2();
		tv_last_income.setText(MoneyFormatter.formatMoney(possessionData.getLcTotalLastIncome()));
		tv_total_income.setText(MoneyFormatter.formatMoney(possessionData.getLcTotalIncome()));
		tv_total_possession.setText(MoneyFormatter.formatMoney(possessionData.getLcTotalPossession()));
		
		possessFragment = (MyLcPossessFragment)getSupportFragmentManager().findFragmentById(R.id.fragment_product_list);
		tab_layout.addTab("");
		tab_layout.addTab("");
		tab_layout.setCurrentTab(0);
		// Auto-load starts enabled because tab 0 is selected, and onTabSelected switches it off
		// for tab 1.
		possessFragment.setAutoLoadEnabled(true);
		// The listener is registered after the initial tab is set, so setCurrentTab(0) above
		// cannot reach onTabSelected through it.
		tab_layout.setOnTabChangeListener(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(currentTab==0&&holdProducts.getHoldProductList()==null){
			loadHoldProducts();
		}
		if(currentTab==1&&holdProducts.getOnceProductList()==null){
			loadOnceProducts();
		}
	}
	
	@Override
	public void onEvent(MessageEvent event) {
		// Clearing both lists and the service cache for the assets endpoint makes the next load
		// fetch fresh data instead of a cached response; nothing is reloaded at this point.
		if(event.code==9511){
			holdProducts.setHoldProductList(null);
			holdProducts.setOnceProductList(null);
			service.clearCache("https://finance.example/halo/protected/financeAssetsInfos");
		}
		
	}

	@Override
	public void onTabSelected(int tab) {
		currentTab=tab;
		((MyHoldProductAdapter)possessFragment.getAdapter()).setHoldMode(tab);
		if (tab == 0) { // 当前持有产品
			possessFragment.setAutoLoadEnabled(true);
			if(holdProducts.getHoldProductList()!=null)
			((MyHoldProductAdapter)possessFragment.getAdapter()).setProductData(holdProducts);
			else
				loadHoldProducts();
		} else {
			possessFragment.setAutoLoadEnabled(false);
			if(holdProducts.getOnceProductList()!=null){
				((MyHoldProductAdapter)possessFragment.getAdapter()).setProductData(holdProducts);
			}else{
				loadOnceProducts();
			}
		}
	}

	private void loadHoldProducts(){
		service.getAccountHoldProducts(new HoldProductListCallback(this));
	}
	
	 private ArrayList<AccountHoldProductsInfo> buildSampleProducts() {
	        ArrayList<AccountHoldProductsInfo> data = new ArrayList<>();
	        AccountHoldProductsInfo book = new AccountHoldProductsInfo();
	        book.setProductType("1");
	        book.setOrderId("222");
	        book.setHoldAssets("");
	        book.setProductName("xxxxxx");
	        book.setHoldStatus("1");
	        data.add(book);
	        return data;
	    }
	 
	private void loadOnceProducts() {

		service.getAccountOnceProducts(new OnceProductListCallback(this));
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.btn_title_btn_back_layout) {
			// Event 9514 is posted whether the screen closes from the title back button or from
			// the back key.
			EventBus.getDefault().post(new MessageEvent(9514,""));
			finish();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		EventBus.getDefault().post(new MessageEvent(9514,""));
		finish();
	}
}
