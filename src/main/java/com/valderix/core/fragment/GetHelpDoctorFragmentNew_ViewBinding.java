/*
 * Binds the recycler view and progress bar of a GetHelpDoctorFragmentNew by id from the given root
 * view, and fails at construction if either view is missing or has the wrong type. unbind clears
 * both fields and the target, and a second call throws IllegalStateException.
 */
package com.valderix.core.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.View.CustomProgressBar;

public class GetHelpDoctorFragmentNew_ViewBinding<T extends GetHelpDoctorFragmentNew> implements Unbinder {
  protected T target;

  public GetHelpDoctorFragmentNew_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerVwGetHelp = Utils.findRequiredViewAsType(source, R.id.gethelp_recyclerVw, "field 'recyclerVwGetHelp'", RecyclerView.class);
    target.progBarGetHelp = Utils.findRequiredViewAsType(source, R.id.progBar_gethelp, "field 'progBarGetHelp'", CustomProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerVwGetHelp = null;
    target.progBarGetHelp = null;

    this.target = null;
  }
}
