package com.zendedex.family.model.base;

/**
 * Model层的接口
 */
public interface IFBaseModel<T> {

    /**
     * 得到需要解析的T对象
     */
    public T get(String json);
}
