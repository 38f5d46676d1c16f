/*
 * Shows a list of doctors a user can move an instant-connect consultation to, or a refund and
 * premium-consultation fallback when none are returned. onCreate reads the launch extras, builds
 * the views and custom action bar, then requests the doctors asynchronously;
 * parseInstantDocsResponse fills mDocList, which the inner DocotorsAdapter reads directly to draw
 * rows. Tapping a row either transfers the consultation through transferIcToAnotherDOC, returning
 * the picked doctor to the caller as the activity result, or opens a consultation screen for that
 * doctor. refundAmount backs both refund actions and the back-press confirmation, and the shared
 * progressDialog field is shown before each network action and dismissed in its callbacks.
 * localyticsMap gathers attributes through the session, and onStop sends them when the list ended
 * up empty.
 */
package com.valderix.core.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;

@AndroidEntryPoint
public class InstantConnectTranferDocActivity extends Hilt_InstantConnectTranferDocActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Back area inside the custom action bar view; it routes to onBackPressed so the same
     * confirmation dialog applies as for the system back key.
     */
    RelativeLayout layoutBackAction;
    Button btn_requestRefund, btn_askPrime;
    LinearLayout lnrLyt_requestRefund;
    ViewGroup actionBarLayout;
    /**
     * txtVw_noDocsAvialable lives in the list header view rather than the activity layout; the
     * sorry, opt and refund text views belong to the empty-state scroll view.
     */
    CustomFontTextView txtVw_actionBarTitle, txtVw_noDocsAvialable, txtVw_sorry, txtVw_requestRefund, txtVw_sorryText, txtVw_optText, txtVw_smiley;
    RelativeLayout relLyt_main, relLyt_instantConnect;
    /**
     * Read from the launch extras in getDataFromBundle; no other method in this class reads it.
     */
    boolean noDocsOnline;
    View headerUI;
    ActionBar actionBar;
    /**
     * When true, a row tap transfers the consultation and back-press asks for confirmation; when
     * false, a row tap opens a consultation screen and back-press behaves normally.
     */
    boolean transferICtoAnotherDoc;
    /**
     * Shared between the response parser, which appends to it, and the adapter and item-click
     * handler, which index into it; it starts empty, and onStop uses that emptiness to decide
     * whether to send analytics.
     */
    ArrayList<MinDoctorProfileSRO> mDocList = new ArrayList<MinDoctorProfileSRO>();
    ListView lstVw_docs;
    /**
     * Intent extra keys callers use to set transferICtoAnotherDoc and noDocsOnline.
     */
    public static String EXTRA_IS_TRANSFER_IC = "extra_transfer_ic";
    public static String EXTRA_NO_ONLINE_DOC = "extra_no_online_doc";
    String mSpecialityName = "";
    String mPackageCode = "";
    String mDocUserName = "";
    String mConversationCode;
    ProgressBar progBar_instantConnect;
    String mConsultationType = "";
    /**
     * Set only by the premium-consultation button, so that a successful refund sends the user home
     * with the expert-screen extras.
     */
    boolean isGoingToPrime = false;
    DocotorsAdapter mAdapter;
    ScrollView scrollView_noIC_docs;
    /**
     * Single dialog reused by every blocking network action; callbacks dismiss it through this
     * field, so whichever dialog was last assigned is the one that gets dismissed.
     */
    ProgressDialog progressDialog;
    /**
     * Copied from the "qSource" extra; the value "MA-AQPIC" marks the partner flow, which hides
     * refund and premium options, shows charges as free and changes the back-press dialog.
     */
    private String source="";
    /**
     * The "showMessage" string from the doctors response, shown in the list header when at least
     * one doctor is returned.
     */
    private String consultTransferedText="";
    /**
     * Analytics attributes built up during the screen's life and sent in onStop; "Request Refund
     * Tapped" starts as "No" and refundAmount switches it to "Yes".
     */
    public ArrayMap<String, String> localyticsMap = new ArrayMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instant_connect_transfer);
        // Extras must be read first, since setUpElements checks source to hide buttons and the
        // fetch needs the speciality, package and consultation values.
        getDataFromBundle();
        setUpElements();
        setUpActionBar();
        // The request is enqueued asynchronously, so the visibility lines below run before any
        // response arrives and set the loading state the callbacks later replace.
        fetchInstantConnectDoctors();

        lstVw_docs.setVisibility(View.GONE);
        progBar_instantConnect.setVisibility(View.VISIBLE);
        txtVw_noDocsAvialable.setText(getString(R.string.sorry_doctors_cuurently_not_available));
        relLyt_instantConnect.setVisibility(View.GONE);
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        lnrLyt_requestRefund.setVisibility(View.GONE);
        // Default value; refundAmount overwrites it with "Yes" before the map is sent in onStop.
        localyticsMap.put("Request Refund Tapped", "No");
        // For the partner flow, the stored partner JSON decides the Partner attribute: a "code"
        // key gives "Yes" plus the partner name, an empty or "null" string gives "No".
        if (getIntent().getExtras() != null && "MA-AQPIC".equals(getIntent().getExtras().getString("qSource"))) {
            String partnerJSON = AppPreferences.getPartnerICJSON(this);
            try {
                if(!TextUtils.isEmpty(partnerJSON) && !partnerJSON.equals("null")){
                    JSONObject partnerObj = new JSONObject(partnerJSON);
                    if (partnerObj.has("code")) {
                        String partnerName = partnerObj.optString("name");
                        localyticsMap.put("Partner Name", partnerName);
                        localyticsMap.put("Partner", "Yes");
                    } else {
                        localyticsMap.put("Partner", "No");
                    }
                } else {
                    localyticsMap.put("Partner", "No");
                }
            } catch (Exception e) {

            }
        } else {
            localyticsMap.put("Partner", "No");
        }
        // Recorded last, after getDataFromBundle has filled mConsultationType, or "" when the
        // extra is absent.
        localyticsMap.put("Consultation Type", mConsultationType);

    }

    /**
     * Binds the activity and header views, wires the click listeners and attaches the adapter; it
     * relies on getDataFromBundle having set source already.
     */
    private void setUpElements() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated separately without a parent so it can be attached as a list header, which keeps
        // the header scrolling with the rows.
        headerUI = mInflater.inflate(R.layout.layout_transfer_ic, null);
        txtVw_noDocsAvialable = (CustomFontTextView) headerUI.findViewById(R.id.txtVw_noDocsAvialable);
        relLyt_instantConnect = (RelativeLayout) headerUI.findViewById(R.id.relLyt_instantConnect);
        relLyt_main = (RelativeLayout) findViewById(R.id.relLyt_main);
        btn_requestRefund = (Button) findViewById(R.id.btn_requestRefund);
        lstVw_docs = (ListView) findViewById(R.id.lstVw_docs);
        btn_requestRefund = (Button) findViewById(R.id.btn_requestRefund);
        progBar_instantConnect = (ProgressBar) findViewById(R.id.progBar_instantConnect);

        lnrLyt_requestRefund = (LinearLayout) findViewById(R.id.lnrLyt_requestRefund);
        scrollView_noIC_docs = (ScrollView) findViewById(R.id.scrollView_noIC_docs);
        txtVw_sorry = (CustomFontTextView) findViewById(R.id.txtVw_sorry);
        txtVw_sorryText = (CustomFontTextView) findViewById(R.id.txtVw_sorryText);
        txtVw_smiley = (CustomFontTextView) findViewById(R.id.txtVw_smiley);
        txtVw_optText = (CustomFontTextView) findViewById(R.id.txtVw_optText);
        txtVw_requestRefund = (CustomFontTextView) findViewById(R.id.txtVw_requestRefund);
        btn_askPrime = (Button) findViewById(R.id.btn_askPrime);
        btn_requestRefund.setOnClickListener(this);
        txtVw_requestRefund.setOnClickListener(this);
        btn_askPrime.setOnClickListener(this);
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers to appear.
        lstVw_docs.addHeaderView(headerUI);
        mAdapter = new DocotorsAdapter(InstantConnectTranferDocActivity.this);
        lstVw_docs.setAdapter(mAdapter);
        lstVw_docs.setOnItemClickListener(this);
        // The partner flow offers neither the premium option nor the header refund link.
        if (source.equalsIgnoreCase("MA-AQPIC")) {
            btn_askPrime.setVisibility(View.GONE);
            txtVw_requestRefund.setVisibility(View.GONE);
        }
    }

    /**
     * Copies known extras into fields, leaving the field defaults when a key is missing or the
     * bundle is null.
     */
    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
                mSpecialityName = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);

            if (bundle.containsKey(EXTRA_IS_TRANSFER_IC))
                transferICtoAnotherDoc = bundle.getBoolean(EXTRA_IS_TRANSFER_IC);

            if (bundle.containsKey("packageCode"))
                mPackageCode = bundle.getString("packageCode");

            // Checked after the EXTRA_SPECIALITY_NAME key, so this plain key wins when both are
            // present.
            if (bundle.containsKey("specialityName"))
                mSpecialityName = bundle.getString("specialityName");

            if (bundle.containsKey("docUserName"))
                mDocUserName = bundle.getString("docUserName");

            if (bundle.containsKey(EXTRA_NO_ONLINE_DOC))
                noDocsOnline = bundle.getBoolean(EXTRA_NO_ONLINE_DOC);
            if (bundle.containsKey("consultationType"))
                mConsultationType = bundle.getString("consultationType");
            if (bundle.containsKey("qSource"))
                source = bundle.getString("qSource");
            // Read without a containsKey check, so it stays null when the extra is absent; that
            // null is then sent as the conversationCode parameter.
            mConversationCode = bundle.getString("conversationCode");
        }
    }

    /**
     * Replaces the standard title with an inflated custom view whose back area and title text this
     * class controls.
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

        txtVw_actionBarTitle = (CustomFontTextView) actionBarLayout
                .findViewById(R.id.action_bar_title);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);
        // Initial title; parseInstantDocsResponse changes it to the no-doctors text when the list
        // comes back empty.
        txtVw_actionBarTitle.setText(getString(R.string.select_another_doctor));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow goes through onBackPressed so the transfer confirmation dialog is not
        // bypassed.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds the query from the launch extras and requests the list of doctors; the success body
     * goes to parseInstantDocsResponse, while HTTP errors and network failures hide the spinner
     * and show a toast.
     */
    private void fetchInstantConnectDoctors() {
        Map<String, String> params = new ArrayMap<String, String>();
        // With no usable speciality (empty or the literal "null"), none of the parameters are
        // added and the request is sent with an empty map.
        if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {

            // Rewrites the field itself, so for example "dietitian" in any case is sent as
            // "Dietitian/Nutritionist".
            if (mSpecialityName.equalsIgnoreCase("Dietitian"))
                mSpecialityName = "Dietitian/Nutritionist";
            params.put("speciality", mSpecialityName);
            params.put("packageCode", mPackageCode);
            params.put("username", mDocUserName);
            params.put("conversationCode", mConversationCode);
            params.put("consultationType", mConsultationType);
            // Partner flow only: the stored partner code, when present, is sent as
            // corporatePartnerCode; a parse failure leaves it out without stopping the request.
            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("qSource") && getIntent().getExtras().getString("qSource").equals("MA-AQPIC")) {
                String partnerJSON = AppPreferences.getPartnerICJSON(this);
                try {
                    if(!TextUtils.isEmpty(partnerJSON) && !partnerJSON.equals("null")) {
                        JSONObject partnerObj = new JSONObject(partnerJSON);
                        if (partnerObj.has("code")) {
                            String partnerCode = partnerObj.optString("code");
                            params.put("corporatePartnerCode", partnerCode);
                        }
                    }
                } catch (Exception e) {

                }
            }
        }
        Call<String> call = Valderix.getApiService().getIcEnabledDoctors(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                if (response.isSuccessful()) {
                    parseInstantDocsResponse(response.body());
                } else {
                    showDocsLoadError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showDocsLoadError();
            }
        });
    }

    /**
     * Error path for the initial list load, which uses the inline spinner rather than the progress
     * dialog.
     */
    private void showDocsLoadError() {
        progBar_instantConnect.setVisibility(View.GONE);
        Utils.showToast(this, getString(R.string.something_went_wrong));
    }

    /**
     * Error path for the dialog-based actions; it checks the dialog exists and is showing before
     * dismissing, so it is harmless when none was opened.
     */
    private void dismissProgressWithError() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Utils.showToast(this, getString(R.string.something_went_wrong));
    }

    /**
     * Flattens every group's "icDoctors" array into mDocList, then picks between the list view and
     * the empty state; any parse exception is only printed, leaving the spinner hidden and the
     * main layout visible.
     */
    private void parseInstantDocsResponse(String response) {
        try {
            ValderixLogger.d(response);
            progBar_instantConnect.setVisibility(View.GONE);
            relLyt_main.setVisibility(View.VISIBLE);
            JsonParser jsonParser = new JsonParser();
            jsonParser.verifyResponse(response);
            JSONObject root = new JSONObject(response);
            JSONObject status = root.getJSONObject("status");
            String code = status.optString("code");
            // Doctors and the header message are read only for status code "200"; any other code
            // leaves mDocList empty and falls through to the empty state.
            if (code.equals("200")) {
                JSONArray sspDoctors = root.getJSONArray("specialityWiseDoctors");
                if (sspDoctors != null) {
                    if (sspDoctors.length() > 0) {
                        // Example: two groups holding 2 and 1 doctors give mDocList a size of 3,
                        // so the list shows the header followed by 3 rows.
                        for (int i = 0; i < sspDoctors.length(); i++) {
                            JSONObject prefferedDocsGroup = sspDoctors.optJSONObject(i);
                            JSONArray docsList = prefferedDocsGroup.getJSONArray("icDoctors");
                            for (int j = 0; j <= docsList.length() - 1; j++) {
                                // Each doctor object is re-serialised to a string and parsed into
                                // a MinDoctorProfileSRO with LoganSquare.
                                MinDoctorProfileSRO mindoc = LoganSquare.parse(docsList.getJSONObject(j).toString(), MinDoctorProfileSRO.class);
                                mDocList.add(mindoc);
                            }
                        }
                    }
                }
                consultTransferedText = root.optString("showMessage");
            }
            // Decided after parsing, so both a non-200 code and a 200 with no doctors end in the
            // empty state.
            if (mDocList.size() > 0) {
                lstVw_docs.setVisibility(View.VISIBLE);
                lnrLyt_requestRefund.setVisibility(View.VISIBLE);
                scrollView_noIC_docs.setVisibility(View.GONE);
                // The adapter reads mDocList directly, so this notification is what makes the
                // appended doctors appear.
                mAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(consultTransferedText) && !consultTransferedText.equalsIgnoreCase("null"))
                   txtVw_noDocsAvialable.setText(consultTransferedText);

            } else {
                txtVw_actionBarTitle.setText(getString(R.string.no_doctors_available));
                lstVw_docs.setVisibility(View.GONE);
                lnrLyt_requestRefund.setVisibility(View.GONE);
                scrollView_noIC_docs.setVisibility(View.VISIBLE);
                txtVw_sorry.setText(getString(R.string.sorry));
                txtVw_sorryText.setText(getString(R.string.we_are_currently_unable_to_find_doctors));
                txtVw_optText.setText(getString(R.string.you_can_also_opt_for_prime_consultation));
                // Partner flow never shows the refund link, even in the empty state.
                if (!source.equalsIgnoreCase("MA-AQPIC"))
                    txtVw_requestRefund.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only a transfer requires confirmation: the partner flow asks before going home, the other
     * flow warns that going back cancels the conversation and requests a refund; otherwise back
     * behaves normally.
     */
    @Override
    public void onBackPressed() {
        if (transferICtoAnotherDoc) {

            try {
                if (source.equalsIgnoreCase("MA-AQPIC")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The builder's setCancelable(false) is overridden by
                    // alert.setCancelable(true) below, so outside taps and back dismiss this
                    // dialog.
                    builder.setMessage(getString(R.string.going_back_will_take_you_to_home_screen))
                            .setCancelable(false)
                            .setPositiveButton("Yes",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // The activity finishes, then a home screen intent
                                            // with CLEAR_TOP clears the activities above an
                                            // existing home screen instead of stacking another
                                            // one.
                                            finish();
                                            Intent homeIntent = new Intent(InstantConnectTranferDocActivity.this, HomeScreenActivity.class);
                                            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(homeIntent);
                                        }
                                    })
                            .setNegativeButton("No",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.setCancelable(true);
                    alert.show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage(getString(R.string.going_back_will_automatically_cancel_your_coneversation_and_money_refundable))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.go_back),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // When offline, tapping "go back" does nothing beyond
                                            // closing the dialog: no refund request is made and
                                            // the screen stays.
                                            if (RavenUtils.isConnected(InstantConnectTranferDocActivity.this)) {
                                                progressDialog = ProgressDialog.show(InstantConnectTranferDocActivity.this, "", getString(R.string.please_wait_lc), true);
                                                progressDialog.setCancelable(false);
                                                refundAmount();
                                            }
                                        }
                                    })
                            .setNegativeButton(getString(R.string.stay_here),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.setCancelable(true);
                    alert.show();
                }
            } catch (Exception e) {
                // If building or showing a dialog throws, the default back behaviour runs so the
                // user is not stuck on this screen.
                super.onBackPressed();
            }

        } else
            super.onBackPressed();
    }

    /**
     * All three buttons request the same refund and each one needs connectivity; when offline the
     * tap is silently ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_requestRefund:
                if (RavenUtils.isConnected(this)) {
                    progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait_lc), true);
                    progressDialog.setCancelable(false);
                    refundAmount();
                }
                break;

            case R.id.btn_askPrime:
                if (RavenUtils.isConnected(this)) {
                    // Set before the request so the refund callback sends the user to the expert
                    // screen instead of the plain home screen.
                    isGoingToPrime = true;
                    progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait_lc), true);
                    progressDialog.setCancelable(false);
                    refundAmount();
                }
                break;

            case R.id.txtVw_requestRefund:
                if (RavenUtils.isConnected(this)) {
                    progressDialog = ProgressDialog.show(this, "", getString(R.string.please_wait_lc), true);
                    progressDialog.setCancelable(false);
                    refundAmount();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Transfers the consultation to the tapped doctor or opens a consultation screen for them,
     * depending on transferICtoAnotherDoc.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // The list has a header view, so list positions are shifted by the header count
            final MinDoctorProfileSRO mMinProfile = mDocList.get(position - lstVw_docs.getHeaderViewsCount());
            // A transfer shows the blocking dialog, which transferIcToAnotherDOC's callback
            // dismisses.
            if (transferICtoAnotherDoc) {
                progressDialog = ProgressDialog.show(InstantConnectTranferDocActivity.this, "", getString(R.string.please_wait_lc), true);
                progressDialog.setCancelable(false);
                transferIcToAnotherDOC(mMinProfile);

            } else {
                // The non-transfer path opens a new private consultation for this doctor, labelled
                // with its own package type, source and analytics extras.
                Intent intent = new Intent(InstantConnectTranferDocActivity.this, DoctorConsultationActivity.class);
                intent.putExtra("docName", mMinProfile.getNamePrefix() + " " + mMinProfile.getDoctorName());
                intent.putExtra("packageType", "SC");
                intent.putExtra("qSource", "MA-SSD");
                intent.putExtra("extra_source_for_localytics", "Prime");
                intent.putExtra("extra_question_type", "Prime");
                intent.putExtra("docID", mMinProfile.getUsername());
                intent.putExtra("docImageURL", mMinProfile.getProfilePicPath());
                intent.putExtra("docInitials", mMinProfile.getNameInitials());
                // Speciality is passed only when present and not the literal "null", so the
                // receiver sees the extra as absent otherwise.
                if (!TextUtils.isEmpty(mMinProfile.getSpeciality()) && !"null".equals(mMinProfile.getSpeciality())) {
                    intent.putExtra("docSpeciality", mMinProfile.getSpeciality());
                }
                intent.putExtra("consultationType", mConsultationType);
                intent.putExtra("docRecommendtationCount", mMinProfile.getPeopleHelped());
                intent.putExtra("isPrivate", true);
                intent.putExtra("yearsOfExp", mMinProfile.getExperience());
                intent.putExtra("docPrefix", mMinProfile.getNamePrefix());
                intent.putExtra("clinicCity", mMinProfile.getCity());
                intent.putExtra("clinicName", mMinProfile.getClinicName());
                intent.putExtra("degree", mMinProfile.getDegrees());
                startActivity(intent);
            }

        } catch (Exception e) {

        }
    }

    /**
     * Draws one row per entry in the outer mDocList, reusing row views through a ViewHolder kept
     * in each view's tag.
     */
    private class DocotorsAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public DocotorsAdapter(Context context) {
            // Cache the LayoutInflate to avoid asking for a new one each time.
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mDocList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than a profile; the click handler reads mDocList
            // directly instead of going through the adapter.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Binds the profile at this position to a new or recycled row; positions here exclude the
         * list header.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final MinDoctorProfileSRO docProfile = mDocList.get(position);
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.row_choose_doctor, null);
                holder.imgVw_video = (ImageView) convertView.findViewById(R.id.imgVw_video);
                holder.imgVw_audio = (ImageView) convertView.findViewById(R.id.imgVw_audio);
                holder.imgVw_text = (ImageView) convertView.findViewById(R.id.imgVw_text);
                holder.doctorName = (CustomFontTextView) convertView.findViewById(R.id.nameOfDoctor);
                holder.tv_doctor_consultation_charge = (CustomFontTextView) convertView.findViewById(R.id.tv_doctor_consultation_charge);
                holder.txtVw_onlineCharges = (CustomFontTextView) convertView.findViewById(R.id.txtVw_onlineCharges);
                holder.txtVw_onwards = (CustomFontTextView) convertView.findViewById(R.id.txtVw_onwards);
                holder.doctorEducation = (CustomFontTextView) convertView.findViewById(R.id.educationOfDoctor);
                holder.txtVw_experience = (CustomFontTextView) convertView.findViewById(R.id.txtVw_experience);
                holder.doctorPrimaryPractice = (CustomFontTextView) convertView.findViewById(R.id.currentPracticeOfDoctor);
                holder.txtVw_peoplHelped = (CustomFontTextView) convertView.findViewById(R.id.txtVw_peoplHelped);
                holder.doctorProfilePicture = (RoundedImage) convertView.findViewById(R.id.imageOfDoctor_select);
                holder.lnrLyt_docProfile = (LinearLayout) convertView.findViewById(R.id.lnrLyt_docProfile);
                holder.doctorAliasInitials = (CustomFontTextView) convertView.findViewById(R.id.doctor_image_alias_text);
                holder.doctorAliasImage = (RelativeLayout) convertView.findViewById(R.id.layout_alias_drawable_relative);
                holder.lnrLyt_charges = (LinearLayout) convertView.findViewById(R.id.lnrLyt_charges);
                holder.lnrLyt_chooseDoctor = (LinearLayout) convertView.findViewById(R.id.lnrLyt_chooseDoctor);
                holder.btn_consult = (Button) convertView.findViewById(R.id.btn_consult);
                holder.txtVw_awardsAndHonours = (CustomFontTextView) convertView.findViewById(R.id.txtVw_awardsAndHonours);
                convertView.setTag(holder);
            } else {
                // Get the ViewHolder back to get fast access to the TextViews.
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                // Clears any picture left on a recycled row before Utils.setImageOrInitials sets
                // the image or initials for this doctor.
                holder.doctorProfilePicture.setImageBitmap(null);

                // Each channel icon is set both ways, because a recycled row may still show the
                // previous doctor's icons.
                if (docProfile.isVideoEnabled())
                    holder.imgVw_video.setVisibility(View.VISIBLE);
                else
                    holder.imgVw_video.setVisibility(View.GONE);

                if (docProfile.isAudioEnabled())
                    holder.imgVw_audio.setVisibility(View.VISIBLE);
                else
                    holder.imgVw_audio.setVisibility(View.GONE);

                if (docProfile.isTextEnabled())
                    holder.imgVw_text.setVisibility(View.VISIBLE);
                else
                    holder.imgVw_text.setVisibility(View.GONE);
                // A new listener is attached on every bind so it captures this row's profile; it
                // calls the transfer directly, without showing the progress dialog or checking
                // transferICtoAnotherDoc.
                holder.btn_consult.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        transferIcToAnotherDOC(docProfile);
                    }
                });
                Utils.setImageOrInitials(InstantConnectTranferDocActivity.this, holder.doctorProfilePicture, docProfile.getProfilePicPath(), holder.doctorAliasImage, holder.doctorAliasInitials, docProfile.getNameInitials());
                MinDoctorProfileSRO.setAwardsAndHonours(holder.txtVw_awardsAndHonours, docProfile.getAAndH());
                MinDoctorProfileSRO.setPeopleHelpedText(holder.txtVw_peoplHelped, docProfile.getPeopleHelped());
                MinDoctorProfileSRO.setDoctorClinicNameAndCityText(holder.tv_doctor_consultation_charge, docProfile.getCity(), docProfile.getClinicName());
                MinDoctorProfileSRO.setDoctorExpText(holder.txtVw_experience, docProfile.getExperience());
                MinDoctorProfileSRO.setDoctorEducationText(holder.doctorEducation, docProfile.getDegrees());
                MinDoctorProfileSRO.setDoctorNameText(holder.doctorName, docProfile.getNamePrefix(), docProfile.getDoctorName());
                MinDoctorProfileSRO.setDoctorSpecialityText(holder.doctorPrimaryPractice, docProfile.getSpeciality());
                // Sets the charge text first; the partner-flow block below then overwrites the
                // suffix and strikes through the charge.
                MinDoctorProfileSRO.setDoctorOnlineCharges(holder.txtVw_onlineCharges, holder.txtVw_onwards, docProfile, InstantConnectTranferDocActivity.this);
                if (source.equalsIgnoreCase("MA-AQPIC")) {
                    holder.txtVw_onwards.setText(getString(R.string.free));
                    holder.txtVw_onwards.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    holder.txtVw_onwards.setTextColor(getResources().getColor(R.color.dark_grey));
                    // OR-ing the flag keeps the view's existing paint flags; since source is fixed
                    // for the activity, every row gets the same treatment.
                    holder.txtVw_onlineCharges.setPaintFlags(holder.txtVw_onlineCharges.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            LinearLayout.LayoutParams lllt = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // 5 dp is converted to pixels for the screen density, and the same value is used for
            // both side margins.
            int leftMargin = (int) RavenUtils.convertDpToPixels(5, InstantConnectTranferDocActivity.this);

            lllt.setMargins(leftMargin, 0, leftMargin, 0);
            holder.lnrLyt_chooseDoctor.setLayoutParams(lllt);
            return convertView;
        }

        /**
         * Row views cached per row, so scrolling does not repeat the findViewById lookups.
         */
        class ViewHolder {
            CustomFontTextView doctorName, doctorEducation, doctorPrimaryPractice, txtVw_peoplHelped, txtVw_experience, txtVw_onlineCharges, txtVw_awardsAndHonours, tv_doctor_consultation_charge, txtVw_onwards, doctorAliasInitials;
            RoundedImage doctorProfilePicture;
            RelativeLayout doctorAliasImage;
            LinearLayout lnrLyt_docProfile, lnrLyt_charges, lnrLyt_chooseDoctor;
            Button btn_consult;
            ImageView imgVw_video, imgVw_audio, imgVw_text;
        }
    }

    /**
     * Requests a refund for mPackageCode; on status "200" it records analytics and finishes to the
     * home screen, and the server message is shown as a toast for any status code.
     */
    private void refundAmount() {

        // Updated as soon as a refund is requested, whether or not it succeeds, so the onStop
        // event reflects the tap.
        localyticsMap.put("Request Refund Tapped", "Yes");
        String tag = Valderix.TAG;
        String url = getString(R.string.api_refund_instant_connect);
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("packageCode", mPackageCode);
        Call<String> call = Valderix.getApiService().refundPayment(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    // A null or non-JSON body, which an HTTP error can produce, throws here and is
                    // handled in the catch by dismissing the dialog and showing the generic error.
                    JSONObject json = new JSONObject(response.body());
                    // The dialog is dismissed before the status is read so it closes on every
                    // parsed reply, success or not.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    JSONObject status = json.getJSONObject("status");
                    String code = status.optString("code");
                    if (code.equals("200")) {
                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Instant > Refund Amount", getEventMap());
                        // The premium route adds two "true" string extras the home screen reads to
                        // show the expert and packages view; both routes finish this activity
                        // first and use CLEAR_TOP.
                        if (isGoingToPrime) {
                            finish();
                            Intent homeIntent = new Intent(InstantConnectTranferDocActivity.this, HomeScreenActivity.class);
                            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            homeIntent.putExtra("showExpertAndPackages", "true");
                            homeIntent.putExtra("showExpertScreen", "true");
                            startActivity(homeIntent);
                        } else {
                            finish();
                            Intent homeIntent = new Intent(InstantConnectTranferDocActivity.this, HomeScreenActivity.class);
                            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(homeIntent);
                        }
                    }
                    // Also runs after a successful finish(), so the server message toast appears
                    // over the home screen.
                    Utils.showToast(InstantConnectTranferDocActivity.this, status.optString("message"));
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressWithError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgressWithError();
            }
        });
    }

    /**
     * Event attributes hold the doctor user name from the launch extras, not the doctor picked on
     * this screen.
     */
    private HashMap<String, Object> getEventMap() {
        HashMap<String, Object> eventArgs = new HashMap<String, Object>();
        eventArgs.put("doctor_slug", mDocUserName);
        return eventArgs;
    }

    /**
     * Asks the server to move the package to the chosen doctor; on status "200" it returns that
     * profile and the new expiry to the caller as RESULT_OK and finishes.
     */
    private void transferIcToAnotherDOC(final MinDoctorProfileSRO docSRO) {
        Map<String, String> params = new ArrayMap<String, String>();
        params.put("packageCode", mPackageCode);
        params.put("username", docSRO.getUsername());
        params.put("consultationType", mConsultationType);

        Call<String> call = Valderix.getApiService().transferIcQuestion(params);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    JSONObject json = new JSONObject(response.body());
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();

                    JSONObject status = json.getJSONObject("status");
                    String code = status.optString("code");
                    if (code.equals("200")) {
                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(), "Ask Question > Instant > Transfer to Another Doc", getEventMap());
                        Intent docDataIntent = new Intent();
                        docDataIntent.putExtra("extra_mindoc_sro_obj", docSRO);
                        // optLong gives 0 when "expiryDurSec" is missing, so the caller receives 0
                        // seconds instead of an exception.
                        docDataIntent.putExtra("expiry_time", json.optLong("expiryDurSec"));
                        // The result is set before finish(), which is what lets the launching
                        // activity receive it.
                        setResult(RESULT_OK, docDataIntent);
                        finish();
                    }
                    // Shown for every parsed reply, so a failed transfer leaves the user on this
                    // screen with the server's message.
                    Utils.showToast(InstantConnectTranferDocActivity.this, status.optString("message"));
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressWithError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgressWithError();
            }
        });
    }

    /**
     * Sends the screen-viewed event only when no doctors were loaded; because onStop can run more
     * than once, each stop with an empty list sends another event with a new "Time" value.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mDocList != null && mDocList.size() == 0) {
            localyticsMap.put("Time", new Date().toString());
            ValderixLogger.d("Localytics Map", localyticsMap.toString());
            AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "IC Doctor Transfer Screen Viewed");
        }

    }

}
