/*
 * Carries a sign-in reply: the token, a numeric user_id held as long, the name, the mobile number
 * and the children list. LoginMsgActivity treats a null or empty children list as no bound child
 * and sends the parent to binding.
 */
package com.zendedex.family.model.parent;

import com.zendedex.family.model.base.BaseModel;
import com.zendedex.family.model.child.User;
import java.util.List;

/**
 * Model 登录返回: the session token, the parent and the children bound to them.
 */
public class LoginByVerificationCode extends BaseModel<LoginByVerificationCode> {
    private String token;
    private long user_id;
    private String name;
    private String mobile;
    private List<User> children;

    public String getToken() {
        return token;
    }

    public long getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public List<User> getChildren() {
        return children;
    }
}
