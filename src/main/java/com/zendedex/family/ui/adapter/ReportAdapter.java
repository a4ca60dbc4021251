/*
 * Adapts a list of Report entries to list rows, one per report, showing time, a category icon, the
 * lesson name and the package name. getView reuses a recycled row when one is passed in, taking
 * its holder from the tag, and otherwise inflates item_report and tags it with a new holder. Each
 * text value goes through ReportViewHelper.toText, the icon is chosen by
 * ReportViewHelper.getCategoryIcon from the course category, and the lesson title is then styled
 * by ReportViewHelper.styleTitle.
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
import com.zendedex.family.model.child.Report;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReportViewHelper;

/**
 * 学习报告适配器
 */


public class ReportAdapter extends BaseAdapter {
    private Context context;
    private List<Report> reports = new ArrayList<>();

    public ReportAdapter(List<Report> reports, Context context) {
        this.context = context;
        this.reports = reports;
    }


    @Override
    public int getCount() {
        // Counts the list passed to the constructor, which replaces the initial empty ArrayList.
        return reports.size();
    }

    @Override
    public Object getItem(int position) {
        return reports.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than the report itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_report, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder in the tag lets recycled rows skip the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Every shown field is rewritten on each call, reused row or not, so no value from an
        // earlier position stays on a recycled row.
        viewHolder.tvTime.setText(ReportViewHelper.toText(reports.get(position).getReport_time()));
        viewHolder.ivIconTag.setImageResource(ReportViewHelper.getCategoryIcon(reports.get(position).getCourse_category()));
        viewHolder.tvLessonName.setText(ReportViewHelper.toText(reports.get(position).getLesson_name()));
        viewHolder.tvPackageName.setText(ReportViewHelper.toText(reports.get(position).getPackage_name()));
        // Styling is applied after the text is set and again on every bind.
        ReportViewHelper.styleTitle(viewHolder.tvLessonName);
        return convertView;
    }

    /**
     * Static, so a holder keeps no reference to the adapter instance.
     */
    static class ViewHolder {
        @BindView(R.id.tv_time)
        XMWTextView tvTime;
        @BindView(R.id.iv_icon_tag)
        XMWImageView ivIconTag;
        @BindView(R.id.tv_lesson_name)
        XMWTextView tvLessonName;
        @BindView(R.id.tv_package_name)
        XMWTextView tvPackageName;
        @BindView(R.id.ll_check_report)
        AutoLinearLayout llCheckReport;

        ViewHolder(View items) {
            ButterKnife.bind(this, items);
        }
    }


}
