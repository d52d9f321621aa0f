package com.github.jalriro.net.ext.exception;

/**
 * The request got no usable answer: an HTTP error status or no connection. The message has the
 * ErrorInfo form "code:=:message".
 */
public class ErrorStatusException extends Exception {

    public ErrorStatusException(String message) {
        super(message);
    }

    public ErrorStatusException(String message, Throwable cause) {
        super(message, cause);
    }
}
