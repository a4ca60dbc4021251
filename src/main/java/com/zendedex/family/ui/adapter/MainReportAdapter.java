/*
 * Fills a list with lesson reports, one row per ReportSituation, and opens a report's detail page
 * in H5Activity when its row is tapped. getView picks one of two row layouts. With no homework
 * entries it binds ViewHolder1; otherwise it binds ViewHolder and appends one sub-row per homework
 * entry into llContent. Both paths draw scores as five star images through setStars. Both also tag
 * llReport with the row position, so the single shared itemClickListener can look up which report
 * to open.
 */
package com.zendedex.family.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.zendedex.family.R;
import com.zendedex.family.model.child.HomeworkSituation;
import com.zendedex.family.model.parent.ReportSituation;
import com.zendedex.family.ui.activity.main.H5Activity;
import com.zendedex.family.ui.widget.view.AlwaysMarqueeTextView;
import com.zendedex.family.ui.widget.view.XMWImageView;
import com.zendedex.family.ui.widget.view.XMWTextView;
import com.zhy.autolayout.AutoLinearLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ReportViewHelper;

public class MainReportAdapter extends BaseAdapter {
    /**
     * Used to inflate every row and sub-row and to start H5Activity on a click.
     */
    private Context context;
    private List<ReportSituation> reports = new ArrayList<>();
    /**
     * Locale.US symbols keep the decimal separator a dot. getView relies on this, because
     * Float.valueOf parses the formatted text back and would throw on a comma such as "3,50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足2位,会以0补足.
    public MainReportAdapter(List<ReportSituation> reports, Context context) {
        super();
        this.context = context;
        // Stores the caller's list itself, so getCount and getView see later changes to it. A null
        // list would make getCount throw.
        this.reports = reports;
    }

    @Override
    public View getView(int postion, View convertView, ViewGroup parent) {
        View view;
        // A null or empty homework list selects item_main_clear_up_down with ViewHolder1. Any
        // other list selects item_main_clear_up with ViewHolder.
        if(reports.get(postion).getHomework_situation() == null || reports.get(postion).getHomework_situation().size() == 0){
            view = LayoutInflater.from(context).inflate(R.layout.item_main_clear_up_down, null);
            ViewHolder1 holder = new ViewHolder1(view);
            holder.tvTitleName.setText(ReportViewHelper.toText(reports.get(postion).getLesson_name()));
            // The value from getCategoryIcon is used directly as a drawable resource id.
            int tag_bg = ReportViewHelper.getCategoryIcon(reports.get(postion).getCourse_category());
            holder.ivPythonTag.setImageResource(tag_bg);
            // Without discipline data, the five lower stars and tvHomeworkContent3 keep whatever
            // the freshly inflated layout gives them.
            if (reports.get(postion).getDiscipline_situation() != null) {
                // The discipline star is divided by ten, rounded to hundredths by the format, and
                // parsed back to a float. For example, 35 gives 3.5f, then "3.50", then 3.5, which
                // setStars draws as three full stars and a half fourth.
                String star = decimalFormat.format(reports.get(postion).getDiscipline_situation().getStar()/10f);//返回String
                setStars(Float.valueOf(star),holder.ivBelowStart1,holder.ivBelowStart2,holder.ivBelowStart3,holder.ivBelowStart4,holder.ivBelowStart5);
                String disciplineDesc = reports.get(postion).getDiscipline_situation().getValue_strip();
                holder.tvHomeworkContent3.setText(ReportViewHelper.toText(disciplineDesc));
            }
            // The position travels in the tag so that the one listener shared by all rows can find
            // the report on click.
            holder.llReport.setTag(postion);
            holder.llReport.setOnClickListener(itemClickListener);
            ReportViewHelper.styleTitle(holder.tvTitle);
            ReportViewHelper.styleTitle(holder.tvTitleName);
        }else {
            view = LayoutInflater.from(context).inflate(R.layout.item_main_clear_up, null);
            ViewHolder holder = new ViewHolder(view);
            holder.tvTitleName.setText(ReportViewHelper.toText(reports.get(postion).getLesson_name()));
            int tag_bg = ReportViewHelper.getCategoryIcon(reports.get(postion).getCourse_category());
            holder.ivPythonTag.setImageResource(tag_bg);
            // Inflates one item_main_report sub-row per homework entry and appends it to llContent
            // in list order.
            for (int i = 0;i < reports.get(postion).getHomework_situation().size();i ++) {
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_main_report, null);
                ImageView iv_line = view1.findViewById(R.id.iv_line);
                XMWImageView iv_start_1 = view1.findViewById(R.id.iv_start_1);
                XMWImageView iv_start_2 = view1.findViewById(R.id.iv_start_2);
                XMWImageView iv_start_3 = view1.findViewById(R.id.iv_start_3);
                XMWImageView iv_start_4 = view1.findViewById(R.id.iv_start_4);
                XMWImageView iv_start_5 = view1.findViewById(R.id.iv_start_5);
                TextView tv_homework_content_1 = view1.findViewById(R.id.tv_homework_content_1);
                XMWTextView tv_homework_1 = view1.findViewById(R.id.tv_homework_1);
                tv_homework_1.setText(ReportViewHelper.toText(reports.get(postion).getHomework_situation().get(i).getName()));

                float star;
                if (i == reports.get(postion).getHomework_situation().size()) {
                    star = Float.valueOf(reports.get(postion).getHomework_situation().get(i - 1).getStar());
                }else {
                    star = Float.valueOf(reports.get(postion).getHomework_situation().get(i).getStar());
                }

                // Homework stars reach setStars as given, without the divide by ten applied to
                // discipline, so they are compared on the 0 to 5 scale directly.
                setStars(star,iv_start_1,iv_start_2,iv_start_3,iv_start_4,iv_start_5);
                if (i == reports.get(postion).getHomework_situation().size()) {
                    tv_homework_content_1.setText(ReportViewHelper.toText(reports.get(postion).getHomework_situation().get(i - 1).getValue_strip()));
                } else {
                    tv_homework_content_1.setText(ReportViewHelper.toText(reports.get(postion).getHomework_situation().get(i).getValue_strip()));
                }

                holder.llContent.addView(view1);

                // The divider under a sub-row is hidden only for the last entry. With three
                // entries, i = 0 and 1 show it and i = 2 hides it.
                if(i == reports.get(postion).getHomework_situation().size() -1){
                    iv_line.setVisibility(View.GONE);
                }else {
                    iv_line.setVisibility(View.VISIBLE);
                }
            }
            // Same discipline handling as the no-homework branch, writing into this layout's lower
            // star row.
            if (reports.get(postion).getDiscipline_situation() != null) {
                String star = decimalFormat.format(reports.get(postion).getDiscipline_situation().getStar()/10f);//返回String
                setStars(Float.valueOf(star),holder.ivBelowStart1,holder.ivBelowStart2,holder.ivBelowStart3,holder.ivBelowStart4,holder.ivBelowStart5);
                String disciplineDesc = reports.get(postion).getDiscipline_situation().getValue_strip();
                holder.tvHomeworkContent3.setText(ReportViewHelper.toText(disciplineDesc));
            }

            holder.llReport.setTag(postion);
            holder.llReport.setOnClickListener(itemClickListener);
            // This layout has an extra title, tvTitleBelow, which is styled along with the other
            // two.
            ReportViewHelper.styleTitle(holder.tvTitleBelow);
            ReportViewHelper.styleTitle(holder.tvTitle);
            ReportViewHelper.styleTitle(holder.tvTitleName);
        }
        return view;
    }

    /**
     * 根据后台给出star，设置星级
     * */
    private void setStars(float star, XMWImageView iv_start_1, XMWImageView iv_start_2, XMWImageView iv_start_3, XMWImageView iv_start_4, XMWImageView iv_start_5) {
        // An exact whole value from 1 to 5 lights that many stars. A value strictly between n and
        // n+1 lights n stars and puts the half icon at position n+1; for example, 2.5 gives on,
        // on, half, off, off.
        if (star == 1f) {
            iv_start_1.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_2.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_3.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_4.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_5.setImageResource(R.mipmap.icon_five_star_off);
        } else if (star == 2f) {
            iv_start_1.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_2.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_3.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_4.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_5.setImageResource(R.mipmap.icon_five_star_off);
        } else if (star == 3f) {
            iv_start_1.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_2.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_3.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_4.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_5.setImageResource(R.mipmap.icon_five_star_off);
        } else if (star == 4f) {
            iv_start_1.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_2.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_3.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_4.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_5.setImageResource(R.mipmap.icon_five_star_off);
        } else if (star == 5f) {
            iv_start_1.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_2.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_3.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_4.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_5.setImageResource(R.mipmap.icon_five_star_on);
        }else if (0f<star&&star<1f) {
            iv_start_1.setImageResource(R.mipmap.icon_half_five_star_off);
            iv_start_2.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_3.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_4.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_5.setImageResource(R.mipmap.icon_five_star_off);
        }else if (1f<star&&star<2f) {
            iv_start_1.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_2.setImageResource(R.mipmap.icon_half_five_star_off);
            iv_start_3.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_4.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_5.setImageResource(R.mipmap.icon_five_star_off);
        }else if (2f<star&&star<3f) {
            iv_start_1.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_2.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_3.setImageResource(R.mipmap.icon_half_five_star_off);
            iv_start_4.setImageResource(R.mipmap.icon_five_star_off);
            iv_start_5.setImageResource(R.mipmap.icon_five_star_off);
        }else if (3<star&&star<4) {
            iv_start_1.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_2.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_3.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_4.setImageResource(R.mipmap.icon_half_five_star_off);
            iv_start_5.setImageResource(R.mipmap.icon_five_star_off);
        }else if (4<star&&star<5) {
            iv_start_1.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_2.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_3.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_4.setImageResource(R.mipmap.icon_five_star_on);
            iv_start_5.setImageResource(R.mipmap.icon_half_five_star_off);
        }
    }

    /**
     * Created once per adapter and attached to every row's llReport. It reads the Integer position
     * that getView stored in the tag. It then opens H5Activity with the ReportDetail string as
     * "title" and that report's detail url as "url".
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            // The enter and exit calls bracket the body of the handler, and the click is tracked
            // only after exit.
            NBSActionInstrumentation.onClickEventEnter(view, this);
            int postion = (int) view.getTag();
            Intent intent = new Intent(context, H5Activity.class);
            intent.putExtra("title", context.getResources().getString(R.string.ReportDetail));
            intent.putExtra("url", reports.get(postion).getReport_detail_url());
            context.startActivity(intent);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    };

    /**
     * Holder for item_main_clear_up rows, used when a report has homework entries. Its fields are
     * filled through MainReportAdapter$ViewHolder_ViewBinding.
     */
    class ViewHolder {
        @BindView(R.id.tv_title_name)
        AlwaysMarqueeTextView tvTitleName;
        @BindView(R.id.iv_python_tag)
        XMWImageView ivPythonTag;
        @BindView(R.id.rl_top_tag)
        RelativeLayout rlTopTag;
        @BindView(R.id.tv_homework_tag_1)
        XMWTextView tvHomeworkTag1;//作业完成情况
        @BindView(R.id.tv_TeacherGrade_tag_2)
        XMWTextView tvTeacherGradeTag2;//老师点评
        @BindView(R.id.tv_homework_3)
        XMWTextView tvHomework3;//课堂纪律

        /**
         * The container that getView appends one homework sub-row to per entry.
         */
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.iv_left_connected)
        XMWImageView ivLeftConnected;
        @BindView(R.id.ll_content_discipline)
        AutoLinearLayout llContentDiscipline;
        @BindView(R.id.iv_below_start_1)
        XMWImageView ivBelowStart1;
        @BindView(R.id.iv_below_start_2)
        XMWImageView ivBelowStart2;
        @BindView(R.id.iv_below_start_3)
        XMWImageView ivBelowStart3;
        @BindView(R.id.iv_below_start_4)
        XMWImageView ivBelowStart4;
        @BindView(R.id.iv_below_start_5)
        XMWImageView ivBelowStart5;
        @BindView(R.id.ll_report)
        AutoLinearLayout llReport;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title_below)
        TextView tvTitleBelow;
        @BindView(R.id.tv_homework_content_3)
        TextView tvHomeworkContent3;

        /**
         * Binding runs in the constructor, so every field is set as soon as the holder exists.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for rows without homework entries. It has no llContent, llContentDiscipline or
     * tvTitleBelow, so getView's no-homework branch touches none of those.
     */
    class ViewHolder1 {
        @BindView(R.id.tv_title_name)
        AlwaysMarqueeTextView tvTitleName;
        @BindView(R.id.iv_python_tag)
        XMWImageView ivPythonTag;
        @BindView(R.id.rl_top_tag)
        RelativeLayout rlTopTag;
        @BindView(R.id.tv_homework_tag_1)
        XMWTextView tvHomeworkTag1;//作业完成情况
        @BindView(R.id.tv_TeacherGrade_tag_2)
        XMWTextView tvTeacherGradeTag2;//老师点评
        @BindView(R.id.tv_homework_3)
        XMWTextView tvHomework3;//课堂纪律

        @BindView(R.id.iv_left_connected)
        XMWImageView ivLeftConnected;
        @BindView(R.id.iv_below_start_1)
        XMWImageView ivBelowStart1;
        @BindView(R.id.iv_below_start_2)
        XMWImageView ivBelowStart2;
        @BindView(R.id.iv_below_start_3)
        XMWImageView ivBelowStart3;
        @BindView(R.id.iv_below_start_4)
        XMWImageView ivBelowStart4;
        @BindView(R.id.iv_below_start_5)
        XMWImageView ivBelowStart5;
        @BindView(R.id.ll_report)
        AutoLinearLayout llReport;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_homework_content_3)
        TextView tvHomeworkContent3;

        ViewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        // The row count follows the shared list, so adding to that list changes how many rows
        // getView is asked for.
        return reports.size();
    }

    @Override
    public Object getItem(int position) {
        return reports.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id changes whenever items before it are added
        // or removed.
        return position;

    }
}
