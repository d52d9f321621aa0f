/*
 * Runs a two-step account login against the portal, and a password reset request. login first
 * fetches a login ticket. TicketCallback then puts the ticket on the account and calls
 * loginRemote, which builds the login URL and sends it, and LoginRemoteCallback reports to the
 * screen. Both steps are given the same dialog flag and dismiss listener, so one flag governs the
 * progress dialog for the whole chain. The class is used through one eagerly created instance.
 */
package com.ralsarex.hjb.login.remote;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.ralsarex.framework.net.fgview.HttpResponse.ResponseStatus;
import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.hjb.VehicleApp;
import com.ralsarex.hjb.bean.login.requestbean.LoginAccount;
import com.ralsarex.hjb.pub.ui.activity.VehicleActivity;
import com.ralsarex.hjb.pub.util.ToastUtil;

import java.net.URLEncoder;
import java.util.HashMap;

public class LoginService {

    private static LoginService instance = new LoginService();

    private LoginService() {
    }

    /**
     * <p>
     * Title: getInstance
     * </p>
     * 
     * <p>
     * Description:获取LoginService的实例对象
     * </p>
     */
    public static LoginService getInstance() {
        return instance;
    }

    public interface LoginListener {
        void onSuccess();

        void onFailure(ResponseStatus status);
    }
    
    public void login(LoginAccount account, Context mContext, VehicleActivity.VehicleActivityCallback callback, boolean showDialog, DialogInterface.OnDismissListener mDismissListener) {
        Request<String> req = new Request<String>();
        String url = "https://portal.huijiacn.com/portal/getLoginTicket?appId="+ToastUtil.getAppId(mContext)+"&isajax=true";
        req.setUrl(url);
        req.setMethod(4);
        req.setParser(new TicketResponseParser(this));
        RequestExecutor exec = new RequestExecutor(mContext);
        // The dialog is cancelable only when it is shown. The dismiss listener is attached only
        // when the dialog is shown and a listener was given.
        exec.setCancelable(showDialog);
        exec.setShowDialog(showDialog);
        if (showDialog && mDismissListener != null)
            exec.setOnDismissListener(mDismissListener);
        exec.execute(req, new TicketCallback(this, account, mContext, callback, showDialog, mDismissListener));
    }
    
    /**
     * Expects account.getTicket() to hold the ticket set by TicketCallback; a null ticket is
     * appended as the text null.
     */
    final void loginRemote(LoginAccount account, Context mContext, VehicleActivity.VehicleActivityCallback callback, boolean showDialog, DialogInterface.OnDismissListener dismissListener) {
        String username = account.getLoginName();
        String password = account.getPassword();
        String lt = account.getTicket();
        String url;
        // When getIsMsgLog is the string true, the request uses login mode 2 and sends the login
        // name as cellphone and the password as phoneVeriCode, neither encoded. Otherwise it uses
        // mode 1 and sends username with the URL-encoded password, adding authcode only when a
        // check code is present.
        if("true".equals(account.getIsMsgLog()))
            url = (new StringBuilder()).append("https://portal.huijiacn.com/portal/loginRemote?appId=").append(ToastUtil.getAppId(mContext)).append("&isajax=true&loginModeType=2&lt=").append(lt).append("&cellphone=").append(username).append("&phoneVeriCode=").append(password).append("&target=none").toString();
        else
            url = (new StringBuilder()).append("https://portal.huijiacn.com/portal/loginRemote?appId=").append(ToastUtil.getAppId(mContext)).append("&isajax=true&loginModeType=1&lt=").append(lt).append("&username=").append(username).append("&password=").append(password == null ? null : URLEncoder.encode(password)).append(TextUtils.isEmpty(account.getCheckCode())?"":(new StringBuilder("&authcode=")).append(account.getCheckCode()).toString()).append("&target=none").toString();
        Request<String> req = new Request<String>();
        req.setUrl(url);
        req.setMethod(1);
        req.setParser(new LoginResponseParser(this));
        RequestExecutor exec = new RequestExecutor(mContext);
        exec.setCancelable(showDialog);
        exec.setShowDialog(showDialog);
        if (showDialog && dismissListener != null)
            exec.setOnDismissListener(dismissListener);
        exec.execute(req, new LoginRemoteCallback(this, callback));
    }

    /**
     * Reads phone, password and verificationCode from the params map and sends them as query
     * parameters, with only the password URL-encoded. password must be present, since
     * URLEncoder.encode rejects null. The request is attached to params, and the caller's callback
     * receives the response.
     */
    public <T> void resetPassword(RequestParams<T> params, ResponseCallback<T> callBack) {
        HashMap<String, String> data = params.getReqPar();
        params.setReqPar(data);
        data.get("source");
        String phone = data.get("phone");
        String password = data.get("password");
        String verificationCode = data.get("verificationCode");
        String url = (new StringBuilder("https://portal.huijiacn.com/portal/uc/rest/userInfo/resetPassword?phone=")).append(phone).append("&password=").append(URLEncoder.encode(password)).append("&verificationCode=").append(verificationCode).append("&isajax=true&appId=").append(ToastUtil.getAppId(VehicleApp.getInstance())).toString();
        Request<T> req = new Request<T>();
        req.setUrl(url);
        req.setMethod(1);
        RequestExecutor exec = new RequestExecutor(params.getContext());
        params.setRequest(req);
        exec.execute(params, callBack);
    }

}
