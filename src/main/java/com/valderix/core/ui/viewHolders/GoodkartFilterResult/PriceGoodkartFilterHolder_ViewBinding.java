/*
 * Attaches the RadioButton with id radio in the given view to the holder's radio field, and
 * detaches it on unbind.
 */
package com.valderix.core.ui.viewHolders.GoodkartFilterResult;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class PriceGoodkartFilterHolder_ViewBinding implements Unbinder {
  private PriceGoodkartFilterHolder target;

  public PriceGoodkartFilterHolder_ViewBinding(PriceGoodkartFilterHolder target, View source) {
    this.target = target;

    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PriceGoodkartFilterHolder target = this.target;
    // After the first unbind, target is null, so calling unbind again always ends in this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
  }
}
