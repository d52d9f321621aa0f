/*
 * Exception whose logError sends the message to the Logger, when one was given, and then prints
 * the stack trace.
 */
package com.ralsarex.framework.view;

import com.github.jalriro.log.Logger;
import com.ralsarex.framework.db.exception.AfeiException;

public class ViewException extends AfeiException {
    private static final long serialVersionUID = 1L;

    /**
     * Left null by the no-argument constructor, so logError then prints only the trace.
     */
    private String message;

    public ViewException() {
        super();
    }

    public ViewException(String message) {
        super(message);
        this.message = message;
    }

    public void logError() {
        if (this.message != null) Logger.error(message);
        super.printStackTrace();
    }
}
