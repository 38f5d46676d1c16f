/*
 * Lets the user pick emergency contacts from the device's phone contacts, saves them to the local
 * database and uploads them to the backend in batches. A loader reads phone rows into
 * emergencyContacts, which feed both the list adapter and the token completion view. Tokens added
 * or removed there update selectedEmergencyContacts and each contact's selected flag. The add
 * button replaces the stored selection, starts the uploads and then either closes or moves on to
 * doctor selection, depending on the launch extras. In sign-up flow the back action is disabled,
 * and when preferences allow it a skip button goes straight to the home screen after setting
 * several skip and sync flags.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.Valderix;
import com.valderix.core.adapter.ContactAdapter;
import com.valderix.core.control.MessageView;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.AutoCompleteTokenUtils;
import com.valderix.core.utils.ICSSCompletionView;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Response;

public class EmergencyContactsSelectionActivity extends BaseActionBarActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener, AutoCompleteTokenUtils.TokenListener {

	/**
	 * Columns read from each phone-number row: contact id, display name and number, so a contact
	 * with several numbers appears in several rows, one per number.
	 */
	static final String[] PROJECTION = new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};

	View mBtnAdd;
	Context mContext;
	private DBAdapter db;
	boolean fromSignUpFlow;
	
	private Button mEmergencyContactsSkip;
	
	/**
	 * Replaced with a new list each time the loader delivers a cursor, so it holds the phone
	 * contacts only after onLoadFinished has run.
	 */
	public ArrayList<ContactSRO> emergencyContacts = new ArrayList<ContactSRO>();
	/**
	 * Current selection, passed to the contact adapter and filled from tokens or from database
	 * preselection, then saved and uploaded when the add button is pressed.
	 */
	public ArrayList<ContactSRO> selectedEmergencyContacts;

	ICSSCompletionView icssView;
	ListView contactsDisplay;
	RelativeLayout contactsLoadProgress;
	MessageView mMessageView;

	ScrollListner mListScrollListner = new ScrollListner();
	ContactAdapter contactAdapter;
	ContactSRO contact;

	RelativeLayout layoutBackAction;
	ViewGroup actionBarLayout;
	ActionBar actionBar;

	private int start = 4;
	private int contactsProgressBarStatus = 0;
	private Handler progressBarHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// With no extras the screen counts as sign-up flow. With extras, a missing
		// isEmergencyContactSelect key reads as true and so means not sign-up; only an explicit
		// false means sign-up.
		Bundle mExtras = getIntent().getExtras();
		if (mExtras != null) {
			fromSignUpFlow = !mExtras.getBoolean("isEmergencyContactSelect", true);
		}
		else
		{
			fromSignUpFlow = true;
		}
		// The theme has to be applied before super.onCreate so that views inflated from then on
		// use it.
		if (fromSignUpFlow) {
			setTheme(R.style.DefaultTheme);
		}
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.push_activity_in, R.anim.push_activity_hold);
		mContext = this;
		setContentView(R.layout.activity_emergency_contact_selection);
		init();
	}

	
	/**
	 * Order matters: the action bar layout must exist before initializeUiFields looks up the right
	 * button in it, and views must be found before listeners are attached. The loader starts last,
	 * so its callback finds the list and token views ready.
	 */
	private void init() {
		db = new DBAdapter(mContext);
		selectedEmergencyContacts = new ArrayList<ContactSRO>();
		setupActionBar();
		initializeUiFields();
		setupUiFields();
		setupClickListeners();
		getContactsAndRender();

		// In sign-up flow the back area is made inert by clearing its listener and background;
		// otherwise the up indicator is shown.
		if (fromSignUpFlow) {
			actionBar.setDisplayHomeAsUpEnabled(false);
			layoutBackAction.setOnClickListener(null);
			layoutBackAction.setBackgroundDrawable(null);
		}
		else
		{
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// Skip is offered only in sign-up flow and only when the preference allows it, so
		// mEmergencyContactsSkip stays null otherwise.
		if (AppPreferences.isEmergencyContactSkipEnabled(mContext) && fromSignUpFlow) {
			addEmergencyContactsSkipFunctionality();
		}
	}

	/**
	 * Reuses the action bar's bottom button as Skip and hides the image button; this must run
	 * after setupActionBar, since it reads actionBarLayout.
	 */
	private void addEmergencyContactsSkipFunctionality() {

		actionBar.setDisplayHomeAsUpEnabled(false);
		mEmergencyContactsSkip = (Button) actionBarLayout.findViewById(R.id.bottomButton);
		mEmergencyContactsSkip.setVisibility(View.VISIBLE);
		mEmergencyContactsSkip.setText("Skip");
		mEmergencyContactsSkip.setOnClickListener(this);
		actionBarLayout.findViewById(R.id.layoutImageButton).setVisibility(View.GONE);
	}
	
	/**
	 * Inflates the custom action bar layout with no parent and installs it. The back area closes
	 * the screen by default, which init undoes for sign-up flow.
	 */
	private void setupActionBar() {
		actionBar = getSupportActionBar();

		actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.actionbar_main, null);

		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setCustomView(actionBarLayout);

		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setDisplayUseLogoEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(false);
		
		layoutBackAction = (RelativeLayout)actionBarLayout.findViewById(2131755164);
		
		layoutBackAction.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		((TextView) actionBarLayout.findViewById(R.id.action_bar_title)).setText("Add Friends & Family");
	}
		
	private void setupUiFields() {
		mBtnAdd.setVisibility(View.VISIBLE);
	}

	private void initializeUiFields() {
		mBtnAdd = actionBarLayout.findViewById(R.id.rightButton);
		contactsLoadProgress = (RelativeLayout) findViewById(R.id.progressBarContactsLoad);
		contactsDisplay = (ListView) findViewById(R.id.lvContactsDisplay);
		icssView = (ICSSCompletionView) findViewById(R.id.icssactown);
	}

	private void setupClickListeners() {
		contactsDisplay.setOnScrollListener(mListScrollListner);
		contactsDisplay.setFastScrollEnabled(true);
		icssView.setTokenListener(this);
		mBtnAdd.setOnClickListener(this);
	}

	/**
	 * Uses loader id 0 with no arguments; initLoader reuses an existing loader with that id, so
	 * onLoadFinished may be called again with its last cursor.
	 */
	private void getContactsAndRender() {
		LoaderManager mLoaderManager = getSupportLoaderManager();
		mLoaderManager.initLoader(0, null, this);
	}

	/**
	 * Splits the list into consecutive batches of postLimit and sends each one through
	 * performLimitICSS. The inner loop both adds contact i and advances i, and the outer loop's
	 * i++ steps past the last contact of a full batch. For 32 contacts this sends indexes 0–14,
	 * 15–29 and 30–31, which is 15, 15 and 2 contacts. The total and done counters are reset
	 * first, so the check in the callback compares against this call's total.
	 */
	private void performICSSOper(ArrayList<ContactSRO> receivedList) {

		// Contacts are sent to the backend in batches of at most postLimit entries
		int postLimit = 15;
		ArrayList<ContactSRO> limitICSS;
		AppPreferences.setTotNumICSS(mContext, receivedList.size());
		AppPreferences.setNumICSSDone(mContext, 0);

		for(int i = 0; i < receivedList.size(); i++) {
			limitICSS = new ArrayList<ContactSRO>();
			for (int limit_count = 0; limit_count < postLimit; limit_count++) {

				ContactSRO contact = receivedList.get(i);
				limitICSS.add(contact);

				if(limit_count == postLimit -1)
				{
					performLimitICSS(limitICSS,1);
				}
				else {
					if ((i + 1) < receivedList.size()) {
						i++;
					} else {
						performLimitICSS(limitICSS,1);
						break;
					}
				}
			}
		}
	}

	/**
	 * Builds indexed form fields for one batch and posts them asynchronously; for example, the
	 * second contact's first phone goes under contactSROs[1].phones[0]. requestCode is not read.
	 */
	private void performLimitICSS(final ArrayList<ContactSRO> contactList, int requestCode) {
		String url = Valderix.BASE_URL
				+ getResources().getString(R.string.api_update_emergency_contacts);
		Map<String, String> params = new HashMap<String, String>();

		int contactCount = 0;
		for (ContactSRO contact : contactList) {
			params.put(String.format("contactSROs[%s].pcId", contactCount), String.valueOf(contact.getContactId()));
			params.put(String.format("contactSROs[%s].firstName", contactCount), contact.getContactName());

			if (contact.getEmails().size() > 0) {
				int emailCount = 0;
				for (String email : contact.getEmails()) {
					params.put(String.format("contactSROs[%s].emails[%s]", contactCount, emailCount), email);
					emailCount++;
				}
			}

			if (contact.getPhoneNumbers().size() > 0) {
				int phoneCount = 0;
				for (String number : contact.getPhoneNumbers()) {
					params.put(String.format("contactSROs[%s].phones[%s]", contactCount, phoneCount), number);
					phoneCount++;
				}
			}

			// Birthday and anniversary use single keys with no index, so within a batch a later
			// contact with a date replaces an earlier contact's value.
			if (!"".equalsIgnoreCase(contact.getBirthdayDate())) {
				params.put("birthday", contact.getBirthdayDate());
			}

			if (!"".equalsIgnoreCase(contact.getAnniversaryDate())) {
				params.put("anniversary", contact.getAnniversaryDate());
			}
			contactCount++;
		}

		retrofit2.Call<String> request = Valderix.getApiService().updateEmergencyContacts(params);
		request.enqueue(new retrofit2.Callback<String>() {
			@Override
			public void onResponse(retrofit2.Call<String> call, Response<String> response) {
				// A response that is not successful changes no preferences and shows no message.
				if (response.isSuccessful()) {
					AppPreferences.setNumICSSDone(mContext, AppPreferences.getNumOfICSSDone(mContext)+contactList.size());
					AppPreferences.setIsEmergencyContactAddedServ(mContext, true);
					AppPreferences.setIsEmergencyContactSyncComplete(mContext, true);
					// Each successful batch adds its size to the done count, so for 32 contacts
					// the flag is set only after all three batches succeed (15, 30, then 32
					// against the threshold of 32).
					if(AppPreferences.getNumOfICSSDone(mContext) >= AppPreferences.getTotNumICSS(mContext))
						AppPreferences.setIsICSSDone(mContext, true);
				}
			}

			@Override
			public void onFailure(retrofit2.Call<String> call, Throwable t) {
				Utils.showToast(mContext, "Could not upload contacts. Please try again.");
			}
		});
	}

	
	@Override
	public void onTokenAdded(Object token) {
		// A contact that is already selected is ignored, so a token reported twice adds the
		// contact to selectedEmergencyContacts only once.
		if (token instanceof ContactSRO && !((ContactSRO) token).isSelected()) {
			((ContactSRO) token).setSelected(true);
			// A contact with more than one number opens a modal for choosing a number, but the
			// contact is still added to the selection right away.
			if(((ContactSRO) token).getPhoneNumbers().size() > 1) {
				Utils.showPhoneNumberModal(mContext,(ContactSRO) token);
			}
			selectedEmergencyContacts.add((ContactSRO) token);
			contactAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onTokenRemoved(Object token) {
		// Mirrors onTokenAdded: only a selected contact is cleared and removed, so a repeated
		// removal does nothing.
		if (token instanceof ContactSRO && ((ContactSRO) token).isSelected()) {
			((ContactSRO) token).setSelected(false);
			selectedEmergencyContacts.remove(token);
			contactAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		// Only the add button and, when shown, the skip button register this listener, so one of
		// the two branches matches.
		int id = v.getId();
		if (mBtnAdd.getId() == id) {

			Bundle mExtras = getIntent().getExtras();

			// Selected contacts replace the ones saved in the local database
			if (selectedEmergencyContacts.size() != 0) {
				if (db.getSelectedEmergencyContacts() != null)
					db.removeSelectedEmergencyContacts();
				for (ContactSRO contact : selectedEmergencyContacts) {
					db.addEmergencyContactSRO(contact);
				}
			}
			
			// Upload and navigation need at least one selected contact. With none, the database is
			// left unchanged and a toast asks for a selection.
			if (selectedEmergencyContacts != null && selectedEmergencyContacts.size() >= 1) {
				performICSSOper(selectedEmergencyContacts);
				// Same extras test as in onCreate: when editing from elsewhere the screen just
				// closes, while sign-up flow (including no extras) continues to doctor selection.
				if (mExtras != null && mExtras.getBoolean("isEmergencyContactSelect", true)) {
					finish();
				} else {
					startFlowOnBasisOfSetup();
				}
			}
			else {
				Utils.showToast(mContext, "Please select at least one contact.");
			}
		}

		// On click of the Skip button, redirect the user to home
		else if (mEmergencyContactsSkip.getId() == id) {
			// Starts the home screen, then sets the emergency-action, doctor, contact and info
			// skip flags and the sync-complete flag before finishing.
			Intent startCongratulations = new Intent(this, HomeScreenActivity.class);

			AppPreferences.setIsEmergencyActionAllowed(mContext, true);

			startActivity(startCongratulations);

			AppPreferences.setIsEmergencyDoctorSkipEnabled(mContext, true);
			AppPreferences.setIsEmergencyContactSkipEnabled(mContext, true);
			AppPreferences.setIsEmergencyContactSyncComplete(mContext, true);
			AppPreferences.setIsEmergencyInfoSkipEnabled(mContext, true);
			finish();
			Bundle bundle = new Bundle();
			bundle.putBoolean("emgenSkipped", true);
		}
	}

	/**
	 * The message view is looked up and registered on every resume and unregistered in onPause,
	 * which keeps the two calls paired.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mMessageView = (MessageView) findViewById(R.id.tbMessage);
		mMessageView.register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMessageView.unRegister(this);
		overridePendingTransition(2130968627, R.anim.push_activity_out);
	}

	/**
	 * Every exit, including back, skip and add, reports RESULT_OK to a caller that started this
	 * screen for a result.
	 */
	@Override
	public void finish() {
		setResult(RESULT_OK);
		super.finish();

	}

	public class ScrollListner implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		}

		/**
		 * Refreshes the contact list when the user starts a touch scroll or a fling; other scroll
		 * states are ignored.
		 */
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (scrollState == SCROLL_STATE_TOUCH_SCROLL || scrollState == SCROLL_STATE_FLING) {
				ListView lv = (ListView) view;
				if (lv == contactsDisplay) {
					contactAdapter.notifyDataSetChanged();
				}
			}
		}
	}


	/**
	 * CLEAR_TOP removes activities above an existing doctor-selection instance. This screen
	 * finishes, and then the doctor fetch is queued.
	 */
	private void startFlowOnBasisOfSetup() {
		Intent intent = new Intent(EmergencyContactsSelectionActivity.this, DoctorContactsSelectionActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		getDataIfAvailable();
	}

	private void getDataIfAvailable() {
		// Fetch emergency doctors from the server when none are stored locally but the server has them
		if (db.getSelectedDoctorContacts() == null  && AppPreferences.isEmergencyDoctorAddedServ(mContext)) {
			getUserSelectedEmergencyDoctors();
		}
	}

	/**
	 * Requests the stored doctor list with an empty parameter map and writes each returned contact
	 * into the local doctor table. A response with no contactSROs, or with an empty array, writes
	 * nothing, and any parse error is printed and dropped.
	 */
	private void getUserSelectedEmergencyDoctors() {
		Map<String, String> params = new HashMap<String, String>();

		retrofit2.Call<String> request = Valderix.getApiService().updateEmergencyDoctors(params);
		request.enqueue(new retrofit2.Callback<String>() {
			@Override
			public void onResponse(retrofit2.Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					try {
						final JSONObject data = new JsonParser().varifyResponse(response.body());
						if (data.has("contactSROs")) {
							if(data.getJSONArray("contactSROs").length() > 0)
							{
								for (int i = 0; i < data.getJSONArray("contactSROs").length(); i++) {
									ContactSRO contact = new ContactSRO(data.getJSONArray("contactSROs").getJSONObject(i));
									db.addDoctorContactSRO(contact);
								}
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(retrofit2.Call<String> call, Throwable t) {
			}
		});
	}

	
	// Loads the device's phone contacts sorted by name
	@Override
	public Loader<Cursor> onCreateLoader(int arg0, Bundle data) {
		// Rows come from the phone data table, one per phone number, in ascending display-name
		// order.
		return new CursorLoader(EmergencyContactsSelectionActivity.this, 
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, "DISPLAY_NAME ASC");
	}

	/**
	 * Rebuilds the list adapter from the new cursor, hides the progress layout, and hands the
	 * adapter the token view and the shared selection list.
	 */
	@Override
	public void onLoadFinished(Loader<Cursor> arg0, Cursor phoneCursor) {
		emergencyContacts = Utils.getAllContacts(phoneCursor);
		contactsLoadProgress.setVisibility(View.GONE);
		contactAdapter = new ContactAdapter(mContext, emergencyContacts, icssView, selectedEmergencyContacts);
		contactsDisplay.setAdapter(contactAdapter);

		Bundle mExtras = getIntent().getExtras();
		// Preselection from the database happens only when editing from elsewhere, not in sign-up
		// flow.
		if (mExtras != null && mExtras.getBoolean("isEmergencyContactSelect", true)) {
			if (db.getSelectedEmergencyContacts() != null) {
				setPreselectedEmergencyContacts();
			}
		}

		contactAdapter.notifyDataSetChanged();
		// The completion view's suggestions are the same contact objects the list adapter was
		// given, so a token's selected flag is shared state between the two views.
		icssView.setPrefix("Add: ");
		ArrayAdapter<ContactSRO> adapter = new ArrayAdapter<ContactSRO>(this, android.R.layout.simple_list_item_1, emergencyContacts);
		icssView.setAdapter(adapter);
	}

	/**
	 * Matches loaded contacts to stored ones by comparing contact ids as strings; for example,
	 * stored id 42 selects every loaded entry whose id is 42. Each match is marked selected before
	 * addObject, so if the view reports it as a new token, onTokenAdded skips it and does not add
	 * it twice.
	 */
	private void setPreselectedEmergencyContacts() {
		for (int i1 = 0; i1 < emergencyContacts.size(); i1++) {
			for (int i2 = 0; i2 < db.getSelectedEmergencyContacts().size(); i2++) {
				String addedDatabaseContactId = String.valueOf(((ContactSRO) db.getSelectedEmergencyContacts().get(i2)).getContactId());
				String emergencyContactId = String.valueOf(emergencyContacts.get(i1).getContactId());
				if (emergencyContactId.equalsIgnoreCase(addedDatabaseContactId)) {
					emergencyContacts.get(i1).setSelected(true);
					icssView.addObject(emergencyContacts.get(i1));
					selectedEmergencyContacts.add(emergencyContacts.get(i1));
				}
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> arg0) {

	}
}
