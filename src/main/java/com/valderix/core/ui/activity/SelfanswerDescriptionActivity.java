/*
 * Shows one question with its answer: the question bubble, optional additional info, either the
 * answer bubble or a suggested-answer card, a footer banner, and a follow-up section. onCreate
 * reads intent extras and a deep-link path into fields. It then takes one of three paths: draw a
 * suggested answer from the extras, fetch the answer by code when no Answer extra came in, or draw
 * the passed Answer and fetch doctor details or consultation packages. Retrofit callbacks fill
 * shared fields (answer, mCtaInfo, mDocProfileSRO, singleConsultationList) and rebuild the
 * follow-up strip. Rating and thanking results come through EventBus and onDataReceived and set
 * needToRefresh. Back navigation then shows a feedback dialog or finishes, handing the updated
 * answer and list position back.
 */
package com.valderix.core.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthPackage;
import com.valderix.core.object.ValderixEnquiry;
import com.valderix.core.ui.dialog.AppointmentCallDialog;
import com.valderix.core.ui.dialog.DialogAskQuestion;
import com.valderix.core.ui.dialog.DoctorFeedBackDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.DynamicCTAUtil;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.EventFeedbackCallback;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.object.AinfCta;
import com.valderix.im4a.object.Answer;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ApiDataReceiveCallback so that results tagged with a request code reach
 * onDataReceived. The activity registers with the default EventBus in onCreate and unregisters in
 * onDestroy.
 */
public class SelfanswerDescriptionActivity extends Hilt_SelfanswerDescriptionActivity implements ApiDataReceiveCallback {

    FrameLayout frmLyt_answer, frmLyt_suggestedAnswer, frmLyt_additionalInfo, frmLyt_banner;
    LinearLayout lnrLyt_actions;
    TextView headertext, txtVw_docSpeciality;
    /**
     * Comes from the "bannerURL" extra or from the "banner" key of the answer response. The footer
     * shows it only when mCtaInfo is null.
     */
    String imageBannerURL;
    CustomFontTextView txtVw_cta;
    ImageView imgVw_promotionBanner;
    private FrameLayout frmLyt_followup;

    private TextView txtVw_question, txtVw_questionTime, txtVw_answer, txtVw_answerTime;
    private TextView txtVw_header, txtVw_headerDescription;
    private ImageView imgVw_headerImage;
    private LinearLayout lnrLyt_strips;
    private ProgressBar progBar_qna, progBar_sqdp;
    private ImageView imgVw_thankDoc;
    private Button btn_rate;
    /**
     * Set first from a deep-link path and then replaced by the "answer_code" extra if that is
     * present. parseAnswerResponse replaces it again with the parsed answer's code. The fetch and
     * rating calls send this value.
     */
    private String answerCode;
    /**
     * True only when the "suggested" extra says so; it switches onCreate to the suggested-answer
     * layout and makes back navigation skip the feedback dialog.
     */
    private boolean suggested;
    ImageView imageVw_suggested;
    CustomFontTextView txtVw_suggested;
    private Button btn_suggested;
    private String banner_suggest;
    /**
     * Stays null unless a "cta" extra is passed; the suggested card shows its button only when it
     * is non-null.
     */
    private CTA cta_suggested = null;
    /**
     * Holds only packages of type SC or IC. parseHealthPackages clears it before filling it, while
     * manageParsedResponse adds to it without clearing.
     */
    private ArrayList<HealthPackage> singleConsultationList = new ArrayList<>();
    private String username;
    /**
     * The caller's list position, returned with the updated answer in setResult so the caller can
     * update that row.
     */
    private int mPosition;
    /**
     * Epoch milliseconds; each stays 0 when its extra is missing, and 0 formats as the epoch
     * start.
     */
    long questionDate, answer_date;
    /**
     * Turns true only after a thank succeeds or after the first switch to rated; setResult returns
     * RESULT_OK only when it is true.
     */
    private boolean needToRefresh;
    private Context mContext;
    private TextView txtw_questionDate, txtVw_answer_date;
    /**
     * Gathers attributes through the screen's life and is sent in onStop, with the answer code,
     * the doctor username and the tap flags added at that point.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<String, String>();
    /**
     * Attributes for the auto-info event. The click handlers change the two "Connect for free"
     * keys from "No" to "Yes", and onStop sends the map only for auto-info answers.
     */
    ArrayMap<String, String> autoinfolocalyticsMap = new ArrayMap<String, String>();
    ScrollView scrollVw_sqdp;
    /**
     * Either taken from the "answer" extra or parsed from the answer-detail response. Many
     * handlers dereference it, so those paths expect a fetch to have finished first.
     */
    private Answer answer;
    private boolean isRateTapped;
    private boolean isThankTapped;
    /**
     * Set only when back shows the feedback dialog, so that the next feedback event leaves the
     * screen instead of updating buttons.
     */
    private boolean isBackPressed;
    /**
     * Call or redirect data for an auto-info answer. Together with answer.isAutoInf() it picks the
     * free-call strip over the package list and the CTA footer over the image banner.
     */
    AinfCta mCtaInfo;
    /* additional info*/
    private String mAditionalInfo;
    /**
     * These question fields come from extras or from the "question" object of the answer response,
     * and the answer response overwrites any values taken from extras.
     */
    private String mQuestionBody;
    private String mQuestionCode;
    private TextView txtVw_additionalInfo, txtVw_additionalInfoDate, txtVw_additionalInfoTime;
    private String docFullName, docPicUrl, docInitials, docSpeciality;
    /**
     * Profile passed to DoctorProfileActivity. Later values replace earlier ones: the answer
     * response, any package carrying a profile, or the doctor-details call. If none of these set
     * it, showDocDetails builds it from the extras.
     */
    private MinDoctorProfileSRO mDocProfileSRO;

    /**
     * The order of the setup calls matters: views are looked up first, extras are read next, and
     * the action bar is built last because it reads docFullName, docSpeciality, docPicUrl and
     * docInitials set by getDataFromBundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.rav_push_activity_in,
                R.anim.scale_activity_down);
        setContentView(R.layout.activity_self_answer_desc);
        mContext = SelfanswerDescriptionActivity.this;
        setUpUIElements();
        getDataFromBundle();
        setupActionBar();
        // The guard stops a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        needToRefresh = false;
        // A suggested answer is drawn only from extras, with no network call. Without an Answer
        // extra, the scroll view is hidden behind the page spinner until getAnswerInfo returns.
        if (suggested) {
            changeUiForSuggestedAnswer();
        } else if (answer == null) {
            progBar_sqdp.setVisibility(View.VISIBLE);
            progBar_qna.setVisibility(View.GONE);
            scrollVw_sqdp.setVisibility(View.GONE);
            getAnswerInfo();
        } else {
            loadAnswerInfoIntoUI();
            scrollVw_sqdp.setVisibility(View.VISIBLE);
            progBar_sqdp.setVisibility(View.GONE);
            // Auto-info answers with CTA data get the free-call strip right away and fetch only
            // the doctor profile. Other answers fetch consultation packages with the section
            // spinner showing.
            if(mCtaInfo != null && answer.isAutoInf()) {
                /* call hit doc details api get mindoc profile sro */
                getDocDetails();
                addAutoInfView();
                progBar_qna.setVisibility(View.GONE);
            }else {
                getDoctorConsultationDetail();
                progBar_qna.setVisibility(View.VISIBLE);
            }
        }
        // Defaults that click handlers may overwrite before onStop sends the map.
        localyticsMap.put("View Profile Tapped", "No");
        AnalyticsManager.sendLocalyticsEvent(this, "SQDP Page 2 viewed");
        localyticsMap.put("Doctor Profile Source", "None");

        //Localytics for autoInfo
        autoinfolocalyticsMap.put("Shown", "Yes");
        autoinfolocalyticsMap.put("Connect for free (CTA) ", "No");
        autoinfolocalyticsMap.put("Connect for free (footer) ", "No");
    }

    /**
     * Draws the suggested card in place of the answer bubble and hides the profile action strip.
     * The body comes from the answer extra, and the question and answer times come from the date
     * extras.
     */
    private void changeUiForSuggestedAnswer() {
        frmLyt_answer.setVisibility(View.GONE);
        frmLyt_suggestedAnswer.setVisibility(View.VISIBLE);
        Date questionLocalDate = new Date(questionDate);
        txtw_questionDate.setText(RavenUtils.getEEEMMMdd(questionLocalDate));
        // The time is formatted by RavenUtils.gethhmmaWhole and shown in upper case.
        txtVw_questionTime.setText(RavenUtils.gethhmmaWhole(new Date(questionLocalDate.getTime())).toUpperCase());
        Date answerLocalDate = new Date(answer_date);
        txtVw_answer_date.setText(RavenUtils.getEEEMMMdd(answerLocalDate));
        txtVw_answerTime.setText(RavenUtils.gethhmmaWhole(new Date(answerLocalDate.getTime())).toUpperCase());
        lnrLyt_actions.setVisibility(View.GONE);
        txtVw_question.setText(mQuestionBody);
        txtVw_suggested.setText(answer.getBody());
        // The banner image is loaded only when banner_suggest is non-empty; otherwise the image
        // view is hidden.
        if(!TextUtils.isEmpty(banner_suggest)){
            imageVw_suggested.setVisibility(View.VISIBLE);
            RavenUtils.loadHealthFeedImageWithTransformation(this, banner_suggest, imageVw_suggested, R.drawable.ic_loading_healthfeed);
        }else{
            imageVw_suggested.setVisibility(View.GONE);
        }
        /* may have additional data*/
        if(!TextUtils.isEmpty(mAditionalInfo) && !mAditionalInfo.equalsIgnoreCase("null")) {
            // Additional info is shown only when it is non-empty and is not the literal text
            // "null". It carries the answer's date and time, because no separate timestamp exists
            // for it.
            frmLyt_additionalInfo.setVisibility(View.VISIBLE);
            txtVw_additionalInfo.setText(mAditionalInfo);
            txtVw_additionalInfoDate.setText(RavenUtils.getEEEMMMdd(answerLocalDate));
            txtVw_additionalInfoTime.setText(RavenUtils.gethhmmaWhole(new Date(answerLocalDate.getTime())).toUpperCase());
        }else {
            frmLyt_additionalInfo.setVisibility(View.GONE);
        }
        if (cta_suggested != null) {
            btn_suggested.setVisibility(View.VISIBLE);
            btn_suggested.setText(cta_suggested.getCtaText());
            // The listener reads cta_suggested at tap time through ctaTapped.
            btn_suggested.setOnClickListener(view -> ctaTapped());
        }else {
            btn_suggested.setVisibility(View.GONE);
        }
    }

    /**
     * Branches on the CTA type. "DL" opens the deep URL directly. "CALL" posts to it with an empty
     * redirect and shows the call dialog at once. Any other type posts with the CTA's redirect URL
     * and opens whatever redirect the server returns.
     */
    private void ctaTapped() {
        String type = cta_suggested.getType();
        switch (type) {
            case "DL":
                startDeepLinkIntent(cta_suggested.getDUrl());
                break;
            case "CALL":
                hitDynamicAPI(cta_suggested.getDUrl(), "");
                showCallDialog();
                break;
            default:
                hitDynamicAPI(cta_suggested.getDUrl(), cta_suggested.getRedirectUrl());
        }
    }

    private void showCallDialog() {
        Dialog appointmentcallDialog = new AppointmentCallDialog(this, true);
        appointmentcallDialog.show();
    }

    /**
     * Posts the source tag and the redirect URL to dUrl. Only a successful HTTP response whose
     * JSON status.code equals "200" leads on to startDeepLinkIntent, using the "redirectUrl" in
     * the response. Network failures and parse errors end with no visible effect.
     */
    private void hitDynamicAPI(String dUrl, String redirectUrl) {
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("source", "MA-QDP");
        map.put("redirectUrl", redirectUrl);
        final Call<String> call = Valderix.getApiService().postActionMessageInput(dUrl, map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject object = new JSONObject(response.body());
                        String code = object.getJSONObject("status").optString("code");
                        if (code.equals("200")) {
                            String redirectUrl = object.optString("redirectUrl");
                            startDeepLinkIntent(redirectUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * Does nothing for an empty URL or the literal "null". When the URL has "/conversation/" in
     * its path, this screen is finished after the new activity starts; other URLs leave it on the
     * back stack. Any error from startActivity is caught and logged.
     */
    private void startDeepLinkIntent(String redirectUrl) {
        try {
            if (!TextUtils.isEmpty(redirectUrl) && !redirectUrl.equalsIgnoreCase("null")) {
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                webIntent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                /* set any extra if required */
                webIntent.putExtra("extra_question_type", "Prime");
                // The WebViewActivity extra and "extra_question_type" go with both kinds of
                // launch.
                if (!redirectUrl.contains("/conversation/")) startActivity(webIntent);
                else {
                    try {
                        startActivity(webIntent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate so that feedback events no longer reach this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Draws the normal answer. It is called from onCreate with extras and again from
     * parseAnswerResponse once the fetch fills the fields, and it reveals the scroll view either
     * way.
     */
    private void loadAnswerInfoIntoUI() {
        scrollVw_sqdp.setVisibility(View.VISIBLE);
        progBar_sqdp.setVisibility(View.GONE);
        Date questionLocalDate = new Date(questionDate);
        txtw_questionDate.setText(RavenUtils.getEEEMMMdd(questionLocalDate));
        txtVw_questionTime.setText(RavenUtils.gethhmmaWhole(new Date(questionLocalDate.getTime())).toUpperCase());
        Date answerLocalDate = new Date(answer_date);
        txtVw_answer_date.setText(RavenUtils.getEEEMMMdd(answerLocalDate));
        txtVw_answerTime.setText(RavenUtils.gethhmmaWhole(new Date(answerLocalDate.getTime())).toUpperCase());
        lnrLyt_actions.setVisibility(View.VISIBLE);
        txtVw_question.setText(mQuestionBody);
        txtVw_answer.setText(answer.getBody());
        /* may have additional data*/
        if(!TextUtils.isEmpty(mAditionalInfo) && !mAditionalInfo.equalsIgnoreCase("null")) {
            frmLyt_additionalInfo.setVisibility(View.VISIBLE);
            txtVw_additionalInfo.setText(mAditionalInfo);
            txtVw_additionalInfoDate.setText(RavenUtils.getEEEMMMdd(answerLocalDate));
            txtVw_additionalInfoTime.setText(RavenUtils.gethhmmaWhole(new Date(answerLocalDate.getTime())).toUpperCase());
        }else {
            frmLyt_additionalInfo.setVisibility(View.GONE);
        }
        // The rate button is offered only for a non-auto-info answer that has been neither rated
        // nor thanked. Otherwise the thank image appears, so for example an already-thanked answer
        // shows the image and no button.
        if (answer != null && !answer.isAutoInf() && !answer.isAlreadyRated() && !answer.isAlreadyThanked()) {
            imgVw_thankDoc.setVisibility(View.GONE);
            btn_rate.setVisibility(View.VISIBLE);
        } else {
            imgVw_thankDoc.setVisibility(View.VISIBLE);
            btn_rate.setVisibility(View.GONE);
        }
        setUpFooterBanner();
    }

    /**
     * Chooses the footer by priority: CTA text when mCtaInfo exists, else an image when
     * imageBannerURL is non-empty and not "null", else nothing. Each branch sets all three views,
     * so calling it again cannot leave a mixed state.
     */
    private void setUpFooterBanner(){
        /* set ctaInfo banner if cta info is present */
        if(mCtaInfo != null){
            frmLyt_banner.setVisibility(View.VISIBLE);
            txtVw_cta.setVisibility(View.VISIBLE);
            imgVw_promotionBanner.setVisibility(View.GONE);
            txtVw_cta.setText(mCtaInfo.getDisplayText());

            frmLyt_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The type is compared without regard to case. CALL opens the call
                    // confirmation, REDIRECT opens the URL, and any other type makes the tap do
                    // nothing.
                    if (mCtaInfo.getType().equalsIgnoreCase("CALL")) {
                        autoinfolocalyticsMap.put("Connect for free (footer) ", "Yes");
                        DynamicCTAUtil.showLybCallConfirmation(buildLybEnquiry(answer.getCode()), mContext);
                    } else if (mCtaInfo.getType().equalsIgnoreCase("REDIRECT")) {
                        Intent inWebView = new Intent(Intent.ACTION_VIEW, Uri.parse(mCtaInfo.getRedirectUrl()));
                        inWebView.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
                        startActivity(inWebView);
                    }
                }
            });
            return;
        }

        /* else set banner url image if banner url is present*/
        if(!TextUtils.isEmpty(imageBannerURL) && !imageBannerURL.equalsIgnoreCase("null")){
            frmLyt_banner.setVisibility(View.VISIBLE);
            txtVw_cta.setVisibility(View.GONE);
            imgVw_promotionBanner.setVisibility(View.VISIBLE);
            RavenUtils.loadImageThroughPicasso(mContext, imageBannerURL, imgVw_promotionBanner, R.drawable.ic_loading_healthfeed);
            return;
        }
        /*else hide the banner */
        frmLyt_banner.setVisibility(View.GONE);
        txtVw_cta.setVisibility(View.GONE);
        imgVw_promotionBanner.setVisibility(View.GONE);
    }

    /**
     * Builds the enquiry behind the call confirmation. Both the footer and the free-call row pass
     * the current answer's code, with the doctor's speciality and username for the call request.
     */
    private ValderixEnquiry buildLybEnquiry(String mAnswercode) {
        ValderixEnquiry valderixEnquiry = new ValderixEnquiry();
        valderixEnquiry.actionType = "ACN";
        valderixEnquiry.refCode = mAnswercode;
        valderixEnquiry.refCodeType = "AINF-MSG";
        valderixEnquiry.alertMessage = getString(R.string.would_you_like_to_call);
        valderixEnquiry.analyticsEventName = "SQDP";
        valderixEnquiry.eSource = "MA-SQDP";
        valderixEnquiry.doctorSpeciality = docSpeciality;
        valderixEnquiry.doctorSlug = username;
        return valderixEnquiry;
    }

    /**
     * Collects every input from the launching intent. A VIEW intent's URL is parsed first, then
     * the extras, so an "answer_code" extra takes priority over a code found in the link.
     */
    private void getDataFromBundle() {
        Intent getIntent = getIntent();
        String action = getIntent.getAction();
        String rawUrl = getIntent.getDataString();
        if (Intent.ACTION_VIEW.equals(action) && rawUrl != null) {
            try {
                // After query parameters are stripped, split on "/answer/" turns ".../answer/ABC"
                // into [".../", "ABC"] and element 1 is taken. A URL ending in the marker splits
                // into a single element, and the resulting index error is caught here.
                String trimmedUrl = RavenUtils.removeQueryParamtersFromURL(rawUrl);
                if (trimmedUrl.contains("/answer/")) {
                    answerCode = trimmedUrl.split("/answer/")[1];
                } else if (trimmedUrl.contains("/enq/question/")) {
                    answerCode = trimmedUrl.split("/enq/question/")[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(getIntent.hasExtra("ainfCta")) {
            mCtaInfo = (AinfCta) getIntent.getSerializableExtra("ainfCta");
        }

        if(getIntent.hasExtra("question_code")){
            mQuestionCode = getIntent.getStringExtra("question_code");
        }

        if(getIntent.hasExtra("question_additional_info")){
            mAditionalInfo = getIntent.getStringExtra("question_additional_info");
        }

        if (getIntent.hasExtra("bannerURL")) {
            imageBannerURL = getIntent.getStringExtra("bannerURL");
        }

        if (getIntent.hasExtra("question_body")) {
            mQuestionBody = getIntent.getStringExtra("question_body");
        }

        if (getIntent.hasExtra("question_date")) {
            // The hasExtra check means an absent extra keeps the field's current value rather than
            // taking the default.
            questionDate = getIntent.getLongExtra("question_date", 0L);
        }

        if (getIntent.hasExtra("userName")) {
            username = getIntent().getStringExtra("userName");
        }
        if (getIntent.hasExtra("position")) {
            mPosition = getIntent().getIntExtra("position", 0);
        }
        if (getIntent.hasExtra("answer")) {
            // The Answer, CTA and AinfCta extras are read back with getSerializableExtra and cast.
            answer = (Answer) getIntent.getSerializableExtra("answer");
        }
        if (getIntent.hasExtra("answerDate")) {
            answer_date = getIntent.getLongExtra("answerDate", 0L);
        }
        if (getIntent.hasExtra("answer_code")) {
            answerCode = getIntent.getStringExtra("answer_code");
        }
        if (getIntent.hasExtra("doc_fullName")) {
            docFullName = getIntent.getStringExtra("doc_fullName");
        }
        if (getIntent.hasExtra("doc_picUrl")) {
            docPicUrl = getIntent.getStringExtra("doc_picUrl");
        }
        if (getIntent.hasExtra("doc_initials")) {
            docInitials = getIntent.getStringExtra("doc_initials");
        }
        if (getIntent.hasExtra("doc_speciality")) {
            docSpeciality = getIntent.getStringExtra("doc_speciality");
        }
        if (getIntent.hasExtra("suggested")) {
            suggested = getIntent().getBooleanExtra("suggested", false);
        }
        if (getIntent.hasExtra("cta")) {
            cta_suggested = (CTA) getIntent.getSerializableExtra("cta");
        }
        if (getIntent.hasExtra("banner_suggest")) {
            banner_suggest = getIntent.getStringExtra("banner_suggest");
        }
    }

    /**
     * The question, additional-info and answer bubbles reuse one chat-message layout with the same
     * child ids. Each lookup is therefore made inside its own container so that it finds that
     * bubble's view.
     */
    private void setUpUIElements() {
        scrollVw_sqdp = (ScrollView) findViewById(R.id.scrollVw_sqdp);
        imgVw_promotionBanner = (ImageView) findViewById(R.id.imgVw_promotionBanner);
        frmLyt_banner = (FrameLayout) findViewById(R.id.frmLyt_banner);
        txtVw_cta = (CustomFontTextView) findViewById(R.id.txtVw_cta);
        FrameLayout merger_question = (FrameLayout) findViewById(R.id.frmLyt_question);
        txtw_questionDate = (TextView) merger_question.findViewById(R.id.tv_chat_message_sent_date);
        txtVw_questionTime = (TextView) merger_question.findViewById(R.id.tv_chat_message_sent_time);

        txtVw_question = (TextView) merger_question.findViewById(R.id.tv_chat_text_message_content);
        ImageView state_question = (ImageView) merger_question.findViewById(R.id.iv_message_send_state);
        // The sent-state icon of the chat layout is hidden in all three bubbles.
        state_question.setVisibility(View.GONE);

        frmLyt_additionalInfo = (FrameLayout) findViewById(R.id.frmLyt_additionalInfo);
        txtVw_additionalInfo = (TextView) frmLyt_additionalInfo.findViewById(R.id.tv_chat_text_message_content);
        txtVw_additionalInfoDate = (TextView) frmLyt_additionalInfo.findViewById(R.id.tv_chat_message_sent_date);
        txtVw_additionalInfoTime = (TextView) frmLyt_additionalInfo.findViewById(R.id.tv_chat_message_sent_time);
        ImageView state_additionalInfo = (ImageView) frmLyt_additionalInfo.findViewById(R.id.iv_message_send_state);
        state_additionalInfo.setVisibility(View.GONE);

        frmLyt_answer = (FrameLayout) findViewById(R.id.frmLyt_answer);
        txtVw_answer_date = (TextView) frmLyt_answer.findViewById(R.id.tv_chat_message_sent_date);
        txtVw_answerTime = (TextView) frmLyt_answer.findViewById(R.id.tv_chat_message_sent_time);

        txtVw_answer = (TextView) frmLyt_answer.findViewById(R.id.tv_chat_text_message_content);

        ImageView state_answer = (ImageView) frmLyt_answer.findViewById(R.id.iv_message_send_state);
        state_answer.setVisibility(View.GONE);

        progBar_qna = (ProgressBar) findViewById(R.id.progBar_qna);
        progBar_sqdp = (ProgressBar) findViewById(R.id.progBar_sqdp);

        frmLyt_followup = (FrameLayout) findViewById(R.id.frmLyt_followup);
        imgVw_headerImage = (ImageView) frmLyt_followup.findViewById(R.id.imgVw_headerImage);
        txtVw_header = (TextView) frmLyt_followup.findViewById(R.id.txtVw_header);
        txtVw_headerDescription = (TextView) frmLyt_followup.findViewById(R.id.txtVw_headerDescription);
        lnrLyt_strips = (LinearLayout) frmLyt_followup.findViewById(R.id.lnrLyt_strips);
        // The strip container is set to full width with wrapped height, plus a 5dp top padding
        // converted to pixels, before rows are added.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int topMargin = RavenUtils.dipToPix(getResources(), 5f); // 5dp
        lnrLyt_strips.setLayoutParams(params);
        lnrLyt_strips.setPadding(0, topMargin, 0, 0);

        LinearLayout lnrLyt_ctaBtn = (LinearLayout) frmLyt_followup.findViewById(R.id.lnrLyt_ctaBtn);
        // The follow-up layout's own CTA button row is hidden for every answer, so the rows added
        // to lnrLyt_strips carry all the actions.
        lnrLyt_ctaBtn.setVisibility(View.GONE);

        imgVw_thankDoc = (ImageView) findViewById(R.id.imgVw_thankDoc);

        frmLyt_suggestedAnswer = (FrameLayout) findViewById(R.id.frmLyt_suggestedAnswer);
        btn_suggested = (Button) findViewById(R.id.btn_suggested);
        txtVw_suggested = (CustomFontTextView) findViewById(R.id.txtVw_suggested);
        imageVw_suggested = (ImageView) findViewById(R.id.imageVw_suggested);

        btn_rate = (Button) findViewById(R.id.btn_rate);
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded for analytics in onStop. The dialog needs answer and its sender, so
                // this listener expects answer to be loaded when the button is tapped.
                isRateTapped = true;
                Dialog dialog = new DoctorFeedBackDialog(SelfanswerDescriptionActivity.this, DoctorFeedBackDialog.BASIC, answerCode, answer.getFrom().getUserName(), "PUB", "");
                dialog.show();
                (dialog).setCanceledOnTouchOutside(true);
            }
        });
    }

    /**
     * Called from onCreate and again after the answer response arrives. Each call finds the views
     * again and replaces text and listeners, so the second call shows the fetched name, speciality
     * and avatar.
     */
    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        headertext = (TextView) findViewById(R.id.basetab_textview_header);
        // Both the name and the speciality open the profile with the same analytics source.
        headertext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDocDetails("Doc Name Tapped");
            }
        });
        headertext.setText(docFullName);
        txtVw_docSpeciality = (TextView) findViewById(R.id.txtVw_docSpeciality);
        txtVw_docSpeciality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.lnrLyt_avatar);
        linearLayout.setVisibility(View.VISIBLE);
        // The avatar area acts as a back button: it hides the keyboard, then runs the same
        // onBackPressed logic, feedback prompt included.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RavenUtils.hideKeyboard(view, SelfanswerDescriptionActivity.this);
                onBackPressed();
            }
        });

        RelativeLayout relLyt_nameInitials = (RelativeLayout) findViewById(R.id.relLyt_nameInitials);
        TextView txtVw_Initials = (TextView) findViewById(R.id.txtVw_Initials);
        RoundedImage imgVw_avatar = (RoundedImage) findViewById(R.id.imgVw_avatar);
        // RavenUtils.setImageOrInitials receives the picture URL, the initials and the avatar and
        // initials views.
        RavenUtils.setImageOrInitials(this, imgVw_avatar, docPicUrl, relLyt_nameInitials, txtVw_Initials, docInitials);
    }

    /**
     * Opens the doctor profile. It records the tap source in the analytics map and passes the best
     * profile known so far.
     */
    private void showDocDetails(String localyticsEvtParam) {
        Intent intent = new Intent(SelfanswerDescriptionActivity.this, DoctorProfileActivity.class);
        intent.putExtra("userName", username);
        localyticsMap.put("Doctor Profile Source", localyticsEvtParam);
        intent.putExtra("extra_source_for_localytics", "SQDP Page 2");
        intent.putExtra("qSource", "MA-SQDP");

        // The profile built from extras is kept in mDocProfileSRO, so later opens reuse it until a
        // network result replaces it.
        if(mDocProfileSRO == null){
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
     * Fetches the answer detail by answerCode. One response body feeds both parsers in turn: the
     * first fills the question, doctor and answer and draws them, and the second reads packages
     * from the same JSON.
     */
    private void getAnswerInfo() {
        progBar_qna.setVisibility(View.VISIBLE);
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("answerCode", answerCode);
        Call<String> call = Valderix.getApiService().getFollowUpQuestionDetail(map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    parseAnswerResponse(response.body());
                    parseHealthPackages(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // On network failure both spinners stop and a toast appears, but the scroll view
                // stays hidden because the answer was never drawn.
                progBar_sqdp.setVisibility(View.GONE);
                progBar_qna.setVisibility(View.GONE);
                RavenUtils.showToast(SelfanswerDescriptionActivity.this, getString(R.string.there_is_some_error_please_try_again_later));
            }
        });
    }

    /**
     * Fills the question, doctor and answer fields from a response whose status.code is "200".
     * getString and getJSONObject throw on missing keys, so a missing person field aborts the rest
     * into the catch, before the answer is drawn.
     */
    private void parseAnswerResponse(String body) {

        try {
            JSONObject object = new JSONObject(body);
            String code = object.getJSONObject("status").optString("code");
            if (code.equals("200")) {
                /* get parent data*/
                JSONObject jsObject= object.getJSONObject("question");
                // The key is read only when present, so the value from extras remains otherwise.
                if(jsObject.has("additionalInfo")) {
                    mAditionalInfo = jsObject.getString("additionalInfo");
                }
                long created = jsObject.optLong("created");
                questionDate = created;
                mQuestionBody = jsObject.optString("body");
                mQuestionCode = jsObject.optString("code");

                /* get doctor details */
                mDocProfileSRO = new MinDoctorProfileSRO();
                // Only "firstName" is required for the name. For example, "Sam" and "Lee" give
                // "Sam Lee", while an empty or "null" last name leaves just "Sam".
                JSONObject person = object.getJSONObject("person");
                docFullName = person.getString("firstName");
                if(person.has("lastName") && !TextUtils.isEmpty(person.getString("lastName")) &&
                        !person.getString("lastName").equalsIgnoreCase("null")) {
                    docFullName += " " + person.getString("lastName");
                }
                mDocProfileSRO.setDoctorName(docFullName);
                mDocProfileSRO.setProfilePicPath(person.getString("picUrl"));
                mDocProfileSRO.setUsername(person.getString("userName"));
                mDocProfileSRO.setSpeciality(person.getString("speciality"));
                mDocProfileSRO.setNameInitials(person.getString("nameInitials"));
                mDocProfileSRO.setNamePrefix(person.getString("namePrefix"));
                username = person.getString("userName");
                imageBannerURL = object.getString("banner");
                docPicUrl = mDocProfileSRO.getProfilePicPath();
                docSpeciality = mDocProfileSRO.getSpeciality();
                // Rebuilds the toolbar now that the name, speciality and picture from the response
                // are known.
                setupActionBar();
                // The nested "answer" object goes through LoganSquare, and its code and CTA then
                // replace the values from the intent.
                answer = LoganSquare.parse(object.getJSONObject("answer").toString(), Answer.class);
                answerCode = answer.getCode();
                mCtaInfo = answer.getAinfCta();
                /* get answer info */
                loadAnswerInfoIntoUI();

                // This draws the follow-up section with whatever packages are already in the list.
                // parseHealthPackages redraws it right after, this time with the packages.
                if(mCtaInfo != null && answer.isAutoInf()) {
                    addAutoInfView();
                }else {
                    loadDataIntoUi();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the same body as a HealthPackagesResponse and compares its status code as an int. The
     * list is cleared first, so an empty or non-200 result still redraws the section, with no
     * package rows.
     */
    private void parseHealthPackages(String body) {
        try {
            singleConsultationList.clear();
            HealthPackagesResponse healthPackagesResponse = LoganSquare.parse(body, HealthPackagesResponse.class);
            if (healthPackagesResponse.getStatus().getCode() == 200) {
                if (healthPackagesResponse.getHealthPackages() != null && healthPackagesResponse.getHealthPackages().size() > 0) {
                    HealthPackage healthPackage;
                    for (int i = 0; i < healthPackagesResponse.getHealthPackages().size(); i++) {
                        healthPackage = healthPackagesResponse.getHealthPackages().get(i);
                        // When several packages carry a profile, the last one in the list is kept.
                        if (healthPackage.getProfileSRO() != null) {
                            mDocProfileSRO = healthPackage.getProfileSRO();
                        }

                        if (healthPackage.getType().equalsIgnoreCase("SC") || healthPackage.getType().equalsIgnoreCase("IC")) {
                            singleConsultationList.add(healthPackage);
                        }
                    }
                }
            }

            // Any exception, such as a null status or a package without a type, skips this redraw
            // and leaves the section as parseAnswerResponse drew it.
            if(mCtaInfo != null && answer.isAutoInf()) {
                addAutoInfView();
            }else {
                loadDataIntoUi();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Requests up to 10 packages starting at 0, filtered to types SC and IC through indexed
     * packageTypes parameters. The username filter is added only when it is non-empty.
     */
    private void getDoctorConsultationDetail() {
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("start", String.valueOf(0));
        map.put("maxResults", String.valueOf(10));
        if (!TextUtils.isEmpty(username)) {
            map.put("username", username);
        }
        map.put("packageTypes[0]", "SC");
        map.put("packageTypes[1]", "IC");
        Call<HealthPackagesResponse> call = Valderix.getLoganConverterApiService().getHealthPackages(map);
        call.enqueue(new Callback<HealthPackagesResponse>() {
            @Override
            public void onResponse(Call<HealthPackagesResponse> call, Response<HealthPackagesResponse> response) {
                // Only a response with status code 200 fills the list; any other result leaves the
                // follow-up section hidden and stops its spinner.
                if (response.isSuccessful() && response.body() != null && response.body().getStatus().getCode() == 200) {
                    // manageParsedResponse fills the list and redraws the follow-up section.
                    manageParsedResponse(response.body().getHealthPackages());
                } else {
                    // A null throwable is passed because the failure handler ignores it and only
                    // stops the spinner and shows a toast.
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<HealthPackagesResponse> call, Throwable t) {
                progBar_qna.setVisibility(View.GONE);
                RavenUtils.showToast(SelfanswerDescriptionActivity.this, getString(R.string.there_is_some_error_please_try_again_later));
            }
        });
    }

    /**
     * Adds matching packages to singleConsultationList without clearing it, takes the last
     * non-null profile, and redraws the follow-up section. Exceptions are swallowed, leaving the
     * section and spinner as they were.
     */
    private void manageParsedResponse(List<HealthPackage> healthPackages) {

        try {
            if (healthPackages != null && healthPackages.size() > 0) {
                HealthPackage healthPackage;
                for (int i = 0; i < healthPackages.size(); i++) {
                    healthPackage = healthPackages.get(i);
                    if (healthPackage.getProfileSRO() != null) {
                        mDocProfileSRO = healthPackage.getProfileSRO();
                    }

                    if (healthPackage.getType().equalsIgnoreCase("SC") || healthPackage.getType().equalsIgnoreCase("IC")) {
                        singleConsultationList.add(healthPackage);
                    }
                }
            }

            if(mCtaInfo != null && answer.isAutoInf()) {
                addAutoInfView();
            }else {
                loadDataIntoUi();
            }

        } catch (Exception e) {

        }
    }

    /**
     * Builds the auto-info follow-up with one divider and one free-call row. removeAllViews first
     * means repeated calls replace the strip rather than add to it.
     */
    private void addAutoInfView() {
        progBar_qna.setVisibility(View.GONE);
        progBar_sqdp.setVisibility(View.GONE);
        txtVw_header.setText(getString(R.string.connect_for_further_queries));
        txtVw_headerDescription.setText(getString(R.string.in_case_you_have_further_queries_for_me));
        imgVw_headerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_comment_question));

        lnrLyt_strips.removeAllViews();
        /* add divider above cta */
        View divView = new View(mContext);
        int bgColor = getResources().getColor(R.color.divider);
        divView.setBackgroundColor(bgColor);
        // RavenUtils.dipToPix turns the 1dp divider height into pixels for this screen's density.
        int heightDp = RavenUtils.dipToPix(getResources(), 1.0f); // 1dp;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightDp);
        divView.setLayoutParams(params);
        lnrLyt_strips.addView(divView);
        // The free-call row reuses the package row layout, with validity, fee and the inner
        // divider hidden.
        View consultView = getLayoutInflater().inflate(R.layout.row_consult_mode, null, true);
        // The tap marks the CTA attribute for analytics and opens the same call confirmation as
        // the CALL footer.
        consultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoinfolocalyticsMap.put("Connect for free (CTA) ", "Yes");
                DynamicCTAUtil.showLybCallConfirmation(buildLybEnquiry(answer.getCode()), mContext);
            }
        });
        TextView txtVw_consultationType = (CustomFontTextView) consultView.findViewById(R.id.txtVw_consultationType);
        TextView txtVw_consultationValidity = (CustomFontTextView) consultView.findViewById(R.id.txtVw_consultationValidity);
        TextView txtVw_div = (CustomFontTextView) consultView.findViewById(R.id.view_div);
        TextView txtVw_consultationFee = (CustomFontTextView) consultView.findViewById(R.id.txtVw_consultationFee);
        TextView txtVw_consultationDescription = (CustomFontTextView) consultView.findViewById(R.id.txtVw_consultationDescription);
        ImageView imgVw_consultation = (ImageView) consultView.findViewById(R.id.imgVw_consultation);
        txtVw_consultationType.setText(mCtaInfo.getDisplayText());
        txtVw_consultationValidity.setVisibility(View.GONE);
        txtVw_consultationFee.setVisibility(View.GONE);
        txtVw_div.setVisibility(View.GONE);
        txtVw_consultationDescription.setText(getString(R.string.receive_call_on_registered_mobile_no_on_valderix));
        RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.ic_connect_free, mContext);
        lnrLyt_strips.addView(consultView);
        lnrLyt_strips.setVisibility(View.VISIBLE);
        frmLyt_followup.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one row per package under a 1dp top divider, with a 0.5dp divider between rows but
     * none after the last. Three packages give six children: divider, row, divider, row, divider,
     * row. An empty list leaves only the top divider, and the section is still shown.
     */
    private void loadDataIntoUi() {
        txtVw_header.setText(getString(R.string.follow_up_with_me));
        txtVw_headerDescription.setText(getString(R.string.you_can_ask_me_multiple_follow_up_questions));
        imgVw_headerImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_video_phone_icon));

        lnrLyt_strips.removeAllViews();

        /* add divider above cta */
        View divView = new View(mContext);
        int bgColor = getResources().getColor(R.color.divider);
        divView.setBackgroundColor(bgColor);
        int heightDp = RavenUtils.dipToPix(getResources(), 1.0f); // 1dp;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightDp);
        divView.setLayoutParams(params);
        lnrLyt_strips.addView(divView);

        for (int i = 0; i < singleConsultationList.size(); i++) {
            final HealthPackage healthPackage = singleConsultationList.get(i);
            View consultView = getLayoutInflater().inflate(R.layout.row_consult_mode, null, true);
            TextView txtVw_consultationType = (CustomFontTextView) consultView.findViewById(R.id.txtVw_consultationType);
            TextView txtVw_consultationValidity = (CustomFontTextView) consultView.findViewById(R.id.txtVw_consultationValidity);
            TextView txtVw_consultationFee = (CustomFontTextView) consultView.findViewById(R.id.txtVw_consultationFee);
            TextView txtVw_consultationDescription = (CustomFontTextView) consultView.findViewById(R.id.txtVw_consultationDescription);
            ImageView imgVw_consultation = (ImageView) consultView.findViewById(R.id.imgVw_consultation);
            txtVw_consultationType.setText(healthPackage.getName());
            txtVw_consultationFee.setText(RavenUtils.getCurrencySymbol(healthPackage.getCurrencyType(), mContext) + String.valueOf(healthPackage.getPrice()));
            txtVw_consultationValidity.setText(healthPackage.getVDisplay());
            // The icon follows the first count equal to 1, checking text, then audio, then video.
            // A package with none of them equal to 1 keeps the layout's default icon.
            if (healthPackage.getTextConsultCount() == 1) {
                RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.ic_chat_consult, mContext);
            } else if (healthPackage.getAudioConsultCount() == 1) {
                RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.ic_audio_consult, mContext);
            } else if (healthPackage.getVideoConsultCount() == 1) {
                RavenUtils.setImageDrawable(imgVw_consultation, R.drawable.ic_video_consult, mContext);
            }
            // The description is shown only when it is non-empty and not "null"; otherwise the row
            // keeps the layout's default visibility for it.
            if (!TextUtils.isEmpty(healthPackage.getDescription()) && !healthPackage.getDescription().equalsIgnoreCase("null")) {
                txtVw_consultationDescription.setVisibility(View.VISIBLE);
                txtVw_consultationDescription.setText(healthPackage.getDescription());
            }

            consultView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The mode code uses the same text, audio, video order as the icon, giving
                    // "T", "A" or "V". It stays empty when no count is 1, and no "Mode" attribute
                    // is recorded then.
                    String consultationType = "";
                    if (healthPackage.getTextConsultCount() == 1) {
                        localyticsMap.put("Mode", "Text");
                        consultationType = "T";
                    } else if (healthPackage.getAudioConsultCount() == 1) {
                        localyticsMap.put("Mode", "Audio");
                        consultationType = "A";
                    } else if (healthPackage.getVideoConsultCount() == 1) {
                        localyticsMap.put("Mode", "Video");
                        consultationType = "V";
                    }

                    // The ask dialog receives the package, the mode and the answer and doctor to
                    // follow up on.
                    DialogAskQuestion dialog = new DialogAskQuestion();
                    Bundle bundle = new Bundle();
                    bundle.putString("packageType", healthPackage.getType());
                    bundle.putString("packageCode", healthPackage.getCode());
                    bundle.putString("consultationType", consultationType);
                    bundle.putString("answerCode", answerCode);
                    bundle.putString("username", username);
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "ask_question_dialog");
                }
            });
            lnrLyt_strips.addView(consultView);
            // The check leaves the last row without a trailing divider.
            if (i != singleConsultationList.size() - 1) {
                View view = new View(mContext);
                bgColor = getResources().getColor(R.color.divider);
                view.setBackgroundColor(bgColor);
                heightDp = RavenUtils.dipToPix(getResources(), 0.5f); // 0.5dp;
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, heightDp);
                view.setLayoutParams(params);
                lnrLyt_strips.addView(view);
            }
        }
        lnrLyt_strips.setVisibility(View.VISIBLE);
        progBar_qna.setVisibility(View.GONE);
        frmLyt_followup.setVisibility(View.VISIBLE);
    }

    /**
     * Only request code 2002 is handled here; other codes are ignored. If
     * RavenUtils.varifyResponse throws, its message is shown as a toast and neither the refresh
     * flag nor the thanked state changes.
     */
    @Override
    public void onDataReceived(String data, int requestCode) {
        switch (requestCode) {
            case 2002:
                try {
                    RavenUtils.varifyResponse(data, mContext);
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
     * Leaves straight away for a missing, suggested, already rated, already thanked or auto-info
     * answer. Otherwise it shows the feedback dialog and sets isBackPressed, so the feedback event
     * that follows makes onEvent leave the screen.
     */
    @Override
    public void onBackPressed() {
        try {
            if (answer == null || suggested) {
                checkIfLastActivityInStack();
            } else if(answer.isAlreadyRated() || answer.isAlreadyThanked() || answer.isAutoInf()){
                checkIfLastActivityInStack();
            }else {
                isBackPressed = true;
                Dialog dialog = new DoctorFeedBackDialog(SelfanswerDescriptionActivity.this, DoctorFeedBackDialog.BASIC_OTHERS, answerCode, answer.getFrom().getUserName(), "PUB", "");
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes to HomeScreenActivity with CLEAR_TOP when the application object's getCreated() returns
     * 1. Otherwise, or if the check throws, it finishes through setResult so the caller can get
     * the refreshed answer.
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
     * Runs at every stop, so analytics events are sent each time the screen leaves the foreground,
     * not just when it finishes. The auto-info event is added only when the answer is auto-info.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            localyticsMap.put("AnswerCode", answerCode);
            localyticsMap.put("Doc username", username);
            localyticsMap.put("Thank Tapped", String.valueOf(isThankTapped));
            localyticsMap.put("Rate Tapped", String.valueOf(isRateTapped));
            if(answer != null && answer.isAutoInf()) {
                AnalyticsManager.sendLocalyticsEvent(this, autoinfolocalyticsMap, "SQDP Auto Info");
            }
            AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "SQDP Choose Consultation Mode Viewed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A no-argument helper alongside Activity.setResult. It attaches the answer and position only
     * when needToRefresh is set, and finishes either way.
     */
    void setResult() {
        try {
            if (needToRefresh) {
                Intent intent = new Intent();
                intent.putExtra("answer", answer);
                intent.putExtra("position", mPosition);
                setResult(RESULT_OK, intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * EventBus delivers feedback events to this onEvent method. A rated event sets needToRefresh
     * only on the first switch from unrated to rated, then marks the answer rated.
     */
    public void onEvent(EventFeedbackCallback eventCallback) {
        if (eventCallback != null) {
            if(eventCallback.isRated){
                if (!answer.isAlreadyRated()) {
                    needToRefresh = true;
                }
                answer.setAlreadyRated(true);
            }
            // After back opened the dialog, any feedback event leaves the screen. Otherwise, since
            // a rated event has already marked the answer rated, it hides both the rate button and
            // the thank image.
            if (isBackPressed){
                checkIfLastActivityInStack();
            }else if (eventCallback.isRated) {
                if (answer != null && !answer.isAlreadyRated()) {
                    imgVw_thankDoc.setVisibility(View.GONE);
                    btn_rate.setVisibility(View.VISIBLE);
                }else {
                    imgVw_thankDoc.setVisibility(View.GONE);
                    btn_rate.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Fetches the doctor's profile by username for auto-info answers. A successful response only
     * replaces mDocProfileSRO, and failures are ignored, leaving the profile built from extras.
     */
    private void getDocDetails(){
        Map<String, String> map = new ArrayMap<String, String>();
        map.put("username", username);
        Call<String> call = Valderix.getApiService().getDoctorDetails(map);
        call.enqueue(new Callback<String>() {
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
     * Logs the raw body, then replaces the profile with the "phxMinUserProfileSRO" object parsed
     * by LoganSquare when status.code is "200". Any parse error leaves the previous profile in
     * place.
     */
    private void parseDocDetailResponse(String body) {
        Log.d("parseDocDetailResponse", body);
        try {
            JSONObject object = new JSONObject(body);
            String code = object.getJSONObject("status").optString("code");
            if (code.equals("200")) {
                mDocProfileSRO = LoganSquare.parse(object.getJSONObject("phxMinUserProfileSRO").toString(), MinDoctorProfileSRO.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
