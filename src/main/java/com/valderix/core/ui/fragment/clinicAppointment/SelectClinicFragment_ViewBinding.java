/*
 * Binds the clinic list's RecyclerView and progress bar from the root view into the fragment. No
 * click listeners are registered, so unbind only nulls these two fields.
 */
package com.valderix.core.ui.fragment.clinicAppointment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class SelectClinicFragment_ViewBinding implements Unbinder {
  private SelectClinicFragment target;

  public SelectClinicFragment_ViewBinding(SelectClinicFragment target, View source) {
    this.target = target;

    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", CustomProgressBar.class);
  }

  @Override
  public void unbind() {
    SelectClinicFragment target = this.target;
    // unbind is one-shot: the first call nulls target, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVw = null;
    target.progBar = null;
  }
}
