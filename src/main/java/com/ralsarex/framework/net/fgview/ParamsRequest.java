package com.ralsarex.framework.net.fgview;

import android.content.Context;

/**
 * The same as {@link RequestWrapper}, under the name some callers use.
 */
public abstract class ParamsRequest<T> extends RequestWrapper<T> {

    public ParamsRequest(Context context) {
        super(context);
    }
}
