/*
 * Lists emergency contacts through a BaseAdapter, showing each contact's name and first phone
 * number in a recycled row.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valderix.core.object.ContactSRO;
import com.valderix.im4a.R;

import java.util.ArrayList;

public class EmergencyContactAdapter extends BaseAdapter{

	private ArrayList<ContactSRO> mContactlist;
	private Context mContext;
	private LayoutInflater mLayoutInflator;

	/**
	 * Keeps the caller's list by reference and fetches the inflater once from the context's system
	 * service.
	 */
	public EmergencyContactAdapter(ArrayList<ContactSRO> contactsList, Context context) {
	 	mContactlist = contactsList;
		mContext = context;
		mLayoutInflator = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
			return mContactlist.size();
	}

	@Override
	public ContactSRO getItem(int position) {
			return mContactlist.get(position);
	}

	@Override
	public long getItemId(int position) {
			// Uses the position as the id, so an id follows the slot, not the contact, when the
			// list changes.
			return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflates without a parent only when no recycled view is offered; otherwise the old
			// row is refilled below.
			convertView = mLayoutInflator.inflate(R.layout.contact_list_item, null);
		}

		ContactSRO contactSRO = getItem(position);

		TextView textViewName = (TextView) convertView.findViewById(R.id.txtvw_contactName);
		textViewName.setText(contactSRO.getContactName());

		TextView textViewContactNumber = (TextView) convertView.findViewById(R.id.txtvw_contactNo);
		ArrayList<String> allNumbers = contactSRO.getPhoneNumbers();
		// only the first number of the contact is shown
		if (allNumbers != null && allNumbers.size() > 0) {
			String number = allNumbers.get(0);
			textViewContactNumber.setText(number);
		} else {
			// Clears the number explicitly so a recycled row never keeps the previous contact's
			// number.
			textViewContactNumber.setText("");
		}

		// Stores the bound contact on the row, where it can be read back with getTag().
		convertView.setTag(contactSRO);

		return convertView;
	}
}
