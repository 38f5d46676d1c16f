/*
 * Supplies contacts to a list view, showing each contact's name and first phone number in a
 * recycled row.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valderix.core.object.ContactSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class EmergencyContactAdapter extends BaseAdapter {

    private ArrayList<ContactSRO> mContactlist;
    private Context mContext;
    private LayoutInflater mLayoutInflator;


    public EmergencyContactAdapter(ArrayList<ContactSRO> contactlist, Context context) {
        this.mContactlist = contactlist;
        this.mContext = context;
        mLayoutInflator = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Positions index directly into the list given to the constructor, which this adapter
        // never modifies; getItemId returns the position itself.
        return mContactlist.size();
    }

    @Override
    public ContactSRO getItem(int position) {
        return mContactlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // Reuses the passed row when there is one and inflates contact_list_item only when it is
        // null, without attaching it to parent.
        if (contentView == null) {
            contentView = mLayoutInflator.inflate(R.layout.contact_list_item, null);
        }
        ContactSRO item = getItem(position);
        TextView text_user_name = (TextView) contentView.findViewById(R.id.tv_contact_name);
        text_user_name.setText(item.getContactName());

        TextView number = (TextView) contentView.findViewById(R.id.text_contact_number);
        ArrayList<String> phoneNumbers = item.getPhoneNumbers();

        // only the first phone number is shown
        if ((phoneNumbers != null) && (phoneNumbers.size() > 0)) {
            number.setText(phoneNumbers.get(0));
        } else {
            // Blanks the number so a recycled row does not keep an earlier contact's number.
            number.setText("");
        }

        // Stores the contact on the row so code holding the view can read it with getTag.
        contentView.setTag(item);

        return contentView;
    }
}
