/*
 * Looks up the other-clinics container by id in the row view, checks that it is a
 * DoctorOtherClinicsLayout and stores it in the holder; unbind nulls that field and forgets the
 * holder.
 */
package com.valderix.core.viewHolders.doctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.core.R;
import com.valderix.core.doctor.DoctorOtherClinicsLayout;

public class OtherClinicViewHolder_ViewBinding<T extends OtherClinicViewHolder> implements Unbinder {
  protected T target;

  public OtherClinicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.lnrLytOtherClinics = Utils.findRequiredViewAsType(source, R.id.lnrLyt_otherClinic, "field 'lnrLytOtherClinics'", DoctorOtherClinicsLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws IllegalStateException, since target is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lnrLytOtherClinics = null;

    this.target = null;
  }
}
