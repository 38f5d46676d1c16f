/*
 * Shows one Visit passed in the visit intent extra: the doctor, clinic and patient names, the
 * visit's creation time and date, the doctor's picture or initials, and one row per treatment with
 * its name and details. onCreate styles the action bar, then setUpUIElements binds the views
 * before loadDataIntoUI fills them, and the share row hands the visit to Utils.shareTreatemnt.
 */
package com.valderix.core.ui.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.valderix.core.object.Treatment;
import com.valderix.core.object.Visit;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.phoenix.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TreatmentDetailActivity extends Hilt_TreatmentDetailActivity {

    TextView doctorName, clinicName, patientName, appointmentTime, appointmentDate, appointmentStatus;
    TextView doctor_action_appointment;
    RoundedImage imgVw_docImage;
    RelativeLayout relLyt_txtPicInitials;
    CustomFontTextView doctor_image_alias_text;
    LinearLayout lnrLyt_share;
    LinearLayout lnrLyts_treatments;
    private Context mContext;
    /**
     * Read once from the intent in onCreate; the texts and treatment rows in loadDataIntoUI are
     * all filled from it.
     */
    private Visit visit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treatment_detail_screen);
        this.overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);

        AnalyticsManager.triggerInAppMessage("Treatment Detail");

        // Requires the intent to carry a serialisable Visit under visit; there is no fallback when
        // it is absent.
        visit = (Visit) getIntent().getExtras().getSerializable("visit");
        mContext = this;

        ActionBar bar = getSupportActionBar();
        Drawable draw = getResources().getDrawable(R.drawable.ab_logo);
        // The logo is tinted with valderix_red and the title is wrapped in a font tag so its text
        // shows in black.
        draw.setTint(getResources().getColor(R.color.valderix_red));
        bar.setIcon(draw);
        bar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.treatment_details) + "</font>"));
        bar.setDisplayHomeAsUpEnabled(true);

        setUpUIElements();
        loadDataIntoUI();
    }

    private void setUpUIElements() {
        lnrLyt_share = (LinearLayout) findViewById(R.id.lnrLyt_share);
        doctor_action_appointment = (TextView) findViewById(R.id.doctor_action_appointment);
        doctorName = (TextView) findViewById(R.id.appointment_doctor_name);
        clinicName = (TextView) findViewById(R.id.appointment_clinic_name);
        patientName = (TextView) findViewById(R.id.appointment_patient_name);
        appointmentTime = (TextView) findViewById(R.id.appointment_time);
        appointmentDate = (TextView) findViewById(R.id.appointment_date);
        appointmentStatus = (TextView) findViewById(R.id.appointment_patient_status);
        imgVw_docImage = (RoundedImage) findViewById(R.id.imageOfDoctor_select);
        relLyt_txtPicInitials = (RelativeLayout) findViewById(R.id.layout_alias_drawable_relative);
        doctor_image_alias_text = (CustomFontTextView) findViewById(R.id.doctor_image_alias_text);
        lnrLyts_treatments = (LinearLayout) findViewById(R.id.lnrLyts_treatments);


        // The status view is hidden here, and nothing below shows it again.
        appointmentStatus.setVisibility(View.GONE);

    }

    private void loadDataIntoUI() {

        // The doctor name is set only when the visit has at least one treatment; with none, the
        // view keeps the layout's text.
        if (visit.getTreatments().size() > 0) {
            doctorName.setText(visit.getDoctorName());
        }
        clinicName.setText(visit.getClName());
        patientName.setText(getString(R.string.patient) + " " + visit.getPatientName());

        // getCreated is passed to Date as epoch milliseconds. The time uses a 12-hour clock, so
        // 15:05 shows as 03:05 with the locale's PM marker, and Utils.getMMMdd formats the date.
        String time = new SimpleDateFormat("hh:mm aa").format(new Date(visit.getCreated()));
        appointmentTime.setText(time);
        appointmentDate.setText(Utils.getMMMdd(new Date(visit.getCreated())));

        RavenUtils.setImageOrInitials(mContext, imgVw_docImage, visit.getDoctorProfilePic(), relLyt_txtPicInitials, doctor_image_alias_text, visit.getDoctorNameInitials());

        doctor_action_appointment.setText(getString(R.string.share));

        lnrLyt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.shareTreatemnt(visit, mContext);
            }
        });

        loadPresecriptionsIntoUI();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation closes the screen, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            // back action
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadPresecriptionsIntoUI() {
        // Clearing first means a second call rebuilds the rows rather than adding duplicates.
        lnrLyts_treatments.removeAllViews();
        for (int i = 0; i < visit.getTreatments().size(); i++) {
            Treatment t = visit.getTreatments().get(i);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root the attach flag has no effect, so each row is attached by addView
            // below, in treatment order.
            View rowView = inflater.inflate(R.layout.treatment_list_item, null, true);
            TextView med = (TextView) rowView
                    .findViewById(R.id.tv_treatment_name);
            med.setText(t.getName());
            TextView instruct = (TextView) rowView
                    .findViewById(R.id.tv_treatment_details);
            instruct.setText(t.getDetails());
            lnrLyts_treatments.addView(rowView);
        }
    }
}
