/*
 * Finds the CheckBox with id checkbox inside the given item view and stores it in the holder's
 * checkbox field; unbind later nulls that field and the holder reference.
 */
package com.valderix.core.ui.viewHolders.GoodkartFilterResult;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class CategoryGoodkartFilterHolder_ViewBinding implements Unbinder {
  private CategoryGoodkartFilterHolder target;

  public CategoryGoodkartFilterHolder_ViewBinding(CategoryGoodkartFilterHolder target,
      View source) {
    this.target = target;

    // If the item view has no view with this id, or it is not a CheckBox, the lookup throws, and
    // the quoted field name appears in the message.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    CategoryGoodkartFilterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
  }
}
