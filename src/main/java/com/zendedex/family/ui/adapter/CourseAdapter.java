/*
 * Renders CourseClass items as item_course rows, reusing convertView with its tagged ViewHolder.
 * Each row gets the title, category and package name, plus an open–end time range cut from
 * formatted timestamps. It also gets labelled staff, campus, classroom and class-code lines, a
 * category icon and a type tag taken from string resources. The list passed to the constructor is
 * read directly on every call.
 */
package com.zendedex.family.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.family.R;
import com.zendedex.family.model.child.CourseClass;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReportViewHelper;
import unnamed.TimeUtils;

public class CourseAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty default, storing the caller's list by reference.
     */
    private List<CourseClass> courses = new ArrayList<>();

    public CourseAdapter(List<CourseClass> courses, Context context) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_course, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // This check comes after inflation, so an empty or null list still yields a bound but
        // unfilled row instead of failing in get(position).
        if (courses == null || courses.size() == 0) {
            return view;
        }

        holder.tvTitle.setText(ReportViewHelper.toText(courses.get(position).getTitle()));
        ReportViewHelper.styleTitle(holder.tvTitle);
        holder.tvClassName.setText(ReportViewHelper.toText(courses.get(position).getCourse_category()));
        holder.tvClassRate.setText(ReportViewHelper.toText(courses.get(position).getPackage_name()));

        final String totalOpenTime = TimeUtils.formatTimestamp(
                courses.get(position).getOpen_time(), "yyyy/MM/dd HH:mm");
        final String totalEndTime = TimeUtils.formatTimestamp(
                courses.get(position).getEnd_time(), "yyyy/MM/dd HH:mm");
        // The slash pattern keeps the same 16-character width, so characters 10-15 are still the
        // space and time. Times 09:00 and 10:30 show as " 09:00- 10:30" with the date dropped.
        String openTime = totalOpenTime.substring(10, 16);
        String endTime = totalEndTime.substring(10, 16);
        holder.tvTime.setText(openTime + "-" + endTime);
        // Each staff and place line joins a fixed Chinese label built in code with toText of the
        // field, unlike the tag below, which comes from string resources.
        holder.tvTeacherName.setText("班主任："
                + ReportViewHelper.toText(courses.get(position).getTeacher_counselor_name()));
        holder.tvAssistant.setText("助教："
                + ReportViewHelper.toText(courses.get(position).getTeacher_assistant_name()));
        holder.tvSchoolArea.setText("校区："
                + ReportViewHelper.toText(courses.get(position).getXm_school()));
        holder.tvTeacher.setText("教室："
                + ReportViewHelper.toText(courses.get(position).getClassroom()));

        holder.classNumber.setText("班级编号：" +
                ReportViewHelper.toText(courses.get(position).getNum_code()));

        holder.tvLector.setText("讲师：" +
                ReportViewHelper.toText(courses.get(position).getTeacher_name()));

        // course_category drives both the tvClassName text above and the icon chosen by
        // getCategoryIcon.
        String index = courses.get(position).getCourse_category();
        holder.ivIconTag.setImageResource(ReportViewHelper.getCategoryIcon(index));

        // Types 1 and 2 share the formalLesson label and type 3 uses trainMarketing. Any other
        // type shows no label.
        int type = courses.get(position).getType();
        if (type == 1) {
            holder.tvTag.setText(context.getResources().getString(R.string.formalLesson));
        } else if (type == 2) {
            holder.tvTag.setText(context.getResources().getString(R.string.formalLesson));
        } else if (type == 3) {
            holder.tvTag.setText(context.getResources().getString(R.string.trainMarketing));
        } else {
            // The empty string is set explicitly so a recycled row never keeps the tag of its
            // previous course.
            holder.tvTag.setText("");
        }
        return view;
    }

    @Override
    public int getCount() {
        return courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * ButterKnife.bind in the constructor creates CourseAdapter$ViewHolder_ViewBinding, which
     * fills all twelve fields.
     */
    class ViewHolder {
        @BindView(R.id.iv_icon_tag)
        XMWImageView ivIconTag;
        @BindView(R.id.tv_title)
        XMWTextView tvTitle;
        @BindView(R.id.tv_time)
        XMWTextView tvTime;
        @BindView(R.id.tv_class_name)
        XMWTextView tvClassName;
        @BindView(R.id.tv_class_rate)
        XMWTextView tvClassRate;
        @BindView(R.id.class_number)
        XMWTextView classNumber;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.tv_school_area)
        XMWTextView tvSchoolArea;
        @BindView(R.id.tv_assistant)
        TextView tvAssistant;
        @BindView(R.id.tv_teacher)
        XMWTextView tvTeacher;
        @BindView(R.id.tv_lector)
        TextView tvLector;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
