package com.github.jalriro.net.ext.exception;

/**
 * The answer could not be read into the expected type.
 */
public class ResponseContentParserException extends Exception {

    public ResponseContentParserException(String message) {
        super(message);
    }

    public ResponseContentParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
