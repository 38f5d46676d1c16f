/*
 * Looks up the CheckBox with id checkbox in the item view and assigns it to the holder's checkbox
 * field, then clears that field when unbind runs.
 */
package com.valderix.core.ui.viewHolders.GoodkartFilterResult;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class OfferGoodkartFilterHolder_ViewBinding implements Unbinder {
  private OfferGoodkartFilterHolder target;

  public OfferGoodkartFilterHolder_ViewBinding(OfferGoodkartFilterHolder target, View source) {
    this.target = target;

    // A missing view or a view of another type makes this lookup throw, so the holder never holds
    // a null checkbox after construction.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    OfferGoodkartFilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
  }
}
