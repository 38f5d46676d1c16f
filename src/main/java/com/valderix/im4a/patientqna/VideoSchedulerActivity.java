/*
 * Hosts the steps of booking an audio or video call: picking a time slot, confirming it, and
 * viewing or cancelling a booked appointment. onCreate reads the intent extras into fields, sets
 * the action bar title, and replaceFragment shows the first fragment chosen by the
 * fragmentTypeEnum extra. The fragments then report each step through
 * onRescheduleAppointmentRequested, which updates mCurrentFragmentEnum and either shows the next
 * fragment or returns a result to the caller and finishes. Along the way the analytics map records
 * which steps were reached, and onStop sends it as an event chosen by the current step.
 */
package com.valderix.im4a.patientqna;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.CallBack.ImRegister.RavenRegisterInterface;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.VideoSchedulingListener;
import com.valderix.im4a.View.FragmentVideoCallRequestStatus;
import com.valderix.im4a.View.VideoTimeSlotFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class VideoSchedulerActivity extends Hilt_VideoSchedulerActivity implements VideoSchedulingListener {

    /**
     * Intent extra key for a promo code; the value is forwarded to the confirmation fragment when
     * it is not empty.
     */
    public static String EXTRA_PROMO_CODE = "promoCode";

    String userName = "";

    /**
     * Set only by the presence of the packageType extra, whatever its value, and forwarded to
     * fragments as "isAlreadyPaid".
     */
    boolean isAlreadyPaid = false;

    /**
     * Starts with "No" for each step, and steps flip entries to "Yes"; it is sent whole from
     * onStop, so it holds the furthest point reached.
     */
    private ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    String mPromoCode = "";

    Menu menu;

    ActionBar actionBar;

    /**
     * Reported only as the "Scheduled Enabled" analytics value.
     */
    boolean isScheduleEnabled;

    /**
     * replaceFragment handles SHOW_TIME_SLOTS, TIMESLOT_FRAGMENT, RESCHEDULE_FRAGMENT and
     * SHOW_BOOKED_APPOINTMENTS for the first screen; onRescheduleAppointmentRequested handles
     * CONFIRM_VIDEO_SCHEDULE, VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY, RESCHEDULE_FRAGMENT and
     * VIDEO_APPOINTMENT_CANCELLED for later steps.
     */
    public enum FragmentTypeEnum {
        SHOW_TIME_SLOTS, TIMESLOT_FRAGMENT, RESCHEDULE_FRAGMENT, CONFIRM_VIDEO_SCHEDULE,
        SHOW_BOOKED_APPOINTMENTS, VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY, VIDEO_APPOINTMENT_CANCELLED;
    }

    String packageType = "";

    /**
     * Must be set from the fragmentTypeEnum extra before replaceFragment runs, since its equals
     * calls there and in onStop need a non-null value.
     */
    FragmentTypeEnum mCurrentFragmentEnum;

    /**
     * "V" (any case) gives video titles in setupActionBar, while the later titles test for exactly
     * "A" to show audio.
     */
    String consultationType = "", packageCode = "";

    boolean isFromPatient;

    private String corpCode = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.rav_push_activity_in, R.anim.scale_activity_down);
        setContentView(R.layout.activity_video_schedule);
        // Runs before setupActionBar because the title depends on consultationType read here.
        getBundleExtra();

        // The intent must carry extras: this line and replaceFragment dereference them directly,
        // and getBoolean yields false when the key is absent.
        isFromPatient = getIntent().getExtras().getBoolean("is_from_patient");
        setupActionBar();
        replaceFragment(getIntent().getExtras());
    }

    private Bundle getBundleExtra() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey("corpCode")) {
                this.corpCode = bundle.getString("corpCode");
            }

            if (bundle.containsKey("doctorProfileSlug")) {
                userName = bundle.getString("doctorProfileSlug");
            }

            if (bundle.containsKey("is_from_patient")) {
                isFromPatient = bundle.getBoolean("is_from_patient");
            }

            if (bundle.containsKey("fragmentTypeEnum")) {
                mCurrentFragmentEnum = (FragmentTypeEnum) bundle.getSerializable("fragmentTypeEnum");
            }

            if (bundle.containsKey("is_schedule_enabled")) {
                isScheduleEnabled = bundle.getBoolean("is_schedule_enabled");
            }

            // Only the key's presence is checked; its value is never read.
            if (bundle.containsKey("packageType")) {
                isAlreadyPaid = true;
            }

            if (bundle.containsKey("consultationType")) {
                consultationType = bundle.getString("consultationType");
            }

            if (bundle.containsKey(EXTRA_PROMO_CODE)) {
                mPromoCode = bundle.getString(EXTRA_PROMO_CODE);
            }

        }
        return bundle;
    }

    private void setupActionBar() {
        actionBar = getSupportActionBar();

        if (!isFromPatient) {
            RavenUtils.setupBasicActionBar(actionBar, this);

        } else {
            actionBar.setIcon(getResources().getDrawable(R.drawable.ab_logo));
        }
        // Any value other than "V" or "v", including the empty default, gets the audio title.
        if (consultationType.equalsIgnoreCase("V")) {
            actionBar.setTitle(
                    Html.fromHtml(
                            "<font color='" + "#000000" + "'>" + getString(R.string.schedule_video_call) + "</font>"));
        } else {
            actionBar.setTitle(
                    Html.fromHtml(
                            "<font color='" + "#000000" + "'>" + getString(R.string.schedule_audio_call) + "</font>"));
        }
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    // The confirmation fragment is added to the back stack, so up first returns to
                    // the slot list and only finishes the activity when the stack is empty.
                    if (fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    } else {
                        finish();
                    }
                    return true;
            }
        } catch (Exception e) {
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes into the intent's own extras bundle, adding the consultation type, paid flag and corp
     * code before it is passed to the fragment.
     */
    private void replaceFragment(Bundle bundle) {
        bundle.putString("consultationType", consultationType);
        if (isAlreadyPaid) {
            bundle.putBoolean("isAlreadyPaid", true);
        }

        if (null != this.corpCode) {
            bundle.putString("corpCode", this.corpCode);
        }

        if (mCurrentFragmentEnum.equals(FragmentTypeEnum.SHOW_TIME_SLOTS)) {
            // Passed as the string "true", not a boolean, to make the slot list view-only; no
            // analytics entries are set for this case.
            bundle.putString("readOnlyTimeSlots", "true");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, VideoTimeSlotFragment.newInstance(bundle))
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();

        } else if (mCurrentFragmentEnum.equals(FragmentTypeEnum.TIMESLOT_FRAGMENT)
                || mCurrentFragmentEnum.equals(FragmentTypeEnum.RESCHEDULE_FRAGMENT)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, VideoTimeSlotFragment.newInstance(bundle))
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
            // Seeds the scheduling event: the later steps start as "No" and are set to "Yes" in
            // onRescheduleAppointmentRequested.
            if (isScheduleEnabled) {
                localyticsMap.put("Scheduled Enabled", "Yes");
            } else {
                localyticsMap.put("Scheduled Enabled", "No");
            }
            localyticsMap.put("Date Selected", "No");
            localyticsMap.put("Time Selected", "No");
            localyticsMap.put("Appointment Booked", "No");

        } else if (mCurrentFragmentEnum.equals(FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS)) {
            supportInvalidateOptionsMenu();
            actionBar.setTitle(
                    Html.fromHtml(
                            "<font color='" + "#000000" + "'>" + getString(R.string.booked_appointment) + "</font>"));
            // A fresh map replaces the scheduling entries, so the cancellation event carries only
            // the "Appointment Cancelled" value.
            localyticsMap = new ArrayMap<>();
            localyticsMap.put("Appointment Cancelled", "No");
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, FragmentVideoCallRequestStatus.newInstance(bundle))
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
        }
    }

    /**
     * Returns RESULT_OK with both flags; paymentUrl is added only when it is non-empty, so callers
     * must treat a missing extra as no payment step.
     */
    void setResult(boolean isVideoBooked, boolean isAppointmentSkiped, String paymentUrl) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("video_scheduled_sucessfully", isVideoBooked);
        returnIntent.putExtra("video_appointment_skiped", isAppointmentSkiped);
        if (!TextUtils.isEmpty(paymentUrl)) returnIntent.putExtra("paymentUrl", paymentUrl);

        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onRescheduleAppointmentRequested(FragmentTypeEnum fragmentTypeEnum, Bundle bundle) {
        // Stored first because onStop uses the latest step to choose which analytics event to
        // send.
        this.mCurrentFragmentEnum = fragmentTypeEnum;
        bundle.putString("consultationType", consultationType);
        if (isAlreadyPaid) {
            bundle.putBoolean("isAlreadyPaid", true);
        }

        // The activity's corp code goes into the bundle first, so the fragment's value below is
        // adopted only when the activity had none.
        if (null != this.corpCode) {
            bundle.putString("corpCode", this.corpCode);
        }

        if (bundle.containsKey("corpCode")) {
            this.corpCode = bundle.getString("corpCode");
        }

        if (mCurrentFragmentEnum.equals(FragmentTypeEnum.CONFIRM_VIDEO_SCHEDULE)) {
            localyticsMap.put("Date Selected", "Yes");
            localyticsMap.put("Time Selected", "Yes");
            supportInvalidateOptionsMenu();
            if (consultationType.equals("A")) {
                actionBar.setTitle(Html
                        .fromHtml("<font color='" + "#000000" + "'>" + getString(R.string.confirm_audio_call) + "</font>"));
            } else {
                actionBar.setTitle(Html
                        .fromHtml("<font color='" + "#000000" + "'>" + getString(R.string.confirm_video_call) + "</font>"));
            }

            if(isAlreadyPaid) {
                bundle.putBoolean("isAlreadyPaid", true);
            }

            if(!TextUtils.isEmpty(mPromoCode)) {
                bundle.putString(EXTRA_PROMO_CODE, mPromoCode);
            }

            FragmentVideoCallRequestStatus fragmentVideoCallRequestStatus = FragmentVideoCallRequestStatus
                    .newInstance(bundle);
            // Added rather than replaced and put on the back stack, so the slot list underneath
            // returns on back or up.
            this.getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, fragmentVideoCallRequestStatus).addToBackStack(
                    FragmentVideoCallRequestStatus.class.getSimpleName()).commit();
        } else if (mCurrentFragmentEnum.equals(FragmentTypeEnum.VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY)) {
            localyticsMap.put("Appointment Booked", "Yes");
            // Booking ends the activity: the result reports a booked call with the payment URL
            // from the fragment's bundle, if any.
            setResult(true, false, bundle.getString("paymentUrl"));
        } else if (mCurrentFragmentEnum.equals(FragmentTypeEnum.RESCHEDULE_FRAGMENT)) {
            supportInvalidateOptionsMenu();
            if (consultationType.equals("A")) {
                actionBar.setTitle(Html
                        .fromHtml("<font color='" + "#000000" + "'>" + getString(R.string.schedule_audio_call) + "</font>"));
            } else {
                actionBar.setTitle(Html
                        .fromHtml("<font color='" + "#000000" + "'>" + getString(R.string.schedule_video_call) + "</font>"));
            }

            // Only patients get their options menu refreshed for the reschedule view.
            if (isFromPatient) {
                onPrepareOptionsMenu(menu);
            }
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, VideoTimeSlotFragment.newInstance(bundle))
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
        } else if (mCurrentFragmentEnum.equals(FragmentTypeEnum.VIDEO_APPOINTMENT_CANCELLED)) {
            localyticsMap.put("Appointment Cancelled", "Yes");
            // A cancellation also returns true for the first flag, with no payment URL, and
            // finishes.
            setResult(true, false, null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            RavenRegisterInterface mRaven = ImRegister.getAppInstance();

            // Runs on every stop, so the event can be sent more than once; SHOW_TIME_SLOTS sends
            // nothing, and a missing app instance ends in the empty catch.
            if (mCurrentFragmentEnum.equals(FragmentTypeEnum.CONFIRM_VIDEO_SCHEDULE)
                    || mCurrentFragmentEnum.equals(FragmentTypeEnum.VIDEO_APPOINTMENT_BOOKED_SUCESSFULLY)
                    || mCurrentFragmentEnum.equals(FragmentTypeEnum.TIMESLOT_FRAGMENT)
                    || mCurrentFragmentEnum.equals(FragmentTypeEnum.RESCHEDULE_FRAGMENT)) {
                mRaven.fireLocalyticsEventFromRaven("Video Scheduling", localyticsMap);
            }

            if (mCurrentFragmentEnum.equals(FragmentTypeEnum.SHOW_BOOKED_APPOINTMENTS)
                    || mCurrentFragmentEnum.equals(FragmentTypeEnum.VIDEO_APPOINTMENT_CANCELLED)) {
                mRaven.fireLocalyticsEventFromRaven("Video Appointment Cancelled", localyticsMap);
            }
        } catch (Exception e) {
        }
    }
}
