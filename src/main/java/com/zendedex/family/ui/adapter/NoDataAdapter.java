/*
 * Supplies a list view with exactly one row, the item_no_data empty-state layout, whatever report
 * list is passed in. getCount is fixed at 1, getItem returns null and getItemId returns 0, and
 * getView binds a ViewHolder onto each freshly inflated row.
 */
package com.zendedex.family.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendedex.family.R;
import com.zendedex.family.model.parent.ReportSituation;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NoDataAdapter extends BaseAdapter {
    private List<ReportSituation> reportSituations = new ArrayList<>();
    private Context context;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");


    public NoDataAdapter(List<ReportSituation> reportSituations, Context context) {
        this.context = context;
        this.reportSituations = reportSituations;
    }

    class ViewHolder {
        @BindView(R.id.tv_remind)
        XMWTextView tvRemind;
        @BindView(R.id.ll_empty)
        RelativeLayout llEmpty;

        ViewHolder(View items) {
            ButterKnife.bind(this, items);
        }
    }

    @Override
    public int getCount() {
        // Always one row, so the empty-state layout appears even when there are no reports.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated without a parent on every call; convertView is never reused, so each bind
        // builds a new view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_no_data, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return view;
    }
}
