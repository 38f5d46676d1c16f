/*
 * Onboarding step that collects gender and date of birth and reports both to the hosting activity
 * through OnboardingListener.personalDataInserted. Starting values come from the optional "dob"
 * argument (milliseconds as a string) and the optional "gender" argument. Without a dob, the
 * picker starts at 1 January 1990 but no date is shown. Either input reports only once the other
 * is present: a gender change reports when a date is displayed, and a picked date reports when a
 * gender is set. When the view is created, the greeting shows the registered user name and the
 * views fade in one after another.
 */
package com.valderix.core.fragment;

import android.animation.AnimatorSet;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.valderix.core.component.ApplicationComponent;
import com.valderix.core.utils.OnboardingListener;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class PersonalInfoFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    private OnboardingListener mListener;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @BindView(R.id.radioMale)
    RadioButton radioMale;

    @BindView(R.id.radioFemale)
    RadioButton radioFemale;

    @BindView(R.id.txtVwDob)
    CustomFontTextView txtVwDob;

    @BindView(R.id.txtVwDobTitle)
    CustomFontTextView txtVwDobTitle;

    @BindView(R.id.txtVwName)
    CustomFontTextView txtVwName;

    @BindView(R.id.txtVwGender)
    CustomFontTextView txtVwGender;

    @BindView(R.id.txtVwSubTitle)
    CustomFontTextView txtVwSubTitle;

    @BindView(R.id.vwDivider)
    View vwDivider;

    /**
     * Stays 0 until a date comes from the arguments or the picker; onViewCreated shows a date only
     * when this is above 0.
     */
    long dateOfBirth; // date of birth of user in milliseconds.

    private String selectedGender;
    /**
     * Sets the picker's starting date. Only year, month and day are ever changed on it, so the
     * time of day from its creation carries into dateOfBirth.
     */
    private Calendar selectedDate=Calendar.getInstance();

    /**
     * Copies extras into a new Bundle for the arguments; with null extras no arguments are set and
     * onCreate falls back to its defaults.
     */
    public static PersonalInfoFragment getInstance(Bundle extras) {
        PersonalInfoFragment personalInfoFragment = new PersonalInfoFragment();
        if(extras != null){
            Bundle bundle = new Bundle();
            bundle.putAll(extras);
            personalInfoFragment.setArguments(bundle);
        }
        return personalInfoFragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        if (activity instanceof OnboardingListener) {
            // mListener is set only when the host implements OnboardingListener, which is the only
            // route by which data leaves this fragment.
            mListener = (OnboardingListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(null!=getArguments() && getArguments().containsKey("dob")){
            // The dob value must be a numeric string; Long.parseLong throws NumberFormatException
            // for anything else.
            dateOfBirth= Long.parseLong(getArguments().getString("dob"));
            selectedDate.setTimeInMillis(dateOfBirth);
        }else{
            // Month 0 is January, so the picker opens at 1 January 1990 while dateOfBirth stays 0
            // and nothing is displayed.
            selectedDate.set(Calendar.MONTH, 0);
            selectedDate.set(Calendar.YEAR, 1990);
            selectedDate.set(Calendar.DAY_OF_MONTH, 1);
        }

        if(null!=getArguments() && getArguments().containsKey("gender")){
            selectedGender = getArguments().getString("gender");
        }
    }

    @Override
    protected void initializePresenter() {

    }

    @Override
    protected void injectComponent(ApplicationComponent applicationComponent) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String name = RavenPreferences.getRegisteredUserName(getContext());
        txtVwName.setText(String.format(Locale.getDefault(),"Hi %s!", name));
        if(!TextUtils.isEmpty(selectedGender)){
            // The match ignores case, so "male" or "MALE" checks the male button; any other value
            // leaves both buttons unchecked.
            if(selectedGender.equalsIgnoreCase("male")){
                radioMale.setChecked(true);
            }else if(selectedGender.equalsIgnoreCase("female")){
                radioFemale.setChecked(true);
            }
        }
        if(dateOfBirth>0){
            // LONG gives a localized date with the month written out, such as "January 1, 1990" in
            // US English.
            SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG);
            txtVwDob.setText(format.format(selectedDate.getTime()));
        }
        showAllView();
    }

    @Override
    int getFragmentLayout() {
        return R.layout.personal_info_layout;
    }

    private void chooseDateAndTime(){
        final DatePickerDialog dialog = new DatePickerDialog(getContext(),
                R.style.MyDialogTheme,
                this,
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));
        dialog.setCanceledOnTouchOutside(true);
        // Keeps dates after the present moment from being picked.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    @OnClick()
    public void onClick(){
        chooseDateAndTime();
    }

    @OnCheckedChanged(R.id.radioMale)
    public void onMaleChecked(boolean isChecked){
        // Unchecking also reaches this callback. selectedGender is then left unchanged, but a
        // report is still sent if a date is shown.
        if(isChecked)selectedGender="Male";
        if(!TextUtils.isEmpty(txtVwDob.getText())){
            setDataAndNotifyActivity();
        }
    }

    @OnCheckedChanged(R.id.radioFemale)
    public void onFemaleChecked(boolean isChecked){
        if(isChecked)selectedGender="Female";
        if(!TextUtils.isEmpty(txtVwDob.getText())){
            setDataAndNotifyActivity();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is 0-based, which matches Calendar.MONTH, so no adjustment is needed.
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, monthOfYear);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG);
        txtVwDob.setText(format.format(selectedDate.getTime()));
        // Saved from the calendar after the display update. If a gender was already chosen, the
        // pair is complete and is reported.
        dateOfBirth=selectedDate.getTimeInMillis();
        if(!TextUtils.isEmpty(selectedGender)){
            setDataAndNotifyActivity();
        }
    }

    private void setDataAndNotifyActivity(){
        // Sends the current gender string ("Male", "Female" or the argument value as given)
        // together with dateOfBirth in milliseconds.
        mListener.personalDataInserted(selectedGender,dateOfBirth);
    }

    private void showAllView(){
        AnimatorSet animatorSet=new AnimatorSet();
        // playSequentially starts each fade only after the previous one ends, running in order
        // from the name to the date field.
        animatorSet.playSequentially(
                RavenUtils.createFadeInAnimator(txtVwName),
                RavenUtils.createFadeInAnimator(txtVwSubTitle),
                RavenUtils.createFadeInAnimator(txtVwGender),
                RavenUtils.createFadeInAnimator(radioGroup),
                RavenUtils.createFadeInAnimator(vwDivider),
                RavenUtils.createFadeInAnimator(txtVwDobTitle),
                RavenUtils.createFadeInAnimator(txtVwDob)
        );
        animatorSet.start();
    }

}
