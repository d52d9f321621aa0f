package com.ralsarex.finance.activity;

import com.github.jalriro.net.http.o;

class RealNameLoadCallback extends o<String> {
	final RealNameAuthenticationActivity activity;

	RealNameLoadCallback(RealNameAuthenticationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(String response) {
		activity.loadAccountInfo();
	}
}
