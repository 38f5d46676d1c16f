/*
 * Lists sub-account people in a picker, with a fixed last row for choosing someone else. getView
 * reuses rows through a ViewHolder kept in the view's tag. It highlights the row whose index
 * matches mSelectedPersonIndex, which the caller sets through setSelectedPersonIndex before the
 * list redraws.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.core.object.SubAccountSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class PersonPickerAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<SubAccountSRO> mPersonList;
    /**
     * Defaults to 0, so the first person shows as selected until another index is set. An index
     * outside the person rows highlights no one.
     */
    int mSelectedPersonIndex;

    public PersonPickerAdapter(Context context, ArrayList<SubAccountSRO> personList) {
        mPersonList = personList;
        mContext = context;
    }

    public void setSelectedPersonIndex(int index) {
        mSelectedPersonIndex = index;
    }

    // One extra row for "someone else"
    @Override
    public int getCount() {
        return mPersonList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Every row gives no item and the same id, so callers have to work from the position
        // alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated, and its views cached in the tag, only when no recycled view is passed
        // in; otherwise the cached holder is reused.
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.row_person_picker, parent,
                    false);

            holder = new ViewHolder();
            holder.imgVw_person = (ImageView) convertView
                    .findViewById(R.id.imgVw_person);
            holder.txtVw_name = (TextView) convertView
                    .findViewById(R.id.txtVw_name);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The position equal to the list size is the extra row; for an empty list that is row 0,
        // the only row.
        if (position == mPersonList.size()) {
            holder.imgVw_person.setImageDrawable(mContext.getResources()
                    .getDrawable(R.drawable.add_someone));
            holder.txtVw_name.setText(mContext
                    .getString(R.string.someone_else));
            holder.txtVw_name.setTextColor(mContext.getResources().getColor(
                    R.color.darkest_grey));
        } else {
            // Both branches set the icon and the text color, because a recycled row may still
            // carry the selected look from another position.
            if (mSelectedPersonIndex == position) {
                holder.imgVw_person.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.user_selected));
                holder.txtVw_name.setTextColor(mContext.getResources().getColor(
                        R.color.valderix_red));
            } else {
                holder.imgVw_person.setImageDrawable(mContext.getResources()
                        .getDrawable(R.drawable.user_unselected));
                holder.txtVw_name.setTextColor(mContext.getResources().getColor(
                        R.color.dark_grey));
            }
            holder.txtVw_name.setText(mPersonList.get(position).name);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView imgVw_person;
        TextView txtVw_name;
    }


}
