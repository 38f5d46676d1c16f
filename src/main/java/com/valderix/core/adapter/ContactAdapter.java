/*
 * Shows contacts in a list, one row per contact with name, first phone number, first email and a
 * checkbox. Tapping a row toggles that contact's selected flag, mirrors the change into the
 * completion view and the caller's selectedEmergencyContacts list, then redraws all rows. Rows are
 * recycled through a ViewHolder kept in the row's tag, and the container's tag is rewritten with
 * the current position on each getView so the single click listener, attached once per inflated
 * row, resolves the right contact.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.utils.ICSSCompletionView;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

import java.util.ArrayList;

public class ContactAdapter extends ArrayAdapter<ContactSRO> {

	LayoutInflater inflater;
	ContactSRO contact;
	ArrayList<ContactSRO> contacts = new ArrayList<>();
	DBAdapter db;
	Context mContext;
	ICSSCompletionView icssView;
	/**
	 * List owned by the caller; taps add to and remove from it directly.
	 */
	ArrayList<ContactSRO> selectedEmergencyContacts;

	public ContactAdapter(Context context, ArrayList<ContactSRO> contacts, ICSSCompletionView receivedIcssView, ArrayList<ContactSRO> selectedEmergencyContacts) {

		super(context, R.id.list_contacts, contacts);

		this.mContext = context;
		this.db = new DBAdapter(mContext);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.contacts = contacts;
		this.icssView = receivedIcssView;
		this.selectedEmergencyContacts = selectedEmergencyContacts;
	}

	@Override
	public View getView(final int position, View covertView, final ViewGroup parent) {

		ContactSRO contactSRO;

		ViewHolder contactsHolder;
		contactSRO = contacts.get(position);

		if (covertView == null) {

			/* Create container view from xml file. */
			covertView = inflater.inflate(R.layout.row_contact, parent, false);

			// Initialize model view elements
			contactsHolder = new ViewHolder();
			contactsHolder.contactName = (TextView) covertView
					.findViewById(R.id.tv_contactName);
			contactsHolder.contactNumber = (TextView) covertView
					.findViewById(R.id.tv_contactNumber);
			contactsHolder.contactEmail = (TextView) covertView
					.findViewById(R.id.tv_contactEmail);
			contactsHolder.contactSelected = (CheckBox) covertView
					.findViewById(R.id.chbx_contactSelected);
			contactsHolder.contactContainer = (RelativeLayout) covertView
					.findViewById(R.id.ll_contactContainer);
			contactsHolder.contactContainer
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View layoutContainer) {
							// Reads the position stored in the tag by the latest getView, since a
							// recycled row's listener was created while showing an earlier
							// position.
							int positionClick = (int) layoutContainer.getTag();

							ContactSRO tappedContact = contacts.get(positionClick);

							if (tappedContact.isSelected()) {
								icssView.removeObject(tappedContact);
								tappedContact.setSelected(false);
								selectedEmergencyContacts.remove(tappedContact);
								notifyDataSetChanged();
							} else {
								// The contact is added to the completion view first; only with
								// more than one phone number is the number picker modal then
								// shown.
								icssView.addObject(tappedContact);
								if (tappedContact.getPhoneNumbers().size() > 1){
									Utils.showPhoneNumberModal(mContext, tappedContact);
								}
								tappedContact.setSelected(true);
								selectedEmergencyContacts.add(tappedContact);
								notifyDataSetChanged();
							}
						}
					});

			// Remember objects inside tag
			covertView.setTag(contactsHolder);
			covertView.setTag(R.id.contact, contactSRO);
		} else {
			// Re use and update model view
			contactsHolder = (ViewHolder) covertView.getTag();
			// update models data into UI component
			contactsHolder.contactName.setText("");
			contactsHolder.contactName.setText("");
			contactsHolder.contactNumber.setText("");
			contactsHolder.contactEmail.setText("");

		}

		contact = contacts.get(position);

		// set the model for the selection checkbox
		contactsHolder.contactContainer.setTag(position);
		contactsHolder.contactSelected.setTag(contact);
		// set the selected state of the checkbox depending on the model selected state

		contactsHolder.contactSelected.setChecked(contacts.get(position).isSelected());
		// Selected contacts get a red name and unselected ones dark turquoise; both branches set a
		// color because the view may be recycled from a row in the other state.
		if (contacts.get(position).isSelected()){
			contactsHolder.contactName.setTextColor(mContext.getResources().getColor(R.color.red));
		}else {
			contactsHolder.contactName.setTextColor(mContext.getResources().getColor(R.color.darkturquoise));
		}
		// The displayed name goes through StringUtils.trim with a limit of 25, while the log line
		// below writes the full name.
		contactsHolder.contactName.setText(StringUtils.trim(contact.getContactName(), 25));
		Log.d("contact Name", contact.getContactName());

		if (contact.getPhoneNumbers().size() != 0) {
			contactsHolder.contactNumber.setText(contact.getPhoneNumbers().get(0));
		}

		if (contact.getEmails().size() != 0) {
			contactsHolder.contactEmail.setText(contact.getEmails().get(0));
		}

		return covertView;

	}

	public static class ViewHolder {
		TextView contactName;
		TextView contactNumber;
		TextView contactEmail;
		CheckBox contactSelected;
		RelativeLayout contactContainer;
	}

}
