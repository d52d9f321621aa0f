package com.github.jalriro.net.ext.request;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.github.jalriro.net.ext.exception.BussinessResponseException;
import com.github.jalriro.net.ext.exception.ErrorStatusException;
import com.github.jalriro.net.ext.exception.ResponseContentParserException;
import com.github.jalriro.net.http.ErrorInfo;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * A Volley request with settable params, body, headers, priority and timeout, that reports its
 * events to a {@link ResponseListener}.
 * <p>
 * Answers: an HTTP 2xx body that is a JSON object with both "code" and "data" is the server's
 * envelope. Code "200" hands "data" on (a JSON string value as its text, anything else as JSON
 * text); any other code is a business error that reaches onError as
 * {@link BussinessResponseException} "code:=:message". Any other 2xx body is handed on whole.
 * A non-2xx status or no connection gives {@link ErrorStatusException}, an unreadable body
 * {@link ResponseContentParserException}.
 */
public abstract class CacheRequest<T> extends Request<T> {

    public enum RctType {
        RCT_JSON, RCT_XML, RCT_DEFAULT
    }

    private static final String KEY_CODE = "code";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_DATA = "data";
    private static final String SUCCESS_CODE = "200";
    private static final String CHARSET = "UTF-8";

    private Priority priority = Priority.NORMAL;
    private RctType responseContentType = RctType.RCT_DEFAULT;
    private Map<String, String> params;
    private Map<String, String> headers;
    private String body;
    private ResponseListener listener;
    private long contentLength = -1;
    private boolean finished;

    public CacheRequest(String url, ResponseListener listener) {
        this(Method.GET, url, listener);
    }

    public CacheRequest(int method, String url, ResponseListener listener) {
        super(method, url, null);
        this.listener = listener;
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public void setPriority(Priority priority) {
        this.priority = priority;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    /**
     * Volley reads the timeout from the retry policy, so this replaces the policy with one of
     * the given timeout.
     */
    public void setTimeoutMs(int timeoutMs) {
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    public void setResponseContentType(RctType responseContentType) {
        this.responseContentType = responseContentType;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : Collections.<String, String>emptyMap();
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
    public String getBodyContentType() {
        if (body == null) {
            return super.getBodyContentType();
        }
        if (responseContentType == RctType.RCT_XML) {
            return "application/xml; charset=utf-8";
        }
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        if (body == null) {
            return super.getBody();
        }
        try {
            return body.getBytes(CHARSET);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Turns the payload text into the result type.
     */
    protected abstract T parse(String payload) throws Exception;

    /**
     * The payload as clazz: String.class passes the text through, any other class is read by
     * fastjson.
     */
    @SuppressWarnings("unchecked")
    protected static <T> T parseAs(String payload, Class<T> clazz) {
        if (clazz == String.class) {
            return (T) payload;
        }
        return JSON.parseObject(payload, clazz);
    }

    @Override
    public Request<?> setRequestQueue(RequestQueue requestQueue) {
        Request<?> request = super.setRequestQueue(requestQueue);
        if (listener != null) {
            listener.onStart();
        }
        return request;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String text = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers, CHARSET));
            contentLength = response.data.length;
            return Response.success(parse(unwrap(text)),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (BusinessError e) {
            return Response.error(e);
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    /**
     * Returns the payload of an envelope, or the whole text when it is no envelope.
     */
    private static String unwrap(String text) throws BusinessError {
        JSONObject envelope = envelope(text);
        if (envelope == null) {
            return text;
        }
        String code = envelope.getString(KEY_CODE);
        if (!SUCCESS_CODE.equals(code)) {
            throw new BusinessError(code, envelope.getString(KEY_MESSAGE));
        }
        return payload(envelope);
    }

    /**
     * The server's envelope, a JSON object with both "code" and "data", or null when the text is
     * none. The fgview layer reads the same envelope.
     */
    public static JSONObject envelope(String text) {
        if (text == null || !text.trim().startsWith("{")) {
            return null;
        }
        JSONObject envelope;
        try {
            envelope = JSON.parseObject(text.trim());
        } catch (JSONException e) {
            return null;
        }
        if (envelope == null || !envelope.containsKey(KEY_CODE) || !envelope.containsKey(KEY_DATA)) {
            return null;
        }
        return envelope;
    }

    /**
     * The envelope's "data" as text: a string as it is, null as null, anything else as JSON text.
     */
    public static String payload(JSONObject envelope) {
        Object data = envelope.get(KEY_DATA);
        if (data == null || data instanceof String) {
            return (String) data;
        }
        return JSON.toJSONString(data);
    }

    @Override
    protected void deliverResponse(T response) {
        finished = true;
        if (listener != null) {
            listener.onContentLength(contentLength);
            listener.onSuccess(response);
            listener.onFinish(true);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        finished = true;
        if (listener != null) {
            listener.onError(toException(error));
            listener.onFinish(false);
        }
    }

    /**
     * A request cancelled before its answer was delivered reports onCancel.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (!finished) {
            finished = true;
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    private static Exception toException(VolleyError error) {
        if (error instanceof BusinessError) {
            BusinessError business = (BusinessError) error;
            return new BussinessResponseException(
                    new ErrorInfo(business.code, business.serverMessage).toString(), error);
        }
        if (error instanceof ParseError) {
            return new ResponseContentParserException(String.valueOf(error.getMessage()), error);
        }
        if (error.networkResponse != null) {
            return new ErrorStatusException(new ErrorInfo(
                    String.valueOf(error.networkResponse.statusCode), "error status").toString(), error);
        }
        if (error instanceof NoConnectionError) {
            return new ErrorStatusException(new ErrorInfo("-1", "no connection").toString(), error);
        }
        return error;
    }

    /**
     * A business error of the envelope, carried through Volley's error path.
     */
    private static class BusinessError extends VolleyError {
        final String code;
        final String serverMessage;

        BusinessError(String code, String serverMessage) {
            super(code + ": " + serverMessage);
            this.code = code;
            this.serverMessage = serverMessage;
        }
    }

    /**
     * Events of this request. Every event has an empty default.
     */
    public abstract class ResponseListener {

        public void onStart() {
        }

        public void onContentLength(long length) {
        }

        public void onCancel() {
        }

        public void onSuccess(T result) {
        }

        public void onError(Exception error) {
        }

        public void onFinish(boolean isSuccess) {
        }
    }
}
