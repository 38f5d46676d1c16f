/*
 * Shows a paged list of one patient's message and question history and opens the matching screen
 * when a row is tapped. init builds the adapter over a list it shares with this class, reads the
 * optional patientPersonId extra and requests the first page. Each page comes back as a local
 * broadcast with action "1015". The receiver appends the parsed TopQuestion items to the list and
 * moves start forward. The receiver is registered only between onResume and onPause. onLoadMore
 * asks for the next ten items only while isLoadMoreEnabled is true, which allows one pending
 * load-more request at a time.
 */
package com.valderix.im4a.View;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valderix.im4a.Adapter.DoctorPatientHistoryAdapter;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.LocaleHelper;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.Question;
import com.valderix.im4a.object.TopQuestion;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorPatientHistory extends Hilt_DoctorPatientHistory implements View.OnClickListener, LoadMoreCallbacks, AdapterView.OnItemClickListener{

    private ActionBar supportActionBar;
    private ListView lvPatientCommunicationHistory;
    /**
     * Shared with the adapter and only ever appended to here; start is taken from its size.
     */
    private ArrayList<TopQuestion> listDoctorPatientCommunicationHistory = new ArrayList<>();
    private DoctorPatientHistoryAdapter mDoctorPatientHistoryAdapter;
    /**
     * Stays null unless the intent carries a non-empty extra; while null, the request is sent
     * without a patient filter.
     */
    private String patientPersonId = null;
    /**
     * False until a non-empty page arrives, and cleared again by an empty page or while a load-more
     * request is pending, so onLoadMore sends nothing in those cases.
     */
    private boolean isLoadMoreEnabled;
    private ProgressBar progressLoadDoctorPatientHistory;
    private ProgressBar progressLoadMoreDoctorPatientHistory;
    /**
     * Offset of the next page. After pages of 10 and 7 items it is 17, so the next request starts
     * at item 17.
     */
    private int start = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        overridePendingTransition(R.anim.rav_push_activity_in,R.anim.scale_activity_down);
        setContentView(R.layout.activity_doctor_patient_history);

        // init looks up views, so it has to run after setContentView.
        init();
    }

    @Override
    public void onClick(View view) {

    }

    private void init(){

        mDoctorPatientHistoryAdapter = new DoctorPatientHistoryAdapter(listDoctorPatientCommunicationHistory,this,this);
        // An empty string extra counts as absent, so patientPersonId stays null.
        if (getIntent().hasExtra("patientPersonId") && !TextUtils.isEmpty(getIntent().getStringExtra("patientPersonId"))) {
            patientPersonId = getIntent().getStringExtra("patientPersonId");
        }

        supportActionBar = getSupportActionBar();
        supportActionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.conversation_history) + "</font>"));
        RavenUtils.setupBasicActionBar(supportActionBar, this);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        lvPatientCommunicationHistory = (ListView) findViewById(R.id.lv_doctor_patient_history);
        progressLoadDoctorPatientHistory = (ProgressBar)findViewById(R.id.progress_load_doctor_patient_history);
        progressLoadMoreDoctorPatientHistory = (ProgressBar)findViewById(R.id.progress_load_more_doctor_patient_history);
        lvPatientCommunicationHistory.setAdapter(mDoctorPatientHistoryAdapter);
        lvPatientCommunicationHistory.setOnItemClickListener(this);
        getDataFromApi("fetch_type_refresh");
    }

    /**
     * The request uses operation code 1015, the same value the receiver's filter and action check
     * use. The window is start to start + 10, and fetchType tells a first load apart from a
     * load-more request.
     */
    private void getDataFromApi(String fetchType) {
        RequestBuilder requestBuilder = new RequestBuilder(1015, "tag_api_get_doctor_patient_history");
        requestBuilder.setCachingAllowed(true);
        requestBuilder.setStartCount(start);
        requestBuilder.setMaxResults(10);
        requestBuilder.setDataFetchType(fetchType);
        ImRegister.RavenRegisterInterface raven = ImRegister.getAppInstance();
        requestBuilder.setExtraParameters(raven.getExtraParametersRequiredForApi());
        // The patient filter is added to the extra parameters only when an id was passed in.
        if (!TextUtils.isEmpty(patientPersonId))
            requestBuilder.getExtraParameters().put("patientPersonId", patientPersonId);
        raven.getAppDataFromApi(TopQuestion.class, requestBuilder, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so the receiver is registered at most once at
        // a time; responses that arrive while paused are not seen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onReceiveApiData);
        overridePendingTransition(R.anim.scale_activity_up,R.anim.rav_push_activity_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerLocalBroadCastManager();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Both the title and home ids close the screen, and every item, handled or not,
            // returns true.
            case android.R.id.title:
                finish();
                break;
            case android.R.id.home:
                finish();
                break;
            default:

                break;
        }
        return true;
    }

    /**
     * Parses a 1015 response. Broadcasts without a "response" extra, or with another action, are
     * ignored.
     */
    private BroadcastReceiver onReceiveApiData = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.hasExtra("response")) {
                if (intent.getAction().equalsIgnoreCase(String.valueOf(1015))) {
                    String rowJson = intent.getStringExtra("response");
                    try {
                        JSONObject mainResponse = new JSONObject(rowJson);
                        // A response without "messageSROs" changes nothing: the list, the flag and
                        // both spinners stay as they are.
                        if(mainResponse.has("messageSROs")) {
                            JSONArray array = mainResponse.getJSONArray("messageSROs");
                            if (array != null && array.length() > 0) {
                                for (int i = 0; i < array.length(); i++) {
                                    TopQuestion topQuestion = new TopQuestion(array.getJSONObject(i), "");
                                    listDoctorPatientCommunicationHistory.add(topQuestion);
                                }
                                // Moves the offset to the number of items now held, e.g. from 10
                                // to 20 after a second full page.
                                start = listDoctorPatientCommunicationHistory.size();
                                mDoctorPatientHistoryAdapter.notifyDataSetChanged();
                                isLoadMoreEnabled = true;
                            } else {
                                // An empty page leaves the flag false, and since only a non-empty
                                // page sets it again, no more pages are requested.
                                isLoadMoreEnabled = false;
                            }

                            // Both spinners are hidden once a page has been parsed, whether it had
                            // items or not.
                            if(progressLoadDoctorPatientHistory.isShown()){
                                progressLoadDoctorPatientHistory.setVisibility(View.GONE);
                            }

                            if(progressLoadMoreDoctorPatientHistory.isShown()){
                                progressLoadMoreDoctorPatientHistory.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged; the spinners stay visible and the flag
                        // keeps its value.
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    private void registerLocalBroadCastManager() {

        IntentFilter filter = new IntentFilter(String.valueOf(1015));
        LocalBroadcastManager.getInstance(this).registerReceiver(onReceiveApiData, filter);
    }

    @Override
    public void onLoadMore() {
        // The flag is cleared right after sending, so repeated scroll callbacks send one request
        // until a page arrives.
        if (isLoadMoreEnabled) {
            if(!progressLoadMoreDoctorPatientHistory.isShown()){
                progressLoadMoreDoctorPatientHistory.setVisibility(View.VISIBLE);
            }
            getDataFromApi("fetch_type_load_more");
            isLoadMoreEnabled = false;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position != -1) {
            // The list holds TopQuestion items and is read here as Question, so TopQuestion must
            // be a Question.
            Question question = listDoctorPatientCommunicationHistory.get(position);
            if (question != null) {
                // "CH" rows open MessageActivity for the conversation code. Every other type opens
                // the question detail view.
                if (question.getType().equalsIgnoreCase("CH")) {
                    Intent intent = new Intent(this, MessageActivity.class);
                    if (!TextUtils.isEmpty(question.getQuestionContent().getCode())) {
                        intent.putExtra("extra_code", question.getQuestionContent().getCode());
                        intent.putExtra("extra_code_paran", "conversationCode");
                        intent.putExtra("codeType", "message");
                        Contact other = null;
                        String fromType = question.getQuestionContent().getFromType();
                        // For "patient" messages the other party is the sender, otherwise the
                        // recipient. Without a code or a contact, the tap does nothing.
                        if (fromType.equalsIgnoreCase("patient")) {
                            other = question.getQuestionContent().getQuestionFrom();
                        } else {
                            other = question.getQuestionContent().getQuestionTo();
                        }
                        if (other != null) {
                            intent.putExtra("contact_uid", other.getUid());
                            intent.putExtra("with_conversation", other);
                            startActivity(intent);
                        }
                    }
                } else {
                    RavenUtils.showQuestionDetailView(this, question.getQuestionContent().getCode(), false, null);
                }
            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context in the saved language before the activity uses any resources.
        super.attachBaseContext(LocaleHelper.onAttach(base, LocaleHelper.getLanguage(base)));
    }
}
