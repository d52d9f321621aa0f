package com.ralsarex.framework.net.fgview;

import android.content.Context;

/**
 * The same as {@link RequestWrapper}, under the name some callers use.
 */
public abstract class RequestParamsProvider<T> extends RequestWrapper<T> {

    public RequestParamsProvider(Context context) {
        super(context);
    }
}
