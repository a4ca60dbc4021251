/*
 * Wraps a list of AlreadlyClass entries in one field; getList returns that list as set, or null
 * when none was set.
 */
package com.zendedex.family.model.parent;

import com.zendedex.family.model.base.BaseModel;
import com.zendedex.family.model.child.AlreadlyClass;
import java.util.List;

/**
 * Model 已上课程
 */
public class AllAlreadlyClass extends BaseModel<AllAlreadlyClass> {
    private List<AlreadlyClass> list;

    public List<AlreadlyClass> getList() {
        return list;
    }
}
