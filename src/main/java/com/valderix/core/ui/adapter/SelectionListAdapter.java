/*
 * Supplies a fixed five-entry list of document categories, each shown as an icon and a title in
 * the selection_view layout.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.phoenix.R;

public class SelectionListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;

	/**
	 * option and icons are parallel arrays: entry i of one goes with entry i of the other, so both
	 * must keep the same length and order.
	 */
	private String[] option =
    {
		"Prescription", "Lab Report", "X-ray", "Bills", "Others"
	};

	private int[] icons =
    {
		R.drawable.ic_add_document_prescription, R.drawable.ic_add_document_lab_report, R.drawable.ic_add_document_x_ray, R.drawable.ic_add_document_bill, R.drawable.ic_add_document_other
	};

	public SelectionListAdapter(Context context)
    {
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
    {
		return option.length;
	}

	@Override
	public String getItem(int position)
    {
		return option[position];
	}

	@Override
	public long getItemId(int position)
    {
		// The row id is simply its position, since the list never changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
    {
		// A recycled view is reused as it is, and only its icon and title are reset.
		if (convertView == null)
        {
			convertView = inflater.inflate(R.layout.selection_view, null);
		}

		((ImageView) convertView.findViewById(R.id.iv_selection_icon)).setImageResource(icons[position]);
		((TextView) convertView.findViewById(R.id.tv_selection_title)).setText(option[position]);

		return convertView;
	}

}
