/*
 * Runs the emergency screen, which has four tap targets: open the nearby-ambulance screen, pick
 * one emergency contact to call, text all selected emergency contacts, or text all selected family
 * doctors. Contacts come from DBAdapter, which is created in onCreate and read again on every call
 * or SMS tap. When no contacts are stored, the tap opens the matching selection screen instead.
 * Steps that need a permission (calling, contact selection, location) go through
 * NewEmergencyFragmentPermissionsDispatcher, which calls back into callNumber,
 * startContactSelectActivity or callLocation once the permission is held. Each tap records a flag
 * in localyticsMap, and onStop sends the map as one analytics event.
 */
package com.valderix.core.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.valderix.core.activity.DoctorContactsSelectionActivity;
import com.valderix.core.activity.EmergencyContactsSelectionActivity;
import com.valderix.core.activity.NearbyAmbulanceActivity;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.GPSLocationReceiver;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.PermissionRationaleDialog;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoneInfo.MonitorService;

import java.util.ArrayList;
import java.util.HashMap;

import permissions.dispatcher.PermissionRequest;

public class NewEmergencyFragment extends com.valderix.im4a.View.BaseFragment implements View.OnClickListener {

	/**
	 * Shared by callContactsClicked and callNumber: the row index chosen in the dialog is looked
	 * up in this list as it was loaded on that tap.
	 */
	private ArrayList<ContactSRO> selectedEmergencyContactsList;
	private DBAdapter db;
	/**
	 * Stays null until callLocation succeeds, so every use checks it for null first; it is stopped
	 * in onDestroy.
	 */
	private GPSLocationReceiver locationReceiver;
	
	/**
	 * Click flags keyed by event name, each with the value "Yes". A repeated tap overwrites the
	 * same key, so each action appears at most once per send.
	 */
	private HashMap<String, String> localyticsMap=new HashMap<String, String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must exist before onActivityCreated and the click handlers run, because both read
		// contacts through it.
		db =new DBAdapter(getActivity());	
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loaded here and again on each call or SMS tap, so contacts picked later in the selection
		// screen are seen.
		selectedEmergencyContactsList = db.getSelectedEmergencyContacts();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.new_emergency, container, false);
		
		// Set before the location check below, because callLocation builds the receiver from
		// mContext; the contact dialog, callNumber and startContactSelectActivity use it as well.
		mContext=getActivity();
		
		RelativeLayout showNearbyAmbulance = (RelativeLayout) rootView.findViewById(R.id.rltEN_showNearbyAmbulance);
		showNearbyAmbulance.setOnClickListener(this);

		RelativeLayout callEmergencyContact = (RelativeLayout) rootView.findViewById(R.id.rltCallEmergencyContact);
		callEmergencyContact.setOnClickListener(this);
		
		RelativeLayout smsEmergencyContact = (RelativeLayout) rootView.findViewById(R.id.rltSmsEmergencyContact);
		smsEmergencyContact.setOnClickListener(this);
		
		RelativeLayout smsFamilyDoctors = (RelativeLayout) rootView.findViewById(R.id.rltSmsFamilyDoctors);
		smsFamilyDoctors.setOnClickListener(this);
		// Location is asked for as soon as the view exists. Without the permission
		// locationReceiver stays null, and the SMS buttons then send texts without coordinates.
		NewEmergencyFragmentPermissionsDispatcher.callLocationWithCheck(this);

		return rootView;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rltEN_showNearbyAmbulance:
				localyticsMap.put("Find Ambulance Clicked", "Yes");
				// The ambulance screen needs no permission or stored contacts, so it opens
				// straight away.
				Intent showNearbyAmbulance = new Intent(getActivity(), NearbyAmbulanceActivity.class);
				startActivity(showNearbyAmbulance);
				break;

			case R.id.rltCallEmergencyContact:
				callContactsClicked();
				break;

			case R.id.rltSmsEmergencyContact:
				smsContactClicked();
				break;

			case R.id.rltSmsFamilyDoctors:
			smsDoctorClicked();
			break;

			default:
				break;
		}
	}

	/**
	 * Texts every selected family doctor in one message. The first stored number of each contact
	 * is joined with ';' into a single smsto: recipient list, so numbers 111 and 222 become
	 * "111;222;", which is then trimmed to "111;222". With no doctors selected, the doctor
	 * selection screen opens (after the contacts permission check) and nothing is sent.
	 */
	private void smsDoctorClicked() {
		localyticsMap.put("SMS Family Doctors Clicked", "Yes");

		ArrayList<ContactSRO> selectedDoctorsList = db
				.getSelectedDoctorContacts();

		if (selectedDoctorsList == null || selectedDoctorsList.size() == 0) {
			NewEmergencyFragmentPermissionsDispatcher.startContactSelectActivityWithCheck(NewEmergencyFragment.this, true);
			return;
		}

		StringBuilder mobileNumberBuilder = new StringBuilder("");
		for (ContactSRO contact : selectedDoctorsList) {
			String mobileNumber = contact.getPhoneNumbers().get(0);
			mobileNumberBuilder.append(mobileNumber).append(";");
		}

		// Drops the trailing ';'. The list is non-empty here, so the builder always ends with one.
		String toMobileNumbers = mobileNumberBuilder.substring(0,
				mobileNumberBuilder.length() - 1);

		// Adds coordinates when a location can be read; otherwise sends without them and, when a
		// receiver exists, also offers location settings.
		if (locationReceiver != null && locationReceiver.canGetLocation()) {

			double latitude = locationReceiver.getLattitude();
			double longitude = locationReceiver.getLongitude();

			// The message_with_latlong format string is filled with, in order, the message
			// content, latitude, longitude and message body.
			String message_with_LatLong = String.format(getResources().getString(R.string.message_with_latlong), getResources().getString(R.string.message_content),
					latitude, longitude, getResources().getString(R.string.message_body));

			// ACTION_SENDTO opens an SMS composer with the recipients and body filled in; the user
			// still presses send.
			Uri sendSmsTo = Uri.parse("smsto:" + toMobileNumbers);
			Intent intent = new Intent(Intent.ACTION_SENDTO, sendSmsTo);
			intent.putExtra("sms_body", message_with_LatLong);

			startActivity(intent);
		} else {
			sendSmsWithoutLocation(toMobileNumbers);
		}
	}

	/**
	 * Follows the same flow as smsDoctorClicked, but for emergency contacts. It reloads the shared
	 * selectedEmergencyContactsList and wraps the located send in a try block; an exception there
	 * is only printed, so no composer opens.
	 */
	private void smsContactClicked() {
		localyticsMap.put("SMS Emergency Contacts Clicked", "Yes");
		selectedEmergencyContactsList = db.getSelectedEmergencyContacts();

		if (selectedEmergencyContactsList == null || selectedEmergencyContactsList.size() == 0) {
			NewEmergencyFragmentPermissionsDispatcher.startContactSelectActivityWithCheck(NewEmergencyFragment.this, false);
			return;
		}

		StringBuilder mobileNumberBuilder = new StringBuilder("");
		for (ContactSRO contact : selectedEmergencyContactsList) {
			String mobileNumber = contact.getPhoneNumbers().get(0);
			mobileNumberBuilder.append(mobileNumber).append(";");
		}
		
		String toMobileNumbers = "";
		if(mobileNumberBuilder.length()>0){
			toMobileNumbers = mobileNumberBuilder.substring(0, mobileNumberBuilder.length() - 1);
		}
		
		if (locationReceiver != null && locationReceiver.canGetLocation()) {
			try{
                double latitude = locationReceiver.getLattitude();
                double longitude = locationReceiver.getLongitude();

                String message_with_LatLong = String.format(getResources().getString(R.string.message_with_latlong), getResources().getString(R.string.message_content),
                        latitude, longitude, getResources().getString(R.string.message_body));

                Uri sendSmsTo = Uri.parse("smsto:" + toMobileNumbers);
                Intent intent = new Intent(Intent.ACTION_SENDTO, sendSmsTo);
                intent.putExtra("sms_body", message_with_LatLong);
                startActivity(intent);	
			}catch (Exception ex){
				ex.printStackTrace();
			}
		}
		else {
			sendSmsWithoutLocation(toMobileNumbers);
		}
	}

	/**
	 * Fallback message with no coordinates: message_content and message_body joined by one space.
	 * After the composer opens, the settings alert appears only when a receiver exists, meaning
	 * permission was granted but no location could be read.
	 */
	private void sendSmsWithoutLocation(String toMobileNumbers) {
		String message = getResources().getString(R.string.message_content) + " " + getResources().getString(R.string.message_body);
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + toMobileNumbers));
		intent.putExtra("sms_body", message);
		startActivity(intent);
		if (locationReceiver != null) {
			locationReceiver.showSettingsAlert();
		}
	}

	/**
	 * Reloads the emergency contacts and lists their names in a dialog. The tapped row goes
	 * through the CALL_PHONE check to callNumber. With no contacts, the emergency contact
	 * selection screen opens instead.
	 */
	private void callContactsClicked() {
		localyticsMap.put("Call Emergency Contacts Clicked", "Yes");
		selectedEmergencyContactsList = db.getSelectedEmergencyContacts();

		if (selectedEmergencyContactsList == null || selectedEmergencyContactsList.size() == 0) {
			NewEmergencyFragmentPermissionsDispatcher.startContactSelectActivityWithCheck(NewEmergencyFragment.this,false);
			return;
		}

		// Entry i holds the name of contact i, so a dialog row position is also that contact's
		// index in selectedEmergencyContactsList.
		final String[] filterStrings = new String[selectedEmergencyContactsList.size()];
		
		if(selectedEmergencyContactsList!=null){
			int y=0;
			for (ContactSRO ro : selectedEmergencyContactsList) {
				filterStrings[y]=ro.getContactName();
				
				y++;
			}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
			builder.setTitle("Choose Contact");
			builder.setItems(filterStrings, new DialogInterface.OnClickListener() {
			    @Override
			    public void onClick(DialogInterface dialog, int which) {
					// When CALL_PHONE is missing, this index is held by the dispatcher and used
					// only after the permission result arrives, so it still refers to the list
					// loaded on this tap.
					NewEmergencyFragmentPermissionsDispatcher.callNumberWithCheck(NewEmergencyFragment.this,which);
			    }
			});
			builder.create().show();
		}
		
	}

    /**
     * Dials the contact at the given index with ACTION_CALL, which places the call directly and
     * needs CALL_PHONE; the dispatcher calls this only once that permission is held. The contact's
     * selected number is used first. When that is empty, the first stored number is used, and with
     * no stored numbers nothing is dialled.
     */
    void callNumber(int counter) {

	    ContactSRO contact =
				selectedEmergencyContactsList.get(counter);
	    
	    if(!"".equalsIgnoreCase(contact.getSelectedPhoneNumber())){
	    	String mobileNumberToCall = contact.getSelectedPhoneNumber();
		    Intent callEmergencyContactIntent = new Intent(Intent.ACTION_CALL);
		    callEmergencyContactIntent.setData(Uri.parse("tel:" + mobileNumberToCall));
		    startActivity(callEmergencyContactIntent);
	    }else{
	    	if(contact.getPhoneNumbers()!=null && contact.getPhoneNumbers().size()!=0){
	    		String mobileNumberToCall = contact.getPhoneNumbers().get(0);
			    Intent callEmergencyContactIntent = new Intent(Intent.ACTION_CALL);
			    callEmergencyContactIntent.setData(Uri.parse("tel:" + mobileNumberToCall));
			    startActivity(callEmergencyContactIntent);
	    	}
	    }

		// The device id is stored after every attempt when it can be read, whether or not a
		// number was dialled.
		try {
			TelephonyManager tManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId needs phone-state permission. A SecurityException is caught before the
			// save, so the stored value stays as it was.
			String imeiNumber = tManager.getDeviceId();
			AppPreferences.setDeviceImeiNumber(getActivity(),imeiNumber);
		} catch (SecurityException ex) {
			ex.printStackTrace();
		}
    }

    /**
     * Opens the doctor or emergency selection screen, each with its own boolean extra set to true;
     * it runs only once READ_CONTACTS is held. MonitorService is then started unless
     * AppPreferences.getIsICSSDone returns true.
     */
    void startContactSelectActivity(boolean isDocter) {

	    if(isDocter){
	    	Intent it = new Intent(mContext,
	    			DoctorContactsSelectionActivity.class);
			it.putExtra("isDoctorSelect", true);
			startActivity(it);
	    }else{
	    	Intent it = new Intent(mContext,
    				EmergencyContactsSelectionActivity.class);
    		it.putExtra("isEmergencyContactSelect", true);
    		startActivity(it);
	    }

		if (!AppPreferences.getIsICSSDone(mContext)) {
			mContext.startService(new Intent(mContext,
					MonitorService.class));
		}
    }

	/**
	 * Called when the contacts permission is denied and the system will no longer prompt for it;
	 * sends the user to the app's settings with the phonereason text.
	 */
	void onContactNeverAskAgainTapped() {
		RavenUtils.openAppSettingsScreen(mContext, getString(R.string.phonereason));
	}

	/**
	 * Runs when location permission is already held or has just been granted. A constructor
	 * exception is caught and leaves locationReceiver null, so the SMS actions send without
	 * coordinates.
	 */
	void callLocation() {
		try{
			locationReceiver = new GPSLocationReceiver(mContext);
		}catch(Exception ex){
			ex.printStackTrace();
		}

	}

	void showRationaleForLocation(PermissionRequest request) {
		// Calling proceed on the passed request asks for location permission again, while cancel
		// does nothing.
		PermissionRationaleDialog permissionRationaleDialog = new PermissionRationaleDialog(getActivity(),0,getString(R.string.locationreason),request);
		permissionRationaleDialog.show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Lets the dispatcher match the request code and run the pending call, the contact
		// selection or callLocation.
		NewEmergencyFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}

	void onCallNeverAskAgainTapped() {
		// Called when CALL_PHONE is denied and the system will no longer prompt for it; opens the
		// app's settings screen.
		RavenUtils.openAppSettingsScreen(getActivity(),"To call your loved ones in case of an emergency, allow Valderix make calls.");
	}

	/** let's track emergency Fragment Screen view in Localytics **/
	@Override
	public void onStop() {
		// Sent at every stop. The map is cleared after each send, so each click is reported once.
		AnalyticsManager.sendLocalyticsEvent("Emergency Screen Viewed",localyticsMap);
		localyticsMap.clear();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	    // Stops location updates. The receiver is null if permission was never granted or its
	    // creation failed.
	    if (locationReceiver != null)
			locationReceiver.stopUsingGPS();

	}
}
