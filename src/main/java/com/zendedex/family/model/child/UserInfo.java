/*
 * Holds the parent's profile as plain strings: name, avatar image, sex, birthday, education, job
 * and mobile. Even birthday and sex are text, so parsing or formatting falls to callers.
 * Serializable lets the whole profile go into an Intent extra.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;
import java.io.Serializable;

/**
 * Model 家长信息
 */
public class UserInfo extends BaseModel<UserInfo> implements Serializable {
    private String name;
    private String avatar_img;
    private String sex;
    private String birthday;
    private String education;
    private String job;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getAvatar_img() {
        return avatar_img;
    }

    public String getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEducation() {
        return education;
    }

    public String getJob() {
        return job;
    }

    public String getMobile() {
        return mobile;
    }
}
