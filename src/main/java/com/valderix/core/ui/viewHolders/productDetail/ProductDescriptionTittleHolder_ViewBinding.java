/*
 * Binds a ProductDescriptionTittleHolder to its layout by assigning its single required text view,
 * txtVwTittle. Unbind clears it and throws if the binding was cleared already.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ProductDescriptionTittleHolder_ViewBinding implements Unbinder {
  private ProductDescriptionTittleHolder target;

  public ProductDescriptionTittleHolder_ViewBinding(ProductDescriptionTittleHolder target,
      View source) {
    this.target = target;

    // The description string names the field in the exception raised when the ID is absent from
    // the layout.
    target.txtVwTittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVwTittle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ProductDescriptionTittleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVwTittle = null;
  }
}
