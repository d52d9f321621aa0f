package com.ralsarex.framework.net.fgview;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries one call of an API class: the context, the request the API builds, and the parameter map
 * that the subclass fills in {@link #setReqPar(Map)} (APIs call setReqPar(getReqPar())).
 */
public abstract class RequestWrapper<T> {

    private final Context context;
    private HashMap<String, String> reqPar;
    private Request<T> request;
    private boolean isShowErrorDialog = true;

    public RequestWrapper(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public HashMap<String, String> getReqPar() {
        if (reqPar == null) {
            reqPar = new HashMap<String, String>();
        }
        return reqPar;
    }

    /**
     * Puts this call's parameters into the given map.
     */
    public abstract void setReqPar(Map<String, String> reqPar);

    public Request<T> getRequest() {
        return request;
    }

    public void setRequest(Request<T> request) {
        this.request = request;
    }

    /**
     * Whether the executor shows the error message of a failed call (default true).
     */
    public boolean isShowErrorDialog() {
        return isShowErrorDialog;
    }

    public void setIsShowErrorDialog(boolean isShowErrorDialog) {
        this.isShowErrorDialog = isShowErrorDialog;
    }

    /**
     * Whether the executor may show its loading dialog for this call (default true).
     */
    public boolean isShowLoadingDialog() {
        return true;
    }
}
