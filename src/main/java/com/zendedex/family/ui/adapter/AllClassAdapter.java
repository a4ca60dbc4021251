/*
 * Turns a list of Course objects into list rows of two layouts, chosen per row by course status.
 * Status 1 inflates item_progress_percent into a ViewHolder1 and shows a percentage both as text
 * and on a CircleProgressBar. Any other status inflates item_progress into a ViewHolder2 and shows
 * a pay-type icon looked up from the status. Both row kinds share the static helpers
 * getProgressText and getTypeName. The list passed to the constructor is stored by reference.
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
import com.zendedex.family.model.child.Course;
import com.zendedex.family.ui.widget.view.CircleProgressBar;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ReportViewHelper;

public class AllClassAdapter extends BaseAdapter {
    private Context context;
    private List<Course> courses = new ArrayList<>();

    public AllClassAdapter(List<Course> courses, Context context) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        // convertView is not reused: each call inflates a new row of the layout that matches this
        // course's status. A recycled row of the other layout is therefore never handed back with
        // the wrong holder.
        if (courses.get(position).getStatus() == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_progress_percent, null);
            ViewHolder1 viewHolder1 = new ViewHolder1(view);
            view.setTag(viewHolder1);
            // In this layout tvClassName carries the package name, while in ViewHolder2 the same
            // id holds the course type label.
            viewHolder1.tvClassName.setText(ReportViewHelper.toText(courses.get(position).getPackage_name()));
            ReportViewHelper.styleTitle(viewHolder1.tvClassName);
            viewHolder1.tvClassContent.setText(getProgressText(courses.get(position)));
            viewHolder1.tvProgramName.setText(ReportViewHelper.toText(courses.get(position).getCourse_category()));
            viewHolder1.tvClassType.setText(getTypeName(courses.get(position).getCourse_type()));

            // One formatted string feeds both views. For example, 3 of 12 times gives "25", which
            // is shown as text and parsed back with Float.valueOf as the ring's target percent.
            String result = getPercent(courses.get(position));
            viewHolder1.recommendRateCircle.setText(result);
            viewHolder1.recommendProgressBar.setTargetPercent(Float.valueOf(result));
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_progress, null);
            ViewHolder2 viewHolder = new ViewHolder2(view);
            view.setTag(viewHolder);
            viewHolder.tvTitle.setText(ReportViewHelper.toText(courses.get(position).getPackage_name()));
            ReportViewHelper.styleTitle(viewHolder.tvTitle);
            viewHolder.tvProgramName.setText(ReportViewHelper.toText(courses.get(position).getCourse_category()));
            viewHolder.tvClassName.setText(getTypeName(courses.get(position).getCourse_type()));
            viewHolder.tvCourseProgress.setText(getProgressText(courses.get(position)));
            // Status is never 1 here. A -1 icon hides ivPayType; any other value is used as the
            // image resource and made visible, so both visibility states are set explicitly.
            int status = courses.get(position).getStatus();
            int statusPayIcon = ReportViewHelper.getPayTypeIcon(status);
            if (statusPayIcon == -1) {
                viewHolder.ivPayType.setVisibility(View.GONE);
            } else {
                viewHolder.ivPayType.setVisibility(View.VISIBLE);
                viewHolder.ivPayType.setImageResource(statusPayIcon);
            }
        }
        return view;
    }

    /**
     * "已学…次/共…次": the times used of the course and all its times.
     */
    public static String getProgressText(Course course) {
        // The use count goes through toText alone, while the total is joined with 次 before toText.
        // For example, 4 of 10 builds 已学4次/共10次.
        return "已学"
                + ReportViewHelper.toText(
                course.getUse_times()) + "次/共"
                + ReportViewHelper.toText(String.valueOf(course
                .getAll_times()) + "次");
    }

    /**
     * The times used as a percentage of all times, with no decimals; 0 when there are no times.
     */
    public static String getPercent(Course course) {
        // Division is done in float: 2 of 3 gives 66.67, which the formatter rounds to "67" with
        // no decimals, since a negative maximum is taken as 0. allTime 0 yields "0" instead of
        // dividing by zero.
        int useTime = course.getUse_times();
        int allTime = course.getAll_times();
        // 创建一个数值格式化对象
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后0位
        numberFormat.setMaximumFractionDigits(-1);
        //获取结果
        return numberFormat.format(allTime == 0 ? 0 : (float) useTime / (float) allTime * 100);
    }

    /**
     * Codes 1, 2 and 3 have their own labels; any other code, including 0 and negatives, falls
     * back to 正式课, so the label is never empty.
     */
    public static String getTypeName(int type) {
        if (type == 1) {
            return "正式课";
        } else if (type == 2) {
            return "训练营";
        } else if (type == 3) {
            return "社团";
        } else {
            return "正式课";
        }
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
     * ButterKnife.bind in the constructor creates AllClassAdapter$ViewHolder2_ViewBinding, which
     * fills these five fields.
     */
    class ViewHolder2 {
        @BindView(R.id.tv_title)
        XMWTextView tvTitle;
        @BindView(R.id.tv_program_name)
        XMWTextView tvProgramName;
        @BindView(R.id.tv_class_name)
        XMWTextView tvClassName;
        @BindView(R.id.tv_course_progress)
        XMWTextView tvCourseProgress;
        @BindView(R.id.iv_pay_type)
        XMWImageView ivPayType;

        ViewHolder2(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used only for status 1 rows; binding fills the six fields from the inflated
     * item_progress_percent view.
     */
    class ViewHolder1 {
        @BindView(R.id.tv_class_name)
        XMWTextView tvClassName;
        @BindView(R.id.tv_class_content)
        XMWTextView tvClassContent;
        @BindView(R.id.tv_program_name)
        XMWTextView tvProgramName;
        @BindView(R.id.tv_class_type)
        XMWTextView tvClassType;
        @BindView(R.id.recommend_progressBar)
        CircleProgressBar recommendProgressBar;
        @BindView(R.id.recommend_rate_circle)
        TextView recommendRateCircle;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
