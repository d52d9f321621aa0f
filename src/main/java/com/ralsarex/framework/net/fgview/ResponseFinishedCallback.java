package com.ralsarex.framework.net.fgview;

/**
 * The same as {@link ResponseCallback}, under the name some callers use.
 */
public abstract class ResponseFinishedCallback<T> extends ResponseCallback<T> {
}
