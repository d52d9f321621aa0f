/*
 * Links the two login steps: it holds the credentials and the caller's callback from
 * fetchLoginTicket, then runs loginRemote once the ticket arrives.
 */
package com.ralsarex.finance.query;

import com.github.jalriro.net.http.RequestCallback;
import com.ralsarex.finance.bean.CasLoginTicket;

class LoginTicketCallback extends RequestCallback<CasLoginTicket> {
	final FinanceApi owner;
	final boolean rememberMe;
	final String username;
	final String passwordOrCode;
	final String authCode;
	final RequestCallback callback;

	LoginTicketCallback(FinanceApi owner, boolean rememberMe,
						String userNamePhone, String passwordPhoneCode, String checkCode,
						RequestCallback<CasLoginTicket> callback) {
		this.owner = owner;
		this.rememberMe = rememberMe;
		this.username = userNamePhone;
		this.passwordOrCode = passwordPhoneCode;
		this.authCode = checkCode;
		this.callback = callback;
	}

	/**
	 * Always uses username/password mode (isSLogin false), with getVal() as the ticket.
	 */
	@Override
	public void onSuccess(CasLoginTicket result) {
		owner.loginRemote(rememberMe, username, passwordOrCode,
				result.getVal(), authCode, false, callback);
	}

	/**
	 * Passes the error on so a failed ticket fetch still reaches the caller.
	 */
	@Override
	public void onError(Exception e) {
		super.onError(e);
		callback.onError(e);
	}
}
