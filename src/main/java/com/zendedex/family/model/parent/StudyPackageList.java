/*
 * Holds one study-package entry as a plain bean: report and lesson identifiers, a lesson name and
 * two lists. Each field has a getter that returns it and a setter that assigns it with no checks
 * and no copying.
 */
package com.zendedex.family.model.parent;

import com.zendedex.family.model.base.BaseModel;
import com.zendedex.family.model.child.ClassWorkValue;
import com.zendedex.family.model.child.HomeWorkValue;

import java.util.List;

public class StudyPackageList extends BaseModel<StudyPackageList> {
    /**
     * Reads 0 until it is set, like lesson_id.
     */
    private int report_id;
    private int lesson_id;
    private String lesson_name;
    /**
     * Both list fields hold whatever list the setter was given, including null. An empty or
     * missing list is not normalised here.
     */
    private List<HomeWorkValue> homework_situation;
    private List<ClassWorkValue> discipline_situation;

    public int getReport_id() {
        return report_id;
    }

    public void setReport_id(int report_id) {
        this.report_id = report_id;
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

    public List<HomeWorkValue> getHomework_situation() {
        return homework_situation;
    }

    public void setHomework_situation(List<HomeWorkValue> homework_situation) {
        this.homework_situation = homework_situation;
    }

    public List<ClassWorkValue> getDiscipline_situation() {
        return discipline_situation;
    }

    public void setDiscipline_situation(List<ClassWorkValue> discipline_situation) {
        this.discipline_situation = discipline_situation;
    }
}
