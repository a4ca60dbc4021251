/*
 * Wraps one server reply around a single payload of type T, exposed only through getters for code,
 * message and data.
 */
package com.zendedex.family.model.base;


/**
 * 服务器返回: code 0 is success, message the server's text, data the payload.
 */
public class JsonResult<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
