/*
 * Shows one answered question as a chat-like thread (question, optional additional info, answer)
 * and, below it, either a single free call offer or a list of paid follow-up consultation
 * packages. Inputs come from the launching intent or a deep link; when no answer object is passed,
 * one request returns both the answer detail and the packages, which are parsed in turn into
 * fields that every render method reads. The offer shown hinges on mCtaInfo together with
 * answer.isAutoInf(), checked the same way at each point that picks between the call offer and the
 * package list. Leaving the screen may first open a feedback dialog; its EventBus result in
 * onEvent completes the exit, returning the updated answer and list position to the caller when a
 * refresh is needed.
 */
package com.valderix.core.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.dialog.AppointmentCallDialog;
import com.valderix.core.dialog.DialogAskQuestion;
import com.valderix.core.dialog.DoctorFeedBackDialog;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.AinfCta;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements ApiDataReceiveCallback so a request result can come back through onDataReceived,
 * where type 2002 marks the answer thanked; feedback results arrive separately through EventBus in
 * onEvent.
 */
public class SelfanswerDescriptionActivity extends BaseActionBarActivity implements ApiDataReceiveCallback {

    /**
     * Set from the deep link path or the answer_code extra, then replaced by the parsed answer's
     * own code after a fetch; it is sent with enquiries, feedback and ask-question dialogs.
     */
    private String answerCode;
    private String mQuestionCode;
    private String mAditionalInfo;
    String imageBannerURL;
    private String mQuestionBody;
    private String username;
    /**
     * Null until passed as an extra or parsed from getAnswerInfo's response; onCreate uses its
     * absence to decide whether to fetch.
     */
    private Answer answer;
    /**
     * Epoch milliseconds for the question and answer times; they stay 0 when neither the extras
     * nor the response supply them.
     */
    long questionDate;
    long answer_date;
    private String docFullName;
    /**
     * Holds only SC and IC packages, in response order; loadDataIntoUi builds one row per entry.
     */
    private ArrayList<HealthPackage> singleConsultationList = new ArrayList<>();
    LinearLayout lnrLyt_actions;
    CustomFontTextView txtVw_cta;
    FrameLayout frmLyt_banner, frmLyt_additionalInfo;
    ScrollView scrollVw_sqdp;
    ImageView imgVw_promotionBanner;
    ProgressBar progBar_sqdp, progBar_qna;
    TextView headertext, txtVw_additionalInfo, txtVw_additionalInfoDate, txtVw_additionalInfoTime, txtVw_answer, txtVw_answer_date, txtVw_answerTime;
    TextView txtw_questionDate, txtVw_questionTime, txtVw_question, txtVw_docSpeciality;
    /**
     * Attributes gathered while the screen is open and sent as one event from onStop; click
     * handlers overwrite the defaults set in onCreate.
     */
    HashMap<String, String> localyticsMap = new HashMap<>();
    /**
     * Attributes for the auto-info event, sent from onStop only when the answer is an auto-info
     * answer.
     */
    HashMap<String, String> autoinfolocalyticsMap = new HashMap<>();
    private FrameLayout frmLyt_followup;
    private TextView txtVw_header, txtVw_headerDescription;
    private ImageView imgVw_thankDoc, imgVw_headerImage;
    private LinearLayout lnrLyt_strips;
    private Context mContext;
    private Button btn_rate;
    private boolean isThankTapped;
    private boolean isRateTapped;
    /**
     * Set when back opens the feedback dialog, so onEvent finishes the exit once feedback arrives
     * instead of only updating the buttons.
     */
    private boolean isBackPressed;
    /**
     * When true, setResult returns the changed answer and its list position with RESULT_OK; it is
     * set after a thank is verified or on the first rating.
     */
    private boolean needToRefresh;
    /**
     * Position passed in by the caller and echoed back unchanged in the result intent.
     */
    private int mPosition;
    /**
     * Doctor profile handed to DoctorProfileActivity. Later sources overwrite earlier ones: the
     * answer response, then any package carrying a profile, or the doctor-details call on the
     * auto-info path; showDocDetails builds one from the extras if it is still null.
     */
    private MinDoctorProfileSRO mDocProfileSRO;
    /**
     * Call-to-action from the ainfCta extra or from the parsed answer; together with an auto-info
     * answer it selects the free call offer instead of packages, and it also drives the footer.
     */
    AinfCta mCtaInfo;
    private String docSpeciality;
    private String docInitials;
    private String docPicUrl;
    private boolean isAnswerRated;

    /**
     * Order matters: views are looked up before the intent is read, and the action bar is set up
     * after, since it shows the doctor's name, speciality and picture taken from the extras.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        setContentView(R.layout.activity_self_answer_discribe);
        mContext = this;
        setUpUIElements();
        getDataFromBundle();
        setupActionBar();
        // greenrobot EventBus throws if the same subscriber registers twice, hence the check;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        needToRefresh = false;
        // Without an answer object, such as when opened from a deep link carrying only a code, the
        // thread stays hidden behind the page spinner until getAnswerInfo fetches it by
        // answerCode.
        if (answer == null) {
            progBar_sqdp.setVisibility(View.VISIBLE);
            progBar_qna.setVisibility(View.GONE);
            scrollVw_sqdp.setVisibility(View.GONE);
            getAnswerInfo();
        } else {
            loadAnswerInfoIntoUI();
            scrollVw_sqdp.setVisibility(View.VISIBLE);
            progBar_sqdp.setVisibility(View.GONE);
            // With an answer in hand, an auto-info answer that has a CTA gets the call offer at
            // once and only fetches the doctor's profile in the background; any other answer waits
            // on a packages request, so the section spinner shows meanwhile.
            if (mCtaInfo != null && answer.isAutoInf()) {
                getDocDetails();
                addAutoInfView();
                progBar_qna.setVisibility(View.GONE);
            } else {
                getDoctorConsultationDetail();
                progBar_qna.setVisibility(View.VISIBLE);
            }
        }
        // Defaults for the analytics attributes; click handlers switch them to Yes and onStop
        // sends them. Keys must match the handlers' strings exactly, including the trailing space
        // in the footer key.
        localyticsMap.put("View Profile Tapped", "No");
        AnalyticsManager.sendLocalyticsEvent("SQDP Page 2 viewed");
        localyticsMap.put("Doctor Profile Source", "None");
        autoinfolocalyticsMap.put("Shown", "Yes");
        autoinfolocalyticsMap.put("Connect for free (CTA)", "No");
        autoinfolocalyticsMap.put("Connect for free (footer) ", "No");
    }

    /**
     * Pairs with the registration in onCreate so EventBus stops delivering feedback events to a
     * destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Fills the three message bubbles from fields set by getDataFromBundle or parseAnswerResponse;
     * answer must be non-null because its body is read directly. The additional-info bubble reuses
     * the answer's date and time, as no separate time is kept for it.
     */
    private void loadAnswerInfoIntoUI() {
        scrollVw_sqdp.setVisibility(View.VISIBLE);
        progBar_sqdp.setVisibility(View.GONE);
        Date messagePostedDate = new Date(questionDate);
        txtw_questionDate.setText(RavenUtils.getEEEMMMdd(messagePostedDate));
        txtVw_questionTime.setText(RavenUtils.gethhmmaWhole(messagePostedDate).toUpperCase());
        Date answerDate = new Date(answer_date);
        txtVw_answer_date.setText(RavenUtils.getEEEMMMdd(answerDate));
        txtVw_answerTime.setText(RavenUtils.gethhmmaWhole(answerDate).toUpperCase());
        lnrLyt_actions.setVisibility(View.VISIBLE);
        txtVw_question.setText(mQuestionBody);
        txtVw_answer.setText(answer.getBody());
        // Empty text or the literal string "null" counts as no additional info and hides that
        // bubble.
        if (!TextUtils.isEmpty(mAditionalInfo) && !mAditionalInfo.equalsIgnoreCase("null")) {
            frmLyt_additionalInfo.setVisibility(View.VISIBLE);
            txtVw_additionalInfo.setText(mAditionalInfo);
            txtVw_additionalInfoDate.setText(RavenUtils.getEEEMMMdd(answerDate));
            txtVw_additionalInfoTime.setText(RavenUtils.gethhmmaWhole(answerDate).toUpperCase());
        } else {
            frmLyt_additionalInfo.setVisibility(View.GONE);
        }
        // The rate button appears only for a regular answer not yet rated or thanked; otherwise
        // the thank image shows in its place, so an auto-info answer always gets the image.
        if (answer != null && !answer.isAutoInf() && !answer.isAlreadyRated() && !answer.isAlreadyThanked()) {
            imgVw_thankDoc.setVisibility(View.GONE);
            btn_rate.setVisibility(View.VISIBLE);
        } else {
            imgVw_thankDoc.setVisibility(View.VISIBLE);
            btn_rate.setVisibility(View.GONE);
        }
        // The footer is set here so it reflects mCtaInfo after a fetch replaces it.
        setUpFooterBanner();
    }

    /**
     * Picks one footer: CTA text when mCtaInfo is set, else the promotion image when the banner
     * URL is non-empty and not "null", else nothing. Each branch sets the visibility of all three
     * views, so rerunning it fully resets the footer.
     */
    private void setUpFooterBanner() {
        if (mCtaInfo != null) {
            frmLyt_banner.setVisibility(View.VISIBLE);
            txtVw_cta.setVisibility(View.VISIBLE);
            imgVw_promotionBanner.setVisibility(View.GONE);
            txtVw_cta.setText(mCtaInfo.getDisplayText());
            frmLyt_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // CALL asks before requesting a call for this answer; REDIRECT opens the CTA's
                    // URL with ACTION_VIEW; any other type does nothing. getType must not return
                    // null here.
                    if (mCtaInfo.getType().equalsIgnoreCase("CALL")) {
                        autoinfolocalyticsMap.put("Connect for free (footer) ", "Yes");
                        showAppointmentCallDialog(answer.getCode());
                    } else if (mCtaInfo.getType().equalsIgnoreCase("REDIRECT")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mCtaInfo.getRedirectUrl()));
                        intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                        startActivity(intent);
                    }
                }
            });
        } else if (!TextUtils.isEmpty(imageBannerURL) && !imageBannerURL.equalsIgnoreCase("null")) {
            frmLyt_banner.setVisibility(View.VISIBLE);
            txtVw_cta.setVisibility(View.GONE);
            imgVw_promotionBanner.setVisibility(View.VISIBLE);
            RavenUtils.loadImageThroughPicasso(mContext, imageBannerURL, imgVw_promotionBanner, R.drawable.default_banner_drawable);
        } else {
            frmLyt_banner.setVisibility(View.GONE);
            txtVw_cta.setVisibility(View.GONE);
            imgVw_promotionBanner.setVisibility(View.GONE);
        }
    }

    /**
     * Both callers pass the answer's code in userName, which initiateCall sends as the enquiry's
     * refCode. The Yes or No choice is also reported through Utils.sendCallDoctorEvent with the
     * SQDP source.
     */
    private void showAppointmentCallDialog(final String userName) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext, R.style.DialogTheme);
        alertDialogBuilder
                .setMessage("Would you like us to call the doctor?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The confirmation dialog opens once the enquiry request comes back
                        // registered.
                        initiateCall(userName);
                        Utils.sendCallDoctorEvent("SQDP", true);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        Utils.sendCallDoctorEvent("SQDP", false);
                    }
                });
        // setCancelable(false) on the builder is overridden once the dialog is shown, so the back
        // key can still dismiss it.
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
        alertDialog.setCancelable(true);
    }

    /**
     * Registers a call enquiry against the answer with refCodeType AINF-MSG, action ACN and source
     * MA-SQDP. The body is parsed as JSON; only a status code of "200" shows the confirmation and
     * may open a returned deep link. A non-successful HTTP response or a parse error shows nothing
     * to the user.
     */
    private void initiateCall(String answerCode) {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("refCodeType", "AINF-MSG");
        requestParams.put("refCode", answerCode);
        requestParams.put("actionType", "ACN");
        requestParams.put("eSource", "MA-SQDP");
        Call<String> equiryApi = Valderix.getApiService().initateEnquiry(requestParams);
        equiryApi.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObj = new JSONObject(response.body());
                        if (responseObj != null && responseObj.getJSONObject("status").optString("code").equals("200")) {
                            AppointmentCallDialog callDialog = new AppointmentCallDialog(SelfanswerDescriptionActivity.this);
                            callDialog.show();
                            // optString gives an empty string for a missing dLink, so a missing or
                            // "null" link skips the launch; the confirmation dialog stays shown
                            // either way.
                            String deepLink = responseObj.optString("dLink");
                            if (!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                                intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                                intent.putExtra("user_type", "member");
                                startActivity(intent);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            // A network failure is reported to the user, and no confirmation is shown.
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                RavenUtils.showToast(SelfanswerDescriptionActivity.this, "Could not place the call request. Please try again.");
            }
        });
    }

    /**
     * Reads every input the screen needs; each extra is read only if present, so absent ones keep
     * their field defaults of null or 0.
     */
    private void getDataFromBundle() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();
        // The link, after RavenUtils.removeQueryParamtersFromURL, yields answerCode as the text
        // after /answer/ or /enq/question/; e.g. a path ending in /answer/AB12 splits into two
        // parts, giving AB12. A link ending right at the marker splits into one part, and the
        // index error is swallowed, leaving answerCode unset.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {
            try {
                data = RavenUtils.removeQueryParamtersFromURL(data);
                if (data.contains("/answer/")) {
                    answerCode = data.split("/answer/")[1];
                } else if (data.contains("/enq/question/")) {
                    answerCode = data.split("/enq/question/")[1];
                }
            } catch (Exception e) {
            }
        }
        // The CTA and answer arrive as Serializable extras and are cast back to AinfCta and
        // Answer; the answer is later returned the same way in setResult's intent.
        if (intent.hasExtra("ainfCta")) {
            mCtaInfo = (AinfCta) intent.getSerializableExtra("ainfCta");
        }
        if (intent.hasExtra("question_code")) {
            mQuestionCode = intent.getStringExtra("question_code");
        }
        if (intent.hasExtra("question_additional_info")) {
            mAditionalInfo = intent.getStringExtra("question_additional_info");
        }
        if (intent.hasExtra("bannerURL")) {
            imageBannerURL = intent.getStringExtra("bannerURL");
        }
        if (intent.hasExtra("question_body")) {
            mQuestionBody = intent.getStringExtra("question_body");
        }
        if (intent.hasExtra("question_date")) {
            questionDate = intent.getLongExtra("question_date", 0);
        }
        if (intent.hasExtra("userName")) {
            username = intent.getStringExtra("userName");
        }
        if (intent.hasExtra("position")) {
            mPosition = intent.getIntExtra("position", 0);
        }
        if (intent.hasExtra("answer")) {
            answer = (Answer) intent.getSerializableExtra("answer");
        }
        if (intent.hasExtra("answerDate")) {
            answer_date = intent.getLongExtra("answerDate", 0);
        }
        // Read after the deep link, so an explicit answer_code extra replaces a code taken from
        // the link.
        if (intent.hasExtra("answer_code")) {
            answerCode = intent.getStringExtra("answer_code");
        }
        if (intent.hasExtra("doc_fullName")) {
            docFullName = intent.getStringExtra("doc_fullName");
        }
        if (intent.hasExtra("doc_picUrl")) {
            docPicUrl = intent.getStringExtra("doc_picUrl");
        }
        if (intent.hasExtra("doc_initials")) {
            docInitials = intent.getStringExtra("doc_initials");
        }
        if (intent.hasExtra("doc_speciality")) {
            docSpeciality = intent.getStringExtra("doc_speciality");
        }
    }

    /**
     * The question, additional-info and answer bubbles share child ids, so each lookup is scoped
     * to its own frame; a lookup from the activity would return the first match for all three.
     * Each bubble's clock icon is hidden.
     */
    private void setUpUIElements() {
        scrollVw_sqdp = (ScrollView) findViewById(R.id.scrollVw_sqdp);
        imgVw_promotionBanner = (ImageView) findViewById(R.id.imgVw_promotionBanner);
        frmLyt_banner = (FrameLayout) findViewById(R.id.frmLyt_banner);
        txtVw_cta = (CustomFontTextView) findViewById(R.id.txtVw_cta);
        FrameLayout frmLyt_question = (FrameLayout) findViewById(R.id.frmLyt_question);
        txtw_questionDate = (TextView) frmLyt_question.findViewById(R.id.txtVw_date);
        txtVw_questionTime = (TextView) frmLyt_question.findViewById(R.id.txtVw_Time);
        txtVw_question = (TextView) frmLyt_question.findViewById(R.id.txtVw);
        final ImageView iv_message_send_state = (ImageView) frmLyt_question.findViewById(R.id.img_clock);
        iv_message_send_state.setVisibility(View.GONE);
        frmLyt_additionalInfo = (FrameLayout) findViewById(R.id.frmLyt_additionalInfo);
        txtVw_additionalInfo = (TextView) frmLyt_additionalInfo.findViewById(R.id.txtVw);
        txtVw_additionalInfoDate = (TextView) frmLyt_additionalInfo.findViewById(R.id.txtVw_date);
        txtVw_additionalInfoTime = (TextView) frmLyt_additionalInfo.findViewById(R.id.txtVw_Time);
        final ImageView imgVw_additionalInfo = (ImageView) frmLyt_additionalInfo.findViewById(R.id.img_clock);
        imgVw_additionalInfo.setVisibility(View.GONE);
        FrameLayout frmLyt_answer = (FrameLayout) findViewById(R.id.frmLyt_answer);
        txtVw_answer_date = (TextView) frmLyt_answer.findViewById(R.id.txtVw_date);
        txtVw_answerTime = (TextView) frmLyt_answer.findViewById(R.id.txtVw_Time);
        txtVw_answer = (TextView) frmLyt_answer.findViewById(R.id.txtVw);
        final ImageView iv_answer_clock = (ImageView) frmLyt_answer.findViewById(R.id.img_clock);
        iv_answer_clock.setVisibility(View.GONE);
        progBar_qna = (ProgressBar) findViewById(R.id.progBar_qna);
        progBar_sqdp = (ProgressBar) findViewById(R.id.progBar_sqdp);
        frmLyt_followup = (FrameLayout) findViewById(R.id.frmLyt_followup);
        imgVw_headerImage = (ImageView) frmLyt_followup.findViewById(R.id.imgVw);
        txtVw_header = (TextView) frmLyt_followup.findViewById(R.id.txtVw_Header);
        txtVw_headerDescription = (TextView) frmLyt_followup.findViewById(R.id.txtVw_HeaderDescription);
        lnrLyt_strips = (LinearLayout) frmLyt_followup.findViewById(R.id.lnrLyt_strips);
        // The strip container inside the follow-up card is widened to its parent with a 5dp top
        // padding, converted to pixels for the screen density, and the card's own CTA button row
        // is hidden.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int topmargin = RavenUtils.dipToPix(getResources(), 5);
        lnrLyt_strips.setLayoutParams(layoutParams);
        lnrLyt_strips.setPadding(0, topmargin, 0, 0);
        LinearLayout lnrLyt_ctaBtn = (LinearLayout) frmLyt_followup.findViewById(R.id.lnrLyt_ctaBtn);
        lnrLyt_ctaBtn.setVisibility(View.GONE);
        imgVw_thankDoc = (ImageView) findViewById(R.id.imgVw_thankDoc);
        btn_rate = (Button) findViewById(R.id.btn_rate);
        // The rate button opens the feedback dialog for this answer, naming the answering user
        // from answer.getFrom(), so answer must be set when it is tapped; isRateTapped feeds the
        // analytics sent in onStop.
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isRateTapped = true;
                DoctorFeedBackDialog doctorFeedBackDialog = new DoctorFeedBackDialog(SelfanswerDescriptionActivity.this, DoctorFeedBackDialog.BASIC_OTHERS, answerCode, answer.getFrom().getUserName(), "PUB", "");
                doctorFeedBackDialog.show();
                doctorFeedBackDialog.setCanceledOnTouchOutside(true);
            }
        });
    }

    /**
     * Runs in onCreate with values from the extras and again from parseAnswerResponse with values
     * from the server, re-finding views and replacing listeners each time, so a second call simply
     * refreshes the header.
     */
    private void setupActionBar() {
        Toolbar customBar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(customBar);
        customBar.setContentInsetsAbsolute(0, 0);
        headertext = (TextView) findViewById(R.id.header_text);
        headertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDocDetails("Doc Name Tapped");
            }
        });
        headertext.setText(docFullName);
        txtVw_docSpeciality = (TextView) findViewById(R.id.txtVw_docSpeciality);
        txtVw_docSpeciality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDocDetails("Doc Name Tapped");
            }
        });
        txtVw_docSpeciality.setText(docSpeciality);
        lnrLyt_actions = (LinearLayout) findViewById(R.id.lnrLyt_actions);
        lnrLyt_actions.setVisibility(View.VISIBLE);
        lnrLyt_actions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                localyticsMap.put("View Profile Tapped", "Yes");
                showDocDetails("View Profile Tapped");
            }
        });
        LinearLayout lnrLyt_avatar = (LinearLayout) findViewById(R.id.lnrLyt_avatar);
        lnrLyt_avatar.setVisibility(View.VISIBLE);
        // Tapping the avatar area hides the keyboard and goes through onBackPressed, so it can
        // open the feedback dialog just like the back key.
        lnrLyt_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RavenUtils.hideKeyboard(view, SelfanswerDescriptionActivity.this);
                onBackPressed();
            }
        });
        RelativeLayout relLyt_nameInitials = (RelativeLayout) findViewById(R.id.relLyt_nameInitials);
        TextView txtVw_Initials = (TextView) findViewById(R.id.txtVw_Initials);
        RoundedImage imgVw_avatar = (RoundedImage) findViewById(R.id.imgVw_userAvatar);
        RavenUtils.setImageOrInitials(this, imgVw_avatar, docPicUrl, relLyt_nameInitials, txtVw_Initials, docInitials);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
    }

    /**
     * Opens the doctor's profile, passing mDocProfileSRO or, when none has been loaded, a minimal
     * one built from the name, picture, speciality and initials in the extras. The source string
     * is stored for the analytics event sent in onStop.
     */
    private void showDocDetails(String source) {
        Intent intent = new Intent(this, DoctorProfileActivity.class);
        intent.putExtra("userName", username);
        localyticsMap.put("Doctor Profile Source", source);
        intent.putExtra("extra_source_for_localytics", "SQDP Page 2");
        intent.putExtra("qSource", "MA-SQDP");
        if (mDocProfileSRO == null) {
            mDocProfileSRO = new MinDoctorProfileSRO();
            mDocProfileSRO.setUsername(username);
            mDocProfileSRO.setProfilePicPath(docPicUrl);
            mDocProfileSRO.setSpeciality(docSpeciality);
            mDocProfileSRO.setNameInitials(docInitials);
            mDocProfileSRO.setDoctorName(docFullName);
        }
        intent.putExtra("extra_mindoc_sro_obj", mDocProfileSRO);
        intent.putExtra("fromConsultScreen", true);
        startActivity(intent);
    }

    /**
     * One response carries both the answer detail and the health packages, so the same body is
     * parsed twice. parseAnswerResponse must run first: it sets answer and mCtaInfo, which
     * parseHealthPackages reads to choose between the call offer and the package list.
     */
    private void getAnswerInfo() {
        progBar_qna.setVisibility(View.VISIBLE);
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("answerCode", answerCode);
        Call<String> getTopHealthPackage = Valderix.getApiService().getFollowUpQuestionDetail(requestParams);
        getTopHealthPackage.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    ValderixLogger.d("getHealthPackages", response.body());
                    // Both parses render the follow-up card; the second run clears the strips and
                    // rebuilds them, now with the package list filled, so rows are not doubled.
                    parseAnswerResponse(response.body());
                    parseHealthPackages(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progBar_sqdp.setVisibility(View.GONE);
                progBar_qna.setVisibility(View.GONE);
                RavenUtils.showToast(SelfanswerDescriptionActivity.this, "Could not load the answer. Please try again.");
            }
        });
    }

    /**
     * Only a status code of "200" is acted on. getString and getJSONObject throw when a key is
     * missing, and the catch then stops the parse midway: e.g. without "banner" the answer is
     * never read and the thread stays hidden. optLong and optString instead fall back to 0 or an
     * empty string.
     */
    private void parseAnswerResponse(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj.getJSONObject("status").optString("code").equals("200")) {
                JSONObject questionObj = responseObj.getJSONObject("question");
                if (questionObj.has("additionalInfo"))
                    mAditionalInfo = questionObj.getString("additionalInfo");
                questionDate = questionObj.optLong("created");
                mQuestionBody = questionObj.optString("body");
                mQuestionCode = questionObj.optString("code");
                mDocProfileSRO = new MinDoctorProfileSRO();
                JSONObject profileObj = responseObj.getJSONObject("person");
                // The display name is firstName, plus a space and lastName only when lastName is
                // present, non-empty and not the string "null"; e.g. first name X with last name
                // "null" gives just X.
                docFullName = profileObj.getString("firstName");
                if (profileObj.has("lastName") && !TextUtils.isEmpty(profileObj.getString("lastName")) && !profileObj.getString("lastName").equalsIgnoreCase("null")) {
                    docFullName = docFullName + " " + profileObj.getString("lastName");
                }
                mDocProfileSRO.setDoctorName(docFullName);
                mDocProfileSRO.setProfilePicPath(profileObj.getString("picUrl"));
                mDocProfileSRO.setUsername(profileObj.getString("userName"));
                mDocProfileSRO.setSpeciality(profileObj.getString("speciality"));
                mDocProfileSRO.setNameInitials(profileObj.getString("nameInitials"));
                mDocProfileSRO.setNamePrefix(profileObj.getString("namePrefix"));
                username = profileObj.getString("userName");
                imageBannerURL = responseObj.getString("banner");
                docPicUrl = mDocProfileSRO.getProfilePicPath();
                docSpeciality = mDocProfileSRO.getSpeciality();
                // Rebuilds the header now that the doctor's name, speciality and picture come from
                // the server rather than the extras.
                setupActionBar();
                ObjectMapper mapper = Valderix.getObjectMapper();
                // Unknown JSON properties are ignored on the mapper returned by
                // Valderix.getObjectMapper, so extra fields in the answer object do not make
                // readValue throw.
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                answer = mapper.readValue(responseObj.getJSONObject("answer").toString(), Answer.class);
                // The answer's own code and CTA replace whatever came from the intent, and
                // loadAnswerInfoIntoUI then redraws the footer from the new CTA.
                answerCode = answer.getCode();
                mCtaInfo = answer.getAinfCta();
                loadAnswerInfoIntoUI();
                if (mCtaInfo != null && answer.isAutoInf()) {
                    addAutoInfView();
                } else {
                    loadDataIntoUi();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads the same body as a HealthPackagesResponse. The list is cleared first, so parsing again
     * does not duplicate rows. Any package with a profile overwrites mDocProfileSRO, so the last
     * such package wins. Any exception, such as a missing status, is swallowed and leaves the card
     * as parseAnswerResponse drew it.
     */
    private void parseHealthPackages(String response) {
        try {
            singleConsultationList.clear();
            HealthPackagesResponse packageResponse = LoganSquare.parse(response, HealthPackagesResponse.class);
            if (packageResponse.getStatus().getCode() == 200) {
                if (packageResponse.getHealthPackages() != null && packageResponse.getHealthPackages().size() > 0) {
                    for (int i = 0; i < packageResponse.getHealthPackages().size(); i++) {
                        HealthPackage healthPackage = (HealthPackage) packageResponse.getHealthPackages().get(i);
                        if (healthPackage.getProfileSRO() != null)
                            mDocProfileSRO = healthPackage.getProfileSRO();
                        // Only SC and IC packages are kept for the list; packages of other types
                        // are still checked for a profile above.
                        if (healthPackage.getType().equalsIgnoreCase("SC") || healthPackage.getType().equalsIgnoreCase("IC")) {
                            singleConsultationList.add(healthPackage);
                        }
                    }
                }
            }
            // answer is set by parseAnswerResponse just before; if that parse stopped early,
            // answer may still be null and the call here lands in the catch.
            if (mCtaInfo != null && answer.isAutoInf()) {
                addAutoInfView();
            } else {
                loadDataIntoUi();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests the first 10 packages from start 0, of types SC and IC sent as indexed keys
     * packageTypes[0] and packageTypes[1]; username is added only when non-empty. This service
     * delivers a typed HealthPackagesResponse, unlike the String bodies used elsewhere.
     */
    private void getDoctorConsultationDetail() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("start", String.valueOf(0));
        requestParams.put("maxResults", String.valueOf(10));
        if (!TextUtils.isEmpty(username)) {
            requestParams.put("username", username);
        }
        requestParams.put("packageTypes[0]", "SC");
        requestParams.put("packageTypes[1]", "IC");
        Call<HealthPackagesResponse> getTopHealthPackage = Valderix.getLoganConverterApiService().getHealthPackages(requestParams);
        getTopHealthPackage.enqueue(new retrofit2.Callback<HealthPackagesResponse>() {
            @Override
            public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {
                // Anything other than an HTTP success with a body whose status code is 200 hides
                // the section spinner and shows a message instead of rendering packages.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200) {
                    manageParsedResponse(response.body().getHealthPackages());
                } else {
                    progBar_qna.setVisibility(View.GONE);
                    RavenUtils.showToast(SelfanswerDescriptionActivity.this, "Could not load consultation packages.");
                }
            }

            @Override
            public void onFailure(Call<HealthPackagesResponse> call, Throwable t) {
                progBar_qna.setVisibility(View.GONE);
                RavenUtils.showToast(SelfanswerDescriptionActivity.this, "Could not load consultation packages.");
            }
        });
    }

    /**
     * Same selection as parseHealthPackages, but it appends to singleConsultationList without
     * clearing it; on this path the list starts empty. A null list still reaches the render step,
     * showing just the header and a divider, or the call offer for auto-info answers.
     */
    private void manageParsedResponse(List<HealthPackage> healthPackages) {
        try {
            if (healthPackages != null && healthPackages.size() > 0) {
                for (int i = 0; i < healthPackages.size(); i++) {
                    HealthPackage healthPackage = healthPackages.get(i);
                    if (healthPackage.getProfileSRO() != null)
                        mDocProfileSRO = healthPackage.getProfileSRO();

                    if (healthPackage.getType().equalsIgnoreCase("SC") || healthPackage.getType().equalsIgnoreCase("IC")) {
                        singleConsultationList.add(healthPackage);
                    }
                }
            }
            if (mCtaInfo != null && answer.isAutoInf()) {
                addAutoInfView();
            } else {
                loadDataIntoUi();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the strips with a divider and one call row built from the package-row layout,
     * hiding its validity, fee and symbol fields; mCtaInfo must be non-null for the row title.
     * Clearing first lets it run repeatedly, as it does when both response parses pick this
     * branch.
     */
    private void addAutoInfView() {
        progBar_qna.setVisibility(View.GONE);
        progBar_sqdp.setVisibility(View.GONE);
        txtVw_header.setText("Connect For Further Queries");
        txtVw_headerDescription.setText("In case you have further queries for me, you can connect with me on call");
        imgVw_headerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_consulatation));
        lnrLyt_strips.removeAllViews();
        View view_divider = new View(mContext);
        view_divider.setBackgroundColor(getResources().getColor(R.color.faint_gray));
        int height = RavenUtils.dipToPix(getResources(), 1);
        view_divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        lnrLyt_strips.addView(view_divider);
        // Inflating with a null root means no parent layout parameters come from the XML; addView
        // then supplies the container's defaults.
        View view = getLayoutInflater().inflate(R.layout.row_healthpackage_main, null, true);
        // Tapping the row records the CTA click for the auto-info event and asks before requesting
        // a call for this answer.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoinfolocalyticsMap.put("Connect for free (CTA)", "Yes");
                showAppointmentCallDialog(answer.getCode());
            }
        });
        final CustomFontTextView txtVw_consultationType = (CustomFontTextView) view.findViewById(R.id.txtVw_packageName);
        final CustomFontTextView txtVw_consultationValidity = (CustomFontTextView) view.findViewById(R.id.txtVw_packageValidity);
        final CustomFontTextView view_div = (CustomFontTextView) view.findViewById(R.id.txtVw_symbol);
        final CustomFontTextView txtVw_consultationFee = (CustomFontTextView) view.findViewById(R.id.txtVw_currency);
        final CustomFontTextView txtVw_consultationDescription = (CustomFontTextView) view.findViewById(R.id.txtVw_packageDiscription);
        final ImageView imgVw_consultation = (ImageView) view.findViewById(R.id.imgVw_icon);
        txtVw_consultationType.setText(mCtaInfo.getDisplayText());
        txtVw_consultationValidity.setVisibility(View.GONE);
        txtVw_consultationFee.setVisibility(View.GONE);
        view_div.setVisibility(View.GONE);
        txtVw_consultationDescription.setText("Receive call on registered mobile number from Valderix connecting you with the doctor (between 9 AM - 9 PM)");
        RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.ic_phone_ainf, mContext);
        lnrLyt_strips.addView(view);
        lnrLyt_strips.setVisibility(View.VISIBLE);
        frmLyt_followup.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the strips as a 1dp divider followed by one row per package, with 0.5dp dividers
     * only between rows. E.g. three packages give six children: top divider, row, divider, row,
     * divider, row. With an empty list only the header and top divider show.
     */
    private void loadDataIntoUi() {
        txtVw_header.setText("Follow-up with me privately");
        txtVw_headerDescription.setText("You can ask me multiple follow-up questions and attach pictures/reports");
        imgVw_headerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.app_logo));
        lnrLyt_strips.removeAllViews();
        View view_divider = new View(mContext);
        view_divider.setBackgroundColor(getResources().getColor(R.color.faint_gray));
        int height = RavenUtils.dipToPix(getResources(), 1);
        view_divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        lnrLyt_strips.addView(view_divider);
        for (int i = 0; i < singleConsultationList.size(); i++) {
            final HealthPackage healthPackage = singleConsultationList.get(i);
            View view = getLayoutInflater().inflate(R.layout.row_healthpackage_main, null, true);
            final CustomFontTextView txtVw_consultationType = (CustomFontTextView) view.findViewById(R.id.txtVw_packageName);
            final CustomFontTextView txtVw_consultationValidity = (CustomFontTextView) view.findViewById(R.id.txtVw_packageValidity);
            final CustomFontTextView txtVw_consultationFee = (CustomFontTextView) view.findViewById(R.id.txtVw_currency);
            final CustomFontTextView txtVw_consultationDescription = (CustomFontTextView) view.findViewById(R.id.txtVw_packageDiscription);
            final ImageView imgVw_consultation = (ImageView) view.findViewById(R.id.imgVw_icon);
            txtVw_consultationType.setText(healthPackage.getName());
            txtVw_consultationFee.setText(RavenUtils.getCurrencySymbol(healthPackage.getCurrencyType(), mContext) + String.valueOf(healthPackage.getPrice()));
            txtVw_consultationValidity.setText(healthPackage.getVDisplay());
            // The icon follows the first of the text, audio and video counts that equals 1; a
            // package matching none keeps whatever icon the inflated row shows.
            if (healthPackage.getTextConsultCount() == 1) {
                RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.ic_bubble, mContext);
            } else if (healthPackage.getAudioConsultCount() == 1) {
                RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.ic_audio_call, mContext);
            } else if (healthPackage.getVideoConsultCount() == 1) {
                RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.ic_video, mContext);
            }
            // A blank or "null" description leaves the description view at its inflated
            // visibility.
            if (!TextUtils.isEmpty(healthPackage.getDescription()) && !healthPackage.getDescription().equalsIgnoreCase("null")) {
                txtVw_consultationDescription.setVisibility(View.VISIBLE);
                txtVw_consultationDescription.setText(healthPackage.getDescription().toString());
            }
            // The consultation mode follows the same text, audio, video order as the icon, giving
            // T, A or V, or an empty string when no count is 1. The ask-question dialog gets the
            // package type and code, the mode, the answer code and the doctor's username.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String consultmode = "";
                    if (healthPackage.getTextConsultCount() == 1) {
                        consultmode = "T";
                        localyticsMap.put("Mode", "Text");
                    } else if (healthPackage.getAudioConsultCount() == 1) {
                        consultmode = "A";
                        localyticsMap.put("Mode", "Audio");
                    } else if (healthPackage.getVideoConsultCount() == 1) {
                        consultmode = "V";
                        localyticsMap.put("Mode", "Video");
                    }
                    DialogAskQuestion dialogAskQuestion = new DialogAskQuestion();
                    Bundle bundle = new Bundle();
                    bundle.putString("packageType", healthPackage.getType());
                    bundle.putString("packageCode", healthPackage.getCode());
                    bundle.putString("consultationType", consultmode);
                    bundle.putString("answerCode", answerCode);
                    bundle.putString("username", username);
                    dialogAskQuestion.setArguments(bundle);
                    dialogAskQuestion.show(getSupportFragmentManager(), "ask_question_dialog");
                }
            });
            lnrLyt_strips.addView(view);
            if (i != singleConsultationList.size() - 1) {
                View v = new View(mContext);
                v.setBackgroundColor(getResources().getColor(R.color.faint_gray));
                int hght = RavenUtils.dipToPix(getResources(), 0.5f);
                v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, hght));
                lnrLyt_strips.addView(v);
            }
        }
        lnrLyt_strips.setVisibility(View.VISIBLE);
        progBar_qna.setVisibility(View.GONE);
        frmLyt_followup.setVisibility(View.VISIBLE);
    }

    /**
     * Only type 2002 is handled. If RavenUtils.varifyResponse throws, its message is toasted and
     * nothing changes; otherwise the answer is marked thanked and needToRefresh is set so
     * setResult returns it.
     */
    @Override
    public void onDataReceived(String response, int type) {
        switch (type) {
            case 2002:
                try {
                    RavenUtils.varifyResponse(response, mContext);
                    needToRefresh = true;
                    answer.setAlreadyThanked(true);
                } catch (Exception e) {
                    RavenUtils.showToast(this, e.getMessage());
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * For a regular answer not yet rated or thanked, back opens the feedback dialog instead of
     * leaving, and isBackPressed makes onEvent complete the exit when feedback arrives. Otherwise,
     * or before any answer is loaded, the screen leaves right away through
     * checkIfLastActivityInStack.
     */
    @Override
    public void onBackPressed() {
        try {
            if (answer != null) {
                if (!answer.isAlreadyRated() && !answer.isAlreadyThanked() && !answer.isAutoInf()) {
                    isBackPressed = true;
                    DoctorFeedBackDialog doctorFeedBackDialog = new DoctorFeedBackDialog(this, DoctorFeedBackDialog.BASIC_OTHERS, answerCode, answer.getFrom().getUserName(), "PUB", "");
                    doctorFeedBackDialog.show();
                } else {
                    checkIfLastActivityInStack();
                }
            } else {
                checkIfLastActivityInStack();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * When the application's getCreated returns 1, this screen finishes and HomeScreenActivity is
     * started with CLEAR_TOP; otherwise setResult hands any changes back to the caller and
     * finishes. Any exception, such as the application context not being a Valderix, also falls
     * back to setResult.
     */
    private void checkIfLastActivityInStack() {
        try {
            if (((Valderix) getApplicationContext()).getCreated() == 1) {
                if (!this.getClass().getSimpleName().equalsIgnoreCase("HomeScreenActivity")) {
                    finish();
                    Intent intent = new Intent(this, HomeScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            } else {
                setResult();
            }
        } catch (Exception e) {
            setResult();
        }
    }

    /**
     * Sends the analytics gathered so far each time the screen stops, so a screen stopped twice
     * reports twice. If answer is still null, isAutoInf throws and the catch skips both events.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            localyticsMap.put("AnswerCode", answerCode);
            localyticsMap.put("Doc username", username);
            localyticsMap.put("Thank Tapped", String.valueOf(isThankTapped));
            localyticsMap.put("Rate Tapped", String.valueOf(isRateTapped));
            if (answer.isAutoInf()) {
                AnalyticsManager.sendLocalyticsEvent("SQDP Auto Info", autoinfolocalyticsMap);
            }
            AnalyticsManager.sendLocalyticsEvent("SQDP Choose Consultation Mode Viewed", localyticsMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Overloads Activity.setResult; without needToRefresh no result is set before finish, so the
     * caller receives the default canceled result.
     */
    void setResult() {
        try {
            if (needToRefresh) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("answer", answer);
                returnIntent.putExtra("position", mPosition);
                setResult(Activity.RESULT_OK, returnIntent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finish();
    }

    /**
     * greenrobot EventBus calls this by its onEvent name, on the posting thread, for each posted
     * EventFeedbackCallback. A rating sets needToRefresh only if the answer was not already rated,
     * then marks it rated. If back opened the dialog, the exit resumes; otherwise a rating updates
     * the rate button and thank image from the answer's rated state.
     */
    public void onEvent(EventFeedbackCallback eventFeedbackCallback) {
        if (eventFeedbackCallback != null) {
            if (eventFeedbackCallback.isRated) {
                if (!answer.isAlreadyRated())
                    needToRefresh = true;
                isAnswerRated = true;
                answer.setAlreadyRated(true);
            }
            if (isBackPressed) {
                checkIfLastActivityInStack();
            } else {
                if (eventFeedbackCallback.isRated) {
                    if (answer != null && !answer.isAlreadyRated()) {
                        imgVw_thankDoc.setVisibility(View.GONE);
                        btn_rate.setVisibility(View.VISIBLE);
                    } else {
                        imgVw_thankDoc.setVisibility(View.GONE);
                        btn_rate.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Called from onCreate's auto-info branch, which makes no package request, so the profile is
     * fetched by username for showDocDetails to pass on. Failures and non-successful responses
     * leave mDocProfileSRO as it was.
     */
    private void getDocDetails() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("username", username);
        Call<String> docDetails = Valderix.getApiService().getDoctorDetails(requestParams);
        docDetails.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    parseDocDetailResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * The profile sits under phxMinUserProfileSRO and is parsed with LoganSquare into a
     * MinDoctorProfileSRO that replaces any earlier one; a non-200 status or a parse error keeps
     * the old profile.
     */
    private void parseDocDetailResponse(String response) {
        Log.d("parseDocDetailResponse", response);
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj != null && responseObj.getJSONObject("status").optString("code").equals("200")) {
                JSONObject profileObj = responseObj.getJSONObject("phxMinUserProfileSRO");
                mDocProfileSRO = LoganSquare.parse(profileObj.toString(), MinDoctorProfileSRO.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
