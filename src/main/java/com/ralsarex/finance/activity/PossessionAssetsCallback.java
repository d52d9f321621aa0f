/*
 * Handles the assets reply for the possession fragment. PossessionHolder is fed the raw data first
 * and then asked for the derived data, and the fragment views are refreshed only when that result
 * is non-null.
 */
package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.FinanceAssetsInfos;

class PossessionAssetsCallback extends RequestCallback<FinanceAssetsInfos> {
	final MyPossesionFragment fragment;

	PossessionAssetsCallback(MyPossesionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(FinanceAssetsInfos t) {
		if (t != null) {
			// calculate must run before getCalculatedData2, because the getter reads what
			// calculate stored in the holder.
			PossessionHolder.calculate(t);
			fragment.possessionData = PossessionHolder.getCalculatedData2();
			if (fragment.possessionData != null) {
				fragment.refreshPossessionViews();
			}
		}
	}

	@Override
	public void onCancel() {
		// On cancel the cached entry for the assets endpoint is cleared, so no half-finished reply
		// stays cached.
		fragment.dataManager.clearCache("https://finance.example/halo/protected/financeAssetsInfos");
	}

	@Override
	public void onError(Exception e) {
		// Errors clear the same cache entry as cancel does.
		fragment.dataManager.clearCache("https://finance.example/halo/protected/financeAssetsInfos");
	}
}
