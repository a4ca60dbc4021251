/*
 * Shows a list of AlreadlyClass sessions as item_course_detail_item rows, reusing convertView and
 * its tagged ViewHolder when one is passed in. For each row it fills the title, builds a date line
 * from the open and end timestamps through TimeUtils and WeekUtils, and picks a study-state image
 * and a category icon. The constructor's list is read directly.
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
import com.zendedex.family.model.child.AlreadlyClass;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReportViewHelper;
import unnamed.TimeUtils;
import unnamed.WeekUtils;

public class AlreadlyClassAdapter extends BaseAdapter {
    private Context context;
    private List<AlreadlyClass> items = new ArrayList<>();


    public AlreadlyClassAdapter(List<AlreadlyClass> items, Context context) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder = null;
        // A recycled row already carries its holder as a tag, so only new rows inflate and bind.
        // Every field is then set below on each call, so nothing from the row's previous item
        // remains.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_course_detail_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.tvTitleWord.setText(ReportViewHelper.toText(items.get(position).getTitle()));
        ReportViewHelper.styleTitle(holder.tvTitleWord);

        final String oriDateTime = TimeUtils.formatTimestamp(
                items.get(position).getOpen_time(), "yyyy-MM-dd HH:mm");
        // formatTimestamp output follows "yyyy-MM-dd HH:mm". Chars 0-9 are the date and chars 10-15 are
        // the time with its leading space, so the text needs at least 16 characters.
        String registerDate = oriDateTime.substring(0, 10);
        // getOpen_time is both formatted and parsed as a long for the weekday, so it must hold
        // only digits or parseLong throws.
        String weekDate = WeekUtils.getChineseWeekday(Long.parseLong(items.get(position).getOpen_time()));
        String startTime = oriDateTime.substring(10, 16);
        String endTime = TimeUtils.formatTimestamp(items.get(position).getEnd_time(),
                "yyyy-MM-dd HH:mm").substring(10, 16);
        // The start slice keeps its leading space, so weekday and time need no separator. Open
        // 08:30 and end 10:00 give date, space, weekday, " 08:30", "-", " 10:00".
        holder.tvTime.setText(registerDate + " " + weekDate + startTime + "-" + endTime);
        // Only study_type 10 picks icon_studying; every other value shows icon_studyed.
        if (items.get(position).getStudy_type() == 10) {
            holder.ivImageTag.setImageResource(R.mipmap.icon_studying);
        } else {
            holder.ivImageTag.setImageResource(R.mipmap.icon_studyed);
        }
        String index = items.get(position).getCourse_category();
        holder.ivIconTag.setImageResource(ReportViewHelper.getCategoryIcon(index));

        return view;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon_tag)
        XMWImageView ivIconTag;
        @BindView(R.id.tv_title_word)
        XMWTextView tvTitleWord;
        @BindView(R.id.tv_time)
        XMWTextView tvTime;
        @BindView(R.id.iv_image_tag)
        XMWImageView ivImageTag;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
