/*
 * Finds the root layout and the speciality text view in a row and stores them in a
 * SpecialitesHolder; unbind clears them. No listeners are attached here, because the holder sets
 * its own click handling on layoutRoot.
 */
package com.valderix.core.ui.viewHolders.myDoctors;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class SpecialitesHolder_ViewBinding implements Unbinder {
  private SpecialitesHolder target;

  public SpecialitesHolder_ViewBinding(SpecialitesHolder target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
    target.txtVwSpeciality = Utils.findRequiredViewAsType(source, R.id.txtVw_speciality, "field 'txtVwSpeciality'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    SpecialitesHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
    target.txtVwSpeciality = null;
  }
}
