package com.zaltavik.network.http;

/**
 * The server envelope: {"code":"200","message":"...","data":...}. Gson fills the fields by name;
 * code is a string (see HttpCode), data is null when the server sends none.
 */
public class HttpResult<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
