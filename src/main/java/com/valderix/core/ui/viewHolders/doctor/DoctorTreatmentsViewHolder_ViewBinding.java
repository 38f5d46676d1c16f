/*
 * Looks up the treatments layout in an item view, stores it on a DoctorTreatmentsViewHolder, and
 * clears that reference when unbind is called.
 */
package com.valderix.core.ui.viewHolders.doctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.core.doctor.DoctorTreatmentsLayout;
import com.valderix.phoenix.R;

public class DoctorTreatmentsViewHolder_ViewBinding implements Unbinder {
  private DoctorTreatmentsViewHolder target;

  public DoctorTreatmentsViewHolder_ViewBinding(DoctorTreatmentsViewHolder target, View source) {
    this.target = target;

    target.lnrLytTreatments = Utils.findRequiredViewAsType(source, R.id.lnrLyt_treatments, "field 'lnrLytTreatments'", DoctorTreatmentsLayout.class);
  }

  @Override
  public void unbind() {
    DoctorTreatmentsViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lnrLytTreatments = null;
  }
}
