/*
 * Lets the user add a medication, allergy or condition to a patient profile. The intent extras
 * choose the entity type and the account. loadDataIntoUI then sets the hint, radio labels and
 * suggestion threshold for that type. Suggestions come from an inner filterable adapter. Its
 * filter searches locally parsed allergy and condition names, or calls the medication search
 * endpoint synchronously on the filter's worker thread, and replaces the shared mData list that
 * the adapter reads. Pressing add shows a blocking progress dialog and posts the name, optional
 * notes and a CRNT or PAST status; a reply with status code "200" stores the record locally,
 * returns RESULT_OK and closes the screen.
 */
package com.valderix.core.ui.qna;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.control.AdditionalInfoLayout.AdditionalInfoEnum;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.AllergySRO;
import com.valderix.core.object.ConditionSRO;
import com.valderix.core.object.CurrentMedicationSRO;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivitySearchEntityBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dagger.hilt.android.AndroidEntryPoint;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@AndroidEntryPoint
public class SearchEntityActivity extends Hilt_SearchEntityActivity {

    ActivitySearchEntityBinding binding;
    private SearchEntityAdapter mSearchAdapter;
    /**
     * Suggestions currently shown. getCount, getItem and getView read this list rather than
     * ArrayAdapter's own storage, and publishResults replaces it wholesale.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Allergy and condition names are parsed in loadDataIntoUI and searched in memory; medications
     * have no local list and are searched over the network.
     */
    private List<String> mAllergies = new ArrayList<>();
    private List<String> mMedicalConditions = new ArrayList<>();
    private String mSearchAPIString = "";
    /**
     * Entity type taken from the intent. Every switch in this class branches on it, so it must be
     * set before loadDataIntoUI runs.
     */
    private AdditionalInfoEnum mEnum;
    /**
     * Profile owner: its id keys the local records, and for relatives it is also sent as
     * rfPatientRelativeId.
     */
    private SubAccountSRO mAccountSRO;
    private DBAdapter db;
    /**
     * Shown by onBtnAddClicked and closed by the request callbacks, by parseResponse or by
     * onDestroy.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        binding = ActivitySearchEntityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The caller must supply personalizationEnum, because loadDataIntoUI switches on mEnum
            // and a switch on a null enum throws NullPointerException.
            if (bundle.containsKey("personalizationEnum"))
                mEnum = (AdditionalInfoEnum) bundle.getSerializable("personalizationEnum");

            if (bundle.containsKey("accountSRO"))
                mAccountSRO = bundle.getParcelable("accountSRO");
        }

        db = new DBAdapter(this);

        // setUIElements runs before loadDataIntoUI creates mSearchAdapter, so the adapter the
        // search field ends up using is the one attached at the end of loadDataIntoUI.
        setUIElements();

        setUpActionBar();

        loadDataIntoUI();

        // Focuses the search field and asks for the soft keyboard so typing can start at once;
        // with SHOW_IMPLICIT the system may decline.
        binding.edtTxtSearch.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(binding.edtTxtSearch, InputMethodManager.SHOW_IMPLICIT);

        binding.imgVwBack.setOnClickListener(v -> onImgVwBackClicked());
        binding.btnAdd.setOnClickListener(v -> onBtnAddClicked());
    }

    private void setUpActionBar() {
        setSupportActionBar(binding.toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Toolbar home: hides the keyboard through the search field's window token, then
            // closes without setting a result.
            case android.R.id.home:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.edtTxtSearch.getWindowToken(), 0);
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving the activity's window if the activity is
        // destroyed while a request is running.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Called only after the server accepts the entry. id is the server-assigned id, and the name
     * is read again from the search field, trimmed. Medications get an empty string as their
     * fourth field.
     */
    private void saveIntoDataBase(String id) {
        String name = binding.edtTxtSearch.getText().toString().trim();
        switch (mEnum) {

            case MEDICATION:
                CurrentMedicationSRO mCurrentMedication  = new CurrentMedicationSRO(mAccountSRO.id, id, name, "");
                db.addCurrentMedicationSRO(mCurrentMedication);
                break;

            case ALLERGY:
                AllergySRO mAllergy = new AllergySRO(mAccountSRO.id, id, name);
                db.addAllergySRO(mAllergy);
                break;
            case CONDITION:
                ConditionSRO mCondition  = new ConditionSRO(mAccountSRO.id, id, name);
                db.addConditionSRO(mCondition);
                break;
        }
    }

    private void setUIElements() {
        binding.edtTxtSearch.setAdapter(mSearchAdapter);
        // Choosing a suggestion hides the keyboard.
        binding.edtTxtSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(binding.edtTxtSearch.getWindowToken(), 0);
            }
        });
    }

    void loadDataIntoUI() {

        // Medication needs two typed characters before filtering starts, because each filter pass
        // is a network search. Allergy and condition start from one character and filter against
        // lists loaded here.
        switch (mEnum) {

            case MEDICATION:
                AnalyticsManager.triggerInAppMessage("Already Taking Medicines");
                binding.edtTxtSearch.setHint(getResources().getString(R.string.enter_medication));
                binding.radioHaveThis.setText(getResources().getString(R.string.take_this));
                binding.radioUsedToHave.setText(getResources().getString(R.string.no_longer_take_this));
                mSearchAPIString = getResources().getString(R.string.api_search_medicaion);
                binding.edtTxtSearch.setThreshold(2);
                break;

            case ALLERGY:
                AnalyticsManager.triggerInAppMessage("Any Allergy");
                binding.edtTxtSearch.setHint(getResources().getString(R.string.enter_allergy));
                binding.radioHaveThis.setText(getResources().getString(R.string.have_this));
                binding.radioUsedToHave.setText(getResources().getString(R.string.no_longer_have_this));
                mSearchAPIString = getResources().getString(R.string.api_search_allergy);
                getAllergies();
                binding.edtTxtSearch.setThreshold(1);
                break;
            case CONDITION:
                AnalyticsManager.triggerInAppMessage("Any Medical Condition");
                binding.edtTxtSearch.setHint(getResources().getString(R.string.enter_condition_or_symptom));
                binding.radioHaveThis.setText(getResources().getString(R.string.have_this));
                binding.radioUsedToHave.setText(getResources().getString(R.string.no_longer_have_this));
                mSearchAPIString = getResources().getString(R.string.api_search_condition);
                getMedicalConditions();
                binding.edtTxtSearch.setThreshold(1);
                break;
        }

        // This is the adapter the search field uses. It starts empty because getCount reads mData,
        // which holds nothing until a filter pass publishes results.
        mSearchAdapter = new SearchEntityAdapter(SearchEntityActivity.this, R.layout.row_searched_entity);
        binding.edtTxtSearch.setAdapter(mSearchAdapter);
    }

    /**
     * Parses the condition JSON array from Utils into trimmed names. Each element must be an
     * object with a name; a JSONException stops parsing and keeps the names already added.
     */
    private void getMedicalConditions() {
        String mResponse = Utils.getMedicalConditions(this);

        JSONArray mJsonArray;
        try {
            mJsonArray = new JSONArray(mResponse);
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject mConditionObject = mJsonArray.optJSONObject(i);
                Log.d("condition: ", mConditionObject.getString("name"));
                mMedicalConditions.add(mConditionObject.getString("name").trim());

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same parsing as getMedicalConditions, applied to the allergy JSON from Utils and stored in
     * mAllergies.
     */
    void getAllergies() {
        String mResponse = Utils.getAllergies(this);

        JSONArray mJsonArray;
        try {
            mJsonArray = new JSONArray(mResponse);
            for (int i = 0; i < mJsonArray.length(); i++) {
                JSONObject mAllergyObject = mJsonArray.optJSONObject(i);
                mAllergies.add(mAllergyObject.getString("name").trim());

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the form body. For example, a relative's current allergy to Peanuts with blank notes
     * sends rfPatientRelativeId set to the account id, name Peanuts and status CRNT, and omits
     * notes.
     */
    void addEntityToProfile() {
        Map<String, String> mHashMap = new ArrayMap<>();

        if (mAccountSRO.isRelative)
            mHashMap.put("rfPatientRelativeId", mAccountSRO.id);

        mHashMap.put("name", binding.edtTxtSearch.getText().toString().trim());

        if (binding.edtTxtOptionalNotes.getText().toString().trim().length() > 0)
            mHashMap.put("notes", binding.edtTxtOptionalNotes.getText().toString().trim());

        // Any state other than the first radio being checked, including neither radio checked,
        // counts as PAST.
        if (binding.radioHaveThis.isChecked()) {
            mHashMap.put("status", "CRNT");
        } else {
            mHashMap.put("status", "PAST");
        }

        Call<String> call = null;
        // The endpoint depends on the type. If mEnum matches none of these cases, call stays null
        // and no request is sent.
        switch (mEnum) {

            case MEDICATION:
                call = Valderix.getApiService().patientProfileMedicine(mHashMap);
                break;

            case ALLERGY:
                call = Valderix.getApiService().patientProfileAllergy(mHashMap);
                break;
            case CONDITION:
                call = Valderix.getApiService().patientProfileMedCon(mHashMap);
                break;
        }

        if (call != null) {
            // enqueue runs the request asynchronously and delivers the callbacks on the main
            // thread, so parseResponse can touch views and the dialog. An HTTP error or a
            // transport failure only dismisses the dialog and leaves the form open for another
            // try.
            call.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        Log.d("Response", response.body());
                        parseResponse(response.body());
                    } else if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }
            });
        }

    }

    private void parseResponse(String body) {
        // The dialog closes first, whatever the body holds; it is non-null here because
        // onBtnAddClicked shows it before sending. Success needs status.code to equal the string
        // "200". A missing status or data object throws a JSONException, which is caught and
        // leaves the screen open.
        progressDialog.dismiss();
        try {
            JSONObject mJsonObject = new JSONObject(body);
            JSONObject mStatusJSON = mJsonObject.getJSONObject("status");
            if (mStatusJSON.optString("code").equals("200")) {
                JSONObject mDataJson = mJsonObject.getJSONObject("data");
                saveIntoDataBase(mDataJson.optString("id"));
                setResult();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    void setResult() {
        // Returns RESULT_OK with an added_entity extra of "Condition" for every type, then
        // finishes.
        Intent mResultIntent = new Intent();
        mResultIntent.putExtra("added_entity", "Condition");
        setResult(Activity.RESULT_OK, mResultIntent);
        finish();
    }

    public void onImgVwBackClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is hidden after the back handling, using whichever view currently has
        // focus.
        Utils.hideKeyboard(getCurrentFocus(), this);
    }

    public void onBtnAddClicked() {
        try {
            // Input that is empty after trimming shows a toast for the type and sends nothing. The
            // keyboard is hidden in both cases.
            if (binding.edtTxtSearch.getText().toString().trim().length() > 0) {
                // The dialog is indeterminate and not cancelable, so back cannot dismiss it while
                // the request runs. The callbacks, or onDestroy, are what close it.
                progressDialog = ProgressDialog.show(this, "", "Please wait",
                        true, false);
                addEntityToProfile();
            } else {

                // Any type other than condition or medication gets the allergy message.
                if (mEnum.equals(AdditionalInfoEnum.CONDITION))
                    Toast.makeText(SearchEntityActivity.this, getString(R.string.please_enter_medical_condition), Toast.LENGTH_SHORT).show();
                else if (mEnum.equals(AdditionalInfoEnum.MEDICATION))
                    Toast.makeText(SearchEntityActivity.this, getString(R.string.please_enter_medicines), Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(SearchEntityActivity.this, getString(R.string.please_enter_allergy), Toast.LENGTH_SHORT).show();
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.edtTxtSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filterable adapter over the activity's mData. ArrayAdapter's own item list is never filled,
     * so every count, item and row comes from mData.
     */
    private class SearchEntityAdapter extends ArrayAdapter<String> implements
            Filterable {

        Context mContext;

        public SearchEntityAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            mContext = context;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public String getItem(int position) {
            return mData.get(position);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            try {
                if (view == null) {
                    // mContext is always this activity, so the cast holds. A non-null view is a
                    // recycled row and is reused without inflating.
                    LayoutInflater li = ((SearchEntityActivity) mContext).getLayoutInflater();
                    view = li.inflate(R.layout.row_searched_entity, parent, false);
                }

                TextView mTxtVwEntityName = view.findViewById(R.id.txtVw_entityName);
                mTxtVwEntityName.setText(mData.get(position));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return view;
        }

        @Override
        public Filter getFilter() {
            Filter myFilter = new Filter() {

                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    List<String> mList = null;
                    try {
                        switch (mEnum) {

                            case MEDICATION:
                                mList = getSearchedResults(constraint.toString());
                                break;

                            case ALLERGY:
                                mList = getSearchedAllergies(constraint.toString());
                                break;
                            case CONDITION:
                                mList = getSearchedMedicalConditions(constraint.toString());
                                break;
                        }
                        filterResults.values = mList;
                        filterResults.count = mList.size();
                    } catch (Exception e) {
                    }
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    if (results != null && results.count > 0) {
                        mData = (List<String>) results.values;
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
            return myFilter;
        }

        /**
         * Case-insensitive word-prefix match against the local list. Returns the trimmed names in
         * list order, possibly none.
         */
        public List<String> getSearchedMedicalConditions(String medical_condition) {
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < mMedicalConditions.size(); i++) {
                if (checkIfWordExists(mMedicalConditions.get(i).trim().toLowerCase(), medical_condition.trim().toLowerCase()))
                    mList.add(mMedicalConditions.get(i).trim());
            }
            return mList;
        }

        // True when any space-separated word of the line starts with the pattern.
        boolean checkIfWordExists(String line, String pattern) {
            // For example, the line "seasonal allergic rhinitis" with pattern "all" matches on
            // "allergic", but "ergic" does not, since only the start of a word counts. An empty
            // pattern matches every line.
            String[] items = line.split(" ");
            boolean found = false;

            if (items.length > 0) {
                for (String string : items) {
                    if (string.startsWith(pattern)) {
                        found = true;
                        break;
                    }
                }
            } else {
                if (line.startsWith(pattern))
                    found = true;
            }
            return found;
        }

        List<String> getSearchedAllergies(String allergy) {
            List<String> mList = new ArrayList<>();
            for (int i = 0; i < mAllergies.size(); i++) {
                if (checkIfWordExists(mAllergies.get(i).trim().toLowerCase(), allergy.trim().toLowerCase()))
                    mList.add(mAllergies.get(i).trim());
            }
            return mList;
        }

        /**
         * Blocking search: sends the keyword to searchMedication and parses the body. A
         * non-success response or any exception yields an empty list.
         */
        private List<String> getSearchedResults(String data) {
            List<String> mList = new ArrayList<>();
            Call<String> call;
            Map<String, String> mHashMap = new ArrayMap<>();
            mHashMap.put("keyword", data);
            call = Valderix.getApiService().searchMedication(mHashMap);
            try {
                Response<String> mResponse = call.execute();
                if (mResponse.isSuccessful()) {
                    JSONObject mJsonObject = new JSONObject(mResponse.body());
                    mList = parseResponse(mJsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mList;
        }

        /**
         * Collects termForDisplay from each searchDTOs entry. A missing termForDisplay throws a
         * JSONException that ends the loop and keeps the terms gathered so far. A missing
         * searchDTOs array makes the loop throw, and getSearchedResults catches that.
         */
        private List<String> parseResponse(JSONObject mJsonObject) {

            List<String> mList = new ArrayList<>();
            JSONArray mJsonArray = mJsonObject.optJSONArray("searchDTOs");
            try {
                for (int i = 0; i < mJsonArray.length(); i++) {
                    JSONObject mJson = mJsonArray.getJSONObject(i);

                    if (mJson.getString("termForDisplay") != null)
                        mList.add(mJson.optString("termForDisplay"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return mList;
        }

    }
}
