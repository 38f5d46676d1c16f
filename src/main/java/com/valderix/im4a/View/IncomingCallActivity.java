/*
 * Parses the intent's "payload" JSON once into mPayload, which every later step reads: the caller
 * name, the expiry check and the extras passed on accept. onCreate also registers a receiver for
 * VideoCallActivity's end-call broadcast, and onDestroy unregisters it. When that broadcast
 * arrives, the screen switches to its missed-call state. Either button cancels the call
 * notification and finishes the activity. Accept first starts VideoCallActivity with a bundle
 * built from the payload.
 */
package com.valderix.im4a.View;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;
import com.valderix.im4a.R;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rings for the "videoCallReceived" push. The push payload names the caller and the call; accepting
 * opens VideoCallActivity with those values, declining (or the caller ending the call) closes the
 * screen. A call older than two minutes, or one marked expired, shows as missed.
 */
public class IncomingCallActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The notification with this id is cancelled whichever button is pressed.
     */
    private static final int CALL_NOTIFICATION_ID = 380;

    private JSONObject mPayload;

    /**
     * An end-call broadcast does not close the screen; it turns it into the missed-call state,
     * leaving only the disconnect button.
     */
    private final BroadcastReceiver mEndCallReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showMissedCall();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the window show over the lock screen, turn the display on and keep it on while this
        // screen is up.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_incoming_call);

        String payload = getIntent().getStringExtra("payload");
        try {
            // An absent or empty payload parses as "{}", and bad JSON falls back to an empty
            // object. Either way, the opt* reads below return "" or 0 instead of throwing.
            mPayload = new JSONObject(TextUtils.isEmpty(payload) ? "{}" : payload);
        } catch (JSONException e) {
            mPayload = new JSONObject();
        }

        ImageView imgVwCaller = (ImageView) findViewById(R.id.imgVw_callerImage);
        String icon = getIntent().getStringExtra("nIcon");
        if (!TextUtils.isEmpty(icon)) {
            Picasso.with(this).load(icon).into(imgVwCaller);
        }
        findViewById(R.id.tv_button_continue).setOnClickListener(this);
        findViewById(R.id.tv_button_disconnect).setOnClickListener(this);

        // optLong gives 0 when "expiryTime" is missing, so such a call always shows as missed.
        // Example: with expiryTime at 10:00:00, a now of 10:02:30 is 2 whole minutes, which is not
        // more than 2, so the call still rings; at 10:03:00 it is 3 minutes and shows as missed.
        long expiryTime = mPayload.optLong("expiryTime");
        long now = System.currentTimeMillis();
        if (getIntent().getBooleanExtra("incoming_video_call_is_expired", false)
                || (now > expiryTime && TimeUnit.MILLISECONDS.toMinutes(now - expiryTime) > 2)) {
            showMissedCall();
        } else {
            ((TextView) findViewById(R.id.txtVw_callDetail)).setText(getString(R.string.str_video_call_initiated, getCallerName()));
        }

        IntentFilter filter = new IntentFilter(VideoCallActivity.INTENT_ACTION_BROADCAST_END_CALL);
        // From Android 13, registerReceiver accepts an export flag. RECEIVER_NOT_EXPORTED keeps
        // other apps' broadcasts from reaching this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mEndCallReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mEndCallReceiver, filter);
        }
    }

    private String getCallerName() {
        // trim removes the joining space when either part is empty. For example, an empty prefix
        // yields just the name, and both empty yield "".
        return (mPayload.optString("personPrefix") + " " + mPayload.optString("personName")).trim();
    }

    private void showMissedCall() {
        ((TextView) findViewById(R.id.txtVw_callDetail)).setText(getString(R.string.you_have_missed_call)
                + " " + getCallerName());
        // Hiding accept leaves disconnect as the only action, and it just finishes the activity.
        findViewById(R.id.tv_button_continue).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancelled before the branch, so accept and decline both clear the notification.
        notificationManager.cancel(CALL_NOTIFICATION_ID);
        if (v.getId() == R.id.tv_button_continue) {
            Bundle extraInformation = new Bundle();
            extraInformation.putBoolean("is_from_patient", true);
            extraInformation.putBoolean("is_subscriber_joining", true);
            extraInformation.putString("subscriber_name", getCallerName());
            // Only non-empty payload values are copied, so missing keys are left out of the bundle
            // rather than stored as empty strings.
            String[] keys = {"conversationCode", "doctorUid", "patientUid", "apiKey", "sessionId", "token", "feedbackMessageCode"};
            for (String key : keys) {
                if (!TextUtils.isEmpty(mPayload.optString(key))) {
                    extraInformation.putString(key, mPayload.optString(key));
                }
            }
            startActivity(new Intent(this, VideoCallActivity.class)
                    .putExtra("is_from_patient", true)
                    .putExtra("bundle_extra_information", extraInformation));
        }
        // Reached on both buttons, so this screen never stays behind the call screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; the receiver is registered unconditionally
        // there, so it is always unregistered here.
        unregisterReceiver(mEndCallReceiver);
        super.onDestroy();
    }
}
