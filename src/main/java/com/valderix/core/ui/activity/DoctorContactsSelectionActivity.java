/*
 * Lets the user pick doctor contacts from the phone's address book and send them to the server. A
 * loader queries phone contact rows, and when they arrive they are split into a "Suggested
 * Doctors" group (names starting with "Dr " or "Dr.") and a "Contacts" group. The groups are shown
 * with section headers or, if no doctor was found, as one flat list. Picks made by tapping rows,
 * checkboxes or tokens in the search view all go into selectedDoctorContacts and set each
 * contact's selected flag. Confirming replaces the stored picks in the database, syncs them in
 * batches, and then either closes the screen or continues the sign-up flow, depending on the
 * intent extras.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;

import com.valderix.core.Valderix;
import com.valderix.core.control.MessageView;
import com.valderix.core.control.SlideListView;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.ui.adapter.ContactAdapter;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.AutoCompleteTokenUtils;
import com.valderix.core.utils.ICSSCompletionView;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class DoctorContactsSelectionActivity extends Hilt_DoctorContactsSelectionActivity implements AutoCompleteTokenUtils.TokenListener, LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Rows of the category adapter in display order, headers included; the adapter clears it when
     * created and reads it by list position.
     */
    public ArrayList<ContactSRO> mContactData;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    RelativeLayout doctorContactsLoadProgress;
    boolean fromSignUpFlow;
    Button mDoctorContactsSkip;
    MessageView mMessageView;
    RelativeLayout layoutBackAction;
    /**
     * Maps each category name to its contacts in insertion order, so "Suggested Doctors" is listed
     * before "Contacts".
     */
    LinkedHashMap<String, ArrayList<ContactSRO>> contactsForDocSelect;
    DoctorSelectionCategoryAdapter docSelectCategoryAdapter;
    ContactAdapter contactAdapter;
    ICSSCompletionView docIcssView;
    /**
     * Contacts the user has picked; each way of picking or unpicking updates both this list and
     * the contact's selected flag.
     */
    ArrayList<ContactSRO> selectedDoctorContacts;
    private SlideListView contactsDisplay;
    private DoctorContactsSelectionActivity mContext;
    /**
     * Columns read from the phone-number table; each row is one phone number, so a contact with
     * several numbers yields several rows.
     */
    static final String[] PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };
    /**
     * Full list from the last loader delivery; it backs the flat adapter, the token view's
     * suggestions and the preselection match.
     */
    ArrayList<ContactSRO> contacts = new ArrayList<>();
    private DBAdapter db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = this.getIntent().getExtras();
        // Sign-up mode holds when there are no extras, when isDoctorSelect is false, or when
        // phoneContacts is present; the edit-mode checks elsewhere test the exact opposite.
        // isDoctorSelect defaults to true, so a bundle without it counts as edit mode.
        if (extras == null || !extras.getBoolean("isDoctorSelect", true) || extras.containsKey("phoneContacts")) {
            this.fromSignUpFlow = true;
            // The theme has to be set before super.onCreate and setContentView, or the views are
            // built with the old theme.
            this.setTheme(R.style.AppNoHomeActionBarStyle);
        }
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        this.mContext = this;
        this.setContentView(R.layout.activity_doctor_contacts_selection);
        this.db = new DBAdapter(this.mContext);

        // Must run before the action button lookup below, because it inflates actionBarLayout.
        setupActionBar();
        selectedDoctorContacts = new ArrayList<>();
        View actionButton = actionBarLayout.findViewById(R.id.basetab_button_action_bar);
        actionButton.setVisibility(View.VISIBLE);
        mContactData = new ArrayList<>();
        actionButton.setEnabled(true);
        actionButton.setOnClickListener(v -> {
            Bundle bundle1 = getIntent().getExtras();

            // Stored picks are replaced only when there is at least one new pick; with none, the
            // database is left unchanged and a toast asks for a selection.
            if (selectedDoctorContacts != null &&
                    selectedDoctorContacts.size() > 0) {
                if (db.getSelectedDoctorContacts() != null)
                    db.removeSelectedDoctorContacts();
                for (ContactSRO contactSRO : this.selectedDoctorContacts) {
                    db.addDoctorContactSRO(contactSRO);
                }
            }
            if (selectedDoctorContacts != null &&
                    selectedDoctorContacts.size() > 0) {
                performICSSOper(selectedDoctorContacts);
                // Edit mode returns to the caller; sign-up mode moves on to the next step.
                if ((bundle1 != null && bundle1.getBoolean("isDoctorSelect", true) && !bundle1.containsKey("phoneContacts"))) {
                    finish();
                } else {
                    startFlowBasedOnSetup();
                }
            } else {
                Utils.showToast(mContext, getString(R.string.please_select_atleast_one_contact));
            }
        });
        doctorContactsLoadProgress = findViewById(R.id.doctor_contacts_load_progress_relative);

        contactsDisplay = findViewById(R.id.doctor_list_contacts);
        if (contactsDisplay != null) {
            contactsDisplay.setFastScrollEnabled(true);
        }
        docIcssView = findViewById(R.id.doctor_searchView);
        if (docIcssView != null) {
            docIcssView.setTokenListener(this);
            docIcssView.setVisibility(View.INVISIBLE);
        }

        // segregate contacts into categories
        contactsForDocSelect = new LinkedHashMap<>();

        // Contacts arrive asynchronously in onLoadFinished, so the list and the progress view are
        // handled there, not here.
        getContactsAndRender();
        if (fromSignUpFlow) {
            fromSignUpFlow = true;
            // In sign-up mode the back area is disabled and a Skip button is offered instead, so
            // the user can only go forward.
            layoutBackAction.setOnClickListener(null);
            layoutBackAction.setBackgroundDrawable(null);
            View logo = actionBarLayout.findViewById(R.id.action_bar_valderix_logo);
            logo.setVisibility(View.GONE);
        }
        if (!fromSignUpFlow) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (fromSignUpFlow) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            mDoctorContactsSkip = actionBarLayout.findViewById(R.id.btn_action_bar_cancel);
            mDoctorContactsSkip.setVisibility(View.VISIBLE);
            mDoctorContactsSkip.setText(getString(R.string.skip));
            mDoctorContactsSkip.setOnClickListener(v -> startFlowBasedOnSetup());
        }
    }

    private void getContactsAndRender() {
        // Loader id 0 with this activity as callback; on re-creation the loader manager reuses an
        // existing loader and redelivers its last cursor.
        getSupportLoaderManager().initLoader(0, null, this);

    }

    /**
     * Installs the custom action bar layout; onCreate uses the fields actionBar, actionBarLayout
     * and layoutBackAction right after this sets them.
     */
    private void setupActionBar() {
        actionBar = getSupportActionBar();
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        layoutBackAction = actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        CustomFontTextView txt_tittle = actionBarLayout.findViewById(R.id.action_bar_title);
        txt_tittle.setText(getString(R.string.add_doctors));
    }

    /**
     * Sorts contacts by the first three characters of the name, ignoring case: "Dr. Lee" gives
     * "Dr." and "DR Kim" gives "DR ", both doctors, while "Drew" gives "Dre" and goes to people. A
     * name shorter than three characters is compared whole and never matches. Each contact's
     * selected flag is cleared first, so a fresh load starts with nothing picked until
     * preselection runs.
     */
    private void segregateDoctorsAndPeople(ArrayList<ContactSRO> contacts) {
        String doctorCateg, person;
        doctorCateg = "Suggested Doctors";
        person = "Contacts";
        ArrayList<ContactSRO> doctors = new ArrayList<>();
        ArrayList<ContactSRO> people = new ArrayList<>();
        ContactSRO sro;
        for (Iterator<ContactSRO> it = contacts.iterator(); it.hasNext(); ) {
            sro = it.next();
            sro.setSelected(false);
            String word = sro.getContactName();
            if (sro.getContactName().length() >= 3) {
                word = sro.getContactName().substring(0, 3);
            }
            if (word.equalsIgnoreCase("DR ") || word.equalsIgnoreCase("DR.")) {
                doctors.add(sro);
            } else {
                people.add(sro);
            }
        }
        // put overwrites both keys on a second load, so the map keeps exactly these two groups.
        contactsForDocSelect.put(doctorCateg, doctors);
        contactsForDocSelect.put(person, people);


    }

    /**
     * Chooses the list: with at least one suggested doctor, a sectioned adapter with a header
     * before each group; otherwise the flat ContactAdapter over all contacts. In edit mode the
     * stored picks are restored in both cases, then the token view's suggestions are set up and
     * the progress view hidden.
     */
    private void setUpAndDisplayCategoriesForContactList() {
        docSelectCategoryAdapter = new DoctorSelectionCategoryAdapter(mContext);
        if (contactsForDocSelect.get("Suggested Doctors") != null
                && contactsForDocSelect.get("Suggested Doctors").size() > 0) {

            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.getBoolean("isDoctorSelect", true) && !bundle.containsKey("phoneContacts")) {
                // Preselection runs before the rows are added, so the restored selected flags are
                // in place when rows are first drawn.
                if (db.getSelectedDoctorContacts() != null && db.getSelectedDoctorContacts().size() > 0) {
                    setPreselectedDoctorContacts();
                }
            }
            ArrayList<ContactSRO> contacts;
            for (Map.Entry<String, ArrayList<ContactSRO>> entry : contactsForDocSelect.entrySet()) {
                String key = entry.getKey();
                contacts = entry.getValue();
                // Header placeholder with id -1 that carries the category key; the adapter records
                // its position as a separator.
                ContactSRO separator = new ContactSRO(-1L, null, null, key, null, null, null, null, null, null, null, "");
                docSelectCategoryAdapter.addSeparatorItem(separator);
                for (ContactSRO contactSRO : contacts) {
                    docSelectCategoryAdapter.addItem(contactSRO);
                }
            }
            contactsDisplay.setAdapter(docSelectCategoryAdapter);
            // redraw with new data
            docSelectCategoryAdapter.notifyDataSetChanged();
            setUpFilteringContactsAdapter();
            Log.d("ended", "on doctor category adapter");
        } else {

            // The flat adapter receives the token view and the shared selection list, so its picks
            // land in the same list as the token callbacks.
            contactAdapter = new ContactAdapter(this.mContext, this.contacts, docIcssView, selectedDoctorContacts);
            contactsDisplay.setAdapter(this.contactAdapter);
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.getBoolean("isDoctorSelect", true) && !bundle.containsKey("phoneContacts")) {
                if (db.getSelectedDoctorContacts() != null) {
                    setPreselectedDoctorContacts();
                }
            }
            contactAdapter.notifyDataSetChanged();
            setUpFilteringContactsAdapter();
            Log.d("ended", "on contact adapter");
        }
        doctorContactsLoadProgress.setVisibility(View.GONE);
    }

    private void setUpFilteringContactsAdapter() {
        // Suggestions come from the full contact list, so doctors and others alike can be added as
        // tokens.
        ArrayAdapter<ContactSRO> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, contacts);
        docIcssView.setVisibility(View.VISIBLE);
        docIcssView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The message view is looked up and registered on each resume and unregistered in onPause,
        // keeping the two calls paired.
        mMessageView = findViewById(R.id.doctor_contacts_messageView);
        mMessageView.register(this);
    }

    // Syncs the contacts in batches of at most 15.
    private void performICSSOper(ArrayList<ContactSRO> contactSROS) {
        // Each outer pass builds one batch: the inner loop advances i itself and sends at 15 items
        // or at the end of the list, and the outer i++ then moves past the last item sent. With 32
        // picks this sends 15, 15 and 2 contacts.
        ArrayList<ContactSRO> contactSROArrayList;
        for (int i = 0; i < contactSROS.size(); i++) {
            contactSROArrayList = new ArrayList<>();
            for (int j = 0; j < 15; j++) {
                // At j == 14 the batch is sent without advancing i; the outer loop's i++ does
                // that.
                contactSROArrayList.add(contactSROS.get(i));
                if (j == 14) {
                    performLimitICSS(contactSROArrayList);
                } else {
                    i++;
                    if (i >= contactSROS.size()) {
                        performLimitICSS(contactSROArrayList);
                        break;
                    }
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();

        if (mMessageView != null)
            mMessageView.unRegister(this);
        // Hides the keyboard of whichever view has focus as the screen leaves.
        Utils.hideKeyboard(DoctorContactsSelectionActivity.this.getCurrentFocus(), mContext);
        this.overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
    }

    /**
     * Flattens the batch into indexed form fields: the contact at batch index 1 gives
     * "contactSROs[1].pcId", "contactSROs[1].firstName", and its first email
     * "contactSROs[1].emails[0]". Emails and phones are numbered per contact from 0. The request
     * is queued asynchronously, and the callback updates the sync counters stored in
     * AppPreferences.
     */
    private void performLimitICSS(ArrayList<ContactSRO> contactList) {

        String url = Valderix.TAG + getResources().getString(R.string.api_sync_doctors);
        Map<String, String> syncDoctorsRequest = new ArrayMap<>();
        ContactSRO contactSRO;
        int i = 0;
        for (Iterator<ContactSRO> iterator = contactList.iterator(); iterator.hasNext(); ) {

            contactSRO = iterator.next();

            syncDoctorsRequest.put(String.format("contactSROs[%s].pcId", i), String.valueOf(contactSRO.getContactId()));
            syncDoctorsRequest.put(String.format("contactSROs[%s].firstName", i), contactSRO.getContactName());
            if (contactSRO.getEmails().size() > 0) {
                int index = 0;
                for (String emailAddr : contactSRO.getEmails()) {
                    syncDoctorsRequest.put(String.format("contactSROs[%s].emails[%s]", i, index), emailAddr);
                    index++;
                }
            }

            if (contactSRO.getPhoneNumbers().size() > 0) {
                int index = 0;
                for (String phoneAddr : contactSRO.getPhoneNumbers()) {
                    syncDoctorsRequest.put(String.format("contactSROs[%s].phones[%s]", i, index), phoneAddr);
                    index++;
                }
            }

            i++;

        }

        // The total is the whole selection, not this batch, so completion is measured across all
        // batches.
        AppPreferences.setTotNumICSS(mContext, selectedDoctorContacts.size());
        AppPreferences.setNumICSSDone(mContext, 0);
        try {
            JSONObject prop = new JSONObject();
            prop.put("Doctor Contacts to Sync", selectedDoctorContacts.size());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Valderix.getApiService().syncDocs(syncDoctorsRequest).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // Only successful responses count; a failed HTTP status returns before the
                    // completion check.
                    AppPreferences.setNumICSSDone(mContext, AppPreferences.getNumOfICSSDone(mContext) + contactList.size());
                } else {
                    return;
                }

                // Call to check whether the number of sync calls has reached the desired cap.
                if (AppPreferences.getNumOfICSSDone(mContext) < AppPreferences.getTotNumICSS(mContext)) {
                    return;
                } else {
                    try {
                        AppPreferences.setIsEmergencyDoctorAddedServ(mContext, true);
                        AppPreferences.setIsEmergencyDoctorAddedServ(mContext, true);
                        AppPreferences.setIsEmergencyDoctorSkipEnabled(mContext, true);
                        AppPreferences.setIsDoctorContactSyncComplete(mContext, true);
                        JSONObject prop = new JSONObject();
                        prop.put("Doctor Contacts done Sync", selectedDoctorContacts.size());
                        Log.d("Mix panel event status", "Fired");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("DoctorContacts", "Doctor contacts sync failed", t);
                // A network failure leaves the counters as they are and only shows a toast.
                Utils.showToast(mContext, getString(R.string.something_went_wrong));
            }
        });
    }


    /**
     * Handles a token picked in the search view; the selected flag stops the same contact from
     * being added twice, and a contact with more than one number opens a dialog to choose one.
     */
    @Override
    public void onTokenAdded(Object token) {
        if (token instanceof ContactSRO) {
            ContactSRO contactSRO = (ContactSRO) token;
            if (!contactSRO.isSelected()) {
                contactSRO.setSelected(true);
                if (contactSRO.getPhoneNumbers().size() > 1) {
                    Utils.showPhoneNumberModal(mContext, contactSRO);
                }

                this.selectedDoctorContacts.add(contactSRO);
                notifyShownAdapter();
            }
        }
    }

    /**
     * Refreshes whichever list is shown; contactAdapter is checked first.
     */
    private void notifyShownAdapter() {
        if (contactAdapter != null) {
            contactAdapter.notifyDataSetChanged();
        } else if (docSelectCategoryAdapter != null) {
            docSelectCategoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Undoes onTokenAdded, but only for a contact that is currently selected.
     */
    @Override
    public void onTokenRemoved(Object token) {
        if (token instanceof ContactSRO) {
            ContactSRO contactSRO = (ContactSRO) token;
            if (contactSRO.isSelected()) {
                contactSRO.setSelected(false);
                this.selectedDoctorContacts.remove(token);
                notifyShownAdapter();
            }
        }
    }

    /**
     * Queries every phone-number row sorted by display name ascending, so contacts reach the list
     * alphabetically.
     */
    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {

        return new androidx.loader.content.CursorLoader(this, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, "DISPLAY_NAME ASC");
    }

    /**
     * Rebuilds everything from the cursor: contacts is replaced, the groups are recomputed and the
     * adapter is recreated. Any exception on the way is logged and shown as a toast instead of
     * crashing.
     */
    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor data) {
        try {
            contacts = Utils.getAllContacts(data);
            docIcssView.setPrefix("Add: ");
            doctorContactsLoadProgress.setVisibility(View.GONE);
            docIcssView.setVisibility(View.VISIBLE);
            segregateDoctorsAndPeople(contacts);
            setUpAndDisplayCategoriesForContactList();
        } catch (Exception e) {
            Log.e("DoctorContacts", "Unable to display contacts", e);
            Utils.showToast(mContext, getString(R.string.something_went_wrong));
        }
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {
    }

    /**
     * For each stored pick, finds loaded contacts with the same id, compared as strings (a stored
     * 42 matches a loaded 42). Each match is marked selected, added as a token and put in the
     * selection list.
     */
    private void setPreselectedDoctorContacts() {
        for (int i = 0; i < db.getSelectedDoctorContacts().size(); i++) {
            for (int j = 0; j < contacts.size(); j++) {
                String id = String.valueOf(db.getSelectedDoctorContacts().get(i).getContactId());
                String idx = String.valueOf(contacts.get(j).getContactId());
                if (idx.equalsIgnoreCase(id)) {
                    contacts.get(j).setSelected(true);
                    docIcssView.addObject(contacts.get(j));
                    // A second delivery of the contacts replaces the pick it made before.
                    for (int k = selectedDoctorContacts.size() - 1; k >= 0; k--) {
                        if (String.valueOf(selectedDoctorContacts.get(k).getContactId()).equalsIgnoreCase(id)) {
                            selectedDoctorContacts.remove(k);
                        }
                    }
                    selectedDoctorContacts.add(contacts.get(j));
                }
            }
        }
    }

    /**
     * The last step of the emergency set-up after sign-up: the app goes on to the home screen.
     */
    private void startFlowBasedOnSetup() {
        Utils.startFlow(3, mContext);
    }


    /**
     * Sectioned list adapter over mContactData with two row types: header rows at positions kept
     * in mSeparatorsSet, and contact rows with a checkbox. Tapping the row and tapping the
     * checkbox both toggle the pick, keeping the token view, the selected flag and the selection
     * list in step.
     */
    class DoctorSelectionCategoryAdapter extends BaseAdapter {

        private static final int TYPE_ITEM = 0;
        private static final int TYPE_SEPARATOR = 1;
        private static final int TYPE_MAX_COUNT = 2;

        /**
         * Positions of header rows, kept in a set so getItemViewType can look them up by position.
         */
        private TreeSet<Integer> mSeparatorsSet = new TreeSet<>();
        ViewHolder holder = null;
        private LayoutInflater inflater = null;

        private DoctorSelectionCategoryAdapter(Context context) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Clearing the shared list makes each new adapter start empty, so a second load does
            // not append to the old rows.
            mContactData.clear();
        }

        void addItem(final ContactSRO item) {
            mContactData.add(item);
            notifyDataSetChanged();
        }

        void addSeparatorItem(final ContactSRO item) {
            mContactData.add(item);
            // The header's index is the last position, the one just added.
            mSeparatorsSet.add(mContactData.size() - 1);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return mSeparatorsSet.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let ListView recycle header and contact views separately, so a reused
            // convertView always has the layout its holder expects.
            return TYPE_MAX_COUNT;
        }

        @Override
        public int getCount() {
            return mContactData.size();
        }

        @Override
        public Object getItem(int position) {
            return mContactData.get(position);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id.
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final int type = getItemViewType(position);
            // Views and click listeners are made once per new view; recycled views reuse the
            // holder kept in the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                switch (type) {
                    case TYPE_ITEM:
                        convertView = inflater.inflate(R.layout.layout_contacts, null);
                        holder.contactSelected = convertView
                            .findViewById(R.id.contact_select);
                        holder.contactContainer = convertView.findViewById(R.id.contact_layout);
                        holder.contactContainer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The position is read from the tag at click time, and getView
                                // resets it on each bind, so a recycled view acts on its current
                                // row.
                                int position = (int) view.getTag();
                                ContactSRO contactSRO = mContactData.get(position);
                                // A row tap toggles by the contact's own flag, unlike the checkbox
                                // listener below.
                                if (contactSRO.isSelected()) {
                                    // Removing the selected item from token view
                                    docIcssView.removeObject(contactSRO);
                                    contactSRO.setSelected(false);
                                    selectedDoctorContacts.remove(contactSRO);
                                    notifyDataSetChanged();
                                } else {
                                    docIcssView.addObject(contactSRO);
                                    contactSRO.setSelected(true);
                                    if (contactSRO.getPhoneNumbers().size() > 1) {
                                        Utils.showPhoneNumberModal(mContext, contactSRO);
                                    }
                                    notifyDataSetChanged();
                                    selectedDoctorContacts.add(contactSRO);
                                }
                            }
                        });

                        holder.contactName = convertView
                                .findViewById(R.id.display_contact_name);
                        holder.contactNumber = convertView
                                .findViewById(R.id.display_contact_number);
                        holder.contactEmail = convertView
                                .findViewById(R.id.display_contact_email);
                        holder.contactSelected
                                .setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // By the time onClick runs the checkbox has already
                                        // toggled, so isChecked gives the new state.
                                        int position = Integer.parseInt(view.getTag().toString());
                                        final ContactSRO contactSRO = mContactData.get(position);
                                        CheckBox checkBox = (CheckBox) view;
                                        if (checkBox.isChecked()) {
                                            docIcssView.addObject(mContactData.get(position));
                                            mContactData.get(position).setSelected(true);
                                            selectedDoctorContacts.add(contactSRO);
                                            notifyDataSetChanged();
                                        } else {
                                            docIcssView.removeObject(mContactData.get(position));
                                            mContactData.get(position).setSelected(false);
                                            selectedDoctorContacts.remove(contactSRO);
                                            notifyDataSetChanged();
                                        }
                                    }
                                });
                        break;

                    case TYPE_SEPARATOR:
                        convertView = inflater.inflate(R.layout.listrow_category_section, null);
                        holder.contactName = convertView.findViewById(R.id.listrow_category_section_textview_starred);
                        break;
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ContactSRO currentContact = mContactData.get(position);

            switch (type) {
                case TYPE_ITEM:
                    // Tags are updated on every bind, not just on creation, because the listeners
                    // above read them.
                    holder.contactContainer.setTag(position);
                    holder.contactSelected.setTag(position);
                    holder.contactSelected.setChecked(mContactData.get(position).isSelected());

                    if (mContactData.get(position).isSelected()) {
                        holder.contactName.setTextColor(mContext.getResources().getColor(R.color.red_contact_select));
                    } else {
                        holder.contactName.setTextColor(mContext.getResources().getColor(R.color.black));
                    }

                    holder.contactName.setText(StringUtils.trim(currentContact.getContactName(), 25));
                    Log.d("contact Name", currentContact.getContactName());
                    // Shows only the first number and the first email; an empty list shows blank
                    // text.
                    if (currentContact.getPhoneNumbers().size() != 0) {
                        holder.contactNumber.setText(currentContact.getPhoneNumbers().get(0));
                    } else {
                        holder.contactNumber.setText("");
                    }
                    if (currentContact.getEmails().size() != 0) {
                        holder.contactEmail.setText(currentContact.getEmails().get(0));
                    } else {
                        holder.contactEmail.setText("");
                    }

                    break;

                case TYPE_SEPARATOR:
                    holder.contactName.setText(currentContact.getContactName());
                    break;
            }
            return convertView;
        }

        /**
         * Holds a row's views so getView looks them up once per inflated view; header rows fill
         * only contactName.
         */
        class ViewHolder {
            RelativeLayout contactContainer;
            TextView contactName, contactNumber, contactEmail;
            CheckBox contactSelected;
        }


    }
}
