package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * Model 纪律分
 */
public class ClassWorkValue extends BaseModel<ClassWorkValue> {
}
