/*
 * Holds a discipline score entry: a base score and a score as strings plus an int star rating,
 * with BaseModel.get returning a new empty instance.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * 纪律情况
 */

public class DisciplineSituation extends BaseModel<DisciplineSituation> {

    private String value_strip;//基础分

    public String getValue_strip() {
        return value_strip;
    }

    public void setValue_strip(String value_strip) {
        this.value_strip = value_strip;
    }

    /**
     * The star rating defaults to 0 until set, and no range is enforced.
     */
    private int star;//星级
    private String value;//纪律分

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
