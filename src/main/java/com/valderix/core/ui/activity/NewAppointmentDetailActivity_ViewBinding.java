/*
 * Looks up the appointment detail screen's views in a source view, stores them into the activity's
 * fields, and wires three of them to click handlers on the activity. Every lookup is required, so
 * a missing or wrongly typed view throws during construction with the quoted field description.
 * unbind reverses this: it clears the activity's view fields, then detaches each click listener
 * through the view references kept here, and a second call throws.
 */
package com.valderix.core.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class NewAppointmentDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is also how a repeated unbind
   * is detected.
   */
  private NewAppointmentDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view; the other two View fields
   * serve the same role.
   */
  private View view2131296435;

  private View view2131296457;

  private View view2131296422;

  /**
   * The target parameter is final because the anonymous listeners capture it directly, not
   * this.target, so they keep calling the activity until unbind detaches them.
   */
  public NewAppointmentDetailActivity_ViewBinding(final NewAppointmentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtVwHintDoctorDetails = Utils.findRequiredViewAsType(source, R.id.txtVw_hintDoctorDetails, "field 'txtVwHintDoctorDetails'", CustomFontTextView.class);
    // findRequiredView then castView is used instead of findRequiredViewAsType because the plain
    // View is needed both for the listener and for the kept reference; the description names field
    // and method so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.txtVw_doctorDetails, "field 'txtVwDoctorDetails' and method 'onDoctorClicked'");
    target.txtVwDoctorDetails = Utils.castView(view, R.id.txtVw_doctorDetails, "field 'txtVwDoctorDetails'", CustomFontTextView.class);
    view2131296435 = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs on the
    // main thread, so a fast double tap reaches onDoctorClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDoctorClicked(v);
      }
    });
    target.txtVwHintPatientName = Utils.findRequiredViewAsType(source, R.id.txtVw_hintPatientName, "field 'txtVwHintPatientName'", CustomFontTextView.class);
    target.txtVwPatientName = Utils.findRequiredViewAsType(source, R.id.txtVw_patientName, "field 'txtVwPatientName'", CustomFontTextView.class);
    target.txtVwHintDate = Utils.findRequiredViewAsType(source, R.id.txtVw_hintDate, "field 'txtVwHintDate'", CustomFontTextView.class);
    target.txtVwDateTime = Utils.findRequiredViewAsType(source, R.id.txtVw_date_time, "field 'txtVwDateTime'", CustomFontTextView.class);
    target.txtVwHintClinic = Utils.findRequiredViewAsType(source, R.id.txtVw_hintClinic, "field 'txtVwHintClinic'", CustomFontTextView.class);
    target.txtVwClinic = Utils.findRequiredViewAsType(source, R.id.txtVw_clinic, "field 'txtVwClinic'", CustomFontTextView.class);
    target.txtVwHintAddress = Utils.findRequiredViewAsType(source, R.id.txtVw_hintAddress, "field 'txtVwHintAddress'", CustomFontTextView.class);
    target.txtVwAddress = Utils.findRequiredViewAsType(source, R.id.txtVw_address, "field 'txtVwAddress'", CustomFontTextView.class);
    view = Utils.findRequiredView(source, R.id.txtVw_directions, "field 'txtVwDirections' and method 'onDirectionsClicked'");
    target.txtVwDirections = Utils.castView(view, R.id.txtVw_directions, "field 'txtVwDirections'", CustomFontTextView.class);
    view2131296457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDirectionsClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtVw_cancel, "field 'txtVwCancel' and method 'onCancelClicked'");
    target.txtVwCancel = Utils.castView(view, R.id.txtVw_cancel, "field 'txtVwCancel'", CustomFontTextView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClicked(v);
      }
    });
    // Bound without any listener, so unbind only has to clear the field.
    target.lnrLytBottomOptions = Utils.findRequiredViewAsType(source, R.id.lnrLyt_bottom_options, "field 'lnrLytBottomOptions'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewAppointmentDetailActivity target = this.target;
    // Checked before anything is cleared, so a second unbind throws here rather than calling
    // setOnClickListener on null references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwHintDoctorDetails = null;
    target.txtVwDoctorDetails = null;
    target.txtVwHintPatientName = null;
    target.txtVwPatientName = null;
    target.txtVwHintDate = null;
    target.txtVwDateTime = null;
    target.txtVwHintClinic = null;
    target.txtVwClinic = null;
    target.txtVwHintAddress = null;
    target.txtVwAddress = null;
    target.txtVwDirections = null;
    target.txtVwCancel = null;
    target.lnrLytBottomOptions = null;

    // Detaching drops the captured activity from each view's listener; the kept fields are nulled
    // afterwards so this object holds no views.
    view2131296435.setOnClickListener(null);
    view2131296435 = null;
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
  }
}
