/*
 * Lists people for a picker, followed by a fixed "Someone else" row. getCount adds one to the list
 * size, and getView renders the last position as that fixed row and every other position from
 * mPersonList. The person at mSelectedPersonIndex is shown in green with the selected icon.
 * getItem and getItemId return null and 0, so callers work with positions.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.core.object.SubAccountSRO;
import com.valderix.im4a.R;

import java.util.ArrayList;

public class PersonPickerAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<SubAccountSRO> mPersonList = new ArrayList<>();
    /**
     * Defaults to 0, so the first person is highlighted until setSelectedPersonIndex is called; a
     * value equal to the list size matches no person row.
     */
    int mSelectedPersonIndex;

    public PersonPickerAdapter(Context c, ArrayList<SubAccountSRO> mPersonList) {
        this.mPersonList = mPersonList;
        this.mContext = c;
    }

    public void setSelectedPersonIndex(int mSelectedPersonIndex){
        this.mSelectedPersonIndex = mSelectedPersonIndex;
    }

    @Override
    public int getCount() {
        return mPersonList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ViewHolder {
        ImageView imgVw_person;
        TextView txtVw_name;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.person_picker, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imgVw_person = (ImageView) convertView.findViewById(R.id.imgVw_person);
            viewHolder.txtVw_name = (TextView) convertView.findViewById(R.id.txtVw_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Position equals the list size only for the extra row counted in getCount.
        if(position == mPersonList.size()){
            // Someone else
            viewHolder.imgVw_person.setImageDrawable(mContext.getResources().getDrawable(R.drawable.someone_else));
            viewHolder.txtVw_name.setText("Someone else");
            // Text color is set on every path because views are recycled; otherwise a row reused
            // from the selected one would stay green.
            viewHolder.txtVw_name.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        else {
            if (mSelectedPersonIndex == position) {
                viewHolder.imgVw_person.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_person_selected));
                viewHolder.txtVw_name.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                viewHolder.imgVw_person.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_person));
                viewHolder.txtVw_name.setTextColor(mContext.getResources().getColor(R.color.black));
            }
            viewHolder.txtVw_name.setText(mPersonList.get(position).name);
        }
        return convertView;
    }
}
