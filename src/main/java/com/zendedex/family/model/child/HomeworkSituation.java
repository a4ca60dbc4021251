/*
 * Holds one homework-situation entry as three strings: a name, a star value and value_strip. All
 * three are text, not numbers.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * Model 作业情况
 */
public class HomeworkSituation extends BaseModel<HomeworkSituation> {
    private String name;
    private String star;
    private String value_strip;

    public String getName() {
        return name;
    }

    public String getStar() {
        return star;
    }

    public String getValue_strip() {
        return value_strip;
    }
}
