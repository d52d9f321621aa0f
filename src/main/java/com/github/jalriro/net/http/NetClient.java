/*
 * Sends HTTP requests through one request queue shared by all instances and reports results to a
 * RequestCallback. Each verb method builds a request object: post and put switch to multipart when
 * files are attached, while get and delete move the parameters into the URL. configure then copies
 * the RequestInfo settings and headers onto it, dispatch attaches a ResponseCallback or reports a
 * missing network at once, and the request is queued only while the network is available. The
 * request queue and the toast MessageQueue are static, created lazily and torn down by release. An
 * Activity passed to the constructor is held weakly and supplies error texts, error toasts and
 * ActivityCallback binding.
 */
package com.github.jalriro.net.http;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;

import com.github.jalriro.ResourceIds;
import com.github.jalriro.net.NetRequestQueue;
import com.github.jalriro.net.SendCodeCallback;
import com.github.jalriro.net.ext.cookie.CookieHandler;
import com.github.jalriro.net.ext.cookie.store.CookieStoreManager;
import com.github.jalriro.net.ext.exception.ErrorStatusException;
import com.github.jalriro.net.ext.request.CacheObjectRequest;
import com.github.jalriro.net.ext.request.CacheRequest;
import com.github.jalriro.net.ext.request.CacheStringRequest;
import com.github.jalriro.net.ext.request.MultipartObjectRequest;
import com.github.jalriro.net.ext.request.MultipartRequest;
import com.github.jalriro.net.ext.request.MultipartStringRequest;
import com.github.jalriro.net.toolbox.Volley;
import com.github.jalriro.tools.NetworkUtils;
import com.github.jalriro.tools.device.DeviceYearClass;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * NetClient sends GET, POST, PUT and DELETE requests and reports the results to callbacks.
 */
public class NetClient {
    /**
     * Application context, so this field never holds an Activity.
     */
    private Context context;

    /**
     * Shared by every NetClient and read directly by ResponseCallback; null until the first
     * construction or dispatch, and again after release.
     */
    static NetRequestQueue requestQueue;
    static MessageQueue messageQueue;
    private Map<String, String> headers;
    private boolean shouldCache;
    /**
     * Set only when the constructor received an Activity; dispatch reads it on every request.
     */
    private WeakReference<Activity> activityRef;
    private WeakReference<DialogFragment> dialogFragment;
    /**
     * Only when this is true, an activity reference exists and RequestInfo.bindToActivity is set
     * does dispatch wrap the callback in an ActivityCallback.
     */
    private boolean activityAware;

    /**
     * Devices with a DeviceYearClass of 2014 or later get the queue built with the extra argument
     * 8, older ones get the default factory; an existing queue is kept, so the choice is made once
     * until release.
     */
    private static void initRequestQueue(Context context) {
        if (requestQueue == null) {
            Context appContext = context.getApplicationContext();
            int year = DeviceYearClass.get(appContext);
            if (year >= 2014) {
                requestQueue = Volley.newRequestQueue(appContext, 8);
            } else {
                requestQueue = Volley.newRequestQueue(appContext);
            }
        }
    }

    public static void initMessageQueue(Context context) {
        if (messageQueue == null) {
            Context appContext = context.getApplicationContext();
            messageQueue = new MessageQueue(appContext);
            messageQueue.start();
        }
    }

    public static MessageQueue getMessageQueue() {
        return messageQueue;
    }

    /**
     * Both shared queues are created first, so the first client also starts the toast worker
     * thread.
     */
    public NetClient(Context context) {
        initRequestQueue(context);
        initMessageQueue(context);

        this.context = context.getApplicationContext();
        CookieStoreManager.getInstance().init(context);
        // Only an Activity context turns on activity awareness; any other context leaves
        // activityRef null.
        if (context instanceof Activity) {
            Activity act = (Activity) context;
            activityRef = new WeakReference<Activity>(act);
            activityAware = true;
        } else {
            activityAware = false;
        }
        SendCodeCallback.enabled = true;
    }

    public CookieHandler getCookieHandler() {
        return CookieStoreManager.getInstance();
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * 是否保持activity引用
     */
    public void setActivityAware(boolean activityAware) {
        // Setting true has no effect for a client built from a non-Activity context, since
        // dispatch also needs activityRef.
        this.activityAware = activityAware;
    }

    public void setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
    }

    public void setDialogFragment(DialogFragment dialogFragment) {
        // A null argument is ignored and the earlier fragment is kept; otherwise the old weak
        // reference is cleared and replaced.
        if (dialogFragment != null) {
            if (this.dialogFragment != null) {
                this.dialogFragment.clear();
                this.dialogFragment = null;
            }
            this.dialogFragment = new WeakReference<DialogFragment>(dialogFragment);
        }
    }

    public NetRequestQueue getRequestQueue(Context context) {
        initRequestQueue(context);
        return requestQueue;
    }

    public void cancelRequests(String tag) {
        // A null tag cancels the requests tagged with the string "NetClient"; configure sets a tag
        // only when RequestInfo.tag is non-null.
        if (tag != null) {
            if (requestQueue != null) {
                requestQueue.cancelAll(tag);
            }
        } else if (requestQueue != null) {
            requestQueue.cancelAll(NetClient.class.getSimpleName());
        }

    }

    /**
     * Stops both shared queues and clears them; the next construction or dispatch builds fresh
     * ones.
     */
    public static void release() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        if (messageQueue != null) {
            messageQueue.stop();
            messageQueue = null;
        }
    }

    /**
     * Async get Via HTTP
     */
    public void get(String url,
                    Map<String, String> params, final RequestCallback<String> callback) {
        RequestInfo request = new RequestInfo();
        request.url = url;
        request.params = params;
        get(request, callback);
    }

    /**
     * Async get Via HTTP
     */
    public void get(final RequestInfo request,
                    final RequestCallback<String> callback) {
        // Parameters go into the query string here, and request.params is then cleared on the
        // caller's RequestInfo so that configure does not also set them as body parameters.
        String combineUrl = UrlUtils.buildUrl(request.url, request.params);
        final CacheStringRequest strReq = new CacheStringRequest(combineUrl, null);
        request.params = null;
        configure(request, strReq);
        // dispatch runs before the request is queued, so the listener is attached first; with no
        // network, dispatch reports the error itself and the request is never queued.
        dispatch(callback, strReq, request);
        if (isNetworkAvailable()) {
            requestQueue.add(strReq);
        }
    }

    public <T> void getAs(final String url,
                          Map<String, String> params, final RequestCallback<T> callback,
                          Class<T> clazz) {
        RequestInfo request = new RequestInfo();
        request.url = url;
        request.params = params;
        getAs(request, callback, clazz);
    }

    /**
     * Same flow as get(RequestInfo), but the response is delivered as an instance of clazz through
     * a CacheObjectRequest.
     */
    public <T> void getAs(RequestInfo request, final RequestCallback<T> callback,
                          Class<T> clazz) {
        String combineUrl = UrlUtils.buildUrl(request.url, request.params);
        final CacheObjectRequest<T> strReq = new CacheObjectRequest<T>(combineUrl, null, clazz);
        request.params = null;
        configure(request, strReq);
        dispatch(callback, strReq, request);
        if (isNetworkAvailable()) {
            requestQueue.add(strReq);
        }

    }

    /**
     * Async Post Via HTTP
     */
    public void post(String url, Map<String, String> params,
                     final RequestCallback<String> callback) {
        RequestInfo request = new RequestInfo();
        request.url = url;
        request.params = params;
        post(request, callback);
    }

    /**
     * Async Post Via HTTP
     */
    public void post(RequestInfo request, final RequestCallback<String> callback) {
        CacheRequest strReq;
        // Any attached file switches to a multipart request, which configure fills with the params
        // as form fields plus the files; otherwise the params stay on a plain request.
        if (request.files != null && request.files.size() > 0) {
            strReq = new MultipartStringRequest(request.url, null);
        } else {
            strReq = new CacheStringRequest(1, request.url,
                    null);
        }
        configure(request, strReq);
        dispatch(callback, strReq, request);
        if (isNetworkAvailable()) {
            requestQueue.add(strReq);
        }
    }

    public <T> void postAs(String url, Map<String, String> params,
                           final RequestCallback<T> callback, Class<T> clazz) {
        RequestInfo request = new RequestInfo();
        request.url = url;
        request.params = params;
        postAs(request, callback, clazz);
    }

    public <T> void postAs(RequestInfo request, final RequestCallback<T> callback,
                           Class<T> clazz) {
        CacheRequest strReq;
        if (request.files != null && request.files.size() > 0) {
            strReq = new MultipartObjectRequest<T>(request.url, null,
                    clazz);
        } else {
            strReq = new CacheObjectRequest<T>(1,
                    request.url, null, clazz);
        }
        configure(request, strReq);
        dispatch(callback, strReq, request);
        if (isNetworkAvailable()) {
            requestQueue.add(strReq);
        }
    }


    public void delete(String url, Map<String, String> params,
                       final RequestCallback<String> callback) {
        RequestInfo request = new RequestInfo();
        request.url = url;
        request.params = params;
        delete(request, callback);
    }

    /**
     * Async delete Via HTTP
     */
    public void delete(final RequestInfo request,
                       final RequestCallback<String> callback) {
        String combineUrl = UrlUtils.buildUrl(request.url, request.params);
        // The URL is built as in get, with the same clearing of request.params.
        final CacheStringRequest strReq = new CacheStringRequest(3, combineUrl, null);
        request.params = null;
        configure(request, strReq);
        dispatch(callback, strReq, request);
        if (isNetworkAvailable()) {
            requestQueue.add(strReq);
        }
    }

    public <T> void deleteAs(String url,
                             Map<String, String> params, final RequestCallback<T> callback,
                             Class<T> clazz) {
        RequestInfo request = new RequestInfo();
        request.url = url;
        request.params = params;
        deleteAs(request, callback, clazz);
    }

    public <T> void deleteAs(RequestInfo request, final RequestCallback<T> callback,
                             Class<T> clazz) {
        String combineUrl = UrlUtils.buildUrl(request.url, request.params);
        final CacheObjectRequest<T> strReq = new CacheObjectRequest<T>(3, combineUrl, null, clazz);
        request.params = null;
        configure(request, strReq);
        dispatch(callback, strReq, request);
        if (isNetworkAvailable()) {
            requestQueue.add(strReq);
        }
    }

    /**
     * Async put Via HTTP
     */
    public void put(String url, Map<String, String> params,
                    final RequestCallback<String> callback) {
        RequestInfo request = new RequestInfo();
        request.url = url;
        request.params = params;
        put(request, callback);
    }

    /**
     * Async put Via HTTP
     */
    public void put(RequestInfo request, final RequestCallback<String> callback) {
        CacheRequest putReq;
        if (request.files != null && request.files.size() > 0) {
            putReq = new MultipartStringRequest(2, request.url, null);
        } else {
            putReq = new CacheStringRequest(2, request.url,
                    null);
        }
        configure(request, putReq);
        dispatch(callback, putReq, request);
        if (isNetworkAvailable()) {
            requestQueue.add(putReq);
        }

    }

    public <T> void putAs(String url, Map<String, String> params,
                          final RequestCallback<T> callback, Class<T> clazz) {
        RequestInfo request = new RequestInfo();
        request.url = url;
        request.params = params;
        putAs(request, callback, clazz);
    }

    public <T> void putAs(RequestInfo request, final RequestCallback<T> callback,
                          Class<T> clazz) {
        CacheRequest putReq;
        if (request.files != null && request.files.size() > 0) {
            putReq = new MultipartObjectRequest<T>(2, request.url, null, null, clazz);
        } else {
            putReq = new CacheObjectRequest<T>(2, request.url, null, clazz);
        }
        configure(request, putReq);
        dispatch(callback, putReq, request);
        if (isNetworkAvailable()) {
            requestQueue.add(putReq);
        }
    }


    private boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(this.context);

    }

    /**
     * Resolves the three error texts from the activity's resources while it is reachable and
     * otherwise from built-in Chinese fallbacks, so the messages handed to ResponseCallback are
     * never null.
     */
    private <T> void dispatch(final RequestCallback<T> callback,
                              final CacheRequest<T> strReq, final RequestInfo request) {
        initRequestQueue(context);
        initMessageQueue(context);
        final boolean isActivityAvailable = activityRef != null
                && activityRef.get() != null;

        // Finishing state is captured now; ResponseCallback later acts on this snapshot, not on
        // the activity's state when the response arrives.
        final boolean isActivityFinishing = isActivityAvailable && activityRef.get().isFinishing();
        final Activity act = isActivityAvailable ? activityRef.get() : null;

        final String ACTIVITY_RESPONCE_PARSER_ERROR = isActivityAvailable ? act
                .getString(ResourceIds.StringIds.jalriro_tips_repsonse_parser_error) : null;

        final String ACTIVITY_RESPONCE_NO_NET_ERROR = isActivityAvailable ? act
                .getString(ResourceIds.StringIds.jalriro_tips_no_net_error) : null;

        final String ACTIVITY_VOLLEY_ERROR = isActivityAvailable ? act
                .getString(ResourceIds.StringIds.jalriro_tips_volley_error) : null;

        final String volleyErrorMsg = ACTIVITY_VOLLEY_ERROR != null ? ACTIVITY_VOLLEY_ERROR
                : "系统忙...请稍候再试"; // 系统异常
        final String responceParseErrorMsg = ACTIVITY_RESPONCE_PARSER_ERROR != null ? ACTIVITY_RESPONCE_PARSER_ERROR
                : "服务器繁忙...请稍候再试"; // 返回数据格式异常
        final String responceNoNetErrorMsg = ACTIVITY_RESPONCE_NO_NET_ERROR != null ? ACTIVITY_RESPONCE_NO_NET_ERROR
                : "服务器繁忙...请稍候再试";


        // Offline path: a toast is queued only if an activity is reachable and the request asks
        // for one, then onError runs at once on the calling thread with an ErrorStatusException
        // built from "-1:=:no network", not the localized text. callback must be non-null here, as
        // it is called unchecked.
        if (!isNetworkAvailable()) {
            if (isActivityAvailable) {// 没然网络
                if (request.showErrorToast) {
                    messageQueue.enqueue(responceNoNetErrorMsg);

                }
            }

            callback.onError(new ErrorStatusException(new ErrorInfo(
                    "-1",
                    "no network").toString()));
        } else {// 有网络
            final ActivityCallback act_callback;
            // activityRef.get() may already be null here; it is passed on as it is, and so is the
            // dialog fragment's referent.
            if (activityAware && request.bindToActivity
                    && activityRef != null) {
                act_callback = new ActivityCallback(this, activityRef.get(),
                        callback);
                if (dialogFragment != null) {
                    act_callback.setDialogFragment(dialogFragment.get());
                }
            } else {
                act_callback = null;
            }

            // Only multipart requests report upload progress, through a ProgressCallback that
            // prefers the ActivityCallback.
            final boolean isStreamRequest = strReq instanceof MultipartRequest;
            if (isStreamRequest) {
                MultipartRequest<?> stramReq = (MultipartRequest<?>) strReq;

                stramReq.setProgressListener(new ProgressCallback(this, act_callback, callback));
            }

            // strReq is passed twice: once as the enclosing instance of the listener and once as
            // the request whose tag and cancel ResponseCallback uses.
            strReq.setListener(new ResponseCallback(this, strReq
            ,act_callback,callback,isStreamRequest,isActivityFinishing,strReq
            ,responceParseErrorMsg
            ,responceNoNetErrorMsg
            ,volleyErrorMsg
            ,isActivityAvailable,request));
        }
    }


    /**
     * Copies per-request settings onto r; get and delete must clear params before this call, since
     * the non-multipart branch sets params as given.
     */
    private void configure(RequestInfo request, CacheRequest<?> r) {
        // set tag
        if (request.tag != null) {
            r.setTag(request.tag);
        }
        // should cache ?
        r.setShouldCache(shouldCache);

        // Retry policy, priority and timeout are copied without checks, so null or zero values in
        // RequestInfo reach the request unchanged.
        r.setRetryPolicy(request.retryPolicy);
        r.setPriority(request.priority);
        r.setTimeoutMs(request.timeoutMs);
        // Any content type other than the three listed leaves the request's response type
        // unchanged.
        switch (request.contentType) {
            case CT_JSON:
                r.setResponseContentType(CacheRequest.RctType.RCT_JSON);
                break;
            case CT_XML:
                r.setResponseContentType(CacheRequest.RctType.RCT_XML);
                break;
            case CT_DEFAULT:
                r.setResponseContentType(CacheRequest.RctType.RCT_DEFAULT);
                break;
            default:
                break;
        }


        if (r instanceof MultipartRequest) {
            MultipartRequest<?> fr = (MultipartRequest<?>) r;
            // Empty params or file maps are skipped rather than set.
            if (request.params != null && request.params.size() > 0) {
                fr.setFormParams(request.params);
            }
            if (request.files != null && request.files.size() > 0) {
                fr.setFiles(request.files);
            }
        } else {
            // Non-multipart requests take params and body as given, including null.
            r.setParams(request.params);
            r.setBody(request.body);
        }

        // A fresh map leaves both header sources unmodified; client headers go in first and
        // request headers overwrite equal keys, so client {A=1} and request {A=2, B=3} give {A=2,
        // B=3}.
        Map<String, String> map = new HashMap<String, String>();

        if (headers != null && headers.size() > 0) {
            map.putAll(headers);
        }
        // set headers if necessary
        if (request.headers != null && request.headers.size() > 0) {
            map.putAll(request.headers);
        }
        // r.setHeaders is never called with an empty map.
        if (map.size() > 0) {
            r.setHeaders(map);
        }
    }
}
