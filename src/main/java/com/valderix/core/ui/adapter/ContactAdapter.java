/*
 * Backs a ListView of phone contacts in which tapping a row toggles that contact's selection. A
 * toggle updates the ContactSRO's own selected flag, the tokens in the ICSSCompletionView and the
 * caller's selectedEmergencyContacts list together. It then redraws so the checkbox and name
 * colour follow the flag. Rows are recycled through a ViewHolder kept as the view tag. The click
 * listener is attached once per inflated row and finds its contact through a position tag that
 * every getView call rewrites.
 */
package com.valderix.core.ui.adapter;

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
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class ContactAdapter extends ArrayAdapter<ContactSRO> {
    Context mContext;
    /**
     * This is the same list passed to super, so ArrayAdapter's count and the lookups here agree.
     */
    ArrayList<ContactSRO> contacts = new ArrayList<>();
    /**
     * The caller owns this list, and it is changed in place on every toggle.
     */
    ArrayList<ContactSRO> selectedEmergencyContacts;
    ContactSRO contact;
    ICSSCompletionView icssView;
    DBAdapter db;

    LayoutInflater inflater;

    public ContactAdapter(Context context, ArrayList<ContactSRO> contacts, ICSSCompletionView icssView, ArrayList<ContactSRO> selectedEmergencyContacts) {
        super(context, R.id.list_contacts, contacts);
        mContext = context;
        db = new DBAdapter(mContext);
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.contacts = contacts;
        this.icssView = icssView;
        this.selectedEmergencyContacts = selectedEmergencyContacts;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        ContactSRO sro = contacts.get(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_contacts, parent, false);
            holder = new ViewHolder();
            holder.contactName = (TextView) convertView.findViewById(R.id.display_contact_name);
            holder.contactNumber = (TextView) convertView.findViewById(R.id.display_contact_number);
            holder.contactEmail = (TextView) convertView.findViewById(R.id.display_contact_email);
            holder.contactSelected = (CheckBox) convertView.findViewById(R.id.contact_select);

            holder.contactContainer = (RelativeLayout) convertView.findViewById(R.id.contact_layout);
            holder.contactContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position tag from the latest bind, so a recycled row acts on its
                    // current contact rather than the one it was inflated for.
                    int position = (Integer) v.getTag();
                    ContactSRO sro = contacts.get(position);
                    // Deselecting drops the token and the list entry. Selecting adds both, and the
                    // flag is flipped to match either way.
                    if (sro.isSelected() == true) {
                        icssView.removeObject(sro);
                        sro.setSelected(false);
                        selectedEmergencyContacts.remove(sro);
                        notifyDataSetChanged();


                    } else {
                        icssView.addObject(sro);
                        // Contacts with two or more numbers show a modal after the token is added.
                        // Contacts with zero or one number get no prompt.
                        if (sro.getPhoneNumbers().size() > 1) {
                            Utils.showPhoneNumberModal(mContext, sro);
                        }
                        sro.setSelected(true);
                        selectedEmergencyContacts.add(sro);
                        // The redraw refreshes the checkbox and name colour of every visible row
                        // from the updated flags.
                        notifyDataSetChanged();
                    }
                }
            });
            convertView.setTag(holder);
            convertView.setTag(R.string.key_contact, sro);
        } else {
            // The text is cleared because number and email are set only when present. Without
            // clearing, a recycled row would show the previous contact's values.
            holder = (ViewHolder) convertView.getTag();
            holder.contactName.setText("");
            holder.contactName.setText("");
            holder.contactNumber.setText("");
            holder.contactEmail.setText("");
        }
        contact = contacts.get(position);
        // This must be reset on every bind, because the click listener attached at inflation reads
        // it.
        holder.contactContainer.setTag(position);
        holder.contactSelected.setTag(contact);
        holder.contactSelected.setChecked(contacts.get(position).isSelected());
        // The name is red when the contact is selected and black otherwise, so the colour always
        // follows the stored flag.
        if (contacts.get(position).isSelected()) {
            holder.contactName.setTextColor(mContext.getResources().getColor(R.color.red_contact_select));
        } else {
            holder.contactName.setTextColor(mContext.getResources().getColor(R.color.black));
        }
        // The name is shortened through StringUtils.trim with a limit of 25.
        holder.contactName.setText(StringUtils.trim(contact.getContactName(), 25));
        Log.d("contact Name", contact.getContactName());

        // Only the first number and the first email are shown; empty lists leave those fields
        // blank.
        if (contact.getPhoneNumbers().size() != 0)
            holder.contactNumber.setText(contact.getPhoneNumbers().get(0));
        if (contact.getEmails().size() != 0) {
            holder.contactEmail.setText(contact.getEmails().get(0));
        }

        return convertView;

    }

    /**
     * Holds the row's view handles, looked up once when the row is inflated and reused when it is
     * recycled.
     */
    public static class ViewHolder {
        TextView contactName;
        TextView contactNumber;
        TextView contactEmail;
        RelativeLayout contactContainer;
        CheckBox contactSelected;
    }

}
