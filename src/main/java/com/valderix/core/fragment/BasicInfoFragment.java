/*
 * Lets the user view and edit the profile held in the SubAccountSRO passed in the arguments:
 * gender, address, height, weight, date of birth, city, locality and blood group. onCreate reads
 * that object, onCreateView builds the views and wires their listeners through initView (which
 * ends with setUpCityLocality), and onViewCreated then fills the fields through loadDataIntoUi.
 * Every edit is written straight back into mAccountSRO, so that shared object holds the current
 * state. Localities for a city are fetched over the network with an extra "Others" entry. The
 * blood group is picked in another activity, and its result is saved to the local database.
 */
package com.valderix.core.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import com.valderix.core.Valderix;
import com.valderix.core.activity.BloodGroupSelectActivity;
import com.valderix.core.apiResponse.LocalitySyncResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.dialog.StringPickerDialog;
import com.valderix.core.object.BloodGroupSRO;
import com.valderix.core.object.CityCodes;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasicInfoFragment extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * The account being edited. All listeners and pickers write into it, and it is read to fill
     * the form.
     */
    public SubAccountSRO mAccountSRO;

    /**
     * Set from the local database or from the picker result. It is not loaded when the account is
     * a relative.
     */
    public BloodGroupSRO bloodGroup;

    /**
     * Starts at the current time, so the date picker opens on today when no birth date is stored.
     * It also carries the time of day into the saved value.
     */
    private Calendar selectedDate = Calendar.getInstance();
    private CustomFontTextView editText_dateOfBirth;

    private CustomFontTextView editText_height;
    private CustomFontTextView editText_weight;
    private CustomFontTextView editText_bloodGrp;
    private EditText editText_address;

    private AutoCompleteTextView edtTxt_locality;
    private AutoCompleteTextView edtTxt_city;
    private CustomFontTextView txtVw_hintCity ;
    private CustomFontTextView txtVw_hintDateOfBirth ;
    private CustomFontTextView txtVw_hintheight ;
    private CustomFontTextView txtVw_hintWeight ;
    private CustomFontTextView txtVw_hintbloodGrp ;
    private CustomFontTextView txtVw_hintLocality ;
    private String gender;

    private RadioButton rdBtn_male,rdBtn_female,rdBtn_dummy ;

    /**
     * One flag shared by the date, weight and height pickers. While any one of them is open, taps
     * on the other two are ignored; each dialog's dismiss listener clears it.
     */
    private boolean isDatePickerShown;
    private Context mContext;

    /**
     * Id of the chosen city, taken from the saved account or looked up by name when a suggestion
     * is picked.
     */
    private int mCityID;
    private int mLocalityID;

    /**
     * Filled by getLocalities and ends with the "Others" entry. The locality lookup uses it to
     * turn a name into an id.
     */
    private ArrayList<LocalitySyncResponse.LocalityDtos> mLocalityList = new ArrayList<>();
    private ArrayList<CityCodes>  mCityList = new ArrayList<>();
    ArrayAdapter<CityCodes> mCityAdapter;
    private ArrayAdapter mLocalityAdapter;
    private DBAdapter dbAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        dbAdapter = new DBAdapter(getActivity());
        // The fragment must be created with arguments that hold a parcelable under "accountSRO",
        // because every later method dereferences mAccountSRO.
        mAccountSRO = getArguments().getParcelable("accountSRO");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_basicinfo, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // This runs after initView, which has already called setUpCityLocality, so the city and
        // locality set here replace what that method wrote; the city keeps that method's rule.
        // City is set before locality here so the city watcher does not clear the locality.
        loadDataIntoUi();
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadDataIntoUi() {

        // A literal "null" string is treated the same as an empty value, here and for every field
        // below. Any value other than "male" (compared case-insensitively) checks the female
        // button.
        if (!TextUtils.isEmpty(mAccountSRO.gender) && !mAccountSRO.gender.equalsIgnoreCase("null")) {
            if (mAccountSRO.gender.equalsIgnoreCase("male"))
                rdBtn_male.setChecked(true);
            else
                rdBtn_female.setChecked(true);
        } else {
            // The group listener has no case for this button, so it writes the current gender
            // field, still null at this point, into the account.
            rdBtn_dummy.setChecked(true);
        }

        if (!TextUtils.isEmpty(mAccountSRO.line1) && !mAccountSRO.line1.equalsIgnoreCase("null")) {
            editText_address.setText(mAccountSRO.line1);
        }

        if (!TextUtils.isEmpty(mAccountSRO.height) && !mAccountSRO.height.equalsIgnoreCase("null")) {
            // Heights are stored as feet.inches, so "5.7" becomes 5'7" and "5.10" becomes 5'10".
            // The first array entry that contains that text is shown; if none matches, the field
            // stays blank.
            String h = mAccountSRO.height.replace(".", "'");
            h+= "\"";
            for (int i = 0; i < RavenUtils.HEIGHTS_ARRAY.length; i++) {
                if (RavenUtils.HEIGHTS_ARRAY[i].contains(h)) {
                    txtVw_hintheight.animate().alpha(1.0f);
                    editText_height.setText(RavenUtils.HEIGHTS_ARRAY[i]);
                    break;
                }
            }
        }

        if (!TextUtils.isEmpty(mAccountSRO.weight) && !mAccountSRO.weight.equalsIgnoreCase("null")) {
            // The fractional part is dropped, so "72.5" is searched as "72 kg". Because contains
            // is used, "72 kg" also matches an entry such as "172 kg", so array order decides
            // which entry wins.
            String  w= mAccountSRO.weight;
            if (mAccountSRO.weight.contains("."))
                w = mAccountSRO.weight.substring(0, mAccountSRO.weight.indexOf("."));
            for (int i = 0; i < RavenUtils.WEIGHTS_ARRAY.length; i++) {
                if (RavenUtils.WEIGHTS_ARRAY[i].contains(w + " kg")) {
                    txtVw_hintWeight.animate().alpha(1.0f);
                    editText_weight.setText(RavenUtils.WEIGHTS_ARRAY[i]);
                    break;
                }
            }
        }
        if (!TextUtils.isEmpty(mAccountSRO.dateOfBirth) && !mAccountSRO.dateOfBirth.equalsIgnoreCase("null")) {
            // The birth date is stored as epoch milliseconds in text form, the same form onDateSet
            // writes. A non-numeric value makes parseLong throw. Setting selectedDate also makes
            // the picker open at this date.
            selectedDate.setTimeInMillis(Long.parseLong(mAccountSRO.dateOfBirth));
            SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
            txtVw_hintDateOfBirth.animate().alpha(1.0f);
            editText_dateOfBirth.setText(simpleDateFormat.format(selectedDate.getTime()));
        }

        if (!TextUtils.isEmpty(mAccountSRO.city) && !mAccountSRO.city.equalsIgnoreCase("null")
                && (mAccountSRO.cityId > 0 || AppPreferences.getCitySlectionType(mContext) == 2)) {
            txtVw_hintCity.animate().alpha(1.0f);
            edtTxt_city.setText(mAccountSRO.city);
        }

        // Setting this text fires the locality watcher, but that watcher writes nothing because
        // the name equals the stored localityName.
        if (!TextUtils.isEmpty(mAccountSRO.localityName) && !mAccountSRO.localityName.equalsIgnoreCase("null")) {
            edtTxt_locality.setText(mAccountSRO.localityName);
            txtVw_hintLocality.animate().alpha(1.0f);
        }

        // Relatives get no blood group field. Otherwise the value comes from the local database,
        // not from the account object.
        if (mAccountSRO.isRelative) {
            editText_bloodGrp.setVisibility(View.GONE);
            txtVw_hintbloodGrp.setVisibility(View.GONE);
        } else {
            bloodGroup = dbAdapter.getBloodGroupSRO();
            if (bloodGroup != null && !TextUtils.isEmpty(bloodGroup.getBloodGroupValue())) {
                editText_bloodGrp.setText(bloodGroup.getBloodGroupValue());
                txtVw_hintbloodGrp.animate().alpha(1.0f);
            }
        }
    }

    private void initView(View view) {

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup_gender);
        editText_dateOfBirth = (CustomFontTextView) view.findViewById(R.id.edtTxt_dateOfBirth);
        editText_height = (CustomFontTextView) view.findViewById(R.id.edtTxt_height);
        editText_weight = (CustomFontTextView) view.findViewById(R.id.edtTxt_weight);
        editText_bloodGrp = (CustomFontTextView) view.findViewById(R.id.edtTxt_bloodGrp);
        editText_address = (EditText) view.findViewById(R.id.edtTxt_address);
        edtTxt_locality = (AutoCompleteTextView) view.findViewById(R.id.edtTxt_locality);
        edtTxt_city = (AutoCompleteTextView) view.findViewById(R.id.edtTxt_city);
        rdBtn_male = (RadioButton) view.findViewById(R.id.rd_male);
        rdBtn_female = (RadioButton) view.findViewById(R.id.rd_female);
        rdBtn_dummy = (RadioButton) view.findViewById(R.id.rd_dummy);
        txtVw_hintCity = (CustomFontTextView) view.findViewById(R.id.txtVw_hintEdtCity);
        txtVw_hintDateOfBirth = (CustomFontTextView) view.findViewById(R.id.txtVw_hintEdtDateOfBirth);
        txtVw_hintheight = (CustomFontTextView) view.findViewById(R.id.txtVw_hintEdtHeight);
        txtVw_hintWeight = (CustomFontTextView) view.findViewById(R.id.txtVw_hintEdtWeight);
        txtVw_hintbloodGrp = (CustomFontTextView) view.findViewById(R.id.txtVw_hintEdtbloodGrp);
        txtVw_hintLocality = (CustomFontTextView) view.findViewById(R.id.txtVw_hintEdtLocality);

        // The three picker fields open only when no other picker is already showing.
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

        // This field does not use the picker flag. The current value is passed along so the picker
        // can preselect it.
        editText_bloodGrp.setOnClickListener(v -> {
            Intent bloodGroupIntent = new Intent(getActivity(), BloodGroupSelectActivity.class);
            if (bloodGroup != null && !TextUtils.isEmpty(bloodGroup.getBloodGroupValue())) {
                bloodGroupIntent.putExtra(PhxConstants.EXTRA_BLOOD_GROUP, bloodGroup.getBloodGroupValue());
            }
            // The activity is started on the host activity with request code 101, which is the
            // case handled in onActivityResult.
            getActivity().startActivityForResult(bloodGroupIntent, 101);
        });

        // Stores capitalised "Male" or "Female". A stored "MALE" is therefore rewritten as "Male"
        // when loadDataIntoUi checks the button.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rd_male:
                    gender = "Male";
                    break;
                case R.id.rd_female:
                    gender = "Female";
                    break;
            }
            mAccountSRO.gender = gender;
        });

        mCityList = dbAdapter.getCityData(true);
        mCityAdapter = new ArrayAdapter<>(mContext, R.layout.row_adapter_locality, mCityList);
        // A threshold of 1 shows suggestions after the first typed character.
        edtTxt_city.setThreshold(1);
        edtTxt_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty change clears the locality text, including programmatic setText
                // calls. The locality watcher ignores empty text, so this clears only the field,
                // not the account's localityName.
                if(s.length() > 0){
                    edtTxt_locality.setText("");
                    txtVw_hintCity.animate().alpha(1.0f);
                } else {
                    txtVw_hintCity.animate().alpha(0.0f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtTxt_city.setAdapter(mCityAdapter);
        // A pick counts only while the device is online; offline, the typed text stays but the
        // account's city and id are left unchanged.
        edtTxt_city.setOnItemClickListener((parent, view12, position, id) -> {
            if (RavenUtils.isConnected(mContext)){
                // The id is looked up by the trimmed name and is 0 if no city matches.
                mCityID = getCityID(edtTxt_city.getText().toString().trim(),mCityList);
                mAccountSRO.city = edtTxt_city.getText().toString().trim();
                mAccountSRO.cityId = mCityID;
                // The fetch runs asynchronously with a progress dialog, so the locality fields
                // below are reset before the new list arrives.
                getLocalities(String.valueOf(mCityID),true);
                edtTxt_locality.setText("");
                mAccountSRO.localityName = "";
                mAccountSRO.localityId = -1;
                mLocalityID = -1;
                Utils.hideKeyboard(edtTxt_city,mContext);
            }
        });

        mLocalityAdapter = new ArrayAdapter<>(mContext, R.layout.row_adapter_locality, mLocalityList);
        edtTxt_locality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    txtVw_hintLocality.animate().alpha(1.0f);
                }else{
                    txtVw_hintLocality.animate().alpha(0.0f);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is not written: the city watcher empties it whenever the city
                // text is set, even while the saved locality is being loaded.
                String name = s.toString().trim();
                // A name not found in the list gets id 0 from getLocalityId, while the "Others"
                // entry maps to -1.
                if (name.length() > 0 && !name.equals(mAccountSRO.localityName)) {
                    mLocalityID = getLocalityId(name, mLocalityList);
                    mAccountSRO.localityName = name;
                    mAccountSRO.localityId = mLocalityID;
                }
            }
        });
        edtTxt_locality.setThreshold(1);
        edtTxt_locality.setAdapter(mLocalityAdapter);
        // Picking a suggestion resolves the id the same way as typing the name.
        edtTxt_locality.setOnItemClickListener((parent, view1, position, id) -> {
            mLocalityID = getLocalityId(edtTxt_locality.getText().toString().trim(), mLocalityList);
            mAccountSRO.localityName = edtTxt_locality.getText().toString().trim();
            mAccountSRO.localityId = mLocalityID;
        });

        //Address
        editText_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the setText in loadDataIntoUi, so the account
                // always holds the field's full text.
                mAccountSRO.line1 = editText_address.getText().toString();
            }
        });
        setUpCityLocality();
    }

    private void setUpCityLocality() {
        // Both preferences use 1 and 2 for the visible modes; any other value hides the field.
        int mCST = AppPreferences.getCitySlectionType(mContext);
        int mLST = AppPreferences.getLocalitylectionType(mContext);
        String city = "";

        // Types 1 and 2 show the city field in the same way; they differ only in the text rule
        // below.
        if (mCST == 1) {
            edtTxt_city.setVisibility(View.VISIBLE);
            txtVw_hintCity.setVisibility(View.VISIBLE);
        } else if (mCST == 2) {
            edtTxt_city.setVisibility(View.VISIBLE);
            txtVw_hintCity.setVisibility(View.VISIBLE);
        } else {
            edtTxt_city.setVisibility(View.GONE);
            txtVw_hintCity.setVisibility(View.GONE);
        }
        // Type 1 shows the locality field disabled. It becomes enabled when a saved locality
        // exists or when getLocalities finishes, whether it succeeds or fails.
        if (mLST == 1) {
            edtTxt_locality.setVisibility(View.VISIBLE);
            txtVw_hintLocality.setVisibility(View.VISIBLE);
            edtTxt_locality.setEnabled(false);
        } else if (mLST == 2) {
            edtTxt_locality.setVisibility(View.VISIBLE);
            edtTxt_locality.setEnabled(true);
            txtVw_hintLocality.setVisibility(View.VISIBLE);
        } else {
            edtTxt_locality.setVisibility(View.GONE);
            txtVw_hintLocality.setVisibility(View.GONE);
        }

        // Under type 2, a saved city name is shown even without an id, but localities are fetched
        // only for a positive id.
        if (!TextUtils.isEmpty(mAccountSRO.city) && !mAccountSRO.city.equalsIgnoreCase("null") && mCST == 2) {
            city = mAccountSRO.city;
            edtTxt_city.setText(city);
            txtVw_hintCity.animate().alpha(1.0f);
            if (mAccountSRO.cityId > 0) {
                getLocalities(String.valueOf(mAccountSRO.cityId),false);
                mCityID = mAccountSRO.cityId;
            }
        } else if (!TextUtils.isEmpty(mAccountSRO.city) && !mAccountSRO.city.equalsIgnoreCase("null") && mAccountSRO.cityId > 0) {
            city = mAccountSRO.city;
            txtVw_hintCity.animate().alpha(1.0f);
            edtTxt_city.setText(city);
            getLocalities(String.valueOf(mAccountSRO.cityId), false);
            mCityID = mAccountSRO.cityId;
        } else {
            edtTxt_city.setText("");
        }

        // A saved locality enables the field even under type 1, so it can be edited before any
        // list has loaded.
        if (!TextUtils.isEmpty(mAccountSRO.localityName) && !mAccountSRO.localityName.equalsIgnoreCase("null")) {
            mLocalityID = mAccountSRO.localityId;
            edtTxt_locality.setText(mAccountSRO.localityName);
            txtVw_hintLocality.animate().alpha(1.0f);
            edtTxt_locality.setEnabled(true);
        } else if(mAccountSRO.cityId < 0) {
            edtTxt_city.setText("");
            if (mLST == 1) {
                edtTxt_locality.setEnabled(false);
            } else {
                edtTxt_locality.setEnabled(true);
            }
        }
    }

    /*
    * Choose a Weight from Dialog
    * */
    private void chooseWeight() {
        StringPickerDialog stringPickerDialog = new StringPickerDialog(mContext, RavenUtils.WEIGHTS_ARRAY, weight -> {
            txtVw_hintWeight.animate().alpha(1.0f);
            editText_weight.setText(weight);

            String tempWeight="";
            if(weight.contains(" kg")){
                // "72 kg" is saved as "72". A value without " kg" is saved as an empty string.
                tempWeight = weight.split(" kg")[0];
            }
            this.mAccountSRO.weight = tempWeight;
        }, "Select Weight", editText_weight.getText().toString().trim());
        stringPickerDialog.show();
        // The listener is set after show, and dismissing the dialog releases the shared picker
        // flag.
        stringPickerDialog.setOnDismissListener(dialog -> isDatePickerShown = false);

    }

    /*
    * Choose a Height from Dialog
    * */
    private void chooseHeight() {
        StringPickerDialog stringPickerDialog = new StringPickerDialog(mContext, RavenUtils.HEIGHTS_ARRAY, height -> {
            txtVw_hintheight.animate().alpha(1.0f);
            editText_height.setText(height);

            String tempHeight="";
            String feet = "0";
            String inch = "0";

            if(height.contains("'")){
                // Example "5'7"": feet is "5". Splitting on the double quote gives "5'7", and the
                // text after the apostrophe gives inches "7", so "5.7" is saved.
                feet = height.split("'")[0];
            }
            if(height.contains("\"")){
                inch = height.split("\"")[0];
                inch = (String) inch.subSequence(inch.indexOf("'") + 1, inch.length());
            }

            // When both parts stay "0", an empty string is saved instead of "0.0".
            if (!(feet.equals("0") && inch.equalsIgnoreCase("0"))) {
                tempHeight = feet + "." + inch;
            }

            this.mAccountSRO.height = tempHeight;

        }, "Select Height", editText_height.getText().toString().trim());
        stringPickerDialog.show();
        stringPickerDialog.setOnDismissListener(dialog -> isDatePickerShown = false);
    }


    /*
  * Show Date Picker
  * */
    private void chooseDateAndTime() {
        // The picker opens at selectedDate, which is either the saved birth date or the current
        // date.
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, R.style.MyDialogTheme, this, selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCanceledOnTouchOutside(true);
        // Future dates cannot be picked for a birth date.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.setOnDismissListener(dialog -> isDatePickerShown = false);
        datePickerDialog.show();
    }



    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // Only year, month and day are replaced, so the stored milliseconds keep the time of day
        // already held in selectedDate.
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, monthOfYear);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        txtVw_hintDateOfBirth.animate().alpha(1.0f);
        editText_dateOfBirth.setText(simpleDateFormat.format(selectedDate.getTime()));
        // Saved as epoch milliseconds in text form, the form loadDataIntoUi parses.
        mAccountSRO.dateOfBirth = String.valueOf(selectedDate.getTimeInMillis());
    }

    private void getLocalities(String cityID, final boolean showProgressDialog) {
        // The dialog is always built but is shown only for user-triggered fetches, not for the
        // fetch made while loading the saved account.
        final RequestProgressDialog progress = RavenUtils.getRequestProgressDialog(mContext, "Fetching Localities..");
        if (showProgressDialog)
            progress.show();
        Map<String, String> requestParams = new HashMap<>();
        // An empty id sends the request without a cityId parameter.
        if (!TextUtils.isEmpty(cityID))
            requestParams.put("cityId",cityID);

        Call<LocalitySyncResponse> localitySyncResponseCall = Valderix.getLoganConverterApiService().getCityLocalities(requestParams);
        localitySyncResponseCall.enqueue(new Callback<LocalitySyncResponse>() {
            @Override
            public void onResponse(Call<LocalitySyncResponse> call, Response<LocalitySyncResponse> response) {
                if (showProgressDialog && progress.isShowing())
                    progress.dismiss();
                if (response.isSuccessful()) {
                    LocalitySyncResponse localitySyncResponse = response.body();
                    // Any non-200 status, or an unsuccessful response, leaves the list unchanged
                    // and leaves the field's enabled state as it was.
                    if (localitySyncResponse.getStatus().getCode() == 200) {
                        // The list is replaced, not appended to, and "Others" with id -1 is always
                        // added last.
                        mLocalityList.clear();
                        mLocalityList.addAll(localitySyncResponse.localityDtos);
                        LocalitySyncResponse.LocalityDtos localityDtos = new LocalitySyncResponse.LocalityDtos();
                        localityDtos.localityName = "Others";
                        localityDtos.localityId = -1;
                        mLocalityList.add(localityDtos);
                        edtTxt_locality.setEnabled(true);

                        // A new adapter over the refreshed list is attached so the suggestions
                        // show the new entries.
                        mLocalityAdapter = new ArrayAdapter<>(mContext, R.layout.row_adapter_locality, mLocalityList);
                        edtTxt_locality.setAdapter(mLocalityAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<LocalitySyncResponse> call, Throwable t) {
                if (showProgressDialog && progress.isShowing())
                    progress.dismiss();
                // On failure the field is enabled anyway, so a locality can still be typed by hand
                // against the old list.
                edtTxt_locality.setEnabled(true);
            }
        });
    }

    /**
     * Returns the id of the first city whose name matches case-insensitively, or 0 when none
     * matches. If an exception is thrown, it also returns 0, because the id is assigned only just
     * before the loop breaks.
     */
    private int getCityID(String name, ArrayList<CityCodes> mCityCodes) {
        int cityID=0;
        try {
            for (int i = 0; i < mCityCodes.size(); i++) {
                if (mCityCodes.get(i).getName().equalsIgnoreCase(name)) {
                    cityID = mCityCodes.get(i).getId();
                    break;
                } else {
                    continue;
                }
            }

        }catch(Exception e){
            return cityID;
        }

        return cityID;
    }

    /**
     * Works like getCityID over the locality list. It returns 0 when no name matches and -1 when
     * the match is "Others".
     */
    private int getLocalityId(String name, ArrayList<LocalitySyncResponse.LocalityDtos> mLocalityList) {
        int localityId=0;
        try {
            for (int i = 0; i < mLocalityList.size(); i++) {
                if (mLocalityList.get(i).localityName.equalsIgnoreCase(name)) {
                    localityId = mLocalityList.get(i).localityId;
                    break;
                } else {
                    continue;
                }
            }

        }catch(Exception e){
            return localityId;
        }

        return localityId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, and only request code 101 is handled.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    try {
                        if (data.hasExtra(PhxConstants.EXTRA_BLOOD_GROUP)) {
                            bloodGroup = new BloodGroupSRO(data.getStringExtra(PhxConstants.EXTRA_BLOOD_GROUP));
                            editText_bloodGrp.setText(bloodGroup.getBloodGroupValue());
                            // The hint is animated only when it is still hidden.
                            if(txtVw_hintbloodGrp.getAlpha() == 0.0f){
                                txtVw_hintbloodGrp.animate().alpha(1.0f);
                            }
                            // The database write runs on the background executor so it stays off
                            // the UI thread. Any exception in this block, such as a null data
                            // intent, leaves the field as it was.
                            DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(() -> dbAdapter.addBloodGroupSRO(bloodGroup));
                        }
                    } catch (Exception ignored) {
                    }
                    break;
            }
        }
    }

}
