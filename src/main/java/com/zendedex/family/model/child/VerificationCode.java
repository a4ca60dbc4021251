/*
 * The SMS-code reply has no payload, only its code and message, which are read directly rather
 * than through JsonResult.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * Model 验证码返回, read flat.
 */
public class VerificationCode extends BaseModel<VerificationCode> {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
