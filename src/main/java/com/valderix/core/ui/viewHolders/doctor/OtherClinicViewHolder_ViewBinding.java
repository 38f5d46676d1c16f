/*
 * Finds the other-clinics layout in an item view, assigns it to an OtherClinicViewHolder, and
 * releases it in unbind.
 */
package com.valderix.core.ui.viewHolders.doctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.core.doctor.DoctorOtherClinicsLayout;
import com.valderix.phoenix.R;

public class OtherClinicViewHolder_ViewBinding implements Unbinder {
  private OtherClinicViewHolder target;

  public OtherClinicViewHolder_ViewBinding(OtherClinicViewHolder target, View source) {
    this.target = target;

    target.lnrLytOtherClinics = Utils.findRequiredViewAsType(source, R.id.lnrLyt_otherClinics, "field 'lnrLytOtherClinics'", DoctorOtherClinicsLayout.class);
  }

  @Override
  public void unbind() {
    OtherClinicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields marks this binding as spent, so a repeated unbind hits
    // the check above.
    this.target = null;

    target.lnrLytOtherClinics = null;
  }
}
