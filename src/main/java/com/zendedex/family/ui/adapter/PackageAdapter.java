/*
 * Shows a list of PackageItem entries as rows of package names and highlights the row whose enroll
 * id matches the one given at construction. getView reuses a recycled row when the list view
 * passes one, reading its ViewHolder from the view's tag, and otherwise inflates item_package and
 * stores a new holder in the tag. Because a recycled row keeps its old background, both branches
 * of the colour check set a colour explicitly.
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
import com.zendedex.family.model.child.PackageItem;
import com.zendedex.family.ui.widget.view.XMWTextView;

import java.util.ArrayList;
import java.util.List;

public class PackageAdapter extends BaseAdapter {
    private Context context;
    private List<PackageItem> packageItems = new ArrayList<>();
    private String packageName;
    /**
     * Fixed at construction; nothing in this class changes which row is highlighted.
     */
    private int selectedEnrollId;

    public PackageAdapter(List<PackageItem> packageItems, Context context, String packageName, int selectedEnrollId) {
        this.context = context;
        this.packageItems = packageItems;
        this.packageName = packageName;
        this.selectedEnrollId = selectedEnrollId;
    }

    @Override
    public int getCount() {
        return packageItems.size();
    }

    @Override
    public Object getItem(int position) {
        return packageItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift if items are inserted or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PackageAdapter.ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_package, null);
            viewHolder = new PackageAdapter.ViewHolder(convertView);
            // The holder rides on the view's tag so later recycled rows skip the view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PackageAdapter.ViewHolder) convertView.getTag();
        }
        String package_name = packageItems.get(position).getPackage_name();
        int enroll_id = packageItems.get(position).getEnroll_id();
        viewHolder.tvPackageName.setText(packageItems.get(position).getPackage_name());
        // Example: with selectedEnrollId 7, the item whose enroll id is 7 gets the allReport
        // colour and every other row is reset to white.
        if (enroll_id == selectedEnrollId) {
            viewHolder.tvPackageName.setBackgroundColor(context.getResources().getColor(R.color.allReport));
        } else {
            viewHolder.tvPackageName.setBackgroundColor(context.getResources().getColor(R.color.white));

        }


        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tv_package_name)
        XMWTextView tvPackageName;

        ViewHolder(View items) {
            ButterKnife.bind(this, items);
        }
    }

}
