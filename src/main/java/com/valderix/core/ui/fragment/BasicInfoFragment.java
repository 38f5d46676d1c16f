/*
 * Shows and edits one account's basic profile: gender, address, height, weight, date of birth,
 * city, locality, mobile number and blood group. onCreate reads the account from the arguments.
 * onCreateView binds the views and wires the listeners through initView, which ends in
 * setUpCityLocality. onViewCreated then fills the fields from the account. Each listener and
 * picker callback writes its edit straight into the shared mAccountSRO, except blood group, which
 * is saved to the local database. Locality suggestions come from a network call keyed by the
 * chosen city id, with an "Others" entry appended.
 */
package com.valderix.core.ui.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.LocalitySyncResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.BloodGroupSRO;
import com.valderix.core.object.CityCodes;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.activity.BloodGroupSelectActivity;
import com.valderix.core.ui.dialog.StringPickerDialog;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class BasicInfoFragment extends Hilt_BasicInfoFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Listeners below write every edit into this object in place. It is public, so the edited
     * values can be read from outside the fragment.
     */
    public SubAccountSRO mAccountSRO;
    /**
     * Set only when the male or female button is checked. Any other checked id leaves the previous
     * value, which is null at first, and that value is still copied into the account.
     */
    private String gender;

    private RadioButton rdBtn_male;
    private RadioButton rdBtn_female;
    /**
     * Checked when no gender is stored, so neither real option appears selected.
     */
    private RadioButton rdBtn_dummy;
    private CustomFontTextView editText_dateOfBirth;
    private CustomFontTextView editText_height;
    private CustomFontTextView editText_weight;
    private CustomFontTextView editText_bloodGrp;

    private EditText editText_address;
    private AutoCompleteTextView edtTxt_city;
    private AutoCompleteTextView edtTxt_locality;

    private CustomFontTextView txtVw_hintCity;
    private CustomFontTextView txtVw_hintDateOfBirth;
    private CustomFontTextView txtVw_hintheight;
    private CustomFontTextView txtVw_hintWeight;
    private CustomFontTextView txtVw_hintbloodGrp;
    private CustomFontTextView txtVw_hintLocality;
    private CustomFontTextView txtVw_hintMobile;
    private CustomFontTextView txtVw_mobile;


    /**
     * Starts at the current moment and is overwritten by a stored birth date. It seeds the date
     * picker and keeps its time of day across onDateSet.
     */
    private Calendar selectedDate = Calendar.getInstance();
    /**
     * One flag shared by the date, weight and height pickers, so only one of those dialogs opens
     * at a time. Each dialog's dismiss listener clears it.
     */
    private boolean isDatePickerShown;

    private DBAdapter dbAdapter;

    private Context mContext;

    private ArrayAdapter mLocalityAdapter;
    /**
     * The same list instance wrapped by the locality adapters. getLocalities refills it in place,
     * and getLocalityId scans it.
     */
    private ArrayList<LocalitySyncResponse.LocalityDtos> mLocalityList = new ArrayList<>();
    /**
     * Holds -1 after a city change, 0 when a typed name matches no locality, otherwise the matched
     * id.
     */
    private int mLocalityID;
    private int mCityID;

    private ArrayList<CityCodes> mCityList = new ArrayList<>();
    ArrayAdapter<CityCodes> mCityAdapter;

    /**
     * Loaded from the database only for non-relatives, and replaced by a result from the selection
     * activity.
     */
    public BloodGroupSRO bloodGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();

        dbAdapter = new DBAdapter(getActivity());
        // The fragment must be created with arguments holding a parcelable under "accountSRO",
        // because every later step dereferences mAccountSRO.
        mAccountSRO = getArguments().getParcelable("accountSRO");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_basic_info, container, false);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after initView, so the text watchers are already attached and every setText here
        // also fires them.
        loadDataIntoUi();
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Each field is filled only when its stored value is non-empty and not the literal string
     * "null". Checking a radio button here fires the gender listener, so a stored "male" is
     * written back as "Male".
     */
    private void loadDataIntoUi() {
        // Load and set the gender data by checking the particular radio button.
        if (!TextUtils.isEmpty(mAccountSRO.gender) && !mAccountSRO.gender.equalsIgnoreCase("null")) {
            // Any other non-empty value, compared case-insensitively, checks the female button.
            if (mAccountSRO.gender.equalsIgnoreCase("male")) {
                rdBtn_male.setChecked(true);
            } else {
                rdBtn_female.setChecked(true);
            }
        } else {
            // This also fires the group listener, which copies the current gender field into the
            // account.
            rdBtn_dummy.setChecked(true);
        }

        // Load and set the address data
        if (!TextUtils.isEmpty(mAccountSRO.line1) && !mAccountSRO.line1.equalsIgnoreCase("null")) {
            editText_address.setText(mAccountSRO.line1);
        }
        // Load and set the height data
        if (!TextUtils.isEmpty(mAccountSRO.height) && !mAccountSRO.height.equalsIgnoreCase("null")) {
            // A stored height such as "5.7" becomes 5'7" and is matched by substring. The first
            // HEIGHTS_ARRAY entry containing it is shown, which reverses the format chooseHeight
            // saves.
            String heightValWithFeet = mAccountSRO.height.replace(".", "'") + '\"';

            for (int i = 0; i < RavenUtils.HEIGHTS_ARRAY.length; i++) {
                if (RavenUtils.HEIGHTS_ARRAY[i].contains(heightValWithFeet)) {
                    txtVw_hintheight.animate().alpha(1);
                    editText_height.setText(RavenUtils.HEIGHTS_ARRAY[i]);
                    break;
                }
            }
        }
        // Load and set the weight data
        if (!TextUtils.isEmpty(mAccountSRO.weight) && !mAccountSRO.weight.equalsIgnoreCase("null")) {
            String weight = mAccountSRO.weight;
            // The decimal part is dropped, so "72.5" is looked up as an entry containing "72 kg".
            if (weight.contains(".")) {
                weight = weight.substring(0, mAccountSRO.weight.indexOf("."));
            }
            for (int i = 0; i < RavenUtils.WEIGHTS_ARRAY.length; i++) {
                if (RavenUtils.WEIGHTS_ARRAY[i].contains(weight + " kg")) {
                    txtVw_hintWeight.animate().alpha(1);
                    editText_weight.setText(RavenUtils.WEIGHTS_ARRAY[i]);
                    break;
                }
            }
        }
        // Load and set the dob
        if (!TextUtils.isEmpty(mAccountSRO.dateOfBirth) && !mAccountSRO.dateOfBirth.equalsIgnoreCase("null") && !mAccountSRO.dateOfBirth.equalsIgnoreCase("0")) {
            // The stored date must be a numeric epoch-millisecond string; "0" is treated as unset.
            // Loading it into selectedDate also makes the picker open on that date.
            selectedDate.setTimeInMillis(Long.parseLong(mAccountSRO.dateOfBirth));
            // The default locale's date format renders the date for display only.
            SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateInstance();
            txtVw_hintDateOfBirth.animate().alpha(1);
            editText_dateOfBirth.setText(sdf.format(selectedDate.getTime()));
        }

        // load and set the city
        if (!TextUtils.isEmpty(mAccountSRO.city) && !mAccountSRO.city.equalsIgnoreCase("null")
                && (mAccountSRO.cityId > 0 || AppPreferences.getCitySlectionType(mContext) == 2)) {
            txtVw_hintCity.animate().alpha(1);
            // The city watcher empties the locality box on this setText, so the locality has to be
            // set after the city.
            edtTxt_city.setText(mAccountSRO.city);
        }

        // load and set the locality
        if (!TextUtils.isEmpty(mAccountSRO.localityName) && !mAccountSRO.localityName.equalsIgnoreCase("null")) {
            edtTxt_locality.setText(mAccountSRO.localityName);
            txtVw_hintLocality.animate().alpha(1);
        }
        // hide the blood group when user is adding the relative.
        if (mAccountSRO.isRelative) {
            editText_bloodGrp.setVisibility(View.GONE);
            txtVw_hintMobile.setVisibility(View.GONE);
            txtVw_mobile.setVisibility(View.GONE);
            txtVw_hintbloodGrp.setVisibility(View.GONE);
        }
        // load and set the blood group
        else {
            bloodGroup = dbAdapter.getBloodGroupSRO();
            if (bloodGroup != null && !TextUtils.isEmpty(bloodGroup.getBloodGroupValue()) && !bloodGroup.getBloodGroupValue().equalsIgnoreCase("null")) {
                editText_bloodGrp.setText(bloodGroup.getBloodGroupValue());
                txtVw_hintbloodGrp.animate().alpha(1);
            }
            // The registered country code and mobile number from preferences, joined by a space.
            txtVw_mobile.setText(String.format("%s %s", AppPreferences.getRegisteredCountryCode(getContext()), AppPreferences.getRegisteredMobileNumber(getContext())));
        }
    }


    /**
     * Binds the views, attaches all listeners, loads the city suggestions, then applies the city
     * and locality setup. The listeners dereference mAccountSRO, so onCreate must already have
     * run.
     */
    private void initView(View rootView) {

        RadioGroup radioGrp_gender = rootView.findViewById(R.id.radioGroup);
        editText_dateOfBirth = rootView.findViewById(R.id.editText_dateOfBirth);
        editText_height = rootView.findViewById(R.id.editText_height);
        editText_weight = rootView.findViewById(R.id.editText_weight);
        editText_bloodGrp = rootView.findViewById(R.id.editText_bloodGrp);

        editText_address = rootView.findViewById(R.id.editText_address);
        edtTxt_locality = rootView.findViewById(R.id.edtTxt_locality);
        edtTxt_city = rootView.findViewById(R.id.edtTxt_city);

        rdBtn_male = rootView.findViewById(R.id.rdBtn_male);
        rdBtn_female = rootView.findViewById(R.id.rdBtn_female);
        rdBtn_dummy = rootView.findViewById(R.id.rdBtn_dummy);

        txtVw_hintCity = rootView.findViewById(R.id.txtVw_hintCity);
        txtVw_hintDateOfBirth = rootView.findViewById(R.id.txtVw_hintDateOfBirth);
        txtVw_hintheight = rootView.findViewById(R.id.txtVw_hintheight);
        txtVw_hintWeight = rootView.findViewById(R.id.txtVw_hintWeight);
        txtVw_hintbloodGrp = rootView.findViewById(R.id.txtVw_hintbloodGrp);
        txtVw_hintLocality = rootView.findViewById(R.id.txtVw_hintLocality);
        txtVw_hintMobile = rootView.findViewById(R.id.txtVw_hintMobile);
        txtVw_mobile = rootView.findViewById(R.id.txtVw_mobile);


        // A tap while any of the three picker dialogs is open is ignored until that dialog is
        // dismissed.
        editText_dateOfBirth.setOnClickListener(v -> {
            if (!isDatePickerShown) {
                isDatePickerShown = true;
                chooseDateAndTime();
            }
        });

        editText_weight.setOnClickListener(v -> {
            if (!isDatePickerShown) {
                isDatePickerShown = true;
                chooseWeight();
            }
        });

        editText_height.setOnClickListener(v -> {
            if (!isDatePickerShown) {
                isDatePickerShown = true;
                chooseHeight();
            }
        });

        editText_bloodGrp.setOnClickListener(v -> {
            Intent bloodGroupIntent = new Intent(getActivity(), BloodGroupSelectActivity.class);
            if (bloodGroup != null && !TextUtils.isEmpty(bloodGroup.getBloodGroupValue())) {
                bloodGroupIntent.putExtra(PhxConstants.EXTRA_BLOOD_GROUP, bloodGroup.getBloodGroupValue());
            }
            // Started through the activity with request code 101, the code onActivityResult below
            // handles.
            getActivity().startActivityForResult(bloodGroupIntent, 101);
        });

        radioGrp_gender.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rdBtn_male:
                    gender = "Male";
                    break;
                case R.id.rdBtn_female:
                    gender = "Female";
                    break;

            }
            mAccountSRO.gender = gender;
        });

        // City suggestions are read once from the local database, and getCityID later scans this
        // same list.
        mCityList = dbAdapter.getCityData(true);

        mCityAdapter = new ArrayAdapter<>(mContext, R.layout.custom_left_aligned_spinner_item, mCityList);
        // Suggestions appear after one typed character.
        edtTxt_city.setThreshold(1);
        edtTxt_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any non-empty city text, typed or set in code, empties the locality box. The
                // account's locality is untouched, because the locality watcher skips empty text.
                if (s.length() > 0) {
                    edtTxt_locality.setText("");
                    txtVw_hintCity.animate().alpha(1);
                } else {
                    txtVw_hintCity.animate().alpha(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edtTxt_city.setAdapter(mCityAdapter);
        // Runs only when connected. Offline, the picked name stays in the box, but the account's
        // city and id are not updated and no localities are fetched.
        edtTxt_city.setOnItemClickListener((parent, view, position, id) -> {
            if (RavenUtils.isConnected(mContext)) {
                // Looks up the id by name; it is 0 when no city matches.
                mCityID = getCityID(edtTxt_city.getText().toString().trim(), mCityList);
                mAccountSRO.city = edtTxt_city.getText().toString().trim();
                mAccountSRO.cityId = mCityID;
                getLocalities(String.valueOf(mAccountSRO.cityId), true);
                edtTxt_locality.setText("");
                // These explicit resets are needed because the emptied locality text is never
                // written back by the locality watcher.
                mAccountSRO.localityName = "";
                mAccountSRO.localityId = -1;
                mLocalityID = -1;
                Utils.hideKeyboard(edtTxt_city, mContext);
            }
        });

        // Starts empty; getLocalities fills the list once a city id is known.
        mLocalityAdapter = new ArrayAdapter<>(mContext, R.layout.custom_left_aligned_spinner_item, mLocalityList);
        edtTxt_locality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    txtVw_hintLocality.animate().alpha(1);
                } else {
                    txtVw_hintLocality.animate().alpha(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is not written: the city watcher empties it whenever the city
                // text is set, even while the saved locality is being loaded.
                String name = s.toString().trim();
                // A typed name that matches no locality is stored with id 0. A matched name gets
                // its id, and "Others" gets -1.
                if (name.length() > 0 && !name.equals(mAccountSRO.localityName)) {
                    mLocalityID = getLocalityId(name, mLocalityList);
                    mAccountSRO.localityName = name;
                    mAccountSRO.localityId = mLocalityID;
                }
            }
        });

        edtTxt_locality.setThreshold(1);
        edtTxt_locality.setAdapter(mLocalityAdapter);
        // Picking a suggestion sets the text first, which already fires the watcher above; this
        // handler then writes the same name and id again.
        edtTxt_locality.setOnItemClickListener((parent, view, position, id) -> {
            mLocalityID = getLocalityId(edtTxt_locality.getText().toString().trim(), mLocalityList);
            mAccountSRO.localityName = edtTxt_locality.getText().toString().trim();
            mAccountSRO.localityId = mLocalityID;
        });

        editText_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The address is copied on every change, including the setText from
                // loadDataIntoUi.
                mAccountSRO.line1 = editText_address.getText().toString();
            }
        });

        // Must run after the watchers are attached, so its city setText clears the locality before
        // the saved locality is restored below.
        setUpCityLocality();
    }


    /**
     * City selection types 1 and 2 show the city field; any other value hides it. Locality type 1
     * shows the field disabled until localities load, type 2 shows it enabled, and any other value
     * hides it.
     */
    private void setUpCityLocality() {
        int citySlectionType = AppPreferences.getCitySlectionType(mContext);
        int localitylectionType = AppPreferences.getLocalitylectionType(mContext);

        if (citySlectionType == 1) {
            edtTxt_city.setVisibility(View.VISIBLE);
            txtVw_hintCity.setVisibility(View.VISIBLE);

        } else if (citySlectionType == 2) {
            edtTxt_city.setVisibility(View.VISIBLE);
            txtVw_hintCity.setVisibility(View.VISIBLE);

        } else {
            edtTxt_city.setVisibility(View.GONE);
            txtVw_hintCity.setVisibility(View.GONE);
        }

        if (localitylectionType == 1) {
            edtTxt_locality.setVisibility(View.VISIBLE);
            txtVw_hintLocality.setVisibility(View.VISIBLE);
            edtTxt_locality.setEnabled(false);
        } else if (localitylectionType == 2) {
            edtTxt_locality.setVisibility(View.VISIBLE);
            edtTxt_locality.setEnabled(true);
            txtVw_hintLocality.setVisibility(View.VISIBLE);
        } else {
            edtTxt_locality.setVisibility(View.GONE);
            txtVw_hintLocality.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(mAccountSRO.city) || mAccountSRO.city.equalsIgnoreCase("null")) {
            edtTxt_city.setText("");
        } else {
            // Type 2 shows the stored name even without an id. Localities are fetched silently
            // only when the id is positive.
            if (citySlectionType == 2) {
                String city = mAccountSRO.city;
                edtTxt_city.setText(city);
                txtVw_hintCity.animate().alpha(1);
                if (mAccountSRO.cityId > 0) {
                    getLocalities(String.valueOf(mAccountSRO.cityId), false);
                    mCityID = mAccountSRO.cityId;
                }
            } else {
                // Other types show the city only with a positive id; otherwise the box is cleared.
                if (mAccountSRO.cityId > 0) {
                    String city = mAccountSRO.city;
                    txtVw_hintCity.animate().alpha(1);
                    edtTxt_city.setText(city);
                    getLocalities(String.valueOf(mAccountSRO.cityId), false);
                    mCityID = mAccountSRO.cityId;
                } else {
                    edtTxt_city.setText("");
                }
            }
        }


        // The saved locality is restored after the city text, because setting the city would
        // otherwise wipe it. The field is enabled even under locality type 1.
        if (!TextUtils.isEmpty(mAccountSRO.localityName) && !mAccountSRO.localityName.equalsIgnoreCase("null")) {
            mLocalityID = mAccountSRO.localityId;
            edtTxt_locality.setText(mAccountSRO.localityName);
            txtVw_hintLocality.animate().alpha(1);
            edtTxt_locality.setEnabled(true);
        } else if (mAccountSRO.cityId < 0) {
            edtTxt_city.setText("");
            if (localitylectionType == 1) {
                edtTxt_locality.setEnabled(false);
            } else {
                edtTxt_locality.setEnabled(true);
            }
        }


    }


    /**
     * The picker opens on the current text. "72 kg" is saved as "72", and an entry without " kg"
     * saves an empty string.
     */
    private void chooseWeight() {
        Dialog dialog = new StringPickerDialog(mContext, RavenUtils.WEIGHTS_ARRAY, value -> {
            txtVw_hintWeight.animate().alpha(1);
            editText_weight.setText(value);
            String weightToSave = value.contains(" kg") ? value.split(" kg")[0] : "";
            mAccountSRO.weight = weightToSave;
        }, "Select Weight", editText_weight.getText().toString().trim());
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> isDatePickerShown = false);
    }

    /**
     * A pick of 5'7" saves "5.7", the form loadDataIntoUi parses. With neither mark present, both
     * parts default to "0" and an empty string is saved.
     */
    private void chooseHeight() {
        final String STRING_EMPTY = "";

        Dialog dialog = new StringPickerDialog(mContext, RavenUtils.HEIGHTS_ARRAY, value -> {
            txtVw_hintheight.animate().alpha(1);
            editText_height.setText(value);

            String feetPart = value.contains("'") ? value.split("'")[0] : "0";
            // Inches are the text after the first apostrophe and before the double quote.
            String inchesPart = value.contains("\"") ? (String) value.split("\"")[0].subSequence(value.split("\"")[0].indexOf("'") + 1, value.split("\"")[0].length()) : "0";

            String heightToSave = feetPart.equals("0") && inchesPart.equalsIgnoreCase("0") ? STRING_EMPTY : feetPart + "." + inchesPart;
            mAccountSRO.height = heightToSave;
        }, "Select Height", editText_height.getText().toString().trim());
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> isDatePickerShown = false);
    }

    /**
     * The picker opens on selectedDate, and future dates cannot be chosen. Cancelling, including a
     * touch outside the dialog, also dismisses it and clears the shared flag.
     */
    private void chooseDateAndTime() {
        // Create a new DatePickerDialog instance and show it
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, R.style.MyDialogTheme, this, selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setOnDismissListener(dialog -> isDatePickerShown = false);
        datePickerDialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, month);
        selectedDate.set(Calendar.DATE, day);

        SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateInstance();
        txtVw_hintDateOfBirth.animate().alpha(1);
        editText_dateOfBirth.setText(sdf.format(selectedDate.getTime()));
        // selectedDate keeps its earlier time of day, so the saved millisecond value carries that
        // time too.
        mAccountSRO.dateOfBirth = String.valueOf(selectedDate.getTimeInMillis());
    }


    /**
     * Fetches the city's localities asynchronously through Retrofit. The progress dialog is
     * created every time but shown only when isShowProgress is set, and the silent calls from
     * setUpCityLocality pass false.
     */
    private void getLocalities(String cityId, boolean isShowProgress) {
        RequestProgressDialog progress = RavenUtils.getRequestProgressDialog(mContext, "Fetching Localities..");

        if (isShowProgress)
            progress.show();

        Map<String, String> params = new ArrayMap<>();

        // An empty city id sends the request without a cityId parameter.
        if (!TextUtils.isEmpty(cityId)) params.put("cityId", cityId);

        Call<LocalitySyncResponse> call = Valderix.getLoganConverterApiService().getCityLocalities(params);
        call.enqueue(new Callback<LocalitySyncResponse>() {
            @Override
            public void onResponse(Call<LocalitySyncResponse> call, Response<LocalitySyncResponse> responseParam) {
                if (isShowProgress && progress.isShowing()) progress.dismiss();
                if (responseParam.isSuccessful()) {
                    LocalitySyncResponse response = responseParam.body();
                    // Success needs both an HTTP success and a status code of 200 in the body.
                    // Otherwise nothing changes, and a type 1 locality field stays disabled.
                    if (response.getStatus().getCode() == 200) {
                        // The list is refilled in place so that getLocalityId sees the new
                        // entries. "Others" with id -1 is always appended last.
                        mLocalityList.clear();

                        mLocalityList.addAll(response.localityDtos);

                        LocalitySyncResponse.LocalityDtos localityDtos = new LocalitySyncResponse.LocalityDtos();
                        localityDtos.localityName = "Others";
                        localityDtos.localityId = -1;

                        mLocalityList.add(localityDtos);

                        edtTxt_locality.setEnabled(true);

                        mLocalityAdapter = new ArrayAdapter<>(mContext, R.layout.custom_left_aligned_spinner_item, mLocalityList);
                        edtTxt_locality.setAdapter(mLocalityAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<LocalitySyncResponse> call, Throwable t) {
                if (isShowProgress && progress.isShowing()) progress.dismiss();
                // On failure the field is still enabled, so a locality can be typed by hand.
                edtTxt_locality.setEnabled(true);
            }

        });
    }


    /**
     * Returns the id of the first city whose name matches case-insensitively. It returns 0 when
     * nothing matches or when the scan throws.
     */
    private int getCityID(String name, ArrayList<CityCodes> cityDtos) {
        int id = 0;
        try {
            for (int i = 0; i < cityDtos.size(); i++) {
                if (cityDtos.get(i).getName().equalsIgnoreCase(name)) {
                    id = cityDtos.get(i).getId();
                    return id;
                }
            }
        } catch (Exception e) {
        }
        return id;
    }

    /**
     * Same scan over localities, so "Others" yields -1 and an unknown name yields 0.
     */
    private int getLocalityId(String name, ArrayList<LocalitySyncResponse.LocalityDtos> localityDtos) {
        int id = 0;
        try {
            for (int i = 0; i < localityDtos.size(); i++) {
                if (localityDtos.get(i).localityName.equalsIgnoreCase(name)) {
                    id = localityDtos.get(i).localityId;
                    return id;
                }
            }
        } catch (Exception e) {
        }
        return id;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only RESULT_OK with request code 101. Any exception, including one from a null
        // data intent, is caught and ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    try {
                        if (data.hasExtra(PhxConstants.EXTRA_BLOOD_GROUP)) {
                            bloodGroup = new BloodGroupSRO(data.getStringExtra(PhxConstants.EXTRA_BLOOD_GROUP));

                            editText_bloodGrp.setText(bloodGroup.getBloodGroupValue());
                            // The hint fades in only while it is still hidden.
                            if (txtVw_hintbloodGrp.getAlpha() == 0) {
                                txtVw_hintbloodGrp.animate().alpha(1);
                            }

                            // The database write runs on a background executor, off the main
                            // thread.
                            DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> dbAdapter.addBloodGroupSRO(bloodGroup));
                        }
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    }
}
