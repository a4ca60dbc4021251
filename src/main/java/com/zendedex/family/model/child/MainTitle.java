/*
 * Holds the left-side title entry of a course info screen: a name, an avatar image string and
 * three int counters, with get from BaseModel returning a new empty MainTitle.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * Model 课程信息集合 左侧标题
 */
public class MainTitle extends BaseModel<MainTitle>{

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar_img() {
        return avatar_img;
    }

    public void setAvatar_img(String avatar_img) {
        this.avatar_img = avatar_img;
    }

    public int getCourse_num() {
        return course_num;
    }

    public void setCourse_num(int course_num) {
        this.course_num = course_num;
    }




    /**
     * Fields are declared after the accessors that use them; all three ints default to 0, and no
     * method relates course_num to the times counters.
     */
    private String avatar_img;
    private int course_num;//课程数

    public int getAll_times() {
        return all_times;
    }

    public void setAll_times(int all_times) {
        this.all_times = all_times;
    }

    public int getUse_times() {
        return use_times;
    }

    public void setUse_times(int use_times) {
        this.use_times = use_times;
    }

    private int all_times;//总次数
    private int use_times;//已使用次数
}
