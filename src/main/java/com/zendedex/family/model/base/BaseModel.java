/*
 * Abstract base for the model classes: each instance reads its own direct superclass type
 * argument, so get returns a fresh no-argument instance of that type, or null when construction
 * fails.
 */
package com.zendedex.family.model.base;

import java.lang.reflect.ParameterizedType;

/**
 * Model层的基类
 */
public abstract class BaseModel<T> implements IFBaseModel {

    //获取entityClass的Class类型
    private Class<T> entityClass = (Class<T>) ((ParameterizedType) (this.getClass().getGenericSuperclass())).getActualTypeArguments()[0];

    @Override
    public T get(String json) {
        T entity = null;

        //初始化entity
        try {
            entity = entityClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }

        return entity;
    }
}
