/*
 * Handles buy actions raised from product list rows. It records the row's product id in
 * FinanceFragment.userId, checks login, then starts the request chain for the action type: 0
 * fetches insurance detail into InsuranceBuyCallback, 1 fetches product detail into
 * TicketBuyCallback, and 2 fetches risk assessment state into GushouBuyRiskCallback. Other types
 * do nothing.
 */
package com.ralsarex.finance.fragment;

import android.app.Activity;

import com.ralsarex.finance.adapter.ProductsAdapter;
import com.ralsarex.finance.bean.ProductsDto;
import com.ralsarex.hjb.bean.MessageEvent;
import com.ralsarex.hjb.pub.util.ToastUtil;

class ProductItemActionHandler implements ProductsAdapter.ItemActionListener {
    final ProductListCallback listCallback;

    ProductItemActionHandler(ProductListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onAction(int actionType, int position, Class<? extends Activity> clazz) {
        // Here position indexes products directly, unlike the row click listener, which subtracts
        // one. The clazz argument is not used.
        String productId = ((ProductsDto) listCallback.fragment.products.get(position)).getProductId();
        // userId is written before the login check, so it holds this product's id even when login
        // fails.
        listCallback.fragment.userId = productId;
        switch (actionType) {
            case 0:
                if (ToastUtil.checkLogin(listCallback.fragment.getActivity(), "1", MessageEvent.FINANCE_FRAGMENT_BUY_INSURANCE)) {
                    listCallback.fragment.presenter.getInsuranceProductDetail(productId, new InsuranceBuyCallback(this));
                }
                break;
            case 2:
                if (ToastUtil.checkLogin(listCallback.fragment.getActivity(), "0", MessageEvent.FINANCE_FRAGMENT_BUY_GUSHOU)) {
                    listCallback.fragment.presenter.getRiskAssessState("1", "1", "2", productId, new GushouBuyRiskCallback(this, productId));
                }
                break;
            case 1:
                if (ToastUtil.checkLogin(listCallback.fragment.getActivity(), "0", MessageEvent.FINANCE_FRAGMENT_BUY_TICKET)) {
                    listCallback.fragment.presenter.getProductDetail(productId, new TicketBuyCallback(this, productId));
                }
                break;
            default:
                break;
        }
    }
}
