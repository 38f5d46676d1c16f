/*
 * Lets the user view and change emergency settings: an on/off switch that starts or stops
 * UpdateService, a press count chosen from a dialog, and the emergency contacts and preferred
 * doctors read through DBAdapter. onCreate loads both contact lists before initView, so the
 * summary texts can be filled from them. Tapping a contact row goes through
 * EmergencySettingsActivityPermissionsDispatcher, which calls startContactSelectActivity once
 * READ_CONTACTS is held; onActivityResult then reloads the matching list using request codes 120
 * and 122. Each change flips a flag in localyticsMap from "No" to "Yes", and onStop sends that map
 * as one analytics event.
 */
package com.valderix.core.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.UpdateService;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoneInfo.MonitorService;

import java.util.ArrayList;
import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;

public class EmergencySettingsActivity extends BaseActionBarActivity
		implements View.OnClickListener {

	private SwitchCompat switch_powerButton;
	private TextView mTextViewEmergency;
	private SharedPreferences.Editor prefEdtorEmergency;
	private SharedPreferences preferencesEmergency;
	private TextView mTextViewSelectedContacts;
	private TextView mTextViewSelectedDoctors;
	private Context mContext;
	private DBAdapter mDBAdapter;
	/**
	 * Filled in onCreate and refilled in place by onActivityResult; setPreferredDoctors and
	 * setContactText read these fields rather than taking the list as a parameter.
	 */
	private ArrayList<ContactSRO> selectedDoctorContacts;
	private ArrayList<ContactSRO> selectedEmergencyContacts;
	private TextView mTextViewPowerNumber;
    /**
     * Analytics flags for this screen; the handlers below set them to "Yes" and onStop sends the
     * whole map.
     */
    public HashMap<String, String> localyticsMap = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_emergency_settings);

        // Every key starts as "No", so the event sent in onStop also reports the settings that
        // were left unchanged.
        localyticsMap.put("Enable Power Button Updated", "No");
        localyticsMap.put("Power Button Frequency Updated", "No");
        localyticsMap.put("Emergency Contacts Updated", "No");
        localyticsMap.put("Preferred Doctors Updated", "No");

		// The editor is kept for the switch listener and the count dialog, and each of them
		// commits right after its put.
		preferencesEmergency = getSharedPreferences("emergency_pref",
				Context.MODE_PRIVATE);
		prefEdtorEmergency = preferencesEmergency.edit();
		mContext = this;
		mDBAdapter = new DBAdapter(this);

		// Must run before initView, which reads these fields; a null result leaves the matching
		// summary text empty.
		selectedEmergencyContacts = mDBAdapter.getSelectedEmergencyContacts();
		selectedDoctorContacts = mDBAdapter.getSelectedDoctorContacts();

		initView();
		overridePendingTransition(R.anim.activity_open, R.anim.activity_hold);

		init();
	}

	private void init() {
		ActionBar actionBar = getSupportActionBar();
	    actionBar.setIcon(getResources().getDrawable(R.drawable.ic_menu_profile));
		actionBar.setTitle("Emergency Settings");
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.activity_close, R.anim.push_activity_out);
	}

	private void initView() {
		RelativeLayout layoutEmergencyContacts = (RelativeLayout) findViewById(R.id.layoutEmergencyContacts);
		layoutEmergencyContacts.setOnClickListener(this);

		RelativeLayout layoutEmergencyPreferredDoctor = (RelativeLayout) findViewById(R.id.layoutEmergencyPreferredDoctor);
		layoutEmergencyPreferredDoctor.setOnClickListener(this);

		RelativeLayout layoutEmergencyPower = (RelativeLayout) findViewById(R.id.layoutEmergencyPower);
		layoutEmergencyPower.setOnClickListener(this);

		mTextViewPowerNumber = (TextView) findViewById(R.id.textViewPowerNumber);
		// Shows the stored count; showPowerTimeOptions later replaces this text with the value
		// picked in the dialog.
		mTextViewPowerNumber.setText(String.valueOf(AppPreferences.getPowerButtonClickNumber(this)));

		mTextViewSelectedContacts = (TextView) findViewById(R.id.textViewSelectedContacts);
		if (selectedEmergencyContacts != null) {
			setContactText(mTextViewSelectedContacts);
		}

		mTextViewSelectedDoctors = (TextView) findViewById(R.id.textViewSelectedDoctors);
		if (selectedDoctorContacts != null) {
			setPreferredDoctors(mTextViewSelectedDoctors);
		}

		mTextViewEmergency = (TextView) findViewById(R.id.textViewEmergency);
		switch_powerButton = (SwitchCompat) findViewById(R.id.switch_power_button);
		switch_powerButton.setOnClickListener(this);
		// The saved state is restored before the change listener is attached below, so this call
		// does not write preferences, start the service or set the analytics flag.
		switch_powerButton.setChecked(AppPreferences.isEmergency(this));
		if (switch_powerButton.isChecked()) {
			mTextViewEmergency.setText("On");
		} else {
			mTextViewEmergency.setText("Off");
		}
		// On each change, stores the state under "emergency_button" and through
		// AppPreferences.setIsEmergency, starts or stops UpdateService, updates the label and
		// marks the power-button flag as changed.
		switch_powerButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				switch_powerButton.setChecked(isChecked);
				prefEdtorEmergency.putBoolean("emergency_button", isChecked);
				prefEdtorEmergency.commit();
                localyticsMap.put("Enable Power Button Updated", "Yes");
				if (isChecked) {
					Intent intent = new Intent(EmergencySettingsActivity.this,
							UpdateService.class);
					EmergencySettingsActivity.this.startService(intent);
					AppPreferences.setIsEmergency(mContext, true);
					mTextViewEmergency.setText("On");
				} else {
					Intent intent = new Intent(EmergencySettingsActivity.this,
							UpdateService.class);
					EmergencySettingsActivity.this.stopService(intent);
					mTextViewEmergency.setText("Off");
					AppPreferences.setIsEmergency(mContext, false);

				}
			}
		});

	}

	/**
	 * Joins the doctor names with a "Dr. " prefix; for example, names A and B give "Dr. A, Dr. B".
	 * A separator is added only when the text so far is non-empty, so there is no leading comma,
	 * and an empty list shows an empty string.
	 */
	private void setPreferredDoctors(TextView textViewSelectedDoctors) {
		String doctorName = "";

		for (ContactSRO contact : selectedDoctorContacts) {
			if (!TextUtils.isEmpty(doctorName)) {
				doctorName = doctorName + ", ";
			}
			doctorName = doctorName + "Dr. ";
			doctorName = doctorName + contact.getContactName();
		}
		textViewSelectedDoctors.setText(doctorName);

	}

	/**
	 * Same join without a prefix: A and B give "A, B". If the first name is empty, the text stays
	 * empty and the next name gets no comma in front of it.
	 */
	private void setContactText(TextView textViewSelectedContacts) {
		String contactName = "";
		for (ContactSRO contact : selectedEmergencyContacts) {
			if (!TextUtils.isEmpty(contactName)) {
				contactName = contactName + ", ";
			}
			contactName = contactName + contact.getContactName();
		}
		textViewSelectedContacts.setText(contactName);

	}

	/**
	 * Both contact rows pass through the dispatcher's permission check; the boolean chooses the
	 * doctor picker (true) or the emergency-contact picker (false).
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layoutEmergencyContacts:
			EmergencySettingsActivityPermissionsDispatcher.startContactSelectActivityWithCheck(this, false);

			break;
		case R.id.layoutEmergencyPreferredDoctor:
			EmergencySettingsActivityPermissionsDispatcher.startContactSelectActivityWithCheck(this, true);
			break;
		case R.id.layoutEmergencyPower:
			showPowerTimeOptions();
			break;
		}

	}

    /**
     * Reached only through the dispatcher once READ_CONTACTS is granted. The request codes 120 and
     * 122 must match the cases in onActivityResult. MonitorService is also started while
     * AppPreferences.getIsICSSDone is false.
     */
    @NeedsPermission(android.Manifest.permission.READ_CONTACTS)
    void startContactSelectActivity(boolean isDoctorSelected) {
        if (isDoctorSelected) {
            Intent intent = new Intent(this, DoctorContactsSelectionActivity.class);
            intent.putExtra("isDoctorSelect", true);
            startActivityForResult(intent, 120);
        } else {
            Intent intent = new Intent(this, EmergencyContactsSelectionActivity.class);
            intent.putExtra("isEmergencyContactSelect", true);
            startActivityForResult(intent, 122);
        }
        if(!AppPreferences.getIsICSSDone(mContext)){
            Intent contactSmsService = new Intent(getApplicationContext(), MonitorService.class);
            startService(contactSmsService);
        }
    }

    /**
     * The dispatcher calls this when the request is denied and the system no longer shows a
     * rationale, so the user is sent to the app settings screen with a message.
     */
    @OnNeverAskAgain(android.Manifest.permission.READ_CONTACTS)
    void onContactNeverAskAgainTapped(){
        RavenUtils.openAppSettingsScreen(this,getString( R.string.enable_contacts_permissions_msg));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which launches the pending picker if the permission
        // was granted.
        EmergencySettingsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Sends the collected flags as one event each time the activity stops. The second put
     * overwrites the first, so "Name Updated" is always sent as "No".
     */
    public  void onStop() {
        localyticsMap.put("Name Updated", "Yes");
        localyticsMap.put("Name Updated", "No");
        AnalyticsManager.sendLocalyticsEvent("Emergency Settings Updated", localyticsMap);
        super.onStop();
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Runs whatever the resultCode is, so even a cancelled picker reloads the list from the
		// database. Before and after the reload the joined text is compared, so the flag is set
		// only when the shown names change; for example, "Dr. A" becoming "Dr. A, Dr. B" marks the
		// doctors as updated.
		switch (requestCode) {
		case 120:
			String previousDoctors = mTextViewSelectedDoctors.getText().toString();
			// Clears the list in place, or creates it if null, so that the field is non-null
			// before addAll.
			if (selectedDoctorContacts != null) {
				selectedDoctorContacts.clear();
			}
			if (selectedDoctorContacts == null) {
				selectedDoctorContacts = new ArrayList<ContactSRO>();
			}
			// If the database returns null, the list stays empty and the text view keeps its old
			// names.
			if (selectedDoctorContacts != null && mDBAdapter.getSelectedDoctorContacts() != null) {
				selectedDoctorContacts.addAll(mDBAdapter
						.getSelectedDoctorContacts());
				setPreferredDoctors(mTextViewSelectedDoctors);
				if (!previousDoctors.equals(mTextViewSelectedDoctors.getText().toString())) {
                    localyticsMap.put("Preferred Doctors Updated", "Yes");
				}
			}
			break;

		case 122:
			String previousContacts = mTextViewSelectedContacts.getText().toString();
			if (selectedEmergencyContacts != null) {
				selectedEmergencyContacts.clear();
			}
			if (selectedEmergencyContacts == null) {
				selectedEmergencyContacts = new ArrayList<ContactSRO>();
			}
			// Same reload-and-compare steps as case 120, using the emergency contact list and text
			// view.
			if (selectedEmergencyContacts != null && mDBAdapter.getSelectedEmergencyContacts() != null) {
				selectedEmergencyContacts.addAll(mDBAdapter
						.getSelectedEmergencyContacts());
				setContactText(mTextViewSelectedContacts);
				if (!previousContacts.equals(mTextViewSelectedContacts.getText().toString())) {
                    localyticsMap.put("Emergency Contacts Updated", "Yes");
				}
			}
			break;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Offers counts 2 to 5. The chosen string is parsed into the "emergency_button_count"
	 * preference and shown as is; for example, which = 1 stores and shows 3.
	 */
	private void showPowerTimeOptions() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Number of times");

		final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item);

		arrayAdapter.add("2");
		arrayAdapter.add("3");
		arrayAdapter.add("4");
		arrayAdapter.add("5");

		builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				prefEdtorEmergency.putInt("emergency_button_count",
						Integer.valueOf(arrayAdapter.getItem(which)));
				prefEdtorEmergency.commit();
				mTextViewPowerNumber.setText(arrayAdapter.getItem(which));
                localyticsMap.put("Power Button Frequency Updated", "Yes");
			}
		});
		builder.show();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// When emergency mode is on but UpdateService is not running, the pressed-count preference
		// is reset to 0 before the service is started again.
		if(AppPreferences.isEmergency(this)) {
			if (isValderixServiceRunning() == false) {
				AppPreferences.setCountPowerButtonPressed(this, 0);
				Intent intent = new Intent(this, UpdateService.class);
				startService(intent);
			}
		}
	}

	/**
	 * Compares the class name of each running service that ActivityManager reports, up to
	 * Integer.MAX_VALUE entries, with UpdateService.
	 */
	private boolean isValderixServiceRunning() {
		ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (UpdateService.class.getName().equals(
					service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
}
