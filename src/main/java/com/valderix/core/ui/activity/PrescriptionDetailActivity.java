/*
 * Shows one prescription group read from the launching intent. The header holds the doctor,
 * clinic, patient, the record's creation time and date, and the doctor's picture or initials;
 * below it comes one inflated row per prescription with its name, dosage and three time-of-day
 * labels. onCreate sets the layout, reads the group, styles the action bar, then finds the views
 * and fills them, in that order because filling uses the view fields. Tapping the share area or
 * any row shares the whole group through Utils.sharePrescription, and the home button closes the
 * screen.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.valderix.core.object.Prescription;
import com.valderix.core.object.PrescriptionMain;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.SimpleDateFormat;
import java.util.Date;

@AndroidEntryPoint
public class PrescriptionDetailActivity extends Hilt_PrescriptionDetailActivity {

    /**
     * These view references are looked up once in setUpUIElements and stay null until it runs.
     */
    LinearLayout lnrLyts_treatments;
    TextView doctor_action_appointment;
    TextView doctorName;
    TextView patientName;
    TextView appointmentDate;
    TextView appointmentTime;
    TextView appointmentStatus;
    TextView clinicName;
    LinearLayout lnrLyt_share;
    RelativeLayout relLyt_txtPicInitials;
    CustomFontTextView doctor_image_alias_text;
    RoundedImage imgVw_docImage;

    /**
     * Holds this activity so the anonymous click listeners and resource lookups can reach it.
     */
    private Context mContext;

    /**
     * Set from the "prescription" extra in onCreate and read by every fill method; it is not
     * refreshed afterwards.
     */
    private PrescriptionMain prescriptionGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before setUpUIElements, because its findViewById calls would
        // otherwise find nothing.
        setContentView(R.layout.treatment_detail_screen);

        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);

        AnalyticsManager.triggerInAppMessage("Prescription Detail");

        mContext = this;
        // Requires the intent to carry extras with a serialized PrescriptionMain under
        // "prescription". With no extras getExtras() returns null and this throws
        // NullPointerException, and any other type fails the cast.
        prescriptionGroup = (PrescriptionMain) getIntent().getExtras().getSerializable("prescription");

        ActionBar supportActionBar = getSupportActionBar();
        // The logo is tinted before it becomes the action bar icon, and the title is wrapped in a
        // black font tag that Html.fromHtml parses.
        Drawable icon = getResources().getDrawable(R.drawable.ab_logo);
        icon.setTint(getResources().getColor(R.color.valderix_red));
        supportActionBar.setIcon(icon);
        supportActionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.prescription_details) + "</font>"));
        supportActionBar.setDisplayHomeAsUpEnabled(true);

        setUpUIElements();
        loadDataIntoUI();
    }

    private void setUpUIElements() {
        lnrLyt_share = (LinearLayout) this.findViewById(R.id.lnrLyt_share);
        doctor_action_appointment = (TextView) this.findViewById(R.id.doctor_action_appointment);
        doctorName = (TextView) this.findViewById(R.id.appointment_doctor_name);
        clinicName = (TextView) this.findViewById(R.id.appointment_clinic_name);
        patientName = (TextView) this.findViewById(R.id.appointment_patient_name);
        appointmentTime = (TextView) this.findViewById(R.id.appointment_time);
        appointmentDate = (TextView) this.findViewById(R.id.appointment_date);
        appointmentStatus = (TextView) this.findViewById(R.id.appointment_patient_status);

        imgVw_docImage = (RoundedImage) this.findViewById(R.id.imageOfDoctor_select);
        relLyt_txtPicInitials = (RelativeLayout) this.findViewById(R.id.layout_alias_drawable_relative);
        doctor_image_alias_text = (CustomFontTextView) this.findViewById(R.id.doctor_image_alias_text);
        lnrLyts_treatments = (LinearLayout) this.findViewById(R.id.lnrLyts_treatments);


    }

    private void loadDataIntoUI() {

        // Without braces the size check covers only this line: the doctor name is filled only when
        // the group has at least one prescription, while the other fields are always filled.
        // String.valueOf shows a null name as "null".
        if (prescriptionGroup.getPrescriptions().size() > 0)
            doctorName.setText(String.valueOf(prescriptionGroup.getDoctorName()));
        clinicName.setText(prescriptionGroup.getClName());
        patientName.setText(getString(R.string.patient) + " " + prescriptionGroup.getPatientName());
        // hh:mm aa gives 12-hour time with an AM/PM marker, so a record created at 14:05 shows
        // 02:05 PM. The date line below comes from the same value.
        String timeString = new SimpleDateFormat("hh:mm aa").format(new Date(prescriptionGroup.getCreated()));
        appointmentTime.setText(timeString);
        appointmentDate.setText(Utils.getMMMdd(new Date(prescriptionGroup.getCreated())));

        RavenUtils.setImageOrInitials(mContext, imgVw_docImage, prescriptionGroup.getDoctorProfilePic(), relLyt_txtPicInitials, doctor_image_alias_text, prescriptionGroup.getDoctorNameInitials());

        doctor_action_appointment.setText(getString(R.string.share));

        // Shares the entire group, the same action as tapping any treatment row.
        lnrLyt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.sharePrescription(prescriptionGroup, mContext);
            }
        });

        loadPrescriptionsIntoUI();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow closes the screen, and the event is still passed to the superclass
            // afterwards.
            case android.R.id.home:
                finish();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    private void loadPrescriptionsIntoUI() {

        // Clears earlier rows so a repeated call rebuilds the list instead of appending
        // duplicates.
        lnrLyts_treatments.removeAllViews();

        for (int i = 0; i < prescriptionGroup.getPrescriptions().size(); i++) {

            final Prescription prescription = prescriptionGroup.getPrescriptions().get(i);
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent the attach flag has no effect, so the row comes back unattached
            // and is added explicitly at the end of the loop.
            View v = inflater.inflate(R.layout.prescription_list_item, null, true);
            TextView tv_treatment_name = (TextView) v.findViewById(R.id.tv_treatment_name);
            TextView tv_treatment_details = (TextView) v.findViewById(R.id.tv_treatment_details);
            tv_treatment_name.setText(prescription.getName());
            tv_treatment_details.setText(prescription.getDosage());

            TextView duration1 = (TextView) v.findViewById(R.id.tv_duration1);
            TextView duration2 = (TextView) v.findViewById(R.id.tv_duration2);
            TextView duration3 = (TextView) v.findViewById(R.id.tv_duration3);

            // Frequency text is matched case-insensitively by substring. For "Morning, Night" the
            // first and third labels turn bold black, the second turns gray and normal, and the
            // details layout is shown.
            String durationString = prescription.getFrequency();
            // With a null or empty frequency, all three labels and the details layout keep
            // whatever the inflated layout gives them.
            if (durationString != null && !TextUtils.isEmpty(durationString)) {
                durationString = durationString.toLowerCase();
                if (durationString.contains("morning")) {
                    // The details layout is made visible only when at least one of the three words
                    // matches; it is never hidden here.
                    v.findViewById(R.id.layout_duration_details).setVisibility(View.VISIBLE);
                    duration1.setTextColor(mContext.getResources().getColor(android.R.color.black));
                    duration1.setTypeface(null, Typeface.BOLD);
                } else {
                    duration1.setTextColor(mContext.getResources().getColor(R.color.duration_gray_lisght));
                    duration1.setTypeface(null, Typeface.NORMAL);
                }
                if (durationString.contains("afternoon")) {
                    v.findViewById(R.id.layout_duration_details).setVisibility(View.VISIBLE);
                    duration2.setTextColor(mContext.getResources().getColor(android.R.color.black));
                    duration2.setTypeface(null, Typeface.BOLD);
                } else {
                    duration2.setTextColor(mContext.getResources().getColor(R.color.duration_gray_lisght));
                    duration2.setTypeface(null, Typeface.NORMAL);
                }
                if (durationString.contains("night")) {
                    v.findViewById(R.id.layout_duration_details).setVisibility(View.VISIBLE);
                    duration3.setTextColor(mContext.getResources().getColor(android.R.color.black));
                    duration3.setTypeface(null, Typeface.BOLD);
                } else {
                    duration3.setTextColor(mContext.getResources().getColor(R.color.duration_gray_lisght));
                    duration3.setTypeface(null, Typeface.NORMAL);
                }
            }


            // Each row shares the whole group, not just this prescription.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.sharePrescription(prescriptionGroup, mContext);

                }
            });
            lnrLyts_treatments.addView(v);
        }

    }

}
