/*
 * Shows the user's prescriptions as a list fetched once, in onCreate, from a remote service.
 * getPrescription enqueues a Retrofit call, and only a body whose status code is 200 passes its
 * entries on. handlePrescriptionResponse appends them to mUpcomingPrescriptionsList on a
 * background executor, then loadDataIntoUI runs on the main thread to attach the adapter or fill
 * the empty-state panel. An HTTP error or a failed call runs loadDataIntoUI and shows a toast. The
 * inner adapter reads the same list the activity fills, so a row's position is also the index used
 * when it is tapped or shared.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.valderix.core.apiResponse.PrescriptionResponse;
import com.valderix.core.control.SlideListView;
import com.valderix.core.object.Prescription;
import com.valderix.core.object.PrescriptionMain;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.phoenix.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrescriptionListActivity extends Hilt_PrescriptionListActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    ImageView imgVw;
    Button btn_one, btn_two;

    LinearLayout lnrLyt_no_data;
    CustomFontTextView txtVw_title, txtVw_subtitle;

    /**
     * Holds this activity itself. It is assigned in onCreate before getPrescription reads strings
     * through it. The inner adapter declares its own field with the same name, which hides this
     * one inside the adapter.
     */
    private PrescriptionListActivity mContext;
    /**
     * The only data source, shared by the activity and the adapter. It grows only through addAll
     * and is never cleared, so getCount, getItem, onItemClick and the count sent in onStop all
     * read the same list.
     */
    private ArrayList<PrescriptionMain> mUpcomingPrescriptionsList = new ArrayList<>();

    SlideListView listViewAPrescriptions;

    CustomProgressBar progBar_prescriptions;

    PrescriptionListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AnalyticsManager.triggerInAppMessage("Prescriptions");
        setContentView(R.layout.prescription_list_screen);

        // Sets the entry animation for this screen. onPause sets the matching exit pair.
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        AnalyticsManager.triggerInAppMessage("Prescriptions List");

        // This order matters: views must be bound and mContext set before getPrescription shows
        // the progress bar and reads a string through mContext.
        mContext = this;
        initView();
        init();
        loadPerscriptions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
    }

    private void initView() {
        listViewAPrescriptions = (SlideListView) findViewById(R.id.list_upcoming_perscriptions);
        lnrLyt_no_data = (LinearLayout) findViewById(R.id.lnrLyt_no_data);
        progBar_prescriptions = (CustomProgressBar) findViewById(R.id.progBar_prescriptions);
        txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
        txtVw_subtitle = (CustomFontTextView) findViewById(R.id.txtVw_subtitle);
        imgVw = (ImageView) findViewById(R.id.imgVw);
        btn_one = (Button) findViewById(R.id.btn_one);
        btn_two = (Button) findViewById(R.id.btn_two);

        // btn_one is the empty-state action that opens search. btn_two is hidden here and again in
        // the empty branch of loadDataIntoUI.
        btn_one.setOnClickListener(this);
        btn_two.setVisibility(View.GONE);
        listViewAPrescriptions.setOnItemClickListener(this);
    }

    @SuppressLint("NewApi")
    private void loadDataIntoUI() {

        // A non-empty list shows the list view. An empty list, such as after a failed first load,
        // swaps in the no-data panel with its own title, subtitle, button text and image.
        if (mUpcomingPrescriptionsList != null && mUpcomingPrescriptionsList.size() > 0) {

            // A new adapter is built on each call, so every refresh rebinds all rows from the
            // shared list.
            mAdapter = new PrescriptionListAdapter(PrescriptionListActivity.this);
            listViewAPrescriptions.setAdapter(mAdapter);

            lnrLyt_no_data.setVisibility(View.GONE);
            listViewAPrescriptions.setVisibility(View.VISIBLE);
        } else {
            listViewAPrescriptions.setVisibility(View.GONE);
            lnrLyt_no_data.setVisibility(View.VISIBLE);
            txtVw_title.setText(getString(R.string.no_prescriptions_uploaded_yet));
            txtVw_subtitle.setText(getString(R.string.doctors_have_not_shared_any_prescriptions_with_you));
            btn_one.setText(getString(R.string.consult_a_doctor_now));
            btn_two.setVisibility(View.GONE);
            RavenUtils.setViewBackGroundDrawable(imgVw, mContext.getResources().getDrawable(R.drawable.no_prescription));

        }
    }

    private void init() {
        ActionBar actionBar = getSupportActionBar();
        Drawable drawable = getResources().getDrawable(R.drawable.ab_logo);
        drawable.setTint(getResources().getColor(R.color.valderix_red));
        actionBar.setIcon(drawable);
        // The title is passed through Html.fromHtml with a font tag so it is drawn in black.
        actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.prescriptions) + "</font>"));
        // Shows the up arrow, which arrives in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    void loadPerscriptions() {
        getPrescription();
    }

    private void getPrescription() {
        progBar_prescriptions.setVisibility(View.VISIBLE);
        String TAG = Valderix.TAG;

        String api = mContext.getString(R.string.get_prescriptions);
        // An empty parameter map is sent with the request.
        ArrayMap<String, String> params = new ArrayMap<>();

        // enqueue runs the request off the main thread. On Android, Retrofit delivers onResponse
        // and onFailure on the main thread, which is why both can change views directly.
        Valderix.getLoganConverterApiService()
                .getPrescriptions(params)
                .enqueue(new Callback<PrescriptionResponse>() {

                    @Override
                    public void onResponse(Call<PrescriptionResponse> call, Response<PrescriptionResponse> response) {
                        if (response.isSuccessful()) {
                            PrescriptionResponse prescriptionResponse = response.body();

                            // Any other status code in a successful response only hides the
                            // progress bar below. The list and the empty-state panel are left
                            // unchanged.
                            if (prescriptionResponse.getStatus().getCode() == 200) {
                                handlePrescriptionResponse(prescriptionResponse.getData().getNewX());
                            }
                            // The progress bar is hidden at once, even though the list refresh
                            // arrives later through the main-thread post in
                            // handlePrescriptionResponse.
                            progBar_prescriptions.setVisibility(View.GONE);
                        } else {
                            showPrescriptionLoadError();
                        }
                    }

                    @Override
                    public void onFailure(Call<PrescriptionResponse> call, Throwable t) {
                        showPrescriptionLoadError();
                    }
                });

    }

    private void showPrescriptionLoadError() {
        // loadDataIntoUI is called so the screen is not left blank. With nothing loaded yet, it
        // shows the empty-state panel under the toast.
        progBar_prescriptions.setVisibility(View.GONE);
        loadDataIntoUI();
        Utils.showToast(mContext, getString(R.string.something_went_wrong));
    }

    // Adds the results on a background thread, then refreshes the list on the main thread.
    private void handlePrescriptionResponse(final List<PrescriptionMain> prescriptionMainList) {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                // Entries are appended, not replaced, so a second successful load would add the
                // same entries again after the first set.
                mUpcomingPrescriptionsList.addAll(prescriptionMainList);

                // Views may only be touched on the main thread. Calling loadDataIntoUI straight
                // from the executor would fail, so it is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        loadDataIntoUI();
                    }
                });
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // finish closes the screen, and the item is still passed to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Reports how many prescriptions were loaded each time the screen stops. For example, 3
        // entries are sent as "3", and a failed load sends "0".
        ArrayMap<String, String> l_Event = new ArrayMap<>();
        l_Event.put("Source", "Settings");
        l_Event.put("Prescriptions Displayed", String.valueOf(mUpcomingPrescriptionsList.size()));

        AnalyticsManager.sendLocalyticsEvent(PrescriptionListActivity.this, l_Event, "Prescriptions Screen Viewed");
        super.onStop();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        // position indexes the shared list directly, which matches the adapter because getItem
        // reads that same list.
        showTreatmentDetails(mUpcomingPrescriptionsList.get(position));
    }

    private void showTreatmentDetails(PrescriptionMain prescription) {

        Intent prescriptionTreatmentDetailsIntent = new Intent(mContext, PrescriptionDetailActivity.class);
        // The entry goes out under the key "prescription". The receiving screen must use that key,
        // and the object must be a type putExtra accepts.
        prescriptionTreatmentDetailsIntent.putExtra("prescription", prescription);
        startActivity(prescriptionTreatmentDetailsIntent);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_one) {
            // The empty-state button opens search with fixed extras that name this screen as the
            // source.
            Intent searchIntent = new Intent(PrescriptionListActivity.this, NewSearchActivity.class);
            searchIntent.putExtra("qSource", "MA-MAP");
            searchIntent.putExtra("extra_source_for_localytics", "My Prescription");
            searchIntent.putExtra("extra_question_type", "Prime");
            startActivity(searchIntent);

        }
    }

    /**
     * Renders mUpcomingPrescriptionsList straight from the outer activity with no copy, and
     * getItemId returns the position itself.
     */
    public class PrescriptionListAdapter extends BaseAdapter implements View.OnClickListener {
        // Declare Variables
        private Context mContext;
        private LayoutInflater mInflater;
        /**
         * Twelve-hour time with an AM/PM marker, in the default locale. For example, a
         * prescription created at 21:30 is shown as "09:30 PM".
         */
        private SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm aa");

        public PrescriptionListAdapter(Context context) {
            mContext = context;
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;


            // A row is inflated and its child views are looked up only when no recycled view is
            // given. The holder is kept in the view's tag so later binds skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // The row uses the appointment layout, so its view names don't match the
                // prescription data bound into them below.
                convertView = mInflater.inflate(R.layout.row_upcoming_appointment, null);
                viewHolder.doctor_publicity_actions = convertView.findViewById(R.id.doctor_publicity_actions);
                viewHolder.doctor_action_appointment = (TextView) convertView.findViewById(R.id.doctor_action_appointment);
                viewHolder.doctorName = (TextView) convertView.findViewById(R.id.appointment_doctor_name);
                viewHolder.clinicName = (TextView) convertView.findViewById(R.id.appointment_clinic_name);
                viewHolder.patientName = (TextView) convertView
                        .findViewById(R.id.appointment_patient_name);
                viewHolder.appointmentTime = (TextView) convertView
                        .findViewById(R.id.appointment_time);
                viewHolder.appointmentDate = (TextView) convertView
                        .findViewById(R.id.appointment_date);
                viewHolder.layoutCancel = (RelativeLayout) convertView
                        .findViewById(R.id.layout_relative_cancel);
                viewHolder.layoutDirections = (RelativeLayout) convertView
                        .findViewById(R.id.layout_relative_direction);
                viewHolder.appointmentStatus = (TextView) convertView
                        .findViewById(R.id.appointment_patient_status);

                viewHolder.imgVw_docImage = (RoundedImage) convertView
                        .findViewById(R.id.imageOfDoctor_select);
                viewHolder.relLyt_txtPicInitials = (RelativeLayout) convertView.findViewById(R.id.layout_alias_drawable_relative);
                viewHolder.doctor_image_alias_text = (CustomFontTextView) convertView.findViewById(R.id.doctor_image_alias_text);
                viewHolder.imgVw_directions = (ImageView) convertView.findViewById(R.id.imgVw_directions);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Each bind resets status and cancel visibility, because a recycled row may come from
            // any earlier position.
            viewHolder.appointmentStatus.setVisibility(View.GONE);

            final PrescriptionMain visit = getItem(position);
            List<Prescription> prescription = visit.getPrescriptions();
            // Shows only the first prescription's name. With none, the text is cleared, so a
            // recycled row does not keep the earlier row's value.
            if (prescription.size() > 0) {
                viewHolder.doctorName.setText(String.valueOf(prescription.get(0).getName()));
            } else {
                viewHolder.doctorName.setText("");
            }

            // Per the code, the clinic-name view shows the patient name and the patient-name view
            // shows the doctor name.
            viewHolder.clinicName.setText(visit.getPatientName());
            viewHolder.patientName.setText(visit.getDoctorName());


            // getCreated is passed to Date(long), so it is read as milliseconds since the epoch.
            // The same value feeds both the time and the date text.
            Date prescriptionDate = new Date(visit.getCreated());
            String date = timeFormatter.format(prescriptionDate);
            viewHolder.appointmentTime.setText(date);


            viewHolder.appointmentDate.setText(Utils.getMMMdd(new Date(visit.getCreated())));

            RavenUtils.setImageOrInitials(mContext, viewHolder.imgVw_docImage, visit.getDoctorProfilePic(),
                    viewHolder.relLyt_txtPicInitials, viewHolder.doctor_image_alias_text, visit.getDoctorNameInitials());

            viewHolder.layoutCancel.setVisibility(View.GONE);
            // The directions area is turned into a share action, with a share label here and a
            // share icon on the next line.
            viewHolder.doctor_action_appointment.setText(getString(R.string.share));

            RavenUtils.setImageDrawable(viewHolder.imgVw_directions, R.drawable.ic_share_feed, mContext);

            // A new listener is set on every bind and captures this position's entry, so a
            // recycled row shares its current item and not the one it showed before.
            viewHolder.layoutDirections.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.sharePrescription(visit, mContext);
                }
            });


            return convertView;
        }

        /**
         * Caches the child views of one inflated row. It is created once per new row and read back
         * from the tag afterwards.
         */
        class ViewHolder {
            TextView doctorName, clinicName, patientName, appointmentTime, appointmentDate, doctor_action_appointment;
            ImageView imgVw_directions;
            RelativeLayout layoutCancel, layoutDirections, relLyt_txtPicInitials;;
            TextView appointmentStatus;
            LinearLayout doctor_publicity_actions;
            RoundedImage imgVw_docImage;
            CustomFontTextView doctor_image_alias_text;

        }

        @Override
        public void onClick(View v) {
            // Reads the clicked view's tag as a PrescriptionMain and hands it to the share helper.
            PrescriptionMain prescriptionDetails = (PrescriptionMain) v.getTag();
            Utils.sharePrescription(prescriptionDetails, mContext);
        }

    }

}
