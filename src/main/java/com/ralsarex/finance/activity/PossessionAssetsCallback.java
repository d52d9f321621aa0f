package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.o;
import com.ralsarex.finance.bean.FinanceAssetsInfos;

class PossessionAssetsCallback extends o<FinanceAssetsInfos> {
	final MyPossesionFragment fragment;

	PossessionAssetsCallback(MyPossesionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a(FinanceAssetsInfos t) {
		if (t != null) {
			PossessionHolder.calculate(t);
			fragment.possessionData = PossessionHolder.getCalculatedData2();
			if (fragment.possessionData != null) {
				fragment.refreshPossessionViews();
			}
		}
	}

	@Override
	public void b() {
		fragment.dataManager.onRequestFinished("https://finance.example/halo/protected/financeAssetsInfos");
	}

	@Override
	public void a(Exception e) {
		fragment.dataManager.onRequestFinished("https://finance.example/halo/protected/financeAssetsInfos");
	}
}
