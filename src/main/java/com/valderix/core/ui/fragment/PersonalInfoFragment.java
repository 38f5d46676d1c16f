/*
 * Onboarding step that collects the user's gender and date of birth and reports them to a host
 * activity implementing OnboardingListener. Values can be pre-filled from the "dob" (epoch
 * milliseconds as a string) and "gender" arguments. The selected date lives in one Calendar that
 * both the picker and the display read. The host is notified only once both values are present: a
 * gender change requires a date on screen, and a date pick requires a chosen gender. The screen's
 * views fade in one after another when the view is created.
 */
package com.valderix.core.ui.fragment;

import android.animation.AnimatorSet;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valderix.core.utils.OnboardingListener;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentPersonalInfoBinding;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PersonalInfoFragment extends Hilt_PersonalInfoFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Opens the date picker at this date; onCreate loads it from the arguments or sets a default,
     * and onDateSet updates it.
     */
    private Calendar selectedDate = Calendar.getInstance();
    private String selectedGender;
    private OnboardingListener mListener;
    private ViewGroup container;
    /**
     * Epoch milliseconds of the chosen birth date; 0 means none yet, which keeps the date text
     * empty.
     */
    long dateOfBirth;

    public FragmentPersonalInfoBinding binding;

    @Override
    public void initializePresenter() {

    }

    @Override
    public View getFragmentLayout() {
        binding = FragmentPersonalInfoBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    public static PersonalInfoFragment getInstance(Bundle onboardingData) {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        if (onboardingData != null) {
            Bundle arguments = new Bundle();
            // Copies the caller's values into a new Bundle rather than using it as the arguments;
            // with no data the fragment has no arguments and falls back to the defaults.
            arguments.putAll(onboardingData);
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, mListener stays null, and
        // setDataAndNotifyActivity dereferences it without a check.
        if (context instanceof OnboardingListener) {
            mListener = (OnboardingListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null && getArguments().containsKey("dob")) {
            // The argument must be a decimal string; Long.parseLong throws for anything else,
            // including a null string value.
            dateOfBirth = Long.parseLong(getArguments().getString("dob"));
            selectedDate.setTimeInMillis(dateOfBirth);
        } else {
            // Month 0 is January, so the picker defaults to 1 January 1990, keeping the current
            // time of day.
            selectedDate.set(Calendar.MONTH, 0);
            selectedDate.set(Calendar.YEAR, 1990);
            selectedDate.set(Calendar.DATE, 1);
        }
        if (getArguments() != null && getArguments().containsKey("gender")) {
            selectedGender = getArguments().getString("gender");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String userName = RavenPreferences.getRegisteredUserName(getContext());
        binding.txtVwName.setText(String.format(Locale.getDefault(), getString(R.string.hi_), userName));

        if (!TextUtils.isEmpty(selectedGender)) {
            // Matching ignores case, so "MALE" checks the male button; any other value leaves both
            // buttons unchecked.
            if (selectedGender.equalsIgnoreCase("male"))
                binding.radioMale.setChecked(true);
            else if (selectedGender.equalsIgnoreCase("female"))
                binding.radioFemale.setChecked(true);
        }
        // Only a positive stored date is displayed, so a birth date at or before the 1970 epoch
        // looks unset.
        if (0 < dateOfBirth) {
            SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG);
            binding.txtVwDob.setText(sdf.format(selectedDate.getTime()));
        }
        showAllView();
        binding.txtVwDob.setOnClickListener(view1 -> onClick());
        // Listeners are attached after the pre-fill above, so setting the checked buttons there
        // does not notify the host.
        binding.radioMale.setOnCheckedChangeListener((compoundButton, b) -> onMaleChecked(b));
        binding.radioFemale.setOnCheckedChangeListener((buttonView, isChecked) -> onFemaleChecked(isChecked));
    }

    private void chooseDateAndTime() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), R.style.MyDialogTheme, this, selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE));
        datePickerDialog.setCanceledOnTouchOutside(true);
        // Blocks picking a date later than now.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    public void onClick() {
        chooseDateAndTime();
    }

    public void onMaleChecked(boolean isMaleChecked) {
        // The callback also fires on uncheck; then the gender stays as it was, but the host may
        // still be notified with it.
        if (isMaleChecked) {
            selectedGender = "Male";
        }
        // A non-empty date text means a date is known, either pre-filled or picked.
        if (!TextUtils.isEmpty(binding.txtVwDob.getText())) {
            setDataAndNotifyActivity();
        }
    }

    public void onFemaleChecked(boolean isFemaleChecked) {
        if (isFemaleChecked) {
            selectedGender = "Female";
        }
        if (!TextUtils.isEmpty(binding.txtVwDob.getText())) {
            setDataAndNotifyActivity();
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields change; the time of day already in the Calendar is kept in
        // dateOfBirth.
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, monthOfYear);
        selectedDate.set(Calendar.DATE, dayOfMonth);
        // Same long, locale-dependent format as the pre-fill in onViewCreated.
        SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG);
        binding.txtVwDob.setText(sdf.format(selectedDate.getTime()));

        dateOfBirth = selectedDate.getTimeInMillis();
        if (!TextUtils.isEmpty(selectedGender)) {
            setDataAndNotifyActivity();
        }
    }

    private void setDataAndNotifyActivity() {
        mListener.personalDataInserted(selectedGender, dateOfBirth);

    }


    private void showAllView() {
        AnimatorSet animatorSet = new AnimatorSet();
        // Each fade starts when the previous one ends, in the order listed.
        animatorSet.playSequentially(
                RavenUtils.createFadeInAnimator(binding.txtVwName),
                RavenUtils.createFadeInAnimator(binding.txtVwSubTitle),
                RavenUtils.createFadeInAnimator(binding.txtVwGender),
                RavenUtils.createFadeInAnimator(binding.radioGroup),
                RavenUtils.createFadeInAnimator(binding.vwDivider),
                RavenUtils.createFadeInAnimator(binding.txtVwDobTitle),
                RavenUtils.createFadeInAnimator(binding.txtVwDob));

        animatorSet.start();
    }
}
