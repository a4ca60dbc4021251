/*
 * Supplies list rows for courses, each showing the title, date, weekday, start-to-end time, a
 * study-state tag and a category icon. getView reuses a recycled row and reads its ViewHolder from
 * the view tag, inflating a new row only when none is passed in. Text formatting, title styling
 * and icons come from helper classes given each course's fields.
 */
package com.zendedex.family.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.family.R;
import com.zendedex.family.model.child.CourseDetail;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReportViewHelper;
import unnamed.TimeUtils;
import unnamed.WeekUtils;

/**
 * 类描述：课程详情item
 **/

public class CourseDetailAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this with the caller's list reference, so the adapter reads that
     * list directly.
     */
    private List<CourseDetail.Courses.Course> courseList = new ArrayList<>();

    public CourseDetailAdapter(List<CourseDetail.Courses.Course> courseList, Context context) {
        this.context = context;
        this.courseList = courseList;
    }

    @Override
    public int getCount() {
        return courseList.size();
    }

    @Override
    public Object getItem(int position) {
        return courseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course_detail_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitleWord.setText(ReportViewHelper.toText(courseList.get(position).getTitle()));
        ReportViewHelper.styleTitle(holder.tvTitleWord);

        String fetchTime = TimeUtils.formatTimestamp(courseList.get(position).getOpen_time(), "yyyy-MM-dd HH:mm");

        // fetchTime has the form yyyy-MM-dd HH:mm, 16 chars. Chars 0 to 10 are the date, and 10 to
        // 16 are a leading space plus HH:mm.
        String dataTime = fetchTime.substring(0, 10);

        // open_time must be a numeric string here, or Long.parseLong throws NumberFormatException.
        String weekDay = WeekUtils.getChineseWeekday(Long.parseLong(courseList.get(position).getOpen_time()));

        String starTime = fetchTime.substring(10, 16);

        String endTime = TimeUtils.formatTimestamp(courseList.get(position).getEnd_time(), "yyyy-MM-dd HH:mm").substring(10, 16);

        //id为0时不显示时间
        if (courseList.get(position).getId() == 0) {
            holder.tvTime.setVisibility(View.GONE);
        } else {
            // Reset to VISIBLE because a recycled row may have been hidden for an id-0 course.
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(dataTime + " " + weekDay + " " + starTime + " - " + endTime);
        }

        // Study type 10 gets the studying icon, and every other value gets the studied one.
        if (courseList.get(position).getStudy_type() == 10) {
            holder.ivImageTag.setImageResource(R.mipmap.icon_studying);
        } else {
            holder.ivImageTag.setImageResource(R.mipmap.icon_studyed);
        }

        //学习状态为11时不显示标签
        if (courseList.get(position).getStudy_type() == 11) {
            holder.ivImageTag.setVisibility(View.GONE);
        } else {
            holder.ivImageTag.setVisibility(View.VISIBLE);
        }

        holder.ivIconTag.setImageResource(ReportViewHelper.getCategoryIcon(courseList.get(position).getCourse_category()));
        return convertView;
    }

    static
    class ViewHolder {
        @BindView(R.id.iv_icon_tag)
        XMWImageView ivIconTag;
        @BindView(R.id.tv_title_word)
        XMWTextView tvTitleWord;
        @BindView(R.id.tv_time)
        XMWTextView tvTime;
        @BindView(R.id.iv_image_tag)
        XMWImageView ivImageTag;

        /**
         * Fills the annotated fields through CourseDetailAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
