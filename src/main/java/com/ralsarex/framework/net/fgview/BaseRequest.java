package com.ralsarex.framework.net.fgview;

import android.content.Context;

/**
 * The same as {@link RequestWrapper}, under the name some callers use.
 */
public abstract class BaseRequest<T> extends RequestWrapper<T> {

    public BaseRequest(Context context) {
        super(context);
    }
}
