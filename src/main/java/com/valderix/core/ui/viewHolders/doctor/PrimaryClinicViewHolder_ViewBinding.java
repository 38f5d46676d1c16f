/*
 * Gives a PrimaryClinicViewHolder its header text view and clinic row from the item view, and
 * drops both references in unbind.
 */
package com.valderix.core.ui.viewHolders.doctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.core.control.DoctorClinicRowLayout;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class PrimaryClinicViewHolder_ViewBinding implements Unbinder {
  private PrimaryClinicViewHolder target;

  public PrimaryClinicViewHolder_ViewBinding(PrimaryClinicViewHolder target, View source) {
    this.target = target;

    // The text view must be a CustomFontTextView and the row a DoctorClinicRowLayout; a view of
    // any other class makes the lookup throw instead of returning a wrong cast.
    target.txtVwHeader = Utils.findRequiredViewAsType(source, R.id.txtVw_header, "field 'txtVwHeader'", CustomFontTextView.class);
    target.lnrLytPrimaryClinic = Utils.findRequiredViewAsType(source, R.id.lnrLyt_primaryClinic, "field 'lnrLytPrimaryClinic'", DoctorClinicRowLayout.class);
  }

  @Override
  public void unbind() {
    PrimaryClinicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwHeader = null;
    target.lnrLytPrimaryClinic = null;
  }
}
