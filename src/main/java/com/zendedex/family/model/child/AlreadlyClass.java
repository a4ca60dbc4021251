/*
 * Holds one finished class record as plain mutable fields with getters and setters; it extends
 * BaseModel typed on itself, so its inherited get returns a new empty AlreadlyClass.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * 已结束的班课
 */

public class AlreadlyClass extends BaseModel<AlreadlyClass> {


    private String course_category;//类目id

    /**
     * Course type and status are bare ints; no constant or check in this class limits their
     * values, and both read 0 until set.
     */
    private int study_type;//课程类型
    private String alias_name;//显示用的课程名称
    private String title;//课程名称
    private int status;//状态

    /**
     * Opening and ending times are kept as raw strings that nothing here parses or compares, so
     * their format is whatever the caller sets.
     */
    private String open_time;
    private String end_time;

    public void setCourse_category(String course_category) {
        this.course_category = course_category;
    }

    public String getCourse_category() {
        return course_category;
    }


    public int getStudy_type() {
        return study_type;
    }

    public void setStudy_type(int study_type) {
        this.study_type = study_type;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getStatus() {

        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
