/*
 * Shows the user's stored emergency information: a list header with allergies, blood group,
 * patient name and blood sugar, above the stored emergency contacts. All data are read from the
 * local database once, when the screen is created. Without an auth token, the screen shows a toast
 * and closes. Tapping a contact row calls that contact's first number.
 */
package com.valderix.core.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.AllergySRO;
import com.valderix.core.object.BloodGroupSRO;
import com.valderix.core.object.BloodSugarSRO;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.object.PatientSRO;
import com.valderix.core.ui.adapter.EmergencyContactAdapter;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;

import java.util.ArrayList;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Emergency details screen
 */
@AndroidEntryPoint
public class EmergencySummaryActivty extends Hilt_EmergencySummaryActivty implements AdapterView.OnItemClickListener {

    private ListView mEmergencyContactList;
    private EmergencyContactAdapter mContactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emergency_summary_screen);
        // The login check comes after setContentView but before any setup; the return stops
        // onCreate, so no database reads or view setup happen for a logged-out user.
        if(StringUtils.isEmpty(AppPreferences.getAuthToken(this))) {
            Utils.showToast(this, getString(R.string.please_login_first_to_use_widget));
            finish();
            return;
        }

        initActionbar();
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        init();
        initView();
    }

    private void initActionbar() {
        ActionBar actionBar = getSupportActionBar();
        // The app logo is tinted red, and the title is wrapped in a black font tag that
        // Html.fromHtml renders.
        Drawable img = getResources().getDrawable(R.drawable.ab_logo);
        img.setTint(getResources().getColor(R.color.valderix_red));
        actionBar.setIcon(img);
        actionBar.setTitle(Html.fromHtml("<font color='#000000'>"+getString(R.string.emergency_information)+"</font>"));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen; the item still goes on to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Reverses the transition set in onCreate.
        overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
    }

    private void init() {
        DBAdapter db = new DBAdapter(this);
        // The adapter receives the emergency contacts stored through DBAdapter by the selection
        // screen, read once here.
        ArrayList<ContactSRO> mSelectedEmergencyContacts = db.getSelectedEmergencyContacts();
        mContactAdapter = new EmergencyContactAdapter(mSelectedEmergencyContacts, this);
    }

    private void initView() {


        mEmergencyContactList = (ListView) findViewById(R.id.lv_emergency_contacts);
        // The header is added before setAdapter, which older platform versions require; it takes
        // list position 0, so contacts start at position 1.
        mEmergencyContactList.addHeaderView(initHeader());
        mEmergencyContactList.setAdapter(mContactAdapter);
        mEmergencyContactList.setOnItemClickListener(this);
    }

    private View initHeader() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.emergency_contact_header, null);
        // Each header field is filled from the database; where no value exists, the field is left
        // as in the layout or hidden.
        DBAdapter db = new DBAdapter(this);
        setAllergyText(db, view);
        TextView bloodGroup = (TextView) view.findViewById(R.id.text_profile_bloodgrp_value);
        BloodGroupSRO bloodGroupSRO = db.getBloodGroupSRO();
        if (bloodGroupSRO != null) {
            bloodGroup.setText(bloodGroupSRO.getBloodGroupValue());
        }
        TextView name = (TextView) view.findViewById(R.id.text_profile_name_value);
        ArrayList<PatientSRO> sros = db.getPatientSROs();
        // Only the first patient record's name is shown; with no records, the name stays as it is
        // in the layout.
        if (sros.size() > 0) {
            name.setText(sros.get(0).getPatientName());
        }
        setSugarValue(db, view);
        return view;
    }

    private void setSugarValue(DBAdapter db, View view) {
        BloodSugarSRO bloodSugarSRO = db.getBloodSugarSRO();
        TextView sugarValue = (TextView) view.findViewById(R.id.text_emergency_sugar_value);
        if (bloodSugarSRO != null) {
            // Example: fasting 90 and post-meal 140 give "90mg/dl(Fasting)" and "140mg/dl(Meal)"
            // on two lines; without a blood sugar record, the whole row is hidden.
            sugarValue.setText(bloodSugarSRO.getFastingSugarValue() + "mg/dl(Fasting)\n" +
                    bloodSugarSRO.getPostMealSugarValue() + "mg/dl(Meal)");
        } else {
            LinearLayout bloodSugarView = (LinearLayout) view.findViewById(R.id.layout_profile_blood_sugar);
            bloodSugarView.setVisibility(View.GONE);
        }
    }

    private void setAllergyText(DBAdapter db, View view) {
        ArrayList<AllergySRO> allergys = db.getSelectedAllergies();
        TextView allergy = (TextView) view.findViewById(R.id.text_profile_info_allergy);
        if (allergys != null && allergys.size() > 0) {
            // Names are joined with ", " only between items; for example, Dust and Pollen give
            // "Dust, Pollen". With a null or empty allergy list, both the label and the value are
            // hidden.
            String mAllergys = "";
            for (AllergySRO mAllergy : allergys) {
                if (!TextUtils.isEmpty(mAllergys)) {
                    mAllergys += ", ";
                }
                mAllergys += mAllergy.getAllergyName();
            }
            allergy.setText(mAllergys);
        } else {
            TextView text_emergency_allergy = (TextView) view.findViewById(R.id.text_emergency_allergy);
            text_emergency_allergy.setVisibility(View.GONE);
            allergy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        try {
            // The contact comes from the row tag rather than from position, so the header's
            // position offset does not matter. A refused call is told; any other exception,
            // including from a row without a contact tag, is ignored.
            ContactSRO contactDetails = (ContactSRO) view.getTag();
            ArrayList<String> number = contactDetails.getPhoneNumbers();
            if (number != null && number.size() > 0) {
                callNumber(number);
            } else {
                Toast.makeText(this, getString(R.string.no_contact_no_exist), Toast.LENGTH_LONG).show();
            }
        } catch (SecurityException | ActivityNotFoundException e) {
            Toast.makeText(this, "Calling is not permitted on this device.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {

        }
    }



    private void callNumber(ArrayList<String> number) {
        // Only the first number is called. ACTION_CALL places the call directly, which needs the
        // call permission; a refusal surfaces as the SecurityException handled in onItemClick.
        String mNumberSelected = number.get(0);
        Intent callIntent = new Intent(Intent.ACTION_CALL); // Use default phone app of user
        callIntent.setData(Uri.parse("tel:" + mNumberSelected));
        startActivity(callIntent);

    }

}
