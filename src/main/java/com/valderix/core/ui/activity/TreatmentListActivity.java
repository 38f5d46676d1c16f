/*
 * Shows the user's treatment visits, cache first: onCreate reads stored visits from the local
 * database and shows them at once, then asks the API for anything changed since the saved sync
 * time. A successful reply is written to the database, the sync time moves forward and the list is
 * rebuilt from the database, so old and new rows appear together. The adapter and the row click
 * handler both read mUpcomingTreatmentsList directly, so that field must hold the current rows
 * before the list view is given an adapter. With no rows, a panel offers a doctor search; tapping
 * a row opens its details, and onStop reports how many rows were shown.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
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

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.control.SlideListView;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.Treatment;
import com.valderix.core.object.TreatmentResponse;
import com.valderix.core.object.Visit;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.manager.ParsingManager;
import com.valderix.phoenix.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class TreatmentListActivity extends Hilt_TreatmentListActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    TreatmentListAdapter mAdapter;
    private Context mContext;
    /**
     * Backing list for the adapter and for onItemClick. Each database read replaces it rather than
     * adding to it, and loadTreatments swaps a null or empty result for a new empty list.
     */
    private ArrayList<Visit> mUpcomingTreatmentsList = new ArrayList<Visit>();
    /**
     * Read once in onCreate and not refreshed when a reply stores a newer time. Zero means no sync
     * has been recorded yet.
     */
    long treatmentLastUpdateTime;
    DBAdapter db;
    /**
     * Reused across stops; each onStop overwrites the same two keys before sending.
     */
    public ArrayMap<String , String> localyticsMap = new ArrayMap<String, String>();

    /* views */
    SlideListView listViewTreatments;
    CustomProgressBar progBar_Treatments;
    CustomFontTextView  txtVw_title,txtVw_subtitle;
    Button btn_one,btn_two;
    ImageView imgVw;
    LinearLayout lnrLyt_no_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.treatment_list_screen);
        AnalyticsManager.triggerInAppMessage("Treatment");
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        AnalyticsManager.triggerInAppMessage("Treatment List");

        mContext = this;
        db = new DBAdapter(this);
        treatmentLastUpdateTime = AppPreferences.getTreatmentsLastUpdatedTime(mContext);

        // Views must be bound before loadTreatments, because loading changes the progress bar,
        // list and empty panel.
        initView();
        init();
        loadTreatments();
    }


    private void initView(){

        lnrLyt_no_data = (LinearLayout)findViewById(R.id.lnrLyt_no_data);
        txtVw_title = (CustomFontTextView)findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView)findViewById(R.id.txtVw_subtitle);
        btn_one = (Button)findViewById(R.id.btn_one);
        btn_two = (Button)findViewById(R.id.btn_two);
        imgVw  = (ImageView)findViewById(R.id.imgVw);

        btn_one.setOnClickListener(this);
        btn_two.setOnClickListener(this);

        listViewTreatments = (SlideListView) findViewById(R.id.list_upcoming_treatments);
        progBar_Treatments = (CustomProgressBar) findViewById(R.id.progBar_Treatments);
        listViewTreatments.setOnItemClickListener(this);

    }

    /**
     * Shows cached rows first if any exist, then always starts the network request, so the screen
     * is filled twice when the cache is not empty.
     */
    void loadTreatments(){
        mUpcomingTreatmentsList = db.getAllTreatments();

        if(mUpcomingTreatmentsList != null && mUpcomingTreatmentsList.size() > 0){

            loadDataIntoUI();
        }else{
            // The spinner is shown only when nothing cached can be shown; with cached rows the
            // refresh happens quietly.
            progBar_Treatments.setVisibility(View.VISIBLE);
            mUpcomingTreatmentsList = new ArrayList<Visit>();
        }

        getUpcomingTreatments();
    }

    @SuppressLint("NewApi")
    private void loadDataIntoUI(){

        try{

            if (mUpcomingTreatmentsList != null && mUpcomingTreatmentsList.size() > 0) {
                mAdapter = new TreatmentListAdapter(this);
                // A fresh adapter makes the list view re-read the field, so counts and positions
                // match the newly loaded list.
                listViewTreatments.setAdapter(new TreatmentListAdapter(this));
                lnrLyt_no_data.setVisibility(View.GONE);
                listViewTreatments.setVisibility(View.VISIBLE);
            }else{

                // If no treatments found

                lnrLyt_no_data.setVisibility(View.VISIBLE);
                txtVw_title.setText(getString(R.string.no_treatment_suggested_yet));
                txtVw_subtitle.setText(getString(R.string.doctors_have_not_suggesred_any_treatment_for_you));
                btn_one.setText(getString(R.string.consult_a_doctor_now));
                btn_two.setVisibility(View.GONE);
                RavenUtils.setViewBackGroundDrawable(imgVw, mContext.getResources().getDrawable(R.drawable.no_treatment));

            }
        }catch(android.content.res.Resources.NotFoundException e){

        }catch(Exception e){

        }
    }

    private void getUpcomingTreatments() {

        if(mUpcomingTreatmentsList == null || mUpcomingTreatmentsList.size() == 0){
            progBar_Treatments.setVisibility(View.VISIBLE);
        }

        ArrayMap<String, String> hashMap = new ArrayMap<>();
        // Example: a stored time of 0 sends "updated" as an empty string; any other value is sent
        // as its decimal text.
        if (treatmentLastUpdateTime != 0)
            hashMap.put("updated", String.valueOf(treatmentLastUpdateTime));
        else
            hashMap.put("updated", "");

        // The body is taken as a raw string and parsed later in handleTreatmentResponse.
        Call<String> call = Valderix.getApiService().getTreatments(hashMap);

        // Retrofit on Android runs these callbacks on the main thread, which the view changes
        // inside them depend on.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // The progress bar is hidden on a successful response or a failure; on an HTTP
                // error it stays up, over whatever cached rows are shown.
                if (response.isSuccessful()) {

                    progBar_Treatments.setVisibility(View.GONE);
                    handleTreatmentResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                progBar_Treatments.setVisibility(View.GONE);
                // On a network failure, the cached rows or the empty panel are still shown.
                loadDataIntoUI();
            }
        });
    }

    /**
     * Stores the new visits, moves the sync time forward, then rebuilds the list from the database
     * so cached and new rows show together. Any parse error or missing data is logged and the
     * screen shows what it holds, or its empty state.
     */
    private void handleTreatmentResponse(String jsonObj) {

        try {
            Utils.log(jsonObj);
            TreatmentResponse treatmentResponse = ParsingManager.doParsing(TreatmentResponse.class, jsonObj);
            // New visits are stored before the list is re-read, so the reload at the end includes
            // them.
            db.insertVisitsData(treatmentResponse.getData().getNewX());


                // Only a positive time is saved; a zero or missing time keeps the earlier value,
                // and the next sync asks from that point again.
                if (treatmentResponse.getData().getUpdatedTime() > 0)
                    AppPreferences.setTreatmentsLastUpdatedTime(mContext, treatmentResponse.getData().getUpdatedTime());

                //This will reload the data
                mUpcomingTreatmentsList = db.getAllTreatments();
                loadDataIntoUI();


        } catch (Exception e) {
            e.printStackTrace();
            loadDataIntoUI();
        }
    }

    @Override
    public void onStop() {
        /* Send Localytics screen view event */
        localyticsMap.put("Source", "Settings");
        // Reports the size of the list last loaded, which may be the cached rows if no reply
        // arrived.
        localyticsMap.put("Treatment Displayed", String.valueOf(mUpcomingTreatmentsList.size()));
        AnalyticsManager.sendLocalyticsEvent(mContext, localyticsMap, "Treatment Screen Viewed");
        super.onStop();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Plays the exit animation pair that mirrors the entry pair set in onCreate.
        overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
    }

    private void init() {

        ActionBar actionBar = getSupportActionBar();
        Drawable LogoIcon = getResources().getDrawable(R.drawable.ab_logo);
        LogoIcon.setTint(getResources().getColor(R.color.valderix_red));
        actionBar.setIcon(LogoIcon);

        // The font tag forces the action bar title to black, whatever the theme colour is.
        String title = "<font color='#000000'>" + getString(R.string.treatment) + "</font>";
        actionBar.setTitle(Html.fromHtml(title));
        actionBar.setDisplayHomeAsUpEnabled(true);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * List Adapter for Treatment list, & binding every element of the list row.
     */
    private class TreatmentListAdapter extends BaseAdapter {

        /**
         * Holds the row's child views so that recycled rows skip repeated findViewById lookups.
         */
        class ViewHolder {
            TextView doctorName, clinicName, appointmentTime, appointmentDate, patientName, appointmentStatus,
                    doctor_action_appointment;
            RelativeLayout layoutCancel, layoutDirections;


            RelativeLayout relLyt_txtPicInitials;
            CustomFontTextView doctor_image_alias_text;
            RoundedImage imgVw_docImage;
            ImageView imgVw_directions;
            LinearLayout doctor_publicity_actions;
        }

        private LayoutInflater mInflater;
        private Context mContext;

        TreatmentListAdapter(Context mContext) {
            this.mContext = mContext;
            //noinspection ResourceType
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reads the activity's field on every call, so the count follows whichever list the
            // field currently holds.
            return mUpcomingTreatmentsList.size();
        }

        @Override
        public Visit getItem(int position) {
            return mUpcomingTreatmentsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // A null convertView means a new row must be inflated; otherwise the recycled row's
            // holder is taken from its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.row_upcoming_appointment, null);
                holder.doctor_publicity_actions = (LinearLayout) convertView.findViewById(R.id.doctor_publicity_actions);
                holder.doctor_action_appointment = (TextView) convertView.findViewById(R.id.doctor_action_appointment);
                holder.doctorName = (TextView) convertView.findViewById(R.id.appointment_doctor_name);
                holder.clinicName = (TextView) convertView.findViewById(R.id.appointment_clinic_name);
                holder.patientName = (TextView) convertView.findViewById(R.id.appointment_patient_name);
                holder.appointmentTime = (TextView) convertView.findViewById(R.id.appointment_time);
                holder.appointmentDate = (TextView) convertView.findViewById(R.id.appointment_date);
                holder.layoutCancel = (RelativeLayout) convertView.findViewById(R.id.layout_relative_cancel);
                holder.layoutDirections = (RelativeLayout) convertView.findViewById(R.id.layout_relative_direction);
                holder.appointmentStatus = (TextView) convertView.findViewById(R.id.appointment_patient_status);

                holder.imgVw_docImage = (RoundedImage) convertView.findViewById(R.id.imageOfDoctor_select);
                holder.relLyt_txtPicInitials = (RelativeLayout) convertView.findViewById(R.id.layout_alias_drawable_relative);
                holder.doctor_image_alias_text = (CustomFontTextView) convertView.findViewById(R.id.doctor_image_alias_text);

                holder.imgVw_directions = (ImageView) convertView.findViewById(R.id.imgVw_directions);


                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }

           // Final so the share listener below captures this row's visit; a new listener is set on
           // each bind so a recycled row never shares a previous visit.
           final Visit visit = getItem(position);
            List<Treatment> treatments = visit.getTreatments();
            // The doctorName view shows the first treatment's name. It is cleared when the
            // visit has no treatments.
            if(treatments.size() > 0) {
                // Example: a visit with treatments named A and B shows "A" here.
                holder.doctorName.setText(String.valueOf(treatments.get(0).getName()));
            } else {
                holder.doctorName.setText("");
            }
            // The view named clinicName gets the patient label, and the view named patientName
            // gets the doctor's name.
            holder.clinicName.setText(getString(R.string.patient) + " " +
                    visit.getPatientName());
            holder.patientName.setText(visit.getDoctorName());
            setTimeandInitial(visit, holder);
            RavenUtils.setImageOrInitials(mContext, holder.imgVw_docImage,
                    visit.getDoctorProfilePic(), holder.relLyt_txtPicInitials,
                    holder.doctor_image_alias_text, visit.getDoctorNameInitials());
            // This row layout is shared with appointments; here cancel is hidden and the
            // directions area becomes a share button.
            holder.layoutCancel.setVisibility(View.GONE);

            holder.doctor_action_appointment.setText(getString(R.string.share));
            /* Sets the share icon */
            RavenUtils.setImageDrawable(holder.imgVw_directions, R.drawable.ic_share_small_gray, mContext);

            holder.layoutDirections.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Utils.shareTreatemnt(visit, mContext);
                }
            });

            return convertView;
        }

        private void setTimeandInitial(Visit appointment, ViewHolder holder) {

            // "hh" is a 12-hour clock with an AM/PM marker, so a creation time of 13:05 shows as
            // "01:05 PM". The created value is read as epoch milliseconds.
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
            String formattedDate = timeFormat.format(new Date(appointment.getCreated()));
            holder.appointmentTime.setText(formattedDate);
            holder.appointmentDate.setText(Utils.getMMMdd(new Date(appointment.getCreated())));
            // Appointment status does not apply to treatments, so it is hidden on every bind.
            holder.appointmentStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The position indexes the same list the adapter reads, so it matches the row that was
        // tapped.
        Visit visit = mUpcomingTreatmentsList.get(position);
        showTreatmentDetails(visit);
    }

    private void showTreatmentDetails(Visit visit){
        Intent intent = new Intent(mContext, TreatmentDetailActivity.class);
        intent.putExtra("visit", visit);
        startActivity(intent);

    }


    @Override
    public void onClick(View v) {

        // Only btn_one has an action; it opens doctor search with extras that tag the source as
        // the treatment screen.
        if(v.getId() == R.id.btn_one){

            Intent searchIntent = new Intent(TreatmentListActivity.this, NewSearchActivity.class);
            searchIntent.putExtra("qSource", "MA-MAP");
            searchIntent.putExtra("extra_source_for_localytics", "My Treatment");
            searchIntent.putExtra("extra_question_type", "Prime");
            searchIntent.putExtra("shouldMoreToDoctorSearch", true);
            startActivity(searchIntent);

        }
    }
}
