/*
 * Describes one classroom report entirely as strings: its time, category, lesson and package
 * names, and a detail url. report_time is text, not a parsed date, so any ordering or formatting
 * is left to callers.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * Model 课堂报告
 */
public class Report extends BaseModel<Report> {
    private String report_time;
    private String course_category;
    private String lesson_name;
    private String package_name;
    private String report_detail_url;

    public String getReport_time() {
        return report_time;
    }

    public String getCourse_category() {
        return course_category;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getReport_detail_url() {
        return report_detail_url;
    }
}
