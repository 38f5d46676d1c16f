/*
 * Fills and clears the treatments field of a DoctorTreatmentsViewHolder: the constructor resolves
 * the view by id and type from the item view, and unbind nulls the field and drops the holder
 * reference.
 */
package com.valderix.core.viewHolders.doctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.core.R;
import com.valderix.core.doctor.DoctorTreatmentsLayout;

public class DoctorTreatmentsViewHolder_ViewBinding<T extends DoctorTreatmentsViewHolder> implements Unbinder {
  protected T target;

  public DoctorTreatmentsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.lnrLytTreatments = Utils.findRequiredViewAsType(source, R.id.lnrLyt_treatments, "field 'lnrLytTreatments'", DoctorTreatmentsLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lnrLytTreatments = null;

    this.target = null;
  }
}
