package com.ralsarex.framework.net.fgview;

import java.util.Map;

/**
 * One request for {@link NetClient}: URL, method, parameters or body, and the parser of the reply.
 */
public class Request<T> {

    /**
     * Method values: 1 POST, 2 PUT, 3 DELETE, anything else (4 as written by the callers) GET.
     */
    public static final int POST = 1;
    public static final int PUT = 2;
    public static final int DELETE = 3;
    public static final int GET = 4;

    /**
     * Data type of a body sent as JSON.
     */
    public static final int DATA_TYPE_JSON = 2;

    private String url;
    private int method = GET;
    private ResParser<?> parser;
    private Map<String, String> params;
    private String body;
    private int dataType;
    private int requestType;
    private byte[] fileData;
    private String fileName;
    private int priority = 1;

    /**
     * Text of the last reply, handed to ResponseCallback.onResponseFailure.
     */
    String responseText;

    public Request() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public ResParser<?> getParser() {
        return parser;
    }

    public void setParser(ResParser<?> parser) {
        this.parser = parser;
    }

    /**
     * GET and DELETE send them in the query, POST and PUT as a form (or as the fields of the
     * multipart body when a file is set).
     */
    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getBody() {
        return body;
    }

    /**
     * A body replaces the form parameters; with data type 2 it is sent as JSON.
     */
    public void setBody(String body) {
        this.body = body;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setBodyType(int bodyType) {
        setDataType(bodyType);
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public byte[] getFileData() {
        return fileData;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * Sends the request as multipart/form-data with this file in the part "file".
     */
    public void setFile(byte[] data, String name) {
        this.fileData = data;
        this.fileName = name;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * 0 low, 1 normal, 2 high, 3 immediate.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * The wire form (query, form or body) is built when the request is sent, so nothing needs to
     * be done beforehand.
     */
    public void prepare() {
    }

    /**
     * Parameter isInputStrem=true marks a binary reply (an image): it is not unwrapped, and the
     * callback reads {@link HttpResponse#getBytes()}.
     */
    public boolean isInputStream() {
        return params != null && "true".equals(params.get("isInputStrem"));
    }
}
