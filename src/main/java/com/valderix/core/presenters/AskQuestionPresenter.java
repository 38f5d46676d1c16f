/*
 * Drives an ask-a-question screen. start() parses the launching intent into an
 * AskQuestionExtraInfo, then fires the self-profile and relatives requests in parallel, and
 * whichever finishes later publishes the combined account list to the listener. Media uploads run
 * concurrently and leave indexed form fields in imageUploadExtraParams, which postQuestion merges
 * with the parsed extra info into one form map. Medical entities from JSON are stored through
 * DBAdapter. Every result reaches the screen through OnAskQuestionActionListener, which must be
 * set before start because parsing the intent calls it unconditionally.
 */
package com.valderix.core.presenters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.collection.ArrayMap;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AskQuestionResponse;
import com.valderix.core.apiResponse.GetPersonalInfoResponse;
import com.valderix.core.apiResponse.PatientRelativeResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.AllergySRO;
import com.valderix.core.object.AskQuestionExtraInfo;
import com.valderix.core.object.ConditionSRO;
import com.valderix.core.object.CurrentMedicationSRO;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.activity.RedeemCoupounActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MediaSRO;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds per-screen state: the parsed extra info, the join flags for the two account requests, and
 * the upload counters shared by all uploads of one batch.
 */
public class AskQuestionPresenter extends BasePresenterImpl {

    /**
     * Starts as an empty default instance. getDataFromBundle fills it and setAskQuestionExtraInfo
     * can replace it; every request map and analytics event reads from whichever instance is
     * current.
     */
    private AskQuestionExtraInfo mAskQuestionExtraInfo = new AskQuestionExtraInfo();
    /**
     * Filled only by setImageUploadExtraParam and copied whole into every question map built by
     * setUpAskQuestionParams.
     */
    private ArrayMap<String,String> imageUploadExtraParams = new ArrayMap<>();
    private OnAskQuestionActionListener mAskQuestionActionListener;

    /**
     * Assigned inside a main-looper runnable by the relatives callback and read by the runnables
     * that publish the accounts.
     */
    PatientRelativeResponse patientRelativeResponse;
    private SubAccountSRO accountSRO;
    /**
     * Each of these two flags is set by its own request callback; the callback that finds the
     * other flag already true is the one that publishes.
     */
    private boolean isPatientInfoApiHit = false;
    private boolean isRelativeInfoApiHit = false;
    /**
     * Only has an effect for private questions, where it is also combined with the stored
     * gold-member preference.
     */
    private boolean isFromGoldMembershipFlow = false;
    /**
     * Self account goes in first, followed by every relative from the relatives response.
     */
    private ArrayList<SubAccountSRO> subAccountSROS = new ArrayList<>();
    /**
     * Stays null unless the intent extras carry "corpCode"; it is later handed to fetchDocDetails.
     */
    private String corpCode = null;
    /**
     * Created only in start, so saveEntitiesIntoDB, saveRelativesIntoDB and addSubAccountIntoDB
     * need start to have run first.
     */
    private DBAdapter dbAdapter;

    /**
     * Package-private, so instances are made from within this package.
     */
    AskQuestionPresenter(Context context) {
        super(context);
    }

    /**
     * Successful uploads in the current batch; also used as the next free index for media form
     * fields.
     */
    private int imageUploadCount;
    /**
     * Failed uploads in the current batch; together with imageUploadCount it decides when the
     * batch is finished.
     */
    private int imageUploadFailedCount;

    /**
     * The order matters: the database adapter must exist before later saves, and getDataFromBundle
     * calls the listener, so setAskQuestionActionListener must come before this call. The two
     * requests are then started without waiting for each other.
     */
    public void start(Intent intent) {
        dbAdapter = new DBAdapter(baseContext);
        getDataFromBundle(intent);
        getPersonalInfo();
        getAllRelatives();
    }

    /**
     * Builds the self account from the profile response, taking id and name from local preferences
     * rather than from the response.
     */
    private void getPersonalInfo() {
        Call<GetPersonalInfoResponse> getPersonalInfoResponseCall = Valderix.getLoganConverterApiService().getPersonalInformation();
        getPersonalInfoResponseCall.enqueue(new Callback<GetPersonalInfoResponse>() {
            @Override
            public void onResponse(Call<GetPersonalInfoResponse> call, Response<GetPersonalInfoResponse> response) {
                GetPersonalInfoResponse personalInfoResponse = response.body();
                // A null body or any status other than 200 is ignored, so the flag stays false and
                // the accounts are never published.
                if (personalInfoResponse != null && personalInfoResponse.status.getCode() == 200) {
                    accountSRO = new SubAccountSRO();
                    accountSRO.isRelative = false;
                    accountSRO.weight = String.valueOf(personalInfoResponse.data.weight);
                    accountSRO.weightUnit = personalInfoResponse.data.weightUnit;
                    accountSRO.height = personalInfoResponse.data.height;
                    accountSRO.heightUnit = personalInfoResponse.data.heightUnit;
                    accountSRO.ageYears = String.valueOf(personalInfoResponse.data.ageYears);
                    accountSRO.ageMonths = personalInfoResponse.data.ageMonths;
                    // The id and name come from stored preferences, not from the response data.
                    accountSRO.id = AppPreferences.getPatientID(baseContext);
                    accountSRO.occupation = personalInfoResponse.data.occupation;
                    accountSRO.name = RavenPreferences.getRegisteredUserName(baseContext);
                    accountSRO.city = personalInfoResponse.data.city;
                    accountSRO.cityId = personalInfoResponse.data.cityId;
                    accountSRO.line1 = personalInfoResponse.data.line1;
                    // Marks this entry as the account owner, which separates it from the relatives
                    // that follow it in the list.
                    accountSRO.relation = "SELF";
                    accountSRO.localityName = personalInfoResponse.data.localityName;
                    accountSRO.localityId = personalInfoResponse.data.localityId;
                    accountSRO.gender = personalInfoResponse.data.gender;
                    accountSRO.dateOfBirth = String.valueOf(personalInfoResponse.data.dob);
                    accountSRO.picUrl = personalInfoResponse.data.profilePic;
                    isPatientInfoApiHit = true;
                    // accounts are published only once both the self and the relatives calls have returned
                    if (isRelativeInfoApiHit) {
                        // Posting to the main looper keeps the listener calls, which drive UI, on
                        // the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                subAccountSROS.add(accountSRO);
                                subAccountSROS.addAll(patientRelativeResponse.patientRelatives);
                                mAskQuestionActionListener.setUpSelfAccountSRO(accountSRO);
                                mAskQuestionActionListener.setSubAccountsFetched(subAccountSROS);
                                mAskQuestionActionListener.hitEntitiesAPI();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<GetPersonalInfoResponse> call, Throwable t) {
                // The flag is left false, so the relatives callback will not publish the accounts
                // either.
                RavenUtils.showToast(baseContext, "Something went wrong");
            }
        });
    }

    /**
     * Fetches the patient's relatives with an empty query map, so no filter parameters are sent.
     */
    private void getAllRelatives() {
        ArrayMap<String, String> map = new ArrayMap<>();
        Call<PatientRelativeResponse> call = Valderix.getLoganConverterApiService().getPatientRelatives(map);

        call.enqueue(new Callback<PatientRelativeResponse>() {
            @Override
            public void onResponse(Call<PatientRelativeResponse> call, Response<PatientRelativeResponse> response) {
                try {
                    // A non-2xx response is dropped silently, with no toast and no publication.
                    if (response.isSuccessful()) {
                        final PatientRelativeResponse patientRelativeResponse = response.body();
                        // A null body throws here and is caught below, which leaves the relatives
                        // flag false.
                        if (patientRelativeResponse.getStatus().getCode() == 200) {
                            // The flag and response are stored on the main looper, like the
                            // personal-info callback. The publication itself is posted to the main
                            // looper because the listener drives UI.
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    isRelativeInfoApiHit = true;
                                    AskQuestionPresenter.this.patientRelativeResponse = patientRelativeResponse;
                                    if (isPatientInfoApiHit) {
                                        // This is a second post from inside an already posted
                                        // runnable, so publication runs on a later pass of the
                                        // main looper.
                                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {
                                                subAccountSROS.add(accountSRO);
                                                subAccountSROS.addAll(AskQuestionPresenter.this.patientRelativeResponse.patientRelatives);
                                                mAskQuestionActionListener.setUpSelfAccountSRO(accountSRO);
                                                mAskQuestionActionListener.setSubAccountsFetched(subAccountSROS);
                                                mAskQuestionActionListener.hitEntitiesAPI();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PatientRelativeResponse> call, Throwable t) {
                // As with the personal-info failure, a failed call means the accounts are never
                // published.
                RavenUtils.showToast(baseContext, "Something went wrong");
            }
        });
    }

    /**
     * Replaces the whole object. Values parsed in start are kept only if the caller passes back
     * that same instance.
     */
    public void setAskQuestionExtraInfo(AskQuestionExtraInfo askQuestionExtraInfo) {
        this.mAskQuestionExtraInfo = askQuestionExtraInfo;
    }


    /**
     * Deep-link data is handled first and bundle extras after it, so any extra that is present
     * overrides the value taken from the link.
     */
    private void getDataFromBundle(Intent intent) {
        Intent mIntent = intent;
        String action = mIntent.getAction();
        String dataString = mIntent.getDataString();
        // Only a VIEW intent that carries data is treated as a deep link; other intents skip
        // straight to the extras.
        if (Intent.ACTION_VIEW.equals(action) && dataString != null) {
            HttpUrl data;
            try {
                if (dataString.contains("lp/questions/ask")) {
                    mAskQuestionExtraInfo.sourceForLocalytics = "Deeplink";
                }

                if (dataString.startsWith("valderix:")) {
                    dataString = dataString.replace("valderix:", "https:");
                }
                // parse returns null for text it cannot read. The following queryParameter call
                // then throws into the catch below, which skips every remaining deep-link default.
                data = HttpUrl.parse(dataString);
                if (!TextUtils.isEmpty(data.queryParameter("src"))) {
                    mAskQuestionExtraInfo.sourceForLocalytics = "Localytics";
                }
                // Deep links default to a public question; the "extra_question_type" extra below
                // can still change it.
                mAskQuestionExtraInfo.questionType = "Basic";


                if (mIntent.hasExtra("qSource")) {
                    mAskQuestionExtraInfo.source = mIntent.getStringExtra("qSource");
                } else {

                    mAskQuestionExtraInfo.source = "MA-AQP";
                }

                // sourceForLocalytics ends this block as either the intent extra or "DeepLink";
                // the extras section below can set it again.
                if (mIntent.hasExtra("extra_source_for_localytics")) {
                    mAskQuestionExtraInfo.sourceForLocalytics = mIntent.getStringExtra("extra_source_for_localytics");
                } else {
                    mAskQuestionExtraInfo.sourceForLocalytics = "DeepLink";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Both intents with and without a deep link reach this section.
        Bundle extras = mIntent.getExtras();

        if (extras != null) {
            // The listener receives the raw bundle before any key is read.
            mAskQuestionActionListener.setBundle(extras);

            if (extras.containsKey("corpCode")) {
                corpCode = extras.getString("corpCode");
                mAskQuestionActionListener.setCorpCode(corpCode);
            }

            if (extras.containsKey("isSponsored")) {
                mAskQuestionExtraInfo.isSponsored = extras.getBoolean("isSponsored");
            }
            if (extras.containsKey("isOnline")) {
                mAskQuestionExtraInfo.isOnline = extras.getBoolean("isOnline");
            }
            if (extras.containsKey("extra_mindoc_sro_obj")) {
                // The doctor user name is taken from the profile here, and the "docID" extra below
                // overrides it when present.
                mAskQuestionExtraInfo.docProfileSRO = (MinDoctorProfileSRO) extras.getSerializable("extra_mindoc_sro_obj");
                mAskQuestionExtraInfo.docUserName = mAskQuestionExtraInfo.docProfileSRO.getUsername();
            }

            if (extras.containsKey("extra_question")) {
                String description = extras.getString("extra_question");
                // An empty question string is not passed on, so the screen keeps its own text.
                if (!TextUtils.isEmpty(description)) {
                    mAskQuestionActionListener.setQuestionString(description);
                }
            }

            if (extras.containsKey("isFromGoldMembershipFlow")) {
                isFromGoldMembershipFlow = extras.getBoolean("isFromGoldMembershipFlow");
            }

            if (extras.containsKey(RedeemCoupounActivity.EXTRA_PROMO_CODE)) {
                mAskQuestionExtraInfo.promoCode = extras.getString(RedeemCoupounActivity.EXTRA_PROMO_CODE);
            }

            if (extras.containsKey("other_consult_flow")) {
                mAskQuestionExtraInfo.isFromOtherConsultFlow = extras.getBoolean("other_consult_flow");
            }

            if (extras.containsKey("docID")) {
                mAskQuestionExtraInfo.docUserName = extras.getString("docID");
            }

            if(extras.containsKey("convesationID")){
                mAskQuestionExtraInfo.conversationID = extras.getString("convesationID");
            }

            if (extras.containsKey(RavenUtils.EXTRA_B2P_LMC_CODE)) {
                mAskQuestionExtraInfo.b2pLpcCode = extras.getString(RavenUtils.EXTRA_B2P_LMC_CODE);
            }

            if (extras.containsKey("isPrivate")) {
                mAskQuestionExtraInfo.isPrivate = extras.getBoolean("isPrivate");
            }

            if (extras.containsKey("consultationType")) {
                mAskQuestionExtraInfo.consultationType = extras.getString("consultationType");
            }

            if (extras.containsKey("packageType")) {
                mAskQuestionExtraInfo.packageType = extras.getString("packageType");
            }

            if (extras.containsKey("packageCode")) {
                mAskQuestionExtraInfo.packageCode = extras.getString("packageCode");
            }
            if (extras.containsKey("qSource")) {
                mAskQuestionExtraInfo.source = extras.getString("qSource");
            }

            if (extras.containsKey("extra_source_for_localytics")) {
                mAskQuestionExtraInfo.sourceForLocalytics = extras.getString("extra_source_for_localytics");
            }

            if (extras.containsKey("extra_question_type")) {
                mAskQuestionExtraInfo.questionType = extras.getString("extra_question_type");
            }

            if (extras.containsKey("ctaCode")) {
                mAskQuestionExtraInfo.ctaCode = extras.getString("ctaCode");
            }

            if (extras.containsKey("ctaAmCode")) {
                mAskQuestionExtraInfo.amCtaCode = extras.getString("ctaAmCode");
            }
        }

        // Called exactly once per parse, even when the intent has no extras and no deep link.
        mAskQuestionActionListener.onExtraInfoParsed(mAskQuestionExtraInfo);
    }

    /**
     * Flattens the question, the targeting and the extra info into one form map, starting with any
     * media fields so that all of them are sent with the question.
     */
    private Map<String, String> setUpAskQuestionParams(String question,
                                                       int som,
                                                       String city, int localityId, String
                                                               patientRelativeId) {
        Map<String, String> map = new ArrayMap<>();
        if (imageUploadExtraParams != null && !imageUploadExtraParams.isEmpty()) {
            map.putAll(imageUploadExtraParams);
        }
        if (!TextUtils.isEmpty(question)) {
            map.put("question", question);
        } else {
            // An empty or null question is replaced by a fixed greeting, so the "question" key is
            // always present.
            map.put("question", "Hello Doctor, I want to consult with you.");
        }

        // A private question is addressed to one doctor by slug and carries no som. A public
        // question sends som and makePrivate false.
        if (mAskQuestionExtraInfo.isPrivate) {
            map.put("makePrivate", "true");
            map.put("slug", mAskQuestionExtraInfo.docUserName);
            map.put("slugTypeCode", "DPS");
            // membershipConsult is sent only when the screen came from the gold-membership flow
            // and the stored preference also marks the user as a gold member.
            if (isFromGoldMembershipFlow && AppPreferences.isGoldMember(baseContext)) {
                map.put("membershipConsult", "true");
            }
        } else {
            map.put("som", String.valueOf(som));
            map.put("makePrivate", "false");
        }

        // city must not be null; an empty string simply leaves the key out.
        if (city.length() > 0) {
            map.put("city", city);
        }
        // Zero or negative locality ids are left out; for example, 0 sends no localityId and 12
        // sends "12".
        if (localityId > 0) {
            map.put("localityId", String.valueOf(localityId));
        }
        map.put("anonymous", "false");
        map.put("similarEnabled", "true");

        // Both instant variants set ic, matching the type without regard to case. "Partner
        // Instant" also tries to add the partner code.
        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType) && mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Instant")) {
            map.put("ic", "true");
        } else if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType) && mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Partner Instant")) {
            map.put("ic", "true");
            String partnerICJSON = AppPreferences.getPartnerICJSON(baseContext);
            try {
                // Skips a stored value that is empty or is the literal text "null" before
                // attempting to parse it as JSON.
                if (!TextUtils.isEmpty(partnerICJSON) && !partnerICJSON.equals("null")) {
                    JSONObject partnerIcObject = new JSONObject(partnerICJSON);
                    if (partnerIcObject.has("code")) {
                        map.put("corporatePartnerCode", partnerIcObject.optString("code"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.promoCode)) {
            map.put(RedeemCoupounActivity.EXTRA_PROMO_CODE, mAskQuestionExtraInfo.promoCode);
        }

        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.ctaCode)) {
            map.put("ctaCode", mAskQuestionExtraInfo.ctaCode);
        }

        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.amCtaCode)) {
            map.put("ctaAmCode", mAskQuestionExtraInfo.amCtaCode);
        }

        // Only null is skipped here, so an empty source string is still sent.
        if (mAskQuestionExtraInfo.source != null) {
            map.put("qSource", mAskQuestionExtraInfo.source);
        }

        if (!TextUtils.isEmpty(patientRelativeId)) {
            map.put("patientRelativeId", patientRelativeId);
        }

        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.b2pLpcCode)) {
            map.put(RavenUtils.EXTRA_B2P_LMC_CODE, mAskQuestionExtraInfo.b2pLpcCode);
        }

        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.conversationID)) {
            map.put("conversationId", mAskQuestionExtraInfo.conversationID);
        }

        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.consultationType)) {
            map.put("consultationType", mAskQuestionExtraInfo.consultationType);
        }

        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.packageType)) {
            map.put("packageType", mAskQuestionExtraInfo.packageType);
        }

        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.packageCode)) {
            map.put("packageCode", mAskQuestionExtraInfo.packageCode);
        }
        return map;
    }

    /**
     * Stores the account's allergies, conditions and medications under accountType. Each array is
     * read with getJSONArray, so a missing key stops the method at that point; for example, with
     * no "medication" key, allergies and conditions are saved and medications are not.
     */
    public void saveEntitiesIntoDB(JSONObject jsonObject, String accountType) {
        try {
            JSONArray allergyArray = jsonObject.getJSONArray("allergy");
            for (int i = 0; i < allergyArray.length(); i++) {
                JSONObject allergyObject = allergyArray.getJSONObject(i);
                AllergySRO allergySRO = new AllergySRO(accountType, allergyObject.optString("id"), allergyObject.optString("allergyName"));
                dbAdapter.addAllergySRO(allergySRO);
            }
            JSONArray conditionArray = jsonObject.getJSONArray("medicalCondition");
            for (int i = 0; i < conditionArray.length(); i++) {
                JSONObject conditionObject = conditionArray.getJSONObject(i);
                ConditionSRO conditionSRO = new ConditionSRO(accountType, conditionObject.optString("id"), conditionObject.optString("medicalConditionName"));
                dbAdapter.addConditionSRO(conditionSRO);
            }
            JSONArray medicationArray = jsonObject.getJSONArray("medication");
            for (int i = 0; i < medicationArray.length(); i++) {
                JSONObject medicationObject = medicationArray.getJSONObject(i);
                // Medications are stored with an empty fourth field.
                CurrentMedicationSRO currentMedicationSRO = new CurrentMedicationSRO(accountType, medicationObject.optString("id"), medicationObject.optString("medicineMasterName"), "");
                dbAdapter.addCurrentMedicationSRO(currentMedicationSRO);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves every relative's medical entities under that relative's id, then moves the screen on
     * in the same way whether or not parsing succeeded.
     */
    public void saveRelativesIntoDB(JSONObject jsonObject) {
        try {
            // optJSONArray gives null when the key is missing, so the length call below throws
            // into the catch, which still notifies the listener.
            JSONArray medicalInfoList = jsonObject.optJSONArray("medicalInfoList");

            for (int k = 0; k < medicalInfoList.length(); k++) {

                JSONObject medicalInfoObjectRelative = medicalInfoList.getJSONObject(k);

                // All three arrays are required for each relative. A missing one aborts the loop,
                // and relatives already processed stay saved.
                JSONArray relativeList = medicalInfoObjectRelative.getJSONArray("medicalCondition");
                JSONArray relativeMedicationList = medicalInfoObjectRelative.getJSONArray("medication");
                JSONArray relativeAllergyList = medicalInfoObjectRelative.getJSONArray("allergy");
                String relativeId = medicalInfoObjectRelative.optString("id");
                medicalInfoObjectRelative.optString("name");

                for (int i = 0; i < relativeAllergyList.length(); i++) {
                    JSONObject allergyObject = relativeAllergyList.getJSONObject(i);
                    AllergySRO allergySRO = new AllergySRO(relativeId, allergyObject.optString("id"), allergyObject.optString("allergyName"));
                    dbAdapter.addAllergySRO(allergySRO);
                }
                for (int i = 0; i < relativeList.length(); i++) {
                    JSONObject conditionObject = relativeList.getJSONObject(i);
                    ConditionSRO conditionSRO = new ConditionSRO(relativeId, conditionObject.optString("id"), conditionObject.optString("medicalConditionName"));
                    dbAdapter.addConditionSRO(conditionSRO);
                }

                for (int i = 0; i < relativeMedicationList.length(); i++) {
                    JSONObject currentMedicationObject = relativeMedicationList.getJSONObject(i);
                    CurrentMedicationSRO currentMedicationSRO = new CurrentMedicationSRO(relativeId, currentMedicationObject.optString("id"), currentMedicationObject.optString("medicineMasterName"), "");
                    dbAdapter.addCurrentMedicationSRO(currentMedicationSRO);
                }
            }

            // A private question continues by loading the doctor's details with the corp code;
            // otherwise the collected data is shown directly.
            if (mAskQuestionExtraInfo.isPrivate) {
                mAskQuestionActionListener.fetchDocDetails(corpCode);
            } else {
                mAskQuestionActionListener.showDataIntoUI();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mAskQuestionExtraInfo.isPrivate) {
                mAskQuestionActionListener.fetchDocDetails(corpCode);
            } else {
                mAskQuestionActionListener.showDataIntoUI();
            }
        }
    }

    /**
     * Records one uploaded file as indexed form fields. For example, position 0 gives
     * "mediaSROs[0].mediaPath", "mediaSROs[0].mediaType", "mediaSROs[0].source" and
     * "mediaSROs[0].mimeType". All three response fields are read before any put, so a missing
     * field adds nothing for that position and gives false. Reusing a position overwrites it.
     */
    public boolean setImageUploadExtraParam(String responseString, int position) {
        try {
            JsonParser jsonParser = new JsonParser();
            JSONObject jsonObject = jsonParser.verifyResponse(responseString);

            String mediaPath = jsonObject.getString("mediaPath");
            String mediaSROType = jsonObject.getString("mediaType");
            String mimeType = jsonObject.getString("mimeType");

            imageUploadExtraParams.put("mediaSROs[" + position + "].mediaPath", mediaPath);

            imageUploadExtraParams.put("mediaSROs[" + position + "].mediaType", mediaSROType);

            imageUploadExtraParams.put("mediaSROs[" + position + "].source", "phx-android");

            imageUploadExtraParams.put("mediaSROs[" + position + "].mimeType", mimeType);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the form map from the current extra info and media fields, then posts it
     * asynchronously.
     */
    public void postQuestion(String question, int som, String city,
                             int localityId, String patientRelativeId) {
        Map<String, String> map = setUpAskQuestionParams(question, som, city, localityId, patientRelativeId);

        Call<String> call = Valderix.getApiService().askQuestion(map);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                // The body is a raw string parsed with LoganSquare; a parse IOException falls
                // through to the failure report below.
                if (response.isSuccessful()) {
                    try {
                        ValderixLogger.d(response.body());
                        AskQuestionResponse askQuestionResponse = LoganSquare.parse(response.body(),
                                AskQuestionResponse.class);
                        mAskQuestionActionListener.hideProgressBar();
                        mAskQuestionActionListener.onQuestionPosted(askQuestionResponse, true);
                        // Analytics are sent only after a successful post and parse.
                        sendAnalyticsEvents();
                        // Returning here keeps the failure report below from also firing.
                        return;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Reached on a non-2xx response or a parse failure.
                mAskQuestionActionListener.hideProgressBar();
                mAskQuestionActionListener.onQuestionPosted(null, false);
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                mAskQuestionActionListener.onQuestionPosted(null, false);
            }
        });
    }

    /**
     * Starts every upload at once, each tagged with the batch size. An empty list starts nothing,
     * so onImagesUploadCompleted is not called.
     */
    public void uploadImages(ArrayList<MediaSRO> mediaSROS) {
        for (int i = 0; i < mediaSROS.size(); i++) {
            uploadChatsData(mediaSROS.get(i), mediaSROS.size());
        }
    }

    /**
     * A failure still counts toward the batch size, so one bad file does not stall completion.
     */
    private void onImageUploadFailed(int imagesCount) {
        imageUploadFailedCount++;
        onImageUploadSettled(imagesCount);
    }

    /**
     * For example, with 3 files where 2 succeed and 1 fails, the third result reaches 3 and
     * reports false.
     */
    private void onImageUploadSettled(int imagesCount) {
        if (imageUploadCount + imageUploadFailedCount == imagesCount) {
            mAskQuestionActionListener.onImagesUploadCompleted(imageUploadFailedCount == 0);
            // Resetting here lets the next batch start counting from zero and index its media
            // fields from 0.
            imageUploadCount = 0;
            imageUploadFailedCount = 0;
        }
    }

    /**
     * Image-type media is compressed through ChatUtil before upload, while other media types are
     * sent from the original path.
     */
    private void uploadChatsData(MediaSRO singleSRO, int imagesCount) {
        File file;
        String fileName = singleSRO.getMediaPath();
        if (singleSRO.getMediaType().equalsIgnoreCase("message_image_type")) {
            String path = ChatUtil.compressImage(fileName, false, 2, baseContext);
            file = new File(path);
        } else {
            file = new File(fileName);
        }
        ArrayMap<String, String> headers = new ArrayMap<>();
        ArrayMap<String, RequestBody> requestBodyMap = new ArrayMap<>();

        // the part name also carries the filename of the multipart upload
        String contentDisposition = "uploadFile\"; filename=\"uploadFile" + "." + MimeTypeMap.getFileExtensionFromUrl(file.getPath());

        // Falls back to image/jpeg when no type can be found for the file path.
        String mimeType = Valderix.getMimeType(file.getPath());
        if (mimeType == null) {
            mimeType = "image/jpeg";
        }
        RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);

        requestBodyMap.put(contentDisposition, requestFile);

        // Sends an empty header map with the single multipart part.
        Call<String> mediaUploadResponseCall = Valderix.getApiService()
                .media(requestBodyMap, headers);

        mediaUploadResponseCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d("UploadMedia", response.body());
                    try {
                        if (response.isSuccessful()) {
                            // The shared counter serves as the field index and is then
                            // incremented. Once successes and failures together reach the batch
                            // size, completion fires and the counters reset to 0 for the next
                            // batch. For example, with 3 files, successes get indexes 0, 1 and 2,
                            // and the third success reports true.
                            if (!setImageUploadExtraParam(response.body(), imageUploadCount)) {
                                onImageUploadFailed(imagesCount);
                                return;
                            }
                            imageUploadCount++;
                            onImageUploadSettled(imagesCount);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-2xx upload counts as a failure toward the batch.
                    onImageUploadFailed(imagesCount);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network errors count as failures as well, so every started upload settles the
                // counter once.
                onImageUploadFailed(imagesCount);
            }
        });
    }

    /**
     * Sends payment events only for "Instant" and "Prime", ignoring case; other types send
     * nothing. questionType must not be null here, since equalsIgnoreCase is called on it.
     */
    public void sendPaymentAnalyticsEvents() {
        if (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Instant")) {
            AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, "Ask Question > Instant > Payment Initiated_All", getAppsFlyerMap());
            AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, "Ask Question > Instant > Payment Initiated(" + mAskQuestionExtraInfo.consultationType + ")", getAppsFlyerMap());
        } else if (mAskQuestionExtraInfo.questionType.equalsIgnoreCase("Prime")) {
            AnalyticsManager.sendLocalyticsEvent(baseContext, "Private Question Asked Successfully");
            AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, "Ask Question > Private > Payment Initiated_All", getAppsFlyerMap());
            AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, "Ask Question > Private > Payment Initiated(" + mAskQuestionExtraInfo.consultationType + ")", getAppsFlyerMap());
        }
    }

    /**
     * Builds a fresh map on each call; it holds "doctor_slug" only when a doctor profile was
     * parsed from the extras.
     */
    private HashMap<String, Object> getAppsFlyerMap() {
        HashMap<String, Object> map = new HashMap<>();
        if (mAskQuestionExtraInfo != null) {
            MinDoctorProfileSRO doctorProfileSRO = mAskQuestionExtraInfo.docProfileSRO;
            if (doctorProfileSRO != null) {
                map.put("doctor_slug", doctorProfileSRO.getUsername());
            }
        }

        return map;
    }

    /**
     * Updates the stored session summary and then sends success events for the question type.
     */
    private void sendAnalyticsEvents() {
        ArrayMap<String, String> sessionSummaryMap = RavenUtils.getSessionSummaryMap(baseContext);
        int questionAskedCount = 0;
        // A missing count starts at 0, so the first question stores "1"; a stored "4" becomes "5".
        // A non-numeric stored value makes parseInt throw.
        if (sessionSummaryMap.containsKey("Questions Asked")) {
            questionAskedCount = Integer.parseInt(sessionSummaryMap.get("Questions Asked"));
        }
        sessionSummaryMap.put("Questions Asked", String.valueOf(questionAskedCount + 1));
        RavenUtils.saveSessionSummaryMap(sessionSummaryMap, baseContext);

        if (!TextUtils.isEmpty(mAskQuestionExtraInfo.questionType)) {
            // Matching is exact and case-sensitive here, so a type such as "instant" gets ic in
            // the request but sends no event. Any type not listed sends no event either.
            switch (mAskQuestionExtraInfo.questionType) {
                case "Instant":
                    AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, "Ask Question > Instant > Success(" + mAskQuestionExtraInfo.consultationType + ")", getAppsFlyerMap());
                    AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, "Ask Question > Instant > Success_All", getAppsFlyerMap());
                    AnalyticsManager.incrementProfileAttribute("Private Question Asked", 1);
                    break;
                case "Partner Instant":
                    AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, "Ask Question > Partner Instant > Success(" + mAskQuestionExtraInfo.consultationType + ")", getAppsFlyerMap());
                    AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, "Ask Question > Partner Instant > Success_All", getAppsFlyerMap());
                    AnalyticsManager.incrementProfileAttribute("Private Question Asked", 1);
                    break;
                case "Prime":
                    AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, "Ask Question > Private > Success(" + mAskQuestionExtraInfo.consultationType + ")", getAppsFlyerMap());
                    AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, "Ask Question > Private > Success_All", getAppsFlyerMap());
                    AnalyticsManager.incrementProfileAttribute("Private Question Asked", 1);
                    break;
                case "Basic":
                    AnalyticsManager.sendAppsFlyerTrackingEvent(baseContext, "Ask Question > Public > Success", getAppsFlyerMap());
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("Source", mAskQuestionExtraInfo.sourceForLocalytics);
                    // The public event carries the source resolved in getDataFromBundle.
                    AnalyticsManager.sendLocalyticsEvent(baseContext, params, "Public Question Asked Successfully");
                    AnalyticsManager.incrementProfileAttribute("Public Question Asked", 1);
                    break;
            }
        }
    }

    /**
     * Must be called before start, since the intent parsing and both request callbacks call this
     * listener without a null check.
     */
    public void setAskQuestionActionListener(OnAskQuestionActionListener askQuestionActionListener) {
        this.mAskQuestionActionListener = askQuestionActionListener;
    }

    /**
     * Needs start to have created the adapter.
     */
    public void addSubAccountIntoDB(SubAccountSRO accountSRO) {
        dbAdapter.addSubAccountSRO(accountSRO);
    }

    /**
     * Implemented by the screen; the presenter calls these methods from request callbacks and
     * main-looper runnables.
     */
    public interface OnAskQuestionActionListener {
        /**
         * isCompleted is true only when no upload in the batch failed.
         */
        void onImagesUploadCompleted(boolean isCompleted);

        /**
         * Receives the same extra-info instance the presenter keeps, once per start.
         */
        void onExtraInfoParsed(AskQuestionExtraInfo askQuestionExtraInfo);

        /**
         * visibility is true with a parsed response on success, and false with null on any
         * failure.
         */
        void onQuestionPosted(AskQuestionResponse response, boolean visibility);

        void setBundle(Bundle extras);

        void showDataIntoUI();

        /**
         * Called after relatives are saved, and only for private questions.
         */
        void fetchDocDetails(String corpCode);

        void setCorpCode(String corpCode);

        /**
         * Called after the self account and relatives have both been published.
         */
        void hitEntitiesAPI();

        void setQuestionString(String description);

        /**
         * The list has the self account first, followed by the relatives.
         */
        void setSubAccountsFetched(ArrayList<SubAccountSRO> subAccountSROS);

        void setUpSelfAccountSRO(SubAccountSRO selfAccountSRO);

        /**
         * Called on both the success path and the non-2xx or parse-failure path of the question
         * post.
         */
        void hideProgressBar();
    }

}
