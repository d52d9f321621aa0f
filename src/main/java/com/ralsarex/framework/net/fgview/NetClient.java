/*
 * Each execute call creates a loading-dialog handler and a Volley request, then queues it. Volley
 * calls parseNetworkResponse on a worker thread; it turns the reply into an HttpResponse, records
 * a business error in status or a parser failure in dataError, and always returns success to
 * Volley. deliverResponse or deliverError then runs on the main thread: it hides the dialog, may
 * show a toast, and calls one listener method. The setter flags are shared by all requests of this
 * client.
 */
package com.ralsarex.framework.net.fgview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.github.jalriro.net.ext.request.CacheRequest;
import com.github.jalriro.net.http.UrlUtils;
import com.ralsarex.framework.net.fgview.action.GainActionHandler;
import com.ralsarex.hjb.VehicleApp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * Sends fgview requests on the jalriro layer's Volley queue (same URL rewrite, same default
 * java.net.CookieHandler, so the portal session reaches these requests too) and reports the outcome
 * to an {@link OnResponseListener} on the main thread.
 * <p>
 * A reply that is a JSON object with the keys "code" and "data" is an envelope: code 200 hands
 * "data" (a string as it is, an object or array as JSON text) to the parser; any other code is a
 * business error (onResponseFzzError with that code and "message"). Any other reply (plain text,
 * the CAS objects without "data", images) goes to the parser whole, with the HTTP status as result
 * code.
 */
public class NetClient {

    static final String MSG_CONNECTION_ERROR = "网络连接失败，请稍后重试";
    static final String MSG_DATA_ERROR = "数据解析失败";
    private static final String MSG_LOADING = "正在加载…";
    /**
     * Time limit of a request; the retry policy allows no retries, so this is the only attempt.
     */
    private static final int TIMEOUT_MS = 15000;
    /**
     * Envelope code of a reply to a request without a valid login session.
     */
    private static final int CODE_SESSION_EXPIRED = 401;

    private final Context context;
    /**
     * showDialog is read when a request is queued, cancelable and the dismiss listener when its
     * dialog is built, and checkSession when its reply is delivered.
     */
    private boolean showDialog = true;
    private boolean cancelable = true;
    private boolean checkSession = true;
    private DialogInterface.OnDismissListener onDismissListener;

    public NetClient(Context context) {
        this.context = context;
    }

    /**
     * Whether a loading dialog shows while the request runs (default true; only with an Activity
     * context).
     */
    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * Whether a "not logged in" reply (envelope code 401) marks the app logged out (default true).
     */
    public void setCheckSession(boolean checkSession) {
        this.checkSession = checkSession;
    }

    /**
     * Sends the wrapper's request; shows its error message when the wrapper asks for it.
     */
    public <T> void execute(RequestWrapper<T> wrapper, OnResponseListener<T> listener) {
        // Passing the wrapper lets it decide on the loading dialog and on error toasts.
        enqueue(wrapper.getRequest(), listener, wrapper);
    }

    public <T> void execute(Request<T> request, OnResponseListener<T> listener) {
        // Without a wrapper no toast is ever shown, and only showDialog decides on the dialog.
        enqueue(request, listener, null);
    }

    private <T> void enqueue(Request<T> request, OnResponseListener<T> listener, RequestWrapper<T> wrapper) {
        ActionHandler loading = new ActionHandler();
        if (showDialog && (wrapper == null || wrapper.isShowLoadingDialog())) {
            loading.onBeforeGainAction(MSG_LOADING);
        }
        VolleyRequest<T> volleyRequest = new VolleyRequest<T>(request, listener, wrapper, loading);
        new com.github.jalriro.net.http.NetClient(context).getRequestQueue(context).add(volleyRequest);
    }

    final Activity findActivity() {
        Context c = context;
        // Unwraps wrappers such as a themed context around an Activity; an application or service
        // context ends the loop and gives null, so no dialog is shown.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    /**
     * Shows and hides this client's loading dialog.
     */
    public class ActionHandler implements GainActionHandler {
        private ProgressDialog dialog;

        @Override
        public boolean isLoading() {
            return dialog != null && dialog.isShowing();
        }

        @Override
        public boolean needsAfterGainAction() {
            return isLoading();
        }

        @Override
        public void onBeforeGainAction(String message) {
            Activity activity = findActivity();
            // No dialog is shown on a missing or finishing Activity; onAfterGainAction then finds
            // none and does nothing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            dialog = new ProgressDialog(activity);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            // Touching outside never closes it. The back key does when cancelable, but that only
            // closes the dialog; the request still runs and reaches the listener.
            dialog.setCanceledOnTouchOutside(false);
            if (onDismissListener != null) {
                dialog.setOnDismissListener(onDismissListener);
            }
            dialog.show();
        }

        @Override
        public void onAfterGainAction() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * The Volley request carrying one fgview request.
     */
    private class VolleyRequest<T> extends com.android.volley.Request<HttpResponse<T>> {
        /**
         * The same value must appear in the content type and between the parts of the multipart
         * body.
         */
        private static final String BOUNDARY = "----fgviewFormBoundary7MA4YWxkTrZu0gW";

        private final Request<T> request;
        private final OnResponseListener<T> listener;
        private final RequestWrapper<T> wrapper;
        private final ActionHandler loading;

        VolleyRequest(Request<T> request, OnResponseListener<T> listener, RequestWrapper<T> wrapper, ActionHandler loading) {
            super(volleyMethod(request.getMethod()), volleyUrl(request), null);
            this.request = request;
            this.listener = listener;
            this.wrapper = wrapper;
            this.loading = loading;
            // Replies are never cached; with zero retries and backoff 1, a timeout fails at once.
            setShouldCache(false);
            setRetryPolicy(new DefaultRetryPolicy(TIMEOUT_MS, 0, 1f));
        }

        @Override
        public Priority getPriority() {
            Priority[] values = Priority.values();
            // Clamps the request's number to Volley's priorities LOW, NORMAL, HIGH, IMMEDIATE by
            // position: 2 gives HIGH, 7 gives IMMEDIATE and -1 gives LOW.
            return values[Math.max(0, Math.min(values.length - 1, request.getPriority()))];
        }

        @Override
        public String getBodyContentType() {
            // Checked in the same order as getBody (file upload first, then a raw body, then form
            // params), so the header matches what is sent.
            if (request.getFileData() != null) {
                return "multipart/form-data; boundary=" + BOUNDARY;
            }
            if (request.getBody() != null) {
                return request.getDataType() == Request.DATA_TYPE_JSON
                        ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
            }
            return "application/x-www-form-urlencoded; charset=UTF-8";
        }

        @Override
        public byte[] getBody() throws AuthFailureError {
            try {
                if (request.getFileData() != null) {
                    return multipartBody();
                }
                if (request.getBody() != null) {
                    return request.getBody().getBytes("UTF-8");
                }
                Map<String, String> params = request.getParams();
                // Form params go in the body only for POST and PUT; for GET and DELETE, volleyUrl
                // has already put them in the URL.
                if (hasBody(getMethod()) && params != null && !params.isEmpty()) {
                    // buildUrl("", params) gives "?k=v&..."; the form is the part after '?'.
                    return UrlUtils.buildUrl("", params).substring(1).getBytes("UTF-8");
                }
                return null;
            } catch (IOException e) {
                // getBody may throw only AuthFailureError, so a write failure is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        }

        private byte[] multipartBody() throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Map<String, String> params = request.getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // One part per param, then the file part, then the closing boundary with its
                    // trailing two dashes.
                    out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                }
            }
            // The file part is always named file, with the request's file name as given.
            out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                    + request.getFileName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
            out.write(request.getFileData());
            out.write(("\r\n--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
            return out.toByteArray();
        }

        /**
         * Runs on the network thread: unwraps the envelope and runs the parser.
         */
        @Override
        @SuppressWarnings("unchecked")
        protected Response<HttpResponse<T>> parseNetworkResponse(NetworkResponse networkResponse) {
            HttpResponse<T> response = new HttpResponse<T>();
            byte[] data = networkResponse.data;
            response.setBytes(data);
            // The HTTP status is the result code unless an envelope code replaces it below.
            response.setResultCode(networkResponse.statusCode);
            String payload;
            if (request.isInputStream()) {
                // ISO-8859-1 maps each byte to one char, so binary replies keep every byte in the
                // text; the raw bytes are also kept in bytes.
                payload = text(data, "ISO-8859-1");
            } else {
                String text = text(data, HttpHeaderParser.parseCharset(networkResponse.headers, "UTF-8"));
                request.responseText = text;
                payload = text;
                JSONObject envelope = CacheRequest.envelope(text);
                if (envelope != null) {
                    // A code that is not a whole number, such as "abc" or 200.0, becomes -2, which
                    // is not 200, so it is handled as a business error.
                    int code = code(envelope.get("code"));
                    if (code != HttpResponse.CODE_OK) {
                        String message = envelope.getString("message");
                        response.setResultCode(code);
                        response.setResultMessage(message);
                        response.status = response.new ResponseStatus(code, message);
                        // Returns before the parser runs, so body stays null and dataError stays
                        // false.
                        return Response.success(response, null);
                    }
                    payload = CacheRequest.payload(envelope);
                    response.setResultCode(code);
                }
            }
            response.setResultMessage(payload);
            try {
                ResParser<?> parser = request.getParser();
                // Without a parser the payload string itself becomes the body, so such requests
                // must use String as T.
                response.setBody((T) (parser != null ? parser.parseResDate(payload) : payload));
            } catch (Exception e) {
                // Any parser exception, not only DataException, leaves body null and marks the
                // reply for onResponseDataError.
                response.dataError = true;
            }
            // Always success to Volley: deliverResponse routes the failures found here by the
            // flags set above.
            return Response.success(response, null);
        }

        @Override
        protected void deliverResponse(HttpResponse<T> response) {
            // The dialog is hidden before any toast or listener call.
            loading.onAfterGainAction();
            if (response.dataError) {
                showError(MSG_DATA_ERROR);
                listener.onResponseDataError(request);
            } else if (response.status != null) {
                // With checkSession, envelope code 401 sets the app status to "3" before the toast
                // and the callback.
                if (checkSession && response.status.getCode() == CODE_SESSION_EXPIRED) {
                    VehicleApp.getInstance().setStatus("3");
                }
                showError(response.status.getMessage());
                listener.onResponseFzzError(request, response.status);
            } else {
                listener.onResponseFinished(request, response);
            }
        }

        @Override
        public void deliverError(VolleyError error) {
            loading.onAfterGainAction();
            int code = HttpResponse.CODE_CONNECTION_ERROR;
            // An HTTP error that Volley reports with a reply keeps its status, for example 500; a
            // timeout or a lost connection has none and gives -1.
            if (error.networkResponse != null) {
                code = error.networkResponse.statusCode;
                request.responseText = text(error.networkResponse.data, "UTF-8");
            }
            // The toast text is the same for every connection failure, whatever the code.
            showError(MSG_CONNECTION_ERROR);
            listener.onResponseConnectionError(request, code);
        }

        private void showError(String message) {
            // A business error without a message, or a request sent without a wrapper, shows no
            // toast.
            if (wrapper != null && wrapper.isShowErrorDialog() && !TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private static int volleyMethod(int method) {
        switch (method) {
            case Request.POST:
                return com.android.volley.Request.Method.POST;
            case Request.PUT:
                return com.android.volley.Request.Method.PUT;
            case Request.DELETE:
                return com.android.volley.Request.Method.DELETE;
            // Any other value, including unknown ones, is sent as GET.
            default:
                return com.android.volley.Request.Method.GET;
        }
    }

    private static boolean hasBody(int volleyMethod) {
        return volleyMethod == com.android.volley.Request.Method.POST
                || volleyMethod == com.android.volley.Request.Method.PUT;
    }

    /**
     * GET and DELETE carry the params in the query.
     */
    private static String volleyUrl(Request<?> request) {
        if (hasBody(volleyMethod(request.getMethod())) || request.getFileData() != null) {
            return request.getUrl();
        }
        // The URL is built once, when the Volley request is created; later changes to the params
        // do not reach it.
        return UrlUtils.buildUrl(request.getUrl(), request.getParams());
    }

    private static String text(byte[] data, String charset) {
        if (data == null) {
            return null;
        }
        try {
            return new String(data, charset);
        } catch (UnsupportedEncodingException e) {
            return new String(data);
        }
    }

    private static int code(Object value) {
        try {
            // Trims first, so " 200 " gives 200; a null value becomes "null", which fails to parse
            // and gives -2.
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return HttpResponse.CODE_DATA_ERROR;
        }
    }
}
