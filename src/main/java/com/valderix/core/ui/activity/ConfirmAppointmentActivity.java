/*
 * Lets the user pick a date, a time and, for some sources, a doctor or clinic, and then sends an
 * appointment booking request. onCreate reads the intent extras and starts a background read of
 * the self account into mPatientSRO. It then shows a yes/no confirmation dialog and fills the
 * date, time and doctor/clinic labels according to callSource. The date and time pickers both edit
 * the one shared selectedDate Calendar and reject or replace values earlier than the moment of
 * picking. The book button builds a parameter map from callSource-specific doctor and uclm values
 * plus the patient and registered contact data, then enqueues a Retrofit call that closes the
 * screen on a 2xx response.
 */
package com.valderix.core.ui.activity;

import android.app.ProgressDialog;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.BookAppointmentResponse;
import com.valderix.core.apiResponse.ClinicProfileResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityConfirmAppointmentBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both picker listeners itself, so every date and time dialog it opens reports back to
 * onDateSet and onTimeSet on this instance.
 */
public class ConfirmAppointmentActivity extends Hilt_ConfirmAppointmentActivity
        implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    /**
     * Created in onCreate before getSelfData runs; the background task checks it for null before
     * querying.
     */
    private DBAdapter dbAdapter;
    /**
     * Holds both the chosen day and the chosen time. It starts at the moment the activity is
     * created and is sent as epoch milliseconds in the startTime parameter.
     */
    private Calendar selectedDate = Calendar.getInstance();
    /**
     * Used only for source 10001; it defaults to the first entry of clinicLocationUclmMappingSROs
     * and is replaced by the doctor chooser.
     */
    private ClinicProfileResponse.ClinicLocationUclmMappingSROs selectedDoctor;
    /**
     * Stays 0 when the extra is absent. 0 matches no case in either switch, so the doctor/clinic
     * label is left unset and no doctorProfileSlug or uclmCode is added to the request.
     */
    private int callSource;

    private MinDoctorProfileSRO userProfile;
    /**
     * Either comes in as an extra or, for source 10002, is overwritten by the first or the chosen
     * list entry; sources 10002 and 10004 read its uclm code when booking.
     */
    private ClinicLocationMapping clinicLocationMapping;
    private RequestProgressDialog bookAppointmentProgress;

    private List<ClinicLocationMapping> clinicLocationMappingList;
    private List<ClinicProfileResponse.ClinicLocationUclmMappingSROs> clinicLocationUclmMappingSROs;
    /**
     * Written on the background executor and read on the UI thread; volatile makes the write
     * visible there. A later getSelfData run may replace an earlier value.
     */
    private volatile SubAccountSRO mPatientSRO;
    public ActivityConfirmAppointmentBinding binding;

    @Override
    protected View getMainLayout() {
        // Assigns binding as a side effect, so binding stays null until this has run.
        binding = ActivityConfirmAppointmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before getSelfData, whose background task skips the query when the adapter is
        // null.
        dbAdapter = new DBAdapter(this);

        // Assumes the launching intent carries extras. It must run before setUpUiElements, which
        // reads callSource and the lists set here.
        setDataFromExtras();

        // Runs on a background executor, so mPatientSRO is filled later. It stays null if no
        // account is returned or the query throws, and booking then only reads it again.
        getSelfData();

        // Created once and reused for every booking attempt; both network callbacks dismiss it.
        bookAppointmentProgress = new RequestProgressDialog(this, getString(R.string.booking_appointment), ProgressDialog.STYLE_SPINNER);

        // "Yes" fades in the bottom options, and "No" closes the screen without booking.
        showAppointmentConfirmationDialog();

        setUpUiElements();

        // Each listener hands its view to onClick, which dispatches on the view id.
        binding.txtVwDate.setOnClickListener(v -> onClick(binding.txtVwDate));
        binding.txtVwTime.setOnClickListener(v -> onClick(binding.txtVwTime));
        binding.txtVwDocClinic.setOnClickListener(v -> onClick(binding.txtVwDocClinic));
        binding.btnBookAppointment.setOnClickListener(v -> onClick(binding.btnBookAppointment));
    }

    /**
     * Each value is read only when its key is present, so a missing extra leaves the field at 0 or
     * null. The casts trust the sender to have stored these exact types.
     */
    private void setDataFromExtras() {
        Bundle bundle = getIntent().getExtras();

        if (bundle.containsKey("call_source")) {
            callSource = bundle.getInt("call_source", -1);
        }

        if (bundle.containsKey("clinicLocationUclmMappingSROs")) {
            clinicLocationUclmMappingSROs = (List<ClinicProfileResponse.ClinicLocationUclmMappingSROs>) bundle.getSerializable("clinicLocationUclmMappingSROs");
        }

        if (bundle.containsKey("clinicLocationMappingList")) {
            clinicLocationMappingList = (List<ClinicLocationMapping>) bundle.getSerializable("clinicLocationMappingList");
        }

        if (bundle.containsKey("userProfile")) {
            userProfile = (MinDoctorProfileSRO) bundle.getSerializable("userProfile");
        }

        if (bundle.containsKey("clinicLocationMapping")) {
            clinicLocationMapping = (ClinicLocationMapping) bundle.getSerializable("clinicLocationMapping");
        }

    }

    private void setUpUiElements() {

        DateFormat dateFormatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM);
        // Both labels format the current selectedDate in the default locale: a MEDIUM date and a
        // SHORT time.
        binding.txtVwDate.setText(dateFormatter.format(selectedDate.getTime()));

        DateFormat timeFormatter = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT);
        binding.txtVwTime.setText(timeFormatter.format(selectedDate.getTime()));

        // Sources 10001 and 10002 preselect the first list entry and strip the label's icons when
        // the list holds exactly one entry. Sources 10003, 10005 and 10004 show one fixed doctor
        // or clinic with the icons removed. For example, two clinics under 10002 leave the first
        // clinic shown and the icons in place.
        switch (callSource) {
            case 10001:
                if (clinicLocationUclmMappingSROs != null && clinicLocationUclmMappingSROs.size() > 0) {
                    selectedDoctor = clinicLocationUclmMappingSROs.get(0);
                    binding.txtVwDocClinic.setText(String.format("%s %s", selectedDoctor.namePrefix, selectedDoctor.name));
                    binding.txtVwHintDocClinic.setText("Select Doctor");

                    if (clinicLocationUclmMappingSROs.size() == 1) {
                        binding.txtVwDocClinic.setClickable(false);
                        binding.txtVwDocClinic.setCompoundDrawables(null, null, null, null);
                    }

                }

                break;

            case 10002:
                if (clinicLocationMappingList != null && clinicLocationMappingList.size() > 0) {
                    clinicLocationMapping = clinicLocationMappingList.get(0);
                    binding.txtVwDocClinic.setText(clinicLocationMapping.getClinicProfileSRO().name);
                    binding.txtVwHintDocClinic.setText(getString(R.string.select_clinic));

                    if (clinicLocationMappingList.size() == 1) {
                        binding.txtVwDocClinic.setClickable(false);
                        binding.txtVwDocClinic.setCompoundDrawables(null, null, null, null);
                    }
                }
                break;

            case 10003:
            case 10005:
                if (userProfile != null) {
                    binding.txtVwDocClinic.setText(String.format("%s %s", userProfile.getNamePrefix(), userProfile.getDoctorName()));
                    binding.txtVwHintDocClinic.setText(getString(R.string.select_doctor));

                    binding.txtVwDocClinic.setClickable(false);
                    binding.txtVwDocClinic.setCompoundDrawables(null, null, null, null);
                }

                break;

            case 10004:
                if (clinicLocationMapping != null) {
                    binding.txtVwDocClinic.setText(clinicLocationMapping.getClinicProfileSRO().name);
                    binding.txtVwDocClinic.setClickable(false);
                    binding.txtVwDocClinic.setCompoundDrawables(null, null, null, null);

                }
                break;
        }
    }

    /**
     * Takes the first account returned by getAccountByRelation(false) and stores it in
     * mPatientSRO. An empty list, a null list or an exception leaves the field as it was; the
     * exception is only printed.
     */
    private void getSelfData() {
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            try {
                if (dbAdapter != null) {
                    ArrayList<SubAccountSRO> subAccountList = dbAdapter.getAccountByRelation(false);
                    if (subAccountList != null && subAccountList.size() > 0) {
                        mPatientSRO = subAccountList.get(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void showAppointmentConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

        builder.setMessage(getString(R.string.were_you_available_to_book_appointment_for_doctor))
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Animates the bottom options to full opacity.
                        binding.lnrLytBottomOptions.animate().alpha(1);
                    }
                })
                .setNegativeButton(getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                                // Closes the screen, so no booking is made when the user answers
                                // no.
                                ConfirmAppointmentActivity.this.finish();
                            }
                        });

        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        // The window animation is set before show so that it applies to the dialog's entrance.
        window.getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        dialog.show();

    }

    private void chooseTime() {

        // Opens at the hour and minute already in selectedDate; false selects 12-hour mode.
        TimePickerDialog timePicker = new TimePickerDialog(this, this, selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE), false);
        timePicker.show();

    }

    /**
     * Limits the pickable days to the span from now up to four weeks ahead. For example, opened on
     * the 1st of a 30-day month, the last pickable day is the 29th.
     */
    private void chooseDate() {

        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.WEEK_OF_YEAR, 4);

        DatePickerDialog datePicker = new DatePickerDialog(this, R.style.MyDialogTheme, this, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        datePicker.setCanceledOnTouchOutside(true);
        // The minimum is the current instant, so days before today are disabled.
        datePicker.getDatePicker().setMinDate(System.currentTimeMillis());
        datePicker.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        datePicker.show();

    }

    /**
     * Only sources 10001 and 10002 open a chooser. Other sources ignore the tap.
     */
    private void chooseDoctorOrClinic() {

        switch (callSource) {

            case 10001:
                showDoctorChooser();
                break;

            case 10002:
                showClinicChooser();
                break;

        }


    }

    /**
     * Names are built in list order, so the tapped index maps back to the same entry of
     * clinicLocationMappingList.
     */
    private void showClinicChooser() {
        String[] clinicArray = new String[clinicLocationMappingList.size()];
        int size = clinicArray.length;

        for (int i = 0; i < size; i++) {
            clinicArray[i] = clinicLocationMappingList.get(i).getClinicProfileSRO().name;
        }

        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(ConfirmAppointmentActivity.this);
        alertDialog.setTitle(getString(R.string.select_clinic));
        alertDialog.setItems(clinicArray, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Replaces the mapping that setRequestParamBasedOnSource reads for source 10002.
                clinicLocationMapping = clinicLocationMappingList.get(which);
                binding.txtVwDocClinic.setText(clinicLocationMapping.getClinicProfileSRO().name);
            }
        });
        alertDialog.show();

    }

    /**
     * Labels use the "prefix name" form from setUpUiElements, in list order, so the tapped index
     * picks the matching entry.
     */
    private void showDoctorChooser() {
        String[] doctorsArray = new String[clinicLocationUclmMappingSROs.size()];
        int size = doctorsArray.length;
        for (int i = 0; i < size; i++) {
            doctorsArray[i] = String.format("%s %s", clinicLocationUclmMappingSROs.get(i).namePrefix, clinicLocationUclmMappingSROs.get(i).name);
        }

        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(ConfirmAppointmentActivity.this);
        alertDialog.setTitle(getString(R.string.select_doctor));
        alertDialog.setItems(doctorsArray, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The doctor stored here supplies the slug and uclm code for source 10001.
                selectedDoctor = clinicLocationUclmMappingSROs.get(which);
                binding.txtVwDocClinic.setText(String.format("%s %s", selectedDoctor.namePrefix, selectedDoctor.name));
            }
        });
        alertDialog.show();

    }

    /**
     * Builds the booking request from selectedDate, the chosen doctor or clinic and the self
     * account. Until mPatientSRO is set, a tap only reads the account again.
     */
    private void hitAdiToBookAppointment() {

        // Reads the volatile field once so the null check and the later uses see the same account,
        // even if the background task writes again in between.
        SubAccountSRO patient = mPatientSRO;
        if (patient == null) {
            // Starts another account read and returns without sending a request; the user must tap
            // again once it has finished.
            getSelfData();
            return;
        }

        Map<String, String> params = new ArrayMap<>();

        // Adds the source-specific keys first; the keys below are the same for every source.
        setRequestParamBasedOnSource(params);

        params.put("startTime", String.valueOf(selectedDate.getTimeInMillis()));
        params.put("patientName", patient.name);
        params.put("pageType", "MA-PPV");
        // Joins the country code and the number with no separator, for example "+91" and
        // "9876543210" give "+919876543210". The key is skipped only when the joined string is
        // empty.
        String contactNo = String.format("%s%s", AppPreferences.getRegisteredCountryCode(this), AppPreferences.getRegisteredMobileNumber(this));

        if (!TextUtils.isEmpty(contactNo)) {
            params.put("patientContact", contactNo);
        }

        String email = AppPreferences.getRegisteredEmailID(this);
        if (!TextUtils.isEmpty(email)) {
            params.put("email", email);
        }

        params.put("gender", patient.gender);
        // Every request books for the self account, matching the account that getSelfData loads.
        params.put("relation", "Self");
        params.put("source", "MA-PCA");

        // Shown before the call is enqueued, so it covers the whole network round trip.
        bookAppointmentProgress.show();

        // Retrofit runs the request asynchronously and delivers these callbacks on the main
        // thread, so the callbacks may touch the views.
        Valderix.getLoganConverterApiService().confirmAppointment(params).enqueue(new Callback<BookAppointmentResponse>() {
            @Override
            public void onResponse(Call<BookAppointmentResponse> call, Response<BookAppointmentResponse> response) {
                // Any response dismisses the progress. A 2xx one toasts the server's status message
                // and closes the screen. Any other status toasts a message of its own.
                if (bookAppointmentProgress != null && bookAppointmentProgress.isShowing()) {
                    bookAppointmentProgress.dismiss();
                }
                if (response.isSuccessful()) {
                    BookAppointmentResponse bookResponse = response.body();
                    // Shows the status message from the response body.
                    RavenUtils.showToast(ConfirmAppointmentActivity.this, bookResponse.getStatus().getMessage());

                    ConfirmAppointmentActivity.this.finish();
                } else {
                    RavenUtils.showToast(ConfirmAppointmentActivity.this, "Unable to book appointment. Please try again.");
                }
            }

            @Override
            public void onFailure(Call<BookAppointmentResponse> call, Throwable t) {
                // A transport failure only logs and dismisses the progress; the screen stays open,
                // so the user can tap book again.
                ValderixLogger.d("onFailure");
                if (bookAppointmentProgress != null && bookAppointmentProgress.isShowing()) {
                    bookAppointmentProgress.dismiss();
                }
            }
        });

    }

    /**
     * Source 10001 takes both values from selectedDoctor. Sources 10002 and 10004 pair
     * userProfile's username with the clinic mapping's uclm code. Sources 10003 and 10005 take
     * both values from userProfile. Any other source adds neither key.
     */
    private void setRequestParamBasedOnSource(Map<String, String> params) {

        switch (callSource) {

            case 10001:
                params.put("doctorProfileSlug", selectedDoctor.username);
                params.put("uclmCode", selectedDoctor.uclmCode);
                break;

            case 10002:
                params.put("doctorProfileSlug", userProfile.getUsername());
                params.put("uclmCode", clinicLocationMapping.getUclmSRO().getUclmCode());
                break;

            case 10003:
            case 10005:
                params.put("doctorProfileSlug", userProfile.getUsername());
                params.put("uclmCode", userProfile.getUclmCode());
                break;

            case 10004:
                params.put("doctorProfileSlug", userProfile.getUsername());
                params.put("uclmCode", clinicLocationMapping.getUclmSRO().getUclmCode());
                break;

        }

    }

    @Override
    public void initializePresenter() {
    }

    /**
     * Handles the four clickable views set up in onCreate and ignores any other id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtVw_date:
                chooseDate();
                break;

            case R.id.txtVw_time:
                chooseTime();
                break;

            case R.id.txtVw_doc_clinic:
                chooseDoctorOrClinic();
                break;

            case R.id.btn_bookAppointment:
                hitAdiToBookAppointment();
                break;
        }
    }


    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // Only the date fields change. The hour and minute picked earlier are kept unless that
        // would lie in the past, in which case the current time is used.
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, monthOfYear);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // For example, with 09:00 stored and the time now 14:30, picking today moves selectedDate
        // to now, seconds included. The time label is refreshed only in this branch.
        if (selectedDate.getTimeInMillis() < System.currentTimeMillis()) {
            selectedDate.setTimeInMillis(System.currentTimeMillis());
            DateFormat timeFormatter = (SimpleDateFormat) DateFormat.getTimeInstance(SimpleDateFormat.SHORT);
            binding.txtVwTime.setText(timeFormatter.format(selectedDate.getTime()));
        }
        DateFormat dateFormatter = (SimpleDateFormat) DateFormat.getDateInstance(SimpleDateFormat.MEDIUM);
        binding.txtVwDate.setText(dateFormatter.format(selectedDate.getTime()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

        // Saved so that a pick lying in the past can be undone. For example, with today selected
        // and the time now 14:30, picking 13:00 restores the previous value and shows a toast,
        // while picking 15:00 is kept.
        long previousTime = selectedDate.getTimeInMillis();
        selectedDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
        selectedDate.set(Calendar.MINUTE, minute);

        if (selectedDate.getTimeInMillis() < System.currentTimeMillis()) {
            selectedDate.setTimeInMillis(previousTime);
            RavenUtils.showToast(this, getString(R.string.selected_time_can_not_be_less_than_current_time));
        } else {
            DateFormat timeFormatter = (SimpleDateFormat) DateFormat.getTimeInstance(SimpleDateFormat.SHORT);
            binding.txtVwTime.setText(timeFormatter.format(selectedDate.getTime()));
        }

    }
}
