package com.ralsarex.framework.net.fgview;

import android.content.Context;

/**
 * The same as {@link RequestWrapper}, under the name some callers use (the one LoginService, UserLoader and RegisterApi take).
 */
public abstract class RequestParams<T> extends RequestWrapper<T> {

    public RequestParams(Context context) {
        super(context);
    }
}
