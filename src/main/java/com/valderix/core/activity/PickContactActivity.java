/*
 * Lets the user pick one or more phone contacts and hands their numbers back to the caller. A
 * CursorLoader reads the phone data table, and when loading ends the rows fill both the list
 * adapter and the token field's suggestions. Adding or removing a token flips the contact's
 * selected flag and updates selectedEmergencyContacts. Add returns the first number of each
 * selected contact as a comma-separated shared_number extra with RESULT_OK.
 */
package com.valderix.core.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.core.ui.activity.BaseActionBarActivity;
import com.valderix.core.adapter.ContactAdapter;
import com.valderix.core.control.MessageView;
import com.valderix.core.control.SlideListView;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.utils.AutoCompleteTokenUtils;
import com.valderix.core.utils.ICSSCompletionView;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

import java.util.ArrayList;

public class PickContactActivity extends BaseActionBarActivity implements
        LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener,
        AbsListView.OnScrollListener, AutoCompleteTokenUtils.TokenListener {
    /**
     * Replaced by a new list on each completed load.
     */
    private ArrayList<ContactSRO> emergencyContacts = new ArrayList<>();
    /**
     * Selection order here becomes the order of numbers in shared_number.
     */
    private ArrayList<ContactSRO> selectedEmergencyContacts;
    private SlideListView contactsDisplay;
    private ICSSCompletionView icssView;
    private ContactAdapter contactAdapter;
    RelativeLayout contactsLoadProgress, layoutBackAction;
    private TextView mBtnAdd;
    private Button mBtnCancel;
    MessageView mMessageView;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    /**
     * Only these three columns are queried. Each row of the phone table is one number, so a
     * contact with several numbers yields several rows.
     */
    static final String[] PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_left_out, R.anim.scale_activity_down);
        setContentView(R.layout.activity_pick_contact);

        // Must run before the lines below, which look up btnAdd and btnCancel inside
        // actionBarLayout.
        setupActionBar();

        mBtnAdd = (TextView) actionBarLayout.findViewById(R.id.btnAdd);
        mBtnCancel = (Button) actionBarLayout.findViewById(R.id.btnCancel);

        mBtnAdd.setVisibility(View.VISIBLE);
        mBtnAdd.setOnClickListener(this);

        mBtnCancel.setOnClickListener(this);

        mBtnCancel.setVisibility(View.GONE);

        TextView tvAddMoreContacts = (TextView) findViewById(R.id.tvAddMoreContacts);
        tvAddMoreContacts
                .setText("Please select contact to share document.");

        contactsDisplay = (SlideListView) findViewById(R.id.listContacts);
        contactsDisplay.setOnScrollListener(this);
        contactsDisplay.setFastScrollEnabled(true);

        icssView = (ICSSCompletionView) findViewById(R.id.contactList);

        icssView.setTokenListener(this);

        selectedEmergencyContacts = new ArrayList<>();

        contactsLoadProgress = (RelativeLayout) findViewById(R.id.contacts_load_progress);

        getContactsAndRender();
    }

    /**
     * Swaps the standard title for a custom layout with its own title text and a back area that
     * finishes the activity.
     */
    private void setupActionBar() {
        try {
            actionBar = getSupportActionBar();
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayUseLogoEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);

            LayoutInflater inflator = this
                    .getLayoutInflater();
            actionBarLayout = (ViewGroup) inflator.inflate(
                    R.layout.action_bar_doctor_select, null);
            layoutBackAction = (RelativeLayout) actionBarLayout
                    .findViewById(R.id.layout_back_action_bar);
            layoutBackAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            TextView actionBarTitle = (TextView) actionBarLayout
                    .findViewById(R.id.action_bar_title);
            actionBarTitle.setText("Select Contacts");

            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setCustomView(actionBarLayout);

            actionBar.setDisplayShowHomeEnabled(false);
        } catch (Exception e) {
        }
    }

    /**
     * With id 0, initLoader reuses an existing loader across configuration changes and delivers
     * its last data to onLoadFinished instead of querying again.
     */
    private void getContactsAndRender() {
        LoaderManager loaderManager = getSupportLoaderManager();
        loaderManager.initLoader(0, null, this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    /**
     * The selected flag blocks duplicates: a contact already marked is not added to the list a
     * second time.
     */
    @Override
    public void onTokenAdded(Object token) {
        if (token instanceof ContactSRO) {
            if (!((ContactSRO) token).isSelected()) {
                ((ContactSRO) token).setSelected(true);
                selectedEmergencyContacts.add((ContactSRO) token);
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only a contact marked selected is unmarked and removed, so removing a token that was never
     * selected changes nothing.
     */
    @Override
    public void onTokenRemoved(Object token) {
        if (token instanceof ContactSRO) {
            if (((ContactSRO) token).isSelected()) {
                ((ContactSRO) token).setSelected(false);
                selectedEmergencyContacts.remove(token);
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                // Example: with two selections whose first numbers are 111 and 222, the result
                // extra is "111,222".
                if (selectedEmergencyContacts.size() > 0) {
                    // The launching intent is reused as the result, so its original extras are
                    // returned along with shared_number.
                    Intent intent = getIntent();
                    intent.putExtra("shared_number", getSharedNumber());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    Utils.hideKeyboard(getCurrentFocus(), getApplicationContext());
                } else {
                    Toast.makeText(this, "Please select a contact first",
                            Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btnCancel:
                Utils.hideKeyboard(getCurrentFocus(), getApplicationContext());
                finish();
                break;
        }
    }

    /**
     * Puts a comma before every number after the first by checking whether anything has been
     * appended yet. Only get(0) of each contact's phone numbers is used, so each contact
     * contributes one number.
     */
    private String getSharedNumber() {
        String contacts = "";
        for (ContactSRO selectedEmergencyContact : selectedEmergencyContacts
                ) {
            if (!TextUtils.isEmpty(contacts)) {
                contacts += ",";
            }
            contacts += selectedEmergencyContact.getPhoneNumbers().get(0);
        }
        return contacts;
    }

    /**
     * Queries every phone-number row, with no selection, sorted by display name ascending.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                PROJECTION, null, null, "DISPLAY_NAME ASC");
    }

    /**
     * Each call builds a new adapter over the fresh list and passes it the current selection list.
     */
    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        emergencyContacts = Utils.getAllContacts(data);
        contactsLoadProgress.setVisibility(View.GONE);
        contactAdapter = new ContactAdapter(this,
                emergencyContacts, icssView, selectedEmergencyContacts);
        contactsDisplay.setAdapter(this.contactAdapter);
        contactAdapter.notifyDataSetChanged();
        icssView.setVisibility(View.VISIBLE);

        // The same contact list feeds the token field's suggestions; ArrayAdapter shows each
        // ContactSRO through its toString.
        ArrayAdapter<ContactSRO> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, emergencyContacts);
        icssView.setAdapter(adapter);
        icssView.setPrefix("To: ");
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Balances the register call in onResume.
        mMessageView.unRegister(this);
        overridePendingTransition(R.anim.scale_activity_up, 2130968611);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The message view is looked up and registered on each resume, and onPause unregisters it.
        mMessageView = (MessageView) findViewById(R.id.messageview);
        mMessageView.register(this);
    }
}
