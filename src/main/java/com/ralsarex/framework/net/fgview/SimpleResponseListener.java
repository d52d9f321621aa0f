package com.ralsarex.framework.net.fgview;

/**
 * The same as {@link ResponseCallback}, under the name some callers use.
 */
public abstract class SimpleResponseListener<T> extends ResponseCallback<T> {
}
