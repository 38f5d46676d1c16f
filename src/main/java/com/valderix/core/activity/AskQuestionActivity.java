/*
 * Collects a health question, the person it concerns and any attachments, posts it through
 * AskQuestionPresenter, and then routes the user by question type and consultation type. The
 * possible destinations are a deep link, a payment web view, a video scheduler, a success screen
 * or the home screen. mAskQuestionExtraInfo is assigned only in onExtraInfoParsed, yet onCreate
 * reads it right after initPresenter, so the presenter must deliver it during that call. Network
 * fetches of medical data and the doctor profile come before showDataIntoUI, which reveals the
 * form. Typing controls the submit button, and for private questions attachments are uploaded
 * before posting. Several later steps depend on a stored askQuestionResponse.
 */
package com.valderix.core.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bluelinelabs.logansquare.LoganSquare;
import com.localytics.android.Localytics;
import com.valderix.core.Valderix;
import com.valderix.core.adapter.PersonPickerAdapter;
import com.valderix.core.apiResponse.AskQuestionResponse;
import com.valderix.core.component.ApplicationComponent;
import com.valderix.core.control.AdditionalInfoLayout;
import com.valderix.core.control.BasicInfoLayout;
import com.valderix.core.control.HorizontalListView;
import com.valderix.core.dialog.AddSubAccountsDialog;
import com.valderix.core.object.AskQuestionExtraInfo;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.presenters.AskQuestionPresenter;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.View.PaymentWebViewActivity;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the presenter's view and also as the text watcher for the question box, the click
 * listener for the person picker and the listener for the add-person dialog.
 */
public class AskQuestionActivity extends BaseViewPresenterActivity<AskQuestionPresenter> implements TextWatcher, AdapterView.OnItemClickListener, AddSubAccountsDialog.AddSubAccountListener, AskQuestionPresenter.OnAskQuestionActionListener {
    /**
     * Person picker. onItemClick treats the position one past the end of mPersonList as the entry
     * that opens the add-person dialog.
     */
    @BindView
    HorizontalListView lstVW_personPicker;
    @BindView
    BasicInfoLayout lnrLyt_basicInfo;

    /**
     * Filled by injectComponent; initializePresenter and onCreate use it, so injection has to
     * happen first.
     */
    @Inject
    AskQuestionPresenter mPresenter;
    /**
     * Supplied by the presenter through setBundle and passed on unchanged to the doctor row in
     * loadDocInfo.
     */
    Bundle mBundle;
    @BindView
    EditText edtTxt_question;
    @BindView
    Button btn_question;
    @BindView
    CustomFontTextView txtVw_disclaimer;
    @BindView
    LinearLayout lnrLyt_main;
    @BindView
    ProgressBar progBar_askQuestion;
    @BindView
    AdditionalInfoLayout lnrLyt_aditionalInfo;
    @BindView
    CustomFontTextView txtVw_medHeader;
    @BindView
    RadioGroup radioGroup_medicine;
    @BindView
    ScrollView scrollVw_askQuestion;
    @BindView
    DoctorMinimalRowLayout relLyt_minimalDoc;
    @BindView
    LinearLayout lnrLyt_docDetail;
    @BindView
    LinearLayout lnrLyt_clinicImages;
    @BindView
    CustomFontTextView txtVw_otherDetail;
    @BindView
    Button btn_attachFile;
    @BindView
    LinearLayout lnrLyt_attachedFiles;
    @BindView
    CustomFontTextView txtVw_attachHelpText;
    @BindView
    View divider_attachment;
    @BindView
    CustomFontTextView txtVw_describeQuestion;
    @BindView
    CustomFontTextView txtVw_questionCharCount;
    @BindView
    CustomFontTextView txtvw_header;
    @BindView
    LinearLayout lnrLyt_privateAndSecure;
    /**
     * Launch options parsed by the presenter. Nearly every branch reads isPrivate, questionType,
     * consultationType or docProfileSRO from here, so it must be set before onCreate continues
     * past initPresenter.
     */
    AskQuestionExtraInfo mAskQuestionExtraInfo;
    /**
     * Holds only the most recently shown dialog, because showProgressDialog replaces the reference
     * each time and hideProgressBar can dismiss only that one.
     */
    RequestProgressDialog progressDialog;
    /**
     * People the question can be for. Entries are appended by setSubAccountsFetched and
     * questionOnBehalfOf, and picker positions index straight into this list.
     */
    private ArrayList<SubAccountSRO> mPersonList = new ArrayList<>();
    PersonPickerAdapter mAdapter;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    Context mContext;
    /**
     * Collects the user's choices for analytics, such as medicine system, attach tap, target
     * person and opinion level. It is also handed to the doctor row.
     */
    private HashMap<String, String> localyticsMap = new HashMap<>();
    /**
     * Uri of the MediaStore entry the camera writes into. It is set in callCamera and read back
     * when request code 109 returns, because the result intent need not carry it.
     */
    private Uri selectedImageUri;
    /**
     * Pending attachments. The attach button is disabled at three and re-enabled when a row is
     * removed, which keeps the count at three or fewer.
     */
    private ArrayList<MediaSRO> mUploadedMediaList = new ArrayList<>();
    /**
     * Set only when a post returns status 200. checkIfPaymentNeeded, takeActionForPrimeQuestions
     * and bookVideoAppointment read it afterwards, and request code 106 may replace its pay URL.
     */
    AskQuestionResponse askQuestionResponse;
    /**
     * Medicine system code sent with the question: 1 no preference, 2 allopathy, 3 homeopathy, 4
     * ayurveda. It stays 1 unless the public-mode radio group changes it.
     */
    private int medicinePref = 1;
    /**
     * The currently selected person. postQuestion dereferences it, so setUpSelfAccountSRO or a
     * picker choice must have set it first.
     */
    private SubAccountSRO mAccountSRO;

    @Override
    protected int getMainLayout() {
        return 2130903075;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        // Fills the @Inject fields of this activity, including mPresenter, from the application
        // component.
        applicationComponent.inject(this);
    }

    @Override
    public void initializePresenter() {
        // Hands the injected presenter to the base class together with this activity as its view.
        super.initializePresenter(mPresenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AnalyticsManager.triggerInAppMessage("Ask a Question");
        // Registered before initPresenter so that any callback the presenter fires while parsing
        // the intent already reaches this activity.
        mPresenter.setAskQuestionActionListener(this);
        mPresenter.initPresenter(getIntent());
        // The button stays disabled until afterTextChanged finds enough text for the current mode.
        btn_question.setEnabled(false);
        edtTxt_question.addTextChangedListener(this);
        // On focus, scrolls so the character counter, plus 100 pixels below its top, is visible
        // above the keyboard.
        edtTxt_question.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus)
                scrollVw_askQuestion.smoothScrollTo(0, txtVw_questionCharCount.getTop() + 100);
        });
        setUpActionBar();
        // Offline, neither fetch runs, so the presenter's stored data is all the form has to show.
        if (RavenUtils.isConnected(mContext)) {
            getPatientEntities();
            getAllRelativesEntities();
        }
        // The form stays invisible behind the spinner until showDataIntoUI runs. INVISIBLE keeps
        // the layout's space, so revealing it later does not shift the page.
        progBar_askQuestion.setVisibility(View.VISIBLE);
        lnrLyt_main.setVisibility(View.INVISIBLE);
        // For example, questionType "Prime" produces the in-app message "Ask Question Prime
        // Launch" and sets "Opinion Level" to "Prime" in the analytics map.
        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType)) {
            localyticsMap.put("Opinion Level", mAskQuestionExtraInfo.questionType);
            String askQuestion = "Ask Question %s Launch";
            AnalyticsManager.triggerInAppMessage(String.format(askQuestion, mAskQuestionExtraInfo.questionType));
        }
    }

    /**
     * Wires the medicine radio group so each checked id maps to a medicinePref code and an
     * analytics label. Unknown ids fall back to code 1 and "No Preference". It is only called for
     * public questions, from showDataIntoUI.
     */
    private void setUpMedicinePrefrences() {
        if (radioGroup_medicine != null)
            radioGroup_medicine.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.rdBtn_noPref:
                        medicinePref = 1;
                        localyticsMap.put("SOM Selected", "No Preference");
                        break;
                    case R.id.rdBtn_allopathy:
                        medicinePref = 2;
                        localyticsMap.put("SOM Selected", "Allopathy");
                        break;
                    case R.id.rdBtn_homeopathy:
                        localyticsMap.put("SOM Selected", "Homeopathy");
                        medicinePref = 3;
                        break;
                    case R.id.rdBtn_ayurveda:
                        localyticsMap.put("SOM Selected", "Ayurveda");
                        medicinePref = 4;
                        break;
                    default:
                        localyticsMap.put("SOM Selected", "No Preference");
                        medicinePref = 1;
                        break;
                }
            });
    }

    @Override
    protected void onResume() {

        super.onResume();
        // With isFromOtherConsultFlow set, the transition animation is suppressed so this screen
        // appears without a slide.
        if (mAskQuestionExtraInfo.isFromOtherConsultFlow)
            overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard when the screen pauses, so it does not stay up over whatever
        // screen comes next. This only happens if some view has focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Replaces the default action bar title with a custom layout. Its back area finishes the
     * activity, and its title reads "Consult Online" for private questions or "Ask a Question"
     * otherwise, so mAskQuestionExtraInfo must already be set.
     */
    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(2130903066, null);
        RelativeLayout layoutBackAction = (RelativeLayout) actionBarLayout.findViewById(R.id.layout_backAction);
        layoutBackAction.setOnClickListener(v -> finish());
        TextView txtVw_actionBarTitle = (TextView) actionBarLayout.findViewById(R.id.action_bar_title);
        if (mAskQuestionExtraInfo.isPrivate)
            txtVw_actionBarTitle.setText("Consult Online");
        else
            txtVw_actionBarTitle.setText("Ask a Question");
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    /**
     * Fetches medical information for the selected person and hands the JSON to the presenter,
     * which stores it keyed by mAccountSRO.id. A relative's id is sent as patientRelativeId; for
     * any other person the request carries no parameters.
     */
    private void getPatientEntities() {
        Map<String, String> requestParams = new HashMap<>();
        if (mAccountSRO != null && mAccountSRO.isRelative)
            requestParams.put("patientRelativeId", mAccountSRO.id);
        Call<String> relativeMedicalinfo = Valderix.getApiService().getPatientRelativeMedicalInfo(requestParams);
        relativeMedicalinfo.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Unsuccessful responses and network failures are dropped silently. A malformed
                // body is logged and not stored.
                if (response.isSuccessful()) {
                    try {
                        JSONObject responseObj = new JSONObject(response.body());
                        mPresenter.saveEntitiesIntoDB(responseObj, mAccountSRO.id);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.d("RelativeResponse", response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches medical information for all relatives at once with an empty parameter map and passes
     * the parsed JSON to the presenter's saveRelativesIntoDB.
     */
    private void getAllRelativesEntities() {
        Map<String, String> requestParams = new HashMap<>();
        Call<String> relativeEntities = Valderix.getApiService().getRelativeMedicalInfo(requestParams);
        relativeEntities.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.isSuccessful()) {
                            Log.d("RelativeResponse", response.body());
                            JSONObject responseObj = new JSONObject(response.body());
                            mPresenter.saveRelativesIntoDB(responseObj);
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

    @Override
    public void onExtraInfoParsed(AskQuestionExtraInfo askQuestionExtraInfo) {
        mAskQuestionExtraInfo = askQuestionExtraInfo;
    }

    @Override
    public void setUpSelfAccountSRO(SubAccountSRO accountSRO) {
        // A null account is ignored and the previous selection kept. Otherwise the account is
        // shared with the additional-info layout, and the basic-info layout learns whether the
        // question is private.
        if (accountSRO != null) {
            mAccountSRO = accountSRO;
            lnrLyt_aditionalInfo.mAccountSRO = mAccountSRO;
            lnrLyt_basicInfo.isPrivate = mAskQuestionExtraInfo.isPrivate;
        }
    }

    @Override
    public void fetchDocDetails() {
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("username", mAskQuestionExtraInfo.docUserName);
        Call<String> docDetails = Valderix.getApiService().getDoctorDetails(requestParams);
        docDetails.enqueue(new Callback<String>() {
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
     * Accepts only a status code equal to the string "200". It then parses phxMinUserProfileSRO
     * into docProfileSRO with LoganSquare, replaces docUserName with the profile's own username,
     * returns the updated info to the presenter and renders the form. Any other code shows the
     * server's message and closes the screen.
     */
    private void parseDocDetailResponse(String response) {
        Log.d("parseDocDetailResponse", response);
        try {
            JSONObject responseObj = new JSONObject(response);
            if (responseObj != null && responseObj.getJSONObject("status").optString("code").equals("200")) {
                JSONObject profileObj = responseObj.getJSONObject("phxMinUserProfileSRO");
                mAskQuestionExtraInfo.docProfileSRO = LoganSquare.parse(profileObj.toString(), MinDoctorProfileSRO.class);
                mAskQuestionExtraInfo.docUserName = mAskQuestionExtraInfo.docProfileSRO.getUsername();
                mPresenter.setAskQuestionExtraInfo(mAskQuestionExtraInfo);
                showDataIntoUI();
            } else {
                Utils.showToast(mContext, responseObj.getJSONObject("status").optString("message"));
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This method loads all the data previously fetched from API and loads it into
     * UI.
     */
    @Override
    public void showDataIntoUI() {
        try {
            // Runs for both modes. The private branch shows the doctor card, attachments and the
            // "Proceed" label and hides the medicine choice and counter. The public branch hides
            // the attachment and doctor views, wires the medicine choice and starts the counter at
            // zero.
            lnrLyt_basicInfo.loadBasicInfoIntoUI(mAccountSRO);
            lnrLyt_aditionalInfo.refreshUI();
            txtVw_describeQuestion.setText("Describe Your Issue In Detail");
            progBar_askQuestion.setVisibility(View.GONE);
            if (mAskQuestionExtraInfo.isPrivate) {
                loadDocInfo();
                btn_question.setText("Proceed");
                txtVw_disclaimer.setText(2131296462);
                lnrLyt_main.setVisibility(View.VISIBLE);
                txtVw_medHeader.setVisibility(View.GONE);
                radioGroup_medicine.setVisibility(View.GONE);
                txtVw_questionCharCount.setVisibility(View.GONE);
            } else {
                txtVw_disclaimer.setText(2131296463);
                btn_attachFile.setVisibility(View.GONE);
                divider_attachment.setVisibility(View.GONE);
                txtVw_attachHelpText.setVisibility(View.GONE);
                lnrLyt_docDetail.setVisibility(View.GONE);
                lnrLyt_main.setVisibility(View.VISIBLE);
                setUpMedicinePrefrences();
                txtVw_questionCharCount.setVisibility(View.VISIBLE);
                setPublicQuestionCount(0);
            }
            // Picks a hint index uniformly. nextInt(max - min + 1) + min with min 0 gives 0 to
            // length-1, so five hints give nextInt(5), which is 0 to 4. Doctors whose specialty is
            // "Sexologist" draw from a separate hint list.
            Random r = new Random();
            String questionHint = null;
            if (mAskQuestionExtraInfo.docProfileSRO != null && mAskQuestionExtraInfo.docProfileSRO.getSpeciality().equalsIgnoreCase("Sexologist")) {
                Integer max = Utils.getRandomSexologistQuestionHints().length - 1;
                Integer min = 0;
                int randomNum = r.nextInt(max - min + 1) + min;
                Log.d("randomNum", "randomNum" + String.valueOf(randomNum));
                questionHint = Utils.getRandomSexologistQuestionHints()[randomNum];
            } else {
                Integer max = Utils.getRandomQuestionHints().length - 1;
                Integer min = 0;
                int randomNum = r.nextInt(max - min + 1) + min;
                Log.d("randomNum", "randomNum" + String.valueOf(randomNum));
                questionHint = Utils.getRandomQuestionHints()[randomNum];
            }
            edtTxt_question.setHint(questionHint);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Renders the "count/1000" counter. Below 60 characters it is prefixed with "Min 60 chars  "
     * in a separate colour. For a count of 12, the text is "Min 60 chars  12/1000": the first 14
     * characters take the prompt colour and the rest take the counter colour.
     */
    private void setPublicQuestionCount(int charCount) {
        String minChatString = "Min 60 chars  ";
        String maxCharCount = "%s/1000";
        String str = String.format(maxCharCount, String.valueOf(charCount));
        SpannableStringBuilder builder;
        // The threshold of 59 matches afterTextChanged, so the prompt disappears exactly when the
        // submit button becomes enabled.
        if (charCount > 59) {
            builder = new SpannableStringBuilder(str);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, 2131689563)), 0, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            builder = new SpannableStringBuilder(minChatString + str);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, 2131689628)), 0, minChatString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, 2131689563)), minChatString.length(), builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtVw_questionCharCount.setText(builder);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled, so cancelled cameras, pickers, payments and
        // schedulers change nothing.
        if (resultCode == Activity.RESULT_OK) {
            // Used only by the camera case; the file and gallery cases build their own MediaSRO.
            MediaSRO mediaSRO = new MediaSRO();
            switch (requestCode) {
                // Request codes 101 to 103 only refresh the additional-info layout so it shows
                // whatever the returning screen changed.
                case 101:
                    lnrLyt_aditionalInfo.refreshUI();
                    break;
                case 102:
                    lnrLyt_aditionalInfo.refreshUI();
                    break;
                case 103:
                    lnrLyt_aditionalInfo.refreshUI();
                    break;
                // Result of PaymentWebViewActivity, started from checkIfPaymentNeeded. A
                // successful payment continues to the home screen with the message code; otherwise
                // only a toast appears.
                case 105:
                    // Assumes a non-null result intent for RESULT_OK.
                    boolean paymentSuccess = data.getBooleanExtra("isPaymentSuccess", false);
                    String messageCode = data.getStringExtra("messageCode");
                    HashMap<String, String> PaymentMap = new HashMap<>();
                    PaymentMap.put("Successful", String.valueOf(paymentSuccess));
                    AnalyticsManager.sendLocalyticsEvent("Ask Question Payment Status", PaymentMap);
                    if (paymentSuccess) {
                        takeActionAfterSuccessFulPrimePayment(messageCode);
                    } else {
                        Toast.makeText(this, "Payment cancelled", Toast.LENGTH_SHORT).show();
                    }
                    break;
                // Result of VideoSchedulerActivity, started from bookVideoAppointment. A returned
                // payment URL replaces the stored one before the payment check runs again.
                case 106:
                    if (resultCode == RESULT_OK) {
                        if (!TextUtils.isEmpty(data.getStringExtra("paymentUrl"))) {
                            askQuestionResponse.setPayUrl(data.getStringExtra("paymentUrl"));
                        }
                        checkIfPaymentNeeded();
                    }
                    break;
                // Request codes 107 and 108 come from the file picker and the gallery chooser in
                // showUploadMediaPicker.
                case 107:
                    handleFile(data);
                    break;
                case 108:
                    getGalleryImage(data);
                    break;
                // Camera result: the photo is read from selectedImageUri, since the camera wrote
                // to that entry rather than returning data.
                case 109:
                    try {
                        String filePath = RavenUtils.getRealPathFromURI(selectedImageUri, this);
                        File filenew = new File(filePath);
                        // Integer division floors the size to whole megabytes before comparing.
                        // For example, 5,800,000 bytes gives 5 and is accepted, while 6,291,456
                        // bytes gives 6 and is rejected.
                        if ((Integer.parseInt(String.valueOf(filenew.length() / (1024 * 1024)))) > 5) {
                            Toast.makeText(this, "Maximum file upload size limit is 5 MB. Please upload file of size lesser than 5MB.", Toast.LENGTH_SHORT).show();
                            // Leaves the switch early, so the oversized photo is not added.
                            break;
                        }
                        mediaSRO.setMediaPath(filePath);
                        // Camera photos are tagged as images, and both name and source are set to
                        // the last path segment.
                        mediaSRO.setMimeType("message_image_type");
                        mediaSRO.setMediaType("message_image_type");
                        mediaSRO.setSource(filePath.substring(filePath.lastIndexOf("/") + 1));
                        mediaSRO.setName(filePath.substring(filePath.lastIndexOf("/") + 1));
                        mUploadedMediaList.add(mediaSRO);
                        addAttachmentView(mediaSRO);
                        // Reaching three attachments disables the attach button; removing a row
                        // re-enables it.
                        if (mUploadedMediaList.size() == 3) {
                            btn_attachFile.setEnabled(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Records analytics for a paid private question, then opens the home screen with
     * FLAG_ACTIVITY_CLEAR_TOP. A non-empty message code is passed under both "messageCode" and
     * "extra_code". Any exception is swallowed.
     */
    private void takeActionAfterSuccessFulPrimePayment(String messageCode) {
        try {
            AnalyticsManager.sendLocalyticsEvent("Private Question Asked Successfully");
            AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Private > Payment Success(" + mAskQuestionExtraInfo.consultationType + ")", "");
            AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Private > Payment Success_All", "");

            Intent intent = new Intent(this, HomeScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (messageCode != null && messageCode.length() > 0) {
                intent.putExtra("messageCode", messageCode);
                intent.putExtra("extra_code", messageCode);
            }
            intent.putExtra("packageType", "SC");
            intent.putExtra("questionAsked", "true");
            intent.putExtra("cameFromPayment", true);
            intent.putExtra("isSponsored", mAskQuestionExtraInfo.isSponsored);
            intent.putExtra("isOnline", mAskQuestionExtraInfo.isOnline);
            intent.putExtra("extra_code_paran", "messageCode");
            startActivity(intent);
            AnalyticsManager.triggerInAppMessage("Payment Made");
            AnalyticsManager.incrementProfileAttribute("Paid Consultation fees", 1, Localytics.ProfileScope.ORGANIZATION);
            // Adds the current date to the "Last Consultation Date" profile attribute.
            Localytics.addProfileAttributesToSet("Last Consultation Date", new Date[]{new Date()});
        } catch (Exception e) {

        }
    }

    /**
     * Handles a file picked with the generic chooser. It resolves the content to a path, applies
     * the same 5 MB floor check, and sends jpeg, jpg and png files to getGalleryImage so they are
     * stored as images with thumbnails. Other files are stored as document attachments.
     */
    private void handleFile(Intent data) {
        String filePath = ChatUtil.getPath(this, data.getData());
        MediaSRO mediaSRO = new MediaSRO();
        try {
            File file = new File(filePath);
            if ((Integer.parseInt(String.valueOf(file.length() / (1024 * 1024)))) > 5) {
                Toast.makeText(this, "Maximum file upload size limit is 5 MB. Please upload file of size lesser than 5MB.", Toast.LENGTH_SHORT).show();
            } else {
                // The extension is everything after the last dot. For example, "report.pdf" gives
                // "pdf" and is stored as a file, while "scan.jpeg" goes to getGalleryImage.
                String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
                if (extension.endsWith("jpeg") || extension.endsWith("jpg") || extension.endsWith("png")) {
                    // Passes the same intent on, so getGalleryImage resolves the same Uri and
                    // repeats the size check.
                    getGalleryImage(data);
                } else {
                    mediaSRO.setMediaPath(filePath);
                    mediaSRO.setMediaType("message_file_type");
                    mediaSRO.setName(filePath.substring(filePath.lastIndexOf("/") + 1));
                    mUploadedMediaList.add(mediaSRO);
                    addAttachmentView(mediaSRO);
                    if (mUploadedMediaList.size() == 3) {
                        btn_attachFile.setEnabled(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a gallery image (or an image picked as a file) as an image attachment after the 5 MB
     * floor check. Unlike the camera path, it sets no MIME type or source.
     */
    private void getGalleryImage(Intent data) {
        try {
            MediaSRO mediaSRO = new MediaSRO();
            Uri imageUri = data.getData();
            String filePath = ChatUtil.getPath(this, imageUri);
            File filenew = new File(filePath);
            if ((Integer.parseInt(String.valueOf(filenew.length() / (1024 * 1024)))) > 5) {
                Toast.makeText(this, "Maximum file upload size limit is 5 MB. Please upload file of size lesser than 5MB.", Toast.LENGTH_SHORT).show();
            } else {
                mediaSRO.setMediaPath(filePath);
                mediaSRO.setMediaType("message_image_type");
                mediaSRO.setName(filePath.substring(filePath.lastIndexOf("/") + 1));
                mUploadedMediaList.add(mediaSRO);
                addAttachmentView(mediaSRO);
                if (mUploadedMediaList.size() == 3) {
                    btn_attachFile.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one row to the attachments list and wires its remove button. Document attachments get
     * an icon chosen from the extension after the last dot. Images get a thumbnail only if the
     * file exists and decodes.
     */
    private void addAttachmentView(MediaSRO mediaSRO) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(2130903367, null, true);
        CustomFontTextView txtVw_mediaName = view.findViewById(R.id.txtVw_mediaName);
        ImageView imgVw_removeAttachment = view.findViewById(R.id.imgVw_removeAttachment);
        ImageView imgVw_attachemntThumb = view.findViewById(R.id.imgVw_attachemntThumb);
        RelativeLayout relLyt_mediaIcon = view.findViewById(R.id.relLyt_mediaIcon);
        if (mediaSRO.getMediaType().equals("message_file_type")) {
            imgVw_attachemntThumb.setImageDrawable(getResources().getDrawable(RavenUtils.getFileTypeDrawable(mediaSRO.getMediaPath().substring((mediaSRO.getMediaPath().lastIndexOf(".") + 1)))));
        } else {
            File imgFile = new File(mediaSRO.getMediaPath());
            if (imgFile.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // An inSampleSize of 4 decodes every fourth pixel in each direction, so a
                // 4000x3000 photo loads as 1000x750. It is then scaled to 100x100 regardless of
                // aspect ratio.
                options.inSampleSize = 4;
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                if (myBitmap != null) {
                    myBitmap = Bitmap.createScaledBitmap(myBitmap, 100, 100, true);
                    imgVw_attachemntThumb.setImageBitmap(myBitmap);
                }
            }
        }
        txtVw_mediaName.setText(mediaSRO.getName());
        // Removing a row takes out both the view and the list entry, then re-enables the attach
        // button whenever fewer than three remain.
        imgVw_removeAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lnrLyt_attachedFiles.removeView(view);
                mUploadedMediaList.remove(mediaSRO);
                if (mUploadedMediaList.size() < 3) {
                    btn_attachFile.setEnabled(true);
                }
            }
        });
        lnrLyt_attachedFiles.addView(view);
    }

    /**
     * Records the tap and goes through the permissions dispatcher instead of calling
     * showUploadMediaPicker directly, so camera and storage permissions are handled first.
     */
    @OnClick
    public void showAttachPhotoOption() {
        localyticsMap.put("Attach Button Tapped", "Yes");
        AskQuestionActivityPermissionsDispatcher.showUploadMediaPickerWithCheck(this);
    }

    /**
     * Only called in private mode, where docProfileSRO has already been parsed. It fills the
     * doctor row, the experience text and the clinic photos.
     */
    private void loadDocInfo() {
        relLyt_minimalDoc.loadDataIntoUI(mAskQuestionExtraInfo.docProfileSRO, mBundle, localyticsMap);
        MinDoctorProfileSRO.setDoctorExpText(txtVw_otherDetail, mAskQuestionExtraInfo.docProfileSRO.getExperience());
        MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, mAskQuestionExtraInfo.docProfileSRO.getClPhotoSROs(), this);
    }

    @Override
    public void onImagesUploadCompleted(boolean isSuccess) {
        hideProgressBar();
        postQuestion();
    }


    private void showProgressDialog(String message) {
        // Not cancellable, so the user cannot dismiss it with back while a request is pending.
        progressDialog = new RequestProgressDialog(this, message,
                0, 2);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgressBar() {
        // Dismisses only a dialog that is still showing, so calling it twice or before any dialog
        // exists is harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    /**
     * Appends the fetched people to any already listed, rebuilds the adapter and highlights the
     * first person.
     */
    @Override
    public void setSubAccountsFetched(ArrayList<SubAccountSRO> personList) {
        mPersonList.addAll(personList);
        mAdapter = new PersonPickerAdapter(this, mPersonList);
        mAdapter.setSelectedPersonIndex(0);
        lstVW_personPicker.setAdapter(mAdapter);
        lstVW_personPicker.setOnItemClickListener(this);
    }

    @Override
    public void setQuestionString(String questionString) {
        if (edtTxt_question != null)
            edtTxt_question.setText(questionString);
    }

    @Override
    public void onQuestionPosted(AskQuestionResponse askQuestionResponse, boolean isSuccess) {
        try {
            hideProgressBar();
            btn_question.setEnabled(true);
            if (!isSuccess) {
                Utils.showToast(mContext, "Unable to post question");
            } else {
                if (askQuestionResponse.getStatus().getCode() == 200) {
                    this.askQuestionResponse = askQuestionResponse;
                    if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType)) {
                        btn_question.setEnabled(true);
                        switch (mAskQuestionExtraInfo.questionType) {
                            case "Basic":
                                openDeepLinkIntent(askQuestionResponse);
                                break;
                            case "Instant":
                                openDeepLinkIntent(askQuestionResponse);
                                break;
                            case "Prime":
                                takeActionForPrimeQuestions();
                                break;
                            case "Partner Instant":
                                openDeepLinkIntent(askQuestionResponse);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    btn_question.setEnabled(true);
                    Utils.showToast(this, askQuestionResponse.getStatus().getMessage());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            btn_question.setEnabled(true);
        }
    }

    /**
     * Acts only when the deep link is non-empty and not the literal text "null". It closes this
     * screen and opens the link with the trimmed question, question code, gender and source
     * details as extras.
     */
    private void openDeepLinkIntent(AskQuestionResponse askQuestionResponse) {
        if (!TextUtils.isEmpty(askQuestionResponse.getDeepLink()) && !askQuestionResponse.getDeepLink().equalsIgnoreCase("null")) {
            finish();
            Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(askQuestionResponse.getDeepLink()));
            deepLinkIntent.putExtra("extra_question_string", edtTxt_question.getText().toString().trim());
            deepLinkIntent.putExtra("extra_source_for_localytics", mAskQuestionExtraInfo.sourceForLocalytics);
            deepLinkIntent.putExtra("extra_question_type", mAskQuestionExtraInfo.questionType);
            deepLinkIntent.putExtra("qSource", mAskQuestionExtraInfo.source);
            deepLinkIntent.putExtra("extra_gender", lnrLyt_basicInfo.gender);
            deepLinkIntent.putExtra("extra_question_code", askQuestionResponse.getConversationCode());
            startActivity(deepLinkIntent);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String questionText = edtTxt_question.getText().toString().trim();
        if (editable == edtTxt_question.getEditableText()) {
            // Public mode needs at least 60 trimmed characters. For example, 59 characters keep
            // the button disabled and 60 enable it. The counter is refreshed on every change.
            if (mAskQuestionExtraInfo != null && mAskQuestionExtraInfo.isPrivate == false) {
                if (questionText.length() > 59) {
                    btn_question.setEnabled(true);
                } else {
                    btn_question.setEnabled(false);
                }
                setPublicQuestionCount(questionText.length());
            } else {
                // Private mode, or any state before the extra info arrives, needs more than two
                // words. "chest pain" gives 2 and stays disabled, while "chest pain since" gives 3
                // and enables the button. The empty check matters because splitting "" yields one
                // element.
                int noOfWords;
                if (questionText.isEmpty()) noOfWords = 0;
                else noOfWords = questionText.split("\\s+").length;
                if (noOfWords > 2) {
                    btn_question.setEnabled(true);
                } else {
                    btn_question.setEnabled(false);
                }
            }


        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (position == mPersonList.size()) {
                AddSubAccountsDialog dialog = new AddSubAccountsDialog(this, this, "");
                dialog.show();
            } else {
                mAccountSRO = mPersonList.get(position);
                mAdapter.setSelectedPersonIndex(position);
                if (mAccountSRO.isRelative) {
                    localyticsMap.put("For You or Someone Else", "Relative");
                } else {
                    localyticsMap.put("For You or Someone Else", mPersonList.get(position).name);
                }
                lnrLyt_aditionalInfo.mAccountSRO = mAccountSRO;
                lnrLyt_aditionalInfo.refreshUI();
                lnrLyt_basicInfo.mAccountSRO = mAccountSRO;
                lnrLyt_basicInfo.patientName = mAccountSRO.name;
                lnrLyt_basicInfo.loadBasicInfoIntoUI(mAccountSRO);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            mAdapter.setSelectedPersonIndex(0);
            mAccountSRO = mPersonList.get(0);
            getPatientEntities();
        }
    }

    @Override
    public void questionOnBehalfOf(String name, String relation, int subAccountID) {
        if (name.length() > 0) {
            localyticsMap.put("For You or Someone Else", "SomeOneElse - " + name);
            mAccountSRO = new SubAccountSRO();
            mAccountSRO.isRelative = true;
            mAccountSRO.id = String.valueOf(subAccountID);
            mAccountSRO.name = name;
            mAccountSRO.relation = relation;
            mPersonList.add(mAccountSRO);
            int selectedPersonIndex = mPersonList.size() - 1;
            lnrLyt_basicInfo.loadBasicInfoIntoUI(mAccountSRO);
            lnrLyt_aditionalInfo.mAccountSRO = mAccountSRO;
            lnrLyt_aditionalInfo.refreshUI();
            mAdapter.setSelectedPersonIndex(selectedPersonIndex);
            mAdapter.notifyDataSetChanged();
            mPresenter.addSubAccountIntoDB(mAccountSRO);
        }
    }

    @OnClick
    public void hideKeyBoard() {
        try {
            View v = getCurrentFocus();
            RavenUtils.hideKeyboard(v, this);
        } catch (Exception e) {
        }
    }

    /**
     * This is called when clicked on post or ask Question button
     */
    @OnClick
    public void askButtonTapped() {
        // Offline, a tap does nothing. If basic info is incomplete, the page scrolls to the header
        // instead of posting.
        if (RavenUtils.isConnected(mContext)) {
            if (lnrLyt_basicInfo.isSuccess()) {
                localyticsMap.put("Ask Button Tapped", "Yes");
                // Private questions with attachments upload first, and onImagesUploadCompleted
                // then posts. Without attachments, the user is first offered a chance to attach
                // files. Public questions post immediately.
                if (mAskQuestionExtraInfo.isPrivate) {
                    if (mUploadedMediaList.size() > 0) {
                        showProgressDialog("Uploading File...");
                        mPresenter.uploadImages(mUploadedMediaList);
                    } else {
                        imageSendConfirmation();

                    }
                } else {
                    postQuestion();
                }
            } else {
                scrollVw_askQuestion.smoothScrollTo(0, txtvw_header.getTop());
            }
        }
    }

    /**
     * Asks whether to attach reports before a private question is sent. "Attach" opens the media
     * picker through the permission check, and "Skip" posts right away. The keyboard is hidden
     * either way.
     */
    private void imageSendConfirmation() {
        DialogInterface.OnClickListener dialogClickListener = (dialog, which) -> {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    Utils.hideKeyboard(getWindow().getDecorView(), mContext);
                    AskQuestionActivityPermissionsDispatcher.showUploadMediaPickerWithCheck(this);
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    Utils.hideKeyboard(getWindow().getDecorView(), mContext);
                    postQuestion();
                    break;
                default:
                    break;
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this, 2131427396);
        AlertDialog alertDialog = builder.setMessage("Do you want to attach previous medical reports or photos to your question? This will help Doctor better answer your question.").setPositiveButton("Attach", dialogClickListener)
                .setNegativeButton("Skip", dialogClickListener).create();
        Window window = alertDialog.getWindow();
        window.getAttributes().windowAnimations = 2131427796;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }

    /**
     * Package-private so the permissions dispatcher can call it. The three options map to request
     * codes 109 for the camera, 108 for the gallery chooser and 107 for any file type. The dialog
     * closes after a choice.
     */
    void showUploadMediaPicker() {

        AlertDialog.Builder getImageFrom = new AlertDialog.Builder(this);
        getImageFrom.setTitle("Select Image");
        final CharSequence[] opsChars = {"Take Picture", "Open Gallery", "Choose File"};
        getImageFrom.setItems(opsChars, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    callCamera();
                } else if (which == 1) {
                    callGallery();
                } else if (which == 2) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        startActivityForResult(intent, 107);
                    } catch (Exception e) {

                    }
                }
                dialog.dismiss();
            }

            private void callGallery() {
                try {
                    Intent pickPhoto = new Intent();
                    pickPhoto.setType("image/*");
                    pickPhoto.setAction(Intent.ACTION_PICK);
                    startActivityForResult(Intent.createChooser(pickPhoto, "Open Gallery"), 108);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        getImageFrom.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the permission outcome to the dispatcher so a pending picker call can go ahead
        // or be refused.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AskQuestionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Runs when permission was permanently denied; it sends the user to the app's settings screen
     * with an explanation.
     */
    void onCameraNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(this, "To attach a medical report or photo to your question, allow CareConnect to access camera and storage.");
    }

    /**
     * Creates an empty MediaStore image entry titled with the current time and asks the camera to
     * write into it. The Uri is kept in selectedImageUri because request code 109 reads the photo
     * from there.
     */
    private void callCamera() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, new Date(System.currentTimeMillis()).toString());
            selectedImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
            startActivityForResult(cameraIntent, 109);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void postQuestion() {
        // Disabled until onQuestionPosted re-enables it, so repeated taps cannot post twice. The
        // question is sent for a relative only when the selected person is one; otherwise
        // relativeID stays null.
        btn_question.setEnabled(false);
        String relativeID = null;
        if (mAccountSRO.isRelative) {
            relativeID = String.valueOf(mAccountSRO.id);
        }
        // Sends the trimmed question, medicinePref, the trimmed city text and the locality id from
        // the basic-info layout.
        mPresenter.postQuestion(edtTxt_question.getText().toString().trim(), medicinePref, lnrLyt_basicInfo.edtTxt_city.getText().toString().trim(), lnrLyt_basicInfo.mLocalityID, relativeID);
        showProgressDialog("Please wait..");

    }


    /**
     * Routes a successful Prime post by consultationType. "T" always goes to the payment check.
     * "A" and "V" book an appointment when the response enables audio or video, unless
     * questionType is MA-ICD or MA-AQPIC. For example, "V" with video enabled books an
     * appointment, while "V" without it goes to the payment check. Other types do nothing.
     */
    private void takeActionForPrimeQuestions() {
        switch (mAskQuestionExtraInfo.consultationType) {
            case "T":
                checkIfPaymentNeeded();
                break;
            case "A":
                if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType) && (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("MA-ICD") || mAskQuestionExtraInfo.questionType.equalsIgnoreCase("MA-AQPIC"))) {
                    checkIfPaymentNeeded();
                } else {
                    if (askQuestionResponse.isAudioEnabled())
                        bookVideoAppointment();
                    else checkIfPaymentNeeded();
                }
                break;
            case "V":
                if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType) && (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("MA-ICD") || mAskQuestionExtraInfo.questionType.equalsIgnoreCase("MA-AQPIC"))) {
                    checkIfPaymentNeeded();
                } else {
                    if (askQuestionResponse.isVideoEnabled())
                        bookVideoAppointment();
                    else checkIfPaymentNeeded();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requires askQuestionResponse and its message object. If the pay URL is empty or the text
     * "null", the question is free and routed by type: Partner Instant and Instant connect to a
     * doctor, Basic opens the success screen, and Prime opens the home screen. Otherwise the
     * payment web view starts for request code 105.
     */
    private void checkIfPaymentNeeded() {
        String messageCode = askQuestionResponse.getMessageSRO().getCode();
        btn_question.setEnabled(true);
        if (TextUtils.isEmpty(askQuestionResponse.getPayUrl()) || askQuestionResponse.getPayUrl().equalsIgnoreCase("null")) {
            if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType)) {
                if (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Partner Instant")) {
                    AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Partner Instant > Payment Initiated_All", "");
                    AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Partner Instant > Payment Initiated(" + mAskQuestionExtraInfo.consultationType + ")", "");
                    connectToInstantDocActivity(askQuestionResponse.getConversationCode(), askQuestionResponse.getRfPatientHealthPackageCode(), askQuestionResponse.getExpiryDurSec());
                } else if (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Basic")) {
                    finish();
                    Intent intent = new Intent(this, PublicQnASuccessActivity.class);
                    intent.putExtra("extra_question_code", messageCode);
                    intent.putExtra("extra_question_string", edtTxt_question.getText().toString().trim());
                    intent.putExtra("extra_gender", lnrLyt_basicInfo.gender);
                    intent.putExtra("extra_age", lnrLyt_basicInfo.dateOfBirth);
                    intent.putExtra("isSponsored", mAskQuestionExtraInfo.isSponsored);
                    intent.putExtra("isOnline", mAskQuestionExtraInfo.isOnline);
                    intent.putExtra("questionAsked", "true");
                    startActivity(intent);
                }
                // This second chain is separate from the one above, but questionType equals only
                // one value, so at most one destination across both chains is chosen.
                if (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Instant")) {
                    AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Instant > Payment Initiated_All", "");
                    AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Instant > Payment Initiated(" + mAskQuestionExtraInfo.consultationType + ")", "");
                    connectToInstantDocActivity(askQuestionResponse.getConversationCode(), askQuestionResponse.getRfPatientHealthPackageCode(), askQuestionResponse.getExpiryDurSec());
                } else if (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Prime")) {
                    AnalyticsManager.sendLocalyticsEvent("Private Question Asked Successfully");
                    AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Private > Payment Success(" + mAskQuestionExtraInfo.consultationType + ")", "");
                    AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Private > Payment Success_All", "");
                    Intent intent = new Intent(this, HomeScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (messageCode != null && messageCode.length() > 0) {
                        intent.putExtra("messageCode", messageCode);
                        intent.putExtra("extra_code", messageCode);
                    }
                    intent.putExtra("packageType", "SC");
                    intent.putExtra("questionAsked", "true");
                    intent.putExtra("cameFromPayment", true);
                    startActivity(intent);
                }
            }
        } else {
            if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType)) {
                // Only runs when questionType is non-empty. The payment screen gets the fee from
                // docProfileSRO and is flagged as instant connect when the source is MA-ICD.
                mPresenter.sendPaymentAnalyticsEvents();
                Intent makePaymentIntent = new Intent(this, PaymentWebViewActivity.class);
                makePaymentIntent.putExtra("isSponsored", mAskQuestionExtraInfo.isSponsored);
                makePaymentIntent.putExtra("isOnline", mAskQuestionExtraInfo.isOnline);
                makePaymentIntent.putExtra("is_activity_startedForResult", true);
                makePaymentIntent.putExtra("extra_source_for_localytics", mAskQuestionExtraInfo.sourceForLocalytics);
                makePaymentIntent.putExtra("extra_question_type", mAskQuestionExtraInfo.questionType);
                makePaymentIntent.putExtra("extra_payment_amount", mAskQuestionExtraInfo.docProfileSRO.getOnlineConsultationFee());
                makePaymentIntent.putExtra("paymentURL", askQuestionResponse.getPayUrl());
                if (!TextUtils.isEmpty(mAskQuestionExtraInfo.source) && mAskQuestionExtraInfo.source.equalsIgnoreCase("MA-ICD")) {
                    makePaymentIntent.putExtra("isInstantConnect", true);
                }
                startActivityForResult(makePaymentIntent, 105);
            }
        }
    }

    /**
     * Opens the home screen with connectToIC set, passing the conversation code, package code,
     * expiry value and doctor profile. consultationType is added only when it is non-empty.
     */
    private void connectToInstantDocActivity(String messageCode, String packageCode, long expiryTime) {
        Intent intent = new Intent(this, HomeScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("qSource", mAskQuestionExtraInfo.source);
        intent.putExtra("extra_mindoc_sro_obj", mAskQuestionExtraInfo.docProfileSRO);
        intent.putExtra("extra_question_type", mAskQuestionExtraInfo.questionType);
        intent.putExtra("conversationCode", messageCode);
        intent.putExtra("packageCode", packageCode);
        intent.putExtra("connectToIC", true);
        intent.putExtra("isSponsored", mAskQuestionExtraInfo.isSponsored);
        intent.putExtra("isOnline", mAskQuestionExtraInfo.isOnline);
        intent.putExtra("expiry_time", expiryTime);
        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.consultationType))
            intent.putExtra("consultationType", mAskQuestionExtraInfo.consultationType);
        startActivity(intent);
    }

    /**
     * Private questions open VideoSchedulerActivity at the time-slot screen for request code 106;
     * its result can supply a new pay URL before the payment check runs. An MC package type and a
     * non-empty promo code are passed through. Other questions return straight to the home screen.
     */
    private void bookVideoAppointment() {
        if (mAskQuestionExtraInfo.isPrivate) {
            btn_question.setEnabled(true);
            Intent videoSchedulerIntent = new Intent(this, VideoSchedulerActivity.class);
            videoSchedulerIntent.putExtra("doctorProfileSlug", mAskQuestionExtraInfo.docProfileSRO.getUsername());
            videoSchedulerIntent.putExtra("is_from_patient", true);
            videoSchedulerIntent.putExtra("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.TIMESLOT_FRAGMENT);
            videoSchedulerIntent.putExtra("is_schedule_enabled", askQuestionResponse.isScheduleEnabled());
            videoSchedulerIntent.putExtra("extra_code", askQuestionResponse.getMessageSRO().getCode());
            videoSchedulerIntent.putExtra("isSponsored", mAskQuestionExtraInfo.isSponsored);
            videoSchedulerIntent.putExtra("isOnline", mAskQuestionExtraInfo.isOnline);
            if (!TextUtils.isEmpty(mAskQuestionExtraInfo.packageType) && mAskQuestionExtraInfo.packageType.equalsIgnoreCase("MC")) {
                videoSchedulerIntent.putExtra("packageType", "MC");
            }
            videoSchedulerIntent.putExtra("consultationType", mAskQuestionExtraInfo.consultationType);
            videoSchedulerIntent.putExtra("doctorProfileSlug", mAskQuestionExtraInfo.docProfileSRO.getUsername());
            if (!TextUtils.isEmpty(mAskQuestionExtraInfo.promoCode)) {
                videoSchedulerIntent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, mAskQuestionExtraInfo.promoCode);
            }
            startActivityForResult(videoSchedulerIntent, 106);
        } else {
            Intent intent = new Intent(this, HomeScreenActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("questionAsked", "true");
            intent.putExtra("isPrivateQuestion", mAskQuestionExtraInfo.isPrivate);
            intent.putExtra("isSponsored", mAskQuestionExtraInfo.isSponsored);
            intent.putExtra("isOnline", mAskQuestionExtraInfo.isOnline);
            startActivity(intent);
        }
    }


}
