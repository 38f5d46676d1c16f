/*
 * Connects an AddDoctorHolder to its row view. The constructor finds the add-doctor text view,
 * stores it in the holder and sends its clicks to onViewClicked; unbind undoes both steps. The
 * view is also kept in txtAddDoctorView so unbind can detach the listener.
 */
package com.valderix.core.ui.viewHolders.myDoctors;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class AddDoctorHolder_ViewBinding implements Unbinder {
  private AddDoctorHolder target;

  private View txtAddDoctorView;

  public AddDoctorHolder_ViewBinding(final AddDoctorHolder target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id. The quoted text only names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.txt_add_doctor, "field 'txtAddDoctor' and method 'onViewClicked'");
    target.txtAddDoctor = Utils.castView(view, R.id.txt_add_doctor, "field 'txtAddDoctor'", CustomFontTextView.class);
    txtAddDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddDoctorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAddDoctor = null;

    // The anonymous listener holds target, so it is cleared here; otherwise the view would keep
    // the holder reachable.
    txtAddDoctorView.setOnClickListener(null);
    txtAddDoctorView = null;
  }
}
