/*
 * Looks up ClinicDoctorListActivity's list and progress bar views into its fields and clears them
 * on unbind. No click handlers are attached, so the binding holds no view references of its own.
 */
package com.valderix.core.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class ClinicDoctorListActivity_ViewBinding implements Unbinder {
  private ClinicDoctorListActivity target;

  public ClinicDoctorListActivity_ViewBinding(ClinicDoctorListActivity target, View source) {
    this.target = target;

    // Throws if recyclerVw is missing from source or is not a RecyclerView, so binding fails
    // before progBar is set.
    target.recyclerVw = Utils.findRequiredViewAsType(source, R.id.recyclerVw, "field 'recyclerVw'", RecyclerView.class);
    target.progBar = Utils.findRequiredViewAsType(source, R.id.progBar, "field 'progBar'", CustomProgressBar.class);
  }

  @Override
  public void unbind() {
    ClinicDoctorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVw = null;
    target.progBar = null;
  }
}
