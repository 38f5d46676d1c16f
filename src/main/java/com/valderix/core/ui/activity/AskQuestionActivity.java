/*
 * Runs a screen where a user writes a health question, picks who it is for, can attach up to three
 * files, and posts it as a public question or as a private one to a chosen doctor. Setup waits for
 * the first connected value from the connectivity LiveData, then starts AskQuestionPresenter. The
 * presenter calls back through the OnAskQuestionActionListener methods with extra info, accounts,
 * bundle and corp code, and asks for the UI to be filled. Posting runs askButtonTapped, an
 * optional upload, postQuestion, then onQuestionPosted, which routes by question and consultation
 * type. Camera, gallery, file, scheduler and payment results return through onActivityResult by
 * request code.
 */
package com.valderix.core.ui.activity;

import android.app.ProgressDialog;
import android.Manifest;
import android.annotation.SuppressLint;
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
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AskQuestionResponse;
import com.valderix.core.object.AskQuestionExtraInfo;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.presenters.AskQuestionPresenter;
import com.valderix.core.ui.adapter.PersonPickerAdapter;
import com.valderix.core.ui.dialog.AddSubAccountsDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.patientqna.VideoSchedulerActivity;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityAskQuestionBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RuntimePermissions
@AndroidEntryPoint
public class AskQuestionActivity extends Hilt_AskQuestionActivity<AskQuestionPresenter> implements AskQuestionPresenter.OnAskQuestionActionListener, AdapterView.OnItemClickListener, AddSubAccountsDialog.AddSubAccountListener, TextWatcher {

    Context mContext;

    /**
     * Holds the last post response whose status code was 200, so the payment, scheduler and
     * request-106 steps can read its pay URL, package code and message code. It is null until a
     * post succeeds.
     */
    AskQuestionResponse askQuestionResponse;

    /**
     * People the question can be for. The adapter is built on this same list, so list positions
     * match adapter rows, and questionOnBehalfOf appends new relatives at the end.
     */
    private ArrayList<SubAccountSRO> mPersonList = new ArrayList<>();

    /**
     * Analytics attributes gathered across the screen: opinion level, system of medicine, attach
     * and ask taps, and who the question is for. Several methods declare a local map with the same
     * name, and those locals never write to this field.
     */
    private ArrayMap<String, String> localyticsMap = new ArrayMap<>();

    /**
     * Spinner shown while files upload and while a question posts. showProgressDialog replaces it
     * each time, and hideProgressBar dismisses it only if it is showing.
     */
    RequestProgressDialog progressDialog;
    @Inject
    AskQuestionPresenter mPresenter;
    /**
     * MediaStore row that callCamera creates for the camera to write into. It is read back when
     * request 109 returns, so it must outlive the camera round trip.
     */
    private Uri selectedImageUri;
    /**
     * Filled by onExtraInfoParsed. Nearly every branch null-checks it, and its isPrivate flag
     * splits the screen into private-doctor mode and public mode.
     */
    AskQuestionExtraInfo mAskQuestionExtraInfo;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    /**
     * Bundle from the presenter, passed unchanged to the doctor card in loadDocInfo.
     */
    Bundle mBundle;
    /**
     * Attachments picked so far. Each add disables the attach button once the size reaches 3, and
     * each entry has a row in lnrLytAttachedFiles whose remove icon takes it out again and
     * re-enables the button.
     */
    private ArrayList<MediaSRO> mUploadedMediaList = new ArrayList<>();

    /**
     * System of medicine sent with the post. The radio group listener sets 1 for no preference
     * (the default), 2 for allopathy, 3 for homeopathy and 4 for ayurveda.
     */
    private int medicinePref = 1;
    private boolean isNetworkAvailable = true;
    private boolean isFirstConnection = true;
    public ActivityAskQuestionBinding binding;
    /**
     * Set by the presenter through setCorpCode. It is added to deep-link, payment and scheduler
     * intents only when it is non-null.
     */
    private String corpCode = null;

    /**
     * Inflates the view binding and gives its root to the base class. Every later access to
     * binding depends on this having run first.
     */
    @Override
    protected View getMainLayout() {
        binding = ActivityAskQuestionBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Registers the injected presenter with the base class, with this activity as its view.
     */
    @Override
    public void initializePresenter() {

        super.initializePresenter(mPresenter, this);
    }

    PersonPickerAdapter mAdapter;
    private SubAccountSRO mAccountSRO;
    /**
     * Stays true until the first disconnect. While it is true, a connected value does not call
     * hideNoInternet, because no offline banner has been shown yet.
     */
    private boolean checkingNetworkFirstTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*Check for shortcuts*/
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("fromShortcut") &&
                getIntent().getBooleanExtra("fromShortcut", false)) {
            ArrayMap<String, String> localyticsMap = new ArrayMap<>();
            localyticsMap.put("AskQuestion", "yes");
            AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "App Open by Shortcuts");
        }
        checkingNetworkFirstTime = true;
        mContext = this;

        AnalyticsManager.triggerInAppMessage("Ask a Question");

        mPresenter.setAskQuestionActionListener(this);

        // afterTextChanged on this activity updates the counter and the ask button, but only in
        // public mode.
        binding.edtTxtQuestion.addTextChangedListener(this);
        // When the question box gains focus, the view scrolls to 100 px below the top of the
        // character counter, so the counter stays in view above the box.
        binding.edtTxtQuestion.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                binding.scrollVwAskQuestion.smoothScrollTo(0, binding.txtVwQuestionCharCount.getTop() + 100);
            }

        });


        // The form stays hidden behind the progress bar until showDataIntoUI makes lnrLytMain
        // visible. If mAskQuestionExtraInfo is null at that point, no branch shows it.
        binding.progBarAskQuestion.setVisibility(View.VISIBLE);
        binding.lnrLytMain.setVisibility(View.INVISIBLE);

        mPresenter.setAskQuestionActionListener(this);
        setNetworkListener();

        binding.btnAttachFile.setOnClickListener(view -> showAttachPhotoOption());

        binding.lnrLytMain.setOnClickListener(view -> hideKeyBoard());

        binding.btnQuestion.setOnClickListener(view -> askButtonTapped());

    }

    /**
     * Observes app connectivity for the activity's lifecycle. The first connected value runs
     * one-time setup. Disconnects show the offline banner, and a later reconnect hides it again.
     */
    private void setNetworkListener() {
        Valderix.getConnectionLiveData().observe(this, isNetworkConnected -> {
            if (isNetworkConnected) {
                // isFirstConnection is true until the first connected emission. The presenter is
                // started and the screen set up only once, so later reconnects only update the
                // offline banner.
                if (isFirstConnection) {
                    // setUpRest reads mAskQuestionExtraInfo, which arrives through
                    // onExtraInfoParsed. If the presenter has not called that back yet, setUpRest
                    // sees null and falls back to the public-question defaults.
                    mPresenter.start(getIntent());
                    setUpRest();
                    isFirstConnection = false;
                }

                isNetworkAvailable = true;
                if (!checkingNetworkFirstTime) {
                    NetworkStateUtil.hideNoInternet(this, binding.textViewNoInternet);
                }
            } else {
                // Clearing this flag on a disconnect means the next connected value hides the
                // banner.
                checkingNetworkFirstTime = false;
                isNetworkAvailable = false;
                NetworkStateUtil.showNoInternet(this, binding.textViewNoInternet);
            }
        });
    }

    /**
     * Runs once, after the presenter starts. In private mode the ask button starts enabled. In
     * public mode it starts disabled until afterTextChanged counts 60 or more trimmed characters.
     * A questionType, when present, is recorded as the opinion level.
     */
    private void setUpRest() {
        setUpActionBar();

        if (mAskQuestionExtraInfo != null && mAskQuestionExtraInfo.isPrivate) {
            binding.btnQuestion.setEnabled(true);
        } else {
            binding.btnQuestion.setEnabled(false);

        }
        if (mAskQuestionExtraInfo != null && !TextUtils.isEmpty(mAskQuestionExtraInfo.questionType)) {
            localyticsMap.put("Opinion Level", mAskQuestionExtraInfo.questionType);

            // The type is placed between two string resources. For example, type Prime gives the
            // ask_question text, then " Prime ", then the launch text.
            AnalyticsManager.triggerInAppMessage(String.format(getString(R.string.ask_question) + " %s " + getString(R.string.launch), mAskQuestionExtraInfo.questionType));
        }

    }

    /**
     * Called by the presenter. When the device is connected, it fires two independent requests:
     * the selected person's medical info and all relatives' info. Each is saved through the
     * presenter on success, and failures are dropped silently.
     */
    @Override
    public void hitEntitiesAPI() {
        if (RavenUtils.isConnected(mContext)) {
            getPatientEntities();
            getAllRelativesEntities();
        }
    }

    /**
     * Wires the system-of-medicine radio group. Only the public-mode branch of showDataIntoUI
     * calls it. Each choice updates both medicinePref and the analytics attribute, and any id not
     * listed falls back to no preference (1).
     */
    private void setUpMedicinePrefrences() {
        if (binding.radioGroupMedicine != null) {
            binding.radioGroupMedicine.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.radioBtn_noPref:
                        medicinePref = 1;
                        localyticsMap.put("SOM Selected", "No Preference");
                        break;
                    case R.id.radioBtn_allopathy:
                        localyticsMap.put("SOM Selected", "Allopathy");
                        medicinePref = 2;
                        break;
                    case R.id.radioBtn_homeopathy:
                        localyticsMap.put("SOM Selected", "Homeopathy");
                        medicinePref = 3;
                        break;
                    case R.id.radioBtn_ayurveda:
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

    }

    /**
     * Passing zero animations to overridePendingTransition turns off the enter transition when the
     * screen was opened from another consult flow.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mAskQuestionExtraInfo != null && mAskQuestionExtraInfo.isFromOtherConsultFlow) {
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Hides the soft keyboard of whatever view has focus, so it does not stay up over the next
     * screen. When nothing has focus, it does nothing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        final View view = this.getCurrentFocus();
        if (view != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Replaces the action bar title with a custom layout whose back area closes the activity. The
     * title reads consult online in private mode. Otherwise it reads ask a free question, and an
     * Ask Question Initiated event is sent with an empty attribute map.
     */
    private void setUpActionBar() {
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(R.layout.action_bar_doctor_select, null);

        RelativeLayout relativeLayout = (RelativeLayout) actionBarLayout.findViewById(R.id.action_bar_relative_back);
        relativeLayout.setOnClickListener(view -> {
            finish();
        });

        TextView actionBarLabel = (CustomFontTextView) actionBarLayout.findViewById(com.razorpay.R.id.action_bar_title);

        if (mAskQuestionExtraInfo != null && mAskQuestionExtraInfo.isPrivate) {
            actionBarLabel.setText(getString(R.string.consult_online));
        } else {
            actionBarLabel.setText(getString(R.string.ask_a_free_question_camel));
            ArrayMap<String, String> localyticsMap = new ArrayMap<>();
            AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Ask Question Initiated");
        }
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);

    }

    /**
     * Requests medical info for the selected person. For a relative the map carries
     * patientRelativeId; for the user's own account it is empty. On success the JSON is stored
     * with the id that mAccountSRO holds when the response arrives, not when the request was sent.
     */
    private void getPatientEntities() {
        Map<String, String> map = new ArrayMap<>();
        if (mAccountSRO != null && mAccountSRO.isRelative) {
            map.put("patientRelativeId", mAccountSRO.id);
        }
        Valderix.getApiService().getPatientRelativeMedicalInfo(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {

                    try {
                        JSONObject json_data = new JSONObject(response.body());
                        mPresenter.saveEntitiesIntoDB(json_data, mAccountSRO.id);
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
     * Requests medical info for every relative with an empty parameter map. The parsed JSON goes
     * to saveRelativesIntoDB, and any parse exception is printed and ignored.
     */
    private void getAllRelativesEntities() {
        ArrayMap<String, String> map = new ArrayMap<>();
        Valderix.getApiService().getRelativeMedicalInfo(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.isSuccessful()) {
                            Log.d("RelativeResponse", response.body());
                            JSONObject json_data = new JSONObject(response.body());

                            mPresenter.saveRelativesIntoDB(json_data);

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Stores the corporate code for later intents. A null value means no corpCode extra is added
     * anywhere.
     */
    @Override
    public void setCorpCode(String corpCode) {
        this.corpCode = corpCode;
    }

    /**
     * Keeps the parsed extra info. This runs before setUpRest, showDataIntoUI and the posting flow
     * can branch on it.
     */
    @Override
    public void onExtraInfoParsed(AskQuestionExtraInfo info) {
        this.mAskQuestionExtraInfo = info;

    }

    /**
     * A null account is ignored. Otherwise it becomes the selected person for the additional-info
     * view, and the private flag is copied to the basic-info view when extra info is already
     * known.
     */
    @Override
    public void setUpSelfAccountSRO(SubAccountSRO mSelfAccountSRO) {
        if (mSelfAccountSRO != null) {
            this.mAccountSRO = mSelfAccountSRO;
            binding.lnrLytAditionalInfo.mAccountSRO = mSelfAccountSRO;
            if (mAskQuestionExtraInfo != null)
                binding.lnrLytBasicInfo.isPrivate = mAskQuestionExtraInfo.isPrivate;
        }
    }

    /**
     * Loads the doctor's profile using docUserName from the extra info. With no extra info, the
     * map is sent empty. Only a successful HTTP response is parsed, and failures are dropped.
     */
    @Override
    public void fetchDocDetails(String username) {
        Map<String, String> map = new ArrayMap<>();
        if (mAskQuestionExtraInfo != null) {
            map.put("username", mAskQuestionExtraInfo.docUserName);

        }

        Valderix.getApiService().getDoctorDetails(map).enqueue(new Callback<String>() {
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
     * Parses the doctor-detail JSON. A status code of "200" stores the profile in the extra info
     * and then fills the UI. Any other code shows the server message and closes the screen. Parse
     * errors are printed and leave the progress bar up.
     */
    private void parseDocDetailResponse(String response) {
        Log.d("parseDocDetailResponse", response);
        try {
            JSONObject json_data = new JSONObject(response);

            // The code is compared as the string "200" through optString, so a numeric 200 in the
            // JSON still matches.
            if (json_data.getJSONObject("status").optString("code").equals("200")) {
                JSONObject phxMinUserProfileSROObj = json_data.getJSONObject("phxMinUserProfileSRO");
                if (mAskQuestionExtraInfo != null) {
                    mAskQuestionExtraInfo.docProfileSRO = LoganSquare.parse(phxMinUserProfileSROObj.toString(), MinDoctorProfileSRO.class);
                    // The username from the returned profile replaces the one used for the
                    // request, and the updated info is pushed back to the presenter so later posts
                    // use it.
                    mAskQuestionExtraInfo.docUserName = mAskQuestionExtraInfo.docProfileSRO.getUsername();
                    mPresenter.setAskQuestionExtraInfo(mAskQuestionExtraInfo);

                }
                showDataIntoUI();
            } else {
                Utils.showToast(mContext, json_data.getJSONObject("status").optString("message"));
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Fills the form for the current person and then switches layout by mode. Private mode shows
     * the doctor card and the attachment controls and hides the medicine choice and counter.
     * Public mode hides the attachment and doctor sections and starts the counter at 0. Any
     * exception is printed and skipped.
     */
    @Override
    public void showDataIntoUI() {
        try {
            binding.lnrLytBasicInfo.mAccountSRO = this.mAccountSRO;
            binding.lnrLytBasicInfo.loadDataIntoUi();

            binding.lnrLytAditionalInfo.mAccountSRO = this.mAccountSRO;
            binding.lnrLytAditionalInfo.refreshUI();

            binding.txtVwDescribeQuestion.setText(getString(R.string.describe_your_issue));

            binding.progBarAskQuestion.setVisibility(View.GONE);

            if (mAskQuestionExtraInfo != null) {
                if (mAskQuestionExtraInfo.isPrivate) {
                    loadDocInfo();
                    binding.btnQuestion.setText(getString(R.string.proceed));
                    binding.txtVwDisclaimer.setText(R.string.disclamier_private_question);
                    binding.lnrLytMain.setVisibility(View.VISIBLE);
                    binding.txtVwMedHeader.setVisibility(View.GONE);
                    binding.radioGroupMedicine.setVisibility(View.GONE);
                    binding.txtVwQuestionCharCount.setVisibility(View.GONE);
                } else {
                    binding.txtVwDisclaimer.setText(R.string.disclamier_public_question);
                    binding.btnAttachFile.setVisibility(View.GONE);
                    binding.dividerAttachment.setVisibility(View.GONE);
                    binding.txtVwAttachHelpText.setVisibility(View.GONE);
                    binding.lnrLytDocDetail.setVisibility(View.GONE);
                    binding.lnrLytMain.setVisibility(View.VISIBLE);
                    setUpMedicinePrefrences();
                    binding.txtVwQuestionCharCount.setVisibility(View.VISIBLE);
                    setPublicQuestionCount(0);
                }
            }

            // nextInt(maxRange + 1) gives an index from 0 to length - 1. With 5 hints, maxRange is
            // 4 and the index runs 0 to 4. A doctor whose speciality equals Sexologist, ignoring
            // case, gets the separate hint set.
            Random r = new Random();
            String hint;
            if (mAskQuestionExtraInfo != null && mAskQuestionExtraInfo.docProfileSRO != null && mAskQuestionExtraInfo.docProfileSRO.getSpeciality().equalsIgnoreCase("Sexologist")) {
                Integer maxRange = Utils.getRandomSexologistQuestionHints(mContext).length - 1;
                Integer randomNum = r.nextInt((maxRange - 0 + 1)) + 0;
                Log.d("randomNum", "randomNum" + String.valueOf(randomNum));
                hint = Utils.getRandomSexologistQuestionHints(mContext)[randomNum];
            } else {
                Integer maxRange = Utils.getRandomQuestionHints(mContext).length - 1;
                Integer randomNum = r.nextInt((maxRange - 0 + 1)) + 0;
                Log.d("randomNum", "randomNum" + String.valueOf(randomNum));
                hint = Utils.getRandomQuestionHints(mContext)[randomNum];
            }

            binding.edtTxtQuestion.setHint(hint);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the public counter text. At 60 or more characters it is only "N/1000" in dark grey.
     * Below that, the min_sixty_char text plus two spaces comes first in red, followed by the
     * count in grey. For example, 45 gives the red prefix, then "45/1000".
     */
    private void setPublicQuestionCount(int charCount) {
        String sixtyChar = getString(R.string.min_sixty_char) + "  ";
        String questionCount = String.format("%s/1000", String.valueOf(charCount));
        SpannableStringBuilder countSpan;
        if (charCount > 59) {
            countSpan = new SpannableStringBuilder(questionCount);
            countSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_grey)), 0, countSpan.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            countSpan = new SpannableStringBuilder(sixtyChar + questionCount);
            countSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.valderix_red)), 0, sixtyChar.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            countSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.dark_grey)), sixtyChar.length(), countSpan.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        binding.txtVwQuestionCharCount.setText(countSpan);
    }

    /**
     * Handles every result this screen starts. Only RESULT_OK is processed, so a cancelled picker,
     * camera or scheduler leaves the state unchanged. Each image or file path is size-checked and
     * then added as an attachment row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK) {

            MediaSRO mediaSRO = new MediaSRO();
            switch (requestCode) {
                // Results for 101, 102 and 103 only refresh the additional-info section.
                case 101:
                    binding.lnrLytAditionalInfo.refreshUI();
                    break;
                case 102:
                    binding.lnrLytAditionalInfo.refreshUI();
                    break;
                case 103:
                    binding.lnrLytAditionalInfo.refreshUI();
                    break;
                // Request 105 returns isPaymentSuccess and messageCode. An analytics event is sent
                // with the success flag and a null context. Success leads to the home screen, and
                // failure shows a toast while the user stays here.
                case 105:

                    final boolean isSuccess = intent.getBooleanExtra("isPaymentSuccess", false);
                    String messageCode = intent.getStringExtra("messageCode");
                    ArrayMap<String, String> localyticsMap = new ArrayMap<>();
                    localyticsMap.put("Successful", String.valueOf(isSuccess));
                    AnalyticsManager.sendLocalyticsEvent(null, localyticsMap, "Ask Question Payment Status");

                    if (isSuccess) {
                        takeActionAfterSuccessFulPrimePayment(messageCode);
                    } else {
                        Toast.makeText(this, getString(R.string.payment_cancelled), Toast.LENGTH_SHORT).show();

                    }

                    break;

                // Request 106 comes back from VideoSchedulerActivity, started by
                // bookVideoAppointment. A non-empty paymentUrl replaces the stored pay URL, and
                // then checkIfPaymentNeeded decides between payment and the next screen.
                case 106:
                    if (!TextUtils.isEmpty(intent.getStringExtra("paymentUrl"))) {
                        if (askQuestionResponse != null)
                            askQuestionResponse.setPayUrl(intent.getStringExtra("paymentUrl"));
                    }
                    checkIfPaymentNeeded();
                    break;
                // From Android 10 on, the picked PDF's content URI is turned into a file path by
                // ChatUtil. Below that, the document picker returns a serializable MediaSRO whose
                // path and name are used.
                case 107:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        handleFile(ChatUtil.createPdfFile(intent.getData(), this), null);
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        MediaSRO selectedDocument = (MediaSRO) intent.getSerializableExtra("selectedDocument");
                        handleFile(selectedDocument.getMediaPath(), selectedDocument.getName());
                    }
                    break;

                case 108:
                    getGalleryImage(intent);
                    break;
                case 109:
                    try {
                        String imgPath = RavenUtils.getRealPathFromURI(selectedImageUri, this);
                        long fileSizeInBytes = new File(imgPath).length();
                        // Integer division truncates to whole megabytes, so only 6 MB or more is
                        // rejected. For example, 6,186,598 bytes (about 5.9 MB) gives 5 and
                        // passes, while 6,291,456 bytes gives 6 and fails.
                        int fileSizeInMB = Integer.parseInt(String.valueOf(fileSizeInBytes / (1024 * 1024)));

                        if (fileSizeInMB > 5) {
                            Toast.makeText(this, getString(R.string.maximum_file_upload_size_limit_is_five_mb), Toast.LENGTH_SHORT).show();
                        } else {
                            mediaSRO.setMediaPath(imgPath);
                            // Camera captures are tagged as images, with the name and source taken
                            // from the part of the path after the last slash.
                            mediaSRO.setMimeType("message_image_type");
                            mediaSRO.setMediaType("message_image_type");
                            mediaSRO.setSource(imgPath.substring(imgPath.lastIndexOf("/") + 1));
                            mediaSRO.setName(imgPath.substring(imgPath.lastIndexOf("/") + 1));
                            mUploadedMediaList.add(mediaSRO);
                            addAttachmentView(mediaSRO);
                            if (mUploadedMediaList.size() == 3) {
                                binding.btnAttachFile.setEnabled(false);
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

            }
        }


    }

    /**
     * Builds the tracking event values. doctor_slug is added only when extra info and its doctor
     * profile both exist; otherwise the map is empty.
     */
    private HashMap<String, Object> getAppsFlyerMap() {
        HashMap<String, Object> eventValue = new HashMap<>();
        if (mAskQuestionExtraInfo != null) {
            MinDoctorProfileSRO docSRO = mAskQuestionExtraInfo.docProfileSRO;
            if (docSRO != null) {
                eventValue.put("doctor_slug", docSRO.getUsername());
            }
        }
        return eventValue;
    }

    /**
     * Runs after request 105 reports success. It sends success analytics, then opens the home
     * screen with the message code and flags showing that a question was asked after payment. The
     * in-app message and the paid-fee counter fire after startActivity.
     */
    private void takeActionAfterSuccessFulPrimePayment(String messageCode) {
        try {
            AnalyticsManager.sendLocalyticsEvent(this, "Private Question Asked Successfully");


            if (mAskQuestionExtraInfo != null) {
                AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Private > Payment Success(" + mAskQuestionExtraInfo.consultationType + ")", getAppsFlyerMap());
            }

            AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Private > Payment Success_All", getAppsFlyerMap());


            Intent intent = new Intent(this, HomeScreenActivity.class);
            // CLEAR_TOP finishes the activities above an existing home screen in the task, this
            // one included, so Back does not return to the form.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (messageCode != null && messageCode.length() > 0) {
                intent.putExtra("messageCode", messageCode);
                intent.putExtra("extra_code", messageCode);
            }
            intent.putExtra("packageType", "SC");
            intent.putExtra("questionAsked", "true");
            intent.putExtra("cameFromPayment", true);
            if (mAskQuestionExtraInfo != null) {
                intent.putExtra("isSponsored", mAskQuestionExtraInfo.isSponsored);
                intent.putExtra("isOnline", mAskQuestionExtraInfo.isOnline);
            }
            // This extra holds the literal text "messageCode", which names the key that carries
            // the code, not the code itself.
            intent.putExtra("extra_code_paran", "messageCode");
            startActivity(intent);
            AnalyticsManager.triggerInAppMessage("Payment Made");
            AnalyticsManager.incrementProfileAttribute("Paid Consultation fees", 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Adds a picked document as a file attachment. A null path does nothing. Files of 6 MB or more
     * (in whole megabytes) are refused with a toast. Otherwise the file name becomes the display
     * name, and the attach button is disabled once three items are held.
     */
    private void handleFile(String path, String mediaName) {

        File file;
        MediaSRO mediaSRO = new MediaSRO();
        if (path != null) {
            try {
                file = new File(path);
                long fileSizeInBytes = file.length();
                int fileSizeInMB = Integer.parseInt(String.valueOf(fileSizeInBytes / (1024 * 1024)));
                if (fileSizeInMB > 5) {
                    Toast.makeText(this, getString(R.string.maximum_file_upload_size_limit_is_five_mb), Toast.LENGTH_SHORT).show();
                } else {
                    mediaSRO.setMediaPath(path);
                    mediaSRO.setMediaType("message_file_type");
                    mediaSRO.setName(file.getName());
                    mUploadedMediaList.add(mediaSRO);
                    addAttachmentView(mediaSRO);
                    if (mUploadedMediaList.size() == 3) {
                        binding.btnAttachFile.setEnabled(false);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }


    /**
     * Resolves a gallery URI to a file path through ChatUtil, applies the same 6 MB whole-megabyte
     * limit, and adds the result as an image attachment named after the last path segment. Any
     * exception, including an unresolved path, is printed and the pick is ignored.
     */
    private void getGalleryImage(Intent data) {
        try {
            String path;
            MediaSRO mediaSRO = new MediaSRO();
            path = ChatUtil.getPath(this, data.getData());
            long fileSizeInBytes = new File(path).length();
            int fileSizeInMB = Integer.parseInt(String.valueOf(fileSizeInBytes / (1024 * 1024)));
            if (fileSizeInMB > 5) {
                Toast.makeText(this, getString(R.string.maximum_file_upload_size_limit_is_five_mb), Toast.LENGTH_SHORT).show();
            } else {
                mediaSRO.setMediaPath(path);
                mediaSRO.setMediaType("message_image_type");
                mediaSRO.setName(path.substring(path.lastIndexOf("/") + 1));

                mUploadedMediaList.add(mediaSRO);
                addAttachmentView(mediaSRO);
                if (mUploadedMediaList.size() == 3) {
                    binding.btnAttachFile.setEnabled(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Inflates one attachment row and adds it to lnrLytAttachedFiles. Its remove icon deletes both
     * the row and the list entry and re-enables attaching when fewer than three remain. The final
     * mediaSRO and view captured here tie each row to its own entry.
     */
    private void addAttachmentView(final MediaSRO mediaSRO) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.row_attachment, null, true);
        CustomFontTextView mediaName = (CustomFontTextView) view.findViewById(R.id.txtVw_mediaName);
        ImageView removeMedia = (ImageView) view.findViewById(R.id.imgVw_removeAttachment);
        ImageView thumbnail = (ImageView) view.findViewById(R.id.imgVw_attachemntThumb);

        // File attachments show an icon chosen by the text after the last dot in the path. For
        // example, a path ending report.pdf passes pdf.
        if (mediaSRO.getMediaType().equals("message_file_type")) {
            thumbnail.setImageDrawable(getResources().getDrawable(RavenUtils.getFileTypeDrawable(mediaSRO.getMediaPath().substring(mediaSRO.getMediaPath().lastIndexOf(".") + 1))));
        } else {
            File imgFile = new File(mediaSRO.getMediaPath());
            if (imgFile.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 4 decodes at a quarter of the width and height, so a 4000x3000
                // photo loads as 1000x750 before scaling to a 100x100 thumbnail. Images that fail
                // to decode keep the default thumbnail.
                options.inSampleSize = 4;
                Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
                if (myBitmap != null) {
                    myBitmap = Bitmap.createScaledBitmap(myBitmap, 100, 100, true);
                    thumbnail.setImageBitmap(myBitmap);
                }
            }
        }
        mediaName.setText(mediaSRO.getName());
        removeMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                binding.lnrLytAttachedFiles.removeView(view);
                mUploadedMediaList.remove(mediaSRO);
                if (mUploadedMediaList.size() < 3) {
                    binding.btnAttachFile.setEnabled(true);
                }
            }
        });

        binding.lnrLytAttachedFiles.addView(view);
    }

    /**
     * Records the tap and then opens the picker through the permission dispatcher. From Android 10
     * on, write storage permission is not requested; below that, it is.
     */
    public void showAttachPhotoOption() {
        localyticsMap.put("Attach Button Tapped", "Yes");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AskQuestionActivityPermissionsDispatcher.showUploadMediaPickerWithoutWritePermissionWithCheck(AskQuestionActivity.this);
        } else {
            AskQuestionActivityPermissionsDispatcher.showUploadMediaPickerWithWritePermissionWithCheck(AskQuestionActivity.this);
        }
    }


    /**
     * Fills the doctor card, experience line and clinic images from the fetched profile. It is
     * called only in private mode, after parseDocDetailResponse has set docProfileSRO.
     */
    private void loadDocInfo() {
        if (mAskQuestionExtraInfo != null) {
            binding.rowDocClinicLayout.relLytMinimalDoc.loadDataIntoUI(mAskQuestionExtraInfo.docProfileSRO, mBundle, localyticsMap);
            MinDoctorProfileSRO.setDoctorExpText(binding.rowDocClinicLayout.txtVwOtherDetail, mAskQuestionExtraInfo.docProfileSRO.getExperience());
            MinDoctorProfileSRO.inflateClinicImages(binding.rowDocClinicLayout.lnrLytClinicImages, mAskQuestionExtraInfo.docProfileSRO.getClPhotoSROs(), this);

        }
    }

    /**
     * Called when the presenter finishes uploading attachments. The dialog is dismissed and the
     * question is posted whatever the status value.
     */
    @Override
    public void onImagesUploadCompleted(boolean status) {
        hideProgressBar();
        postQuestion();
    }

    @Override
    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void setBundle(Bundle bundle) {
        mBundle = bundle;
    }

    /**
     * Appends the fetched accounts and rebuilds the adapter with the first person selected. Each
     * call appends again, so the list keeps any earlier entries.
     */
    @Override
    public void setSubAccountsFetched(ArrayList<SubAccountSRO> list) {
        mPersonList.addAll(list);

        mAdapter = new PersonPickerAdapter(this, mPersonList);
        mAdapter.setSelectedPersonIndex(0);
        binding.lstVWPersonPicker.setAdapter(mAdapter);
        binding.lstVWPersonPicker.setOnItemClickListener(this);
    }

    @Override
    public void setQuestionString(String str) {
        if (binding.edtTxtQuestion != null)
            binding.edtTxtQuestion.setText(str);
    }

    /**
     * Handles the presenter's post result. The ask button is re-enabled on every path. A failed
     * call or a non-200 status shows a toast. A 200 response is stored and then routed by
     * questionType.
     */
    @Override
    public void onQuestionPosted(AskQuestionResponse questionResponse, boolean status) {

        try {
            hideProgressBar();
            binding.btnQuestion.setEnabled(true);
            if (!status) {
                Utils.showToast(mContext, getString(R.string.unable_to_post_question));
            } else {
                if (questionResponse.getStatus().getCode() == 200) {
                    askQuestionResponse = questionResponse;
                    if (mAskQuestionExtraInfo != null && !TextUtils.isEmpty(mAskQuestionExtraInfo.questionType)) {
                        binding.btnQuestion.setEnabled(true);
                        // These labels are matched exactly, case included. Any other type falls to
                        // default and nothing more happens, so the user stays on the form.
                        switch (mAskQuestionExtraInfo.questionType) {
                            case "Instant":
                            case "Partner Instant":
                            case "Basic":
                                openDeepLinkIntent(questionResponse);
                                break;

                            case "Prime":
                                takeActionForPrimeQuestions();
                                break;

                            default:
                                break;

                        }
                    }

                } else {
                    binding.btnQuestion.setEnabled(true);
                    Utils.showToast(this, questionResponse.getStatus().getMessage());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            binding.btnQuestion.setEnabled(true);
        }
    }

    /**
     * Leaves for the server's deep link only when the link is non-empty and is not the text
     * "null". The intent carries the question text, gender, conversation code and source details.
     * With no usable link, nothing happens.
     */
    private void openDeepLinkIntent(AskQuestionResponse questionResponse) {
        if (!TextUtils.isEmpty(questionResponse.getDeepLink()))
            Log.e("Home", "deep link after post ques = " + questionResponse.getDeepLink());

        if (!TextUtils.isEmpty(questionResponse.getDeepLink()) && !questionResponse.getDeepLink().equalsIgnoreCase("null")) {
            finish();

            Intent redirectionIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(questionResponse.getDeepLink()));
            redirectionIntent.putExtra("extra_question_string", binding.edtTxtQuestion.getText().toString().trim());

            if (mAskQuestionExtraInfo != null) {
                redirectionIntent.putExtra("extra_source_for_localytics", mAskQuestionExtraInfo.sourceForLocalytics);
                redirectionIntent.putExtra("extra_question_type", mAskQuestionExtraInfo.questionType);
                redirectionIntent.putExtra("qSource", mAskQuestionExtraInfo.source);
            }
            redirectionIntent.putExtra("extra_gender", binding.lnrLytBasicInfo.gender);
            redirectionIntent.putExtra("extra_question_code", questionResponse.getConversationCode());
            if (corpCode != null) {
                redirectionIntent.putExtra("corpCode", corpCode);
            }
            startActivity(redirectionIntent);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Public mode only. The ask button is enabled when the trimmed text has more than 59
     * characters; for example, 60 enables it and 59 does not. The counter is redrawn on every
     * change.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String questionText = binding.edtTxtQuestion.getText().toString().trim();
        // The identity check limits this logic to the question box's own Editable.
        if (editable == binding.edtTxtQuestion.getEditableText()) {
            if (mAskQuestionExtraInfo != null && !mAskQuestionExtraInfo.isPrivate) {
                if (questionText.length() > 59)
                    binding.btnQuestion.setEnabled(true);
                else
                    binding.btnQuestion.setEnabled(false);

                setPublicQuestionCount(questionText.length());

            }
        }

    }

    /**
     * A position equal to the list size, one past the last person, opens AddSubAccountsDialog
     * instead of selecting someone. Any other position becomes the selected account, updates both
     * info sections, and records Relative or the person's name for analytics.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        try {
            if (position == mPersonList.size()) {
                new AddSubAccountsDialog(this, this).show();
            } else {
                mAccountSRO = mPersonList.get(position);
                mAdapter.setSelectedPersonIndex(position);
                if (mAccountSRO.isRelative) {
                    localyticsMap.put("For You or Someone Else", "Relative");
                } else {
                    localyticsMap.put("For You or Someone Else", mPersonList.get(position).name);
                }
                binding.lnrLytAditionalInfo.mAccountSRO = mAccountSRO;
                binding.lnrLytAditionalInfo.refreshUI();

                binding.lnrLytBasicInfo.mAccountSRO = mAccountSRO;
                binding.lnrLytBasicInfo.loadDataIntoUi();

                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            // On any error the selection falls back to the first person, and that person's medical
            // info is fetched again.
            mAdapter.setSelectedPersonIndex(0);
            mAccountSRO = mPersonList.get(0);
            getPatientEntities();
        }
    }

    /**
     * Called by AddSubAccountsDialog. An empty name is ignored. Otherwise a new relative account
     * is built, appended, selected at the last index, shown in both info sections, and saved
     * through the presenter.
     */
    @Override
    public void questionOnBehalfOf(String name, String relation, int relativeId) {
        if (name.length() > 0) {

            localyticsMap.put("For You or Someone Else", "SomeOneElse - " + name);

            mAccountSRO = new SubAccountSRO();
            mAccountSRO.isRelative = true;
            mAccountSRO.id = String.valueOf(relativeId);
            mAccountSRO.name = name;
            mAccountSRO.relation = relation;
            mPersonList.add(mAccountSRO);
            int index = mPersonList.size() - 1;
            binding.lnrLytBasicInfo.mAccountSRO = mAccountSRO;
            binding.lnrLytBasicInfo.loadDataIntoUi();

            binding.lnrLytAditionalInfo.mAccountSRO = mAccountSRO;
            binding.lnrLytAditionalInfo.refreshUI();

            mAdapter.setSelectedPersonIndex(index);
            mAdapter.notifyDataSetChanged();

            mPresenter.addSubAccountIntoDB(mAccountSRO);

        }
    }

    @SuppressLint("NewApi")
    public void hideKeyBoard() {
        try {
            RavenUtils.hideKeyboard(getCurrentFocus(), this);
        } catch (Exception ex) {
        }
    }

    /**
     * Validates the form and starts posting, or shows No internet when offline. Private mode
     * requires a city: with attachments it uploads them first, and without any it asks whether to
     * attach reports. Public mode posts only if the basic-info view passes validation.
     */
    public void askButtonTapped() {
        if (RavenUtils.isConnected(mContext)) {

            localyticsMap.put("Ask Button Tapped", "Yes");

            if (mAskQuestionExtraInfo != null && mAskQuestionExtraInfo.isPrivate) {
                if (!TextUtils.isEmpty(binding.lnrLytBasicInfo.edtTxt_city.getText())) {
                    if (mUploadedMediaList.size() > 0) {
                        showProgressDialog("Uploading File...");
                        mPresenter.uploadImages(mUploadedMediaList);
                    } else {
                        imageSendConfirmation();
                    }
                } else {
                    RavenUtils.showToast(this, "Please enter your city");
                    binding.scrollVwAskQuestion.smoothScrollTo(0, binding.lnrLytBasicInfo.getTop());
                    binding.lnrLytBasicInfo.setErrorOnCity();


                }
            } else {
                if (binding.lnrLytBasicInfo.isSuccess()) {
                    postQuestion();
                }
            }
            // The completion event is sent on every connected tap, whether or not validation let
            // the post go ahead. Private mode includes the doctor's city, slug and speciality;
            // public mode includes the chosen treatment type.
            if (mAskQuestionExtraInfo != null && mAskQuestionExtraInfo.isPrivate) {
                ArrayMap<String, String> localyticsMap = new ArrayMap<>();

                if (mAskQuestionExtraInfo.docProfileSRO != null) {
                    localyticsMap.put("City", mAskQuestionExtraInfo.docProfileSRO.getCity());
                    localyticsMap.put("Doctor Slug", mAskQuestionExtraInfo.docProfileSRO.getUsername());
                    localyticsMap.put("Speciality", mAskQuestionExtraInfo.docProfileSRO.getSpeciality());
                }
                AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Consult Online Completed");
            } else {
                ArrayMap<String, String> localyticsMap = new ArrayMap<>();
                if (medicinePref == 1) {
                    localyticsMap.put("Preferred Treatment Type", "No Preferences");
                } else if (medicinePref == 2) {
                    localyticsMap.put("Preferred Treatment Type", "Allopathy");
                } else if (medicinePref == 3) {
                    localyticsMap.put("Preferred Treatment Type", "Homopathy");
                } else if (medicinePref == 4) {
                    localyticsMap.put("Preferred Treatment Type", "Ayurveda");
                } else {
                    localyticsMap.put("Preferred Treatment Type", "No Preferences");
                }
                AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Ask Question Submitted");
            }
        } else {
            RavenUtils.showToast(this, "No internet");
            binding.scrollVwAskQuestion.smoothScrollTo(0, binding.lnrLytBasicInfo.getTop());

        }
    }


    /**
     * Asks whether to attach medical reports before a private post that has no attachments. Attach
     * opens the media picker through the permission dispatcher, and Skip posts at once. Both first
     * hide the keyboard. The dialog slides up on a transparent background.
     */
    private void imageSendConfirmation() {
        DialogInterface.OnClickListener alertButtonListener;
        alertButtonListener = (dialog, choice) -> {
            switch (choice) {
                case DialogInterface.BUTTON_POSITIVE:
                    Utils.hideKeyboard(this.getWindow().getDecorView(), mContext);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AskQuestionActivityPermissionsDispatcher.showUploadMediaPickerWithoutWritePermissionWithCheck(AskQuestionActivity.this);
                    } else {
                        AskQuestionActivityPermissionsDispatcher.showUploadMediaPickerWithWritePermissionWithCheck(AskQuestionActivity.this);
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    Utils.hideKeyboard(this.getWindow().getDecorView(), mContext);
                    postQuestion();
                    break;
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        builder.setMessage(getString(R.string.do_you_want_to_attach_previous_medical_reports))
                .setPositiveButton(getString(R.string.attach), alertButtonListener)
                .setNegativeButton(getString(R.string.skip_lc), alertButtonListener);
        AlertDialog alertDialog = builder.create();
        Window window = alertDialog.getWindow();
        window.getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
    }


    /**
     * Runs only once write storage, media location and camera permissions are granted; it is used
     * below Android 10.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.CAMERA})
    void showUploadMediaPickerWithWritePermission() {
        showUploadMediaPicker();
    }

    /**
     * Runs once media location and camera permissions are granted; it is used from Android 10 on.
     */
    @NeedsPermission({Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.CAMERA})
    void showUploadMediaPickerWithoutWritePermission() {
        showUploadMediaPicker();
    }

    /**
     * Offers three sources by index: 0 camera (request 109), 1 gallery (108), 2 document (107).
     * From Android 10 on, the document option uses the system content picker limited to PDF; below
     * that, it uses the picker intent from ImRegister.
     */
    void showUploadMediaPicker() {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(AskQuestionActivity.this);
        dialog.setTitle(getString(R.string.select_image));
        dialog.setItems(new CharSequence[]{getString(R.string.take_pictures), getString(R.string.open_gallery), getString(R.string.choose_file)}, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    callCamera();
                } else if (which == 1) {
                    callGallery();
                } else if (which == 2) {
                    try {


                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                            intent.addCategory(Intent.CATEGORY_OPENABLE);
                            intent.setType("application/pdf");
                            startActivityForResult(intent, 107);
                        } else {
                            Intent intent = ImRegister.getAppInstance().getDocumentPickerIntent(mContext);
                            startActivityForResult(intent, 107);
                        }
                    } catch (Exception ex) {
                    }
                }


                dialog.dismiss();
            }

            private void callGallery() {
                try {
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.setAction(Intent.ACTION_PICK);
                    startActivityForResult(Intent.createChooser(i, "Open Gallery"), 108);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Passes permission results to the dispatcher, which then runs the granted method or the
     * denied handler.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AskQuestionActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * On denial, opens the app settings screen with a message asking the user to allow access for
     * attaching reports.
     */
    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_MEDIA_LOCATION})
    void onCameraNeverAskAgain() {
        RavenUtils.openAppSettingsScreen(this, getString(R.string.to_attach_a_medical_report_allow_valderix));
    }

    /**
     * Creates an empty MediaStore image entry, titled with the current date text, and asks the
     * camera to write into it. The URI is kept in selectedImageUri for request 109.
     */
    private void callCamera() {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.TITLE, new java.util.Date(System.currentTimeMillis()).toString());
            selectedImageUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, selectedImageUri);
            startActivityForResult(intent, 109);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Disables the ask button and posts the trimmed question, medicine preference, city and
     * locality id. For a relative, the account id is sent as the username; for the user's own
     * account, it is null. onQuestionPosted re-enables the button.
     */
    private void postQuestion() {
        binding.btnQuestion.setEnabled(false);
        String username = null;
        if (mAccountSRO != null && mAccountSRO.isRelative) {
            username = String.valueOf(mAccountSRO.id);
        }

        mPresenter.postQuestion(binding.edtTxtQuestion.getText().toString().trim(),
                medicinePref,
                binding.lnrLytBasicInfo.edtTxt_city.getText().toString().trim(),
                binding.lnrLytBasicInfo.mLocalityID,
                username);

        showProgressDialog(getString(R.string.please_wait_lc));
    }

    private void showProgressDialog(String message) {
        progressDialog = new RequestProgressDialog(this, message, ProgressDialog.STYLE_SPINNER, AlertDialog.THEME_HOLO_DARK);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Routes a successful Prime question by consultationType. T always goes to the payment check.
     * V and A go to the payment check for types MA-ICD or MA-AQPIC. Otherwise they book a slot
     * when video or audio is enabled in the response, and fall back to the payment check when it
     * is not.
     */
    private void takeActionForPrimeQuestions() {
        if (mAskQuestionExtraInfo != null) {
            switch (mAskQuestionExtraInfo.consultationType) {
                case "T":
                    checkIfPaymentNeeded();
                    break;
                case "V":
                    if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType) && (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("MA-ICD")
                            || mAskQuestionExtraInfo.questionType.equalsIgnoreCase("MA-AQPIC"))) {
                        checkIfPaymentNeeded();
                    } else {
                        if (askQuestionResponse.isVideoEnabled()) {
                            bookVideoAppointment();
                        } else {
                            checkIfPaymentNeeded();
                        }
                    }

                    break;
                case "A":
                    if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType) && (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("MA-ICD")
                            || mAskQuestionExtraInfo.questionType.equalsIgnoreCase("MA-AQPIC"))) {
                        checkIfPaymentNeeded();
                    } else {
                        if (askQuestionResponse.isAudioEnabled()) {
                            bookVideoAppointment();
                        } else {
                            checkIfPaymentNeeded();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Requires both a stored response and extra info. With a real pay URL and a package code, it
     * starts payment through Utils.startPayment, whose result returns as request 105. Without a
     * pay URL, it moves on by question type to the home screen, the success screen or the
     * instant-doctor handoff.
     */
    private void checkIfPaymentNeeded() {
        if (askQuestionResponse != null && mAskQuestionExtraInfo != null) {
            String code = askQuestionResponse.getMessageSRO().getCode();
            binding.btnQuestion.setEnabled(true);
            // The text "null" counts as no pay URL. A pay URL with an empty package code or
            // question type starts nothing.
            if (!TextUtils.isEmpty(askQuestionResponse.getPayUrl()) && !askQuestionResponse.getPayUrl().equalsIgnoreCase("null")) {
                if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType)) {
                    mPresenter.sendPaymentAnalyticsEvents();
                    if (!TextUtils.isEmpty(askQuestionResponse.rfPatientHealthPackageCode)) {

                        Bundle bundle = new Bundle();
                        bundle.putString("rfPatientHealthPackageCode", askQuestionResponse.rfPatientHealthPackageCode);
                        bundle.putBoolean("isFromOnlineConsult", true);
                        if (mAskQuestionExtraInfo.docProfileSRO != null && StringUtils.isNotEmpty(mAskQuestionExtraInfo.docProfileSRO.getSpeciality())) {
                            bundle.putString("speciality", mAskQuestionExtraInfo.docProfileSRO.getSpeciality());
                        }
                        if (corpCode != null)
                            bundle.putString("corpCode", corpCode);
                        Utils.startPayment(this, bundle);
                    }


                }
            } else {
                if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType)) {
                    if (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Partner Instant")) {
                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Partner Instant > Payment Initiated_All", getAppsFlyerMap());
                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Partner Instant > Payment Initiated(" + mAskQuestionExtraInfo.consultationType + ")", getAppsFlyerMap());
                        connectToInstantDocActivity(askQuestionResponse.getConversationCode(), askQuestionResponse.getRfPatientHealthPackageCode(), askQuestionResponse.getExpiryDurSec());
                    } else if (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Basic")) {
                        finish();
                        Intent intent = new Intent(this, PublicQnASuccessActivity.class);
                        intent.putExtra("extra_question_code", code);
                        intent.putExtra("extra_question_string", binding.edtTxtQuestion.getText().toString().trim());
                        intent.putExtra("extra_gender", binding.lnrLytBasicInfo.gender);
                        intent.putExtra("extra_age", binding.lnrLytBasicInfo.dateOfBirth);
                        intent.putExtra("isSponsored", mAskQuestionExtraInfo.isSponsored);
                        intent.putExtra("isOnline", mAskQuestionExtraInfo.isOnline);
                        intent.putExtra("questionAsked", "true");
                        startActivity(intent);
                    }
                    // This second chain runs after the first one. Since the labels differ, at most
                    // one branch across both chains acts for any question type.
                    if (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Instant")) {
                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Instant > Payment Initiated_All", getAppsFlyerMap());
                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Instant > Payment Initiated(" + mAskQuestionExtraInfo.consultationType + ")", getAppsFlyerMap());

                        connectToInstantDocActivity(askQuestionResponse.getConversationCode(), askQuestionResponse.getRfPatientHealthPackageCode(), askQuestionResponse.getExpiryDurSec());
                    } else if (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Prime")) {
                        AnalyticsManager.sendLocalyticsEvent(this, "Private Question Asked Successfully");

                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Private > Payment Success(" + mAskQuestionExtraInfo.consultationType + ")", getAppsFlyerMap());
                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Private > Payment Success_All", getAppsFlyerMap());

                        Intent intent = new Intent(this, HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        if (code != null && code.length() > 0) {
                            intent.putExtra("messageCode", code);
                            intent.putExtra("extra_code", code);
                        }
                        intent.putExtra("packageType", "SC");
                        intent.putExtra("questionAsked", "true");
                        intent.putExtra("cameFromPayment", true);
                        startActivity(intent);
                    }
                }
            }
        }

    }


    /**
     * Opens the home screen with CLEAR_TOP and the conversation code, package code, expiry seconds
     * and connectToIC flag. Doctor profile, question type and consultation type are added when
     * extra info exists.
     */
    private void connectToInstantDocActivity(String conversationCode, String packageCode, long expTime) {
        Intent intent = new Intent(this, HomeScreenActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (mAskQuestionExtraInfo != null) {
            intent.putExtra("qSource", mAskQuestionExtraInfo.source);
            intent.putExtra("extra_mindoc_sro_obj", mAskQuestionExtraInfo.docProfileSRO);
            intent.putExtra("extra_question_type", mAskQuestionExtraInfo.questionType);
            intent.putExtra("isSponsored", mAskQuestionExtraInfo.isSponsored);
            intent.putExtra("isOnline", mAskQuestionExtraInfo.isOnline);
            if (!TextUtils.isEmpty(mAskQuestionExtraInfo.consultationType)) {
                intent.putExtra("consultationType", mAskQuestionExtraInfo.consultationType);
            }
        }
        intent.putExtra("conversationCode", conversationCode);
        intent.putExtra("packageCode", packageCode);
        intent.putExtra("connectToIC", true);
        intent.putExtra("expiry_time", expTime);
        startActivity(intent);
    }

    /**
     * Private questions open VideoSchedulerActivity on its time-slot step with the doctor,
     * schedule flag, message code, package and promo details, and the result comes back as request
     * 106. Public questions go straight to the home screen.
     */
    private void bookVideoAppointment() {
        if (mAskQuestionExtraInfo != null) {
            if (mAskQuestionExtraInfo.isPrivate) {
                Log.e("Home", "bookVideoAppointment");
                binding.btnQuestion.setEnabled(true);
                Intent intent = new Intent(this, VideoSchedulerActivity.class);
                intent.putExtra("doctorProfileSlug", mAskQuestionExtraInfo.docProfileSRO.getUsername());
                intent.putExtra("is_from_patient", true);
                intent.putExtra("fragmentTypeEnum", VideoSchedulerActivity.FragmentTypeEnum.TIMESLOT_FRAGMENT);
                intent.putExtra("is_schedule_enabled", askQuestionResponse.isScheduleEnabled());
                intent.putExtra("extra_code", askQuestionResponse.getMessageSRO().getCode());
                intent.putExtra("isSponsored", mAskQuestionExtraInfo.isSponsored);
                intent.putExtra("isOnline", mAskQuestionExtraInfo.isOnline);
                if (corpCode != null) {
                    intent.putExtra("corpCode", corpCode);
                }
                if (!TextUtils.isEmpty(mAskQuestionExtraInfo.packageType) && mAskQuestionExtraInfo.packageType.equalsIgnoreCase("MC")) {
                    intent.putExtra("packageType", "MC");
                }
                intent.putExtra("consultationType", mAskQuestionExtraInfo.consultationType);
                intent.putExtra("doctorProfileSlug", mAskQuestionExtraInfo.docProfileSRO.getUsername());
                intent.putExtra("speciality", mAskQuestionExtraInfo.docProfileSRO.getSpeciality());
                if(!TextUtils.isEmpty(mAskQuestionExtraInfo.promoCode)){
                    intent.putExtra(RedeemCoupounActivity.EXTRA_PROMO_CODE, mAskQuestionExtraInfo.promoCode);
                }
                startActivityForResult(intent, 106);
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
}
