/*
 * Describes one enrolled course in a course list: order id, category, display and real names,
 * type, usage counters and package. It extends BaseModel typed on itself, so get returns a new
 * blank Course, and it is Serializable with no transient fields.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

import java.io.Serializable;

/**
 * Model 课程列表
 */

public class Course extends BaseModel<Course> implements Serializable {

    /**
     * The order id is a String here, while PackageItem stores its enroll_id as an int, so values
     * passed between the two need conversion.
     */
    private String enroll_id;//课程订单id
    private String course_category;//类目

    private String alias_name;//显示的科目
    private String course_name;//课程名称

    private int course_type;//课程类型
    /**
     * Both counters are stored as given and no method derives what remains, so a course with
     * all_times 10 and use_times 3 shows 7 left only if the caller subtracts.
     */
    private int all_times;//总次数
    private int use_times;//已使用次数
    private int status;//状态

    private int package_id;//课程包id
    private String package_name;//课程包名称


    public String getEnroll_id() {
        return enroll_id;
    }

    public void setEnroll_id(String enroll_id) {
        this.enroll_id = enroll_id;
    }

    public String getCourse_category() {
        return course_category;
    }

    public void setCourse_category(String course_category) {
        this.course_category = course_category;
    }


    public String getAlias_name() {
        return alias_name;
    }

    public void setAlias_name(String alias_name) {
        this.alias_name = alias_name;
    }

    public int getPackage_id() {
        return package_id;
    }

    public void setPackage_id(int package_id) {
        this.package_id = package_id;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }


    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getCourse_type() {
        return course_type;
    }

    public void setCourse_type(int course_type) {
        this.course_type = course_type;
    }

    /**
     * Declared among the methods rather than with the other fields, the category name sits beside
     * course_category; nothing links the two, so each setter must be called on its own.
     */
    private String category_name;

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }


}
