/*
 * Lets the user pick another online doctor for an instant consultation, or take a refund or a
 * Prime consultation instead. onCreate copies the intent extras into fields, builds the list and
 * the action bar, then starts an asynchronous fetch whose parsed response fills mDocList. The
 * inner adapter reads mDocList directly, and the parse result switches the screen between the
 * doctor list and a no-doctors panel. Picking a doctor either calls the transfer API and returns
 * the chosen profile as the activity result, or opens a consultation screen. Refund actions call
 * the refund API and return home; progressDialog is shared by both calls and dismissed in their
 * callbacks.
 */
package com.valderix.core.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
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
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.Valderix;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for the refund link, the refund button and the ask-Prime button,
 * and as the item listener for the doctor list.
 */
public class InstantConnectTranferDocActivity extends BaseActionBarActivity
        implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Inflated on its own and added as the list header, so it scrolls with the rows; its text view
     * shows either the default message or the server's showMessage.
     */
    View headerUI;
    LinearLayout lnrLyt_requestRefund;
    ScrollView scrollView_noIC_docs;
    CustomFontTextView txtVw_optText, txtVw_sorryText;
    ListView lstVw_docs;
    Button btn_requestRefund, btn_askPrime;
    ProgressBar progBar_instantConnect;
    RelativeLayout relLyt_instantConnect;
    RelativeLayout relLyt_main;
    /**
     * Holds no copy of the data: it reads mDocList on every call, so notifyDataSetChanged must
     * follow any change to that list.
     */
    DocotorsAdapter mAdapter;
    boolean noDocsOnline;
    CustomFontTextView txtVw_noDocsAvialable, txtVw_sorry, txtVw_smiley, txtVw_requestRefund;
    /**
     * Boolean extra; when true, picking a doctor transfers the current consultation and pressing
     * back asks for confirmation first.
     */
    public static String EXTRA_IS_TRANSFER_IC = "extra_transfer_ic";
    public static String EXTRA_NO_ONLINE_DOC = "extra_no_online_doc";
    /**
     * Appended to only by parseInstantDocsResponse and never cleared; the adapter, onItemClick and
     * onStop all read it.
     */
    ArrayList<MinDoctorProfileSRO> mDocList = new ArrayList<>();
    /**
     * These fields default to "" so the request map and equalsIgnoreCase calls see a value when
     * the extra is missing; mConversationCode has no default and may stay null.
     */
    String mSpecialityName = "";
    String mPackageCode = "";
    String mDocUserName = "";
    String mConversationCode;
    String mConsultationType = "";
    /**
     * isGoingToPrime is set only by the ask-Prime button and decides which extras the home screen
     * gets after a successful refund.
     */
    boolean transferICtoAnotherDoc, isGoingToPrime=false;
    ActionBar actionBar;
    ViewGroup actionBarLayout;
    RelativeLayout layoutBackAction;
    TextView txtVw_actionBarTitle;
    /**
     * Shared by the refund and transfer calls; it is non-cancelable, so only their callbacks or
     * dismissProgressWithError close it.
     */
    ProgressDialog progressDialog;
    /**
     * Value of the "qSource" extra; when it equals "MA-AQPIC" ignoring case, the refund and Prime
     * options are hidden and each row's price is shown as FREE.
     */
    private String source="";
    /**
     * Taken from the response's "showMessage" field and, when it is non-empty and not the literal
     * "null", shown in the list header.
     */
    private String consultTransferedText="";
    /**
     * Analytics attributes built up during the screen's life and sent from onStop.
     */
    public HashMap<String, String> localyticsMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_another_doctor);
        // Must run first: setUpElements reads source, and fetchInstantConnectDoctors builds its
        // request from the fields filled here.
        getDataFromBundle();
        setUpElements();
        setUpActionBar();
        // The call is asynchronous, so the visibility changes below take effect before any
        // response; the callback then shows the list or the no-doctors panel.
        fetchInstantConnectDoctors();
        lstVw_docs.setVisibility(View.GONE);
        progBar_instantConnect.setVisibility(View.VISIBLE);
        // Default header text; it is replaced when the server sends a usable showMessage.
        txtVw_noDocsAvialable
                .setText("Sorry, doctor is currently not available. Please choose another doctor.");
        relLyt_instantConnect.setVisibility(View.GONE);
        overridePendingTransition(R.anim.fade_slow, R.anim.path_motion);
        lnrLyt_requestRefund.setVisibility(View.GONE);

        // Starts as "No"; refundAmount switches it to "Yes" as soon as any refund is attempted.
        localyticsMap.put("Request Refund Tapped", "No");
        // This check is case-sensitive, unlike the equalsIgnoreCase checks on source elsewhere in
        // the class.
        if(getIntent().getExtras()!=null && "MA-AQPIC".equals(getIntent().getExtras().getString("qSource"))) {
            String partnerJSON = AppPreferences.getPartnerICJSON(this);
            try {
                // The stored preference may hold the literal text "null", which is treated like an
                // empty value.
                if(!TextUtils.isEmpty(partnerJSON) && !partnerJSON.equals("null")) {
                    JSONObject partnerJSONObj = new JSONObject(partnerJSON);
                    // The presence of a "code" key is what marks a partner; optString gives ""
                    // when "name" is missing.
                    if (partnerJSONObj.has("code")) {
                        String name = partnerJSONObj.optString("name");
                        localyticsMap.put("Partner Name", name);
                        localyticsMap.put("Partner", "Yes");
                    } else {
                        localyticsMap.put("Partner", "No");
                    }
                }
                else{
                    localyticsMap.put("Partner", "No");
                }
            } catch (Exception ex) {
            }
        }
        else{
            localyticsMap.put("Partner", "No");
        }
        // Added last, so it reflects the extras read in getDataFromBundle.
        localyticsMap.put("Consultation Type", mConsultationType);
    }

    private void setUpElements() {

        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so it stays detached until addHeaderView attaches it to the
        // list.
        headerUI = inflater.inflate(R.layout.activity_choose_doctor_header,
                null);

        // The header's own sorry text view, which is separate from txtVw_sorry in the no-doctors
        // panel.
        txtVw_noDocsAvialable = (CustomFontTextView) headerUI
                .findViewById(R.id.txtVw_sorry);
        relLyt_instantConnect = (RelativeLayout) headerUI.findViewById(R.id.relLyt_instantConnect);
        relLyt_main = (RelativeLayout) findViewById(R.id.relLyt_chooseDocs);
        btn_requestRefund = (Button) findViewById(R.id.bt_request_refund);
        lstVw_docs = (ListView) findViewById(R.id.listView_choose_from_doctors);
        btn_requestRefund = (Button) findViewById(R.id.bt_request_refund);
        progBar_instantConnect = (ProgressBar) findViewById(R.id.loaderView_chooseFromDocs);
        lnrLyt_requestRefund = (LinearLayout) findViewById(R.id.lnrLyt_requestRefund);

        scrollView_noIC_docs = (ScrollView)findViewById(R.id.scrollVw_noIC_docs);
        txtVw_sorry = (CustomFontTextView)findViewById(R.id.txtVw_sorry_noDocs);
        txtVw_sorryText = (CustomFontTextView)findViewById(R.id.txtVw_sorryText_noDocs);
        txtVw_smiley = (CustomFontTextView)findViewById(R.id.txtVw_smiley_noDocs);
        txtVw_optText = (CustomFontTextView)findViewById(R.id.txtVw_opt_noDocs);
        txtVw_requestRefund = (CustomFontTextView)findViewById(R.id.txtVw_requestRefund_noDocs);
        btn_askPrime = (Button)findViewById(R.id.btn_askPrime);

        btn_requestRefund.setOnClickListener(this);
        txtVw_requestRefund.setOnClickListener(this);
        btn_askPrime.setOnClickListener(this);

        // The header is added before setAdapter, so list positions run one ahead of mDocList
        // indexes; onItemClick subtracts the header count.
        lstVw_docs.addHeaderView(headerUI);

        mAdapter = new DocotorsAdapter(this);
        lstVw_docs.setAdapter(mAdapter);
        lstVw_docs.setOnItemClickListener(this);

        // Relies on getDataFromBundle having already set source.
        if(source.equalsIgnoreCase("MA-AQPIC")) {
            btn_askPrime.setVisibility(View.GONE);
            txtVw_requestRefund.setVisibility(View.GONE);
        }
    }

    private void getDataFromBundle() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // Both this key and "specialityName" write mSpecialityName; the later check wins when
            // both are present.
            if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
                mSpecialityName = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            if (bundle.containsKey(EXTRA_IS_TRANSFER_IC))
                transferICtoAnotherDoc = bundle.getBoolean(EXTRA_IS_TRANSFER_IC);
            if (bundle.containsKey("packageCode"))
                mPackageCode = bundle.getString("packageCode");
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
            // Read without a containsKey check, so this is null when the extra is absent.
            mConversationCode = bundle.getString("conversationCode");

        }

    }

    private void setUpActionBar() {

        actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayUseLogoEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);

        actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
                R.layout.custom_action_bar, null);

        // Tapping this custom layout goes through onBackPressed, so the same confirmation dialogs
        // apply as for the system back key.
        layoutBackAction = (RelativeLayout) actionBarLayout
                .findViewById(R.id.right_text_action_layout);

        layoutBackAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }

        });

        txtVw_actionBarTitle = (TextView) actionBarLayout
                .findViewById(R.id.action_bar_title);

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(actionBarLayout);
        actionBar.setDisplayShowHomeEnabled(false);

        // parseInstantDocsResponse replaces this title with "No Doctors Available" when the list
        // comes back empty.
        txtVw_actionBarTitle.setText("Select another doctor");

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean bIsHandlingEvent = true;

        switch (item.getItemId()) {
            // The home arrow is routed through onBackPressed so transfer mode still shows its
            // confirmation dialog.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                bIsHandlingEvent = super.onOptionsItemSelected(item);
        }

        return bIsHandlingEvent;
    }

    private void fetchInstantConnectDoctors() {

        Map<String, String> requestParams = new HashMap<>();

        // The filters go into the map only when a speciality is known; otherwise the request is
        // sent with an empty map.
        if (!TextUtils.isEmpty(mSpecialityName)
                && !mSpecialityName.equalsIgnoreCase("null")) {

            // The rename is stored back into the field, so later reads also see
            // "Dietitian/Nutritionist".
            if (mSpecialityName.equalsIgnoreCase("Dietitian")) {
                mSpecialityName = "Dietitian/Nutritionist";
            }

            requestParams.put("speciality", mSpecialityName);
            requestParams.put("packageCode", mPackageCode);
            requestParams.put("username", mDocUserName);
            requestParams.put("conversationCode",mConversationCode);
            requestParams.put("consultationType", mConsultationType);

            // The partner code is sent only for this exact source and only when the stored partner
            // JSON has a "code" key; an unparsable JSON is ignored and the request goes out
            // without it.
            if(getIntent().getExtras()!=null && getIntent().getExtras().containsKey("qSource") && getIntent().getExtras().getString("qSource").equals("MA-AQPIC")) {
                String partnerJSON = AppPreferences.getPartnerICJSON(this);
                try {
                    if(!TextUtils.isEmpty(partnerJSON) && !partnerJSON.equals("null")) {
                        JSONObject partnerJSONObj = new JSONObject(partnerJSON);
                        if (partnerJSONObj.has("code")) {
                            String partnerCode = partnerJSONObj.optString("code");
                            requestParams.put("corporatePartnerCode",partnerCode);
                        }
                    }
                } catch (Exception ex) {

                }
            }
        }

        // Retrofit runs the request in the background and delivers the callbacks on the main
        // thread, so the view updates in them run on the UI thread.
        Call<String> instantConnectDoctors = Valderix.getApiService().getIcEnabledDoctors(requestParams);
        instantConnectDoctors.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only successful HTTP responses are parsed. Otherwise, and on failure, the loader
                // is hidden and an error message is shown.
                if (response.isSuccessful())
                    parseInstantDocsResponse(response.body());
                else
                    showDocsLoadError();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showDocsLoadError();
            }
        });
    }

    private void parseInstantDocsResponse(String response) {

        try {
            ValderixLogger.d(response);
            // The loader is hidden and the main layout is shown before parsing, so they stay that
            // way even if parsing throws later.
            progBar_instantConnect.setVisibility(View.GONE);
            relLyt_main.setVisibility(View.VISIBLE);
            new JsonParser().varifyResponse(response);

            JSONObject responseObj = new JSONObject(response);
            if (responseObj != null){
                // A response without a "status" object throws here and lands in the catch, leaving
                // the list hidden and no message shown.
                if (responseObj.getJSONObject("status").optString("code").equals("200")) {

                    JSONArray specialityArray = responseObj
                            .getJSONArray("specialityWiseDoctors");
                    // Doctors from every speciality entry are merged into one list in order; for
                    // example, entries with 2 and 3 icDoctors give 5 rows, the first two from the
                    // first entry.
                    if (specialityArray != null && specialityArray.length() > 0) {
                        for (int j = 0; j < specialityArray.length(); j++) {
                            // optJSONObject returns null for a non-object entry; the resulting
                            // exception ends parsing, and doctors already added stay in the list
                            // but are never displayed.
                            JSONArray doctorArray = specialityArray
                                    .optJSONObject(j).getJSONArray("icDoctors");
                            for (int i = 0; i <= doctorArray.length() - 1; i++) {
                                JSONObject doctorObj = doctorArray
                                        .getJSONObject(i);
                                // LoganSquare maps each doctor object onto the profile class
                                // through the class's own field mapping.
                                MinDoctorProfileSRO docSRO = LoganSquare.parse(
                                        doctorObj.toString(), MinDoctorProfileSRO.class);

                                mDocList.add(docSRO);
                            }
                        }
                    }

                    consultTransferedText = responseObj.optString("showMessage");

                }

                // Also reached when the status code is not "200"; the list is then empty and the
                // no-doctors panel is shown.
                if (mDocList.size() > 0) {
                    lstVw_docs.setVisibility(View.VISIBLE);
                    lnrLyt_requestRefund.setVisibility(View.VISIBLE);
                    scrollView_noIC_docs.setVisibility(View.GONE);
                    // Needed because the adapter reads mDocList directly and must re-read its
                    // size.
                    mAdapter.notifyDataSetChanged();

                    if(!TextUtils.isEmpty(consultTransferedText) && !consultTransferedText.equalsIgnoreCase("null"))
                        txtVw_noDocsAvialable.setText(consultTransferedText);
                } else {
                    txtVw_actionBarTitle.setText("No Doctors Available");
                    lstVw_docs.setVisibility(View.GONE);
                    lnrLyt_requestRefund.setVisibility(View.GONE);
                    scrollView_noIC_docs.setVisibility(View.VISIBLE);
                    txtVw_sorry.setText("Sorry");
                    txtVw_sorryText.setText("We are currently unable to find another doctor who is online and can help you with your query.");
                    txtVw_optText.setText("You can also opt for a Prime Consultation, wherein you can send a message now and get response within 6 hrs or schedule an audio / video call for later.");
                    // The refund link is shown only outside the "MA-AQPIC" source; setUpElements
                    // already hid it and the Prime button for that source.
                    if(!source.equalsIgnoreCase("MA-AQPIC")) {
                        txtVw_requestRefund.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {

        // Outside transfer mode, back behaves normally with no dialog.
        if (transferICtoAnotherDoc) {
            try {
                // For this source, confirming only returns home; no refund is requested.
                if(source.equalsIgnoreCase("MA-AQPIC")) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder
                            .setMessage(
                                    "Going back will take you to home screen and you will not able to consult doctors instantly. " +
                                            "Do you want to proceed going back?")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // The activity finishes before home starts;
                                    // FLAG_ACTIVITY_CLEAR_TOP removes any activities stacked above
                                    // an existing home screen.
                                    finish();
                                    Intent intent = new Intent(InstantConnectTranferDocActivity.this,HomeScreenActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    // This overrides the builder's setCancelable(false), so the back key can still
                    // dismiss the dialog.
                    alertDialog.setCancelable(true);

                    // show it
                    alertDialog.show();
                }
                else {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                    alertDialogBuilder
                            .setMessage(
                                    "Going back will automatically cancel your conversation and your money will be refunded. " +
                                            "Do you want to request for refund and go back ?")
                            .setCancelable(false)
                            .setPositiveButton("Go Back", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // When offline nothing happens: the dialog closes and the user
                                    // stays on this screen.
                                    if (RavenUtils.isConnected(InstantConnectTranferDocActivity.this)) {
                                        progressDialog = ProgressDialog.show(InstantConnectTranferDocActivity.this, "", "Please wait..", true);
                                        progressDialog.setCancelable(false);
                                        // On success refundAmount finishes this activity and opens
                                        // home.
                                        refundAmount();
                                    }
                                }
                            })
                            .setNegativeButton("Stay Here", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.setCancelable(true);

                    // show it
                    alertDialog.show();
                }
            }catch (Exception ex){
                // If building or showing the dialog throws, the default back behavior runs
                // instead.
                super.onBackPressed();
            }

        } else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // All three actions call the same refund API and do nothing when offline; only
        // btn_askPrime also sets isGoingToPrime.
        switch (v.getId()) {
            case R.id.bt_request_refund:
                if (RavenUtils.isConnected(this)) {
                    progressDialog = ProgressDialog.show(this, "", "Please wait..", true);
                    progressDialog.setCancelable(false);
                    refundAmount();
                }
                break;
            case R.id.btn_askPrime:
                if (RavenUtils.isConnected(this)) {
                    // Set before the call so the refund callback can send the user to the expert
                    // screen.
                    isGoingToPrime = true;
                    progressDialog = ProgressDialog.show(this, "", "Please wait..", true);
                    progressDialog.setCancelable(false);
                    refundAmount();
                }
                break;
            case R.id.txtVw_requestRefund_noDocs:
                if (RavenUtils.isConnected(this)) {
                    progressDialog = ProgressDialog.show(this, "", "Please wait..", true);
                    progressDialog.setCancelable(false);
                    refundAmount();
                }
                break;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        try {

            // list positions include the header view
            MinDoctorProfileSRO docProfile = mDocList.get(position - lstVw_docs.getHeaderViewsCount());
            // In transfer mode the API decides the outcome and the activity finishes with a
            // result; otherwise a consultation screen opens for the chosen doctor.
            if (transferICtoAnotherDoc) {
                progressDialog = ProgressDialog.show(this, "", "Please wait..", true);
                progressDialog.setCancelable(false);
                transferIcToAnotherDOC(docProfile);
            } else {
                Intent intent = new Intent(this, DoctorConsultationActivity.class);
                intent.putExtra("docName", docProfile.getNamePrefix() + " " + docProfile.getDoctorName());
                // Fixed package and source markers passed to the consultation screen along with
                // the doctor's profile fields.
                intent.putExtra("packageType", "SC");
                intent.putExtra("qSource","MA-SSD");
                intent.putExtra("extra_source_for_localytics","Prime");
                intent.putExtra("extra_question_type","Prime");
                intent.putExtra("docID", docProfile.getUsername());
                intent.putExtra("docImageURL", docProfile.getProfilePicPath());
                intent.putExtra("docInitials", docProfile.getNameInitials());
                // The speciality extra is left out when it is empty or the literal "null".
                if (!TextUtils.isEmpty(docProfile.getSpeciality()) && !"null".equals(docProfile.getSpeciality())) {

                    intent.putExtra("docSpeciality", docProfile.getSpeciality());
                }
                intent.putExtra("consultationType", mConsultationType);
                intent.putExtra("docRecommendtationCount", docProfile.getPeopleHelped());
                intent.putExtra("isPrivate", true);
                intent.putExtra("yearsOfExp", docProfile.getExperience());
                intent.putExtra("docPrefix", docProfile.getNamePrefix());
                intent.putExtra("clinicCity", docProfile.getCity());
                intent.putExtra("clinicName", docProfile.getClinicName());
                intent.putExtra("degree", docProfile.getDegrees());
                startActivity(intent);
            }
        } catch (Exception ex) {
        }


    }

    /**
     * Inner class, so it reads the activity's mDocList and source directly.
     */
    private class DocotorsAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public DocotorsAdapter(Context mContext) {
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mDocList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the profile; callers here read mDocList themselves.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Positions here exclude the header; ListView wraps this adapter and offsets them.
            final MinDoctorProfileSRO docProfile = mDocList.get(position);

            ViewHolder docHolder;
            // Inflates and looks up the child views only for a new row; recycled rows get their
            // cached holder back from the tag.
            if (convertView == null) {
                docHolder = new ViewHolder();

                convertView = mInflater.inflate(R.layout.row_choose_doctor,
                        null);

                //IMAGE OF CONSULTATION TYPES
                docHolder.imgVw_video = (ImageView) convertView.findViewById(R.id.imgVw_video);
                docHolder.imgVw_audio = (ImageView) convertView.findViewById(R.id.imgVw_audio);
                docHolder.imgVw_text = (ImageView) convertView.findViewById(R.id.imgVw_text);

                docHolder.doctorName = (CustomFontTextView) convertView.findViewById(R.id.nameOfDoctor);
                docHolder.tv_doctor_consultation_charge = (CustomFontTextView) convertView
                        .findViewById(R.id.tv_doctor_consultation_charge);

                //ONLINE CHARGES
                docHolder.txtVw_onlineCharges = (CustomFontTextView) convertView
                        .findViewById(R.id.txtVw_onlineCharges);
                docHolder.txtVw_onwards = (CustomFontTextView) convertView
                        .findViewById(R.id.txtVw_onwards);
                docHolder.doctorEducation = (CustomFontTextView) convertView
                        .findViewById(R.id.educationOfDoctor);
                docHolder.txtVw_experience = (CustomFontTextView) convertView
                        .findViewById(R.id.txtVw_experience);
                docHolder.doctorPrimaryPractice = (CustomFontTextView) convertView
                        .findViewById(R.id.currentPracticeOfDoctor);
                docHolder.txtVw_peoplHelped = (CustomFontTextView) convertView
                        .findViewById(R.id.txtVw_peoplHelped);
                docHolder.doctorProfilePicture = (RoundedImage) convertView
                        .findViewById(R.id.imageOfDoctor_select);
                docHolder.lnrLyt_docProfile = (LinearLayout) convertView
                        .findViewById(R.id.lnrLyt_docProfile);
                docHolder.doctorAliasInitials = (CustomFontTextView) convertView
                        .findViewById(R.id.doctor_image_alias_text);
                docHolder.doctorAliasImage = (RelativeLayout) convertView
                        .findViewById(R.id.layout_alias_drawable_relative);

                docHolder.lnrLyt_charges = (LinearLayout) convertView
                        .findViewById(R.id.lnrLyt_charges);

                docHolder.lnrLyt_chooseDoctor = (LinearLayout) convertView
                        .findViewById(R.id.lnrLyt_chooseDoctor);
                docHolder.btn_consult = (Button) convertView
                        .findViewById(R.id.btn_consult);

                docHolder.txtVw_awardsAndHonours = (CustomFontTextView) convertView
                        .findViewById(R.id.txtVw_awardsAndHonours);

                convertView.setTag(docHolder);
            } else {
                docHolder = (ViewHolder) convertView.getTag();
            }

            try {

                // Cleared first so a recycled row does not keep showing the previous doctor's
                // picture.
                docHolder.doctorProfilePicture.setImageBitmap(null);

                //VIDEO, AUDIO & TEXT
                if (docProfile.isVideoEnabled())
                    docHolder.imgVw_video.setVisibility(View.VISIBLE);
                else
                    docHolder.imgVw_video.setVisibility(View.GONE);

                if (docProfile.isAudioEnabled())
                    docHolder.imgVw_audio.setVisibility(View.VISIBLE);
                else
                    docHolder.imgVw_audio.setVisibility(View.GONE);

                if (docProfile.isTextEnabled())
                    docHolder.imgVw_text.setVisibility(View.VISIBLE);
                else
                    docHolder.imgVw_text.setVisibility(View.GONE);

                // Reassigned on every bind so the listener captures this row's doctor; it calls
                // the transfer API directly, without the progress dialog that onItemClick shows.
                docHolder.btn_consult.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        transferIcToAnotherDOC(docProfile);
                    }
                });

                //IMAGE OF DOCTOR
                Utils.setImageOrInitials(InstantConnectTranferDocActivity.this, docHolder.doctorProfilePicture,
                    docProfile.getProfilePicPath(), docHolder.doctorAliasImage, docHolder.doctorAliasInitials,
                            docProfile.getNameInitials());

                //AWARDS AND HONOURS
                MinDoctorProfileSRO.setAwardsAndHonours(docHolder.txtVw_awardsAndHonours, docProfile.getAAndH());

                //NO OF PEOPLEHELPED
                MinDoctorProfileSRO.setPeopleHelpedText(docHolder.txtVw_peoplHelped , docProfile.getPeopleHelped());

                //DOCTOR CLINIC AND CITY DISPLAY
                MinDoctorProfileSRO.setDoctorClinicNameAndCityText(docHolder.tv_doctor_consultation_charge, docProfile.getCity(),
                        docProfile.getClinicName());

                //EXPERIENCE OF DOCTOR
                MinDoctorProfileSRO.setDoctorExpText(docHolder.txtVw_experience, docProfile.getExperience());

                //EDUCATION OF DOCTOR
                MinDoctorProfileSRO.setDoctorEducationText(docHolder.doctorEducation, docProfile.getDegrees());

                //NAME PREFIX AND DOC NAME DISPLAY
                MinDoctorProfileSRO.setDoctorNameText(docHolder.doctorName, docProfile.getNamePrefix(), docProfile.getDoctorName());

                //SPECIALITY OF DOC
                MinDoctorProfileSRO.setDoctorSpecialityText(docHolder.doctorPrimaryPractice, docProfile.getSpeciality());

                //ONLINE CHARGES OF DOC
                MinDoctorProfileSRO.setDoctorOnlineCharges(docHolder.txtVw_onlineCharges, docHolder.txtVw_onwards,
                        docProfile, InstantConnectTranferDocActivity.this);

                // Runs after setDoctorOnlineCharges so its text overrides that call's output.
                // Since source never changes during the screen's life, every row gets the same
                // styling and the strike-through flag needs no reset on recycled rows.
                if(source.equalsIgnoreCase("MA-AQPIC")){
                    docHolder.txtVw_onwards.setText("FREE");
                    docHolder.txtVw_onwards.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    docHolder.txtVw_onwards.setTextColor(getResources().getColor(R.color.Green));
                    docHolder.txtVw_onlineCharges.setPaintFlags(docHolder.txtVw_onlineCharges.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }


            } catch (Exception ex) {
                // Caught per row, so a malformed profile still returns a view instead of breaking
                // the list.
                ex.printStackTrace();
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A 5dp horizontal margin is converted to pixels for the current density and applied
            // to both sides.
            int tenDP = (int) RavenUtils.convertDpToPixels(5,
                    InstantConnectTranferDocActivity.this);
            params.setMargins(tenDP, 0, tenDP, 0);
            docHolder.lnrLyt_chooseDoctor.setLayoutParams(params);

            return convertView;
        }

        /**
         * Caches the row's child views so getView avoids repeated findViewById calls.
         */
        class ViewHolder {

            ImageView imgVw_video, imgVw_audio, imgVw_text;
            CustomFontTextView doctorName;
            CustomFontTextView doctorEducation;
            LinearLayout lnrLyt_charges, lnrLyt_docProfile,
                    lnrLyt_chooseDoctor;
            CustomFontTextView doctorPrimaryPractice, tv_doctor_consultation_charge,
                    doctorAliasInitials, txtVw_awardsAndHonours;
            CustomFontTextView txtVw_onlineCharges, txtVw_experience, txtVw_onwards,
                    txtVw_peoplHelped;
            Button btn_consult;
            RoundedImage doctorProfilePicture;
            RelativeLayout doctorAliasImage;

        }

    }

    private void refundAmount() {

        // Marked "Yes" before the request, whatever its outcome.
        localyticsMap.put("Request Refund Tapped", "Yes");
        String url = Valderix.BASE_URL
                + getString(R.string.question_refundPaymentCredit);

        Map<String, String> requestParams = new HashMap<>();

        // The refund is identified only by the package code.
        requestParams.put("packageCode", mPackageCode);

        Call<String> refundAmount = Valderix.getApiService().refundPayment(requestParams);
        refundAmount.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A body that is missing or not valid JSON throws here and is handled in the
                    // catch.
                    JSONObject responseObj = new JSONObject(response.body());
                    // The progress dialog is dismissed as soon as a body parses, before the status
                    // is checked. If the call fails or the body cannot be parsed, it is dismissed
                    // and an error message is shown.
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    // On "200", an analytics event is sent and home is opened; any other code
                    // keeps this screen open with the dialog dismissed.
                    if (responseObj.getJSONObject("status")
                            .optString("code").equals("200")) {
                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(),"Ask Question > Instant > Refund Amount","");
                        // The Prime path passes the string "true" in two extras so home opens its
                        // expert screen.
                        if(isGoingToPrime) {
                            finish();
                            Intent intent = new Intent(InstantConnectTranferDocActivity.this,HomeScreenActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("showExpertAndPackages","true");
                            intent.putExtra("showExpertScreen","true");
                            startActivity(intent);
                        }
                        else {
                            finish();
                            Intent intent = new Intent(InstantConnectTranferDocActivity.this, HomeScreenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                    // Shown for both success and failure, with the server's status message.
                    Utils.showToast(
                            InstantConnectTranferDocActivity.this,
                            responseObj.getJSONObject("status").optString(
                                    "message"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Covers missing bodies and parse errors: the dialog closes and a generic
                    // error toast appears.
                    dismissProgressWithError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                dismissProgressWithError();
            }
        });
    }

    private void transferIcToAnotherDOC(final MinDoctorProfileSRO docSRO) {

        Map<String, String> requestParams = new HashMap<>();
        // Identifies the consultation by package code and the new doctor by username.
        requestParams.put("packageCode", mPackageCode);
        requestParams.put("username", docSRO.getUsername());
        requestParams.put("consultationType", mConsultationType);
        Call<String> transferApi = Valderix.getApiService().transferIcQuestion(requestParams);
        transferApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    JSONObject responseObj = new JSONObject(response.body());
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (responseObj.getJSONObject("status")
                            .optString("code").equals("200")) {

                        AnalyticsManager.sendAppsFlyerTrackingEvent(getApplicationContext(),"Ask Question > Instant > Transfer to Another Doc","");
                        // The caller gets the chosen profile and "expiryDurSec"; optLong gives 0
                        // when that field is absent.
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("extra_mindoc_sro_obj",
                                docSRO);
                        returnIntent.putExtra("expiry_time", responseObj.optLong("expiryDurSec"));
                        // RESULT_OK is set only for "200"; any other code keeps the screen open so
                        // the user can pick again.
                        setResult(RESULT_OK, returnIntent);
                        finish();
                    }
                    Utils.showToast(
                            InstantConnectTranferDocActivity.this,
                            responseObj.getJSONObject("status").optString(
                                    "message"));
                } catch (Exception ex) {
                    ex.printStackTrace();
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
     * Shared failure path for the refund and transfer calls; the isShowing check lets it run even
     * when the dialog was never shown.
     */
    private void dismissProgressWithError() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Utils.showToast(this, "Something went wrong. Please try again.");
    }

    /**
     * Only the loader is hidden; the list stays hidden as set in onCreate, so the toast is the
     * only feedback.
     */
    private void showDocsLoadError() {
        progBar_instantConnect.setVisibility(View.GONE);
        Utils.showToast(this, "Unable to load doctors. Please try again.");
    }

    @Override
    public void onStop() {
        super.onStop();
        // The event is sent only when no doctors were loaded; onStop can run more than once, and
        // each time sends the map again with a fresh Time.
        if (mDocList != null && mDocList.size() == 0) {
            localyticsMap.put("Time", new Date().toString());
            ValderixLogger.d("Localytics Map", localyticsMap.toString());
            AnalyticsManager.sendLocalyticsEvent("IC Doctor Transfer Screen Viewed", localyticsMap);
        }
    }
}
