package com.ralsarex.framework.net.fgview;

import android.content.Context;

/**
 * The same as {@link RequestWrapper}, under the name some callers use.
 */
public abstract class ParamRequest<T> extends RequestParams<T> {

    public ParamRequest(Context context) {
        super(context);
    }
}
