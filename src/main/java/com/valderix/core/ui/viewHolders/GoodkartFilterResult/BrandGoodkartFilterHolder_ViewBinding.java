/*
 * Binds the holder's checkbox field to the CheckBox with id checkbox in the supplied item view,
 * and sets that field back to null when unbind is called.
 */
package com.valderix.core.ui.viewHolders.GoodkartFilterResult;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class BrandGoodkartFilterHolder_ViewBinding implements Unbinder {
  private BrandGoodkartFilterHolder target;

  public BrandGoodkartFilterHolder_ViewBinding(BrandGoodkartFilterHolder target, View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    BrandGoodkartFilterHolder target = this.target;
    // The holder is copied to a local before the field is cleared, so a second unbind sees null
    // here and throws; each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
  }
}
