/*
 * Looks up the root LinearLayout of a CartAssuranceHolder and clears it on unbind; no clicks are
 * bound. A missing or mistyped layout_root throws in the constructor, and a second unbind throws
 * as well.
 */
package com.valderix.core.ui.viewHolders.cart;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class CartAssuranceHolder_ViewBinding implements Unbinder {
  private CartAssuranceHolder target;

  public CartAssuranceHolder_ViewBinding(CartAssuranceHolder target, View source) {
    this.target = target;

    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartAssuranceHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutRoot = null;
  }
}
