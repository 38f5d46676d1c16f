/*
 * A compound Android view that shows and edits the basic profile details of a patient or relative:
 * gender, address, occupation, height, weight, date of birth, city and locality. The caller sets
 * mAccountSRO and isPrivate, then calls loadDataIntoUi. That method fills the fields from the
 * record and, through setUpCityLocality, may fetch localities for the stored city. Picker dialogs
 * and autocomplete listeners update the shared gender, height, weight, occupation, dateOfBirth,
 * mCityID and mLocalityID fields as the user edits. isSuccess validates the form, and only when it
 * passes writes the values to the local database with saveIntoDB and then sends them to the server
 * with hitProfileUpdateAPI. localyticsMap collects "Yes"/"No" flags about which fields were
 * touched, for the caller to read.
 */
package com.valderix.core.control;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.LocalitySyncResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.CityCodes;
import com.valderix.core.object.PatientSRO;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.dialog.StringPickerDialog;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BasicInfoLayout extends LinearLayout implements TextWatcher {

    /**
     * Lowercased, these give "male" and "female", the exact strings stored in gender and sent in
     * the update request.
     */
    private final String[] genderArray = {"Male", "Female"};
    /**
     * Choices offered by chooseOccupation; the picked string is stored and sent as it is.
     */
    private final String[] occupationArray = {"Self Employed", "Home Maker", "Not Employed", "Retired", "Student", "Chartered Accountant", "Entertainment Industry Professional", "Government Sector Professional",
            "Investment Banker", "Law Professional", "Management Professional", "Medical Professional", "Sales Professional", "Software / IT Professional", "Other"};
    /**
     * Public so the owner can read the flags; keys are written by the constructor, the gender and
     * date listeners, and isSuccess.
     */
    public ArrayMap<String, String> localyticsMap;
    @BindView(R.id.editText_address)
    EditText editText_address;
    @BindView(R.id.editText_weight)
    CustomFontTextView editText_weight;
    @BindView(R.id.editText_height)
    CustomFontTextView editText_height;
    @BindView(R.id.editText_dateOfBirth)
    CustomFontTextView editText_dateOfBirth;
    /**
     * Checked when no gender is stored, so that neither male nor female shows as selected;
     * isSuccess then rejects the form until one of them is picked.
     */
    @BindView(R.id.rdBtn_dummy)
    RadioButton rdBtn_dummy;
    /**
     * dateOfBirth stays empty until the date picker sets it to epoch milliseconds as a string;
     * while empty, saveIntoDB and hitProfileUpdateAPI leave the date of birth out.
     */
    public String patientName = "You", gender = "male", dateOfBirth = "";
    /**
     * Must be set before loadDataIntoUi: when true, address and occupation are shown and required
     * and locality is hidden; when false, address and occupation are hidden.
     */
    public boolean isPrivate;
    /**
     * height and weight hold server-form values such as "5.7" and "70" once picked in this
     * session; loadDataIntoUi fills only the views, so these stay empty until a picker is used.
     */
    private String ageYears = "", weight = "", height = "", occupation = "";
    /**
     * Must be set before loadDataIntoUi; the pickers and saveIntoDB change this object in place.
     */
    public SubAccountSRO mAccountSRO;
    /**
     * Backs the date picker; loadDataIntoUi seeds it from the stored date of birth so the picker
     * opens on that date.
     */
    private Calendar mBirth = Utils.getCalender();
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.txtVw_hintOccuptation)
    CustomFontTextView txtVw_hintOccuptation;
    @BindView(R.id.txtVw_hintWeight)
    CustomFontTextView txtVw_hintWeight;
    @BindView(R.id.txtVw_hintheight)
    CustomFontTextView txtVw_hintheight;
    @BindView(R.id.txtVw_hintLocality)
    CustomFontTextView txtVw_hintLocality;
    @BindView(R.id.txtVw_hintCity)
    CustomFontTextView txtVw_hintCity;
    @BindView(R.id.txtVw_hintDateOfBirth)
    CustomFontTextView txtVw_hintDateOfBirth;
    @BindView(R.id.rdBtn_male)
    RadioButton rdBtn_male;
    @BindView(R.id.rdBtn_female)
    RadioButton rdBtn_female;
    @BindView(R.id.txtVw_occupation)
    CustomFontTextView txtVw_occupation;
    @BindView(R.id.edtTxt_city)
    public AutoCompleteTextView edtTxt_city;
    @BindView(R.id.inputLayoutAddress)
    TextInputLayout inputLayoutAddress;
    @BindView(R.id.edtTxt_locality)
    AutoCompleteTextView edtTxt_locality;
    private DatePickerDialog.OnDateSetListener birthDate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int month, int day) {

            // Removes the error icon that isSuccess puts on an empty date field.
            editText_dateOfBirth.setCompoundDrawables(null, null, null, null);
            mBirth.set(Calendar.YEAR, year);
            mBirth.set(Calendar.MONTH, month);
            mBirth.set(Calendar.DAY_OF_MONTH, day);

            // Only year, month and day are changed, so the stored milliseconds keep whatever time
            // of day the calendar already held.
            dateOfBirth = String.valueOf(mBirth.getTimeInMillis());
            editText_dateOfBirth.setText(Utils.getMMddyyyy(mBirth.getTime()));
            localyticsMap.put("Date of Birth Updated", "Yes");
        }
    };
    private final Context mContext;
    private DBAdapter dbAdapter;

    //For saving city details
    private ArrayList<CityCodes> mCityList;
    /**
     * -1 means the city text was shortened or cleared after a pick, 0 means the typed name matched
     * no list entry, and a positive value is a real id; saveIntoDB writes it only when it is above
     * -1.
     */
    public int mCityID;
    /**
     * Becomes true on a dropdown pick and false on any deletion in the city text; isSuccess relies
     * on it when mCST is 1.
     */
    private boolean isCitySelected;


    public BasicInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.layout_basic_info, this, true);
        // Binding must come before any bound view is used below, because those fields stay null
        // until then.
        ButterKnife.bind(this);

        dbAdapter = new DBAdapter(context);

        localyticsMap = new ArrayMap<>();

        // Checking male or female from loadDataIntoUi also fires this listener, so loading a
        // stored gender sets gender and marks "Gender Updated" as well.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            localyticsMap.put("Gender Updated", "Yes");
            if (checkedId == R.id.rdBtn_male) {
                gender = genderArray[0].toLowerCase(Locale.US);
            } else if (checkedId == R.id.rdBtn_female) {
                gender = genderArray[1].toLowerCase(Locale.US);
            }
        });

        // Both watchers are attached before any text is set, so the programmatic setText calls in
        // loadDataIntoUi already go through them.
        setCityTextWatcher();
        setLocaltyTextWatcher();

        // The city list is read synchronously from the local database; with a threshold of 1, the
        // dropdown filters it after the first typed character.
        mCityList = dbAdapter.getCityData(true);

        ArrayAdapter<CityCodes> adapter = new ArrayAdapter<>(mContext, R.layout.custom_left_aligned_spinner_item, mCityList);
        edtTxt_city.setThreshold(1);
        edtTxt_city.setAdapter(adapter);


        //Adding default locality adapter
        mLocalityAdapter = new ArrayAdapter<>(context, R.layout.custom_left_aligned_spinner_item, mLocalityList);
        edtTxt_locality.setThreshold(1);
        // mLocalityList is created by its field initializer before this constructor body runs, so
        // the adapter starts on an empty list that getLocalities fills later.
        edtTxt_locality.setAdapter(mLocalityAdapter);

        localyticsMap.put("Optionally Specify Height & Weight", "No");
    }


    /**
     * Treats an empty value or the literal text "null" as absent for each field, fades in a
     * field's hint when a value is shown, and fades it out when the field is emptied.
     */
    public void loadDataIntoUi() {

        if (!isPrivate) {
            inputLayoutAddress.setVisibility(View.GONE);
            txtVw_occupation.setVisibility(GONE);
            txtVw_hintOccuptation.setVisibility(GONE);
        } else {
            edtTxt_locality.setVisibility(View.GONE);
        }

        // Any stored value other than "male" (case-insensitive) selects female.
        if (TextUtils.isEmpty(mAccountSRO.gender) || mAccountSRO.gender.equalsIgnoreCase("null")) {
            rdBtn_dummy.setChecked(true);
        } else {
            if (mAccountSRO.gender.equalsIgnoreCase("male")) {
                rdBtn_male.setChecked(true);
            } else {
                rdBtn_female.setChecked(true);
            }
        }

        // When no address is stored, the address field keeps the text it already had.
        if (TextUtils.isEmpty(mAccountSRO.line1) || mAccountSRO.line1.equalsIgnoreCase("null"))
            ;
        else {
            editText_address.setText(mAccountSRO.line1);
        }

        // Copying the stored occupation into the field lets isSuccess pass and the save send it
        // back unchanged.
        if (!TextUtils.isEmpty(mAccountSRO.occupation) && !mAccountSRO.occupation.equalsIgnoreCase("null")) {
            occupation = mAccountSRO.occupation;
            txtVw_occupation.setText(occupation);
            txtVw_hintOccuptation.animate().alpha(1.0f);
        }

        // This local variable shadows the height field, which therefore stays empty after loading.
        String height;
        if (TextUtils.isEmpty(mAccountSRO.height) || mAccountSRO.height.equalsIgnoreCase("null")) {
            if (txtVw_hintheight.getAlpha() == 1.0f)
                txtVw_hintheight.animate().alpha(0.0f);
            editText_height.setText("");

        } else {
            // Example: a stored "5.7" becomes 5'7" and the first HEIGHTS_ARRAY entry containing
            // that text is shown; when nothing matches, the view keeps its previous text.
            height = mAccountSRO.height.replace(".", "'") + "\"";
            for (int i = 0; i < RavenUtils.HEIGHTS_ARRAY.length; i++) {
                if (RavenUtils.HEIGHTS_ARRAY[i].contains(height)) {
                    txtVw_hintheight.animate().alpha(1.0f);
                    editText_height.setText(RavenUtils.HEIGHTS_ARRAY[i]);
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(mAccountSRO.weight) || mAccountSRO.weight.equalsIgnoreCase("null")) {
            if (txtVw_hintWeight.getAlpha() == 1.0f)
                txtVw_hintWeight.animate().alpha(0.0f);
            editText_weight.setText("");
        } else {
            // Shadows the weight field. The decimal part is dropped, so a stored "70.5" looks for
            // the first entry containing "70 kg".
            String weight = "";
            if (mAccountSRO.weight.contains(".")) {
                weight = mAccountSRO.weight.substring(0, mAccountSRO.weight.indexOf("."));
            } else {
                weight = mAccountSRO.weight;
            }
            for (int i = 0; i < RavenUtils.WEIGHTS_ARRAY.length; i++) {
                if (RavenUtils.WEIGHTS_ARRAY[i].contains(weight + " kg")) {
                    txtVw_hintWeight.animate().alpha(1.0f);
                    editText_weight.setText(RavenUtils.WEIGHTS_ARRAY[i]);
                    break;
                }
            }
        }

        // A stored "0" is also treated as having no date of birth.
        if (TextUtils.isEmpty(mAccountSRO.dateOfBirth) || mAccountSRO.dateOfBirth.equalsIgnoreCase("null") || mAccountSRO.dateOfBirth.equalsIgnoreCase("0")) {
            if (txtVw_hintDateOfBirth.getAlpha() == 1.0f)
                txtVw_hintDateOfBirth.animate().alpha(0.0f);
            editText_dateOfBirth.setText("");
        } else {
            // The stored value may be a "yyyy-MM-dd" date or epoch milliseconds. A parsable date
            // such as "1990-04-15" is rewritten in mAccountSRO as milliseconds at local midnight.
            // Otherwise the text is taken as milliseconds, and a value that is neither makes
            // Long.parseLong throw out of this method.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = format.parse(mAccountSRO.dateOfBirth);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                mAccountSRO.dateOfBirth = String.valueOf(date.getTime());
            mBirth.setTimeInMillis(Long.parseLong(mAccountSRO.dateOfBirth));
            // Loaded dates are shown in the default locale's date format, while dates picked in
            // the dialog are shown with Utils.getMMddyyyy.
            SimpleDateFormat format1 = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
            txtVw_hintDateOfBirth.animate().alpha(1.0f);
            editText_dateOfBirth.setText(format1.format(mBirth.getTime()));
        }


        // City is set before locality on purpose: emptying the city text fires its watcher, which
        // clears the locality text and both ids, so locality has to be filled afterwards.
        if (!TextUtils.isEmpty(mAccountSRO.city)) {
            txtVw_hintCity.animate().alpha(1.0f);
            edtTxt_city.setText(mAccountSRO.city);
        } else {
            if (txtVw_hintCity.getAlpha() == 1.0f)
                txtVw_hintCity.animate().alpha(0.0f);
            edtTxt_city.setText("");
        }


        if (!TextUtils.isEmpty(mAccountSRO.localityName)) {
            edtTxt_locality.setText(mAccountSRO.localityName);
            txtVw_hintLocality.animate().alpha(1.0f);
        } else {
            if (txtVw_hintLocality.getAlpha() == 1.0f)
                txtVw_hintLocality.animate().alpha(0.0f);
            edtTxt_locality.setText("");
        }

        // Runs last so its visibility and text choices override those made above.
        setUpCityLocality();

    }

    /**
     * Selection modes for city and locality. In isSuccess, 1 requires a pick from the city
     * dropdown and 2 requires non-empty text when the field is visible; in the city watcher, 1
     * also disables locality after a city edit.
     */
    private int mCST = 2, mLST = 2;
    /**
     * Shared by the locality adapter and getLocalityId; getLocalities refills it in place and
     * appends an "Others" entry with id -1.
     */
    private ArrayList<LocalitySyncResponse.LocalityDtos> mLocalityList = new ArrayList<>();
    private ArrayAdapter<LocalitySyncResponse.LocalityDtos> mLocalityAdapter;
    /**
     * -1 means the locality text was cleared or shortened, or "Others" was picked; 0 means no
     * match; only a positive id is sent to the server as localityId.
     */
    public int mLocalityID;

    /**
     * Reads the city and locality selection types from AppPreferences. City types 1 and 2 both
     * show the city field and any other value hides it. Locality type 1 shows the field disabled
     * until a list loads, and type 2 shows it enabled. It then restores the stored names, fetching
     * localities quietly when the city has a positive id.
     */
    private void setUpCityLocality() {
        //Get City and Locality TYpe
        int citySlectionType = AppPreferences.getCitySlectionType(mContext);
        int localitylectionType = AppPreferences.getLocalitylectionType(mContext);

        //Setting UI
        if (citySlectionType == 1) {
            edtTxt_city.setVisibility(VISIBLE);
            txtVw_hintCity.setVisibility(VISIBLE);
        } else if (citySlectionType == 2) {
            edtTxt_city.setVisibility(VISIBLE);
            txtVw_hintCity.setVisibility(VISIBLE);
        } else {
            edtTxt_city.setVisibility(GONE);
            txtVw_hintCity.setVisibility(GONE);
        }
        if (localitylectionType == 1) {
            edtTxt_locality.setVisibility(VISIBLE);
            txtVw_hintLocality.setVisibility(VISIBLE);
            edtTxt_locality.setEnabled(false);
        } else if (localitylectionType == 2) {
            edtTxt_locality.setVisibility(VISIBLE);
            edtTxt_locality.setEnabled(true);
            txtVw_hintLocality.setVisibility(VISIBLE);
        } else {
            edtTxt_locality.setVisibility(GONE);
            txtVw_hintLocality.setVisibility(GONE);
        }

        //Set City Locality Name
        if (TextUtils.isEmpty(mAccountSRO.city) || mAccountSRO.city.equalsIgnoreCase("null")) {
            edtTxt_city.setText("");
        } else {
            if (citySlectionType == 2) {
                String cityName = mAccountSRO.city;
                edtTxt_city.setText(cityName);
                txtVw_hintCity.animate().alpha(1f);
                // Fetched with isAlert false, so no progress dialog appears while the form loads;
                // the response arrives asynchronously and fills mLocalityList later.
                if (mAccountSRO.cityId > 0) {
                    getLocalities(String.valueOf(mAccountSRO.cityId), false);
                    mCityID = mAccountSRO.cityId;
                }
            } else if (!TextUtils.isEmpty(mAccountSRO.city) && !mAccountSRO.city.equalsIgnoreCase("null") && (mAccountSRO.cityId > 0)) {
                String cityName = mAccountSRO.city;
                txtVw_hintCity.animate().alpha(1f);
                edtTxt_city.setText(cityName);
                getLocalities(String.valueOf(mAccountSRO.cityId), false);
                mCityID = mAccountSRO.cityId;
            } else {
                edtTxt_city.setText("");
            }
        }

        // A stored locality restores its id and enables the field, even for locality type 1.
        if (!TextUtils.isEmpty(mAccountSRO.localityName) && !mAccountSRO.localityName.equalsIgnoreCase("null")) {
            mLocalityID = mAccountSRO.localityId;
            edtTxt_locality.setText(mAccountSRO.localityName);
            txtVw_hintLocality.animate().alpha(1f);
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


    // Set City Edit TEXT METHODS
    //Set Text Watchers
    private void setCityTextWatcher() {
        //For editTxt showing when cityList is shown
        edtTxt_city.addTextChangedListener(new TextWatcher() {

            // count == 0 catches clearing, and before > count catches any shrink. Example: a
            // backspace on "Pune" gives before 1 and count 0, so the selection is dropped, while
            // typing one letter gives before 0 and count 1 and keeps it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (count == 0 || before > count) {
                    isCitySelected = false;
                    edtTxt_locality.setText("");
                    // In mode 1, locality stays disabled until a new city is picked and its
                    // localities load.
                    if (mLST == 1)
                        edtTxt_locality.setEnabled(false);
                    else
                        edtTxt_locality.setEnabled(true);
                    mCityID = -1;
                    mLocalityID = -1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Removes the error icon that isSuccess or setErrorOnCity placed.
                edtTxt_city.setCompoundDrawables(null, null, null, null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });


        //OnItem Click Listener for City Adapter
        edtTxt_city.setOnItemClickListener((parent, view, position, id) -> {
            // Set before the connectivity check, so an offline pick still counts as selected for
            // isSuccess, but no id lookup or locality fetch happens.
            isCitySelected = true;
            if (RavenUtils.isConnected(mContext)) {
                // The id is looked up by name rather than by position, because the position refers
                // to the adapter's filtered list, not to mCityList.
                mCityID = getCityID(edtTxt_city.getText().toString().trim(), mCityList);
                getLocalities(String.valueOf(mCityID), true);
                // Clearing the locality text also fires its watcher; the explicit -1 makes the
                // reset hold regardless of that watcher.
                edtTxt_locality.setText("");
                mLocalityID = -1;
                Utils.hideKeyboard(edtTxt_city, mContext);
            }
        });

    }

    //Setting Text Watcher for Locality
    private void setLocaltyTextWatcher() {
        //For editTxt showing when LocalityList is shown
        edtTxt_locality.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same shrink rule as the city watcher: any deletion drops the chosen locality id.
                if (count == 0 || before > count) {
                    mLocalityID = -1;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                edtTxt_locality.setCompoundDrawables(null, null, null, null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });


        //OnItem Click Listener for Locality Adapter
        edtTxt_locality.setOnItemClickListener((parent, view, position, id) -> {
            // Resolved by name for the same reason as cities; picking "Others" gives -1.
            mLocalityID = getLocalityId(edtTxt_locality.getText().toString().trim(), mLocalityList);
            Utils.hideKeyboard(edtTxt_locality, mContext);
        });

    }


    /**
     * Case-insensitive linear scan that returns the first matching id. It returns 0 when nothing
     * matches, and any exception, such as one from a null name, is swallowed and also yields 0.
     */
    private int getLocalityId(String locality, ArrayList<LocalitySyncResponse.LocalityDtos> mLocalityList) {
        try {
            for (int i = 0; i < mLocalityList.size(); i++) {
                if (mLocalityList.get(i).localityName.equalsIgnoreCase(locality)) {
                    return mLocalityList.get(i).localityId;
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * Opens on the date held in mBirth and caps the selectable date at now, so future birth dates
     * cannot be picked; if building or showing the dialog throws, nothing is shown.
     */
    private void chooseBirthDate() {
        try {
            DatePickerDialog datePicker = new DatePickerDialog(mContext, R.style.MyDialogTheme, birthDate, mBirth.get(Calendar.YEAR),
                    mBirth.get(Calendar.MONTH), mBirth.get(Calendar.DATE));
            datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            datePicker.setCanceledOnTouchOutside(true);
            datePicker.show();
        } catch (Exception e) {

        }
    }

    void saveIntoDB() {
        try {
            // Converts picker text such as "5'7\"" to "5.7" (feet "5", inches "7"). A value already
            // in "5.7" form has neither mark, so feet and inches are both "0" and height is kept as is.
            if (height != null && !height.isEmpty()) {
                String feet, inches;
                if (height.contains("'"))
                    feet = height.split("'")[0];
                else
                    feet = "0";
                if (height.contains("\"")) {
                    String c = height.split("\"")[0];
                    inches = (String) c.subSequence(c.indexOf("'") + 1, c.length());
                } else
                    inches = "0";
                if (!(feet.equals("0") && inches.equalsIgnoreCase("0")))
                    height = feet + "." + inches;
                mAccountSRO.height = height;
            }

            if (weight != null && !weight.isEmpty()) {
                // Example: "70 kg" is stored as "70"; a value already in number form is kept.
                if (weight.contains(" kg"))
                    weight = weight.split(" kg")[0];
                mAccountSRO.weight = weight;
            }

            mAccountSRO.gender = gender;
            if (ageYears.contains("yr"))
                ageYears = ageYears.split(" ")[0];
            // The date of birth is overwritten only when it was picked in this session.
            if (!TextUtils.isEmpty(dateOfBirth))
                mAccountSRO.dateOfBirth = dateOfBirth;

            mAccountSRO.line1 = editText_address.getText().toString().trim();

            mAccountSRO.occupation = occupation;
            // At -1 the record keeps its previous city id; a 0 from an unmatched name is written
            // as is.
            if (mCityID > -1)
                mAccountSRO.cityId = mCityID;
            if (mLocalityID > -1)
                mAccountSRO.localityId = mLocalityID;

            // Blank locality or city text leaves the stored names unchanged rather than erasing
            // them.
            if (edtTxt_locality.getText().toString().trim().length() > 0)
                mAccountSRO.localityName = edtTxt_locality.getText().toString().trim();

            if (edtTxt_city.getText().toString().trim().length() > 0)
                mAccountSRO.city = edtTxt_city.getText().toString().trim();

            // For the account holder, relation is forced to "Self" and the first patient row with
            // relation "Self" also receives the city and any newly picked date of birth.
            if (!mAccountSRO.isRelative) {
                mAccountSRO.relation = "Self";
                ArrayList<PatientSRO> list = dbAdapter.getPatientsByRelation("Self");
                if (list != null && list.size() > 0) {
                    PatientSRO patientSRO = list.get(0);
                    if (edtTxt_city.getText().toString().trim().length() > 0)
                        patientSRO.setCity(edtTxt_city.getText().toString().trim());
                    if (!TextUtils.isEmpty(dateOfBirth))
                        patientSRO.setPatientDateOfBirth(dateOfBirth);
                    dbAdapter.updatePatientSRO(patientSRO, patientSRO.getPatientName());
                }
            }

            // Any exception in this method is printed and swallowed, so isSuccess still goes on to
            // call the server.
            dbAdapter.updateSubAccountSRO(mAccountSRO);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        // The edited field is identified by comparing Editable instances, and its error icon is
        // removed.
        if (s == editText_address.getEditableText()) {
            editText_address.setCompoundDrawables(null, null, null, null);
        } else if (s == edtTxt_city.getEditableText()) {
            edtTxt_city.setCompoundDrawables(null, null, null, null);
        }

    }

    /**
     * Every check runs even after one fails, so each failing field gets its error icon in a single
     * pass; gender and occupation failures show a toast instead. Saving and the server call happen
     * only when all checks pass, and the return value does not wait for the server.
     */
    public boolean isSuccess() {
        boolean isValid = true;
        int padding = (int) RavenUtils.convertDpToPixels(10f, mContext);

        Drawable errorIcon = getResources().getDrawable(R.drawable.ic_valderix_reply);
        errorIcon.setBounds(padding, padding, padding, padding);

        // This fails when the placeholder button is checked or nothing is checked.
        if (!(rdBtn_male.isChecked() || rdBtn_female.isChecked())) {
            isValid = false;
            Utils.showToast(mContext, "Please select gender");
        }
        if (mCST == 1) {
            if (!isCitySelected) {
                isValid = false;
                edtTxt_city.setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
            }
        } else if (mCST == 2) {
            if (edtTxt_city.getVisibility() == VISIBLE && edtTxt_city.getText().toString().trim().length() == 0) {
                isValid = false;
                edtTxt_city.setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
            }
        }

        if (mLST == 1) {
            // In mode 1 this tests isCitySelected, not whether a locality was picked.
            if (!isCitySelected && edtTxt_locality.getVisibility() == VISIBLE) {
                isValid = false;
                edtTxt_locality.setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
            }
        } else if (mLST == 2)
            if (edtTxt_locality.getVisibility() == VISIBLE && edtTxt_locality.getText().toString().trim().length() == 0) {
                isValid = false;
                edtTxt_locality.setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
            }

        // This is checked on the displayed text, so a date of birth loaded from the record
        // satisfies it without using the picker.
        if (editText_dateOfBirth.getText().toString().length() == 0) {
            isValid = false;
            editText_dateOfBirth.setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
            editText_dateOfBirth.setCompoundDrawablePadding(padding);
        }


        // Address and occupation are required only when isPrivate is true.
        if (editText_address.getText().toString().trim().length() == 0 && isPrivate) {
            isValid = false;
            editText_address.setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
            editText_address.setCompoundDrawablePadding(padding);
        }

        if (occupation.length() == 0 && isPrivate) {
            isValid = false;
            Utils.showToast(mContext, "Please select Occupation");
        }

        //Throwing localytics event if address and city are entered
        if (editText_address.getText().toString().trim().length() > 0)
            localyticsMap.put("Address Entered", "Yes");
        if (edtTxt_city.getText().toString().trim().length() > 0)
            localyticsMap.put("City Entered", "Yes");
        else
            localyticsMap.put("City Entered", "No");

        // The local save comes first, so the database holds the new values even if the server
        // request later fails.
        if (isValid) {
            saveIntoDB();
            hitProfileUpdateAPI();
        }
        return isValid;
    }

    /**
     * Lets the owner mark the city field with the same error icon that isSuccess uses; the icon is
     * removed as soon as the city text changes.
     */
    public void setErrorOnCity() {

        int padding = (int) RavenUtils.convertDpToPixels(10f, mContext);
        Drawable errorIcon;
        errorIcon = getResources().getDrawable(R.drawable.ic_valderix_reply);
        errorIcon.setBounds(padding, padding, padding, padding);
        edtTxt_city.setCompoundDrawablesWithIntrinsicBounds(null, null, errorIcon, null);
        edtTxt_city.setCompoundDrawablePadding(padding);
    }

    /**
     * Builds the form map for the profile update request. Example: after picking 5'7" and 70 kg,
     * it sends height "5.7", weight "70", heightUnit "FT" and weightUnit "KG".
     */
    private void hitProfileUpdateAPI() {
        Map<String, String> map = new ArrayMap<>();

        map.put("gender", gender);
        map.put("name", mAccountSRO.name);
        // An empty id is sent for the account holder; relatives send their own id.
        if (mAccountSRO.isRelative)
            map.put("id", mAccountSRO.id);
        else
            map.put("id", "");

        if (TextUtils.isEmpty(mAccountSRO.ageYears) || mAccountSRO.ageYears.equalsIgnoreCase("null"))
            map.put("ageYears", "");
        else
            map.put("ageYears", mAccountSRO.ageYears);
        map.put("ageMonths", "");
        map.put("city", edtTxt_city.getText().toString().trim());

        map.put("ageType", "DOB");


        // Height and weight are sent only when picked in this session, since loading leaves these
        // fields empty.
        if (weight != null && !weight.isEmpty())
            map.put("weight", weight);

        if (height != null && !height.isEmpty())
            map.put("height", height);

        map.put("line1", editText_address.getText().toString().trim());
        map.put("occupation", occupation);
        map.put("weightUnit", "KG");
        map.put("heightUnit", "FT");
        // A known locality is sent by id alone. Otherwise, any typed name is sent along with the
        // last known coordinates, which are added only when the stored longitude is non-empty.
        if (mLocalityID > 0) {
            map.put("localityId", String.valueOf(mLocalityID));
        } else {
            if (edtTxt_locality.getText().toString().trim().length() > 0)
                map.put("localityName", String.valueOf(edtTxt_locality.getText().toString().trim()));
            if (!TextUtils.isEmpty(AppPreferences.getLastKnownLongitude(mContext))) {
                map.put("latitude", AppPreferences.getLastKnownLatitude(mContext));
                map.put("longitude", AppPreferences.getLastKnownLongitude(mContext));
            }
        }

        if (!TextUtils.isEmpty(dateOfBirth))
            map.put("dateOfBirth", dateOfBirth);

        Call<String> call;
        // Relatives and the account holder use different update endpoints with the same map.
        if (mAccountSRO.isRelative)
            call = Valderix.getApiService().patientRelativeProfileUpdate(map);
        else
            call = Valderix.getApiService().patientProfileUpdate(map);

        // The response body is only logged and a failed request is told to the user; the local
        // database was already updated in saveIntoDB.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    String body = response.body();
                    Log.d("RelativeResponse", body);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Utils.showToast(mContext, "Something went wrong");
            }
        });
    }

    /**
     * isAlert is true for a user's city pick, which shows a progress dialog, and false during
     * loadDataIntoUi; an empty cityId omits the parameter entirely.
     */
    private void getLocalities(String cityId, final boolean isAlert) {
        final RequestProgressDialog progress = RavenUtils.getRequestProgressDialog(mContext, "Fetching Localities..");
        if (isAlert)
            progress.show();
        Map<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(cityId)) {
            params.put("cityId", cityId);
        }
        Valderix.getLoganConverterApiService().getCityLocalities(params).enqueue(new Callback<LocalitySyncResponse>() {

            @Override
            public void onResponse(Call<LocalitySyncResponse> call, Response<LocalitySyncResponse> response) {
                if (isAlert)
                    if (progress.isShowing())
                        progress.dismiss();
                if (response.isSuccessful()) {
                    LocalitySyncResponse localitySyncResponse = response.body();
                    // Both HTTP success and the status code inside the body must be 200 before the
                    // list is replaced.
                    if (localitySyncResponse.getStatus().getCode() == 200) {
                        // The list is refilled in place because getLocalityId reads this same
                        // instance; a new adapter is then set so the dropdown shows the new
                        // entries.
                        mLocalityList.clear();
                        mLocalityList.addAll(localitySyncResponse.localityDtos);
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
                if (isAlert)
                    if (progress.isShowing())
                        progress.dismiss();
                // On failure, the locality field is enabled so the user can still type a name.
                edtTxt_locality.setEnabled(true);
            }
        });
    }

    /**
     * Same lookup rule as getLocalityId: first case-insensitive name match, otherwise 0, with
     * exceptions swallowed.
     */
    private int getCityID(String location, ArrayList<CityCodes> mCityList) {
        try {
            for (int i = 0; i < mCityList.size(); i++) {
                if (mCityList.get(i).getName().equalsIgnoreCase(location)) {
                    return mCityList.get(i).getId();
                }
            }
        } catch (Exception e) {
        }
        return 0;
    }

    @OnClick({R.id.editText_dateOfBirth, R.id.editText_height, R.id.editText_weight, R.id.txtVw_occupation})
    public void onViewClicked(View view) {
        // Dispatches the four bound click targets to their pickers.
        switch (view.getId()) {
            case R.id.editText_dateOfBirth:
                chooseBirthDate();
                break;
            case R.id.editText_height:
                chooseHeight();
                break;
            case R.id.editText_weight:
                chooseWeight();
                break;
            case R.id.txtVw_occupation:
                chooseOccupation();
                break;
        }
    }

    private void chooseWeight() {
        // The current text is passed to the dialog. The chosen "70 kg" is stored as "70" in both
        // weight and mAccountSRO before any validation; an entry without " kg" stores an empty
        // string.
        StringPickerDialog heightPickerDialog = new StringPickerDialog(mContext, RavenUtils.WEIGHTS_ARRAY, string -> {
            txtVw_hintWeight.animate().alpha(1.0f);
            editText_weight.setText(string);
            String finalHeight = "";
            if (string.contains(" kg")) {
                finalHeight = string.split(" kg")[0];
            }
            mAccountSRO.weight = finalHeight;
            weight = finalHeight;
        }, "Select Weight", editText_weight.getText().toString().trim());
        heightPickerDialog.show();
    }

    private void chooseHeight() {
        // Uses the same feet and inches conversion as saveIntoDB: 5'11" gives "5.11", and an entry
        // with neither mark gives an empty string. The record is updated right away, before
        // validation.
        StringPickerDialog heightPickerDialog = new StringPickerDialog(mContext, RavenUtils.HEIGHTS_ARRAY, string -> {
            txtVw_hintheight.animate().alpha(1.0f);
            editText_height.setText(string);
            String feet, inches, finalHeight = "";
            if (string.contains("'"))
                feet = string.split("'")[0];
            else
                feet = "0";
            if (string.contains("\"")) {
                String c = string.split("\"")[0];
                inches = (String) c.subSequence(c.indexOf("'") + 1, c.length());
            } else
                inches = "0";
            if (!(feet.equals("0") && inches.equalsIgnoreCase("0")))
                finalHeight = feet + "." + inches;
            mAccountSRO.height = finalHeight;
            height = finalHeight;
        }, "Select Height", editText_height.getText().toString().trim());
        heightPickerDialog.show();
    }

    private void chooseOccupation() {
        // The picked label is stored both locally and in the record, which satisfies the
        // occupation check in isSuccess.
        StringPickerDialog occupationPickerDialog = new StringPickerDialog(mContext, occupationArray, string -> {
            txtVw_hintOccuptation.animate().alpha(1.0f);
            txtVw_occupation.setText(string);
            occupation = string;
            mAccountSRO.occupation = string;
        }, "Select Occupation", txtVw_occupation.getText().toString().trim());
        occupationPickerDialog.show();
    }

}
