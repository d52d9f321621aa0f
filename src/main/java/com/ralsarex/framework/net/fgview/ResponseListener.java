package com.ralsarex.framework.net.fgview;

/**
 * The same as {@link ResponseCallback}, under the name some callers use.
 */
public abstract class ResponseListener<T> extends ResponseCallback<T> {
}
