/*
 * Binds a ProductDescriptionElementsHolder to its layout by looking up its required recycler view.
 * Unbind clears that field and may run only once.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valderix.phoenix.R;

public class ProductDescriptionElementsHolder_ViewBinding implements Unbinder {
  private ProductDescriptionElementsHolder target;

  public ProductDescriptionElementsHolder_ViewBinding(
      ProductDescriptionElementsHolder target, View source) {
    this.target = target;

    target.recyclerVwElements = Utils.findRequiredViewAsType(source, R.id.recyclerVw_elements, "field 'recyclerVwElements'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDescriptionElementsHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is reported as an error rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerVwElements = null;
  }
}
