package com.ralsarex.framework.db.exception;

/**
 * Runtime failure of the database layer (and of the view layer that extends it).
 */
public class AfeiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public AfeiException() {
        super();
    }

    public AfeiException(String message) {
        super(message);
    }

    public AfeiException(String message, Throwable cause) {
        super(message, cause);
    }
}
