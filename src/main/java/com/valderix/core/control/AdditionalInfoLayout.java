/*
 * Shows a profile's conditions, medications and allergies in three sections that each follow the
 * same pattern. refreshUI runs an AsyncTask that reads the three lists for mAccountSRO from
 * DBAdapter off the main thread. onPostExecute then rebuilds each section: a non-empty list gets
 * one row per entry plus an add-more button, and an empty one gets the yes/no choice instead. A
 * row's delete button removes the entry from the local database, the screen and the in-memory
 * list, and enqueues a server removal call; when the list empties, the section falls back to
 * yes/no. The yes and add-more buttons open SearchEntityActivity for a result through the hosting
 * activity, and this class shows new entries only when refreshUI runs again.
 */
package com.valderix.core.control;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.AllergySRO;
import com.valderix.core.object.ConditionSRO;
import com.valderix.core.object.CurrentMedicationSRO;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.qna.SearchEntityActivity;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A single onClick serves all nine clickable views and branches on the view id, so a new clickable
 * view needs both a setOnClickListener(this) in the constructor and a case there.
 */
public class AdditionalInfoLayout extends LinearLayout implements
        View.OnClickListener {

    private final Context mContext;
    /**
     * These lists hold the entries currently on screen; the background task replaces them
     * wholesale and the delete handlers shrink them in place.
     */
    private ArrayList<ConditionSRO> conditionList = new ArrayList<ConditionSRO>();
    /**
     * The host must set this before refreshUI or any click: its id keys every DB query and delete,
     * and its isRelative flag decides the API parameters.
     */
    public SubAccountSRO mAccountSRO;
    private ArrayList<CurrentMedicationSRO> medicationList = new ArrayList<CurrentMedicationSRO>();
    public ArrayMap<String, String> localyticsMap = new ArrayMap<String, String>();
    private ImageView imgVw_condition_yes, imgVw_condition_no,
            imgVw_medication_yes, imgVw_medication_no, imgVw_allergy_yes,
            imgVw_allergy_no;
    private CustomFontTextView btn_addMoreConditions,
            btn_addMoreMedications, btn_addMoreAllergies;
    private DBAdapter db;
    private LinearLayout lnrLyt_addedConditions, lnrLyt_addedMedications,
            lnrLyt_addedAllergies;

    public enum AdditionalInfoEnum {
        MEDICATION, CONDITION, ALLERGY,
    }

    ArrayList<AllergySRO> allergyList;

    public AdditionalInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        // With attachToRoot true the inflated views become children of this layout, which is why
        // the findViewById calls below, made on this, find them.
        LayoutInflater.from(mContext).inflate(
                R.layout.layout_additional_info, this, true);

        imgVw_condition_yes = (ImageView) findViewById(R.id.imgVw_condition_yes);
        imgVw_condition_no = (ImageView) findViewById(R.id.imgVw_condition_no);
        imgVw_medication_yes = (ImageView) findViewById(R.id.imgVw_medication_yes);
        imgVw_medication_no = (ImageView) findViewById(R.id.imgVw_medication_no);
        imgVw_allergy_yes = (ImageView) findViewById(R.id.imgVw_allergy_yes);
        imgVw_allergy_no = (ImageView) findViewById(R.id.imgVw_allergy_no);
        btn_addMoreConditions = (CustomFontTextView) findViewById(R.id.btn_addMoreConditions);
        btn_addMoreMedications = (CustomFontTextView) findViewById(R.id.btn_addMoreMedications);
        btn_addMoreAllergies = (CustomFontTextView) findViewById(R.id.btn_addMoreAllergies);
        lnrLyt_addedConditions = (LinearLayout) findViewById(R.id.lnrLyt_addedConditions);
        lnrLyt_addedMedications = (LinearLayout) findViewById(R.id.lnrLyt_addedMedications);
        lnrLyt_addedAllergies = (LinearLayout) findViewById(R.id.lnrLyt_addedAllergies);

        imgVw_condition_yes.setOnClickListener(this);
        imgVw_condition_no.setOnClickListener(this);
        imgVw_medication_yes.setOnClickListener(this);
        imgVw_medication_no.setOnClickListener(this);
        imgVw_allergy_yes.setOnClickListener(this);
        imgVw_allergy_no.setOnClickListener(this);
        btn_addMoreConditions.setOnClickListener(this);
        btn_addMoreMedications.setOnClickListener(this);
        btn_addMoreAllergies.setOnClickListener(this);

        db = new DBAdapter(mContext);
        allergyList = new ArrayList<AllergySRO>();
    }

    /**
     * Does nothing while mAccountSRO is null; the "" argument is ignored by doInBackground.
     */
    public void refreshUI() {
        if (mAccountSRO != null) {
            new fetchAdditionalInfoAndRefreshUI().execute("");
        }
    }

    /**
     * The three list fields are written in doInBackground on a worker thread and read in
     * onPostExecute, which AsyncTask runs on the main thread after the background step returns;
     * the returned string is not used.
     */
    public class fetchAdditionalInfoAndRefreshUI extends
            AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {

            conditionList = db
                    .getSelectedConditions(mAccountSRO.id);
            medicationList = db
                    .getSelectedMedications(mAccountSRO.id);
            allergyList = db.getAllergies(mAccountSRO.id);
            return "Executed";
        }

        @Override
        protected void onPostExecute(String feedback) {
            // A null list is handled like an empty one: the yes/no choice comes back and the row
            // container and add-more button are hidden.
            if (conditionList != null && conditionList.size() > 0) {

                imgVw_condition_no.setVisibility(View.GONE);
                imgVw_condition_yes.setVisibility(View.GONE);
                lnrLyt_addedConditions.setVisibility(View.VISIBLE);
                btn_addMoreConditions.setVisibility(View.VISIBLE);

                // Clearing first keeps a repeated refreshUI from appending a second copy of every
                // row.
                lnrLyt_addedConditions.removeAllViews();

                for (int i = 0; i < conditionList.size(); i++) {
                    // isLast is true only for the final index; for three conditions it is true
                    // only at i = 2.
                    boolean isLast = i == conditionList.size() - 1;
                    addConditionView(conditionList.get(i), isLast);
                }
            } else {
                imgVw_condition_no.setVisibility(View.VISIBLE);
                imgVw_condition_yes.setVisibility(View.VISIBLE);
                lnrLyt_addedConditions.setVisibility(View.GONE);
                btn_addMoreConditions.setVisibility(View.GONE);
            }

            // Same rule as for conditions: rows replace the yes/no choice only when at least one
            // medication was loaded.
            if (medicationList != null && medicationList.size() > 0) {

                imgVw_medication_no.setVisibility(View.GONE);
                imgVw_medication_yes.setVisibility(View.GONE);
                lnrLyt_addedMedications.setVisibility(View.VISIBLE);
                btn_addMoreMedications.setVisibility(View.VISIBLE);

                lnrLyt_addedMedications.removeAllViews();

                for (int i = 0; i < medicationList.size(); i++) {
                    boolean isLast = i == medicationList.size() - 1;
                    addMedicationView(medicationList.get(i), isLast);
                }
            } else {
                imgVw_medication_no.setVisibility(View.VISIBLE);
                imgVw_medication_yes.setVisibility(View.VISIBLE);
                lnrLyt_addedMedications.setVisibility(View.GONE);
                btn_addMoreMedications.setVisibility(View.GONE);
            }

            // Same rule again, applied to the allergy list read in the background step.
            if (allergyList != null && allergyList.size() > 0) {

                imgVw_allergy_no.setVisibility(View.GONE);
                imgVw_allergy_yes.setVisibility(View.GONE);
                lnrLyt_addedAllergies.setVisibility(View.VISIBLE);
                btn_addMoreAllergies.setVisibility(View.VISIBLE);

                lnrLyt_addedAllergies.removeAllViews();

                for (int i = 0; i < allergyList.size(); i++) {
                    boolean isLast = i == allergyList.size() - 1;
                    addAllergyView(allergyList.get(i), isLast);
                }
            } else {
                imgVw_allergy_no.setVisibility(View.VISIBLE);
                imgVw_allergy_yes.setVisibility(View.VISIBLE);
                lnrLyt_addedAllergies.setVisibility(View.GONE);
                btn_addMoreAllergies.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds one row with the condition's name and a delete button, then appends it to the
     * conditions container; the delete handler captures this condition and this row.
     */
    private void addConditionView(final ConditionSRO conditionSRO, boolean isLast) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root the attach flag has no effect; the row joins the container through
        // addView at the end.
        final View rowView = inflater
                .inflate(R.layout.row_entity, null, true);

        TextView textVw_entityName = (TextView) rowView
                .findViewById(R.id.textVw_entityName);

        final ImageView imgVw_delete = (ImageView) rowView
                .findViewById(R.id.imgVw_delete);

        final View vw_divider = rowView.findViewById(R.id.vw_divider);

        textVw_entityName.setText(conditionSRO.getConditionName());
        imgVw_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The local delete matches by name and account id, while the server request
                    // below uses the condition id.
                    db.deleteCondition(conditionSRO.getConditionName(), mAccountSRO.id);

                    // Reload the conditions after the deletion.
                    conditionList = db
                            .getSelectedConditions(mAccountSRO.id);

                    // Only this row is removed from the container; the other rows stay without a
                    // full refresh.
                    lnrLyt_addedConditions.removeView(rowView);

                    hitDeleteEntityAPI(conditionSRO.getConditionId(), AdditionalInfoEnum.CONDITION);

                    // Removes every entry whose name matches, ignoring case; i-- makes the loop
                    // recheck the index the next element slid into. Example: [Asthma, asthma,
                    // Gout] with "Asthma" deleted removes index 0, rechecks index 0 and removes
                    // "asthma", then keeps Gout.
                    for (int i = 0; i < conditionList.size(); i++) {
                        if (conditionSRO.getConditionName().equalsIgnoreCase(conditionList.get(i).getConditionName())) {
                            conditionList.remove(i--);
                        }
                    }

                    // When the last entry is gone the section returns to the yes/no choice, the
                    // same state onPostExecute sets for an empty list.
                    if (conditionList.size() == 0) {
                        imgVw_condition_no.setVisibility(View.VISIBLE);
                        imgVw_condition_yes.setVisibility(View.VISIBLE);
                        lnrLyt_addedConditions.setVisibility(View.GONE);
                        btn_addMoreConditions.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });

        lnrLyt_addedConditions.addView(rowView);
    }

    /**
     * Built like a condition row, except that the delete handler does not reload the list from the
     * database; it filters the list from the last refresh.
     */
    private void addMedicationView(final CurrentMedicationSRO medicationSRO, boolean isLast) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View rowView = inflater
                .inflate(R.layout.row_entity, null, true);

        TextView textVw_entityName = (TextView) rowView
                .findViewById(R.id.textVw_entityName);

        final ImageView imgVw_delete = (ImageView) rowView
                .findViewById(R.id.imgVw_delete);

        final View vw_divider = rowView.findViewById(R.id.vw_divider);

        textVw_entityName.setText(medicationSRO.getMedicationName());
        imgVw_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    db.deleteMedication(medicationSRO.getMedicationName(), mAccountSRO.id);

                    lnrLyt_addedMedications.removeView(rowView);

                    hitDeleteEntityAPI(medicationSRO.getMedicationId(), AdditionalInfoEnum.MEDICATION);

                    // Same case-insensitive removal as for conditions; i-- keeps the loop from
                    // skipping the element after a removed one.
                    for (int i = 0; i < medicationList.size(); i++) {
                        if (medicationSRO.getMedicationName().equalsIgnoreCase(medicationList.get(i).getMedicationName())) {
                            medicationList.remove(i--);
                        }
                    }

                    if (medicationList.size() == 0) {
                        imgVw_medication_no.setVisibility(View.VISIBLE);
                        imgVw_medication_yes.setVisibility(View.VISIBLE);
                        lnrLyt_addedMedications.setVisibility(View.GONE);
                        btn_addMoreMedications.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        lnrLyt_addedMedications.addView(rowView);
    }

    /**
     * Built like the other rows; the handler differs only in the order of its steps.
     */
    private void addAllergyView(final AllergySRO allergySRO, boolean isLast) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final View rowView = inflater.inflate(R.layout.row_entity, null, true);

        TextView textVw_entityName = (TextView) rowView
                .findViewById(R.id.textVw_entityName);

        final ImageView imgVw_delete = (ImageView) rowView
                .findViewById(R.id.imgVw_delete);

        final View vw_divider = rowView.findViewById(R.id.vw_divider);

        textVw_entityName.setText(allergySRO.getAllergyName());
        imgVw_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The server request is enqueued before the local delete, so it is sent even
                    // if the DB delete then throws; in the other two handlers a DB failure stops
                    // the request.
                    hitDeleteEntityAPI(allergySRO.getAllergyID(), AdditionalInfoEnum.ALLERGY);

                    db.deleteAllergy(allergySRO.getAllergyName(), mAccountSRO.id);

                    lnrLyt_addedAllergies.removeView(rowView);

                    for (int i = 0; i < allergyList.size(); i++) {
                        if (allergySRO.getAllergyName().equalsIgnoreCase(allergyList.get(i).getAllergyName())) {
                            allergyList.remove(i--);
                        }
                    }

                    if (allergyList.size() == 0) {
                        imgVw_allergy_no.setVisibility(View.VISIBLE);
                        imgVw_allergy_yes.setVisibility(View.VISIBLE);
                        lnrLyt_addedAllergies.setVisibility(View.GONE);
                        btn_addMoreAllergies.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        lnrLyt_addedAllergies.addView(rowView);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.imgVw_condition_yes:
                // Choosing yes clears the No selection; No stays enabled so it can still be chosen.
                // Tapping No re-enables it and marks it selected.
                imgVw_condition_no.setSelected(false);
                startSearchActivity(101, AdditionalInfoEnum.CONDITION);
                break;
            // Tapping No changes only the selected state of the view; nothing is stored or sent.
            case R.id.imgVw_condition_no:
                imgVw_condition_no.setEnabled(true);
                imgVw_condition_no.setSelected(true);
                break;
            case R.id.imgVw_medication_yes:
                imgVw_medication_no.setSelected(false);
                startSearchActivity(102, AdditionalInfoEnum.MEDICATION);
                break;
            case R.id.imgVw_medication_no:
                imgVw_medication_no.setEnabled(true);
                imgVw_medication_no.setSelected(true);
                break;
            case R.id.imgVw_allergy_yes:
                imgVw_allergy_no.setSelected(false);
                startSearchActivity(103, AdditionalInfoEnum.ALLERGY);
                break;
            case R.id.imgVw_allergy_no:
                imgVw_allergy_no.setEnabled(true);
                imgVw_allergy_no.setSelected(true);
                break;
            // Request codes are 101 for conditions, 102 for medications and 103 for allergies; the
            // add-more and yes buttons of a category share a code, so the activity's result cannot
            // tell which one was tapped.
            case R.id.btn_addMoreConditions:
                startSearchActivity(101, AdditionalInfoEnum.CONDITION);
                break;
            case R.id.btn_addMoreMedications:
                startSearchActivity(102, AdditionalInfoEnum.MEDICATION);
                break;
            case R.id.btn_addMoreAllergies:
                startSearchActivity(103, AdditionalInfoEnum.ALLERGY);
                break;
            default:
                break;
        }
    }

    /**
     * putExtra accepts the account only because SubAccountSRO is Serializable or Parcelable. The
     * enum goes in as Serializable. The activity is found behind the view's context (a fragment's
     * context wraps it), and the result goes to that activity.
     */
    void startSearchActivity(int requestCode,
                             AdditionalInfoEnum personalizationEnum) {
        Intent intent = new Intent(mContext, SearchEntityActivity.class);
        intent.putExtra("accountSRO",
                mAccountSRO);
        intent.putExtra("personalizationEnum",
                personalizationEnum);

        Context context = mContext;
        // The loop stops at the first AppCompatActivity or at the first context that is not a
        // ContextWrapper.
        while (!(context instanceof AppCompatActivity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // If no activity was found the intent is dropped and the tap has no visible effect.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).startActivityForResult(intent,
                    requestCode);
        }
    }

    /**
     * Sends a removal request for one entry; the callers delete locally without waiting for the
     * response.
     */
    private void hitDeleteEntityAPI(String id,
                                    AdditionalInfoEnum personalizationEnum) {

        Map<String, String> params = new ArrayMap<>();

        // rfPatientRelativeId is added only for relative accounts and carries the same account id
        // used for the DB deletes; the entry id is added in every case.
        if (mAccountSRO.isRelative) {
            params.put("rfPatientRelativeId", mAccountSRO.id);
        }

        params.put("id", id);

        Call<String> request = null;
        String api = "";

        // Each category maps to its own service call, so the enum chooses the endpoint.
        switch (personalizationEnum) {
            case CONDITION:
                request = Valderix.getApiService()
                        .removePatientProfileMedCon(params);
                api = mContext.getResources().getString(
                        R.string.api_remove_condition);
                break;

            case MEDICATION:
                request = Valderix.getApiService()
                        .removePatientProfileMedicine(params);
                api = mContext.getResources().getString(
                        R.string.api_remove_medication);
                break;

            case ALLERGY:
                request = Valderix.getApiService()
                        .removePatientProfileAllergy(params);
                api = mContext.getResources().getString(
                        R.string.api_remove_allergy);
                break;

        }
        if (request != null) {
            // enqueue returns at once and the call runs asynchronously; a successful body is only
            // logged, and nothing in the UI or database reacts to the outcome.
            request.enqueue(new Callback<String>() {

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.isSuccessful()) {
                        Log.d("DeleteResponse", String.valueOf(response.body()));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            });
        }
    }
}
