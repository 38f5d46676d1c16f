/*
 * Binds the holder's radio field to the RadioButton with id radio in the given item view, and
 * nulls it again on unbind.
 */
package com.valderix.core.ui.viewHolders.GoodkartFilterResult;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class DiscountGoodkartFilterHolder_ViewBinding implements Unbinder {
  private DiscountGoodkartFilterHolder target;

  public DiscountGoodkartFilterHolder_ViewBinding(DiscountGoodkartFilterHolder target, View source) {
    this.target = target;

    // Construction fails with an exception if the layout lacks a view with id radio or that view
    // is not a RadioButton.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    DiscountGoodkartFilterHolder target = this.target;
    // Clearing target only after this check means a repeated unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
  }
}
