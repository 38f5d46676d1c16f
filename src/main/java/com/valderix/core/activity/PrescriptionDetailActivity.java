/*
 * Shows one prescription group handed over in the launching intent: a header with doctor, clinic,
 * patient, creation time and date and the doctor's picture or initials, then one card per
 * prescription in the group. onCreate reads the group, sets up the action bar, binds the views in
 * setUpUIElements and only then fills them in loadDataIntoUI, which ends by building the cards in
 * loadPresecriptionsIntoUI. The share row and every card share the whole group, not a single
 * treatment, through Utils.sharePrescription.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.object.Prescription;
import com.valderix.core.object.PrescriptionMain;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PrescriptionDetailActivity extends BaseActionBarActivity {

    TextView appointmentStatus, clinicName, patientName, appointmentTime, appointmentDate, doctorName;
    RoundedImage imgVw_docImage;
    RelativeLayout relLyt_txtPicInitials;
    CustomFontTextView doctor_image_alias_text;
    /**
     * Set once in onCreate from the intent extra; the header, the cards and both share actions all
     * read from this one object.
     */
    private PrescriptionMain prescriptionGroup;
    TextView doctor_action_appointment;
    /**
     * Holds the activity itself so the anonymous click listeners and the resource lookups can
     * reach it.
     */
    private Context mContext;
    LinearLayout lnrLyts_treatments;
    LinearLayout lnrLyt_share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_detail);
        overridePendingTransition(R.anim.in_in_primary, R.anim.hold_primary);

        AnalyticsManager.triggerInAppMessage("Prescription Detail");
        mContext = this;
        // Requires the intent to carry extras with a PrescriptionMain under "prescription", as
        // PrescriptionListActivity.showTreatmentDetails supplies; with no extras getExtras()
        // returns null and this line throws.
        prescriptionGroup = (PrescriptionMain) getIntent().getExtras().getSerializable("prescription");

        // Assumes the theme provides an action bar; getSupportActionBar returns null otherwise and
        // the next line would throw.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(getResources().getDrawable(R.drawable.valderix_logo));
        actionBar.setTitle("Prescription Details");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Views must be looked up before loadDataIntoUI writes to them, or the fields would still
        // be null.
        setUpUIElements();
        loadDataIntoUI();
    }

    private void setUpUIElements() {
        lnrLyt_share = (LinearLayout) findViewById(R.id.lnrLyt_share);
        doctor_action_appointment = (TextView) findViewById(R.id.doctor_action_appointment);
        doctorName = (TextView) findViewById(R.id.doctorName);
        clinicName = (TextView) findViewById(R.id.clinicName);
        patientName = (TextView) findViewById(R.id.patientName);
        appointmentTime = (TextView) findViewById(R.id.appointmentTime);
        appointmentDate = (TextView) findViewById(R.id.appointmentDate);
        appointmentStatus = (TextView) findViewById(R.id.appointmentStatus);
        imgVw_docImage = (RoundedImage) findViewById(R.id.imageOfDoctor_select);
        relLyt_txtPicInitials = (RelativeLayout) findViewById(R.id.layout_alias_drawable_relative);
        doctor_image_alias_text = (CustomFontTextView) findViewById(R.id.doctor_image_alias_text);
        lnrLyts_treatments = (LinearLayout) findViewById(R.id.lnrLyts_treatments);
    }

    private void loadDataIntoUI() {
        final List<Prescription> treatments = prescriptionGroup.getPrescriptions();
        // The doctor name is written only when the group has at least one prescription; an empty
        // group leaves whatever text the layout defines.
        if (treatments.size() > 0) {
            doctorName.setText(String.valueOf(prescriptionGroup.getDoctorName()));
        }
        clinicName.setText(prescriptionGroup.getClName());
        patientName.setText("Patient: " + prescriptionGroup.getPatientName());

        // A 12-hour clock with marker, using the default locale and time zone: a created value of
        // 14:05 local time shows as "02:05 PM".
        SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm aa");
        // The Date constructor reads getCreated() as milliseconds since the epoch; the date line
        // below formats the same instant.
        String timeString = timeFormatter.format(new Date(prescriptionGroup.getCreated()));
        appointmentTime.setText(timeString);
        appointmentDate.setText(Utils.getMMMdd(new Date(prescriptionGroup.getCreated())));
        // Gets both the picture view and the initials layout and text, so the helper has
        // everything it needs to show either the profile picture or the initials.
        RavenUtils.setImageOrInitials(mContext, imgVw_docImage, prescriptionGroup.getDoctorProfilePic(),
                relLyt_txtPicInitials, doctor_image_alias_text, prescriptionGroup.getDoctorNameInitials());

        doctor_action_appointment.setText("Share");
        lnrLyt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.sharePrescription(prescriptionGroup, mContext);
            }
        });

        loadPresecriptionsIntoUI();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds one card per prescription in group order and appends it to lnrLyts_treatments.
     */
    private void loadPresecriptionsIntoUI() {
        // Clears earlier cards so a repeated call does not add a second copy of every treatment.
        lnrLyts_treatments.removeAllViews();

        for (int i = 0; i < prescriptionGroup.getPrescriptions().size(); i++) {
            final Prescription treatment = prescriptionGroup.getPrescriptions().get(i);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // With a null root the call returns the card's own root view unattached; addView at
            // the end of the loop attaches it.
            View view = layoutInflater.inflate(R.layout.layout_treatments_cards, null, true);

            TextView textViewTreatmentName = (TextView) view.findViewById(R.id.textViewTreatmentName);
            textViewTreatmentName.setText(treatment.getName());

            TextView textViewTreatmentDetails = (TextView) view.findViewById(R.id
                    .textViewTreatmentDetails);
            textViewTreatmentDetails.setText(treatment.getDosage());

            TextView textViewDuration1 = (TextView) view.findViewById(R.id.textViewTreatmentDuration1);
            TextView textViewDuration2 = (TextView) view.findViewById(R.id.textViewTreatmentDuration2);
            TextView textViewDuration3 = (TextView) view.findViewById(R.id.textViewTreatmentDuration3);

            String frequency = treatment.getFrequency();

            // A null or empty frequency skips all three slots, so they keep their layout styling
            // and isMandatory stays as the layout sets it.
            if (frequency != null && !TextUtils.isEmpty(frequency)) {
                // Lower-casing makes the matching case-insensitive: "Morning, Night" becomes
                // "morning, night", which marks slots 1 and 3 bold black and slot 2 grey normal.
                frequency = frequency.toLowerCase();

                if (frequency.contains("morning")) {
                    // Any matching slot shows isMandatory; nothing in this method hides it again,
                    // so it stays visible once one slot matches.
                    view.findViewById(R.id.isMandatory).setVisibility(View.VISIBLE);
                    textViewDuration1.setTextColor(mContext.getResources().getColor(android.R.color.black));
                    textViewDuration1.setTypeface(null, Typeface.BOLD);
                }

                else {
                    textViewDuration1.setTextColor(mContext.getResources().getColor(R.color.gray_timestamp));
                    textViewDuration1.setTypeface(null, Typeface.NORMAL);
                }

                if (frequency.contains("afternoon")) {
                    view.findViewById(R.id.isMandatory).setVisibility(View.VISIBLE);
                    textViewDuration2.setTextColor(mContext.getResources().getColor(android.R.color.black));
                    textViewDuration2.setTypeface(null, Typeface.BOLD);

                }
                else {
                    textViewDuration2.setTextColor(mContext.getResources().getColor(R.color.gray_timestamp));
                    textViewDuration2.setTypeface(null, Typeface.NORMAL);
                }

                if (frequency.contains("night")) {
                    view.findViewById(R.id.isMandatory).setVisibility(View.VISIBLE);
                    textViewDuration3.setTextColor(mContext.getResources().getColor(android.R.color.black));
                    textViewDuration3.setTypeface(null, Typeface.BOLD);
                }

                else {
                    textViewDuration3.setTextColor(mContext.getResources().getColor(R.color.gray_timestamp));
                    textViewDuration3.setTypeface(null, Typeface.NORMAL);
                }
            }

            // Tapping a card shares the entire group, the same action as the share row in the
            // header.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.sharePrescription(prescriptionGroup, mContext);
                }
            });

            lnrLyts_treatments.addView(view);
        }
    }

}
