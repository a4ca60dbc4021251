/*
 * Reads the token-refresh reply flat: code, message and token sit side by side, not inside a
 * JsonResult data payload.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * Model 刷新Token返回, read flat.
 */
public class RefreshToken extends BaseModel<RefreshToken> {
    private int code;
    private String message;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
