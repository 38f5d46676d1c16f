/*
 * Binds the single RecyclerView of a get-help clinic fragment and clears it in unbind, which
 * throws if it is called twice.
 */
package com.valderix.core.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class GetHelpClinicFragment_ViewBinding implements Unbinder {
  private GetHelpClinicFragment target;

  public GetHelpClinicFragment_ViewBinding(GetHelpClinicFragment target, View source) {
    this.target = target;

    // Throws if recyclerVw_getHelp is missing under source or is not a RecyclerView.
    target.recyclerVwGetHelp = Utils.findRequiredViewAsType(source, R.id.recyclerVw_getHelp, "field 'recyclerVwGetHelp'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GetHelpClinicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwGetHelp = null;
  }
}
