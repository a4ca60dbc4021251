/*
 * Holds two pairs of study counters, all_num with use_num and all_times with use_times, as plain
 * ints defaulting to 0; no method derives a remainder or checks that the used count stays within
 * the total.
 */
package com.zendedex.family.model.child;

import com.zendedex.family.model.base.BaseModel;

/**
 * Model 学习信息
 */
public class StudyProgress extends BaseModel<StudyProgress> {

    private int all_num;
    private int use_num;
    public int getUse_num() {
        return use_num;
    }

    public void setUse_num(int use_num) {
        this.use_num = use_num;
    }



    public int getAll_num() {
        return all_num;
    }

    public void setAll_num(int all_num) {
        this.all_num = all_num;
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

    private int all_times;
    private int use_times;
}
