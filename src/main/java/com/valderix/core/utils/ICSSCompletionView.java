/*
 * Renders tokens for a token-completion text field built on AutoCompleteTokenUtils. Contacts and
 * allergies both get the icss_token_view layout, with its name text set from the object. Free text
 * typed by the user becomes a ContactSRO.
 */
package com.valderix.core.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valderix.core.object.AllergySRO;
import com.valderix.core.object.ContactSRO;
import com.valderix.phoenix.R;

public class ICSSCompletionView extends AutoCompleteTokenUtils {

    public ICSSCompletionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflating against the parent without attaching applies that parent's layout parameters to
     * the standalone token view. Any object that is neither a ContactSRO nor an AllergySRO gets
     * null.
     */
    @Override
    protected View getViewForObject(Object object) {

        if (object instanceof ContactSRO) {
            ContactSRO contact = (ContactSRO) object;

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.icss_token_view, (ViewGroup) getParent(), false);
            TextView name = (TextView) view.findViewById(R.id.name);
            name.setText(contact.getContactName());
            return view;
        }

        if (object instanceof AllergySRO) {
            AllergySRO allergy = (AllergySRO) object;

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            LinearLayout view = (LinearLayout) inflater.inflate(R.layout.icss_token_view, (ViewGroup) getParent(), false);
            TextView name = (TextView) view.findViewById(R.id.name);
            name.setText(allergy.getAllergyName());
            return view;
        }

        return null;
    }

    /**
     * Completion text with no matching object is always wrapped as a contact, never as an allergy.
     */
    @Override
    protected Object defaultObject(String completionText) {
        return new ContactSRO(completionText);
    }
}
