/*
 * Receives the ticket-step reply and carries the login on to its second step. It reads the val
 * field of the JSON reply into the account's ticket. It then calls LoginService.loginRemote with
 * the same account, context, screen callback and dialog settings it was built with. A transport
 * failure ends the chain by passing the status to the screen callback.
 */
package com.ralsarex.hjb.login.remote;

import android.content.Context;
import android.content.DialogInterface;

import com.github.jalriro.log.Logger;
import com.ralsarex.framework.net.fgview.HttpResponse;
import com.ralsarex.framework.net.fgview.HttpResponse.ResponseStatus;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.hjb.bean.login.requestbean.LoginAccount;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;

import org.json.JSONException;
import org.json.JSONObject;

class TicketCallback extends ResponseCallback<String> {


    TicketCallback(
            LoginService loginService,
            LoginAccount loginAccount, 
            Context mContext, 
            VehicleActivity.VehicleActivityCallback vehicleActivityCallback,
            boolean showDialog, 
            DialogInterface.OnDismissListener mDismissListener) {
        super();
        this.loginService = loginService;
        this.account = loginAccount;
        this.context = mContext;
        this.callback = vehicleActivityCallback;
        this.showDialog=showDialog;
        dismissListener = mDismissListener;
    }

    @Override
    public void onResponseFinished(Request<String> request,
            HttpResponse<String> response) {
        Logger.error((new StringBuilder("--->>获取票据成功:")).append(response.getResultMessage()).toString());
        String s = response.getResultMessage();
        String ltTicket = null;
        // If the text isn't JSON or has no val field, the ticket becomes null and loginRemote
        // still runs, so the login URL then carries lt=null.
        try {
            JSONObject jsonObject = new JSONObject(s);
            ltTicket = jsonObject.getString("val");
        } catch (JSONException e) {
            ltTicket = null;
            e.printStackTrace();
        }
        account.setTicket(ltTicket);
        loginService.loginRemote(account, context ,callback, showDialog, dismissListener);
    }

    @Override
    public void onResponseFailure(Request<String> req, String msg,
            ResponseStatus status) {
        super.onResponseFailure(req, msg, status);
        if(callback!=null)
            callback.onError(status);
    }
    /**
     * Everything loginRemote needs is captured at construction, because the second request starts
     * from this callback rather than from the original caller.
     */
    final LoginService      loginService;
    final LoginAccount      account;
    final Context           context;
    final VehicleActivity.VehicleActivityCallback callback;
    final boolean           showDialog;
    final DialogInterface.OnDismissListener dismissListener;

}
