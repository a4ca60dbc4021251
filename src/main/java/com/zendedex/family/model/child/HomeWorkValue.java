package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * Model 作业分
 */
public class HomeWorkValue extends BaseModel<HomeWorkValue> {
}
