/*
 * Shows one appointment's details and lets the user cancel it, get directions to the clinic or
 * open the doctor's profile. onCreate reads the appointment identifiers, plus an optional code and
 * mode, from the launch intent and pre-fills the views from any doctor, patient, clinic and time
 * extras. It then requests the full record from the API service. A "200" response is parsed into
 * objAppointmentDetailSRO, which the profile, map and cancel actions read, and the server's mode
 * replaces the intent's mode. Cancelling goes through a confirmation dialog and picks the video or
 * in-person endpoint by mode; a "200" reply removes the local record, returns RESULT_OK and
 * finishes.
 */
package com.valderix.core.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.AppointmentDetailSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AppointmentDetailActivity extends BaseActionBarActivity implements View.OnClickListener {
    /**
     * Request identifiers taken from the launch extras; cancelAppointment overwrites them with the
     * loaded detail object's values when that object exists.
     */
    private String _appointmentId;
    private String _ggCode;
    private String _appointmentType;
    /**
     * Blocking dialog shared by the detail request (shown only for notification launches) and the
     * cancel request; whichever runs first creates it.
     */
    private ProgressDialog appointmentRequestDetailProgress;
    private TextView mName, mAdress, mDate, mTextViewDoctorName;
    private Button mButtonCancel, btn_bookApoointment;
    private Button mButtondirection;
    /**
     * Starts as the intent's mode and is replaced by the server's mode after parsing; "VID" hides
     * the directions button and selects the video cancel endpoint.
     */
    private String appointmentMode;
    private Context mContext;
    /**
     * Stays null until a "200" detail response parses; startDoctorDetail and parseJSONResponse
     * need it set, while the map button falls back to a toast when it is null.
     */
    protected AppointmentDetailSRO objAppointmentDetailSRO;
    ProgressBar progBar_appointment;
    LinearLayout layout_appointment_detail_details;
    /**
     * Read only for video cancellations, where it is sent as rfAppointmentCode.
     */
    private String appointmentCode;
    RelativeLayout appointment_detail_address_relative;
    /**
     * Kept in a field because Picasso holds only a weak reference to a Target; a local variable
     * could be collected before onBitmapLoaded runs.
     */
    private Target mDoctorPicTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_detail);
        AnalyticsManager.triggerInAppMessage("Appointment Detail");
        Bundle bundle = getIntent().getExtras();
        // Extras are a precondition here: a launch without extras throws before any view is bound.
        _appointmentId = getIntent().getExtras().getString("appointmentId");
        _ggCode = getIntent().getExtras().getString("ggCode");
        _appointmentType = getIntent().getExtras().getString("appointmentType");
        if (getIntent().getExtras().containsKey("appointmentCode")) {
            appointmentCode = getIntent().getExtras().getString("appointmentCode");
        }
        // The mode has to be read before initView, which uses it to hide the address block and the
        // directions button.
        if (getIntent().getExtras().containsKey("appointmentMode")) {
            appointmentMode = getIntent().getExtras().getString("appointmentMode");
        }

        System.out.println("value is1" + _appointmentId + _ggCode + _appointmentType);
        initView();
        // Set after initView, whose only use of mContext is the book button's click handler, which
        // runs later. It must be set before getAppoinmentDetailsInformation, which builds the
        // progress dialog with it.
        mContext = this;
        // The inline progress bar covers loading; the details layout stays hidden until a parsed
        // "200" response arrives or the request fails.
        progBar_appointment.setVisibility(View.VISIBLE);
        layout_appointment_detail_details.setVisibility(View.GONE);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        init();
        getAppoinmentDetailsInformation();
    }





    @Override
    public void onNewIntent(Intent notificationIntent) {
        // Replaces the stored intent only when the new one carries extras. No request is re-run,
        // so the screen keeps showing the current appointment.
        Bundle extras = notificationIntent.getExtras();
        if (extras != null)
            setIntent(notificationIntent);
    }

    private void init() {
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(getResources().getDrawable(R.drawable.ic_launcher));
        actionBar.setTitle("Appointment Details");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow just closes this screen and returns to whatever launched it.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Binds views and pre-fills them from intent extras so something is visible before the network
     * reply arrives; notification launches skip the pre-fill and rely entirely on the response.
     */
    public void initView() {
        mName = (TextView) findViewById(R.id.textViewPatientName);
        progBar_appointment = (ProgressBar) findViewById(R.id.progBar_appointment);
        mAdress = (TextView) findViewById(R.id.textViewAppointmentAddress);
        layout_appointment_detail_details = (LinearLayout) findViewById(R.id.layout_appointment_detail_details);
        mDate = (TextView) findViewById(R.id.textViewAppointmentDate);
        btn_bookApoointment = (Button) findViewById(R.id.btn_bookApoointment);
        // The book button's visibility is decided later by parseAppointmentDetailResponse, and its
        // handler needs the parsed detail object.
        btn_bookApoointment.setOnClickListener(v -> {
            startDoctorDetail();
        });
        mTextViewDoctorName = (TextView) findViewById(R.id.textViewDoctorName);
        Bundle extra = getIntent().getExtras();
        String doctorName = null;
        String patientName = null;
        Date appointmentDate = null;
        String clinicName = null;
        if (extra != null) {
            // getBoolean gives false when the key is absent, so a normal launch without the flag
            // takes the pre-fill path.
            boolean isFromNotification = extra.getBoolean("isFromNotification");
            if (!isFromNotification) {
                doctorName = extra.getString("doctor_name");
                patientName = extra.getString("patient_name");
                // appointment_time must be a serialized java.util.Date; any other type makes this
                // cast throw.
                appointmentDate = (Date) extra.getSerializable("appointment_time");
                clinicName = extra.getString("clinic_name");

                if (patientName != null) {
                    mName.setText(patientName);
                }
                if (clinicName != null) {
                    mAdress.setText(clinicName);
                }
                if (doctorName != null) {
                    mTextViewDoctorName.setText(doctorName);
                }
                if (appointmentDate != null) {
                    mDate.setText("" + Utils.getEEEMMddhhmma(appointmentDate));
                }
            }
        }

        appointment_detail_address_relative =(RelativeLayout) findViewById(R.id.appointment_detail_address_relative);

        // Audio and video modes hide the address block; any other or missing mode shows it. Only
        // the intent's mode is applied here, because the server's mode never revisits this block.
        if (!TextUtils.isEmpty(appointmentMode) && appointmentMode.equalsIgnoreCase(appointmentMode)) {
            if (appointmentMode.equalsIgnoreCase("AUD") || appointmentMode.equalsIgnoreCase("VID")) {
                appointment_detail_address_relative.setVisibility(View.GONE);
            } else {
                appointment_detail_address_relative.setVisibility(View.VISIBLE);
            }
        } else {
            appointment_detail_address_relative.setVisibility(View.VISIBLE);
        }

        mButtonCancel = (Button) findViewById(R.id.buttonCancel);
        mButtonCancel.setOnClickListener(this);
        mButtondirection = (Button) findViewById(R.id.buttonViewOnMap);
        mButtondirection.setOnClickListener(this);

        // Only video mode hides directions; audio keeps the button even though its address block
        // is hidden.
        if (appointmentMode != null) {
            if (appointmentMode.equalsIgnoreCase("VID")) {
                mButtondirection.setVisibility(View.GONE);
            }
        }

        // With no appointment_time extra, as on a notification launch, the date is null and the
        // cancel button stays until the response supplies the start time.
        setCancelVisibility(appointmentDate);
    }

    private void startDoctorDetail(){
        Intent mDoctorDetailIntent = new Intent(mContext, DoctorProfileActivity.class);
        mDoctorDetailIntent.putExtra("userName", objAppointmentDetailSRO.getUsername());
        mDoctorDetailIntent.putExtra("extra_source_for_localytics", "Appointment Detail");
        mDoctorDetailIntent.putExtra("fromConsultScreen", false);
        mDoctorDetailIntent.putExtra("from", "Appointment Detail");
        mDoctorDetailIntent.putExtra("qSource", "MA-SRP");
        mContext.startActivity(mDoctorDetailIntent);

    }

    /**
     * Only ever hides the cancel button and never re-shows it. For example, a start time one
     * minute before the device clock hides it, while one in the future leaves it unchanged.
     */
    private void setCancelVisibility(Date appointmentDate) {
        if(appointmentDate != null) {
            Calendar mCal = Calendar.getInstance();
            if (appointmentDate.getTime() < mCal.getTimeInMillis()) {
                mButtonCancel.setVisibility(View.GONE);
            }
        }
    }

    private void getAppoinmentDetailsInformation() {
        if (appointmentRequestDetailProgress == null) {
            appointmentRequestDetailProgress = new RequestProgressDialog(mContext, "Loading", 0);
        }
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("appointmentId", _appointmentId);
        requestParams.put("ggCode", _ggCode);
        requestParams.put("appointmentType", _appointmentType);
        // Notification launches show the blocking dialog; other launches rely on the inline
        // progress bar set up in onCreate.
        if (getIntent().getExtras().getBoolean("isFromNotification")) {
            appointmentRequestDetailProgress.show();
        }
        // Retrofit delivers these callbacks on the main thread on Android, so the views are
        // updated directly inside them.
        Call<String> appointmentDetailApi = Valderix.getApiService().getInPersonAppointmentDetail(requestParams);
        appointmentDetailApi.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        // The body must be JSON with a status object; a parse failure goes to the
                        // catch and shows the generic error.
                        final JSONObject statusObj = new JSONObject(response.body()).getJSONObject("status");
                        if (statusObj.getString("code").equals("200")) {
                            parseAppointmentDetailResponse(response.body());
                        } else {
                            Utils.showToast(AppointmentDetailActivity.this, statusObj.getString("message"));
                        }
                    } else {
                        showDetailError();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showDetailError();
                }

                // Runs after every outcome of onResponse, including exceptions, because the try
                // covers all of the parsing.
                if (appointmentRequestDetailProgress != null && appointmentRequestDetailProgress.isShowing()) {
                    appointmentRequestDetailProgress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (appointmentRequestDetailProgress != null && appointmentRequestDetailProgress.isShowing()) {
                    appointmentRequestDetailProgress.dismiss();
                }
                showDetailError();
            }
        });
    }

    /**
     * Reveals the details layout even on failure, so any values pre-filled from the intent stay
     * visible.
     */
    private void showDetailError() {
        progBar_appointment.setVisibility(View.GONE);
        layout_appointment_detail_details.setVisibility(View.VISIBLE);
        Toast.makeText(mContext, "Unable to get appointment details, Please try again later.", Toast.LENGTH_LONG).show();
    }

    /**
     * Fills the views from the response. Any exception after the first two lines leaves some views
     * already updated and shows a toast instead.
     */
    private void parseAppointmentDetailResponse(String jsResponse) {
        try {
            progBar_appointment.setVisibility(View.GONE);
            layout_appointment_detail_details.setVisibility(View.VISIBLE);
            // The parsed object is also read directly further down to obtain the appointment mode.
            JSONObject jsonObj = new JsonParser().varifyResponse(jsResponse);
            objAppointmentDetailSRO = new AppointmentDetailSRO(jsonObj);
            String pname = objAppointmentDetailSRO.getPatientName();
            String clinic_name = objAppointmentDetailSRO.getClinicProfileSRO_name();
            // The address has up to three lines: clinic name and line1 each get a trailing newline
            // only when present, and the city is appended as is. For example, clinic "A", line1
            // null and city "B" gives "A\nB", and all three null gives an empty string.
            if(clinic_name != null){
            	clinic_name = clinic_name + "\n";
            }
            else{
            	clinic_name = "";
            }
            String city_name = objAppointmentDetailSRO.getClinicProfileSRO_cityName();
            if(city_name == null){
            	city_name = "";
            }
            mName.setText(pname);
            mTextViewDoctorName.setText(objAppointmentDetailSRO.getDoctorName());
            String line_1 =  objAppointmentDetailSRO.getClinicProfileSRO_line1();
            if(line_1 != null){
            	line_1 = line_1 + "\n";
            }
            else{
            	line_1 = "";
            }
            mAdress.setText(clinic_name + line_1 + city_name);
            // The start time is epoch milliseconds held as a string; a non-numeric value throws
            // NumberFormatException into the catch.
            mDate.setText(Utils.getEEEMMddhhmma(new Date(Long.parseLong(objAppointmentDetailSRO.getStartTime()))));
            // Recomputed from the server's time, because a notification launch had no date to
            // check in initView.
            setCancelVisibility(new Date(Long.parseLong(objAppointmentDetailSRO.getStartTime())));
            final String profilepicpath = objAppointmentDetailSRO.getProfilePicPath();
            if (profilepicpath != null) {
                // Skips null, empty and the literal text "null".
                if (!profilepicpath.equalsIgnoreCase("null") && !TextUtils.isEmpty(profilepicpath)) {
                    mDoctorPicTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                            if (bitmap != null) {
                                Drawable icon = new BitmapDrawable(mContext.getResources(), bitmap);
                                // The bounds are raw pixels, 60 by 60, not dp.
                                // setCompoundDrawables needs bounds to be set, otherwise the
                                // drawable would not be drawn.
                                icon.setBounds(0, 0, 60, 60);
                                mTextViewDoctorName.setCompoundDrawablePadding(10);
                                mTextViewDoctorName.setCompoundDrawables(icon, null, null, null);
                            }
                        }

                        @Override
                        public void onBitmapFailed(Drawable drawable) {

                        }

                        @Override
                        public void onPrepareLoad(Drawable drawable) {

                        }
                    };
                    Picasso.with(mContext).load(profilepicpath).into(mDoctorPicTarget);

                }
            }
            // The server's mode overrides the intent's mode for the directions button and for
            // cancelAppointment. A missing appointmentDetailSRO object makes optJSONObject return
            // null, so this call throws into the catch.
            appointmentMode = jsonObj.optJSONObject("appointmentDetailSRO").optString("appointmentMode");
            if (appointmentMode != null) {
                if (appointmentMode.equalsIgnoreCase("VID")) {
                    mButtondirection.setVisibility(View.GONE);
                }
            }

            // Status CAN or CLD hides cancel and directions and shows the book button; any other
            // status hides the book button. Cancel may still already be hidden by the time check
            // above.
            if (!TextUtils.isEmpty(objAppointmentDetailSRO.getStatus())
                    && (objAppointmentDetailSRO.getStatus().equalsIgnoreCase("CAN") || objAppointmentDetailSRO.getStatus().equalsIgnoreCase("CLD"))) {
                mButtonCancel.setVisibility(View.GONE);
                mButtondirection.setVisibility(View.GONE);
                btn_bookApoointment.setVisibility(View.VISIBLE);
            } else {
                btn_bookApoointment.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Toast.makeText(mContext, "Unable to get appointment details, Please try again later.", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonCancel:
                showConfirmDialog();
                break;
            case R.id.buttonViewOnMap:
                if (objAppointmentDetailSRO != null) {
                    // Opens a directions link with the clinic's latitude,longitude as the
                    // destination; whichever app handles the link receives it.
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr="
                                    + objAppointmentDetailSRO.getClinicProfileSRO_latitude()
                                    + "," + objAppointmentDetailSRO.getClinicProfileSRO_longitude()));
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "Unable to get location", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void showConfirmDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure you want to cancel this appointment?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Only starts the asynchronous request, so the dialog closes at once and the
                    // outcome arrives in parseJSONResponse. If starting the request throws, the
                    // dialog stays open.
                    cancelAppointment();
                    dialog.cancel();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void cancelAppointment() {
        if (appointmentRequestDetailProgress == null) {
            appointmentRequestDetailProgress = new RequestProgressDialog(mContext , "Loading", 0);
        }

        Map<String, String> mParam = new HashMap<>();

        // Once details have loaded, the server's identifiers take precedence over the intent
        // extras.
        if (objAppointmentDetailSRO != null) {
            _appointmentId = objAppointmentDetailSRO.getAppointmentId();
            _ggCode = objAppointmentDetailSRO.getGgCode();
            _appointmentType = objAppointmentDetailSRO.getAppointmentType();
        }

        mParam.put("ggCode", _ggCode);
        mParam.put("appointmentType", _appointmentType);
        // The same fixed cancellation reason value is sent with every cancel request.
        mParam.put("cancellationReason", "fu");

        appointmentRequestDetailProgress.show();

        Call<String> appointmentCancelationApi;

        // Video appointments are cancelled by the intent's appointmentCode sent as
        // rfAppointmentCode; all other modes, including a null mode, are cancelled by
        // appointmentId.
        if ("VID".equalsIgnoreCase(appointmentMode)) {
            mParam.put("rfAppointmentCode", appointmentCode);
            appointmentCancelationApi = Valderix.getApiService().cancelVideoAppointment(mParam);
        } else {
            mParam.put("appointmentId", _appointmentId);
            appointmentCancelationApi = Valderix.getApiService().cancelAppointment(mParam);
        }

        appointmentCancelationApi.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // An unsuccessful HTTP status only dismisses the dialog and shows no message.
                appointmentRequestDetailProgress.dismiss();
                if (response.isSuccessful()) {
                    parseJSONResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                appointmentRequestDetailProgress.dismiss();
            }
        });
    }

    /**
     * Always toasts the status message first. Only a "200" code removes the appointment from the
     * local database, returns RESULT_OK to the caller and finishes. Any exception, including one
     * from a null objAppointmentDetailSRO, is swallowed and the screen stays open.
     */
    private void parseJSONResponse(String jsResponse) {
        try {
            final JSONObject mJSONObject = new JSONObject(jsResponse);
            final String message = mJSONObject.getJSONObject("status").optString("message");
            Utils.showToast(this, message);
            if (null != mJSONObject
                    && mJSONObject.getJSONObject("status").optString("code")
                    .equals("200")) {
                final DBAdapter dbObj = new DBAdapter(this);
                dbObj.removeAppointmentSRO(objAppointmentDetailSRO.getAppointmentId());
                final JsonParser mJsonParser = new JsonParser();
                final JSONObject jsonData = mJsonParser.varifyResponse(jsResponse);
                Intent returnIntent = new Intent();
                AppointmentDetailActivity.this.setResult(RESULT_OK, returnIntent);
                AppointmentDetailActivity.this.finish();
            }
        } catch (Exception ex) {
        }
    }
}
