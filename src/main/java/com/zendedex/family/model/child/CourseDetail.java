/*
 * Holds a course detail reply as a nested chain: CourseDetail wraps a Courses object, which wraps
 * a list of Course entries. Each entry holds a lesson's integer id, its title, its open and end
 * times as text, an integer study_type and a category string. Callers reach a lesson through
 * getCourses().getList(). No code here sets the fields, so each step of that chain is null until
 * it is filled.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;
import java.util.List;

/**
 * Model 课程详情
 */
public class CourseDetail extends BaseModel<CourseDetail> {
    private Courses courses;

    public Courses getCourses() {
        return courses;
    }

    /**
     * The lessons of a course package.
     */
    public static class Courses {
        private List<Course> list;

        public List<Course> getList() {
            return list;
        }

        public static class Course {
            private int id;
            private String title;
            private String open_time;
            private String end_time;
            private int study_type;
            private String course_category;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getOpen_time() {
                return open_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public int getStudy_type() {
                return study_type;
            }

            public String getCourse_category() {
                return course_category;
            }
        }
    }
}
