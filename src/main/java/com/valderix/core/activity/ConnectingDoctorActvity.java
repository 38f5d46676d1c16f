/*
 * Runs the waiting screen shown while an instant consultation request is offered to a doctor,
 * ending in a chat screen, a transfer to another doctor, or a refund. The doctor profile comes
 * from the launch extras, or is fetched by conversation code and parsed when absent, and then
 * fills the card and starts the countdown. A java.util.Timer posts one tick per second to a
 * main-thread Handler, and each tick runs a two-step flip animation whose end callbacks write the
 * minute and second digits. Accept and reject broadcasts, the retry button and the back dialog all
 * lead to the same chat, transfer and refund paths. A shared analytics map collects flags along
 * the way and is sent from onStop.
 */
package com.valderix.core.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.smoothProgressBar.SmoothProgressBar;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.MessageActivity;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;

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
 * Activity listens for its own view clicks and for the end of the four digit-flip animations,
 * which it tells apart by object identity in onAnimationEnd.
 */
public class ConnectingDoctorActvity extends BaseActionBarActivity implements View.OnClickListener, Animation.AnimationListener {
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    Button btn_retry;
    /**
     * Seconds still to count down; each tick decrements it until it reaches zero.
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
    /**
     * Minute and second values the flip cards show once the current animation ends; onAnimationEnd
     * reads them to write the digits.
     */
    private int remainingMin;
    private int remainingSec;
    private TextView tvMinuteOnes;
    private TextView tvMinuteTens;
    private TextView tvSecondOnes;
    private TextView tvSecondTens;
    CustomFontTextView tv_doctor_consultation_charge;

    CustomFontTextView txtVw_exp;
    CustomFontTextView txtVw_helped;
    TextView txtVw_actionBarTitle;
    CustomFontTextView txtVw_connectingToDoc;
    CustomFontTextView txtVw_please_wait;
    CustomFontTextView txtVw_quote;
    Runnable updateQuoteRunnable;
    private Animation animation1;
    private Animation animation2;
    private Animation animationMin1;
    private Animation animationMin2;
    private CardView cardMin;
    private CardView cardSec;

    String consultationType = "";
    String packageCode = "";
    String conversationCode = "";
    /**
     * Request code used when starting the transfer screen and checked again in onActivityResult.
     */
    static int REQUEST_TRANSFER_IC_OTHER_DOC = 10001;
    ProgressDialog progressDialog;
    RelativeLayout relLyt_connectingToDoc;
    RelativeLayout relLyt_txtPicInitials;
    ProgressBar progBar_connectingToDoc;

    SmoothProgressBar progBar_connecting;
    /**
     * The Handlers are created during field initialisation on the main thread, so posted runnables
     * run where views may be touched.
     */
    Handler mHandler = new Handler();
    ConnectivityChangeReceiver connectivityChangeReceiver = new ConnectivityChangeReceiver();;
    Handler updateQuoteHandler = new Handler();
    /**
     * Waiting time in milliseconds, 60 s unless the launch extras, the fetched info or a transfer
     * result give a positive number of seconds.
     */
    long expiryTime = 60 * 1000;
    /**
     * Broadcast actions the ICConnectionReceiver reacts to: one for the doctor accepting and one
     * for the doctor rejecting the request.
     */
    public static String INTENT_ACTION_IC_ACCEPTED_CALL = "com.valderix.core.IC.AcceptedCall";
    public static String INTENT_ACTION_IC_REJECTED_CALL = "com.valderix.core.IC.RejectedCall";

    private String source = "";
    Handler countdownHandler = new Handler();
    /**
     * Replaced with a fresh Timer in onActivityResult, because a cancelled Timer accepts no new
     * tasks.
     */
    Timer countdownTimer = new Timer();

    String mSourceForLocalytics = "";
    String mQuestionType = "";

    /**
     * Analytics attributes filled in by initializeFields, loadDataIntoUI, the retry and refund
     * calls and the receiver, then sent in onStop.
     */
    public HashMap<String, String> localyticsMap = new HashMap<String, String>();


    /**
     * The order matters: views must be bound before anything touches them, and the action bar
     * title view must exist before loadDataIntoUI sets its text.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting_doctor);
        setUpElements();
        getDataFromBundle();
        setUpActionBar();

        // With a profile from the extras the card is shown at once; otherwise a spinner stays up
        // until getInstantInfo returns and parseInstantInfoResponse runs the same three setup
        // calls.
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

        // Receivers are registered in both branches and are unregistered only in onDestroy.
        registerReceivers();

    }

    /**
     * Registers one receiver for the accept and reject actions and one for the system
     * connectivity-change broadcast, which only updates the status text.
     */
    private void registerReceivers() {
        icConnectionReceiver = new ICConnectionReceiver();

        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectingDoctorActvity.INTENT_ACTION_IC_ACCEPTED_CALL);
        intentFilter.addAction(ConnectingDoctorActvity.INTENT_ACTION_IC_REJECTED_CALL);
        if (icConnectionReceiver != null && intentFilter != null)
            registerReceiver(icConnectionReceiver, intentFilter);
        if (connectivityChangeReceiver != null) {
            registerReceiver(connectivityChangeReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    /**
     * Asks the API for the consultation details by conversation code, with codeType "conv"; a
     * non-2xx response or a network failure shows a toast and closes the screen.
     */
    private void getInstantInfo() {
        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("code", conversationCode);
        requestParams.put("codeType", "conv");

        Call<String> docDetails = Valderix.getApiService().getInstantConsultationInfo(requestParams);

        docDetails.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.isSuccessful()) {
                    parseInstantInfoResponse(response.body());
                } else {
                    Utils.showToast(ConnectingDoctorActvity.this, "Something went wrong");
                    finish();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Utils.showToast(ConnectingDoctorActvity.this, "Something went wrong");
                finish();
            }
        });
    }

    /**
     * Reads the status code as a string, so only the exact text "200" counts as success; any other
     * status shows the server's message and finishes.
     */
    private void parseInstantInfoResponse(String response) {
        Log.d("parseDocDetailResponse", response);

        // parse response
        try {
            JSONObject responseObj = new JSONObject(response);

            if (responseObj != null && responseObj.getJSONObject("status").optString("code").equals("200")) {
                JSONObject profileObj = responseObj.getJSONObject("user");
                // The nested "user" object is mapped to the doctor profile with LoganSquare, and
                // the username is taken from it.
                mDocProfile = LoganSquare.parse(profileObj.toString(), MinDoctorProfileSRO.class);

                mDocUserName = mDocProfile.getUsername();
                packageCode = responseObj.optString("packageCode");
                source = responseObj.optString("source");
                consultationType = responseObj.optString("consultType");
                mQuestionType = responseObj.optString("qType");

                // expiryDurSec is in seconds and optLong gives 0 when it is missing, so a missing
                // or non-positive value falls back to 60 s; for example 90 becomes 90000 ms.
                expiryTime = responseObj.optLong("expiryDurSec");

                if (expiryTime > 0){
                    expiryTime = expiryTime * 1000;
                } else {
                    expiryTime = 60 * 1000;
                }

                loadDataIntoUI();
                startConnectionTimer();
                initializeFields();

            } else {
                Utils.showToast(ConnectingDoctorActvity.this, responseObj.getJSONObject("status").optString("message"));
                finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Starts the rotating health quote and sets the starting analytics flags; loadDataIntoUI has
     * already shown one random quote, so the first swap comes after 15 s.
     */
    private void initializeFields() {
        updateQuoteRunnable = new Runnable() {
            @Override
            public void run() {
                Random rand = new Random();
                int index = rand.nextInt(PhxConstants.healthQuoteList.length);
                txtVw_quote.setText(PhxConstants.healthQuoteList[index]);
                // The runnable re-posts itself every 15 s and keeps running until onDestroy
                // removes it from the handler.
                updateQuoteHandler.postDelayed(this, 15 * 1000);
            }
        };
        // Start the initial runnable task by posting through the handler
        updateQuoteHandler.postDelayed(updateQuoteRunnable, 15 * 1000);


        // A partner request counts as a partner only if the stored partner JSON is present, is not
        // the text "null" and has a "code" key; every other path records "Partner" as "No".
        if (!TextUtils.isEmpty(mQuestionType) && mQuestionType.equalsIgnoreCase("Partner Instant")) {
            String partnerJSON = AppPreferences.getPartnerICJSON(this);
            try {
                if (!TextUtils.isEmpty(partnerJSON) && !partnerJSON.equals("null")) {
                    JSONObject partnerJSONObj = new JSONObject(partnerJSON);
                    if (partnerJSONObj.has("code")) {
                        String name = partnerJSONObj.optString("name");
                        localyticsMap.put("Partner Name", name);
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
        localyticsMap.put("Call Initiated", "No");
        localyticsMap.put("Consultation Type", consultationType);
        localyticsMap.put("Request Refund Tapped", "No");
        localyticsMap.put("Retry Button Tapped", "No");
    }

    /**
     * Takes milliseconds and schedules one task per second from 0 s to totalTime inclusive; for
     * example 60000 gives 61 tasks at 0, 1, …, 60 s. Each task runs on the Timer thread and only
     * posts the tick runnable to the main-thread handler.
     */
    public void startCountdownTimer(int retryBtnTime) {
        currentCountdown = retryBtnTime / 1000;

        int totalTime = retryBtnTime / 1000;
        for (int i = 0; i <= totalTime; i++) {
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    countdownHandler.post(countdownTickRunnable);
                }
            };

            countdownTimer.schedule(task, 1000 * i);
        }
    }

    // Runs once per second on the main thread and flips the second/minute cards
    final Runnable countdownTickRunnable = new Runnable() {
        public void run() {

            // While currentCountdown is above zero the shown value is copied from it. The last
            // scheduled tick finds it at zero and takes remainingSec from 1 to 0, which later lets
            // onAnimationEnd show the retry button.
            if (currentCountdown != 0) {
                // Example with 60 s: the first tick sets remainingSec 60 and remainingMin 1, the
                // second sets 59 and 0.
                remainingSec = currentCountdown;
                remainingMin = remainingSec / 60;
                currentCountdown--;

                // Only the flip-up animation starts here; the digits are written when it ends, and
                // then the flip-down animation plays.
                cardSec.clearAnimation();
                cardSec.setAnimation(animation1);
                cardSec.startAnimation(animation1);

                // The minute digit on screen is always a single digit set by showProgress or
                // onAnimationEnd, so it parses. The minute card flips only when that digit differs
                // from the new minute, for example 1 shown and 0 due when going from 60 s to 59 s.
                int min = Integer.parseInt(tvMinuteOnes.getText().toString());

                if (min != (remainingMin % 10)) {
                    cardMin.clearAnimation();
                    cardMin.setAnimation(animationMin1);
                    cardMin.startAnimation(animationMin1);
                }
            } else {
                remainingSec = remainingSec - 1;
                remainingMin = remainingSec / 60;

                cardSec.clearAnimation();
                cardSec.setAnimation(animation1);
                cardSec.startAnimation(animation1);

                int min = Integer.parseInt(tvMinuteOnes.getText().toString());

                if (min != (remainingMin % 10)) {
                    cardMin.clearAnimation();
                    cardMin.setAnimation(animationMin1);
                    cardMin.startAnimation(animationMin1);
                }

            }
        }
    };

    /**
     * Runs the countdown for the current expiryTime, so a new value must be set before calling it.
     */
    private void startConnectionTimer() {
        showProgress(expiryTime);
    }

    /**
     * Splits the wait into four digits for the flip cards, starts the per-second ticks and
     * animates the header progress bar from 0 to 100 over the same time. For example 90000 ms
     * gives 90 s: second ones 0, second tens 9 % 6 = 3, minute ones 1, minute tens 0, shown as
     * 01:30.
     */
    private void showProgress(long retryBtnShowTime) {

        mProgressLayout.setVisibility(View.VISIBLE);
        int seconds = (int) (retryBtnShowTime / 1000);

        int minutes = seconds / 60;

        int secondOnes = (seconds % 10);

        int secondTens = ((seconds / 10) % 6);

        int minuteOnes = (minutes % 10);

        int minuteTens = ((minutes / 10) % 10);

        // Seeds remainingSec so the final tick and the animation handlers start from the full wait
        // even before the first tick runs.
        remainingSec = (int) retryBtnShowTime / 1000;

        tvSecondOnes.setText(String.valueOf(secondOnes));

        tvSecondTens.setText(String.valueOf(secondTens));

        tvMinuteOnes.setText(String.valueOf(minuteOnes));

        tvMinuteTens.setText(String.valueOf(minuteTens));

        startCountdownTimer((int) retryBtnShowTime);
        // The progress bar runs on its own ObjectAnimator and is not driven by the tick timer.
        ObjectAnimator animation = ObjectAnimator.ofInt(mProgresBar, "progress", 0, 100);
        animation.setDuration(retryBtnShowTime);
        animation.setInterpolator(new LinearInterpolator());
        animation.start();

    }

    /**
     * Stops the repeating quote, cancels the scheduled ticks and any tick already posted, then
     * unregisters both receivers; exceptions from this cleanup are ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            updateQuoteHandler.removeCallbacks(updateQuoteRunnable);
            countdownTimer.cancel();
            countdownHandler.removeCallbacks(countdownTickRunnable);

            if (connectivityChangeReceiver != null)
                this.unregisterReceiver(connectivityChangeReceiver);

            if (icConnectionReceiver != null)
                this.unregisterReceiver(icConnectionReceiver);
        } catch (Exception ex) {

        }
    }

    /**
     * Binds every view field and loads the animations; must run before any other setup, because
     * later calls assume these fields are set.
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

        mProgressLayout = (FrameLayout) findViewById(R.id.mProgressLayout);
        mProgresBar = (ProgressBar) findViewById(R.id.pbHeaderProgress);
        // The seconds card and the minutes card each get their own up and down animation objects,
        // so both can run at once and onAnimationEnd can tell which card finished by reference.
        animation1 = AnimationUtils.loadAnimation(this, R.anim.anim_text_up);
        animation1.setAnimationListener(this);
        animation2 = AnimationUtils.loadAnimation(this, R.anim.anim_text_down);
        animation2.setAnimationListener(this);
        animationMin1 = AnimationUtils.loadAnimation(this, R.anim.anim_text_up);
        animationMin1.setAnimationListener(this);
        animationMin2 = AnimationUtils.loadAnimation(this, R.anim.anim_text_down);
        animationMin2.setAnimationListener(this);
        tvSecondOnes =  (TextView) findViewById(R.id.tvSecondOnes);

        tvSecondTens = (TextView) findViewById(R.id.tvSecondTens);

        tvMinuteOnes = (TextView) findViewById(R.id.tvMinuteOnes);

        tvMinuteTens = (TextView) findViewById(R.id.tvMinuteTens);

        cardSec = (CardView) findViewById(R.id.cardSec);
        cardMin = (CardView) findViewById(R.id.cardMin);
    }

    /**
     * Fills the doctor card from mDocProfile, which must be non-null, and records the doctor's
     * name, speciality and ID for analytics; called at start, after the info fetch and after a
     * transfer result.
     */
    private void loadDataIntoUI() {
        relLyt_connectingToDoc.setVisibility(View.VISIBLE);
        progBar_connectingToDoc.setVisibility(View.GONE);
        txtVw_actionBarTitle.setText("Connecting...");

        Random rand = new Random();
        int index = rand.nextInt(PhxConstants.healthQuoteList.length);
        txtVw_quote.setText(PhxConstants.healthQuoteList[index]);


        Utils.setImageOrInitials(this, imageOfDoctor_select, mDocProfile.getProfilePicPath(), relLyt_txtPicInitials, doctorAliasInitials,  mDocProfile.getNameInitials());
        MinDoctorProfileSRO.setPeopleHelpedText(txtVw_helped, mDocProfile.getPeopleHelped());
        MinDoctorProfileSRO.setDoctorClinicNameAndCityText(tv_doctor_consultation_charge, mDocProfile.getCity(), mDocProfile.getClinicName());
        MinDoctorProfileSRO.setDoctorExpText(txtVw_exp, mDocProfile.getExperience());
        MinDoctorProfileSRO.setDoctorEducationText(doctorEducation, mDocProfile.getDegrees());
        MinDoctorProfileSRO.setDoctorNameText(doctorName, mDocProfile.getNamePrefix(), mDocProfile.getDoctorName());
        MinDoctorProfileSRO.setDoctorSpecialityText(doctorPrimaryPractice, mDocProfile.getSpeciality());


        // The name is read back from the view after setDoctorNameText has formatted it, so the
        // recorded value includes the name prefix.
        localyticsMap.put("Doctor Name", doctorName.getText().toString());
        localyticsMap.put("Speciality", mDocProfile.getSpeciality());
        localyticsMap.put("Doctor ID", mDocProfile.getUsername());

    }

    /**
     * Replaces the default title with a custom layout whose back area calls onBackPressed, so both
     * the custom back button and the home button go through the confirmation dialog.
     */
    private void setUpActionBar() {
        actionBar = this.getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        LayoutInflater inflator = (LayoutInflater) this
                .getLayoutInflater();
        actionBarLayout = (ViewGroup) inflator.inflate(R.layout.layout_actionbar_simple, null);

        layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.layoutBackAction);

        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * Reads the launch data; on any exception it returns before the expiry step, and a missing
     * bundle also returns early, leaving the defaults in place.
     */
    private void getDataFromBundle() {

        Bundle b;
        try {
            String action = getIntent().getAction();
            String data = getIntent().getDataString();
            // For a VIEW deep link, the text after "/ic/connect/doctor/" is stored as the
            // "conversationCode" extra, so the bundle read below picks it up like a normal extra.
            if (Intent.ACTION_VIEW.equals(action) && data != null) {
                try {
                    mSourceForLocalytics = "Deeplink";
                    Intent newIntent = getIntent();

                    String[] urlArray = data.split("/ic/connect/doctor/");
                    if (urlArray.length > 1) {
                        String conversationCode = urlArray[1];
                        newIntent.putExtra("conversationCode", conversationCode);
                    }
                    setIntent(newIntent);
                } catch (Exception e) {

                }
            }

            b = getIntent().getExtras();
            if (b == null)
                return;
            if (b.containsKey("extra_question_type")) {
                mQuestionType = b.getString("extra_question_type");
            }
            if (b.containsKey("extra_mindoc_sro_obj")) {
                mDocProfile = (MinDoctorProfileSRO) b.getSerializable("extra_mindoc_sro_obj");
            }
            if (b.containsKey("docID")) {
                mDocUserName = b.getString("docID");
            }
            if (b.containsKey("consultationType")) {
                consultationType = b.getString("consultationType");
            }
            if (b.containsKey("qSource")) {
                source = b.getString("qSource");
            }
            // These two are read without a key check and may be null when the extras lack them.
            packageCode = b.getString("packageCode");
            conversationCode = b.getString("conversationCode");
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        try {
            // expiry_time is in seconds; only convert when it was supplied
            if (b.containsKey("expiry_time")) {
                expiryTime = b.getLong("expiry_time", 0);

                if (expiryTime > 0){
                    expiryTime = expiryTime * 1000;
                } else {
                    expiryTime = 60 * 1000;
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Closes this screen and opens the chat for the conversation; finish only takes effect after
     * this method returns, so startActivity still runs. The conversation code is passed under both
     * code extras.
     */
    private void sendToChatScreenAndInitiateConsult() {
        ConnectingDoctorActvity.this.finish();
        Intent chatScreen = new Intent(this, MessageActivity.class);
        chatScreen.putExtra("extra_code", conversationCode);
        chatScreen.putExtra("question_code", conversationCode);
        chatScreen.putExtra("is_from_patient", true);
        chatScreen.putExtra("extra_code_paran", "conversationCode");
        chatScreen.putExtra("extra_contact_id_param", "toPersonUId");
        chatScreen.putExtra("cameFromPayment", true);
        chatScreen.putExtra("consultationType", consultationType);
        chatScreen.putExtra("qSource", "MA-ICD");
        startActivity(chatScreen);
    }

    /**
     * The home or up item goes through the same confirmation as the back key; other items are left
     * to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retVal = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;
        }
        return retVal;
    }

    /**
     * Retry does something only when a connection is present, and then blocks the screen with a
     * non-cancelable progress dialog until the retry call answers.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                if (RavenUtils.isConnected(ConnectingDoctorActvity.this)) {
                    progressDialog = ProgressDialog.show(ConnectingDoctorActvity.this, "", "Please wait..", true);
                    progressDialog.setCancelable(false);
                    retryConnectingToDoc();
                }
                break;

            default:
                break;
        }
    }

    /**
     * A partner request may only go back to the home screen, with no refund call; every other
     * request asks the server for a refund. If mQuestionType is null, equalsIgnoreCase throws and
     * the catch falls back to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        try {
            if(mQuestionType.equalsIgnoreCase("Partner Instant")){
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                alertDialogBuilder
                        .setMessage("Going back will take you to home screen and you will not able to consult doctors instantly. Do you want to proceed going back?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                ConnectingDoctorActvity.this.finish();
                                Intent intent = new Intent(ConnectingDoctorActvity.this, HomeScreenActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setCancelable(true);
                alertDialog.show();
            }else{
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
                alertDialogBuilder
                        .setMessage("Going back will automatically cancel your conversation and your money will be refunded. Do you want to proceed going back?")
                        .setCancelable(false)
                        .setPositiveButton("Go Back", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                progressDialog = ProgressDialog.show(ConnectingDoctorActvity.this, "", "Please wait..", true);
                                progressDialog.setCancelable(false);
                                refundAmount();
                            }
                        })
                        .setNegativeButton("Stay Here", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setCancelable(true);
                alertDialog.show();
            }
        } catch (Exception ex) {
            super.onBackPressed();
        }
    }

    /**
     * Handles the result of the transfer screen started by icCallRejectedbyDoc. A "sendToHomePage"
     * extra opens the home screen; otherwise the new doctor's profile replaces the old one and the
     * countdown restarts from the new expiry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_TRANSFER_IC_OTHER_DOC) {
                if (data.hasExtra("sendToHomePage")) {
                    Intent intent = new Intent(ConnectingDoctorActvity.this, HomeScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else {
                    mDocProfile = (MinDoctorProfileSRO) data.getSerializableExtra("extra_mindoc_sro_obj");
                    // Hides retry and shows the waiting text again, since the previous countdown
                    // may already have swapped them.
                    btn_retry.setVisibility(View.GONE);
                    txtVw_please_wait.setVisibility(View.VISIBLE);
                    loadDataIntoUI();
                    try {
                        if (data.hasExtra("expiry_time")) {
                            expiryTime = data.getLongExtra("expiry_time", 0);

                            if (expiryTime > 0){
                                expiryTime = expiryTime * 1000;
                            } else {
                                expiryTime = 60 * 1000;
                            }
                        }
                    } catch (Exception e) {

                    }
                    // Pending ticks from the old countdown are dropped, both on the Timer and in
                    // the handler queue, so they do not mix with the new ones.
                    countdownTimer.cancel();
                    countdownTimer = new Timer();
                    countdownHandler.removeCallbacks(countdownTickRunnable);
                    startConnectionTimer();
                }
            }
        }
    }

    /**
     * Sends the package code to the refund endpoint; on a "200" status it finishes this screen and
     * goes home with CLEAR_TOP, and a parse error or a failed call only dismisses the dialog and
     * shows a toast.
     */
    private void refundAmount() {
        localyticsMap.put("Request Refund Tapped", "Yes");
        String s = Valderix.BASE_URL + ConnectingDoctorActvity.this.getString(R.string.url_refund_payment);

        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("packageCode", packageCode);

        Call<String> refundAmount = Valderix.getApiService().refundPayment(requestParams);

        refundAmount.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                try {
                    JSONObject responseObj = new JSONObject(response.body());
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // parse response

                    if (responseObj != null && responseObj.getJSONObject("status").optString("code").equals("200")) {
                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Instant > Refund Amount", "");
                        ConnectingDoctorActvity.this.finish();
                        Intent intent = new Intent(ConnectingDoctorActvity.this, HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                    // The server's status message is shown whether or not the refund succeeded.
                    Utils.showToast(ConnectingDoctorActvity.this, responseObj.getJSONObject("status").optString("message"));
                } catch (Exception e) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Utils.showToast(ConnectingDoctorActvity.this, "Something went wrong");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Utils.showToast(ConnectingDoctorActvity.this, "Something went wrong");
            }
        });
    }


    /**
     * Asks the server whether the doctor has answered yet. An "accepted" status opens the chat,
     * "rejected" starts a transfer to another doctor, and any other status only shows the server
     * message.
     */
    private void retryConnectingToDoc() {
        localyticsMap.put("Retry Button Tapped", "Yes");
        String s = Valderix.BASE_URL + ConnectingDoctorActvity.this.getString(R.string.url_retry_ic_connect_doctor);

        Map<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("packageCode", packageCode);

        Call<String> retryApi = Valderix.getApiService().retryConnectingToDoc(requestParams);

        retryApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                try {
                    JSONObject responseObj = new JSONObject(response.body());
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // parse response

                    if (responseObj != null && responseObj.getJSONObject("status").optString("code").equals("200")) {
                        String icStatus = responseObj.optString("icStatus");

                        if (icStatus.equalsIgnoreCase("accepted")) {
                            sendToChatScreenAndInitiateConsult();
                        } else if (icStatus.equalsIgnoreCase("rejected")) {
                            icCallRejectedbyDoc();
                        }
                        Utils.showToast(ConnectingDoctorActvity.this, responseObj.getJSONObject("status").optString("message"));
                    } else {
                        Utils.showToast(ConnectingDoctorActvity.this, "Something went wrong");
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Utils.showToast(ConnectingDoctorActvity.this, "Something went wrong");
            }
        });
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * Second half of the flip: when the up animation ends the new digits are written and the down
     * animation starts. When the seconds card's down animation ends at zero or below, the
     * countdown is hidden and the retry button replaces the waiting text.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (animation == animation1) {
            // Example: remainingSec 75 shows 5 in the ones and (75 / 10) % 6 = 1 in the tens.
            tvSecondOnes.setText(String.valueOf(remainingSec % 10));
            tvSecondTens.setText(String.valueOf((remainingSec / 10) % 6));

            cardSec.clearAnimation();
            cardSec.setAnimation(animation2);
            cardSec.startAnimation(animation2);
        } else if (animation == animationMin1) {
            tvMinuteOnes.setText(String.valueOf(remainingMin % 10));
            tvMinuteTens.setText(String.valueOf((remainingMin / 10) % 10));

            cardMin.clearAnimation();
            cardMin.setAnimation(animationMin2);
            cardMin.startAnimation(animationMin2);
        } else if (animation == animation2) {
            if (remainingSec <= 0) {
                mProgressLayout.setVisibility(View.GONE);
                btn_retry.setVisibility(View.VISIBLE);
                txtVw_please_wait.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * Opens the transfer screen for another doctor of the same speciality and carries the package,
     * conversation and source data; its result returns to onActivityResult under
     * REQUEST_TRANSFER_IC_OTHER_DOC.
     */
    private void icCallRejectedbyDoc() {
        try {
            Intent transferIC = new Intent(ConnectingDoctorActvity.this, InstantConnectTranferDocActivity.class);
            transferIC.putExtra(InstantConnectTranferDocActivity.EXTRA_IS_TRANSFER_IC, true);
            transferIC.putExtra("packageCode", packageCode);
            transferIC.putExtra("docUserName", mDocProfile.getUsername());
            transferIC.putExtra(PhxConstants.EXTRA_SPECIALITY_NAME, mDocProfile.getSpeciality());
            transferIC.putExtra("consultationType", consultationType);
            transferIC.putExtra("conversationCode", conversationCode);
            transferIC.putExtra("qSource", source);
            startActivityForResult(transferIC, REQUEST_TRANSFER_IC_OTHER_DOC);

        } catch (Exception ex) {

        }
    }

    /**
     * Stamps the current time and sends the analytics map each time the screen stops, so one visit
     * can send it more than once.
     */
    @Override
    public void onStop() {
        super.onStop();

        localyticsMap.put("Time", new Date().toString());
        ValderixLogger.d("Localytics Map", localyticsMap.toString());
        AnalyticsManager.sendLocalyticsEvent("IC Connecting Screen Viewed", localyticsMap);

    }

    /**
     * Reacts to the accept and reject broadcasts by recording whether the call started and then
     * opening the chat or the transfer screen.
     */
    public class ICConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase(ConnectingDoctorActvity.INTENT_ACTION_IC_ACCEPTED_CALL)) {
                localyticsMap.put("Call Initiated", "Yes");
                sendToChatScreenAndInitiateConsult();
            } else if (intent.getAction().equalsIgnoreCase(ConnectingDoctorActvity.INTENT_ACTION_IC_REJECTED_CALL)) {
                localyticsMap.put("Call Initiated", "No");
                icCallRejectedbyDoc();
            }
        }
    }

    /**
     * Only updates the status text and the small progress bar when the connection comes or goes;
     * it does not retry or pause the countdown.
     */
    public class ConnectivityChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                if(RavenUtils.isConnected(context))
                {
                    txtVw_connectingToDoc.setText(ConnectingDoctorActvity.this.getResources().getString(R.string.connecting_to_doctor));
                    progBar_connecting.setVisibility(View.VISIBLE);
                }
                else
                {
                    txtVw_connectingToDoc.setText(ConnectingDoctorActvity.this.getResources().getString(R.string.connecting_to_doctor_no_internet));
                    progBar_connecting.setVisibility(View.GONE);
                }
            }catch (Exception e)
            {}

        }
    }

}
