/*
 * Binds a ProductFlavourHolder to its layout by finding the flavour spinner and the title text
 * view and storing them on the holder. Unbind clears both fields once and throws on a repeated
 * call.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class ProductFlavourHolder_ViewBinding implements Unbinder {
  private ProductFlavourHolder target;

  public ProductFlavourHolder_ViewBinding(ProductFlavourHolder target, View source) {
    this.target = target;

    // These are plain field lookups only; this binding attaches no listener, so unbind has nothing
    // to detach.
    target.spinnerProductFlavour = Utils.findRequiredViewAsType(source, R.id.spinner_product_flavour, "field 'spinnerProductFlavour'", Spinner.class);
    target.txtVw_tittle = Utils.findRequiredViewAsType(source, R.id.txtVw_tittle, "field 'txtVw_tittle'", CustomFontTextView.class);
  }

  @Override
  public void unbind() {
    ProductFlavourHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerProductFlavour = null;
    target.txtVw_tittle = null;
  }
}
