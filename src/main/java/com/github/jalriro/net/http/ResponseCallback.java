/*
 * Receives each lifecycle event of a request dispatched by NetClient and passes it to the
 * ActivityCallback when one exists, else to the raw RequestCallback. For non-multipart requests
 * whose activity was already finishing at dispatch, content length, success and error also cancel
 * all queued requests sharing this request's tag. onError turns the exception into a code and a
 * message, may queue it as a toast, and hands the caller a new Exception whose message is in
 * ErrorInfo form, with the original as cause. onFinish cancels the request after notifying.
 */
package com.github.jalriro.net.http;

import com.github.jalriro.net.ext.exception.BussinessResponseException;
import com.github.jalriro.net.ext.exception.ErrorStatusException;
import com.github.jalriro.net.ext.exception.ResponseContentParserException;
import com.github.jalriro.net.ext.request.CacheRequest;

class ResponseCallback extends CacheRequest.ResponseListener {
    final NetClient client;
    final ActivityCallback act_callback;
    final RequestCallback callback;
    final boolean isStreamRequest;
    final boolean isActivityFinishing;
    final CacheRequest strReq;
    /**
     * The three message fields hold the texts resolved in dispatch, either activity strings or the
     * fallbacks.
     */
    final String ACTIVITY_RESPONCE_PARSER_ERROR;
    final String ACTIVITY_RESPONCE_NO_NET_ERROR;
    final String ACTIVITY_VOLLEY_ERROR;
    final boolean isActivityAvailable;
    final RequestInfo request;
    ResponseCallback(NetClient client, CacheRequest owner,final ActivityCallback act_callback,final RequestCallback callback,final boolean isStreamRequest,
                     final boolean isActivityFinishing,final CacheRequest strReq,final String ACTIVITY_RESPONCE_PARSER_ERROR,final String ACTIVITY_RESPONCE_NO_NET_ERROR,
                     final String ACTIVITY_VOLLEY_ERROR,
                     final boolean isActivityAvailable,RequestInfo request) {
        // ResponseListener is an inner class of CacheRequest, so it needs the request as its
        // enclosing instance.
        owner.super();
        this.client = client;
        this.act_callback = act_callback;
        this.callback = callback;
        this.isStreamRequest = isStreamRequest;
        this.isActivityFinishing = isActivityFinishing;
        this.strReq = strReq;
        this.ACTIVITY_RESPONCE_PARSER_ERROR = ACTIVITY_RESPONCE_PARSER_ERROR;
        this.ACTIVITY_RESPONCE_NO_NET_ERROR = ACTIVITY_RESPONCE_NO_NET_ERROR;
        this.ACTIVITY_VOLLEY_ERROR = ACTIVITY_VOLLEY_ERROR;
        this.isActivityAvailable = isActivityAvailable;
        this.request = request;
    }

    @Override
    public void onStart() {
        // update ui if necessay
        if (act_callback != null) {
            act_callback.onStart();
        } else {
            if (callback != null) {
                callback.onStart();
            }
        }

    }

    @Override
    public void onContentLength(long length) {
        // Stream requests are not cancelled by this listener, whatever the activity state.
        if (!isStreamRequest) {
            if (isActivityFinishing) {
                Object obj = strReq.getTag();
                // Requests without a tag are not cancelled.
                if (obj != null) {
                    NetClient.requestQueue
                            .cancelAll(obj);
                }
            }
        }
        // update ui if necessay
        if (act_callback != null) {
            act_callback.onContentLength(length);
        } else {
            if (callback != null) {
                callback.onContentLength(length);
            }
        }
    }

    @Override
    public void onCancel() {
        if (act_callback != null) {
            act_callback.onCancel();
        } else {
            if (callback != null) {
                callback.onCancel();
            }
        }

    }

    @Override
    public void onSuccess(Object obj) {
        // Same finishing-activity cancel as in onContentLength, applied before the result is
        // delivered.
        if (!isStreamRequest) {
            if (isActivityFinishing) {
                Object o = strReq.getTag();
                if (o != null) {
                    NetClient.requestQueue
                            .cancelAll(o);
                }
            }
        }
        // update ui if necessay
        if (act_callback != null) {
            act_callback.onSuccess(obj);
        } else {
            if (callback != null) {
                callback.onSuccess(obj);
            }
        }
    }

    @Override
    public void onError(Exception error) {

        // cancel requests tagged like this one when the activity is finishing
        if(!isStreamRequest){
            if(isActivityFinishing){
                Object obj = strReq.getTag();
                if(obj!=null) {
                    NetClient.requestQueue.cancelAll(obj);
                }
            }
        }

        String code;
        String msg;

        String modifyErrorMsg=null;
        // The checks run in this order and the first match wins; a business error carries its own
        // code and text in code:=:message form, so "1001:=:bad token" gives code 1001 and message
        // bad token.
        if (error instanceof BussinessResponseException) {
            code = ErrorInfo.parseCode(error.getMessage());
            modifyErrorMsg = msg = ErrorInfo.parseMessage(error.getMessage());
        } else if (error instanceof ResponseContentParserException) {

            // Fixed codes replace the server detail: -2 for a parse failure, -1 for an error
            // status, -3 for any other exception, each with its resolved text.
            code = "-2";
            modifyErrorMsg = msg = ACTIVITY_RESPONCE_PARSER_ERROR;
        } else if (error instanceof ErrorStatusException) {

            code = "-1";
            modifyErrorMsg = msg = ACTIVITY_RESPONCE_NO_NET_ERROR;
        } else {
            code = "-3";
            modifyErrorMsg = msg = ACTIVITY_VOLLEY_ERROR;
        }
        // 以下处理向消息框打印信息

        if (isActivityAvailable) {
            // A toast is queued only when an activity was reachable at dispatch and the request
            // asked for error toasts.
            if (request.showErrorToast) {
                NetClient.messageQueue.enqueue(msg);

            }
        }
        // The caller receives a message such as "-2:=:<parse-error text>", which
        // ErrorInfo.parseCode and parseMessage split back; the original exception stays attached
        // as the cause.
        ErrorInfo err = new ErrorInfo(code, modifyErrorMsg);

        // update ui if necessay
        if (act_callback != null) {
            act_callback.onError(new Exception(
                    err.toString(), error));
        } else {
            if (callback != null) {
                callback.onError(new Exception(
                        err.toString(), error));
            }
        }
    }

    @Override
    public void onFinish(boolean isSuccess) {
        // update ui if necessay
        if (act_callback != null) {
            act_callback.onFinish(isSuccess);
        } else {
            if (callback != null) {
                callback.onFinish(isSuccess);
            }
        }

        // The request is cancelled only after the caller has been told of the finish.
        strReq.cancel();
    }
}
