/*
 * Shows the details of one visit: doctor, clinic, patient, visit time and date, a share action and
 * one row per treatment. onCreate reads the Visit from the "visit" extra and sets up the action
 * bar and views. It then calls loadDataIntoUI, which fills the header, wires sharing and builds
 * the treatment rows. The extras and the "visit" entry are read without a null check, so the
 * launching intent has to supply them.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.object.Treatment;
import com.valderix.core.object.Visit;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TreatmentDetailActivity extends BaseActionBarActivity {

    LinearLayout lnrLyt_share;
    TextView doctor_action_appointment;
    TextView doctorName, clinicName, patientName, appointmentTime,
            appointmentDate, appointmentStatus;
    RoundedImage imgVw_docImage;
    private Context mContext;
    /**
     * Set once in onCreate from the extras; every later method reads its data from this object.
     */
    private Visit visit;
    RelativeLayout relLyt_txtPicInitials;
    CustomFontTextView doctor_image_alias_text;
    LinearLayout lnrLyts_treatments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_detail);
        // animation start
        overridePendingTransition(R.anim.rd_left_in, R.anim.rd_left_out);
        // animation end
        AnalyticsManager.triggerInAppMessage("Treatment Detail");
        Bundle bundle = getIntent().getExtras();
        visit = (Visit) bundle.getSerializable("visit");
        mContext = this;

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setIcon(getResources().getDrawable(R.drawable.transpanrant));
        actionBar.setTitle("Treatment Details");
        actionBar.setDisplayHomeAsUpEnabled(true);
        setUpUIElements();
        loadDataIntoUI();
    }

    private void setUpUIElements() {
        lnrLyt_share = (LinearLayout) findViewById(R.id.lnrLyt_share);
        doctor_action_appointment = (TextView) findViewById(R.id.action_appointment);
        doctorName = (TextView) findViewById(R.id.txtVw_treatmentDetailsDoctorName);
        clinicName = (TextView) findViewById(R.id.txtVw_treatmentDetailsClinicName);
        patientName = (TextView) findViewById(R.id.txtVw_treatmentDetailsPatientName);
        appointmentTime = (TextView) findViewById(R.id.txtVw_treatmentDetailsTime);
        appointmentDate = (TextView) findViewById(R.id.txtVw_treatmentDetailsDate);
        appointmentStatus = (TextView) findViewById(R.id.txtVw_treatmentDetailsStatus);
        imgVw_docImage = (RoundedImage) findViewById(R.id.imageOfDoctor_select);
        relLyt_txtPicInitials = (RelativeLayout) findViewById(R.id.layout_alias_drawable_relative);
        doctor_image_alias_text = (CustomFontTextView) findViewById(R.id.doctor_image_alias_text);
        lnrLyts_treatments = (LinearLayout) findViewById(R.id.lnrLyt_treatments_containers);
        // The status label stays hidden on this screen.
        appointmentStatus.setVisibility(View.GONE);
    }

    private void loadDataIntoUI() {
        List<Treatment> treatments = visit.getTreatments();
        // The doctor name is shown only when the visit has at least one treatment; otherwise the
        // view keeps its layout text.
        if (treatments.size() > 0) {
            doctorName.setText(visit.getDoctorName());
        }
        clinicName.setText(visit.getClName());
        patientName.setText("Patient: " + visit.getPatientName());

        // Formats the time in 12-hour form with an AM/PM marker, such as "03:05 PM", treating
        // getCreated as milliseconds since the epoch.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("hh:mm aa");

        String timeString = timeFormatter.format(new Date(visit.getCreated()));
        appointmentTime.setText(timeString);
        appointmentDate.setText(Utils.getMMMdd(new Date(visit.getCreated())));
        RavenUtils.setImageOrInitials(mContext, imgVw_docImage,
                visit.getDoctorProfilePic(), relLyt_txtPicInitials,
                doctor_image_alias_text, visit.getDoctorNameInitials());

        doctor_action_appointment.setText("Share");
        // Tapping the share row passes the whole visit to Utils.shareTreatemnt.
        lnrLyt_share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Utils.shareTreatemnt(visit, mContext);
            }
        });

        loadPresecriptionsIntoUI();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the call still passes on to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void loadPresecriptionsIntoUI() {
        // Old rows are removed first so that calling this again does not duplicate them. Then one
        // custom_treatments row is inflated per treatment, in list order, with its name and
        // details.
        lnrLyts_treatments.removeAllViews();
        for (int i = 0; i < visit.getTreatments().size(); i++) {
            Treatment treatment = visit.getTreatments().get(i);
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the attach flag has no effect; the row joins the
            // container only through addView.
            View view = inflater.inflate(
                    R.layout.custom_treatments, null, true);

            TextView textViewTreatmentName = (TextView) view.findViewById(R.id.txtVw_treatmentName);
            textViewTreatmentName.setText(treatment.getName());

            TextView textViewTreatmentDetails = (TextView) view.findViewById(R.id.txtVw_treatmentDetails);
            textViewTreatmentDetails.setText(treatment.getDetails());

            lnrLyts_treatments.addView(view);
        }

    }

}
