package com.ralsarex.framework.net.fgview;

import android.content.Context;

/**
 * The same as {@link NetClient}, under the name some callers use.
 */
public class HttpUtils extends NetClient {

    public HttpUtils(Context context) {
        super(context);
    }
}
