/*
 * Lets the user pick emergency contacts from the device's phone contacts, save them in the local
 * database and upload them to the server. A CursorLoader reads phone rows sorted by name, and
 * onLoadFinished builds the list adapter and the autocomplete source; in settings mode it also
 * ticks the contacts already stored in the database. Adding or removing a token keeps each
 * contact's selected flag and selectedEmergencyContacts in step. The add button replaces the
 * stored contacts with the selection and sends them in batches. It then either closes the screen
 * in settings mode or moves on to doctor selection in the sign-up flow, with the mode taken from
 * the "isEmergencyContactSelect" extra.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.valderix.core.Valderix;
import com.valderix.core.control.MessageView;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.ui.adapter.ContactAdapter;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.AutoCompleteTokenUtils;
import com.valderix.core.utils.ICSSCompletionView;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for autocomplete tokens, for clicks on the add and skip
 * buttons, and for the contacts loader.
 */
@AndroidEntryPoint
public class EmergencyContactsSelectionActivity extends Hilt_EmergencyContactsSelectionActivity implements AutoCompleteTokenUtils.TokenListener, View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Columns read from each phone-number row: the contact id, the display name and the number.
     */
    @SuppressLint("InlinedApi")
    static final String[] PROJECTION = {ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER};
    Context mContext;
    View mBtnAdd;
    RelativeLayout contactsLoadProgress;
    ViewGroup actionBarLayout;
    /**
     * Every contact built from the loaded cursor; it is replaced on each load and feeds both the
     * list and the autocomplete view.
     */
    public ArrayList<ContactSRO> emergencyContacts = new ArrayList<>();
    /**
     * The contacts currently chosen; each one also has its selected flag set, and the token
     * callbacks check that flag to keep duplicates out.
     */
    public ArrayList<ContactSRO> selectedEmergencyContacts;
    ListView contactsDisplay;
    ICSSCompletionView icssView;
    ContactSRO contact;

    ContactAdapter contactAdapter;
    ActionBar actionBar;
    ScrollListner mListScrollListner = new ScrollListner();
    private int start = 4;
    private Button mEmergencyContactsSkip;
    private int contactsProgressBarStatus = 0;
    MessageView mMessageView;
    private Handler progressBarHandler = new Handler();
    private DBAdapter db;
    /**
     * True when the screen runs as part of sign-up rather than from settings; set only in
     * onCreate.
     */
    boolean fromSignUpFlow;
    RelativeLayout layoutBackAction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // With no extras at all the screen runs in sign-up mode; with extras but no
        // "isEmergencyContactSelect" key, the default of true gives settings mode.
        Bundle extras = getIntent().getExtras();
        boolean isFromSettings = false;
        if (extras != null) {
            isFromSettings = extras.getBoolean("isEmergencyContactSelect", true);
        }
        if (!isFromSettings) {
            fromSignUpFlow = true;
            // The theme is set before super.onCreate and setContentView so that it applies to the
            // window and the inflated views.
            setTheme(R.style.AppNoHomeActionBarStyle);
        }


        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        mContext = this;
        setContentView(R.layout.activity_contacts_selection);

        init();
    }

    private void init() {
        db = new DBAdapter(mContext);
        selectedEmergencyContacts = new ArrayList<>();

        // setupActionBar must run before initializeUiFields, because the add button is looked up
        // inside the custom action bar layout that it inflates.
        setupActionBar();
        initializeUiFields();
        setupUiFields();
        setupClickListeners();
        getContactsAndRender();
        // In the sign-up flow, the back area wired in setupActionBar loses its click listener and
        // background, so it no longer closes the screen.
        if (fromSignUpFlow) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            layoutBackAction.setOnClickListener(null);
            layoutBackAction.setBackgroundDrawable(null);
        } else {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The skip button is wired only in the sign-up flow and only when the preference allows
        // it; mEmergencyContactsSkip is assigned only there, and it is the only view besides
        // mBtnAdd that sends clicks to onClick.
        if (AppPreferences.isEmergencyContactSkipEnabled(mContext) && fromSignUpFlow) {

            addEmergencyContactsSkipFunctionality();

        }
    }

    private void addEmergencyContactsSkipFunctionality() {
        actionBar.setDisplayHomeAsUpEnabled(false);
        // The skip control reuses the action bar's cancel button, relabelled, and the logo is
        // hidden while it shows.
        mEmergencyContactsSkip = (Button) actionBarLayout.findViewById(R.id.btn_action_bar_cancel);
        mEmergencyContactsSkip.setVisibility(View.VISIBLE);
        mEmergencyContactsSkip.setText(getString(R.string.skip));
        mEmergencyContactsSkip.setOnClickListener(this);
        actionBarLayout.findViewById(R.id.action_bar_valderix_logo).setVisibility(View.GONE);

    }

    private void setupActionBar() {
        actionBar = getSupportActionBar();
        // Inflated with a null parent and set as the action bar's custom view; the back area, the
        // title and the add button all live inside it.
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
        // In settings mode the back area closes the screen through finish, which also reports
        // RESULT_OK.
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CustomFontTextView title = (CustomFontTextView) actionBarLayout.findViewById(R.id.action_bar_title);
        title.setText(getString(R.string.add_friends_and_family));
    }

    private void setupUiFields() {
        mBtnAdd.setVisibility(View.VISIBLE);
    }

    private void initializeUiFields() {
        mBtnAdd = actionBarLayout.findViewById(R.id.basetab_button_action_bar);
        contactsLoadProgress = (RelativeLayout) findViewById(R.id.contacts_load_progress_relative);
        contactsDisplay = (ListView) findViewById(R.id.list_contacts);
        icssView = (ICSSCompletionView) findViewById(R.id.searchView);
    }

    private void setupClickListeners() {
        contactsDisplay.setOnScrollListener(mListScrollListner);
        contactsDisplay.setFastScrollEnabled(true);
        icssView.setTokenListener(this);

        mBtnAdd.setOnClickListener(this);

    }

    private void getContactsAndRender() {
        // Loader id 0 with no arguments; the LoaderManager calls onCreateLoader and later
        // onLoadFinished, and it reconnects to an existing loader with the same id instead of
        // starting a new query.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    // Sends the selected contacts to the server in batches of 15
    private void performICSSOper(ArrayList<ContactSRO> selectedEmergencyContacts) {

        // Progress covers the whole upload: the total is the full selection size and the done
        // count restarts at zero, so the batch callbacks can tell when every contact has been
        // sent.
        AppPreferences.setTotNumICSS(mContext, selectedEmergencyContacts.size());
        AppPreferences.setNumICSSDone(mContext, 0);
        int numElements = 15;
        // Trace for 20 contacts: i and j advance together while j runs from 0 to 13. At j == 14
        // the batch of contacts 0–14 is sent, and the outer i++ moves to 15. The next pass
        // collects contacts 15–19 and sends those 5 when i reaches the last index. Each batch gets
        // a new list, and an empty selection sends nothing.
        for (int i = 0; i < selectedEmergencyContacts.size(); i++) {
            ArrayList<ContactSRO> contactSROList = new ArrayList<>();
            for (int j = 0; j < numElements; j++) {
                contactSROList.add(selectedEmergencyContacts.get(i));
                if (j == numElements - 1) {
                    performLimitICSS(contactSROList, 1);
                } else if (!(i + 1 < selectedEmergencyContacts.size())) {
                    performLimitICSS(contactSROList, 1);
                    break;
                } else {
                    i++;
                }
            }
        }
    }

    private void performLimitICSS(final ArrayList<ContactSRO> sContacts, int syncType) {
        getResources().getString(R.string.api_sync_emergency_contact);
        // Form fields are keyed by position within the batch; for example, the second contact's
        // first phone goes under "contactSROs[1].phones[0]".
        Map<String, String> mParam = new ArrayMap<String, String>();
        int contactindex = 0;
        for (ContactSRO contactsSRo : sContacts) {
            // pcId is the device contact id converted to text.
            mParam.put(String.format("contactSROs[%s].pcId", contactindex), String.valueOf(contactsSRo.getContactId()));
            mParam.put(String.format("contactSROs[%s].firstName", contactindex), contactsSRo.getContactName());
            if (contactsSRo.getEmails().size() > 0) {
                int emailIndex = 0;
                for (String email : contactsSRo.getEmails()) {
                    mParam.put(String.format("contactSROs[%s].emails[%s]", contactindex, emailIndex), email);
                    emailIndex++;
                }
            }
            if (contactsSRo.getPhoneNumbers().size() > 0) {
                int phoneIndex = 0;
                for (String phoneNum : contactsSRo.getPhoneNumbers()) {
                    mParam.put(String.format("contactSROs[%s].phones[%s]", contactindex, phoneIndex), phoneNum);
                    phoneIndex++;
                }
            }
            if (!"".equalsIgnoreCase(contactsSRo.getBirthdayDate()))
                mParam.put("birthday", contactsSRo.getBirthdayDate());
            if (!"".equalsIgnoreCase(contactsSRo.getAnniversaryDate()))
                mParam.put("anniversary", contactsSRo.getAnniversaryDate());

            contactindex++;
        }
        // The request is queued and this method returns at once; the callback updates the shared
        // progress preferences when the batch completes.
        Valderix.getApiService().updateEmergencyContacts(mParam).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // The done counter grows by batch size only on success. Failed batches are not
                    // counted, and the user is told.
                    AppPreferences.setNumICSSDone(mContext, AppPreferences.getNumOfICSSDone(mContext) + sContacts.size());
                    // These two flags are set after any successful batch, even while other batches
                    // are still pending.
                    AppPreferences.setIsEmergencyContactAddedServ(mContext, true);
                    AppPreferences.setIsEmergencyContactSyncComplete(mContext, true);
                    // Example: 20 selected contacts give a total of 20; after the batches of 15
                    // and 5 both succeed, the count reaches 20 and ICSS is marked done.
                    if (AppPreferences.getNumOfICSSDone(mContext) >= AppPreferences.getTotNumICSS(mContext)) {
                        AppPreferences.setIsICSSDone(mContext, true);
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Utils.showToast(mContext, "Could not upload contacts. Please try again.");
            }


        });

    }

    @Override
    public void onTokenAdded(Object token) {
        // Tokens that are not ContactSRO objects are ignored.
        if (token instanceof ContactSRO) {
            ContactSRO currentContactSro = (ContactSRO) token;
            // The selected flag stops a contact from being added twice when the same token arrives
            // again.
            if (!currentContactSro.isSelected()) {
                currentContactSro.setSelected(true);
                // A contact with several numbers also opens Utils.showPhoneNumberModal; either
                // way, the contact is added to the selection right away.
                if (currentContactSro.getPhoneNumbers().size() > 1)
                    Utils.showPhoneNumberModal(mContext, currentContactSro);
                selectedEmergencyContacts.add(currentContactSro);
                // Redraws the rows so they show the new selected flag; contactAdapter is created
                // in onLoadFinished, so tokens are expected only after the first load.
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onTokenRemoved(Object token) {
        if (token instanceof ContactSRO) {
            ContactSRO currentContactSro = (ContactSRO) token;
            if (currentContactSro.isSelected()) {
                currentContactSro.setSelected(false);
                // remove relies on equals and drops the first matching entry.
                selectedEmergencyContacts.remove(token);
                contactAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        // The Phone content URI yields one row per phone number, so a contact with several numbers
        // spans several rows; "DISPLAY_NAME ASC" orders the rows by name.
        return new CursorLoader(this, ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, "DISPLAY_NAME ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {

        // Each delivery rebuilds emergencyContacts and creates a new adapter, but the same
        // selectedEmergencyContacts list is passed along, so choices survive a reload.
        emergencyContacts = Utils.getAllContacts(cursor);
        contactsLoadProgress.setVisibility(View.GONE);
        contactAdapter = new ContactAdapter(mContext, emergencyContacts, icssView, selectedEmergencyContacts);
        contactsDisplay.setAdapter(contactAdapter);
        Bundle extras = getIntent().getExtras();
        boolean isFromSettings = false;
        if (extras != null) {
            isFromSettings = extras.getBoolean("isEmergencyContactSelect", true);
        }
        // Preselection runs only in settings mode, only when the database holds stored contacts,
        // and only while nothing is selected, so a later delivery from the loader does not add the
        // stored contacts again.
        if (isFromSettings && db.getSelectedEmergencyContacts() != null && selectedEmergencyContacts.isEmpty()) {

            setPreselectedEmergencyContacts();
        }
        contactAdapter.notifyDataSetChanged();
        // The autocomplete view suggests from the same ContactSRO objects as the list, so a token
        // and its list row share one selected flag.
        icssView.setPrefix("Add: ");
        ArrayAdapter<ContactSRO> adapter = new ArrayAdapter<ContactSRO>(this, android.R.layout.simple_list_item_1, emergencyContacts);
        icssView.setAdapter(adapter);
    }

    private void setPreselectedEmergencyContacts() {
        // Matching is by contact id compared as strings; each stored id that equals a device
        // contact's id selects that contact, adds its token and appends it to the selection.
        for (int i = 0; i < emergencyContacts.size(); i++) {
            for (int j = 0; j < db.getSelectedEmergencyContacts().size(); j++) {
                String id = String.valueOf(db.getSelectedEmergencyContacts().get(j).getContactId());
                if (String.valueOf(emergencyContacts.get(i).getContactId()).equalsIgnoreCase(id)) {
                    // The flag is set before addObject, so if adding the token triggers
                    // onTokenAdded, that callback sees the contact as already selected and skips
                    // it.
                    emergencyContacts.get(i).setSelected(true);
                    icssView.addObject(emergencyContacts.get(i));
                    selectedEmergencyContacts.add(emergencyContacts.get(i));
                }
            }
        }
    }

    /**
     * Both adapters were built from lists rather than from the cursor, so nothing is cleared here.
     */
    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (mBtnAdd.getId() == viewId) {
            Bundle extras = getIntent().getExtras();
            boolean isFromSettings = false;
            if (extras != null) {
                isFromSettings = extras.getBoolean("isEmergencyContactSelect", true);
            }
            // A non-empty selection replaces the stored emergency contacts completely: the old
            // rows are removed first, then the current selection is written in selection order.
            if (selectedEmergencyContacts.size() != 0) {
                if (db.getSelectedEmergencyContacts() != null)
                    db.removeSelectedEmergencyContacts();
                for (ContactSRO contact : selectedEmergencyContacts) {
                    db.addEmergencyContactSRO(contact);
                }
            }

            // Saving, uploading and navigation all need at least one contact; with none, only the
            // toast is shown.
            if (selectedEmergencyContacts != null && selectedEmergencyContacts.size() >= 1) {
                performICSSOper(selectedEmergencyContacts);
                // Settings mode just closes the screen; the sign-up flow continues to doctor
                // selection, while the queued batch uploads complete in the background.
                if (isFromSettings) {
                    finish();
                } else
                    startFlowOnBasisOfSetup();
            } else {
                Utils.showToast(mContext, getString(R.string.please_select_atleast_one_contact));
            }
        } else if (mEmergencyContactsSkip.getId() == viewId) {
            Intent intent = new Intent(this, HomeScreenActivity.class);
            AppPreferences.setIsEmergencyActionAllowed(mContext, true);
            startActivity(intent);
            AppPreferences.setIsEmergencyDoctorSkipEnabled(mContext, true);
            AppPreferences.setIsEmergencyContactSkipEnabled(mContext, true);
            AppPreferences.setIsEmergencyContactSyncComplete(mContext, true);
            AppPreferences.setIsEmergencyInfoSkipEnabled(mContext, true);
            finish();
            Bundle b = new Bundle();
            b.putBoolean("emgenSkipped", true);
        }
    }

    /**
     * Refreshes the contacts list when the user starts dragging or flinging it; the idle state and
     * onScroll do nothing.
     */
    public class ScrollListner implements AbsListView.OnScrollListener {

        @Override
        public void onScroll(AbsListView absListView, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {

        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    ListView listView = (ListView) view;
                    // Only the contacts list is refreshed; contactAdapter is set once the contacts
                    // have loaded.
                    if (listView == contactsDisplay) {
                        contactAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The message view is looked up and registered on each resume and unregistered in onPause,
        // so the registration lasts only while the screen is in the foreground.
        mMessageView = (MessageView) findViewById(R.id.emergency__contacts_messageView);
        mMessageView.register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMessageView.unRegister(this);
        // Reverses the transition set in onCreate.
        overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
    }

    @Override
    public void finish() {
        // Every exit, including back, skip and moving on to doctor selection, returns RESULT_OK to
        // any caller.
        setResult(RESULT_OK);
        super.finish();
    }

    private void startFlowOnBasisOfSetup() {

        Intent intent = new Intent(this, DoctorContactsSelectionActivity.class);
        // With CLEAR_TOP, if doctor selection is already in the task, the activities above it are
        // cleared and it is brought forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        // Runs after finish(); the request is only queued, and its callback still writes through
        // this activity's database adapter.
        getDataIfAvailable();
    }


    private void getDataIfAvailable() {
        // Downloads preferred doctors only when none are stored locally and the preferences say
        // doctors were added on the server before.
        if (db.getSelectedDoctorContacts() == null && AppPreferences.isEmergencyDoctorAddedServ(mContext)) {
            getUserSelectedEmergencyDoctors();
        }
    }

    private void getUserSelectedEmergencyDoctors() {
        // The request is sent with no parameters.
        ArrayMap<String, String> mParam = new ArrayMap<String, String>();
        Valderix.getApiService().getPreferredDoctors(mParam).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JsonParser jsonParser = new JsonParser();
                        // verifyResponse turns the body into a JSONObject, and each element of
                        // "contactSROs" becomes a ContactSRO stored as a doctor contact; any parse
                        // or storage exception is printed, and the rest of the list is skipped.
                        JSONObject responseJson = jsonParser.verifyResponse(response.body());
                        if (responseJson.has("contactSROs") && responseJson.getJSONArray("contactSROs").length() > 0) {
                            for (int i = 0; i < responseJson.getJSONArray("contactSROs").length(); i++) {
                                ContactSRO contactSRO = new ContactSRO(responseJson.getJSONArray("contactSROs").getJSONObject(i));
                                db.addDoctorContactSRO(contactSRO);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }


        });


    }

}
