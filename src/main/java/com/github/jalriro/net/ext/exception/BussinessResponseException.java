package com.github.jalriro.net.ext.exception;

/**
 * A business error the server reported in its answer. The message has the ErrorInfo form
 * "code:=:message" with the server's code and message.
 */
public class BussinessResponseException extends Exception {

    public BussinessResponseException(String message) {
        super(message);
    }

    public BussinessResponseException(String message, Throwable cause) {
        super(message, cause);
    }
}
