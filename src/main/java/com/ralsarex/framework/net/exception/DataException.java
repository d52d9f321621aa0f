package com.ralsarex.framework.net.exception;

/**
 * Thrown by a {@link com.ralsarex.framework.net.fgview.ResParser} when the response text cannot be
 * turned into the expected result; the listener then gets onResponseDataError.
 */
public class DataException extends Exception {

    public DataException(String message) {
        super(message);
    }

    public DataException(Throwable cause) {
        super(cause);
    }
}
