/*
 * Shows a waiting screen while a doctor is asked to accept an instant consultation, with the
 * doctor's profile, rotating health quotes and a flip-card countdown. The profile comes from the
 * launch intent; when it is absent, it is fetched from the server by conversation code before the
 * UI and timers start. A java.util.Timer schedules one tick per second, which is posted to the
 * main thread as doA. Each tick updates remainingSec and remainingMin and starts the first half of
 * a card flip; onAnimationEnd writes the digits and shows the retry button once the count reaches
 * zero. Accept or reject broadcasts move the user into chat or to the transfer screen, whose
 * result restarts the countdown with a new doctor. Analytics keys build up in localyticsMap and
 * are sent from onStop.
 */
package com.valderix.core.ui.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.ui.smoothProgressBar.SmoothProgressBar;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener for the retry button and its own animation listener for
 * all four flip halves, so onClick and onAnimationEnd tell the cases apart by view id and by
 * animation identity.
 */
public class ConnectingDoctorActvity extends Hilt_ConnectingDoctorActvity implements View.OnClickListener, Animation.AnimationListener {
    /**
     * Broadcast actions handled by ICConnectionReceiver: the first sends the user to chat and the
     * second opens the transfer screen. The receiver is registered as not exported, so only
     * broadcasts from inside this app reach it.
     */
    public static String INTENT_ACTION_IC_ACCEPTED_CALL = "com.valderix.core.IC.AcceptedCall";
    public static String INTENT_ACTION_IC_REJECTED_CALL = "com.valderix.core.IC.RejectedCall";
    /**
     * Request code for InstantConnectTranferDocActivity; onActivityResult acts only on RESULT_OK
     * with this code.
     */
    static int REQUEST_TRANSFER_IC_OTHER_DOC = 10001;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    Button btn_retry;
    /**
     * Seconds still to hand out to doA ticks. startCountdownTimer sets it to the total, and each
     * tick lowers it by one until it reaches zero.
     */
    int currentCountdown;
    CustomFontTextView doctorAliasInitials;
    CustomFontTextView doctorEducation;
    CustomFontTextView doctorName;
    CustomFontTextView doctorPrimaryPractice;
    ICConnectionReceiver icConnectionReceiver;
    RoundedImage imageOfDoctor_select;
    IntentFilter intentFilter;
    RelativeLayout layoutBackAction;
    MinDoctorProfileSRO mDocProfile;
    private String mDocUserName;
    private ProgressBar mProgresBar;
    private FrameLayout mProgressLayout;
    SmoothProgressBar progBar_connecting;
    ProgressBar progBar_connectingToDoc;
    ProgressDialog progressDialog;
    RelativeLayout relLyt_connectingToDoc;
    RelativeLayout relLyt_txtPicInitials;
    /**
     * remainingSec is the value shown on the seconds card and remainingMin is remainingSec / 60.
     * Both are written by doA and read by onAnimationEnd when the digits change mid-flip.
     */
    private int remainingMin;
    private int remainingSec;
    private TextView tvMinuteOnes;
    private TextView tvMinuteTens;
    private TextView tvSecondOnes;
    private TextView tvSecondTens;
    CustomFontTextView tv_doctor_consultation_charge;
    CustomFontTextView txtVw_actionBarTitle;
    CustomFontTextView txtVw_connectingToDoc;
    CustomFontTextView txtVw_exp;
    CustomFontTextView txtVw_helped;
    CustomFontTextView txtVw_please_wait;
    CustomFontTextView txtVw_quote;
    Runnable updateQuoteRunnable;
    private Animation secToMiddle;
    private Animation secFromMiddle;
    private Animation minToMiddle;
    private Animation minFromMiddle;
    private CardView cardMin;
    private CardView cardSec;
    String consultationType = "";
    String packageCode = "";
    String conversationCode = "";
    Handler mHandler = new Handler();
    ConnectivityChangeReceiver connectivityChangeReceiver = new ConnectivityChangeReceiver();
    Handler updateQuoteHandler = new Handler();
    /**
     * Wait length in milliseconds. Every source (bundle, server, transfer result) supplies
     * seconds, which are multiplied by 1000, and a zero or negative value falls back to this 60000
     * ms default.
     */
    long expiryTime = 60 * 1000;
    private String source = "";
    /**
     * This no-argument Handler is created while the activity is constructed on the main thread, so
     * ticks posted through it touch views on the UI thread. countdownTimer's tasks run on the
     * timer's own background thread and only post.
     */
    Handler countdownHandler = new Handler();
    Timer countdownTimer = new Timer();
    String mSourceForLocalytics = "";
    String mQuestionType = "";
    /**
     * Analytics attributes sent as a single event from onStop. A later put overwrites an earlier
     * value for the same key; for example, "Call Initiated" changes to "Yes" on an accepted
     * broadcast.
     */
    public ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    /**
     * One countdown tick, run on the main thread. While currentCountdown is above zero, the tick
     * copies it into remainingSec and then lowers it. Traced for 60 s: tick 0 shows 60 (no visible
     * change from 1:00), tick 1 shows 59, and tick 59 shows 1 and leaves currentCountdown at 0.
     */
    final Runnable doA = new Runnable() {

        @Override
        public void run() {
            // Once currentCountdown is used up, a tick only lowers remainingSec, so the final
            // scheduled tick shows 0 instead of repeating 1.
            if (currentCountdown == 0) {
                remainingSec -= 1;
                remainingMin = remainingSec / 60;
                // Clearing first lets the flip restart even if the previous one is still running.
                // The digits change only when secToMiddle ends (see onAnimationEnd), so the new
                // value appears at the middle of the flip.
                cardSec.clearAnimation();
                cardSec.setAnimation(secToMiddle);
                cardSec.startAnimation(secToMiddle);

                // The minute card flips only when its ones digit would change. Going from 60 to 59
                // seconds turns 1 into 0, but 59 to 58 leaves it at 0. parseInt relies on the card
                // holding the single digit this class wrote.
                if (Integer.parseInt(tvMinuteOnes.getText().toString()) != remainingMin % 10) {
                    cardMin.clearAnimation();
                    cardMin.setAnimation(minToMiddle);
                    cardMin.startAnimation(minToMiddle);
                }
                return;
            }

            remainingSec = currentCountdown;
            remainingMin = remainingSec / 60;
            currentCountdown = currentCountdown - 1;

            cardSec.clearAnimation();
            cardSec.setAnimation(secToMiddle);
            cardSec.startAnimation(secToMiddle);

            if (Integer.parseInt(tvMinuteOnes.getText().toString()) != remainingMin % 10) {
                cardMin.clearAnimation();
                cardMin.setAnimation(minToMiddle);
                cardMin.startAnimation(minToMiddle);
            }
        }
    };

    /**
     * setUpActionBar must run before loadDataIntoUI, which writes the custom action bar title.
     * With a profile in the intent the screen starts at once; otherwise a spinner shows until the
     * getInstantInfo response runs the same three steps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting_doctor);
        setUpElements();
        getDataFromBundle();
        setUpActionBar();
        if (mDocProfile != null) {
            relLyt_connectingToDoc.setVisibility(View.VISIBLE);
            progBar_connectingToDoc.setVisibility(View.GONE);
            loadDataIntoUI();
            startConnectionTimer();
            initializeFields();
        } else {
            progBar_connectingToDoc.setVisibility(View.VISIBLE);
            relLyt_connectingToDoc.setVisibility(View.GONE);
            getInstantInfo();
        }

        // Receivers are registered on both branches, so accept and reject broadcasts and
        // connectivity changes are handled even while the profile is still loading. onDestroy
        // unregisters both.
        registerReceivers();
    }

    private void registerReceivers() {
        icConnectionReceiver = new ICConnectionReceiver();
        intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_ACTION_IC_ACCEPTED_CALL);
        intentFilter.addAction(INTENT_ACTION_IC_REJECTED_CALL);

        if (icConnectionReceiver != null && intentFilter != null) {
            // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from reaching the
            // accept/reject receiver. The connectivity receiver below listens for the system
            // connectivity action.
            registerReceiver(icConnectionReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        if (connectivityChangeReceiver != null)
            registerReceiver(connectivityChangeReceiver, new IntentFilter(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Looks up the consultation by conversation code. After a transport failure or a non-success
     * HTTP code the screen tells the user and closes, as for a non-200 status.
     */
    private void getInstantInfo() {
        Map<String, String> params = new ArrayMap<>();
        params.put("code", conversationCode);
        params.put("codeType", "conv");

        Valderix.getApiService().getInstantConsultationInfo(params).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    parseInstantInfoResponse(response.body());
                } else {
                    Utils.showToast(ConnectingDoctorActvity.this, getString(R.string.something_went_wrong));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Utils.showToast(ConnectingDoctorActvity.this, getString(R.string.something_went_wrong));
                finish();
            }
        });
    }

    /**
     * Runs on the main thread, as a Retrofit callback does on Android by default. On status "200"
     * it fills the fields the intent would otherwise have supplied, then starts the screen the
     * same way onCreate does when it has a profile. A parse or mapping error is only printed, and
     * the loading spinner stays.
     */
    private void parseInstantInfoResponse(String response) {
        Log.d("parseDocDetailResponse", response);
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
            JSONObject statusObj = jsonObject.getJSONObject("status");
            if (statusObj.optString("code").equals("200")) {
                mDocProfile = LoganSquare.parse(jsonObject.getJSONObject("user").toString(), MinDoctorProfileSRO.class);
                mDocUserName = mDocProfile.getUsername();
                packageCode = jsonObject.optString("packageCode");
                source = jsonObject.optString("source");
                consultationType = jsonObject.optString("consultType");
                mQuestionType = jsonObject.optString("qType");
                // expiryDurSec is in seconds, and optLong gives 0 for a missing key. For example,
                // 90 becomes 90000 ms, while a missing or 0 value becomes the 60000 ms default.
                expiryTime = jsonObject.optLong("expiryDurSec");
                if (expiryTime > 0) {
                    expiryTime = expiryTime * 1000;
                } else {
                    expiryTime = 60 * 1000;
                    // The default time is 60 seconds
                }
                loadDataIntoUI();
                startConnectionTimer();
                initializeFields();
            } else {
                Utils.showToast(ConnectingDoctorActvity.this, statusObj.optString("message"));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the quote rotation and seeds the analytics map with defaults that later events
     * overwrite. The runnable posts itself again every 15 s, so it keeps running until onDestroy
     * removes it. The first change comes 15 s after this call, because loadDataIntoUI already set
     * an initial quote.
     */
    private void initializeFields() {
        updateQuoteRunnable = new Runnable() {
            @Override
            public void run() {
                Random rand = new Random();
                String[] healthQuoteList = PhxConstants.healthQuoteList;
                int randomIndex = rand.nextInt(healthQuoteList.length);
                txtVw_quote.setText(healthQuoteList[randomIndex]);
                updateQuoteHandler.postDelayed(this, 15 * 1000);
            }
        };
        updateQuoteHandler.postDelayed(updateQuoteRunnable, 15 * 1000);

        // "Partner" becomes "Yes" only when the question type is "Partner Instant" and the saved
        // partner JSON holds a "code" key; the JSON's "name" is then logged as the partner name.
        // An exception while parsing leaves the "Partner" key unset.
        if (!TextUtils.isEmpty(mQuestionType) && mQuestionType.equalsIgnoreCase("Partner Instant")) {
            String partnerJSON = AppPreferences.getPartnerICJSON(ConnectingDoctorActvity.this);
            try {
                if (!TextUtils.isEmpty(partnerJSON) && !partnerJSON.equals("null")) {
                    JSONObject partnerJSONObject = new JSONObject(partnerJSON);
                    if (partnerJSONObject.has("code")) {
                        String label = partnerJSONObject.optString("name");
                        localyticsMap.put("Partner Name", label);
                        localyticsMap.put("Partner", "Yes");
                    } else {
                        localyticsMap.put("Partner", "No");

                    }
                } else {
                    localyticsMap.put("Partner", "No");
                }
            } catch (Exception ex) {
            }

        } else {
            localyticsMap.put("Partner", "No");
        }
        // These defaults are written after loadDataIntoUI has added the doctor keys. The retry,
        // refund and broadcast paths later overwrite them.
        localyticsMap.put("Call Initiated", "No");
        localyticsMap.put("Consultation Type", consultationType);
        localyticsMap.put("Request Refund Tapped", "No");
        localyticsMap.put("Retry Button Tapped", "No");
    }


    /**
     * Schedules milliseconds / 1000 + 1 one-shot tasks, at 0, 1, up to N seconds, each posting doA
     * to the main thread. For 60000 ms that is 61 tasks: 60 use up currentCountdown and the last
     * one shows 0. A cancelled Timer throws on schedule, so onActivityResult creates a new Timer
     * before this runs again.
     */
    public void startCountdownTimer(int milliseconds) {

        currentCountdown = milliseconds / 1000;
        for (int i = 0; i <= milliseconds / 1000; i++) {
            TimerTask timerTask = new TimerTask() {

                @Override
                public void run() {
                    countdownHandler.post(doA);
                }
            };
            // Each task has its own delay measured from now, so the number of ticks is fixed here
            // at N + 1.
            countdownTimer.schedule(timerTask, i * 1000);
        }

    }

    private void startConnectionTimer() {
        showProgress(expiryTime);
    }

    /**
     * Writes the starting digits directly with no flip, then starts the ticks and a progress
     * animation spanning the whole wait. Example: 90000 ms gives 90 s, minutes 1, secondsTens (90
     * / 10) % 6 = 3, secondsOnes 0, minutesOnes 1 and minutesTens 0, shown as 01:30. The % 6 keeps
     * the seconds tens below 6, since full minutes belong to the minute card.
     */
    private void showProgress(long expiryTime) {
        // Shown again here because onAnimationEnd hides it when an earlier countdown reached zero.
        mProgressLayout.setVisibility(View.VISIBLE);
        int timeInSeconds = (int) (expiryTime / 1000);
        int minutes = timeInSeconds / 60;
        int secondsOnes = timeInSeconds % 10;
        int secondsTens = (timeInSeconds / 10) % 6;
        int minutesOnes = minutes % 10;
        int minutesTens = (minutes / 10) % 10;
        int milliseconds = (int) expiryTime;
        // remainingSec starts at the total, so the first doA tick, which sets it to the same
        // total, causes no visible change.
        remainingSec = milliseconds / 1000;

        tvSecondOnes.setText(String.valueOf(secondsOnes));
        tvSecondTens.setText(String.valueOf(secondsTens));
        tvMinuteOnes.setText(String.valueOf(minutesOnes));
        tvMinuteTens.setText(String.valueOf(minutesTens));

        startCountdownTimer(milliseconds);

        // Drives the bar's progress from 0 to 100 through setProgress, at a constant rate over the
        // same duration as the countdown.
        ObjectAnimator progressBarAnim = ObjectAnimator.ofInt(mProgresBar, "progress", 0, 100);
        progressBarAnim.setDuration(expiryTime);
        progressBarAnim.setInterpolator(new LinearInterpolator());
        progressBarAnim.start();
    }

    /**
     * Cancelling the timer stops further scheduled ticks, and removeCallbacks drops ticks already
     * queued on the handler. The quote loop and both receivers are released as well. Any exception
     * along the way is ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            updateQuoteHandler.removeCallbacks(updateQuoteRunnable);
            countdownTimer.cancel();
            countdownHandler.removeCallbacks(doA);

            if (connectivityChangeReceiver != null) {
                unregisterReceiver(connectivityChangeReceiver);
            }
            if (icConnectionReceiver != null) {
                unregisterReceiver(icConnectionReceiver);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Must run first in onCreate, because every later step, including the action bar title, the
     * digit cards and the retry button, uses these views.
     */
    private void setUpElements() {
        relLyt_connectingToDoc = (RelativeLayout) findViewById(R.id.relLyt_connectingToDoc);
        progBar_connectingToDoc = (ProgressBar) findViewById(R.id.progBar_connectingToDoc);

        btn_retry = (Button) findViewById(R.id.btn_retry);

        progBar_connecting = (SmoothProgressBar) findViewById(R.id.progBar_connecting);
        txtVw_connectingToDoc = (CustomFontTextView) findViewById(R.id.txtVw_connectingToDoc);
        txtVw_please_wait = (CustomFontTextView) findViewById(R.id.txtVw_please_wait);
        txtVw_quote = (CustomFontTextView) findViewById(R.id.txtVw_quote);

        relLyt_txtPicInitials = (RelativeLayout) findViewById(R.id.layout_alias_drawable_relative);
        doctorName = (CustomFontTextView) findViewById(R.id.nameOfDoctor);
        doctorEducation = (CustomFontTextView) findViewById(R.id.educationOfDoctor);
        doctorPrimaryPractice = (CustomFontTextView) findViewById(R.id.currentPracticeOfDoctor);
        doctorAliasInitials = (CustomFontTextView) findViewById(R.id.doctor_image_alias_text);
        imageOfDoctor_select = (RoundedImage) findViewById(R.id.imageOfDoctor_select);
        tv_doctor_consultation_charge = (CustomFontTextView) findViewById(R.id.tv_doctor_consultation_charge);

        txtVw_exp = (CustomFontTextView) findViewById(R.id.txtVw_exp);
        txtVw_helped = (CustomFontTextView) findViewById(R.id.txtVw_helped);

        btn_retry.setOnClickListener(this);

        mProgressLayout = (FrameLayout) findViewById(R.id.progress_layout);
        mProgresBar = (ProgressBar) findViewById(R.id.progressBar);


        // Each card flips in two halves. to_middle (secToMiddle, minToMiddle) hides the card, and
        // the digits are changed when it ends. from_middle (secFromMiddle, minFromMiddle) then
        // shows it again. The activity is the listener for all four.
        secToMiddle = AnimationUtils.loadAnimation(ConnectingDoctorActvity.this,
                R.anim.to_middle);
        secToMiddle.setAnimationListener(this);

        secFromMiddle = AnimationUtils.loadAnimation(ConnectingDoctorActvity.this,
                R.anim.from_middle);
        secFromMiddle.setAnimationListener(this);

        minToMiddle = AnimationUtils.loadAnimation(ConnectingDoctorActvity.this,
                R.anim.to_middle);
        minToMiddle.setAnimationListener(this);

        minFromMiddle = AnimationUtils.loadAnimation(ConnectingDoctorActvity.this,
                R.anim.from_middle);
        minFromMiddle.setAnimationListener(this);

        tvSecondOnes = (TextView) findViewById(R.id.secondOnes);
        tvSecondTens = (TextView) findViewById(R.id.secondTens);
        tvMinuteOnes = (TextView) findViewById(R.id.minOnes);
        tvMinuteTens = (TextView) findViewById(R.id.minTens);
        cardSec = (CardView) findViewById(R.id.card_sec);
        cardMin = (CardView) findViewById(R.id.card_min);

    }

    /**
     * Requires mDocProfile to be set and setUpActionBar to have run. Swaps the spinner for the
     * profile card, picks a random first quote and fills the doctor fields. It runs again with a
     * new profile after a transfer, so every view and map key it writes is replaced.
     */
    private void loadDataIntoUI() {
        relLyt_connectingToDoc.setVisibility(View.VISIBLE);
        progBar_connectingToDoc.setVisibility(View.GONE);
        txtVw_actionBarTitle.setText(getString(R.string.connecting_dot_dot));

        Random rand = new Random();
        String[] healthQuoteList = PhxConstants.healthQuoteList;
        int randomIndex = rand.nextInt(healthQuoteList.length);
        txtVw_quote.setText(healthQuoteList[randomIndex]);

        Utils.setImageOrInitials(ConnectingDoctorActvity.this, imageOfDoctor_select, mDocProfile.getProfilePicPath(), relLyt_txtPicInitials, doctorAliasInitials, mDocProfile.getNameInitials());

        MinDoctorProfileSRO.setPeopleHelpedText(txtVw_helped, mDocProfile.getPeopleHelped());
        MinDoctorProfileSRO.setDoctorClinicNameAndCityText(tv_doctor_consultation_charge, mDocProfile.getCity(), mDocProfile.getClinicName());
        MinDoctorProfileSRO.setDoctorExpText(txtVw_exp, mDocProfile.getExperience());
        MinDoctorProfileSRO.setDoctorEducationText(doctorEducation, mDocProfile.getDegrees());
        MinDoctorProfileSRO.setDoctorNameText(doctorName, mDocProfile.getNamePrefix(), mDocProfile.getDoctorName());
        MinDoctorProfileSRO.setDoctorSpecialityText(doctorPrimaryPractice, mDocProfile.getSpeciality());
        // Reads the text view back, so the logged name is whatever setDoctorNameText wrote there.
        localyticsMap.put("Doctor Name", doctorName.getText().toString());
        localyticsMap.put("Speciality", mDocProfile.getSpeciality());
        localyticsMap.put("Doctor ID", mDocProfile.getUsername());
    }

    /**
     * Replaces the default title with a custom layout whose back area calls onBackPressed, so
     * tapping it shows the same confirmation dialog as the system back key.
     */
    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);

        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout.findViewById(com.razorpay.R.id.action_bar_title);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);

    }

    /**
     * Reads launch data from two sources. A deep link (ACTION_VIEW with a data URI) records the
     * source "Deeplink", and the part after "/ic/connect/doctor/" is written back into the intent
     * as the conversationCode extra, so the bundle pass below reads it like a normal launch. A
     * link ending in "/ic/connect/doctor/XYZ" gives "XYZ"; a link without that segment adds
     * nothing.
     */
    private void getDataFromBundle() {
        try {
            String action = getIntent().getAction();
            String data = getIntent().getDataString();
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                try {
                    mSourceForLocalytics = "Deeplink";
                    Intent intent = getIntent();
                    String[] codeData = data.split("/ic/connect/doctor/");
                    if (codeData.length > 1) {
                        intent.putExtra("conversationCode", codeData[1]);
                    }
                    setIntent(intent);

                } catch (Exception ex) {
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        Bundle bundle;
        try {

            bundle = getIntent().getExtras();
            // With no extras every field keeps its default, so mDocProfile stays null and onCreate
            // falls back to getInstantInfo.
            if (bundle == null) return;
            if (bundle.containsKey("extra_question_type")) {
                mQuestionType = bundle.getString("extra_question_type");
            }
            if (bundle.containsKey("extra_mindoc_sro_obj")) {
                mDocProfile = (MinDoctorProfileSRO) bundle.getSerializable("extra_mindoc_sro_obj");
            }
            if (bundle.containsKey("docID")) {
                mDocUserName = bundle.getString("docID");
            }
            if (bundle.containsKey("consultationType")) {
                consultationType = bundle.getString("consultationType");
            }
            if (bundle.containsKey("qSource")) {
                source = bundle.getString("qSource");
            }
            // These two are read without a containsKey check, and Bundle.getString returns null
            // for an absent key, which replaces the empty default.
            packageCode = bundle.getString("packageCode");
            conversationCode = bundle.getString("conversationCode");
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            // expiry_time is in seconds and is handled like expiryDurSec. Without the key, the
            // 60000 ms field default stays.
            if (bundle.containsKey("expiry_time")) {
                expiryTime = bundle.getLong("expiry_time", 0);
                if (expiryTime > 0) {
                    expiryTime = expiryTime * 1000;
                } else {
                    expiryTime = 60 * 1000;
                    // The default time is 60 seconds
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Closes this screen and opens MessageActivity for the same conversation. finish() only marks
     * the activity to close, so startActivity below still runs. The conversation code goes into
     * both "extra_code" and "question_code", and qSource is the fixed "MA-ICD" rather than the
     * source field.
     */
    private void sendToChatScreenAndInitiateConsult() {

        this.finish();
        Intent chat = new Intent(ConnectingDoctorActvity.this, MessageActivity.class);
        chat.putExtra("extra_code", conversationCode);
        chat.putExtra("question_code", conversationCode);
        chat.putExtra("is_from_patient", true);
        chat.putExtra("extra_code_paran", "conversationCode");
        chat.putExtra("extra_contact_id_param", "toPersonUId");
        chat.putExtra("cameFromPayment", true);
        chat.putExtra("consultationType", consultationType);
        chat.putExtra("qSource", "MA-ICD");
        startActivity(chat);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The up button goes through onBackPressed, so it also asks before leaving.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }

    /**
     * Retry does nothing while offline. When online, a non-cancelable progress dialog stays up
     * until the retryConnectingToDoc callback dismisses it, which happens on every path that
     * callback takes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry:

                if (RavenUtils.isConnected(ConnectingDoctorActvity.this)) {
                    progressDialog = ProgressDialog.show(ConnectingDoctorActvity.this, "", getString(R.string.please_wait_lc), true);
                    progressDialog.setCancelable(false);
                    retryConnectingToDoc();

                }

                break;
        }

    }

    /**
     * Normally asks before leaving. For "Partner Instant" the yes button finishes and opens the
     * home screen with CLEAR_TOP; otherwise "Go Back" requests a refund, and only a successful
     * refund leaves the screen. If building the dialog throws, for example because mQuestionType
     * is null in equalsIgnoreCase, the default back behavior runs instead.
     */
    @Override
    public void onBackPressed() {
        try {
            if (mQuestionType.equalsIgnoreCase("Partner Instant")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                builder.setMessage(getString(R.string.going_back_will_take_you_to_home_screen))
                        .setCancelable(false)
                        .setPositiveButton(getString(R.string.yes),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog,
                                                        final int id) {
                                        ConnectingDoctorActvity.this.finish();
                                        Intent homeIntent = new Intent(ConnectingDoctorActvity.this, HomeScreenActivity.class);
                                        homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(homeIntent);
                                    }
                                }
                        )
                        .setNegativeButton(getString(R.string.no),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog,
                                                        final int id) {
                                        dialog.cancel();
                                    }
                                }
                        );


                Dialog alert = builder.create();
                // setCancelable(true) on the created dialog replaces the builder's
                // setCancelable(false), so the back key dismisses the dialog without choosing
                // either button.
                alert.setCancelable(true);
                alert.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
                builder.setMessage(getString(R.string.going_back_will_automatically_cancel_your_coneversation_and_money_refundable))
                        .setCancelable(false)
                        .setPositiveButton("Go Back",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog,
                                                        final int id) {
                                        // The progress dialog blocks further taps until the
                                        // refundAmount callback dismisses it, through either its
                                        // success path or showRequestFailed.
                                        progressDialog = ProgressDialog.show(ConnectingDoctorActvity.this, "", getString(R.string.please_wait_lc), true);
                                        progressDialog.setCancelable(false);
                                        refundAmount();
                                    }
                                }
                        )
                        .setNegativeButton(getString(R.string.stay_here),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog,
                                                        final int id) {
                                        dialog.cancel();
                                    }
                                }
                        );


                Dialog alert = builder.create();
                alert.setCancelable(true);
                alert.show();
            }
        } catch (Exception ex) {
            super.onBackPressed();
        }
    }

    /**
     * Only RESULT_OK from the transfer screen is handled. "sendToHomePage" opens the home screen.
     * Any other result carries the new doctor and, optionally, a new expiry_time in seconds; the
     * screen then returns to its waiting state and the countdown restarts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            if (requestCode == REQUEST_TRANSFER_IC_OTHER_DOC) {
                if (data.hasExtra("sendToHomePage")) {
                    Intent intent = new Intent(this, HomeScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {

                    mDocProfile = (MinDoctorProfileSRO) data.getSerializableExtra("extra_mindoc_sro_obj");

                    // Undoes the end-of-countdown state that onAnimationEnd set: the retry button
                    // is hidden and the waiting text shown again.
                    btn_retry.setVisibility(View.GONE);
                    txtVw_please_wait.setVisibility(View.VISIBLE);
                    loadDataIntoUI();

                    try {
                        // Without this extra, expiryTime keeps the value the previous wait used.
                        if (data.hasExtra("expiry_time")) {
                            expiryTime = data.getLongExtra("expiry_time", 0);
                            if (expiryTime > 0) {
                                expiryTime = expiryTime * 1000;
                            } else {
                                expiryTime = 60 * 1000;
                                // The default time is 60 seconds
                            }
                        }
                    } catch (Exception ex) {
                    }
                    // The earlier doctor's pending ticks go, so only the new countdown runs.
                    countdownTimer.cancel();
                    countdownTimer = new Timer();
                    countdownHandler.removeCallbacks(doA);
                    startConnectionTimer();
                }
            }
        }
    }

    /**
     * Requests a refund for packageCode. Only a body status of "200" logs the event and leaves for
     * the home screen. The server message is shown either way, as long as the body parses. An
     * unreadable body or a network failure dismisses the progress dialog with a message.
     */
    private void refundAmount() {
        localyticsMap.put("Request Refund Tapped", "Yes");
        getString(R.string.api_refund_instant_connect);

        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("packageCode", packageCode);

        Valderix.getApiService().refundPayment(parameters).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                JSONObject jsonObject;
                try {
                    // Retrofit's body() is null for a non-success HTTP code, which makes the
                    // JSONObject constructor throw and ends in showRequestFailed.
                    jsonObject = new JSONObject(response.body());

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    JSONObject statusObj = jsonObject.getJSONObject("status");
                    if (statusObj.optString("code").equals("200")) {
                        // Only the doctor's username is attached, and only when a profile is
                        // loaded.
                        HashMap<String, Object> mAppsFlyerMap = new HashMap<>();
                        if (mDocProfile != null) {
                            mAppsFlyerMap.put("doctor_slug", mDocProfile.getUsername());
                        }
                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Instant > Refund Amount", mAppsFlyerMap);
                        finish();
                        Intent intent = new Intent(ConnectingDoctorActvity.this, HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }

                    Utils.showToast(ConnectingDoctorActvity.this, statusObj.optString("message"));

                } catch (Exception ex) {
                    showRequestFailed();
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showRequestFailed();
            }

        });
    }


    /**
     * Posts packageCode to the retry endpoint and routes on icStatus. "accepted" opens chat,
     * "rejected" opens the transfer screen, and any other value leaves the user waiting with only
     * the server message shown. A status other than "200" gives the generic error toast, and an
     * unreadable body or a network failure goes through showRequestFailed.
     */
    private void retryConnectingToDoc() {
        localyticsMap.put("Retry Button Tapped", "Yes");
        getString(R.string.api_retry_instant_connect);

        Map<String, String> parameters = new ArrayMap<>();
        parameters.put("packageCode", packageCode);

        Valderix.getApiService().retryConnectingToDoc(parameters).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {

                    JSONObject jsonObject = new JSONObject(response.body());

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    JSONObject statusObj = jsonObject.getJSONObject("status");
                    if (statusObj.optString("code").equals("200")) {

                        String icStatus = jsonObject.optString("icStatus");
                        // The match ignores case, and optString gives "" for a missing icStatus,
                        // which matches neither branch.
                        if (icStatus.equalsIgnoreCase("accepted")) {
                            sendToChatScreenAndInitiateConsult();

                        } else if (icStatus.equalsIgnoreCase("rejected")) {
                            icCallRejectedbyDoc();

                        }

                        // The server message is shown even after navigating away, because this
                        // runs after either branch.
                        Utils.showToast(ConnectingDoctorActvity.this, statusObj.optString("message"));
                    } else {
                        Utils.showToast(ConnectingDoctorActvity.this, getString(R.string.something_went_wrong));
                    }
                } catch (Exception ex) {
                    showRequestFailed();
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showRequestFailed();
            }
        });
    }

    /**
     * Shared error path for both server calls. The dialog may already be gone, which is why
     * isShowing is checked before dismissing it.
     */
    private void showRequestFailed() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Utils.showToast(ConnectingDoctorActvity.this, getString(R.string.something_went_wrong));
    }

    /**
     * Completes each flip. When a to-middle half ends, the digits are written from remainingSec or
     * remainingMin, and the from-middle half then reveals them. Example: remainingSec 59 writes
     * ones 9 and tens (59 / 10) % 6 = 5; remainingMin 12 writes 2 and 1. The values are read at
     * this moment, so the card shows the latest tick.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == secToMiddle) {
            tvSecondOnes.setText(String.valueOf((remainingSec % 10)));
            tvSecondTens.setText(String.valueOf((remainingSec / 10) % 6));
            cardSec.clearAnimation();
            cardSec.setAnimation(secFromMiddle);
            cardSec.startAnimation(secFromMiddle);
        } else if (animation == minToMiddle) {
            tvMinuteOnes.setText(String.valueOf((remainingMin % 10)));
            tvMinuteTens.setText(String.valueOf((remainingMin / 10) % 10));
            cardMin.clearAnimation();
            cardMin.setAnimation(minFromMiddle);
            cardMin.startAnimation(minFromMiddle);
        } else if (animation == secFromMiddle) {
            // Only the end of the seconds reveal checks for zero, so the retry button appears
            // after the 0 has been shown. The countdown area is hidden and the waiting text
            // removed.
            if (remainingSec <= 0) {
                mProgressLayout.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
                txtVw_please_wait.setVisibility(View.GONE);
            }
        }
    }

    /**
     * No work is needed at the start or repeat of a flip half; all chaining happens in
     * onAnimationEnd.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Switches the status line between the connecting text and the trouble-reaching text, and
     * hides the progBar_connecting bar while offline. It does not pause the countdown or any
     * request, and any exception is ignored.
     */
    public class ConnectivityChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (RavenUtils.isConnected(context)) {
                    txtVw_connectingToDoc.setText(getResources().getString(R.string.str_ic_connecting_to_doc));
                    progBar_connecting.setVisibility(View.VISIBLE);
                } else {
                    txtVw_connectingToDoc.setText(getResources().getString(R.string.str_ic_trouble_reaching_valderix));
                    progBar_connecting.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Opens the transfer screen with the current package, conversation, source and doctor details;
     * its result returns to onActivityResult under REQUEST_TRANSFER_IC_OTHER_DOC. A null
     * mDocProfile makes getUsername throw, and the catch then leaves the user on this screen.
     */
    private void icCallRejectedbyDoc() {
        try {
            Intent changeDoc = new Intent(this, InstantConnectTranferDocActivity.class);
            changeDoc.putExtra(InstantConnectTranferDocActivity.EXTRA_IS_TRANSFER_IC, true);
            changeDoc.putExtra("packageCode", packageCode);
            changeDoc.putExtra("docUserName", mDocProfile.getUsername());
            changeDoc.putExtra(PhxConstants.EXTRA_SPECIALITY_NAME, mDocProfile.getSpeciality());
            changeDoc.putExtra("consultationType", consultationType);
            changeDoc.putExtra("conversationCode", conversationCode);
            changeDoc.putExtra("qSource", source);
            startActivityForResult(changeDoc, REQUEST_TRANSFER_IC_OTHER_DOC);
        } catch (Exception ex) {
        }
    }

    /**
     * Records in the analytics map whether a call was initiated before acting on the broadcast, so
     * onStop sends the outcome of the latest broadcast.
     */
    public class ICConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(INTENT_ACTION_IC_ACCEPTED_CALL)) {
                localyticsMap.put("Call Initiated", "Yes");
                sendToChatScreenAndInitiateConsult();
            } else if (intent.getAction().equalsIgnoreCase(INTENT_ACTION_IC_REJECTED_CALL)) {
                localyticsMap.put("Call Initiated", "No");
                icCallRejectedbyDoc();
            }
        }
    }


    /**
     * Runs at every stop, not only when leaving. Each time, it stamps the current time and sends
     * the whole map as one "IC Connecting Screen Viewed" event, so a screen that is stopped twice
     * sends two events.
     */
    @Override
    public void onStop() {
        super.onStop();
        localyticsMap.put("Time", new Date().toString());
        ValderixLogger.d("Localytics Map", localyticsMap.toString());
        AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "IC Connecting Screen Viewed");
    }

}
