/*
 * Binds the single info text view of a ClinicAdditionInfoViewHolder from its item view and clears
 * the field again on unbind. It fails with IllegalStateException if the id is missing or the view
 * is not a CustomFontTextView, and it attaches no listeners.
 */
package com.valderix.core.ui.viewHolders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ClinicAdditionInfoViewHolder_ViewBinding implements Unbinder {
  private ClinicAdditionInfoViewHolder target;

  public ClinicAdditionInfoViewHolder_ViewBinding(ClinicAdditionInfoViewHolder target,
      View source) {
    this.target = target;

    target.txtVwInfo = Utils.findRequiredViewAsType(source, R.id.txtVw_info, "field 'txtVwInfo'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ClinicAdditionInfoViewHolder target = this.target;
    // A second unbind throws because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwInfo = null;
  }
}
