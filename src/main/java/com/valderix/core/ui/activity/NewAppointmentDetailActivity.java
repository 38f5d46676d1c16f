/*
 * Shows one appointment's details and lets the user get directions, open doctor details or cancel.
 * onCreate starts the injected AppointmentDetailPresenter with the intent extras. The presenter
 * then fills the screen through the contract setters and shows or hides the buttons and the
 * progress bar. Taps are passed to the presenter, except cancel, which first asks for
 * confirmation; a completed cancellation returns RESULT_OK with the presenter's data and closes
 * the screen.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.valderix.core.contract.AppointmentDetailContract;
import com.valderix.core.presenters.AppointmentDetailPresenter;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityAppoitementDetailsNewBinding;

import javax.inject.Inject;

public class NewAppointmentDetailActivity extends Hilt_NewAppointmentDetailActivity<AppointmentDetailPresenter> implements AppointmentDetailContract.View {

    public ActivityAppoitementDetailsNewBinding binding;

    /**
     * binding is assigned only here, and the setup in onCreate after super.onCreate reads it.
     */
    @Override
    protected View getMainLayout() {
        binding = ActivityAppoitementDetailsNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public boolean isActive() {
        // Returns false once finish has been called, so the presenter can tell the screen is
        // closing.
        return !isFinishing();
    }

    @Inject
    AppointmentDetailPresenter appointmentDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        // The presenter starts before the click listeners are set. It receives the raw extras
        // bundle, which may be null.
        appointmentDetailPresenter.start(getIntent().getExtras());

        requestProgressDialog = new RequestProgressDialog(this, "Please wait...", 101);
        binding.txtVwDirections.setOnClickListener(this::onDirectionsClicked);
        binding.txtVwDoctorDetails.setOnClickListener(this::onDoctorClicked);
        binding.txtVwCancel.setOnClickListener(this::onCancelClicked);
    }


    private void initActionBar() {
        ActionBar actionBar = this.getSupportActionBar();

        // The title text is wrapped in a black font tag and rendered through Html.fromHtml.
        actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.appointment_details) + "</font>"));

        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow behaves like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initializePresenter() {
        // Hands the injected presenter and this view to the base class.
        super.initializePresenter(appointmentDetailPresenter, this);
    }


    @Override
    public void setDoctorDetail(String doctorDetail) {
        binding.txtVwDoctorDetails.setText(doctorDetail);
    }

    @Override
    public void setPatientName(String patientName) {
        binding.txtVwPatientName.setText(patientName);
    }

    @Override
    public void setAppointmentDateAndTime(String dateAndTime) {
        binding.txtVwDateTime.setText(dateAndTime);
    }

    @Override
    public void setClinicName(String clinicName) {
        binding.txtVwClinic.setText(clinicName);
    }

    @Override
    public void setClinicAddress(String clinicAddress) {
        binding.txtVwAddress.setText(clinicAddress);
    }

    @Override
    public void showOrHideCancelButton(boolean show) {
        binding.txtVwCancel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The bottom bar is hidden only when directions is hidden and cancel is already gone, so
     * showOrHideCancelButton must run first for the bar to disappear. Nothing here shows the bar
     * again.
     */
    @Override
    public void showOrHideDirectionsButton(boolean show) {
        binding.txtVwDirections.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show && binding.txtVwCancel.getVisibility() == View.GONE) {
            binding.lnrLytBottomOptions.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideProgressDialog() {
        binding.progBarFeed.setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        binding.progBarFeed.setVisibility(View.VISIBLE);
    }

    /**
     * Returns RESULT_OK with the presenter-supplied data to the caller and closes the screen.
     */
    @Override
    public void successfullyCancelled(Intent data) {
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    void onDirectionsClicked(View view) {
        appointmentDetailPresenter.onDirectionsClicked();
    }

    void onDoctorClicked(View view) {
        appointmentDetailPresenter.onDoctorDetailClicked();
    }

    void onCancelClicked(View view) {
        showConfirmDialog();
    }

    /**
     * Yes tells the presenter to cancel and then closes the dialog; No only closes it.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.are_you_sure_you_want_to_cancel_appointment));
        builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            appointmentDetailPresenter.onCancelClicked();
            dialog.cancel();
        }).setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();
    }

    private RequestProgressDialog requestProgressDialog;

}
