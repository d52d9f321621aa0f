/*
 * Fetches the current user's information through one shared instance. loadUser builds a request to
 * the user endpoint with method code 4 and a GetUserParser, attaches it to the caller's params and
 * runs it, so the caller's callback receives the parsed result.
 */
package com.ralsarex.hjb.login.remote;

import com.ralsarex.framework.net.fgview.Request;
import com.ralsarex.framework.net.fgview.RequestExecutor;
import com.ralsarex.framework.net.fgview.RequestParams;
import com.ralsarex.framework.net.fgview.ResponseCallback;
import com.ralsarex.hjb.dataparser.GetUserParser;

/**
 * Title: 用户信息加载
 * Package com.ralsarex.hjb.login.remote
 * 
 */
public class UserLoader {
    private static UserLoader userLoader = new UserLoader();

    private UserLoader() {
    }
    public static UserLoader getInstance() {
        return userLoader;
    }

    /**
     * The type parameter named User hides any class of that name inside this method; it only ties
     * the params and callback to the same response type.
     */
    public <User> void loadUser(RequestParams<User> params, ResponseCallback<User> mResponseCallback) {
	    params.setReqPar(params.getReqPar());
	    GetUserParser  mResParser = new GetUserParser();
	    Request<User> req = new Request<User>();
	    String urlStr = "https://jr.huijiacn.com/halo/users";
	    req.setUrl(urlStr);
	    req.setMethod(4);
	    req.setParser(mResParser);
	    RequestExecutor exec = new RequestExecutor(params.getContext());
	    params.setRequest(req);
	    exec.execute(params, mResponseCallback);
   }
 }
