/*
 * Holds one bound child: name and avatar_img are for display. EnterActivity.bound passes a User
 * whole to UserSession.setCurrentChild, and Serializable lets it travel in an Intent or Bundle.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;
import java.io.Serializable;

/**
 * Model 绑定的孩子: sub_account is the X-Access-Sub-Account id of the child.
 */
public class User extends BaseModel<User> implements Serializable {
    private String sub_account;
    private String name;
    private String avatar_img;

    public String getSub_account() {
        return sub_account;
    }

    public String getName() {
        return name;
    }

    public String getAvatar_img() {
        return avatar_img;
    }
}
