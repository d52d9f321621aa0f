package com.ralsarex.framework.net.fgview;

/**
 * The reply to a {@link Request}: result code, parsed body, and the raw bytes.
 */
public class HttpResponse<T> {

    /**
     * Result code of a good reply.
     */
    public static final int CODE_OK = 200;
    /**
     * Codes of the failures found on the client side (no business code from the server).
     */
    public static final int CODE_CONNECTION_ERROR = -1;
    public static final int CODE_DATA_ERROR = -2;

    private int resultCode;
    private String resultMessage;
    private T body;
    private byte[] bytes;

    /**
     * Set instead of a body when the server answered with a business error.
     */
    ResponseStatus status;
    /**
     * Set when the parser failed on the reply.
     */
    boolean dataError;

    public HttpResponse() {
    }

    /**
     * 200 for a good reply: the envelope code, or the HTTP status when the reply has no envelope.
     */
    public int getResultCode() {
        return resultCode;
    }

    public int getCode() {
        return resultCode;
    }

    void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * The payload text handed to the parser: the "data" of an enveloped reply, else the whole
     * reply text.
     */
    public String getResultMessage() {
        return resultMessage;
    }

    void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    /**
     * The parser's result; the payload text itself when the request has no parser.
     */
    public T getBody() {
        return body;
    }

    /**
     * The reply's payload as it came, before the parser.
     */
    public Object getRawBody() {
        return resultMessage;
    }

    void setBody(T body) {
        this.body = body;
    }

    /**
     * The reply exactly as received (images are read from here).
     */
    public byte[] getBytes() {
        return bytes;
    }

    void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * A failed outcome: the server's business code and message, or a client-side code (see
     * CODE_CONNECTION_ERROR, CODE_DATA_ERROR) with a fixed message.
     */
    public class ResponseStatus {
        private final int code;
        private final String message;

        public ResponseStatus(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
