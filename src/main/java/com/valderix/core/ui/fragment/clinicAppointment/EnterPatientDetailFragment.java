/*
 * Collects the patient details for a clinic appointment made for the user's own account. It
 * prefills name, gender, date of birth, mobile and email, and lets the user edit them. onCreate
 * reads the chosen slot time and an optional corpCode from the arguments. onViewCreated shows that
 * slot, wires the gender radio group, the date-of-birth picker and the change link, and then
 * starts getSelfData. getSelfData reads the account on a background executor and posts
 * loadUserProfile to the main thread. The birthdate Calendar is shared by the prefill, the
 * picker's starting date and onDateSet, and the host reads the results through the getters.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;

import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.activity.BookAppointmentActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentPatientDetailBinding;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Acts as the date picker's listener, so onDateSet receives the date the user picks.
 */
public class EnterPatientDetailFragment extends Hilt_EnterPatientDetailFragment
        implements DatePickerDialog.OnDateSetListener {

    private SubAccountSRO mPatientSRO;
    /**
     * Starts at the current date and time, so the picker opens on today until a stored or picked
     * birth date replaces it. onDateSet changes only the year, month and day, so the time of day
     * is kept.
     */
    private Calendar birthdate = Calendar.getInstance();
    private DBAdapter dbAdapter;
    /**
     * Holds the stored profile's gender as given, or "male"/"female" from the radio group; stays
     * null until either runs, so getGender can return null.
     */
    private String gender;
    public FragmentPatientDetailBinding binding;
    IBookAppointmentListener appointmentListener;
    /**
     * Slot time in epoch milliseconds from the "selectedDateTime" argument; 0 when the key is
     * absent.
     */
    long selectedDateTime;
    /**
     * Kept from onCreateView so that getFragmentLayout can inflate the binding against this
     * parent.
     */
    private ViewGroup container;
    private String corpCode = null;

    public EnterPatientDetailFragment() {
    }

    public static EnterPatientDetailFragment newInstance(Bundle args) {

        EnterPatientDetailFragment enterPatientDetailFragment = new EnterPatientDetailFragment();
        enterPatientDetailFragment.setArguments(args);
        return enterPatientDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // corpCode stays null unless the arguments carry that key.
        if (getArguments() != null && getArguments().containsKey("corpCode")) {
            corpCode = getArguments().getString("corpCode");
        }
        selectedDateTime = getArguments().getLong("selectedDateTime", 0);
        dbAdapter = new DBAdapter(getContext());
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the super call, so the container is already set if getFragmentLayout
        // runs during it; inflation uses attachToRoot false.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public View getFragmentLayout() {
        binding = FragmentPatientDetailBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
    }

    public void setAppointmentListener(IBookAppointmentListener appointmentListener) {
        this.appointmentListener = appointmentListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Only the two known button ids change gender; any other id keeps the previous value.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rdBtn_male) {
                gender = "male";
            } else if (checkedId == R.id.rdBtn_female) {
                gender = "female";
            }

            // Gender is sent to analytics only after the profile has loaded and is not a relative;
            // before getSelfData finishes, mPatientSRO is null and nothing is sent.
            if (mPatientSRO != null && !mPatientSRO.isRelative)
                AnalyticsManager.setUserAttributes(null, null, gender);
        });

        binding.txtVwAppointmentDateTime.setText(getFormattedTime(getContext(), selectedDateTime));

        // The prefill starts after the listeners are set, so the radio checks made in
        // loadUserProfile also run the gender listener above.
        getSelfData();
        binding.editTextDateOfBirth.setOnClickListener(v -> onDateOfBirthClick());
        binding.txtVwChange.setOnClickListener(v -> onChangeClick());
    }

    /**
     * Builds "<weekday>, <locale medium date> at <h:mm AM/PM>"; for example, 14:05 becomes the
     * time part "2:05 PM". Only the time part is uppercased.
     */
    public CharSequence getFormattedTime(Context context, long time) {
        Date date = new Date(time);
        String day = new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
        day = String.format("%s,", day);
        SpannableString dayString = new SpannableString(day);
        // getDateInstance with no arguments uses the default locale's medium style; the cast
        // assumes that style is a SimpleDateFormat.
        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        String dateString = dateFormat.format(date);
        SpannableString dateSpannableString = new SpannableString(dateString);
        SpannableString atTextSpannableString = new SpannableString("at");
        String timeString = new SimpleDateFormat("h:mm a", Locale.getDefault()).format(date);
        // Uppercasing and then rewriting a trailing "A.M." or "P.M." turns dotted markers such as
        // "2:05 p.m." into "2:05 PM". Other markers are only uppercased.
        timeString = timeString.toUpperCase();
        if (timeString.endsWith("A.M.")) {
            timeString = timeString.replace("A.M.", "AM");
        } else if (timeString.endsWith("P.M.")) {
            timeString = timeString.replace("P.M.", "PM");
        }
        SpannableString timeSpannableString = new SpannableString(timeString);
        return TextUtils.concat(dayString, " ", dateSpannableString, " ", atTextSpannableString, " ", timeSpannableString);
    }

    private void getSelfData() {
        // The database read runs off the main thread, and the views are touched only through the
        // main-looper post.
        DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> {
            try {
                if (dbAdapter != null) {
                    // The first row returned for the false relation flag becomes the patient. A
                    // null or empty list leaves the form unfilled.
                    ArrayList<SubAccountSRO> family = dbAdapter.getAccountByRelation(false);
                    if (family != null && family.size() > 0) {
                        mPatientSRO = family.get(0);
                        new Handler(Looper.getMainLooper()).post(this::loadUserProfile);
                    }
                }
            } catch (Exception e) {
                // A failed read is only printed, and the form stays unfilled.
                e.printStackTrace();
            }
        });
    }

    private void loadUserProfile() {
        // The post can arrive after the fragment is detached or hidden. In that case nothing is
        // filled and the load is not retried.
        if (!isAdded() || !isVisible() || mPatientSRO == null) {
            return;
        }
        if (!TextUtils.isEmpty(mPatientSRO.name)) {
            binding.edtTxtName.setText(mPatientSRO.name);
            binding.edtTxtName.setSelection(mPatientSRO.name.length() - 1);
        }

        if (!TextUtils.isEmpty(mPatientSRO.gender)) {
            gender = mPatientSRO.gender;
            // setChecked runs the radio listener, which replaces the stored casing with lowercase
            // "male" or "female" when the button state changes.
            if (gender.equalsIgnoreCase("male")) {
                binding.rdBtnMale.setChecked(true);
            } else if (gender.equalsIgnoreCase("female")) {
                binding.rdBtnFemale.setChecked(true);
            }
        }

        // dateOfBirth holds epoch milliseconds as a string, and "0" means unset. A non-numeric
        // value makes Long.parseLong throw here, on the main thread.
        if (!TextUtils.isEmpty(mPatientSRO.dateOfBirth) && !mPatientSRO.dateOfBirth.equalsIgnoreCase("0")) {
            birthdate.setTimeInMillis(Long.parseLong(mPatientSRO.dateOfBirth));
            SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
            // Fades the hint label to full opacity so it shows above the filled date.
            binding.txtVwHintDateOfBirth.animate().alpha(1);
            binding.editTextDateOfBirth.setText(dateFormat.format(birthdate.getTime()));
        }

        // Mobile and email are filled only when the field is empty, so text the user has entered
        // is not overwritten. Country code and number are joined with no separator.
        if (TextUtils.isEmpty(binding.edtTxtMobile.getText().toString())) {
            final String mobileConCat = String.format("%s%s",
                    AppPreferences.getRegisteredCountryCode(getContext()),
                    AppPreferences.getRegisteredMobileNumber(getContext()));
            binding.edtTxtMobile.setText(mobileConCat);
        }

        String email = AppPreferences.getRegisteredEmailID(getContext());
        if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(binding.edtTxtEmail
                .getText().toString())) {
            binding.edtTxtEmail.setText(email);
        }
    }

    public void onDateOfBirthClick() {
        // The picker opens on the current birthdate value.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.MyDialogTheme, this, birthdate.get(Calendar.YEAR)
                , birthdate.get(Calendar.MONTH), birthdate.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setCanceledOnTouchOutside(true);
        // Capping at the current time stops future birth dates.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Returns "" before the view exists; otherwise returns the trimmed text.
     */
    public String getName() {
        if (binding == null || binding.edtTxtName.getText() == null) {
            return "";
        }
        return binding.edtTxtName.getText().toString().trim();
    }

    public String getMobile() {
        if (binding == null || binding.edtTxtMobile.getText() == null) {
            return "";
        }
        return binding.edtTxtMobile.getText().toString().trim();
    }

    /**
     * May be null if no gender was stored and none was picked.
     */
    public String getGender() {
        return gender;
    }

    public void onChangeClick(){
        // The event is posted before the back press leaves this screen.
        EventBus.getDefault().post(new BookAppointmentActivity.EventChangeTapped());
        getActivity().onBackPressed();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        // DatePicker months are zero-based like Calendar.MONTH, so month is stored unchanged.
        birthdate.set(Calendar.YEAR, year);
        birthdate.set(Calendar.MONTH, month);
        birthdate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat dateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        binding.txtVwHintDateOfBirth.animate().alpha(1);
        binding.editTextDateOfBirth.setText(dateFormat.format(birthdate.getTime()));
    }

    /**
     * Returns the trimmed email text, or "" when the binding or text is missing.
     */
    public String getEmail() {
        if (binding == null ||
                binding.edtTxtName == null ||
                binding.edtTxtEmail.getText() == null) {
            return "";
        }

        return binding.edtTxtEmail.getText().toString().trim();
    }

    /**
     * Always "Self", matching the user's own account loaded by getSelfData.
     */
    public String getRelation() {
        return "Self";
    }
}
