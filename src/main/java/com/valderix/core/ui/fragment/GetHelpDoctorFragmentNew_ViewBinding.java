/*
 * Binds a get-help doctor fragment's list and progress bar from source; unbind nulls both once and
 * throws on a repeat call.
 */
package com.valderix.core.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.View.CustomProgressBar;
import com.valderix.phoenix.R;

public class GetHelpDoctorFragmentNew_ViewBinding implements Unbinder {
  private GetHelpDoctorFragmentNew target;

  public GetHelpDoctorFragmentNew_ViewBinding(GetHelpDoctorFragmentNew target, View source) {
    this.target = target;

    target.recyclerVwGetHelp = Utils.findRequiredViewAsType(source, R.id.recyclerVw_getHelp, "field 'recyclerVwGetHelp'", RecyclerView.class);
    // If the progress bar is missing, the list field is already set, yet the constructor still
    // throws, so no binding is returned.
    target.progBarGetHelp = Utils.findRequiredViewAsType(source, R.id.progBar_getHelp, "field 'progBarGetHelp'", CustomProgressBar.class);
  }

  @Override
  public void unbind() {
    GetHelpDoctorFragmentNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwGetHelp = null;
    target.progBarGetHelp = null;
  }
}
