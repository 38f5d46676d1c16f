/*
 * Lists the user's prescription groups, first from the local database and then refreshed from the
 * server. onCreate reads the last sync time, binds views, sets up the action bar and calls
 * loadPerscriptions, which shows any cached rows at once and always starts a network fetch. A
 * successful reply is parsed, its new groups are written to the database and the list is reloaded
 * from there. An error reply, a network failure or a parse exception shows whatever is held plus a
 * toast. The activity and the inner adapter share mUpcomingPrescriptionsList. Tapping a row opens
 * PrescriptionDetailActivity for that group.
 */
package com.valderix.core.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.core.Valderix;
import com.valderix.core.control.SlideListView;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.manager.ParsingManager;
import com.valderix.core.object.PresciptionResponse;
import com.valderix.core.object.Prescription;
import com.valderix.core.object.PrescriptionMain;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.RoundedImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrescriptionListActivity extends BaseActionBarActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    /**
     * Replaced by a fresh adapter on every loadDataIntoUI call that has rows to show.
     */
    PrescriptionListAdapter mAdapter;
    /**
     * Read once in onCreate; a new updatedTime saved by handlePrescriptionResponse only takes
     * effect the next time the activity is created.
     */
    long perscriptionLastUpdateTime;
    DBAdapter db;
    SlideListView listViewAPrescriptions;
    CustomProgressBar progBar_prescriptions;
    private PrescriptionListActivity mContext;
    /**
     * Shared by the activity and the adapter; it is swapped for a new list from the database
     * rather than edited in place, and the adapter always reads the current field.
     */
    private ArrayList<PrescriptionMain> mUpcomingPrescriptionsList = new ArrayList<>();

    LinearLayout lnrLyt_no_data;
    CustomFontTextView txtVw_title, txtVw_subtitle;
    ImageView imgVw;
    Button btn_one, btn_two;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager.triggerInAppMessage("Prescriptions");

        setContentView(R.layout.activity_treatment_list);
        overridePendingTransition(R.anim.in_in_primary, R.anim.hold_primary);

        AnalyticsManager.triggerInAppMessage("Prescriptions List");
        mContext = PrescriptionListActivity.this;
        db = new DBAdapter(this);

        // Zero means no sync has been stored yet, which getPrescription sends as an empty
        // "updated" value.
        perscriptionLastUpdateTime = AppPreferences.getPrescrptionsLastUpdatedTime(mContext);

        initView();

        init();

        loadPerscriptions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(2130968627, R.anim.push_activity_out);
    }

    private void initView() {
        listViewAPrescriptions = (SlideListView) findViewById(R.id.listViewAPrescriptions);

        lnrLyt_no_data = (LinearLayout) findViewById(R.id.lnrLyt_no_data);
        progBar_prescriptions = (CustomProgressBar) findViewById(R.id.progBar_prescriptions);
        txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) findViewById(R.id.txtVw_subtitle);
        imgVw = (ImageView) findViewById(R.id.imgVw);
        btn_one = (Button) findViewById(R.id.btn_one);
        btn_two = (Button) findViewById(R.id.btn_two);

        btn_one.setOnClickListener(this);

        btn_two.setVisibility(View.GONE);
        listViewAPrescriptions.setOnItemClickListener(this);
    }

    @SuppressLint("NewApi")
    private void loadDataIntoUI() {

        // Chooses between the list and the empty state: one or more groups shows the list, while
        // null or zero groups hides it and fills the empty-state text, button and image.
        if (mUpcomingPrescriptionsList != null && mUpcomingPrescriptionsList.size() > 0) {

            // The adapter keeps no copy of the data; getCount and getItem read
            // mUpcomingPrescriptionsList at call time.
            mAdapter = new PrescriptionListAdapter(PrescriptionListActivity.this);
            listViewAPrescriptions.setAdapter(mAdapter);
            lnrLyt_no_data.setVisibility(View.GONE);
            listViewAPrescriptions.setVisibility(View.VISIBLE);
        } else {
            listViewAPrescriptions.setVisibility(View.GONE);
            lnrLyt_no_data.setVisibility(View.VISIBLE);
            txtVw_title.setText("No Prescriptions Uploaded Yet");
            txtVw_subtitle.setText("Doctors have not shared any prescriptions with you. Would you like to consult a doctor now?");
            btn_one.setText("Consult a Doctor Now");
            // The second button is hidden on the empty state; only btn_one has a click handler in
            // onClick.
            btn_two.setVisibility(View.GONE);

            RavenUtils.setViewBackGroundDrawable(imgVw, mContext.getResources().getDrawable(R
                    .drawable.ic_no_prescription));
        }
    }

    private void init() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(getResources().getDrawable(R.drawable.valderix_logo));
        actionBar.setTitle("Prescriptions");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Cache first: rows already in the database are shown before the network call so the screen is
     * not blank while it waits.
     */
    void loadPerscriptions() {
        mUpcomingPrescriptionsList = db.getAllPrescriptionGroup();

        if (mUpcomingPrescriptionsList != null && mUpcomingPrescriptionsList.size() > 0) {
            loadDataIntoUI();
        } else {
            progBar_prescriptions.setVisibility(View.VISIBLE);
            // Swaps a null result for an empty list so onStop's size() and the adapter never read
            // a null list.
            mUpcomingPrescriptionsList = new ArrayList<>();
        }

        // The fetch runs whether or not cached rows were found.
        getPrescription();
    }

    private void getPrescription() {

        // The spinner is shown only when nothing is on screen; with cached rows the refresh
        // happens quietly.
        if (mUpcomingPrescriptionsList == null || mUpcomingPrescriptionsList.size() == 0) {
            progBar_prescriptions.setVisibility(View.VISIBLE);
        }

        String url = Valderix.BASE_URL + mContext.getString(R.string.prescriptions_url);

        Map<String, String> requestParams = new HashMap<>();

        // A stored time of, say, 1500 is sent as updated=1500; with none stored the key is still
        // sent, with an empty value.
        if (perscriptionLastUpdateTime != 0) {
            requestParams.put("updated", String.valueOf(perscriptionLastUpdateTime));
        } else {
            requestParams.put("updated", "");
        }

        // enqueue runs the call in the background and returns at once; the result arrives in
        // onResponse or onFailure.
        Call<String> packageDetail = Valderix.getApiService().getPrescriptions(requestParams);

        packageDetail.enqueue(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit delivers this callback on the main thread, so views are updated
                // directly. Unsuccessful responses show the error state.
                if (response.isSuccessful()) {
                    // Logs the raw body for debugging before it is parsed.
                    Log.d("getPrescription", response.body());
                    progBar_prescriptions.setVisibility(View.GONE);
                    handlePrescriptionResponse(response.body());
                } else {
                    showPrescriptionLoadError();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                showPrescriptionLoadError();
            }
        });
    }

    /**
     * Shared by HTTP errors, network failures and parse exceptions: hides the spinner, shows
     * whatever list is held and tells the user the refresh failed.
     */
    private void showPrescriptionLoadError() {
        progBar_prescriptions.setVisibility(View.GONE);
        // With cached rows the user keeps seeing them; with the empty list from loadPerscriptions
        // this shows the empty state.
        loadDataIntoUI();
        Toast.makeText(mContext, "Could not refresh prescriptions. Please try again.", Toast.LENGTH_SHORT).show();
    }

    private void handlePrescriptionResponse(String json) {
        try {
            Utils.log(json);
            // The body is read twice: as a raw JSONObject for updatedTime and as a typed
            // PresciptionResponse for the new groups.
            JSONObject jsonObject = new JsonParser().varifyResponse(json);
            PresciptionResponse response = ParsingManager.doParsing(PresciptionResponse.class, json);

            // The sync time is saved only when the reply carries a non-null updatedTime; otherwise
            // the old value is kept and the next fetch asks from the same point.
            if (jsonObject.has("updatedTime") && !jsonObject.isNull("updatedTime")) {
                AppPreferences.setPrescrptionsLastUpdatedTime(mContext, jsonObject.getLong("updatedTime"));
            }

            // Only the "new" part of the reply is stored; the database merges it with rows already
            // saved.
            db.insertPrescriptionGroupData(response.getData().getNew());

            progBar_prescriptions.setVisibility(View.GONE);
            // Reloads the full list from the database instead of the reply, so cached and new
            // groups appear together.
            mUpcomingPrescriptionsList = db.getAllPrescriptionGroup();
            loadDataIntoUI();

        } catch (Exception e) {
            e.printStackTrace();
            showPrescriptionLoadError();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends an analytics event with the number of groups on screen when the activity stops.
     */
    @Override
    public void onStop() {
        HashMap<String, String> localyticsMap = new HashMap<>();
        localyticsMap.put("Source", "Settings");
        // Relies on mUpcomingPrescriptionsList being non-null, which loadPerscriptions ensures for
        // an empty result.
        localyticsMap.put("Prescriptions Displayed", String.valueOf(mUpcomingPrescriptionsList.size()));
        AnalyticsManager.sendLocalyticsEvent("Prescriptions Screen Viewed", localyticsMap);
        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position indexes straight into the shared list, which the adapter also uses for
        // its rows.
        showTreatmentDetails(mUpcomingPrescriptionsList.get(position));
    }

    private void showTreatmentDetails(PrescriptionMain tag) {
        Intent detailsIntent = new Intent(mContext, PrescriptionDetailActivity.class);
        // The "prescription" key matches what PrescriptionDetailActivity reads with
        // getSerializable.
        detailsIntent.putExtra("prescription", tag);
        startActivity(detailsIntent);
    }

    /**
     * Inner class so it can read the activity's mUpcomingPrescriptionsList directly; each row
     * shows one group with a share action.
     */
    public class PrescriptionListAdapter extends BaseAdapter implements View.OnClickListener {
        private Context mContext;
        private LayoutInflater mInflater;
        /**
         * One formatter per adapter, reused for every row; same "hh:mm aa" pattern as the detail
         * screen.
         */
        private SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm aa");

        public PrescriptionListAdapter(Context context) {
            mContext = context;
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mUpcomingPrescriptionsList.size();
        }

        @Override
        public PrescriptionMain getItem(int position) {
            return mUpcomingPrescriptionsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row's position serves as its id, so ids are not stable when the list is
            // reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final ViewHolder prescriptionViewHolder;

            // A new row inflates the layout and caches its child views in a ViewHolder stored as
            // the tag; a recycled row reuses that holder and skips the lookups.
            if (convertView == null) {
                prescriptionViewHolder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.layout_upcomming_visit, null);

                prescriptionViewHolder.doctor_publicity_actions = (LinearLayout) convertView.findViewById(R.id
                        .layout_doctor_publicity_actions);
                prescriptionViewHolder.doctor_action_appointment = (TextView) convertView.findViewById(R.id
                        .doctor_action_appointment);

                prescriptionViewHolder.doctorName = (TextView) convertView.findViewById(R.id.doctorName);
                prescriptionViewHolder.clinicName = (TextView) convertView.findViewById(R.id.clinicName);
                prescriptionViewHolder.patientName = (TextView) convertView.findViewById(R.id.patientName);
                prescriptionViewHolder.appointmentTime = (TextView) convertView.findViewById(R.id.appointmentTime);
                prescriptionViewHolder.appointmentDate = (TextView) convertView.findViewById(R.id.appointmentDate);
                prescriptionViewHolder.layoutCancel = (RelativeLayout) convertView.findViewById(R.id
                        .layout_appointment_cancel);
                prescriptionViewHolder.layoutDirections = (RelativeLayout) convertView.findViewById(R.id
                        .layout_appointment_directions);

                prescriptionViewHolder.appointmentStatus = (TextView) convertView.findViewById(R.id
                        .appointmentStatus);
                prescriptionViewHolder.imgVw_docImage = (RoundedImage) convertView.findViewById(R.id
                        .imageOfDoctor_select);
                prescriptionViewHolder.relLyt_txtPicInitials = (RelativeLayout) convertView.findViewById
                        (R.id.layout_alias_drawable_relative);

                prescriptionViewHolder.doctor_image_alias_text = (CustomFontTextView) convertView
                        .findViewById(R.id.doctor_image_alias_text);
                prescriptionViewHolder.imgVw_directions = (ImageView) convertView.findViewById(R.id
                        .divider_appointment_directions);

                convertView.setTag(prescriptionViewHolder);
            } else {
                prescriptionViewHolder = (ViewHolder) convertView.getTag();
            }

            // Views hidden or changed here are set on every bind because a recycled row may carry
            // state from another group.
            prescriptionViewHolder.appointmentStatus.setVisibility(View.GONE);

            final PrescriptionMain visit = getItem(position);
            final List<Prescription> treatments = visit.getPrescriptions();
            // An empty group writes an empty string so a recycled row does not keep the previous
            // group's text.
            if (treatments.size() > 0) {
                prescriptionViewHolder.doctorName.setText(String.valueOf(treatments.get(0).getName()));
            } else {
                prescriptionViewHolder.doctorName.setText("");
            }
            prescriptionViewHolder.clinicName.setText(visit.getPatientName());
            prescriptionViewHolder.patientName.setText(visit.getDoctorName());

            String timeString = timeFormatter.format(new Date(visit
                    .getCreated()));
            prescriptionViewHolder.appointmentTime.setText(timeString);
            prescriptionViewHolder.appointmentDate.setText(Utils.getMMMdd(new Date(visit
                    .getCreated())));
            RavenUtils.setImageOrInitials(mContext, prescriptionViewHolder.imgVw_docImage, visit.getDoctorProfilePic(),
                    prescriptionViewHolder.relLyt_txtPicInitials, prescriptionViewHolder.doctor_image_alias_text,
                    visit.getDoctorNameInitials());

            // The cancel block is hidden on every bind; the directions block is reused as the
            // share button with a share icon.
            prescriptionViewHolder.layoutCancel.setVisibility(View.GONE);
            prescriptionViewHolder.doctor_action_appointment.setText("Share");
            RavenUtils.setImageDrawable(prescriptionViewHolder.imgVw_directions, R.drawable
                    .ic_share_green, mContext);
            // A new listener is set on each bind so it captures this row's group; a recycled row
            // would otherwise share the group it showed before.
            prescriptionViewHolder.layoutDirections.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.sharePrescription(visit, mContext);
                }
            });

            return convertView;
        }

        @Override
        public void onClick(View v) {
            PrescriptionMain prescriptionGroup = (PrescriptionMain) v.getTag();
            Utils.sharePrescription(prescriptionGroup, mContext);
        }

        class ViewHolder {

            TextView doctorName, clinicName, patientName, appointmentTime, appointmentDate, doctor_action_appointment;
            ImageView imgVw_directions;
            RelativeLayout layoutCancel, layoutDirections;
            TextView appointmentStatus;
            RoundedImage imgVw_docImage;
            RelativeLayout relLyt_txtPicInitials;
            CustomFontTextView doctor_image_alias_text;
            LinearLayout doctor_publicity_actions;

        }
    }

    @Override
    public void onClick(View view) {
        // btn_one, the empty-state button, is the only id handled; any other click does nothing.
        switch (view.getId()) {
            case R.id.btn_one:
                // Opens SearchActivity with source and question-type extras that tell it where the
                // request came from.
                Intent specialityPackageIntent = new Intent(this, SearchActivity.class);
                specialityPackageIntent.putExtra("qSource", "MA-MAP");
                specialityPackageIntent.putExtra("extra_source_for_localytics", "My Prescription");
                specialityPackageIntent.putExtra("extra_question_type", "Prime");
                startActivity(specialityPackageIntent);

                break;

            default:
                break;
        }
    }
}
