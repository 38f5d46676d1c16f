/*
 * Lets the user pick doctor contacts from the phone's contact list, store the picks locally and
 * send them to the server. Phone rows come in through a cursor loader. They are split into names
 * that start with a doctor prefix and all other names, then shown as a sectioned list with header
 * rows or, when no name matches, as a flat list. A token completion view mirrors the same
 * selection: row taps, checkbox taps and token events all update the shared selected list and each
 * contact's selected flag. Pressing add replaces the stored selection in the local database and
 * posts it in batches of up to fifteen, counting successful responses in preferences.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.adapter.ContactAdapter;
import com.valderix.core.control.MessageView;
import com.valderix.core.control.SlideListView;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.AutoCompleteTokenUtils;
import com.valderix.core.utils.ICSSCompletionView;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Reads the intent extras isDoctorSelect and phoneContacts to choose between a standalone doctor
 * picker that finishes after saving and a sign-up style flow with a skip button.
 */
public class DoctorContactsSelectionActivity extends BaseActionBarActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, AutoCompleteTokenUtils.TokenListener {
    ViewGroup actionBarLayout;
    ICSSCompletionView docIcssView;
    RelativeLayout doctorContactsLoadProgress;
    ActionBar actionBar;
    private SlideListView contactsDisplay;
    MessageView mMessageView;
    boolean fromSignUpFlow;
    /**
     * Every phone contact from the last load; onLoadFinished replaces it with a new list, which
     * the filter adapter and preselection then read.
     */
    ArrayList<ContactSRO> contacts = new ArrayList<ContactSRO>();
    /**
     * The current picks; the row, checkbox and token handlers add and remove entries here, and the
     * add button stores and syncs exactly this list.
     */
    ArrayList<ContactSRO> selectedDoctorContacts;
     ContactAdapter contactAdapter;
    Button mDoctorContactsSkip;
    DoctorSelectionCategoryAdapter docSelectCategoryAdapter;
    /**
     * Backing rows for the sectioned adapter, with header rows and contacts mixed in display
     * order; the adapter's constructor clears it.
     */
    public ArrayList<ContactSRO> mContactData;
    RelativeLayout layoutBackAction;
    private DoctorContactsSelectionActivity mContext;
    /**
     * Maps category name to contacts; insertion order puts the suggested doctors section ahead of
     * the other contacts.
     */
    LinkedHashMap<String, ArrayList<ContactSRO>> contactsForDocSelect;
    private DBAdapter db;
    /**
     * Columns read for each phone data row: contact id, display name and number.
     */
    static final String[] PROJECTION = new String[]{
            Phone.CONTACT_ID,
            Phone.DISPLAY_NAME,
            Phone.NUMBER
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        // Any one of these marks the sign-up style flow: no extras, isDoctorSelect false, or a
        // phoneContacts key. isDoctorSelect counts as true when absent. The theme is set before
        // super.onCreate so that it applies to the views created afterwards.
        if(extras == null || !extras.getBoolean("isDoctorSelect", true) || extras.containsKey("phoneContacts") ) {
            if(extras == null){
                fromSignUpFlow = true;
                setTheme(R.style.CustomTheme_Child);
            }else if(extras.containsKey("phoneContacts")) {
                fromSignUpFlow = true;
                setTheme(R.style.CustomTheme_Child);
            }else if(!extras.getBoolean("isDoctorSelect", true)) {
                fromSignUpFlow = true;
                setTheme(R.style.CustomTheme_Child);
            }
        }

        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.push_activity_in,R.anim.intent_static);
        mContext = this;
        setContentView(R.layout.layout_doctor_contact_selection_to_sync);
        // The database adapter holds the previously saved doctor selection, used both for
        // preselection and for replacement on add.
        db = new DBAdapter(mContext);

        setupActionBar();

        selectedDoctorContacts = new ArrayList<>();
        // The add button lives in the custom action bar view, so setupActionBar must run first;
        // before that actionBarLayout is null.
        View mBtnAdd = actionBarLayout.findViewById(R.id.addButton);
        mBtnAdd.setVisibility(View.VISIBLE);

        mContactData = new ArrayList<>();

        mBtnAdd.setEnabled(true);
        mBtnAdd.setOnClickListener(clickedButton -> {
            Bundle extras1 = getIntent().getExtras();
            // Remove prev selected doctor contacts in sqllite and add new one
            if (selectedDoctorContacts != null && selectedDoctorContacts.size() > 0) {
                if (db.getSelectedDoctorContacts()!=null) {
                    db.removeSelectedDoctorContacts();
                }
                for (ContactSRO contact : selectedDoctorContacts) {
                    db.addDoctorContactSRO(contact);
                }
            }

            // Sync the selected doctor contacts to the server
            if (selectedDoctorContacts != null && selectedDoctorContacts.size() > 0) {
                // The sync calls are queued asynchronously, so their callbacks may run after this
                // screen has finished. The screen closes in doctor-select mode (isDoctorSelect
                // true or absent, no phoneContacts); otherwise control goes to
                // startFlowBasedOnSetup.
                performICSSOper(selectedDoctorContacts);
                if(extras1 != null && extras1.getBoolean("isDoctorSelect", true) && !extras1.containsKey("phoneContacts") ) {
                    finish();
                }else{
                    startFlowBasedOnSetup();
                }
            } else {
                Utils.showToast(mContext, "Please select at least one contact.");
            }
        });


        // These views exist only after setContentView, which is why the lookups come here.
        doctorContactsLoadProgress = (RelativeLayout) findViewById(R.id.doctorContactsLoadProgress);
        contactsDisplay = (SlideListView) findViewById(R.id.contactsDisplay);

        if(contactsDisplay != null) {
            contactsDisplay.setFastScrollEnabled(true);
        }

        docIcssView = (ICSSCompletionView) findViewById(R.id.doctorContactsView);

        if(docIcssView != null) {
            // Token add and remove events come back to this activity; the view stays invisible
            // until the contacts have loaded.
            docIcssView.setTokenListener(this);
            docIcssView.setVisibility(View.INVISIBLE);
        }

        contactsForDocSelect = new LinkedHashMap<String, ArrayList<ContactSRO>>();

        // Starts the loader; its rows arrive later in onLoadFinished, so the lists are still empty
        // when the rest of onCreate runs.
        getContactsAndRender();
        if (fromSignUpFlow) {
            fromSignUpFlow = true;
            // In the sign-up flow the back area is made inert and the title hidden; the skip
            // button shown below just finishes without saving anything.
            layoutBackAction.setOnClickListener(null);
            layoutBackAction.setBackgroundDrawable(null);
            actionBarLayout.findViewById(R.id.action_bar_title).setVisibility(View.GONE);
        }

        //back button on action bar
        if (!fromSignUpFlow) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (fromSignUpFlow) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            mDoctorContactsSkip = (Button) actionBarLayout.findViewById(R.id.btnSkip);
            mDoctorContactsSkip.setVisibility(View.VISIBLE);
            mDoctorContactsSkip.setText("Skip");
            mDoctorContactsSkip.setOnClickListener(skipButton -> finish());
        }
    }

    private void getContactsAndRender() {
        LoaderManager loaderManager = getSupportLoaderManager();
        // Uses loader id 0 with no arguments; initLoader reuses an existing loader with that id,
        // for example after a configuration change, instead of querying again.
        loaderManager.initLoader(0, null, this);
    }

    /**
     * Replaces the stock action bar contents with an inflated back-and-title layout and keeps
     * references used later by onCreate for the add and skip buttons.
     */
    private void setupActionBar() {
        // custom action bar
        actionBar = getSupportActionBar();
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.back_title_layout, null);

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);

        // Hide the other items
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);

        layoutBackAction = (RelativeLayout) actionBarLayout
                .findViewById(R.id.layoutBackAction);
        // By default the back area simply finishes; onCreate clears this listener in the sign-up
        // flow.
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        TextView actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        actionBarTitle.setText("Add Doctors");
    }

    /**
     * Clears every contact's selected flag, then sorts contacts by their first three characters,
     * case-insensitively. For example, "Dr. Rao" gives "Dr." and goes to Suggested Doctors, while
     * "Drew" gives "Dre" and goes to Contacts.
     */
    private void segregateDoctorsAndPeople(ArrayList<ContactSRO> contactList) {
        ArrayList<ContactSRO> doctorContacts = new ArrayList<ContactSRO>();
        ArrayList<ContactSRO> normPhoneContacts = new ArrayList<ContactSRO>();
        for (ContactSRO contact : contactList) {
        	contact.setSelected(false);
        	String contactNameToCompare = contact.getContactName();
        	// Names shorter than three characters are compared whole and so can never match either
        	// prefix.
        	if(contact.getContactName().length() >= 3){
        		contactNameToCompare = contact.getContactName().substring(0, 3);
        	}
        	
            if (contactNameToCompare.equalsIgnoreCase("dr ")
                    || contactNameToCompare.equalsIgnoreCase("dr.")) {
                doctorContacts.add(contact);
            }else{
            	normPhoneContacts.add(contact);
            }
        }
        // The map keys double as the header text shown by the sectioned adapter.
        contactsForDocSelect.put("Suggested Doctors", doctorContacts);
        contactsForDocSelect.put("Contacts", normPhoneContacts);
    }

    /**
     * Picks the list style: a sectioned adapter with headers when at least one suggested doctor
     * exists, otherwise a flat ContactAdapter over every contact. It then attaches the filter
     * adapter to the token view and hides the progress layout.
     */
    private void setUpAndDisplayCategoriesForContactList() {
        docSelectCategoryAdapter = new DoctorSelectionCategoryAdapter(mContext);
        if (contactsForDocSelect.get("Suggested Doctors") != null
                && contactsForDocSelect
                .get("Suggested Doctors").size() > 0) {
            Bundle extras1 = getIntent().getExtras();
            // Saved picks are restored only in doctor-select mode; the sign-up style flow always
            // starts with nothing selected.
            if (extras1 != null && extras1.getBoolean("isDoctorSelect", true) && !extras1.containsKey("phoneContacts")) {
                if (db.getSelectedDoctorContacts() != null && db.getSelectedDoctorContacts().size() > 0) {
                    setPreselectedDoctorContacts();
                }
            }

            //// Display the doctor segregated contact list
            Set<Map.Entry<String, ArrayList<ContactSRO>>> entrySet = contactsForDocSelect.entrySet();
            for (Map.Entry<String, ArrayList<ContactSRO>> pair : entrySet) {
                ArrayList<ContactSRO> contactsToDisplay = pair.getValue();
                // category
                ContactSRO contactSRO = new ContactSRO(-1L, null, null,
                        pair.getKey(), null, null, null, null, null,null,null, "");
                docSelectCategoryAdapter.addSeparatorItem(contactSRO);	
                for (ContactSRO contact : contactsToDisplay) {
 
                	docSelectCategoryAdapter.addItem(contact);
                }
            }
            contactsDisplay.setAdapter(docSelectCategoryAdapter);
            docSelectCategoryAdapter.notifyDataSetChanged();
            setUpFilteringContactsAdapter();
            Log.d("ended", "on doctor category adapter");
        } else {
            // The flat adapter receives the token view and the selected list, so it works on the
            // same selection state as this activity.
            contactAdapter = new ContactAdapter(mContext, contacts, docIcssView, selectedDoctorContacts);
            contactsDisplay.setAdapter(contactAdapter);

            Bundle extras1 = getIntent().getExtras();
            if (extras1 != null && extras1.getBoolean("isDoctorSelect", true)
                    && !extras1.containsKey("phoneContacts")) {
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
        // ArrayAdapter filters by each item's toString, so whatever ContactSRO returns there is
        // what the typed text is matched against.
        ArrayAdapter<ContactSRO> filteringContactAdapter =
                new ArrayAdapter<ContactSRO>(this,
                        android.R.layout.simple_list_item_1, contacts);
        docIcssView.setVisibility(View.VISIBLE);
        docIcssView.setAdapter(filteringContactAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
       
        // Registered here and unregistered in onPause, so the message view is attached only while
        // the screen is in the foreground.
        mMessageView = (MessageView) findViewById(R.id.mMessageView);
        mMessageView.register(this);
    }

    // Sends the contacts to the server in batches of at most 15
    private void performICSSOper(ArrayList<ContactSRO> receivedList) {
        for (int icssCount = 0; icssCount < receivedList.size(); icssCount++) {
            ArrayList<ContactSRO> limitICSS = new ArrayList<ContactSRO>();
            // icssCount advances inside this loop only while more items remain, so each contact
            // lands in exactly one batch.
            for (int limit_count = 0; limit_count < 15; limit_count++) {
                ContactSRO contact = receivedList.get(icssCount);
                limitICSS.add(contact);
                if (limit_count == 14) {
                    performLimitICSS(limitICSS);
                } else if ((icssCount + 1) >= receivedList.size() ) {
                    performLimitICSS(limitICSS);
                    break;
                } else {
                    icssCount++;
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMessageView != null) {
            mMessageView.unRegister(this);
        }

        // Hides the soft keyboard using whatever view has focus as the screen leaves the
        // foreground.
        Utils.hideKeyboard(getCurrentFocus(), mContext);
        overridePendingTransition(2130968627,R.anim.push_activity_out);
    }

    /**
     * Flattens one batch into indexed form fields and posts it. For a first contact with two
     * numbers the keys are contactSROs[0].pcId, contactSROs[0].firstName, contactSROs[0].phones[0]
     * and contactSROs[0].phones[1]; the next contact uses index 1.
     */
    private void performLimitICSS(final ArrayList<ContactSRO> contactList) {
        String url = Valderix.BASE_URL
                + getResources().getString(R.string.syncContactsValderixSrv);
        Map<String, String> params = new HashMap<>();
        int contactCount = 0;
        int phoneCount;
        for (ContactSRO contact : contactList) {
            // contactCount numbers contacts within this batch only, so every batch starts again at
            // index 0.
            params.put(String.format("contactSROs[%s].pcId", contactCount),
                    String.valueOf(contact.getContactId()));
            params.put(String.format("contactSROs[%s].firstName", contactCount),
                    contact.getContactName());
            if (contact.getEmails().size() > 0) {
                int emailCount = 0;
                for (String email : contact.getEmails()) {
                    params.put(String.format("contactSROs[%s].emails[%s]",
                            contactCount, emailCount), email);
                    emailCount++;
                }
            }
            if (contact.getPhoneNumbers().size() > 0) {
                phoneCount = 0;
                for (String number : contact.getPhoneNumbers()) {
                    params.put(String.format("contactSROs[%s].phones[%s]",
                            contactCount, phoneCount), number);
                    phoneCount++;
                }
            }
            contactCount += 1;
        }

        // Each batch call resets the total to the full selection size and the done count to zero.
        // Because performICSSOper's loop runs on the main thread, where Retrofit delivers
        // callbacks, every reset happens before any response is counted.
        AppPreferences.setTotNumICSS(mContext, selectedDoctorContacts.size());
        AppPreferences.setNumICSSDone(mContext, 0);
        try
        {
            JSONObject doctorSelectObject = new JSONObject();
            doctorSelectObject.put("Doctor Contacts to Sync",
                    selectedDoctorContacts.size());
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // enqueue returns at once; the response or failure is handled later in the callback below.
        Call<String> doctorsApi = Valderix.getApiService().syncDocs(params);
        doctorsApi.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
               
                if(response.isSuccessful()){
                	
                	// Adds this batch's size to the running count. With 20 picks, the batches of
                	// 15 and 5 bring it to 20, which meets the total and sets the completion
                	// flags.
                	AppPreferences.setNumICSSDone(mContext, AppPreferences.getNumOfICSSDone(mContext) + contactList.size());
                    if (AppPreferences.getNumOfICSSDone(mContext) >= AppPreferences.getTotNumICSS(mContext))
                    {
                        try
                        {
                        	// These flags are set only after the counted responses reach the
                        	// total, so a failed batch leaves them as they were.
                        	AppPreferences.setIsEmergencyDoctorAddedServ(mContext,true);
        					AppPreferences.setIsEmergencyDoctorAddedServ(mContext,true);
        					AppPreferences.setIsEmergencyDoctorSkipEnabled(mContext,true);
        					AppPreferences.setIsDoctorContactSyncComplete(mContext, true);
        					
                            JSONObject doctorSelectObject = new JSONObject();
                            doctorSelectObject.put("Doctor Contacts done Sync",
                                    selectedDoctorContacts.size());
                            Log.d("Mix panel event status", "Fired");
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                	
                }
              
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failed batch is logged and reported to the user; the done count is not
                // advanced.
                Log.e("DoctorContacts", "Doctor contacts sync failed", t);
                Utils.showToast(mContext, "Unable to sync doctor contacts. Please try again.");
            }
        });
       
    }

    @Override
    public void onTokenAdded(Object token) {
        if (token instanceof ContactSRO) {
            if (!((ContactSRO) token).isSelected()) {
                ((ContactSRO) token).setSelected(true);
                if(((ContactSRO) token).getPhoneNumbers().size() > 1){
           	 Utils.showPhoneNumberModal(mContext, (ContactSRO)token);
           	 }
                selectedDoctorContacts.add((ContactSRO) token);
                
                // Only one adapter is refreshed: the flat one when it exists, otherwise the
                // sectioned one.
                if (contactAdapter != null) {
                    contactAdapter.notifyDataSetChanged();
                } else if (docSelectCategoryAdapter != null) {
                    docSelectCategoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onTokenRemoved(Object token) {
        if (token instanceof ContactSRO) {
            if (((ContactSRO) token).isSelected()) {
                ((ContactSRO) token).setSelected(false);
                // ArrayList.remove(Object) removes the first entry equal to the token.
                selectedDoctorContacts.remove(token);
                docSelectCategoryAdapter.notifyDataSetChanged();
            }
        }
    }

    private void startFlowBasedOnSetup() {
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this,
                Phone.CONTENT_URI,
                PROJECTION,
                null,
                null,
                Phone.DISPLAY_NAME + " ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        try {
            // Turns the cursor into contacts before segregation and adapter setup, both of which
            // read this list.
            contacts = Utils.getAllContacts(cursor);
            docIcssView.setPrefix("Add: ");
            doctorContactsLoadProgress.setVisibility(View.GONE);
            docIcssView.setVisibility(View.VISIBLE);
            segregateDoctorsAndPeople(contacts);
            setUpAndDisplayCategoriesForContactList();
        } catch (Exception ex) {
            Log.e("DoctorContacts", "Unable to display contacts", ex);
            Utils.showToast(mContext, "Unable to load contacts.");
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    //Set the selected doctor contacts
    private void setPreselectedDoctorContacts() {
        for (int i = 0; i < db.getSelectedDoctorContacts().size(); i++) {
            for (int j = 0; j < contacts.size(); j++) {
                String addedDatabaseContactId = String.valueOf(((ContactSRO) db
                        .getSelectedDoctorContacts().get(i)).getContactId());
                String emergencyContactId = String.valueOf(contacts.get(j).getContactId());
                if (emergencyContactId.equalsIgnoreCase(addedDatabaseContactId)) {
                    // The flag is set before addObject, so if the token view reports the add
                    // through onTokenAdded, that method sees the contact as already selected and
                    // skips it.
                    contacts.get(j).setSelected(true);
                    docIcssView.addObject(contacts.get(j));
                    // Counting down keeps removals from shifting entries that have not been
                    // checked yet.
                    for (int k = selectedDoctorContacts.size() - 1; k >= 0; k--) {
                        if (String.valueOf(selectedDoctorContacts.get(k).getContactId()).equalsIgnoreCase(addedDatabaseContactId)) {
                            selectedDoctorContacts.remove(k);
                        }
                    }
                    selectedDoctorContacts.add(contacts.get(j));
                }
            }
        }
    }


    /**
     * Sectioned list adapter over mContactData. Header positions are kept in mSeparatorsSet.
     * Contact rows toggle selection in step with the token view and the selected list.
     */
    class DoctorSelectionCategoryAdapter extends BaseAdapter{
		LayoutInflater inflater;
		ViewHolder holder = null;

		private TreeSet<Integer> mSeparatorsSet = new TreeSet<>();
		/**
		 * Clearing the shared list here means a new adapter never shows rows left over from an
		 * earlier build.
		 */
		DoctorSelectionCategoryAdapter(Context context) {
			inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			mContactData.clear();
		}
		void addItem(ContactSRO item){
			mContactData.add(item);
			notifyDataSetChanged();
		}

		void addSeparatorItem(final ContactSRO item) {
			mContactData.add(item);
			// save separator position
			mSeparatorsSet.add(mContactData.size() - 1);
			notifyDataSetChanged();
		}
		
		@Override
		public int getItemViewType(int position) {
			// 1 means a header row and 0 a contact row; getView inflates a different layout for
			// each.
			return mSeparatorsSet.contains(position) ? 1 : 0;
		}

		@Override
		public int getViewTypeCount() {
            /*
             * Returning two, one for doctors and the other header is in the list display
             */
			return 2;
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
		public long getItemId(int position) {
			// The position itself serves as the row id, since rows carry no other stable id here.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final int type = getItemViewType(position);
			if (convertView == null) {
				holder = new ViewHolder();
				switch (type) {
				case 0:
					convertView = inflater.inflate(R.layout.display_newdoctor_contact_selection_display, null);
					holder.contactSelected = (CheckBox) convertView.findViewById(R.id.categorySyncContactCheck);
					
					holder.contactContainer = (RelativeLayout)convertView.findViewById(R.id.categorySyncContactItemContainer);
					holder.contactContainer.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View layoutContainer) {
							// The tag holds the row's current position, set during binding, so a
							// recycled container acts on the contact now shown in it.
							int positionClick = (Integer)layoutContainer.getTag();
							ContactSRO tappedContact = mContactData.get(positionClick);
							 if(tappedContact.isSelected()){
		                        	docIcssView.removeObject(tappedContact);
		                        	tappedContact.setSelected(false);
		                        	selectedDoctorContacts.remove(tappedContact);
		                        	notifyDataSetChanged();
			                    }
							 else{
								 docIcssView.addObject(tappedContact);
			                        tappedContact.setSelected(true);
			                        
			                        if(tappedContact.getPhoneNumbers().size() > 1){
			                        	 Utils.showPhoneNumberModal(mContext, tappedContact);
			                        	 }
			                        notifyDataSetChanged();
			                        selectedDoctorContacts.add(tappedContact);
							 }
							
							
						}
					});
					holder.contactName = (TextView) convertView.findViewById(R.id.categorySyncContactName);
					holder.contactNumber = (TextView) convertView.findViewById(R.id.categorySyncContactPhoneNumber);
					holder.contactEmail = (TextView) convertView.findViewById(R.id.categorySyncContactEmail);
					/*
					 * Action for the check box cta
					 */
					holder.contactSelected.setOnClickListener(new View.OnClickListener() {
				            @Override
				            public void onClick(View button) {
				            	// By the time this listener runs the checkbox has already toggled,
				            	// so isChecked gives the new state to apply.
				            	int position = Integer.parseInt(button.getTag().toString());
				            	ContactSRO tappedContact = mContactData.get(position);
				                if (((CompoundButton) button).isChecked()) {
				                    docIcssView.addObject(mContactData.get(position));
				                    mContactData.get(position).setSelected(true);
				                    selectedDoctorContacts.add(tappedContact);
				                    notifyDataSetChanged();
				                } else {
				                    docIcssView.removeObject(mContactData.get(position));
				                    mContactData.get(position).setSelected(false);
				                    selectedDoctorContacts.remove(tappedContact);
				                    notifyDataSetChanged();
				                }
				            }
				        });
					
					break;

				case 1://Header for the list
					convertView = inflater.inflate(R.layout.list_header_display, null);
					holder.contactName = (TextView) convertView.findViewById(R.id.syncContactName);
					break;
				default:
					break;
				}
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			ContactSRO contact = mContactData.get(position);
			switch (type) {
			case 0:
				// Tags are rewritten on every bind because a recycled row may now show a different
				// position.
				holder.contactContainer.setTag(position);
				holder.contactSelected.setTag(position);
				// The checkbox and name colour are taken from the model flag, not from the view's
				// previous state.
				holder.contactSelected.setChecked(mContactData.get(position).isSelected());
				if(mContactData.get(position).isSelected()){
					 holder.contactName.setTextColor(mContext.getResources().getColor(R.color.green_confirm_color_selector));
				 }else{
					 holder.contactName.setTextColor(mContext.getResources().getColor(R.color.default_text_color));
				 }
				// The display name is passed through StringUtils.trim with a limit of 25; the full
				// name is only logged.
				holder.contactName.setText(StringUtils.trim(contact.getContactName(), 25));
                Log.d("contact Name", contact.getContactName());
				if(contact.getPhoneNumbers().size() != 0){
					holder.contactNumber.setText(contact.getPhoneNumbers().get(0));
				}
				if(contact.getEmails().size() != 0){
					holder.contactEmail.setText(contact.getEmails().get(0));
				}
				break;
			case 1:
				// Header rows show the category title stored in the placeholder contact's name.
				holder.contactName.setText(contact.getContactName());
				break;
			default:
				break;
			}
			
			
			return convertView;
		}
		class ViewHolder{
			TextView contactName;
			TextView contactNumber;
			TextView contactEmail;
			CheckBox contactSelected;
			RelativeLayout contactContainer;
		
		}
	}

}
