/*
 * Runs a sticky background service that listens for screen-on and screen-off broadcasts and, on
 * each start command, compares a stored power-button press count against a configured threshold.
 * When the threshold is reached, the count is reset. If emergency action is allowed, the current
 * location is put into an emergency text, which is sent to each selected contact's first phone
 * number and followed by a call to the first contact; otherwise the text is only shown as a toast.
 * The screen receiver is registered in onCreate and removed in onDestroy, and onTaskRemoved
 * schedules an alarm that restarts the service after its task is removed.
 */
package com.valderix.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.ui.activity.SplashActivity;
import com.valderix.phoenix.R;

import java.util.ArrayList;

public class UpdateService extends Service {

    /**
     * The same instance is registered in onCreate and again in onStartCommand when the restart
     * alarm from onTaskRemoved starts the service.
     */
    private ScreenStateReceiver screenStateReceiver = new ScreenStateReceiver();
    IntentFilter screenStateFilter;
    GPSLocationReceiver locationReceiver;
    private Context mContext ;
    /**
     * These start at 0.0 and keep the last fix read, so the message carries zeros if no location
     * has ever been available.
     */
    double latitude = 0.0;
    double longitude = 0.0;
    private DBAdapter dbAdapter;
    /**
     * Stays null until a database read returns a list, and keeps the previous list if a later read
     * returns null.
     */
    private ArrayList<ContactSRO> mSelectedEmergencyContacts;

    /**
     * Created with the service on the thread that constructs it, so the delayed runnable posted
     * from onTaskRemoved runs on that thread's looper.
     */
    final Handler handler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        screenStateFilter = new IntentFilter();
        // Built once here and reused by every start command, by the SMS path and by onDestroy,
        // which stops its location use.
        locationReceiver = new GPSLocationReceiver(mContext);
        // Filter for screen on and screen off events
        screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
        screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenStateReceiver, screenStateFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(screenStateReceiver);
        locationReceiver.stopUsingGPS();
    }

    /**
     * Returns START_STICKY, so the system recreates the service after killing it; the intent
     * passed then can be null, which is why it is checked before reading the extra.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent != null && intent.hasExtra("callType")) {
            String calledFrom = intent.getStringExtra("callType");
            // Only a restart scheduled by onTaskRemoved carries callType Alarm, and that path
            // registers the screen receiver here in addition to onCreate.
            if(calledFrom.equals("Alarm")) {
                registerReceiver(screenStateReceiver, screenStateFilter);
            }
        }
        // Example: with a threshold of 3 and a stored count of 3, the count is reset to 0 and the
        // emergency branch runs; with a count of 2, this start does nothing further.
        if (AppPreferences.getCountPowerButtonPressed(this) >= AppPreferences.getPowerButtonClickNumber(mContext)) {
            AppPreferences.setCountPowerButtonPressed(this,0);
            if(AppPreferences.getIsEmergencyActionAllowed(mContext)) {
                try {
                    dbAdapter = new DBAdapter(mContext);
                    // The database is queried once for the null check and again for the value that
                    // is kept.
                    if(dbAdapter.getSelectedEmergencyContacts() != null){
                        mSelectedEmergencyContacts = dbAdapter.getSelectedEmergencyContacts();
                    }
                    // Contacts with no phone numbers are skipped by the SMS loop, and the call
                    // goes only to the first contact's first number, if it has one.
                    if (mSelectedEmergencyContacts!= null && mSelectedEmergencyContacts.size() > 0) {
                        sendSmsAndCreateNotification(mSelectedEmergencyContacts);
                        ArrayList<String> phoneNumbers = mSelectedEmergencyContacts
                                .get(0).getPhoneNumbers();
                        if(phoneNumbers.size() > 0) {
                            callSelectedEmergencyContact(phoneNumbers.get(0));
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the database read, the sending or the call is printed and
                    // swallowed, so the service still returns START_STICKY.
                    e.printStackTrace();
                }
            } else {
                // When emergency action is not allowed, the same message is built and only shown
                // as a long toast, and nothing is sent.
                if(locationReceiver.canGetLocation()) {
                    latitude = locationReceiver.getLattitude();
                    longitude = locationReceiver.getLongitude();
                    locationReceiver.stopUsingGPS();
                }
                String emergencyMessage = String.format(getResources().getString(R.string.emergency_sms), getResources().getString(R.string.web_map_link), latitude, longitude, getResources().getString(R.string.app_download_link));
                Toast.makeText(mContext, emergencyMessage, Toast.LENGTH_LONG).show();
            }
        }
        return START_STICKY;
    }

    /**
     * Reads the location once and stops further GPS use, then splits the message into SMS parts
     * and sends them to every contact that has a number.
     */
    private void sendSmsAndCreateNotification(ArrayList<ContactSRO> mSelectedEmergencyContacts){
        if(locationReceiver.canGetLocation()) {
            latitude = locationReceiver.getLattitude();
            longitude = locationReceiver.getLongitude();
            locationReceiver.stopUsingGPS();
        }

        final String SENT = "SMS_SENT";
        final String DELIVERED = "SMS_DELIVERED";
        String emergencyMessage = String.format(getResources().getString(R.string.emergency_sms), getResources().getString(R.string.web_map_link), latitude, longitude, getResources().getString(R.string.app_download_link));
        try {
            final SmsManager sm = SmsManager.getDefault();
            // divideMessage splits text longer than one SMS; a message needing 3 parts gets 3 sent
            // intents and 3 delivery intents, one for each part.
            final ArrayList<String> parts = sm.divideMessage(emergencyMessage);
            final int numParts = parts.size();
            for(ContactSRO contact: mSelectedEmergencyContacts) {
                ArrayList<String> phoneNumbers = contact.getPhoneNumbers();
                if(phoneNumbers.size() > 0) {
                    String phoneNumber = phoneNumbers.get(0);
                    final ArrayList<PendingIntent> parcelableArrayList_DELIVERED = new ArrayList<PendingIntent>();
                    final ArrayList<PendingIntent> parcelableArrayList_SENT = new ArrayList<PendingIntent>();
                    // The same request code and action yield one PendingIntent per action, so
                    // every part and every contact reports through the same sent and delivered
                    // broadcasts.
                    final PendingIntent sentPI = PendingIntent.getBroadcast(this, 0,
                            new Intent(SENT), Utils.getFlags(0));
                    final PendingIntent deliveredPI = PendingIntent.getBroadcast(this, 0,
                            new Intent(DELIVERED), Utils.getFlags(0));


                    for (int i = 0; i < numParts; i++) {
                        parcelableArrayList_SENT.add(sentPI);
                        parcelableArrayList_DELIVERED.add(deliveredPI);
                    }

                    sm.sendMultipartTextMessage(phoneNumber, null, parts,
                            parcelableArrayList_SENT, parcelableArrayList_DELIVERED);
                }
            }

            // When the SMS has been delivered
            registerReceiver(new BroadcastReceiver(){
                @Override
                public void onReceive(Context arg0, Intent arg1) {
                    // A new delivery receiver is registered on each call to this method; on
                    // RESULT_OK it builds an auto-cancelling notification object together with an
                    // intent for SplashActivity.
                    switch (getResultCode())
                    {
                        case Activity.RESULT_OK:
                            Notification notification = new Notification(
                                    android.R.drawable.sym_action_chat, "Valderix",
                                    System.currentTimeMillis());
                            Context context = getApplicationContext();
                            Intent notificationIntent = new Intent(context,
                                    SplashActivity.class);
                            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            notification.flags |= Notification.FLAG_AUTO_CANCEL;
                            break;
                    }
                }

            }, new IntentFilter(DELIVERED));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * NEW_TASK is needed because the call activity is started from a service context rather than
     * from an activity.
     */
    private void callSelectedEmergencyContact(String emergencyPhoneNumber){
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:"+emergencyPhoneNumber));
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(callIntent);
    }

    @Override
    public IBinder onBind(Intent arg0)
    {
        return null;
    }

    /**
     * Waits 4000 ms and then sets an exact wake-up alarm for another 4000 ms, so the service
     * restarts about 8 seconds after its task is removed.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        handler.postDelayed(new Runnable() {
            @SuppressLint("NewApi")
            @Override
            public void run() {
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                Intent restartService = new Intent(getApplicationContext(),
                        UpdateService.class);
                // The extra tells onStartCommand that this start came from the restart alarm.
                restartService.putExtra("callType", "Alarm");
                restartService.setPackage(getPackageName());
                restartService.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 1 and FLAG_ONE_SHOT make the pending intent usable for a single
                // delivery.
                PendingIntent restartServicePending = PendingIntent.getService(getApplicationContext(), 1, restartService, Utils.getFlags(PendingIntent.FLAG_ONE_SHOT));
                // If getService returns no pending intent, no alarm is set and the service is not
                // restarted.
                if (null != restartServicePending) {
                    alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + 4000, restartServicePending);
                }
            }
        }, 4000);
    }
}
