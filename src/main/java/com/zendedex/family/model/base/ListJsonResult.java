/*
 * Same reply envelope as JsonResult, but the payload is a list; getData returns that list as it
 * was set, or null.
 */
package com.zendedex.family.model.base;

import java.util.List;

/**
 * 服务器返回的列表: code, message and a list of items.
 */
public class ListJsonResult<T> {
    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
