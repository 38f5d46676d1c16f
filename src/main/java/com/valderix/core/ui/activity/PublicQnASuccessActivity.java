/*
 * Shows the screen after a question is posted. It reads the question code, text, gender, age and
 * source from a deep-link URI or intent extras, requests a feed of up to five results, and renders
 * it by response type as doctor rows, an additional-info form, an info card or a redirect. CTA
 * taps post a CTATappedEvent on the default EventBus, which this activity receives while started
 * and records in localyticsMap. That map is sent as an analytics event on each onStop. Deep links
 * are launched after finishing this activity and carry the question details as extras.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.B2PFeedsResponse;
import com.valderix.core.control.B2PAdditionalInfoLayout;
import com.valderix.core.control.B2PAutoInfoLayout;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.ui.fragment.B2PDoctorsLayout;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.DeepLinksUtil;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import de.greenrobot.event.EventBus;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PublicQnASuccessActivity extends Hilt_PublicQnASuccessActivity {
    /**
     * These start empty. getDataFromBundle fills them, and getB2PFeed and setUpBundle leave out
     * any that are still empty.
     */
    String mSourceForLocalytics = "", source = "", mQuestionCode = "",mQuestionString="";
    B2PFeedsResponse b2PFeedsResponse;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;
    CustomFontTextView txtVw_actionBarTitle;
    DBAdapter dbAdapter;
    private EventBus mEventBus;
    Context mContext;
    LinearLayout lnrLyt_b2p;
    /**
     * Defaults used when the intent has no gender or age extra; setUpBundle passes them on to the
     * embedded layouts.
     */
    String mGender = "male", mAge = "25";
    CustomProgressBar progBar_success;
    CustomFontTextView txtVw_bottomCTA, txtVw_successMessage;
    /**
     * -1 means no "submitTapped" extra was given, and getB2PFeed then omits aiFormFilledState.
     */
    private int additionalInfoFormStatus = -1;
    private RequestProgressDialog mRequestProgressDialog;

    /**
     * Analytics attributes collected over the screen's life and sent in onStop.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_qna_success);
        // The action bar and view lookups must happen before getB2PFeed, because its callback
        // writes to txtVw_actionBarTitle, progBar_success and lnrLyt_b2p.
        setUpActionBar();
        setUPUIElements();
        mEventBus = EventBus.getDefault();
        mContext = this;
        dbAdapter = new DBAdapter(this);
        getDataFromBundle();
        // When offline, no request is made and the progress bar stays hidden, so only the static
        // layout shows.
        if (RavenUtils.isConnected(this)) {
            getB2PFeed();
            progBar_success.setVisibility(View.VISIBLE);
        }

        AnalyticsManager.triggerInAppMessage("Post Basic Question Submission Launch");
        // Set after getDataFromBundle so that Source holds the deep-link or extra value, not the
        // empty default.
        localyticsMap.put("Source", mSourceForLocalytics);
    }

    private void setUPUIElements() {
        lnrLyt_b2p = (LinearLayout) findViewById(R.id.lnrLyt_b2p);
        progBar_success = (CustomProgressBar) findViewById(R.id.progBar_success);
        txtVw_bottomCTA = (CustomFontTextView) findViewById(R.id.txtVw_bottomCTA);
        txtVw_successMessage = (CustomFontTextView) findViewById(R.id.txtVw_successMessage);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            getDataFromBundle();

            // Refetches with whatever getDataFromBundle left in the fields; any exception is only
            // printed.
            if (RavenUtils.isConnected(this)) {
                getB2PFeed();
                progBar_success.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The deep-link query is parsed first and extras are applied afterwards, so extras win. For
     * example, URI "?code=A" with extra_question_code "B" ends with mQuestionCode "B". Source
     * becomes "DeepLink" only if parsing did not throw, and a source extra overrides it.
     */
    private void getDataFromBundle() {
        final String action = getIntent().getAction();
        final String sUri = getIntent().getDataString();

        if (Intent.ACTION_VIEW.equals(action) && sUri != null) {
            try {
                getQueryMap(sUri);
                mSourceForLocalytics = "DeepLink";
            } catch (Exception e) {

            }
        }

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // An empty code extra is ignored, so a code parsed from the URI survives.
            if (bundle.containsKey("extra_question_code") && !TextUtils.isEmpty(bundle.getString("extra_question_code"))) {
                mQuestionCode = bundle.getString("extra_question_code");
            }

            // Unlike the code, these are taken whenever the key exists, even if the value is
            // empty.
            if (bundle.containsKey("extra_question_string"))
                mQuestionString = bundle.getString("extra_question_string");
            if (bundle.containsKey("extra_gender"))
                mGender = bundle.getString("extra_gender");

            if (bundle.containsKey("extra_age"))
                mAge = bundle.getString("extra_age");

            if (bundle.containsKey("extra_source_for_localytics"))
                mSourceForLocalytics = bundle.getString("extra_source_for_localytics");
            additionalInfoFormStatus = bundle.getInt("submitTapped", -1);
        }
    }

    private void setUpActionBar() {
        // The custom view below replaces the standard title, and its back area calls
        // onBackPressed.
        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        LayoutInflater mInflater = this.getLayoutInflater();

        actionBarLayout = (ViewGroup) mInflater.inflate(
                R.layout.action_bar_doctor_select, null);

        layoutBackAction = (RelativeLayout) actionBarLayout
                .findViewById(R.id.action_bar_relative_back);
        layoutBackAction.setOnClickListener(view -> PublicQnASuccessActivity.this.onBackPressed());

        txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout
                .findViewById(R.id.action_bar_title);

        txtVw_actionBarTitle.setText(getString(R.string.question_posted));
        txtVw_actionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
    }

    private void getB2PFeed() {
        // Example: code "Q1", empty question text and status -1 give {questionCode=Q1,
        // maxResults=5}.
        Map<String,String> map= new ArrayMap<>();
        if(!TextUtils.isEmpty(mQuestionCode))
            map.put("questionCode",mQuestionCode);
        if(!TextUtils.isEmpty(mQuestionString))
            map.put("questionBody",mQuestionString);
        map.put("maxResults","5");
        if(additionalInfoFormStatus!=-1)
            map.put("aiFormFilledState", String.valueOf(additionalInfoFormStatus));

        Call<B2PFeedsResponse> call = Valderix.getLoganConverterApiService().getB2PFeed(map);
        call.enqueue(new Callback<B2PFeedsResponse>() {
            @Override
            public void onResponse(Call<B2PFeedsResponse> call, Response<B2PFeedsResponse> response) {
                // The spinner is hidden on any response. The UI is filled only for an HTTP success
                // with a non-null body whose status code is 200, and exceptions while rendering
                // are printed.
                progBar_success.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    try {
                        if (response.body() != null) {
                            if (response.body().getStatus().getCode() == 200) {
                                b2PFeedsResponse = response.body();
                                loadDataIntoUI();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<B2PFeedsResponse> call, Throwable t) {
                progBar_success.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The bar text and heading change only when the feed supplies them. The response type picks
     * what goes into lnrLyt_b2p, and an unlisted type adds nothing.
     */
    private void loadDataIntoUI() {
        if (!TextUtils.isEmpty(b2PFeedsResponse.getBarText()))
            txtVw_actionBarTitle.setText(b2PFeedsResponse.getBarText());
        if (!TextUtils.isEmpty(b2PFeedsResponse.getHeading())) {
            txtVw_successMessage.setText(b2PFeedsResponse.getHeading());
            txtVw_successMessage.setVisibility(View.VISIBLE);
        }
        localyticsMap.put("Type", b2PFeedsResponse.getType());
        switch (b2PFeedsResponse.getType()) {
            // All three doctor-feed types share one renderer, which gets the type so it can vary
            // per type.
            case "PBF-DCH":
            case "PBF-PROMO-B2P":
            case "PBF-PAID-B2P":
                addDoctorsRows( b2PFeedsResponse.getType());

                break;

            case "PBF-AI-FORM":
                if (b2PFeedsResponse.getAmBlock() != null) {
                    B2PAdditionalInfoLayout b2PAutoInfoLayout = new B2PAdditionalInfoLayout(mContext, null);
                    Bundle mBundle= setUpBundle();
                    b2PAutoInfoLayout.loadDataIntoUI(b2PFeedsResponse.getAmBlock(),mBundle);
                    lnrLyt_b2p.addView(b2PAutoInfoLayout);
                }
                break;

            // Shows a toast, then opens the returned link with auto-login added;
            // startDeepLinkIntent also finishes this screen.
            case "PBF-HF":
                if (!TextUtils.isEmpty(b2PFeedsResponse.getdLink())) {
                    RavenUtils.showToast(this, getString(R.string.your_question_has_been_posted));
                    if (!TextUtils.isEmpty(b2PFeedsResponse.getdLink())) {
                        startDeepLinkIntent(DeepLinksUtil.mayBeAddAutoLoginUrl(this, b2PFeedsResponse.getdLink()));
                    } else {
                        Intent intent = new Intent(PublicQnASuccessActivity.this, HomeScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
                }
                break;

            case "PBF-AINF":
                try {
                    // Only the first feed item is shown as an info card.
                    if (b2PFeedsResponse.getFeed() != null && b2PFeedsResponse.getFeed().size() > 0) {
                        B2PAutoInfoLayout b2PAutoInfoLayout = new B2PAutoInfoLayout(mContext, null);
                        Bundle mBundle= setUpBundle();
                        b2PAutoInfoLayout.loadDataIntoView(b2PFeedsResponse.getFeed().get(0),mBundle,
                                mQuestionCode,mQuestionString,localyticsMap);
                        lnrLyt_b2p.addView(b2PAutoInfoLayout);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Clears the container before adding the doctors layout, then records how many feed items came
     * back. Only the first feed CTA is shown, underlined over its whole text; with no CTAs the
     * bottom link is hidden.
     */
    private void addDoctorsRows(String responseType) {
        lnrLyt_b2p.removeAllViews();
        B2PDoctorsLayout mB2PDoctorsLayout= new B2PDoctorsLayout(mContext, null);
        if(!TextUtils.isEmpty(mSourceForLocalytics))
            mB2PDoctorsLayout.setLocalyticsSource(mSourceForLocalytics);
        mB2PDoctorsLayout.loadDocsIntoView(b2PFeedsResponse.getFeed(), responseType,
                mQuestionCode,mQuestionString);
        lnrLyt_b2p.addView(mB2PDoctorsLayout);
        localyticsMap.put("No. of Doctors", String.valueOf(b2PFeedsResponse.getFeed().size()));
        if (b2PFeedsResponse.getFeedCtas() != null && b2PFeedsResponse.getFeedCtas().size() > 0) {
            CTA cta = b2PFeedsResponse.getFeedCtas().get(0);
            txtVw_bottomCTA.setVisibility(View.VISIBLE);
            SpannableString btnTitleName = new SpannableString(cta.getCtaText());
            btnTitleName.setSpan(new UnderlineSpan(), 0, cta.getCtaText().length(), 0);
            txtVw_bottomCTA.setText(btnTitleName);
            txtVw_bottomCTA.setOnClickListener(view -> btnTapped(cta));
        } else {
            txtVw_bottomCTA.setVisibility(View.GONE);
        }
    }

    /**
     * Posts the tap with position 0 so onEvent records it. Type "DL" (any case) opens the URL
     * directly; any other type with a non-empty URL goes through hitDynamicAPI. Exceptions, such
     * as a null type, are swallowed.
     */
    private void btnTapped(CTA cta) {
        try {
            EventBus.getDefault().post(new CTATappedEvent(cta.getCtaText(), 0));

            if (cta.getType().equalsIgnoreCase("DL")) {
                startDeepLinkIntent(cta.getDUrl());
            } else {
                if (!TextUtils.isEmpty(cta.getDUrl())) {
                   hitDynamicAPI(cta.getDUrl());
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Posts an empty form to the CTA's URL and reads the body as JSON. When status.code is "200",
     * its dLink gets auto-login added and is opened. The blocking dialog is dismissed on success,
     * parse error and failure alike.
     */
    private void hitDynamicAPI(String dUrl) {

        showProgressDialog();
        ArrayMap<String, String> map= new ArrayMap<>();
        Call<String> call = Valderix.getApiService().postActionMessageInput(dUrl, map);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body());
                        String code = jsonObject.getJSONObject("status").optString("code");
                        if (code.equals("200")) {
                            String dLink = jsonObject.optString("dLink");
                            dLink = DeepLinksUtil.mayBeAddAutoLoginUrl(PublicQnASuccessActivity.this, dLink);
                            startDeepLinkIntent(dLink);
                        }
                    }
                    if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
                        mRequestProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
                        mRequestProgressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (mRequestProgressDialog != null && mRequestProgressDialog.isShowing()) {
                    mRequestProgressDialog.dismiss();
                }

            }
        });
    }

    /**
     * One dialog is created and reused across calls; it cannot be cancelled, so the user waits for
     * the request.
     */
    private void showProgressDialog() {
        if (mRequestProgressDialog == null) {
            mRequestProgressDialog = new RequestProgressDialog(mContext,
                    getString(R.string.please_wait_lc), 10001);
            mRequestProgressDialog.setCancelable(false);
        }
        mRequestProgressDialog.show();
    }

    /**
     * Empty links and the literal text "null" are skipped. finish() runs before startActivity, so
     * this screen is not left on the back stack. Health-feed links get CLEAR_TOP so the existing
     * home screen is reused.
     */
    private void startDeepLinkIntent(String deepLink) {
        try {
            if (!TextUtils.isEmpty(deepLink) && !deepLink.equalsIgnoreCase("null")) {

                Intent dlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                dlIntent.putExtra("extra_source_for_localytics", "Public QnA Success");
                dlIntent.putExtra("qSource", "MA-PBQD");
                dlIntent.putExtra("extra_question_string", mQuestionString);
                dlIntent.putExtra("extra_question_type", "Prime");
                dlIntent.putExtra("extra_question_type", "Prime");
                if (!TextUtils.isEmpty(mQuestionCode))
                    dlIntent.putExtra(RavenUtils.EXTRA_B2P_LMC_CODE, mQuestionCode);
                if (deepLink.contains("homepage/healthfeed"))
                    dlIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
                PublicQnASuccessActivity.this.mContext.startActivity(dlIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the extras handed to the embedded info layouts; these mark the question type "Basic",
     * while deep links launched here mark it "Prime".
     */
    private Bundle setUpBundle() {
        Bundle mBundle= new Bundle();
        if(!TextUtils.isEmpty(mQuestionString))
            mBundle.putString("extra_question_string",mQuestionString);
        mBundle.putString("extra_source_for_localytics", mSourceForLocalytics);
        mBundle.putString("extra_question_type", "Basic");
        mBundle.putString("qSource", "MA-PBQD");
        if(!TextUtils.isEmpty(mGender))
            mBundle.putString("extra_gender",mGender);
        if(!TextUtils.isEmpty(mQuestionCode))
            mBundle.putString("extra_question_code",mQuestionCode);
        if(!TextUtils.isEmpty(mAge))
            mBundle.putString("extra_age",mAge);
        return mBundle;
    }

    /**
     * Takes the text after the first "?", splits it on "&" and then on "=", and skips pairs with
     * no value. Keys match in any case, and only "message" is URL-decoded. For example,
     * "x?code=A1&message=hi%20there" sets mQuestionCode "A1" and mQuestionString "hi there". A
     * value that contains "=" keeps only its part before the second "=".
     */
    public void getQueryMap(String query) {
        if (query.contains("?")) {
            String params = query.split("\\?")[1];
            String[] keyVal = params.split("&");
            for (String s : keyVal) {
                String[] keyvalue = s.split("=");
                if (keyvalue.length > 1) {
                    String key = keyvalue[0];
                    String value = keyvalue[1];
                    if (key.equalsIgnoreCase("message"))
                        mQuestionString = Uri.decode(value);
                    if (key.equalsIgnoreCase("code"))
                        mQuestionCode = value;
                }
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The isRegistered check keeps a repeated onStart from registering twice.
            if (!mEventBus.isRegistered(this)) {
                mEventBus.register(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (mEventBus.isRegistered(this)) {
                mEventBus.unregister(this);
            }
            // Sent on every stop, so a screen stopped more than once reports its map again with
            // the attributes gathered so far.
            AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Post Basic Screen Viewed");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both attributes are prefixed with the feed type. For example, type "PBF-DCH" and CTA text
     * "Ask" give "PBF-DCH - Ask", and position 0 gives "PBF-DCH - 0". A later tap overwrites an
     * earlier one.
     */
    public void onEvent(CTATappedEvent event) {
        if (event != null) {
            if (localyticsMap != null) {
                localyticsMap.put("CTA Tapped", b2PFeedsResponse.getType() + " - " + event.getCtaText());
                localyticsMap.put("Doctor Tapped Index", b2PFeedsResponse.getType() + " - " + String.valueOf(event.getPosition()));
            }
        }
    }

    /**
     * Payload passed over EventBus from a CTA tap to onEvent; it holds the tapped text and a
     * position.
     */
    public static class CTATappedEvent {
        private String ctaText;
        private int position;

        public CTATappedEvent(String text, int position) {
            this.ctaText = text;
            this.position = position;
        }

        public String getCtaText() {
            return ctaText;
        }

        public int getPosition() {
            return position;
        }
    }


}
