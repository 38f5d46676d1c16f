/*
 * Supplies a list widget with five fixed document categories, each shown as an icon plus a label
 * in a shared row layout. The label and icon arrays are paired by index, so position n shows
 * option[n] with icons[n]; getItem returns the label and getItemId returns the position itself.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.im4a.R;

public class SelectionListAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Must stay the same length as icons, because getCount uses this array's length and getView
     * indexes both arrays with the same position.
     */
    private String[] option = {"Prescription", "Lab Report", "X-ray", "Bills", "Others"};
    private int[] icons = {R.drawable.ic_prescription,R.drawable.ic_lab_report,R.drawable.ic_x_ray,R.drawable.ic_bills,R.drawable.ic_others};

    public SelectionListAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return option.length;
    }

    @Override
    public String getItem(int position) {
        return option[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are and only their icon and label are overwritten; a
        // new row is inflated without a parent.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.layout_document_item_section, null);
        ImageView imageViewSelection = (ImageView) convertView.findViewById(R.id.imageView_selection);
        imageViewSelection.setImageResource(icons[position]);
        TextView textViewSelection = (TextView) convertView.findViewById(R.id.textView_selection);
        textViewSelection.setText(option[position]);
        return convertView;
    }
}
