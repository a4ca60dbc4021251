/*
 * Wraps the full list of Course entries in one field, which getList returns unchanged, or null if
 * unset.
 */
package com.zendedex.family.model.parent;

import com.zendedex.family.model.base.BaseModel;
import com.zendedex.family.model.child.Course;
import java.util.List;

/**
 * Model 全部课程
 */
public class AllCourse extends BaseModel<AllCourse> {
    private List<Course> list;

    public List<Course> getList() {
        return list;
    }
}
