/*
 * Shows the user's emergency information: a header with name, blood group, allergies and blood
 * sugar from DBAdapter, above a list of the selected emergency contacts. Tapping a contact calls
 * its first phone number. Without an auth token, onCreate shows a toast and finishes, so init and
 * initView run only for a logged-in user. init must run before initView, because initView sets the
 * mContactAdapter that init creates on the list.
 */
package com.valderix.core.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valderix.core.adapter.EmergencyContactAdapter;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.AllergySRO;
import com.valderix.core.object.BloodGroupSRO;
import com.valderix.core.object.BloodSugarSRO;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.object.PatientSRO;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;

import java.util.ArrayList;

public class EmergencySummaryActivty extends BaseActionBarActivity implements
        AdapterView.OnItemClickListener {
    private ListView mEmergencyContactList;

    private EmergencyContactAdapter mContactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_emergency_summary);

        // An empty token ends the screen before the action bar and views are set up.
        if (StringUtils.isEmpty(AppPreferences.getAuthToken(this))) {
            Utils.showToast(this, "Please login first to use the widget.");
            finish();
        } else {
            initActionbar();
            overridePendingTransition(R.anim.activity_open,
                    R.anim.activity_hold);
            init();
            initView();
        }

    }

    private void initActionbar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(getResources().getDrawable(
                R.drawable.ic_menu_profile));
        actionBar.setTitle("Emergency Information");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.activity_close,
                R.anim.push_activity_out);
    }

    private void init() {
        DBAdapter dbAdapter = new DBAdapter(this);
        ArrayList<ContactSRO> selectedEmergencyContacts = dbAdapter
                .getSelectedEmergencyContacts();
        mContactAdapter = new EmergencyContactAdapter(selectedEmergencyContacts, this);
    }

    private void initView() {
        mEmergencyContactList = (ListView) findViewById(R.id.listViewEmergencyContact);
        // The header is added before the adapter is set, and it takes list position 0, so contact
        // rows start at position 1.
        mEmergencyContactList.addHeaderView(initHeader());
        mEmergencyContactList.setAdapter(mContactAdapter);
        mEmergencyContactList.setOnItemClickListener(this);
    }

    private View initHeader() {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = layoutInflater
                .inflate(R.layout.header_emergency_summary, null);
        // Each value that is read in here is optional: a missing blood group leaves its text as it
        // was in the layout.
        DBAdapter dbAdapter = new DBAdapter(this);

        setAllergyText(dbAdapter, layout);

        TextView textViewBloodGrp = (TextView) layout
                .findViewById(R.id.textViewBloodGroup);
        BloodGroupSRO bloodGroupSRO = dbAdapter.getBloodGroupSRO();
        if (bloodGroupSRO != null) {
            textViewBloodGrp.setText(bloodGroupSRO.getBloodGroupValue());
        }

        TextView textViewName = (TextView) layout.findViewById(R.id.textViewName);
        ArrayList<PatientSRO> patientSROs = dbAdapter.getPatientSROs();
        // Only the first patient's name is shown, and a list with no patients leaves the name
        // unchanged.
        if(patientSROs.size() > 0){
            textViewName.setText(patientSROs.get(0).getPatientName());
        }

        setSugarValue(dbAdapter, layout);

        return layout;
    }

    /**
     * Combines both readings on two lines; for example, fasting "90" and meal "140" give
     * "90mg/dl(Fasting)" and "140mg/dl(Meal)". With no record, the whole sugar section is hidden.
     */
    private void setSugarValue(DBAdapter dbAdapter, View layout) {
        BloodSugarSRO bloodSugarSRO = dbAdapter.getBloodSugarSRO();
        if (bloodSugarSRO != null) {
            TextView textViewSugar = (TextView) layout
                    .findViewById(R.id.textViewBloodSugar);
            String fastingSugarText = bloodSugarSRO.getFastingSugarValue();
            String mealSugarText = bloodSugarSRO.getPostMealSugarValue();
            String fastingSugar = fastingSugarText
                    + "mg/dl(Fasting)";
            String mealSugar = mealSugarText + "mg/dl(Meal)";
            String sugar = fastingSugar + "\n" + mealSugar;
            textViewSugar.setText(sugar);
        } else {
            LinearLayout linearLayoutSugar = (LinearLayout) layout
                    .findViewById(R.id.linearLayoutSugar);
            linearLayoutSugar.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the allergy names with ", ", so A and B give "A, B". With a null or empty list, both
     * the label and the value are hidden.
     */
    private void setAllergyText(DBAdapter dbAdapter, View layout) {
        ArrayList<AllergySRO> selectedAllergies = dbAdapter
                .getSelectedAllergies();
        TextView textViewAllergy = (TextView) layout
                .findViewById(R.id.textViewAllergyItem);
        String allergy = "";
        if (selectedAllergies != null && selectedAllergies.size() > 0) {
            for (AllergySRO allergySRO : selectedAllergies) {
                if (!TextUtils.isEmpty(allergy)) {
                    allergy = allergy + ", ";
                }
                allergy = allergy + allergySRO.getAllergyName();
            }
            textViewAllergy.setText(allergy);
        } else {
            TextView textViewAllergysub = (TextView) layout
                    .findViewById(R.id.textViewAllergySub);
            textViewAllergysub.setVisibility(View.GONE);
            textViewAllergy.setVisibility(View.GONE);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        try {
            // The contact comes from the row view's tag, not from position. A view without a
            // ContactSRO tag ends in the general catch and shows no message.
            ContactSRO contactSRO = (ContactSRO) view.getTag();

            ArrayList<String> phoneNumbers = contactSRO.getPhoneNumbers();
            if (phoneNumbers != null && phoneNumbers.size() > 0) {
                callNumber(phoneNumbers);
            } else {
                Toast.makeText(this, "No contact number exist.",
                        Toast.LENGTH_LONG).show();
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "Calling is not permitted on this device.",
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {

        }

    }

    /**
     * Only the first number is called, and ACTION_CALL starts the call directly rather than
     * opening the dialer.
     */
    private void callNumber(ArrayList<String> phoneNumbers) {
        String number = phoneNumbers.get(0);
        Intent in = new Intent(Intent.ACTION_CALL);
        in.setData(Uri.parse("tel:" + number));
        startActivity(in);
    }


}
