/*
 * Shows one appointment: the fields are first filled from intent extras, then replaced by details
 * fetched from the API, and the user can cancel the appointment, open directions to the clinic, or
 * open the doctor's profile. onCreate reads the ids from the extras, binds the views, shows the
 * spinner over the hidden details and enqueues the detail request, whose success path hands the
 * body to parseAppointmentDetailResponse to fill objAppointmentDetailSRO and the views. The
 * profile and directions actions read that stored object, and cancel prefers its values, so they
 * use server data only after that parse. appointmentMode, taken from the intent and then from the
 * response, picks which buttons show and which cancel endpoint is called. A cancel answered with
 * code "200" deletes the local record, returns RESULT_OK and finishes.
 */
package com.valderix.core.ui.activity;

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
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.AppointmentDetailSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class AppointmentDetailActivity extends Hilt_AppointmentDetailActivity implements View.OnClickListener {

    /**
     * Set in onCreate after initView; used for toasts, dialogs, the profile intent and Picasso.
     */
    private Context mContext;
    private Button mButtonCancel;
    private Button btn_bookApoointment;
    private TextView mName, mAdress, mTextViewDoctorName, mDate;
    private Button mButtondirection;
    /**
     * One dialog shared by the detail request and the cancel request, created on first use by
     * whichever runs first.
     */
    private ProgressDialog appointmentRequestDetailProgress;
    /**
     * Optional intent extra, overwritten from the response; "VID" hides directions and selects the
     * video cancel endpoint, and "AUD" or "VID" from the intent hides the address row.
     */
    private String appointmentMode;
    /**
     * Optional intent extra; when still null at cancel time it is taken from the loaded detail.
     */
    private String appointmentCode;
    /**
     * With _ggCode and _appointmentType, sent as the detail request parameters; cancelAppointment
     * overwrites all three from the loaded detail when one exists.
     */
    private String _appointmentId;
    private String _ggCode;
    private String _appointmentType;
    private Target doctorPicTarget;
    /**
     * Null until a detail response with status code "200" gets through parsing as far as the
     * constructor call.
     */
    protected AppointmentDetailSRO objAppointmentDetailSRO;
    ProgressBar progBar_appointment;
    LinearLayout layout_appointment_detail_details;
    RelativeLayout appointment_detail_address_relative;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoitement_details);
        AnalyticsManager.triggerInAppMessage("Appointment Detail");
        getIntent().getExtras();
        // Extras are required here: a launch with no extras makes getExtras() return null and this
        // line throw.
        _appointmentId =
                this.getIntent().getExtras().getString("appointmentId");
        _ggCode = getIntent().getExtras().getString("ggCode");
        _appointmentType =
                getIntent().getExtras().getString("appointmentType");

        // Both keys are optional, so the fields stay null when the caller omits them.
        if (getIntent().getExtras().containsKey("appointmentCode"))
            appointmentCode = getIntent().getExtras().getString("appointmentCode");

        if (getIntent().getExtras().containsKey("appointmentMode"))
            appointmentMode = getIntent().getExtras().getString("appointmentMode");

        System.out.println("value is1" + _appointmentId + _ggCode + _appointmentType);
        initView();
        // Assigned after initView, which touches mContext only inside a click listener run later;
        // it must be set before getAppointmentDetailsInformation builds the progress dialog with
        // it.
        mContext = this;
        // The spinner stays up and the details stay hidden until parseAppointmentDetailResponse
        // or a failed request swaps them.
        progBar_appointment.setVisibility(View.VISIBLE);
        layout_appointment_detail_details.setVisibility(View.GONE);
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        init();
        getAppointmentDetailsInformation();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only an intent carrying extras replaces the stored one, so later getIntent().getExtras()
        // reads keep a non-null bundle; the screen itself is not reloaded here.
        if (intent.getExtras() != null) {
            this.setIntent(intent);
        }
    }

    private void init() {
        ActionBar actionBar = getSupportActionBar();
        Drawable drawable = getResources().getDrawable(R.drawable.ab_logo);
        drawable.setTint(getResources().getColor(R.color.valderix_red));
        actionBar.setIcon(drawable);
        actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.appointment_details) + "</font>"));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void initView() {
        mName = (TextView) findViewById(R.id.appointment_detail_person_name);
        progBar_appointment = (ProgressBar) findViewById(R.id.progBar_appointment);
        mAdress = (TextView) findViewById(R.id.appointment_detail_address);
        layout_appointment_detail_details = (LinearLayout) findViewById(R.id.layout_appointment_detail_details);
        mDate = (TextView) findViewById(R.id.appointement_detail_text_date);
        btn_bookApoointment = (Button) findViewById(R.id.btn_bookApoointment);
        btn_bookApoointment.setOnClickListener(v -> {
            startDoctorDetail();
        });
        mTextViewDoctorName = (TextView) findViewById(R.id.appointment_detail_doctor_name);

        Bundle _extras = getIntent().getExtras();
        String doctor_name = null, patient_name = null, clinic_name = null;
        Date appointment_time = null;
        // Extras prefill the views unless isFromNotification is true; getBoolean returns false for
        // a missing key, so a caller that omits the flag still gets the prefill.
        if (_extras != null && getIntent().getExtras().getBoolean("isFromNotification") == false) {

            doctor_name = _extras.getString("doctor_name");
            patient_name = _extras.getString("patient_name");
            // The time must be passed as a serialized Date; a null value leaves the date text and
            // the cancel button untouched.
            appointment_time = (Date) _extras.getSerializable("appointment_time");

            clinic_name = _extras.getString("clinic_name");
            if (patient_name != null)
                mName.setText(patient_name);

            if (clinic_name != null)
                mAdress.setText(clinic_name);

            if (doctor_name != null)
                mTextViewDoctorName.setText(doctor_name);

            if (appointment_time != null)
                mDate.setText("" + Utils.getEEEMMddhhmma(appointment_time));
        }
        appointment_detail_address_relative = (RelativeLayout) findViewById(R.id.appointment_detail_address_relative);
        // The address row hides only for an intent mode of "AUD" or "VID", compared ignoring case,
        // so "vid" hides it while a missing or empty mode shows it.
        if (!TextUtils.isEmpty(appointmentMode)) {
            if (appointmentMode.equalsIgnoreCase(appointmentMode)) {
                if (appointmentMode.equalsIgnoreCase("AUD") || appointmentMode.equalsIgnoreCase("VID")) {
                    appointment_detail_address_relative.setVisibility(View.GONE);
                } else {
                    appointment_detail_address_relative.setVisibility(View.VISIBLE);
                }
            } else
                appointment_detail_address_relative.setVisibility(View.VISIBLE);
        } else
            appointment_detail_address_relative.setVisibility(View.VISIBLE);

        mButtonCancel = (Button) findViewById(R.id.button_appointment_cancel);
        mButtonCancel.setOnClickListener(this);

        mButtondirection = (Button) findViewById(R.id.button_appointment_directions);
        mButtondirection.setOnClickListener(this);
        // Only "VID" hides directions; an "AUD" appointment keeps the button even though its
        // address row is hidden.
        if (appointmentMode != null && appointmentMode.equalsIgnoreCase("VID"))
            mButtondirection.setVisibility(View.GONE);

        setCancelVisibility(appointment_time);
    }

    /**
     * Opens the doctor's profile for the username in the loaded detail, so objAppointmentDetailSRO
     * must be set; parseAppointmentDetailResponse shows the book button only for statuses "CAN"
     * and "CLD".
     */
    private void startDoctorDetail() {

        Intent intent = new Intent(mContext, DoctorProfileActivity.class);
        intent.putExtra("userName", objAppointmentDetailSRO.getUsername());
        intent.putExtra("extra_source_for_localytics", "Appointment Detail");
        intent.putExtra("fromConsultScreen", false);
        intent.putExtra("from", "Appointment Detail");
        intent.putExtra("qSource", "MA-SRP");
        mContext.startActivity(intent);

    }

    /**
     * Only hides, never re-shows: a start time one minute before now gives GONE, while a future or
     * null time leaves the button as it is.
     */
    private void setCancelVisibility(Date appointment_time) {
        if (appointment_time != null && appointment_time.getTime() < Calendar.getInstance().getTimeInMillis()) {
            mButtonCancel.setVisibility(View.GONE);
        }
    }

    /** Method to get appointment detail information */
    private void getAppointmentDetailsInformation() {

        if (appointmentRequestDetailProgress == null) {
            appointmentRequestDetailProgress = new RequestProgressDialog(mContext, "Loading", ProgressDialog.STYLE_SPINNER);
        }

        Map<String, String> parametersMap = new ArrayMap<>();
        parametersMap.put("appointmentId", _appointmentId);
        parametersMap.put("ggCode", _ggCode);
        parametersMap.put("appointmentType", _appointmentType);

        // The blocking dialog appears only for notification launches, which have no prefilled
        // fields; the inline progress bar set in onCreate shows in every case.
        if (getIntent().getExtras().getBoolean("isFromNotification") == true)
            appointmentRequestDetailProgress.show();
        Call<String> call;

        call = Valderix.getApiService().getInPersonAppointmentDetail(parametersMap);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body is parsed here just to read status.code, compared as the string
                        // "200", and is parsed again in parseAppointmentDetailResponse.
                        JSONObject jsonObject = new JSONObject(response.body());
                        JSONObject staus = jsonObject.getJSONObject("status");
                        if (staus.getString("code").equals("200")) {
                            parseAppointmentDetailResponse(response.body());
                        } else {
                            // Any other code shows the server's status message as a toast.
                            Utils.showToast(AppointmentDetailActivity.this, staus.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        showDetailError();
                    }
                } else {
                    showDetailError();
                }

                // Runs after every branch of onResponse, so the dialog closes whether parsing
                // succeeded or not.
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
     * Reveals the details layout with whatever the extras prefilled, then reports the failure in a
     * toast.
     */
    private void showDetailError() {
        progBar_appointment.setVisibility(View.GONE);
        layout_appointment_detail_details.setVisibility(View.VISIBLE);
        Toast.makeText(mContext, getString(R.string.unable_to_get_appointment_details), Toast.LENGTH_LONG).show();
    }

    /** parse response */
    private void parseAppointmentDetailResponse(String responseJSON) {
        try {
            // The spinner swap comes before parsing, so the layout is revealed even if a later
            // step throws.
            progBar_appointment.setVisibility(View.GONE);
            layout_appointment_detail_details.setVisibility(View.VISIBLE);
            JSONObject responseJSONObject = new JsonParser().verifyResponse(responseJSON);
            objAppointmentDetailSRO = new AppointmentDetailSRO(responseJSONObject);

            // Show details to user
            String patient_name = objAppointmentDetailSRO.getPatientName();
            String clinic_profile_sro_name = objAppointmentDetailSRO.getClinicProfileSRO_name();
            String _clinicNameStr = clinic_profile_sro_name != null ? clinic_profile_sro_name + "\n" : "";
            String clinic_profile_sro_city_name = objAppointmentDetailSRO.getClinicProfileSRO_cityName();
            String _cityStr = clinic_profile_sro_city_name != null ? clinic_profile_sro_city_name : "";

            String clinic_profile_sro_line1 = objAppointmentDetailSRO.getClinicProfileSRO_line1();
            String _addressStr = clinic_profile_sro_line1 != null ? clinic_profile_sro_line1 + "\n" : "";

            mName.setText(patient_name);
            mTextViewDoctorName.setText(objAppointmentDetailSRO.getDoctorName());
            // Null parts are dropped and present ones joined by newlines: name "Clinic A", a null
            // line1 and city "City B" give "Clinic A\nCity B".
            mAdress.setText(_clinicNameStr + _addressStr + _cityStr);
            // getStartTime must hold epoch milliseconds as digits; a null or non-numeric value
            // throws NumberFormatException, caught below, and the picture and button updates after
            // it are skipped.
            mDate.setText(Utils.getEEEMMddhhmma(new Date(Long.parseLong(objAppointmentDetailSRO.getStartTime()))));

            // Rechecks the cancel button against the server's start time, which can only hide it.
            setCancelVisibility(new Date(Long.parseLong(objAppointmentDetailSRO.getStartTime())));

            String doctorImagePath = objAppointmentDetailSRO.getProfilePicPath();
            // The picture is skipped when the path is null, empty or the literal text "null".
            if (doctorImagePath != null && !doctorImagePath.equalsIgnoreCase("null") && !TextUtils.isEmpty(doctorImagePath)) {
                String path = RavenUtils.getCustomImageUrl(doctorImagePath, 0, 0);
                // Picasso keeps a target only weakly, so the field holds it until the picture loads.
                doctorPicTarget = new Target() {

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {
                    }

                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        if (bitmap != null) {
                            Drawable d = new BitmapDrawable(mContext.getResources(), bitmap);
                            // setCompoundDrawables draws only with explicit bounds, so the bitmap
                            // is fitted into a 60 by 60 pixel box left of the doctor's name with
                            // 10 pixels of padding.
                            d.setBounds(0, 0, 60, 60);
                            mTextViewDoctorName.setCompoundDrawablePadding(10);
                            mTextViewDoctorName.setCompoundDrawables(d, null, null, null);
                        }
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {
                    }
                };
                Picasso.with(mContext).load(path).into(doctorPicTarget);
            }
            // The mode is reread from the response's "appointmentDetailSRO" object; optString
            // gives "" for a missing key, which routes a later cancel to the appointmentId
            // endpoint, and a missing object makes this line throw into the catch below.
            appointmentMode = responseJSONObject.optJSONObject("appointmentDetailSRO").optString("appointmentMode");
            if (appointmentMode != null && appointmentMode.equalsIgnoreCase("VID"))
                mButtondirection.setVisibility(View.GONE);

            // Statuses "CAN" and "CLD", ignoring case, hide cancel and directions and show the
            // book button; any other status hides the book button. Directions hidden earlier stay
            // hidden.
            if (!TextUtils.isEmpty(objAppointmentDetailSRO.getStatus()) && (objAppointmentDetailSRO.getStatus().equalsIgnoreCase("CAN") || objAppointmentDetailSRO.getStatus().equalsIgnoreCase("CLD"))) {
                mButtonCancel.setVisibility(View.GONE);
                mButtondirection.setVisibility(View.GONE);
                btn_bookApoointment.setVisibility(View.VISIBLE);
            } else
                btn_bookApoointment.setVisibility(View.GONE);
        }

        // If something went wrong while processing show alert to user
        catch (Exception e) {
            // The spinner was already swapped at the top, so the user sees the fields set before
            // the failure plus this toast.
            Toast.makeText(mContext, getString(R.string.unable_to_get_appointment_details), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_appointment_cancel:
                showConfirmDialog();

                break;
            case R.id.button_appointment_directions:
                // Directions need the loaded detail for the coordinates, sent as
                // "latitude,longitude", for example 18.5 and 73.8 give "18.5,73.8"; before the
                // detail loads only a toast is shown.
                if (objAppointmentDetailSRO != null) {
                    // Send an intent for Direction
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?daddr=" + objAppointmentDetailSRO.getClinicProfileSRO_latitude() + "," + objAppointmentDetailSRO.getClinicProfileSRO_longitude()));
                    startActivity(intent);
                } else
                    Toast.makeText(this, this.getString(R.string.unable_to_get_location), Toast.LENGTH_SHORT).show();

                break;
            default:
                break;
        }
    }

    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.alert));
        builder.setMessage(this.getString(R.string.are_you_sure_you_want_to_cancel_appointment));
        // Yes starts cancelAppointment before closing the dialog; No only closes it.
        builder.setPositiveButton(this.getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                try {
                    cancelAppointment();
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        builder.setNegativeButton(this.getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Before cancelling, the ids come from the loaded detail when there is one, so the server's
     * values win over the intent's, while an appointmentCode from the intent is kept over the
     * detail's.
     */
    private void cancelAppointment() {
        if (appointmentRequestDetailProgress == null) {
            appointmentRequestDetailProgress = new RequestProgressDialog(mContext, "Loading", ProgressDialog.STYLE_SPINNER);
        }

        Map<String, String> parametersMap = new ArrayMap<>();
        if (objAppointmentDetailSRO != null) {
            _appointmentId = objAppointmentDetailSRO.getAppointmentId();
            _ggCode = objAppointmentDetailSRO.getGgCode();
            _appointmentType = objAppointmentDetailSRO.getAppointmentType();
            if (appointmentCode == null) appointmentCode = objAppointmentDetailSRO.getRfAppointmentCode();
        }
        parametersMap.put("ggCode", _ggCode);
        parametersMap.put("appointmentType", _appointmentType);
        parametersMap.put("cancellationReason", "fu");

        // Shown before enqueueing and dismissed in both callbacks.
        appointmentRequestDetailProgress.show();
        Call<String> call;

        // VID appointments cancel through their own endpoint, keyed by appointmentCode, from the
        // intent or else the loaded detail. Every other mode cancels by appointmentId.
        if ("VID".equalsIgnoreCase(appointmentMode)) {
            parametersMap.put("rfAppointmentCode", appointmentCode);
            call = Valderix.getApiService().cancelVideoAppointment(parametersMap);
        } else {
            parametersMap.put("appointmentId", _appointmentId);
            call = Valderix.getApiService().cancelAppointment(parametersMap);
        }

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
				appointmentRequestDetailProgress.dismiss();
				// An unsuccessful HTTP response only closes the dialog, with no message.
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
     * Shows the status message whatever the code; only "200" deletes the local record for
     * _appointmentId, which cancelAppointment refreshed from the detail, then returns RESULT_OK to
     * the caller and finishes.
     */
    private void parseJSONResponse(String jSONObject) {

        JSONObject resObject;
        try {

            resObject = new JSONObject(jSONObject);
            String message = resObject.getJSONObject("status").optString("message");
            Utils.showToast(AppointmentDetailActivity.this, message);

            if (resObject.getJSONObject("status").optString("code").equals("200")) {
                new DBAdapter(this).removeAppointmentSRO(_appointmentId);
				new JsonParser().verifyResponse(jSONObject);
				setResult(RESULT_OK, new Intent());
				finish();
            }
        } catch (Exception e) {

        }
    }
}
