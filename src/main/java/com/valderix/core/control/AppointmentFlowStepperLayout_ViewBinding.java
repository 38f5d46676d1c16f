/*
 * Looks up the eight step circles, connector views and labels of an AppointmentFlowStepperLayout
 * in a source view hierarchy by resource id and writes them straight into the target's fields;
 * unbind later sets those fields back to null. The constructor is marked for the UI thread. unbind
 * works only once, because it drops the held target and a second call finds it null and throws
 * IllegalStateException.
 */
package com.valderix.core.control;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class AppointmentFlowStepperLayout_ViewBinding implements Unbinder {
  private AppointmentFlowStepperLayout target;

  @UiThread
  public AppointmentFlowStepperLayout_ViewBinding(AppointmentFlowStepperLayout target, View source) {
    this.target = target;

    // findRequiredView fails with a message naming the field if the id is absent from source, so a
    // layout missing any of these ids breaks construction.
    target.circleAppointment = Utils.findRequiredView(source, R.id.circle_appointment, "field 'circleAppointment'");
    target.vwAppointment = Utils.findRequiredView(source, R.id.vw_appointment, "field 'vwAppointment'");
    target.circlePatientDetail = Utils.findRequiredView(source, R.id.circle_patient_detail, "field 'circlePatientDetail'");
    target.vwPatientInfo = Utils.findRequiredView(source, R.id.vw_patient_info, "field 'vwPatientInfo'");
    target.circleConfirmation = Utils.findRequiredView(source, R.id.circle_confirmation, "field 'circleConfirmation'");
    // The AsType variant also checks that the found view is a CustomFontTextView before assigning
    // it to the typed label field.
    target.txtVwAppointment = Utils.findRequiredViewAsType(source, R.id.txtVw_appointment, "field 'txtVwAppointment'", CustomFontTextView.class);
    target.txtVwPatientInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_patientInfo, "field 'txtVwPatientInfo'", CustomFontTextView.class);
    target.txtVwConfirmation = Utils.findRequiredViewAsType(source, R.id.txtVw_confirmation, "field 'txtVwConfirmation'", CustomFontTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentFlowStepperLayout target = this.target;
    // A null target means unbind already ran; the exception makes a repeated call fail loudly
    // instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so any later call hits the check above.
    this.target = null;

    target.circleAppointment = null;
    target.vwAppointment = null;
    target.circlePatientDetail = null;
    target.vwPatientInfo = null;
    target.circleConfirmation = null;
    target.txtVwAppointment = null;
    target.txtVwPatientInfo = null;
    target.txtVwConfirmation = null;
  }
}
