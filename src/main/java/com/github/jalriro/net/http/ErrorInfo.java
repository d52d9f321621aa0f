/*
 * Holds an error code and message and flattens them to the form code:=:message, which
 * ResponseCallback puts into exception messages and parseCode and parseMessage read back; for
 * example ("-1", "no network") becomes "-1:=:no network".
 */
package com.github.jalriro.net.http;

import android.text.TextUtils;

/**
 * Error code and message, joined by a separator in {@link #toString()}.
 */
public class ErrorInfo {
    private String code;
    private String message;

    private static final String SEPARATOR=":=:";

    public ErrorInfo() {

    }

    public ErrorInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(code).append(SEPARATOR).append(message);
        return sb.toString();
    }


    /**
     * Without a split limit, trailing empty parts are dropped, but index 0 always exists, so
     * ":=:x" and "" both give an empty code.
     */
    public static String parseCode(String str) {
        String [] item = str.split(SEPARATOR);
        return TextUtils.isEmpty(item[0]) ? "" : item[0];
    }

    /**
     * The -1 limit keeps an empty message, so "5:=:" gives ""; the input must contain the
     * separator, because index 1 is read unchecked.
     */
    public static String parseMessage(String str) {
        String [] item = str.split(SEPARATOR, -1);
        return TextUtils.isEmpty(item[1]) ? "" : item[1];
    }
}
