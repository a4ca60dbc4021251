/*
 * Holds one report entry as a plain mutable bean. Each private field has a getter that returns it
 * and a setter that assigns it, with no validation and no derived values. The two int fields read
 * 0 and the reference fields read null until they are set.
 */
package com.zendedex.family.model.parent;

import com.zendedex.family.model.base.BaseModel;
import com.zendedex.family.model.child.DisciplineSituation;
import com.zendedex.family.model.child.HomeworkSituation;

import java.util.List;

public class ReportSituation extends BaseModel<ReportSituation> {

    private String course_category;
    /**
     * This is a single discipline object, whereas the study-package entry keeps a list of
     * class-work values under the same name.
     */
    private DisciplineSituation discipline_situation;
    private int report_id;
    private String report_detail_url;
    private int lesson_id;
    private String lesson_name;
    /**
     * The setter keeps the caller's list reference rather than a copy. Later edits to that list
     * show through the getter, and a null list stays null.
     */
    private List<HomeworkSituation> homework_situation;

    public String getCourse_category() {
        return course_category;
    }

    public void setCourse_category(String course_category) {
        this.course_category = course_category;
    }

    public DisciplineSituation getDiscipline_situation() {
        return discipline_situation;
    }

    public void setDiscipline_situation(DisciplineSituation discipline_situation) {
        this.discipline_situation = discipline_situation;
    }

    public int getReport_id() {
        return report_id;
    }

    public void setReport_id(int report_id) {
        this.report_id = report_id;
    }

    public String getReport_detail_url() {
        return report_detail_url;
    }

    public void setReport_detail_url(String report_detail_url) {
        this.report_detail_url = report_detail_url;
    }

    public int getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(int lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getLesson_name() {
        return lesson_name;
    }

    public void setLesson_name(String lesson_name) {
        this.lesson_name = lesson_name;
    }

    public List<HomeworkSituation> getHomework_situation() {
        return homework_situation;
    }

    public void setHomework_situation(List<HomeworkSituation> homework_situation) {
        this.homework_situation = homework_situation;
    }
}
