/*
 * Carries the details of one course class: timing, class code and type, three staff roles,
 * location and package name. Each staff role is stored twice, as an int id and a separate display
 * name, and the school likewise has a name and an id; no setter updates the other half of a pair,
 * so callers must set both. It extends BaseModel typed on itself, so get returns a new blank
 * CourseClass.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * Model 课程班级
 */

public class CourseClass extends BaseModel<CourseClass> {

    private String course_category;//类目id

    private String alias_name;
    private String title;//课程名称
    /**
     * Open and end times are strings with no parsing here; an unset one stays null.
     */
    private String open_time;
    private String end_time;

    private String num_code;//班级编号
    private String name;//班级名称
    /**
     * Class type is an int with no range check and defaults to 0 until set.
     */
    private int type;//班级类型

    /**
     * The three staff fields are int ids and default to 0 when not set, which this class does not
     * tell apart from a real id of 0.
     */
    private int teacher;//主讲老师
    private int teacher_assistant;//助教
    private int teacher_counselor;//辅导讲师



    private String address;//地址
    private String xm_school;//校区
    /**
     * The school id is a String while the staff ids are ints, so the two kinds of id are not
     * interchangeable.
     */
    private String xm_school_id;//校区ID

    /**
     * Declared with its accessors directly below it; it is the only package detail here, with no
     * package id such as Course and PackageItem carry.
     */
    private String package_name;
    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    private String teacher_name;//主讲老师
    private String teacher_assistant_name;//助教
    private String teacher_counselor_name;//辅导

    /**
     * The classroom is a separate string from address and xm_school, and no method joins them into
     * one location.
     */
    private String classroom;//教室
    public void setClassroom(String classroom) {
        this.classroom = classroom;
    }
    public String getClassroom() {
        return classroom;
    }


    public void setCourse_category(String course_category) {
        this.course_category = course_category;
    }
    public String getCourse_category() {
        return course_category;
    }


    public String getOpen_time() {
        return open_time;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlias_name() {
        return alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum_code() {
        return num_code;
    }

    public void setNum_code(String num_code) {
        this.num_code = num_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getXm_school_id() {
        return xm_school_id;
    }

    public void setXm_school_id(String xm_school_id) {
        this.xm_school_id = xm_school_id;
    }

    public int getTeacher() {
        return teacher;
    }

    public void setTeacher(int teacher) {
        this.teacher = teacher;
    }

    public int getTeacher_assistant() {
        return teacher_assistant;
    }

    public void setTeacher_assistant(int teacher_assistant) {
        this.teacher_assistant = teacher_assistant;
    }

    public int getTeacher_counselor() {
        return teacher_counselor;
    }

    public void setTeacher_counselor(int teacher_counselor) {
        this.teacher_counselor = teacher_counselor;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_assistant_name() {
        return teacher_assistant_name;
    }

    public void setTeacher_assistant_name(String teacher_assistant_name) {
        this.teacher_assistant_name = teacher_assistant_name;
    }

    public String getTeacher_counselor_name() {
        return teacher_counselor_name;
    }

    public void setTeacher_counselor_name(String teacher_counselor_name) {
        this.teacher_counselor_name = teacher_counselor_name;
    }

    public String getXm_school() {
        return xm_school;
    }

    public void setXm_school(String xm_school) {
        this.xm_school = xm_school;
    }
}
