/*
 * Describes one course package entry: course and package identity, pay and user status, sale type,
 * class id and a list of stage strings. Field declarations are interleaved with their accessors
 * rather than grouped. It extends BaseModel typed on itself, so get returns a new empty
 * PackageItem.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

import java.util.List;

/**
 * 课程包
 */
public class PackageItem extends BaseModel<PackageItem> {

    private String course_name;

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

    private int course_type;

    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public int getUsers_status() {
        return users_status;
    }

    public void setUsers_status(int users_status) {
        this.users_status = users_status;
    }

    /**
     * Both statuses are bare ints defaulting to 0, and nothing here defines their values.
     */
    private int pay_status;
    private int users_status;


    
    private String course_category;//课程类目

    public String getCourse_category() {
        return course_category;
    }

    public void setCourse_category(String course_category) {
        this.course_category = course_category;
    }

    /**
     * Here enroll_id is an int, whereas Course keeps enroll_id as a String.
     */
    private int enroll_id;

    public int getEnroll_id() {
        return enroll_id;
    }

    public void setEnroll_id(int enroll_id) {
        this.enroll_id = enroll_id;
    }

    /**
     * The class id is a String although package_id and course_id are ints.
     */
    private String class_id;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    /**
     * getStage returns the stored list object itself and setStage keeps the reference it is given,
     * so changes made through either side show up in this item; stage is null until set.
     */
    public List<String> getStage() {
        return stage;
    }

    public void setStage(List<String> stage) {
        this.stage = stage;
    }

    private int sale_type;
    private List<String> stage;
    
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

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    private int package_id;//课程包id
    private String package_name;//课程包名称
    private int course_id;//课程id

}
